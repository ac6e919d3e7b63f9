/*
 * Binds the item_dropdown layout, a LinearLayout root holding a ListView and an EditText, so
 * callers can reach both without searching the tree. inflate creates the view and passes it to
 * bind; bind checks that both children exist and throws a NullPointerException that names the id
 * that is missing.
 */
package bajaj.customer.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bajaj.customer.screens.R;

public final class ItemDropdownBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView listViewForDropdown;

  @NonNull
  public final EditText searchEditText;

  private ItemDropdownBinding(@NonNull LinearLayout rootView,
      @NonNull ListView listViewForDropdown, @NonNull EditText searchEditText) {
    this.rootView = rootView;
    this.listViewForDropdown = listViewForDropdown;
    this.searchEditText = searchEditText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDropdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. It is never attached during inflation.
    View root = inflater.inflate(R.layout.item_dropdown, parent, false);
    // parent is nullable in the signature but must be non-null whenever this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout, or the cast on return fails.
   */
  @NonNull
  public static ItemDropdownBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // If both ids are missing, the error names list_view_for_dropdown, because it is checked
      // first and the block is left at once.
      id = R.id.list_view_for_dropdown;
      ListView listViewForDropdown = ViewBindings.findChildViewById(rootView, id);
      if (listViewForDropdown == null) {
        break missingId;
      }

      id = R.id.searchEditText;
      EditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      // Both children are known to be non-null here, so the constructor takes them without further
      // checks.
      return new ItemDropdownBinding((LinearLayout) rootView, listViewForDropdown, searchEditText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
