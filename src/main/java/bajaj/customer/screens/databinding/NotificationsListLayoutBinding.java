/*
 * Gives typed access to the root and four children of the notifications_list_layout resource.
 * inflate builds the tree from that resource and passes it to bind, which finds the children by id
 * in a fixed order and hands them to the private constructor; bind may also be used on a tree
 * inflated elsewhere. An instance only stores references; it does not observe or change the views.
 */
package bajaj.customer.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bajaj.customer.screens.R;

public final class NotificationsListLayoutBinding implements ViewBinding {
	@NonNull
	private final LinearLayoutCompat rootView;

	@NonNull
	public final AppCompatTextView displayTimeTV;

	@NonNull
	public final AppCompatImageView imageNotifications;

	@NonNull
	public final LinearLayoutCompat listItemLayout;

	@NonNull
	public final AppCompatTextView messageTextView;

	/**
	 * Only bind calls this constructor, and only with views it has checked are non-null.
	 */
	private NotificationsListLayoutBinding(@NonNull LinearLayoutCompat rootView,
			@NonNull AppCompatTextView displayTimeTV, @NonNull AppCompatImageView imageNotifications,
			@NonNull LinearLayoutCompat listItemLayout, @NonNull AppCompatTextView messageTextView) {
		this.rootView = rootView;
		this.displayTimeTV = displayTimeTV;
		this.imageNotifications = imageNotifications;
		this.listItemLayout = listItemLayout;
		this.messageTextView = messageTextView;
	}

	@NonNull
	@Override
	public LinearLayoutCompat getRoot() {
		return rootView;
	}

	/**
	 * Shortcut that inflates with no parent and attaches nothing; the caller adds getRoot() to a
	 * container itself if needed.
	 */
	@NonNull
	public static NotificationsListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static NotificationsListLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
			boolean attachToParent) {
		// When parent is given, it only shapes the root's layout params here. With attachToParent
		// true it must be non-null, or addView below throws NullPointerException.
		View root = inflater.inflate(R.layout.notifications_list_layout, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static NotificationsListLayoutBinding bind(@NonNull View rootView) {
		// Each required child is looked up in turn; the first missing one breaks out with its id.
		int id;
		missingId: {
			id = R.id.displayTimeTV;
			AppCompatTextView displayTimeTV = ViewBindings.findChildViewById(rootView, id);
			if (displayTimeTV == null) {
				break missingId;
			}

			id = R.id.imageNotifications;
			AppCompatImageView imageNotifications = ViewBindings.findChildViewById(rootView, id);
			if (imageNotifications == null) {
				break missingId;
			}

			id = R.id.listItemLayout;
			LinearLayoutCompat listItemLayout = ViewBindings.findChildViewById(rootView, id);
			if (listItemLayout == null) {
				break missingId;
			}

			id = R.id.messageTextView;
			AppCompatTextView messageTextView = ViewBindings.findChildViewById(rootView, id);
			if (messageTextView == null) {
				break missingId;
			}

			return new NotificationsListLayoutBinding((LinearLayoutCompat) rootView, displayTimeTV, imageNotifications,
					listItemLayout, messageTextView);
		}
		// Only reached through a break, so id holds the first missing child's id. For example,
		// with messageTextView absent the message ends in <package>:id/messageTextView.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
