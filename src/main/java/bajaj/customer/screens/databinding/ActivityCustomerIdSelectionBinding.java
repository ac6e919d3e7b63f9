/*
 * Wraps the activity_customer_id_selection layout in an object with one typed field per required
 * child view. The inflate overloads inflate the layout and pass its root to bind; bind can also be
 * called on a root inflated elsewhere. bind looks up the five children in alphabetical order of
 * their ID names and builds the binding only when every one is found. Otherwise it throws, naming
 * the first missing ID, and no partial binding escapes.
 */
package bajaj.customer.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bajaj.customer.screens.R;

public final class ActivityCustomerIdSelectionBinding implements ViewBinding {
   @NonNull
   private final ConstraintLayout rootView;
   @NonNull
   public final AppCompatButton buttonProceed;
   @NonNull
   public final AppCompatImageView logo;
   @NonNull
   public final AppCompatTextView otpTextMsgTV;
   @NonNull
   public final LinearLayoutCompat radioButtonsLayout;
   @NonNull
   public final RadioGroup radioGroupCustomerID;

   private ActivityCustomerIdSelectionBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton buttonProceed, @NonNull AppCompatImageView logo, @NonNull AppCompatTextView otpTextMsgTV, @NonNull LinearLayoutCompat radioButtonsLayout, @NonNull RadioGroup radioGroupCustomerID) {
      this.rootView = rootView;
      this.buttonProceed = buttonProceed;
      this.logo = logo;
      this.otpTextMsgTV = otpTextMsgTV;
      this.radioButtonsLayout = radioButtonsLayout;
      this.radioGroupCustomerID = radioGroupCustomerID;
   }

   @NonNull
   public ConstraintLayout getRoot() {
      // Returns the same view bind received, cast to ConstraintLayout.
      return this.rootView;
   }

   @NonNull
   public static ActivityCustomerIdSelectionBinding inflate(@NonNull LayoutInflater inflater) {
      // Produces a detached root with no layout params from a parent; the caller must add it to a
      // window or view itself.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ActivityCustomerIdSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Passing parent lets the inflater compute the root's layout params, while the fixed false
      // keeps the inflater from attaching it, so the root is added at most once, below.
      View root = inflater.inflate(R.layout.activity_customer_id_selection, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @NonNull
   public static ActivityCustomerIdSelectionBinding bind(@NonNull View rootView) {
      int id = R.id.buttonProceed;
      AppCompatButton buttonProceed = ViewBindings.findChildViewById(rootView, R.id.buttonProceed);
      if (buttonProceed != null) {
         id = R.id.logo;
         AppCompatImageView logo = ViewBindings.findChildViewById(rootView, R.id.logo);
         if (logo != null) {
            id = R.id.otpTextMsgTV;
            AppCompatTextView otpTextMsgTV = ViewBindings.findChildViewById(rootView, R.id.otpTextMsgTV);
            if (otpTextMsgTV != null) {
               id = R.id.radioButtonsLayout;
               LinearLayoutCompat radioButtonsLayout = ViewBindings.findChildViewById(rootView, R.id.radioButtonsLayout);
               if (radioButtonsLayout != null) {
                  id = R.id.radioGroupCustomerID;
                  RadioGroup radioGroupCustomerID = ViewBindings.findChildViewById(rootView, R.id.radioGroupCustomerID);
                  if (radioGroupCustomerID != null) {
                     // Reached only after all five lookups succeed. The cast throws
                     // ClassCastException if the layout's root is not a ConstraintLayout.
                     return new ActivityCustomerIdSelectionBinding((ConstraintLayout)rootView, buttonProceed, logo, otpTextMsgTV, radioButtonsLayout, radioGroupCustomerID);
                  }
               }
            }
         }
      }

      // id holds the ID of the lookup that returned null. For example, if logo is absent, id was
      // set to R.id.logo just before its lookup, so the message ends in the package:id/logo form
      // of that name.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
