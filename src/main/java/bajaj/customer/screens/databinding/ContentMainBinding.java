/*
 * Wraps the content_main layout so its child views can be reached through typed final fields
 * instead of repeated findViewById calls. Both inflate overloads build the tree from the layout
 * resource and hand it to bind. bind looks up each required child by id, passes the included
 * bottom bar's root to BottomNavViewBinding.bind, and builds the object only when every lookup
 * succeeded. getRoot returns the ConstraintLayout at the top of the tree.
 */
package bajaj.customer.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bajaj.customer.screens.R;

public final class ContentMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View grayLineForBottom;

  /**
   * Holds the binding returned for the included layout, not the included view itself, so the bar's
   * children are reached through that binding's fields.
   */
  @NonNull
  public final BottomNavViewBinding includeBottomView;

  @NonNull
  public final FragmentContainerView navHostFragment;

  private ContentMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull View grayLineForBottom, @NonNull BottomNavViewBinding includeBottomView,
      @NonNull FragmentContainerView navHostFragment) {
    this.rootView = rootView;
    this.grayLineForBottom = grayLineForBottom;
    this.includeBottomView = includeBottomView;
    this.navHostFragment = navHostFragment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params suited to it, while
    // attachToRoot stays false and the view is added by hand below; when attachToParent is true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.content_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.grayLineForBottom;
      View grayLineForBottom = ViewBindings.findChildViewById(rootView, id);
      if (grayLineForBottom == null) {
        break missingId;
      }

      id = R.id.includeBottomView;
      View includeBottomView = ViewBindings.findChildViewById(rootView, id);
      if (includeBottomView == null) {
        break missingId;
      }
      // The include is bound as soon as it is found, before nav_host_fragment is checked, so a
      // failure inside that call surfaces before a missing nav_host_fragment could be reported.
      BottomNavViewBinding binding_includeBottomView = BottomNavViewBinding.bind(includeBottomView);

      id = R.id.nav_host_fragment;
      FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ContentMainBinding((ConstraintLayout) rootView, grayLineForBottom,
          binding_includeBottomView, navHostFragment);
    }
    // Reached only through a break, with id still holding the lookup that failed; getResourceName
    // renders it in package:type/entry form, so a missing gray line is reported with a name ending
    // in id/grayLineForBottom.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
