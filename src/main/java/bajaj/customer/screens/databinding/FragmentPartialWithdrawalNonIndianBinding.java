/*
 * Holds a typed reference to every view of the fragment_partial_withdrawal_non_indian layout, so
 * callers reach each view without repeating id lookups. Both inflate methods build the view tree
 * from that layout and pass its root to bind. bind finds each child by id in a fixed order and
 * hands all the results to the private constructor in one call. Binding is all-or-nothing: the
 * first id that cannot be found stops the lookups and raises a NullPointerException naming that
 * id, so a binding that is returned never holds a null field. The root is a NestedScrollView, and
 * it is reachable both through getRoot and through the scrollViewLayout field.
 */
package bajaj.customer.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.HorizontalScrollView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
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
 * Implements ViewBinding so getRoot works wherever any binding is expected. The class is final and
 * its constructor is private, so the static inflate and bind methods are the only way to get an
 * instance.
 */
public final class FragmentPartialWithdrawalNonIndianBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot; bind stores this same object again in the public
   * scrollViewLayout field.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Like every public field here, it is final and set once: the constructor is reached only after
   * findChildViewById returned a view for R.id.bankDetailsTV, so the field is never null.
   */
  @NonNull
  public final AppCompatTextView bankDetailsTV;

  /**
   * buttonSave and buttonSubmit are found under separate ids and the binding attaches no
   * listeners, so all click handling must be set by the code that holds the binding.
   */
  @NonNull
  public final AppCompatButton buttonSave;

  @NonNull
  public final AppCompatButton buttonSubmit;

  /**
   * The binding keeps no copy of the checked state; reading isChecked on this view is the only
   * source of that value.
   */
  @NonNull
  public final AppCompatCheckBox cbMaxWithdrawal;

  /**
   * A RecyclerView lays out no rows until the holder sets a LayoutManager and an adapter on it;
   * the binding sets neither.
   */
  @NonNull
  public final RecyclerView directCreditListRC;

  @NonNull
  public final AppCompatTextView directCreditTV;

  /**
   * eligibleFundValET is a TextInputEditText, while eligibleFundValTV is a TextInputLayout despite
   * its suffix; calls on each must match the declared type, not the name.
   */
  @NonNull
  public final TextInputEditText eligibleFundValET;

  @NonNull
  public final TextInputLayout eligibleFundValTV;

  @NonNull
  public final TextInputEditText etAccountHolderName;

  @NonNull
  public final TextInputEditText etAccountNo;

  /**
   * Declared as AutoCompleteTextView rather than TextInputEditText, like etBirthCountry,
   * etCitizenship, etTaxPurpose and selectWithdrawalMethod; the choices it offers come only from
   * an adapter the holder supplies through setAdapter.
   */
  @NonNull
  public final AutoCompleteTextView etAccountType;

  @NonNull
  public final AutoCompleteTextView etBirthCountry;

  @NonNull
  public final TextInputEditText etBranchName;

  @NonNull
  public final AutoCompleteTextView etCitizenship;

  /**
   * Bound separately from etAccountNo; the binding does no comparison between the two, so any
   * matching check lives in the code that reads them.
   */
  @NonNull
  public final TextInputEditText etConfirmAccountNo;

  @NonNull
  public final TextInputEditText etIfscCode;

  @NonNull
  public final TextInputEditText etMicrCode;

  @NonNull
  public final TextInputEditText etNameOfBank;

  @NonNull
  public final AutoCompleteTextView etTaxPurpose;

  @NonNull
  public final TextInputEditText etTinNum;

  @NonNull
  public final TextInputEditText flatAmountET;

  @NonNull
  public final TextInputLayout flatAmountTIL;

  @NonNull
  public final TextInputLayout frmCountryResidenceTaxPurpose;

  /**
   * A ConstraintLayout Group: changing its visibility or elevation applies to every view it
   * references inside its ConstraintLayout, so hiding it hides those views together.
   */
  @NonNull
  public final Group groupBankDetails;

  /**
   * hsDirectCredit and hsWOptions are typed CardView, while hsFundsSV and hzTableSV are
   * HorizontalScrollView; the prefixes do not indicate a shared type.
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
   * Holds a nested InclideCountryResidenceAddressBinding, not a View; bind builds it from the view
   * found under R.id.includeCountryResidenceAddress, and that binding's fields reach the included
   * section's children.
   */
  @NonNull
  public final InclideCountryResidenceAddressBinding includeCountryResidenceAddress;

  @NonNull
  public final TextInputLayout investmentOptTV;

  @NonNull
  public final TextInputEditText investmentOptValTV;

  @NonNull
  public final AppCompatTextView noteTV;

  /**
   * rbNo, rbYes and rgUsPerson are each looked up under their own id; on a RadioGroup,
   * getCheckedRadioButtonId returns -1 while no button is checked.
   */
  @NonNull
  public final RadioButton rbNo;

  @NonNull
  public final RadioButton rbYes;

  @NonNull
  public final AppCompatTextView registerNewAccountTV;

  @NonNull
  public final RadioGroup rgUsPerson;

  /**
   * rvBankDocs and rvFATCADocs are two independent lists; each needs its own adapter and
   * LayoutManager.
   */
  @NonNull
  public final RecyclerView rvBankDocs;

  @NonNull
  public final RecyclerView rvFATCADocs;

  /**
   * Not found by id: bind casts rootView itself into this field, so it is the very object getRoot
   * returns.
   */
  @NonNull
  public final NestedScrollView scrollViewLayout;

  /**
   * Exposed only as a plain View, so anything beyond View methods requires a cast by the caller.
   */
  @NonNull
  public final View selectAllCbPolicy;

  @NonNull
  public final AutoCompleteTextView selectWithdrawalMethod;

  /**
   * tdsTIL is the TextInputLayout and tvTdsAmt is the TextInputEditText for the same amount;
   * despite the tv prefix, tvTdsAmt is an editable field.
   */
  @NonNull
  public final TextInputLayout tdsTIL;

  /**
   * The til* fields are TextInputLayouts named after the matching et* inputs; setError on a
   * TextInputLayout shows a message beneath its field, which is why these are kept apart from the
   * inputs.
   */
  @NonNull
  public final TextInputLayout tilAccountHolderName;

  @NonNull
  public final TextInputLayout tilAccountNo;

  @NonNull
  public final TextInputLayout tilAccountType;

  @NonNull
  public final TextInputLayout tilBirthCountry;

  @NonNull
  public final TextInputLayout tilBranchName;

  @NonNull
  public final TextInputLayout tilCitizenship;

  @NonNull
  public final TextInputLayout tilConfirmAccountNo;

  /**
   * tilGst is the TextInputLayout, while tvGst further down is its TextInputEditText, again a text
   * input despite the tv prefix.
   */
  @NonNull
  public final TextInputLayout tilGst;

  @NonNull
  public final TextInputLayout tilIfscCode;

  @NonNull
  public final TextInputLayout tilMicrCode;

  @NonNull
  public final TextInputLayout tilNameOfBank;

  @NonNull
  public final TextInputLayout tilTinNum;

  /**
   * A ConstraintLayout bound on its own, separate from the NestedScrollView root.
   */
  @NonNull
  public final ConstraintLayout topConstLayout;

  @NonNull
  public final AppCompatTextView topHeadingTV;

  /**
   * tvAccHolderName, tvAccountNo and tvBankName are read-only MaterialTextViews, distinct from the
   * editable etAccountHolderName, etAccountNo and etNameOfBank.
   */
  @NonNull
  public final MaterialTextView tvAccHolderName;

  @NonNull
  public final MaterialTextView tvAccountNo;

  @NonNull
  public final MaterialTextView tvBankName;

  @NonNull
  public final AppCompatTextView tvFundOption;

  @NonNull
  public final TextInputEditText tvGst;

  /**
   * tvNetPayableAmount and tvNetPayableAmountVal are two separate text views; the binding computes
   * nothing, so any value shown in either is set by the holder.
   */
  @NonNull
  public final AppCompatTextView tvNetPayableAmount;

  @NonNull
  public final AppCompatTextView tvNetPayableAmountVal;

  @NonNull
  public final AppCompatTextView tvSupportDocs;

  @NonNull
  public final AppCompatTextView tvSupportingDoc;

  @NonNull
  public final TextInputEditText tvTdsAmt;

  @NonNull
  public final AppCompatTextView tvUsPerson;

  /**
   * withdrawalFeesET holds the text and withdrawalFeesTIL is its TextInputLayout.
   */
  @NonNull
  public final TextInputEditText withdrawalFeesET;

  @NonNull
  public final TextInputLayout withdrawalFeesTIL;

  /**
   * This TextInputLayout is a different view from selectWithdrawalMethod, the AutoCompleteTextView
   * that holds the chosen text.
   */
  @NonNull
  public final TextInputLayout withdrawalMethod;

  /**
   * Stores its arguments without checks, because bind has already rejected every null. Arguments
   * are positional and many share a type (TextInputLayout, TextInputEditText, AppCompatTextView),
   * so swapping two of the same type still compiles but silently binds the wrong view. The order
   * here and in bind's call must stay aligned.
   */
  private FragmentPartialWithdrawalNonIndianBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatTextView bankDetailsTV, @NonNull AppCompatButton buttonSave,
      @NonNull AppCompatButton buttonSubmit, @NonNull AppCompatCheckBox cbMaxWithdrawal,
      @NonNull RecyclerView directCreditListRC, @NonNull AppCompatTextView directCreditTV,
      @NonNull TextInputEditText eligibleFundValET, @NonNull TextInputLayout eligibleFundValTV,
      @NonNull TextInputEditText etAccountHolderName, @NonNull TextInputEditText etAccountNo,
      @NonNull AutoCompleteTextView etAccountType, @NonNull AutoCompleteTextView etBirthCountry,
      @NonNull TextInputEditText etBranchName, @NonNull AutoCompleteTextView etCitizenship,
      @NonNull TextInputEditText etConfirmAccountNo, @NonNull TextInputEditText etIfscCode,
      @NonNull TextInputEditText etMicrCode, @NonNull TextInputEditText etNameOfBank,
      @NonNull AutoCompleteTextView etTaxPurpose, @NonNull TextInputEditText etTinNum,
      @NonNull TextInputEditText flatAmountET, @NonNull TextInputLayout flatAmountTIL,
      @NonNull TextInputLayout frmCountryResidenceTaxPurpose, @NonNull Group groupBankDetails,
      @NonNull CardView hsDirectCredit, @NonNull HorizontalScrollView hsFundsSV,
      @NonNull CardView hsWOptions, @NonNull HorizontalScrollView hzTableSV,
      @NonNull InclideCountryResidenceAddressBinding includeCountryResidenceAddress,
      @NonNull TextInputLayout investmentOptTV, @NonNull TextInputEditText investmentOptValTV,
      @NonNull AppCompatTextView noteTV, @NonNull RadioButton rbNo, @NonNull RadioButton rbYes,
      @NonNull AppCompatTextView registerNewAccountTV, @NonNull RadioGroup rgUsPerson,
      @NonNull RecyclerView rvBankDocs, @NonNull RecyclerView rvFATCADocs,
      @NonNull NestedScrollView scrollViewLayout, @NonNull View selectAllCbPolicy,
      @NonNull AutoCompleteTextView selectWithdrawalMethod, @NonNull TextInputLayout tdsTIL,
      @NonNull TextInputLayout tilAccountHolderName, @NonNull TextInputLayout tilAccountNo,
      @NonNull TextInputLayout tilAccountType, @NonNull TextInputLayout tilBirthCountry,
      @NonNull TextInputLayout tilBranchName, @NonNull TextInputLayout tilCitizenship,
      @NonNull TextInputLayout tilConfirmAccountNo, @NonNull TextInputLayout tilGst,
      @NonNull TextInputLayout tilIfscCode, @NonNull TextInputLayout tilMicrCode,
      @NonNull TextInputLayout tilNameOfBank, @NonNull TextInputLayout tilTinNum,
      @NonNull ConstraintLayout topConstLayout, @NonNull AppCompatTextView topHeadingTV,
      @NonNull MaterialTextView tvAccHolderName, @NonNull MaterialTextView tvAccountNo,
      @NonNull MaterialTextView tvBankName, @NonNull AppCompatTextView tvFundOption,
      @NonNull TextInputEditText tvGst, @NonNull AppCompatTextView tvNetPayableAmount,
      @NonNull AppCompatTextView tvNetPayableAmountVal, @NonNull AppCompatTextView tvSupportDocs,
      @NonNull AppCompatTextView tvSupportingDoc, @NonNull TextInputEditText tvTdsAmt,
      @NonNull AppCompatTextView tvUsPerson, @NonNull TextInputEditText withdrawalFeesET,
      @NonNull TextInputLayout withdrawalFeesTIL, @NonNull TextInputLayout withdrawalMethod) {
    // The root is kept privately here and again in the public scrollViewLayout field below; both
    // receive the same object from bind.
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
    this.etBirthCountry = etBirthCountry;
    this.etBranchName = etBranchName;
    this.etCitizenship = etCitizenship;
    this.etConfirmAccountNo = etConfirmAccountNo;
    this.etIfscCode = etIfscCode;
    this.etMicrCode = etMicrCode;
    this.etNameOfBank = etNameOfBank;
    this.etTaxPurpose = etTaxPurpose;
    this.etTinNum = etTinNum;
    this.flatAmountET = flatAmountET;
    this.flatAmountTIL = flatAmountTIL;
    this.frmCountryResidenceTaxPurpose = frmCountryResidenceTaxPurpose;
    this.groupBankDetails = groupBankDetails;
    this.hsDirectCredit = hsDirectCredit;
    this.hsFundsSV = hsFundsSV;
    this.hsWOptions = hsWOptions;
    this.hzTableSV = hzTableSV;
    // Stores the nested binding built in bind, so the included section's views are reached through
    // one more level of fields.
    this.includeCountryResidenceAddress = includeCountryResidenceAddress;
    this.investmentOptTV = investmentOptTV;
    this.investmentOptValTV = investmentOptValTV;
    this.noteTV = noteTV;
    this.rbNo = rbNo;
    this.rbYes = rbYes;
    this.registerNewAccountTV = registerNewAccountTV;
    this.rgUsPerson = rgUsPerson;
    this.rvBankDocs = rvBankDocs;
    this.rvFATCADocs = rvFATCADocs;
    // Same object as rootView, because bind passes the cast root for both parameters.
    this.scrollViewLayout = scrollViewLayout;
    this.selectAllCbPolicy = selectAllCbPolicy;
    this.selectWithdrawalMethod = selectWithdrawalMethod;
    this.tdsTIL = tdsTIL;
    this.tilAccountHolderName = tilAccountHolderName;
    this.tilAccountNo = tilAccountNo;
    this.tilAccountType = tilAccountType;
    this.tilBirthCountry = tilBirthCountry;
    this.tilBranchName = tilBranchName;
    this.tilCitizenship = tilCitizenship;
    this.tilConfirmAccountNo = tilConfirmAccountNo;
    this.tilGst = tilGst;
    this.tilIfscCode = tilIfscCode;
    this.tilMicrCode = tilMicrCode;
    this.tilNameOfBank = tilNameOfBank;
    this.tilTinNum = tilTinNum;
    this.topConstLayout = topConstLayout;
    this.topHeadingTV = topHeadingTV;
    this.tvAccHolderName = tvAccHolderName;
    this.tvAccountNo = tvAccountNo;
    this.tvBankName = tvBankName;
    this.tvFundOption = tvFundOption;
    this.tvGst = tvGst;
    this.tvNetPayableAmount = tvNetPayableAmount;
    this.tvNetPayableAmountVal = tvNetPayableAmountVal;
    this.tvSupportDocs = tvSupportDocs;
    this.tvSupportingDoc = tvSupportingDoc;
    this.tvTdsAmt = tvTdsAmt;
    this.tvUsPerson = tvUsPerson;
    this.withdrawalFeesET = withdrawalFeesET;
    this.withdrawalFeesTIL = withdrawalFeesTIL;
    this.withdrawalMethod = withdrawalMethod;
  }

  /**
   * Narrows the interface's View return type to NestedScrollView, so callers can use scrolling
   * methods on the root without a cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the stored root; each call gives the same instance, and no new view is built.
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false). With no parent, LayoutInflater does not apply
   * the layout_ parameters of the layout's top element, so the caller must attach the root with
   * suitable LayoutParams.
   */
  @NonNull
  public static FragmentPartialWithdrawalNonIndianBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Builds a fresh view tree on every call, then binds it. Precondition: when attachToParent is
   * true, parent must not be null, because addView is called on it directly.
   */
  @NonNull
  public static FragmentPartialWithdrawalNonIndianBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when attaching. With true, LayoutInflater would
    // return the parent instead of the inflated root, and bind would then cast the wrong view.
    // Passing parent still lets the inflater build LayoutParams that suit it.
    View root = inflater.inflate(R.layout.fragment_partial_withdrawal_non_indian, parent, false);
    // Attaching is done by hand after inflation so that root stays the layout's own top view.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every lookup is delegated to bind, so both inflate paths and direct bind calls share the
    // same missing-view check.
    return bind(root);
  }

  /**
   * Works on a view tree that already exists, for example one built elsewhere from this layout.
   * rootView must be a NestedScrollView, or the cast below throws ClassCastException. Each
   * required id must be found somewhere among its descendants, or the method throws instead of
   * returning.
   */
  @NonNull
  public static FragmentPartialWithdrawalNonIndianBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so when a lookup fails it still holds the id that was not found,
    // and the error code after the block reads it.
    int id;
    // A labeled block: any break missingId skips the return at its end and falls through to the
    // exception code. Lookups stop at the first miss.
    missingId: {
      id = R.id.bankDetailsTV;
      // findChildViewById searches rootView's descendants for the id and returns null when none
      // matches; the same check repeats for every field below.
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

      id = R.id.etAccountType;
      AutoCompleteTextView etAccountType = ViewBindings.findChildViewById(rootView, id);
      if (etAccountType == null) {
        break missingId;
      }

      id = R.id.etBirthCountry;
      AutoCompleteTextView etBirthCountry = ViewBindings.findChildViewById(rootView, id);
      if (etBirthCountry == null) {
        break missingId;
      }

      id = R.id.etBranchName;
      TextInputEditText etBranchName = ViewBindings.findChildViewById(rootView, id);
      if (etBranchName == null) {
        break missingId;
      }

      id = R.id.etCitizenship;
      AutoCompleteTextView etCitizenship = ViewBindings.findChildViewById(rootView, id);
      if (etCitizenship == null) {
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

      id = R.id.etTaxPurpose;
      AutoCompleteTextView etTaxPurpose = ViewBindings.findChildViewById(rootView, id);
      if (etTaxPurpose == null) {
        break missingId;
      }

      id = R.id.etTinNum;
      TextInputEditText etTinNum = ViewBindings.findChildViewById(rootView, id);
      if (etTinNum == null) {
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

      id = R.id.frmCountryResidenceTaxPurpose;
      TextInputLayout frmCountryResidenceTaxPurpose = ViewBindings.findChildViewById(rootView, id);
      if (frmCountryResidenceTaxPurpose == null) {
        break missingId;
      }

      id = R.id.groupBankDetails;
      Group groupBankDetails = ViewBindings.findChildViewById(rootView, id);
      if (groupBankDetails == null) {
        break missingId;
      }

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

      id = R.id.includeCountryResidenceAddress;
      // Looked up as a plain View, because the included section is wrapped in its own binding
      // rather than stored directly.
      View includeCountryResidenceAddress = ViewBindings.findChildViewById(rootView, id);
      if (includeCountryResidenceAddress == null) {
        break missingId;
      }
      // Passes the included root to that binding's own bind, so the included section's children
      // are checked by that method, not by the lookups here.
      InclideCountryResidenceAddressBinding binding_includeCountryResidenceAddress = InclideCountryResidenceAddressBinding.bind(includeCountryResidenceAddress);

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

      id = R.id.rbNo;
      RadioButton rbNo = ViewBindings.findChildViewById(rootView, id);
      if (rbNo == null) {
        break missingId;
      }

      id = R.id.rbYes;
      RadioButton rbYes = ViewBindings.findChildViewById(rootView, id);
      if (rbYes == null) {
        break missingId;
      }

      id = R.id.registerNewAccountTV;
      AppCompatTextView registerNewAccountTV = ViewBindings.findChildViewById(rootView, id);
      if (registerNewAccountTV == null) {
        break missingId;
      }

      id = R.id.rgUsPerson;
      RadioGroup rgUsPerson = ViewBindings.findChildViewById(rootView, id);
      if (rgUsPerson == null) {
        break missingId;
      }

      id = R.id.rvBankDocs;
      RecyclerView rvBankDocs = ViewBindings.findChildViewById(rootView, id);
      if (rvBankDocs == null) {
        break missingId;
      }

      id = R.id.rvFATCADocs;
      RecyclerView rvFATCADocs = ViewBindings.findChildViewById(rootView, id);
      if (rvFATCADocs == null) {
        break missingId;
      }

      // Not a lookup: rootView is cast directly. This cast runs only after all earlier lookups
      // have succeeded, so a root of another type with a missing earlier id fails with
      // NullPointerException, not ClassCastException.
      NestedScrollView scrollViewLayout = (NestedScrollView) rootView;

      id = R.id.selectAllCbPolicy;
      // Kept as a View, so any view type under this id satisfies the lookup.
      View selectAllCbPolicy = ViewBindings.findChildViewById(rootView, id);
      if (selectAllCbPolicy == null) {
        break missingId;
      }

      id = R.id.selectWithdrawalMethod;
      AutoCompleteTextView selectWithdrawalMethod = ViewBindings.findChildViewById(rootView, id);
      if (selectWithdrawalMethod == null) {
        break missingId;
      }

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

      id = R.id.tilBirthCountry;
      TextInputLayout tilBirthCountry = ViewBindings.findChildViewById(rootView, id);
      if (tilBirthCountry == null) {
        break missingId;
      }

      id = R.id.tilBranchName;
      TextInputLayout tilBranchName = ViewBindings.findChildViewById(rootView, id);
      if (tilBranchName == null) {
        break missingId;
      }

      id = R.id.tilCitizenship;
      TextInputLayout tilCitizenship = ViewBindings.findChildViewById(rootView, id);
      if (tilCitizenship == null) {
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

      id = R.id.tilTinNum;
      TextInputLayout tilTinNum = ViewBindings.findChildViewById(rootView, id);
      if (tilTinNum == null) {
        break missingId;
      }

      id = R.id.topConstLayout;
      ConstraintLayout topConstLayout = ViewBindings.findChildViewById(rootView, id);
      if (topConstLayout == null) {
        break missingId;
      }

      id = R.id.topHeadingTV;
      AppCompatTextView topHeadingTV = ViewBindings.findChildViewById(rootView, id);
      if (topHeadingTV == null) {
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

      id = R.id.tvSupportDocs;
      AppCompatTextView tvSupportDocs = ViewBindings.findChildViewById(rootView, id);
      if (tvSupportDocs == null) {
        break missingId;
      }

      id = R.id.tvSupportingDoc;
      AppCompatTextView tvSupportingDoc = ViewBindings.findChildViewById(rootView, id);
      if (tvSupportingDoc == null) {
        break missingId;
      }

      id = R.id.tvTdsAmt;
      TextInputEditText tvTdsAmt = ViewBindings.findChildViewById(rootView, id);
      if (tvTdsAmt == null) {
        break missingId;
      }

      id = R.id.tvUsPerson;
      AppCompatTextView tvUsPerson = ViewBindings.findChildViewById(rootView, id);
      if (tvUsPerson == null) {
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

      id = R.id.withdrawalMethod;
      TextInputLayout withdrawalMethod = ViewBindings.findChildViewById(rootView, id);
      if (withdrawalMethod == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view. rootView is cast again for the
      // private root, so the same object fills both rootView and scrollViewLayout.
      return new FragmentPartialWithdrawalNonIndianBinding((NestedScrollView) rootView, bankDetailsTV,
          buttonSave, buttonSubmit, cbMaxWithdrawal, directCreditListRC, directCreditTV,
          eligibleFundValET, eligibleFundValTV, etAccountHolderName, etAccountNo, etAccountType,
          etBirthCountry, etBranchName, etCitizenship, etConfirmAccountNo, etIfscCode, etMicrCode,
          etNameOfBank, etTaxPurpose, etTinNum, flatAmountET, flatAmountTIL,
          frmCountryResidenceTaxPurpose, groupBankDetails, hsDirectCredit, hsFundsSV, hsWOptions,
          hzTableSV, binding_includeCountryResidenceAddress, investmentOptTV, investmentOptValTV,
          noteTV, rbNo, rbYes, registerNewAccountTV, rgUsPerson, rvBankDocs, rvFATCADocs,
          scrollViewLayout, selectAllCbPolicy, selectWithdrawalMethod, tdsTIL,
          tilAccountHolderName, tilAccountNo, tilAccountType, tilBirthCountry, tilBranchName,
          tilCitizenship, tilConfirmAccountNo, tilGst, tilIfscCode, tilMicrCode, tilNameOfBank,
          tilTinNum, topConstLayout, topHeadingTV, tvAccHolderName, tvAccountNo, tvBankName,
          tvFundOption, tvGst, tvNetPayableAmount, tvNetPayableAmountVal, tvSupportDocs,
          tvSupportingDoc, tvTdsAmt, tvUsPerson, withdrawalFeesET, withdrawalFeesTIL,
          withdrawalMethod);
    }
    // Resources.getResourceName turns the saved int id into a name of the form package:id/entry.
    // For example, if R.id.etAccountNo were absent, this would yield a name ending in
    // id/etAccountNo.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id in lookup order is reported. If both etTinNum and tvGst were
    // absent, the message would name etTinNum, because its lookup runs first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
