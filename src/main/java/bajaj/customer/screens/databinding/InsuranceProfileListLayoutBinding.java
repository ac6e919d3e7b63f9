/*
 * Wraps the insurance_profile_list_layout layout, whose root is a LinearLayoutCompat, and exposes
 * ten child views as final fields. The inflate overloads build the view tree and call bind, which
 * resolves each child by ID in field order. The binding is constructed only once every lookup
 * succeeds; the first missing child raises a NullPointerException that names its resource.
 */
package bajaj.customer.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bajaj.customer.screens.R;

public final class InsuranceProfileListLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot as LinearLayoutCompat, the type the bind cast requires the layout root to
   * have.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView headerNameTV;

  @NonNull
  public final AppCompatTextView infoTV;

  /**
   * The four LinearLayoutCompat fields are looked up and held just like the text views, so a
   * caller can change a container and the text inside it separately.
   */
  @NonNull
  public final LinearLayoutCompat layoutLifeCoverage;

  @NonNull
  public final LinearLayoutCompat layoutRightInsured;

  @NonNull
  public final LinearLayoutCompat layoutTop;

  @NonNull
  public final LinearLayoutCompat layoutTotalDeviation;

  @NonNull
  public final AppCompatTextView lifeCoverageTV;

  @NonNull
  public final AppCompatTextView personNameTV;

  @NonNull
  public final AppCompatTextView rightInsuredTV;

  @NonNull
  public final AppCompatTextView totalDeviationTV;

  /**
   * Reachable only from bind, after all ten lookups have returned non-null views.
   */
  private InsuranceProfileListLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView headerNameTV, @NonNull AppCompatTextView infoTV,
      @NonNull LinearLayoutCompat layoutLifeCoverage,
      @NonNull LinearLayoutCompat layoutRightInsured,
      @NonNull LinearLayoutCompat layoutTop,
      @NonNull LinearLayoutCompat layoutTotalDeviation,
      @NonNull AppCompatTextView lifeCoverageTV, @NonNull AppCompatTextView personNameTV,
      @NonNull AppCompatTextView rightInsuredTV, @NonNull AppCompatTextView totalDeviationTV) {
    this.rootView = rootView;
    this.headerNameTV = headerNameTV;
    this.infoTV = infoTV;
    this.layoutLifeCoverage = layoutLifeCoverage;
    this.layoutRightInsured = layoutRightInsured;
    this.layoutTop = layoutTop;
    this.layoutTotalDeviation = layoutTotalDeviation;
    this.lifeCoverageTV = lifeCoverageTV;
    this.personNameTV = personNameTV;
    this.rightInsuredTV = rightInsuredTV;
    this.totalDeviationTV = totalDeviationTV;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static InsuranceProfileListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the inflated view unattached and without parent layout params; the caller is
    // responsible for placing getRoot() in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InsuranceProfileListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value equal to the layout root; attaching happens on the next
    // line so that bind always receives this root, never the parent.
    View root = inflater.inflate(R.layout.insurance_profile_list_layout, parent, false);
    // When this flag is true, parent must not be null, because addView is invoked on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InsuranceProfileListLayoutBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so when the block is left early it identifies exactly which view
    // failed.
    int id;
    // Falling out of this labelled block happens only through a break, since the success path
    // returns inside it; the throw below is therefore reached only on a missing view.
    missingId: {
      id = R.id.headerNameTV;
      AppCompatTextView headerNameTV = ViewBindings.findChildViewById(rootView, id);
      if (headerNameTV == null) {
        break missingId;
      }

      id = R.id.infoTV;
      AppCompatTextView infoTV = ViewBindings.findChildViewById(rootView, id);
      if (infoTV == null) {
        break missingId;
      }

      id = R.id.layoutLifeCoverage;
      LinearLayoutCompat layoutLifeCoverage = ViewBindings.findChildViewById(rootView, id);
      if (layoutLifeCoverage == null) {
        break missingId;
      }

      id = R.id.layoutRightInsured;
      LinearLayoutCompat layoutRightInsured = ViewBindings.findChildViewById(rootView, id);
      if (layoutRightInsured == null) {
        break missingId;
      }

      id = R.id.layoutTop;
      LinearLayoutCompat layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.layoutTotalDeviation;
      LinearLayoutCompat layoutTotalDeviation = ViewBindings.findChildViewById(rootView, id);
      if (layoutTotalDeviation == null) {
        break missingId;
      }

      id = R.id.lifeCoverageTV;
      AppCompatTextView lifeCoverageTV = ViewBindings.findChildViewById(rootView, id);
      if (lifeCoverageTV == null) {
        break missingId;
      }

      id = R.id.personNameTV;
      AppCompatTextView personNameTV = ViewBindings.findChildViewById(rootView, id);
      if (personNameTV == null) {
        break missingId;
      }

      id = R.id.rightInsuredTV;
      AppCompatTextView rightInsuredTV = ViewBindings.findChildViewById(rootView, id);
      if (rightInsuredTV == null) {
        break missingId;
      }

      id = R.id.totalDeviationTV;
      AppCompatTextView totalDeviationTV = ViewBindings.findChildViewById(rootView, id);
      if (totalDeviationTV == null) {
        break missingId;
      }

      // Cast to LinearLayoutCompat; a root of another type fails here with ClassCastException
      // instead of the missing-view error.
      return new InsuranceProfileListLayoutBinding((LinearLayoutCompat) rootView, headerNameTV,
          infoTV, layoutLifeCoverage, layoutRightInsured, layoutTop, layoutTotalDeviation,
          lifeCoverageTV, personNameTV, rightInsuredTV, totalDeviationTV);
    }
    // For example, if layoutTop is the first absent view, the lookups for headerNameTV through
    // layoutRightInsured have succeeded, id equals R.id.layoutTop, and the message ends with
    // ":id/layoutTop".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
