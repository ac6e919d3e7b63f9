/*
 * Holds a typed reference to each view of the fragment_partial_withdrawal_indian layout, so screen
 * code can reach them without its own lookups. Either inflate overload builds the view tree and
 * passes its root to bind. bind finds each required child by resource id in a fixed order and
 * hands them all to the private constructor. If any lookup fails, bind stops at that id and throws
 * a NullPointerException naming it, so a returned binding never holds a null field. The root must
 * be a NestedScrollView, and it is exposed both through getRoot and as the scrollViewLayout field.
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
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bajaj.customer.screens.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

/**
 * Implements ViewBinding so generic code can treat getRoot as the view to display. Only bind
 * creates instances, because the constructor is private, so every instance has passed bind's null
 * checks.
 */
public final class FragmentPartialWithdrawalIndianBinding implements ViewBinding {
  /**
   * The inflated root, kept private and returned by getRoot; bind also stores the same object in
   * scrollViewLayout.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatTextView bankDetailsTV;

  @NonNull
  public final AppCompatButton buttonSave;

  @NonNull
  public final AppCompatButton buttonSubmit;

  @NonNull
  public final AppCompatCheckBox cbMaxWithdrawal;

  /**
   * No adapter or layout manager is set in this class, so the caller must supply both before this
   * list shows any items; the same holds for rvBankDocs and rvPANDocs.
   */
  @NonNull
  public final RecyclerView directCreditListRC;

  @NonNull
  public final AppCompatTextView directCreditTV;

  @NonNull
  public final TextInputEditText eligibleFundValET;

  /**
   * Typed as a TextInputLayout despite its TV suffix; code that needs the editable text must use
   * eligibleFundValET instead.
   */
  @NonNull
  public final TextInputLayout eligibleFundValTV;

  @NonNull
  public final TextInputEditText etAccountHolderName;

  @NonNull
  public final TextInputEditText etAccountNo;

  /**
   * An AutoCompleteTextView rather than a TextInputEditText like the neighbouring fields, so any
   * list of choices comes from an adapter the caller sets.
   */
  @NonNull
  public final AutoCompleteTextView etAccountType;

  @NonNull
  public final TextInputEditText etBranchName;

  @NonNull
  public final TextInputEditText etConfirmAccountNo;

  @NonNull
  public final TextInputEditText etIfscCode;

  @NonNull
  public final TextInputEditText etMicrCode;

  @NonNull
  public final TextInputEditText etNameOfBank;

  @NonNull
  public final TextInputEditText flatAmountET;

  @NonNull
  public final TextInputLayout flatAmountTIL;

  /**
   * A ConstraintLayout Group, so a visibility set on it is applied to every view it references in
   * the layout and overrides visibility set on those views one by one.
   */
  @NonNull
  public final Group groupBankDetails;

  /**
   * Typed as a CardView despite sharing the hs prefix with the HorizontalScrollView fields;
   * hsWOptions is also a CardView.
   */
  @NonNull
  public final CardView hsDirectCredit;

  @NonNull
  public final HorizontalScrollView hsFundsSV;

  @NonNull
  public final CardView hsWOptions;

  @NonNull
  public final HorizontalScrollView hzTableSV;

  /**
   * investmentOptTV is the TextInputLayout and investmentOptValTV the TextInputEditText, whatever
   * their suffixes suggest.
   */
  @NonNull
  public final TextInputLayout investmentOptTV;

  @NonNull
  public final TextInputEditText investmentOptValTV;

  @NonNull
  public final AppCompatTextView noteTV;

  @NonNull
  public final AppCompatTextView registerNewAccountTV;

  @NonNull
  public final RecyclerView rvBankDocs;

  @NonNull
  public final RecyclerView rvPANDocs;

  /**
   * Not looked up by id: bind stores the root itself here, so this is the same object getRoot
   * returns.
   */
  @NonNull
  public final NestedScrollView scrollViewLayout;

  /**
   * Declared only as View, so callers must cast to use anything beyond View methods, and a wrong
   * cast fails in the caller at run time rather than in bind.
   */
  @NonNull
  public final View selectAllCbPolicy;

  @NonNull
  public final AutoCompleteTextView selectWithdrawalMethod;

  @NonNull
  public final TextInputLayout tdsTIL;

  @NonNull
  public final TextInputLayout tilAccountHolderName;

  @NonNull
  public final TextInputLayout tilAccountNo;

  @NonNull
  public final TextInputLayout tilAccountType;

  @NonNull
  public final TextInputLayout tilBranchName;

  @NonNull
  public final TextInputLayout tilConfirmAccountNo;

  @NonNull
  public final TextInputLayout tilGst;

  @NonNull
  public final TextInputLayout tilIfscCode;

  @NonNull
  public final TextInputLayout tilMicrCode;

  @NonNull
  public final TextInputLayout tilNameOfBank;

  @NonNull
  public final MaterialTextView tvAccHolderName;

  @NonNull
  public final MaterialTextView tvAccountNo;

  @NonNull
  public final MaterialTextView tvBankName;

  @NonNull
  public final AppCompatTextView tvFundOption;

  /**
   * Despite the tv prefix, this is an editable TextInputEditText, as is tvTdsAmt.
   */
  @NonNull
  public final TextInputEditText tvGst;

  @NonNull
  public final AppCompatTextView tvNetPayableAmount;

  @NonNull
  public final AppCompatTextView tvNetPayableAmountVal;

  @NonNull
  public final AppCompatTextView tvSupportingDoc;

  @NonNull
  public final AppCompatTextView tvSupportingDocuments;

  @NonNull
  public final AppCompatTextView tvTableAmountError;

  @NonNull
  public final TextInputEditText tvTdsAmt;

  @NonNull
  public final TextInputEditText withdrawalAmtET;

  @NonNull
  public final TextInputLayout withdrawalAmtTIL;

  @NonNull
  public final TextInputEditText withdrawalFeesET;

  @NonNull
  public final TextInputLayout withdrawalFeesTIL;

  @NonNull
  public final TextInputLayout withdrawalMethod;

  /**
   * Only stores references and checks nothing, relying on bind to reject every missing view before
   * it calls this.
   */
  private FragmentPartialWithdrawalIndianBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatTextView bankDetailsTV, @NonNull AppCompatButton buttonSave,
      @NonNull AppCompatButton buttonSubmit, @NonNull AppCompatCheckBox cbMaxWithdrawal,
      @NonNull RecyclerView directCreditListRC, @NonNull AppCompatTextView directCreditTV,
      @NonNull TextInputEditText eligibleFundValET, @NonNull TextInputLayout eligibleFundValTV,
      @NonNull TextInputEditText etAccountHolderName, @NonNull TextInputEditText etAccountNo,
      @NonNull AutoCompleteTextView etAccountType, @NonNull TextInputEditText etBranchName,
      @NonNull TextInputEditText etConfirmAccountNo, @NonNull TextInputEditText etIfscCode,
      @NonNull TextInputEditText etMicrCode, @NonNull TextInputEditText etNameOfBank,
      @NonNull TextInputEditText flatAmountET, @NonNull TextInputLayout flatAmountTIL,
      @NonNull Group groupBankDetails, @NonNull CardView hsDirectCredit,
      @NonNull HorizontalScrollView hsFundsSV,
      @NonNull CardView hsWOptions, @NonNull HorizontalScrollView hzTableSV,
      @NonNull TextInputLayout investmentOptTV, @NonNull TextInputEditText investmentOptValTV,
      @NonNull AppCompatTextView noteTV, @NonNull AppCompatTextView registerNewAccountTV,
      @NonNull RecyclerView rvBankDocs, @NonNull RecyclerView rvPANDocs,
      @NonNull NestedScrollView scrollViewLayout, @NonNull View selectAllCbPolicy,
      @NonNull AutoCompleteTextView selectWithdrawalMethod, @NonNull TextInputLayout tdsTIL,
      @NonNull TextInputLayout tilAccountHolderName, @NonNull TextInputLayout tilAccountNo,
      @NonNull TextInputLayout tilAccountType, @NonNull TextInputLayout tilBranchName,
      @NonNull TextInputLayout tilConfirmAccountNo, @NonNull TextInputLayout tilGst,
      @NonNull TextInputLayout tilIfscCode, @NonNull TextInputLayout tilMicrCode,
      @NonNull TextInputLayout tilNameOfBank, @NonNull MaterialTextView tvAccHolderName,
      @NonNull MaterialTextView tvAccountNo, @NonNull MaterialTextView tvBankName,
      @NonNull AppCompatTextView tvFundOption, @NonNull TextInputEditText tvGst,
      @NonNull AppCompatTextView tvNetPayableAmount,
      @NonNull AppCompatTextView tvNetPayableAmountVal,
      @NonNull AppCompatTextView tvSupportingDoc, @NonNull AppCompatTextView tvSupportingDocuments,
      @NonNull AppCompatTextView tvTableAmountError, @NonNull TextInputEditText tvTdsAmt,
      @NonNull TextInputEditText withdrawalAmtET, @NonNull TextInputLayout withdrawalAmtTIL,
      @NonNull TextInputEditText withdrawalFeesET, @NonNull TextInputLayout withdrawalFeesTIL,
      @NonNull TextInputLayout withdrawalMethod) {
    // Each field is final and set once here, so a binding keeps pointing at the views it was built
    // with, even if code later changes the view tree.
    this.rootView = rootView;
    this.bankDetailsTV = bankDetailsTV;
    this.buttonSave = buttonSave;
    this.buttonSubmit = buttonSubmit;
    this.cbMaxWithdrawal = cbMaxWithdrawal;
    this.directCreditListRC = directCreditListRC;
    this.directCreditTV = directCreditTV;
    this.eligibleFundValET = eligibleFundValET;
    this.eligibleFundValTV = eligibleFundValTV;
    this.etAccountHolderName = etAccountHolderName;
    this.etAccountNo = etAccountNo;
    this.etAccountType = etAccountType;
    this.etBranchName = etBranchName;
    this.etConfirmAccountNo = etConfirmAccountNo;
    this.etIfscCode = etIfscCode;
    this.etMicrCode = etMicrCode;
    this.etNameOfBank = etNameOfBank;
    this.flatAmountET = flatAmountET;
    this.flatAmountTIL = flatAmountTIL;
    this.groupBankDetails = groupBankDetails;
    this.hsDirectCredit = hsDirectCredit;
    this.hsFundsSV = hsFundsSV;
    this.hsWOptions = hsWOptions;
    this.hzTableSV = hzTableSV;
    this.investmentOptTV = investmentOptTV;
    this.investmentOptValTV = investmentOptValTV;
    this.noteTV = noteTV;
    this.registerNewAccountTV = registerNewAccountTV;
    this.rvBankDocs = rvBankDocs;
    this.rvPANDocs = rvPANDocs;
    this.scrollViewLayout = scrollViewLayout;
    this.selectAllCbPolicy = selectAllCbPolicy;
    this.selectWithdrawalMethod = selectWithdrawalMethod;
    this.tdsTIL = tdsTIL;
    this.tilAccountHolderName = tilAccountHolderName;
    this.tilAccountNo = tilAccountNo;
    this.tilAccountType = tilAccountType;
    this.tilBranchName = tilBranchName;
    this.tilConfirmAccountNo = tilConfirmAccountNo;
    this.tilGst = tilGst;
    this.tilIfscCode = tilIfscCode;
    this.tilMicrCode = tilMicrCode;
    this.tilNameOfBank = tilNameOfBank;
    this.tvAccHolderName = tvAccHolderName;
    this.tvAccountNo = tvAccountNo;
    this.tvBankName = tvBankName;
    this.tvFundOption = tvFundOption;
    this.tvGst = tvGst;
    this.tvNetPayableAmount = tvNetPayableAmount;
    this.tvNetPayableAmountVal = tvNetPayableAmountVal;
    this.tvSupportingDoc = tvSupportingDoc;
    this.tvSupportingDocuments = tvSupportingDocuments;
    this.tvTableAmountError = tvTableAmountError;
    this.tvTdsAmt = tvTdsAmt;
    this.withdrawalAmtET = withdrawalAmtET;
    this.withdrawalAmtTIL = withdrawalAmtTIL;
    this.withdrawalFeesET = withdrawalFeesET;
    this.withdrawalFeesTIL = withdrawalFeesTIL;
    this.withdrawalMethod = withdrawalMethod;
  }

  /**
   * Returns the root with its concrete NestedScrollView type, narrower than the View that
   * ViewBinding declares.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root's layout_ attributes have no parent to
   * build layout params from; callers that need them should use the three-argument overload.
   */
  @NonNull
  public static FragmentPartialWithdrawalIndianBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so it returns the layout's own root instead of
   * parent, which bind needs. The binding attaches the root itself only when asked.
   */
  @NonNull
  public static FragmentPartialWithdrawalIndianBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a non-null parent and attach set to false, parent only supplies layout params for the
    // root; the tree is not yet part of parent.
    View root = inflater.inflate(R.layout.fragment_partial_withdrawal_indian, parent, false);
    // When attachToParent is true, parent must not be null, or this addView call throws a
    // NullPointerException before any binding exists.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so a missing view is reported only after the root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Works on any already-inflated tree whose root is a NestedScrollView. Each child is found with
   * ViewBindings.findChildViewById below rootView. Its class is checked by the cast the assignment
   * implies, so a view of the wrong class throws ClassCastException instead of the missing-view
   * error.
   */
  @NonNull
  public static FragmentPartialWithdrawalIndianBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by resource name.
    int id;
    // Every failed lookup leaves this block with break, and the success path returns from inside
    // it, so the code after the block runs only after a failure. For example, if etIfscCode is
    // absent, id still holds R.id.etIfscCode when the break runs, and the views found before it
    // are dropped.
    missingId: {
      // Lookups run in the order written, which follows the field names alphabetically, so when
      // several views are missing only the first in this order is reported.
      id = R.id.bankDetailsTV;
      AppCompatTextView bankDetailsTV = ViewBindings.findChildViewById(rootView, id);
      if (bankDetailsTV == null) {
        break missingId;
      }

      id = R.id.buttonSave;
      AppCompatButton buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.buttonSubmit;
      AppCompatButton buttonSubmit = ViewBindings.findChildViewById(rootView, id);
      if (buttonSubmit == null) {
        break missingId;
      }

      id = R.id.cbMaxWithdrawal;
      AppCompatCheckBox cbMaxWithdrawal = ViewBindings.findChildViewById(rootView, id);
      if (cbMaxWithdrawal == null) {
        break missingId;
      }

      // Unlike most lookups here, this one yields a RecyclerView, so a different widget under this
      // id fails with a class cast, not a null.
      id = R.id.directCreditListRC;
      RecyclerView directCreditListRC = ViewBindings.findChildViewById(rootView, id);
      if (directCreditListRC == null) {
        break missingId;
      }

      id = R.id.directCreditTV;
      AppCompatTextView directCreditTV = ViewBindings.findChildViewById(rootView, id);
      if (directCreditTV == null) {
        break missingId;
      }

      id = R.id.eligibleFundValET;
      TextInputEditText eligibleFundValET = ViewBindings.findChildViewById(rootView, id);
      if (eligibleFundValET == null) {
        break missingId;
      }

      id = R.id.eligibleFundValTV;
      TextInputLayout eligibleFundValTV = ViewBindings.findChildViewById(rootView, id);
      if (eligibleFundValTV == null) {
        break missingId;
      }

      id = R.id.etAccountHolderName;
      TextInputEditText etAccountHolderName = ViewBindings.findChildViewById(rootView, id);
      if (etAccountHolderName == null) {
        break missingId;
      }

      id = R.id.etAccountNo;
      TextInputEditText etAccountNo = ViewBindings.findChildViewById(rootView, id);
      if (etAccountNo == null) {
        break missingId;
      }

      // A plain AutoCompleteTextView is expected here; the other entry fields are found as
      // TextInputEditText.
      id = R.id.etAccountType;
      AutoCompleteTextView etAccountType = ViewBindings.findChildViewById(rootView, id);
      if (etAccountType == null) {
        break missingId;
      }

      id = R.id.etBranchName;
      TextInputEditText etBranchName = ViewBindings.findChildViewById(rootView, id);
      if (etBranchName == null) {
        break missingId;
      }

      id = R.id.etConfirmAccountNo;
      TextInputEditText etConfirmAccountNo = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmAccountNo == null) {
        break missingId;
      }

      id = R.id.etIfscCode;
      TextInputEditText etIfscCode = ViewBindings.findChildViewById(rootView, id);
      if (etIfscCode == null) {
        break missingId;
      }

      id = R.id.etMicrCode;
      TextInputEditText etMicrCode = ViewBindings.findChildViewById(rootView, id);
      if (etMicrCode == null) {
        break missingId;
      }

      id = R.id.etNameOfBank;
      TextInputEditText etNameOfBank = ViewBindings.findChildViewById(rootView, id);
      if (etNameOfBank == null) {
        break missingId;
      }

      id = R.id.flatAmountET;
      TextInputEditText flatAmountET = ViewBindings.findChildViewById(rootView, id);
      if (flatAmountET == null) {
        break missingId;
      }

      id = R.id.flatAmountTIL;
      TextInputLayout flatAmountTIL = ViewBindings.findChildViewById(rootView, id);
      if (flatAmountTIL == null) {
        break missingId;
      }

      // A Group is found like any other view because it is part of the view tree, even though it
      // draws nothing itself.
      id = R.id.groupBankDetails;
      Group groupBankDetails = ViewBindings.findChildViewById(rootView, id);
      if (groupBankDetails == null) {
        break missingId;
      }

      // hsDirectCredit must be a CardView under this id; a HorizontalScrollView here would fail
      // the cast even though the name looks like one.
      id = R.id.hsDirectCredit;
      CardView hsDirectCredit = ViewBindings.findChildViewById(rootView, id);
      if (hsDirectCredit == null) {
        break missingId;
      }

      id = R.id.hsFundsSV;
      HorizontalScrollView hsFundsSV = ViewBindings.findChildViewById(rootView, id);
      if (hsFundsSV == null) {
        break missingId;
      }

      id = R.id.hsWOptions;
      CardView hsWOptions = ViewBindings.findChildViewById(rootView, id);
      if (hsWOptions == null) {
        break missingId;
      }

      id = R.id.hzTableSV;
      HorizontalScrollView hzTableSV = ViewBindings.findChildViewById(rootView, id);
      if (hzTableSV == null) {
        break missingId;
      }

      id = R.id.investmentOptTV;
      TextInputLayout investmentOptTV = ViewBindings.findChildViewById(rootView, id);
      if (investmentOptTV == null) {
        break missingId;
      }

      id = R.id.investmentOptValTV;
      TextInputEditText investmentOptValTV = ViewBindings.findChildViewById(rootView, id);
      if (investmentOptValTV == null) {
        break missingId;
      }

      id = R.id.noteTV;
      AppCompatTextView noteTV = ViewBindings.findChildViewById(rootView, id);
      if (noteTV == null) {
        break missingId;
      }

      id = R.id.registerNewAccountTV;
      AppCompatTextView registerNewAccountTV = ViewBindings.findChildViewById(rootView, id);
      if (registerNewAccountTV == null) {
        break missingId;
      }

      id = R.id.rvBankDocs;
      RecyclerView rvBankDocs = ViewBindings.findChildViewById(rootView, id);
      if (rvBankDocs == null) {
        break missingId;
      }

      id = R.id.rvPANDocs;
      RecyclerView rvPANDocs = ViewBindings.findChildViewById(rootView, id);
      if (rvPANDocs == null) {
        break missingId;
      }

      // No lookup and no null check happen here: the root becomes scrollViewLayout directly. If
      // the root is not a NestedScrollView, this cast throws ClassCastException after the earlier
      // lookups but before the later ones.
      NestedScrollView scrollViewLayout = (NestedScrollView) rootView;

      // The result is assigned to a plain View, so this lookup checks only that the view is
      // present, not what class it is.
      id = R.id.selectAllCbPolicy;
      View selectAllCbPolicy = ViewBindings.findChildViewById(rootView, id);
      if (selectAllCbPolicy == null) {
        break missingId;
      }

      id = R.id.selectWithdrawalMethod;
      AutoCompleteTextView selectWithdrawalMethod = ViewBindings.findChildViewById(rootView, id);
      if (selectWithdrawalMethod == null) {
        break missingId;
      }

      // tdsTIL is looked up here, before the til fields, because the order follows the names
      // alphabetically.
      id = R.id.tdsTIL;
      TextInputLayout tdsTIL = ViewBindings.findChildViewById(rootView, id);
      if (tdsTIL == null) {
        break missingId;
      }

      id = R.id.tilAccountHolderName;
      TextInputLayout tilAccountHolderName = ViewBindings.findChildViewById(rootView, id);
      if (tilAccountHolderName == null) {
        break missingId;
      }

      id = R.id.tilAccountNo;
      TextInputLayout tilAccountNo = ViewBindings.findChildViewById(rootView, id);
      if (tilAccountNo == null) {
        break missingId;
      }

      id = R.id.tilAccountType;
      TextInputLayout tilAccountType = ViewBindings.findChildViewById(rootView, id);
      if (tilAccountType == null) {
        break missingId;
      }

      id = R.id.tilBranchName;
      TextInputLayout tilBranchName = ViewBindings.findChildViewById(rootView, id);
      if (tilBranchName == null) {
        break missingId;
      }

      id = R.id.tilConfirmAccountNo;
      TextInputLayout tilConfirmAccountNo = ViewBindings.findChildViewById(rootView, id);
      if (tilConfirmAccountNo == null) {
        break missingId;
      }

      id = R.id.tilGst;
      TextInputLayout tilGst = ViewBindings.findChildViewById(rootView, id);
      if (tilGst == null) {
        break missingId;
      }

      id = R.id.tilIfscCode;
      TextInputLayout tilIfscCode = ViewBindings.findChildViewById(rootView, id);
      if (tilIfscCode == null) {
        break missingId;
      }

      id = R.id.tilMicrCode;
      TextInputLayout tilMicrCode = ViewBindings.findChildViewById(rootView, id);
      if (tilMicrCode == null) {
        break missingId;
      }

      id = R.id.tilNameOfBank;
      TextInputLayout tilNameOfBank = ViewBindings.findChildViewById(rootView, id);
      if (tilNameOfBank == null) {
        break missingId;
      }

      id = R.id.tvAccHolderName;
      MaterialTextView tvAccHolderName = ViewBindings.findChildViewById(rootView, id);
      if (tvAccHolderName == null) {
        break missingId;
      }

      id = R.id.tvAccountNo;
      MaterialTextView tvAccountNo = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountNo == null) {
        break missingId;
      }

      id = R.id.tvBankName;
      MaterialTextView tvBankName = ViewBindings.findChildViewById(rootView, id);
      if (tvBankName == null) {
        break missingId;
      }

      id = R.id.tvFundOption;
      AppCompatTextView tvFundOption = ViewBindings.findChildViewById(rootView, id);
      if (tvFundOption == null) {
        break missingId;
      }

      // tvGst is looked up as a TextInputEditText; a plain text view under this id would throw a
      // ClassCastException here.
      id = R.id.tvGst;
      TextInputEditText tvGst = ViewBindings.findChildViewById(rootView, id);
      if (tvGst == null) {
        break missingId;
      }

      id = R.id.tvNetPayableAmount;
      AppCompatTextView tvNetPayableAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvNetPayableAmount == null) {
        break missingId;
      }

      id = R.id.tvNetPayableAmountVal;
      AppCompatTextView tvNetPayableAmountVal = ViewBindings.findChildViewById(rootView, id);
      if (tvNetPayableAmountVal == null) {
        break missingId;
      }

      id = R.id.tvSupportingDoc;
      AppCompatTextView tvSupportingDoc = ViewBindings.findChildViewById(rootView, id);
      if (tvSupportingDoc == null) {
        break missingId;
      }

      id = R.id.tvSupportingDocuments;
      AppCompatTextView tvSupportingDocuments = ViewBindings.findChildViewById(rootView, id);
      if (tvSupportingDocuments == null) {
        break missingId;
      }

      id = R.id.tvTableAmountError;
      AppCompatTextView tvTableAmountError = ViewBindings.findChildViewById(rootView, id);
      if (tvTableAmountError == null) {
        break missingId;
      }

      id = R.id.tvTdsAmt;
      TextInputEditText tvTdsAmt = ViewBindings.findChildViewById(rootView, id);
      if (tvTdsAmt == null) {
        break missingId;
      }

      id = R.id.withdrawalAmtET;
      TextInputEditText withdrawalAmtET = ViewBindings.findChildViewById(rootView, id);
      if (withdrawalAmtET == null) {
        break missingId;
      }

      id = R.id.withdrawalAmtTIL;
      TextInputLayout withdrawalAmtTIL = ViewBindings.findChildViewById(rootView, id);
      if (withdrawalAmtTIL == null) {
        break missingId;
      }

      id = R.id.withdrawalFeesET;
      TextInputEditText withdrawalFeesET = ViewBindings.findChildViewById(rootView, id);
      if (withdrawalFeesET == null) {
        break missingId;
      }

      id = R.id.withdrawalFeesTIL;
      TextInputLayout withdrawalFeesTIL = ViewBindings.findChildViewById(rootView, id);
      if (withdrawalFeesTIL == null) {
        break missingId;
      }

      // The last required lookup; once it passes, every field has a non-null view and the
      // constructor call below cannot receive a null.
      id = R.id.withdrawalMethod;
      TextInputLayout withdrawalMethod = ViewBindings.findChildViewById(rootView, id);
      if (withdrawalMethod == null) {
        break missingId;
      }

      // The root is cast again for the rootView parameter, which cannot fail because the same cast
      // for scrollViewLayout already succeeded. The arguments must stay in the constructor's
      // parameter order, since many neighbours share a type and a swapped pair would still
      // compile.
      return new FragmentPartialWithdrawalIndianBinding((NestedScrollView) rootView, bankDetailsTV,
          buttonSave, buttonSubmit, cbMaxWithdrawal, directCreditListRC, directCreditTV,
          eligibleFundValET, eligibleFundValTV, etAccountHolderName, etAccountNo, etAccountType,
          etBranchName, etConfirmAccountNo, etIfscCode, etMicrCode, etNameOfBank, flatAmountET,
          flatAmountTIL, groupBankDetails, hsDirectCredit, hsFundsSV, hsWOptions, hzTableSV,
          investmentOptTV, investmentOptValTV, noteTV, registerNewAccountTV, rvBankDocs, rvPANDocs,
          scrollViewLayout, selectAllCbPolicy, selectWithdrawalMethod, tdsTIL, tilAccountHolderName,
          tilAccountNo, tilAccountType, tilBranchName, tilConfirmAccountNo, tilGst, tilIfscCode,
          tilMicrCode, tilNameOfBank, tvAccHolderName, tvAccountNo, tvBankName, tvFundOption, tvGst,
          tvNetPayableAmount, tvNetPayableAmountVal, tvSupportingDoc, tvSupportingDocuments,
          tvTableAmountError, tvTdsAmt, withdrawalAmtET, withdrawalAmtTIL, withdrawalFeesET,
          withdrawalFeesTIL, withdrawalMethod);
    }
    // Reached only through a break. getResourceName turns the recorded id back into a name of the
    // form package:id/name. It throws Resources.NotFoundException instead if these resources do
    // not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view surfaces as a NullPointerException at binding time, carrying the resource
    // name, rather than as a null field that fails later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
