/*
 * Gives typed, null-checked access to the views of the list_of_current_funds_layout resource:
 * thirty AppCompatTextView children and one RecyclerView under a LinearLayoutCompat root. Both
 * inflate overloads build the view tree and hand it to bind. Bind looks up every child by resource
 * ID and calls the private constructor only after all of them are found, so an instance never
 * holds a missing view. Callers either inflate a fresh tree or call bind on one they already have,
 * then read the public final fields directly. There are no static fields, so instances share no
 * state with each other.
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

/**
 * Instances are immutable: every field is final and set once in the constructor, so a binding
 * stays tied to the one view tree it was built from.
 */
public final class ListOfCurrentFundsLayoutBinding implements ViewBinding {
  /**
   * Private and typed as LinearLayoutCompat. Bind casts the passed view to that type, so binding a
   * view whose root is another class fails with ClassCastException, and only after every child
   * lookup has succeeded.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * The sixteen column fields are declared in name order, not numeric order (column1, column10,
   * column11, ..., column2), and bind looks them up in this same order.
   */
  @NonNull
  public final AppCompatTextView column1;

  @NonNull
  public final AppCompatTextView column10;

  @NonNull
  public final AppCompatTextView column11;

  @NonNull
  public final AppCompatTextView column11Cal;

  @NonNull
  public final AppCompatTextView column12;

  @NonNull
  public final AppCompatTextView column12Cal;

  @NonNull
  public final AppCompatTextView column15;

  @NonNull
  public final AppCompatTextView column16;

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

  @NonNull
  public final AppCompatTextView column7;

  @NonNull
  public final AppCompatTextView column8;

  @NonNull
  public final AppCompatTextView column9;

  /**
   * The only child here that is not a text view. This class never sets its adapter or layout
   * manager, so the caller must attach them before any rows can appear.
   */
  @NonNull
  public final RecyclerView currentFundsRecycler;

  @NonNull
  public final AppCompatTextView totalAmountValTV;

  @NonNull
  public final AppCompatTextView totalFinalAmountValTV;

  @NonNull
  public final AppCompatTextView tvTNoOfUnits;

  @NonNull
  public final AppCompatTextView tvTotalAmtCol11;

  @NonNull
  public final AppCompatTextView tvTotalAmtCol12;

  @NonNull
  public final AppCompatTextView tvTotalCol10;

  @NonNull
  public final AppCompatTextView tvTotalCol11;

  @NonNull
  public final AppCompatTextView tvTotalCol12;

  @NonNull
  public final AppCompatTextView tvTotalCol15;

  @NonNull
  public final AppCompatTextView tvTotalCol16;

  @NonNull
  public final AppCompatTextView tvTotalCol7;

  @NonNull
  public final AppCompatTextView tvTotalCol8;

  @NonNull
  public final AppCompatTextView tvTotalCol9;

  @NonNull
  public final AppCompatTextView tvTotalFV;

  /**
   * Private, so bind is the only way to build an instance. It receives each view already found and
   * checked, in field-declaration order, and stores it without further checks.
   */
  private ListOfCurrentFundsLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView column1, @NonNull AppCompatTextView column10,
      @NonNull AppCompatTextView column11, @NonNull AppCompatTextView column11Cal,
      @NonNull AppCompatTextView column12, @NonNull AppCompatTextView column12Cal,
      @NonNull AppCompatTextView column15, @NonNull AppCompatTextView column16,
      @NonNull AppCompatTextView column2, @NonNull AppCompatTextView column3,
      @NonNull AppCompatTextView column4, @NonNull AppCompatTextView column5,
      @NonNull AppCompatTextView column6SwitchOut, @NonNull AppCompatTextView column7,
      @NonNull AppCompatTextView column8, @NonNull AppCompatTextView column9,
      @NonNull RecyclerView currentFundsRecycler, @NonNull AppCompatTextView totalAmountValTV,
      @NonNull AppCompatTextView totalFinalAmountValTV, @NonNull AppCompatTextView tvTNoOfUnits,
      @NonNull AppCompatTextView tvTotalAmtCol11, @NonNull AppCompatTextView tvTotalAmtCol12,
      @NonNull AppCompatTextView tvTotalCol10, @NonNull AppCompatTextView tvTotalCol11,
      @NonNull AppCompatTextView tvTotalCol12, @NonNull AppCompatTextView tvTotalCol15,
      @NonNull AppCompatTextView tvTotalCol16, @NonNull AppCompatTextView tvTotalCol7,
      @NonNull AppCompatTextView tvTotalCol8, @NonNull AppCompatTextView tvTotalCol9,
      @NonNull AppCompatTextView tvTotalFV) {
    this.rootView = rootView;
    this.column1 = column1;
    this.column10 = column10;
    this.column11 = column11;
    this.column11Cal = column11Cal;
    this.column12 = column12;
    this.column12Cal = column12Cal;
    this.column15 = column15;
    this.column16 = column16;
    this.column2 = column2;
    this.column3 = column3;
    this.column4 = column4;
    this.column5 = column5;
    this.column6SwitchOut = column6SwitchOut;
    this.column7 = column7;
    this.column8 = column8;
    this.column9 = column9;
    this.currentFundsRecycler = currentFundsRecycler;
    this.totalAmountValTV = totalAmountValTV;
    this.totalFinalAmountValTV = totalFinalAmountValTV;
    this.tvTNoOfUnits = tvTNoOfUnits;
    this.tvTotalAmtCol11 = tvTotalAmtCol11;
    this.tvTotalAmtCol12 = tvTotalAmtCol12;
    this.tvTotalCol10 = tvTotalCol10;
    this.tvTotalCol11 = tvTotalCol11;
    this.tvTotalCol12 = tvTotalCol12;
    this.tvTotalCol15 = tvTotalCol15;
    this.tvTotalCol16 = tvTotalCol16;
    this.tvTotalCol7 = tvTotalCol7;
    this.tvTotalCol8 = tvTotalCol8;
    this.tvTotalCol9 = tvTotalCol9;
    this.tvTotalFV = tvTotalFV;
  }

  /**
   * Narrows the ViewBinding return type, so callers get the LinearLayoutCompat root without
   * casting.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attaching, so the root's layout_ attributes get no LayoutParams from
   * a container; the caller adds the view or sets it as content itself.
   */
  @NonNull
  public static ListOfCurrentFundsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListOfCurrentFundsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attachToParent is true. The parent is
    // still used to build the root's LayoutParams, and because the view is added by hand, the
    // returned View is the layout root rather than the parent.
    View root = inflater.inflate(R.layout.list_of_current_funds_layout, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already-inflated tree of this layout, such as one from an inflate overload or an
   * item view. The lookups run in field order, and the first one that comes back null decides the
   * error.
   */
  @NonNull
  public static ListOfCurrentFundsLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out and reports that view's ID.
    int id;
    // Each step stores its ID in id before searching. When a break leaves this block, id therefore
    // still names the view that was not found. The return at the end is reached only if all
    // thirty-one lookups succeed.
    missingId: {
      id = R.id.column1;
      // findChildViewById returns null when no child of rootView has the ID, and each if below
      // tests for exactly that.
      AppCompatTextView column1 = ViewBindings.findChildViewById(rootView, id);
      if (column1 == null) {
        break missingId;
      }

      id = R.id.column10;
      AppCompatTextView column10 = ViewBindings.findChildViewById(rootView, id);
      if (column10 == null) {
        break missingId;
      }

      id = R.id.column11;
      AppCompatTextView column11 = ViewBindings.findChildViewById(rootView, id);
      if (column11 == null) {
        break missingId;
      }

      id = R.id.column11Cal;
      AppCompatTextView column11Cal = ViewBindings.findChildViewById(rootView, id);
      if (column11Cal == null) {
        break missingId;
      }

      id = R.id.column12;
      AppCompatTextView column12 = ViewBindings.findChildViewById(rootView, id);
      if (column12 == null) {
        break missingId;
      }

      id = R.id.column12Cal;
      AppCompatTextView column12Cal = ViewBindings.findChildViewById(rootView, id);
      if (column12Cal == null) {
        break missingId;
      }

      id = R.id.column15;
      AppCompatTextView column15 = ViewBindings.findChildViewById(rootView, id);
      if (column15 == null) {
        break missingId;
      }

      id = R.id.column16;
      AppCompatTextView column16 = ViewBindings.findChildViewById(rootView, id);
      if (column16 == null) {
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

      id = R.id.column7;
      AppCompatTextView column7 = ViewBindings.findChildViewById(rootView, id);
      if (column7 == null) {
        break missingId;
      }

      id = R.id.column8;
      AppCompatTextView column8 = ViewBindings.findChildViewById(rootView, id);
      if (column8 == null) {
        break missingId;
      }

      id = R.id.column9;
      AppCompatTextView column9 = ViewBindings.findChildViewById(rootView, id);
      if (column9 == null) {
        break missingId;
      }

      // Checked like the text views. A view with this ID but of another class fails with
      // ClassCastException at this assignment, not through the null branch.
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

      id = R.id.tvTotalAmtCol11;
      AppCompatTextView tvTotalAmtCol11 = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmtCol11 == null) {
        break missingId;
      }

      id = R.id.tvTotalAmtCol12;
      AppCompatTextView tvTotalAmtCol12 = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmtCol12 == null) {
        break missingId;
      }

      id = R.id.tvTotalCol10;
      AppCompatTextView tvTotalCol10 = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCol10 == null) {
        break missingId;
      }

      id = R.id.tvTotalCol11;
      AppCompatTextView tvTotalCol11 = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCol11 == null) {
        break missingId;
      }

      id = R.id.tvTotalCol12;
      AppCompatTextView tvTotalCol12 = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCol12 == null) {
        break missingId;
      }

      id = R.id.tvTotalCol15;
      AppCompatTextView tvTotalCol15 = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCol15 == null) {
        break missingId;
      }

      id = R.id.tvTotalCol16;
      AppCompatTextView tvTotalCol16 = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCol16 == null) {
        break missingId;
      }

      id = R.id.tvTotalCol7;
      AppCompatTextView tvTotalCol7 = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCol7 == null) {
        break missingId;
      }

      id = R.id.tvTotalCol8;
      AppCompatTextView tvTotalCol8 = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCol8 == null) {
        break missingId;
      }

      id = R.id.tvTotalCol9;
      AppCompatTextView tvTotalCol9 = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCol9 == null) {
        break missingId;
      }

      id = R.id.tvTotalFV;
      AppCompatTextView tvTotalFV = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalFV == null) {
        break missingId;
      }

      // The cast of rootView happens only here, after every child check has passed.
      return new ListOfCurrentFundsLayoutBinding((LinearLayoutCompat) rootView, column1, column10,
          column11, column11Cal, column12, column12Cal, column15, column16, column2, column3,
          column4, column5, column6SwitchOut, column7, column8, column9, currentFundsRecycler,
          totalAmountValTV, totalFinalAmountValTV, tvTNoOfUnits, tvTotalAmtCol11, tvTotalAmtCol12,
          tvTotalCol10, tvTotalCol11, tvTotalCol12, tvTotalCol15, tvTotalCol16, tvTotalCol7,
          tvTotalCol8, tvTotalCol9, tvTotalFV);
    }
    // getResourceName turns the last tried ID into its package:type/name form. For example, if
    // column10 and tvTotalFV are both absent, the break at column10 fires first, so only column10
    // is named.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with the ID name appended, so the missing view is named at
    // bind time instead of surfacing later as a null field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
