/*
 * Keeps typed references to the eleven child views of the extend_revival_period resource under a
 * ConstraintLayout root, among them a policy dropdown, text views, a card, an agree check box and
 * a submit button. Callers inflate the layout or pass an inflated root to bind. bind looks up each
 * child in field order and either returns a holder with every field set or throws, naming the
 * first absent ID. Holds no state beyond these references, and each instance is tied to the one
 * view tree it was bound to.
 */
package bajaj.customer.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bajaj.customer.screens.R;

import com.google.android.material.textfield.TextInputLayout;

public final class ExtendRevivalPeriodBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckBox agreeCB;

  @NonNull
  public final AppCompatButton buttonRevivalSubmit;

  @NonNull
  public final AppCompatTextView disclaimerTV;

  /**
   * A ConstraintLayout Group is a helper that holds no views itself; it refers to other views by
   * ID, and its visibility is applied to all of them.
   */
  @NonNull
  public final Group groupDetails;

  @NonNull
  public final AppCompatTextView itRevivalText;

  /**
   * Found as a child, unlike the root, so the scroll area is a descendant of the ConstraintLayout
   * rather than the root itself.
   */
  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final CardView policyCard;

  @NonNull
  public final AppCompatTextView policyNameTV;

  /**
   * Typed as the Material TextInputLayout container, while selectPolicy is a plain platform
   * AutoCompleteTextView.
   */
  @NonNull
  public final TextInputLayout policyNumDropdown;

  @NonNull
  public final AppCompatTextView premiumAmtTV;

  @NonNull
  public final AutoCompleteTextView selectPolicy;

  private ExtendRevivalPeriodBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox agreeCB, @NonNull AppCompatButton buttonRevivalSubmit,
      @NonNull AppCompatTextView disclaimerTV, @NonNull Group groupDetails,
      @NonNull AppCompatTextView itRevivalText, @NonNull NestedScrollView nestedScroll,
      @NonNull CardView policyCard, @NonNull AppCompatTextView policyNameTV,
      @NonNull TextInputLayout policyNumDropdown, @NonNull AppCompatTextView premiumAmtTV,
      @NonNull AutoCompleteTextView selectPolicy) {
    this.rootView = rootView;
    this.agreeCB = agreeCB;
    this.buttonRevivalSubmit = buttonRevivalSubmit;
    this.disclaimerTV = disclaimerTV;
    this.groupDetails = groupDetails;
    this.itRevivalText = itRevivalText;
    this.nestedScroll = nestedScroll;
    this.policyCard = policyCard;
    this.policyNameTV = policyNameTV;
    this.policyNumDropdown = policyNumDropdown;
    this.premiumAmtTV = premiumAmtTV;
    this.selectPolicy = selectPolicy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExtendRevivalPeriodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExtendRevivalPeriodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false whatever the caller asked, so bind always receives the layout's
    // own root rather than the parent.
    View root = inflater.inflate(R.layout.extend_revival_period, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExtendRevivalPeriodBinding bind(@NonNull View rootView) {
    // On the first missing child, break out and report its ID.
    int id;
    // With eleven lookups, the order matters for diagnosis: if agreeCB and selectPolicy were both
    // absent, id would hold agreeCB's ID at the break, so only that one is reported.
    missingId: {
      id = R.id.agreeCB;
      AppCompatCheckBox agreeCB = ViewBindings.findChildViewById(rootView, id);
      if (agreeCB == null) {
        break missingId;
      }

      id = R.id.button_revival_submit;
      AppCompatButton buttonRevivalSubmit = ViewBindings.findChildViewById(rootView, id);
      if (buttonRevivalSubmit == null) {
        break missingId;
      }

      id = R.id.disclaimerTV;
      AppCompatTextView disclaimerTV = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerTV == null) {
        break missingId;
      }

      id = R.id.group_details;
      // findChildViewById is generic in its return type, so a view found under this ID but of
      // another type fails with ClassCastException here rather than returning null.
      Group groupDetails = ViewBindings.findChildViewById(rootView, id);
      if (groupDetails == null) {
        break missingId;
      }

      id = R.id.itRevivalText;
      AppCompatTextView itRevivalText = ViewBindings.findChildViewById(rootView, id);
      if (itRevivalText == null) {
        break missingId;
      }

      id = R.id.nestedScroll;
      NestedScrollView nestedScroll = ViewBindings.findChildViewById(rootView, id);
      if (nestedScroll == null) {
        break missingId;
      }

      id = R.id.policy_card;
      CardView policyCard = ViewBindings.findChildViewById(rootView, id);
      if (policyCard == null) {
        break missingId;
      }

      id = R.id.policy_name_TV;
      AppCompatTextView policyNameTV = ViewBindings.findChildViewById(rootView, id);
      if (policyNameTV == null) {
        break missingId;
      }

      id = R.id.policyNumDropdown;
      TextInputLayout policyNumDropdown = ViewBindings.findChildViewById(rootView, id);
      if (policyNumDropdown == null) {
        break missingId;
      }

      id = R.id.premium_amt_TV;
      AppCompatTextView premiumAmtTV = ViewBindings.findChildViewById(rootView, id);
      if (premiumAmtTV == null) {
        break missingId;
      }

      id = R.id.selectPolicy;
      AutoCompleteTextView selectPolicy = ViewBindings.findChildViewById(rootView, id);
      if (selectPolicy == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeeded; the cast requires a ConstraintLayout
      // root.
      return new ExtendRevivalPeriodBinding((ConstraintLayout) rootView, agreeCB,
          buttonRevivalSubmit, disclaimerTV, groupDetails, itRevivalText, nestedScroll, policyCard,
          policyNameTV, policyNumDropdown, premiumAmtTV, selectPolicy);
    }
    // Runs only after a break; getResourceName throws Resources.NotFoundException if the ID has no
    // name in the current resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
