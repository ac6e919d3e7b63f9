/*
 * Wraps current_nomination_data_list_layout, a LinearLayoutCompat row, and exposes seven children
 * as final fields: five text views, one edit text and one image view. Both inflate overloads
 * create the tree from the layout resource and pass it to bind. bind looks the children up in
 * order from column1Val through column7Val. It constructs the binding only once every lookup
 * succeeds, and otherwise throws naming the first absent id.
 */
package bajaj.customer.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bajaj.customer.screens.R;

public final class CurrentNominationDataListLayoutBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, typed as LinearLayoutCompat so callers need no
   * cast.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView column1Val;

  @NonNull
  public final AppCompatTextView column2Val;

  @NonNull
  public final AppCompatTextView column3Val;

  @NonNull
  public final AppCompatTextView column4Val;

  @NonNull
  public final AppCompatEditText column5Val;

  @NonNull
  public final AppCompatTextView column6Val;

  /**
   * The only image view in this row; the other columns hold text views apart from the column5Val
   * edit text.
   */
  @NonNull
  public final AppCompatImageView column7Val;

  /**
   * Private, so instances come only from bind, after each view has passed its null check.
   */
  private CurrentNominationDataListLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView column1Val, @NonNull AppCompatTextView column2Val,
      @NonNull AppCompatTextView column3Val, @NonNull AppCompatTextView column4Val,
      @NonNull AppCompatEditText column5Val, @NonNull AppCompatTextView column6Val,
      @NonNull AppCompatImageView column7Val) {
    this.rootView = rootView;
    this.column1Val = column1Val;
    this.column2Val = column2Val;
    this.column3Val = column3Val;
    this.column4Val = column4Val;
    this.column5Val = column5Val;
    this.column6Val = column6Val;
    this.column7Val = column7Val;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static CurrentNominationDataListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CurrentNominationDataListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params to the inflater; attaching happens separately, so a
    // true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.current_nomination_data_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CurrentNominationDataListLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups follow the column numbers, so with column3Val and column6Val both missing, the
      // exception names column3Val.
      id = R.id.column1Val;
      AppCompatTextView column1Val = ViewBindings.findChildViewById(rootView, id);
      if (column1Val == null) {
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
      // The generic lookup casts at assignment, so this id must belong to an AppCompatEditText or
      // ClassCastException is thrown instead of a break.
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
      // Must be an AppCompatImageView for the same reason; a child of another type with this id
      // throws at the assignment.
      AppCompatImageView column7Val = ViewBindings.findChildViewById(rootView, id);
      if (column7Val == null) {
        break missingId;
      }

      // The root cast requires the layout's root to be a LinearLayoutCompat; any other type throws
      // ClassCastException here.
      return new CurrentNominationDataListLayoutBinding((LinearLayoutCompat) rootView, column1Val,
          column2Val, column3Val, column4Val, column5Val, column6Val, column7Val);
    }
    // id still holds the failing lookup, for example R.id.column7Val, which getResourceName
    // renders as a name ending in id/column7Val for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
