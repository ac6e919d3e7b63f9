/*
 * Binds the summary_page_list_item_layout layout to two text views and two plain views under a
 * LinearLayoutCompat root. Callers inflate the layout, or pass an existing root to bind. bind
 * resolves each child by id and builds the binding only when all four are present.
 */
package bajaj.customer.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bajaj.customer.screens.R;

public final class SummaryPageListItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView columnOneValue;

  @NonNull
  public final AppCompatTextView columnTwoValue;

  /**
   * line1 and verticalLineView are bound as plain View, so they offer only View methods unless
   * cast.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View verticalLineView;

  private SummaryPageListItemLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView columnOneValue, @NonNull AppCompatTextView columnTwoValue,
      @NonNull View line1, @NonNull View verticalLineView) {
    this.rootView = rootView;
    this.columnOneValue = columnOneValue;
    this.columnTwoValue = columnTwoValue;
    this.line1 = line1;
    this.verticalLineView = verticalLineView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static SummaryPageListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is created without parent layout parameters and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SummaryPageListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here; adding to parent is handled below, and only when attachToParent
    // is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.summary_page_list_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves columnOneValue, columnTwoValue, line1 and verticalLineView in that order. A null
   * result breaks out with id on that view. For example, if only verticalLineView is missing, the
   * first three lookups succeed and the message names verticalLineView.
   */
  @NonNull
  public static SummaryPageListItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.columnOneValue;
      AppCompatTextView columnOneValue = ViewBindings.findChildViewById(rootView, id);
      if (columnOneValue == null) {
        break missingId;
      }

      id = R.id.columnTwoValue;
      AppCompatTextView columnTwoValue = ViewBindings.findChildViewById(rootView, id);
      if (columnTwoValue == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.verticalLineView;
      View verticalLineView = ViewBindings.findChildViewById(rootView, id);
      if (verticalLineView == null) {
        break missingId;
      }

      // Every child is non-null here; the cast requires the root to be a LinearLayoutCompat.
      return new SummaryPageListItemLayoutBinding((LinearLayoutCompat) rootView, columnOneValue,
          columnTwoValue, line1, verticalLineView);
    }
    // Converts the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
