/*
 * Binds the layout_basic_doc_list_item layout, whose RelativeLayout root also serves as the
 * rlPhoto view, to typed references to its children. inflate creates the tree and hands it to
 * bind. bind finds five views by id, takes rlPhoto from the root, and throws NullPointerException
 * naming the first missing id.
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

public final class LayoutBasicDocListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDocumentRepo;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView ivUpload;

  /**
   * Refers to the same object as rootView, so changes made through rlPhoto also apply to the view
   * getRoot returns.
   */
  @NonNull
  public final RelativeLayout rlPhoto;

  @NonNull
  public final TextView tvDocDescription;

  @NonNull
  public final TextView tvDocType;

  private LayoutBasicDocListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivDocumentRepo, @NonNull ImageView ivIcon, @NonNull TextView ivUpload,
      @NonNull RelativeLayout rlPhoto, @NonNull TextView tvDocDescription,
      @NonNull TextView tvDocType) {
    this.rootView = rootView;
    this.ivDocumentRepo = ivDocumentRepo;
    this.ivIcon = ivIcon;
    this.ivUpload = ivUpload;
    this.rlPhoto = rlPhoto;
    this.tvDocDescription = tvDocDescription;
    this.tvDocType = tvDocType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBasicDocListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBasicDocListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is created detached and added below if asked, so bind always gets the inflated root
    // and never the parent.
    View root = inflater.inflate(R.layout.layout_basic_doc_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBasicDocListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks here, leaving id set to the view that was not found.
    missingId: {
      id = R.id.iv_documentRepo;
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

      // Taken by cast and not by id because findChildViewById searches only the root's descendants
      // and would never return the root itself.
      RelativeLayout rlPhoto = (RelativeLayout) rootView;

      id = R.id.tv_docDescription;
      TextView tvDocDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDocDescription == null) {
        break missingId;
      }

      id = R.id.tv_docType;
      TextView tvDocType = ViewBindings.findChildViewById(rootView, id);
      if (tvDocType == null) {
        break missingId;
      }

      // This cast repeats the rlPhoto one, so a non-RelativeLayout root has already failed with
      // ClassCastException before this line.
      return new LayoutBasicDocListItemBinding((RelativeLayout) rootView, ivDocumentRepo, ivIcon,
          ivUpload, rlPhoto, tvDocDescription, tvDocType);
    }
    // The thrown message names the first missing view in lookup order, e.g.
    // "<package>:id/tv_docType" when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
