/*
 * Binds the profile name section of my_profile_name_layout, with a LinearLayoutCompat root holding
 * an edit text view, a camera icon, a FrameLayout, a ShapeableImageView, and user id and name
 * texts. The inflate overloads load the layout and pass its root to bind. Bind resolves the six
 * views by id one after another and either returns a holder with all of them or throws naming the
 * first one not found. The holder keeps no other state.
 */
package bajaj.customer.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bajaj.customer.screens.R;

import com.google.android.material.imageview.ShapeableImageView;

public final class MyProfileNameLayoutBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; the public fields are all descendants of this view.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView editProfileName;

  @NonNull
  public final AppCompatImageView ivCamera;

  @NonNull
  public final FrameLayout myProfileIcon;

  @NonNull
  public final ShapeableImageView myProfileIconIV;

  @NonNull
  public final AppCompatTextView profileUserId;

  @NonNull
  public final AppCompatTextView profileUserName;

  /**
   * Private, so the only way to get an instance is bind, which supplies all six views after
   * checking each for null.
   */
  private MyProfileNameLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView editProfileName, @NonNull AppCompatImageView ivCamera,
      @NonNull FrameLayout myProfileIcon, @NonNull ShapeableImageView myProfileIconIV,
      @NonNull AppCompatTextView profileUserId, @NonNull AppCompatTextView profileUserName) {
    this.rootView = rootView;
    this.editProfileName = editProfileName;
    this.ivCamera = ivCamera;
    this.myProfileIcon = myProfileIcon;
    this.myProfileIconIV = myProfileIconIV;
    this.profileUserId = profileUserId;
    this.profileUserName = profileUserName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static MyProfileNameLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyProfileNameLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when present, is used only for layout params; passing attachToParent true with a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.my_profile_name_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Whether attached or not, the same root goes to bind, so getRoot on the result returns that
    // inflated view.
    return bind(root);
  }

  @NonNull
  public static MyProfileNameLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before every lookup, so after a break it holds the id of the view that was
    // not found, and the views after it are never looked up.
    missingId: {
      id = R.id.edit_profile_name;
      AppCompatTextView editProfileName = ViewBindings.findChildViewById(rootView, id);
      if (editProfileName == null) {
        break missingId;
      }

      id = R.id.iv_camera;
      AppCompatImageView ivCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivCamera == null) {
        break missingId;
      }

      id = R.id.myProfileIcon;
      // myProfileIcon is a FrameLayout and myProfileIconIV a ShapeableImageView; a view of the
      // wrong type under either id throws ClassCastException here, not the missing-view exception.
      FrameLayout myProfileIcon = ViewBindings.findChildViewById(rootView, id);
      if (myProfileIcon == null) {
        break missingId;
      }

      id = R.id.myProfileIconIV;
      ShapeableImageView myProfileIconIV = ViewBindings.findChildViewById(rootView, id);
      if (myProfileIconIV == null) {
        break missingId;
      }

      id = R.id.profile_user_id;
      AppCompatTextView profileUserId = ViewBindings.findChildViewById(rootView, id);
      if (profileUserId == null) {
        break missingId;
      }

      id = R.id.profile_user_name;
      AppCompatTextView profileUserName = ViewBindings.findChildViewById(rootView, id);
      if (profileUserName == null) {
        break missingId;
      }

      // Only reached when all six lookups succeeded; the cast requires the root to be a
      // LinearLayoutCompat.
      return new MyProfileNameLayoutBinding((LinearLayoutCompat) rootView, editProfileName,
          ivCamera, myProfileIcon, myProfileIconIV, profileUserId, profileUserName);
    }
    // Example: if profile_user_id is absent, the first four lookups pass, id is
    // R.id.profile_user_id at the break, and that resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
