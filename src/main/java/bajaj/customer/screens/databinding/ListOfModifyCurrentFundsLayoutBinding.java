/*
 * Gives callers one inflated layout's root and its eleven required children as typed fields, so
 * they do not call findViewById again. The children are ten text views and one RecyclerView. Both
 * inflate overloads end in bind, and a caller that already holds an inflated view can call bind
 * directly. bind finds every child, stops at the first one that is absent, and only then calls the
 * private constructor. The binding keeps only references, so its fields always point at the views
 * that existed when bind ran.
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

public final class ListOfModifyCurrentFundsLayoutBinding implements ViewBinding {
  /**
   * Root of the layout. bind casts the incoming view to LinearLayoutCompat, so if the layout's
   * root is any other type, bind fails with ClassCastException.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * bind fills column1 through column6SwitchOut in declaration order. Each is non-null once the
   * constructor runs, because bind never builds a binding with a child missing.
   */
  @NonNull
  public final AppCompatTextView column1;

  @NonNull
  public final AppCompatTextView column2;

  @NonNull
  public final AppCompatTextView column3;

  @NonNull
  public final AppCompatTextView column4;

  @NonNull
  public final AppCompatTextView column5;

  @NonNull
  public final AppCompatTextView column6SwitchOut;

  /**
   * The only list in this layout. Nothing here sets an adapter or a layout manager, so the caller
   * must attach both before any rows appear.
   */
  @NonNull
  public final RecyclerView currentFundsRecycler;

  /**
   * These four text views are looked up after the recycler. If a layout lacks both the recycler
   * and one of them, the error names the recycler.
   */
  @NonNull
  public final AppCompatTextView totalAmountValTV;

  @NonNull
  public final AppCompatTextView totalFinalAmountValTV;

  @NonNull
  public final AppCompatTextView tvTNoOfUnits;

  @NonNull
  public final AppCompatTextView tvTotalFV;

  /**
   * Private, so every instance passes through bind, which has already null-checked each argument.
   */
  private ListOfModifyCurrentFundsLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView column1, @NonNull AppCompatTextView column2,
      @NonNull AppCompatTextView column3, @NonNull AppCompatTextView column4,
      @NonNull AppCompatTextView column5, @NonNull AppCompatTextView column6SwitchOut,
      @NonNull RecyclerView currentFundsRecycler, @NonNull AppCompatTextView totalAmountValTV,
      @NonNull AppCompatTextView totalFinalAmountValTV, @NonNull AppCompatTextView tvTNoOfUnits,
      @NonNull AppCompatTextView tvTotalFV) {
    this.rootView = rootView;
    this.column1 = column1;
    this.column2 = column2;
    this.column3 = column3;
    this.column4 = column4;
    this.column5 = column5;
    this.column6SwitchOut = column6SwitchOut;
    this.currentFundsRecycler = currentFundsRecycler;
    this.totalAmountValTV = totalAmountValTV;
    this.totalFinalAmountValTV = totalFinalAmountValTV;
    this.tvTNoOfUnits = tvTNoOfUnits;
    this.tvTotalFV = tvTotalFV;
  }

  /**
   * Returns the same view that was passed to bind, typed as LinearLayoutCompat rather than the
   * plain View that ViewBinding declares.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ListOfModifyCurrentFundsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the root's
    // layout_width and layout_height stay unapplied until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListOfModifyCurrentFundsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the new root rather than parent, which is the view bind
    // needs. The parent, if given, still supplies matching layout params.
    View root = inflater.inflate(R.layout.list_of_modify_current_funds_layout, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListOfModifyCurrentFundsLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by its resource name.
    int id;
    // A break here skips the return and lands on the exception below, with id still holding the
    // child that was not found.
    missingId: {
      id = R.id.column1;
      AppCompatTextView column1 = ViewBindings.findChildViewById(rootView, id);
      if (column1 == null) {
        break missingId;
      }

      id = R.id.column2;
      AppCompatTextView column2 = ViewBindings.findChildViewById(rootView, id);
      if (column2 == null) {
        break missingId;
      }

      id = R.id.column3;
      AppCompatTextView column3 = ViewBindings.findChildViewById(rootView, id);
      if (column3 == null) {
        break missingId;
      }

      id = R.id.column4;
      AppCompatTextView column4 = ViewBindings.findChildViewById(rootView, id);
      if (column4 == null) {
        break missingId;
      }

      id = R.id.column5;
      AppCompatTextView column5 = ViewBindings.findChildViewById(rootView, id);
      if (column5 == null) {
        break missingId;
      }

      id = R.id.column6SwitchOut;
      AppCompatTextView column6SwitchOut = ViewBindings.findChildViewById(rootView, id);
      if (column6SwitchOut == null) {
        break missingId;
      }

      id = R.id.currentFundsRecycler;
      RecyclerView currentFundsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (currentFundsRecycler == null) {
        break missingId;
      }

      id = R.id.totalAmountValTV;
      AppCompatTextView totalAmountValTV = ViewBindings.findChildViewById(rootView, id);
      if (totalAmountValTV == null) {
        break missingId;
      }

      id = R.id.totalFinalAmountValTV;
      AppCompatTextView totalFinalAmountValTV = ViewBindings.findChildViewById(rootView, id);
      if (totalFinalAmountValTV == null) {
        break missingId;
      }

      id = R.id.tvTNoOfUnits;
      AppCompatTextView tvTNoOfUnits = ViewBindings.findChildViewById(rootView, id);
      if (tvTNoOfUnits == null) {
        break missingId;
      }

      id = R.id.tvTotalFV;
      AppCompatTextView tvTotalFV = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalFV == null) {
        break missingId;
      }

      // Reached only after all eleven lookups have succeeded.
      return new ListOfModifyCurrentFundsLayoutBinding((LinearLayoutCompat) rootView, column1,
          column2, column3, column4, column5, column6SwitchOut, currentFundsRecycler,
          totalAmountValTV, totalFinalAmountValTV, tvTNoOfUnits, tvTotalFV);
    }
    // If column1 and column2 exist but column3 does not, the break leaves id as R.id.column3. The
    // message then ends with the type/entry form id/column3 that getResourceName produces.
    // NullPointerException is unchecked, so callers are not forced to catch it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
