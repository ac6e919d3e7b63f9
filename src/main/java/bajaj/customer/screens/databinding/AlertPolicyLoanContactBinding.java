/*
 * Binds the alert_policy_loan_contact layout, a LinearLayout root, to seven views: a heading,
 * email and mobile check boxes, continue and update controls typed as text views, a message text
 * and a verify-email text. inflate builds the tree from the layout and calls bind. bind looks up
 * each id in a fixed order and returns a binding with all seven set, or throws, naming the first
 * one that is absent. Check states live in the check box views, and the binding holds only
 * references.
 */
package bajaj.customer.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bajaj.customer.screens.R;

public final class AlertPolicyLoanContactBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView alertHead;

  /**
   * Looked up by the id chkBox_email; the field name drops the underscore, as chkBoxMobile does
   * for chkBox_mobile.
   */
  @NonNull
  public final AppCompatCheckBox chkBoxEmail;

  @NonNull
  public final AppCompatCheckBox chkBoxMobile;

  /**
   * The continue and update controls are AppCompatTextView fields, and the binding sets no
   * listeners on them.
   */
  @NonNull
  public final AppCompatTextView dialogContinueButton;

  @NonNull
  public final AppCompatTextView dialogUpdateButton;

  @NonNull
  public final AppCompatTextView tvTextMessage;

  @NonNull
  public final AppCompatTextView tvVerifyEmail;

  private AlertPolicyLoanContactBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView alertHead, @NonNull AppCompatCheckBox chkBoxEmail,
      @NonNull AppCompatCheckBox chkBoxMobile, @NonNull AppCompatTextView dialogContinueButton,
      @NonNull AppCompatTextView dialogUpdateButton, @NonNull AppCompatTextView tvTextMessage,
      @NonNull AppCompatTextView tvVerifyEmail) {
    this.rootView = rootView;
    this.alertHead = alertHead;
    this.chkBoxEmail = chkBoxEmail;
    this.chkBoxMobile = chkBoxMobile;
    this.dialogContinueButton = dialogContinueButton;
    this.dialogUpdateButton = dialogUpdateButton;
    this.tvTextMessage = tvTextMessage;
    this.tvVerifyEmail = tvVerifyEmail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertPolicyLoanContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertPolicyLoanContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with parent's layout params but not attached, so the return value is
    // the root and not parent. attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.alert_policy_loan_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertPolicyLoanContactBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Seven ids are checked one by one. A layout missing both tvTextMessage and tvVerifyEmail
    // fails naming tvTextMessage, after the first five lookups have succeeded.
    missingId: {
      id = R.id.alertHead;
      AppCompatTextView alertHead = ViewBindings.findChildViewById(rootView, id);
      if (alertHead == null) {
        break missingId;
      }

      id = R.id.chkBox_email;
      AppCompatCheckBox chkBoxEmail = ViewBindings.findChildViewById(rootView, id);
      if (chkBoxEmail == null) {
        break missingId;
      }

      id = R.id.chkBox_mobile;
      AppCompatCheckBox chkBoxMobile = ViewBindings.findChildViewById(rootView, id);
      if (chkBoxMobile == null) {
        break missingId;
      }

      id = R.id.dialogContinueButton;
      AppCompatTextView dialogContinueButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogContinueButton == null) {
        break missingId;
      }

      id = R.id.dialogUpdateButton;
      AppCompatTextView dialogUpdateButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogUpdateButton == null) {
        break missingId;
      }

      id = R.id.tvTextMessage;
      AppCompatTextView tvTextMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvTextMessage == null) {
        break missingId;
      }

      id = R.id.tvVerifyEmail;
      AppCompatTextView tvVerifyEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyEmail == null) {
        break missingId;
      }

      // The cast requires the layout's outer view to be a LinearLayout.
      return new AlertPolicyLoanContactBinding((LinearLayout) rootView, alertHead, chkBoxEmail,
          chkBoxMobile, dialogContinueButton, dialogUpdateButton, tvTextMessage, tvVerifyEmail);
    }
    // The numeric id is turned into its resource name for the message, or getResourceName throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
