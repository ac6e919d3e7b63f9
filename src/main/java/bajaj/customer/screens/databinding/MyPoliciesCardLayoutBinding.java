/*
 * Binds the my_policies_card_layout layout, giving callers ten child views as typed final fields:
 * text views, a nested LinearLayoutCompat, a CardView and two plain Views. The inflate overloads
 * produce the view tree and hand it to bind. bind looks the children up in a fixed order, each by
 * its id, and only builds the binding through the private constructor once all ten are found. The
 * root itself must be a LinearLayoutCompat, which getRoot then returns with that type.
 */
package bajaj.customer.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bajaj.customer.screens.R;

public final class MyPoliciesCardLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * A container view rather than a text view, so a view of another class under this id fails the
   * typed lookup in bind.
   */
  @NonNull
  public final LinearLayoutCompat capitalGainLayout;

  @NonNull
  public final AppCompatTextView inceptionDateTxtV;

  /**
   * Typed as CardView; bind assigns the lookup result to this type, so the view under this id must
   * be a CardView or subclass.
   */
  @NonNull
  public final CardView mainCardLayout;

  @NonNull
  public final AppCompatTextView polStatusTV;

  @NonNull
  public final AppCompatTextView policyNameTV;

  @NonNull
  public final AppCompatTextView policyNumTV;

  @NonNull
  public final AppCompatTextView premiumAmtTV;

  @NonNull
  public final AppCompatTextView premiumAmtTVTenure;

  /**
   * Both this and viewVertical are plain View, so they bind whatever view class sits under their
   * ids.
   */
  @NonNull
  public final View viewHorizontal;

  @NonNull
  public final View viewVertical;

  /**
   * Called only from bind after all ten null checks pass; it stores the references as given and
   * checks nothing itself.
   */
  private MyPoliciesCardLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat capitalGainLayout,
      @NonNull AppCompatTextView inceptionDateTxtV, @NonNull CardView mainCardLayout,
      @NonNull AppCompatTextView polStatusTV, @NonNull AppCompatTextView policyNameTV,
      @NonNull AppCompatTextView policyNumTV, @NonNull AppCompatTextView premiumAmtTV,
      @NonNull AppCompatTextView premiumAmtTVTenure, @NonNull View viewHorizontal,
      @NonNull View viewVertical) {
    this.rootView = rootView;
    this.capitalGainLayout = capitalGainLayout;
    this.inceptionDateTxtV = inceptionDateTxtV;
    this.mainCardLayout = mainCardLayout;
    this.polStatusTV = polStatusTV;
    this.policyNameTV = policyNameTV;
    this.policyNumTV = policyNumTV;
    this.premiumAmtTV = premiumAmtTV;
    this.premiumAmtTVTenure = premiumAmtTVTenure;
    this.viewHorizontal = viewHorizontal;
    this.viewVertical = viewVertical;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    // Returns the LinearLayoutCompat bind stored; the card itself is the separate mainCardLayout
    // field.
    return rootView;
  }

  @NonNull
  public static MyPoliciesCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the caller must add the returned root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyPoliciesCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind runs on the bare root; passing the parent only lets the
    // inflater apply the root's layout attributes.
    View root = inflater.inflate(R.layout.my_policies_card_layout, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must not be null, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyPoliciesCardLayoutBinding bind(@NonNull View rootView) {
    // Every child view is required; the first one missing is reported by its id.
    int id;
    missingId: {
      // Lookups run in ASCII order of the id names, the same order as the constructor parameters;
      // with both policyNameTV and viewVertical absent, the message names policyNameTV, since the
      // block stops at the first null.
      id = R.id.capitalGainLayout;
      LinearLayoutCompat capitalGainLayout = ViewBindings.findChildViewById(rootView, id);
      if (capitalGainLayout == null) {
        break missingId;
      }

      id = R.id.inceptionDateTxtV;
      AppCompatTextView inceptionDateTxtV = ViewBindings.findChildViewById(rootView, id);
      if (inceptionDateTxtV == null) {
        break missingId;
      }

      id = R.id.mainCardLayout;
      CardView mainCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainCardLayout == null) {
        break missingId;
      }

      id = R.id.polStatusTV;
      AppCompatTextView polStatusTV = ViewBindings.findChildViewById(rootView, id);
      if (polStatusTV == null) {
        break missingId;
      }

      id = R.id.policyNameTV;
      AppCompatTextView policyNameTV = ViewBindings.findChildViewById(rootView, id);
      if (policyNameTV == null) {
        break missingId;
      }

      id = R.id.policyNumTV;
      AppCompatTextView policyNumTV = ViewBindings.findChildViewById(rootView, id);
      if (policyNumTV == null) {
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
      View viewHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (viewHorizontal == null) {
        break missingId;
      }

      id = R.id.viewVertical;
      View viewVertical = ViewBindings.findChildViewById(rootView, id);
      if (viewVertical == null) {
        break missingId;
      }

      // The cast fails with ClassCastException when the root is not a LinearLayoutCompat, after
      // all ten children were already found.
      return new MyPoliciesCardLayoutBinding((LinearLayoutCompat) rootView, capitalGainLayout,
          inceptionDateTxtV, mainCardLayout, polStatusTV, policyNameTV, policyNumTV,
          premiumAmtTV, premiumAmtTVTenure, viewHorizontal, viewVertical);
    }
    // Turns the last id tried into its resource name; getResourceName throws if the id has no
    // resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
