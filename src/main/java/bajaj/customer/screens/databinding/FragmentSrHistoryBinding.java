/*
 * Binds the views of the fragment_sr_history layout, whose root is a LinearLayoutCompat, into
 * final fields. inflate creates the tree and hands it to bind, which takes layoutHome straight
 * from the root and then looks up the two tab labels and the history recycler in that order. A
 * missing view aborts with an exception naming the first absent id, so no instance is built with a
 * missing reference.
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

public final class FragmentSrHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * The same object as rootView; bind assigns the root to both fields.
   */
  @NonNull
  public final LinearLayoutCompat layoutHome;

  @NonNull
  public final AppCompatTextView recentReqButtonTV;

  @NonNull
  public final AppCompatTextView searchReqButtonTV;

  @NonNull
  public final RecyclerView srHistoryListRecycler;

  private FragmentSrHistoryBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat layoutHome, @NonNull AppCompatTextView recentReqButtonTV,
      @NonNull AppCompatTextView searchReqButtonTV,
      @NonNull RecyclerView srHistoryListRecycler) {
    this.rootView = rootView;
    this.layoutHome = layoutHome;
    this.recentReqButtonTV = recentReqButtonTV;
    this.searchReqButtonTV = searchReqButtonTV;
    this.srHistoryListRecycler = srHistoryListRecycler;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSrHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSrHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params from parent without
    // adding the view; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_sr_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSrHistoryBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      // This cast runs before any id is assigned, so a root of the wrong type fails with
      // ClassCastException rather than the missing-view message.
      LinearLayoutCompat layoutHome = (LinearLayoutCompat) rootView;

      id = R.id.recentReqButtonTV;
      AppCompatTextView recentReqButtonTV = ViewBindings.findChildViewById(rootView, id);
      if (recentReqButtonTV == null) {
        break missingId;
      }

      id = R.id.searchReqButtonTV;
      AppCompatTextView searchReqButtonTV = ViewBindings.findChildViewById(rootView, id);
      if (searchReqButtonTV == null) {
        break missingId;
      }

      id = R.id.srHistoryListRecycler;
      RecyclerView srHistoryListRecycler = ViewBindings.findChildViewById(rootView, id);
      if (srHistoryListRecycler == null) {
        break missingId;
      }

      // With both tab labels present but the recycler missing, control breaks at the third check
      // and the message names srHistoryListRecycler.
      return new FragmentSrHistoryBinding((LinearLayoutCompat) rootView, layoutHome,
          recentReqButtonTV, searchReqButtonTV, srHistoryListRecycler);
    }
    // Reached only through one of the three lookups above, so id is always assigned here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
