/*
 * Binds the fragment_my_profile layout and exposes its three included sub-layouts as their own
 * binding objects, plus a scroll container. bind finds the root view of each include by id and
 * wraps it with that sub-layout's bind. It builds the instance only after all four views are
 * found. The first id not found is reported in a thrown NullPointerException.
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

public final class FragmentMyProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MyProfileContactLayoutBinding includeContactDetails;

  @NonNull
  public final MyProfileAddressLayoutBinding includedAddressLayout;

  @NonNull
  public final MyProfileBankLayoutBinding includedBankLayout;

  @NonNull
  public final NestedScrollView scrollViewLayout;

  /**
   * Receives the nested bindings, not raw views; only bind calls this constructor.
   */
  private FragmentMyProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull MyProfileContactLayoutBinding includeContactDetails,
      @NonNull MyProfileAddressLayoutBinding includedAddressLayout,
      @NonNull MyProfileBankLayoutBinding includedBankLayout,
      @NonNull NestedScrollView scrollViewLayout) {
    this.rootView = rootView;
    this.includeContactDetails = includeContactDetails;
    this.includedAddressLayout = includedAddressLayout;
    this.includedBankLayout = includedBankLayout;
    this.scrollViewLayout = scrollViewLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params while attachment is done by hand below, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_my_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyProfileBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.includeContactDetails;
      // Found as a plain View because the nested bind below takes a View.
      View includeContactDetails = ViewBindings.findChildViewById(rootView, id);
      if (includeContactDetails == null) {
        break missingId;
      }
      // The nested binding is built as soon as its view is found, before the next id is searched,
      // so this work is already done even if a later id turns out to be missing.
      MyProfileContactLayoutBinding binding_includeContactDetails = MyProfileContactLayoutBinding.bind(includeContactDetails);

      id = R.id.includedAddressLayout;
      View includedAddressLayout = ViewBindings.findChildViewById(rootView, id);
      if (includedAddressLayout == null) {
        break missingId;
      }
      MyProfileAddressLayoutBinding binding_includedAddressLayout = MyProfileAddressLayoutBinding.bind(includedAddressLayout);

      id = R.id.includedBankLayout;
      View includedBankLayout = ViewBindings.findChildViewById(rootView, id);
      if (includedBankLayout == null) {
        break missingId;
      }
      MyProfileBankLayoutBinding binding_includedBankLayout = MyProfileBankLayoutBinding.bind(includedBankLayout);

      id = R.id.scrollViewLayout;
      NestedScrollView scrollViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewLayout == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, so a root of another type fails with
      // ClassCastException after all lookups pass.
      return new FragmentMyProfileBinding((ConstraintLayout) rootView,
          binding_includeContactDetails, binding_includedAddressLayout, binding_includedBankLayout,
          scrollViewLayout);
    }
    // id still holds the failed lookup, for example R.id.includedBankLayout when the first two
    // includes were present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
