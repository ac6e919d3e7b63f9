/*
 * Binds the alert_with_radio_layout layout. inflate builds the tree, and bind then resolves seven
 * children in a fixed order before constructing the binding: the heading, the cancel and submit
 * text views, three radio buttons and the radio group. The fields are final and set only through
 * the private constructor, which is called only after every lookup succeeds, so an instance exists
 * only when all seven views were found.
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

public final class AlertWithRadioLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView alertHeading;

  @NonNull
  public final AppCompatTextView dialogCancelButton;

  @NonNull
  public final AppCompatTextView dialogSubmitButton;

  @NonNull
  public final AppCompatRadioButton payMethodRadio;

  @NonNull
  public final AppCompatRadioButton policyHolderRadio;

  @NonNull
  public final AppCompatRadioButton premiumFrequencyRadio;

  @NonNull
  public final RadioGroup radioGroupDate;

  private AlertWithRadioLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView alertHeading, @NonNull AppCompatTextView dialogCancelButton,
      @NonNull AppCompatTextView dialogSubmitButton,
      @NonNull AppCompatRadioButton payMethodRadio,
      @NonNull AppCompatRadioButton policyHolderRadio,
      @NonNull AppCompatRadioButton premiumFrequencyRadio, @NonNull RadioGroup radioGroupDate) {
    this.rootView = rootView;
    this.alertHeading = alertHeading;
    this.dialogCancelButton = dialogCancelButton;
    this.dialogSubmitButton = dialogSubmitButton;
    this.payMethodRadio = payMethodRadio;
    this.policyHolderRadio = policyHolderRadio;
    this.premiumFrequencyRadio = premiumFrequencyRadio;
    this.radioGroupDate = radioGroupDate;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertWithRadioLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root keeps no container-derived layout params and is
    // left unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertWithRadioLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only supplies layout params here; attaching happens in the next
    // step, so both paths end in the same bind call.
    View root = inflater.inflate(R.layout.alert_with_radio_layout, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertWithRadioLayoutBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds its resource id for the error message.
    int id;
    // Lookups run top to bottom and the first null one ends the block, so with both payMethodRadio
    // and radioGroupDate absent, only payMethodRadio is named in the error.
    missingId: {
      id = R.id.alertHeading;
      AppCompatTextView alertHeading = ViewBindings.findChildViewById(rootView, id);
      if (alertHeading == null) {
        break missingId;
      }

      id = R.id.dialogCancelButton;
      AppCompatTextView dialogCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogCancelButton == null) {
        break missingId;
      }

      id = R.id.dialogSubmitButton;
      AppCompatTextView dialogSubmitButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogSubmitButton == null) {
        break missingId;
      }

      // The radio buttons are searched from the root, not from radioGroupDate, so binding succeeds
      // wherever they sit in the tree.
      id = R.id.payMethodRadio;
      AppCompatRadioButton payMethodRadio = ViewBindings.findChildViewById(rootView, id);
      if (payMethodRadio == null) {
        break missingId;
      }

      id = R.id.policyHolderRadio;
      AppCompatRadioButton policyHolderRadio = ViewBindings.findChildViewById(rootView, id);
      if (policyHolderRadio == null) {
        break missingId;
      }

      id = R.id.premiumFrequencyRadio;
      AppCompatRadioButton premiumFrequencyRadio = ViewBindings.findChildViewById(rootView, id);
      if (premiumFrequencyRadio == null) {
        break missingId;
      }

      id = R.id.radioGroupDate;
      RadioGroup radioGroupDate = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupDate == null) {
        break missingId;
      }

      // This is reached only after all seven lookups succeed; a root that is not a
      // LinearLayoutCompat throws ClassCastException at this cast.
      return new AlertWithRadioLayoutBinding((LinearLayoutCompat) rootView, alertHeading,
          dialogCancelButton, dialogSubmitButton, payMethodRadio, policyHolderRadio,
          premiumFrequencyRadio, radioGroupDate);
    }
    // The resource name includes package and type, for example "<package>:id/radioGroupDate" when
    // the group is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
