/*
 * Binds the modify_transfer_funds_layout layout, exposing its five children as typed final fields
 * on an object built only by bind. The two inflate overloads create the view tree and pass it to
 * bind. bind checks every child before calling the private constructor, so no instance exists with
 * a missing reference.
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

public final class ModifyTransferFundsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView column1AVal;

  @NonNull
  public final AppCompatTextView column1BVal;

  @NonNull
  public final AppCompatTextView column2Val;

  /**
   * The one edit text among the five children; the other four are AppCompatTextView.
   */
  @NonNull
  public final AppCompatEditText column3Val;

  @NonNull
  public final AppCompatTextView column4Val;

  private ModifyTransferFundsLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView column1AVal, @NonNull AppCompatTextView column1BVal,
      @NonNull AppCompatTextView column2Val, @NonNull AppCompatEditText column3Val,
      @NonNull AppCompatTextView column4Val) {
    this.rootView = rootView;
    this.column1AVal = column1AVal;
    this.column1BVal = column1BVal;
    this.column2Val = column2Val;
    this.column3Val = column3Val;
    this.column4Val = column4Val;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    // Returns the same LinearLayoutCompat that bind cast and stored, never a new view.
    return rootView;
  }

  @NonNull
  public static ModifyTransferFundsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving the caller to place the root view in a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModifyTransferFundsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used for layout parameters here; attaching is done by the explicit
    // addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.modify_transfer_funds_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModifyTransferFundsLayoutBinding bind(@NonNull View rootView) {
    // Every child view is required; the first one missing is reported by its id.
    int id;
    missingId: {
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
      // A view under this id that is not an AppCompatEditText throws ClassCastException here
      // instead of being reported as missing.
      AppCompatEditText column3Val = ViewBindings.findChildViewById(rootView, id);
      if (column3Val == null) {
        break missingId;
      }

      id = R.id.column4Val;
      AppCompatTextView column4Val = ViewBindings.findChildViewById(rootView, id);
      if (column4Val == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayoutCompat; any other root type throws
      // ClassCastException.
      return new ModifyTransferFundsLayoutBinding((LinearLayoutCompat) rootView, column1AVal,
          column1BVal, column2Val, column3Val, column4Val);
    }
    // The name comes from the last id assigned, so if column1BVal is missing the message names
    // column1BVal after two lookups, whatever the state of later children.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
