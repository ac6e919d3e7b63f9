/*
 * Gives typed, non-null access to the views of the document preview layout: navigation arrows,
 * image action icons, a re-upload button, a RecyclerView, a ViewPager and their containers.
 * inflate builds the tree from R.layout.fragment_preview_layout and passes its root to bind. bind
 * looks up each child by id in a fixed order and either returns a complete binding or throws,
 * naming the first missing view. The root must be a RelativeLayout, which getRoot returns.
 */
package bajaj.customer.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import bajaj.customer.screens.R;

/**
 * Built only through bind, so a binding never exists with a missing view, and its references stay
 * tied to one inflated tree.
 */
public final class FragmentPreviewLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnReupload;

  @NonNull
  public final ImageView imgLeftArrow;

  @NonNull
  public final ImageView imgRightArrow;

  @NonNull
  public final AppCompatImageView ivAddImage;

  @NonNull
  public final AppCompatImageView ivCrop;

  @NonNull
  public final AppCompatImageView ivDelete;

  @NonNull
  public final LinearLayout llCorousalView;

  @NonNull
  public final LinearLayout llRecyclerview;

  @NonNull
  public final LinearLayout llUploadDelete;

  @NonNull
  public final RecyclerView rvDocuments;

  @NonNull
  public final AppCompatTextView tvPreview;

  @NonNull
  public final AppCompatTextView tvUploadedImages;

  @NonNull
  public final ViewPager vpUploadedDocuments;

  private FragmentPreviewLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnReupload, @NonNull ImageView imgLeftArrow,
      @NonNull ImageView imgRightArrow, @NonNull AppCompatImageView ivAddImage,
      @NonNull AppCompatImageView ivCrop, @NonNull AppCompatImageView ivDelete,
      @NonNull LinearLayout llCorousalView, @NonNull LinearLayout llRecyclerview,
      @NonNull LinearLayout llUploadDelete, @NonNull RecyclerView rvDocuments,
      @NonNull AppCompatTextView tvPreview, @NonNull AppCompatTextView tvUploadedImages,
      @NonNull ViewPager vpUploadedDocuments) {
    this.rootView = rootView;
    this.btnReupload = btnReupload;
    this.imgLeftArrow = imgLeftArrow;
    this.imgRightArrow = imgRightArrow;
    this.ivAddImage = ivAddImage;
    this.ivCrop = ivCrop;
    this.ivDelete = ivDelete;
    this.llCorousalView = llCorousalView;
    this.llRecyclerview = llRecyclerview;
    this.llUploadDelete = llUploadDelete;
    this.rvDocuments = rvDocuments;
    this.tvPreview = tvPreview;
    this.tvUploadedImages = tvUploadedImages;
    this.vpUploadedDocuments = vpUploadedDocuments;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the root detached, so the caller must add getRoot() to a
   * container itself.
   */
  @NonNull
  public static FragmentPreviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPreviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. Here parent only lends layout parameters, and
    // the manual addView below keeps root as the layout's own top view for bind.
    View root = inflater.inflate(R.layout.fragment_preview_layout, parent, false);
    // attachToParent set to true needs a non-null parent, since addView is called on it with no
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must already hold this layout's tree. Each id is searched among the views below it,
   * so the root's own id is not matched by these lookups.
   */
  @NonNull
  public static FragmentPreviewLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup breaks out of this block to the shared error path. id is assigned before
    // each lookup, so it names the view that failed.
    missingId: {
      id = R.id.btn_reupload;
      // The generic result is cast to the declared type, so a view with this id but another class
      // throws ClassCastException instead of reaching the null check.
      AppCompatButton btnReupload = ViewBindings.findChildViewById(rootView, id);
      if (btnReupload == null) {
        break missingId;
      }

      id = R.id.img_leftArrow;
      ImageView imgLeftArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgLeftArrow == null) {
        break missingId;
      }

      id = R.id.img_rightArrow;
      ImageView imgRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgRightArrow == null) {
        break missingId;
      }

      id = R.id.iv_addImage;
      AppCompatImageView ivAddImage = ViewBindings.findChildViewById(rootView, id);
      if (ivAddImage == null) {
        break missingId;
      }

      id = R.id.iv_crop;
      AppCompatImageView ivCrop = ViewBindings.findChildViewById(rootView, id);
      if (ivCrop == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      AppCompatImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ll_corousalView;
      LinearLayout llCorousalView = ViewBindings.findChildViewById(rootView, id);
      if (llCorousalView == null) {
        break missingId;
      }

      id = R.id.ll_recyclerview;
      LinearLayout llRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (llRecyclerview == null) {
        break missingId;
      }

      id = R.id.ll_upload_delete;
      LinearLayout llUploadDelete = ViewBindings.findChildViewById(rootView, id);
      if (llUploadDelete == null) {
        break missingId;
      }

      id = R.id.rv_documents;
      RecyclerView rvDocuments = ViewBindings.findChildViewById(rootView, id);
      if (rvDocuments == null) {
        break missingId;
      }

      id = R.id.tv_preview;
      AppCompatTextView tvPreview = ViewBindings.findChildViewById(rootView, id);
      if (tvPreview == null) {
        break missingId;
      }

      id = R.id.tv_uploadedImages;
      AppCompatTextView tvUploadedImages = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadedImages == null) {
        break missingId;
      }

      id = R.id.vp_UploadedDocuments;
      ViewPager vpUploadedDocuments = ViewBindings.findChildViewById(rootView, id);
      if (vpUploadedDocuments == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after all thirteen lookups succeed, so a wrong root type
      // surfaces here as ClassCastException.
      return new FragmentPreviewLayoutBinding((RelativeLayout) rootView, btnReupload, imgLeftArrow,
          imgRightArrow, ivAddImage, ivCrop, ivDelete, llCorousalView, llRecyclerview,
          llUploadDelete, rvDocuments, tvPreview, tvUploadedImages, vpUploadedDocuments);
    }
    // Example: with every view present except rv_documents, the block exits while id equals
    // R.id.rv_documents, and that id's full resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
