/*
 * Binds the views of the fragment_edit_documents_layout_new layout to typed fields: a LinearLayout
 * root with a CropImageView, crop and rotate image views, buttons and two LinearLayout option
 * rows. An inflate overload builds the tree and passes it to bind, or bind is used on an existing
 * tree. bind resolves eleven children in a fixed order and returns an instance only when every one
 * is found; otherwise it throws naming the first absent id. The instance holds no state beyond
 * these final references.
 */
package bajaj.customer.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bajaj.customer.screens.R;

import com.theartofdev.edmodo.cropper.CropImageView;

public final class FragmentEditDocumentsLayoutNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnProceed;

  @NonNull
  public final AppCompatButton cancelCropOp;

  @NonNull
  public final AppCompatImageView closeIcon;

  /**
   * Looked up under the id crop_image_view; the view found there is assigned as the cropper
   * library's CropImageView type.
   */
  @NonNull
  public final CropImageView cropImageView;

  @NonNull
  public final ImageView ivCropImage;

  @NonNull
  public final ImageView ivRotateLeft;

  @NonNull
  public final ImageView ivRotateRight;

  @NonNull
  public final ImageView ivSelectedImage;

  @NonNull
  public final LinearLayout llCropImageOptions;

  @NonNull
  public final LinearLayout llEditOptions;

  @NonNull
  public final AppCompatButton saveCroppedImage;

  private FragmentEditDocumentsLayoutNewBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnProceed, @NonNull AppCompatButton cancelCropOp,
      @NonNull AppCompatImageView closeIcon, @NonNull CropImageView cropImageView,
      @NonNull ImageView ivCropImage, @NonNull ImageView ivRotateLeft,
      @NonNull ImageView ivRotateRight, @NonNull ImageView ivSelectedImage,
      @NonNull LinearLayout llCropImageOptions, @NonNull LinearLayout llEditOptions,
      @NonNull AppCompatButton saveCroppedImage) {
    this.rootView = rootView;
    this.btnProceed = btnProceed;
    this.cancelCropOp = cancelCropOp;
    this.closeIcon = closeIcon;
    this.cropImageView = cropImageView;
    this.ivCropImage = ivCropImage;
    this.ivRotateLeft = ivRotateLeft;
    this.ivRotateRight = ivRotateRight;
    this.ivSelectedImage = ivSelectedImage;
    this.llCropImageOptions = llCropImageOptions;
    this.llEditOptions = llEditOptions;
    this.saveCroppedImage = saveCroppedImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The LinearLayout passed to bind, which is the inflated root when an inflate overload was
    // used.
    return rootView;
  }

  @NonNull
  public static FragmentEditDocumentsLayoutNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the returned root is detached and has no
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditDocumentsLayoutNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is fixed to false so the returned view is the layout's own root, which bind needs.
    // Attaching is done by addView only when asked, and that requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_edit_documents_layout_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditDocumentsLayoutNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Every lookup stores its id first, so a break keeps the failing id. For example, with
    // closeIcon and ivRotateRight both absent, closeIcon is checked third and is the one reported.
    missingId: {
      id = R.id.btn_proceed;
      AppCompatButton btnProceed = ViewBindings.findChildViewById(rootView, id);
      if (btnProceed == null) {
        break missingId;
      }

      id = R.id.cancelCropOp;
      AppCompatButton cancelCropOp = ViewBindings.findChildViewById(rootView, id);
      if (cancelCropOp == null) {
        break missingId;
      }

      id = R.id.closeIcon;
      AppCompatImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.crop_image_view;
      CropImageView cropImageView = ViewBindings.findChildViewById(rootView, id);
      if (cropImageView == null) {
        break missingId;
      }

      id = R.id.iv_crop_image;
      ImageView ivCropImage = ViewBindings.findChildViewById(rootView, id);
      if (ivCropImage == null) {
        break missingId;
      }

      id = R.id.iv_rotate_left;
      ImageView ivRotateLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivRotateLeft == null) {
        break missingId;
      }

      id = R.id.iv_rotate_right;
      ImageView ivRotateRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRotateRight == null) {
        break missingId;
      }

      // Ids are used exactly as the layout names them, mixing forms such as iv_selected_image and
      // ll_cropImageOptions, while the fields use one camel-case form.
      id = R.id.iv_selected_image;
      ImageView ivSelectedImage = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectedImage == null) {
        break missingId;
      }

      id = R.id.ll_cropImageOptions;
      LinearLayout llCropImageOptions = ViewBindings.findChildViewById(rootView, id);
      if (llCropImageOptions == null) {
        break missingId;
      }

      id = R.id.ll_edit_options;
      LinearLayout llEditOptions = ViewBindings.findChildViewById(rootView, id);
      if (llEditOptions == null) {
        break missingId;
      }

      id = R.id.saveCroppedImage;
      AppCompatButton saveCroppedImage = ViewBindings.findChildViewById(rootView, id);
      if (saveCroppedImage == null) {
        break missingId;
      }

      // The root cast happens only after all eleven lookups succeed. A root that is not a
      // LinearLayout throws ClassCastException here rather than the missing-view error.
      return new FragmentEditDocumentsLayoutNewBinding((LinearLayout) rootView, btnProceed,
          cancelCropOp, closeIcon, cropImageView, ivCropImage, ivRotateLeft, ivRotateRight,
          ivSelectedImage, llCropImageOptions, llEditOptions, saveCroppedImage);
    }
    // Maps the int id to its package:id/entry name, for example ending in id/iv_rotate_left when
    // only that icon is missing, and throws it as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
