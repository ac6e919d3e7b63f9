/*
 * Binds one dialog layout with a ConstraintLayout root, exposing a heading, four message texts and
 * a submit button as final typed fields. inflate builds the tree, optionally adds it to a parent,
 * and calls bind. bind resolves the six children in a fixed order, and the first one that is
 * absent ends the search with a NullPointerException naming its id. A binding therefore exists
 * only when every field holds a view.
 */
package bajaj.customer.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bajaj.customer.screens.R;

import com.google.android.material.button.MaterialButton;

public final class AlertAadharNameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView alertHeading;

  /**
   * Material Components buttons check the context theme when inflated, so the inflater passed to
   * inflate must come from a context with a Material Components theme.
   */
  @NonNull
  public final MaterialButton dialogSubmitButton;

  @NonNull
  public final AppCompatTextView tvAadharName;

  @NonNull
  public final AppCompatTextView tvActionMsg;

  @NonNull
  public final AppCompatTextView tvMainMsg;

  @NonNull
  public final AppCompatTextView tvSystemName;

  private AlertAadharNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView alertHeading, @NonNull MaterialButton dialogSubmitButton,
      @NonNull AppCompatTextView tvAadharName, @NonNull AppCompatTextView tvActionMsg,
      @NonNull AppCompatTextView tvMainMsg, @NonNull AppCompatTextView tvSystemName) {
    this.rootView = rootView;
    this.alertHeading = alertHeading;
    this.dialogSubmitButton = dialogSubmitButton;
    this.tvAadharName = tvAadharName;
    this.tvActionMsg = tvActionMsg;
    this.tvMainMsg = tvMainMsg;
    this.tvSystemName = tvSystemName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, so the caller must place getRoot() itself, for
   * example as a dialog's content view.
   */
  @NonNull
  public static AlertAadharNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertAadharNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated ConstraintLayout as the return value, which bind needs for the root
    // cast.
    View root = inflater.inflate(R.layout.alert_aadhar_name, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertAadharNameBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, which is reported below.
    int id;
    missingId: {
      // Order here fixes which id is reported: with alertHeading and tvMainMsg both missing, the
      // message names alertHeading.
      id = R.id.alertHeading;
      AppCompatTextView alertHeading = ViewBindings.findChildViewById(rootView, id);
      if (alertHeading == null) {
        break missingId;
      }

      id = R.id.dialogSubmitButton;
      MaterialButton dialogSubmitButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogSubmitButton == null) {
        break missingId;
      }

      id = R.id.tvAadharName;
      AppCompatTextView tvAadharName = ViewBindings.findChildViewById(rootView, id);
      if (tvAadharName == null) {
        break missingId;
      }

      id = R.id.tvActionMsg;
      AppCompatTextView tvActionMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvActionMsg == null) {
        break missingId;
      }

      id = R.id.tvMainMsg;
      AppCompatTextView tvMainMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMainMsg == null) {
        break missingId;
      }

      id = R.id.tvSystemName;
      AppCompatTextView tvSystemName = ViewBindings.findChildViewById(rootView, id);
      if (tvSystemName == null) {
        break missingId;
      }

      // The ConstraintLayout cast of the root happens only here, after all six lookups succeed.
      return new AlertAadharNameBinding((ConstraintLayout) rootView, alertHeading,
          dialogSubmitButton, tvAadharName, tvActionMsg, tvMainMsg, tvSystemName);
    }
    // id is the constant of the lookup that returned null; getResourceName turns it into the
    // readable resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
