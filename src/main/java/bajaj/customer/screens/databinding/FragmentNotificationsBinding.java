/*
 * Binds the notifications layout, whose root is a NestedScrollView, to four named child views.
 * Both inflate overloads inflate R.layout.fragment_notifications and hand the result to bind. bind
 * checks each required child by id before building the immutable holder. A binding exists only
 * when all four views were found, so each public field is non-null.
 */
package bajaj.customer.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bajaj.customer.screens.R;

public final class FragmentNotificationsBinding implements ViewBinding {
  /**
   * The root here is a NestedScrollView, and getRoot returns that narrower type instead of View.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatTextView newTextTV;

  @NonNull
  public final RecyclerView notificationsRecycler;

  @NonNull
  public final ConstraintLayout scrollViewLayout;

  @NonNull
  public final AppCompatTextView tvNoNotification;

  private FragmentNotificationsBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatTextView newTextTV, @NonNull RecyclerView notificationsRecycler,
      @NonNull ConstraintLayout scrollViewLayout, @NonNull AppCompatTextView tvNoNotification) {
    this.rootView = rootView;
    this.newTextTV = newTextTV;
    this.notificationsRecycler = notificationsRecycler;
    this.scrollViewLayout = scrollViewLayout;
    this.tvNoNotification = tvNoNotification;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is passed with attach false only so the root gets layout params. The explicit addView,
   * used when attachToParent is true, needs parent to be non-null.
   */
  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's NestedScrollView, because the constructor call casts it once
   * the lookups are done.
   */
  @NonNull
  public static FragmentNotificationsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is set before each lookup, so a break leaves it naming the first absent view, in the
    // order newTextTV, notificationsRecycler, scrollViewLayout, tvNoNotification.
    missingId: {
      id = R.id.newTextTV;
      AppCompatTextView newTextTV = ViewBindings.findChildViewById(rootView, id);
      if (newTextTV == null) {
        break missingId;
      }

      id = R.id.notificationsRecycler;
      RecyclerView notificationsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (notificationsRecycler == null) {
        break missingId;
      }

      id = R.id.scrollViewLayout;
      ConstraintLayout scrollViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewLayout == null) {
        break missingId;
      }

      id = R.id.tvNoNotification;
      AppCompatTextView tvNoNotification = ViewBindings.findChildViewById(rootView, id);
      if (tvNoNotification == null) {
        break missingId;
      }

      return new FragmentNotificationsBinding((NestedScrollView) rootView, newTextTV,
          notificationsRecycler, scrollViewLayout, tvNoNotification);
    }
    // Turns the id into its resource name for the message. If two views are missing, only the
    // earlier one in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
