/*
 * Holds typed references to every view of the fund switch layout, so callers can reach them
 * without repeated lookups. An instance comes either from inflate, which builds the layout and
 * hands its root to bind, or from bind on a view tree that is already inflated. bind looks up each
 * required view by ID below the root. It wraps the three included sub-layouts in their own binding
 * types and passes everything to the private constructor. If any required view is absent, binding
 * stops at the first one and throws an exception naming its resource.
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
 * Every field is final and set once by the private constructor, so the references stay tied to the
 * single view tree that was passed to bind; a new tree needs a new binding.
 */
public final class FragmentFundSwitchBinding implements ViewBinding {
  @NonNull
  public final AppCompatButton buttonSubmit;

  @NonNull
  public final TextInputEditText etFees;

  @NonNull
  public final TextInputEditText etGst;

  @NonNull
  public final TextInputEditText etTotalAmt;

  @NonNull
  public final TextInputLayout frmFundType;

  @NonNull
  public final TextInputLayout frmSwitchInMethod;

  @NonNull
  public final TextInputLayout frmSwitchOutMethod;

  /**
   * A ConstraintLayout Group applies a visibility change to all the views it references, so
   * toggling this one shows or hides that whole set together.
   */
  @NonNull
  public final Group groupOfItems;

  @NonNull
  public final CardView hsFunds;

  @NonNull
  public final HorizontalScrollView hsFundsSV;

  @NonNull
  public final HorizontalScrollView hsSwInFundsSV;

  @NonNull
  public final CardView hsSwitchInFunds;

  /**
   * Nested binding for the included policy selection layout, built by that binding's own bind from
   * the view carrying the include's ID; the included children are reached through it rather than
   * through fields here.
   */
  @NonNull
  public final PolicySelectionWithPolicyIconLayoutNewBinding includePolicyEntry;

  /**
   * The top view of the layout, kept private and exposed through getRoot; it is the same object as
   * scrollViewLayout.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Not found by an ID lookup: bind casts the root itself to this type, so this field and getRoot
   * return one object.
   */
  @NonNull
  public final NestedScrollView scrollViewLayout;

  @NonNull
  public final AutoCompleteTextView selectFundType;

  @NonNull
  public final AutoCompleteTextView selectSwitchInFund;

  @NonNull
  public final TextInputEditText selectSwitchOutFund;

  /**
   * Nested binding for the included transfer funds list, created the same way as
   * includePolicyEntry.
   */
  @NonNull
  public final ListOfTransferFundsLayoutBinding swInLay;

  /**
   * Nested binding for the included current funds list, created the same way as
   * includePolicyEntry.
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
  public final AppCompatTextView tvSwitchInFunds;

  @NonNull
  public final AppCompatTextView tvSwitchInFundsNote;

  @NonNull
  public final AppCompatTextView tvSwitchOutFunds;

  @NonNull
  public final AppCompatTextView tvSwitchOutFundsNote;

  @NonNull
  public final TextInputLayout tvTotalAmount;

  /**
   * Only stores the references. It is private, so instances come solely from bind, which has
   * already checked that each argument was found and is non-null.
   */
  private FragmentFundSwitchBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatButton buttonSubmit, @NonNull TextInputEditText etFees,
      @NonNull TextInputEditText etGst, @NonNull TextInputEditText etTotalAmt,
      @NonNull TextInputLayout frmFundType, @NonNull TextInputLayout frmSwitchInMethod,
      @NonNull TextInputLayout frmSwitchOutMethod, @NonNull Group groupOfItems,
      @NonNull CardView hsFunds, @NonNull HorizontalScrollView hsFundsSV,
      @NonNull HorizontalScrollView hsSwInFundsSV, @NonNull CardView hsSwitchInFunds,
      @NonNull PolicySelectionWithPolicyIconLayoutNewBinding includePolicyEntry,
      @NonNull NestedScrollView scrollViewLayout, @NonNull AutoCompleteTextView selectFundType,
      @NonNull AutoCompleteTextView selectSwitchInFund,
      @NonNull TextInputEditText selectSwitchOutFund, @NonNull ListOfTransferFundsLayoutBinding swInLay,
      @NonNull ListOfCurrentFundsLayoutBinding swOutLay, @NonNull AppCompatTextView swipeMessage,
      @NonNull AppCompatTextView swipeMessage2, @NonNull TextInputLayout tilFeeCharges,
      @NonNull TextInputLayout tilGst, @NonNull AppCompatTextView tvFundSwitch,
      @NonNull AppCompatTextView tvFundSwitchNote, @NonNull AppCompatTextView tvGrossSwitchInAmount,
      @NonNull AppCompatTextView tvGrossSwitchInAmountError,
      @NonNull AppCompatTextView tvGrossSwitchInAmountVal,
      @NonNull AppCompatTextView tvGrossSwitchOutAmount,
      @NonNull AppCompatTextView tvGrossSwitchOutAmountError,
      @NonNull AppCompatTextView tvGrossSwitchOutAmountVal,
      @NonNull AppCompatTextView tvSwitchInFunds, @NonNull AppCompatTextView tvSwitchInFundsNote,
      @NonNull AppCompatTextView tvSwitchOutFunds, @NonNull AppCompatTextView tvSwitchOutFundsNote,
      @NonNull TextInputLayout tvTotalAmount) {
    this.rootView = rootView;
    this.buttonSubmit = buttonSubmit;
    this.etFees = etFees;
    this.etGst = etGst;
    this.etTotalAmt = etTotalAmt;
    this.frmFundType = frmFundType;
    this.frmSwitchInMethod = frmSwitchInMethod;
    this.frmSwitchOutMethod = frmSwitchOutMethod;
    this.groupOfItems = groupOfItems;
    this.hsFunds = hsFunds;
    this.hsFundsSV = hsFundsSV;
    this.hsSwInFundsSV = hsSwInFundsSV;
    this.hsSwitchInFunds = hsSwitchInFunds;
    this.includePolicyEntry = includePolicyEntry;
    this.scrollViewLayout = scrollViewLayout;
    this.selectFundType = selectFundType;
    this.selectSwitchInFund = selectSwitchInFund;
    this.selectSwitchOutFund = selectSwitchOutFund;
    this.swInLay = swInLay;
    this.swOutLay = swOutLay;
    this.swipeMessage = swipeMessage;
    this.swipeMessage2 = swipeMessage2;
    this.tilFeeCharges = tilFeeCharges;
    this.tilGst = tilGst;
    this.tvFundSwitch = tvFundSwitch;
    this.tvFundSwitchNote = tvFundSwitchNote;
    this.tvGrossSwitchInAmount = tvGrossSwitchInAmount;
    this.tvGrossSwitchInAmountError = tvGrossSwitchInAmountError;
    this.tvGrossSwitchInAmountVal = tvGrossSwitchInAmountVal;
    this.tvGrossSwitchOutAmount = tvGrossSwitchOutAmount;
    this.tvGrossSwitchOutAmountError = tvGrossSwitchOutAmountError;
    this.tvGrossSwitchOutAmountVal = tvGrossSwitchOutAmountVal;
    this.tvSwitchInFunds = tvSwitchInFunds;
    this.tvSwitchInFundsNote = tvSwitchInFundsNote;
    this.tvSwitchOutFunds = tvSwitchOutFunds;
    this.tvSwitchOutFundsNote = tvSwitchOutFundsNote;
    this.tvTotalAmount = tvTotalAmount;
  }

  /**
   * Returns the NestedScrollView that was given to bind, which is the view to attach to a window
   * or parent.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent: the root gets no parent-based layout params and is left
   * unattached.
   */
  @NonNull
  public static FragmentFundSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the fund switch layout and binds it; parent must be non-null when attachToParent is
   * true, because addView is then called on it.
   */
  @NonNull
  public static FragmentFundSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params that suit that parent, while false
    // stops it from attaching here. Attaching is done explicitly below, so the method always
    // returns the inflated layout and never the parent.
    View root = inflater.inflate(R.layout.fragment_fund_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws after attachToParent was true, root has already been added to parent.
    return bind(root);
  }

  /**
   * Builds a binding from an existing view tree whose root must be a NestedScrollView; otherwise
   * the casts below throw ClassCastException.
   */
  @NonNull
  public static FragmentFundSwitchBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // Labeled block: each step assigns id before its lookup, so a break leaves id naming the view
    // that failed and the code after the block can report it. Reaching the return means every
    // lookup succeeded.
    missingId: {
      id = R.id.buttonSubmit;
      // findChildViewById searches the descendants of rootView, not rootView itself; null means
      // the tree has no view with this ID.
      AppCompatButton buttonSubmit = ViewBindings.findChildViewById(rootView, id);
      if (buttonSubmit == null) {
        break missingId;
      }

      // Lookups run in the same order as the constructor's arguments, so the ID reported is the
      // earliest missing one in that order, not in layout order.
      id = R.id.et_fees;
      TextInputEditText etFees = ViewBindings.findChildViewById(rootView, id);
      if (etFees == null) {
        break missingId;
      }

      id = R.id.et_gst;
      TextInputEditText etGst = ViewBindings.findChildViewById(rootView, id);
      if (etGst == null) {
        break missingId;
      }

      id = R.id.et_total_amt;
      TextInputEditText etTotalAmt = ViewBindings.findChildViewById(rootView, id);
      if (etTotalAmt == null) {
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

      id = R.id.groupOfItems;
      Group groupOfItems = ViewBindings.findChildViewById(rootView, id);
      if (groupOfItems == null) {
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
      // Found as a plain View because its contents are wrapped by the included layout's own
      // binding on the next line; that bind can throw on its own if the included layout lacks a
      // view it requires.
      View includePolicyEntry = ViewBindings.findChildViewById(rootView, id);
      if (includePolicyEntry == null) {
        break missingId;
      }
      PolicySelectionWithPolicyIconLayoutNewBinding binding_includePolicyEntry = PolicySelectionWithPolicyIconLayoutNewBinding.bind(includePolicyEntry);

      // The root stands for scrollViewLayout, so it is taken by cast; the child search skips the
      // root and could not return it.
      NestedScrollView scrollViewLayout = (NestedScrollView) rootView;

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
      // The declared type must match the class used in the layout; a mismatch fails with
      // ClassCastException at this assignment rather than with a missing-view error.
      TextInputEditText selectSwitchOutFund = ViewBindings.findChildViewById(rootView, id);
      if (selectSwitchOutFund == null) {
        break missingId;
      }

      id = R.id.swInLay;
      View swInLay = ViewBindings.findChildViewById(rootView, id);
      if (swInLay == null) {
        break missingId;
      }
      // Same pattern as the policy entry: locate the include's view, then bind its contents.
      ListOfTransferFundsLayoutBinding binding_swInLay = ListOfTransferFundsLayoutBinding.bind(swInLay);

      id = R.id.swOutLay;
      View swOutLay = ViewBindings.findChildViewById(rootView, id);
      if (swOutLay == null) {
        break missingId;
      }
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

      id = R.id.tvTotalAmount;
      TextInputLayout tvTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as scrollViewLayout, following the
      // constructor's parameter order.
      return new FragmentFundSwitchBinding((NestedScrollView) rootView, buttonSubmit, etFees, etGst,
          etTotalAmt, frmFundType, frmSwitchInMethod, frmSwitchOutMethod, groupOfItems, hsFunds,
          hsFundsSV, hsSwInFundsSV, hsSwitchInFunds, binding_includePolicyEntry, scrollViewLayout,
          selectFundType, selectSwitchInFund, selectSwitchOutFund, binding_swInLay, binding_swOutLay,
          swipeMessage, swipeMessage2, tilFeeCharges, tilGst, tvFundSwitch, tvFundSwitchNote,
          tvGrossSwitchInAmount, tvGrossSwitchInAmountError, tvGrossSwitchInAmountVal,
          tvGrossSwitchOutAmount, tvGrossSwitchOutAmountError, tvGrossSwitchOutAmountVal,
          tvSwitchInFunds, tvSwitchInFundsNote, tvSwitchOutFunds, tvSwitchOutFundsNote, tvTotalAmount);
    }
    // Example: if et_gst is the first absent view, buttonSubmit and et_fees were found and id
    // still holds R.id.et_gst here, so getResourceName yields that ID's full package:id/et_gst
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException signals that a required view was null. Only the first missing ID is
    // reported, so supplying one view may expose the next missing one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
