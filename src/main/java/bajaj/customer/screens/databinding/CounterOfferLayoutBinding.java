/*
 * Wraps the counter_offer_layout view tree, whose root is a NestedScrollView, and exposes its text
 * views, two buttons and card as final fields. Both inflate overloads create the tree from the
 * layout resource and end in bind. bind resolves each child by id in a fixed order and fails with
 * the first id it cannot find. The scroll view root appears twice: as rootView behind getRoot and
 * as the public nestedScrollViewLayout field, and both refer to the same object.
 */
package bajaj.customer.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bajaj.customer.screens.R;

public final class CounterOfferLayoutBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which returns it already typed as NestedScrollView
   * so callers need no cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatTextView acceptMsgTV;

  @NonNull
  public final AppCompatButton buttonAccept;

  @NonNull
  public final AppCompatButton buttonReject;

  @NonNull
  public final AppCompatTextView counterOfferLabelTV;

  @NonNull
  public final AppCompatTextView counterOfferMsgTV;

  /**
   * Same instance as rootView, because bind fills it from the root itself rather than from a child
   * lookup.
   */
  @NonNull
  public final NestedScrollView nestedScrollViewLayout;

  @NonNull
  public final CardView tableViewCard;

  @NonNull
  public final AppCompatTextView tvGrossSwitchOutAmountVal;

  @NonNull
  public final AppCompatTextView tvTotalBalance;

  /**
   * Private, so bind is the only way to obtain an instance, and it calls this only after every
   * argument has been checked for null.
   */
  private CounterOfferLayoutBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatTextView acceptMsgTV, @NonNull AppCompatButton buttonAccept,
      @NonNull AppCompatButton buttonReject, @NonNull AppCompatTextView counterOfferLabelTV,
      @NonNull AppCompatTextView counterOfferMsgTV,
      @NonNull NestedScrollView nestedScrollViewLayout, @NonNull CardView tableViewCard,
      @NonNull AppCompatTextView tvGrossSwitchOutAmountVal,
      @NonNull AppCompatTextView tvTotalBalance) {
    this.rootView = rootView;
    this.acceptMsgTV = acceptMsgTV;
    this.buttonAccept = buttonAccept;
    this.buttonReject = buttonReject;
    this.counterOfferLabelTV = counterOfferLabelTV;
    this.counterOfferMsgTV = counterOfferMsgTV;
    this.nestedScrollViewLayout = nestedScrollViewLayout;
    this.tableViewCard = tableViewCard;
    this.tvGrossSwitchOutAmountVal = tvGrossSwitchOutAmountVal;
    this.tvTotalBalance = tvTotalBalance;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CounterOfferLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CounterOfferLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params to the inflater; attaching is done separately, so a
    // true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.counter_offer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CounterOfferLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this order and the first null stops the chain, so if both acceptMsgTV and
      // buttonReject are absent, only acceptMsgTV is named in the exception.
      id = R.id.acceptMsgTV;
      AppCompatTextView acceptMsgTV = ViewBindings.findChildViewById(rootView, id);
      if (acceptMsgTV == null) {
        break missingId;
      }

      id = R.id.buttonAccept;
      AppCompatButton buttonAccept = ViewBindings.findChildViewById(rootView, id);
      if (buttonAccept == null) {
        break missingId;
      }

      id = R.id.buttonReject;
      AppCompatButton buttonReject = ViewBindings.findChildViewById(rootView, id);
      if (buttonReject == null) {
        break missingId;
      }

      id = R.id.counterOfferLabelTV;
      AppCompatTextView counterOfferLabelTV = ViewBindings.findChildViewById(rootView, id);
      if (counterOfferLabelTV == null) {
        break missingId;
      }

      id = R.id.counterOfferMsgTV;
      AppCompatTextView counterOfferMsgTV = ViewBindings.findChildViewById(rootView, id);
      if (counterOfferMsgTV == null) {
        break missingId;
      }

      // The lookup helper searches beneath the root, so the root is taken by a plain cast instead;
      // if the layout's root is not a NestedScrollView, ClassCastException is thrown here before
      // the remaining children are checked.
      NestedScrollView nestedScrollViewLayout = (NestedScrollView) rootView;

      id = R.id.tableViewCard;
      CardView tableViewCard = ViewBindings.findChildViewById(rootView, id);
      if (tableViewCard == null) {
        break missingId;
      }

      id = R.id.tvGrossSwitchOutAmountVal;
      AppCompatTextView tvGrossSwitchOutAmountVal = ViewBindings.findChildViewById(rootView, id);
      if (tvGrossSwitchOutAmountVal == null) {
        break missingId;
      }

      id = R.id.tvTotalBalance;
      AppCompatTextView tvTotalBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalBalance == null) {
        break missingId;
      }

      // Every local is non-null at this point, which matches the NonNull fields; the first
      // argument and nestedScrollViewLayout are the same view.
      return new CounterOfferLayoutBinding((NestedScrollView) rootView, acceptMsgTV, buttonAccept,
          buttonReject, counterOfferLabelTV, counterOfferMsgTV, nestedScrollViewLayout,
          tableViewCard, tvGrossSwitchOutAmountVal, tvTotalBalance);
    }
    // id holds whichever lookup failed, for example R.id.tableViewCard when the card is absent,
    // and getResourceName turns it into a name ending in id/tableViewCard for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
