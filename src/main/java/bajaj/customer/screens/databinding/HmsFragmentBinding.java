/*
 * Binds a layout whose root is a NestedScrollView and which includes the policy-selection layout.
 * The included view is handed to HmsPolicySelectionWithPolicyIconLayoutBinding, so its fields are
 * reached through includePolicyEntry. inflate inflates the layout and calls bind. bind finds the
 * include by id, binds it, then builds this object.
 */
package bajaj.customer.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bajaj.customer.screens.R;

public final class HmsFragmentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final HmsPolicySelectionWithPolicyIconLayoutBinding includePolicyEntry;

  /**
   * The same object as rootView, because bind reuses the root instead of looking it up.
   */
  @NonNull
  public final NestedScrollView scrollViewLayout;

  private HmsFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull HmsPolicySelectionWithPolicyIconLayoutBinding includePolicyEntry,
      @NonNull NestedScrollView scrollViewLayout) {
    this.rootView = rootView;
    this.includePolicyEntry = includePolicyEntry;
    this.scrollViewLayout = scrollViewLayout;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static HmsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HmsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the root. With attachToParent true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.hms_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HmsFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.includePolicyEntry;
      View includePolicyEntry = ViewBindings.findChildViewById(rootView, id);
      if (includePolicyEntry == null) {
        break missingId;
      }
      // The nested bind throws naming etPolicyNo or tilPolicyNo if either is missing inside the
      // include, and that exception passes straight through this method.
      HmsPolicySelectionWithPolicyIconLayoutBinding binding_includePolicyEntry = HmsPolicySelectionWithPolicyIconLayoutBinding.bind(includePolicyEntry);

      // The root is reused, not searched for, because findChildViewById only looks among the
      // root's descendants.
      NestedScrollView scrollViewLayout = (NestedScrollView) rootView;

      return new HmsFragmentBinding((NestedScrollView) rootView, binding_includePolicyEntry,
          scrollViewLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
