/*
 * Binds the layout_nominee_opus_person layout, whose root is a ConstraintLayout, to typed fields
 * for its text inputs, images, card, labels and one included appointee sub-layout. Both inflate
 * overloads inflate the layout and end in bind. bind looks up each required child by id in a fixed
 * order, wraps the include in its own binding, and passes everything to the private constructor.
 * The first id that cannot be found stops bind with a NullPointerException naming it, so every
 * field of a returned binding is non-null. The binding is immutable and stores nothing beyond
 * these references.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class LayoutNomineeOpusPersonBinding implements ViewBinding {
  /**
   * Only this field gets no lookup: bind casts the root into it, so a root that is not a
   * ConstraintLayout fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Barrier is a helper that positions views relative to others and draws
   * nothing, but it is still a required lookup, so removing it from the layout makes bind throw.
   */
  @NonNull
  public final Barrier barrier3;

  @NonNull
  public final AppCompatImageView cardImageOpus;

  @NonNull
  public final CardView docCardPersonOpus;

  @NonNull
  public final TextInputEditText etBenefitPercentageOpus;

  @NonNull
  public final TextInputEditText etDobOpus;

  @NonNull
  public final TextInputEditText etNameOpus;

  @NonNull
  public final TextInputEditText etPlaceOfBirthOpus;

  /**
   * Declared as AutoCompleteTextView rather than TextInputEditText, so suggestion-adapter calls
   * are available on it and the other et fields' type cannot be assumed.
   */
  @NonNull
  public final AutoCompleteTextView etRelationToInsuredOpus;

  @NonNull
  public final AppCompatImageView eyeImageOpus;

  /**
   * Nested binding for the included appointee layout; the children of that layout are reached
   * through it, already resolved by its own bind.
   */
  @NonNull
  public final LayoutAppointeeOpusPersonBinding includeAppointeeOpusPerson;

  @NonNull
  public final LinearLayoutCompat llDob;

  @NonNull
  public final LinearLayoutCompat llTextOpus;

  @NonNull
  public final AppCompatImageView okayImageOpus;

  @NonNull
  public final AppCompatTextView supportDocsTV;

  @NonNull
  public final TextInputLayout tilBenefitPercentageOpus;

  @NonNull
  public final TextInputLayout tilDobOpus;

  @NonNull
  public final TextInputLayout tilNameOpus;

  @NonNull
  public final TextInputLayout tilPlaceOfBirthOpus;

  @NonNull
  public final TextInputLayout tilRelationToInsuredOpus;

  @NonNull
  public final AppCompatTextView tvDocumentOpus;

  @NonNull
  public final AppCompatTextView tvImgTitleOpus;

  @NonNull
  public final AppCompatTextView tvNomineeDetails;

  /**
   * Looked up by resource id upload_docs_card; the field uses the camel-case form, so search for
   * the underscored id when editing the layout.
   */
  @NonNull
  public final ConstraintLayout uploadDocsCard;

  /**
   * Private, so only bind constructs instances, and only after all 23 lookups have returned
   * non-null; no checks are repeated here.
   */
  private LayoutNomineeOpusPersonBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier3, @NonNull AppCompatImageView cardImageOpus,
      @NonNull CardView docCardPersonOpus, @NonNull TextInputEditText etBenefitPercentageOpus,
      @NonNull TextInputEditText etDobOpus, @NonNull TextInputEditText etNameOpus,
      @NonNull TextInputEditText etPlaceOfBirthOpus,
      @NonNull AutoCompleteTextView etRelationToInsuredOpus, @NonNull AppCompatImageView eyeImageOpus,
      @NonNull LayoutAppointeeOpusPersonBinding includeAppointeeOpusPerson,
      @NonNull LinearLayoutCompat llDob, @NonNull LinearLayoutCompat llTextOpus,
      @NonNull AppCompatImageView okayImageOpus, @NonNull AppCompatTextView supportDocsTV,
      @NonNull TextInputLayout tilBenefitPercentageOpus, @NonNull TextInputLayout tilDobOpus,
      @NonNull TextInputLayout tilNameOpus, @NonNull TextInputLayout tilPlaceOfBirthOpus,
      @NonNull TextInputLayout tilRelationToInsuredOpus, @NonNull AppCompatTextView tvDocumentOpus,
      @NonNull AppCompatTextView tvImgTitleOpus, @NonNull AppCompatTextView tvNomineeDetails,
      @NonNull ConstraintLayout uploadDocsCard) {
    this.rootView = rootView;
    this.barrier3 = barrier3;
    this.cardImageOpus = cardImageOpus;
    this.docCardPersonOpus = docCardPersonOpus;
    this.etBenefitPercentageOpus = etBenefitPercentageOpus;
    this.etDobOpus = etDobOpus;
    this.etNameOpus = etNameOpus;
    this.etPlaceOfBirthOpus = etPlaceOfBirthOpus;
    this.etRelationToInsuredOpus = etRelationToInsuredOpus;
    this.eyeImageOpus = eyeImageOpus;
    this.includeAppointeeOpusPerson = includeAppointeeOpusPerson;
    this.llDob = llDob;
    this.llTextOpus = llTextOpus;
    this.okayImageOpus = okayImageOpus;
    this.supportDocsTV = supportDocsTV;
    this.tilBenefitPercentageOpus = tilBenefitPercentageOpus;
    this.tilDobOpus = tilDobOpus;
    this.tilNameOpus = tilNameOpus;
    this.tilPlaceOfBirthOpus = tilPlaceOfBirthOpus;
    this.tilRelationToInsuredOpus = tilRelationToInsuredOpus;
    this.tvDocumentOpus = tvDocumentOpus;
    this.tvImgTitleOpus = tvImgTitleOpus;
    this.tvNomineeDetails = tvNomineeDetails;
    this.uploadDocsCard = uploadDocsCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // All the other fields are descendants of this view, including the root of the nested
    // appointee binding.
    return rootView;
  }

  @NonNull
  public static LayoutNomineeOpusPersonBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root is detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNomineeOpusPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the call returns the layout root itself, which bind needs;
    // passing parent still lets the inflater create matching layout params.
    View root = inflater.inflate(bajaj.customer.screens.R.layout.layout_nominee_opus_person, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is invoked on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching before binding does not change the result, because bind searches only below the
    // root it is given.
    return bind(root);
  }

  @NonNull
  public static LayoutNomineeOpusPersonBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Every null lookup breaks out of this labeled block, skipping the return and falling through
    // to the throw with id naming the view that failed.
    missingId: {
      id = bajaj.customer.screens.R.id.barrier3;
      // First of 23 ordered lookups; the order decides which id is reported when several views are
      // missing, since the first null ends the search.
      Barrier barrier3 = ViewBindings.findChildViewById(rootView, id);
      if (barrier3 == null) {
        break missingId;
      }

      id = bajaj.customer.screens.R.id.cardImageOpus;
      AppCompatImageView cardImageOpus = ViewBindings.findChildViewById(rootView, id);
      if (cardImageOpus == null) {
        break missingId;
      }

      id = bajaj.customer.screens.R.id.docCardPersonOpus;
      CardView docCardPersonOpus = ViewBindings.findChildViewById(rootView, id);
      if (docCardPersonOpus == null) {
        break missingId;
      }

      id = bajaj.customer.screens.R.id.etBenefitPercentageOpus;
      TextInputEditText etBenefitPercentageOpus = ViewBindings.findChildViewById(rootView, id);
      if (etBenefitPercentageOpus == null) {
        break missingId;
      }

      id = bajaj.customer.screens.R.id.etDobOpus;
      TextInputEditText etDobOpus = ViewBindings.findChildViewById(rootView, id);
      if (etDobOpus == null) {
        break missingId;
      }

      id = bajaj.customer.screens.R.id.etNameOpus;
      TextInputEditText etNameOpus = ViewBindings.findChildViewById(rootView, id);
      if (etNameOpus == null) {
        break missingId;
      }

      id = bajaj.customer.screens.R.id.etPlaceOfBirthOpus;
      TextInputEditText etPlaceOfBirthOpus = ViewBindings.findChildViewById(rootView, id);
      if (etPlaceOfBirthOpus == null) {
        break missingId;
      }

      id = bajaj.customer.screens.R.id.etRelationToInsuredOpus;
      AutoCompleteTextView etRelationToInsuredOpus = ViewBindings.findChildViewById(rootView, id);
      if (etRelationToInsuredOpus == null) {
        break missingId;
      }

      id = bajaj.customer.screens.R.id.eyeImageOpus;
      AppCompatImageView eyeImageOpus = ViewBindings.findChildViewById(rootView, id);
      if (eyeImageOpus == null) {
        break missingId;
      }

      id = bajaj.customer.screens.R.id.includeAppointeeOpusPerson;
      View includeAppointeeOpusPerson = ViewBindings.findChildViewById(rootView, id);
      if (includeAppointeeOpusPerson == null) {
        break missingId;
      }
      // The include is found as a plain View and then handed to its own binding class, which can
      // throw its own missing-view exception for children of that sub-layout.
      LayoutAppointeeOpusPersonBinding binding_includeAppointeeOpusPerson = LayoutAppointeeOpusPersonBinding.bind(includeAppointeeOpusPerson);

      id = bajaj.customer.screens.R.id.llDob;
      LinearLayoutCompat llDob = ViewBindings.findChildViewById(rootView, id);
      if (llDob == null) {
        break missingId;
      }

      id = bajaj.customer.screens.R.id.llTextOpus;
      LinearLayoutCompat llTextOpus = ViewBindings.findChildViewById(rootView, id);
      if (llTextOpus == null) {
        break missingId;
      }

      id = bajaj.customer.screens.R.id.okayImageOpus;
      AppCompatImageView okayImageOpus = ViewBindings.findChildViewById(rootView, id);
      if (okayImageOpus == null) {
        break missingId;
      }

      id = bajaj.customer.screens.R.id.supportDocsTV;
      AppCompatTextView supportDocsTV = ViewBindings.findChildViewById(rootView, id);
      if (supportDocsTV == null) {
        break missingId;
      }

      id = bajaj.customer.screens.R.id.tilBenefitPercentageOpus;
      TextInputLayout tilBenefitPercentageOpus = ViewBindings.findChildViewById(rootView, id);
      if (tilBenefitPercentageOpus == null) {
        break missingId;
      }

      id = bajaj.customer.screens.R.id.tilDobOpus;
      TextInputLayout tilDobOpus = ViewBindings.findChildViewById(rootView, id);
      if (tilDobOpus == null) {
        break missingId;
      }

      id = bajaj.customer.screens.R.id.tilNameOpus;
      TextInputLayout tilNameOpus = ViewBindings.findChildViewById(rootView, id);
      if (tilNameOpus == null) {
        break missingId;
      }

      id = bajaj.customer.screens.R.id.tilPlaceOfBirthOpus;
      TextInputLayout tilPlaceOfBirthOpus = ViewBindings.findChildViewById(rootView, id);
      if (tilPlaceOfBirthOpus == null) {
        break missingId;
      }

      id = bajaj.customer.screens.R.id.tilRelationToInsuredOpus;
      TextInputLayout tilRelationToInsuredOpus = ViewBindings.findChildViewById(rootView, id);
      if (tilRelationToInsuredOpus == null) {
        break missingId;
      }

      id = bajaj.customer.screens.R.id.tvDocumentOpus;
      AppCompatTextView tvDocumentOpus = ViewBindings.findChildViewById(rootView, id);
      if (tvDocumentOpus == null) {
        break missingId;
      }

      id = bajaj.customer.screens.R.id.tvImgTitleOpus;
      AppCompatTextView tvImgTitleOpus = ViewBindings.findChildViewById(rootView, id);
      if (tvImgTitleOpus == null) {
        break missingId;
      }

      id = bajaj.customer.screens.R.id.tvNomineeDetails;
      AppCompatTextView tvNomineeDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvNomineeDetails == null) {
        break missingId;
      }

      id = bajaj.customer.screens.R.id.upload_docs_card;
      ConstraintLayout uploadDocsCard = ViewBindings.findChildViewById(rootView, id);
      if (uploadDocsCard == null) {
        break missingId;
      }

      // Reached only when no lookup broke out of the block; the root is cast here without a
      // separate check.
      return new LayoutNomineeOpusPersonBinding((ConstraintLayout) rootView, barrier3, cardImageOpus,
          docCardPersonOpus, etBenefitPercentageOpus, etDobOpus, etNameOpus, etPlaceOfBirthOpus,
          etRelationToInsuredOpus, eyeImageOpus, binding_includeAppointeeOpusPerson, llDob, llTextOpus,
          okayImageOpus, supportDocsTV, tilBenefitPercentageOpus, tilDobOpus, tilNameOpus,
          tilPlaceOfBirthOpus, tilRelationToInsuredOpus, tvDocumentOpus, tvImgTitleOpus, tvNomineeDetails,
          uploadDocsCard);
    }
    // Turns the last recorded int id into its package:type/entry name. For example, if
    // tvDocumentOpus and upload_docs_card are both absent, the loop stops at R.id.tvDocumentOpus
    // and only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
