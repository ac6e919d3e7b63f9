/*
 * Holds typed references to the nav_header_main views: a camera icon, the frame holding the
 * profile picture, the shaped profile image and two text views. inflate builds the layout and
 * passes its root to bind, and bind finds each child by ID in a fixed order. If any child is
 * absent, bind throws with that child's resource name. The root must be a LinearLayoutCompat, or
 * the final cast fails.
 */
package bajaj.customer.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bajaj.customer.screens.R;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * All fields are final and non-null once bind returns.
 */
public final class NavHeaderMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Looked up by R.id.iv_camera, so error messages show iv_camera, not the field name.
   */
  @NonNull
  public final AppCompatImageView ivCamera;

  @NonNull
  public final FrameLayout profileImageViewFL;

  @NonNull
  public final ShapeableImageView profilePic;

  @NonNull
  public final TextView textViewForProfile;

  @NonNull
  public final TextView userNameProfileTV;

  /**
   * Called only from bind, after all five lookups succeed.
   */
  private NavHeaderMainBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ivCamera, @NonNull FrameLayout profileImageViewFL,
      @NonNull ShapeableImageView profilePic, @NonNull TextView textViewForProfile,
      @NonNull TextView userNameProfileTV) {
    this.rootView = rootView;
    this.ivCamera = ivCamera;
    this.profileImageViewFL = profileImageViewFL;
    this.profilePic = profilePic;
    this.textViewForProfile = textViewForProfile;
    this.userNameProfileTV = userNameProfileTV;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below so that bind gets the
    // layout root rather than the parent.
    View root = inflater.inflate(R.layout.nav_header_main, parent, false);
    // Passing true with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavHeaderMainBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // A break jumps past the return to the error path, leaving in id the ID that was not found.
    missingId: {
      id = R.id.iv_camera;
      AppCompatImageView ivCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivCamera == null) {
        break missingId;
      }

      id = R.id.profileImageViewFL;
      FrameLayout profileImageViewFL = ViewBindings.findChildViewById(rootView, id);
      if (profileImageViewFL == null) {
        break missingId;
      }

      id = R.id.profilePic;
      ShapeableImageView profilePic = ViewBindings.findChildViewById(rootView, id);
      if (profilePic == null) {
        break missingId;
      }

      id = R.id.textViewForProfile;
      TextView textViewForProfile = ViewBindings.findChildViewById(rootView, id);
      if (textViewForProfile == null) {
        break missingId;
      }

      id = R.id.userNameProfileTV;
      TextView userNameProfileTV = ViewBindings.findChildViewById(rootView, id);
      if (userNameProfileTV == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayoutCompat.
      return new NavHeaderMainBinding((LinearLayoutCompat) rootView, ivCamera, profileImageViewFL,
          profilePic, textViewForProfile, userNameProfileTV);
    }
    // Resolves the failed ID to its resource name, so the message reads like "...:id/profilePic"
    // and not a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
