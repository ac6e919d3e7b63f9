/*
 * Binds the alert_premium_redirection layout, whose root is a LinearLayoutCompat, to a heading and
 * No and Yes controls typed as text views. The inflate methods create the tree and pass its root
 * to bind. bind checks the three ids in order and returns a binding holding them, or throws a
 * NullPointerException naming the first missing id.
 */
package bajaj.customer.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bajaj.customer.screens.R;

public final class AlertPremiumRedirectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView alertHeading;

  /**
   * The No and Yes controls are plain AppCompatTextView fields, and the binding sets no listeners
   * on either.
   */
  @NonNull
  public final AppCompatTextView dialogNoButton;

  @NonNull
  public final AppCompatTextView dialogYesButton;

  private AlertPremiumRedirectionBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView alertHeading, @NonNull AppCompatTextView dialogNoButton,
      @NonNull AppCompatTextView dialogYesButton) {
    this.rootView = rootView;
    this.alertHeading = alertHeading;
    this.dialogNoButton = dialogNoButton;
    this.dialogYesButton = dialogYesButton;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertPremiumRedirectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertPremiumRedirectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is given parent only for layout params, so it returns the new root that bind needs.
    // The optional addView afterwards requires parent to be non-null.
    View root = inflater.inflate(R.layout.alert_premium_redirection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertPremiumRedirectionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.alertHeading;
      AppCompatTextView alertHeading = ViewBindings.findChildViewById(rootView, id);
      if (alertHeading == null) {
        break missingId;
      }

      id = R.id.dialogNoButton;
      AppCompatTextView dialogNoButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogNoButton == null) {
        break missingId;
      }

      // Yes is checked last, so a layout missing both No and Yes reports dialogNoButton.
      id = R.id.dialogYesButton;
      AppCompatTextView dialogYesButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogYesButton == null) {
        break missingId;
      }

      return new AlertPremiumRedirectionBinding((LinearLayoutCompat) rootView, alertHeading,
          dialogNoButton, dialogYesButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
