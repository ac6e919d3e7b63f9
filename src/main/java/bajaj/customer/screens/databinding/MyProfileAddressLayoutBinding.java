/*
 * Binds the my_profile_address_layout layout, exposing a TabLayout and a
 * WrapContentHeightViewPager as final fields. inflate builds the view tree and bind looks up both
 * children by id; only when both are found does the private constructor store them with the
 * LinearLayoutCompat root.
 */
package bajaj.customer.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bajaj.customer.screens.R;
import bajaj.customer.screens.utils.WrapContentHeightViewPager;

import com.google.android.material.tabs.TabLayout;

public final class MyProfileAddressLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TabLayout tabAddressLayout;

  /**
   * Typed with the app's own WrapContentHeightViewPager class from its utils package, so the view
   * under this id must be that class or a subclass of it.
   */
  @NonNull
  public final WrapContentHeightViewPager viewPagerForAddress;

  private MyProfileAddressLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TabLayout tabAddressLayout,
      @NonNull WrapContentHeightViewPager viewPagerForAddress) {
    this.rootView = rootView;
    this.tabAddressLayout = tabAddressLayout;
    this.viewPagerForAddress = viewPagerForAddress;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    // Returns the root stored by bind, already cast to LinearLayoutCompat.
    return rootView;
  }

  @NonNull
  public static MyProfileAddressLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is not attached and its XML layout attributes are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyProfileAddressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached; the explicit addView below does the attaching and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.my_profile_address_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyProfileAddressLayoutBinding bind(@NonNull View rootView) {
    // Every child view is required; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.tabAddressLayout;
      // A tab row missing from the layout ends the block here, so viewPagerForAddress is never
      // looked up and the message names tabAddressLayout.
      TabLayout tabAddressLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabAddressLayout == null) {
        break missingId;
      }

      id = R.id.viewPagerForAddress;
      WrapContentHeightViewPager viewPagerForAddress = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerForAddress == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayoutCompat.
      return new MyProfileAddressLayoutBinding((LinearLayoutCompat) rootView, tabAddressLayout,
          viewPagerForAddress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
