/*
 * Binds a small legend-row layout holding one text view and one plain view, handing both out as
 * final fields. inflate builds the view tree and bind checks both children before the private
 * constructor stores them, so a missing child fails at bind time instead of later.
 */
package bajaj.customer.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bajaj.customer.screens.R;

public final class MultilineChartsLegendItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView col1Val;

  /**
   * Declared as plain View, so any view class under this id binds without a cast failure.
   */
  @NonNull
  public final View colorView;

  private MultilineChartsLegendItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView col1Val, @NonNull View colorView) {
    this.rootView = rootView;
    this.col1Val = col1Val;
    this.colorView = colorView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static MultilineChartsLegendItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's XML layout attributes are ignored until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultilineChartsLegendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.multiline_charts_legend_item, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultilineChartsLegendItemBinding bind(@NonNull View rootView) {
    // Every child view is required; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.col1Val;
      TextView col1Val = ViewBindings.findChildViewById(rootView, id);
      if (col1Val == null) {
        break missingId;
      }

      id = R.id.colorView;
      View colorView = ViewBindings.findChildViewById(rootView, id);
      if (colorView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayoutCompat, even when both children
      // were found.
      return new MultilineChartsLegendItemBinding((LinearLayoutCompat) rootView, col1Val, colorView);
    }
    // If col1Val is missing the block ends after its first lookup and colorView is never searched;
    // the message names col1Val.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
