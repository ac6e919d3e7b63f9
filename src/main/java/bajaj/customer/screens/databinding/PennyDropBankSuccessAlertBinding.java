/*
 * Gives typed access to the penny_drop_bank_success_alert resource: a NestedScrollView root, a
 * continue button and two text views. inflate builds the tree and passes it to bind, which finds
 * the three children by id and hands them to the private constructor. bind throws on a missing
 * child or on a root of another type.
 */
package bajaj.customer.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bajaj.customer.screens.R;

public final class PennyDropBankSuccessAlertBinding implements ViewBinding {
	@NonNull
	private final NestedScrollView rootView;

	@NonNull
	public final AppCompatButton btnContinue;

	/**
	 * Typed as a plain TextView, unlike tvTitle, so any TextView subclass with this id is
	 * accepted.
	 */
	@NonNull
	public final TextView tvMsgDialog;

	@NonNull
	public final AppCompatTextView tvTitle;

	private PennyDropBankSuccessAlertBinding(@NonNull NestedScrollView rootView,
			@NonNull AppCompatButton btnContinue, @NonNull TextView tvMsgDialog,
			@NonNull AppCompatTextView tvTitle) {
		this.rootView = rootView;
		this.btnContinue = btnContinue;
		this.tvMsgDialog = tvMsgDialog;
		this.tvTitle = tvTitle;
	}

	@NonNull
	@Override
	public NestedScrollView getRoot() {
		return rootView;
	}

	@NonNull
	public static PennyDropBankSuccessAlertBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static PennyDropBankSuccessAlertBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// attachToRoot false keeps inflation from attaching; parent only supplies layout params.
		// The addView below needs parent non-null when attachToParent is true.
		View root = inflater.inflate(R.layout.penny_drop_bank_success_alert, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static PennyDropBankSuccessAlertBinding bind(@NonNull View rootView) {
		// Each required child is looked up in turn; the first missing one breaks out with its id.
		int id;
		missingId: {
			id = R.id.btnContinue;
			AppCompatButton btnContinue = ViewBindings.findChildViewById(rootView, id);
			if (btnContinue == null) {
				break missingId;
			}

			// Assigning to a TextView variable types the generic lookup here, so a view with this
			// id that is not a TextView fails with ClassCastException.
			id = R.id.tvMsgDialog;
			TextView tvMsgDialog = ViewBindings.findChildViewById(rootView, id);
			if (tvMsgDialog == null) {
				break missingId;
			}

			id = R.id.tvTitle;
			AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
			if (tvTitle == null) {
				break missingId;
			}

			// The cast needs the root to be a NestedScrollView, and it runs only after all three
			// children were found.
			return new PennyDropBankSuccessAlertBinding((NestedScrollView) rootView, btnContinue, tvMsgDialog,
					tvTitle);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
