/*
 * Gives typed, null-checked access to list_of_fund_details: three AppCompatTextView children and
 * the rvFundDetails RecyclerView under a LinearLayoutCompat root. Both inflate overloads inflate
 * the layout and pass the root to bind. Bind finds each child by ID in turn and calls the private
 * constructor only after all four are found, so no field is null once an instance exists.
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

public final class ListOfFundDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView column1Va2;

  @NonNull
  public final AppCompatTextView column1Va3;

  @NonNull
  public final AppCompatTextView column1Val;

  @NonNull
  public final RecyclerView rvFundDetails;

  /**
   * Private; takes the views bind has already found and stores them as they are.
   */
  private ListOfFundDetailsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView column1Va2, @NonNull AppCompatTextView column1Va3,
      @NonNull AppCompatTextView column1Val, @NonNull RecyclerView rvFundDetails) {
    this.rootView = rootView;
    this.column1Va2 = column1Va2;
    this.column1Va3 = column1Va3;
    this.column1Val = column1Val;
    this.rvFundDetails = rvFundDetails;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ListOfFundDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListOfFundDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Any requested attaching is done by the addView below, so
    // the method returns the layout root and, in that case, needs a non-null parent.
    View root = inflater.inflate(R.layout.list_of_fund_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListOfFundDetailsBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out and reports that view's ID.
    int id;
    // Lookups run as column1Va2, column1Va3, column1Val, then rvFundDetails. The first one that
    // returns null leaves its ID in id when the block is left, and only that view is reported.
    missingId: {
      id = R.id.column1Va2;
      AppCompatTextView column1Va2 = ViewBindings.findChildViewById(rootView, id);
      if (column1Va2 == null) {
        break missingId;
      }

      id = R.id.column1Va3;
      AppCompatTextView column1Va3 = ViewBindings.findChildViewById(rootView, id);
      if (column1Va3 == null) {
        break missingId;
      }

      id = R.id.column1Val;
      AppCompatTextView column1Val = ViewBindings.findChildViewById(rootView, id);
      if (column1Val == null) {
        break missingId;
      }

      id = R.id.rvFundDetails;
      RecyclerView rvFundDetails = ViewBindings.findChildViewById(rootView, id);
      if (rvFundDetails == null) {
        break missingId;
      }

      // The cast to LinearLayoutCompat happens after all four lookups succeed; a root of another
      // class throws ClassCastException here.
      return new ListOfFundDetailsBinding((LinearLayoutCompat) rootView, column1Va2, column1Va3,
          column1Val, rvFundDetails);
    }
    // The stored ID is resolved to its package:type/name form and appended to the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
