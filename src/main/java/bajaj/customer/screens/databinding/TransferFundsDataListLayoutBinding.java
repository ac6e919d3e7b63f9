/*
 * Holds typed references to the nine views of the transfer_funds_data_list_layout resource: column
 * text views plus editable fields for columns 3, 5 and 6. The inflate overloads inflate that
 * resource and hand the root to bind. bind looks up the nine children in a fixed order and gives
 * up at the first missing one, reporting it by resource name. Once all nine are found it casts the
 * root to LinearLayoutCompat and returns the holder.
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

public final class TransferFundsDataListLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView column1AVal;

  @NonNull
  public final AppCompatTextView column1BVal;

  @NonNull
  public final AppCompatTextView column2Val;

  @NonNull
  public final AppCompatEditText column3Val;

  @NonNull
  public final AppCompatTextView column4Val;

  /**
   * Columns 5 and 6 each come as a pair: a text view ending in AmtVal next to an edit field, and
   * both members of each pair must exist in the layout for bind to succeed.
   */
  @NonNull
  public final AppCompatTextView column5AmtVal;

  @NonNull
  public final AppCompatEditText column5Val;

  @NonNull
  public final AppCompatTextView column6AmtVal;

  @NonNull
  public final AppCompatEditText column6Val;

  private TransferFundsDataListLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView column1AVal, @NonNull AppCompatTextView column1BVal,
      @NonNull AppCompatTextView column2Val, @NonNull AppCompatEditText column3Val,
      @NonNull AppCompatTextView column4Val, @NonNull AppCompatTextView column5AmtVal,
      @NonNull AppCompatEditText column5Val, @NonNull AppCompatTextView column6AmtVal,
      @NonNull AppCompatEditText column6Val) {
    this.rootView = rootView;
    this.column1AVal = column1AVal;
    this.column1BVal = column1BVal;
    this.column2Val = column2Val;
    this.column3Val = column3Val;
    this.column4Val = column4Val;
    this.column5AmtVal = column5AmtVal;
    this.column5Val = column5Val;
    this.column6AmtVal = column6AmtVal;
    this.column6Val = column6Val;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static TransferFundsDataListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the returned root is detached and has no layout
    // parameters taken from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransferFundsDataListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout parameters from that container
    // while still returning the inflated root. The explicit addView attaches it only on request.
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.transfer_funds_data_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransferFundsDataListLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.column1AVal;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // when rootView is not a ViewGroup; in that case this first lookup already breaks out with
      // column1AVal's id.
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
      AppCompatEditText column3Val = ViewBindings.findChildViewById(rootView, id);
      if (column3Val == null) {
        break missingId;
      }

      id = R.id.column4Val;
      AppCompatTextView column4Val = ViewBindings.findChildViewById(rootView, id);
      if (column4Val == null) {
        break missingId;
      }

      // The lookups run in declaration order, so if both column5AmtVal and column6Val are absent,
      // only column5AmtVal is named, because the break happens before column6Val is tried.
      id = R.id.column5AmtVal;
      AppCompatTextView column5AmtVal = ViewBindings.findChildViewById(rootView, id);
      if (column5AmtVal == null) {
        break missingId;
      }

      id = R.id.column5Val;
      AppCompatEditText column5Val = ViewBindings.findChildViewById(rootView, id);
      if (column5Val == null) {
        break missingId;
      }

      id = R.id.column6AmtVal;
      AppCompatTextView column6AmtVal = ViewBindings.findChildViewById(rootView, id);
      if (column6AmtVal == null) {
        break missingId;
      }

      id = R.id.column6Val;
      AppCompatEditText column6Val = ViewBindings.findChildViewById(rootView, id);
      if (column6Val == null) {
        break missingId;
      }

      // The constructor receives the views in the same order as the fields; the root cast here can
      // still throw ClassCastException if the layout's top element changes type.
      return new TransferFundsDataListLayoutBinding((LinearLayoutCompat) rootView, column1AVal,
          column1BVal, column2Val, column3Val, column4Val, column5AmtVal, column5Val, column6AmtVal,
          column6Val);
    }
    // getResourceName turns the failing id into its full name for the message. An id with no
    // matching resource would throw Resources.NotFoundException here instead of the
    // NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
