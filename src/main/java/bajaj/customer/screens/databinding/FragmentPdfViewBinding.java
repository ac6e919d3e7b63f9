/*
 * Gives typed access to the views of a PDF viewing layout: a proceed button, a close icon, two
 * button containers and the PDF view from the com.pdfview library. The inflate methods load the
 * layout and pass its root to bind. bind finds the five children or throws naming the first one
 * absent, and getRoot returns the outer layout for display.
 */
package bajaj.customer.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bajaj.customer.screens.R;

import com.pdfview.PDFView;

public final class FragmentPdfViewBinding implements ViewBinding {
  /**
   * bind casts the root to RelativeLayout, so a layout whose top view is a different type fails
   * with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnProceed;

  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final FrameLayout flButtons;

  @NonNull
  public final LinearLayout fullscreenContentControls;

  @NonNull
  public final PDFView pdfView;

  /**
   * The constructor is private, so every instance is built by bind after all five lookups succeed.
   */
  private FragmentPdfViewBinding(@NonNull final RelativeLayout rootView,
      @NonNull final AppCompatButton btnProceed, @NonNull final AppCompatImageView closeIcon,
      @NonNull final FrameLayout flButtons,
      @NonNull final LinearLayout fullscreenContentControls, @NonNull final PDFView pdfView) {
    this.rootView = rootView;
    this.btnProceed = btnProceed;
    this.closeIcon = closeIcon;
    this.flButtons = flButtons;
    this.fullscreenContentControls = fullscreenContentControls;
    this.pdfView = pdfView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPdfViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPdfViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params here; the root is attached only if attachToParent is
    // true, and a null parent in that case throws at addView.
    View root = inflater.inflate(R.layout.fragment_pdf_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPdfViewBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Checks run in field order and stop at the first null. With both closeIcon and pdfView
    // absent, only closeIcon is reported.
    missingId: {
      // Here the resource id is written with underscores, while the field uses camel case, so
      // btn_proceed fills btnProceed. fl_buttons and fullscreen_content_controls map to fields the
      // same way.
      id = R.id.btn_proceed;
      AppCompatButton btnProceed = ViewBindings.findChildViewById(rootView, id);
      if (btnProceed == null) {
        break missingId;
      }

      id = R.id.closeIcon;
      AppCompatImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.fl_buttons;
      FrameLayout flButtons = ViewBindings.findChildViewById(rootView, id);
      if (flButtons == null) {
        break missingId;
      }

      id = R.id.fullscreen_content_controls;
      LinearLayout fullscreenContentControls = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenContentControls == null) {
        break missingId;
      }

      id = R.id.pdfView;
      PDFView pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      return new FragmentPdfViewBinding((RelativeLayout) rootView, btnProceed, closeIcon, flButtons,
          fullscreenContentControls, pdfView);
    }
    // Turns the failing id into its resource name, so the message names the layout entry, such as
    // fl_buttons, rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
