/*
 * Binds the fragment_claim_status_1 layout, whose root is a NestedScrollView, to two public fields
 * plus the private root. Only llParent is looked up. nestedScroll is the root itself, so getRoot
 * and nestedScroll return the same object.
 */
package bajaj.customer.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bajaj.customer.screens.R;

public final class FragmentClaimStatus1Binding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final NestedScrollView nestedScroll;

  private FragmentClaimStatus1Binding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout llParent, @NonNull NestedScrollView nestedScroll) {
    this.rootView = rootView;
    this.llParent = llParent;
    this.nestedScroll = nestedScroll;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClaimStatus1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClaimStatus1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated root, not the parent, reaches bind; a non-null
    // parent only lends its layout params.
    View root = inflater.inflate(R.layout.fragment_claim_status_1, parent, false);
    // parent must be non-null when this is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClaimStatus1Binding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.llParent;
      LinearLayout llParent = ViewBindings.findChildViewById(rootView, id);
      if (llParent == null) {
        break missingId;
      }

      // This view is cast rather than searched, so a root of any other type throws
      // ClassCastException here instead of the missing-view exception.
      NestedScrollView nestedScroll = (NestedScrollView) rootView;

      return new FragmentClaimStatus1Binding((NestedScrollView) rootView, llParent, nestedScroll);
    }
    // This line is reached only when llParent is missing, because it is the single id checked, so
    // the message always names llParent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
