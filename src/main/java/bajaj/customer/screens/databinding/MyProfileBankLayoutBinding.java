/*
 * Holds the two views of the my_profile_bank_layout tree, a TabLayout and a
 * WrapContentHeightViewPager, under a LinearLayoutCompat root. Both inflate overloads end in bind,
 * which looks up each view by id once and builds the immutable holder, or throws if either view is
 * absent.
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

public final class MyProfileBankLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TabLayout tabBankLayout;

  @NonNull
  public final WrapContentHeightViewPager viewPagerForBanks;

  private MyProfileBankLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TabLayout tabBankLayout, @NonNull WrapContentHeightViewPager viewPagerForBanks) {
    this.rootView = rootView;
    this.tabBankLayout = tabBankLayout;
    this.viewPagerForBanks = viewPagerForBanks;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static MyProfileBankLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout attributes are not turned into layout
    // params until a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyProfileBankLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and attaches by hand below, so bind receives the same root either way;
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.my_profile_bank_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyProfileBankLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.tab_bank_layout;
      TabLayout tabBankLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabBankLayout == null) {
        break missingId;
      }

      id = R.id.view_pager_for_banks;
      WrapContentHeightViewPager viewPagerForBanks = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerForBanks == null) {
        break missingId;
      }

      // Reached only when both lookups returned views; the cast throws ClassCastException if the
      // root is not a LinearLayoutCompat.
      return new MyProfileBankLayoutBinding((LinearLayoutCompat) rootView, tabBankLayout,
          viewPagerForBanks);
    }
    // id still holds the lookup that failed, so the message names the first missing view in lookup
    // order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
