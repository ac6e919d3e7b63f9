/*
 * Binds a layout containing three text views and one RecyclerView under a LinearLayoutCompat root.
 * Both inflate overloads pass the new root to bind, which looks up each child and builds the
 * binding only if all four are present. The first missing child stops bind with an exception
 * naming its resource ID.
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

public final class ListOfPoliciesLayoutBinding implements ViewBinding {
  /**
   * bind produces this by casting, so the layout's root element must be a LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView addressTypeTableHead;

  @NonNull
  public final AppCompatTextView columnOneLabel;

  @NonNull
  public final AppCompatTextView columnTwoLabel;

  /**
   * Handed to the caller with no adapter or layout manager set.
   */
  @NonNull
  public final RecyclerView policiesRecycler;

  /**
   * Private, so an instance can exist only after bind's four lookups have all succeeded.
   */
  private ListOfPoliciesLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView addressTypeTableHead, @NonNull AppCompatTextView columnOneLabel,
      @NonNull AppCompatTextView columnTwoLabel, @NonNull RecyclerView policiesRecycler) {
    this.rootView = rootView;
    this.addressTypeTableHead = addressTypeTableHead;
    this.columnOneLabel = columnOneLabel;
    this.columnTwoLabel = columnTwoLabel;
    this.policiesRecycler = policiesRecycler;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ListOfPoliciesLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root keeps no layout params until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListOfPoliciesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root, which bind requires, while parent
    // still informs its layout params.
    View root = inflater.inflate(R.layout.list_of_policies_layout, parent, false);
    // Requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListOfPoliciesLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by its resource name.
    int id;
    // A failed check breaks out to the lines after this block, leaving id set to the child that
    // was absent.
    missingId: {
      id = R.id.addressTypeTableHead;
      AppCompatTextView addressTypeTableHead = ViewBindings.findChildViewById(rootView, id);
      if (addressTypeTableHead == null) {
        break missingId;
      }

      id = R.id.columnOneLabel;
      AppCompatTextView columnOneLabel = ViewBindings.findChildViewById(rootView, id);
      if (columnOneLabel == null) {
        break missingId;
      }

      id = R.id.columnTwoLabel;
      AppCompatTextView columnTwoLabel = ViewBindings.findChildViewById(rootView, id);
      if (columnTwoLabel == null) {
        break missingId;
      }

      id = R.id.policiesRecycler;
      RecyclerView policiesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (policiesRecycler == null) {
        break missingId;
      }

      // Reached only when all four children were found.
      return new ListOfPoliciesLayoutBinding((LinearLayoutCompat) rootView, addressTypeTableHead,
          columnOneLabel, columnTwoLabel, policiesRecycler);
    }
    // For example, a layout with its three text views but no policiesRecycler yields a message
    // ending in id/policiesRecycler.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
