/*
 * Binds the alert_confirm_message_text layout, a LinearLayout root holding one message text view,
 * to typed fields. inflate builds the tree and calls bind. bind returns a binding when tvMsgDialog
 * is found under the root, and otherwise throws a NullPointerException naming that id.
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

public final class AlertConfirmMessageTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvMsgDialog;

  private AlertConfirmMessageTextBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvMsgDialog) {
    this.rootView = rootView;
    this.tvMsgDialog = tvMsgDialog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root instance on every call.
    return rootView;
  }

  @NonNull
  public static AlertConfirmMessageTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertConfirmMessageTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.alert_confirm_message_text, parent, false);
    // addView runs only after inflation, so bind receives the inflated root and not parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertConfirmMessageTextBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tvMsgDialog;
      // With only one required view the block has a single exit, so any failure here reports
      // tvMsgDialog.
      AppCompatTextView tvMsgDialog = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgDialog == null) {
        break missingId;
      }

      return new AlertConfirmMessageTextBinding((LinearLayout) rootView, tvMsgDialog);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
