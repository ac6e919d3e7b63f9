/*
 * Holds typed references to the insurance profile layout's views: a PieChart with its container
 * and percentage label, a RecyclerView, a CardView, a button, a divider view and several text
 * views, all under a ConstraintLayout root. Callers get an instance from inflate, which builds the
 * tree from R.layout.fragment_insurance_profile, or from bind, which takes a tree that is already
 * inflated; both paths end in bind. bind looks up every view by id and either returns an instance
 * with all fields set or throws. The fields are final and set once in the private constructor, and
 * the instance keeps no other state.
 */
package bajaj.customer.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bajaj.customer.screens.R;

import com.github.mikephil.charting.charts.PieChart;

public final class FragmentInsuranceProfileBinding implements ViewBinding {
  /**
   * Top of the inflated tree, reachable only through getRoot; each public field is a descendant of
   * it found by id in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView coverMeTV;

  @NonNull
  public final CardView hsSummary;

  @NonNull
  public final RecyclerView insuranceProfileRecycler;

  /**
   * Typed as plain View, so any view class under this id satisfies the lookup.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final AppCompatTextView myPoliciesTV;

  @NonNull
  public final AppCompatTextView percentageValue;

  @NonNull
  public final PieChart pieChartInsuranceProfile;

  @NonNull
  public final RelativeLayout pieChartLayout;

  @NonNull
  public final AppCompatButton preApprovedOfferBtn;

  @NonNull
  public final AppCompatTextView premiumCalcTV;

  @NonNull
  public final AppCompatTextView tvInsuranceDefault;

  @NonNull
  public final AppCompatTextView xyz;

  private FragmentInsuranceProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView coverMeTV, @NonNull CardView hsSummary,
      @NonNull RecyclerView insuranceProfileRecycler, @NonNull View lineView,
      @NonNull AppCompatTextView myPoliciesTV, @NonNull AppCompatTextView percentageValue,
      @NonNull PieChart pieChartInsuranceProfile, @NonNull RelativeLayout pieChartLayout,
      @NonNull AppCompatButton preApprovedOfferBtn, @NonNull AppCompatTextView premiumCalcTV,
      @NonNull AppCompatTextView tvInsuranceDefault, @NonNull AppCompatTextView xyz) {
    this.rootView = rootView;
    this.coverMeTV = coverMeTV;
    this.hsSummary = hsSummary;
    this.insuranceProfileRecycler = insuranceProfileRecycler;
    this.lineView = lineView;
    this.myPoliciesTV = myPoliciesTV;
    this.percentageValue = percentageValue;
    this.pieChartInsuranceProfile = pieChartInsuranceProfile;
    this.pieChartLayout = pieChartLayout;
    this.preApprovedOfferBtn = preApprovedOfferBtn;
    this.premiumCalcTV = premiumCalcTV;
    this.tvInsuranceDefault = tvInsuranceDefault;
    this.xyz = xyz;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInsuranceProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params for, so the root's
    // XML layout parameters are not applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInsuranceProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because with true the inflater returns the parent rather
    // than the layout root, and bind needs the layout root. Passing parent still lets the inflater
    // build layout params that suit it.
    View root = inflater.inflate(R.layout.fragment_insurance_profile, parent, false);
    // When attaching is requested, the root is added by hand, so parent must be non-null in that
    // case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInsuranceProfileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Views are checked in field order, and the first null leaves this block with id still holding
    // that view's id. Example: if both premiumCalcTV and xyz are absent, the scan stops at
    // premiumCalcTV and only that id is reported.
    missingId: {
      id = R.id.coverMeTV;
      AppCompatTextView coverMeTV = ViewBindings.findChildViewById(rootView, id);
      if (coverMeTV == null) {
        break missingId;
      }

      id = R.id.hsSummary;
      CardView hsSummary = ViewBindings.findChildViewById(rootView, id);
      if (hsSummary == null) {
        break missingId;
      }

      id = R.id.insuranceProfileRecycler;
      RecyclerView insuranceProfileRecycler = ViewBindings.findChildViewById(rootView, id);
      if (insuranceProfileRecycler == null) {
        break missingId;
      }

      id = R.id.lineView;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.myPoliciesTV;
      AppCompatTextView myPoliciesTV = ViewBindings.findChildViewById(rootView, id);
      if (myPoliciesTV == null) {
        break missingId;
      }

      id = R.id.percentageValue;
      AppCompatTextView percentageValue = ViewBindings.findChildViewById(rootView, id);
      if (percentageValue == null) {
        break missingId;
      }

      id = R.id.pieChartInsuranceProfile;
      // findChildViewById is generic, so the result is assigned without an explicit cast; a view
      // of another class under this id fails with ClassCastException at this assignment.
      PieChart pieChartInsuranceProfile = ViewBindings.findChildViewById(rootView, id);
      if (pieChartInsuranceProfile == null) {
        break missingId;
      }

      id = R.id.pieChartLayout;
      RelativeLayout pieChartLayout = ViewBindings.findChildViewById(rootView, id);
      if (pieChartLayout == null) {
        break missingId;
      }

      id = R.id.preApprovedOfferBtn;
      AppCompatButton preApprovedOfferBtn = ViewBindings.findChildViewById(rootView, id);
      if (preApprovedOfferBtn == null) {
        break missingId;
      }

      id = R.id.premiumCalcTV;
      AppCompatTextView premiumCalcTV = ViewBindings.findChildViewById(rootView, id);
      if (premiumCalcTV == null) {
        break missingId;
      }

      id = R.id.tvInsuranceDefault;
      AppCompatTextView tvInsuranceDefault = ViewBindings.findChildViewById(rootView, id);
      if (tvInsuranceDefault == null) {
        break missingId;
      }

      id = R.id.xyz;
      AppCompatTextView xyz = ViewBindings.findChildViewById(rootView, id);
      if (xyz == null) {
        break missingId;
      }

      // Throws ClassCastException if the given view is not a ConstraintLayout, even when all
      // twelve children were found.
      return new FragmentInsuranceProfileBinding((ConstraintLayout) rootView, coverMeTV, hsSummary,
          insuranceProfileRecycler, lineView, myPoliciesTV, percentageValue,
          pieChartInsuranceProfile, pieChartLayout, preApprovedOfferBtn, premiumCalcTV,
          tvInsuranceDefault, xyz);
    }
    // Reached only through a break, and turns the numeric id into its resource name so the message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
