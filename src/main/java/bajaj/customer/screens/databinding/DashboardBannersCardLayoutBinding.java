/*
 * Binds the dashboard_banners_card_layout tree, a LinearLayoutCompat root holding one
 * AppCompatImageView with the id bannerImageView. inflate builds the tree, optionally adds it to a
 * parent, and passes it to bind. bind checks that the image view exists and returns an instance
 * exposing it through a public field, with the root available from getRoot().
 */
package bajaj.customer.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bajaj.customer.screens.R;

public final class DashboardBannersCardLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView bannerImageView;

  private DashboardBannersCardLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView bannerImageView) {
    this.rootView = rootView;
    this.bannerImageView = bannerImageView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardBannersCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardBannersCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps parent's layout parameters on the root; adding happens
    // only when asked, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.dashboard_banners_card_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardBannersCardLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // With a single lookup, a null result can only mean bannerImageView is absent, so the error
    // always names that id.
    missingId: {
      id = R.id.bannerImageView;
      AppCompatImageView bannerImageView = ViewBindings.findChildViewById(rootView, id);
      if (bannerImageView == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayoutCompat; a different root type throws
      // ClassCastException instead of the missing-view error.
      return new DashboardBannersCardLayoutBinding((LinearLayoutCompat) rootView, bannerImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
