/*
 * Gives typed access to the views of the SMS alert frequency update layout. inflate creates the
 * layout and passes its root to bind. bind finds each required view by ID under the root, treats
 * the root itself as nestedScroll, and hands them all to the private constructor. The first
 * required view that cannot be found stops binding and produces an exception naming its resource.
 */
package bajaj.customer.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bajaj.customer.screens.R;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Each field is final and points into the single view tree given to bind; a new tree needs a new
 * binding.
 */
public final class FragmentFundUpdateSmsAlertBinding implements ViewBinding {
  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final CardView cardPolicyDetails;

  @NonNull
  public final MaterialCheckBox chkUnsubscribe;

  @NonNull
  public final TextInputEditText etCurrentFrequency;

  @NonNull
  public final TextInputLayout frmNewFrequency;

  @NonNull
  public final TextInputLayout frmPolicyNumber;

  /**
   * A ConstraintLayout Group: setting its visibility changes every view it references together.
   */
  @NonNull
  public final Group groupToHide;

  /**
   * The root view itself rather than a child; it is the same object that getRoot returns.
   */
  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AutoCompleteTextView spnNewFrequency;

  @NonNull
  public final AutoCompleteTextView spnPolicyNumber;

  @NonNull
  public final TextInputLayout tilCurrentFrequency;

  @NonNull
  public final AppCompatTextView tvNote;

  @NonNull
  public final AppCompatTextView tvPolicyName;

  @NonNull
  public final AppCompatTextView tvPolicyNameVal;

  @NonNull
  public final AppCompatTextView tvPremiumAmount;

  @NonNull
  public final AppCompatTextView tvPremiumAmountVal;

  /**
   * Private, so every instance comes from bind after each reference has been found non-null.
   */
  private FragmentFundUpdateSmsAlertBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatButton btnSubmit, @NonNull CardView cardPolicyDetails,
      @NonNull MaterialCheckBox chkUnsubscribe, @NonNull TextInputEditText etCurrentFrequency,
      @NonNull TextInputLayout frmNewFrequency, @NonNull TextInputLayout frmPolicyNumber,
      @NonNull Group groupToHide, @NonNull NestedScrollView nestedScroll,
      @NonNull AutoCompleteTextView spnNewFrequency, @NonNull AutoCompleteTextView spnPolicyNumber,
      @NonNull TextInputLayout tilCurrentFrequency, @NonNull AppCompatTextView tvNote,
      @NonNull AppCompatTextView tvPolicyName, @NonNull AppCompatTextView tvPolicyNameVal,
      @NonNull AppCompatTextView tvPremiumAmount, @NonNull AppCompatTextView tvPremiumAmountVal) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.cardPolicyDetails = cardPolicyDetails;
    this.chkUnsubscribe = chkUnsubscribe;
    this.etCurrentFrequency = etCurrentFrequency;
    this.frmNewFrequency = frmNewFrequency;
    this.frmPolicyNumber = frmPolicyNumber;
    this.groupToHide = groupToHide;
    this.nestedScroll = nestedScroll;
    this.spnNewFrequency = spnNewFrequency;
    this.spnPolicyNumber = spnPolicyNumber;
    this.tilCurrentFrequency = tilCurrentFrequency;
    this.tvNote = tvNote;
    this.tvPolicyName = tvPolicyName;
    this.tvPolicyNameVal = tvPolicyNameVal;
    this.tvPremiumAmount = tvPremiumAmount;
    this.tvPremiumAmountVal = tvPremiumAmountVal;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFundUpdateSmsAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is left unattached and gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFundUpdateSmsAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params here, and attaching happens below, so the
    // method keeps returning the inflated root; attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.fragment_fund_update_sms_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFundUpdateSmsAlertBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // id is set before each lookup, so breaking out leaves it holding the ID of the first missing
    // view, checked in constructor-argument order.
    missingId: {
      id = R.id.btnSubmit;
      // findChildViewById looks only below rootView; a found view whose class differs from the
      // declared type fails with ClassCastException instead of a missing-view error.
      AppCompatButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.cardPolicyDetails;
      CardView cardPolicyDetails = ViewBindings.findChildViewById(rootView, id);
      if (cardPolicyDetails == null) {
        break missingId;
      }

      id = R.id.chkUnsubscribe;
      MaterialCheckBox chkUnsubscribe = ViewBindings.findChildViewById(rootView, id);
      if (chkUnsubscribe == null) {
        break missingId;
      }

      id = R.id.etCurrentFrequency;
      TextInputEditText etCurrentFrequency = ViewBindings.findChildViewById(rootView, id);
      if (etCurrentFrequency == null) {
        break missingId;
      }

      id = R.id.frmNewFrequency;
      TextInputLayout frmNewFrequency = ViewBindings.findChildViewById(rootView, id);
      if (frmNewFrequency == null) {
        break missingId;
      }

      id = R.id.frmPolicyNumber;
      TextInputLayout frmPolicyNumber = ViewBindings.findChildViewById(rootView, id);
      if (frmPolicyNumber == null) {
        break missingId;
      }

      id = R.id.groupToHide;
      Group groupToHide = ViewBindings.findChildViewById(rootView, id);
      if (groupToHide == null) {
        break missingId;
      }

      // Cast rather than looked up, because the child search does not include the root; a root
      // that is not a NestedScrollView throws ClassCastException.
      NestedScrollView nestedScroll = (NestedScrollView) rootView;

      id = R.id.spnNewFrequency;
      AutoCompleteTextView spnNewFrequency = ViewBindings.findChildViewById(rootView, id);
      if (spnNewFrequency == null) {
        break missingId;
      }

      id = R.id.spnPolicyNumber;
      AutoCompleteTextView spnPolicyNumber = ViewBindings.findChildViewById(rootView, id);
      if (spnPolicyNumber == null) {
        break missingId;
      }

      id = R.id.tilCurrentFrequency;
      TextInputLayout tilCurrentFrequency = ViewBindings.findChildViewById(rootView, id);
      if (tilCurrentFrequency == null) {
        break missingId;
      }

      id = R.id.tvNote;
      AppCompatTextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tvPolicyName;
      AppCompatTextView tvPolicyName = ViewBindings.findChildViewById(rootView, id);
      if (tvPolicyName == null) {
        break missingId;
      }

      id = R.id.tvPolicyNameVal;
      AppCompatTextView tvPolicyNameVal = ViewBindings.findChildViewById(rootView, id);
      if (tvPolicyNameVal == null) {
        break missingId;
      }

      id = R.id.tvPremiumAmount;
      AppCompatTextView tvPremiumAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPremiumAmount == null) {
        break missingId;
      }

      id = R.id.tvPremiumAmountVal;
      AppCompatTextView tvPremiumAmountVal = ViewBindings.findChildViewById(rootView, id);
      if (tvPremiumAmountVal == null) {
        break missingId;
      }

      // rootView appears twice, as the private root and as nestedScroll.
      return new FragmentFundUpdateSmsAlertBinding((NestedScrollView) rootView, btnSubmit,
          cardPolicyDetails, chkUnsubscribe, etCurrentFrequency, frmNewFrequency, frmPolicyNumber,
          groupToHide, nestedScroll, spnNewFrequency, spnPolicyNumber, tilCurrentFrequency, tvNote,
          tvPolicyName, tvPolicyNameVal, tvPremiumAmount, tvPremiumAmountVal);
    }
    // Example: if chkUnsubscribe is absent, btnSubmit and cardPolicyDetails were found and id
    // holds R.id.chkUnsubscribe, so the message ends with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
