/*
 * Binds the custom_spinner_alert layout: a LinearLayout root with three EditText fields and two
 * Buttons, found by the ids dialogEmailEt, dialogNameEt, dialogPasswEt, dialogCancelBtn and
 * dialogLoginBtn. bind checks the five ids in a fixed order and throws on the first one absent.
 * Otherwise it keeps all five, plus the root, in final fields for the life of the binding. inflate
 * is a thin front end that builds the tree before calling bind.
 */
package bajaj.customer.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bajaj.customer.screens.R;

public final class CustomSpinnerAlertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button dialogCancelBtn;

  @NonNull
  public final EditText dialogEmailEt;

  @NonNull
  public final Button dialogLoginBtn;

  @NonNull
  public final EditText dialogNameEt;

  @NonNull
  public final EditText dialogPasswEt;

  /**
   * The constructor is private, so instances come only from bind, directly or through inflate, and
   * bind has already checked every argument for null.
   */
  private CustomSpinnerAlertBinding(@NonNull LinearLayout rootView,
      @NonNull Button dialogCancelBtn, @NonNull EditText dialogEmailEt, @NonNull Button dialogLoginBtn,
      @NonNull EditText dialogNameEt, @NonNull EditText dialogPasswEt) {
    this.rootView = rootView;
    this.dialogCancelBtn = dialogCancelBtn;
    this.dialogEmailEt = dialogEmailEt;
    this.dialogLoginBtn = dialogLoginBtn;
    this.dialogNameEt = dialogNameEt;
    this.dialogPasswEt = dialogPasswEt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomSpinnerAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout parameters and is attached nowhere; the
    // caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomSpinnerAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView keeps a single path, whichever way
    // attachToParent is set; a true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.custom_spinner_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomSpinnerAlertBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Lookups run in the order written: cancel button, email field, login button, name field,
    // password field. If both the email and password fields are missing, only dialogEmailEt is
    // named, because the break happens before the password lookup.
    missingId: {
      id = R.id.dialogCancelBtn;
      Button dialogCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogCancelBtn == null) {
        break missingId;
      }

      id = R.id.dialogEmailEt;
      EditText dialogEmailEt = ViewBindings.findChildViewById(rootView, id);
      if (dialogEmailEt == null) {
        break missingId;
      }

      id = R.id.dialogLoginBtn;
      Button dialogLoginBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogLoginBtn == null) {
        break missingId;
      }

      id = R.id.dialogNameEt;
      EditText dialogNameEt = ViewBindings.findChildViewById(rootView, id);
      if (dialogNameEt == null) {
        break missingId;
      }

      id = R.id.dialogPasswEt;
      EditText dialogPasswEt = ViewBindings.findChildViewById(rootView, id);
      if (dialogPasswEt == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws. The argument order must match the
      // constructor's, since the two Buttons and three EditTexts share types and a swap would
      // still compile.
      return new CustomSpinnerAlertBinding((LinearLayout) rootView, dialogCancelBtn, dialogEmailEt,
          dialogLoginBtn, dialogNameEt, dialogPasswEt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // This line is reached only through a break, so id always holds the lookup that returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
