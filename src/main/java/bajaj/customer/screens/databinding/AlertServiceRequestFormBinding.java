/*
 * Binds the alert_service_request_form layout. The inflate methods build its view tree and pass
 * the root to bind. bind finds the heading, the message and two button text views by id once and
 * stores them in final fields. Callers then use those fields instead of repeated lookups, and a
 * layout missing any of the four views fails at bind time rather than later.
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

public final class AlertServiceRequestFormBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView alertHeading;

  @NonNull
  public final AppCompatTextView dialogBackButton;

  @NonNull
  public final AppCompatTextView dialogBranchButton;

  @NonNull
  public final AppCompatTextView tvMsgDialog;

  private AlertServiceRequestFormBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView alertHeading, @NonNull AppCompatTextView dialogBackButton,
      @NonNull AppCompatTextView dialogBranchButton, @NonNull AppCompatTextView tvMsgDialog) {
    this.rootView = rootView;
    this.alertHeading = alertHeading;
    this.dialogBackButton = dialogBackButton;
    this.dialogBranchButton = dialogBranchButton;
    this.tvMsgDialog = tvMsgDialog;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertServiceRequestFormBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to derive the root's layout params from,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertServiceRequestFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the parent supply layout params for the root, while any
    // attach is done by addView below.
    View root = inflater.inflate(R.layout.alert_service_request_form, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent; with null this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertServiceRequestFormBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds its resource id for the error message.
    int id;
    missingId: {
      id = R.id.alertHeading;
      AppCompatTextView alertHeading = ViewBindings.findChildViewById(rootView, id);
      if (alertHeading == null) {
        break missingId;
      }

      id = R.id.dialogBackButton;
      AppCompatTextView dialogBackButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogBackButton == null) {
        break missingId;
      }

      id = R.id.dialogBranchButton;
      AppCompatTextView dialogBranchButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogBranchButton == null) {
        break missingId;
      }

      id = R.id.tvMsgDialog;
      AppCompatTextView tvMsgDialog = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgDialog == null) {
        break missingId;
      }

      // This is reached only when all four lookups returned non-null; the cast throws
      // ClassCastException if the layout's root is not a LinearLayoutCompat.
      return new AlertServiceRequestFormBinding((LinearLayoutCompat) rootView, alertHeading,
          dialogBackButton, dialogBranchButton, tvMsgDialog);
    }
    // getResourceName yields the package:type/entry form, so a missing message view reads "Missing
    // required view with ID: <package>:id/tvMsgDialog".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
