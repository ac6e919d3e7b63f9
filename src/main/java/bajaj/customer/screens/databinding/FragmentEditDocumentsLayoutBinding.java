/*
 * Binds the views of the fragment_edit_documents_layout layout to typed fields: a LinearLayout
 * root holding a CropImageView from the com.theartofdev.edmodo.cropper library, plus buttons,
 * icons and option rows. An inflate overload builds the tree and hands it to bind, or bind is
 * called on an existing tree. bind looks up ten children in a fixed order and returns an instance
 * only when all are present; otherwise it throws naming the first one absent. All fields are final
 * and set once in the private constructor, so an instance keeps the references of the tree it was
 * bound from.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bajaj.customer.screens.R;

import com.theartofdev.edmodo.cropper.CropImageView;

public final class FragmentEditDocumentsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnProceed;

  @NonNull
  public final AppCompatButton cancelCropOp;

  @NonNull
  public final AppCompatImageView cropImage;

  /**
   * Cropping view from the external cropper library. bind only checks that a view with this id
   * exists below the root and assigns it as this type.
   */
  @NonNull
  public final CropImageView cropImageView;

  @NonNull
  public final AppCompatImageView deleteIcon;

  @NonNull
  public final AppCompatImageView editCloseIcon;

  @NonNull
  public final ImageView ivSelectedImage;

  @NonNull
  public final LinearLayoutCompat llCropImageOptions;

  @NonNull
  public final LinearLayoutCompat llEditOptions;

  @NonNull
  public final AppCompatButton saveCroppedImage;

  private FragmentEditDocumentsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnProceed, @NonNull AppCompatButton cancelCropOp,
      @NonNull AppCompatImageView cropImage, @NonNull CropImageView cropImageView,
      @NonNull AppCompatImageView deleteIcon, @NonNull AppCompatImageView editCloseIcon,
      @NonNull ImageView ivSelectedImage, @NonNull LinearLayoutCompat llCropImageOptions,
      @NonNull LinearLayoutCompat llEditOptions, @NonNull AppCompatButton saveCroppedImage) {
    this.rootView = rootView;
    this.btnProceed = btnProceed;
    this.cancelCropOp = cancelCropOp;
    this.cropImage = cropImage;
    this.cropImageView = cropImageView;
    this.deleteIcon = deleteIcon;
    this.editCloseIcon = editCloseIcon;
    this.ivSelectedImage = ivSelectedImage;
    this.llCropImageOptions = llCropImageOptions;
    this.llEditOptions = llEditOptions;
    this.saveCroppedImage = saveCroppedImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditDocumentsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent: the root is not attached and gets no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditDocumentsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView keeps bind working on the new root
    // itself rather than on parent, which inflate returns when it attaches. A true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_edit_documents_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditDocumentsLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is set before every lookup, so break leaves it holding the failing view's id. If
    // cropImage and saveCroppedImage are both absent, cropImage is reported, because it is checked
    // third and saveCroppedImage last.
    missingId: {
      // The resource id is btn_proceed while the field is btnProceed; the error message uses the
      // resource name, not the field name.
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

      id = R.id.cropImage;
      AppCompatImageView cropImage = ViewBindings.findChildViewById(rootView, id);
      if (cropImage == null) {
        break missingId;
      }

      id = R.id.cropImageView;
      CropImageView cropImageView = ViewBindings.findChildViewById(rootView, id);
      if (cropImageView == null) {
        break missingId;
      }

      id = R.id.deleteIcon;
      AppCompatImageView deleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (deleteIcon == null) {
        break missingId;
      }

      id = R.id.editCloseIcon;
      AppCompatImageView editCloseIcon = ViewBindings.findChildViewById(rootView, id);
      if (editCloseIcon == null) {
        break missingId;
      }

      id = R.id.iv_selectedImage;
      ImageView ivSelectedImage = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectedImage == null) {
        break missingId;
      }

      id = R.id.ll_cropImageOptions;
      LinearLayoutCompat llCropImageOptions = ViewBindings.findChildViewById(rootView, id);
      if (llCropImageOptions == null) {
        break missingId;
      }

      id = R.id.ll_editOptions;
      LinearLayoutCompat llEditOptions = ViewBindings.findChildViewById(rootView, id);
      if (llEditOptions == null) {
        break missingId;
      }

      id = R.id.saveCroppedImage;
      AppCompatButton saveCroppedImage = ViewBindings.findChildViewById(rootView, id);
      if (saveCroppedImage == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all ten lookups pass, so a missing child is reported
      // first. A root of another type then throws ClassCastException here.
      return new FragmentEditDocumentsLayoutBinding((LinearLayout) rootView, btnProceed,
          cancelCropOp, cropImage, cropImageView, deleteIcon, editCloseIcon, ivSelectedImage,
          llCropImageOptions, llEditOptions, saveCroppedImage);
    }
    // Converts the stored int id into its package:id/entry resource name, for example ending in
    // id/ll_editOptions, and reports it as a NullPointerException instead of returning null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
