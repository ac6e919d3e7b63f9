/*
 * Gives typed access to the views of the pay-your-premium layout: back and proceed-to-pay buttons,
 * a heading, a payment list inside a card, and a label and value pair for an amount. The inflate
 * methods load the layout and hand its root to bind. bind finds each of the eight children by id
 * and returns a holder with fields that do not change. If any child is absent, it throws instead,
 * naming the first missing one.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bajaj.customer.screens.R;

public final class FragmentPayYourPremiumBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton buttonBack;

  @NonNull
  public final AppCompatButton buttonProceedToPay;

  @NonNull
  public final AppCompatTextView headLabelTV;

  /**
   * This scroll view is a child found by id, not the root. Its own id must therefore exist inside
   * the layout, unlike a root-level scroll view.
   */
  @NonNull
  public final NestedScrollView nScrollViewLayout;

  @NonNull
  public final RecyclerView premiumPaymentRecycler;

  @NonNull
  public final CardView recyclerViewCard;

  @NonNull
  public final AppCompatTextView tvGrossSwitchOutAmount;

  @NonNull
  public final AppCompatTextView tvGrossSwitchOutAmountVal;

  /**
   * The constructor is private; callers obtain instances only through bind or inflate.
   */
  private FragmentPayYourPremiumBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final AppCompatButton buttonBack,
      @NonNull final AppCompatButton buttonProceedToPay,
      @NonNull final AppCompatTextView headLabelTV,
      @NonNull final NestedScrollView nScrollViewLayout,
      @NonNull final RecyclerView premiumPaymentRecycler,
      @NonNull final CardView recyclerViewCard,
      @NonNull final AppCompatTextView tvGrossSwitchOutAmount,
      @NonNull final AppCompatTextView tvGrossSwitchOutAmountVal) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.buttonProceedToPay = buttonProceedToPay;
    this.headLabelTV = headLabelTV;
    this.nScrollViewLayout = nScrollViewLayout;
    this.premiumPaymentRecycler = premiumPaymentRecycler;
    this.recyclerViewCard = recyclerViewCard;
    this.tvGrossSwitchOutAmount = tvGrossSwitchOutAmount;
    this.tvGrossSwitchOutAmountVal = tvGrossSwitchOutAmountVal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPayYourPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    // This version uses no parent, so the returned root is detached and has no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPayYourPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching the root, so attachment happens only in
    // the branch below, and only once.
    View root = inflater.inflate(R.layout.fragment_pay_your_premium, parent, false);
    // attachToParent set to true requires a non-null parent; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPayYourPremiumBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookups follow field order and end at the first miss. If recyclerViewCard and
    // tvGrossSwitchOutAmountVal are both missing, the message names recyclerViewCard.
    missingId: {
      id = R.id.buttonBack;
      AppCompatButton buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.buttonProceedToPay;
      AppCompatButton buttonProceedToPay = ViewBindings.findChildViewById(rootView, id);
      if (buttonProceedToPay == null) {
        break missingId;
      }

      id = R.id.headLabelTV;
      AppCompatTextView headLabelTV = ViewBindings.findChildViewById(rootView, id);
      if (headLabelTV == null) {
        break missingId;
      }

      id = R.id.nScrollViewLayout;
      NestedScrollView nScrollViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (nScrollViewLayout == null) {
        break missingId;
      }

      id = R.id.premiumPaymentRecycler;
      RecyclerView premiumPaymentRecycler = ViewBindings.findChildViewById(rootView, id);
      if (premiumPaymentRecycler == null) {
        break missingId;
      }

      id = R.id.recyclerViewCard;
      CardView recyclerViewCard = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCard == null) {
        break missingId;
      }

      id = R.id.tvGrossSwitchOutAmount;
      AppCompatTextView tvGrossSwitchOutAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvGrossSwitchOutAmount == null) {
        break missingId;
      }

      id = R.id.tvGrossSwitchOutAmountVal;
      AppCompatTextView tvGrossSwitchOutAmountVal = ViewBindings.findChildViewById(rootView, id);
      if (tvGrossSwitchOutAmountVal == null) {
        break missingId;
      }

      // This line runs only when all eight lookups returned views, so every public field of the
      // holder is non-null.
      return new FragmentPayYourPremiumBinding((ConstraintLayout) rootView, buttonBack,
          buttonProceedToPay, headLabelTV, nScrollViewLayout, premiumPaymentRecycler,
          recyclerViewCard, tvGrossSwitchOutAmount, tvGrossSwitchOutAmountVal);
    }
    // Converts the id that failed into its resource name for the exception message, which makes
    // the missing view easy to find in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
