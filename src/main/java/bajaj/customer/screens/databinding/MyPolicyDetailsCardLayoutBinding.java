/*
 * Binds the my_policy_details_card_layout layout, whose fifteen children are all
 * AppCompatTextView, and exposes each as a final field. The inflate overloads create the view tree
 * and pass it to bind. bind searches the children in a fixed order and builds the object through
 * the private constructor only when all fifteen are present. No setters exist, so the references
 * stay fixed for the binding's lifetime.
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

public final class MyPolicyDetailsCardLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Each of the fifteen child fields below has the same text view type, so any of these ids
   * pointing at a view of another class fails in bind with ClassCastException rather than the
   * missing-view message.
   */
  @NonNull
  public final AppCompatTextView editPolicyDetailsTV;

  @NonNull
  public final AppCompatTextView incepDateTV;

  @NonNull
  public final AppCompatTextView installmentPreTV;

  @NonNull
  public final AppCompatTextView insuredNameTV;

  @NonNull
  public final AppCompatTextView lastDueDateTV;

  @NonNull
  public final AppCompatTextView maturityDateTV;

  @NonNull
  public final AppCompatTextView nxtDueDateTV;

  @NonNull
  public final AppCompatTextView payMethodTV;

  @NonNull
  public final AppCompatTextView polHolderNameTV;

  @NonNull
  public final AppCompatTextView premFreqTV;

  @NonNull
  public final AppCompatTextView premiumTermTV;

  @NonNull
  public final AppCompatTextView statusTV;

  @NonNull
  public final AppCompatTextView sumAssuredTV;

  @NonNull
  public final AppCompatTextView totalPremAmtTV;

  @NonNull
  public final AppCompatTextView tvPolicyTerm;

  /**
   * Only bind calls this, after every lookup has returned non-null; it assigns the arguments as
   * given and does no checks of its own.
   */
  private MyPolicyDetailsCardLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView editPolicyDetailsTV, @NonNull AppCompatTextView incepDateTV,
      @NonNull AppCompatTextView installmentPreTV, @NonNull AppCompatTextView insuredNameTV,
      @NonNull AppCompatTextView lastDueDateTV, @NonNull AppCompatTextView maturityDateTV,
      @NonNull AppCompatTextView nxtDueDateTV, @NonNull AppCompatTextView payMethodTV,
      @NonNull AppCompatTextView polHolderNameTV, @NonNull AppCompatTextView premFreqTV,
      @NonNull AppCompatTextView premiumTermTV, @NonNull AppCompatTextView statusTV,
      @NonNull AppCompatTextView sumAssuredTV, @NonNull AppCompatTextView totalPremAmtTV,
      @NonNull AppCompatTextView tvPolicyTerm) {
    this.rootView = rootView;
    this.editPolicyDetailsTV = editPolicyDetailsTV;
    this.incepDateTV = incepDateTV;
    this.installmentPreTV = installmentPreTV;
    this.insuredNameTV = insuredNameTV;
    this.lastDueDateTV = lastDueDateTV;
    this.maturityDateTV = maturityDateTV;
    this.nxtDueDateTV = nxtDueDateTV;
    this.payMethodTV = payMethodTV;
    this.polHolderNameTV = polHolderNameTV;
    this.premFreqTV = premFreqTV;
    this.premiumTermTV = premiumTermTV;
    this.statusTV = statusTV;
    this.sumAssuredTV = sumAssuredTV;
    this.totalPremAmtTV = totalPremAmtTV;
    this.tvPolicyTerm = tvPolicyTerm;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    // Returns the LinearLayoutCompat bind cast the root to, so callers get that type without
    // casting again.
    return rootView;
  }

  @NonNull
  public static MyPolicyDetailsCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's XML layout attributes are ignored, and the root is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyPolicyDetailsCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached so the explicit addView below can do the attaching; the parent only
    // informs the root's layout parameters.
    View root = inflater.inflate(R.layout.my_policy_details_card_layout, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null, before any
      // child lookup runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyPolicyDetailsCardLayoutBinding bind(@NonNull View rootView) {
    // Every child view is required; the first one missing is reported by its id.
    int id;
    missingId: {
      // Lookups follow the ASCII order of the id names, matching the constructor parameter order,
      // so the first missing id in that order is the one reported.
      id = R.id.editPolicyDetailsTV;
      AppCompatTextView editPolicyDetailsTV = ViewBindings.findChildViewById(rootView, id);
      if (editPolicyDetailsTV == null) {
        break missingId;
      }

      id = R.id.incepDateTV;
      AppCompatTextView incepDateTV = ViewBindings.findChildViewById(rootView, id);
      if (incepDateTV == null) {
        break missingId;
      }

      id = R.id.installmentPreTV;
      AppCompatTextView installmentPreTV = ViewBindings.findChildViewById(rootView, id);
      if (installmentPreTV == null) {
        break missingId;
      }

      id = R.id.insuredNameTV;
      AppCompatTextView insuredNameTV = ViewBindings.findChildViewById(rootView, id);
      if (insuredNameTV == null) {
        break missingId;
      }

      id = R.id.lastDueDateTV;
      AppCompatTextView lastDueDateTV = ViewBindings.findChildViewById(rootView, id);
      if (lastDueDateTV == null) {
        break missingId;
      }

      id = R.id.maturityDateTV;
      AppCompatTextView maturityDateTV = ViewBindings.findChildViewById(rootView, id);
      if (maturityDateTV == null) {
        break missingId;
      }

      // Example: if both nxtDueDateTV and statusTV are absent, the block breaks here after seven
      // lookups, statusTV is never searched, and the message names nxtDueDateTV.
      id = R.id.nxtDueDateTV;
      AppCompatTextView nxtDueDateTV = ViewBindings.findChildViewById(rootView, id);
      if (nxtDueDateTV == null) {
        break missingId;
      }

      id = R.id.payMethodTV;
      AppCompatTextView payMethodTV = ViewBindings.findChildViewById(rootView, id);
      if (payMethodTV == null) {
        break missingId;
      }

      id = R.id.polHolderNameTV;
      AppCompatTextView polHolderNameTV = ViewBindings.findChildViewById(rootView, id);
      if (polHolderNameTV == null) {
        break missingId;
      }

      id = R.id.premFreqTV;
      AppCompatTextView premFreqTV = ViewBindings.findChildViewById(rootView, id);
      if (premFreqTV == null) {
        break missingId;
      }

      id = R.id.premiumTermTV;
      AppCompatTextView premiumTermTV = ViewBindings.findChildViewById(rootView, id);
      if (premiumTermTV == null) {
        break missingId;
      }

      id = R.id.statusTV;
      AppCompatTextView statusTV = ViewBindings.findChildViewById(rootView, id);
      if (statusTV == null) {
        break missingId;
      }

      id = R.id.sumAssuredTV;
      AppCompatTextView sumAssuredTV = ViewBindings.findChildViewById(rootView, id);
      if (sumAssuredTV == null) {
        break missingId;
      }

      id = R.id.totalPremAmtTV;
      AppCompatTextView totalPremAmtTV = ViewBindings.findChildViewById(rootView, id);
      if (totalPremAmtTV == null) {
        break missingId;
      }

      // Last of the fifteen lookups; reaching the return below means every child was found.
      id = R.id.tvPolicyTerm;
      AppCompatTextView tvPolicyTerm = ViewBindings.findChildViewById(rootView, id);
      if (tvPolicyTerm == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat; any other root type throws ClassCastException here
      // even after all fifteen children were found.
      return new MyPolicyDetailsCardLayoutBinding((LinearLayoutCompat) rootView,
          editPolicyDetailsTV, incepDateTV, installmentPreTV, insuredNameTV, lastDueDateTV,
          maturityDateTV, nxtDueDateTV, payMethodTV, polHolderNameTV, premFreqTV, premiumTermTV,
          statusTV, sumAssuredTV, totalPremAmtTV, tvPolicyTerm);
    }
    // id is set before each lookup, so it still names the child whose lookup returned null;
    // getResourceName converts it to a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
