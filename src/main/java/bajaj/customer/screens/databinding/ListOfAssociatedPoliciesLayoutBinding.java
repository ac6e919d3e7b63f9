/*
 * Wraps the associated-policies list layout: a LinearLayoutCompat root with a RecyclerView, a
 * header checkbox and two column text views. The inflate overloads build the view tree and pass
 * its root to bind, which looks up four children in a set order and only then calls the private
 * constructor, so every public field is non-null once an instance exists. The class keeps
 * references only; it sets no listeners, adapters or state on the views.
 */
package bajaj.customer.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bajaj.customer.screens.R;

public final class ListOfAssociatedPoliciesLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView associatedPoliciesRecycler;

  @NonNull
  public final AppCompatCheckBox checkboxTerminationListHead;

  @NonNull
  public final AppCompatTextView column1;

  @NonNull
  public final AppCompatTextView column2;

  private ListOfAssociatedPoliciesLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView associatedPoliciesRecycler,
      @NonNull AppCompatCheckBox checkboxTerminationListHead, @NonNull AppCompatTextView column1,
      @NonNull AppCompatTextView column2) {
    this.rootView = rootView;
    this.associatedPoliciesRecycler = associatedPoliciesRecycler;
    this.checkboxTerminationListHead = checkboxTerminationListHead;
    this.column1 = column1;
    this.column2 = column2;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ListOfAssociatedPoliciesLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attach, so the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListOfAssociatedPoliciesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_of_associated_policies_layout, parent, false);
    // The inflate call above passes false, so this branch is the only place the view joins the
    // parent; passing true with a null parent fails here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListOfAssociatedPoliciesLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order associatedPoliciesRecycler, checkboxTerminationListHead, column1,
    // column2. The first that returns null breaks out with id still set to it, so only that one is
    // reported even if later ones are absent too.
    missingId: {
      id = R.id.associatedPoliciesRecycler;
      RecyclerView associatedPoliciesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (associatedPoliciesRecycler == null) {
        break missingId;
      }

      id = R.id.checkboxTerminationListHead;
      AppCompatCheckBox checkboxTerminationListHead = ViewBindings.findChildViewById(rootView, id);
      if (checkboxTerminationListHead == null) {
        break missingId;
      }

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

      return new ListOfAssociatedPoliciesLayoutBinding((LinearLayoutCompat) rootView,
          associatedPoliciesRecycler, checkboxTerminationListHead, column1, column2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
