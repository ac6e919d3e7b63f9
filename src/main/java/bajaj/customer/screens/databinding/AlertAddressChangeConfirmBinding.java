/*
 * Binds a layout whose root is a NestedScrollView, holding a heading, two checkboxes and a text
 * view used as the OK control. inflate creates the tree and calls bind, which looks up the four
 * children by id in declaration order. bind throws a NullPointerException naming the first id it
 * cannot find, or else builds the binding with all fields set.
 */
package bajaj.customer.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bajaj.customer.screens.R;

public final class AlertAddressChangeConfirmBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatTextView alertHeading;

  @NonNull
  public final AppCompatCheckBox chkBox1;

  @NonNull
  public final AppCompatCheckBox chkBox2;

  /**
   * This is a text view, not a button, so it responds to taps only through a listener set on it.
   */
  @NonNull
  public final AppCompatTextView dialogOKButton;

  private AlertAddressChangeConfirmBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatTextView alertHeading, @NonNull AppCompatCheckBox chkBox1,
      @NonNull AppCompatCheckBox chkBox2, @NonNull AppCompatTextView dialogOKButton) {
    this.rootView = rootView;
    this.alertHeading = alertHeading;
    this.chkBox1 = chkBox1;
    this.chkBox2 = chkBox2;
    this.dialogOKButton = dialogOKButton;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertAddressChangeConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertAddressChangeConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the NestedScrollView itself as the returned view, not the parent.
    View root = inflater.inflate(R.layout.alert_address_change_confirm, parent, false);
    // A null parent here would fail at addView, so true needs a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertAddressChangeConfirmBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, which is reported below.
    int id;
    missingId: {
      id = R.id.alertHeading;
      AppCompatTextView alertHeading = ViewBindings.findChildViewById(rootView, id);
      if (alertHeading == null) {
        break missingId;
      }

      // Each checkbox keeps its own checked state in the view; the binding holds only references
      // and reads nothing.
      id = R.id.chkBox1;
      AppCompatCheckBox chkBox1 = ViewBindings.findChildViewById(rootView, id);
      if (chkBox1 == null) {
        break missingId;
      }

      id = R.id.chkBox2;
      AppCompatCheckBox chkBox2 = ViewBindings.findChildViewById(rootView, id);
      if (chkBox2 == null) {
        break missingId;
      }

      id = R.id.dialogOKButton;
      AppCompatTextView dialogOKButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogOKButton == null) {
        break missingId;
      }

      // A root of any type other than NestedScrollView fails this cast with ClassCastException
      // after the lookups succeed.
      return new AlertAddressChangeConfirmBinding((NestedScrollView) rootView, alertHeading,
          chkBox1, chkBox2, dialogOKButton);
    }
    // Example: if chkBox2 is missing but alertHeading and chkBox1 exist, the message names chkBox2
    // and dialogOKButton is not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
