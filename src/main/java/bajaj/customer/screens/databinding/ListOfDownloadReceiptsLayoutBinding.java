/*
 * Gives typed, null-checked access to the views of list_of_download_receipts_layout: two
 * AppCompatTextView children and a RecyclerView under a LinearLayoutCompat root. Either inflate
 * overload builds the tree and hands it to bind. Bind looks up column1, column2 and
 * statementsPolicyRecycler in that order and only then builds the instance through the private
 * constructor.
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

public final class ListOfDownloadReceiptsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView column1;

  @NonNull
  public final AppCompatTextView column2;

  @NonNull
  public final RecyclerView statementsPolicyRecycler;

  private ListOfDownloadReceiptsLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView column1, @NonNull AppCompatTextView column2,
      @NonNull RecyclerView statementsPolicyRecycler) {
    this.rootView = rootView;
    this.column1 = column1;
    this.column2 = column2;
    this.statementsPolicyRecycler = statementsPolicyRecycler;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ListOfDownloadReceiptsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout_ attributes get no LayoutParams from a container,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListOfDownloadReceiptsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_of_download_receipts_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListOfDownloadReceiptsLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out and reports that view's ID.
    int id;
    // If both column1 and column2 are missing, id still holds column1's ID at the break, so only
    // column1 is named in the error.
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

      id = R.id.statementsPolicyRecycler;
      RecyclerView statementsPolicyRecycler = ViewBindings.findChildViewById(rootView, id);
      if (statementsPolicyRecycler == null) {
        break missingId;
      }

      // The cast to LinearLayoutCompat comes after all three lookups succeed; a root of another
      // class throws ClassCastException here.
      return new ListOfDownloadReceiptsLayoutBinding((LinearLayoutCompat) rootView, column1, column2,
          statementsPolicyRecycler);
    }
    // getResourceName gives the full resource name for the stored ID, which becomes the suffix of
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
