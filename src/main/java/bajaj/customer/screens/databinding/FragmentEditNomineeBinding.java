/*
 * Holds direct references to every view the nominee edit form layout needs, so callers can read
 * its fields instead of repeating ID lookups. Instances come only from bind. bind works either on
 * a view tree that already exists or on one that inflate first builds from
 * R.layout.fragment_edit_nominee. bind looks up each required child by ID in a fixed order, wraps
 * the included appointee-details section in its own binding, and passes all results to the private
 * constructor. If any lookup fails, no instance is created and a NullPointerException naming the
 * first missing ID is thrown, so every public field of a returned binding is non-null.
 */
package bajaj.customer.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bajaj.customer.screens.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * All fields are final and set once in the constructor, so a binding keeps pointing at the same
 * view objects for its whole life, even if the tree is later changed.
 */
public final class FragmentEditNomineeBinding implements ViewBinding {
  /**
   * Root of the bound tree, exposed only through getRoot so callers reach it via the ViewBinding
   * interface.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat addNomineeDetailsLayout;

  /**
   * A nested binding object for the included appointee-details layout, not a View; the views
   * inside that include are reached through its own fields.
   */
  @NonNull
  public final LayoutAppointeeDetailsBinding appointeeDetailsAddLayout;

  @NonNull
  public final TextInputLayout benefitTIL;

  @NonNull
  public final AppCompatButton buttonSubmit;

  @NonNull
  public final TextInputEditText currentDOBText;

  @NonNull
  public final TextInputLayout dobTIL;

  @NonNull
  public final ConstraintLayout emailAndIDProofTVLayout;

  @NonNull
  public final TextInputEditText etBenefitPercentage;

  @NonNull
  public final TextInputEditText etEmail;

  @NonNull
  public final TextInputEditText etLastName;

  @NonNull
  public final TextInputEditText etMiddleName;

  @NonNull
  public final TextInputEditText etPhone;

  @NonNull
  public final TextInputEditText etSuffix;

  /**
   * Typed as TextInputLayout, like lNameAddEditText, mNameAddEditText and suffixAddEditText, while
   * fNameET and the et-prefixed fields are TextInputEditText.
   */
  @NonNull
  public final TextInputLayout fNameAddEditText;

  @NonNull
  public final TextInputEditText fNameET;

  @NonNull
  public final TextInputLayout frmDocType;

  @NonNull
  public final TextInputLayout frmGender;

  @NonNull
  public final TextInputLayout lNameAddEditText;

  @NonNull
  public final TextInputLayout mNameAddEditText;

  @NonNull
  public final AppCompatTextView nomineeDetailsTV;

  @NonNull
  public final TextInputLayout nomineePhoneTV;

  @NonNull
  public final LinearLayoutCompat personScenarioLayout;

  @NonNull
  public final TextInputEditText placeOfBirthET;

  @NonNull
  public final TextInputLayout placeOfBirthTIL;

  @NonNull
  public final TextInputLayout salutationFrameLayout;

  /**
   * Here the NestedScrollView is found as a child of the root ConstraintLayout, not as the root
   * itself.
   */
  @NonNull
  public final NestedScrollView scrollViewLayout;

  /**
   * selectCitizenship through selectSalutation are the only AutoCompleteTextView fields; this
   * class only holds them and sets no adapters or choices on them.
   */
  @NonNull
  public final AutoCompleteTextView selectCitizenship;

  @NonNull
  public final AutoCompleteTextView selectCountry;

  @NonNull
  public final AutoCompleteTextView selectGender;

  @NonNull
  public final AutoCompleteTextView selectIDProofDocType;

  @NonNull
  public final AutoCompleteTextView selectNationality;

  @NonNull
  public final AutoCompleteTextView selectRelationshipToInsured;

  @NonNull
  public final AutoCompleteTextView selectSalutation;

  @NonNull
  public final TextInputLayout suffixAddEditText;

  @NonNull
  public final TextInputLayout tilCitizenship;

  @NonNull
  public final TextInputLayout tilEmail;

  @NonNull
  public final TextInputLayout tilNationality;

  @NonNull
  public final TextInputLayout tilRelation;

  @NonNull
  public final TextInputLayout tilResidenceCountry;

  /**
   * Private, so bind is the only way to build an instance; it copies each argument into its field
   * without checks, relying on bind having rejected every null beforehand.
   */
  private FragmentEditNomineeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat addNomineeDetailsLayout,
      @NonNull LayoutAppointeeDetailsBinding appointeeDetailsAddLayout,
      @NonNull TextInputLayout benefitTIL, @NonNull AppCompatButton buttonSubmit,
      @NonNull TextInputEditText currentDOBText, @NonNull TextInputLayout dobTIL,
      @NonNull ConstraintLayout emailAndIDProofTVLayout,
      @NonNull TextInputEditText etBenefitPercentage, @NonNull TextInputEditText etEmail,
      @NonNull TextInputEditText etLastName, @NonNull TextInputEditText etMiddleName,
      @NonNull TextInputEditText etPhone, @NonNull TextInputEditText etSuffix,
      @NonNull TextInputLayout fNameAddEditText, @NonNull TextInputEditText fNameET,
      @NonNull TextInputLayout frmDocType, @NonNull TextInputLayout frmGender,
      @NonNull TextInputLayout lNameAddEditText, @NonNull TextInputLayout mNameAddEditText,
      @NonNull AppCompatTextView nomineeDetailsTV, @NonNull TextInputLayout nomineePhoneTV,
      @NonNull LinearLayoutCompat personScenarioLayout, @NonNull TextInputEditText placeOfBirthET,
      @NonNull TextInputLayout placeOfBirthTIL, @NonNull TextInputLayout salutationFrameLayout,
      @NonNull NestedScrollView scrollViewLayout,
      @NonNull AutoCompleteTextView selectCitizenship,
      @NonNull AutoCompleteTextView selectCountry,
      @NonNull AutoCompleteTextView selectGender,
      @NonNull AutoCompleteTextView selectIDProofDocType,
      @NonNull AutoCompleteTextView selectNationality,
      @NonNull AutoCompleteTextView selectRelationshipToInsured,
      @NonNull AutoCompleteTextView selectSalutation, @NonNull TextInputLayout suffixAddEditText,
      @NonNull TextInputLayout tilCitizenship, @NonNull TextInputLayout tilEmail,
      @NonNull TextInputLayout tilNationality, @NonNull TextInputLayout tilRelation,
      @NonNull TextInputLayout tilResidenceCountry) {
    this.rootView = rootView;
    this.addNomineeDetailsLayout = addNomineeDetailsLayout;
    this.appointeeDetailsAddLayout = appointeeDetailsAddLayout;
    this.benefitTIL = benefitTIL;
    this.buttonSubmit = buttonSubmit;
    this.currentDOBText = currentDOBText;
    this.dobTIL = dobTIL;
    this.emailAndIDProofTVLayout = emailAndIDProofTVLayout;
    this.etBenefitPercentage = etBenefitPercentage;
    this.etEmail = etEmail;
    this.etLastName = etLastName;
    this.etMiddleName = etMiddleName;
    this.etPhone = etPhone;
    this.etSuffix = etSuffix;
    this.fNameAddEditText = fNameAddEditText;
    this.fNameET = fNameET;
    this.frmDocType = frmDocType;
    this.frmGender = frmGender;
    this.lNameAddEditText = lNameAddEditText;
    this.mNameAddEditText = mNameAddEditText;
    this.nomineeDetailsTV = nomineeDetailsTV;
    this.nomineePhoneTV = nomineePhoneTV;
    this.personScenarioLayout = personScenarioLayout;
    this.placeOfBirthET = placeOfBirthET;
    this.placeOfBirthTIL = placeOfBirthTIL;
    this.salutationFrameLayout = salutationFrameLayout;
    this.scrollViewLayout = scrollViewLayout;
    this.selectCitizenship = selectCitizenship;
    this.selectCountry = selectCountry;
    this.selectGender = selectGender;
    this.selectIDProofDocType = selectIDProofDocType;
    this.selectNationality = selectNationality;
    this.selectRelationshipToInsured = selectRelationshipToInsured;
    this.selectSalutation = selectSalutation;
    this.suffixAddEditText = suffixAddEditText;
    this.tilCitizenship = tilCitizenship;
    this.tilEmail = tilEmail;
    this.tilNationality = tilNationality;
    this.tilRelation = tilRelation;
    this.tilResidenceCountry = tilResidenceCountry;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns exactly the view that was passed to bind, already cast to ConstraintLayout, so
    // callers need no further cast.
    return rootView;
  }

  /**
   * With a null parent, layout parameters on the XML root element are not resolved against any
   * container, and the result is left unattached.
   */
  @NonNull
  public static FragmentEditNomineeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditNomineeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater returns the layout's own root rather than parent;
    // parent, when given, is still used to build that root's layout params. Attachment is done
    // separately below.
    View root = inflater.inflate(R.layout.fragment_edit_nominee, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    // Lookups in bind search only below root, so attaching it to parent first does not change
    // which views are found.
    return bind(root);
  }

  /**
   * Takes a tree that is already inflated; it inflates nothing and attaches nothing, and rootView
   * must be non-null.
   */
  @NonNull
  public static FragmentEditNomineeBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its ID and the block is left.
    int id;
    // Labeled block used as a single exit. Each failed lookup breaks out with id still holding
    // that view's ID, and only full success reaches the return inside. Lookups run in field order,
    // so only the first absent ID is reported. For example, if both etEmail and tilEmail are
    // missing, the message names etEmail; once that is added, a second run names tilEmail.
    missingId: {
      id = R.id.addNomineeDetailsLayout;
      // The result type is inferred from the variable, so a view that has this ID but a different
      // class fails here with ClassCastException rather than with the missing-view error.
      LinearLayoutCompat addNomineeDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (addNomineeDetailsLayout == null) {
        break missingId;
      }

      id = R.id.appointeeDetailsAddLayout;
      // Held as a plain View because the include's own binding class, not this one, works with its
      // contents.
      View appointeeDetailsAddLayout = ViewBindings.findChildViewById(rootView, id);
      if (appointeeDetailsAddLayout == null) {
        break missingId;
      }
      // Delegates to the include's binding; any exception thrown there propagates straight out of
      // this method, before the remaining IDs are checked.
      LayoutAppointeeDetailsBinding binding_appointeeDetailsAddLayout = LayoutAppointeeDetailsBinding.bind(appointeeDetailsAddLayout);

      id = R.id.benefitTIL;
      TextInputLayout benefitTIL = ViewBindings.findChildViewById(rootView, id);
      if (benefitTIL == null) {
        break missingId;
      }

      id = R.id.buttonSubmit;
      AppCompatButton buttonSubmit = ViewBindings.findChildViewById(rootView, id);
      if (buttonSubmit == null) {
        break missingId;
      }

      id = R.id.currentDOBText;
      TextInputEditText currentDOBText = ViewBindings.findChildViewById(rootView, id);
      if (currentDOBText == null) {
        break missingId;
      }

      id = R.id.dobTIL;
      TextInputLayout dobTIL = ViewBindings.findChildViewById(rootView, id);
      if (dobTIL == null) {
        break missingId;
      }

      id = R.id.emailAndIDProofTVLayout;
      ConstraintLayout emailAndIDProofTVLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailAndIDProofTVLayout == null) {
        break missingId;
      }

      id = R.id.etBenefitPercentage;
      TextInputEditText etBenefitPercentage = ViewBindings.findChildViewById(rootView, id);
      if (etBenefitPercentage == null) {
        break missingId;
      }

      id = R.id.etEmail;
      TextInputEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etLastName;
      TextInputEditText etLastName = ViewBindings.findChildViewById(rootView, id);
      if (etLastName == null) {
        break missingId;
      }

      id = R.id.etMiddleName;
      TextInputEditText etMiddleName = ViewBindings.findChildViewById(rootView, id);
      if (etMiddleName == null) {
        break missingId;
      }

      id = R.id.etPhone;
      TextInputEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.etSuffix;
      TextInputEditText etSuffix = ViewBindings.findChildViewById(rootView, id);
      if (etSuffix == null) {
        break missingId;
      }

      id = R.id.fNameAddEditText;
      TextInputLayout fNameAddEditText = ViewBindings.findChildViewById(rootView, id);
      if (fNameAddEditText == null) {
        break missingId;
      }

      id = R.id.fNameET;
      TextInputEditText fNameET = ViewBindings.findChildViewById(rootView, id);
      if (fNameET == null) {
        break missingId;
      }

      id = R.id.frmDocType;
      TextInputLayout frmDocType = ViewBindings.findChildViewById(rootView, id);
      if (frmDocType == null) {
        break missingId;
      }

      id = R.id.frmGender;
      TextInputLayout frmGender = ViewBindings.findChildViewById(rootView, id);
      if (frmGender == null) {
        break missingId;
      }

      id = R.id.lNameAddEditText;
      TextInputLayout lNameAddEditText = ViewBindings.findChildViewById(rootView, id);
      if (lNameAddEditText == null) {
        break missingId;
      }

      id = R.id.mNameAddEditText;
      TextInputLayout mNameAddEditText = ViewBindings.findChildViewById(rootView, id);
      if (mNameAddEditText == null) {
        break missingId;
      }

      id = R.id.nomineeDetailsTV;
      AppCompatTextView nomineeDetailsTV = ViewBindings.findChildViewById(rootView, id);
      if (nomineeDetailsTV == null) {
        break missingId;
      }

      id = R.id.nomineePhoneTV;
      TextInputLayout nomineePhoneTV = ViewBindings.findChildViewById(rootView, id);
      if (nomineePhoneTV == null) {
        break missingId;
      }

      id = R.id.personScenarioLayout;
      LinearLayoutCompat personScenarioLayout = ViewBindings.findChildViewById(rootView, id);
      if (personScenarioLayout == null) {
        break missingId;
      }

      id = R.id.placeOfBirthET;
      TextInputEditText placeOfBirthET = ViewBindings.findChildViewById(rootView, id);
      if (placeOfBirthET == null) {
        break missingId;
      }

      id = R.id.placeOfBirthTIL;
      TextInputLayout placeOfBirthTIL = ViewBindings.findChildViewById(rootView, id);
      if (placeOfBirthTIL == null) {
        break missingId;
      }

      id = R.id.salutationFrameLayout;
      TextInputLayout salutationFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (salutationFrameLayout == null) {
        break missingId;
      }

      id = R.id.scrollViewLayout;
      // Looked up among the children here, unlike FragmentEditNomineeopusBinding, where the scroll
      // view is the root and is cast instead.
      NestedScrollView scrollViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewLayout == null) {
        break missingId;
      }

      id = R.id.selectCitizenship;
      AutoCompleteTextView selectCitizenship = ViewBindings.findChildViewById(rootView, id);
      if (selectCitizenship == null) {
        break missingId;
      }

      id = R.id.selectCountry;
      AutoCompleteTextView selectCountry = ViewBindings.findChildViewById(rootView, id);
      if (selectCountry == null) {
        break missingId;
      }

      id = R.id.selectGender;
      AutoCompleteTextView selectGender = ViewBindings.findChildViewById(rootView, id);
      if (selectGender == null) {
        break missingId;
      }

      id = R.id.selectIDProofDocType;
      AutoCompleteTextView selectIDProofDocType = ViewBindings.findChildViewById(rootView, id);
      if (selectIDProofDocType == null) {
        break missingId;
      }

      id = R.id.selectNationality;
      AutoCompleteTextView selectNationality = ViewBindings.findChildViewById(rootView, id);
      if (selectNationality == null) {
        break missingId;
      }

      id = R.id.selectRelationshipToInsured;
      AutoCompleteTextView selectRelationshipToInsured = ViewBindings.findChildViewById(rootView, id);
      if (selectRelationshipToInsured == null) {
        break missingId;
      }

      id = R.id.selectSalutation;
      AutoCompleteTextView selectSalutation = ViewBindings.findChildViewById(rootView, id);
      if (selectSalutation == null) {
        break missingId;
      }

      id = R.id.suffixAddEditText;
      TextInputLayout suffixAddEditText = ViewBindings.findChildViewById(rootView, id);
      if (suffixAddEditText == null) {
        break missingId;
      }

      id = R.id.tilCitizenship;
      TextInputLayout tilCitizenship = ViewBindings.findChildViewById(rootView, id);
      if (tilCitizenship == null) {
        break missingId;
      }

      id = R.id.tilEmail;
      TextInputLayout tilEmail = ViewBindings.findChildViewById(rootView, id);
      if (tilEmail == null) {
        break missingId;
      }

      id = R.id.tilNationality;
      TextInputLayout tilNationality = ViewBindings.findChildViewById(rootView, id);
      if (tilNationality == null) {
        break missingId;
      }

      id = R.id.tilRelation;
      TextInputLayout tilRelation = ViewBindings.findChildViewById(rootView, id);
      if (tilRelation == null) {
        break missingId;
      }

      id = R.id.tilResidenceCountry;
      TextInputLayout tilResidenceCountry = ViewBindings.findChildViewById(rootView, id);
      if (tilResidenceCountry == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded. The root is cast to ConstraintLayout only
      // at this point, so a root of another type fails with ClassCastException after all lookups
      // pass.
      return new FragmentEditNomineeBinding((ConstraintLayout) rootView, addNomineeDetailsLayout,
          binding_appointeeDetailsAddLayout, benefitTIL, buttonSubmit, currentDOBText, dobTIL,
          emailAndIDProofTVLayout, etBenefitPercentage, etEmail, etLastName, etMiddleName, etPhone,
          etSuffix, fNameAddEditText, fNameET, frmDocType, frmGender, lNameAddEditText,
          mNameAddEditText, nomineeDetailsTV, nomineePhoneTV, personScenarioLayout, placeOfBirthET,
          placeOfBirthTIL, salutationFrameLayout, scrollViewLayout, selectCitizenship, selectCountry,
          selectGender, selectIDProofDocType, selectNationality, selectRelationshipToInsured,
          selectSalutation, suffixAddEditText, tilCitizenship, tilEmail, tilNationality, tilRelation,
          tilResidenceCountry);
    }
    // Reached only by a break from the block. It turns the numeric id into its resource name, such
    // as pkg:id/etPhone, so the message names the view readably.
    String missingId = rootView.getResources().getResourceName(id);
    // The same exception type is thrown whichever view is missing, and no partly built binding
    // leaves the method.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
