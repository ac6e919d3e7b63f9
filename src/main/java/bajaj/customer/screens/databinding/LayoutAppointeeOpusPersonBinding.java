/*
 * Binds the layout_appointee_opus_person layout to typed references to its seventeen child views
 * and its ConstraintLayout root. Both inflate overloads create the view tree and pass it to bind.
 * bind looks up each child by id, in field order, and returns a binding only when every one is
 * found. Otherwise it throws before any binding exists. The views are final and set once in the
 * private constructor, so a binding can't be repointed at another tree.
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

import bajaj.customer.screens.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class LayoutAppointeeOpusPersonBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot. Unlike the other views it is never looked up by id;
   * bind casts the view it is handed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Barrier draws nothing but still needs an id, so the layout must declare barrier3 or bind
   * fails like it would for any visible view.
   */
  @NonNull
  public final Barrier barrier3;

  @NonNull
  public final AppCompatImageView cardImageAppOpus;

  @NonNull
  public final CardView docCardPersonAppOpus;

  @NonNull
  public final TextInputEditText etDobAppOpus;

  @NonNull
  public final TextInputEditText etNameAppOpus;

  /**
   * Typed as AutoCompleteTextView, so the view with this id must be that class or a subclass; any
   * other widget fails the assignment in bind with ClassCastException.
   */
  @NonNull
  public final AutoCompleteTextView etRelationToNomineeAppOpus;

  @NonNull
  public final AppCompatImageView eyeImageAppOpus;

  @NonNull
  public final LinearLayoutCompat llTextAppOpus;

  @NonNull
  public final AppCompatImageView okayImageAppOpus;

  @NonNull
  public final TextInputLayout tilDobAppOpus;

  @NonNull
  public final TextInputLayout tilNameAppOpus;

  @NonNull
  public final TextInputLayout tilRelationToNomineeAppOpus;

  @NonNull
  public final AppCompatTextView tvAppointeeDetails;

  @NonNull
  public final AppCompatTextView tvDocumentAppOpus;

  @NonNull
  public final AppCompatTextView tvImgTitleAppOpus;

  @NonNull
  public final AppCompatTextView tvSupportingDocAppOpus;

  @NonNull
  public final ConstraintLayout uploadDocsCardAppOpus;

  private LayoutAppointeeOpusPersonBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier3, @NonNull AppCompatImageView cardImageAppOpus,
      @NonNull CardView docCardPersonAppOpus, @NonNull TextInputEditText etDobAppOpus,
      @NonNull TextInputEditText etNameAppOpus,
      @NonNull AutoCompleteTextView etRelationToNomineeAppOpus,
      @NonNull AppCompatImageView eyeImageAppOpus, @NonNull LinearLayoutCompat llTextAppOpus,
      @NonNull AppCompatImageView okayImageAppOpus, @NonNull TextInputLayout tilDobAppOpus,
      @NonNull TextInputLayout tilNameAppOpus, @NonNull TextInputLayout tilRelationToNomineeAppOpus,
      @NonNull AppCompatTextView tvAppointeeDetails, @NonNull AppCompatTextView tvDocumentAppOpus,
      @NonNull AppCompatTextView tvImgTitleAppOpus,
      @NonNull AppCompatTextView tvSupportingDocAppOpus,
      @NonNull ConstraintLayout uploadDocsCardAppOpus) {
    this.rootView = rootView;
    this.barrier3 = barrier3;
    this.cardImageAppOpus = cardImageAppOpus;
    this.docCardPersonAppOpus = docCardPersonAppOpus;
    this.etDobAppOpus = etDobAppOpus;
    this.etNameAppOpus = etNameAppOpus;
    this.etRelationToNomineeAppOpus = etRelationToNomineeAppOpus;
    this.eyeImageAppOpus = eyeImageAppOpus;
    this.llTextAppOpus = llTextAppOpus;
    this.okayImageAppOpus = okayImageAppOpus;
    this.tilDobAppOpus = tilDobAppOpus;
    this.tilNameAppOpus = tilNameAppOpus;
    this.tilRelationToNomineeAppOpus = tilRelationToNomineeAppOpus;
    this.tvAppointeeDetails = tvAppointeeDetails;
    this.tvDocumentAppOpus = tvDocumentAppOpus;
    this.tvImgTitleAppOpus = tvImgTitleAppOpus;
    this.tvSupportingDocAppOpus = tvSupportingDocAppOpus;
    this.uploadDocsCardAppOpus = uploadDocsCardAppOpus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no parent to resolve the root's layout_ attributes
   * against, so they are dropped and the caller must set layout params on attach.
   */
  @NonNull
  public static LayoutAppointeeOpusPersonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAppointeeOpusPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching: the parent is used only for layout params. With true,
    // inflate would return the parent instead of the new root, and bind would search the wrong
    // view.
    View root = inflater.inflate(R.layout.layout_appointee_opus_person, parent, false);
    // A true flag with a null parent fails here with NullPointerException, so callers that attach
    // must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAppointeeOpusPersonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup breaks out of this block and skips the return, so only a fully bound tree
    // leaves through it. After the break, id still holds the id that failed.
    missingId: {
      // The id is stored before each lookup so that a break leaves the failing id behind for the
      // error message.
      id = R.id.barrier3;
      Barrier barrier3 = ViewBindings.findChildViewById(rootView, id);
      if (barrier3 == null) {
        break missingId;
      }

      id = R.id.cardImageAppOpus;
      AppCompatImageView cardImageAppOpus = ViewBindings.findChildViewById(rootView, id);
      if (cardImageAppOpus == null) {
        break missingId;
      }

      id = R.id.docCardPersonAppOpus;
      CardView docCardPersonAppOpus = ViewBindings.findChildViewById(rootView, id);
      if (docCardPersonAppOpus == null) {
        break missingId;
      }

      id = R.id.etDobAppOpus;
      TextInputEditText etDobAppOpus = ViewBindings.findChildViewById(rootView, id);
      if (etDobAppOpus == null) {
        break missingId;
      }

      id = R.id.etNameAppOpus;
      TextInputEditText etNameAppOpus = ViewBindings.findChildViewById(rootView, id);
      if (etNameAppOpus == null) {
        break missingId;
      }

      id = R.id.etRelationToNomineeAppOpus;
      AutoCompleteTextView etRelationToNomineeAppOpus = ViewBindings.findChildViewById(rootView, id);
      if (etRelationToNomineeAppOpus == null) {
        break missingId;
      }

      id = R.id.eyeImageAppOpus;
      AppCompatImageView eyeImageAppOpus = ViewBindings.findChildViewById(rootView, id);
      if (eyeImageAppOpus == null) {
        break missingId;
      }

      id = R.id.llTextAppOpus;
      LinearLayoutCompat llTextAppOpus = ViewBindings.findChildViewById(rootView, id);
      if (llTextAppOpus == null) {
        break missingId;
      }

      id = R.id.okayImageAppOpus;
      AppCompatImageView okayImageAppOpus = ViewBindings.findChildViewById(rootView, id);
      if (okayImageAppOpus == null) {
        break missingId;
      }

      id = R.id.tilDobAppOpus;
      TextInputLayout tilDobAppOpus = ViewBindings.findChildViewById(rootView, id);
      if (tilDobAppOpus == null) {
        break missingId;
      }

      id = R.id.tilNameAppOpus;
      TextInputLayout tilNameAppOpus = ViewBindings.findChildViewById(rootView, id);
      if (tilNameAppOpus == null) {
        break missingId;
      }

      id = R.id.tilRelationToNomineeAppOpus;
      TextInputLayout tilRelationToNomineeAppOpus = ViewBindings.findChildViewById(rootView, id);
      if (tilRelationToNomineeAppOpus == null) {
        break missingId;
      }

      id = R.id.tvAppointeeDetails;
      AppCompatTextView tvAppointeeDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvAppointeeDetails == null) {
        break missingId;
      }

      id = R.id.tvDocumentAppOpus;
      AppCompatTextView tvDocumentAppOpus = ViewBindings.findChildViewById(rootView, id);
      if (tvDocumentAppOpus == null) {
        break missingId;
      }

      id = R.id.tvImgTitleAppOpus;
      AppCompatTextView tvImgTitleAppOpus = ViewBindings.findChildViewById(rootView, id);
      if (tvImgTitleAppOpus == null) {
        break missingId;
      }

      id = R.id.tvSupportingDocAppOpus;
      AppCompatTextView tvSupportingDocAppOpus = ViewBindings.findChildViewById(rootView, id);
      if (tvSupportingDocAppOpus == null) {
        break missingId;
      }

      id = R.id.uploadDocsCardAppOpus;
      ConstraintLayout uploadDocsCardAppOpus = ViewBindings.findChildViewById(rootView, id);
      if (uploadDocsCardAppOpus == null) {
        break missingId;
      }

      // Runs only after all seventeen lookups succeed. The cast throws ClassCastException if the
      // view handed to bind is not a ConstraintLayout.
      return new LayoutAppointeeOpusPersonBinding((ConstraintLayout) rootView, barrier3,
          cardImageAppOpus, docCardPersonAppOpus, etDobAppOpus, etNameAppOpus,
          etRelationToNomineeAppOpus, eyeImageAppOpus, llTextAppOpus, okayImageAppOpus, tilDobAppOpus,
          tilNameAppOpus, tilRelationToNomineeAppOpus, tvAppointeeDetails, tvDocumentAppOpus,
          tvImgTitleAppOpus, tvSupportingDocAppOpus, uploadDocsCardAppOpus);
    }
    // getResourceName gives the full package:type/entry form. A missing tvDocumentAppOpus yields
    // "Missing required view with ID: <package>:id/tvDocumentAppOpus". Only the first missing view
    // in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
