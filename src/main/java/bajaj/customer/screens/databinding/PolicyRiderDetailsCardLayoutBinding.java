/*
 * Turns the policy_rider_details_card_layout resource into a holder of six typed text views.
 * inflate builds the view tree and passes its root to bind, which finds each view by id and
 * constructs the holder only when all six are present. The public fields point into the same tree
 * the root heads, so text set through them shows wherever the root is attached.
 */
package bajaj.customer.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bajaj.customer.screens.R;

/**
 * Built only through bind, so every field is non-null in any instance.
 */
public final class PolicyRiderDetailsCardLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView riderAmount;

  @NonNull
  public final AppCompatTextView riderCode;

  @NonNull
  public final AppCompatTextView riderDetails1;

  @NonNull
  public final AppCompatTextView riderName;

  @NonNull
  public final AppCompatTextView riderType;

  @NonNull
  public final AppCompatTextView tvRiderAmount;

  private PolicyRiderDetailsCardLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView riderAmount, @NonNull AppCompatTextView riderCode,
      @NonNull AppCompatTextView riderDetails1, @NonNull AppCompatTextView riderName,
      @NonNull AppCompatTextView riderType, @NonNull AppCompatTextView tvRiderAmount) {
    this.rootView = rootView;
    this.riderAmount = riderAmount;
    this.riderCode = riderCode;
    this.riderDetails1 = riderDetails1;
    this.riderName = riderName;
    this.riderType = riderType;
    this.tvRiderAmount = tvRiderAmount;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static PolicyRiderDetailsCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PolicyRiderDetailsCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can make layout params suited to it. Attach is
    // forced false so that the inflated root, not the parent, comes back and goes to bind; the add
    // is done by hand below.
    View root = inflater.inflate(R.layout.policy_rider_details_card_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PolicyRiderDetailsCardLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name below.
    int id;
    // Breaking out of this labeled block skips the return and reaches the throw with id still set
    // to the failed lookup, so only the first missing id in this order is reported.
    missingId: {
      id = R.id.riderAmount;
      AppCompatTextView riderAmount = ViewBindings.findChildViewById(rootView, id);
      if (riderAmount == null) {
        break missingId;
      }

      id = R.id.riderCode;
      AppCompatTextView riderCode = ViewBindings.findChildViewById(rootView, id);
      if (riderCode == null) {
        break missingId;
      }

      id = R.id.riderDetails1;
      AppCompatTextView riderDetails1 = ViewBindings.findChildViewById(rootView, id);
      if (riderDetails1 == null) {
        break missingId;
      }

      id = R.id.riderName;
      AppCompatTextView riderName = ViewBindings.findChildViewById(rootView, id);
      if (riderName == null) {
        break missingId;
      }

      id = R.id.riderType;
      AppCompatTextView riderType = ViewBindings.findChildViewById(rootView, id);
      if (riderType == null) {
        break missingId;
      }

      id = R.id.tvRiderAmount;
      AppCompatTextView tvRiderAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvRiderAmount == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayoutCompat; any other root type fails
      // here with a ClassCastException.
      return new PolicyRiderDetailsCardLayoutBinding((LinearLayoutCompat) rootView, riderAmount,
          riderCode, riderDetails1, riderName, riderType, tvRiderAmount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
