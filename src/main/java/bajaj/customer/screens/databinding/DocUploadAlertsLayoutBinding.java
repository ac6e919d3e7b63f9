/*
 * Builds a typed holder for the views of the document-upload alert layout, so callers can reach
 * each widget through a field instead of repeated id lookups. The inflate overloads create the
 * view tree and hand its root to bind. bind looks up 25 ids in a fixed order: 23 become direct
 * view fields, and 2 are included sub-layouts that it wraps in their own binding classes. If any
 * required view is absent, bind stops at the first one and throws an exception that names that id.
 * Instances come only from bind, so every public field refers to a view that bind found.
 */
package bajaj.customer.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bajaj.customer.screens.R;

/**
 * Immutable once built: each field is final and set once by the private constructor, and the
 * holder keeps no other state.
 */
public final class DocUploadAlertsLayoutBinding implements ViewBinding {
  /**
   * The same view object passed to bind, narrowed to RelativeLayout by the cast in bind; getRoot
   * returns it so callers can add it to a window or a parent.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView alertMessage1;

  @NonNull
  public final AppCompatTextView alertMessage2;

  @NonNull
  public final AppCompatTextView alertMessage3;

  @NonNull
  public final AppCompatImageView backwardIcon;

  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final AppCompatImageView closeIconOne;

  @NonNull
  public final AppCompatImageView cropIcon;

  @NonNull
  public final AppCompatImageView deleteIcon;

  @NonNull
  public final AppCompatImageView digiLockerIcon;

  /**
   * A nested binding rather than a raw view, so the included edit-documents layout's own widgets
   * are reached as editDocumentLayout's fields, for example editDocumentLayout.getRoot() for its
   * top view.
   */
  @NonNull
  public final FragmentEditDocumentsLayoutBinding editDocumentLayout;

  @NonNull
  public final AppCompatImageView forwardIcon;

  @NonNull
  public final AppCompatTextView headingTV;

  @NonNull
  public final AppCompatTextView headingTView;

  @NonNull
  public final AppCompatTextView headingTView2;

  @NonNull
  public final RelativeLayout imageUploaded;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RelativeLayout layoutReUpload;

  @NonNull
  public final RelativeLayout layoutUpload;

  @NonNull
  public final AppCompatImageView photoCaptureIcon;

  /**
   * Like editDocumentLayout, this holds the binding of an included layout; it was built by
   * FragmentPreviewLayoutBinding.bind on the view found under the preview_document_layout id.
   */
  @NonNull
  public final FragmentPreviewLayoutBinding previewDocumentLayout;

  @NonNull
  public final RecyclerView previewListRecycler;

  @NonNull
  public final AppCompatButton reUploadButton;

  @NonNull
  public final LinearLayoutCompat recyclerLayoutOne;

  @NonNull
  public final LinearLayoutCompat recyclerLayoutTwo;

  @NonNull
  public final AppCompatImageView uploadGalleryIcon;

  @NonNull
  public final RecyclerView uploadedImagesListRecycler;

  private DocUploadAlertsLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView alertMessage1, @NonNull AppCompatTextView alertMessage2,
      @NonNull AppCompatTextView alertMessage3, @NonNull AppCompatImageView backwardIcon,
      @NonNull AppCompatImageView closeIcon, @NonNull AppCompatImageView closeIconOne,
      @NonNull AppCompatImageView cropIcon, @NonNull AppCompatImageView deleteIcon,
      @NonNull AppCompatImageView digiLockerIcon,
      @NonNull FragmentEditDocumentsLayoutBinding editDocumentLayout,
      @NonNull AppCompatImageView forwardIcon, @NonNull AppCompatTextView headingTV,
      @NonNull AppCompatTextView headingTView, @NonNull AppCompatTextView headingTView2,
      @NonNull RelativeLayout imageUploaded, @NonNull ImageView imageView,
      @NonNull RelativeLayout layoutReUpload, @NonNull RelativeLayout layoutUpload,
      @NonNull AppCompatImageView photoCaptureIcon,
      @NonNull FragmentPreviewLayoutBinding previewDocumentLayout,
      @NonNull RecyclerView previewListRecycler, @NonNull AppCompatButton reUploadButton,
      @NonNull LinearLayoutCompat recyclerLayoutOne, @NonNull LinearLayoutCompat recyclerLayoutTwo,
      @NonNull AppCompatImageView uploadGalleryIcon,
      @NonNull RecyclerView uploadedImagesListRecycler) {
    this.rootView = rootView;
    this.alertMessage1 = alertMessage1;
    this.alertMessage2 = alertMessage2;
    this.alertMessage3 = alertMessage3;
    this.backwardIcon = backwardIcon;
    this.closeIcon = closeIcon;
    this.closeIconOne = closeIconOne;
    this.cropIcon = cropIcon;
    this.deleteIcon = deleteIcon;
    this.digiLockerIcon = digiLockerIcon;
    this.editDocumentLayout = editDocumentLayout;
    this.forwardIcon = forwardIcon;
    this.headingTV = headingTV;
    this.headingTView = headingTView;
    this.headingTView2 = headingTView2;
    this.imageUploaded = imageUploaded;
    this.imageView = imageView;
    this.layoutReUpload = layoutReUpload;
    this.layoutUpload = layoutUpload;
    this.photoCaptureIcon = photoCaptureIcon;
    this.previewDocumentLayout = previewDocumentLayout;
    this.previewListRecycler = previewListRecycler;
    this.reUploadButton = reUploadButton;
    this.recyclerLayoutOne = recyclerLayoutOne;
    this.recyclerLayoutTwo = recyclerLayoutTwo;
    this.uploadGalleryIcon = uploadGalleryIcon;
    this.uploadedImagesListRecycler = uploadedImagesListRecycler;
  }

  /**
   * Returns the stored root without another lookup, so repeated calls give the same object.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent: the root is inflated without parent layout params and is not
   * attached anywhere, so the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static DocUploadAlertsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is non-null, inflation uses it to build layout params for the root. Attaching is
   * done separately with addView when attachToParent is true.
   */
  @NonNull
  public static DocUploadAlertsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed to the inflater, so it returns the layout's own root rather than the
    // parent; bind needs that root to find the children and to make the RelativeLayout cast.
    View root = inflater.inflate(R.layout.doc_upload_alerts_layout, parent, false);
    // With attachToParent true the parent must not be null, or addView throws a
    // NullPointerException; after addView the parent owns the root view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a view tree already inflated elsewhere, for example in a fragment or an adapter, as
   * long as its root is a RelativeLayout holding every required id.
   */
  @NonNull
  public static DocUploadAlertsLayoutBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id in "id".
    int id;
    // Each lookup sets id before it searches, so when a break leaves this block, id still holds
    // the id that was not found.
    missingId: {
      // Lookups run in this order, and the first missing view decides the error: if alertMessage1
      // is present but alertMessage2 is not, the break happens with id equal to
      // R.id.alertMessage2, and only that name appears in the message.
      id = R.id.alertMessage1;
      AppCompatTextView alertMessage1 = ViewBindings.findChildViewById(rootView, id);
      if (alertMessage1 == null) {
        break missingId;
      }

      id = R.id.alertMessage2;
      AppCompatTextView alertMessage2 = ViewBindings.findChildViewById(rootView, id);
      if (alertMessage2 == null) {
        break missingId;
      }

      id = R.id.alertMessage3;
      AppCompatTextView alertMessage3 = ViewBindings.findChildViewById(rootView, id);
      if (alertMessage3 == null) {
        break missingId;
      }

      id = R.id.backwardIcon;
      AppCompatImageView backwardIcon = ViewBindings.findChildViewById(rootView, id);
      if (backwardIcon == null) {
        break missingId;
      }

      id = R.id.closeIcon;
      AppCompatImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.closeIconOne;
      AppCompatImageView closeIconOne = ViewBindings.findChildViewById(rootView, id);
      if (closeIconOne == null) {
        break missingId;
      }

      id = R.id.cropIcon;
      AppCompatImageView cropIcon = ViewBindings.findChildViewById(rootView, id);
      if (cropIcon == null) {
        break missingId;
      }

      id = R.id.deleteIcon;
      AppCompatImageView deleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (deleteIcon == null) {
        break missingId;
      }

      id = R.id.digiLockerIcon;
      AppCompatImageView digiLockerIcon = ViewBindings.findChildViewById(rootView, id);
      if (digiLockerIcon == null) {
        break missingId;
      }

      id = R.id.edit_document_layout;
      // Read as a plain View because it is the top of an included layout; its type is not checked
      // here, and the nested bind below checks its contents instead.
      View editDocumentLayout = ViewBindings.findChildViewById(rootView, id);
      if (editDocumentLayout == null) {
        break missingId;
      }
      // The nested bind runs its own checks and can throw for a view missing inside the included
      // layout; because this happens before forwardIcon and later ids are looked up, such an inner
      // failure is reported before any later missing view at this level.
      FragmentEditDocumentsLayoutBinding binding_editDocumentLayout = FragmentEditDocumentsLayoutBinding.bind(editDocumentLayout);

      id = R.id.forwardIcon;
      AppCompatImageView forwardIcon = ViewBindings.findChildViewById(rootView, id);
      if (forwardIcon == null) {
        break missingId;
      }

      id = R.id.headingTV;
      AppCompatTextView headingTV = ViewBindings.findChildViewById(rootView, id);
      if (headingTV == null) {
        break missingId;
      }

      id = R.id.headingTView;
      AppCompatTextView headingTView = ViewBindings.findChildViewById(rootView, id);
      if (headingTView == null) {
        break missingId;
      }

      id = R.id.headingTView2;
      AppCompatTextView headingTView2 = ViewBindings.findChildViewById(rootView, id);
      if (headingTView2 == null) {
        break missingId;
      }

      id = R.id.imageUploaded;
      RelativeLayout imageUploaded = ViewBindings.findChildViewById(rootView, id);
      if (imageUploaded == null) {
        break missingId;
      }

      // The resource id here is image_view, while the field is named imageView; search layouts for
      // the id, not the field name, when changing this view.
      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.layoutReUpload;
      RelativeLayout layoutReUpload = ViewBindings.findChildViewById(rootView, id);
      if (layoutReUpload == null) {
        break missingId;
      }

      id = R.id.layoutUpload;
      RelativeLayout layoutUpload = ViewBindings.findChildViewById(rootView, id);
      if (layoutUpload == null) {
        break missingId;
      }

      id = R.id.photoCaptureIcon;
      AppCompatImageView photoCaptureIcon = ViewBindings.findChildViewById(rootView, id);
      if (photoCaptureIcon == null) {
        break missingId;
      }

      id = R.id.preview_document_layout;
      View previewDocumentLayout = ViewBindings.findChildViewById(rootView, id);
      if (previewDocumentLayout == null) {
        break missingId;
      }
      // Same nesting as editDocumentLayout: a missing view inside the preview layout throws from
      // FragmentPreviewLayoutBinding.bind, and the lookups that follow do not run.
      FragmentPreviewLayoutBinding binding_previewDocumentLayout = FragmentPreviewLayoutBinding.bind(previewDocumentLayout);

      id = R.id.previewListRecycler;
      RecyclerView previewListRecycler = ViewBindings.findChildViewById(rootView, id);
      if (previewListRecycler == null) {
        break missingId;
      }

      id = R.id.reUploadButton;
      AppCompatButton reUploadButton = ViewBindings.findChildViewById(rootView, id);
      if (reUploadButton == null) {
        break missingId;
      }

      id = R.id.recyclerLayoutOne;
      LinearLayoutCompat recyclerLayoutOne = ViewBindings.findChildViewById(rootView, id);
      if (recyclerLayoutOne == null) {
        break missingId;
      }

      id = R.id.recyclerLayoutTwo;
      LinearLayoutCompat recyclerLayoutTwo = ViewBindings.findChildViewById(rootView, id);
      if (recyclerLayoutTwo == null) {
        break missingId;
      }

      id = R.id.uploadGalleryIcon;
      AppCompatImageView uploadGalleryIcon = ViewBindings.findChildViewById(rootView, id);
      if (uploadGalleryIcon == null) {
        break missingId;
      }

      id = R.id.uploadedImagesListRecycler;
      RecyclerView uploadedImagesListRecycler = ViewBindings.findChildViewById(rootView, id);
      if (uploadedImagesListRecycler == null) {
        break missingId;
      }

      // Reached only when all 25 lookups succeed. The cast throws a ClassCastException if the root
      // is not a RelativeLayout, even when every child id is present.
      return new DocUploadAlertsLayoutBinding((RelativeLayout) rootView, alertMessage1,
          alertMessage2, alertMessage3, backwardIcon, closeIcon, closeIconOne, cropIcon,
          deleteIcon, digiLockerIcon, binding_editDocumentLayout, forwardIcon, headingTV,
          headingTView, headingTView2, imageUploaded, imageView, layoutReUpload, layoutUpload,
          photoCaptureIcon, binding_previewDocumentLayout, previewListRecycler, reUploadButton,
          recyclerLayoutOne, recyclerLayoutTwo, uploadGalleryIcon, uploadedImagesListRecycler);
    }
    // Reached only through a break, so id holds a real lookup target; getResourceName turns it
    // into the full package:type/entry form, which is easier to trace than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown, not a checked exception, so callers are not forced to
    // catch it and an incomplete layout fails at once when it is bound.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
