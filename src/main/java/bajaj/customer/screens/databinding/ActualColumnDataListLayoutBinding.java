/*
 * Holds typed references to the ten value cells of one inflated row layout, nine text views and
 * one image view, under a LinearLayoutCompat root. inflate creates the tree and delegates to bind,
 * which resolves each cell by id. bind builds the binding only when all ten cells are present, and
 * otherwise throws naming the first missing id. Because the fields are final and the constructor
 * private, a binding is complete from the moment bind returns.
 */
package bajaj.customer.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bajaj.customer.screens.R;

public final class ActualColumnDataListLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView column10Val;

  @NonNull
  public final AppCompatTextView column1Val;

  @NonNull
  public final AppCompatTextView column2Val;

  @NonNull
  public final AppCompatTextView column3Val;

  @NonNull
  public final AppCompatTextView column4Val;

  @NonNull
  public final AppCompatTextView column5Val;

  @NonNull
  public final AppCompatTextView column6Val;

  @NonNull
  public final AppCompatTextView column7Val;

  @NonNull
  public final AppCompatTextView column8Val;

  /**
   * Unlike the other nine cells, column9Val is an image view, so code filling the row must set an
   * image on it rather than text.
   */
  @NonNull
  public final AppCompatImageView column9Val;

  private ActualColumnDataListLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView column10Val, @NonNull AppCompatTextView column1Val,
      @NonNull AppCompatTextView column2Val, @NonNull AppCompatTextView column3Val,
      @NonNull AppCompatTextView column4Val, @NonNull AppCompatTextView column5Val,
      @NonNull AppCompatTextView column6Val, @NonNull AppCompatTextView column7Val,
      @NonNull AppCompatTextView column8Val, @NonNull AppCompatImageView column9Val) {
    this.rootView = rootView;
    this.column10Val = column10Val;
    this.column1Val = column1Val;
    this.column2Val = column2Val;
    this.column3Val = column3Val;
    this.column4Val = column4Val;
    this.column5Val = column5Val;
    this.column6Val = column6Val;
    this.column7Val = column7Val;
    this.column8Val = column8Val;
    this.column9Val = column9Val;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attaching.
   */
  @NonNull
  public static ActualColumnDataListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActualColumnDataListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the row's own root. With true the inflater would return the
    // parent, and bind would search the wrong tree and cast the wrong root.
    View root = inflater.inflate(R.layout.actual_column_data_list_layout, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActualColumnDataListLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, which is reported below.
    int id;
    missingId: {
      // Lookups run in field declaration order, column10Val first and then column1Val through
      // column9Val. That order decides which id is reported when several are missing.
      id = R.id.column10Val;
      AppCompatTextView column10Val = ViewBindings.findChildViewById(rootView, id);
      if (column10Val == null) {
        break missingId;
      }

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
      AppCompatTextView column5Val = ViewBindings.findChildViewById(rootView, id);
      if (column5Val == null) {
        break missingId;
      }

      id = R.id.column6Val;
      AppCompatTextView column6Val = ViewBindings.findChildViewById(rootView, id);
      if (column6Val == null) {
        break missingId;
      }

      id = R.id.column7Val;
      AppCompatTextView column7Val = ViewBindings.findChildViewById(rootView, id);
      if (column7Val == null) {
        break missingId;
      }

      id = R.id.column8Val;
      AppCompatTextView column8Val = ViewBindings.findChildViewById(rootView, id);
      if (column8Val == null) {
        break missingId;
      }

      // The found view is cast to AppCompatImageView through the generic return, so a text view
      // under this id throws ClassCastException rather than the missing-view error.
      id = R.id.column9Val;
      AppCompatImageView column9Val = ViewBindings.findChildViewById(rootView, id);
      if (column9Val == null) {
        break missingId;
      }

      // The root is cast to LinearLayoutCompat only here, after all lookups succeed, so a wrong
      // root type surfaces only once every cell has been found.
      return new ActualColumnDataListLayoutBinding((LinearLayoutCompat) rootView, column10Val,
          column1Val, column2Val, column3Val, column4Val, column5Val, column6Val, column7Val,
          column8Val, column9Val);
    }
    // Example: with column10Val and column3Val both absent, the first check breaks out. The
    // message names column10Val, and column3Val is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
