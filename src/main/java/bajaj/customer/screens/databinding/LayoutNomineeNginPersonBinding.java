/*
 * Gives typed access to every view in the layout_nominee_ngin_person resource, so callers reach
 * form fields, labels, images and a nested binding through fields instead of repeated ID lookups.
 * An instance comes either from inflate, which builds the view tree from the layout and then hands
 * it to bind, or from bind alone on a view tree that already exists. bind looks up each required
 * child by ID in a fixed order and stops at the first one that is absent. Only when every lookup
 * succeeds does it call the private constructor with all results. Every reference is final, so a
 * binding reflects that one view tree for its whole life.
 */
package bajaj.customer.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bajaj.customer.screens.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Implements ViewBinding, whose contract is getRoot. Every other member is a final public
 * reference resolved once during bind, so code that re-inflates the layout must create a new
 * binding rather than keep using an old one.
 */
public final class LayoutNomineeNginPersonBinding implements ViewBinding {
  /**
   * The layout's top-level view. It is kept private and exposed only through getRoot, which
   * returns the narrower ConstraintLayout type because bind casts the root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout helper that positions siblings relative to a set of referenced views. It
   * draws nothing, yet it is looked up like any other child, so its ID must still be present in
   * the layout.
   */
  @NonNull
  public final Barrier barrier3;

  @NonNull
  public final AppCompatImageView cardImage;

  @NonNull
  public final CardView docCardPersonNgin;

  /**
   * Holds free text even for a percentage, so any caller that needs a number must parse it and
   * handle empty or malformed input.
   */
  @NonNull
  public final TextInputEditText etBenefitPercentageNgin;

  @NonNull
  public final TextInputEditText etBirthPlaceNgin;

  /**
   * This and six other inputs are AutoCompleteTextView, which can take a suggestion adapter
   * through setAdapter. The remaining inputs are TextInputEditText, and values are read through
   * getText on either type.
   */
  @NonNull
  public final AutoCompleteTextView etCitizenshipNgin;

  @NonNull
  public final TextInputEditText etDobNgin;

  @NonNull
  public final TextInputEditText etDocNumberNgin;

  @NonNull
  public final AutoCompleteTextView etDocTypeNgin;

  @NonNull
  public final TextInputEditText etEmailNgin;

  @NonNull
  public final TextInputEditText etFirstNameNgin;

  @NonNull
  public final AutoCompleteTextView etGenderNgin;

  @NonNull
  public final TextInputEditText etLastNameNgin;

  @NonNull
  public final TextInputEditText etMiddleNameNgin;

  @NonNull
  public final AutoCompleteTextView etNationalityNgin;

  @NonNull
  public final TextInputEditText etPhoneNgin;

  @NonNull
  public final AutoCompleteTextView etRelationToInsuredNgin;

  @NonNull
  public final AutoCompleteTextView etResidenceCountryNgin;

  @NonNull
  public final AutoCompleteTextView etSalutationNgin;

  @NonNull
  public final TextInputEditText etSuffixNgin;

  @NonNull
  public final AppCompatImageView eyeImage;

  /**
   * A ConstraintLayout Group. Setting its visibility applies the same visibility to every view it
   * references, so this one reference hides or shows several views at once.
   */
  @NonNull
  public final Group groupHideMinorNominee;

  /**
   * Holds a nested binding, not a raw View. bind wraps the included layout's root in
   * LayoutAppointeeNginPersonBinding, so that layout's children are reached through this field,
   * and its root through this field's getRoot.
   */
  @NonNull
  public final LayoutAppointeeNginPersonBinding includeAppointeeNginPerson;

  @NonNull
  public final LinearLayoutCompat llText;

  @NonNull
  public final AppCompatImageView okayImage;

  /**
   * The TextInputLayout wrappers are kept separately from the inner edit fields because hints,
   * error text and end icons are set on the wrapper, while the typed value is read from the field
   * inside it.
   */
  @NonNull
  public final TextInputLayout tilBenefitPercentageNgin;

  @NonNull
  public final TextInputLayout tilBirthPlaceNgin;

  @NonNull
  public final TextInputLayout tilCitizenshipNgin;

  @NonNull
  public final TextInputLayout tilDobNgin;

  @NonNull
  public final TextInputLayout tilDocNumberNgin;

  @NonNull
  public final TextInputLayout tilDocTypeNgin;

  @NonNull
  public final TextInputLayout tilEmailNgin;

  @NonNull
  public final TextInputLayout tilFirstNameNgin;

  @NonNull
  public final TextInputLayout tilGenderNgin;

  @NonNull
  public final TextInputLayout tilLastNameNgin;

  @NonNull
  public final TextInputLayout tilMiddleNameNgin;

  @NonNull
  public final TextInputLayout tilNationalityNgin;

  @NonNull
  public final TextInputLayout tilPhoneNigin;

  @NonNull
  public final TextInputLayout tilRelationToInsuredNgin;

  @NonNull
  public final TextInputLayout tilResidenceCountryNgin;

  @NonNull
  public final TextInputLayout tilSalutationNgin;

  @NonNull
  public final TextInputLayout tilSuffixNgin;

  @NonNull
  public final AppCompatTextView tvDocsLabel;

  @NonNull
  public final AppCompatTextView tvDocument;

  @NonNull
  public final AppCompatTextView tvImgTitle;

  @NonNull
  public final AppCompatTextView tvNomineeDetails;

  /**
   * A second ConstraintLayout, distinct from rootView. getRoot returns the outer layout, while
   * this field is an inner container found by ID.
   */
  @NonNull
  public final ConstraintLayout uploadDocsCard;

  /**
   * Private, so instances come only from bind, which has already confirmed that every argument was
   * found. The constructor only stores references and performs no checks of its own.
   */
  private LayoutNomineeNginPersonBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier3, @NonNull AppCompatImageView cardImage,
      @NonNull CardView docCardPersonNgin, @NonNull TextInputEditText etBenefitPercentageNgin,
      @NonNull TextInputEditText etBirthPlaceNgin, @NonNull AutoCompleteTextView etCitizenshipNgin,
      @NonNull TextInputEditText etDobNgin, @NonNull TextInputEditText etDocNumberNgin,
      @NonNull AutoCompleteTextView etDocTypeNgin, @NonNull TextInputEditText etEmailNgin,
      @NonNull TextInputEditText etFirstNameNgin, @NonNull AutoCompleteTextView etGenderNgin,
      @NonNull TextInputEditText etLastNameNgin, @NonNull TextInputEditText etMiddleNameNgin,
      @NonNull AutoCompleteTextView etNationalityNgin, @NonNull TextInputEditText etPhoneNgin,
      @NonNull AutoCompleteTextView etRelationToInsuredNgin,
      @NonNull AutoCompleteTextView etResidenceCountryNgin,
      @NonNull AutoCompleteTextView etSalutationNgin, @NonNull TextInputEditText etSuffixNgin,
      @NonNull AppCompatImageView eyeImage, @NonNull Group groupHideMinorNominee,
      @NonNull LayoutAppointeeNginPersonBinding includeAppointeeNginPerson,
      @NonNull LinearLayoutCompat llText, @NonNull AppCompatImageView okayImage,
      @NonNull TextInputLayout tilBenefitPercentageNgin, @NonNull TextInputLayout tilBirthPlaceNgin,
      @NonNull TextInputLayout tilCitizenshipNgin, @NonNull TextInputLayout tilDobNgin,
      @NonNull TextInputLayout tilDocNumberNgin, @NonNull TextInputLayout tilDocTypeNgin,
      @NonNull TextInputLayout tilEmailNgin, @NonNull TextInputLayout tilFirstNameNgin,
      @NonNull TextInputLayout tilGenderNgin, @NonNull TextInputLayout tilLastNameNgin,
      @NonNull TextInputLayout tilMiddleNameNgin, @NonNull TextInputLayout tilNationalityNgin,
      @NonNull TextInputLayout tilPhoneNigin, @NonNull TextInputLayout tilRelationToInsuredNgin,
      @NonNull TextInputLayout tilResidenceCountryNgin, @NonNull TextInputLayout tilSalutationNgin,
      @NonNull TextInputLayout tilSuffixNgin, @NonNull AppCompatTextView tvDocsLabel,
      @NonNull AppCompatTextView tvDocument, @NonNull AppCompatTextView tvImgTitle,
      @NonNull AppCompatTextView tvNomineeDetails, @NonNull ConstraintLayout uploadDocsCard) {
    // All fields are assigned here in one place. Adding a view to this binding needs a field, a
    // parameter, an assignment here, a lookup in bind, and an argument in bind's constructor call,
    // with the parameter order kept in step.
    this.rootView = rootView;
    this.barrier3 = barrier3;
    this.cardImage = cardImage;
    this.docCardPersonNgin = docCardPersonNgin;
    this.etBenefitPercentageNgin = etBenefitPercentageNgin;
    this.etBirthPlaceNgin = etBirthPlaceNgin;
    this.etCitizenshipNgin = etCitizenshipNgin;
    this.etDobNgin = etDobNgin;
    this.etDocNumberNgin = etDocNumberNgin;
    this.etDocTypeNgin = etDocTypeNgin;
    this.etEmailNgin = etEmailNgin;
    this.etFirstNameNgin = etFirstNameNgin;
    this.etGenderNgin = etGenderNgin;
    this.etLastNameNgin = etLastNameNgin;
    this.etMiddleNameNgin = etMiddleNameNgin;
    this.etNationalityNgin = etNationalityNgin;
    this.etPhoneNgin = etPhoneNgin;
    this.etRelationToInsuredNgin = etRelationToInsuredNgin;
    this.etResidenceCountryNgin = etResidenceCountryNgin;
    this.etSalutationNgin = etSalutationNgin;
    this.etSuffixNgin = etSuffixNgin;
    this.eyeImage = eyeImage;
    this.groupHideMinorNominee = groupHideMinorNominee;
    this.includeAppointeeNginPerson = includeAppointeeNginPerson;
    this.llText = llText;
    this.okayImage = okayImage;
    this.tilBenefitPercentageNgin = tilBenefitPercentageNgin;
    this.tilBirthPlaceNgin = tilBirthPlaceNgin;
    this.tilCitizenshipNgin = tilCitizenshipNgin;
    this.tilDobNgin = tilDobNgin;
    this.tilDocNumberNgin = tilDocNumberNgin;
    this.tilDocTypeNgin = tilDocTypeNgin;
    this.tilEmailNgin = tilEmailNgin;
    this.tilFirstNameNgin = tilFirstNameNgin;
    this.tilGenderNgin = tilGenderNgin;
    this.tilLastNameNgin = tilLastNameNgin;
    this.tilMiddleNameNgin = tilMiddleNameNgin;
    this.tilNationalityNgin = tilNationalityNgin;
    this.tilPhoneNigin = tilPhoneNigin;
    this.tilRelationToInsuredNgin = tilRelationToInsuredNgin;
    this.tilResidenceCountryNgin = tilResidenceCountryNgin;
    this.tilSalutationNgin = tilSalutationNgin;
    this.tilSuffixNgin = tilSuffixNgin;
    this.tvDocsLabel = tvDocsLabel;
    this.tvDocument = tvDocument;
    this.tvImgTitle = tvImgTitle;
    this.tvNomineeDetails = tvNomineeDetails;
    this.uploadDocsCard = uploadDocsCard;
  }

  /**
   * Returns the same root that was passed to bind. After inflate, that is the freshly inflated
   * layout, never the parent it may have been added to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Overload with no parent. The inflated root gets no layout parameters from a container, and the
   * caller must place it in a hierarchy, for example by passing getRoot to setContentView.
   */
  @NonNull
  public static LayoutNomineeNginPersonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static LayoutNomineeNginPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here, even when attaching, makes the inflater return the layout's own root
    // rather than the parent. A non-null parent is still used to build matching layout parameters
    // for that root.
    View root = inflater.inflate(R.layout.layout_nominee_ngin_person, parent, false);
    // Attaching only after inflation keeps root as the value handed to bind, so getRoot refers to
    // the layout root and not the container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each required view by ID under rootView and returns a binding only when all of them
   * are present. Otherwise it throws a NullPointerException naming the first missing ID in lookup
   * order. rootView must also be a ConstraintLayout, or the cast at the end fails with a
   * ClassCastException.
   */
  @NonNull
  public static LayoutNomineeNginPersonBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error below.
    int id;
    missingId: {
      // id is reassigned before each lookup so that, whichever check breaks out, it still holds
      // the ID that failed. Moving an assignment after its lookup would make the error report the
      // previous view's name.
      id = R.id.barrier3;
      // ViewBindings.findChildViewById searches the descendants of rootView, so an ID carried by
      // rootView itself would not match here.
      Barrier barrier3 = ViewBindings.findChildViewById(rootView, id);
      if (barrier3 == null) {
        break missingId;
      }

      id = R.id.cardImage;
      AppCompatImageView cardImage = ViewBindings.findChildViewById(rootView, id);
      if (cardImage == null) {
        break missingId;
      }

      id = R.id.docCardPersonNgin;
      CardView docCardPersonNgin = ViewBindings.findChildViewById(rootView, id);
      if (docCardPersonNgin == null) {
        break missingId;
      }

      id = R.id.etBenefitPercentageNgin;
      TextInputEditText etBenefitPercentageNgin = ViewBindings.findChildViewById(rootView, id);
      if (etBenefitPercentageNgin == null) {
        break missingId;
      }

      id = R.id.etBirthPlaceNgin;
      TextInputEditText etBirthPlaceNgin = ViewBindings.findChildViewById(rootView, id);
      if (etBirthPlaceNgin == null) {
        break missingId;
      }

      id = R.id.etCitizenshipNgin;
      AutoCompleteTextView etCitizenshipNgin = ViewBindings.findChildViewById(rootView, id);
      if (etCitizenshipNgin == null) {
        break missingId;
      }

      id = R.id.etDobNgin;
      TextInputEditText etDobNgin = ViewBindings.findChildViewById(rootView, id);
      if (etDobNgin == null) {
        break missingId;
      }

      id = R.id.etDocNumberNgin;
      TextInputEditText etDocNumberNgin = ViewBindings.findChildViewById(rootView, id);
      if (etDocNumberNgin == null) {
        break missingId;
      }

      id = R.id.etDocTypeNgin;
      AutoCompleteTextView etDocTypeNgin = ViewBindings.findChildViewById(rootView, id);
      if (etDocTypeNgin == null) {
        break missingId;
      }

      id = R.id.etEmailNgin;
      TextInputEditText etEmailNgin = ViewBindings.findChildViewById(rootView, id);
      if (etEmailNgin == null) {
        break missingId;
      }

      id = R.id.etFirstNameNgin;
      TextInputEditText etFirstNameNgin = ViewBindings.findChildViewById(rootView, id);
      if (etFirstNameNgin == null) {
        break missingId;
      }

      id = R.id.etGenderNgin;
      AutoCompleteTextView etGenderNgin = ViewBindings.findChildViewById(rootView, id);
      if (etGenderNgin == null) {
        break missingId;
      }

      id = R.id.etLastNameNgin;
      TextInputEditText etLastNameNgin = ViewBindings.findChildViewById(rootView, id);
      if (etLastNameNgin == null) {
        break missingId;
      }

      id = R.id.etMiddleNameNgin;
      TextInputEditText etMiddleNameNgin = ViewBindings.findChildViewById(rootView, id);
      if (etMiddleNameNgin == null) {
        break missingId;
      }

      id = R.id.etNationalityNgin;
      AutoCompleteTextView etNationalityNgin = ViewBindings.findChildViewById(rootView, id);
      if (etNationalityNgin == null) {
        break missingId;
      }

      id = R.id.etPhoneNgin;
      TextInputEditText etPhoneNgin = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNgin == null) {
        break missingId;
      }

      id = R.id.etRelationToInsuredNgin;
      AutoCompleteTextView etRelationToInsuredNgin = ViewBindings.findChildViewById(rootView, id);
      if (etRelationToInsuredNgin == null) {
        break missingId;
      }

      id = R.id.etResidenceCountryNgin;
      AutoCompleteTextView etResidenceCountryNgin = ViewBindings.findChildViewById(rootView, id);
      if (etResidenceCountryNgin == null) {
        break missingId;
      }

      id = R.id.etSalutationNgin;
      AutoCompleteTextView etSalutationNgin = ViewBindings.findChildViewById(rootView, id);
      if (etSalutationNgin == null) {
        break missingId;
      }

      id = R.id.etSuffixNgin;
      TextInputEditText etSuffixNgin = ViewBindings.findChildViewById(rootView, id);
      if (etSuffixNgin == null) {
        break missingId;
      }

      id = R.id.eyeImage;
      AppCompatImageView eyeImage = ViewBindings.findChildViewById(rootView, id);
      if (eyeImage == null) {
        break missingId;
      }

      id = R.id.groupHideMinorNominee;
      Group groupHideMinorNominee = ViewBindings.findChildViewById(rootView, id);
      if (groupHideMinorNominee == null) {
        break missingId;
      }

      id = R.id.includeAppointeeNginPerson;
      // The include's ID is looked up as a plain View, because its concrete type is fixed by the
      // included layout rather than by this one.
      View includeAppointeeNginPerson = ViewBindings.findChildViewById(rootView, id);
      if (includeAppointeeNginPerson == null) {
        break missingId;
      }
      // Views inside the included layout are resolved by that binding's own bind, not by the
      // checks in this block.
      LayoutAppointeeNginPersonBinding binding_includeAppointeeNginPerson = LayoutAppointeeNginPersonBinding.bind(includeAppointeeNginPerson);

      id = R.id.llText;
      LinearLayoutCompat llText = ViewBindings.findChildViewById(rootView, id);
      if (llText == null) {
        break missingId;
      }

      id = R.id.okayImage;
      AppCompatImageView okayImage = ViewBindings.findChildViewById(rootView, id);
      if (okayImage == null) {
        break missingId;
      }

      id = R.id.tilBenefitPercentageNgin;
      TextInputLayout tilBenefitPercentageNgin = ViewBindings.findChildViewById(rootView, id);
      if (tilBenefitPercentageNgin == null) {
        break missingId;
      }

      id = R.id.tilBirthPlaceNgin;
      TextInputLayout tilBirthPlaceNgin = ViewBindings.findChildViewById(rootView, id);
      if (tilBirthPlaceNgin == null) {
        break missingId;
      }

      id = R.id.tilCitizenshipNgin;
      TextInputLayout tilCitizenshipNgin = ViewBindings.findChildViewById(rootView, id);
      if (tilCitizenshipNgin == null) {
        break missingId;
      }

      id = R.id.tilDobNgin;
      TextInputLayout tilDobNgin = ViewBindings.findChildViewById(rootView, id);
      if (tilDobNgin == null) {
        break missingId;
      }

      id = R.id.tilDocNumberNgin;
      TextInputLayout tilDocNumberNgin = ViewBindings.findChildViewById(rootView, id);
      if (tilDocNumberNgin == null) {
        break missingId;
      }

      id = R.id.tilDocTypeNgin;
      TextInputLayout tilDocTypeNgin = ViewBindings.findChildViewById(rootView, id);
      if (tilDocTypeNgin == null) {
        break missingId;
      }

      id = R.id.tilEmailNgin;
      TextInputLayout tilEmailNgin = ViewBindings.findChildViewById(rootView, id);
      if (tilEmailNgin == null) {
        break missingId;
      }

      id = R.id.tilFirstNameNgin;
      TextInputLayout tilFirstNameNgin = ViewBindings.findChildViewById(rootView, id);
      if (tilFirstNameNgin == null) {
        break missingId;
      }

      id = R.id.tilGenderNgin;
      TextInputLayout tilGenderNgin = ViewBindings.findChildViewById(rootView, id);
      if (tilGenderNgin == null) {
        break missingId;
      }

      id = R.id.tilLastNameNgin;
      TextInputLayout tilLastNameNgin = ViewBindings.findChildViewById(rootView, id);
      if (tilLastNameNgin == null) {
        break missingId;
      }

      id = R.id.tilMiddleNameNgin;
      TextInputLayout tilMiddleNameNgin = ViewBindings.findChildViewById(rootView, id);
      if (tilMiddleNameNgin == null) {
        break missingId;
      }

      id = R.id.tilNationalityNgin;
      TextInputLayout tilNationalityNgin = ViewBindings.findChildViewById(rootView, id);
      if (tilNationalityNgin == null) {
        break missingId;
      }

      id = R.id.tilPhoneNigin;
      TextInputLayout tilPhoneNigin = ViewBindings.findChildViewById(rootView, id);
      if (tilPhoneNigin == null) {
        break missingId;
      }

      id = R.id.tilRelationToInsuredNgin;
      TextInputLayout tilRelationToInsuredNgin = ViewBindings.findChildViewById(rootView, id);
      if (tilRelationToInsuredNgin == null) {
        break missingId;
      }

      id = R.id.tilResidenceCountryNgin;
      TextInputLayout tilResidenceCountryNgin = ViewBindings.findChildViewById(rootView, id);
      if (tilResidenceCountryNgin == null) {
        break missingId;
      }

      id = R.id.tilSalutationNgin;
      TextInputLayout tilSalutationNgin = ViewBindings.findChildViewById(rootView, id);
      if (tilSalutationNgin == null) {
        break missingId;
      }

      id = R.id.tilSuffixNgin;
      TextInputLayout tilSuffixNgin = ViewBindings.findChildViewById(rootView, id);
      if (tilSuffixNgin == null) {
        break missingId;
      }

      id = R.id.tvDocsLabel;
      AppCompatTextView tvDocsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDocsLabel == null) {
        break missingId;
      }

      id = R.id.tvDocument;
      AppCompatTextView tvDocument = ViewBindings.findChildViewById(rootView, id);
      if (tvDocument == null) {
        break missingId;
      }

      id = R.id.tvImgTitle;
      AppCompatTextView tvImgTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvImgTitle == null) {
        break missingId;
      }

      id = R.id.tvNomineeDetails;
      AppCompatTextView tvNomineeDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvNomineeDetails == null) {
        break missingId;
      }

      id = R.id.uploadDocsCard;
      ConstraintLayout uploadDocsCard = ViewBindings.findChildViewById(rootView, id);
      if (uploadDocsCard == null) {
        break missingId;
      }

      // Reached only after every lookup above succeeded, so no argument here is null. The cast
      // relies on the layout's root element being a ConstraintLayout. For example, if tvDocument
      // were absent, control would skip this return with id equal to R.id.tvDocument.
      return new LayoutNomineeNginPersonBinding((ConstraintLayout) rootView, barrier3, cardImage,
          docCardPersonNgin, etBenefitPercentageNgin, etBirthPlaceNgin, etCitizenshipNgin,
          etDobNgin, etDocNumberNgin, etDocTypeNgin, etEmailNgin, etFirstNameNgin, etGenderNgin,
          etLastNameNgin, etMiddleNameNgin, etNationalityNgin, etPhoneNgin, etRelationToInsuredNgin,
          etResidenceCountryNgin, etSalutationNgin, etSuffixNgin, eyeImage, groupHideMinorNominee,
          binding_includeAppointeeNginPerson, llText, okayImage, tilBenefitPercentageNgin,
          tilBirthPlaceNgin, tilCitizenshipNgin, tilDobNgin, tilDocNumberNgin, tilDocTypeNgin,
          tilEmailNgin, tilFirstNameNgin, tilGenderNgin, tilLastNameNgin, tilMiddleNameNgin,
          tilNationalityNgin, tilPhoneNigin, tilRelationToInsuredNgin, tilResidenceCountryNgin,
          tilSalutationNgin, tilSuffixNgin, tvDocsLabel, tvDocument, tvImgTitle, tvNomineeDetails,
          uploadDocsCard);
    }
    // getResourceName turns the numeric ID into its full resource name (package, type and entry),
    // so the message names the view instead of showing an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a binding with unresolved
    // fields. The message is the fixed prefix followed by the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
