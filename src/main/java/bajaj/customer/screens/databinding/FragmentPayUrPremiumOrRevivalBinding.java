/*
 * Gives typed access to the views of the layout for choosing policies to pay a premium or revival
 * on. That layout holds a proceed button, a select-all checkbox, a list of policies, and text rows
 * for invoice date and total balance, each row shown or hidden as a group. The inflate methods
 * load the layout and hand its root to bind. bind collects the thirteen children, or throws naming
 * the first one it cannot find. The root is a scrolling container and is exposed both through
 * getRoot and through the nestedScroll field.
 */
package bajaj.customer.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bajaj.customer.screens.R;

public final class FragmentPayUrPremiumOrRevivalBinding implements ViewBinding {
  /**
   * bind casts the inflated root to NestedScrollView, so a root of any other type fails with
   * ClassCastException.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatButton buttonProceed;

  @NonNull
  public final AppCompatCheckBox checkboxSelectAll;

  @NonNull
  public final AppCompatTextView disclaimerComboTV;

  /**
   * invoiceDateLayout is a ConstraintLayout Group, so changing its visibility shows or hides every
   * view it references together, such as the invoice date label and value.
   */
  @NonNull
  public final Group invoiceDateLayout;

  @NonNull
  public final AppCompatTextView invoiceDateTV;

  @NonNull
  public final AppCompatTextView invoiceDateValTV;

  @NonNull
  public final ConstraintLayout mainPremiumLayout;

  @NonNull
  public final AppCompatTextView myPolicyHeadTV;

  /**
   * nestedScroll refers to the same object as rootView, because bind takes it from the root
   * instead of looking it up among the children.
   */
  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final RecyclerView nonRegisteredPoliciesRecycler;

  @NonNull
  public final Group totalBalLayout;

  @NonNull
  public final AppCompatTextView totalBalanceTV;

  @NonNull
  public final AppCompatTextView totalBalanceValTV;

  /**
   * The constructor is private, so instances come only from bind, after every child has been
   * found.
   */
  private FragmentPayUrPremiumOrRevivalBinding(@NonNull final NestedScrollView rootView,
      @NonNull final AppCompatButton buttonProceed,
      @NonNull final AppCompatCheckBox checkboxSelectAll,
      @NonNull final AppCompatTextView disclaimerComboTV,
      @NonNull final Group invoiceDateLayout, @NonNull final AppCompatTextView invoiceDateTV,
      @NonNull final AppCompatTextView invoiceDateValTV,
      @NonNull final ConstraintLayout mainPremiumLayout,
      @NonNull final AppCompatTextView myPolicyHeadTV, @NonNull final NestedScrollView nestedScroll,
      @NonNull final RecyclerView nonRegisteredPoliciesRecycler,
      @NonNull final Group totalBalLayout, @NonNull final AppCompatTextView totalBalanceTV,
      @NonNull final AppCompatTextView totalBalanceValTV) {
    this.rootView = rootView;
    this.buttonProceed = buttonProceed;
    this.checkboxSelectAll = checkboxSelectAll;
    this.disclaimerComboTV = disclaimerComboTV;
    this.invoiceDateLayout = invoiceDateLayout;
    this.invoiceDateTV = invoiceDateTV;
    this.invoiceDateValTV = invoiceDateValTV;
    this.mainPremiumLayout = mainPremiumLayout;
    this.myPolicyHeadTV = myPolicyHeadTV;
    this.nestedScroll = nestedScroll;
    this.nonRegisteredPoliciesRecycler = nonRegisteredPoliciesRecycler;
    this.totalBalLayout = totalBalLayout;
    this.totalBalanceTV = totalBalanceTV;
    this.totalBalanceValTV = totalBalanceValTV;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPayUrPremiumOrRevivalBinding inflate(@NonNull LayoutInflater inflater) {
    // This version has no parent, so the root is returned detached and gets no layout params from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPayUrPremiumOrRevivalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached here, even when a parent is given; the parent only supplies
    // layout params, and attaching is left to the check below.
    View root = inflater.inflate(R.layout.fragment_pay_ur_premium_or_revival, parent, false);
    // Asking to attach while passing a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPayUrPremiumOrRevivalBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Checks run in field order and stop at the first null. If invoiceDateTV and totalBalanceTV
    // are both missing, only invoiceDateTV is reported.
    missingId: {
      id = R.id.buttonProceed;
      AppCompatButton buttonProceed = ViewBindings.findChildViewById(rootView, id);
      if (buttonProceed == null) {
        break missingId;
      }

      id = R.id.checkboxSelectAll;
      AppCompatCheckBox checkboxSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (checkboxSelectAll == null) {
        break missingId;
      }

      id = R.id.disclaimerComboTV;
      AppCompatTextView disclaimerComboTV = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerComboTV == null) {
        break missingId;
      }

      id = R.id.invoiceDateLayout;
      Group invoiceDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (invoiceDateLayout == null) {
        break missingId;
      }

      id = R.id.invoiceDateTV;
      AppCompatTextView invoiceDateTV = ViewBindings.findChildViewById(rootView, id);
      if (invoiceDateTV == null) {
        break missingId;
      }

      id = R.id.invoiceDateValTV;
      AppCompatTextView invoiceDateValTV = ViewBindings.findChildViewById(rootView, id);
      if (invoiceDateValTV == null) {
        break missingId;
      }

      id = R.id.mainPremiumLayout;
      ConstraintLayout mainPremiumLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainPremiumLayout == null) {
        break missingId;
      }

      id = R.id.myPolicyHeadTV;
      AppCompatTextView myPolicyHeadTV = ViewBindings.findChildViewById(rootView, id);
      if (myPolicyHeadTV == null) {
        break missingId;
      }

      // The scroll view is the root itself, so it needs no lookup and no missing-view check. This
      // step runs in field order between myPolicyHeadTV and nonRegisteredPoliciesRecycler.
      NestedScrollView nestedScroll = (NestedScrollView) rootView;

      id = R.id.nonRegisteredPoliciesRecycler;
      RecyclerView nonRegisteredPoliciesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (nonRegisteredPoliciesRecycler == null) {
        break missingId;
      }

      id = R.id.totalBalLayout;
      Group totalBalLayout = ViewBindings.findChildViewById(rootView, id);
      if (totalBalLayout == null) {
        break missingId;
      }

      id = R.id.totalBalanceTV;
      AppCompatTextView totalBalanceTV = ViewBindings.findChildViewById(rootView, id);
      if (totalBalanceTV == null) {
        break missingId;
      }

      id = R.id.totalBalanceValTV;
      AppCompatTextView totalBalanceValTV = ViewBindings.findChildViewById(rootView, id);
      if (totalBalanceValTV == null) {
        break missingId;
      }

      // rootView is cast a second time here. The first argument and nestedScroll therefore point
      // to the same view.
      return new FragmentPayUrPremiumOrRevivalBinding((NestedScrollView) rootView, buttonProceed,
          checkboxSelectAll, disclaimerComboTV, invoiceDateLayout, invoiceDateTV, invoiceDateValTV,
          mainPremiumLayout, myPolicyHeadTV, nestedScroll, nonRegisteredPoliciesRecycler,
          totalBalLayout, totalBalanceTV, totalBalanceValTV);
    }
    // id still holds the failed lookup's value when the block breaks, so the message names exactly
    // that view by resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
