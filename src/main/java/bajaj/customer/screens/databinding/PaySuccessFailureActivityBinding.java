/*
 * Gives typed access to the pay_success_failure_activity resource. Its RelativeLayout root holds
 * separate success and failure layouts, their images and messages, two buttons, receipt texts, and
 * an included layout wrapped in a nested FragmentMedicalGridBinding. inflate builds the tree and
 * passes it to bind, which finds each required child by id, binds the included layout through
 * FragmentMedicalGridBinding.bind, and hands everything to the private constructor. mailRL is not
 * looked up: it is the root view itself, so mailRL and getRoot() return the same object. bind
 * throws if a child is missing or the root is not a RelativeLayout.
 */
package bajaj.customer.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bajaj.customer.screens.R;

public final class PaySuccessFailureActivityBinding implements ViewBinding {
	@NonNull
	private final RelativeLayout rootView;

	@NonNull
	public final AppCompatButton buttonProcess;

	@NonNull
	public final AppCompatButton buttonRetry;

	@NonNull
	public final AppCompatImageView failImage;

	@NonNull
	public final AppCompatTextView failPaymentMessage;

	/**
	 * Holds the result of FragmentMedicalGridBinding.bind on the included view, not the view
	 * itself.
	 */
	@NonNull
	public final FragmentMedicalGridBinding includeGridLayout;

	@NonNull
	public final LinearLayoutCompat layoutFailed;

	@NonNull
	public final LinearLayoutCompat layoutSuccess;

	/**
	 * Same object as rootView; it is not a child and is never searched for.
	 */
	@NonNull
	public final RelativeLayout mailRL;

	@NonNull
	public final AppCompatTextView paymentSuccessMsg;

	@NonNull
	public final AppCompatTextView receiptSentMsgTV;

	@NonNull
	public final AppCompatImageView successImage;

	@NonNull
	public final AppCompatTextView textReceipt;

	@NonNull
	public final AppCompatTextView textSuccess;

	@NonNull
	public final AppCompatTextView textfail;

	/**
	 * Private; bind is the only caller, once every child and the nested binding exist.
	 */
	private PaySuccessFailureActivityBinding(@NonNull RelativeLayout rootView,
			@NonNull AppCompatButton buttonProcess, @NonNull AppCompatButton buttonRetry,
			@NonNull AppCompatImageView failImage, @NonNull AppCompatTextView failPaymentMessage,
			@NonNull FragmentMedicalGridBinding includeGridLayout, @NonNull LinearLayoutCompat layoutFailed,
			@NonNull LinearLayoutCompat layoutSuccess, @NonNull RelativeLayout mailRL,
			@NonNull AppCompatTextView paymentSuccessMsg, @NonNull AppCompatTextView receiptSentMsgTV,
			@NonNull AppCompatImageView successImage, @NonNull AppCompatTextView textReceipt,
			@NonNull AppCompatTextView textSuccess, @NonNull AppCompatTextView textfail) {
		this.rootView = rootView;
		this.buttonProcess = buttonProcess;
		this.buttonRetry = buttonRetry;
		this.failImage = failImage;
		this.failPaymentMessage = failPaymentMessage;
		this.includeGridLayout = includeGridLayout;
		this.layoutFailed = layoutFailed;
		this.layoutSuccess = layoutSuccess;
		this.mailRL = mailRL;
		this.paymentSuccessMsg = paymentSuccessMsg;
		this.receiptSentMsgTV = receiptSentMsgTV;
		this.successImage = successImage;
		this.textReceipt = textReceipt;
		this.textSuccess = textSuccess;
		this.textfail = textfail;
	}

	@NonNull
	@Override
	public RelativeLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static PaySuccessFailureActivityBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static PaySuccessFailureActivityBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// parent only shapes the root's layout params. addView below does the attaching and needs
		// parent non-null when attachToParent is true.
		View root = inflater.inflate(R.layout.pay_success_failure_activity, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static PaySuccessFailureActivityBinding bind(@NonNull View rootView) {
		// Each required child is looked up in turn; the first missing one breaks out with its id.
		int id;
		// Lookups follow the constructor's parameter order. For example, with both failImage and
		// textfail absent, the error names failImage because it is checked first.
		missingId: {
			id = R.id.buttonProcess;
			AppCompatButton buttonProcess = ViewBindings.findChildViewById(rootView, id);
			if (buttonProcess == null) {
				break missingId;
			}

			id = R.id.buttonRetry;
			AppCompatButton buttonRetry = ViewBindings.findChildViewById(rootView, id);
			if (buttonRetry == null) {
				break missingId;
			}

			id = R.id.failImage;
			AppCompatImageView failImage = ViewBindings.findChildViewById(rootView, id);
			if (failImage == null) {
				break missingId;
			}

			id = R.id.failPaymentMessage;
			AppCompatTextView failPaymentMessage = ViewBindings.findChildViewById(rootView, id);
			if (failPaymentMessage == null) {
				break missingId;
			}

			// Read as a plain View because only its presence is checked here; its contents are
			// handled by the nested bind.
			id = R.id.includeGridLayout;
			View includeGridLayout = ViewBindings.findChildViewById(rootView, id);
			if (includeGridLayout == null) {
				break missingId;
			}
			// Any exception from this nested bind escapes directly rather than through missingId,
			// so later children such as layoutFailed are not checked.
			FragmentMedicalGridBinding binding_includeGridLayout = FragmentMedicalGridBinding.bind(includeGridLayout);

			id = R.id.layoutFailed;
			LinearLayoutCompat layoutFailed = ViewBindings.findChildViewById(rootView, id);
			if (layoutFailed == null) {
				break missingId;
			}

			id = R.id.layoutSuccess;
			LinearLayoutCompat layoutSuccess = ViewBindings.findChildViewById(rootView, id);
			if (layoutSuccess == null) {
				break missingId;
			}

			// mailRL needs no lookup because the root is reused. A root that is not a
			// RelativeLayout throws ClassCastException here, before the remaining lookups run.
			RelativeLayout mailRL = (RelativeLayout) rootView;

			id = R.id.paymentSuccessMsg;
			AppCompatTextView paymentSuccessMsg = ViewBindings.findChildViewById(rootView, id);
			if (paymentSuccessMsg == null) {
				break missingId;
			}

			id = R.id.receiptSentMsgTV;
			AppCompatTextView receiptSentMsgTV = ViewBindings.findChildViewById(rootView, id);
			if (receiptSentMsgTV == null) {
				break missingId;
			}

			id = R.id.successImage;
			AppCompatImageView successImage = ViewBindings.findChildViewById(rootView, id);
			if (successImage == null) {
				break missingId;
			}

			id = R.id.textReceipt;
			AppCompatTextView textReceipt = ViewBindings.findChildViewById(rootView, id);
			if (textReceipt == null) {
				break missingId;
			}

			id = R.id.textSuccess;
			AppCompatTextView textSuccess = ViewBindings.findChildViewById(rootView, id);
			if (textSuccess == null) {
				break missingId;
			}

			id = R.id.textfail;
			AppCompatTextView textfail = ViewBindings.findChildViewById(rootView, id);
			if (textfail == null) {
				break missingId;
			}

			return new PaySuccessFailureActivityBinding((RelativeLayout) rootView, buttonProcess, buttonRetry,
					failImage, failPaymentMessage, binding_includeGridLayout, layoutFailed, layoutSuccess, mailRL,
					paymentSuccessMsg, receiptSentMsgTV, successImage, textReceipt, textSuccess, textfail);
		}
		// The id left from the last failed lookup becomes a readable name such as
		// <package>:id/textfail; a failure inside the nested bind never reaches this line.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
