/*
 * Wraps the upload_document_card resource, a CardView root holding images, text views, a linear
 * container, a constraint container and a Barrier. The inflate overloads inflate it and call bind.
 * bind resolves each child by id and reports the first one missing. The root card itself fills the
 * docsCV field, so docsCV and getRoot return the same object.
 */
package bajaj.customer.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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

public final class UploadDocumentCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Barrier is a ConstraintLayout helper. It is found and held like the visible views, so removing
   * it from the layout makes bind fail even though nothing draws it.
   */
  @NonNull
  public final Barrier barrier3;

  @NonNull
  public final AppCompatImageView cardImage;

  /**
   * docsCV is the same object as rootView, not a separate child card; changing it changes the root
   * returned by getRoot.
   */
  @NonNull
  public final CardView docsCV;

  @NonNull
  public final AppCompatImageView eyeImage;

  @NonNull
  public final LinearLayoutCompat llText;

  @NonNull
  public final AppCompatImageView okayImage;

  @NonNull
  public final AppCompatTextView tvDocument;

  @NonNull
  public final AppCompatTextView tvImgTitle;

  @NonNull
  public final ConstraintLayout uploadDocsCard;

  private UploadDocumentCardBinding(@NonNull CardView rootView, @NonNull Barrier barrier3,
      @NonNull AppCompatImageView cardImage, @NonNull CardView docsCV,
      @NonNull AppCompatImageView eyeImage, @NonNull LinearLayoutCompat llText,
      @NonNull AppCompatImageView okayImage, @NonNull AppCompatTextView tvDocument,
      @NonNull AppCompatTextView tvImgTitle, @NonNull ConstraintLayout uploadDocsCard) {
    this.rootView = rootView;
    this.barrier3 = barrier3;
    this.cardImage = cardImage;
    this.docsCV = docsCV;
    this.eyeImage = eyeImage;
    this.llText = llText;
    this.okayImage = okayImage;
    this.tvDocument = tvDocument;
    this.tvImgTitle = tvImgTitle;
    this.uploadDocsCard = uploadDocsCard;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static UploadDocumentCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UploadDocumentCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the card itself because attach is false. When attachToParent is true,
    // the card is added to parent afterwards, and a null parent then throws at addView.
    View root = inflater.inflate(R.layout.upload_document_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UploadDocumentCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.barrier3;
      // If this layout has no barrier3, bind fails before any image view is checked, and the
      // message names barrier3.
      Barrier barrier3 = ViewBindings.findChildViewById(rootView, id);
      if (barrier3 == null) {
        break missingId;
      }

      id = R.id.card_image;
      AppCompatImageView cardImage = ViewBindings.findChildViewById(rootView, id);
      if (cardImage == null) {
        break missingId;
      }

      // The root card itself is the docsCV view.
      CardView docsCV = (CardView) rootView;

      id = R.id.eyeImage;
      AppCompatImageView eyeImage = ViewBindings.findChildViewById(rootView, id);
      if (eyeImage == null) {
        break missingId;
      }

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

      id = R.id.tvDocument;
      AppCompatTextView tvDocument = ViewBindings.findChildViewById(rootView, id);
      if (tvDocument == null) {
        break missingId;
      }

      id = R.id.tv_img_title;
      AppCompatTextView tvImgTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvImgTitle == null) {
        break missingId;
      }

      id = R.id.upload_docs_card;
      // uploadDocsCard is looked up under the underscored id R.id.upload_docs_card; with the
      // earlier checks it is the eighth id that must be present.
      ConstraintLayout uploadDocsCard = ViewBindings.findChildViewById(rootView, id);
      if (uploadDocsCard == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once through docsCV, so both constructor
      // arguments refer to the same card.
      return new UploadDocumentCardBinding((CardView) rootView, barrier3, cardImage, docsCV,
          eyeImage, llText, okayImage, tvDocument, tvImgTitle, uploadDocsCard);
    }
    // At this point id holds the last id assigned, which is the first missing one in lookup order.
    // docsCV never sets id, since it cannot be missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
