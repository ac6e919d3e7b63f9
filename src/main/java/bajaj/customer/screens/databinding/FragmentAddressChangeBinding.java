/*
 * Gives code typed, non-null references to every view in the fragment_address_change layout so
 * callers never call findViewById themselves. Instances come only from bind, reached directly or
 * through the two inflate overloads, and bind hands the found views to the private constructor.
 * bind checks every required id under the given root in a fixed order and stops at the first one
 * absent, throwing a NullPointerException that names it, so no partially filled binding can exist.
 * The nested upload-document card is wrapped in its own UploadDocumentCardBinding, and getRoot
 * exposes the NestedScrollView that forms the layout root.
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
 * Every field is final and assigned once in the private constructor, so a binding is a fixed
 * snapshot of one inflated hierarchy; inflating the layout again yields a new binding whose views
 * are distinct objects from those of any earlier one.
 */
public final class FragmentAddressChangeBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout addressConstraintLay;

  @NonNull
  public final AppCompatButton buttonSave;

  @NonNull
  public final AppCompatButton buttonSubmit;

  /**
   * Typed as AutoCompleteTextView rather than TextInputEditText, unlike most et fields; the layout
   * element with this id must be of a compatible class, or the assignment in bind fails with
   * ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final AutoCompleteTextView etAddressType;

  @NonNull
  public final TextInputEditText etBuildingFloorApartment;

  /**
   * Also an AutoCompleteTextView, so code that treats the et fields alike must allow for the two
   * widget types here and in etCountryInternational and etSameAs.
   */
  @NonNull
  public final AutoCompleteTextView etCityVillage;

  @NonNull
  public final TextInputEditText etCountry;

  @NonNull
  public final AutoCompleteTextView etCountryInternational;

  @NonNull
  public final TextInputEditText etDistrict;

  @NonNull
  public final TextInputEditText etEmailId;

  @NonNull
  public final TextInputEditText etFatherName;

  @NonNull
  public final TextInputEditText etFlatFloorDoorNo;

  @NonNull
  public final TextInputEditText etHouseNo;

  @NonNull
  public final TextInputEditText etLandMark;

  @NonNull
  public final TextInputEditText etLocalityProvince;

  @NonNull
  public final TextInputEditText etMobileNo;

  @NonNull
  public final TextInputEditText etNameOfPremises;

  @NonNull
  public final TextInputEditText etPinCode;

  @NonNull
  public final TextInputEditText etPostArea;

  @NonNull
  public final TextInputEditText etRoadStreetLane;

  @NonNull
  public final AutoCompleteTextView etSameAs;

  @NonNull
  public final TextInputEditText etState;

  @NonNull
  public final TextInputEditText etStateInternational;

  @NonNull
  public final TextInputEditText etStreetName;

  @NonNull
  public final TextInputEditText etStreetTypeStreetDirection;

  @NonNull
  public final TextInputEditText etTelephoneNo;

  /**
   * Not a separate view: bind casts the root itself to NestedScrollView and stores it here, so
   * this and getRoot() return the same instance.
   */
  @NonNull
  public final NestedScrollView fragmentAddressChange;

  /**
   * A ConstraintLayout Group helper; setting visibility on it applies to the views it references,
   * which lets callers show or hide a set of fields with one call, as with groupIndian and
   * groupNonIndian.
   */
  @NonNull
  public final Group groupAddType;

  @NonNull
  public final Group groupIndian;

  @NonNull
  public final Group groupNonIndian;

  /**
   * Holds a nested binding, not a View; bind builds it from the included subtree, so the card's
   * own views are reached through this object, for example include.getRoot().
   */
  @NonNull
  public final UploadDocumentCardBinding include;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rbNo;

  @NonNull
  public final RadioButton rbYes;

  /**
   * Despite its prefix this is a text view, not a RadioGroup; the radio choice lives in
   * radioGroup, rbNo and rbYes.
   */
  @NonNull
  public final AppCompatTextView rgAddressType;

  /**
   * The binding only finds this RecyclerView; it sets no adapter or layout manager, so the caller
   * must attach both before items appear.
   */
  @NonNull
  public final RecyclerView rvDocs;

  @NonNull
  public final AppCompatTextView tAddressDetails;

  @NonNull
  public final TextInputLayout tilAddressType;

  @NonNull
  public final TextInputLayout tilBuildingFloorApartment;

  @NonNull
  public final TextInputLayout tilCityVillage;

  @NonNull
  public final TextInputLayout tilCountry;

  @NonNull
  public final TextInputLayout tilCountryInternational;

  @NonNull
  public final TextInputLayout tilDistrict;

  @NonNull
  public final TextInputLayout tilEmailId;

  @NonNull
  public final TextInputLayout tilFatherName;

  @NonNull
  public final TextInputLayout tilFlatFloorDoorNo;

  @NonNull
  public final TextInputLayout tilHouseNo;

  @NonNull
  public final TextInputLayout tilLandMark;

  @NonNull
  public final TextInputLayout tilLocalityProvince;

  @NonNull
  public final TextInputLayout tilMobileNo;

  @NonNull
  public final TextInputLayout tilNameOfPremises;

  @NonNull
  public final TextInputLayout tilPinCode;

  @NonNull
  public final TextInputLayout tilPostArea;

  @NonNull
  public final TextInputLayout tilRoadStreetLane;

  @NonNull
  public final TextInputLayout tilSameAs;

  @NonNull
  public final TextInputLayout tilState;

  @NonNull
  public final TextInputLayout tilStateInternational;

  @NonNull
  public final TextInputLayout tilStreetName;

  @NonNull
  public final TextInputLayout tilStreetTypeStreetDirection;

  @NonNull
  public final TextInputLayout tilTelephoneNo;

  @NonNull
  public final AppCompatTextView tvOcpInternational;

  @NonNull
  public final AppCompatTextView tvSupportDocs;

  /**
   * Private so that bind is the only way in, which guarantees every argument has been
   * null-checked. Many parameters share a type, so swapping two in the call from bind would still
   * compile; the argument order there must match this list exactly.
   */
  private FragmentAddressChangeBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout addressConstraintLay, @NonNull AppCompatButton buttonSave,
      @NonNull AppCompatButton buttonSubmit, @NonNull AutoCompleteTextView etAddressType,
      @NonNull TextInputEditText etBuildingFloorApartment,
      @NonNull AutoCompleteTextView etCityVillage, @NonNull TextInputEditText etCountry,
      @NonNull AutoCompleteTextView etCountryInternational, @NonNull TextInputEditText etDistrict,
      @NonNull TextInputEditText etEmailId, @NonNull TextInputEditText etFatherName,
      @NonNull TextInputEditText etFlatFloorDoorNo, @NonNull TextInputEditText etHouseNo,
      @NonNull TextInputEditText etLandMark, @NonNull TextInputEditText etLocalityProvince,
      @NonNull TextInputEditText etMobileNo, @NonNull TextInputEditText etNameOfPremises,
      @NonNull TextInputEditText etPinCode, @NonNull TextInputEditText etPostArea,
      @NonNull TextInputEditText etRoadStreetLane, @NonNull AutoCompleteTextView etSameAs,
      @NonNull TextInputEditText etState, @NonNull TextInputEditText etStateInternational,
      @NonNull TextInputEditText etStreetName, @NonNull TextInputEditText etStreetTypeStreetDirection,
      @NonNull TextInputEditText etTelephoneNo, @NonNull NestedScrollView fragmentAddressChange,
      @NonNull Group groupAddType, @NonNull Group groupIndian, @NonNull Group groupNonIndian,
      @NonNull UploadDocumentCardBinding include, @NonNull RadioGroup radioGroup,
      @NonNull RadioButton rbNo, @NonNull RadioButton rbYes, @NonNull AppCompatTextView rgAddressType,
      @NonNull RecyclerView rvDocs, @NonNull AppCompatTextView tAddressDetails,
      @NonNull TextInputLayout tilAddressType, @NonNull TextInputLayout tilBuildingFloorApartment,
      @NonNull TextInputLayout tilCityVillage, @NonNull TextInputLayout tilCountry,
      @NonNull TextInputLayout tilCountryInternational, @NonNull TextInputLayout tilDistrict,
      @NonNull TextInputLayout tilEmailId, @NonNull TextInputLayout tilFatherName,
      @NonNull TextInputLayout tilFlatFloorDoorNo, @NonNull TextInputLayout tilHouseNo,
      @NonNull TextInputLayout tilLandMark, @NonNull TextInputLayout tilLocalityProvince,
      @NonNull TextInputLayout tilMobileNo, @NonNull TextInputLayout tilNameOfPremises,
      @NonNull TextInputLayout tilPinCode, @NonNull TextInputLayout tilPostArea,
      @NonNull TextInputLayout tilRoadStreetLane, @NonNull TextInputLayout tilSameAs,
      @NonNull TextInputLayout tilState, @NonNull TextInputLayout tilStateInternational,
      @NonNull TextInputLayout tilStreetName, @NonNull TextInputLayout tilStreetTypeStreetDirection,
      @NonNull TextInputLayout tilTelephoneNo, @NonNull AppCompatTextView tvOcpInternational,
      @NonNull AppCompatTextView tvSupportDocs) {
    // Only references are stored; no view is created, copied or detached, so the views stay owned
    // by the hierarchy under rootView.
    this.rootView = rootView;
    this.addressConstraintLay = addressConstraintLay;
    this.buttonSave = buttonSave;
    this.buttonSubmit = buttonSubmit;
    this.etAddressType = etAddressType;
    this.etBuildingFloorApartment = etBuildingFloorApartment;
    this.etCityVillage = etCityVillage;
    this.etCountry = etCountry;
    this.etCountryInternational = etCountryInternational;
    this.etDistrict = etDistrict;
    this.etEmailId = etEmailId;
    this.etFatherName = etFatherName;
    this.etFlatFloorDoorNo = etFlatFloorDoorNo;
    this.etHouseNo = etHouseNo;
    this.etLandMark = etLandMark;
    this.etLocalityProvince = etLocalityProvince;
    this.etMobileNo = etMobileNo;
    this.etNameOfPremises = etNameOfPremises;
    this.etPinCode = etPinCode;
    this.etPostArea = etPostArea;
    this.etRoadStreetLane = etRoadStreetLane;
    this.etSameAs = etSameAs;
    this.etState = etState;
    this.etStateInternational = etStateInternational;
    this.etStreetName = etStreetName;
    this.etStreetTypeStreetDirection = etStreetTypeStreetDirection;
    this.etTelephoneNo = etTelephoneNo;
    this.fragmentAddressChange = fragmentAddressChange;
    this.groupAddType = groupAddType;
    this.groupIndian = groupIndian;
    this.groupNonIndian = groupNonIndian;
    this.include = include;
    this.radioGroup = radioGroup;
    this.rbNo = rbNo;
    this.rbYes = rbYes;
    this.rgAddressType = rgAddressType;
    this.rvDocs = rvDocs;
    this.tAddressDetails = tAddressDetails;
    this.tilAddressType = tilAddressType;
    this.tilBuildingFloorApartment = tilBuildingFloorApartment;
    this.tilCityVillage = tilCityVillage;
    this.tilCountry = tilCountry;
    this.tilCountryInternational = tilCountryInternational;
    this.tilDistrict = tilDistrict;
    this.tilEmailId = tilEmailId;
    this.tilFatherName = tilFatherName;
    this.tilFlatFloorDoorNo = tilFlatFloorDoorNo;
    this.tilHouseNo = tilHouseNo;
    this.tilLandMark = tilLandMark;
    this.tilLocalityProvince = tilLocalityProvince;
    this.tilMobileNo = tilMobileNo;
    this.tilNameOfPremises = tilNameOfPremises;
    this.tilPinCode = tilPinCode;
    this.tilPostArea = tilPostArea;
    this.tilRoadStreetLane = tilRoadStreetLane;
    this.tilSameAs = tilSameAs;
    this.tilState = tilState;
    this.tilStateInternational = tilStateInternational;
    this.tilStreetName = tilStreetName;
    this.tilStreetTypeStreetDirection = tilStreetTypeStreetDirection;
    this.tilTelephoneNo = tilTelephoneNo;
    this.tvOcpInternational = tvOcpInternational;
    this.tvSupportDocs = tvSupportDocs;
  }

  /**
   * Returns the top-level NestedScrollView; a fragment would typically return this from
   * onCreateView so the inflated hierarchy becomes its view.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attachment; with no parent, LayoutInflater does not build
   * layout params for the root from a parent, so any layout_width and layout_height set on the
   * root element are not applied until the view is added somewhere.
   */
  @NonNull
  public static FragmentAddressChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, or parent.addView throws a
   * NullPointerException after inflation has already run. Passing a parent with attachToParent
   * false still lets the inflater build layout params for the root from the parent type.
   */
  @NonNull
  public static FragmentAddressChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false even when the caller asked to attach; with true,
    // LayoutInflater would return parent instead of the new root, and bind needs the layout's own
    // NestedScrollView root.
    View root = inflater.inflate(R.layout.fragment_address_change, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflation gives the same end state as attach-on-inflate while
      // keeping the layout root in hand; the view is appended after the parent's existing
      // children.
      parent.addView(root);
    }
    // Hands the unattached or just-added root to bind, so inflate throws the same missing-view
    // NullPointerException that bind does.
    return bind(root);
  }

  /**
   * Accepts a root already inflated elsewhere, for example a fragment's view; rootView must be the
   * root of this layout and a NestedScrollView, and every required id must exist beneath it, or
   * the method throws and returns nothing.
   */
  @NonNull
  public static FragmentAddressChangeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code below, skipping the
    // return. Before each lookup, id is set to the id being tried, so after a break it names the
    // failing view. Example: if etPinCode is absent, every earlier lookup succeeds, id is left as
    // R.id.etPinCode, and the exception message ends with that id's resource name.
    missingId: {
      id = R.id.addressConstraintLay;
      // ViewBindings.findChildViewById searches the children of rootView and their descendants,
      // not rootView itself, which is why the root is cast below rather than looked up.
      ConstraintLayout addressConstraintLay = ViewBindings.findChildViewById(rootView, id);
      if (addressConstraintLay == null) {
        break missingId;
      }

      id = R.id.buttonSave;
      AppCompatButton buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      // The lookup uses the layout id button_submit while the field is buttonSubmit; renaming that
      // id in the layout breaks this reference.
      id = R.id.button_submit;
      AppCompatButton buttonSubmit = ViewBindings.findChildViewById(rootView, id);
      if (buttonSubmit == null) {
        break missingId;
      }

      id = R.id.etAddressType;
      AutoCompleteTextView etAddressType = ViewBindings.findChildViewById(rootView, id);
      if (etAddressType == null) {
        break missingId;
      }

      id = R.id.etBuildingFloorApartment;
      TextInputEditText etBuildingFloorApartment = ViewBindings.findChildViewById(rootView, id);
      if (etBuildingFloorApartment == null) {
        break missingId;
      }

      id = R.id.etCityVillage;
      AutoCompleteTextView etCityVillage = ViewBindings.findChildViewById(rootView, id);
      if (etCityVillage == null) {
        break missingId;
      }

      id = R.id.etCountry;
      TextInputEditText etCountry = ViewBindings.findChildViewById(rootView, id);
      if (etCountry == null) {
        break missingId;
      }

      id = R.id.etCountryInternational;
      AutoCompleteTextView etCountryInternational = ViewBindings.findChildViewById(rootView, id);
      if (etCountryInternational == null) {
        break missingId;
      }

      id = R.id.etDistrict;
      TextInputEditText etDistrict = ViewBindings.findChildViewById(rootView, id);
      if (etDistrict == null) {
        break missingId;
      }

      id = R.id.etEmailId;
      TextInputEditText etEmailId = ViewBindings.findChildViewById(rootView, id);
      if (etEmailId == null) {
        break missingId;
      }

      id = R.id.etFatherName;
      TextInputEditText etFatherName = ViewBindings.findChildViewById(rootView, id);
      if (etFatherName == null) {
        break missingId;
      }

      id = R.id.etFlatFloorDoorNo;
      TextInputEditText etFlatFloorDoorNo = ViewBindings.findChildViewById(rootView, id);
      if (etFlatFloorDoorNo == null) {
        break missingId;
      }

      id = R.id.etHouseNo;
      TextInputEditText etHouseNo = ViewBindings.findChildViewById(rootView, id);
      if (etHouseNo == null) {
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

      id = R.id.etMobileNo;
      TextInputEditText etMobileNo = ViewBindings.findChildViewById(rootView, id);
      if (etMobileNo == null) {
        break missingId;
      }

      id = R.id.etNameOfPremises;
      TextInputEditText etNameOfPremises = ViewBindings.findChildViewById(rootView, id);
      if (etNameOfPremises == null) {
        break missingId;
      }

      id = R.id.etPinCode;
      TextInputEditText etPinCode = ViewBindings.findChildViewById(rootView, id);
      if (etPinCode == null) {
        break missingId;
      }

      id = R.id.etPostArea;
      TextInputEditText etPostArea = ViewBindings.findChildViewById(rootView, id);
      if (etPostArea == null) {
        break missingId;
      }

      id = R.id.etRoadStreetLane;
      TextInputEditText etRoadStreetLane = ViewBindings.findChildViewById(rootView, id);
      if (etRoadStreetLane == null) {
        break missingId;
      }

      id = R.id.etSameAs;
      AutoCompleteTextView etSameAs = ViewBindings.findChildViewById(rootView, id);
      if (etSameAs == null) {
        break missingId;
      }

      id = R.id.etState;
      TextInputEditText etState = ViewBindings.findChildViewById(rootView, id);
      if (etState == null) {
        break missingId;
      }

      id = R.id.etStateInternational;
      TextInputEditText etStateInternational = ViewBindings.findChildViewById(rootView, id);
      if (etStateInternational == null) {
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

      id = R.id.etTelephoneNo;
      TextInputEditText etTelephoneNo = ViewBindings.findChildViewById(rootView, id);
      if (etTelephoneNo == null) {
        break missingId;
      }

      // The root needs no lookup because it is the layout's top element; if it is not a
      // NestedScrollView, this cast throws ClassCastException, and only after all the lookups
      // above it have passed.
      NestedScrollView fragmentAddressChange = (NestedScrollView) rootView;

      id = R.id.groupAddType;
      Group groupAddType = ViewBindings.findChildViewById(rootView, id);
      if (groupAddType == null) {
        break missingId;
      }

      id = R.id.groupIndian;
      Group groupIndian = ViewBindings.findChildViewById(rootView, id);
      if (groupIndian == null) {
        break missingId;
      }

      id = R.id.groupNonIndian;
      Group groupNonIndian = ViewBindings.findChildViewById(rootView, id);
      if (groupNonIndian == null) {
        break missingId;
      }

      id = R.id.include;
      // Looked up as a plain View because the included element is wrapped below rather than stored
      // directly.
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // UploadDocumentCardBinding.bind runs its own required-view checks on the included subtree;
      // if one fails there, the exception may name an id from the card layout, not from this one.
      UploadDocumentCardBinding binding_include = UploadDocumentCardBinding.bind(include);

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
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

      id = R.id.rgAddressType;
      AppCompatTextView rgAddressType = ViewBindings.findChildViewById(rootView, id);
      if (rgAddressType == null) {
        break missingId;
      }

      id = R.id.rvDocs;
      // As with every lookup here, the returned view's class must match the declared type; a
      // mismatch surfaces as ClassCastException at this assignment, not as the missing-view
      // message.
      RecyclerView rvDocs = ViewBindings.findChildViewById(rootView, id);
      if (rvDocs == null) {
        break missingId;
      }

      id = R.id.tAddressDetails;
      AppCompatTextView tAddressDetails = ViewBindings.findChildViewById(rootView, id);
      if (tAddressDetails == null) {
        break missingId;
      }

      // Each TextInputLayout is checked separately from the edit field inside it, so a layout that
      // keeps the field but drops its wrapper id still fails here.
      id = R.id.tilAddressType;
      TextInputLayout tilAddressType = ViewBindings.findChildViewById(rootView, id);
      if (tilAddressType == null) {
        break missingId;
      }

      id = R.id.tilBuildingFloorApartment;
      TextInputLayout tilBuildingFloorApartment = ViewBindings.findChildViewById(rootView, id);
      if (tilBuildingFloorApartment == null) {
        break missingId;
      }

      id = R.id.tilCityVillage;
      TextInputLayout tilCityVillage = ViewBindings.findChildViewById(rootView, id);
      if (tilCityVillage == null) {
        break missingId;
      }

      id = R.id.tilCountry;
      TextInputLayout tilCountry = ViewBindings.findChildViewById(rootView, id);
      if (tilCountry == null) {
        break missingId;
      }

      id = R.id.tilCountryInternational;
      TextInputLayout tilCountryInternational = ViewBindings.findChildViewById(rootView, id);
      if (tilCountryInternational == null) {
        break missingId;
      }

      id = R.id.tilDistrict;
      TextInputLayout tilDistrict = ViewBindings.findChildViewById(rootView, id);
      if (tilDistrict == null) {
        break missingId;
      }

      id = R.id.tilEmailId;
      TextInputLayout tilEmailId = ViewBindings.findChildViewById(rootView, id);
      if (tilEmailId == null) {
        break missingId;
      }

      id = R.id.tilFatherName;
      TextInputLayout tilFatherName = ViewBindings.findChildViewById(rootView, id);
      if (tilFatherName == null) {
        break missingId;
      }

      id = R.id.tilFlatFloorDoorNo;
      TextInputLayout tilFlatFloorDoorNo = ViewBindings.findChildViewById(rootView, id);
      if (tilFlatFloorDoorNo == null) {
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

      id = R.id.tilMobileNo;
      TextInputLayout tilMobileNo = ViewBindings.findChildViewById(rootView, id);
      if (tilMobileNo == null) {
        break missingId;
      }

      id = R.id.tilNameOfPremises;
      TextInputLayout tilNameOfPremises = ViewBindings.findChildViewById(rootView, id);
      if (tilNameOfPremises == null) {
        break missingId;
      }

      id = R.id.tilPinCode;
      TextInputLayout tilPinCode = ViewBindings.findChildViewById(rootView, id);
      if (tilPinCode == null) {
        break missingId;
      }

      id = R.id.tilPostArea;
      TextInputLayout tilPostArea = ViewBindings.findChildViewById(rootView, id);
      if (tilPostArea == null) {
        break missingId;
      }

      id = R.id.tilRoadStreetLane;
      TextInputLayout tilRoadStreetLane = ViewBindings.findChildViewById(rootView, id);
      if (tilRoadStreetLane == null) {
        break missingId;
      }

      id = R.id.tilSameAs;
      TextInputLayout tilSameAs = ViewBindings.findChildViewById(rootView, id);
      if (tilSameAs == null) {
        break missingId;
      }

      id = R.id.tilState;
      TextInputLayout tilState = ViewBindings.findChildViewById(rootView, id);
      if (tilState == null) {
        break missingId;
      }

      id = R.id.tilStateInternational;
      TextInputLayout tilStateInternational = ViewBindings.findChildViewById(rootView, id);
      if (tilStateInternational == null) {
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

      id = R.id.tilTelephoneNo;
      TextInputLayout tilTelephoneNo = ViewBindings.findChildViewById(rootView, id);
      if (tilTelephoneNo == null) {
        break missingId;
      }

      id = R.id.tvOcpInternational;
      AppCompatTextView tvOcpInternational = ViewBindings.findChildViewById(rootView, id);
      if (tvOcpInternational == null) {
        break missingId;
      }

      id = R.id.tvSupportDocs;
      AppCompatTextView tvSupportDocs = ViewBindings.findChildViewById(rootView, id);
      if (tvSupportDocs == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so every argument is non-null. The root is
      // passed twice in effect, once cast as rootView and once as fragmentAddressChange.
      return new FragmentAddressChangeBinding((NestedScrollView) rootView, addressConstraintLay,
          buttonSave, buttonSubmit, etAddressType, etBuildingFloorApartment, etCityVillage,
          etCountry, etCountryInternational, etDistrict, etEmailId, etFatherName, etFlatFloorDoorNo,
          etHouseNo, etLandMark, etLocalityProvince, etMobileNo, etNameOfPremises, etPinCode,
          etPostArea, etRoadStreetLane, etSameAs, etState, etStateInternational, etStreetName,
          etStreetTypeStreetDirection, etTelephoneNo, fragmentAddressChange, groupAddType,
          groupIndian, groupNonIndian, binding_include, radioGroup, rbNo, rbYes, rgAddressType,
          rvDocs, tAddressDetails, tilAddressType, tilBuildingFloorApartment, tilCityVillage,
          tilCountry, tilCountryInternational, tilDistrict, tilEmailId, tilFatherName,
          tilFlatFloorDoorNo, tilHouseNo, tilLandMark, tilLocalityProvince, tilMobileNo,
          tilNameOfPremises, tilPinCode, tilPostArea, tilRoadStreetLane, tilSameAs, tilState,
          tilStateInternational, tilStreetName, tilStreetTypeStreetDirection, tilTelephoneNo,
          tvOcpInternational, tvSupportDocs);
    }
    // Reached only through a break, so id still holds the lookup that returned null;
    // getResourceName turns it into the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers receive either a complete binding or an
    // exception, never a binding with absent views; the message names only the first missing id,
    // so further missing ids show up one at a time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
