/*
 * Holds typed references to the views of the resident_change_partial_withdrawal_fragment layout,
 * so callers reach them as fields instead of repeating id lookups. Callers get an instance from
 * inflate, which builds the view tree from that layout and hands its root to bind, or from bind
 * directly on a tree that is already inflated. bind looks up each id in a fixed order. It either
 * returns a binding whose fields are all non-null or throws, naming the first id it could not
 * find. The root must be a NestedScrollView, and an instance never changes its references after
 * construction.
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
 * Implementing ViewBinding lets code that only knows that interface reach the root through
 * getRoot. Every public field is final and is set exactly once, by the private constructor.
 */
public final class ResidentChangePartialWithdrawalFragmentBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is kept private and exposed through getRoot, which narrows the
   * return type to NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Typed as AppCompatButton. bind refuses to build an instance without it, so callers can attach
   * a click listener without a null check.
   */
  @NonNull
  public final AppCompatButton btnSubmit;

  /**
   * This field and the other AutoCompleteTextView fields, unlike the TextInputEditText ones, can
   * take an adapter and show a suggestion dropdown. Code that fills in choices must target these
   * fields rather than the plain text inputs.
   */
  @NonNull
  public final AutoCompleteTextView etBirthCountry;

  @NonNull
  public final TextInputEditText etBuildingFloorApartment;

  @NonNull
  public final AutoCompleteTextView etCitizenship;

  @NonNull
  public final AutoCompleteTextView etCountry;

  /**
   * A TextInputEditText, like the other fields of this type, holds free text. Its current value is
   * read through getText, which can be empty but is not itself checked by this class.
   */
  @NonNull
  public final TextInputEditText etCurrentCountry;

  @NonNull
  public final TextInputEditText etCurrentResidence;

  @NonNull
  public final TextInputEditText etDatePermanentResident;

  @NonNull
  public final TextInputEditText etHouseNo;

  @NonNull
  public final AutoCompleteTextView etIdentificationNumber;

  @NonNull
  public final TextInputEditText etLandMark;

  @NonNull
  public final TextInputEditText etLocalityProvince;

  @NonNull
  public final TextInputEditText etNationalityRO;

  @NonNull
  public final AutoCompleteTextView etPermanentResidentCountry;

  @NonNull
  public final TextInputEditText etPoBoxNum;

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

  /**
   * TextInputLayout wrappers such as this one display the hint and any error for the input inside
   * them. Error messages set with setError therefore go on these fields, not on the inner edit
   * text.
   */
  @NonNull
  public final TextInputLayout fmNewResidentStatus;

  @NonNull
  public final TextInputLayout frmCountryResidenceTaxPurpose;

  @NonNull
  public final TextInputLayout frmIdentificationNumber;

  @NonNull
  public final TextInputLayout frmNewCountry;

  /**
   * A ConstraintLayout Group applies its visibility and elevation to every view it references in
   * the layout. Toggling it shows or hides those views together, and hidden members keep their own
   * fields and values.
   */
  @NonNull
  public final Group groupOfViews;

  /**
   * A ConstraintLayout placed beneath the NestedScrollView root. It is a separate object from
   * rootView, which has a different type.
   */
  @NonNull
  public final ConstraintLayout mainConsLayout;

  /**
   * rbNo and rbYes are bound separately from rgUsPerson. The group's getCheckedRadioButtonId
   * returns -1 when neither button is checked, so that case needs handling alongside the two ids.
   */
  @NonNull
  public final RadioButton rbNo;

  @NonNull
  public final RadioButton rbYes;

  @NonNull
  public final RadioGroup rgUsPerson;

  /**
   * The binding only supplies the reference. The RecyclerView displays no items until a caller
   * gives it an adapter.
   */
  @NonNull
  public final RecyclerView rvDocs;

  /**
   * Although the name starts with spn, this field and spnNewResidentStatus are
   * AutoCompleteTextView, not Spinner. A choice is read from their text or an item-click listener,
   * not from getSelectedItem.
   */
  @NonNull
  public final AutoCompleteTextView spnNewCountry;

  @NonNull
  public final AutoCompleteTextView spnNewResidentStatus;

  @NonNull
  public final TextInputLayout textInputLayout;

  @NonNull
  public final TextInputLayout textInputLayout3;

  @NonNull
  public final TextInputLayout tilBirthCountry;

  @NonNull
  public final TextInputLayout tilBuildingFloorApartment;

  @NonNull
  public final TextInputLayout tilCitizenship;

  @NonNull
  public final TextInputLayout tilCountry;

  @NonNull
  public final TextInputLayout tilCurrentNationality;

  @NonNull
  public final TextInputLayout tilDatePermanentResident;

  @NonNull
  public final TextInputLayout tilHouseNo;

  @NonNull
  public final TextInputLayout tilLandMark;

  @NonNull
  public final TextInputLayout tilLocalityProvince;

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

  /**
   * These AppCompatTextView labels hold no user input. bind still requires each of them, so
   * removing one from the layout makes binding fail.
   */
  @NonNull
  public final AppCompatTextView tvAddressResidence;

  @NonNull
  public final AppCompatTextView tvFatcaCrsDetails;

  @NonNull
  public final AppCompatTextView tvResidentStatus;

  @NonNull
  public final AppCompatTextView tvSupportingDocs;

  @NonNull
  public final AppCompatTextView tvUsPerson;

  /**
   * Private, so only bind can create an instance, and every field has passed a null check first.
   * Many parameters share a type, so a swapped pair would still compile but wire the wrong view.
   * The order here must match the argument list in bind exactly.
   */
  private ResidentChangePartialWithdrawalFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatButton btnSubmit, @NonNull AutoCompleteTextView etBirthCountry,
      @NonNull TextInputEditText etBuildingFloorApartment,
      @NonNull AutoCompleteTextView etCitizenship, @NonNull AutoCompleteTextView etCountry,
      @NonNull TextInputEditText etCurrentCountry, @NonNull TextInputEditText etCurrentResidence,
      @NonNull TextInputEditText etDatePermanentResident, @NonNull TextInputEditText etHouseNo,
      @NonNull AutoCompleteTextView etIdentificationNumber, @NonNull TextInputEditText etLandMark,
      @NonNull TextInputEditText etLocalityProvince, @NonNull TextInputEditText etNationalityRO,
      @NonNull AutoCompleteTextView etPermanentResidentCountry,
      @NonNull TextInputEditText etPoBoxNum, @NonNull TextInputEditText etState,
      @NonNull TextInputEditText etStreetName,
      @NonNull TextInputEditText etStreetTypeStreetDirection,
      @NonNull AutoCompleteTextView etTaxPurpose, @NonNull TextInputEditText etTinNum,
      @NonNull TextInputLayout fmNewResidentStatus,
      @NonNull TextInputLayout frmCountryResidenceTaxPurpose,
      @NonNull TextInputLayout frmIdentificationNumber, @NonNull TextInputLayout frmNewCountry,
      @NonNull Group groupOfViews, @NonNull ConstraintLayout mainConsLayout,
      @NonNull RadioButton rbNo, @NonNull RadioButton rbYes, @NonNull RadioGroup rgUsPerson,
      @NonNull RecyclerView rvDocs, @NonNull AutoCompleteTextView spnNewCountry,
      @NonNull AutoCompleteTextView spnNewResidentStatus, @NonNull TextInputLayout textInputLayout,
      @NonNull TextInputLayout textInputLayout3, @NonNull TextInputLayout tilBirthCountry,
      @NonNull TextInputLayout tilBuildingFloorApartment, @NonNull TextInputLayout tilCitizenship,
      @NonNull TextInputLayout tilCountry, @NonNull TextInputLayout tilCurrentNationality,
      @NonNull TextInputLayout tilDatePermanentResident, @NonNull TextInputLayout tilHouseNo,
      @NonNull TextInputLayout tilLandMark, @NonNull TextInputLayout tilLocalityProvince,
      @NonNull TextInputLayout tilPermanentResidentCountry, @NonNull TextInputLayout tilPoBoxNum,
      @NonNull TextInputLayout tilState, @NonNull TextInputLayout tilStreetName,
      @NonNull TextInputLayout tilStreetTypeStreetDirection, @NonNull TextInputLayout tilTinNum,
      @NonNull AppCompatTextView tvAddressResidence, @NonNull AppCompatTextView tvFatcaCrsDetails,
      @NonNull AppCompatTextView tvResidentStatus, @NonNull AppCompatTextView tvSupportingDocs,
      @NonNull AppCompatTextView tvUsPerson) {
    // These are plain assignments: no view is configured here. Listeners, adapters and initial
    // values stay the caller's job.
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etBirthCountry = etBirthCountry;
    this.etBuildingFloorApartment = etBuildingFloorApartment;
    this.etCitizenship = etCitizenship;
    this.etCountry = etCountry;
    this.etCurrentCountry = etCurrentCountry;
    this.etCurrentResidence = etCurrentResidence;
    this.etDatePermanentResident = etDatePermanentResident;
    this.etHouseNo = etHouseNo;
    this.etIdentificationNumber = etIdentificationNumber;
    this.etLandMark = etLandMark;
    this.etLocalityProvince = etLocalityProvince;
    this.etNationalityRO = etNationalityRO;
    this.etPermanentResidentCountry = etPermanentResidentCountry;
    this.etPoBoxNum = etPoBoxNum;
    this.etState = etState;
    this.etStreetName = etStreetName;
    this.etStreetTypeStreetDirection = etStreetTypeStreetDirection;
    this.etTaxPurpose = etTaxPurpose;
    this.etTinNum = etTinNum;
    this.fmNewResidentStatus = fmNewResidentStatus;
    this.frmCountryResidenceTaxPurpose = frmCountryResidenceTaxPurpose;
    this.frmIdentificationNumber = frmIdentificationNumber;
    this.frmNewCountry = frmNewCountry;
    this.groupOfViews = groupOfViews;
    this.mainConsLayout = mainConsLayout;
    this.rbNo = rbNo;
    this.rbYes = rbYes;
    this.rgUsPerson = rgUsPerson;
    this.rvDocs = rvDocs;
    this.spnNewCountry = spnNewCountry;
    this.spnNewResidentStatus = spnNewResidentStatus;
    this.textInputLayout = textInputLayout;
    this.textInputLayout3 = textInputLayout3;
    this.tilBirthCountry = tilBirthCountry;
    this.tilBuildingFloorApartment = tilBuildingFloorApartment;
    this.tilCitizenship = tilCitizenship;
    this.tilCountry = tilCountry;
    this.tilCurrentNationality = tilCurrentNationality;
    this.tilDatePermanentResident = tilDatePermanentResident;
    this.tilHouseNo = tilHouseNo;
    this.tilLandMark = tilLandMark;
    this.tilLocalityProvince = tilLocalityProvince;
    this.tilPermanentResidentCountry = tilPermanentResidentCountry;
    this.tilPoBoxNum = tilPoBoxNum;
    this.tilState = tilState;
    this.tilStreetName = tilStreetName;
    this.tilStreetTypeStreetDirection = tilStreetTypeStreetDirection;
    this.tilTinNum = tilTinNum;
    this.tvAddressResidence = tvAddressResidence;
    this.tvFatcaCrsDetails = tvFatcaCrsDetails;
    this.tvResidentStatus = tvResidentStatus;
    this.tvSupportingDocs = tvSupportingDocs;
    this.tvUsPerson = tvUsPerson;
  }

  /**
   * Returns the same NestedScrollView that was passed to bind. This is the view to hand to
   * whatever hosts the layout.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * This overload inflates with no parent and without attaching. The root therefore gets no layout
   * params from a parent, and the caller must add it somewhere to show it.
   */
  @NonNull
  public static ResidentChangePartialWithdrawalFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because the attach branch calls addView
   * on it.
   */
  @NonNull
  public static ResidentChangePartialWithdrawalFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot set to false even when attaching is requested, so the inflater
    // returns the layout's own root rather than the parent. Passing parent still lets the root
    // take layout params suited to that parent's type.
    View root = inflater.inflate(R.layout.resident_change_partial_withdrawal_fragment, parent, false);
    if (attachToParent) {
      // Attaching happens before bind runs. If bind then throws, the inflated view stays added to
      // parent.
      parent.addView(root);
    }
    // All field lookups are delegated to bind, so the inflate paths and the bind path share one
    // set of checks.
    return bind(root);
  }

  /**
   * Accepts any view tree whose root is this layout's NestedScrollView, including one inflated
   * elsewhere. The cast near the end throws ClassCastException for any other root type, but only
   * after all lookups succeed.
   */
  @NonNull
  public static ResidentChangePartialWithdrawalFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Before each lookup, the step writes that view's id into id. When a view comes back null, the
    // break leaves id holding exactly that id for the error below. The Java label and the later
    // String share the name missingId without conflict, because labels live in their own
    // namespace.
    missingId: {
      id = R.id.btnSubmit;
      // findChildViewById returns null rather than throwing when no descendant has the id. Its
      // result type is inferred from the variable, so a view of an incompatible class under this
      // id fails here with ClassCastException, not with the missing-view message.
      AppCompatButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      // Worked case: if btnSubmit is found but nothing has R.id.etBirthCountry, id is overwritten
      // with R.id.etBirthCountry here. The null check below then breaks out, and the message names
      // etBirthCountry rather than btnSubmit.
      id = R.id.etBirthCountry;
      AutoCompleteTextView etBirthCountry = ViewBindings.findChildViewById(rootView, id);
      if (etBirthCountry == null) {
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

      id = R.id.etDatePermanentResident;
      TextInputEditText etDatePermanentResident = ViewBindings.findChildViewById(rootView, id);
      if (etDatePermanentResident == null) {
        break missingId;
      }

      id = R.id.etHouseNo;
      TextInputEditText etHouseNo = ViewBindings.findChildViewById(rootView, id);
      if (etHouseNo == null) {
        break missingId;
      }

      id = R.id.etIdentificationNumber;
      AutoCompleteTextView etIdentificationNumber = ViewBindings.findChildViewById(rootView, id);
      if (etIdentificationNumber == null) {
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

      id = R.id.etNationalityRO;
      TextInputEditText etNationalityRO = ViewBindings.findChildViewById(rootView, id);
      if (etNationalityRO == null) {
        break missingId;
      }

      id = R.id.etPermanentResidentCountry;
      AutoCompleteTextView etPermanentResidentCountry = ViewBindings.findChildViewById(rootView, id);
      if (etPermanentResidentCountry == null) {
        break missingId;
      }

      id = R.id.etPoBoxNum;
      TextInputEditText etPoBoxNum = ViewBindings.findChildViewById(rootView, id);
      if (etPoBoxNum == null) {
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

      // The first of the wrapper lookups follows the same pattern: each wrapper is checked on its
      // own. A wrapper and the input inside it are looked up separately, so either one missing
      // fails binding.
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

      id = R.id.frmNewCountry;
      TextInputLayout frmNewCountry = ViewBindings.findChildViewById(rootView, id);
      if (frmNewCountry == null) {
        break missingId;
      }

      // The checks do not depend on one another. Their order decides only which id is reported
      // when several are missing, since the first absent one ends the block even if later ones are
      // absent too.
      id = R.id.groupOfViews;
      Group groupOfViews = ViewBindings.findChildViewById(rootView, id);
      if (groupOfViews == null) {
        break missingId;
      }

      id = R.id.mainConsLayout;
      ConstraintLayout mainConsLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainConsLayout == null) {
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

      id = R.id.rgUsPerson;
      RadioGroup rgUsPerson = ViewBindings.findChildViewById(rootView, id);
      if (rgUsPerson == null) {
        break missingId;
      }

      // Only presence is checked here. Whether the RecyclerView has an adapter or items plays no
      // part in binding.
      id = R.id.rvDocs;
      RecyclerView rvDocs = ViewBindings.findChildViewById(rootView, id);
      if (rvDocs == null) {
        break missingId;
      }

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

      id = R.id.tilBirthCountry;
      TextInputLayout tilBirthCountry = ViewBindings.findChildViewById(rootView, id);
      if (tilBirthCountry == null) {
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

      id = R.id.tilDatePermanentResident;
      TextInputLayout tilDatePermanentResident = ViewBindings.findChildViewById(rootView, id);
      if (tilDatePermanentResident == null) {
        break missingId;
      }

      id = R.id.tilHouseNo;
      TextInputLayout tilHouseNo = ViewBindings.findChildViewById(rootView, id);
      if (tilHouseNo == null) {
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

      id = R.id.tvSupportingDocs;
      AppCompatTextView tvSupportingDocs = ViewBindings.findChildViewById(rootView, id);
      if (tvSupportingDocs == null) {
        break missingId;
      }

      // The last required view. Getting past this check means every lookup in the block returned a
      // non-null view.
      id = R.id.tvUsPerson;
      AppCompatTextView tvUsPerson = ViewBindings.findChildViewById(rootView, id);
      if (tvUsPerson == null) {
        break missingId;
      }

      // The only return path out of the block. The argument order mirrors the constructor's
      // parameter order one for one, so any change to the fields must change both lists together.
      return new ResidentChangePartialWithdrawalFragmentBinding((NestedScrollView) rootView,
          btnSubmit, etBirthCountry, etBuildingFloorApartment, etCitizenship, etCountry,
          etCurrentCountry, etCurrentResidence, etDatePermanentResident, etHouseNo,
          etIdentificationNumber, etLandMark, etLocalityProvince, etNationalityRO,
          etPermanentResidentCountry, etPoBoxNum, etState, etStreetName,
          etStreetTypeStreetDirection, etTaxPurpose, etTinNum, fmNewResidentStatus,
          frmCountryResidenceTaxPurpose, frmIdentificationNumber, frmNewCountry, groupOfViews,
          mainConsLayout, rbNo, rbYes, rgUsPerson, rvDocs, spnNewCountry, spnNewResidentStatus,
          textInputLayout, textInputLayout3, tilBirthCountry, tilBuildingFloorApartment,
          tilCitizenship, tilCountry, tilCurrentNationality, tilDatePermanentResident, tilHouseNo,
          tilLandMark, tilLocalityProvince, tilPermanentResidentCountry, tilPoBoxNum, tilState,
          tilStreetName, tilStreetTypeStreetDirection, tilTinNum, tvAddressResidence,
          tvFatcaCrsDetails, tvResidentStatus, tvSupportingDocs, tvUsPerson);
    }
    // Reached only through a break, with id holding the first missing view's id. getResourceName
    // turns that id into a readable name of the form package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException instead of returning null, so callers never get a partly bound
    // instance. For example, a missing tvUsPerson gives a message ending in id/tvUsPerson.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
