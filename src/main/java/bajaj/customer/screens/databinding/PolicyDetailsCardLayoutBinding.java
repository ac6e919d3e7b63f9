/*
 * Gives typed access to the views of the policy_details_card_layout resource: a LinearLayoutCompat
 * root, a RecyclerView and eleven text views covering customer id, names, status, terms, dates,
 * rider, variant and an OK alert. Each inflate overload inflates the layout and hands the root to
 * bind. bind looks up the twelve children one at a time in a fixed order and calls the private
 * constructor only when all of them were found. The first missing child ends the search with a
 * NullPointerException naming its id, so every field of a returned binding refers to a view and is
 * never null.
 */
package bajaj.customer.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bajaj.customer.screens.R;

public final class PolicyDetailsCardLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView policyDetailsOKAlert;

  @NonNull
  public final RecyclerView ridersRecyclerView;

  @NonNull
  public final AppCompatTextView tvCustomersID;

  @NonNull
  public final AppCompatTextView tvDateOfCommencement;

  @NonNull
  public final AppCompatTextView tvFirstUnpaidPremium;

  @NonNull
  public final AppCompatTextView tvInsuredName;

  @NonNull
  public final AppCompatTextView tvPolicyHolderName;

  @NonNull
  public final AppCompatTextView tvPolicyStatus;

  @NonNull
  public final AppCompatTextView tvPolicyTerm;

  @NonNull
  public final AppCompatTextView tvPremiumPaymentTerm;

  @NonNull
  public final AppCompatTextView tvRequestDate;

  @NonNull
  public final AppCompatTextView tvRider;

  @NonNull
  public final AppCompatTextView tvVariant;

  /**
   * Kept private so that instances are built only in bind, once each of the thirteen views is
   * known to be non-null.
   */
  private PolicyDetailsCardLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView policyDetailsOKAlert, @NonNull RecyclerView ridersRecyclerView,
      @NonNull AppCompatTextView tvCustomersID, @NonNull AppCompatTextView tvDateOfCommencement,
      @NonNull AppCompatTextView tvFirstUnpaidPremium, @NonNull AppCompatTextView tvInsuredName,
      @NonNull AppCompatTextView tvPolicyHolderName, @NonNull AppCompatTextView tvPolicyStatus,
      @NonNull AppCompatTextView tvPolicyTerm, @NonNull AppCompatTextView tvPremiumPaymentTerm,
      @NonNull AppCompatTextView tvRequestDate, @NonNull AppCompatTextView tvRider,
      @NonNull AppCompatTextView tvVariant) {
    this.rootView = rootView;
    this.policyDetailsOKAlert = policyDetailsOKAlert;
    this.ridersRecyclerView = ridersRecyclerView;
    this.tvCustomersID = tvCustomersID;
    this.tvDateOfCommencement = tvDateOfCommencement;
    this.tvFirstUnpaidPremium = tvFirstUnpaidPremium;
    this.tvInsuredName = tvInsuredName;
    this.tvPolicyHolderName = tvPolicyHolderName;
    this.tvPolicyStatus = tvPolicyStatus;
    this.tvPolicyTerm = tvPolicyTerm;
    this.tvPremiumPaymentTerm = tvPremiumPaymentTerm;
    this.tvRequestDate = tvRequestDate;
    this.tvRider = tvRider;
    this.tvVariant = tvVariant;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static PolicyDetailsCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent here, so the root gets no layout params from a container and is not attached; the
    // caller must add it wherever it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PolicyDetailsCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for its layout params while false defers attaching; when attachToParent
    // is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.policy_details_card_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The fresh root goes through the same checks as a root supplied by a caller, so a layout
    // lacking any expected id fails here.
    return bind(root);
  }

  @NonNull
  public static PolicyDetailsCardLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Labeled block: a break jumps past the constructor to the error path, keeping in id the
    // lookup that failed.
    missingId: {
      // Lookups run in field order, which decides what is reported when several views are absent:
      // if tvPolicyTerm and tvVariant are both missing, the message names tvPolicyTerm because it
      // is checked first.
      id = R.id.policyDetailsOKAlert;
      AppCompatTextView policyDetailsOKAlert = ViewBindings.findChildViewById(rootView, id);
      if (policyDetailsOKAlert == null) {
        break missingId;
      }

      id = R.id.ridersRecyclerView;
      // The returned view is cast to the declared type on assignment, so a view with this id that
      // is not a RecyclerView raises ClassCastException, not the missing-view error.
      RecyclerView ridersRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (ridersRecyclerView == null) {
        break missingId;
      }

      id = R.id.tvCustomersID;
      AppCompatTextView tvCustomersID = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomersID == null) {
        break missingId;
      }

      id = R.id.tvDateOfCommencement;
      AppCompatTextView tvDateOfCommencement = ViewBindings.findChildViewById(rootView, id);
      if (tvDateOfCommencement == null) {
        break missingId;
      }

      id = R.id.tvFirstUnpaidPremium;
      AppCompatTextView tvFirstUnpaidPremium = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstUnpaidPremium == null) {
        break missingId;
      }

      id = R.id.tvInsuredName;
      AppCompatTextView tvInsuredName = ViewBindings.findChildViewById(rootView, id);
      if (tvInsuredName == null) {
        break missingId;
      }

      id = R.id.tvPolicyHolderName;
      AppCompatTextView tvPolicyHolderName = ViewBindings.findChildViewById(rootView, id);
      if (tvPolicyHolderName == null) {
        break missingId;
      }

      id = R.id.tvPolicyStatus;
      AppCompatTextView tvPolicyStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvPolicyStatus == null) {
        break missingId;
      }

      id = R.id.tvPolicyTerm;
      AppCompatTextView tvPolicyTerm = ViewBindings.findChildViewById(rootView, id);
      if (tvPolicyTerm == null) {
        break missingId;
      }

      id = R.id.tvPremiumPaymentTerm;
      AppCompatTextView tvPremiumPaymentTerm = ViewBindings.findChildViewById(rootView, id);
      if (tvPremiumPaymentTerm == null) {
        break missingId;
      }

      id = R.id.tvRequestDate;
      AppCompatTextView tvRequestDate = ViewBindings.findChildViewById(rootView, id);
      if (tvRequestDate == null) {
        break missingId;
      }

      id = R.id.tvRider;
      AppCompatTextView tvRider = ViewBindings.findChildViewById(rootView, id);
      if (tvRider == null) {
        break missingId;
      }

      id = R.id.tvVariant;
      AppCompatTextView tvVariant = ViewBindings.findChildViewById(rootView, id);
      if (tvVariant == null) {
        break missingId;
      }

      // All twelve lookups succeeded to get here; the root must itself be a LinearLayoutCompat or
      // the cast fails.
      return new PolicyDetailsCardLayoutBinding((LinearLayoutCompat) rootView, policyDetailsOKAlert,
          ridersRecyclerView, tvCustomersID, tvDateOfCommencement, tvFirstUnpaidPremium, tvInsuredName,
          tvPolicyHolderName, tvPolicyStatus, tvPolicyTerm, tvPremiumPaymentTerm, tvRequestDate,
          tvRider, tvVariant);
    }
    // id still holds the last lookup tried, and getResourceName renders it as package:type/name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
