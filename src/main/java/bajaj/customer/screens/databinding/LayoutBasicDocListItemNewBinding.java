/*
 * Binds the layout_basic_doc_list_item_new layout to typed references to its views. It adds
 * tvMandatory to the same set used for layout_basic_doc_list_item, and its child ids are spelled
 * in snake case. The RelativeLayout root doubles as rlPhoto. bind resolves six children by id and
 * throws NullPointerException naming the first one it can't find.
 */
package bajaj.customer.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bajaj.customer.screens.R;

public final class LayoutBasicDocListItemNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDocumentRepo;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView ivUpload;

  @NonNull
  public final RelativeLayout rlPhoto;

  @NonNull
  public final TextView tvDocDescription;

  @NonNull
  public final TextView tvDocType;

  /**
   * A required view like the rest: a layout without tvMandatory can't be bound here at all.
   */
  @NonNull
  public final TextView tvMandatory;

  private LayoutBasicDocListItemNewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivDocumentRepo, @NonNull ImageView ivIcon, @NonNull TextView ivUpload,
      @NonNull RelativeLayout rlPhoto, @NonNull TextView tvDocDescription,
      @NonNull TextView tvDocType, @NonNull TextView tvMandatory) {
    this.rootView = rootView;
    this.ivDocumentRepo = ivDocumentRepo;
    this.ivIcon = ivIcon;
    this.ivUpload = ivUpload;
    this.rlPhoto = rlPhoto;
    this.tvDocDescription = tvDocDescription;
    this.tvDocType = tvDocType;
    this.tvMandatory = tvMandatory;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBasicDocListItemNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBasicDocListItemNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_basic_doc_list_item_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBasicDocListItemNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The ids here, such as iv_document_repo and tv_doc_type, differ from the camel-case ids the
      // other list-item binding uses, so the two layouts are not interchangeable.
      id = R.id.iv_document_repo;
      ImageView ivDocumentRepo = ViewBindings.findChildViewById(rootView, id);
      if (ivDocumentRepo == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivUpload;
      TextView ivUpload = ViewBindings.findChildViewById(rootView, id);
      if (ivUpload == null) {
        break missingId;
      }

      // The root itself, taken by cast because findChildViewById looks only among descendants. A
      // non-RelativeLayout root throws ClassCastException here.
      RelativeLayout rlPhoto = (RelativeLayout) rootView;

      id = R.id.tv_doc_description;
      TextView tvDocDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDocDescription == null) {
        break missingId;
      }

      id = R.id.tv_doc_type;
      TextView tvDocType = ViewBindings.findChildViewById(rootView, id);
      if (tvDocType == null) {
        break missingId;
      }

      // Checked last, so a layout missing both tvMandatory and an earlier view reports the earlier
      // one.
      id = R.id.tvMandatory;
      TextView tvMandatory = ViewBindings.findChildViewById(rootView, id);
      if (tvMandatory == null) {
        break missingId;
      }

      // Reached only with all six children found. rlPhoto and rootView are the same object.
      return new LayoutBasicDocListItemNewBinding((RelativeLayout) rootView, ivDocumentRepo, ivIcon,
          ivUpload, rlPhoto, tvDocDescription, tvDocType, tvMandatory);
    }
    // Turns the failing numeric id back into its package:id/name form, e.g.
    // "<package>:id/tvMandatory" when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
