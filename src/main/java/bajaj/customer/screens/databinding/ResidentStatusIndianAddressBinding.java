/*
 * Holds typed references to the views of the resident_status_indian_address layout: nine text
 * fields, nine TextInputLayouts and a ConstraintLayout root. Both inflate methods end in bind, and
 * callers can also pass an already inflated view to bind directly. bind looks up all eighteen
 * child views first and only then calls the private constructor, so a binding object exists only
 * when every one of them was found. If any is missing, it throws instead of returning a binding
 * with empty fields.
 */
package bajaj.customer.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bajaj.customer.screens.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ResidentStatusIndianAddressBinding implements ViewBinding {
  /**
   * The view handed to bind, returned by getRoot. bind casts that same root for mainConsLayout, so
   * both fields hold one object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText etFlatFloorDoorNo;

  /**
   * The only field typed AutoCompleteTextView rather than TextInputEditText. The view under this
   * id in the layout must have a matching type, or the assignment in bind fails with
   * ClassCastException.
   */
  @NonNull
  public final AutoCompleteTextView etIndianCityVillage;

  @NonNull
  public final TextInputEditText etIndianCountry;

  @NonNull
  public final TextInputEditText etIndianDistrict;

  @NonNull
  public final TextInputEditText etIndianPincode;

  @NonNull
  public final TextInputEditText etIndianState;

  @NonNull
  public final TextInputEditText etNameOfPremises;

  @NonNull
  public final TextInputEditText etPostArea;

  @NonNull
  public final TextInputEditText etRoadStreetLane;

  /**
   * Not found by id: bind fills it with the root view itself, so it is the same ConstraintLayout
   * that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout mainConsLayout;

  @NonNull
  public final TextInputLayout tilCityVillage;

  @NonNull
  public final TextInputLayout tilDistrict;

  @NonNull
  public final TextInputLayout tilFlatFloorDoorNo;

  @NonNull
  public final TextInputLayout tilIndianCountry;

  @NonNull
  public final TextInputLayout tilIndianState;

  @NonNull
  public final TextInputLayout tilNameOfPremises;

  @NonNull
  public final TextInputLayout tilPincode;

  @NonNull
  public final TextInputLayout tilPostArea;

  @NonNull
  public final TextInputLayout tilRoadStreetLane;

  private ResidentStatusIndianAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText etFlatFloorDoorNo, @NonNull AutoCompleteTextView etIndianCityVillage,
      @NonNull TextInputEditText etIndianCountry, @NonNull TextInputEditText etIndianDistrict,
      @NonNull TextInputEditText etIndianPincode, @NonNull TextInputEditText etIndianState,
      @NonNull TextInputEditText etNameOfPremises, @NonNull TextInputEditText etPostArea,
      @NonNull TextInputEditText etRoadStreetLane, @NonNull ConstraintLayout mainConsLayout,
      @NonNull TextInputLayout tilCityVillage, @NonNull TextInputLayout tilDistrict,
      @NonNull TextInputLayout tilFlatFloorDoorNo, @NonNull TextInputLayout tilIndianCountry,
      @NonNull TextInputLayout tilIndianState, @NonNull TextInputLayout tilNameOfPremises,
      @NonNull TextInputLayout tilPincode, @NonNull TextInputLayout tilPostArea,
      @NonNull TextInputLayout tilRoadStreetLane) {
    this.rootView = rootView;
    this.etFlatFloorDoorNo = etFlatFloorDoorNo;
    this.etIndianCityVillage = etIndianCityVillage;
    this.etIndianCountry = etIndianCountry;
    this.etIndianDistrict = etIndianDistrict;
    this.etIndianPincode = etIndianPincode;
    this.etIndianState = etIndianState;
    this.etNameOfPremises = etNameOfPremises;
    this.etPostArea = etPostArea;
    this.etRoadStreetLane = etRoadStreetLane;
    this.mainConsLayout = mainConsLayout;
    this.tilCityVillage = tilCityVillage;
    this.tilDistrict = tilDistrict;
    this.tilFlatFloorDoorNo = tilFlatFloorDoorNo;
    this.tilIndianCountry = tilIndianCountry;
    this.tilIndianState = tilIndianState;
    this.tilNameOfPremises = tilNameOfPremises;
    this.tilPincode = tilPincode;
    this.tilPostArea = tilPostArea;
    this.tilRoadStreetLane = tilRoadStreetLane;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's layout parameters are not built for
   * any parent container.
   */
  @NonNull
  public static ResidentStatusIndianAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResidentStatusIndianAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater never attaches the view itself. The parent is still given so
    // the root gets layout parameters suited to that parent, and attachment happens below only
    // when asked.
    View root = inflater.inflate(R.layout.resident_status_indian_address, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent; with null here this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResidentStatusIndianAddressBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run top to bottom and id is reassigned before each one, so after a break it names
      // the failing view. For example, if both etIndianCountry and tilPincode are absent, the
      // error cites etIndianCountry because it is checked first.
      id = R.id.etFlatFloorDoorNo;
      // findChildViewById searches the root's descendants but skips the root itself, so the root's
      // own id can never satisfy one of these lookups.
      TextInputEditText etFlatFloorDoorNo = ViewBindings.findChildViewById(rootView, id);
      if (etFlatFloorDoorNo == null) {
        break missingId;
      }

      id = R.id.etIndianCityVillage;
      AutoCompleteTextView etIndianCityVillage = ViewBindings.findChildViewById(rootView, id);
      if (etIndianCityVillage == null) {
        break missingId;
      }

      id = R.id.etIndianCountry;
      TextInputEditText etIndianCountry = ViewBindings.findChildViewById(rootView, id);
      if (etIndianCountry == null) {
        break missingId;
      }

      id = R.id.etIndianDistrict;
      TextInputEditText etIndianDistrict = ViewBindings.findChildViewById(rootView, id);
      if (etIndianDistrict == null) {
        break missingId;
      }

      id = R.id.etIndianPincode;
      TextInputEditText etIndianPincode = ViewBindings.findChildViewById(rootView, id);
      if (etIndianPincode == null) {
        break missingId;
      }

      id = R.id.etIndianState;
      TextInputEditText etIndianState = ViewBindings.findChildViewById(rootView, id);
      if (etIndianState == null) {
        break missingId;
      }

      id = R.id.etNameOfPremises;
      TextInputEditText etNameOfPremises = ViewBindings.findChildViewById(rootView, id);
      if (etNameOfPremises == null) {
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

      // There is no lookup here: the root is cast directly. If the view passed to bind is not a
      // ConstraintLayout, this throws ClassCastException before any of the til lookups run.
      ConstraintLayout mainConsLayout = (ConstraintLayout) rootView;

      id = R.id.tilCityVillage;
      TextInputLayout tilCityVillage = ViewBindings.findChildViewById(rootView, id);
      if (tilCityVillage == null) {
        break missingId;
      }

      id = R.id.tilDistrict;
      TextInputLayout tilDistrict = ViewBindings.findChildViewById(rootView, id);
      if (tilDistrict == null) {
        break missingId;
      }

      id = R.id.tilFlatFloorDoorNo;
      TextInputLayout tilFlatFloorDoorNo = ViewBindings.findChildViewById(rootView, id);
      if (tilFlatFloorDoorNo == null) {
        break missingId;
      }

      id = R.id.tilIndianCountry;
      TextInputLayout tilIndianCountry = ViewBindings.findChildViewById(rootView, id);
      if (tilIndianCountry == null) {
        break missingId;
      }

      id = R.id.tilIndianState;
      TextInputLayout tilIndianState = ViewBindings.findChildViewById(rootView, id);
      if (tilIndianState == null) {
        break missingId;
      }

      id = R.id.tilNameOfPremises;
      TextInputLayout tilNameOfPremises = ViewBindings.findChildViewById(rootView, id);
      if (tilNameOfPremises == null) {
        break missingId;
      }

      id = R.id.tilPincode;
      TextInputLayout tilPincode = ViewBindings.findChildViewById(rootView, id);
      if (tilPincode == null) {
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

      // Reached only when all eighteen lookups succeeded. The same root object fills both rootView
      // and mainConsLayout.
      return new ResidentStatusIndianAddressBinding((ConstraintLayout) rootView, etFlatFloorDoorNo,
          etIndianCityVillage, etIndianCountry, etIndianDistrict, etIndianPincode, etIndianState,
          etNameOfPremises, etPostArea, etRoadStreetLane, mainConsLayout, tilCityVillage,
          tilDistrict, tilFlatFloorDoorNo, tilIndianCountry, tilIndianState, tilNameOfPremises,
          tilPincode, tilPostArea, tilRoadStreetLane);
    }
    // id still holds the value from the failed lookup. getResourceName turns it into a full name
    // of the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
