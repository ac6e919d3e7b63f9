/*
 * Holds typed references to the views with ids in the fragment_eia_activation layout: its text
 * inputs and their TextInputLayout wrappers, two AutoCompleteTextView pickers, a RecyclerView with
 * its surrounding cards and scroll views, a select-all checkbox, header text views and the submit
 * button. Callers get an instance from inflate, which inflates the layout and passes the root to
 * bind, or from bind alone when the view already exists. bind checks every id one after another
 * and either builds the binding through the private constructor or throws with the first id it
 * could not find. All fields are final, so the binding stays tied to the tree it was first bound
 * to.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bajaj.customer.screens.R;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

/**
 * Only bind creates instances, because the constructor is private, so an existing binding
 * guarantees that all twenty-six public fields are non-null.
 */
public final class FragmentEiaActivationBinding implements ViewBinding {
  /**
   * Private, and reachable only through getRoot; it is the view passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final CardView cvForInfoTooltip;

  @NonNull
  public final AppCompatTextView eiaDescription;

  @NonNull
  public final TextInputEditText etEIANumber;

  @NonNull
  public final TextInputEditText etEIAccountNum;

  @NonNull
  public final TextInputEditText etIRName;

  @NonNull
  public final TextInputEditText etPANumber;

  @NonNull
  public final TextInputEditText etPANumberRO;

  /**
   * Holds only the view; the options it offers depend on an adapter that the caller sets.
   */
  @NonNull
  public final AutoCompleteTextView etTypeOfRequest;

  @NonNull
  public final TextInputLayout frmIRName;

  @NonNull
  public final TextInputLayout frmRequestType;

  @NonNull
  public final CardView hzTable;

  @NonNull
  public final HorizontalScrollView hzTableSV;

  /**
   * The binding only holds this view; it shows no rows until the caller gives it a layout manager
   * and an adapter.
   */
  @NonNull
  public final RecyclerView rvEIAPoliciesList;

  @NonNull
  public final NestedScrollView scrollViewLayout;

  @NonNull
  public final MaterialCheckBox selectAllCbPolicy;

  /**
   * Like etTypeOfRequest, this AutoCompleteTextView needs an adapter from the caller before it can
   * offer choices.
   */
  @NonNull
  public final AutoCompleteTextView selectIRName;

  @NonNull
  public final TextInputLayout tilEIANumber;

  @NonNull
  public final TextInputLayout tilEIAccountNum;

  @NonNull
  public final TextInputLayout tilIRName;

  @NonNull
  public final TextInputLayout tilPANumber;

  @NonNull
  public final TextInputLayout tilPANumberRO;

  @NonNull
  public final MaterialTextView tvPolicyNo;

  @NonNull
  public final MaterialTextView tvPolicyStatus;

  @NonNull
  public final MaterialTextView tvRelation;

  @NonNull
  public final AppCompatTextView tvToolTipDetails;

  private FragmentEiaActivationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnSubmit, @NonNull CardView cvForInfoTooltip,
      @NonNull AppCompatTextView eiaDescription, @NonNull TextInputEditText etEIANumber,
      @NonNull TextInputEditText etEIAccountNum, @NonNull TextInputEditText etIRName,
      @NonNull TextInputEditText etPANumber, @NonNull TextInputEditText etPANumberRO,
      @NonNull AutoCompleteTextView etTypeOfRequest, @NonNull TextInputLayout frmIRName,
      @NonNull TextInputLayout frmRequestType, @NonNull CardView hzTable,
      @NonNull HorizontalScrollView hzTableSV, @NonNull RecyclerView rvEIAPoliciesList,
      @NonNull NestedScrollView scrollViewLayout, @NonNull MaterialCheckBox selectAllCbPolicy,
      @NonNull AutoCompleteTextView selectIRName, @NonNull TextInputLayout tilEIANumber,
      @NonNull TextInputLayout tilEIAccountNum, @NonNull TextInputLayout tilIRName,
      @NonNull TextInputLayout tilPANumber, @NonNull TextInputLayout tilPANumberRO,
      @NonNull MaterialTextView tvPolicyNo, @NonNull MaterialTextView tvPolicyStatus,
      @NonNull MaterialTextView tvRelation, @NonNull AppCompatTextView tvToolTipDetails) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.cvForInfoTooltip = cvForInfoTooltip;
    this.eiaDescription = eiaDescription;
    this.etEIANumber = etEIANumber;
    this.etEIAccountNum = etEIAccountNum;
    this.etIRName = etIRName;
    this.etPANumber = etPANumber;
    this.etPANumberRO = etPANumberRO;
    this.etTypeOfRequest = etTypeOfRequest;
    this.frmIRName = frmIRName;
    this.frmRequestType = frmRequestType;
    this.hzTable = hzTable;
    this.hzTableSV = hzTableSV;
    this.rvEIAPoliciesList = rvEIAPoliciesList;
    this.scrollViewLayout = scrollViewLayout;
    this.selectAllCbPolicy = selectAllCbPolicy;
    this.selectIRName = selectIRName;
    this.tilEIANumber = tilEIANumber;
    this.tilEIAccountNum = tilEIAccountNum;
    this.tilIRName = tilIRName;
    this.tilPANumber = tilPANumber;
    this.tilPANumberRO = tilPANumberRO;
    this.tvPolicyNo = tvPolicyNo;
    this.tvPolicyStatus = tvPolicyStatus;
    this.tvRelation = tvRelation;
    this.tvToolTipDetails = tvToolTipDetails;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEiaActivationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout parameters from a
    // container; the caller must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEiaActivationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout's own root; with true,
    // LayoutInflater would return the parent, and bind would then receive the wrong view.
    View root = inflater.inflate(R.layout.fragment_eia_activation, parent, false);
    // Passing true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The attach happens first, so a failing bind leaves the root already inside the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentEiaActivationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the error.
    int id;
    // Any break jumps past the return at the end of this block to the error code, with id still
    // holding the id that failed; completing every check is the only way to return normally.
    missingId: {
      id = R.id.btnSubmit;
      // The local variable's type fixes the result type, so a view of a different class under this
      // id throws ClassCastException at the assignment rather than failing the null check.
      AppCompatButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.cvForInfoTooltip;
      CardView cvForInfoTooltip = ViewBindings.findChildViewById(rootView, id);
      if (cvForInfoTooltip == null) {
        break missingId;
      }

      id = R.id.eiaDescription;
      AppCompatTextView eiaDescription = ViewBindings.findChildViewById(rootView, id);
      if (eiaDescription == null) {
        break missingId;
      }

      id = R.id.etEIANumber;
      TextInputEditText etEIANumber = ViewBindings.findChildViewById(rootView, id);
      if (etEIANumber == null) {
        break missingId;
      }

      id = R.id.etEIAccountNum;
      TextInputEditText etEIAccountNum = ViewBindings.findChildViewById(rootView, id);
      if (etEIAccountNum == null) {
        break missingId;
      }

      id = R.id.etIRName;
      TextInputEditText etIRName = ViewBindings.findChildViewById(rootView, id);
      if (etIRName == null) {
        break missingId;
      }

      id = R.id.etPANumber;
      TextInputEditText etPANumber = ViewBindings.findChildViewById(rootView, id);
      if (etPANumber == null) {
        break missingId;
      }

      id = R.id.etPANumberRO;
      TextInputEditText etPANumberRO = ViewBindings.findChildViewById(rootView, id);
      if (etPANumberRO == null) {
        break missingId;
      }

      id = R.id.etTypeOfRequest;
      AutoCompleteTextView etTypeOfRequest = ViewBindings.findChildViewById(rootView, id);
      if (etTypeOfRequest == null) {
        break missingId;
      }

      id = R.id.frmIRName;
      TextInputLayout frmIRName = ViewBindings.findChildViewById(rootView, id);
      if (frmIRName == null) {
        break missingId;
      }

      id = R.id.frmRequestType;
      TextInputLayout frmRequestType = ViewBindings.findChildViewById(rootView, id);
      if (frmRequestType == null) {
        break missingId;
      }

      id = R.id.hzTable;
      CardView hzTable = ViewBindings.findChildViewById(rootView, id);
      if (hzTable == null) {
        break missingId;
      }

      id = R.id.hzTableSV;
      HorizontalScrollView hzTableSV = ViewBindings.findChildViewById(rootView, id);
      if (hzTableSV == null) {
        break missingId;
      }

      id = R.id.rvEIAPoliciesList;
      RecyclerView rvEIAPoliciesList = ViewBindings.findChildViewById(rootView, id);
      if (rvEIAPoliciesList == null) {
        break missingId;
      }

      id = R.id.scrollViewLayout;
      NestedScrollView scrollViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewLayout == null) {
        break missingId;
      }

      id = R.id.selectAllCbPolicy;
      MaterialCheckBox selectAllCbPolicy = ViewBindings.findChildViewById(rootView, id);
      if (selectAllCbPolicy == null) {
        break missingId;
      }

      id = R.id.selectIRName;
      AutoCompleteTextView selectIRName = ViewBindings.findChildViewById(rootView, id);
      if (selectIRName == null) {
        break missingId;
      }

      id = R.id.tilEIANumber;
      TextInputLayout tilEIANumber = ViewBindings.findChildViewById(rootView, id);
      if (tilEIANumber == null) {
        break missingId;
      }

      id = R.id.tilEIAccountNum;
      TextInputLayout tilEIAccountNum = ViewBindings.findChildViewById(rootView, id);
      if (tilEIAccountNum == null) {
        break missingId;
      }

      id = R.id.tilIRName;
      TextInputLayout tilIRName = ViewBindings.findChildViewById(rootView, id);
      if (tilIRName == null) {
        break missingId;
      }

      id = R.id.tilPANumber;
      TextInputLayout tilPANumber = ViewBindings.findChildViewById(rootView, id);
      if (tilPANumber == null) {
        break missingId;
      }

      id = R.id.tilPANumberRO;
      TextInputLayout tilPANumberRO = ViewBindings.findChildViewById(rootView, id);
      if (tilPANumberRO == null) {
        break missingId;
      }

      id = R.id.tvPolicyNo;
      MaterialTextView tvPolicyNo = ViewBindings.findChildViewById(rootView, id);
      if (tvPolicyNo == null) {
        break missingId;
      }

      id = R.id.tvPolicyStatus;
      MaterialTextView tvPolicyStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvPolicyStatus == null) {
        break missingId;
      }

      id = R.id.tvRelation;
      MaterialTextView tvRelation = ViewBindings.findChildViewById(rootView, id);
      if (tvRelation == null) {
        break missingId;
      }

      id = R.id.tvToolTipDetails;
      AppCompatTextView tvToolTipDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvToolTipDetails == null) {
        break missingId;
      }

      // This cast runs only once every lookup has succeeded and expects the bound view to be the
      // layout's ConstraintLayout root.
      return new FragmentEiaActivationBinding((ConstraintLayout) rootView, btnSubmit,
          cvForInfoTooltip, eiaDescription, etEIANumber, etEIAccountNum, etIRName, etPANumber,
          etPANumberRO, etTypeOfRequest, frmIRName, frmRequestType, hzTable, hzTableSV,
          rvEIAPoliciesList, scrollViewLayout, selectAllCbPolicy, selectIRName, tilEIANumber,
          tilEIAccountNum, tilIRName, tilPANumber, tilPANumberRO, tvPolicyNo, tvPolicyStatus,
          tvRelation, tvToolTipDetails);
    }
    // Example: if tilPANumber is the first lookup to return null, id equals R.id.tilPANumber here
    // and getResourceName gives a name of the form package:id/tilPANumber for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception replaces any null return, so neither bind nor inflate ever hands back a
    // binding with missing views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
