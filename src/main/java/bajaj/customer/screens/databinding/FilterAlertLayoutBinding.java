/*
 * Keeps typed references to the views of the filter_alert_layout resource under a
 * LinearLayoutCompat root: a ListView and two text views named as apply and clear-all actions. The
 * inflate overloads build the tree and pass it to bind. bind finds the three children in field
 * order and either returns the holder or throws with the first missing ID.
 */
package bajaj.customer.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bajaj.customer.screens.R;

public final class FilterAlertLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView applyFilterButton;

  @NonNull
  public final AppCompatTextView clearAllButton;

  /**
   * Platform ListView; its adapter and items are supplied by the caller, not by this binding.
   */
  @NonNull
  public final ListView listView;

  private FilterAlertLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView applyFilterButton, @NonNull AppCompatTextView clearAllButton,
      @NonNull ListView listView) {
    this.rootView = rootView;
    this.applyFilterButton = applyFilterButton;
    this.clearAllButton = clearAllButton;
    this.listView = listView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterAlertLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterAlertLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the root's layout_ attributes resolve against it,
    // while attaching stays under the caller's control.
    View root = inflater.inflate(R.layout.filter_alert_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterAlertLayoutBinding bind(@NonNull View rootView) {
    // On the first missing child, break out and report its ID.
    int id;
    // A labeled block plus break replaces a chain of nested ifs: the first null jumps straight
    // past the return to the throw below.
    missingId: {
      id = R.id.applyFilterButton;
      AppCompatTextView applyFilterButton = ViewBindings.findChildViewById(rootView, id);
      if (applyFilterButton == null) {
        break missingId;
      }

      id = R.id.clearAllButton;
      AppCompatTextView clearAllButton = ViewBindings.findChildViewById(rootView, id);
      if (clearAllButton == null) {
        break missingId;
      }

      id = R.id.listView;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      return new FilterAlertLayoutBinding((LinearLayoutCompat) rootView, applyFilterButton,
          clearAllButton, listView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
