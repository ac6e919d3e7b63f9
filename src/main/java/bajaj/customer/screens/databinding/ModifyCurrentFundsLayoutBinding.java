/*
 * Wraps the modify_current_funds_layout layout so callers get its seven child views as typed final
 * fields instead of looking them up by id. Both inflate overloads end in bind. bind is the one
 * place that checks the view tree and calls the private constructor, so every instance holds seven
 * non-null child references and a root that stay fixed for its lifetime.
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

/**
 * Holds view references and no other state, so one instance belongs to one inflated tree;
 * inflating the layout again needs a new binding.
 */
public final class ModifyCurrentFundsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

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
   * Typed as an edit text, unlike the six other children, so it is the one view in this layout
   * declared to accept typed input.
   */
  @NonNull
  public final AppCompatEditText column5Val;

  @NonNull
  public final AppCompatTextView column6Val;

  private ModifyCurrentFundsLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView column1AVal, @NonNull AppCompatTextView column1BVal,
      @NonNull AppCompatTextView column2Val, @NonNull AppCompatTextView column3Val,
      @NonNull AppCompatTextView column4Val, @NonNull AppCompatEditText column5Val,
      @NonNull AppCompatTextView column6Val) {
    this.rootView = rootView;
    this.column1AVal = column1AVal;
    this.column1BVal = column1BVal;
    this.column2Val = column2Val;
    this.column3Val = column3Val;
    this.column4Val = column4Val;
    this.column5Val = column5Val;
    this.column6Val = column6Val;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ModifyCurrentFundsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflater has nothing to build the root's XML layout attributes
    // against and they are ignored until the caller adds the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModifyCurrentFundsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and adds the view itself below; the parent is passed only
    // so the inflater can turn the root's XML layout attributes into matching layout parameters.
    View root = inflater.inflate(R.layout.modify_current_funds_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; with a null parent this call
      // throws NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModifyCurrentFundsLayoutBinding bind(@NonNull View rootView) {
    // Every child view is required; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.column1AVal;
      // findChildViewById is generic, so a view of another class under this id fails with
      // ClassCastException at this assignment rather than yielding null.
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
      AppCompatEditText column5Val = ViewBindings.findChildViewById(rootView, id);
      if (column5Val == null) {
        break missingId;
      }

      id = R.id.column6Val;
      AppCompatTextView column6Val = ViewBindings.findChildViewById(rootView, id);
      if (column6Val == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound tree's root is not a LinearLayoutCompat.
      return new ModifyCurrentFundsLayoutBinding((LinearLayoutCompat) rootView, column1AVal,
          column1BVal, column2Val, column3Val, column4Val, column5Val, column6Val);
    }
    // id still holds the id tried last; for example, with column2Val absent the block stops after
    // three lookups and the message names column2Val rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
