/*
 * Binds the summary_page_parent_list_item_layout layout, which has a single required child: a
 * RecyclerView under a LinearLayoutCompat root. inflate builds the tree, and bind checks that the
 * RecyclerView is present before wrapping it.
 */
package bajaj.customer.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bajaj.customer.screens.R;

public final class SummaryPageParentListItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * The only child bound; bind fails if the layout has no view with this id.
   */
  @NonNull
  public final RecyclerView summaryChildItemRecycler;

  private SummaryPageParentListItemLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView summaryChildItemRecycler) {
    this.rootView = rootView;
    this.summaryChildItemRecycler = summaryChildItemRecycler;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static SummaryPageParentListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SummaryPageParentListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the parent only supplies layout parameters. When attachToParent is true,
    // a null parent makes addView throw.
    View root = inflater.inflate(R.layout.summary_page_parent_list_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With just one lookup, the labeled block either returns or breaks with id set to
   * R.id.summaryChildItemRecycler, so the error always names that view.
   */
  @NonNull
  public static SummaryPageParentListItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.summaryChildItemRecycler;
      RecyclerView summaryChildItemRecycler = ViewBindings.findChildViewById(rootView, id);
      if (summaryChildItemRecycler == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayoutCompat.
      return new SummaryPageParentListItemLayoutBinding((LinearLayoutCompat) rootView,
          summaryChildItemRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
