/*
 * Typed access to a pager item layout with a RelativeLayout root that holds an image view, a
 * PDFView and two text views. inflate creates the tree and calls bind. bind checks all four
 * children in a fixed order and throws, naming the first id it cannot find, before it builds the
 * holder.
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

public final class DocumentsPagerItemNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDocument;

  /**
   * PDFView comes from the com.pdfview library; bind only locates it, and loading any content into
   * it is left to the caller.
   */
  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final TextView tvDigitalQcStatus;

  @NonNull
  public final TextView tvDocType;

  private DocumentsPagerItemNewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivDocument, @NonNull PDFView pdfView, @NonNull TextView tvDigitalQcStatus,
      @NonNull TextView tvDocType) {
    this.rootView = rootView;
    this.ivDocument = ivDocument;
    this.pdfView = pdfView;
    this.tvDigitalQcStatus = tvDigitalQcStatus;
    this.tvDocType = tvDocType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DocumentsPagerItemNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always receives false, and the root is added to the parent only when
   * attachToParent is true, which then needs a non-null parent or addView throws.
   */
  @NonNull
  public static DocumentsPagerItemNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.documents_pager_item_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DocumentsPagerItemNewBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id in "id".
    int id;
    // Order of lookups: iv_document, pdfView, tv_digital_qc_status, tv_doc_type. If both text
    // views are absent, the error names tv_digital_qc_status, because the break happens at the
    // first null.
    missingId: {
      id = R.id.iv_document;
      ImageView ivDocument = ViewBindings.findChildViewById(rootView, id);
      if (ivDocument == null) {
        break missingId;
      }

      id = R.id.pdfView;
      PDFView pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      id = R.id.tv_digital_qc_status;
      TextView tvDigitalQcStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvDigitalQcStatus == null) {
        break missingId;
      }

      id = R.id.tv_doc_type;
      TextView tvDocType = ViewBindings.findChildViewById(rootView, id);
      if (tvDocType == null) {
        break missingId;
      }

      // All four children were non-null by this point, and the cast to RelativeLayout is the last
      // check; a root of any other type throws a ClassCastException.
      return new DocumentsPagerItemNewBinding((RelativeLayout) rootView, ivDocument, pdfView,
          tvDigitalQcStatus, tvDocType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
