/*
 * Wraps one inflated layout so callers reach its child views through typed final fields instead of
 * repeated findViewById calls. Either inflate overload builds the view tree from the layout
 * resource and hands its root to bind. bind looks up each required child by id in a fixed order
 * and stops at the first one that is absent, throwing with that id's resource name. When every
 * child is found, it passes them all to the private constructor, and callers then use getRoot as
 * the content view and the fields for the children.
 */
package bajaj.customer.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bajaj.customer.screens.R;

/**
 * Instances come only from bind through the private constructor, so each field is assigned once
 * and none is null after construction.
 */
public final class ActivityWebviewBoingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the same object as rootView, cast once in bind and stored under a second name.
   */
  @NonNull
  public final RelativeLayout activityWebView;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final LinearLayout linearContainer;

  @NonNull
  public final LinearLayout linearHeader;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tryAgain;

  @NonNull
  public final LinearLayout tryAgainView;

  @NonNull
  public final WebView webview;

  private ActivityWebviewBoingBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityWebView, @NonNull AppCompatImageView imgClose,
      @NonNull LinearLayout linearContainer, @NonNull LinearLayout linearHeader,
      @NonNull ProgressBar progressBar, @NonNull TextView tryAgain,
      @NonNull LinearLayout tryAgainView, @NonNull WebView webview) {
    this.rootView = rootView;
    this.activityWebView = activityWebView;
    this.imgClose = imgClose;
    this.linearContainer = linearContainer;
    this.linearHeader = linearHeader;
    this.progressBar = progressBar;
    this.tryAgain = tryAgain;
    this.tryAgainView = tryAgainView;
    this.webview = webview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere until the caller adds getRoot().
   */
  @NonNull
  public static ActivityWebviewBoingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebviewBoingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout's own root; with true the inflater would
    // return the parent instead. A given parent still supplies layout params, and attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.activity_webview_boing, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebviewBoingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, which is reported below.
    int id;
    missingId: {
      // The root itself must be a RelativeLayout; any other root type fails with
      // ClassCastException before any child is looked up.
      RelativeLayout activityWebView = (RelativeLayout) rootView;

      id = R.id.imgClose;
      AppCompatImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.linearContainer;
      LinearLayout linearContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearContainer == null) {
        break missingId;
      }

      id = R.id.linearHeader;
      LinearLayout linearHeader = ViewBindings.findChildViewById(rootView, id);
      if (linearHeader == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.try_again;
      TextView tryAgain = ViewBindings.findChildViewById(rootView, id);
      if (tryAgain == null) {
        break missingId;
      }

      id = R.id.try_again_view;
      LinearLayout tryAgainView = ViewBindings.findChildViewById(rootView, id);
      if (tryAgainView == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // Reached only when all seven child lookups found a view.
      return new ActivityWebviewBoingBinding((RelativeLayout) rootView, activityWebView, imgClose,
          linearContainer, linearHeader, progressBar, tryAgain, tryAgainView, webview);
    }
    // id still holds the value assigned just before the failed lookup. For example, if progressBar
    // is absent, the message names that id, and try_again, try_again_view and webview are never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
