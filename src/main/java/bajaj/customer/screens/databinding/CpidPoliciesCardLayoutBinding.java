/*
 * Wraps the cpid_policies_card_layout tree, rooted at a RelativeLayout, and exposes two cards, a
 * linear layout, seven text views and two plain views as final fields. Both inflate overloads lead
 * into bind, which fetches the twelve children by id one after another and builds the object only
 * when all of them are present. A missing child stops the sequence, and that child's id ends up in
 * the exception message. Callers therefore get either a fully populated binding or an exception,
 * never a partly filled one.
 */
package bajaj.customer.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bajaj.customer.screens.R;

public final class CpidPoliciesCardLayoutBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which returns it as a RelativeLayout so callers need
   * no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayoutCompat capitalGainLayout;

  @NonNull
  public final CardView morePoliciesCard;

  @NonNull
  public final CardView policyCardLayout;

  @NonNull
  public final AppCompatTextView policyNameTV;

  @NonNull
  public final AppCompatTextView policyNumberTV;

  @NonNull
  public final AppCompatTextView policyStatusTV;

  @NonNull
  public final AppCompatTextView premiumAmtTV;

  @NonNull
  public final AppCompatTextView premiumAmtTVLabel;

  @NonNull
  public final AppCompatTextView premiumAmtTVTenure;

  @NonNull
  public final AppCompatTextView statusTVLabel;

  /**
   * Declared as a plain View, so any view type carrying this id satisfies the lookup; the same
   * holds for viewVertical.
   */
  @NonNull
  public final View viewHorizontal;

  @NonNull
  public final View viewVertical;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   */
  private CpidPoliciesCardLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayoutCompat capitalGainLayout, @NonNull CardView morePoliciesCard,
      @NonNull CardView policyCardLayout, @NonNull AppCompatTextView policyNameTV,
      @NonNull AppCompatTextView policyNumberTV, @NonNull AppCompatTextView policyStatusTV,
      @NonNull AppCompatTextView premiumAmtTV, @NonNull AppCompatTextView premiumAmtTVLabel,
      @NonNull AppCompatTextView premiumAmtTVTenure, @NonNull AppCompatTextView statusTVLabel,
      @NonNull View viewHorizontal, @NonNull View viewVertical) {
    this.rootView = rootView;
    this.capitalGainLayout = capitalGainLayout;
    this.morePoliciesCard = morePoliciesCard;
    this.policyCardLayout = policyCardLayout;
    this.policyNameTV = policyNameTV;
    this.policyNumberTV = policyNumberTV;
    this.policyStatusTV = policyStatusTV;
    this.premiumAmtTV = premiumAmtTV;
    this.premiumAmtTVLabel = premiumAmtTVLabel;
    this.premiumAmtTVTenure = premiumAmtTVTenure;
    this.statusTVLabel = statusTVLabel;
    this.viewHorizontal = viewHorizontal;
    this.viewVertical = viewVertical;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CpidPoliciesCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to resolve the root's own layout attributes
    // against, so the returned root carries no layout params from this layout.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CpidPoliciesCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params, and attachment happens below; a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.cpid_policies_card_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CpidPoliciesCardLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported: with both capitalGainLayout and
      // statusTVLabel missing, the message names capitalGainLayout.
      id = R.id.capitalGainLayout;
      LinearLayoutCompat capitalGainLayout = ViewBindings.findChildViewById(rootView, id);
      if (capitalGainLayout == null) {
        break missingId;
      }

      id = R.id.morePoliciesCard;
      CardView morePoliciesCard = ViewBindings.findChildViewById(rootView, id);
      if (morePoliciesCard == null) {
        break missingId;
      }

      id = R.id.policyCardLayout;
      CardView policyCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (policyCardLayout == null) {
        break missingId;
      }

      id = R.id.policyNameTV;
      // The lookup is generic and casts to the declared type at assignment, so a child with this
      // id that is not an AppCompatTextView throws ClassCastException rather than breaking out of
      // the block.
      AppCompatTextView policyNameTV = ViewBindings.findChildViewById(rootView, id);
      if (policyNameTV == null) {
        break missingId;
      }

      id = R.id.policyNumberTV;
      AppCompatTextView policyNumberTV = ViewBindings.findChildViewById(rootView, id);
      if (policyNumberTV == null) {
        break missingId;
      }

      id = R.id.policyStatusTV;
      AppCompatTextView policyStatusTV = ViewBindings.findChildViewById(rootView, id);
      if (policyStatusTV == null) {
        break missingId;
      }

      id = R.id.premiumAmtTV;
      AppCompatTextView premiumAmtTV = ViewBindings.findChildViewById(rootView, id);
      if (premiumAmtTV == null) {
        break missingId;
      }

      id = R.id.premiumAmtTVLabel;
      AppCompatTextView premiumAmtTVLabel = ViewBindings.findChildViewById(rootView, id);
      if (premiumAmtTVLabel == null) {
        break missingId;
      }

      id = R.id.premiumAmtTVTenure;
      AppCompatTextView premiumAmtTVTenure = ViewBindings.findChildViewById(rootView, id);
      if (premiumAmtTVTenure == null) {
        break missingId;
      }

      id = R.id.statusTVLabel;
      AppCompatTextView statusTVLabel = ViewBindings.findChildViewById(rootView, id);
      if (statusTVLabel == null) {
        break missingId;
      }

      // These last two lookups accept any View subclass, so only their absence, not their type,
      // can stop bind here.
      id = R.id.viewHorizontal;
      View viewHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (viewHorizontal == null) {
        break missingId;
      }

      id = R.id.viewVertical;
      View viewVertical = ViewBindings.findChildViewById(rootView, id);
      if (viewVertical == null) {
        break missingId;
      }

      // The root cast requires the layout's root to be a RelativeLayout; any other type throws
      // ClassCastException after all twelve children were found.
      return new CpidPoliciesCardLayoutBinding((RelativeLayout) rootView, capitalGainLayout,
          morePoliciesCard, policyCardLayout, policyNameTV, policyNumberTV, policyStatusTV,
          premiumAmtTV, premiumAmtTVLabel, premiumAmtTVTenure, statusTVLabel, viewHorizontal,
          viewVertical);
    }
    // id still holds the failing lookup, for example R.id.viewVertical, which getResourceName
    // renders as a name ending in id/viewVertical.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
