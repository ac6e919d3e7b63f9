/*
 * Binds a small message layout with a LinearLayout root, a title, a message text and an OK button.
 * inflate creates the tree and passes it to bind, which finds the three children by id in order.
 * bind returns a binding only if all three are found, and otherwise throws a NullPointerException
 * naming the first missing id.
 */
package bajaj.customer.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bajaj.customer.screens.R;

import com.google.android.material.button.MaterialButton;

public final class AlertConfirmMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A Material Components button, so the inflating context needs a Material Components theme.
   */
  @NonNull
  public final MaterialButton btnOkDialog;

  @NonNull
  public final AppCompatTextView tvMsgDialog;

  @NonNull
  public final AppCompatTextView tvTitle;

  private AlertConfirmMessageBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnOkDialog, @NonNull AppCompatTextView tvMsgDialog,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnOkDialog = btnOkDialog;
    this.tvMsgDialog = tvMsgDialog;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertConfirmMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertConfirmMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the LinearLayout root as the returned view instead of the parent.
    View root = inflater.inflate(R.layout.alert_confirm_message, parent, false);
    // A true flag needs a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertConfirmMessageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, which is reported below.
    int id;
    missingId: {
      // Checking starts with btnOkDialog, so if it and tvTitle are both missing, only btnOkDialog
      // is reported.
      id = R.id.btnOkDialog;
      MaterialButton btnOkDialog = ViewBindings.findChildViewById(rootView, id);
      if (btnOkDialog == null) {
        break missingId;
      }

      id = R.id.tvMsgDialog;
      AppCompatTextView tvMsgDialog = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgDialog == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after every lookup has succeeded.
      return new AlertConfirmMessageBinding((LinearLayout) rootView, btnOkDialog, tvMsgDialog,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
