/*
 * Gives typed access to the password_info_alert_layout resource: a LinearLayoutCompat root and
 * three AppCompatTextView children, including dialogOKButton, which is typed as a text view rather
 * than a button. inflate builds the tree and hands it to bind. bind finds the three children by id
 * and passes them to the private constructor, or throws NullPointerException naming the first
 * missing child.
 */
package bajaj.customer.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bajaj.customer.screens.R;

public final class PasswordInfoAlertLayoutBinding implements ViewBinding {
	@NonNull
	private final LinearLayoutCompat rootView;

	@NonNull
	public final AppCompatTextView alertHeading;

	@NonNull
	public final AppCompatTextView dialogOKButton;

	@NonNull
	public final AppCompatTextView tvCriteriaLabel;

	/**
	 * Private, so an instance always comes from bind with all three views present.
	 */
	private PasswordInfoAlertLayoutBinding(@NonNull LinearLayoutCompat rootView,
			@NonNull AppCompatTextView alertHeading, @NonNull AppCompatTextView dialogOKButton,
			@NonNull AppCompatTextView tvCriteriaLabel) {
		this.rootView = rootView;
		this.alertHeading = alertHeading;
		this.dialogOKButton = dialogOKButton;
		this.tvCriteriaLabel = tvCriteriaLabel;
	}

	@NonNull
	@Override
	public LinearLayoutCompat getRoot() {
		return rootView;
	}

	@NonNull
	public static PasswordInfoAlertLayoutBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static PasswordInfoAlertLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
			boolean attachToParent) {
		// Passing parent lets the inflater size the root for that container, while attaching is
		// left to the addView call below.
		View root = inflater.inflate(R.layout.password_info_alert_layout, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static PasswordInfoAlertLayoutBinding bind(@NonNull View rootView) {
		// Each required child is looked up in turn; the first missing one breaks out with its id.
		int id;
		missingId: {
			id = R.id.alertHeading;
			AppCompatTextView alertHeading = ViewBindings.findChildViewById(rootView, id);
			if (alertHeading == null) {
				break missingId;
			}

			id = R.id.dialogOKButton;
			AppCompatTextView dialogOKButton = ViewBindings.findChildViewById(rootView, id);
			if (dialogOKButton == null) {
				break missingId;
			}

			// Last lookup; if only this one fails, alertHeading and dialogOKButton were found but
			// are dropped with the exception.
			id = R.id.tvCriteriaLabel;
			AppCompatTextView tvCriteriaLabel = ViewBindings.findChildViewById(rootView, id);
			if (tvCriteriaLabel == null) {
				break missingId;
			}

			return new PasswordInfoAlertLayoutBinding((LinearLayoutCompat) rootView, alertHeading, dialogOKButton,
					tvCriteriaLabel);
		}
		// id still holds the value set just before the failed lookup, so this names exactly that
		// child.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
