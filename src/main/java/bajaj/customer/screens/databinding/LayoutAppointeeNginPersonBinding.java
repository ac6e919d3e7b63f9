/*
 * Builds a typed set of view references for the person-details form in
 * R.layout.layout_appointee_ngin_person. Both inflate overloads load that layout and hand its root
 * to bind. bind looks up each of the thirty-eight required child views by id, in a fixed order,
 * and passes them to the private constructor. Callers then reach the widgets through the public
 * final fields and the root through getRoot. Lookup is all-or-nothing: if any child id is absent,
 * no binding is built and bind throws a NullPointerException naming the first id that was not
 * found.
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
 * Holds one reference per required view. Every field is final and set once in the constructor, so
 * a binding stays tied to the single view tree that bind was given and cannot be pointed at
 * another one.
 */
public final class LayoutAppointeeNginPersonBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, as ViewBinding requires. It is typed
   * ConstraintLayout because bind casts the root to that class before constructing the binding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Barrier draws nothing itself and only positions other views. It is still
   * looked up like the visible widgets, so removing it from the layout makes bind fail.
   */
  @NonNull
  public final Barrier barrier3;

  @NonNull
  public final AppCompatImageView cardImageAppNgin;

  @NonNull
  public final CardView docCardPersonAppNgin;

  @NonNull
  public final TextInputEditText etDobAppNgin;

  @NonNull
  public final TextInputEditText etDocNumberAppNgin;

  /**
   * This is one of five input fields typed AutoCompleteTextView rather than TextInputEditText; the
   * others are gender, the two relation fields and salutation. Code that reads or fills these
   * fields has to use the AutoCompleteTextView API.
   */
  @NonNull
  public final AutoCompleteTextView etDocTypeAppNgin;

  @NonNull
  public final TextInputEditText etEmailAppNgin;

  @NonNull
  public final TextInputEditText etFirstNameAppNgin;

  @NonNull
  public final AutoCompleteTextView etGenderAppNgin;

  @NonNull
  public final TextInputEditText etLastNameAppNgin;

  @NonNull
  public final TextInputEditText etMiddleNameAppNgin;

  @NonNull
  public final TextInputEditText etPhoneAppNgin;

  @NonNull
  public final AutoCompleteTextView etRelationToInsuredAppNgin;

  @NonNull
  public final AutoCompleteTextView etRelationToNomineeAppNgin;

  @NonNull
  public final AutoCompleteTextView etSalutationAppNgin;

  @NonNull
  public final TextInputEditText etSuffixAppNgin;

  @NonNull
  public final AppCompatImageView eyeImageAppNgin;

  /**
   * A ConstraintLayout Group changes the visibility of all the views it references at once. Which
   * views it covers is set in the layout XML, not here; this binding only holds the handle.
   */
  @NonNull
  public final Group groupHideMinorAppNominee;

  @NonNull
  public final LinearLayoutCompat llTextAppNgin;

  @NonNull
  public final AppCompatImageView okayImageAppNgin;

  @NonNull
  public final TextInputLayout tilDobAppNgin;

  @NonNull
  public final TextInputLayout tilDocNumberAppNgin;

  @NonNull
  public final TextInputLayout tilDocTypeAppNgin;

  @NonNull
  public final TextInputLayout tilEmailAppNgin;

  @NonNull
  public final TextInputLayout tilFirstNameAppNgin;

  @NonNull
  public final TextInputLayout tilGenderAppNgin;

  @NonNull
  public final TextInputLayout tilLastNameAppNgin;

  @NonNull
  public final TextInputLayout tilMiddleNameAppNgin;

  /**
   * The name ends in Nigin, and the constructor parameter and R.id.tilPhoneAppNigin use the same
   * spelling. All three must stay in step, because bind finds the view by that exact id.
   */
  @NonNull
  public final TextInputLayout tilPhoneAppNigin;

  @NonNull
  public final TextInputLayout tilRelationToInsuredAppNgin;

  @NonNull
  public final TextInputLayout tilRelationToNomineeAppNgin;

  @NonNull
  public final TextInputLayout tilSalutationAppNgin;

  @NonNull
  public final TextInputLayout tilSuffixAppNgin;

  @NonNull
  public final AppCompatTextView tvAppDetails;

  @NonNull
  public final AppCompatTextView tvDocsLabelAppNgin;

  @NonNull
  public final AppCompatTextView tvDocumentAppNgin;

  @NonNull
  public final AppCompatTextView tvImgTitleAppNgin;

  /**
   * This is a nested ConstraintLayout inside the root, separate from rootView. Code that needs the
   * whole tree should use getRoot rather than this field.
   */
  @NonNull
  public final ConstraintLayout uploadDocsCardAppNgin;

  /**
   * Being private, the constructor can only be reached through bind. Many parameters share a type:
   * nine TextInputEditText, thirteen TextInputLayout and five AutoCompleteTextView. If two
   * same-typed arguments in bind's call were swapped, the code would still compile but the fields
   * would point at the wrong widgets, so the argument order must match the parameter order
   * exactly.
   */
  private LayoutAppointeeNginPersonBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier3, @NonNull AppCompatImageView cardImageAppNgin,
      @NonNull CardView docCardPersonAppNgin, @NonNull TextInputEditText etDobAppNgin,
      @NonNull TextInputEditText etDocNumberAppNgin, @NonNull AutoCompleteTextView etDocTypeAppNgin,
      @NonNull TextInputEditText etEmailAppNgin, @NonNull TextInputEditText etFirstNameAppNgin,
      @NonNull AutoCompleteTextView etGenderAppNgin, @NonNull TextInputEditText etLastNameAppNgin,
      @NonNull TextInputEditText etMiddleNameAppNgin, @NonNull TextInputEditText etPhoneAppNgin,
      @NonNull AutoCompleteTextView etRelationToInsuredAppNgin,
      @NonNull AutoCompleteTextView etRelationToNomineeAppNgin,
      @NonNull AutoCompleteTextView etSalutationAppNgin, @NonNull TextInputEditText etSuffixAppNgin,
      @NonNull AppCompatImageView eyeImageAppNgin, @NonNull Group groupHideMinorAppNominee,
      @NonNull LinearLayoutCompat llTextAppNgin, @NonNull AppCompatImageView okayImageAppNgin,
      @NonNull TextInputLayout tilDobAppNgin, @NonNull TextInputLayout tilDocNumberAppNgin,
      @NonNull TextInputLayout tilDocTypeAppNgin, @NonNull TextInputLayout tilEmailAppNgin,
      @NonNull TextInputLayout tilFirstNameAppNgin, @NonNull TextInputLayout tilGenderAppNgin,
      @NonNull TextInputLayout tilLastNameAppNgin, @NonNull TextInputLayout tilMiddleNameAppNgin,
      @NonNull TextInputLayout tilPhoneAppNigin,
      @NonNull TextInputLayout tilRelationToInsuredAppNgin,
      @NonNull TextInputLayout tilRelationToNomineeAppNgin,
      @NonNull TextInputLayout tilSalutationAppNgin, @NonNull TextInputLayout tilSuffixAppNgin,
      @NonNull AppCompatTextView tvAppDetails, @NonNull AppCompatTextView tvDocsLabelAppNgin,
      @NonNull AppCompatTextView tvDocumentAppNgin, @NonNull AppCompatTextView tvImgTitleAppNgin,
      @NonNull ConstraintLayout uploadDocsCardAppNgin) {
    this.rootView = rootView;
    this.barrier3 = barrier3;
    this.cardImageAppNgin = cardImageAppNgin;
    this.docCardPersonAppNgin = docCardPersonAppNgin;
    this.etDobAppNgin = etDobAppNgin;
    this.etDocNumberAppNgin = etDocNumberAppNgin;
    this.etDocTypeAppNgin = etDocTypeAppNgin;
    this.etEmailAppNgin = etEmailAppNgin;
    this.etFirstNameAppNgin = etFirstNameAppNgin;
    this.etGenderAppNgin = etGenderAppNgin;
    this.etLastNameAppNgin = etLastNameAppNgin;
    this.etMiddleNameAppNgin = etMiddleNameAppNgin;
    this.etPhoneAppNgin = etPhoneAppNgin;
    this.etRelationToInsuredAppNgin = etRelationToInsuredAppNgin;
    this.etRelationToNomineeAppNgin = etRelationToNomineeAppNgin;
    this.etSalutationAppNgin = etSalutationAppNgin;
    this.etSuffixAppNgin = etSuffixAppNgin;
    this.eyeImageAppNgin = eyeImageAppNgin;
    this.groupHideMinorAppNominee = groupHideMinorAppNominee;
    this.llTextAppNgin = llTextAppNgin;
    this.okayImageAppNgin = okayImageAppNgin;
    this.tilDobAppNgin = tilDobAppNgin;
    this.tilDocNumberAppNgin = tilDocNumberAppNgin;
    this.tilDocTypeAppNgin = tilDocTypeAppNgin;
    this.tilEmailAppNgin = tilEmailAppNgin;
    this.tilFirstNameAppNgin = tilFirstNameAppNgin;
    this.tilGenderAppNgin = tilGenderAppNgin;
    this.tilLastNameAppNgin = tilLastNameAppNgin;
    this.tilMiddleNameAppNgin = tilMiddleNameAppNgin;
    this.tilPhoneAppNigin = tilPhoneAppNigin;
    this.tilRelationToInsuredAppNgin = tilRelationToInsuredAppNgin;
    this.tilRelationToNomineeAppNgin = tilRelationToNomineeAppNgin;
    this.tilSalutationAppNgin = tilSalutationAppNgin;
    this.tilSuffixAppNgin = tilSuffixAppNgin;
    this.tvAppDetails = tvAppDetails;
    this.tvDocsLabelAppNgin = tvDocsLabelAppNgin;
    this.tvDocumentAppNgin = tvDocumentAppNgin;
    this.tvImgTitleAppNgin = tvImgTitleAppNgin;
    this.uploadDocsCardAppNgin = uploadDocsCardAppNgin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // This returns the same view that was passed to bind. It is what callers hand to
    // setContentView, return from a fragment's onCreateView, or add to a parent.
    return rootView;
  }

  /**
   * This overload delegates with a null parent and attachToParent false. With no parent, the
   * root's XML layout params are not resolved against any container, and the caller must attach
   * the returned root somewhere itself.
   */
  @NonNull
  public static LayoutAppointeeNginPersonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is then called on it.
   * With false, parent may be null and is left unchanged.
   */
  @NonNull
  public static LayoutAppointeeNginPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. The
    // inflater's attach flag is kept false because with true it would return the parent instead of
    // the inflated view, and bind needs the layout's own root.
    View root = inflater.inflate(R.layout.layout_appointee_ngin_person, parent, false);
    // Attaching here, after inflation, gives the same result as the inflater's attach option. The
    // difference is that root still refers to the layout root, not the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing child surfaces here as the NullPointerException thrown by bind. In that case no
    // binding is returned, even if the root was already added to parent.
    return bind(root);
  }

  /**
   * This also works on a view that was inflated elsewhere, such as an included layout, provided it
   * came from this layout. Two preconditions apply: the root must be a ConstraintLayout, since it
   * is cast at the end, and every listed child id must be present among its descendants.
   */
  @NonNull
  public static LayoutAppointeeNginPersonBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block to the error thrown below.
    int id;
    // The id variable is declared outside the labelled block so the error path after it knows
    // which lookup failed. Because lookups run in a fixed order, only the first missing id is
    // reported. For example, if barrier3 is found but cardImageAppNgin is not, id still holds
    // R.id.cardImageAppNgin when the break exits the block, and that id's name ends up in the
    // message.
    missingId: {
      id = R.id.barrier3;
      // findChildViewById searches the views below rootView for the id. If the id belongs to a
      // view of another class, the assignment to the declared type throws ClassCastException
      // instead of taking the missing-view path.
      Barrier barrier3 = ViewBindings.findChildViewById(rootView, id);
      if (barrier3 == null) {
        break missingId;
      }

      id = R.id.cardImageAppNgin;
      AppCompatImageView cardImageAppNgin = ViewBindings.findChildViewById(rootView, id);
      if (cardImageAppNgin == null) {
        break missingId;
      }

      id = R.id.docCardPersonAppNgin;
      CardView docCardPersonAppNgin = ViewBindings.findChildViewById(rootView, id);
      if (docCardPersonAppNgin == null) {
        break missingId;
      }

      id = R.id.etDobAppNgin;
      TextInputEditText etDobAppNgin = ViewBindings.findChildViewById(rootView, id);
      if (etDobAppNgin == null) {
        break missingId;
      }

      id = R.id.etDocNumberAppNgin;
      TextInputEditText etDocNumberAppNgin = ViewBindings.findChildViewById(rootView, id);
      if (etDocNumberAppNgin == null) {
        break missingId;
      }

      id = R.id.etDocTypeAppNgin;
      AutoCompleteTextView etDocTypeAppNgin = ViewBindings.findChildViewById(rootView, id);
      if (etDocTypeAppNgin == null) {
        break missingId;
      }

      id = R.id.etEmailAppNgin;
      TextInputEditText etEmailAppNgin = ViewBindings.findChildViewById(rootView, id);
      if (etEmailAppNgin == null) {
        break missingId;
      }

      id = R.id.etFirstNameAppNgin;
      TextInputEditText etFirstNameAppNgin = ViewBindings.findChildViewById(rootView, id);
      if (etFirstNameAppNgin == null) {
        break missingId;
      }

      id = R.id.etGenderAppNgin;
      AutoCompleteTextView etGenderAppNgin = ViewBindings.findChildViewById(rootView, id);
      if (etGenderAppNgin == null) {
        break missingId;
      }

      id = R.id.etLastNameAppNgin;
      TextInputEditText etLastNameAppNgin = ViewBindings.findChildViewById(rootView, id);
      if (etLastNameAppNgin == null) {
        break missingId;
      }

      id = R.id.etMiddleNameAppNgin;
      TextInputEditText etMiddleNameAppNgin = ViewBindings.findChildViewById(rootView, id);
      if (etMiddleNameAppNgin == null) {
        break missingId;
      }

      id = R.id.etPhoneAppNgin;
      TextInputEditText etPhoneAppNgin = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneAppNgin == null) {
        break missingId;
      }

      id = R.id.etRelationToInsuredAppNgin;
      AutoCompleteTextView etRelationToInsuredAppNgin = ViewBindings.findChildViewById(rootView, id);
      if (etRelationToInsuredAppNgin == null) {
        break missingId;
      }

      id = R.id.etRelationToNomineeAppNgin;
      AutoCompleteTextView etRelationToNomineeAppNgin = ViewBindings.findChildViewById(rootView, id);
      if (etRelationToNomineeAppNgin == null) {
        break missingId;
      }

      id = R.id.etSalutationAppNgin;
      AutoCompleteTextView etSalutationAppNgin = ViewBindings.findChildViewById(rootView, id);
      if (etSalutationAppNgin == null) {
        break missingId;
      }

      id = R.id.etSuffixAppNgin;
      TextInputEditText etSuffixAppNgin = ViewBindings.findChildViewById(rootView, id);
      if (etSuffixAppNgin == null) {
        break missingId;
      }

      id = R.id.eyeImageAppNgin;
      AppCompatImageView eyeImageAppNgin = ViewBindings.findChildViewById(rootView, id);
      if (eyeImageAppNgin == null) {
        break missingId;
      }

      // This is the Group helper. It must exist with this id even though it has no children of its
      // own, or the binding fails here.
      id = R.id.groupHideMinorAppNominee;
      Group groupHideMinorAppNominee = ViewBindings.findChildViewById(rootView, id);
      if (groupHideMinorAppNominee == null) {
        break missingId;
      }

      id = R.id.llTextAppNgin;
      LinearLayoutCompat llTextAppNgin = ViewBindings.findChildViewById(rootView, id);
      if (llTextAppNgin == null) {
        break missingId;
      }

      id = R.id.okayImageAppNgin;
      AppCompatImageView okayImageAppNgin = ViewBindings.findChildViewById(rootView, id);
      if (okayImageAppNgin == null) {
        break missingId;
      }

      // The TextInputLayout lookups start here. They follow the inner input lookups, so if both a
      // wrapper and its input are missing, the input's id is the one reported.
      id = R.id.tilDobAppNgin;
      TextInputLayout tilDobAppNgin = ViewBindings.findChildViewById(rootView, id);
      if (tilDobAppNgin == null) {
        break missingId;
      }

      id = R.id.tilDocNumberAppNgin;
      TextInputLayout tilDocNumberAppNgin = ViewBindings.findChildViewById(rootView, id);
      if (tilDocNumberAppNgin == null) {
        break missingId;
      }

      id = R.id.tilDocTypeAppNgin;
      TextInputLayout tilDocTypeAppNgin = ViewBindings.findChildViewById(rootView, id);
      if (tilDocTypeAppNgin == null) {
        break missingId;
      }

      id = R.id.tilEmailAppNgin;
      TextInputLayout tilEmailAppNgin = ViewBindings.findChildViewById(rootView, id);
      if (tilEmailAppNgin == null) {
        break missingId;
      }

      id = R.id.tilFirstNameAppNgin;
      TextInputLayout tilFirstNameAppNgin = ViewBindings.findChildViewById(rootView, id);
      if (tilFirstNameAppNgin == null) {
        break missingId;
      }

      id = R.id.tilGenderAppNgin;
      TextInputLayout tilGenderAppNgin = ViewBindings.findChildViewById(rootView, id);
      if (tilGenderAppNgin == null) {
        break missingId;
      }

      id = R.id.tilLastNameAppNgin;
      TextInputLayout tilLastNameAppNgin = ViewBindings.findChildViewById(rootView, id);
      if (tilLastNameAppNgin == null) {
        break missingId;
      }

      id = R.id.tilMiddleNameAppNgin;
      TextInputLayout tilMiddleNameAppNgin = ViewBindings.findChildViewById(rootView, id);
      if (tilMiddleNameAppNgin == null) {
        break missingId;
      }

      // The lookup uses the Nigin spelling; a layout that declares the id with any other spelling
      // ends the lookup here.
      id = R.id.tilPhoneAppNigin;
      TextInputLayout tilPhoneAppNigin = ViewBindings.findChildViewById(rootView, id);
      if (tilPhoneAppNigin == null) {
        break missingId;
      }

      id = R.id.tilRelationToInsuredAppNgin;
      TextInputLayout tilRelationToInsuredAppNgin = ViewBindings.findChildViewById(rootView, id);
      if (tilRelationToInsuredAppNgin == null) {
        break missingId;
      }

      id = R.id.tilRelationToNomineeAppNgin;
      TextInputLayout tilRelationToNomineeAppNgin = ViewBindings.findChildViewById(rootView, id);
      if (tilRelationToNomineeAppNgin == null) {
        break missingId;
      }

      id = R.id.tilSalutationAppNgin;
      TextInputLayout tilSalutationAppNgin = ViewBindings.findChildViewById(rootView, id);
      if (tilSalutationAppNgin == null) {
        break missingId;
      }

      id = R.id.tilSuffixAppNgin;
      TextInputLayout tilSuffixAppNgin = ViewBindings.findChildViewById(rootView, id);
      if (tilSuffixAppNgin == null) {
        break missingId;
      }

      id = R.id.tvAppDetails;
      AppCompatTextView tvAppDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvAppDetails == null) {
        break missingId;
      }

      id = R.id.tvDocsLabelAppNgin;
      AppCompatTextView tvDocsLabelAppNgin = ViewBindings.findChildViewById(rootView, id);
      if (tvDocsLabelAppNgin == null) {
        break missingId;
      }

      id = R.id.tvDocumentAppNgin;
      AppCompatTextView tvDocumentAppNgin = ViewBindings.findChildViewById(rootView, id);
      if (tvDocumentAppNgin == null) {
        break missingId;
      }

      id = R.id.tvImgTitleAppNgin;
      AppCompatTextView tvImgTitleAppNgin = ViewBindings.findChildViewById(rootView, id);
      if (tvImgTitleAppNgin == null) {
        break missingId;
      }

      // This is the last lookup, so reaching the return below means all thirty-eight children were
      // found.
      id = R.id.uploadDocsCardAppNgin;
      ConstraintLayout uploadDocsCardAppNgin = ViewBindings.findChildViewById(rootView, id);
      if (uploadDocsCardAppNgin == null) {
        break missingId;
      }

      // Every local passed here has been checked non-null, so each public field honours its
      // @NonNull annotation. The cast throws ClassCastException if the root is some other
      // ViewGroup, even when all children were found.
      return new LayoutAppointeeNginPersonBinding((ConstraintLayout) rootView, barrier3,
          cardImageAppNgin, docCardPersonAppNgin, etDobAppNgin, etDocNumberAppNgin,
          etDocTypeAppNgin, etEmailAppNgin, etFirstNameAppNgin, etGenderAppNgin, etLastNameAppNgin,
          etMiddleNameAppNgin, etPhoneAppNgin, etRelationToInsuredAppNgin, etRelationToNomineeAppNgin,
          etSalutationAppNgin, etSuffixAppNgin, eyeImageAppNgin, groupHideMinorAppNominee,
          llTextAppNgin, okayImageAppNgin, tilDobAppNgin, tilDocNumberAppNgin, tilDocTypeAppNgin,
          tilEmailAppNgin, tilFirstNameAppNgin, tilGenderAppNgin, tilLastNameAppNgin,
          tilMiddleNameAppNgin, tilPhoneAppNigin, tilRelationToInsuredAppNgin,
          tilRelationToNomineeAppNgin, tilSalutationAppNgin, tilSuffixAppNgin, tvAppDetails,
          tvDocsLabelAppNgin, tvDocumentAppNgin, tvImgTitleAppNgin, uploadDocsCardAppNgin);
    }
    // getResourceName turns the numeric id back into its full resource name in package:type/entry
    // form, for example an entry of cardImageAppNgin under type id. This gives a readable name in
    // the message instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The error is thrown instead of returning a binding with null fields. This ends the call
    // before any field could be read as null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
