/*
 * Wraps one inflated item_dc_policies layout, a ConstraintLayout root with a MaterialCheckBox and
 * seven MaterialTextView children, and holds direct references to those children. Both inflate
 * overloads end in bind, which finds each child by id in a fixed order and either builds the
 * binding or throws, naming the first id it could not find. The fields are final and set once in
 * the private constructor, so a binding always matches the view tree it was bound from.
 */
package bajaj.customer.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bajaj.customer.screens.R;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;

/**
 * Only bind creates instances, so every public field is non-null once a caller holds a binding.
 */
public final class ItemDcPoliciesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCheckBox cbPolicy;

  @NonNull
  public final MaterialTextView tvAccHolderName;

  @NonNull
  public final MaterialTextView tvAccNo;

  @NonNull
  public final MaterialTextView tvBankName;

  @NonNull
  public final MaterialTextView tvBranchName;

  @NonNull
  public final MaterialTextView tvDcStatus;

  @NonNull
  public final MaterialTextView tvPolicyNo;

  @NonNull
  public final MaterialTextView tvRelation;

  private ItemDcPoliciesBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCheckBox cbPolicy, @NonNull MaterialTextView tvAccHolderName,
      @NonNull MaterialTextView tvAccNo, @NonNull MaterialTextView tvBankName,
      @NonNull MaterialTextView tvBranchName, @NonNull MaterialTextView tvDcStatus,
      @NonNull MaterialTextView tvPolicyNo, @NonNull MaterialTextView tvRelation) {
    this.rootView = rootView;
    this.cbPolicy = cbPolicy;
    this.tvAccHolderName = tvAccHolderName;
    this.tvAccNo = tvAccNo;
    this.tvBankName = tvBankName;
    this.tvBranchName = tvBranchName;
    this.tvDcStatus = tvDcStatus;
    this.tvPolicyNo = tvPolicyNo;
    this.tvRelation = tvRelation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDcPoliciesBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDcPoliciesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for parent without
    // attaching. Attaching by hand below keeps the returned view as the inflated root; with
    // attachToRoot true the inflater would return the parent.
    View root = inflater.inflate(R.layout.item_dc_policies, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a view that was inflated elsewhere from this layout. The root must be a
   * ConstraintLayout, or the cast on return throws ClassCastException.
   */
  @NonNull
  public static ItemDcPoliciesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first miss. If both tvAccNo and tvRelation are
      // absent, only tvAccNo's id is reported.
      id = R.id.cbPolicy;
      MaterialCheckBox cbPolicy = ViewBindings.findChildViewById(rootView, id);
      if (cbPolicy == null) {
        break missingId;
      }

      id = R.id.tvAccHolderName;
      MaterialTextView tvAccHolderName = ViewBindings.findChildViewById(rootView, id);
      if (tvAccHolderName == null) {
        break missingId;
      }

      id = R.id.tvAccNo;
      MaterialTextView tvAccNo = ViewBindings.findChildViewById(rootView, id);
      if (tvAccNo == null) {
        break missingId;
      }

      id = R.id.tvBankName;
      MaterialTextView tvBankName = ViewBindings.findChildViewById(rootView, id);
      if (tvBankName == null) {
        break missingId;
      }

      id = R.id.tvBranchName;
      MaterialTextView tvBranchName = ViewBindings.findChildViewById(rootView, id);
      if (tvBranchName == null) {
        break missingId;
      }

      id = R.id.tvDcStatus;
      MaterialTextView tvDcStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvDcStatus == null) {
        break missingId;
      }

      id = R.id.tvPolicyNo;
      MaterialTextView tvPolicyNo = ViewBindings.findChildViewById(rootView, id);
      if (tvPolicyNo == null) {
        break missingId;
      }

      id = R.id.tvRelation;
      MaterialTextView tvRelation = ViewBindings.findChildViewById(rootView, id);
      if (tvRelation == null) {
        break missingId;
      }

      return new ItemDcPoliciesBinding((ConstraintLayout) rootView, cbPolicy, tvAccHolderName,
          tvAccNo, tvBankName, tvBranchName, tvDcStatus, tvPolicyNo, tvRelation);
    }
    // Only reached through a break, so id still holds the lookup that failed. getResourceName
    // turns that int into a readable "package:type/entry" name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
