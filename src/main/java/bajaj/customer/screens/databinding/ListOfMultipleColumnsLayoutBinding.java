/*
 * Binds a layout with ten text views named column1 to column10 plus one RecyclerView, and exposes
 * them as fields. The inflate overloads inflate the layout and then defer to bind. bind checks
 * each child in field order and either returns a fully populated binding or throws for the first
 * child it cannot find. A caller that receives an instance can rely on every field being set.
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

public final class ListOfMultipleColumnsLayoutBinding implements ViewBinding {
  /**
   * Must be a LinearLayoutCompat because bind casts to that type before constructing the binding.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView column1;

  /**
   * Declared and looked up immediately after column1, not after column9. That order decides which
   * child an error names when several are missing.
   */
  @NonNull
  public final AppCompatTextView column10;

  @NonNull
  public final AppCompatTextView column2;

  @NonNull
  public final AppCompatTextView column3;

  @NonNull
  public final AppCompatTextView column4;

  @NonNull
  public final AppCompatTextView column5;

  @NonNull
  public final AppCompatTextView column6;

  @NonNull
  public final AppCompatTextView column7;

  @NonNull
  public final AppCompatTextView column8;

  @NonNull
  public final AppCompatTextView column9;

  /**
   * The list view of this layout. Its adapter and layout manager are left to the caller.
   */
  @NonNull
  public final RecyclerView multiColumnRecycler;

  /**
   * The parameter order matches the field order rather than the numeric column order. Code that
   * calls this must keep column10 in second position.
   */
  private ListOfMultipleColumnsLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView column1, @NonNull AppCompatTextView column10,
      @NonNull AppCompatTextView column2, @NonNull AppCompatTextView column3,
      @NonNull AppCompatTextView column4, @NonNull AppCompatTextView column5,
      @NonNull AppCompatTextView column6, @NonNull AppCompatTextView column7,
      @NonNull AppCompatTextView column8, @NonNull AppCompatTextView column9,
      @NonNull RecyclerView multiColumnRecycler) {
    this.rootView = rootView;
    this.column1 = column1;
    this.column10 = column10;
    this.column2 = column2;
    this.column3 = column3;
    this.column4 = column4;
    this.column5 = column5;
    this.column6 = column6;
    this.column7 = column7;
    this.column8 = column8;
    this.column9 = column9;
    this.multiColumnRecycler = multiColumnRecycler;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ListOfMultipleColumnsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so root layout params are dropped until the view is placed in a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListOfMultipleColumnsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes the call return the new root instead of parent. Attaching, if
    // requested, happens separately on the next lines.
    View root = inflater.inflate(R.layout.list_of_multiple_columns_layout, parent, false);
    // A true flag requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListOfMultipleColumnsLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by its resource name.
    int id;
    // Any break exits to the exception below. At that point id holds the resource being looked up
    // when the check failed.
    missingId: {
      id = R.id.column1;
      AppCompatTextView column1 = ViewBindings.findChildViewById(rootView, id);
      if (column1 == null) {
        break missingId;
      }

      // For example, if a layout lacks both column2 and column10, this check fails first, and the
      // message names column10.
      id = R.id.column10;
      AppCompatTextView column10 = ViewBindings.findChildViewById(rootView, id);
      if (column10 == null) {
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

      id = R.id.column6;
      AppCompatTextView column6 = ViewBindings.findChildViewById(rootView, id);
      if (column6 == null) {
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

      id = R.id.multiColumnRecycler;
      RecyclerView multiColumnRecycler = ViewBindings.findChildViewById(rootView, id);
      if (multiColumnRecycler == null) {
        break missingId;
      }

      // Runs only after all eleven checks have passed, so no argument here is null.
      return new ListOfMultipleColumnsLayoutBinding((LinearLayoutCompat) rootView, column1, column10,
          column2, column3, column4, column5, column6, column7, column8, column9,
          multiColumnRecycler);
    }
    // The resource name arrives in type/entry form, such as id/column10, appended to the fixed
    // message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
