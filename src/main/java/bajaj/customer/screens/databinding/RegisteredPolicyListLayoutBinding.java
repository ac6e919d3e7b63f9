/*
 * Connects the registered_policy_list_layout resource to typed fields for ten child views: two
 * buttons, an info icon, three LinearLayoutCompat containers and four text views, alongside a
 * LinearLayoutCompat root. inflate builds the tree and hands it to bind, which resolves each child
 * by id in a fixed order and returns a binding only when all ten are found. Callers reach the
 * views through the public final fields and the whole tree through getRoot, which they must attach
 * themselves unless inflate was asked to.
 */
package bajaj.customer.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bajaj.customer.screens.R;

public final class RegisteredPolicyListLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton buttonModify;

  @NonNull
  public final AppCompatButton buttonNewMandate;

  @NonNull
  public final AppCompatImageView infoImageIcon;

  /**
   * The three container fields are looked up by id like the leaf views, so if the layout loses any
   * of those ids, bind fails just as it would for a missing text view.
   */
  @NonNull
  public final LinearLayoutCompat layoutOne;

  @NonNull
  public final LinearLayoutCompat layoutTwo;

  @NonNull
  public final LinearLayoutCompat policyNumberLayout;

  @NonNull
  public final AppCompatTextView policyNumberTextView;

  @NonNull
  public final AppCompatTextView policyStatusTextView;

  @NonNull
  public final AppCompatTextView preferredDateTextView;

  @NonNull
  public final AppCompatTextView premiumAmountTextView;

  /**
   * Takes views that are already resolved and checks none of them, which is why it stays private
   * behind bind.
   */
  private RegisteredPolicyListLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton buttonModify, @NonNull AppCompatButton buttonNewMandate,
      @NonNull AppCompatImageView infoImageIcon, @NonNull LinearLayoutCompat layoutOne,
      @NonNull LinearLayoutCompat layoutTwo, @NonNull LinearLayoutCompat policyNumberLayout,
      @NonNull AppCompatTextView policyNumberTextView,
      @NonNull AppCompatTextView policyStatusTextView,
      @NonNull AppCompatTextView preferredDateTextView,
      @NonNull AppCompatTextView premiumAmountTextView) {
    this.rootView = rootView;
    this.buttonModify = buttonModify;
    this.buttonNewMandate = buttonNewMandate;
    this.infoImageIcon = infoImageIcon;
    this.layoutOne = layoutOne;
    this.layoutTwo = layoutTwo;
    this.policyNumberLayout = policyNumberLayout;
    this.policyNumberTextView = policyNumberTextView;
    this.policyStatusTextView = policyStatusTextView;
    this.preferredDateTextView = preferredDateTextView;
    this.premiumAmountTextView = premiumAmountTextView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static RegisteredPolicyListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, leaving placement and layout parameters to
    // the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegisteredPolicyListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying the parent while passing false lets the inflater derive layout parameters for the
    // root without adding it; the addView below does the attaching, and it needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.registered_policy_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisteredPolicyListLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    // Lookups run in the listed order, so when several views are missing only the earliest is
    // reported; for example, if layoutTwo and premiumAmountTextView are both absent, id is
    // R.id.layoutTwo when the break happens.
    missingId: {
      id = R.id.buttonModify;
      AppCompatButton buttonModify = ViewBindings.findChildViewById(rootView, id);
      if (buttonModify == null) {
        break missingId;
      }

      id = R.id.buttonNewMandate;
      AppCompatButton buttonNewMandate = ViewBindings.findChildViewById(rootView, id);
      if (buttonNewMandate == null) {
        break missingId;
      }

      id = R.id.infoImageIcon;
      AppCompatImageView infoImageIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoImageIcon == null) {
        break missingId;
      }

      id = R.id.layoutOne;
      LinearLayoutCompat layoutOne = ViewBindings.findChildViewById(rootView, id);
      if (layoutOne == null) {
        break missingId;
      }

      id = R.id.layoutTwo;
      LinearLayoutCompat layoutTwo = ViewBindings.findChildViewById(rootView, id);
      if (layoutTwo == null) {
        break missingId;
      }

      id = R.id.policyNumberLayout;
      LinearLayoutCompat policyNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (policyNumberLayout == null) {
        break missingId;
      }

      id = R.id.policyNumberTextView;
      AppCompatTextView policyNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (policyNumberTextView == null) {
        break missingId;
      }

      id = R.id.policyStatusTextView;
      AppCompatTextView policyStatusTextView = ViewBindings.findChildViewById(rootView, id);
      if (policyStatusTextView == null) {
        break missingId;
      }

      id = R.id.preferredDateTextView;
      AppCompatTextView preferredDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (preferredDateTextView == null) {
        break missingId;
      }

      id = R.id.premiumAmountTextView;
      AppCompatTextView premiumAmountTextView = ViewBindings.findChildViewById(rootView, id);
      if (premiumAmountTextView == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null; the cast further requires the
      // inflated root to be a LinearLayoutCompat, or it throws ClassCastException.
      return new RegisteredPolicyListLayoutBinding((LinearLayoutCompat) rootView, buttonModify,
          buttonNewMandate, infoImageIcon, layoutOne, layoutTwo, policyNumberLayout,
          policyNumberTextView, policyStatusTextView, preferredDateTextView, premiumAmountTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is signalled by throwing rather than returning null, so bind and both inflate
    // overloads either return a complete binding or end with this exception naming the missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
