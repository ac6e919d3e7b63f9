/*
 * Holds typed references to each view that the fragment_new_stp layout requires, and builds them
 * all in one pass. inflate turns the layout resource into a view tree, optionally attaches it to a
 * parent, and hands the root to bind. bind looks up each required child by id beneath that root
 * and wraps three included sub-layouts in their own binding classes. Only when every lookup
 * succeeds does it call the private constructor. A missing child stops the lookups and raises a
 * NullPointerException naming that id, so callers get either a fully populated binding or none at
 * all.
 */
package bajaj.customer.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.HorizontalScrollView;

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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Every reference is final and set once, so a binding stays tied to the tree it was built from; a
 * freshly inflated tree needs a new binding from bind or inflate.
 */
public final class FragmentNewStpBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; it is private here but also exposed as
   * newSTPPageLay, which holds the same object.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatButton buttonSubmit;

  @NonNull
  public final TextInputEditText etNoInstallments;

  @NonNull
  public final TextInputEditText etStoppingDate;

  @NonNull
  public final TextInputEditText etTransferAmount;

  /**
   * An AutoCompleteTextView rather than a TextInputEditText, so it can offer a dropdown of choices
   * supplied through an adapter.
   */
  @NonNull
  public final AutoCompleteTextView etTransferDay;

  @NonNull
  public final AutoCompleteTextView etTransferFrequency;

  @NonNull
  public final TextInputLayout frmFundType;

  @NonNull
  public final TextInputLayout frmSwitchInMethod;

  @NonNull
  public final TextInputLayout frmSwitchOutMethod;

  @NonNull
  public final TextInputLayout frmTransferDay;

  @NonNull
  public final TextInputLayout frmTransferFrequency;

  /**
   * A ConstraintLayout Group, which applies visibility and elevation changes to all the views it
   * references at once; it references views by id rather than holding them as children.
   */
  @NonNull
  public final Group groupOfFeesData;

  @NonNull
  public final CardView hsFunds;

  @NonNull
  public final HorizontalScrollView hsFundsSV;

  @NonNull
  public final HorizontalScrollView hsSwInFundsSV;

  @NonNull
  public final CardView hsSwitchInFunds;

  /**
   * Not a view but the binding of an included layout; the views inside that include are reached
   * through its own fields, while only the include's root is found by id in bind.
   */
  @NonNull
  public final PolicySelectionWithPolicyIconLayoutNewBinding includePolicyEntry;

  /**
   * Same object as rootView, because bind takes it by casting the root instead of looking it up.
   */
  @NonNull
  public final NestedScrollView newSTPPageLay;

  @NonNull
  public final AutoCompleteTextView selectFundType;

  @NonNull
  public final AutoCompleteTextView selectSwitchInFund;

  @NonNull
  public final AutoCompleteTextView selectSwitchOutFund;

  /**
   * Binding for an included layout, built from the include's root view in bind.
   */
  @NonNull
  public final ListOfTransferFundsLayoutBinding swInLay;

  /**
   * Wrapped with a different binding class than swInLay, so the two includes are bound as
   * different layouts even though both are found the same way.
   */
  @NonNull
  public final ListOfCurrentFundsLayoutBinding swOutLay;

  @NonNull
  public final AppCompatTextView swipeMessage;

  @NonNull
  public final AppCompatTextView swipeMessage2;

  @NonNull
  public final TextInputLayout tilFeeCharges;

  @NonNull
  public final TextInputLayout tilGst;

  @NonNull
  public final TextInputLayout tilNoInstallments;

  @NonNull
  public final TextInputLayout tilStoppingDate;

  @NonNull
  public final TextInputLayout tilTransferAmount;

  @NonNull
  public final AppCompatTextView tvEnterBelow;

  /**
   * Despite the tv prefix this is an editable TextInputEditText, as are tvGst and tvTotalAmt.
   */
  @NonNull
  public final TextInputEditText tvFees;

  @NonNull
  public final AppCompatTextView tvFundSwitch;

  @NonNull
  public final AppCompatTextView tvFundSwitchNote;

  @NonNull
  public final AppCompatTextView tvGrossSwitchInAmount;

  @NonNull
  public final AppCompatTextView tvGrossSwitchInAmountError;

  @NonNull
  public final AppCompatTextView tvGrossSwitchInAmountVal;

  @NonNull
  public final AppCompatTextView tvGrossSwitchOutAmount;

  @NonNull
  public final AppCompatTextView tvGrossSwitchOutAmountError;

  @NonNull
  public final AppCompatTextView tvGrossSwitchOutAmountVal;

  @NonNull
  public final TextInputEditText tvGst;

  @NonNull
  public final AppCompatTextView tvSwitchInFunds;

  @NonNull
  public final AppCompatTextView tvSwitchInFundsNote;

  @NonNull
  public final AppCompatTextView tvSwitchOutFunds;

  @NonNull
  public final AppCompatTextView tvSwitchOutFundsNote;

  @NonNull
  public final AppCompatTextView tvSystematicTPlanDetails;

  /**
   * Typed as TextInputLayout, unlike the text views that share its prefix, so it carries hint and
   * error state while the text itself lives in the edit field it wraps.
   */
  @NonNull
  public final TextInputLayout tvTotalAmount;

  @NonNull
  public final TextInputEditText tvTotalAmt;

  /**
   * Private, so instances come only from bind or inflate, which pass arguments only after every
   * lookup has returned non-null; it stores each argument in the field of the same name.
   */
  private FragmentNewStpBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatButton buttonSubmit, @NonNull TextInputEditText etNoInstallments,
      @NonNull TextInputEditText etStoppingDate, @NonNull TextInputEditText etTransferAmount,
      @NonNull AutoCompleteTextView etTransferDay,
      @NonNull AutoCompleteTextView etTransferFrequency, @NonNull TextInputLayout frmFundType,
      @NonNull TextInputLayout frmSwitchInMethod, @NonNull TextInputLayout frmSwitchOutMethod,
      @NonNull TextInputLayout frmTransferDay, @NonNull TextInputLayout frmTransferFrequency,
      @NonNull Group groupOfFeesData, @NonNull CardView hsFunds,
      @NonNull HorizontalScrollView hsFundsSV, @NonNull HorizontalScrollView hsSwInFundsSV,
      @NonNull CardView hsSwitchInFunds,
      @NonNull PolicySelectionWithPolicyIconLayoutNewBinding includePolicyEntry,
      @NonNull NestedScrollView newSTPPageLay, @NonNull AutoCompleteTextView selectFundType,
      @NonNull AutoCompleteTextView selectSwitchInFund,
      @NonNull AutoCompleteTextView selectSwitchOutFund, @NonNull ListOfTransferFundsLayoutBinding swInLay,
      @NonNull ListOfCurrentFundsLayoutBinding swOutLay, @NonNull AppCompatTextView swipeMessage,
      @NonNull AppCompatTextView swipeMessage2, @NonNull TextInputLayout tilFeeCharges,
      @NonNull TextInputLayout tilGst, @NonNull TextInputLayout tilNoInstallments,
      @NonNull TextInputLayout tilStoppingDate, @NonNull TextInputLayout tilTransferAmount,
      @NonNull AppCompatTextView tvEnterBelow, @NonNull TextInputEditText tvFees,
      @NonNull AppCompatTextView tvFundSwitch, @NonNull AppCompatTextView tvFundSwitchNote,
      @NonNull AppCompatTextView tvGrossSwitchInAmount,
      @NonNull AppCompatTextView tvGrossSwitchInAmountError,
      @NonNull AppCompatTextView tvGrossSwitchInAmountVal,
      @NonNull AppCompatTextView tvGrossSwitchOutAmount,
      @NonNull AppCompatTextView tvGrossSwitchOutAmountError,
      @NonNull AppCompatTextView tvGrossSwitchOutAmountVal, @NonNull TextInputEditText tvGst,
      @NonNull AppCompatTextView tvSwitchInFunds, @NonNull AppCompatTextView tvSwitchInFundsNote,
      @NonNull AppCompatTextView tvSwitchOutFunds, @NonNull AppCompatTextView tvSwitchOutFundsNote,
      @NonNull AppCompatTextView tvSystematicTPlanDetails,
      @NonNull TextInputLayout tvTotalAmount, @NonNull TextInputEditText tvTotalAmt) {
    this.rootView = rootView;
    this.buttonSubmit = buttonSubmit;
    this.etNoInstallments = etNoInstallments;
    this.etStoppingDate = etStoppingDate;
    this.etTransferAmount = etTransferAmount;
    this.etTransferDay = etTransferDay;
    this.etTransferFrequency = etTransferFrequency;
    this.frmFundType = frmFundType;
    this.frmSwitchInMethod = frmSwitchInMethod;
    this.frmSwitchOutMethod = frmSwitchOutMethod;
    this.frmTransferDay = frmTransferDay;
    this.frmTransferFrequency = frmTransferFrequency;
    this.groupOfFeesData = groupOfFeesData;
    this.hsFunds = hsFunds;
    this.hsFundsSV = hsFundsSV;
    this.hsSwInFundsSV = hsSwInFundsSV;
    this.hsSwitchInFunds = hsSwitchInFunds;
    this.includePolicyEntry = includePolicyEntry;
    this.newSTPPageLay = newSTPPageLay;
    this.selectFundType = selectFundType;
    this.selectSwitchInFund = selectSwitchInFund;
    this.selectSwitchOutFund = selectSwitchOutFund;
    this.swInLay = swInLay;
    this.swOutLay = swOutLay;
    this.swipeMessage = swipeMessage;
    this.swipeMessage2 = swipeMessage2;
    this.tilFeeCharges = tilFeeCharges;
    this.tilGst = tilGst;
    this.tilNoInstallments = tilNoInstallments;
    this.tilStoppingDate = tilStoppingDate;
    this.tilTransferAmount = tilTransferAmount;
    this.tvEnterBelow = tvEnterBelow;
    this.tvFees = tvFees;
    this.tvFundSwitch = tvFundSwitch;
    this.tvFundSwitchNote = tvFundSwitchNote;
    this.tvGrossSwitchInAmount = tvGrossSwitchInAmount;
    this.tvGrossSwitchInAmountError = tvGrossSwitchInAmountError;
    this.tvGrossSwitchInAmountVal = tvGrossSwitchInAmountVal;
    this.tvGrossSwitchOutAmount = tvGrossSwitchOutAmount;
    this.tvGrossSwitchOutAmountError = tvGrossSwitchOutAmountError;
    this.tvGrossSwitchOutAmountVal = tvGrossSwitchOutAmountVal;
    this.tvGst = tvGst;
    this.tvSwitchInFunds = tvSwitchInFunds;
    this.tvSwitchInFundsNote = tvSwitchInFundsNote;
    this.tvSwitchOutFunds = tvSwitchOutFunds;
    this.tvSwitchOutFundsNote = tvSwitchOutFundsNote;
    this.tvSystematicTPlanDetails = tvSystematicTPlanDetails;
    this.tvTotalAmount = tvTotalAmount;
    this.tvTotalAmt = tvTotalAmt;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewStpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewStpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the inflated root itself rather
    // than the parent; attaching, when asked for, is done by hand just below.
    View root = inflater.inflate(R.layout.fragment_new_stp, parent, false);
    if (attachToParent) {
      // Adds the root as the last child of parent, using the layout params built during inflation.
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child throws only after the root has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentNewStpBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // Labelled block: each break jumps past the return to the error code, leaving id holding the
    // last id tried. For example, if etStoppingDate is absent, buttonSubmit and etNoInstallments
    // are found, id equals R.id.etStoppingDate at the break, and that id's name goes into the
    // message.
    missingId: {
      // Lookups run in the same order as the fields, so when several children are missing only the
      // first in that order is reported.
      id = R.id.buttonSubmit;
      // findChildViewById gives null when no view under the root has the id, which is what each
      // null check relies on. The result is cast to the declared type, so a view of another class
      // under this id fails with ClassCastException instead of reaching the check.
      AppCompatButton buttonSubmit = ViewBindings.findChildViewById(rootView, id);
      if (buttonSubmit == null) {
        break missingId;
      }

      id = R.id.etNoInstallments;
      TextInputEditText etNoInstallments = ViewBindings.findChildViewById(rootView, id);
      if (etNoInstallments == null) {
        break missingId;
      }

      id = R.id.etStoppingDate;
      TextInputEditText etStoppingDate = ViewBindings.findChildViewById(rootView, id);
      if (etStoppingDate == null) {
        break missingId;
      }

      id = R.id.etTransferAmount;
      TextInputEditText etTransferAmount = ViewBindings.findChildViewById(rootView, id);
      if (etTransferAmount == null) {
        break missingId;
      }

      id = R.id.etTransferDay;
      AutoCompleteTextView etTransferDay = ViewBindings.findChildViewById(rootView, id);
      if (etTransferDay == null) {
        break missingId;
      }

      id = R.id.etTransferFrequency;
      AutoCompleteTextView etTransferFrequency = ViewBindings.findChildViewById(rootView, id);
      if (etTransferFrequency == null) {
        break missingId;
      }

      id = R.id.frmFundType;
      TextInputLayout frmFundType = ViewBindings.findChildViewById(rootView, id);
      if (frmFundType == null) {
        break missingId;
      }

      id = R.id.frmSwitchInMethod;
      TextInputLayout frmSwitchInMethod = ViewBindings.findChildViewById(rootView, id);
      if (frmSwitchInMethod == null) {
        break missingId;
      }

      id = R.id.frmSwitchOutMethod;
      TextInputLayout frmSwitchOutMethod = ViewBindings.findChildViewById(rootView, id);
      if (frmSwitchOutMethod == null) {
        break missingId;
      }

      id = R.id.frmTransferDay;
      TextInputLayout frmTransferDay = ViewBindings.findChildViewById(rootView, id);
      if (frmTransferDay == null) {
        break missingId;
      }

      id = R.id.frmTransferFrequency;
      TextInputLayout frmTransferFrequency = ViewBindings.findChildViewById(rootView, id);
      if (frmTransferFrequency == null) {
        break missingId;
      }

      id = R.id.groupOfFeesData;
      Group groupOfFeesData = ViewBindings.findChildViewById(rootView, id);
      if (groupOfFeesData == null) {
        break missingId;
      }

      id = R.id.hsFunds;
      CardView hsFunds = ViewBindings.findChildViewById(rootView, id);
      if (hsFunds == null) {
        break missingId;
      }

      id = R.id.hsFundsSV;
      HorizontalScrollView hsFundsSV = ViewBindings.findChildViewById(rootView, id);
      if (hsFundsSV == null) {
        break missingId;
      }

      id = R.id.hsSwInFundsSV;
      HorizontalScrollView hsSwInFundsSV = ViewBindings.findChildViewById(rootView, id);
      if (hsSwInFundsSV == null) {
        break missingId;
      }

      id = R.id.hsSwitchInFunds;
      CardView hsSwitchInFunds = ViewBindings.findChildViewById(rootView, id);
      if (hsSwitchInFunds == null) {
        break missingId;
      }

      id = R.id.includePolicyEntry;
      // The include's root is found as a plain View; this null check covers only that root, not
      // the views inside it.
      View includePolicyEntry = ViewBindings.findChildViewById(rootView, id);
      if (includePolicyEntry == null) {
        break missingId;
      }
      // Whatever the nested bind does about the include's inner views happens here, before any of
      // the remaining lookups in this method run.
      PolicySelectionWithPolicyIconLayoutNewBinding binding_includePolicyEntry = PolicySelectionWithPolicyIconLayoutNewBinding.bind(includePolicyEntry);

      // The root is cast instead of looked up, so no null check applies; a root of another type
      // throws ClassCastException here, after the earlier lookups have succeeded.
      NestedScrollView newSTPPageLay = (NestedScrollView) rootView;

      id = R.id.selectFundType;
      AutoCompleteTextView selectFundType = ViewBindings.findChildViewById(rootView, id);
      if (selectFundType == null) {
        break missingId;
      }

      id = R.id.selectSwitchInFund;
      AutoCompleteTextView selectSwitchInFund = ViewBindings.findChildViewById(rootView, id);
      if (selectSwitchInFund == null) {
        break missingId;
      }

      id = R.id.selectSwitchOutFund;
      AutoCompleteTextView selectSwitchOutFund = ViewBindings.findChildViewById(rootView, id);
      if (selectSwitchOutFund == null) {
        break missingId;
      }

      id = R.id.swInLay;
      View swInLay = ViewBindings.findChildViewById(rootView, id);
      if (swInLay == null) {
        break missingId;
      }
      // Same two steps as the policy include: find the include's root by id, then wrap it in its
      // binding class.
      ListOfTransferFundsLayoutBinding binding_swInLay = ListOfTransferFundsLayoutBinding.bind(swInLay);

      id = R.id.swOutLay;
      View swOutLay = ViewBindings.findChildViewById(rootView, id);
      if (swOutLay == null) {
        break missingId;
      }
      // The last of the three nested bindings; after it, only plain views remain to be checked.
      ListOfCurrentFundsLayoutBinding binding_swOutLay = ListOfCurrentFundsLayoutBinding.bind(swOutLay);

      id = R.id.swipeMessage;
      AppCompatTextView swipeMessage = ViewBindings.findChildViewById(rootView, id);
      if (swipeMessage == null) {
        break missingId;
      }

      id = R.id.swipeMessage2;
      AppCompatTextView swipeMessage2 = ViewBindings.findChildViewById(rootView, id);
      if (swipeMessage2 == null) {
        break missingId;
      }

      id = R.id.tilFeeCharges;
      TextInputLayout tilFeeCharges = ViewBindings.findChildViewById(rootView, id);
      if (tilFeeCharges == null) {
        break missingId;
      }

      id = R.id.tilGst;
      TextInputLayout tilGst = ViewBindings.findChildViewById(rootView, id);
      if (tilGst == null) {
        break missingId;
      }

      id = R.id.tilNoInstallments;
      TextInputLayout tilNoInstallments = ViewBindings.findChildViewById(rootView, id);
      if (tilNoInstallments == null) {
        break missingId;
      }

      id = R.id.tilStoppingDate;
      TextInputLayout tilStoppingDate = ViewBindings.findChildViewById(rootView, id);
      if (tilStoppingDate == null) {
        break missingId;
      }

      id = R.id.tilTransferAmount;
      TextInputLayout tilTransferAmount = ViewBindings.findChildViewById(rootView, id);
      if (tilTransferAmount == null) {
        break missingId;
      }

      id = R.id.tvEnterBelow;
      AppCompatTextView tvEnterBelow = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterBelow == null) {
        break missingId;
      }

      id = R.id.tvFees;
      TextInputEditText tvFees = ViewBindings.findChildViewById(rootView, id);
      if (tvFees == null) {
        break missingId;
      }

      id = R.id.tvFundSwitch;
      AppCompatTextView tvFundSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tvFundSwitch == null) {
        break missingId;
      }

      id = R.id.tvFundSwitchNote;
      AppCompatTextView tvFundSwitchNote = ViewBindings.findChildViewById(rootView, id);
      if (tvFundSwitchNote == null) {
        break missingId;
      }

      id = R.id.tvGrossSwitchInAmount;
      AppCompatTextView tvGrossSwitchInAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvGrossSwitchInAmount == null) {
        break missingId;
      }

      id = R.id.tvGrossSwitchInAmountError;
      AppCompatTextView tvGrossSwitchInAmountError = ViewBindings.findChildViewById(rootView, id);
      if (tvGrossSwitchInAmountError == null) {
        break missingId;
      }

      id = R.id.tvGrossSwitchInAmountVal;
      AppCompatTextView tvGrossSwitchInAmountVal = ViewBindings.findChildViewById(rootView, id);
      if (tvGrossSwitchInAmountVal == null) {
        break missingId;
      }

      id = R.id.tvGrossSwitchOutAmount;
      AppCompatTextView tvGrossSwitchOutAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvGrossSwitchOutAmount == null) {
        break missingId;
      }

      id = R.id.tvGrossSwitchOutAmountError;
      AppCompatTextView tvGrossSwitchOutAmountError = ViewBindings.findChildViewById(rootView, id);
      if (tvGrossSwitchOutAmountError == null) {
        break missingId;
      }

      id = R.id.tvGrossSwitchOutAmountVal;
      AppCompatTextView tvGrossSwitchOutAmountVal = ViewBindings.findChildViewById(rootView, id);
      if (tvGrossSwitchOutAmountVal == null) {
        break missingId;
      }

      id = R.id.tvGst;
      TextInputEditText tvGst = ViewBindings.findChildViewById(rootView, id);
      if (tvGst == null) {
        break missingId;
      }

      id = R.id.tvSwitchInFunds;
      AppCompatTextView tvSwitchInFunds = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchInFunds == null) {
        break missingId;
      }

      id = R.id.tvSwitchInFundsNote;
      AppCompatTextView tvSwitchInFundsNote = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchInFundsNote == null) {
        break missingId;
      }

      id = R.id.tvSwitchOutFunds;
      AppCompatTextView tvSwitchOutFunds = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchOutFunds == null) {
        break missingId;
      }

      id = R.id.tvSwitchOutFundsNote;
      AppCompatTextView tvSwitchOutFundsNote = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchOutFundsNote == null) {
        break missingId;
      }

      id = R.id.tvSystematicTPlanDetails;
      AppCompatTextView tvSystematicTPlanDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvSystematicTPlanDetails == null) {
        break missingId;
      }

      // Fetched as a TextInputLayout, so a plain text view declared under this id fails the cast
      // rather than the null check.
      id = R.id.tvTotalAmount;
      TextInputLayout tvTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      // Last check; passing it means every required view and include root has been found.
      id = R.id.tvTotalAmt;
      TextInputEditText tvTotalAmt = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmt == null) {
        break missingId;
      }

      // Arguments follow constructor order. The first argument and newSTPPageLay are the same
      // object, and the three nested bindings take the place of their raw include roots.
      return new FragmentNewStpBinding((NestedScrollView) rootView, buttonSubmit, etNoInstallments,
          etStoppingDate, etTransferAmount, etTransferDay, etTransferFrequency, frmFundType,
          frmSwitchInMethod, frmSwitchOutMethod, frmTransferDay, frmTransferFrequency,
          groupOfFeesData, hsFunds, hsFundsSV, hsSwInFundsSV, hsSwitchInFunds,
          binding_includePolicyEntry, newSTPPageLay, selectFundType, selectSwitchInFund,
          selectSwitchOutFund, binding_swInLay, binding_swOutLay, swipeMessage, swipeMessage2,
          tilFeeCharges, tilGst, tilNoInstallments, tilStoppingDate, tilTransferAmount, tvEnterBelow,
          tvFees, tvFundSwitch, tvFundSwitchNote, tvGrossSwitchInAmount, tvGrossSwitchInAmountError,
          tvGrossSwitchInAmountVal, tvGrossSwitchOutAmount, tvGrossSwitchOutAmountError,
          tvGrossSwitchOutAmountVal, tvGst, tvSwitchInFunds, tvSwitchInFundsNote, tvSwitchOutFunds,
          tvSwitchOutFundsNote, tvSystematicTPlanDetails, tvTotalAmount, tvTotalAmt);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name so the message is readable, and it throws Resources.NotFoundException itself if these
    // resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Surfaces to the caller of bind or inflate; no binding is created, because the constructor
    // has not been called.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
