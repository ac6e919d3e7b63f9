/*
 * Wraps the newer uploaded-item layout, whose RelativeLayout root holds an image, a PDFView and a
 * document-type text, in typed fields. The inflate overloads feed bind, which checks the three
 * children in order and stops at the first missing one. The root is also exposed as rlMain, so
 * callers reach it through either that field or getRoot.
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

import com.pdfview.PDFView;

public final class LayoutUploadedItemNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final TextView tvDocType;

  private LayoutUploadedItemNewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivImage, @NonNull PDFView pdfView, @NonNull RelativeLayout rlMain,
      @NonNull TextView tvDocType) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.pdfView = pdfView;
    this.rlMain = rlMain;
    this.tvDocType = tvDocType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUploadedItemNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUploadedItemNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_uploaded_item_new, parent, false);
    // The parent given to inflate only shapes layout params; it receives the view here, and true
    // with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUploadedItemNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.pdfView;
      PDFView pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      // rlMain is not searched for but taken as the root itself, so rlMain and getRoot() return
      // the same object and no missing-id error can name it.
      RelativeLayout rlMain = (RelativeLayout) rootView;

      id = R.id.tv_doc_type;
      TextView tvDocType = ViewBindings.findChildViewById(rootView, id);
      if (tvDocType == null) {
        break missingId;
      }

      return new LayoutUploadedItemNewBinding((RelativeLayout) rootView, ivImage, pdfView, rlMain,
          tvDocType);
    }
    // id still holds the failed lookup: if iv_image and pdfView are found but tv_doc_type is not,
    // the name resolved here is tv_doc_type's.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
