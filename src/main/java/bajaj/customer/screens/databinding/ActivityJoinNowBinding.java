/*
 * Wraps the activity_join_now layout in an object with seventeen typed public fields, one per
 * required child view, plus a private root. The two inflate overloads inflate the layout,
 * optionally attach it, and delegate to bind. bind can also be called directly on any
 * already-inflated root. bind checks the seventeen views one at a time in alphabetical order of
 * their ID names and builds the binding only after all are found. At the first miss it converts
 * the recorded ID to its resource name and throws. No partly filled binding is ever created.
 */
package bajaj.customer.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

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

public final class ActivityJoinNowBinding implements ViewBinding {
   @NonNull
   private final ConstraintLayout rootView;
   @NonNull
   public final AppCompatButton buttonSubmit;
   @NonNull
   public final AppCompatImageView clientLogoIV;
   @NonNull
   public final FrameLayout frmDob;
   @NonNull
   public final FrameLayout frmPolicyNumber;
   @NonNull
   public final FrameLayout frmRequestType;
   @NonNull
   public final AppCompatTextView myUserIdTV;
   @NonNull
   public final AppCompatTextView signInTV;
   @NonNull
   public final AppCompatTextView tvDob;
   @NonNull
   public final AppCompatTextView tvPolicyNumber;
   @NonNull
   public final AppCompatTextView tvUserIdLabel;
   @NonNull
   public final AppCompatTextView updateContactDetailsTV;
   /**
    * The date-of-birth, user ID and policy fields each come in pairs, an edit text and its input
    * layout, looked up as separate required views. Losing either one fails the whole bind.
    */
   @NonNull
   public final TextInputEditText userDOBTextInputEditText;
   @NonNull
   public final TextInputLayout userDOBTextInputLayout;
   @NonNull
   public final TextInputEditText userIDTextInputEditText;
   @NonNull
   public final TextInputLayout userIDTextInputLayout;
   @NonNull
   public final TextInputEditText userPolicyTextInputEditText;
   @NonNull
   public final TextInputLayout userPolicyTextInputLayout;

   /**
    * Private, so bind is the only caller, and it reaches this only after all seventeen null checks
    * pass; every public field is therefore non-null once the object exists.
    */
   private ActivityJoinNowBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton buttonSubmit, @NonNull AppCompatImageView clientLogoIV, @NonNull FrameLayout frmDob, @NonNull FrameLayout frmPolicyNumber, @NonNull FrameLayout frmRequestType, @NonNull AppCompatTextView myUserIdTV, @NonNull AppCompatTextView signInTV, @NonNull AppCompatTextView tvDob, @NonNull AppCompatTextView tvPolicyNumber, @NonNull AppCompatTextView tvUserIdLabel, @NonNull AppCompatTextView updateContactDetailsTV, @NonNull TextInputEditText userDOBTextInputEditText, @NonNull TextInputLayout userDOBTextInputLayout, @NonNull TextInputEditText userIDTextInputEditText, @NonNull TextInputLayout userIDTextInputLayout, @NonNull TextInputEditText userPolicyTextInputEditText, @NonNull TextInputLayout userPolicyTextInputLayout) {
      this.rootView = rootView;
      this.buttonSubmit = buttonSubmit;
      this.clientLogoIV = clientLogoIV;
      this.frmDob = frmDob;
      this.frmPolicyNumber = frmPolicyNumber;
      this.frmRequestType = frmRequestType;
      this.myUserIdTV = myUserIdTV;
      this.signInTV = signInTV;
      this.tvDob = tvDob;
      this.tvPolicyNumber = tvPolicyNumber;
      this.tvUserIdLabel = tvUserIdLabel;
      this.updateContactDetailsTV = updateContactDetailsTV;
      this.userDOBTextInputEditText = userDOBTextInputEditText;
      this.userDOBTextInputLayout = userDOBTextInputLayout;
      this.userIDTextInputEditText = userIDTextInputEditText;
      this.userIDTextInputLayout = userIDTextInputLayout;
      this.userPolicyTextInputEditText = userPolicyTextInputEditText;
      this.userPolicyTextInputLayout = userPolicyTextInputLayout;
   }

   @NonNull
   public ConstraintLayout getRoot() {
      // Returns the root as a ConstraintLayout, a type fixed by the cast in bind.
      return this.rootView;
   }

   @NonNull
   public static ActivityJoinNowBinding inflate(@NonNull LayoutInflater inflater) {
      // Shortcut for a root with no parent, meaning no parent-derived layout params and no
      // attachment; the caller decides where the root goes.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ActivityJoinNowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // The false argument keeps the inflater from attaching the root. parent is still supplied so
      // the root's layout params are generated for that parent type, and the attach happens only
      // through the explicit addView.
      View root = inflater.inflate(R.layout.activity_join_now, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      // bind runs after the optional addView. If a required view is missing, the exception leaves
      // the root already attached to parent.
      return bind(root);
   }

   @NonNull
   public static ActivityJoinNowBinding bind(@NonNull View rootView) {
      // id holds the ID of the view about to be looked up, so after any null it names the first
      // missing one. Each id value must match the constant passed on the next line, or
      // the error names the wrong view.
      int id = R.id.buttonSubmit;
      // Lookups throw ClassCastException when the view under an ID has another type than the field.
      AppCompatButton buttonSubmit = ViewBindings.findChildViewById(rootView, R.id.buttonSubmit);
      // A null here jumps past every nested block to the throw. The nesting is what guarantees
      // that later lookups never run once one has failed.
      if (buttonSubmit != null) {
         id = R.id.clientLogoIV;
         AppCompatImageView clientLogoIV = ViewBindings.findChildViewById(rootView, R.id.clientLogoIV);
         if (clientLogoIV != null) {
            id = R.id.frmDob;
            FrameLayout frmDob = ViewBindings.findChildViewById(rootView, R.id.frmDob);
            if (frmDob != null) {
               id = R.id.frmPolicyNumber;
               FrameLayout frmPolicyNumber = ViewBindings.findChildViewById(rootView, R.id.frmPolicyNumber);
               if (frmPolicyNumber != null) {
                  id = R.id.frmRequestType;
                  FrameLayout frmRequestType = ViewBindings.findChildViewById(rootView, R.id.frmRequestType);
                  if (frmRequestType != null) {
                     id = R.id.myUserIdTV;
                     AppCompatTextView myUserIdTV = ViewBindings.findChildViewById(rootView, R.id.myUserIdTV);
                     if (myUserIdTV != null) {
                        id = R.id.signInTV;
                        AppCompatTextView signInTV = ViewBindings.findChildViewById(rootView, R.id.signInTV);
                        if (signInTV != null) {
                           id = R.id.tvDob;
                           AppCompatTextView tvDob = ViewBindings.findChildViewById(rootView, R.id.tvDob);
                           if (tvDob != null) {
                              id = R.id.tvPolicyNumber;
                              AppCompatTextView tvPolicyNumber = ViewBindings.findChildViewById(rootView, R.id.tvPolicyNumber);
                              if (tvPolicyNumber != null) {
                                 id = R.id.tvUserIdLabel;
                                 AppCompatTextView tvUserIdLabel = ViewBindings.findChildViewById(rootView, R.id.tvUserIdLabel);
                                 if (tvUserIdLabel != null) {
                                    id = R.id.updateContactDetailsTV;
                                    AppCompatTextView updateContactDetailsTV = ViewBindings.findChildViewById(rootView, R.id.updateContactDetailsTV);
                                    if (updateContactDetailsTV != null) {
                                       id = R.id.userDOBTextInputEditText;
                                       TextInputEditText userDOBTextInputEditText = ViewBindings.findChildViewById(rootView, R.id.userDOBTextInputEditText);
                                       // Worked case: if userDOBTextInputEditText is present but
                                       // userDOBTextInputLayout is not, id becomes
                                       // R.id.userDOBTextInputLayout, that lookup returns null,
                                       // and the check below fails. Control then falls through to
                                       // the throw, and the message names userDOBTextInputLayout.
                                       if (userDOBTextInputEditText != null) {
                                          id = R.id.userDOBTextInputLayout;
                                          TextInputLayout userDOBTextInputLayout = ViewBindings.findChildViewById(rootView, R.id.userDOBTextInputLayout);
                                          if (userDOBTextInputLayout != null) {
                                             id = R.id.userIDTextInputEditText;
                                             TextInputEditText userIDTextInputEditText = ViewBindings.findChildViewById(rootView, R.id.userIDTextInputEditText);
                                             if (userIDTextInputEditText != null) {
                                                id = R.id.userIDTextInputLayout;
                                                TextInputLayout userIDTextInputLayout = ViewBindings.findChildViewById(rootView, R.id.userIDTextInputLayout);
                                                if (userIDTextInputLayout != null) {
                                                   id = R.id.userPolicyTextInputEditText;
                                                   TextInputEditText userPolicyTextInputEditText = ViewBindings.findChildViewById(rootView, R.id.userPolicyTextInputEditText);
                                                   if (userPolicyTextInputEditText != null) {
                                                      id = R.id.userPolicyTextInputLayout;
                                                      TextInputLayout userPolicyTextInputLayout = ViewBindings.findChildViewById(rootView, R.id.userPolicyTextInputLayout);
                                                      if (userPolicyTextInputLayout != null) {
                                                         // The seventeen arguments must stay in the
                                                         // constructor's parameter order. Several share a
                                                         // type, such as the six AppCompatTextViews, so a
                                                         // swap would still compile but bind the wrong views.
                                                         return new ActivityJoinNowBinding((ConstraintLayout)rootView, buttonSubmit, clientLogoIV, frmDob, frmPolicyNumber, frmRequestType, myUserIdTV, signInTV, tvDob, tvPolicyNumber, tvUserIdLabel, updateContactDetailsTV, userDOBTextInputEditText, userDOBTextInputLayout, userIDTextInputEditText, userIDTextInputLayout, userPolicyTextInputEditText, userPolicyTextInputLayout);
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
      }

      // getResourceName yields the package:type/entry form of id. Because lookups go in
      // alphabetical order, the message names the alphabetically first missing view even when more
      // are absent.
      String missingId = rootView.getResources().getResourceName(id);
      // The error is thrown, not returned, so inflate and bind either give a complete binding or
      // propagate this exception to the caller.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
