/*
 * Wraps the activity_forgot_password layout in an object with sixteen typed fields, one per
 * required child view, plus the private root. Either inflate overload inflates the layout and
 * hands the root to bind, which can also wrap a root inflated elsewhere. bind runs one lookup per
 * required view, nested so that each runs only if all earlier ones succeeded. After all sixteen
 * succeed, it builds the binding; at the first null it stops and throws a NullPointerException
 * naming that view's resource. The caller then reads the public fields and shows getRoot.
 */
package bajaj.customer.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bajaj.customer.screens.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityForgotPasswordBinding implements ViewBinding {
   @NonNull
   private final ConstraintLayout rootView;
   @NonNull
   public final MaterialButton btnEmail;
   @NonNull
   public final MaterialButton btnMobile;
   @NonNull
   public final MaterialButton btnUserId;
   @NonNull
   public final AppCompatButton buttonRequestOTP;
   @NonNull
   public final TextInputLayout emailTV;
   @NonNull
   public final FrameLayout frmRequestType;
   @NonNull
   public final FrameLayout isdFrameLayout;
   @NonNull
   public final AppCompatTextView isdLabel;
   @NonNull
   public final TextInputLayout isdTextInputLayout;
   @NonNull
   public final LinearLayout mainLayoutForUserID;
   @NonNull
   public final MaterialButtonToggleGroup mbForLoginOptions;
   @NonNull
   public final AutoCompleteTextView selectCountryCode1;
   @NonNull
   public final AppCompatImageView topImageView;
   @NonNull
   public final AppCompatTextView tvBottomText;
   @NonNull
   public final AppCompatTextView tvUserIdLabel;
   @NonNull
   public final TextInputEditText userIDEditText;

   /**
    * Private, so only bind can construct; bind passes each argument after its null check, which
    * keeps every public field non-null for the binding's lifetime.
    */
   private ActivityForgotPasswordBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnEmail, @NonNull MaterialButton btnMobile, @NonNull MaterialButton btnUserId, @NonNull AppCompatButton buttonRequestOTP, @NonNull TextInputLayout emailTV, @NonNull FrameLayout frmRequestType, @NonNull FrameLayout isdFrameLayout, @NonNull AppCompatTextView isdLabel, @NonNull TextInputLayout isdTextInputLayout, @NonNull LinearLayout mainLayoutForUserID, @NonNull MaterialButtonToggleGroup mbForLoginOptions, @NonNull AutoCompleteTextView selectCountryCode1, @NonNull AppCompatImageView topImageView, @NonNull AppCompatTextView tvBottomText, @NonNull AppCompatTextView tvUserIdLabel, @NonNull TextInputEditText userIDEditText) {
      this.rootView = rootView;
      this.btnEmail = btnEmail;
      this.btnMobile = btnMobile;
      this.btnUserId = btnUserId;
      this.buttonRequestOTP = buttonRequestOTP;
      this.emailTV = emailTV;
      this.frmRequestType = frmRequestType;
      this.isdFrameLayout = isdFrameLayout;
      this.isdLabel = isdLabel;
      this.isdTextInputLayout = isdTextInputLayout;
      this.mainLayoutForUserID = mainLayoutForUserID;
      this.mbForLoginOptions = mbForLoginOptions;
      this.selectCountryCode1 = selectCountryCode1;
      this.topImageView = topImageView;
      this.tvBottomText = tvBottomText;
      this.tvUserIdLabel = tvUserIdLabel;
      this.userIDEditText = userIDEditText;
   }

   @NonNull
   public ConstraintLayout getRoot() {
      // Same object that was passed to bind, cast to ConstraintLayout there.
      return this.rootView;
   }

   @NonNull
   public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
      // With no parent, the inflater cannot supply layout params for the root, and the root is not
      // attached anywhere.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // The parent is given to the inflater only so it can build matching layout params. Attaching
      // is always deferred to the explicit addView below, so the root is never added twice.
      View root = inflater.inflate(R.layout.activity_forgot_password, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      // bind runs after any attach. A lookup failure therefore throws while the root is already in
      // parent, and the caller gets no binding to undo it.
      return bind(root);
   }

   @NonNull
   public static ActivityForgotPasswordBinding bind(@NonNull View rootView) {
      // Lookups run in alphabetical order of the ID names, from btnEmail to userIDEditText. When
      // several views are missing, the error names the one that sorts first.
      int id = R.id.btnEmail;
      // Each lookup throws ClassCastException if the view found under that ID has another type.
      MaterialButton btnEmail = ViewBindings.findChildViewById(rootView, R.id.btnEmail);
      // A null here skips every later lookup. Control falls out of all the nested ifs to the
      // throw, with id still equal to R.id.btnEmail.
      if (btnEmail != null) {
         id = R.id.btnMobile;
         MaterialButton btnMobile = ViewBindings.findChildViewById(rootView, R.id.btnMobile);
         if (btnMobile != null) {
            id = R.id.btnUserId;
            MaterialButton btnUserId = ViewBindings.findChildViewById(rootView, R.id.btnUserId);
            if (btnUserId != null) {
               id = R.id.buttonRequestOTP;
               AppCompatButton buttonRequestOTP = ViewBindings.findChildViewById(rootView, R.id.buttonRequestOTP);
               if (buttonRequestOTP != null) {
                  id = R.id.emailTV;
                  TextInputLayout emailTV = ViewBindings.findChildViewById(rootView, R.id.emailTV);
                  if (emailTV != null) {
                     id = R.id.frmRequestType;
                     FrameLayout frmRequestType = ViewBindings.findChildViewById(rootView, R.id.frmRequestType);
                     if (frmRequestType != null) {
                        id = R.id.isdFrameLayout;
                        FrameLayout isdFrameLayout = ViewBindings.findChildViewById(rootView, R.id.isdFrameLayout);
                        if (isdFrameLayout != null) {
                           id = R.id.isdLabel;
                           AppCompatTextView isdLabel = ViewBindings.findChildViewById(rootView, R.id.isdLabel);
                           if (isdLabel != null) {
                              id = R.id.isdTextInputLayout;
                              TextInputLayout isdTextInputLayout = ViewBindings.findChildViewById(rootView, R.id.isdTextInputLayout);
                              if (isdTextInputLayout != null) {
                                 id = R.id.mainLayoutForUserID;
                                 LinearLayout mainLayoutForUserID = ViewBindings.findChildViewById(rootView, R.id.mainLayoutForUserID);
                                 if (mainLayoutForUserID != null) {
                                    id = R.id.mbForLoginOptions;
                                    MaterialButtonToggleGroup mbForLoginOptions = ViewBindings.findChildViewById(rootView, R.id.mbForLoginOptions);
                                    if (mbForLoginOptions != null) {
                                       id = R.id.selectCountryCode1;
                                       AutoCompleteTextView selectCountryCode1 = ViewBindings.findChildViewById(rootView, R.id.selectCountryCode1);
                                       // Reaching this point means eleven lookups have already
                                       // passed. A null now leaves id at R.id.selectCountryCode1,
                                       // so the message names that view even if topImageView and
                                       // the rest are also missing.
                                       if (selectCountryCode1 != null) {
                                          id = R.id.topImageView;
                                          AppCompatImageView topImageView = ViewBindings.findChildViewById(rootView, R.id.topImageView);
                                          if (topImageView != null) {
                                             id = R.id.tvBottomText;
                                             AppCompatTextView tvBottomText = ViewBindings.findChildViewById(rootView, R.id.tvBottomText);
                                             if (tvBottomText != null) {
                                                id = R.id.tvUserIdLabel;
                                                AppCompatTextView tvUserIdLabel = ViewBindings.findChildViewById(rootView, R.id.tvUserIdLabel);
                                                if (tvUserIdLabel != null) {
                                                   id = R.id.userIDEditText;
                                                   TextInputEditText userIDEditText = ViewBindings.findChildViewById(rootView, R.id.userIDEditText);
                                                   if (userIDEditText != null) {
                                                      // The cast assumes the layout's root element is a
                                                      // ConstraintLayout; any other type throws
                                                      // ClassCastException instead of the missing-view
                                                      // error.
                                                      return new ActivityForgotPasswordBinding((ConstraintLayout)rootView, btnEmail, btnMobile, btnUserId, buttonRequestOTP, emailTV, frmRequestType, isdFrameLayout, isdLabel, isdTextInputLayout, mainLayoutForUserID, mbForLoginOptions, selectCountryCode1, topImageView, tvBottomText, tvUserIdLabel, userIDEditText);
                                                   }
                                                }
                                             }
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // Only reached when some lookup returned null. getResourceName turns the numeric ID into its
      // package:type/entry name, for example an entry of mbForLoginOptions when that toggle group
      // is absent.
      String missingId = rootView.getResources().getResourceName(id);
      // Missing views are reported as an exception rather than a null return, so callers of bind
      // and inflate never need a null check.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
