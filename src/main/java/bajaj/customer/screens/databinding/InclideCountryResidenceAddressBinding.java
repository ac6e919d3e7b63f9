/*
 * Binds an address-entry layout whose ConstraintLayout root holds nine TextInputLayout fields,
 * each matched by name with an input field, plus one text view. Eight of the inputs are
 * TextInputEditText, and the country input is an AutoCompleteTextView. inflate inflates the layout
 * and passes the root to bind. bind looks up all 19 child views by id in a fixed order and returns
 * a binding only when each one is found; the first missing id ends the lookup with an exception
 * naming it.
 */
package bajaj.customer.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bajaj.customer.screens.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class InclideCountryResidenceAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The et fields are the input views and the til fields are TextInputLayouts matched to them by
   * name. bind checks only that each id exists, not how the views are nested.
   */
  @NonNull
  public final TextInputEditText etBuildingFloorApartment;

  /**
   * This is the one input declared as AutoCompleteTextView. Changing its class in the layout also
   * requires changing this field's type and the matching lookup in bind, or the assignment there
   * throws ClassCastException.
   */
  @NonNull
  public final AutoCompleteTextView etCountry;

  @NonNull
  public final TextInputEditText etHouseNo;

  @NonNull
  public final TextInputEditText etLandMark;

  @NonNull
  public final TextInputEditText etLocalityProvince;

  @NonNull
  public final TextInputEditText etPoBoxNum;

  @NonNull
  public final TextInputEditText etState;

  @NonNull
  public final TextInputEditText etStreetName;

  @NonNull
  public final TextInputEditText etStreetTypeStreetDirection;

  @NonNull
  public final TextInputLayout tilBuildingFloorApartment;

  @NonNull
  public final TextInputLayout tilCountry;

  @NonNull
  public final TextInputLayout tilHouseNo;

  @NonNull
  public final TextInputLayout tilLandMark;

  @NonNull
  public final TextInputLayout tilLocalityProvince;

  @NonNull
  public final TextInputLayout tilPoBoxNum;

  @NonNull
  public final TextInputLayout tilState;

  @NonNull
  public final TextInputLayout tilStreetName;

  @NonNull
  public final TextInputLayout tilStreetTypeStreetDirection;

  /**
   * The only plain text view, and it is looked up last. Its absence is reported only when all 18
   * inputs and layouts before it are present.
   */
  @NonNull
  public final AppCompatTextView tvAddressResidence;

  /**
   * Private; its only caller is bind, after all 19 lookups returned non-null. It stores the
   * references without further checks.
   */
  private InclideCountryResidenceAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText etBuildingFloorApartment,
      @NonNull AutoCompleteTextView etCountry, @NonNull TextInputEditText etHouseNo,
      @NonNull TextInputEditText etLandMark, @NonNull TextInputEditText etLocalityProvince,
      @NonNull TextInputEditText etPoBoxNum, @NonNull TextInputEditText etState,
      @NonNull TextInputEditText etStreetName,
      @NonNull TextInputEditText etStreetTypeStreetDirection,
      @NonNull TextInputLayout tilBuildingFloorApartment, @NonNull TextInputLayout tilCountry,
      @NonNull TextInputLayout tilHouseNo, @NonNull TextInputLayout tilLandMark,
      @NonNull TextInputLayout tilLocalityProvince, @NonNull TextInputLayout tilPoBoxNum,
      @NonNull TextInputLayout tilState, @NonNull TextInputLayout tilStreetName,
      @NonNull TextInputLayout tilStreetTypeStreetDirection,
      @NonNull AppCompatTextView tvAddressResidence) {
    this.rootView = rootView;
    this.etBuildingFloorApartment = etBuildingFloorApartment;
    this.etCountry = etCountry;
    this.etHouseNo = etHouseNo;
    this.etLandMark = etLandMark;
    this.etLocalityProvince = etLocalityProvince;
    this.etPoBoxNum = etPoBoxNum;
    this.etState = etState;
    this.etStreetName = etStreetName;
    this.etStreetTypeStreetDirection = etStreetTypeStreetDirection;
    this.tilBuildingFloorApartment = tilBuildingFloorApartment;
    this.tilCountry = tilCountry;
    this.tilHouseNo = tilHouseNo;
    this.tilLandMark = tilLandMark;
    this.tilLocalityProvince = tilLocalityProvince;
    this.tilPoBoxNum = tilPoBoxNum;
    this.tilState = tilState;
    this.tilStreetName = tilStreetName;
    this.tilStreetTypeStreetDirection = tilStreetTypeStreetDirection;
    this.tvAddressResidence = tvAddressResidence;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InclideCountryResidenceAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InclideCountryResidenceAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the inflater use parent for layout params without attaching the root.
    // Attaching is done below and needs parent to be non-null.
    View root = inflater.inflate(R.layout.inclide_country_residence_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing child throws while the root is already inside parent.
    return bind(root);
  }

  @NonNull
  public static InclideCountryResidenceAddressBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by its resource name.
    int id;
    // Lookups go through the et fields first, then the til fields, then tvAddressResidence. For
    // example, with etState and tilState both absent, the six et lookups before etState succeed
    // and the break happens at etState. tilState is then never checked, so the message names only
    // etState.
    missingId: {
      id = R.id.etBuildingFloorApartment;
      TextInputEditText etBuildingFloorApartment = ViewBindings.findChildViewById(rootView, id);
      if (etBuildingFloorApartment == null) {
        break missingId;
      }

      id = R.id.etCountry;
      // The lookup returns the view cast to the variable's type. An id on a view of another class
      // therefore fails with ClassCastException here rather than with the missing-view message.
      AutoCompleteTextView etCountry = ViewBindings.findChildViewById(rootView, id);
      if (etCountry == null) {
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

      id = R.id.tilBuildingFloorApartment;
      TextInputLayout tilBuildingFloorApartment = ViewBindings.findChildViewById(rootView, id);
      if (tilBuildingFloorApartment == null) {
        break missingId;
      }

      id = R.id.tilCountry;
      TextInputLayout tilCountry = ViewBindings.findChildViewById(rootView, id);
      if (tilCountry == null) {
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

      id = R.id.tvAddressResidence;
      AppCompatTextView tvAddressResidence = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressResidence == null) {
        break missingId;
      }

      // Reached only after every one of the 19 lookups succeeded. The root cast needs the passed
      // view to be a ConstraintLayout.
      return new InclideCountryResidenceAddressBinding((ConstraintLayout) rootView,
          etBuildingFloorApartment, etCountry, etHouseNo, etLandMark, etLocalityProvince, etPoBoxNum,
          etState, etStreetName, etStreetTypeStreetDirection, tilBuildingFloorApartment, tilCountry,
          tilHouseNo, tilLandMark, tilLocalityProvince, tilPoBoxNum, tilState, tilStreetName,
          tilStreetTypeStreetDirection, tvAddressResidence);
    }
    // id still holds the failed lookup's id, and getResourceName gives its package:id/name form
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a partial binding, so no field of a returned binding is ever
    // null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
