/*
 * Binds a dialog layout with a NestedScrollView root, exposing a heading, cancel and submit
 * buttons and a radio group as typed fields. inflate builds the tree and hands its root to bind.
 * bind resolves the four children in a fixed order and constructs the binding only if every one is
 * present, otherwise throwing with the first missing id's name.
 */
package bajaj.customer.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bajaj.customer.screens.R;

import com.google.android.material.button.MaterialButton;

public final class AlertAddressProofBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatTextView alertHeading;

  /**
   * Both buttons are Material Components buttons, which require a Material Components theme on the
   * inflating context.
   */
  @NonNull
  public final MaterialButton dialogCancelButton;

  @NonNull
  public final MaterialButton dialogSubmitButton;

  /**
   * The chosen option is read from the group; getCheckedRadioButtonId returns -1 while nothing is
   * checked.
   */
  @NonNull
  public final RadioGroup radioGroupDate;

  private AlertAddressProofBinding(@NonNull NestedScrollView rootView,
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
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertAddressProofBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertAddressProofBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the inflated NestedScrollView rather than the parent, so bind gets the
    // layout's own root.
    View root = inflater.inflate(R.layout.alert_address_proof, parent, false);
    // true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertAddressProofBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, which is reported below.
    int id;
    missingId: {
      id = R.id.alertHeading;
      AppCompatTextView alertHeading = ViewBindings.findChildViewById(rootView, id);
      if (alertHeading == null) {
        break missingId;
      }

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

      // The id constant is radio_group_date while the field is radioGroupDate, so a search for one
      // spelling won't find the other.
      id = R.id.radio_group_date;
      RadioGroup radioGroupDate = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupDate == null) {
        break missingId;
      }

      return new AlertAddressProofBinding((NestedScrollView) rootView, alertHeading,
          dialogCancelButton, dialogSubmitButton, radioGroupDate);
    }
    // Example: with both buttons missing, the message names dialogCancelButton, because it is
    // checked before dialogSubmitButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
