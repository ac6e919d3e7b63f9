/*
 * Binds the alert_edit_nominee_confirm layout to typed fields: a heading, a confirm control typed
 * as a text view, a RadioGroup, and two radio buttons for submitting a request or updating
 * details. inflate builds the tree and calls bind. bind checks the five ids in a set order and
 * returns a binding only when all of them are found beneath the root; otherwise it throws, naming
 * the first absent one. Selection state lives in the radio views themselves, and the binding only
 * holds references to them.
 */
package bajaj.customer.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bajaj.customer.screens.R;

public final class AlertEditNomineeConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView alertHeading;

  /**
   * The confirm control is an AppCompatTextView rather than a button, and the binding attaches no
   * click handling to it.
   */
  @NonNull
  public final AppCompatTextView dialogConfirmButton;

  @NonNull
  public final RadioGroup radioGroupConfirmation;

  @NonNull
  public final AppCompatRadioButton submitRequestRadio;

  @NonNull
  public final AppCompatRadioButton updateDetailsRadio;

  private AlertEditNomineeConfirmBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView alertHeading, @NonNull AppCompatTextView dialogConfirmButton,
      @NonNull RadioGroup radioGroupConfirmation, @NonNull AppCompatRadioButton submitRequestRadio,
      @NonNull AppCompatRadioButton updateDetailsRadio) {
    this.rootView = rootView;
    this.alertHeading = alertHeading;
    this.dialogConfirmButton = dialogConfirmButton;
    this.radioGroupConfirmation = radioGroupConfirmation;
    this.submitRequestRadio = submitRequestRadio;
    this.updateDetailsRadio = updateDetailsRadio;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertEditNomineeConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertEditNomineeConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only for layout params keeps the inflated root as the return value. The
    // separate addView then attaches it when asked, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.alert_edit_nominee_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertEditNomineeConfirmBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.alertHeading;
      AppCompatTextView alertHeading = ViewBindings.findChildViewById(rootView, id);
      if (alertHeading == null) {
        break missingId;
      }

      id = R.id.dialogConfirmButton;
      AppCompatTextView dialogConfirmButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogConfirmButton == null) {
        break missingId;
      }

      id = R.id.radioGroupConfirmation;
      RadioGroup radioGroupConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupConfirmation == null) {
        break missingId;
      }

      // The radio buttons are looked up from rootView directly, not through
      // radioGroupConfirmation, so they are found at any depth under the root.
      id = R.id.submitRequestRadio;
      AppCompatRadioButton submitRequestRadio = ViewBindings.findChildViewById(rootView, id);
      if (submitRequestRadio == null) {
        break missingId;
      }

      id = R.id.updateDetailsRadio;
      AppCompatRadioButton updateDetailsRadio = ViewBindings.findChildViewById(rootView, id);
      if (updateDetailsRadio == null) {
        break missingId;
      }

      // The cast needs the layout's outer view to be a LinearLayoutCompat; any other type throws a
      // ClassCastException.
      return new AlertEditNomineeConfirmBinding((LinearLayoutCompat) rootView, alertHeading,
          dialogConfirmButton, radioGroupConfirmation, submitRequestRadio, updateDetailsRadio);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
