/*
 * Binds the info_alert_layout tree to seventeen typed fields: one MaterialButton, dialogOKButton,
 * and sixteen text views. inflate builds the tree from the layout, and bind resolves each child in
 * alphabetical id order before calling the private constructor, which is the only way to get an
 * instance. Callers reach every view through the public fields, and getRoot returns the
 * LinearLayoutCompat that contains them all.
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

import com.google.android.material.button.MaterialButton;

public final class InfoAlertLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Each field is assigned once by the constructor from a successful lookup, so none is null for
   * any instance returned by bind.
   */
  @NonNull
  public final AppCompatTextView accHolderNameTV;

  @NonNull
  public final AppCompatTextView accNumberTV;

  @NonNull
  public final AppCompatTextView bankNameTV;

  @NonNull
  public final AppCompatTextView branchNameTV;

  /**
   * This is the only non-text view in this binding; a layout that places a different view type
   * under dialogOKButton fails at bind with ClassCastException.
   */
  @NonNull
  public final MaterialButton dialogOKButton;

  @NonNull
  public final AppCompatTextView ifscCodeTV;

  @NonNull
  public final AppCompatTextView mandateTypeTV;

  @NonNull
  public final AppCompatTextView statusTV;

  @NonNull
  public final AppCompatTextView tvAccHolderNameVal;

  @NonNull
  public final AppCompatTextView tvAccNoVal;

  @NonNull
  public final AppCompatTextView tvBankNameVal;

  @NonNull
  public final AppCompatTextView tvBranchNameVal;

  @NonNull
  public final AppCompatTextView tvFrequency;

  @NonNull
  public final AppCompatTextView tvIfscVal;

  @NonNull
  public final AppCompatTextView tvMandateTypeVal;

  @NonNull
  public final AppCompatTextView tvPremiumFreqVal;

  @NonNull
  public final AppCompatTextView tvStatusVal;

  /**
   * The seventeen parameters come in the same order bind passes them; sixteen share the
   * AppCompatTextView type, so the compiler would not catch two of them swapped, and each field
   * would then hold the other's view.
   */
  private InfoAlertLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView accHolderNameTV, @NonNull AppCompatTextView accNumberTV,
      @NonNull AppCompatTextView bankNameTV, @NonNull AppCompatTextView branchNameTV,
      @NonNull MaterialButton dialogOKButton, @NonNull AppCompatTextView ifscCodeTV,
      @NonNull AppCompatTextView mandateTypeTV, @NonNull AppCompatTextView statusTV,
      @NonNull AppCompatTextView tvAccHolderNameVal, @NonNull AppCompatTextView tvAccNoVal,
      @NonNull AppCompatTextView tvBankNameVal, @NonNull AppCompatTextView tvBranchNameVal,
      @NonNull AppCompatTextView tvFrequency, @NonNull AppCompatTextView tvIfscVal,
      @NonNull AppCompatTextView tvMandateTypeVal, @NonNull AppCompatTextView tvPremiumFreqVal,
      @NonNull AppCompatTextView tvStatusVal) {
    this.rootView = rootView;
    this.accHolderNameTV = accHolderNameTV;
    this.accNumberTV = accNumberTV;
    this.bankNameTV = bankNameTV;
    this.branchNameTV = branchNameTV;
    this.dialogOKButton = dialogOKButton;
    this.ifscCodeTV = ifscCodeTV;
    this.mandateTypeTV = mandateTypeTV;
    this.statusTV = statusTV;
    this.tvAccHolderNameVal = tvAccHolderNameVal;
    this.tvAccNoVal = tvAccNoVal;
    this.tvBankNameVal = tvBankNameVal;
    this.tvBranchNameVal = tvBranchNameVal;
    this.tvFrequency = tvFrequency;
    this.tvIfscVal = tvIfscVal;
    this.tvMandateTypeVal = tvMandateTypeVal;
    this.tvPremiumFreqVal = tvPremiumFreqVal;
    this.tvStatusVal = tvStatusVal;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoAlertLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller places getRoot wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoAlertLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since the root is inflated detached and
    // addView below is called on parent directly.
    View root = inflater.inflate(R.layout.info_alert_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoAlertLayoutBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing child view, whose id is then reported.
    int id;
    missingId: {
      // Lookups run in the same alphabetical order as the fields, and id is overwritten before
      // each one, so it always holds the id of the view being searched.
      id = R.id.accHolderNameTV;
      AppCompatTextView accHolderNameTV = ViewBindings.findChildViewById(rootView, id);
      if (accHolderNameTV == null) {
        break missingId;
      }

      id = R.id.accNumberTV;
      AppCompatTextView accNumberTV = ViewBindings.findChildViewById(rootView, id);
      if (accNumberTV == null) {
        break missingId;
      }

      id = R.id.bankNameTV;
      AppCompatTextView bankNameTV = ViewBindings.findChildViewById(rootView, id);
      if (bankNameTV == null) {
        break missingId;
      }

      id = R.id.branchNameTV;
      AppCompatTextView branchNameTV = ViewBindings.findChildViewById(rootView, id);
      if (branchNameTV == null) {
        break missingId;
      }

      // dialogOKButton is checked fifth; if it and tvStatusVal are both absent, the break happens
      // here and only dialogOKButton appears in the message.
      id = R.id.dialogOKButton;
      MaterialButton dialogOKButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogOKButton == null) {
        break missingId;
      }

      id = R.id.ifscCodeTV;
      AppCompatTextView ifscCodeTV = ViewBindings.findChildViewById(rootView, id);
      if (ifscCodeTV == null) {
        break missingId;
      }

      id = R.id.mandateTypeTV;
      AppCompatTextView mandateTypeTV = ViewBindings.findChildViewById(rootView, id);
      if (mandateTypeTV == null) {
        break missingId;
      }

      id = R.id.statusTV;
      AppCompatTextView statusTV = ViewBindings.findChildViewById(rootView, id);
      if (statusTV == null) {
        break missingId;
      }

      // The tv-prefixed views are looked up after all the TV-suffixed ones; a layout missing only
      // tvStatusVal still completes sixteen successful lookups before it fails.
      id = R.id.tvAccHolderNameVal;
      AppCompatTextView tvAccHolderNameVal = ViewBindings.findChildViewById(rootView, id);
      if (tvAccHolderNameVal == null) {
        break missingId;
      }

      id = R.id.tvAccNoVal;
      AppCompatTextView tvAccNoVal = ViewBindings.findChildViewById(rootView, id);
      if (tvAccNoVal == null) {
        break missingId;
      }

      id = R.id.tvBankNameVal;
      AppCompatTextView tvBankNameVal = ViewBindings.findChildViewById(rootView, id);
      if (tvBankNameVal == null) {
        break missingId;
      }

      id = R.id.tvBranchNameVal;
      AppCompatTextView tvBranchNameVal = ViewBindings.findChildViewById(rootView, id);
      if (tvBranchNameVal == null) {
        break missingId;
      }

      id = R.id.tvFrequency;
      AppCompatTextView tvFrequency = ViewBindings.findChildViewById(rootView, id);
      if (tvFrequency == null) {
        break missingId;
      }

      id = R.id.tvIfscVal;
      AppCompatTextView tvIfscVal = ViewBindings.findChildViewById(rootView, id);
      if (tvIfscVal == null) {
        break missingId;
      }

      id = R.id.tvMandateTypeVal;
      AppCompatTextView tvMandateTypeVal = ViewBindings.findChildViewById(rootView, id);
      if (tvMandateTypeVal == null) {
        break missingId;
      }

      id = R.id.tvPremiumFreqVal;
      AppCompatTextView tvPremiumFreqVal = ViewBindings.findChildViewById(rootView, id);
      if (tvPremiumFreqVal == null) {
        break missingId;
      }

      id = R.id.tvStatusVal;
      AppCompatTextView tvStatusVal = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusVal == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeed; the root cast here fails with
      // ClassCastException if the root is not a LinearLayoutCompat.
      return new InfoAlertLayoutBinding((LinearLayoutCompat) rootView, accHolderNameTV, accNumberTV,
          bankNameTV, branchNameTV, dialogOKButton, ifscCodeTV, mandateTypeTV, statusTV,
          tvAccHolderNameVal, tvAccNoVal, tvBankNameVal, tvBranchNameVal, tvFrequency, tvIfscVal,
          tvMandateTypeVal, tvPremiumFreqVal, tvStatusVal);
    }
    // id names the failed lookup, for example R.id.tvIfscVal when that view alone is absent, and
    // getResourceName expands it to the package-qualified resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers of bind and inflate never receive a
    // partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
