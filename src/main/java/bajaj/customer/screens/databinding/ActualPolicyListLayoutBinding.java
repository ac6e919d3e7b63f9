/*
 * Gives typed access to one list row's three text views and its checkbox, all under a
 * LinearLayoutCompat root. The inflate overloads create the row and pass its root to bind. bind
 * resolves the four children by id in declaration order and either constructs the binding or
 * throws a NullPointerException naming the first id it could not find. Callers keep the binding
 * and read its fields rather than searching the tree again.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bajaj.customer.screens.R;

public final class ActualPolicyListLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView addressType;

  @NonNull
  public final AppCompatCheckBox checkboxForPolicyList;

  @NonNull
  public final AppCompatTextView policyNumber;

  @NonNull
  public final AppCompatTextView relationship;

  private ActualPolicyListLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView addressType, @NonNull AppCompatCheckBox checkboxForPolicyList,
      @NonNull AppCompatTextView policyNumber, @NonNull AppCompatTextView relationship) {
    this.rootView = rootView;
    this.addressType = addressType;
    this.checkboxForPolicyList = checkboxForPolicyList;
    this.policyNumber = policyNumber;
    this.relationship = relationship;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates detached, leaving it to the caller to add getRoot() to a container.
   */
  @NonNull
  public static ActualPolicyListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActualPolicyListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the row root rather than the parent, and that root is what
    // bind expects.
    View root = inflater.inflate(R.layout.actual_policy_list_layout, parent, false);
    // parent must be non-null when this is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActualPolicyListLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, which is reported below.
    int id;
    missingId: {
      id = R.id.addressType;
      AppCompatTextView addressType = ViewBindings.findChildViewById(rootView, id);
      if (addressType == null) {
        break missingId;
      }

      // If the view under this id has another type, the generic return fails with
      // ClassCastException instead of breaking out to the missing-id error.
      id = R.id.checkboxForPolicyList;
      AppCompatCheckBox checkboxForPolicyList = ViewBindings.findChildViewById(rootView, id);
      if (checkboxForPolicyList == null) {
        break missingId;
      }

      id = R.id.policyNumber;
      AppCompatTextView policyNumber = ViewBindings.findChildViewById(rootView, id);
      if (policyNumber == null) {
        break missingId;
      }

      id = R.id.relationship;
      AppCompatTextView relationship = ViewBindings.findChildViewById(rootView, id);
      if (relationship == null) {
        break missingId;
      }

      // The root is cast to LinearLayoutCompat last, so a root of another type fails only after
      // all four children were found.
      return new ActualPolicyListLayoutBinding((LinearLayoutCompat) rootView, addressType,
          checkboxForPolicyList, policyNumber, relationship);
    }
    // Example: with addressType present and checkboxForPolicyList missing, the message names
    // checkboxForPolicyList, and policyNumber and relationship are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
