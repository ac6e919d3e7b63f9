/*
 * Gives typed, non-null access to the views of R.layout.fragment_preview_layout_new: proceed and
 * re-upload buttons, a close icon, navigation arrows, add, crop and delete icons, a RecyclerView,
 * a ViewPager, two text views and three LinearLayout containers. inflate creates the tree and
 * hands its root to bind. bind resolves all fifteen children by id in a fixed order, then casts
 * the root to RelativeLayout and calls the private constructor. A missing view makes bind throw,
 * so no partially filled binding is ever returned.
 */
package bajaj.customer.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import bajaj.customer.screens.R;

/**
 * Construction goes only through bind, so every public field is fixed to a view of one inflated
 * tree for the binding's life.
 */
public final class FragmentPreviewLayoutNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnProceed;

  @NonNull
  public final AppCompatButton btnReupload;

  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final ImageView imgLeftArrow;

  @NonNull
  public final ImageView imgRightArrow;

  @NonNull
  public final ImageView ivAddImage;

  @NonNull
  public final ImageView ivCrop;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final LinearLayout llCorousalView;

  @NonNull
  public final LinearLayout llRecyclerview;

  @NonNull
  public final LinearLayout llUploadDelete;

  @NonNull
  public final RecyclerView rvDocuments;

  @NonNull
  public final TextView tvPreview;

  @NonNull
  public final TextView tvUploadedImages;

  @NonNull
  public final ViewPager vpUploadedDocuments;

  private FragmentPreviewLayoutNewBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnProceed, @NonNull AppCompatButton btnReupload,
      @NonNull AppCompatImageView closeIcon, @NonNull ImageView imgLeftArrow,
      @NonNull ImageView imgRightArrow, @NonNull ImageView ivAddImage, @NonNull ImageView ivCrop,
      @NonNull ImageView ivDelete, @NonNull LinearLayout llCorousalView,
      @NonNull LinearLayout llRecyclerview, @NonNull LinearLayout llUploadDelete,
      @NonNull RecyclerView rvDocuments, @NonNull TextView tvPreview,
      @NonNull TextView tvUploadedImages, @NonNull ViewPager vpUploadedDocuments) {
    this.rootView = rootView;
    this.btnProceed = btnProceed;
    this.btnReupload = btnReupload;
    this.closeIcon = closeIcon;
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

  /**
   * Returns the RelativeLayout at the top of the tree, which is the same view bind was given.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's layout parameters are not resolved against any container
   * and the returned view is left unattached.
   */
  @NonNull
  public static FragmentPreviewLayoutNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPreviewLayoutNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view. parent, if any, only supplies layout parameters, and the
    // optional addView below keeps root pointing at the layout's own top view for bind.
    View root = inflater.inflate(R.layout.fragment_preview_layout_new, parent, false);
    // Requires a non-null parent when attachToParent is true, because addView is invoked on it
    // unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Use on a view already inflated from this layout. Children are searched below rootView in the
   * order listed, and the first absent id ends the search.
   */
  @NonNull
  public static FragmentPreviewLayoutNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this block skips the return and lands on the error path. Because id is
    // assigned before each lookup, it identifies the view that was not found.
    missingId: {
      id = R.id.btn_proceed;
      AppCompatButton btnProceed = ViewBindings.findChildViewById(rootView, id);
      if (btnProceed == null) {
        break missingId;
      }

      id = R.id.btn_reupload;
      AppCompatButton btnReupload = ViewBindings.findChildViewById(rootView, id);
      if (btnReupload == null) {
        break missingId;
      }

      id = R.id.closeIcon;
      // closeIcon is declared as AppCompatImageView while the other icons are plain ImageView, so
      // a view with this id of an unrelated class fails with ClassCastException at this
      // assignment.
      AppCompatImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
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

      // Field names do not always follow the id's spelling: ivAddImage comes from
      // R.id.iv_add_image but ivCrop from R.id.ivCrop, so search the layout by id, not by field
      // name.
      id = R.id.iv_add_image;
      ImageView ivAddImage = ViewBindings.findChildViewById(rootView, id);
      if (ivAddImage == null) {
        break missingId;
      }

      id = R.id.ivCrop;
      ImageView ivCrop = ViewBindings.findChildViewById(rootView, id);
      if (ivCrop == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ll_corousal_view;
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
      TextView tvPreview = ViewBindings.findChildViewById(rootView, id);
      if (tvPreview == null) {
        break missingId;
      }

      id = R.id.tv_uploaded_images;
      TextView tvUploadedImages = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadedImages == null) {
        break missingId;
      }

      id = R.id.vp_UploadedDocuments;
      ViewPager vpUploadedDocuments = ViewBindings.findChildViewById(rootView, id);
      if (vpUploadedDocuments == null) {
        break missingId;
      }

      // All fifteen lookups have succeeded at this point. The RelativeLayout cast comes last, so a
      // wrong root type only surfaces after the children are found.
      return new FragmentPreviewLayoutNewBinding((RelativeLayout) rootView, btnProceed, btnReupload,
          closeIcon, imgLeftArrow, imgRightArrow, ivAddImage, ivCrop, ivDelete, llCorousalView,
          llRecyclerview, llUploadDelete, rvDocuments, tvPreview, tvUploadedImages,
          vpUploadedDocuments);
    }
    // Example: if btn_proceed exists but btn_reupload does not, id still equals R.id.btn_reupload,
    // and its full resource name completes the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException carrying the missing view's name, rather than returning a
    // binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
