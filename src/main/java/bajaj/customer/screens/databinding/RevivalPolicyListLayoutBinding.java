/*
 * Binds a list-row style layout with a LinearLayoutCompat root to twenty child views: a checkbox,
 * a plain divider View, nested linear layouts and text views for a policy's number, status, due
 * date, frequency and premium figures. inflate inflates the layout and hands the root to bind.
 * bind looks up all twenty children in the order their fields are declared and throws at the first
 * one that is absent. Because construction happens only after every lookup succeeds, a binding
 * never holds a null child and always refers to views inside one tree.
 */
package bajaj.customer.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bajaj.customer.screens.R;

/**
 * Every field is final and annotated non-null, and bind guarantees that by refusing to construct
 * the binding while any child is missing.
 */
public final class RevivalPolicyListLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat bottomLayout;

  /**
   * Uses the platform CheckBox type rather than an AppCompat variant, so the widget under this ID
   * must be, or extend, android.widget.CheckBox.
   */
  @NonNull
  public final CheckBox checkBoxPolicyList;

  /**
   * Typed as a plain View, so any widget class under this ID satisfies the lookup.
   */
  @NonNull
  public final View horizontalView;

  @NonNull
  public final LinearLayoutCompat layoutOne;

  @NonNull
  public final LinearLayoutCompat layoutThree;

  @NonNull
  public final LinearLayoutCompat layoutTwo;

  @NonNull
  public final LinearLayoutCompat llStatus;

  @NonNull
  public final LinearLayoutCompat policyNumberLayout;

  @NonNull
  public final AppCompatTextView policyNumberTextView;

  @NonNull
  public final AppCompatTextView premiumAmtTV;

  @NonNull
  public final AppCompatTextView premiumAmtTotal;

  @NonNull
  public final AppCompatTextView premiumDueDateTextView;

  @NonNull
  public final AppCompatTextView premiumFrequencyTextView;

  @NonNull
  public final AppCompatTextView statusTextView;

  @NonNull
  public final AppCompatTextView totalPremiumHeadTV;

  @NonNull
  public final LinearLayoutCompat totalPremiumLayout;

  @NonNull
  public final AppCompatTextView tvGST;

  @NonNull
  public final AppCompatTextView tvLateFees;

  @NonNull
  public final AppCompatTextView tvPremAmt;

  @NonNull
  public final AppCompatTextView viewLessOrMoreTV;

  /**
   * Arguments are positional and many share a type; swapping two AppCompatTextView arguments such
   * as premiumAmtTV and premiumAmtTotal would still compile but bind the wrong views, so the call
   * in bind must keep this exact order.
   */
  private RevivalPolicyListLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat bottomLayout, @NonNull CheckBox checkBoxPolicyList,
      @NonNull View horizontalView, @NonNull LinearLayoutCompat layoutOne,
      @NonNull LinearLayoutCompat layoutThree, @NonNull LinearLayoutCompat layoutTwo,
      @NonNull LinearLayoutCompat llStatus, @NonNull LinearLayoutCompat policyNumberLayout,
      @NonNull AppCompatTextView policyNumberTextView, @NonNull AppCompatTextView premiumAmtTV,
      @NonNull AppCompatTextView premiumAmtTotal,
      @NonNull AppCompatTextView premiumDueDateTextView,
      @NonNull AppCompatTextView premiumFrequencyTextView,
      @NonNull AppCompatTextView statusTextView, @NonNull AppCompatTextView totalPremiumHeadTV,
      @NonNull LinearLayoutCompat totalPremiumLayout, @NonNull AppCompatTextView tvGST,
      @NonNull AppCompatTextView tvLateFees, @NonNull AppCompatTextView tvPremAmt,
      @NonNull AppCompatTextView viewLessOrMoreTV) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.checkBoxPolicyList = checkBoxPolicyList;
    this.horizontalView = horizontalView;
    this.layoutOne = layoutOne;
    this.layoutThree = layoutThree;
    this.layoutTwo = layoutTwo;
    this.llStatus = llStatus;
    this.policyNumberLayout = policyNumberLayout;
    this.policyNumberTextView = policyNumberTextView;
    this.premiumAmtTV = premiumAmtTV;
    this.premiumAmtTotal = premiumAmtTotal;
    this.premiumDueDateTextView = premiumDueDateTextView;
    this.premiumFrequencyTextView = premiumFrequencyTextView;
    this.statusTextView = statusTextView;
    this.totalPremiumHeadTV = totalPremiumHeadTV;
    this.totalPremiumLayout = totalPremiumLayout;
    this.tvGST = tvGST;
    this.tvLateFees = tvLateFees;
    this.tvPremAmt = tvPremAmt;
    this.viewLessOrMoreTV = viewLessOrMoreTV;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static RevivalPolicyListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; the caller is responsible for adding the returned root to
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RevivalPolicyListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation but is never attached by the inflater
    // itself. The manual addView below requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.revival_policy_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RevivalPolicyListLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      // Lookups run alphabetically by field name, not by position in the layout. So if both
      // layoutTwo and layoutThree were absent, layoutThree would be the one reported, since it is
      // checked first.
      id = R.id.bottomLayout;
      LinearLayoutCompat bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      // The assignment performs the type check; a view of another class under this ID throws
      // ClassCastException instead of the missing-view exception.
      id = R.id.checkBoxPolicyList;
      CheckBox checkBoxPolicyList = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxPolicyList == null) {
        break missingId;
      }

      id = R.id.horizontalView;
      View horizontalView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalView == null) {
        break missingId;
      }

      id = R.id.layoutOne;
      LinearLayoutCompat layoutOne = ViewBindings.findChildViewById(rootView, id);
      if (layoutOne == null) {
        break missingId;
      }

      // This lookup runs before layoutTwo below; see the ordering note at the top of the lookups.
      id = R.id.layoutThree;
      LinearLayoutCompat layoutThree = ViewBindings.findChildViewById(rootView, id);
      if (layoutThree == null) {
        break missingId;
      }

      id = R.id.layoutTwo;
      LinearLayoutCompat layoutTwo = ViewBindings.findChildViewById(rootView, id);
      if (layoutTwo == null) {
        break missingId;
      }

      id = R.id.llStatus;
      LinearLayoutCompat llStatus = ViewBindings.findChildViewById(rootView, id);
      if (llStatus == null) {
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

      // premiumAmtTV and premiumAmtTotal are separate IDs and both must exist; having one does not
      // satisfy the other.
      id = R.id.premiumAmtTV;
      AppCompatTextView premiumAmtTV = ViewBindings.findChildViewById(rootView, id);
      if (premiumAmtTV == null) {
        break missingId;
      }

      id = R.id.premiumAmtTotal;
      AppCompatTextView premiumAmtTotal = ViewBindings.findChildViewById(rootView, id);
      if (premiumAmtTotal == null) {
        break missingId;
      }

      id = R.id.premiumDueDateTextView;
      AppCompatTextView premiumDueDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (premiumDueDateTextView == null) {
        break missingId;
      }

      id = R.id.premiumFrequencyTextView;
      AppCompatTextView premiumFrequencyTextView = ViewBindings.findChildViewById(rootView, id);
      if (premiumFrequencyTextView == null) {
        break missingId;
      }

      id = R.id.statusTextView;
      AppCompatTextView statusTextView = ViewBindings.findChildViewById(rootView, id);
      if (statusTextView == null) {
        break missingId;
      }

      id = R.id.totalPremiumHeadTV;
      AppCompatTextView totalPremiumHeadTV = ViewBindings.findChildViewById(rootView, id);
      if (totalPremiumHeadTV == null) {
        break missingId;
      }

      id = R.id.totalPremiumLayout;
      LinearLayoutCompat totalPremiumLayout = ViewBindings.findChildViewById(rootView, id);
      if (totalPremiumLayout == null) {
        break missingId;
      }

      // A missing view here means the nineteen lookups before it all succeeded, and the thrown
      // message names only this ID.
      id = R.id.tvGST;
      AppCompatTextView tvGST = ViewBindings.findChildViewById(rootView, id);
      if (tvGST == null) {
        break missingId;
      }

      id = R.id.tvLateFees;
      AppCompatTextView tvLateFees = ViewBindings.findChildViewById(rootView, id);
      if (tvLateFees == null) {
        break missingId;
      }

      id = R.id.tvPremAmt;
      AppCompatTextView tvPremAmt = ViewBindings.findChildViewById(rootView, id);
      if (tvPremAmt == null) {
        break missingId;
      }

      // This is the final required child; passing this check guarantees all twenty references are
      // non-null.
      id = R.id.viewLessOrMoreTV;
      AppCompatTextView viewLessOrMoreTV = ViewBindings.findChildViewById(rootView, id);
      if (viewLessOrMoreTV == null) {
        break missingId;
      }

      // The root is cast only after all children are found. A root that is not a
      // LinearLayoutCompat fails here with ClassCastException, not with the missing-view message.
      return new RevivalPolicyListLayoutBinding((LinearLayoutCompat) rootView, bottomLayout,
          checkBoxPolicyList, horizontalView, layoutOne, layoutThree, layoutTwo, llStatus,
          policyNumberLayout, policyNumberTextView, premiumAmtTV, premiumAmtTotal,
          premiumDueDateTextView, premiumFrequencyTextView, statusTextView, totalPremiumHeadTV,
          totalPremiumLayout, tvGST, tvLateFees, tvPremAmt, viewLessOrMoreTV);
    }
    // id holds the ID of the lookup that broke out, so the message names that one child; later
    // children are never checked in that call.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
