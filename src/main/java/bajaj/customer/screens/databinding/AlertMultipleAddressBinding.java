/*
 * Binds the alert_multiple_address layout, whose root is a ConstraintLayout, to a heading, cancel
 * and submit buttons, and a RadioGroup. The inflate methods create the tree from the layout and
 * pass the root to bind. bind resolves the four ids in order and returns a binding with every view
 * set, or throws a NullPointerException naming the first missing id.
 */
package bajaj.customer.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bajaj.customer.screens.R;

import com.google.android.material.button.MaterialButton;

public final class AlertMultipleAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView alertHeading;

  @NonNull
  public final MaterialButton dialogCancelButton;

  @NonNull
  public final MaterialButton dialogSubmitButton;

  /**
   * Only the group is bound and its radio buttons get no fields. Callers reach the options through
   * the group, for example with getCheckedRadioButtonId.
   */
  @NonNull
  public final RadioGroup radioGroupDate;

  private AlertMultipleAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView alertHeading, @NonNull MaterialButton dialogCancelButton,
      @NonNull MaterialButton dialogSubmitButton, @NonNull RadioGroup radioGroupDate) {
    this.rootView = rootView;
    this.alertHeading = alertHeading;
    this.dialogCancelButton = dialogCancelButton;
    this.dialogSubmitButton = dialogSubmitButton;
    this.radioGroupDate = radioGroupDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertMultipleAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertMultipleAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root the parent's layout params while inflate
    // still returns the root itself. Attaching happens afterwards through addView, which requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.alert_multiple_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertMultipleAddressBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.alertHeading;
      AppCompatTextView alertHeading = ViewBindings.findChildViewById(rootView, id);
      if (alertHeading == null) {
        break missingId;
      }

      // The order is heading, cancel, submit, then group, so a layout lacking both buttons reports
      // dialogCancelButton.
      id = R.id.dialogCancelButton;
      MaterialButton dialogCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogCancelButton == null) {
        break missingId;
      }

      id = R.id.dialogSubmitButton;
      MaterialButton dialogSubmitButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogSubmitButton == null) {
        break missingId;
      }

      id = R.id.radioGroupDate;
      RadioGroup radioGroupDate = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupDate == null) {
        break missingId;
      }

      return new AlertMultipleAddressBinding((ConstraintLayout) rootView, alertHeading,
          dialogCancelButton, dialogSubmitButton, radioGroupDate);
    }
    // Resolves id to its resource name for the message. An id unknown to the resources makes
    // getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
