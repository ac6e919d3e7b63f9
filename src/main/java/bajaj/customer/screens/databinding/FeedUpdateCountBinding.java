/*
 * Keeps references to a bell image and a count text view placed in a RelativeLayout, from the
 * feed_update_count resource. bind looks up the image first, then the count, and builds the holder
 * only when both exist.
 */
package bajaj.customer.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bajaj.customer.screens.R;

public final class FeedUpdateCountBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView hotlistBell;

  /**
   * Text view for the count; the binding only exposes it and never sets text itself.
   */
  @NonNull
  public final AppCompatTextView notificationsCount;

  private FeedUpdateCountBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView hotlistBell, @NonNull AppCompatTextView notificationsCount) {
    this.rootView = rootView;
    this.hotlistBell = hotlistBell;
    this.notificationsCount = notificationsCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedUpdateCountBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree with no parent, so the caller must attach the root, and its layout params
    // come from wherever it is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedUpdateCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.feed_update_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedUpdateCountBinding bind(@NonNull View rootView) {
    // On the first missing child, break out and report its ID.
    int id;
    // Two lookups in order; a missing hotlist_bell is reported even if notificationsCount is also
    // missing.
    missingId: {
      id = R.id.hotlist_bell;
      ImageView hotlistBell = ViewBindings.findChildViewById(rootView, id);
      if (hotlistBell == null) {
        break missingId;
      }

      id = R.id.notificationsCount;
      AppCompatTextView notificationsCount = ViewBindings.findChildViewById(rootView, id);
      if (notificationsCount == null) {
        break missingId;
      }

      // The cast assumes a RelativeLayout root; another root type fails here.
      return new FeedUpdateCountBinding((RelativeLayout) rootView, hotlistBell, notificationsCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
