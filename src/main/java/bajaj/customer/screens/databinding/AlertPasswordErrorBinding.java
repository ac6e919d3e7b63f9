/*
 * Binds the alert_password_error layout, whose root is a LinearLayoutCompat, to a heading and a
 * retry control typed as a text view. inflate builds the tree and calls bind. bind returns a
 * binding only when both ids are found under the root, and otherwise throws, naming the missing
 * one.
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

public final class AlertPasswordErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView alertHeading;

  @NonNull
  public final AppCompatTextView dialogRetryButton;

  private AlertPasswordErrorBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView alertHeading, @NonNull AppCompatTextView dialogRetryButton) {
    this.rootView = rootView;
    this.alertHeading = alertHeading;
    this.dialogRetryButton = dialogRetryButton;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertPasswordErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertPasswordErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.alert_password_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertPasswordErrorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.alertHeading;
      AppCompatTextView alertHeading = ViewBindings.findChildViewById(rootView, id);
      if (alertHeading == null) {
        break missingId;
      }

      // This lookup is reached only when alertHeading was found. If both views are absent, the
      // message names alertHeading.
      id = R.id.dialogRetryButton;
      AppCompatTextView dialogRetryButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogRetryButton == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the layout's outer view is not a
      // LinearLayoutCompat.
      return new AlertPasswordErrorBinding((LinearLayoutCompat) rootView, alertHeading,
          dialogRetryButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
