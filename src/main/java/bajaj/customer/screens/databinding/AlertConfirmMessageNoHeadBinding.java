/*
 * Binds the alert_confirm_message_no_head layout, whose root is a ConstraintLayout, to an OK
 * button, a message text and a title. inflate builds the tree from the layout and calls bind. bind
 * returns a binding only when all three ids are found under the root, and otherwise throws a
 * NullPointerException naming the first one missing.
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

public final class AlertConfirmMessageNoHeadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnOkDialog;

  @NonNull
  public final AppCompatTextView tvMsgDialog;

  @NonNull
  public final AppCompatTextView tvTitle;

  private AlertConfirmMessageNoHeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnOkDialog, @NonNull AppCompatTextView tvMsgDialog,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnOkDialog = btnOkDialog;
    this.tvMsgDialog = tvMsgDialog;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertConfirmMessageNoHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertConfirmMessageNoHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.alert_confirm_message_no_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertConfirmMessageNoHeadBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnOkDialog;
      MaterialButton btnOkDialog = ViewBindings.findChildViewById(rootView, id);
      if (btnOkDialog == null) {
        break missingId;
      }

      // Checks run in the order button, message, title. If both tvMsgDialog and tvTitle are
      // absent, the exception names tvMsgDialog, because id still holds that value when the block
      // is left.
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

      return new AlertConfirmMessageNoHeadBinding((ConstraintLayout) rootView, btnOkDialog,
          tvMsgDialog, tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message. It
    // throws Resources.NotFoundException instead if the id is not in the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
