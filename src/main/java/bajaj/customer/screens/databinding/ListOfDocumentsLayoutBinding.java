/*
 * Gives typed, null-checked access to the views of list_of_documents_layout: a RecyclerView and a
 * LinearLayoutCompat under a RelativeLayout root. The inflate overloads build the tree and pass it
 * to bind, which finds both children by ID before the private constructor stores them, so every
 * instance holds non-null views.
 */
package bajaj.customer.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bajaj.customer.screens.R;

public final class ListOfDocumentsLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView gridListOfDocs;

  @NonNull
  public final LinearLayoutCompat personalDetailsLayout;

  private ListOfDocumentsLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView gridListOfDocs,
      @NonNull LinearLayoutCompat personalDetailsLayout) {
    this.rootView = rootView;
    this.gridListOfDocs = gridListOfDocs;
    this.personalDetailsLayout = personalDetailsLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListOfDocumentsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListOfDocumentsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned View is this layout's root. When
    // attachToParent is true, the root is added to parent afterwards, which requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.list_of_documents_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListOfDocumentsLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out and reports that view's ID.
    int id;
    // gridListOfDocs is checked before personalDetailsLayout, so if both are absent, only
    // gridListOfDocs is named in the error.
    missingId: {
      id = R.id.gridListOfDocs;
      RecyclerView gridListOfDocs = ViewBindings.findChildViewById(rootView, id);
      if (gridListOfDocs == null) {
        break missingId;
      }

      id = R.id.personalDetailsLayout;
      LinearLayoutCompat personalDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (personalDetailsLayout == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout only here, after both child lookups pass. A root of any
      // other class ends in ClassCastException instead of the missing-ID error.
      return new ListOfDocumentsLayoutBinding((RelativeLayout) rootView, gridListOfDocs,
          personalDetailsLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
