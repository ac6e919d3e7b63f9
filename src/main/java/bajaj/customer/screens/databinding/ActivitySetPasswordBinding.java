/*
 * Gives typed fields for the activity_set_password layout: a submit button, two TextInputLayouts
 * with their TextInputEditTexts, two FrameLayouts, label and info text views, a RelativeLayout and
 * an image. inflate creates the view tree and passes it to bind, which looks up fourteen children
 * below the root in a fixed order and hands them to the private constructor. A binding exists only
 * if every lookup succeeds. The first absent id stops the search, and that id is the one reported
 * in the thrown exception.
 */
package bajaj.customer.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bajaj.customer.screens.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivitySetPasswordBinding implements ViewBinding {
  /**
   * Private root reference, returned by getRoot; it is the same view that bind received.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton buttonSubmit;

  @NonNull
  public final FrameLayout frmPwd;

  @NonNull
  public final FrameLayout frmRePwd;

  /**
   * newPassTIL and newPasswordEditText are separate lookups under separate ids, so both must exist
   * in the layout.
   */
  @NonNull
  public final TextInputLayout newPassTIL;

  @NonNull
  public final TextInputEditText newPasswordEditText;

  @NonNull
  public final AppCompatTextView passwordInfo;

  @NonNull
  public final RelativeLayout passwordInfoText;

  @NonNull
  public final TextInputLayout reTypePassTV;

  @NonNull
  public final TextInputEditText retypeNewPasswordEditText;

  @NonNull
  public final AppCompatTextView setPassTV;

  @NonNull
  public final AppCompatImageView topImageView;

  @NonNull
  public final AppCompatTextView tvPwdLabel;

  @NonNull
  public final AppCompatTextView tvRePwdLabel;

  @NonNull
  public final AppCompatTextView welcomeTV;

  /**
   * Private; reached only from bind once all fourteen views are non-null, and it stores them
   * without further checks.
   */
  private ActivitySetPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton buttonSubmit, @NonNull FrameLayout frmPwd,
      @NonNull FrameLayout frmRePwd, @NonNull TextInputLayout newPassTIL,
      @NonNull TextInputEditText newPasswordEditText, @NonNull AppCompatTextView passwordInfo,
      @NonNull RelativeLayout passwordInfoText, @NonNull TextInputLayout reTypePassTV,
      @NonNull TextInputEditText retypeNewPasswordEditText, @NonNull AppCompatTextView setPassTV,
      @NonNull AppCompatImageView topImageView, @NonNull AppCompatTextView tvPwdLabel,
      @NonNull AppCompatTextView tvRePwdLabel, @NonNull AppCompatTextView welcomeTV) {
    this.rootView = rootView;
    this.buttonSubmit = buttonSubmit;
    this.frmPwd = frmPwd;
    this.frmRePwd = frmRePwd;
    this.newPassTIL = newPassTIL;
    this.newPasswordEditText = newPasswordEditText;
    this.passwordInfo = passwordInfo;
    this.passwordInfoText = passwordInfoText;
    this.reTypePassTV = reTypePassTV;
    this.retypeNewPasswordEditText = retypeNewPasswordEditText;
    this.setPassTV = setPassTV;
    this.topImageView = topImageView;
    this.tvPwdLabel = tvPwdLabel;
    this.tvRePwdLabel = tvRePwdLabel;
    this.welcomeTV = welcomeTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root passed into bind, typed as ConstraintLayout because bind cast it to that
    // type.
    return rootView;
  }

  @NonNull
  public static ActivitySetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form with no parent: the root gets no parent-derived layout params and is not added to
    // any view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is requested, so the return value is the layout
    // root and not the parent that would otherwise come back.
    View root = inflater.inflate(R.layout.activity_set_password, parent, false);
    // Manual attach after inflating; with attachToParent true, parent must be non-null or addView
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetPasswordBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so the code after the labeled block can name the
    // view that was not found.
    int id;
    missingId: {
      id = R.id.buttonSubmit;
      // Example: if the layout lacked both buttonSubmit and welcomeTV, this first lookup breaks
      // out, and only buttonSubmit appears in the error message.
      AppCompatButton buttonSubmit = ViewBindings.findChildViewById(rootView, id);
      if (buttonSubmit == null) {
        break missingId;
      }

      id = R.id.frmPwd;
      FrameLayout frmPwd = ViewBindings.findChildViewById(rootView, id);
      if (frmPwd == null) {
        break missingId;
      }

      id = R.id.frmRePwd;
      FrameLayout frmRePwd = ViewBindings.findChildViewById(rootView, id);
      if (frmRePwd == null) {
        break missingId;
      }

      id = R.id.newPassTIL;
      TextInputLayout newPassTIL = ViewBindings.findChildViewById(rootView, id);
      if (newPassTIL == null) {
        break missingId;
      }

      id = R.id.newPasswordEditText;
      // The edit text is looked up on its own, not through newPassTIL. A view of the wrong type
      // under this id fails with ClassCastException on assignment rather than coming back null.
      TextInputEditText newPasswordEditText = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordEditText == null) {
        break missingId;
      }

      id = R.id.passwordInfo;
      AppCompatTextView passwordInfo = ViewBindings.findChildViewById(rootView, id);
      if (passwordInfo == null) {
        break missingId;
      }

      id = R.id.passwordInfoText;
      RelativeLayout passwordInfoText = ViewBindings.findChildViewById(rootView, id);
      if (passwordInfoText == null) {
        break missingId;
      }

      id = R.id.reTypePassTV;
      TextInputLayout reTypePassTV = ViewBindings.findChildViewById(rootView, id);
      if (reTypePassTV == null) {
        break missingId;
      }

      id = R.id.retypeNewPasswordEditText;
      // Same rule as the first password field: this is an independent required lookup, separate
      // from reTypePassTV.
      TextInputEditText retypeNewPasswordEditText = ViewBindings.findChildViewById(rootView, id);
      if (retypeNewPasswordEditText == null) {
        break missingId;
      }

      id = R.id.setPassTV;
      AppCompatTextView setPassTV = ViewBindings.findChildViewById(rootView, id);
      if (setPassTV == null) {
        break missingId;
      }

      id = R.id.topImageView;
      AppCompatImageView topImageView = ViewBindings.findChildViewById(rootView, id);
      if (topImageView == null) {
        break missingId;
      }

      id = R.id.tvPwdLabel;
      AppCompatTextView tvPwdLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPwdLabel == null) {
        break missingId;
      }

      id = R.id.tvRePwdLabel;
      AppCompatTextView tvRePwdLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRePwdLabel == null) {
        break missingId;
      }

      id = R.id.welcomeTV;
      AppCompatTextView welcomeTV = ViewBindings.findChildViewById(rootView, id);
      if (welcomeTV == null) {
        break missingId;
      }

      // Constructor arguments follow the lookup order, which matches the field order; the cast
      // requires the layout root to be a ConstraintLayout.
      return new ActivitySetPasswordBinding((ConstraintLayout) rootView, buttonSubmit, frmPwd,
          frmRePwd, newPassTIL, newPasswordEditText, passwordInfo, passwordInfoText, reTypePassTV,
          retypeNewPasswordEditText, setPassTV, topImageView, tvPwdLabel, tvRePwdLabel, welcomeTV);
    }
    // Only reached through a break, so id holds the last id tried, which is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning a partial binding, so every public field of a returned instance
    // is non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
