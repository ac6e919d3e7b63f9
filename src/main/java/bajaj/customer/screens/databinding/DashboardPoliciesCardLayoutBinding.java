/*
 * Binds the dashboard_policies_card_layout tree: a RelativeLayout root with eleven required
 * children. These are six AppCompatTextViews, two CardViews, a LinearLayoutCompat and two views
 * kept as plain View. bind looks up each id in the order of the constructor's parameters and stops
 * at the first one absent, throwing with its resource name. When all are found, they are stored in
 * public final fields that callers fill with data and toggle for visibility. The inflate overloads
 * only build the tree and defer to bind.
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

public final class DashboardPoliciesCardLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayoutCompat capitalGainLayout;

  @NonNull
  public final AppCompatTextView inceptionDateTV;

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
  public final AppCompatTextView premiumAmtTVTenure;

  /**
   * viewHorizontal and viewVertical are typed as plain View, so any view type with these ids will
   * bind, but callers get only View methods without a cast.
   */
  @NonNull
  public final View viewHorizontal;

  @NonNull
  public final View viewVertical;

  /**
   * Six parameters share the AppCompatTextView type, so the argument order in bind is the only
   * thing tying each text field to its id; a swapped pair still compiles.
   */
  private DashboardPoliciesCardLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayoutCompat capitalGainLayout, @NonNull AppCompatTextView inceptionDateTV,
      @NonNull CardView morePoliciesCard, @NonNull CardView policyCardLayout,
      @NonNull AppCompatTextView policyNameTV, @NonNull AppCompatTextView policyNumberTV,
      @NonNull AppCompatTextView policyStatusTV, @NonNull AppCompatTextView premiumAmtTV,
      @NonNull AppCompatTextView premiumAmtTVTenure, @NonNull View viewHorizontal,
      @NonNull View viewVertical) {
    this.rootView = rootView;
    this.capitalGainLayout = capitalGainLayout;
    this.inceptionDateTV = inceptionDateTV;
    this.morePoliciesCard = morePoliciesCard;
    this.policyCardLayout = policyCardLayout;
    this.policyNameTV = policyNameTV;
    this.policyNumberTV = policyNumberTV;
    this.policyStatusTV = policyStatusTV;
    this.premiumAmtTV = premiumAmtTV;
    this.premiumAmtTVTenure = premiumAmtTVTenure;
    this.viewHorizontal = viewHorizontal;
    this.viewVertical = viewVertical;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardPoliciesCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardPoliciesCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes the root's layout parameters here; the root is added to it
    // only when attachToParent is true, which requires the parent to be non-null.
    View root = inflater.inflate(R.layout.dashboard_policies_card_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardPoliciesCardLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Lookups follow the field order, capitalGainLayout first and viewVertical last. For example,
    // if morePoliciesCard is absent, id is R.id.morePoliciesCard at the break, and the remaining
    // eight lookups are skipped.
    missingId: {
      id = R.id.capitalGainLayout;
      LinearLayoutCompat capitalGainLayout = ViewBindings.findChildViewById(rootView, id);
      if (capitalGainLayout == null) {
        break missingId;
      }

      id = R.id.inceptionDateTV;
      AppCompatTextView inceptionDateTV = ViewBindings.findChildViewById(rootView, id);
      if (inceptionDateTV == null) {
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

      id = R.id.premiumAmtTVTenure;
      AppCompatTextView premiumAmtTVTenure = ViewBindings.findChildViewById(rootView, id);
      if (premiumAmtTVTenure == null) {
        break missingId;
      }

      id = R.id.viewHorizontal;
      // This lookup accepts whatever view type carries the id, since the result is stored as a
      // plain View; no cast is applied to it.
      View viewHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (viewHorizontal == null) {
        break missingId;
      }

      id = R.id.viewVertical;
      View viewVertical = ViewBindings.findChildViewById(rootView, id);
      if (viewVertical == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws. Every earlier check has passed by
      // now, so all eleven arguments are non-null.
      return new DashboardPoliciesCardLayoutBinding((RelativeLayout) rootView, capitalGainLayout,
          inceptionDateTV, morePoliciesCard, policyCardLayout, policyNameTV, policyNumberTV,
          policyStatusTV, premiumAmtTV, premiumAmtTVTenure, viewHorizontal, viewVertical);
    }
    // Only a break reaches this line, so the message always names the first id, in lookup order,
    // that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
