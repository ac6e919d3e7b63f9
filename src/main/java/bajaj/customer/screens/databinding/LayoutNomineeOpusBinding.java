/*
 * Gives typed, non-null references to every view in the layout_nominee_opus layout so callers can
 * skip repeated id lookups. Instances come only from bind, which either inflate overload calls
 * after inflating the layout. bind resolves each child by id, wraps included sub-layouts in their
 * own binding classes, and hands everything to the private constructor. If any required child is
 * absent, bind throws a NullPointerException naming that id, so a binding that is returned holds
 * no null field. All fields are final and set once, and the object keeps no other state.
 */
package bajaj.customer.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class LayoutNomineeOpusBinding implements ViewBinding {
  /**
   * Root of the inflated layout and the value of getRoot; bind stores this same object in
   * opusPersonScenarioLayout as well.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Nested binding for an included layout; its own bind has already resolved that layout's
   * children, so reach them through this object rather than searching again.
   */
  @NonNull
  public final LayoutAppointeeDetailsBinding appointeeDetailsAddLayout;

  @NonNull
  public final TextInputEditText etBenefitPercentageOpus;

  @NonNull
  public final TextInputEditText etDobOpus;

  @NonNull
  public final TextInputEditText etNameOpus;

  @NonNull
  public final TextInputEditText etPlaceOfBirthOpus;

  /**
   * Typed as AutoCompleteTextView, unlike the other et fields, so it can take a suggestions
   * adapter; it cannot be treated as a TextInputEditText.
   */
  @NonNull
  public final AutoCompleteTextView etRelationToInsuredOpus;

  @NonNull
  public final LayoutAppointeeDetailsOpusBinding includeAppointeeOpus;

  /**
   * Filled from the view whose resource id is include_docs, so the field name and the layout id
   * are spelled differently.
   */
  @NonNull
  public final UploadDocumentCardBinding includeDocs;

  @NonNull
  public final AppCompatTextView nomineeDetailsTV;

  /**
   * Not found by id: bind casts the root into this field, so it is the same reference as
   * getRoot().
   */
  @NonNull
  public final LinearLayoutCompat opusPersonScenarioLayout;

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
  public final LinearLayoutCompat uploadDocsLayout;

  /**
   * Private, so only bind creates instances, and it does so only after every lookup has succeeded;
   * the constructor itself checks nothing.
   */
  private LayoutNomineeOpusBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LayoutAppointeeDetailsBinding appointeeDetailsAddLayout,
      @NonNull TextInputEditText etBenefitPercentageOpus, @NonNull TextInputEditText etDobOpus,
      @NonNull TextInputEditText etNameOpus, @NonNull TextInputEditText etPlaceOfBirthOpus,
      @NonNull AutoCompleteTextView etRelationToInsuredOpus,
      @NonNull LayoutAppointeeDetailsOpusBinding includeAppointeeOpus,
      @NonNull UploadDocumentCardBinding includeDocs, @NonNull AppCompatTextView nomineeDetailsTV,
      @NonNull LinearLayoutCompat opusPersonScenarioLayout,
      @NonNull AppCompatTextView supportDocsTV, @NonNull TextInputLayout tilBenefitPercentageOpus,
      @NonNull TextInputLayout tilDobOpus, @NonNull TextInputLayout tilNameOpus,
      @NonNull TextInputLayout tilPlaceOfBirthOpus,
      @NonNull TextInputLayout tilRelationToInsuredOpus,
      @NonNull LinearLayoutCompat uploadDocsLayout) {
    this.rootView = rootView;
    this.appointeeDetailsAddLayout = appointeeDetailsAddLayout;
    this.etBenefitPercentageOpus = etBenefitPercentageOpus;
    this.etDobOpus = etDobOpus;
    this.etNameOpus = etNameOpus;
    this.etPlaceOfBirthOpus = etPlaceOfBirthOpus;
    this.etRelationToInsuredOpus = etRelationToInsuredOpus;
    this.includeAppointeeOpus = includeAppointeeOpus;
    this.includeDocs = includeDocs;
    this.nomineeDetailsTV = nomineeDetailsTV;
    this.opusPersonScenarioLayout = opusPersonScenarioLayout;
    this.supportDocsTV = supportDocsTV;
    this.tilBenefitPercentageOpus = tilBenefitPercentageOpus;
    this.tilDobOpus = tilDobOpus;
    this.tilNameOpus = tilNameOpus;
    this.tilPlaceOfBirthOpus = tilPlaceOfBirthOpus;
    this.tilRelationToInsuredOpus = tilRelationToInsuredOpus;
    this.uploadDocsLayout = uploadDocsLayout;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    // Every other field is a descendant of this view, or the view itself in the case of
    // opusPersonScenarioLayout.
    return rootView;
  }

  @NonNull
  public static LayoutNomineeOpusBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNomineeOpusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false so that inflate returns the layout root rather than parent,
    // which is what bind needs; parent is still passed so the inflater can build layout params
    // that suit it.
    View root = inflater.inflate(bajaj.customer.screens.R.layout.layout_nominee_opus, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNomineeOpusBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Labeled block: each failed lookup breaks out and skips the return, so control reaches the
    // throw below with id still holding the id of the view that was missing.
    missingId: {
      id = bajaj.customer.screens.R.id.appointeeDetailsAddLayout;
      // findChildViewById searches below rootView; a null result means the inflated layout has no
      // view with this id.
      View appointeeDetailsAddLayout = ViewBindings.findChildViewById(rootView, id);
      if (appointeeDetailsAddLayout == null) {
        break missingId;
      }
      // Included layouts are found as a plain View and then bound by their own class, whose bind
      // can throw for a missing child of its own.
      LayoutAppointeeDetailsBinding binding_appointeeDetailsAddLayout = LayoutAppointeeDetailsBinding.bind(appointeeDetailsAddLayout);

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

      id = bajaj.customer.screens.R.id.includeAppointeeOpus;
      View includeAppointeeOpus = ViewBindings.findChildViewById(rootView, id);
      if (includeAppointeeOpus == null) {
        break missingId;
      }
      LayoutAppointeeDetailsOpusBinding binding_includeAppointeeOpus = LayoutAppointeeDetailsOpusBinding.bind(includeAppointeeOpus);

      id = bajaj.customer.screens.R.id.include_docs;
      View includeDocs = ViewBindings.findChildViewById(rootView, id);
      if (includeDocs == null) {
        break missingId;
      }
      UploadDocumentCardBinding binding_includeDocs = UploadDocumentCardBinding.bind(includeDocs);

      id = bajaj.customer.screens.R.id.nomineeDetailsTV;
      AppCompatTextView nomineeDetailsTV = ViewBindings.findChildViewById(rootView, id);
      if (nomineeDetailsTV == null) {
        break missingId;
      }

      // No lookup and no null check here; the cast throws ClassCastException if the root is not a
      // LinearLayoutCompat.
      LinearLayoutCompat opusPersonScenarioLayout = (LinearLayoutCompat) rootView;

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

      id = bajaj.customer.screens.R.id.uploadDocsLayout;
      LinearLayoutCompat uploadDocsLayout = ViewBindings.findChildViewById(rootView, id);
      if (uploadDocsLayout == null) {
        break missingId;
      }

      // Reached only after all sixteen id lookups succeed; the root is cast again for the rootView
      // field, so two fields share one reference.
      return new LayoutNomineeOpusBinding((LinearLayoutCompat) rootView,
          binding_appointeeDetailsAddLayout, etBenefitPercentageOpus, etDobOpus, etNameOpus,
          etPlaceOfBirthOpus, etRelationToInsuredOpus, binding_includeAppointeeOpus, binding_includeDocs,
          nomineeDetailsTV, opusPersonScenarioLayout, supportDocsTV, tilBenefitPercentageOpus,
          tilDobOpus, tilNameOpus, tilPlaceOfBirthOpus, tilRelationToInsuredOpus, uploadDocsLayout);
    }
    // getResourceName turns the recorded int into a readable package:type/entry name. Lookups run
    // in order and stop at the first null, so only the first missing view is reported: if
    // etNameOpus and uploadDocsLayout are both absent, id was last set to R.id.etNameOpus and the
    // message names only that one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
