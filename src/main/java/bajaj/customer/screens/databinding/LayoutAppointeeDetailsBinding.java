/*
 * Wraps the inflated layout_appointee_details view tree, whose root must be a LinearLayout, in an
 * object that holds typed, non-null references to 23 descendant views plus the root. Callers
 * either call inflate, which creates the tree and passes it to bind, or call bind directly on a
 * tree that already exists. bind looks up each view by ID in a fixed order, and the private
 * constructor only stores what bind found, so every instance is complete. If any view is absent,
 * bind throws instead of returning a partial binding and reports the first missing ID.
 */
package bajaj.customer.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bajaj.customer.screens.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class LayoutAppointeeDetailsBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. It is the same object as
   * appointeeDetailsAddLayout1, because bind passes the root view for both.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The private constructor assigns each public field once, using a value that bind has already
   * checked for null. Callers can therefore read these fields without null checks for as long as
   * they hold the binding.
   */
  @NonNull
  public final TextInputLayout appointeeDOBTIL;

  @NonNull
  public final TextInputEditText appointeeDOBTV;

  /**
   * Not a separate child view: bind casts the root view itself into this field instead of
   * searching for it, so this field and getRoot return the same LinearLayout.
   */
  @NonNull
  public final LinearLayout appointeeDetailsAddLayout1;

  @NonNull
  public final TextInputLayout appointeeFNameTIL;

  @NonNull
  public final TextInputEditText appointeeFNameTV;

  @NonNull
  public final TextInputLayout appointeeGenderFL;

  @NonNull
  public final TextInputLayout appointeeLNameTIL;

  @NonNull
  public final TextInputEditText appointeeLNameTV;

  @NonNull
  public final TextInputLayout appointeeMNameTIL;

  @NonNull
  public final TextInputEditText appointeeMNameTV;

  @NonNull
  public final TextInputLayout appointeeRelationshipFL;

  @NonNull
  public final TextInputLayout appointeeRelationshipToNomineeFL;

  @NonNull
  public final AutoCompleteTextView appointeeSalutation;

  @NonNull
  public final TextInputLayout appointeeSalutionFL;

  @NonNull
  public final TextInputEditText appointeeSuffixNameTV;

  @NonNull
  public final TextInputLayout appointeeSuffixTIL;

  @NonNull
  public final TextInputEditText etEmail;

  @NonNull
  public final TextInputEditText etPhone;

  @NonNull
  public final AutoCompleteTextView selectAppointeeGender;

  @NonNull
  public final AutoCompleteTextView selectAppointeeIDProofDocType;

  @NonNull
  public final AutoCompleteTextView selectAppointeeRelationshipInsured;

  @NonNull
  public final AutoCompleteTextView selectAppointeeRelationshipToNominee;

  @NonNull
  public final TextInputLayout tilEmail;

  @NonNull
  public final TextInputLayout tilPhone;

  /**
   * Private, so the only way to build an instance is through bind, which guarantees that every
   * argument was found.
   */
  private LayoutAppointeeDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputLayout appointeeDOBTIL, @NonNull TextInputEditText appointeeDOBTV,
      @NonNull LinearLayout appointeeDetailsAddLayout1, @NonNull TextInputLayout appointeeFNameTIL,
      @NonNull TextInputEditText appointeeFNameTV, @NonNull TextInputLayout appointeeGenderFL,
      @NonNull TextInputLayout appointeeLNameTIL, @NonNull TextInputEditText appointeeLNameTV,
      @NonNull TextInputLayout appointeeMNameTIL, @NonNull TextInputEditText appointeeMNameTV,
      @NonNull TextInputLayout appointeeRelationshipFL,
      @NonNull TextInputLayout appointeeRelationshipToNomineeFL,
      @NonNull AutoCompleteTextView appointeeSalutation,
      @NonNull TextInputLayout appointeeSalutionFL,
      @NonNull TextInputEditText appointeeSuffixNameTV,
      @NonNull TextInputLayout appointeeSuffixTIL, @NonNull TextInputEditText etEmail,
      @NonNull TextInputEditText etPhone, @NonNull AutoCompleteTextView selectAppointeeGender,
      @NonNull AutoCompleteTextView selectAppointeeIDProofDocType,
      @NonNull AutoCompleteTextView selectAppointeeRelationshipInsured,
      @NonNull AutoCompleteTextView selectAppointeeRelationshipToNominee,
      @NonNull TextInputLayout tilEmail, @NonNull TextInputLayout tilPhone) {
    this.rootView = rootView;
    this.appointeeDOBTIL = appointeeDOBTIL;
    this.appointeeDOBTV = appointeeDOBTV;
    this.appointeeDetailsAddLayout1 = appointeeDetailsAddLayout1;
    this.appointeeFNameTIL = appointeeFNameTIL;
    this.appointeeFNameTV = appointeeFNameTV;
    this.appointeeGenderFL = appointeeGenderFL;
    this.appointeeLNameTIL = appointeeLNameTIL;
    this.appointeeLNameTV = appointeeLNameTV;
    this.appointeeMNameTIL = appointeeMNameTIL;
    this.appointeeMNameTV = appointeeMNameTV;
    this.appointeeRelationshipFL = appointeeRelationshipFL;
    this.appointeeRelationshipToNomineeFL = appointeeRelationshipToNomineeFL;
    this.appointeeSalutation = appointeeSalutation;
    this.appointeeSalutionFL = appointeeSalutionFL;
    this.appointeeSuffixNameTV = appointeeSuffixNameTV;
    this.appointeeSuffixTIL = appointeeSuffixTIL;
    this.etEmail = etEmail;
    this.etPhone = etPhone;
    this.selectAppointeeGender = selectAppointeeGender;
    this.selectAppointeeIDProofDocType = selectAppointeeIDProofDocType;
    this.selectAppointeeRelationshipInsured = selectAppointeeRelationshipInsured;
    this.selectAppointeeRelationshipToNominee = selectAppointeeRelationshipToNominee;
    this.tilEmail = tilEmail;
    this.tilPhone = tilPhone;
  }

  /**
   * Returns the root LinearLayout. This is the view a caller must add to a hierarchy when the
   * binding was inflated without attaching.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout parameters from a parent
   * and the caller must place it.
   */
  @NonNull
  public static LayoutAppointeeDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, since parent is then
   * dereferenced to add the root.
   */
  @NonNull
  public static LayoutAppointeeDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and uses parent only to build layout parameters. The
    // call therefore returns the layout's own root rather than parent, which is the view bind
    // needs; attaching is done separately below.
    View root = inflater.inflate(R.layout.layout_appointee_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attachment, so if a view is missing, the exception is thrown after
    // the root has already been added to parent.
    return bind(root);
  }

  /**
   * Looks up each required view among rootView's descendants by ID. rootView itself must be a
   * LinearLayout; otherwise the casts below throw ClassCastException rather than the missing-view
   * error.
   */
  @NonNull
  public static LayoutAppointeeDetailsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its ID recorded for the error below.
    int id;
    // The labeled block can end only through a break, which falls through to the throw after it,
    // or through the return at its bottom. Reaching the code after the block therefore always
    // means a view was missing.
    missingId: {
      // id is set before each lookup so that a break leaves it naming the view just searched for.
      // Only the first missing view in this order is reported, even if several are absent.
      id = R.id.appointeeDOBTIL;
      TextInputLayout appointeeDOBTIL = ViewBindings.findChildViewById(rootView, R.id.appointeeDOBTIL);
      if (appointeeDOBTIL == null) {
        break missingId;
      }

      id = R.id.appointeeDOBTV;
      TextInputEditText appointeeDOBTV = ViewBindings.findChildViewById(rootView, R.id.appointeeDOBTV);
      if (appointeeDOBTV == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so no id is recorded for it. A root of the
      // wrong type surfaces here as a ClassCastException.
      LinearLayout appointeeDetailsAddLayout1 = (LinearLayout) rootView;

      id = R.id.appointeeFNameTIL;
      TextInputLayout appointeeFNameTIL = ViewBindings.findChildViewById(rootView, R.id.appointeeFNameTIL);
      if (appointeeFNameTIL == null) {
        break missingId;
      }

      id = R.id.appointeeFNameTV;
      TextInputEditText appointeeFNameTV = ViewBindings.findChildViewById(rootView, R.id.appointeeFNameTV);
      if (appointeeFNameTV == null) {
        break missingId;
      }

      id = R.id.appointeeGenderFL;
      TextInputLayout appointeeGenderFL = ViewBindings.findChildViewById(rootView, R.id.appointeeGenderFL);
      if (appointeeGenderFL == null) {
        break missingId;
      }

      id = R.id.appointeeLNameTIL;
      TextInputLayout appointeeLNameTIL = ViewBindings.findChildViewById(rootView, R.id.appointeeLNameTIL);
      if (appointeeLNameTIL == null) {
        break missingId;
      }

      id = R.id.appointeeLNameTV;
      TextInputEditText appointeeLNameTV = ViewBindings.findChildViewById(rootView, R.id.appointeeLNameTV);
      if (appointeeLNameTV == null) {
        break missingId;
      }

      id = R.id.appointeeMNameTIL;
      TextInputLayout appointeeMNameTIL = ViewBindings.findChildViewById(rootView, R.id.appointeeMNameTIL);
      if (appointeeMNameTIL == null) {
        break missingId;
      }

      id = R.id.appointeeMNameTV;
      TextInputEditText appointeeMNameTV = ViewBindings.findChildViewById(rootView, R.id.appointeeMNameTV);
      if (appointeeMNameTV == null) {
        break missingId;
      }

      id = R.id.appointeeRelationshipFL;
      TextInputLayout appointeeRelationshipFL = ViewBindings.findChildViewById(rootView, R.id.appointeeRelationshipFL);
      if (appointeeRelationshipFL == null) {
        break missingId;
      }

      id = R.id.appointeeRelationshipToNomineeFL;
      TextInputLayout appointeeRelationshipToNomineeFL = ViewBindings.findChildViewById(rootView, R.id.appointeeRelationshipToNomineeFL);
      if (appointeeRelationshipToNomineeFL == null) {
        break missingId;
      }

      id = R.id.appointeeSalutation;
      AutoCompleteTextView appointeeSalutation = ViewBindings.findChildViewById(rootView, R.id.appointeeSalutation);
      if (appointeeSalutation == null) {
        break missingId;
      }

      id = R.id.appointeeSalutionFL;
      TextInputLayout appointeeSalutionFL = ViewBindings.findChildViewById(rootView, R.id.appointeeSalutionFL);
      if (appointeeSalutionFL == null) {
        break missingId;
      }

      id = R.id.appointeeSuffixNameTV;
      TextInputEditText appointeeSuffixNameTV = ViewBindings.findChildViewById(rootView, R.id.appointeeSuffixNameTV);
      if (appointeeSuffixNameTV == null) {
        break missingId;
      }

      id = R.id.appointeeSuffixTIL;
      TextInputLayout appointeeSuffixTIL = ViewBindings.findChildViewById(rootView, R.id.appointeeSuffixTIL);
      if (appointeeSuffixTIL == null) {
        break missingId;
      }

      // findChildViewById returns its generic type unchecked. A view with this ID that is not a
      // TextInputEditText therefore fails with ClassCastException at the assignment instead of
      // taking the break path; the same holds for every typed lookup in this block.
      id = R.id.etEmail;
      TextInputEditText etEmail = ViewBindings.findChildViewById(rootView, R.id.etEmail);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etPhone;
      TextInputEditText etPhone = ViewBindings.findChildViewById(rootView, R.id.etPhone);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.selectAppointeeGender;
      AutoCompleteTextView selectAppointeeGender = ViewBindings.findChildViewById(rootView, R.id.selectAppointeeGender);
      if (selectAppointeeGender == null) {
        break missingId;
      }

      id = R.id.selectAppointeeIDProofDocType;
      AutoCompleteTextView selectAppointeeIDProofDocType = ViewBindings.findChildViewById(rootView, R.id.selectAppointeeIDProofDocType);
      if (selectAppointeeIDProofDocType == null) {
        break missingId;
      }

      id = R.id.selectAppointeeRelationshipInsured;
      AutoCompleteTextView selectAppointeeRelationshipInsured = ViewBindings.findChildViewById(rootView, R.id.selectAppointeeRelationshipInsured);
      if (selectAppointeeRelationshipInsured == null) {
        break missingId;
      }

      id = R.id.selectAppointeeRelationshipToNominee;
      AutoCompleteTextView selectAppointeeRelationshipToNominee = ViewBindings.findChildViewById(rootView, R.id.selectAppointeeRelationshipToNominee);
      if (selectAppointeeRelationshipToNominee == null) {
        break missingId;
      }

      id = R.id.tilEmail;
      TextInputLayout tilEmail = ViewBindings.findChildViewById(rootView, R.id.tilEmail);
      if (tilEmail == null) {
        break missingId;
      }

      id = R.id.tilPhone;
      TextInputLayout tilPhone = ViewBindings.findChildViewById(rootView, R.id.tilPhone);
      if (tilPhone == null) {
        break missingId;
      }

      return new LayoutAppointeeDetailsBinding((LinearLayout) rootView, appointeeDOBTIL,
          appointeeDOBTV, appointeeDetailsAddLayout1, appointeeFNameTIL, appointeeFNameTV,
          appointeeGenderFL, appointeeLNameTIL, appointeeLNameTV, appointeeMNameTIL,
          appointeeMNameTV, appointeeRelationshipFL, appointeeRelationshipToNomineeFL,
          appointeeSalutation, appointeeSalutionFL, appointeeSuffixNameTV, appointeeSuffixTIL,
          etEmail, etPhone, selectAppointeeGender, selectAppointeeIDProofDocType,
          selectAppointeeRelationshipInsured, selectAppointeeRelationshipToNominee, tilEmail,
          tilPhone);
    }
    // Reached only after a break. getResourceName turns the recorded integer ID into a readable
    // name of the form package:id/entry; for example, a missing appointeeFNameTV is reported with
    // a name ending in id/appointeeFNameTV.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception signals that the layout resource and this binding disagree. It is thrown
    // instead of returning a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
