/*
 * Gives typed access to the views of the policy_receipts_list_layout resource: a
 * LinearLayoutCompat root with a download icon and two text views. Both inflate overloads pass the
 * root to bind, which finds the three children in order and returns a binding only when all exist.
 * Otherwise it throws naming the first id not found.
 */
package bajaj.customer.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bajaj.customer.screens.R;

public final class PolicyReceiptsListLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView downloadReceiptIcon;

  @NonNull
  public final AppCompatTextView policyNumber;

  @NonNull
  public final AppCompatTextView relationship;

  private PolicyReceiptsListLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView downloadReceiptIcon, @NonNull AppCompatTextView policyNumber,
      @NonNull AppCompatTextView relationship) {
    this.rootView = rootView;
    this.downloadReceiptIcon = downloadReceiptIcon;
    this.policyNumber = policyNumber;
    this.relationship = relationship;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static PolicyReceiptsListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PolicyReceiptsListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attaching is left to the next lines, which need a
    // non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.policy_receipts_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PolicyReceiptsListLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any null lookup breaks out to the error path with id set to that view, e.g. a layout with
    // the icon and policyNumber but no relationship reports R.id.relationship.
    missingId: {
      id = R.id.downloadReceiptIcon;
      AppCompatImageView downloadReceiptIcon = ViewBindings.findChildViewById(rootView, id);
      if (downloadReceiptIcon == null) {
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

      // Reached only when all three views were found; a root that is not a LinearLayoutCompat
      // fails this cast with ClassCastException.
      return new PolicyReceiptsListLayoutBinding((LinearLayoutCompat) rootView, downloadReceiptIcon,
          policyNumber, relationship);
    }
    // getResourceName converts the failed id into its package:type/name string, which the
    // exception message then carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
