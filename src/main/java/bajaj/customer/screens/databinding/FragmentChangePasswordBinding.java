/*
 * Wraps the fragment_change_password layout, whose root is a ConstraintLayout, in an object with
 * one final field per required view. inflate builds the view tree and passes its root to bind.
 * bind checks six ids in field order, then either returns the populated binding or throws naming
 * the first id with no matching view. includeInstructions is a nested
 * PasswordInfoAlertLayoutBinding made from the root view of the included layout, so the views
 * inside the include are reached through that object.
 */
package bajaj.customer.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bajaj.customer.screens.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentChangePasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnReqOtp;

  @NonNull
  public final TextInputEditText etNewPwd;

  @NonNull
  public final TextInputEditText etRetypeNewPwd;

  @NonNull
  public final PasswordInfoAlertLayoutBinding includeInstructions;

  @NonNull
  public final TextInputLayout tilNewPwd;

  @NonNull
  public final TextInputLayout tilRetypeNewPwd;

  /**
   * The constructor is private; the only caller is bind, which passes the views in the same order
   * as this parameter list.
   */
  private FragmentChangePasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnReqOtp, @NonNull TextInputEditText etNewPwd,
      @NonNull TextInputEditText etRetypeNewPwd, @NonNull PasswordInfoAlertLayoutBinding includeInstructions,
      @NonNull TextInputLayout tilNewPwd, @NonNull TextInputLayout tilRetypeNewPwd) {
    this.rootView = rootView;
    this.btnReqOtp = btnReqOtp;
    this.etNewPwd = etNewPwd;
    this.etRetypeNewPwd = etRetypeNewPwd;
    this.includeInstructions = includeInstructions;
    this.tilNewPwd = tilNewPwd;
    this.tilRetypeNewPwd = tilRetypeNewPwd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is used only for layout params; the addView below does the attaching, so
    // the returned root is the inflated layout itself.
    View root = inflater.inflate(R.layout.fragment_change_password, parent, false);
    // Attaching requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangePasswordBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.btnReqOtp;
      AppCompatButton btnReqOtp = ViewBindings.findChildViewById(rootView, id);
      if (btnReqOtp == null) {
        break missingId;
      }

      id = R.id.etNewPwd;
      TextInputEditText etNewPwd = ViewBindings.findChildViewById(rootView, id);
      if (etNewPwd == null) {
        break missingId;
      }

      id = R.id.etRetypeNewPwd;
      TextInputEditText etRetypeNewPwd = ViewBindings.findChildViewById(rootView, id);
      if (etRetypeNewPwd == null) {
        break missingId;
      }

      id = R.id.includeInstructions;
      // This is typed as View since only the existence of the include is checked here; its
      // contents are bound by the call below, which runs before tilNewPwd is looked up.
      View includeInstructions = ViewBindings.findChildViewById(rootView, id);
      if (includeInstructions == null) {
        break missingId;
      }
      PasswordInfoAlertLayoutBinding binding_includeInstructions = PasswordInfoAlertLayoutBinding.bind(includeInstructions);

      id = R.id.tilNewPwd;
      TextInputLayout tilNewPwd = ViewBindings.findChildViewById(rootView, id);
      if (tilNewPwd == null) {
        break missingId;
      }

      id = R.id.tilRetypeNewPwd;
      TextInputLayout tilRetypeNewPwd = ViewBindings.findChildViewById(rootView, id);
      if (tilRetypeNewPwd == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all lookups, so a root of another type
      // fails with ClassCastException even when every child is present.
      return new FragmentChangePasswordBinding((ConstraintLayout) rootView, btnReqOtp, etNewPwd,
          etRetypeNewPwd, binding_includeInstructions, tilNewPwd, tilRetypeNewPwd);
    }
    // If etRetypeNewPwd is absent, the third lookup breaks out and this message names
    // etRetypeNewPwd; a later missing view such as tilRetypeNewPwd goes unreported in that case.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
