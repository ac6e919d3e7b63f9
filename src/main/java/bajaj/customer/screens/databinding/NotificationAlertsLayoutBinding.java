/*
 * Gives typed access to the root and six children of the notification_alerts_layout resource. Both
 * inflate methods build the tree from that resource and hand it to bind, which finds each child by
 * id and passes them all to the private constructor; bind can also be called on a tree inflated
 * elsewhere. The fields are final, so one instance keeps pointing at the same views for its whole
 * life. bind throws if any child is absent or the root is not a LinearLayoutCompat.
 */
package bajaj.customer.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bajaj.customer.screens.R;

public final class NotificationAlertsLayoutBinding implements ViewBinding {
	@NonNull
	private final LinearLayoutCompat rootView;

	@NonNull
	public final AppCompatTextView alertMessage;

	@NonNull
	public final AppCompatButton buttonPayPremium;

	@NonNull
	public final AppCompatButton buttonRevivePolicy;

	@NonNull
	public final AppCompatImageView closeIcon;

	@NonNull
	public final AppCompatTextView dialogOKButton;

	@NonNull
	public final AppCompatTextView title;

	/**
	 * Private, so instances come only from bind, after every view passed here has been found
	 * non-null.
	 */
	private NotificationAlertsLayoutBinding(@NonNull LinearLayoutCompat rootView,
			@NonNull AppCompatTextView alertMessage, @NonNull AppCompatButton buttonPayPremium,
			@NonNull AppCompatButton buttonRevivePolicy, @NonNull AppCompatImageView closeIcon,
			@NonNull AppCompatTextView dialogOKButton, @NonNull AppCompatTextView title) {
		this.rootView = rootView;
		this.alertMessage = alertMessage;
		this.buttonPayPremium = buttonPayPremium;
		this.buttonRevivePolicy = buttonRevivePolicy;
		this.closeIcon = closeIcon;
		this.dialogOKButton = dialogOKButton;
		this.title = title;
	}

	@NonNull
	@Override
	public LinearLayoutCompat getRoot() {
		return rootView;
	}

	/**
	 * Inflates with no parent, so the root gets no layout params from a container and is left
	 * unattached.
	 */
	@NonNull
	public static NotificationAlertsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static NotificationAlertsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
			boolean attachToParent) {
		// parent is passed with attachToRoot false so the inflater can build layout params suited
		// to it. Adding is done by hand below, which throws NullPointerException if attachToParent
		// is true but parent is null.
		View root = inflater.inflate(R.layout.notification_alerts_layout, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static NotificationAlertsLayoutBinding bind(@NonNull View rootView) {
		// Each required child is looked up in turn; the first missing one breaks out with its id.
		int id;
		missingId: {
			id = R.id.alertMessage;
			AppCompatTextView alertMessage = ViewBindings.findChildViewById(rootView, id);
			if (alertMessage == null) {
				break missingId;
			}

			id = R.id.buttonPayPremium;
			AppCompatButton buttonPayPremium = ViewBindings.findChildViewById(rootView, id);
			if (buttonPayPremium == null) {
				break missingId;
			}

			id = R.id.buttonRevivePolicy;
			AppCompatButton buttonRevivePolicy = ViewBindings.findChildViewById(rootView, id);
			if (buttonRevivePolicy == null) {
				break missingId;
			}

			id = R.id.closeIcon;
			AppCompatImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
			if (closeIcon == null) {
				break missingId;
			}

			id = R.id.dialogOKButton;
			AppCompatTextView dialogOKButton = ViewBindings.findChildViewById(rootView, id);
			if (dialogOKButton == null) {
				break missingId;
			}

			id = R.id.title;
			AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
			if (title == null) {
				break missingId;
			}

			// Reached only when all six lookups succeeded; the cast throws ClassCastException if
			// the layout's root is not a LinearLayoutCompat.
			return new NotificationAlertsLayoutBinding((LinearLayoutCompat) rootView, alertMessage, buttonPayPremium,
					buttonRevivePolicy, closeIcon, dialogOKButton, title);
		}
		// getResourceName turns the saved numeric id into a full name such as
		// <package>:id/closeIcon, which makes the message readable.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
