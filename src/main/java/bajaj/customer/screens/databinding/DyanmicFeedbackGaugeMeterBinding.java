/*
 * Binds a feedback dialog layout rooted at a LinearLayoutCompat: a submit button, a close text
 * view, two RecyclerViews, a heading, a WebView and a star container. inflate creates the tree and
 * passes its root to bind. bind checks the seven children in the order they are declared, stops at
 * the first missing one and throws with its resource name. Its fields match
 * DynamicFeedbackLayoutBinding, plus meterWebView, so a layout without that WebView cannot be
 * bound here.
 */
package bajaj.customer.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bajaj.customer.screens.R;

public final class DyanmicFeedbackGaugeMeterBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton buttonSubmitFeedback;

  @NonNull
  public final AppCompatTextView closeDialog;

  @NonNull
  public final RecyclerView dynamicFeedbackRV;

  @NonNull
  public final RecyclerView dynamicStarRatingsRV;

  @NonNull
  public final AppCompatTextView headTextView;

  /**
   * The WebView is only located; nothing in this class loads a page or sets WebView settings, so
   * the caller does both.
   */
  @NonNull
  public final WebView meterWebView;

  @NonNull
  public final LinearLayoutCompat starLayout;

  /**
   * Private, and called only from bind with non-null views, so all seven public fields are set and
   * never change afterwards.
   */
  private DyanmicFeedbackGaugeMeterBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton buttonSubmitFeedback, @NonNull AppCompatTextView closeDialog,
      @NonNull RecyclerView dynamicFeedbackRV, @NonNull RecyclerView dynamicStarRatingsRV,
      @NonNull AppCompatTextView headTextView, @NonNull WebView meterWebView,
      @NonNull LinearLayoutCompat starLayout) {
    this.rootView = rootView;
    this.buttonSubmitFeedback = buttonSubmitFeedback;
    this.closeDialog = closeDialog;
    this.dynamicFeedbackRV = dynamicFeedbackRV;
    this.dynamicStarRatingsRV = dynamicStarRatingsRV;
    this.headTextView = headTextView;
    this.meterWebView = meterWebView;
    this.starLayout = starLayout;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DyanmicFeedbackGaugeMeterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets the parent only for layout params and false for attaching. Passing
   * attachToParent true with a null parent throws a NullPointerException at addView; passing false
   * leaves the root unattached for the caller or a dialog to place.
   */
  @NonNull
  public static DyanmicFeedbackGaugeMeterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dyanmic_feedback_gauge_meter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DyanmicFeedbackGaugeMeterBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id in "id".
    int id;
    // Lookups run from buttonSubmitFeedback to starLayout. For example, if only meterWebView is
    // absent, the first five lookups succeed, id is left at R.id.meterWebView, and starLayout is
    // never searched.
    missingId: {
      id = R.id.buttonSubmitFeedback;
      AppCompatButton buttonSubmitFeedback = ViewBindings.findChildViewById(rootView, id);
      if (buttonSubmitFeedback == null) {
        break missingId;
      }

      id = R.id.closeDialog;
      AppCompatTextView closeDialog = ViewBindings.findChildViewById(rootView, id);
      if (closeDialog == null) {
        break missingId;
      }

      id = R.id.dynamicFeedbackRV;
      RecyclerView dynamicFeedbackRV = ViewBindings.findChildViewById(rootView, id);
      if (dynamicFeedbackRV == null) {
        break missingId;
      }

      id = R.id.dynamicStarRatingsRV;
      RecyclerView dynamicStarRatingsRV = ViewBindings.findChildViewById(rootView, id);
      if (dynamicStarRatingsRV == null) {
        break missingId;
      }

      id = R.id.headTextView;
      AppCompatTextView headTextView = ViewBindings.findChildViewById(rootView, id);
      if (headTextView == null) {
        break missingId;
      }

      id = R.id.meterWebView;
      WebView meterWebView = ViewBindings.findChildViewById(rootView, id);
      if (meterWebView == null) {
        break missingId;
      }

      id = R.id.starLayout;
      LinearLayoutCompat starLayout = ViewBindings.findChildViewById(rootView, id);
      if (starLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat; any other root type throws a ClassCastException
      // here, after all child checks have passed.
      return new DyanmicFeedbackGaugeMeterBinding((LinearLayoutCompat) rootView,
          buttonSubmitFeedback, closeDialog, dynamicFeedbackRV, dynamicStarRatingsRV, headTextView,
          meterWebView, starLayout);
    }
    // Only a break reaches this point; the failing id is turned into its resource name, so the
    // message names the view instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
