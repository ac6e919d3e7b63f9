/*
 * Binds the policy_submodule_layout resource to ten typed views, six text views and four image
 * views, all under a LinearLayoutCompat root. inflate builds the tree and bind collects the views
 * by id. bind creates the holder only when every lookup succeeds and otherwise throws with the
 * name of the first missing id. Callers work with the views through the public fields, which refer
 * into the tree under the returned root.
 */
package bajaj.customer.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bajaj.customer.screens.R;

/**
 * All fields are final and set once by the private constructor, which only bind calls after every
 * view is found.
 */
public final class PolicySubmoduleLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView dueDateTV;

  @NonNull
  public final AppCompatTextView fundValueAmountTV;

  @NonNull
  public final AppCompatTextView fundValueLabelTV;

  @NonNull
  public final AppCompatImageView iconStartDueDate;

  @NonNull
  public final AppCompatImageView iconStartFundVal;

  @NonNull
  public final AppCompatImageView iconStartPremiumAmount;

  @NonNull
  public final AppCompatImageView iconStartRiskCov;

  @NonNull
  public final AppCompatTextView premiumAmountTV;

  @NonNull
  public final AppCompatTextView riskCoverageTV;

  @NonNull
  public final AppCompatTextView tvYearly;

  private PolicySubmoduleLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView dueDateTV, @NonNull AppCompatTextView fundValueAmountTV,
      @NonNull AppCompatTextView fundValueLabelTV, @NonNull AppCompatImageView iconStartDueDate,
      @NonNull AppCompatImageView iconStartFundVal,
      @NonNull AppCompatImageView iconStartPremiumAmount,
      @NonNull AppCompatImageView iconStartRiskCov, @NonNull AppCompatTextView premiumAmountTV,
      @NonNull AppCompatTextView riskCoverageTV, @NonNull AppCompatTextView tvYearly) {
    this.rootView = rootView;
    this.dueDateTV = dueDateTV;
    this.fundValueAmountTV = fundValueAmountTV;
    this.fundValueLabelTV = fundValueLabelTV;
    this.iconStartDueDate = iconStartDueDate;
    this.iconStartFundVal = iconStartFundVal;
    this.iconStartPremiumAmount = iconStartPremiumAmount;
    this.iconStartRiskCov = iconStartRiskCov;
    this.premiumAmountTV = premiumAmountTV;
    this.riskCoverageTV = riskCoverageTV;
    this.tvYearly = tvYearly;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static PolicySubmoduleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root receives no parent-specific layout params, and the caller is
    // left to add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PolicySubmoduleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater; the root is added to parent below so that the
    // value handed to bind is always the layout root.
    View root = inflater.inflate(R.layout.policy_submodule_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PolicySubmoduleLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name below.
    int id;
    // Lookups run alphabetically by id name, and the first null breaks out. For example, if
    // premiumAmountTV and tvYearly are both absent, the block stops at premiumAmountTV and that is
    // the only id named in the exception.
    missingId: {
      id = R.id.dueDateTV;
      AppCompatTextView dueDateTV = ViewBindings.findChildViewById(rootView, id);
      if (dueDateTV == null) {
        break missingId;
      }

      id = R.id.fundValueAmountTV;
      AppCompatTextView fundValueAmountTV = ViewBindings.findChildViewById(rootView, id);
      if (fundValueAmountTV == null) {
        break missingId;
      }

      id = R.id.fundValueLabelTV;
      AppCompatTextView fundValueLabelTV = ViewBindings.findChildViewById(rootView, id);
      if (fundValueLabelTV == null) {
        break missingId;
      }

      // The four icon lookups are typed as AppCompatImageView, and findChildViewById returns its
      // result under the declared type. An id that points at a different view class therefore
      // fails with a ClassCastException rather than a null.
      id = R.id.iconStartDueDate;
      AppCompatImageView iconStartDueDate = ViewBindings.findChildViewById(rootView, id);
      if (iconStartDueDate == null) {
        break missingId;
      }

      id = R.id.iconStartFundVal;
      AppCompatImageView iconStartFundVal = ViewBindings.findChildViewById(rootView, id);
      if (iconStartFundVal == null) {
        break missingId;
      }

      id = R.id.iconStartPremiumAmount;
      AppCompatImageView iconStartPremiumAmount = ViewBindings.findChildViewById(rootView, id);
      if (iconStartPremiumAmount == null) {
        break missingId;
      }

      id = R.id.iconStartRiskCov;
      AppCompatImageView iconStartRiskCov = ViewBindings.findChildViewById(rootView, id);
      if (iconStartRiskCov == null) {
        break missingId;
      }

      id = R.id.premiumAmountTV;
      AppCompatTextView premiumAmountTV = ViewBindings.findChildViewById(rootView, id);
      if (premiumAmountTV == null) {
        break missingId;
      }

      id = R.id.riskCoverageTV;
      AppCompatTextView riskCoverageTV = ViewBindings.findChildViewById(rootView, id);
      if (riskCoverageTV == null) {
        break missingId;
      }

      id = R.id.tvYearly;
      AppCompatTextView tvYearly = ViewBindings.findChildViewById(rootView, id);
      if (tvYearly == null) {
        break missingId;
      }

      // Reaching this call means all ten locals are non-null; the root is cast to
      // LinearLayoutCompat, so a layout with another root type fails here.
      return new PolicySubmoduleLayoutBinding((LinearLayoutCompat) rootView, dueDateTV,
          fundValueAmountTV, fundValueLabelTV, iconStartDueDate, iconStartFundVal,
          iconStartPremiumAmount, iconStartRiskCov, premiumAmountTV, riskCoverageTV, tvYearly);
    }
    // The resource name is looked up only on failure, from the id left by the last lookup
    // attempted.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
