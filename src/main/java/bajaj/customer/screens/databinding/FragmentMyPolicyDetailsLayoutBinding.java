/*
 * Holds typed references to the views of the fragment_my_policy_details_layout layout, so callers
 * use fields instead of repeated id lookups. Either inflate overload builds the view tree and
 * hands it to bind. A caller can also pass an already inflated root straight to bind. bind
 * resolves every required id in a fixed sequence and calls the private constructor only when all
 * are found; the constructor stores each view in a final field. If any id is absent, no binding is
 * returned and a NullPointerException naming that id's resource is thrown instead.
 */
package bajaj.customer.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import bajaj.customer.screens.R;

import com.github.mikephil.charting.charts.BarChart;
import com.google.android.material.tabs.TabLayout;

/**
 * Instances come only from bind, since the constructor is private, and every field is final, so a
 * binding always refers to the views found at bind time.
 */
public final class FragmentMyPolicyDetailsLayoutBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; layoutHome points at this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView communicationAddressTV;

  @NonNull
  public final AppCompatTextView communicationAddressTypeTV;

  @NonNull
  public final CardView cvFundDetails;

  @NonNull
  public final AppCompatTextView detailsButtonTV;

  @NonNull
  public final Group groupSurrender;

  /**
   * Not looked up by id: bind assigns the root view itself here, so this field and getRoot return
   * the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout layoutHome;

  @NonNull
  public final LinearLayoutCompat layoutPolicyDetails;

  @NonNull
  public final LinearLayoutCompat layoutPolicySummary;

  @NonNull
  public final RecyclerView nomineeListRecycler;

  @NonNull
  public final RecyclerView policyLegendsRecyclerView;

  @NonNull
  public final AppCompatTextView policyNameTV;

  @NonNull
  public final AppCompatTextView policyNumberTV;

  @NonNull
  public final RecyclerView premiumLegendsRecyclerView;

  @NonNull
  public final RecyclerView quickLinkRecycler;

  @NonNull
  public final BarChart stackedBarChart;

  @NonNull
  public final AppCompatTextView summaryButtonTV;

  @NonNull
  public final TabLayout tabFundDetailsLayout;

  @NonNull
  public final AppCompatTextView tvCommAddressEdit;

  @NonNull
  public final AppCompatTextView tvFundDetailsHead;

  @NonNull
  public final AppCompatTextView tvPremiumTerm;

  @NonNull
  public final AppCompatTextView tvSurrender;

  @NonNull
  public final AppCompatTextView tviewPolicyTerm;

  @NonNull
  public final View viewOverlaySurrender;

  @NonNull
  public final ViewPager viewPagerForFundDetails;

  /**
   * Only bind calls this, after confirming every view is non-null. Many parameters share the type
   * AppCompatTextView, so the argument order at the end of bind is the only thing keeping each
   * field on its own view; a swap would still compile.
   */
  private FragmentMyPolicyDetailsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView communicationAddressTV,
      @NonNull AppCompatTextView communicationAddressTypeTV, @NonNull CardView cvFundDetails,
      @NonNull AppCompatTextView detailsButtonTV, @NonNull Group groupSurrender,
      @NonNull ConstraintLayout layoutHome, @NonNull LinearLayoutCompat layoutPolicyDetails,
      @NonNull LinearLayoutCompat layoutPolicySummary, @NonNull RecyclerView nomineeListRecycler,
      @NonNull RecyclerView policyLegendsRecyclerView, @NonNull AppCompatTextView policyNameTV,
      @NonNull AppCompatTextView policyNumberTV,
      @NonNull RecyclerView premiumLegendsRecyclerView, @NonNull RecyclerView quickLinkRecycler,
      @NonNull BarChart stackedBarChart, @NonNull AppCompatTextView summaryButtonTV,
      @NonNull TabLayout tabFundDetailsLayout, @NonNull AppCompatTextView tvCommAddressEdit,
      @NonNull AppCompatTextView tvFundDetailsHead, @NonNull AppCompatTextView tvPremiumTerm,
      @NonNull AppCompatTextView tvSurrender, @NonNull AppCompatTextView tviewPolicyTerm,
      @NonNull View viewOverlaySurrender, @NonNull ViewPager viewPagerForFundDetails) {
    this.rootView = rootView;
    this.communicationAddressTV = communicationAddressTV;
    this.communicationAddressTypeTV = communicationAddressTypeTV;
    this.cvFundDetails = cvFundDetails;
    this.detailsButtonTV = detailsButtonTV;
    this.groupSurrender = groupSurrender;
    this.layoutHome = layoutHome;
    this.layoutPolicyDetails = layoutPolicyDetails;
    this.layoutPolicySummary = layoutPolicySummary;
    this.nomineeListRecycler = nomineeListRecycler;
    this.policyLegendsRecyclerView = policyLegendsRecyclerView;
    this.policyNameTV = policyNameTV;
    this.policyNumberTV = policyNumberTV;
    this.premiumLegendsRecyclerView = premiumLegendsRecyclerView;
    this.quickLinkRecycler = quickLinkRecycler;
    this.stackedBarChart = stackedBarChart;
    this.summaryButtonTV = summaryButtonTV;
    this.tabFundDetailsLayout = tabFundDetailsLayout;
    this.tvCommAddressEdit = tvCommAddressEdit;
    this.tvFundDetailsHead = tvFundDetailsHead;
    this.tvPremiumTerm = tvPremiumTerm;
    this.tvSurrender = tvSurrender;
    this.tviewPolicyTerm = tviewPolicyTerm;
    this.viewOverlaySurrender = viewOverlaySurrender;
    this.viewPagerForFundDetails = viewPagerForFundDetails;
  }

  /**
   * Returns the root given to bind; on the inflate paths this is the top view of the layout file.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentMyPolicyDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyPolicyDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params for the root
    // from parent, while the adding is left to the next step.
    View root = inflater.inflate(R.layout.fragment_my_policy_details_layout, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView fails with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the exception is thrown while the root
    // already sits in parent.
    return bind(root);
  }

  /**
   * Accepts any view tree, not only one from inflate, but rootView must be a ConstraintLayout and
   * must contain every required id among its descendants.
   */
  @NonNull
  public static FragmentMyPolicyDetailsLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step sets id before searching, so after a break id still holds the lookup that failed.
    // Checks run in the order written: if both policyNameTV and tvSurrender are absent, the error
    // names policyNameTV.
    missingId: {
      id = R.id.communicationAddressTV;
      AppCompatTextView communicationAddressTV = ViewBindings.findChildViewById(rootView, id);
      if (communicationAddressTV == null) {
        break missingId;
      }

      id = R.id.communicationAddressTypeTV;
      AppCompatTextView communicationAddressTypeTV = ViewBindings.findChildViewById(rootView, id);
      if (communicationAddressTypeTV == null) {
        break missingId;
      }

      id = R.id.cvFundDetails;
      CardView cvFundDetails = ViewBindings.findChildViewById(rootView, id);
      if (cvFundDetails == null) {
        break missingId;
      }

      id = R.id.detailsButtonTV;
      AppCompatTextView detailsButtonTV = ViewBindings.findChildViewById(rootView, id);
      if (detailsButtonTV == null) {
        break missingId;
      }

      id = R.id.groupSurrender;
      Group groupSurrender = ViewBindings.findChildViewById(rootView, id);
      if (groupSurrender == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is another type; this happens after the
      // five lookups above succeed and before any later one runs.
      ConstraintLayout layoutHome = (ConstraintLayout) rootView;

      id = R.id.layoutPolicyDetails;
      LinearLayoutCompat layoutPolicyDetails = ViewBindings.findChildViewById(rootView, id);
      if (layoutPolicyDetails == null) {
        break missingId;
      }

      id = R.id.layoutPolicySummary;
      LinearLayoutCompat layoutPolicySummary = ViewBindings.findChildViewById(rootView, id);
      if (layoutPolicySummary == null) {
        break missingId;
      }

      id = R.id.nomineeListRecycler;
      RecyclerView nomineeListRecycler = ViewBindings.findChildViewById(rootView, id);
      if (nomineeListRecycler == null) {
        break missingId;
      }

      id = R.id.policyLegendsRecyclerView;
      RecyclerView policyLegendsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (policyLegendsRecyclerView == null) {
        break missingId;
      }

      id = R.id.policyNameTV;
      AppCompatTextView policyNameTV = ViewBindings.findChildViewById(rootView, id);
      if (policyNameTV == null) {
        break missingId;
      }

      id = R.id.policyNumberTV;
      AppCompatTextView policyNumberTV = ViewBindings.findChildViewById(rootView, id);
      if (policyNumberTV == null) {
        break missingId;
      }

      id = R.id.premiumLegendsRecyclerView;
      RecyclerView premiumLegendsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (premiumLegendsRecyclerView == null) {
        break missingId;
      }

      id = R.id.quickLinkRecycler;
      RecyclerView quickLinkRecycler = ViewBindings.findChildViewById(rootView, id);
      if (quickLinkRecycler == null) {
        break missingId;
      }

      id = R.id.stackedBarChart;
      BarChart stackedBarChart = ViewBindings.findChildViewById(rootView, id);
      if (stackedBarChart == null) {
        break missingId;
      }

      id = R.id.summaryButtonTV;
      AppCompatTextView summaryButtonTV = ViewBindings.findChildViewById(rootView, id);
      if (summaryButtonTV == null) {
        break missingId;
      }

      id = R.id.tabFundDetailsLayout;
      TabLayout tabFundDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabFundDetailsLayout == null) {
        break missingId;
      }

      id = R.id.tvCommAddressEdit;
      AppCompatTextView tvCommAddressEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommAddressEdit == null) {
        break missingId;
      }

      id = R.id.tvFundDetailsHead;
      AppCompatTextView tvFundDetailsHead = ViewBindings.findChildViewById(rootView, id);
      if (tvFundDetailsHead == null) {
        break missingId;
      }

      id = R.id.tvPremiumTerm;
      AppCompatTextView tvPremiumTerm = ViewBindings.findChildViewById(rootView, id);
      if (tvPremiumTerm == null) {
        break missingId;
      }

      id = R.id.tvSurrender;
      AppCompatTextView tvSurrender = ViewBindings.findChildViewById(rootView, id);
      if (tvSurrender == null) {
        break missingId;
      }

      id = R.id.tviewPolicyTerm;
      AppCompatTextView tviewPolicyTerm = ViewBindings.findChildViewById(rootView, id);
      if (tviewPolicyTerm == null) {
        break missingId;
      }

      id = R.id.viewOverlaySurrender;
      View viewOverlaySurrender = ViewBindings.findChildViewById(rootView, id);
      if (viewOverlaySurrender == null) {
        break missingId;
      }

      id = R.id.viewPagerForFundDetails;
      ViewPager viewPagerForFundDetails = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerForFundDetails == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view; the root is cast again for the
      // rootView field.
      return new FragmentMyPolicyDetailsLayoutBinding((ConstraintLayout) rootView,
          communicationAddressTV, communicationAddressTypeTV, cvFundDetails, detailsButtonTV,
          groupSurrender, layoutHome, layoutPolicyDetails, layoutPolicySummary, nomineeListRecycler,
          policyLegendsRecyclerView, policyNameTV, policyNumberTV, premiumLegendsRecyclerView,
          quickLinkRecycler, stackedBarChart, summaryButtonTV, tabFundDetailsLayout,
          tvCommAddressEdit, tvFundDetailsHead, tvPremiumTerm, tvSurrender, tviewPolicyTerm,
          viewOverlaySurrender, viewPagerForFundDetails);
    }
    // getResourceName turns the numeric id into its full package, type and entry name, so the
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here, rather than returning null, keeps the @NonNull return honest, and callers see
    // the problem at bind time instead of on first field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
