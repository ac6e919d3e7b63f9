/*
 * Holds typed references to the views of the fragment_revival layout, so callers reach them
 * without repeated lookups. inflate creates the view tree and hands it to bind; bind can also be
 * called on an existing tree. bind checks that each required child is present, wraps the included
 * quote layout in its own binding, and throws if any view is missing. All fields are final and set
 * once, so a binding always reflects the tree it was built from.
 */
package bajaj.customer.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bajaj.customer.screens.R;

public final class FragmentRevivalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding for the included layout; its own bind runs on the included view and can throw
   * for views missing inside that layout.
   */
  @NonNull
  public final RevivalLayoutBinding includeQuote;

  @NonNull
  public final NestedScrollView scrollViewLayout;

  private FragmentRevivalBinding(@NonNull ConstraintLayout rootView,
      @NonNull RevivalLayoutBinding includeQuote, @NonNull NestedScrollView scrollViewLayout) {
    this.rootView = rootView;
    this.includeQuote = includeQuote;
    this.scrollViewLayout = scrollViewLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRevivalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRevivalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater derive layout params from parent without
    // adding the view; parent must be non-null whenever attachToParent is true, because addView is
    // called on it.
    View root = inflater.inflate(R.layout.fragment_revival, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRevivalBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.includeQuote;
      View includeQuote = ViewBindings.findChildViewById(rootView, id);
      if (includeQuote == null) {
        break missingId;
      }
      RevivalLayoutBinding binding_includeQuote = RevivalLayoutBinding.bind(includeQuote);

      id = R.id.scrollViewLayout;
      NestedScrollView scrollViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewLayout == null) {
        break missingId;
      }

      // The unchecked cast throws ClassCastException if the layout's root is not a
      // ConstraintLayout, and only after both lookups have succeeded.
      return new FragmentRevivalBinding((ConstraintLayout) rootView, binding_includeQuote,
          scrollViewLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
