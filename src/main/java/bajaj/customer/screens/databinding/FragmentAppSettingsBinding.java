/*
 * Keeps typed references to the views of the fragment_app_settings resource under a
 * ConstraintLayout root: two switches, three text views and three plain views named line1 to
 * line3. Callers inflate the layout or pass an inflated root to bind, which resolves all eight
 * children in field order. A holder is returned only when each lookup succeeds; otherwise a
 * NullPointerException names the first ID not found, and no partial holder is produced.
 */
package bajaj.customer.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bajaj.customer.screens.R;

public final class FragmentAppSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view class under this ID is accepted; only its presence is
   * checked.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  /**
   * A SwitchCompat whose checked state is read or set by callers; the binding holds only the
   * reference.
   */
  @NonNull
  public final SwitchCompat swCustomPwd;

  @NonNull
  public final SwitchCompat swNotification;

  @NonNull
  public final AppCompatTextView tvChangePwd;

  @NonNull
  public final AppCompatTextView tvFingerprintLogin;

  @NonNull
  public final AppCompatTextView tvNotifications;

  private FragmentAppSettingsBinding(@NonNull ConstraintLayout rootView, @NonNull View line1,
      @NonNull View line2, @NonNull View line3, @NonNull SwitchCompat swCustomPwd,
      @NonNull SwitchCompat swNotification, @NonNull AppCompatTextView tvChangePwd,
      @NonNull AppCompatTextView tvFingerprintLogin, @NonNull AppCompatTextView tvNotifications) {
    this.rootView = rootView;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.swCustomPwd = swCustomPwd;
    this.swNotification = swNotification;
    this.tvChangePwd = tvChangePwd;
    this.tvFingerprintLogin = tvFingerprintLogin;
    this.tvNotifications = tvNotifications;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent, nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; passing true to inflate would make it return the
    // parent rather than the layout root that bind expects.
    View root = inflater.inflate(R.layout.fragment_app_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppSettingsBinding bind(@NonNull View rootView) {
    // On the first missing child, break out and report its ID.
    int id;
    // Eight lookups run in field order: lines first, then switches, then text views. For example,
    // if line2 and tvNotifications are both missing, the break after line2 leaves id at
    // R.id.line2, and that is the ID reported.
    missingId: {
      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.swCustomPwd;
      SwitchCompat swCustomPwd = ViewBindings.findChildViewById(rootView, id);
      if (swCustomPwd == null) {
        break missingId;
      }

      id = R.id.swNotification;
      SwitchCompat swNotification = ViewBindings.findChildViewById(rootView, id);
      if (swNotification == null) {
        break missingId;
      }

      id = R.id.tvChangePwd;
      AppCompatTextView tvChangePwd = ViewBindings.findChildViewById(rootView, id);
      if (tvChangePwd == null) {
        break missingId;
      }

      id = R.id.tvFingerprintLogin;
      AppCompatTextView tvFingerprintLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvFingerprintLogin == null) {
        break missingId;
      }

      id = R.id.tvNotifications;
      AppCompatTextView tvNotifications = ViewBindings.findChildViewById(rootView, id);
      if (tvNotifications == null) {
        break missingId;
      }

      return new FragmentAppSettingsBinding((ConstraintLayout) rootView, line1, line2, line3,
          swCustomPwd, swNotification, tvChangePwd, tvFingerprintLogin, tvNotifications);
    }
    // Reached only through a break, so id always holds a looked-up ID that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
