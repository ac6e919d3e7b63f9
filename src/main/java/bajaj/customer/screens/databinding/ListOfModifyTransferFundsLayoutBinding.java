/*
 * Binds a second layout whose root holds seven required children: six text views and one
 * RecyclerView. Calling either inflate overload, or calling bind on an existing view, yields an
 * instance only after every child has been found. The first child that is absent ends bind with an
 * exception that names its resource ID.
 */
package bajaj.customer.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bajaj.customer.screens.R;

public final class ListOfModifyTransferFundsLayoutBinding implements ViewBinding {
  /**
   * bind casts the view it receives to this type, so the layout's root must be a
   * LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView column11;

  @NonNull
  public final AppCompatTextView column12;

  @NonNull
  public final AppCompatTextView column13;

  @NonNull
  public final AppCompatTextView column14;

  /**
   * The field name is camel case, but the resource ID it comes from is
   * R.id.total_switch_in_amount. A failure therefore reports total_switch_in_amount, not
   * totalSwitchInAmount.
   */
  @NonNull
  public final AppCompatTextView totalSwitchInAmount;

  /**
   * Exposed without an adapter or a layout manager. The caller supplies both.
   */
  @NonNull
  public final RecyclerView transferFundsRecycler;

  @NonNull
  public final AppCompatTextView tvTotalAmountVal;

  /**
   * Private, so every instance comes from bind after all seven lookups succeed.
   */
  private ListOfModifyTransferFundsLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView column11, @NonNull AppCompatTextView column12,
      @NonNull AppCompatTextView column13, @NonNull AppCompatTextView column14,
      @NonNull AppCompatTextView totalSwitchInAmount,
      @NonNull RecyclerView transferFundsRecycler,
      @NonNull AppCompatTextView tvTotalAmountVal) {
    this.rootView = rootView;
    this.column11 = column11;
    this.column12 = column12;
    this.column13 = column13;
    this.column14 = column14;
    this.totalSwitchInAmount = totalSwitchInAmount;
    this.transferFundsRecycler = transferFundsRecycler;
    this.tvTotalAmountVal = tvTotalAmountVal;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ListOfModifyTransferFundsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout params are not resolved until the view is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListOfModifyTransferFundsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the call returns this layout's root and not the parent, which is what
    // bind must receive.
    View root = inflater.inflate(R.layout.list_of_modify_transfer_funds_layout, parent, false);
    // Passing true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListOfModifyTransferFundsLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by its resource name.
    int id;
    // Every failed check jumps to the lines after this block, with id left at the lookup that
    // failed.
    missingId: {
      id = R.id.column11;
      AppCompatTextView column11 = ViewBindings.findChildViewById(rootView, id);
      if (column11 == null) {
        break missingId;
      }

      id = R.id.column12;
      AppCompatTextView column12 = ViewBindings.findChildViewById(rootView, id);
      if (column12 == null) {
        break missingId;
      }

      id = R.id.column13;
      AppCompatTextView column13 = ViewBindings.findChildViewById(rootView, id);
      if (column13 == null) {
        break missingId;
      }

      id = R.id.column14;
      AppCompatTextView column14 = ViewBindings.findChildViewById(rootView, id);
      if (column14 == null) {
        break missingId;
      }

      id = R.id.total_switch_in_amount;
      AppCompatTextView totalSwitchInAmount = ViewBindings.findChildViewById(rootView, id);
      if (totalSwitchInAmount == null) {
        break missingId;
      }

      id = R.id.transferFundsRecycler;
      RecyclerView transferFundsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (transferFundsRecycler == null) {
        break missingId;
      }

      id = R.id.tvTotalAmountVal;
      AppCompatTextView tvTotalAmountVal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmountVal == null) {
        break missingId;
      }

      // The cast succeeds only when the layout's root is a LinearLayoutCompat.
      return new ListOfModifyTransferFundsLayoutBinding((LinearLayoutCompat) rootView, column11,
          column12, column13, column14, totalSwitchInAmount, transferFundsRecycler,
          tvTotalAmountVal);
    }
    // For example, a root whose column11 through column14 exist but which lacks the switch-in
    // total ends with id/total_switch_in_amount in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
