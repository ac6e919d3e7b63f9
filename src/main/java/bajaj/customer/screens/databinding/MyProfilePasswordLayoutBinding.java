/*
 * Binds the password section of my_profile_password_layout, under a LinearLayoutCompat root. It
 * holds label and value texts for old, new and re-entered passwords, an icon beside each, and an
 * edit text view. Both inflate overloads load the layout and pass its root to bind. Bind resolves
 * the ten views by id in a fixed order and constructs the holder only when all are present;
 * otherwise it throws naming the first missing one. The holder is immutable and keeps no state
 * beyond these view references.
 */
package bajaj.customer.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bajaj.customer.screens.R;

public final class MyProfilePasswordLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayoutCompat; every public field below is a view found beneath
   * it.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView editProfilePassword;

  /**
   * The value fields are typed AppCompatTextView, so the views at these ids must be that class or
   * a subclass, or bind throws ClassCastException at the lookup.
   */
  @NonNull
  public final AppCompatTextView newPassTV;

  @NonNull
  public final AppCompatTextView newPassTVValue;

  @NonNull
  public final AppCompatTextView oldPassTV;

  @NonNull
  public final AppCompatTextView oldPassTVValue;

  @NonNull
  public final AppCompatTextView reenterPassTV;

  @NonNull
  public final AppCompatTextView reenterPassTVValue;

  @NonNull
  public final AppCompatImageView viewNewPassIcon;

  @NonNull
  public final AppCompatImageView viewOldPassIcon;

  @NonNull
  public final AppCompatImageView viewReenteredPassIcon;

  /**
   * Private, so instances come only from bind, which has already checked each of the ten views for
   * null.
   */
  private MyProfilePasswordLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView editProfilePassword, @NonNull AppCompatTextView newPassTV,
      @NonNull AppCompatTextView newPassTVValue, @NonNull AppCompatTextView oldPassTV,
      @NonNull AppCompatTextView oldPassTVValue, @NonNull AppCompatTextView reenterPassTV,
      @NonNull AppCompatTextView reenterPassTVValue, @NonNull AppCompatImageView viewNewPassIcon,
      @NonNull AppCompatImageView viewOldPassIcon,
      @NonNull AppCompatImageView viewReenteredPassIcon) {
    this.rootView = rootView;
    this.editProfilePassword = editProfilePassword;
    this.newPassTV = newPassTV;
    this.newPassTVValue = newPassTVValue;
    this.oldPassTV = oldPassTV;
    this.oldPassTVValue = oldPassTVValue;
    this.reenterPassTV = reenterPassTV;
    this.reenterPassTVValue = reenterPassTVValue;
    this.viewNewPassIcon = viewNewPassIcon;
    this.viewOldPassIcon = viewOldPassIcon;
    this.viewReenteredPassIcon = viewReenteredPassIcon;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static MyProfilePasswordLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root's layout params are not set from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyProfilePasswordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and attaches manually below, so bind gets the layout's own root in both
    // cases; attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.my_profile_password_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyProfilePasswordLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before each lookup, so a null result breaks out with id holding that
    // view's id and no later views are searched.
    missingId: {
      id = R.id.edit_profile_password;
      AppCompatTextView editProfilePassword = ViewBindings.findChildViewById(rootView, id);
      if (editProfilePassword == null) {
        break missingId;
      }

      id = R.id.newPassTV;
      AppCompatTextView newPassTV = ViewBindings.findChildViewById(rootView, id);
      if (newPassTV == null) {
        break missingId;
      }

      id = R.id.newPassTVValue;
      AppCompatTextView newPassTVValue = ViewBindings.findChildViewById(rootView, id);
      if (newPassTVValue == null) {
        break missingId;
      }

      id = R.id.oldPassTV;
      AppCompatTextView oldPassTV = ViewBindings.findChildViewById(rootView, id);
      if (oldPassTV == null) {
        break missingId;
      }

      id = R.id.oldPassTVValue;
      AppCompatTextView oldPassTVValue = ViewBindings.findChildViewById(rootView, id);
      if (oldPassTVValue == null) {
        break missingId;
      }

      id = R.id.reenterPassTV;
      AppCompatTextView reenterPassTV = ViewBindings.findChildViewById(rootView, id);
      if (reenterPassTV == null) {
        break missingId;
      }

      id = R.id.reenterPassTVValue;
      AppCompatTextView reenterPassTVValue = ViewBindings.findChildViewById(rootView, id);
      if (reenterPassTVValue == null) {
        break missingId;
      }

      id = R.id.viewNewPassIcon;
      AppCompatImageView viewNewPassIcon = ViewBindings.findChildViewById(rootView, id);
      if (viewNewPassIcon == null) {
        break missingId;
      }

      id = R.id.viewOldPassIcon;
      AppCompatImageView viewOldPassIcon = ViewBindings.findChildViewById(rootView, id);
      if (viewOldPassIcon == null) {
        break missingId;
      }

      id = R.id.viewReenteredPassIcon;
      AppCompatImageView viewReenteredPassIcon = ViewBindings.findChildViewById(rootView, id);
      if (viewReenteredPassIcon == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeeded; the cast throws ClassCastException if the
      // root is not a LinearLayoutCompat.
      return new MyProfilePasswordLayoutBinding((LinearLayoutCompat) rootView,
          editProfilePassword, newPassTV, newPassTVValue, oldPassTV, oldPassTVValue, reenterPassTV,
          reenterPassTVValue, viewNewPassIcon, viewOldPassIcon, viewReenteredPassIcon);
    }
    // Example: if oldPassTVValue is absent, the first four lookups pass, the fifth breaks with id
    // set to R.id.oldPassTVValue, and its resource name ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
