/*
 * Gives typed fields for the activity_web_view layout: a RelativeLayout root, a WebView, a
 * LinearLayout and a TextView, the last two looked up by their try_again ids. inflate builds the
 * view tree, bind finds the three children below the root, and the private constructor stores
 * them. activityWebView is not looked up; bind reuses the root for it, so it always equals
 * getRoot().
 */
package bajaj.customer.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bajaj.customer.screens.R;

public final class ActivityWebViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView; bind fills it by casting the root, not by a lookup.
   */
  @NonNull
  public final RelativeLayout activityWebView;

  @NonNull
  public final TextView tryAgain;

  @NonNull
  public final LinearLayout tryAgainView;

  @NonNull
  public final WebView webview;

  private ActivityWebViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityWebView, @NonNull TextView tryAgain,
      @NonNull LinearLayout tryAgainView, @NonNull WebView webview) {
    this.rootView = rootView;
    this.activityWebView = activityWebView;
    this.tryAgain = tryAgain;
    this.tryAgainView = tryAgainView;
    this.webview = webview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; a requested attach happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No lookup here: the root is reused, so a root that is not a RelativeLayout throws
      // ClassCastException before any child is searched.
      RelativeLayout activityWebView = (RelativeLayout) rootView;

      // Lookups run in the order try_again, try_again_view, webview; the first absent one is the
      // id reported.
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

      return new ActivityWebViewBinding((RelativeLayout) rootView, activityWebView, tryAgain,
          tryAgainView, webview);
    }
    // Reached only by a break, with id naming the missing view; a NullPointerException carrying
    // that name is thrown instead of returning a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
