/*
 * Wraps current_funds_data_list_layout, a LinearLayoutCompat whose seventeen children are exposed
 * as final fields: three AppCompatEditText views and fourteen AppCompatTextView views. Both
 * inflate overloads create the tree from the layout resource and pass it to bind. bind looks the
 * children up by id in the order the fields are declared, which is string order rather than
 * numeric order. It constructs the binding only when every lookup has succeeded and otherwise
 * throws with the name of the first missing id.
 */
package bajaj.customer.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bajaj.customer.screens.R;

public final class CurrentFundsDataListLayoutBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which returns it typed as LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView column10Val;

  /**
   * column11ROVal and column11Val are distinct views with distinct ids, one a text view and one an
   * edit text, and bind requires both to be present; column12ROVal and column12Val follow the same
   * rule.
   */
  @NonNull
  public final AppCompatTextView column11ROVal;

  @NonNull
  public final AppCompatEditText column11Val;

  @NonNull
  public final AppCompatTextView column12ROVal;

  @NonNull
  public final AppCompatEditText column12Val;

  @NonNull
  public final AppCompatTextView column15Val;

  @NonNull
  public final AppCompatTextView column16Val;

  /**
   * The 1A and 1B fields are separate text views, and both are looked up after column16Val,
   * following the declaration order.
   */
  @NonNull
  public final AppCompatTextView column1AVal;

  @NonNull
  public final AppCompatTextView column1BVal;

  @NonNull
  public final AppCompatTextView column2Val;

  @NonNull
  public final AppCompatTextView column3Val;

  @NonNull
  public final AppCompatTextView column4Val;

  /**
   * One of the three edit texts, alongside column11Val and column12Val; every other column is a
   * text view.
   */
  @NonNull
  public final AppCompatEditText column5Val;

  @NonNull
  public final AppCompatTextView column6Val;

  @NonNull
  public final AppCompatTextView column7Val;

  @NonNull
  public final AppCompatTextView column8Val;

  @NonNull
  public final AppCompatTextView column9Val;

  /**
   * Private, so bind is the only source of instances, and it supplies only views that passed its
   * null checks.
   */
  private CurrentFundsDataListLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView column10Val, @NonNull AppCompatTextView column11ROVal,
      @NonNull AppCompatEditText column11Val, @NonNull AppCompatTextView column12ROVal,
      @NonNull AppCompatEditText column12Val, @NonNull AppCompatTextView column15Val,
      @NonNull AppCompatTextView column16Val, @NonNull AppCompatTextView column1AVal,
      @NonNull AppCompatTextView column1BVal, @NonNull AppCompatTextView column2Val,
      @NonNull AppCompatTextView column3Val, @NonNull AppCompatTextView column4Val,
      @NonNull AppCompatEditText column5Val, @NonNull AppCompatTextView column6Val,
      @NonNull AppCompatTextView column7Val, @NonNull AppCompatTextView column8Val,
      @NonNull AppCompatTextView column9Val) {
    this.rootView = rootView;
    this.column10Val = column10Val;
    this.column11ROVal = column11ROVal;
    this.column11Val = column11Val;
    this.column12ROVal = column12ROVal;
    this.column12Val = column12Val;
    this.column15Val = column15Val;
    this.column16Val = column16Val;
    this.column1AVal = column1AVal;
    this.column1BVal = column1BVal;
    this.column2Val = column2Val;
    this.column3Val = column3Val;
    this.column4Val = column4Val;
    this.column5Val = column5Val;
    this.column6Val = column6Val;
    this.column7Val = column7Val;
    this.column8Val = column8Val;
    this.column9Val = column9Val;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static CurrentFundsDataListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root's own layout attributes are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CurrentFundsDataListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens separately, so a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.current_funds_data_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CurrentFundsDataListLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups start at column10Val and move through 11, 12, 15, 16, 1A, 1B and then 2 to 9; if
      // column10Val and column2Val are both absent, only column10Val is reported.
      id = R.id.column10Val;
      AppCompatTextView column10Val = ViewBindings.findChildViewById(rootView, id);
      if (column10Val == null) {
        break missingId;
      }

      id = R.id.column11ROVal;
      AppCompatTextView column11ROVal = ViewBindings.findChildViewById(rootView, id);
      if (column11ROVal == null) {
        break missingId;
      }

      id = R.id.column11Val;
      // The generic lookup casts at assignment, so a child with this id that is an
      // AppCompatTextView rather than an AppCompatEditText throws ClassCastException instead of
      // breaking out of the block.
      AppCompatEditText column11Val = ViewBindings.findChildViewById(rootView, id);
      if (column11Val == null) {
        break missingId;
      }

      id = R.id.column12ROVal;
      AppCompatTextView column12ROVal = ViewBindings.findChildViewById(rootView, id);
      if (column12ROVal == null) {
        break missingId;
      }

      id = R.id.column12Val;
      AppCompatEditText column12Val = ViewBindings.findChildViewById(rootView, id);
      if (column12Val == null) {
        break missingId;
      }

      id = R.id.column15Val;
      AppCompatTextView column15Val = ViewBindings.findChildViewById(rootView, id);
      if (column15Val == null) {
        break missingId;
      }

      id = R.id.column16Val;
      AppCompatTextView column16Val = ViewBindings.findChildViewById(rootView, id);
      if (column16Val == null) {
        break missingId;
      }

      id = R.id.column1AVal;
      AppCompatTextView column1AVal = ViewBindings.findChildViewById(rootView, id);
      if (column1AVal == null) {
        break missingId;
      }

      id = R.id.column1BVal;
      AppCompatTextView column1BVal = ViewBindings.findChildViewById(rootView, id);
      if (column1BVal == null) {
        break missingId;
      }

      id = R.id.column2Val;
      AppCompatTextView column2Val = ViewBindings.findChildViewById(rootView, id);
      if (column2Val == null) {
        break missingId;
      }

      id = R.id.column3Val;
      AppCompatTextView column3Val = ViewBindings.findChildViewById(rootView, id);
      if (column3Val == null) {
        break missingId;
      }

      id = R.id.column4Val;
      AppCompatTextView column4Val = ViewBindings.findChildViewById(rootView, id);
      if (column4Val == null) {
        break missingId;
      }

      id = R.id.column5Val;
      // Same typed-lookup rule as column11Val: the view must be an AppCompatEditText or the
      // assignment throws.
      AppCompatEditText column5Val = ViewBindings.findChildViewById(rootView, id);
      if (column5Val == null) {
        break missingId;
      }

      id = R.id.column6Val;
      AppCompatTextView column6Val = ViewBindings.findChildViewById(rootView, id);
      if (column6Val == null) {
        break missingId;
      }

      id = R.id.column7Val;
      AppCompatTextView column7Val = ViewBindings.findChildViewById(rootView, id);
      if (column7Val == null) {
        break missingId;
      }

      id = R.id.column8Val;
      AppCompatTextView column8Val = ViewBindings.findChildViewById(rootView, id);
      if (column8Val == null) {
        break missingId;
      }

      // Last lookup in the chain, so a missing column9Val is reported only when all sixteen
      // earlier children were found.
      id = R.id.column9Val;
      AppCompatTextView column9Val = ViewBindings.findChildViewById(rootView, id);
      if (column9Val == null) {
        break missingId;
      }

      // The root cast requires the layout's root to be a LinearLayoutCompat; another root type
      // throws ClassCastException even after every child was found.
      return new CurrentFundsDataListLayoutBinding((LinearLayoutCompat) rootView, column10Val,
          column11ROVal, column11Val, column12ROVal, column12Val, column15Val, column16Val,
          column1AVal, column1BVal, column2Val, column3Val, column4Val, column5Val, column6Val,
          column7Val, column8Val, column9Val);
    }
    // id holds the lookup that failed, for example R.id.column15Val, which getResourceName turns
    // into a name ending in id/column15Val for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
