/*
 * Binds the views of the resident_change_fragment layout to typed final fields, so screen code can
 * reach each widget directly instead of looking it up by ID. inflate builds the view tree and
 * passes its root to bind. bind finds each child by ID under that root, wraps three included
 * sub-layouts in their own binding classes, and hands everything to the private constructor. An
 * instance holds only these view references. If any required child is absent, bind throws instead
 * of returning a partly filled binding.
 */
package bajaj.customer.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bajaj.customer.screens.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Implements ViewBinding, so generic code can treat this object as a holder whose getRoot gives
 * the top of the inflated tree. An instance can only come from bind, directly or through inflate,
 * because the constructor is private.
 */
public final class ResidentChangeFragmentBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind fills it with the same object it casts for
   * svResidentStatus, so the two refer to one view.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The binding of an included sub-layout, not a raw view. bind finds the include's root by ID and
   * passes it to ResidentStatusOptionsLayoutBinding.bind, so that class's children are reached
   * through this field, for example allOptionsLayout.getRoot() or its own fields.
   */
  @NonNull
  public final ResidentStatusOptionsLayoutBinding allOptionsLayout;

  /**
   * The two buttons are separate widgets looked up by different IDs. Click handlers must be set on
   * each of them separately.
   */
  @NonNull
  public final AppCompatButton btnSave;

  @NonNull
  public final AppCompatButton btnSubmit;

  /**
   * Fields whose names start with "et" hold either a TextInputEditText or an AutoCompleteTextView,
   * as declared by the layout. Code reading their text should call getText() on the exact type
   * declared here.
   */
  @NonNull
  public final TextInputEditText etBankAccountNum;

  /**
   * Declared as AutoCompleteTextView, not TextInputEditText. Callers can attach an adapter for
   * suggestions or a dropdown through the standard AutoCompleteTextView API. If the layout is
   * changed to a different view type, this field's type must change too.
   */
  @NonNull
  public final AutoCompleteTextView etBirthCountry;

  @NonNull
  public final TextInputEditText etBranchName;

  @NonNull
  public final TextInputEditText etBuildingFloorApartment;

  @NonNull
  public final AutoCompleteTextView etCitizenship;

  @NonNull
  public final AutoCompleteTextView etCountry;

  @NonNull
  public final TextInputEditText etCurrentCountry;

  @NonNull
  public final TextInputEditText etCurrentResidence;

  @NonNull
  public final TextInputEditText etDateEnteredIndia;

  @NonNull
  public final TextInputEditText etDateExitIndia;

  @NonNull
  public final TextInputEditText etDatePermanentResident;

  @NonNull
  public final TextInputEditText etEiAccountNum;

  @NonNull
  public final TextInputEditText etExpiredDate;

  @NonNull
  public final TextInputEditText etHouseNo;

  @NonNull
  public final AutoCompleteTextView etIdentificationNumber;

  @NonNull
  public final TextInputEditText etIfscCode;

  @NonNull
  public final AutoCompleteTextView etIssuedBy;

  @NonNull
  public final AutoCompleteTextView etIssuedCountry;

  @NonNull
  public final TextInputEditText etIssuedDate;

  @NonNull
  public final AutoCompleteTextView etIssuedPlace;

  @NonNull
  public final TextInputEditText etLandMark;

  @NonNull
  public final TextInputEditText etLocalityProvince;

  @NonNull
  public final TextInputEditText etNameOfBank;

  /**
   * The field name's suffix is used as it stands. Only the type declared here decides what the
   * field can do.
   */
  @NonNull
  public final TextInputEditText etNationalityRO;

  @NonNull
  public final TextInputEditText etNewPremiumPayerName;

  @NonNull
  public final TextInputEditText etPassportNum;

  @NonNull
  public final TextInputEditText etPermanentResidentCountry;

  @NonNull
  public final TextInputEditText etPoBoxNum;

  @NonNull
  public final AutoCompleteTextView etRelationshipToInsured;

  @NonNull
  public final TextInputEditText etState;

  @NonNull
  public final TextInputEditText etStreetName;

  @NonNull
  public final TextInputEditText etStreetTypeStreetDirection;

  @NonNull
  public final AutoCompleteTextView etTaxPurpose;

  @NonNull
  public final TextInputEditText etTinNum;

  @NonNull
  public final AutoCompleteTextView etTypeOfAccount;

  /**
   * Fields whose names start with "fm", "frm", "til" or "textInputLayout" are TextInputLayout
   * containers. Error text, helper text and hints are set on these containers, not on the inner
   * edit fields.
   */
  @NonNull
  public final TextInputLayout fmNewResidentStatus;

  @NonNull
  public final TextInputLayout frmCountryResidenceTaxPurpose;

  @NonNull
  public final TextInputLayout frmIdentificationNumber;

  @NonNull
  public final TextInputLayout frmIssuedBy;

  @NonNull
  public final TextInputLayout frmIssuedCountry;

  @NonNull
  public final TextInputLayout frmIssuedPlace;

  @NonNull
  public final TextInputLayout frmNewCountry;

  @NonNull
  public final TextInputLayout frmRelationshipToInsured;

  /**
   * A ConstraintLayout Group does not lay out children itself. Setting its visibility applies that
   * visibility to every view ID it references in the same ConstraintLayout. Code that shows or
   * hides a block of fields through this group should not also set those views' visibility one by
   * one, or the two settings can fight.
   */
  @NonNull
  public final Group groupOfIndianAddrViews;

  @NonNull
  public final Group groupOfOpusViews;

  @NonNull
  public final Group groupOfViews;

  /**
   * The binding of a second included sub-layout. bind created it from the view found under the
   * layoutForIndianAddress ID, so a missing child inside that include fails in the nested bind
   * call, not in this class.
   */
  @NonNull
  public final ResidentStatusIndianAddressBinding layoutForIndianAddress;

  /**
   * The binding of the third included sub-layout. It is built the same way as
   * layoutForIndianAddress, through ResidentStatusOpusDocsLayoutBinding.bind.
   */
  @NonNull
  public final ResidentStatusOpusDocsLayoutBinding layoutForOpusDocs;

  /**
   * A descendant of the root scroll view, found by ID like the other children. It is not the root
   * itself, so getRoot does not return it.
   */
  @NonNull
  public final ConstraintLayout mainConsLayout;

  /**
   * Each radio button is held on its own field as well as the radio groups below. Callers can read
   * or set checked state on a single button, or use a group's checked ID to find the selected one.
   */
  @NonNull
  public final RadioButton rbNo;

  @NonNull
  public final RadioButton rbNoTaxPayer;

  @NonNull
  public final RadioButton rbPassportNo;

  @NonNull
  public final RadioButton rbPassportYes;

  @NonNull
  public final RadioButton rbYes;

  @NonNull
  public final RadioButton rbYesTaxPayer;

  /**
   * RadioGroup.getCheckedRadioButtonId returns the ID of the selected child, or -1 when nothing is
   * checked. Compare it with R.id values instead of trusting that any option was chosen.
   */
  @NonNull
  public final RadioGroup rgTaxPayer;

  @NonNull
  public final RadioGroup rgUsPerson;

  @NonNull
  public final RadioGroup rgValidPassport;

  /**
   * The list view is only referenced here. Its adapter and layout manager must be set by the code
   * that uses the binding before the view can show items.
   */
  @NonNull
  public final RecyclerView rvDocs;

  /**
   * Despite its prefix, this is an AutoCompleteTextView like the "et" dropdown fields, not a
   * Spinner. Selection is read as text or through an item-click listener, not through Spinner
   * methods.
   */
  @NonNull
  public final AutoCompleteTextView spnNewCountry;

  @NonNull
  public final AutoCompleteTextView spnNewResidentStatus;

  /**
   * Not a separate child: bind sets it to the root view cast to NestedScrollView. It is the same
   * object returned by getRoot, so scrolling through this field scrolls the whole screen.
   */
  @NonNull
  public final NestedScrollView svResidentStatus;

  /**
   * These two layouts have generic IDs. Only the layout file shows which inner field each one
   * wraps, so changing either ID in the layout renames this field.
   */
  @NonNull
  public final TextInputLayout textInputLayout;

  @NonNull
  public final TextInputLayout textInputLayout3;

  @NonNull
  public final TextInputLayout tilBankAccountNum;

  @NonNull
  public final TextInputLayout tilBirthCountry;

  @NonNull
  public final TextInputLayout tilBranchName;

  @NonNull
  public final TextInputLayout tilBuildingFloorApartment;

  @NonNull
  public final TextInputLayout tilCitizenship;

  @NonNull
  public final TextInputLayout tilCountry;

  @NonNull
  public final TextInputLayout tilCurrentNationality;

  @NonNull
  public final TextInputLayout tilDateEnteredIndia;

  @NonNull
  public final TextInputLayout tilDateExitIndia;

  @NonNull
  public final TextInputLayout tilDatePermanentResident;

  @NonNull
  public final TextInputLayout tilEiAccountNum;

  @NonNull
  public final TextInputLayout tilExpiredDate;

  @NonNull
  public final TextInputLayout tilHouseNo;

  @NonNull
  public final TextInputLayout tilIfscCode;

  @NonNull
  public final TextInputLayout tilIssuedDate;

  @NonNull
  public final TextInputLayout tilLandMark;

  @NonNull
  public final TextInputLayout tilLocalityProvince;

  @NonNull
  public final TextInputLayout tilNameOfBank;

  @NonNull
  public final TextInputLayout tilNewPremiumPayerName;

  @NonNull
  public final TextInputLayout tilPassportNum;

  @NonNull
  public final TextInputLayout tilPermanentResidentCountry;

  @NonNull
  public final TextInputLayout tilPoBoxNum;

  @NonNull
  public final TextInputLayout tilState;

  @NonNull
  public final TextInputLayout tilStreetName;

  @NonNull
  public final TextInputLayout tilStreetTypeStreetDirection;

  @NonNull
  public final TextInputLayout tilTinNum;

  @NonNull
  public final TextInputLayout tilTypeOfAccount;

  /**
   * Fields whose names start with "tv" are AppCompatTextView labels. They are held so code can
   * change their text or visibility at run time.
   */
  @NonNull
  public final AppCompatTextView tvAddressResidence;

  @NonNull
  public final AppCompatTextView tvFatcaCrsDetails;

  @NonNull
  public final AppCompatTextView tvResidentStatus;

  @NonNull
  public final AppCompatTextView tvSelectRelevantOptionToPayPremium;

  @NonNull
  public final AppCompatTextView tvSupportingDocs;

  @NonNull
  public final AppCompatTextView tvTaxPayer;

  @NonNull
  public final AppCompatTextView tvUsPerson;

  @NonNull
  public final AppCompatTextView tvValidPassport;

  /**
   * Private, so that bind is the only way to build an instance, and bind passes non-null arguments
   * only after every required child was found. The parameter order must match the argument list in
   * bind exactly. Many parameters share a type, so swapping two of them would still compile but
   * would connect the wrong widgets.
   */
  private ResidentChangeFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull ResidentStatusOptionsLayoutBinding allOptionsLayout,
      @NonNull AppCompatButton btnSave, @NonNull AppCompatButton btnSubmit,
      @NonNull TextInputEditText etBankAccountNum, @NonNull AutoCompleteTextView etBirthCountry,
      @NonNull TextInputEditText etBranchName, @NonNull TextInputEditText etBuildingFloorApartment,
      @NonNull AutoCompleteTextView etCitizenship, @NonNull AutoCompleteTextView etCountry,
      @NonNull TextInputEditText etCurrentCountry, @NonNull TextInputEditText etCurrentResidence,
      @NonNull TextInputEditText etDateEnteredIndia, @NonNull TextInputEditText etDateExitIndia,
      @NonNull TextInputEditText etDatePermanentResident,
      @NonNull TextInputEditText etEiAccountNum, @NonNull TextInputEditText etExpiredDate,
      @NonNull TextInputEditText etHouseNo,
      @NonNull AutoCompleteTextView etIdentificationNumber,
      @NonNull TextInputEditText etIfscCode, @NonNull AutoCompleteTextView etIssuedBy,
      @NonNull AutoCompleteTextView etIssuedCountry, @NonNull TextInputEditText etIssuedDate,
      @NonNull AutoCompleteTextView etIssuedPlace, @NonNull TextInputEditText etLandMark,
      @NonNull TextInputEditText etLocalityProvince, @NonNull TextInputEditText etNameOfBank,
      @NonNull TextInputEditText etNationalityRO,
      @NonNull TextInputEditText etNewPremiumPayerName, @NonNull TextInputEditText etPassportNum,
      @NonNull TextInputEditText etPermanentResidentCountry,
      @NonNull TextInputEditText etPoBoxNum,
      @NonNull AutoCompleteTextView etRelationshipToInsured, @NonNull TextInputEditText etState,
      @NonNull TextInputEditText etStreetName,
      @NonNull TextInputEditText etStreetTypeStreetDirection,
      @NonNull AutoCompleteTextView etTaxPurpose, @NonNull TextInputEditText etTinNum,
      @NonNull AutoCompleteTextView etTypeOfAccount,
      @NonNull TextInputLayout fmNewResidentStatus,
      @NonNull TextInputLayout frmCountryResidenceTaxPurpose,
      @NonNull TextInputLayout frmIdentificationNumber, @NonNull TextInputLayout frmIssuedBy,
      @NonNull TextInputLayout frmIssuedCountry, @NonNull TextInputLayout frmIssuedPlace,
      @NonNull TextInputLayout frmNewCountry, @NonNull TextInputLayout frmRelationshipToInsured,
      @NonNull Group groupOfIndianAddrViews, @NonNull Group groupOfOpusViews,
      @NonNull Group groupOfViews, @NonNull ResidentStatusIndianAddressBinding layoutForIndianAddress,
      @NonNull ResidentStatusOpusDocsLayoutBinding layoutForOpusDocs,
      @NonNull ConstraintLayout mainConsLayout, @NonNull RadioButton rbNo,
      @NonNull RadioButton rbNoTaxPayer, @NonNull RadioButton rbPassportNo,
      @NonNull RadioButton rbPassportYes, @NonNull RadioButton rbYes,
      @NonNull RadioButton rbYesTaxPayer, @NonNull RadioGroup rgTaxPayer,
      @NonNull RadioGroup rgUsPerson, @NonNull RadioGroup rgValidPassport,
      @NonNull RecyclerView rvDocs, @NonNull AutoCompleteTextView spnNewCountry,
      @NonNull AutoCompleteTextView spnNewResidentStatus,
      @NonNull NestedScrollView svResidentStatus, @NonNull TextInputLayout textInputLayout,
      @NonNull TextInputLayout textInputLayout3, @NonNull TextInputLayout tilBankAccountNum,
      @NonNull TextInputLayout tilBirthCountry, @NonNull TextInputLayout tilBranchName,
      @NonNull TextInputLayout tilBuildingFloorApartment,
      @NonNull TextInputLayout tilCitizenship, @NonNull TextInputLayout tilCountry,
      @NonNull TextInputLayout tilCurrentNationality, @NonNull TextInputLayout tilDateEnteredIndia,
      @NonNull TextInputLayout tilDateExitIndia,
      @NonNull TextInputLayout tilDatePermanentResident,
      @NonNull TextInputLayout tilEiAccountNum, @NonNull TextInputLayout tilExpiredDate,
      @NonNull TextInputLayout tilHouseNo, @NonNull TextInputLayout tilIfscCode,
      @NonNull TextInputLayout tilIssuedDate, @NonNull TextInputLayout tilLandMark,
      @NonNull TextInputLayout tilLocalityProvince, @NonNull TextInputLayout tilNameOfBank,
      @NonNull TextInputLayout tilNewPremiumPayerName,
      @NonNull TextInputLayout tilPassportNum, @NonNull TextInputLayout tilPermanentResidentCountry,
      @NonNull TextInputLayout tilPoBoxNum, @NonNull TextInputLayout tilState,
      @NonNull TextInputLayout tilStreetName, @NonNull TextInputLayout tilStreetTypeStreetDirection,
      @NonNull TextInputLayout tilTinNum, @NonNull TextInputLayout tilTypeOfAccount,
      @NonNull AppCompatTextView tvAddressResidence, @NonNull AppCompatTextView tvFatcaCrsDetails,
      @NonNull AppCompatTextView tvResidentStatus,
      @NonNull AppCompatTextView tvSelectRelevantOptionToPayPremium,
      @NonNull AppCompatTextView tvSupportingDocs, @NonNull AppCompatTextView tvTaxPayer,
      @NonNull AppCompatTextView tvUsPerson, @NonNull AppCompatTextView tvValidPassport) {
    // Each argument is stored once in a final field. The binding never reassigns or releases these
    // views. Any object that keeps this binding alive also keeps the whole view tree alive.
    this.rootView = rootView;
    // Stores the nested binding object made in bind, not the raw included view.
    this.allOptionsLayout = allOptionsLayout;
    this.btnSave = btnSave;
    this.btnSubmit = btnSubmit;
    this.etBankAccountNum = etBankAccountNum;
    this.etBirthCountry = etBirthCountry;
    this.etBranchName = etBranchName;
    this.etBuildingFloorApartment = etBuildingFloorApartment;
    this.etCitizenship = etCitizenship;
    this.etCountry = etCountry;
    this.etCurrentCountry = etCurrentCountry;
    this.etCurrentResidence = etCurrentResidence;
    this.etDateEnteredIndia = etDateEnteredIndia;
    this.etDateExitIndia = etDateExitIndia;
    this.etDatePermanentResident = etDatePermanentResident;
    this.etEiAccountNum = etEiAccountNum;
    this.etExpiredDate = etExpiredDate;
    this.etHouseNo = etHouseNo;
    this.etIdentificationNumber = etIdentificationNumber;
    this.etIfscCode = etIfscCode;
    this.etIssuedBy = etIssuedBy;
    this.etIssuedCountry = etIssuedCountry;
    this.etIssuedDate = etIssuedDate;
    this.etIssuedPlace = etIssuedPlace;
    this.etLandMark = etLandMark;
    this.etLocalityProvince = etLocalityProvince;
    this.etNameOfBank = etNameOfBank;
    this.etNationalityRO = etNationalityRO;
    this.etNewPremiumPayerName = etNewPremiumPayerName;
    this.etPassportNum = etPassportNum;
    this.etPermanentResidentCountry = etPermanentResidentCountry;
    this.etPoBoxNum = etPoBoxNum;
    this.etRelationshipToInsured = etRelationshipToInsured;
    this.etState = etState;
    this.etStreetName = etStreetName;
    this.etStreetTypeStreetDirection = etStreetTypeStreetDirection;
    this.etTaxPurpose = etTaxPurpose;
    this.etTinNum = etTinNum;
    this.etTypeOfAccount = etTypeOfAccount;
    this.fmNewResidentStatus = fmNewResidentStatus;
    this.frmCountryResidenceTaxPurpose = frmCountryResidenceTaxPurpose;
    this.frmIdentificationNumber = frmIdentificationNumber;
    this.frmIssuedBy = frmIssuedBy;
    this.frmIssuedCountry = frmIssuedCountry;
    this.frmIssuedPlace = frmIssuedPlace;
    this.frmNewCountry = frmNewCountry;
    this.frmRelationshipToInsured = frmRelationshipToInsured;
    this.groupOfIndianAddrViews = groupOfIndianAddrViews;
    this.groupOfOpusViews = groupOfOpusViews;
    this.groupOfViews = groupOfViews;
    // The two included sub-layouts are stored as their binding objects, in the same order as the
    // constructor's parameters.
    this.layoutForIndianAddress = layoutForIndianAddress;
    this.layoutForOpusDocs = layoutForOpusDocs;
    this.mainConsLayout = mainConsLayout;
    this.rbNo = rbNo;
    this.rbNoTaxPayer = rbNoTaxPayer;
    this.rbPassportNo = rbPassportNo;
    this.rbPassportYes = rbPassportYes;
    this.rbYes = rbYes;
    this.rbYesTaxPayer = rbYesTaxPayer;
    this.rgTaxPayer = rgTaxPayer;
    this.rgUsPerson = rgUsPerson;
    this.rgValidPassport = rgValidPassport;
    this.rvDocs = rvDocs;
    this.spnNewCountry = spnNewCountry;
    this.spnNewResidentStatus = spnNewResidentStatus;
    // Receives the same object as rootView above. The root is stored twice under two names.
    this.svResidentStatus = svResidentStatus;
    this.textInputLayout = textInputLayout;
    this.textInputLayout3 = textInputLayout3;
    this.tilBankAccountNum = tilBankAccountNum;
    this.tilBirthCountry = tilBirthCountry;
    this.tilBranchName = tilBranchName;
    this.tilBuildingFloorApartment = tilBuildingFloorApartment;
    this.tilCitizenship = tilCitizenship;
    this.tilCountry = tilCountry;
    this.tilCurrentNationality = tilCurrentNationality;
    this.tilDateEnteredIndia = tilDateEnteredIndia;
    this.tilDateExitIndia = tilDateExitIndia;
    this.tilDatePermanentResident = tilDatePermanentResident;
    this.tilEiAccountNum = tilEiAccountNum;
    this.tilExpiredDate = tilExpiredDate;
    this.tilHouseNo = tilHouseNo;
    this.tilIfscCode = tilIfscCode;
    this.tilIssuedDate = tilIssuedDate;
    this.tilLandMark = tilLandMark;
    this.tilLocalityProvince = tilLocalityProvince;
    this.tilNameOfBank = tilNameOfBank;
    this.tilNewPremiumPayerName = tilNewPremiumPayerName;
    this.tilPassportNum = tilPassportNum;
    this.tilPermanentResidentCountry = tilPermanentResidentCountry;
    this.tilPoBoxNum = tilPoBoxNum;
    this.tilState = tilState;
    this.tilStreetName = tilStreetName;
    this.tilStreetTypeStreetDirection = tilStreetTypeStreetDirection;
    this.tilTinNum = tilTinNum;
    this.tilTypeOfAccount = tilTypeOfAccount;
    this.tvAddressResidence = tvAddressResidence;
    this.tvFatcaCrsDetails = tvFatcaCrsDetails;
    this.tvResidentStatus = tvResidentStatus;
    this.tvSelectRelevantOptionToPayPremium = tvSelectRelevantOptionToPayPremium;
    this.tvSupportingDocs = tvSupportingDocs;
    this.tvTaxPayer = tvTaxPayer;
    this.tvUsPerson = tvUsPerson;
    this.tvValidPassport = tvValidPassport;
  }

  /**
   * Overrides ViewBinding.getRoot with a narrower return type, NestedScrollView, which Java allows
   * for overriding methods. Callers get the scroll view without a cast, and generic ViewBinding
   * code still sees a View.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the root stored when the binding was built. It does not inflate again or look
    // anything up.
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. Without a parent, LayoutInflater cannot build
   * layout params from the root element's layout_ attributes, so the caller must supply those
   * params when adding the root to a container.
   */
  @NonNull
  public static ResidentChangeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the three-argument overload with null and false. The rest of the work,
    // including the missing-view check, happens there.
    return inflate(inflater, null, false);
  }

  /**
   * Use this overload when a container is known, for example in a fragment's onCreateView. Then
   * the root element's layout_ attributes become layout params suited to that parent.
   */
  @NonNull
  public static ResidentChangeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always called with attachToRoot set to false, even when the caller asked to
    // attach. LayoutInflater then returns the inflated root itself, not the parent, and bind needs
    // the root to find the children and cast it to NestedScrollView.
    View root = inflater.inflate(R.layout.resident_change_fragment, parent, false);
    // Attaching is done by hand after inflation, and only when requested. A fragment usually
    // passes false here because the framework adds the returned view to its container itself.
    if (attachToParent) {
      // This line dereferences parent, so a caller that passes true must also pass a non-null
      // parent. The root keeps the layout params made during inflation because the parent was
      // given to inflate above.
      parent.addView(root);
    }
    // Binding runs after any attach, on the same root object. A missing child therefore throws
    // from bind even when the root is already inside the parent.
    return bind(root);
  }

  /**
   * Accepts a root that is already inflated, which lets callers bind a view they got elsewhere,
   * such as a fragment's getView(). The root must be a NestedScrollView, because it is cast to
   * that type below. A root of another type ends in a ClassCastException, not the missing-view
   * error.
   */
  @NonNull
  public static ResidentChangeFragmentBinding bind(@NonNull View rootView) {
    // Looks up every required child view in turn; the first one missing is reported by its ID.
    int id;
    // The labeled block works as a single exit for failures. Each null check breaks out of the
    // block with id still holding the last looked-up ID, and the code after the block turns that
    // ID into the error message. Only the successful path returns from inside the block.
    missingId: {
      // Each lookup first writes its ID into id, then searches. If the search fails, the error
      // after the block reports exactly this ID.
      id = R.id.allOptionsLayout;
      // An include's root is found as a plain View, because its real type belongs to the included
      // layout. It is then wrapped by that layout's own binding class.
      View allOptionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (allOptionsLayout == null) {
        break missingId;
      }
      // The nested bind call runs its own checks. If a child of the included layout is missing,
      // its exception comes from that call, so the message names an ID from the included layout,
      // not from this one.
      ResidentStatusOptionsLayoutBinding binding_allOptionsLayout = ResidentStatusOptionsLayoutBinding.bind(allOptionsLayout);

      // Lookups run in a fixed order. When several IDs are missing, only the first in this
      // sequence is reported. For example, with both btnSave and rvDocs absent, the message names
      // btnSave, and rvDocs is never searched.
      id = R.id.btnSave;
      // ViewBindings.findChildViewById is generic in its return type, so the result is cast to
      // AppCompatButton when it is assigned. A view with this ID but of another class would throw
      // ClassCastException here rather than reach the null check.
      AppCompatButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      AppCompatButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      // The search covers the descendants of rootView. A view with this ID that sits in another
      // tree, or was removed from this one, is not found and counts as missing.
      id = R.id.etBankAccountNum;
      TextInputEditText etBankAccountNum = ViewBindings.findChildViewById(rootView, id);
      if (etBankAccountNum == null) {
        break missingId;
      }

      // Typed as AutoCompleteTextView. The layout must use that class or a subclass of it at this
      // ID, or the assignment from the generic lookup fails with a cast error.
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

      id = R.id.etBuildingFloorApartment;
      TextInputEditText etBuildingFloorApartment = ViewBindings.findChildViewById(rootView, id);
      if (etBuildingFloorApartment == null) {
        break missingId;
      }

      id = R.id.etCitizenship;
      AutoCompleteTextView etCitizenship = ViewBindings.findChildViewById(rootView, id);
      if (etCitizenship == null) {
        break missingId;
      }

      id = R.id.etCountry;
      AutoCompleteTextView etCountry = ViewBindings.findChildViewById(rootView, id);
      if (etCountry == null) {
        break missingId;
      }

      id = R.id.etCurrentCountry;
      TextInputEditText etCurrentCountry = ViewBindings.findChildViewById(rootView, id);
      if (etCurrentCountry == null) {
        break missingId;
      }

      id = R.id.etCurrentResidence;
      TextInputEditText etCurrentResidence = ViewBindings.findChildViewById(rootView, id);
      if (etCurrentResidence == null) {
        break missingId;
      }

      id = R.id.etDateEnteredIndia;
      TextInputEditText etDateEnteredIndia = ViewBindings.findChildViewById(rootView, id);
      if (etDateEnteredIndia == null) {
        break missingId;
      }

      id = R.id.etDateExitIndia;
      TextInputEditText etDateExitIndia = ViewBindings.findChildViewById(rootView, id);
      if (etDateExitIndia == null) {
        break missingId;
      }

      id = R.id.etDatePermanentResident;
      TextInputEditText etDatePermanentResident = ViewBindings.findChildViewById(rootView, id);
      if (etDatePermanentResident == null) {
        break missingId;
      }

      id = R.id.etEiAccountNum;
      TextInputEditText etEiAccountNum = ViewBindings.findChildViewById(rootView, id);
      if (etEiAccountNum == null) {
        break missingId;
      }

      id = R.id.etExpiredDate;
      TextInputEditText etExpiredDate = ViewBindings.findChildViewById(rootView, id);
      if (etExpiredDate == null) {
        break missingId;
      }

      id = R.id.etHouseNo;
      TextInputEditText etHouseNo = ViewBindings.findChildViewById(rootView, id);
      if (etHouseNo == null) {
        break missingId;
      }

      // The field name reads like a plain text input, but the declared type is
      // AutoCompleteTextView. The lookup and the field follow the type.
      id = R.id.etIdentificationNumber;
      AutoCompleteTextView etIdentificationNumber = ViewBindings.findChildViewById(rootView, id);
      if (etIdentificationNumber == null) {
        break missingId;
      }

      id = R.id.etIfscCode;
      TextInputEditText etIfscCode = ViewBindings.findChildViewById(rootView, id);
      if (etIfscCode == null) {
        break missingId;
      }

      id = R.id.etIssuedBy;
      AutoCompleteTextView etIssuedBy = ViewBindings.findChildViewById(rootView, id);
      if (etIssuedBy == null) {
        break missingId;
      }

      id = R.id.etIssuedCountry;
      AutoCompleteTextView etIssuedCountry = ViewBindings.findChildViewById(rootView, id);
      if (etIssuedCountry == null) {
        break missingId;
      }

      id = R.id.etIssuedDate;
      TextInputEditText etIssuedDate = ViewBindings.findChildViewById(rootView, id);
      if (etIssuedDate == null) {
        break missingId;
      }

      id = R.id.etIssuedPlace;
      AutoCompleteTextView etIssuedPlace = ViewBindings.findChildViewById(rootView, id);
      if (etIssuedPlace == null) {
        break missingId;
      }

      id = R.id.etLandMark;
      TextInputEditText etLandMark = ViewBindings.findChildViewById(rootView, id);
      if (etLandMark == null) {
        break missingId;
      }

      id = R.id.etLocalityProvince;
      TextInputEditText etLocalityProvince = ViewBindings.findChildViewById(rootView, id);
      if (etLocalityProvince == null) {
        break missingId;
      }

      id = R.id.etNameOfBank;
      TextInputEditText etNameOfBank = ViewBindings.findChildViewById(rootView, id);
      if (etNameOfBank == null) {
        break missingId;
      }

      id = R.id.etNationalityRO;
      TextInputEditText etNationalityRO = ViewBindings.findChildViewById(rootView, id);
      if (etNationalityRO == null) {
        break missingId;
      }

      id = R.id.etNewPremiumPayerName;
      TextInputEditText etNewPremiumPayerName = ViewBindings.findChildViewById(rootView, id);
      if (etNewPremiumPayerName == null) {
        break missingId;
      }

      id = R.id.etPassportNum;
      TextInputEditText etPassportNum = ViewBindings.findChildViewById(rootView, id);
      if (etPassportNum == null) {
        break missingId;
      }

      id = R.id.etPermanentResidentCountry;
      TextInputEditText etPermanentResidentCountry = ViewBindings.findChildViewById(rootView, id);
      if (etPermanentResidentCountry == null) {
        break missingId;
      }

      id = R.id.etPoBoxNum;
      TextInputEditText etPoBoxNum = ViewBindings.findChildViewById(rootView, id);
      if (etPoBoxNum == null) {
        break missingId;
      }

      id = R.id.etRelationshipToInsured;
      AutoCompleteTextView etRelationshipToInsured = ViewBindings.findChildViewById(rootView, id);
      if (etRelationshipToInsured == null) {
        break missingId;
      }

      id = R.id.etState;
      TextInputEditText etState = ViewBindings.findChildViewById(rootView, id);
      if (etState == null) {
        break missingId;
      }

      id = R.id.etStreetName;
      TextInputEditText etStreetName = ViewBindings.findChildViewById(rootView, id);
      if (etStreetName == null) {
        break missingId;
      }

      id = R.id.etStreetTypeStreetDirection;
      TextInputEditText etStreetTypeStreetDirection = ViewBindings.findChildViewById(rootView, id);
      if (etStreetTypeStreetDirection == null) {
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

      id = R.id.etTypeOfAccount;
      AutoCompleteTextView etTypeOfAccount = ViewBindings.findChildViewById(rootView, id);
      if (etTypeOfAccount == null) {
        break missingId;
      }

      // From here on, several lookups find TextInputLayout containers. They are checked just like
      // the inner edit fields, so a layout that drops a wrapper but keeps its inner field still
      // fails to bind.
      id = R.id.fmNewResidentStatus;
      TextInputLayout fmNewResidentStatus = ViewBindings.findChildViewById(rootView, id);
      if (fmNewResidentStatus == null) {
        break missingId;
      }

      id = R.id.frmCountryResidenceTaxPurpose;
      TextInputLayout frmCountryResidenceTaxPurpose = ViewBindings.findChildViewById(rootView, id);
      if (frmCountryResidenceTaxPurpose == null) {
        break missingId;
      }

      id = R.id.frmIdentificationNumber;
      TextInputLayout frmIdentificationNumber = ViewBindings.findChildViewById(rootView, id);
      if (frmIdentificationNumber == null) {
        break missingId;
      }

      id = R.id.frmIssuedBy;
      TextInputLayout frmIssuedBy = ViewBindings.findChildViewById(rootView, id);
      if (frmIssuedBy == null) {
        break missingId;
      }

      id = R.id.frmIssuedCountry;
      TextInputLayout frmIssuedCountry = ViewBindings.findChildViewById(rootView, id);
      if (frmIssuedCountry == null) {
        break missingId;
      }

      id = R.id.frmIssuedPlace;
      TextInputLayout frmIssuedPlace = ViewBindings.findChildViewById(rootView, id);
      if (frmIssuedPlace == null) {
        break missingId;
      }

      id = R.id.frmNewCountry;
      TextInputLayout frmNewCountry = ViewBindings.findChildViewById(rootView, id);
      if (frmNewCountry == null) {
        break missingId;
      }

      id = R.id.frmRelationshipToInsured;
      TextInputLayout frmRelationshipToInsured = ViewBindings.findChildViewById(rootView, id);
      if (frmRelationshipToInsured == null) {
        break missingId;
      }

      // A Group is a ConstraintHelper, which is a View, so findChildViewById can find it like any
      // other child. A Group that was left out of the layout fails here even if every view it
      // references exists.
      id = R.id.groupOfIndianAddrViews;
      Group groupOfIndianAddrViews = ViewBindings.findChildViewById(rootView, id);
      if (groupOfIndianAddrViews == null) {
        break missingId;
      }

      id = R.id.groupOfOpusViews;
      Group groupOfOpusViews = ViewBindings.findChildViewById(rootView, id);
      if (groupOfOpusViews == null) {
        break missingId;
      }

      id = R.id.groupOfViews;
      Group groupOfViews = ViewBindings.findChildViewById(rootView, id);
      if (groupOfViews == null) {
        break missingId;
      }

      // The second include is handled the same way as allOptionsLayout: found as a View,
      // null-checked, then wrapped by its own binding class.
      id = R.id.layoutForIndianAddress;
      View layoutForIndianAddress = ViewBindings.findChildViewById(rootView, id);
      if (layoutForIndianAddress == null) {
        break missingId;
      }
      // If this nested bind throws, none of the lookups after it run. Later missing IDs stay
      // hidden until this include binds successfully.
      ResidentStatusIndianAddressBinding binding_layoutForIndianAddress = ResidentStatusIndianAddressBinding.bind(layoutForIndianAddress);

      // The third include, also wrapped by its own binding class. It goes through the same steps,
      // so its errors come from the nested bind call in the same way.
      id = R.id.layoutForOpusDocs;
      View layoutForOpusDocs = ViewBindings.findChildViewById(rootView, id);
      if (layoutForOpusDocs == null) {
        break missingId;
      }
      ResidentStatusOpusDocsLayoutBinding binding_layoutForOpusDocs = ResidentStatusOpusDocsLayoutBinding.bind(layoutForOpusDocs);

      id = R.id.mainConsLayout;
      ConstraintLayout mainConsLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainConsLayout == null) {
        break missingId;
      }

      // Radio buttons are looked up directly under the root, not through their groups. The lookup
      // searches all descendants, so a button nested inside a RadioGroup is still found by ID.
      id = R.id.rbNo;
      RadioButton rbNo = ViewBindings.findChildViewById(rootView, id);
      if (rbNo == null) {
        break missingId;
      }

      id = R.id.rbNoTaxPayer;
      RadioButton rbNoTaxPayer = ViewBindings.findChildViewById(rootView, id);
      if (rbNoTaxPayer == null) {
        break missingId;
      }

      id = R.id.rbPassportNo;
      RadioButton rbPassportNo = ViewBindings.findChildViewById(rootView, id);
      if (rbPassportNo == null) {
        break missingId;
      }

      id = R.id.rbPassportYes;
      RadioButton rbPassportYes = ViewBindings.findChildViewById(rootView, id);
      if (rbPassportYes == null) {
        break missingId;
      }

      id = R.id.rbYes;
      RadioButton rbYes = ViewBindings.findChildViewById(rootView, id);
      if (rbYes == null) {
        break missingId;
      }

      id = R.id.rbYesTaxPayer;
      RadioButton rbYesTaxPayer = ViewBindings.findChildViewById(rootView, id);
      if (rbYesTaxPayer == null) {
        break missingId;
      }

      // The radio groups are checked separately from their buttons. Both a group and each of its
      // buttons must be present for binding to succeed.
      id = R.id.rgTaxPayer;
      RadioGroup rgTaxPayer = ViewBindings.findChildViewById(rootView, id);
      if (rgTaxPayer == null) {
        break missingId;
      }

      id = R.id.rgUsPerson;
      RadioGroup rgUsPerson = ViewBindings.findChildViewById(rootView, id);
      if (rgUsPerson == null) {
        break missingId;
      }

      id = R.id.rgValidPassport;
      RadioGroup rgValidPassport = ViewBindings.findChildViewById(rootView, id);
      if (rgValidPassport == null) {
        break missingId;
      }

      // Only the RecyclerView's presence is checked here. An empty list, or one with no adapter
      // yet, is still a successful bind.
      id = R.id.rvDocs;
      RecyclerView rvDocs = ViewBindings.findChildViewById(rootView, id);
      if (rvDocs == null) {
        break missingId;
      }

      // An AutoCompleteTextView with a "spn" prefix. It is checked exactly like the "et" dropdown
      // fields.
      id = R.id.spnNewCountry;
      AutoCompleteTextView spnNewCountry = ViewBindings.findChildViewById(rootView, id);
      if (spnNewCountry == null) {
        break missingId;
      }

      id = R.id.spnNewResidentStatus;
      AutoCompleteTextView spnNewResidentStatus = ViewBindings.findChildViewById(rootView, id);
      if (spnNewResidentStatus == null) {
        break missingId;
      }

      // The root itself is this field, so no lookup or null check is needed. The cast does no
      // search, and it throws ClassCastException if the root is not a NestedScrollView. In that
      // case the error is not the missing-ID exception below. The same cast is repeated in the
      // constructor call.
      NestedScrollView svResidentStatus = (NestedScrollView) rootView;

      // The lookups continue after the root assignment. id still holds the previous value until
      // this line writes a new one, which matters only because a break always follows a fresh
      // write.
      id = R.id.textInputLayout;
      TextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout == null) {
        break missingId;
      }

      id = R.id.textInputLayout3;
      TextInputLayout textInputLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout3 == null) {
        break missingId;
      }

      // From here the lookups cover the TextInputLayout wrappers whose names start with "til".
      // Each one is required in the same way as the inner fields above.
      id = R.id.tilBankAccountNum;
      TextInputLayout tilBankAccountNum = ViewBindings.findChildViewById(rootView, id);
      if (tilBankAccountNum == null) {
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

      id = R.id.tilBuildingFloorApartment;
      TextInputLayout tilBuildingFloorApartment = ViewBindings.findChildViewById(rootView, id);
      if (tilBuildingFloorApartment == null) {
        break missingId;
      }

      id = R.id.tilCitizenship;
      TextInputLayout tilCitizenship = ViewBindings.findChildViewById(rootView, id);
      if (tilCitizenship == null) {
        break missingId;
      }

      id = R.id.tilCountry;
      TextInputLayout tilCountry = ViewBindings.findChildViewById(rootView, id);
      if (tilCountry == null) {
        break missingId;
      }

      id = R.id.tilCurrentNationality;
      TextInputLayout tilCurrentNationality = ViewBindings.findChildViewById(rootView, id);
      if (tilCurrentNationality == null) {
        break missingId;
      }

      id = R.id.tilDateEnteredIndia;
      TextInputLayout tilDateEnteredIndia = ViewBindings.findChildViewById(rootView, id);
      if (tilDateEnteredIndia == null) {
        break missingId;
      }

      id = R.id.tilDateExitIndia;
      TextInputLayout tilDateExitIndia = ViewBindings.findChildViewById(rootView, id);
      if (tilDateExitIndia == null) {
        break missingId;
      }

      id = R.id.tilDatePermanentResident;
      TextInputLayout tilDatePermanentResident = ViewBindings.findChildViewById(rootView, id);
      if (tilDatePermanentResident == null) {
        break missingId;
      }

      id = R.id.tilEiAccountNum;
      TextInputLayout tilEiAccountNum = ViewBindings.findChildViewById(rootView, id);
      if (tilEiAccountNum == null) {
        break missingId;
      }

      id = R.id.tilExpiredDate;
      TextInputLayout tilExpiredDate = ViewBindings.findChildViewById(rootView, id);
      if (tilExpiredDate == null) {
        break missingId;
      }

      id = R.id.tilHouseNo;
      TextInputLayout tilHouseNo = ViewBindings.findChildViewById(rootView, id);
      if (tilHouseNo == null) {
        break missingId;
      }

      id = R.id.tilIfscCode;
      TextInputLayout tilIfscCode = ViewBindings.findChildViewById(rootView, id);
      if (tilIfscCode == null) {
        break missingId;
      }

      id = R.id.tilIssuedDate;
      TextInputLayout tilIssuedDate = ViewBindings.findChildViewById(rootView, id);
      if (tilIssuedDate == null) {
        break missingId;
      }

      id = R.id.tilLandMark;
      TextInputLayout tilLandMark = ViewBindings.findChildViewById(rootView, id);
      if (tilLandMark == null) {
        break missingId;
      }

      id = R.id.tilLocalityProvince;
      TextInputLayout tilLocalityProvince = ViewBindings.findChildViewById(rootView, id);
      if (tilLocalityProvince == null) {
        break missingId;
      }

      id = R.id.tilNameOfBank;
      TextInputLayout tilNameOfBank = ViewBindings.findChildViewById(rootView, id);
      if (tilNameOfBank == null) {
        break missingId;
      }

      id = R.id.tilNewPremiumPayerName;
      TextInputLayout tilNewPremiumPayerName = ViewBindings.findChildViewById(rootView, id);
      if (tilNewPremiumPayerName == null) {
        break missingId;
      }

      id = R.id.tilPassportNum;
      TextInputLayout tilPassportNum = ViewBindings.findChildViewById(rootView, id);
      if (tilPassportNum == null) {
        break missingId;
      }

      id = R.id.tilPermanentResidentCountry;
      TextInputLayout tilPermanentResidentCountry = ViewBindings.findChildViewById(rootView, id);
      if (tilPermanentResidentCountry == null) {
        break missingId;
      }

      id = R.id.tilPoBoxNum;
      TextInputLayout tilPoBoxNum = ViewBindings.findChildViewById(rootView, id);
      if (tilPoBoxNum == null) {
        break missingId;
      }

      id = R.id.tilState;
      TextInputLayout tilState = ViewBindings.findChildViewById(rootView, id);
      if (tilState == null) {
        break missingId;
      }

      id = R.id.tilStreetName;
      TextInputLayout tilStreetName = ViewBindings.findChildViewById(rootView, id);
      if (tilStreetName == null) {
        break missingId;
      }

      id = R.id.tilStreetTypeStreetDirection;
      TextInputLayout tilStreetTypeStreetDirection = ViewBindings.findChildViewById(rootView, id);
      if (tilStreetTypeStreetDirection == null) {
        break missingId;
      }

      id = R.id.tilTinNum;
      TextInputLayout tilTinNum = ViewBindings.findChildViewById(rootView, id);
      if (tilTinNum == null) {
        break missingId;
      }

      id = R.id.tilTypeOfAccount;
      TextInputLayout tilTypeOfAccount = ViewBindings.findChildViewById(rootView, id);
      if (tilTypeOfAccount == null) {
        break missingId;
      }

      // The last run of lookups covers the label text views. They are as mandatory as the input
      // fields, so removing a label from the layout breaks binding for the whole screen.
      id = R.id.tvAddressResidence;
      AppCompatTextView tvAddressResidence = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressResidence == null) {
        break missingId;
      }

      id = R.id.tvFatcaCrsDetails;
      AppCompatTextView tvFatcaCrsDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvFatcaCrsDetails == null) {
        break missingId;
      }

      id = R.id.tvResidentStatus;
      AppCompatTextView tvResidentStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvResidentStatus == null) {
        break missingId;
      }

      id = R.id.tvSelectRelevantOptionToPayPremium;
      AppCompatTextView tvSelectRelevantOptionToPayPremium = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectRelevantOptionToPayPremium == null) {
        break missingId;
      }

      id = R.id.tvSupportingDocs;
      AppCompatTextView tvSupportingDocs = ViewBindings.findChildViewById(rootView, id);
      if (tvSupportingDocs == null) {
        break missingId;
      }

      id = R.id.tvTaxPayer;
      AppCompatTextView tvTaxPayer = ViewBindings.findChildViewById(rootView, id);
      if (tvTaxPayer == null) {
        break missingId;
      }

      id = R.id.tvUsPerson;
      AppCompatTextView tvUsPerson = ViewBindings.findChildViewById(rootView, id);
      if (tvUsPerson == null) {
        break missingId;
      }

      // The final lookup. Reaching the constructor call means every required ID resolved to a
      // non-null view of the declared type.
      id = R.id.tvValidPassport;
      AppCompatTextView tvValidPassport = ViewBindings.findChildViewById(rootView, id);
      if (tvValidPassport == null) {
        break missingId;
      }

      // Passes the root once more, cast again. It passes the three nested binding objects, not
      // their raw views. The order must match the constructor's parameters, because the compiler
      // cannot catch two same-typed arguments that trade places.
      return new ResidentChangeFragmentBinding((NestedScrollView) rootView,
          binding_allOptionsLayout, btnSave, btnSubmit, etBankAccountNum, etBirthCountry,
          etBranchName, etBuildingFloorApartment, etCitizenship, etCountry, etCurrentCountry,
          etCurrentResidence, etDateEnteredIndia, etDateExitIndia, etDatePermanentResident,
          etEiAccountNum, etExpiredDate, etHouseNo, etIdentificationNumber, etIfscCode, etIssuedBy,
          etIssuedCountry, etIssuedDate, etIssuedPlace, etLandMark, etLocalityProvince, etNameOfBank,
          etNationalityRO, etNewPremiumPayerName, etPassportNum, etPermanentResidentCountry,
          etPoBoxNum, etRelationshipToInsured, etState, etStreetName, etStreetTypeStreetDirection,
          etTaxPurpose, etTinNum, etTypeOfAccount, fmNewResidentStatus,
          frmCountryResidenceTaxPurpose, frmIdentificationNumber, frmIssuedBy, frmIssuedCountry,
          frmIssuedPlace, frmNewCountry, frmRelationshipToInsured, groupOfIndianAddrViews,
          groupOfOpusViews, groupOfViews, binding_layoutForIndianAddress,
          binding_layoutForOpusDocs, mainConsLayout, rbNo, rbNoTaxPayer, rbPassportNo,
          rbPassportYes, rbYes, rbYesTaxPayer, rgTaxPayer, rgUsPerson, rgValidPassport,
          rvDocs, spnNewCountry, spnNewResidentStatus, svResidentStatus, textInputLayout,
          textInputLayout3, tilBankAccountNum, tilBirthCountry, tilBranchName,
          tilBuildingFloorApartment, tilCitizenship, tilCountry, tilCurrentNationality,
          tilDateEnteredIndia, tilDateExitIndia, tilDatePermanentResident, tilEiAccountNum,
          tilExpiredDate, tilHouseNo, tilIfscCode, tilIssuedDate, tilLandMark, tilLocalityProvince,
          tilNameOfBank, tilNewPremiumPayerName, tilPassportNum, tilPermanentResidentCountry,
          tilPoBoxNum, tilState, tilStreetName, tilStreetTypeStreetDirection, tilTinNum,
          tilTypeOfAccount, tvAddressResidence, tvFatcaCrsDetails, tvResidentStatus,
          tvSelectRelevantOptionToPayPremium, tvSupportingDocs, tvTaxPayer, tvUsPerson,
          tvValidPassport);
    }
    // Reached only by a break from the labeled block. id then holds the ID that was not found, and
    // getResourceName turns it into its full resource name, so the message can be traced back to
    // the layout file.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException carrying the resource name, not as a
    // null result. Callers of bind or inflate never see a binding with a missing view, and they
    // need no null checks on its fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
