/*
 * Binds the indian_withdrawal_options_data_list_layout tree to ten typed fields: eight read-only
 * text views and two editable fields, column8Val and column9Val. inflate builds the tree, and bind
 * looks up every child in the declared order, stopping at the first absent one. Only bind can call
 * the private constructor, so every instance holds all ten views, none null, and the fields never
 * change afterwards.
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

public final class IndianWithdrawalOptionsDataListLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Fields are public and final: callers can change what the views show but cannot replace a view
   * after binding.
   */
  @NonNull
  public final AppCompatTextView column15Val;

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

  @NonNull
  public final AppCompatTextView column6Val;

  @NonNull
  public final AppCompatTextView column7Val;

  /**
   * column8Val and column9Val are AppCompatEditText, so unlike the other columns they are editable
   * input fields.
   */
  @NonNull
  public final AppCompatEditText column8Val;

  @NonNull
  public final AppCompatEditText column9Val;

  /**
   * Argument order must match the order in which bind passes the found views; eight of them share
   * the AppCompatTextView type, so a swapped pair would still compile.
   */
  private IndianWithdrawalOptionsDataListLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView column15Val, @NonNull AppCompatTextView column1AVal,
      @NonNull AppCompatTextView column1BVal, @NonNull AppCompatTextView column2Val,
      @NonNull AppCompatTextView column3Val, @NonNull AppCompatTextView column4Val,
      @NonNull AppCompatTextView column6Val, @NonNull AppCompatTextView column7Val,
      @NonNull AppCompatEditText column8Val, @NonNull AppCompatEditText column9Val) {
    this.rootView = rootView;
    this.column15Val = column15Val;
    this.column1AVal = column1AVal;
    this.column1BVal = column1BVal;
    this.column2Val = column2Val;
    this.column3Val = column3Val;
    this.column4Val = column4Val;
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
  public static IndianWithdrawalOptionsDataListLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IndianWithdrawalOptionsDataListLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; the parent, when given, only shapes the
    // root's layout parameters.
    View root = inflater.inflate(R.layout.indian_withdrawal_options_data_list_layout, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IndianWithdrawalOptionsDataListLayoutBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing child view, whose id is then reported.
    int id;
    missingId: {
      // column15Val is looked up first, so if both it and column9Val are absent, the message names
      // column15Val.
      id = R.id.column15Val;
      AppCompatTextView column15Val = ViewBindings.findChildViewById(rootView, id);
      if (column15Val == null) {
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

      // From here the lookups expect AppCompatEditText; a plain text view under these ids fails
      // with ClassCastException, not the missing-id error.
      id = R.id.column8Val;
      AppCompatEditText column8Val = ViewBindings.findChildViewById(rootView, id);
      if (column8Val == null) {
        break missingId;
      }

      id = R.id.column9Val;
      AppCompatEditText column9Val = ViewBindings.findChildViewById(rootView, id);
      if (column9Val == null) {
        break missingId;
      }

      // The root is cast to LinearLayoutCompat only after all ten lookups succeed, so a root of
      // another type passes the checks and then fails here with ClassCastException.
      return new IndianWithdrawalOptionsDataListLayoutBinding((LinearLayoutCompat) rootView,
          column15Val, column1AVal, column1BVal, column2Val, column3Val, column4Val, column6Val,
          column7Val, column8Val, column9Val);
    }
    // getResourceName turns the numeric id into its full resource name, so the message states
    // which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
