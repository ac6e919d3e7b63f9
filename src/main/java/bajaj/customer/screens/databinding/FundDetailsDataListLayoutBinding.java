/*
 * Binds the fund_details_data_list_layout resource, a row holding two read-only text columns and
 * two editable columns. inflate creates the row from the layout and calls bind. bind requires all
 * four children before building an instance around the LinearLayoutCompat root. When one is
 * absent, bind throws a NullPointerException naming it.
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

public final class FundDetailsDataListLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView column1AVal;

  @NonNull
  public final AppCompatTextView column1BVal;

  /**
   * column2Val and column3Val are AppCompatEditText, so unlike the first two columns they accept
   * user input.
   */
  @NonNull
  public final AppCompatEditText column2Val;

  @NonNull
  public final AppCompatEditText column3Val;

  private FundDetailsDataListLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView column1AVal, @NonNull AppCompatTextView column1BVal,
      @NonNull AppCompatEditText column2Val, @NonNull AppCompatEditText column3Val) {
    this.rootView = rootView;
    this.column1AVal = column1AVal;
    this.column1BVal = column1BVal;
    this.column2Val = column2Val;
    this.column3Val = column3Val;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FundDetailsDataListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FundDetailsDataListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies LayoutParams. Attaching happens through addView below
    // and only when attachToParent is true, which also requires a non-null parent.
    View root = inflater.inflate(R.layout.fund_details_data_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FundDetailsDataListLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // If both column2Val and column3Val are absent, the break happens at column2Val, and the
    // message names only that id.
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
      // The found view is cast to AppCompatEditText on assignment. A plain text view under this id
      // would throw ClassCastException rather than a NullPointerException.
      AppCompatEditText column2Val = ViewBindings.findChildViewById(rootView, id);
      if (column2Val == null) {
        break missingId;
      }

      id = R.id.column3Val;
      AppCompatEditText column3Val = ViewBindings.findChildViewById(rootView, id);
      if (column3Val == null) {
        break missingId;
      }

      return new FundDetailsDataListLayoutBinding((LinearLayoutCompat) rootView, column1AVal,
          column1BVal, column2Val, column3Val);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
