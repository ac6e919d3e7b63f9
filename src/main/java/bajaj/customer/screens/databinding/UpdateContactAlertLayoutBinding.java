/*
 * Binds the update_contact_alert_layout resource, whose root is a NestedScrollView holding a
 * heading, a button and a text view used as the dialog's OK control. Inflation goes through bind.
 * bind requires all three children and names the first one it cannot find. Only then does it cast
 * the root to NestedScrollView.
 */
package bajaj.customer.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bajaj.customer.screens.R;

public final class UpdateContactAlertLayoutBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatTextView alertHeading;

  @NonNull
  public final AppCompatButton buttonBranchLocator;

  /**
   * dialogOKButton is typed as a text view, not a button, so callers can use only TextView methods
   * on it, such as setOnClickListener and setText.
   */
  @NonNull
  public final AppCompatTextView dialogOKButton;

  private UpdateContactAlertLayoutBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatTextView alertHeading, @NonNull AppCompatButton buttonBranchLocator,
      @NonNull AppCompatTextView dialogOKButton) {
    this.rootView = rootView;
    this.alertHeading = alertHeading;
    this.buttonBranchLocator = buttonBranchLocator;
    this.dialogOKButton = dialogOKButton;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdateContactAlertLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdateContactAlertLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as this layout's root, which bind needs;
    // the inflater's own attach path would return the parent instead.
    View root = inflater.inflate(R.layout.update_contact_alert_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdateContactAlertLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.alertHeading;
      AppCompatTextView alertHeading = ViewBindings.findChildViewById(rootView, id);
      if (alertHeading == null) {
        break missingId;
      }

      // The field buttonBranchLocator is looked up under R.id.button_branch_locator, so it is the
      // underscored id that must exist in the layout.
      id = R.id.button_branch_locator;
      AppCompatButton buttonBranchLocator = ViewBindings.findChildViewById(rootView, id);
      if (buttonBranchLocator == null) {
        break missingId;
      }

      id = R.id.dialogOKButton;
      AppCompatTextView dialogOKButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogOKButton == null) {
        break missingId;
      }

      // The cast to NestedScrollView happens only after all three children are found; a different
      // root type throws ClassCastException here.
      return new UpdateContactAlertLayoutBinding((NestedScrollView) rootView, alertHeading,
          buttonBranchLocator, dialogOKButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
