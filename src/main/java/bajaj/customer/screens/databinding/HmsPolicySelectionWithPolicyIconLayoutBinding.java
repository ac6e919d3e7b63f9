/*
 * Binds the policy-selection layout, a ConstraintLayout holding a TextInputLayout and an
 * AutoCompleteTextView. It is used both for direct inflation and, through HmsFragmentBinding, for
 * the included copy. bind looks up etPolicyNo, then tilPolicyNo. It either returns a binding with
 * both set or throws naming the first one missing.
 */
package bajaj.customer.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bajaj.customer.screens.R;

import com.google.android.material.textfield.TextInputLayout;

public final class HmsPolicySelectionWithPolicyIconLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AutoCompleteTextView etPolicyNo;

  @NonNull
  public final TextInputLayout tilPolicyNo;

  private HmsPolicySelectionWithPolicyIconLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AutoCompleteTextView etPolicyNo, @NonNull TextInputLayout tilPolicyNo) {
    this.rootView = rootView;
    this.etPolicyNo = etPolicyNo;
    this.tilPolicyNo = tilPolicyNo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HmsPolicySelectionWithPolicyIconLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HmsPolicySelectionWithPolicyIconLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; parent.addView below does, and it needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.hms_policy_selection_with_policy_icon_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HmsPolicySelectionWithPolicyIconLayoutBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by its resource name.
    int id;
    // If etPolicyNo is missing, the break happens at once and tilPolicyNo is never looked up, so
    // the message names etPolicyNo only.
    missingId: {
      id = R.id.etPolicyNo;
      AutoCompleteTextView etPolicyNo = ViewBindings.findChildViewById(rootView, id);
      if (etPolicyNo == null) {
        break missingId;
      }

      id = R.id.tilPolicyNo;
      TextInputLayout tilPolicyNo = ViewBindings.findChildViewById(rootView, id);
      if (tilPolicyNo == null) {
        break missingId;
      }

      // The cast needs the root to be a ConstraintLayout; any other root class ends in
      // ClassCastException.
      return new HmsPolicySelectionWithPolicyIconLayoutBinding((ConstraintLayout) rootView, etPolicyNo,
          tilPolicyNo);
    }
    // id still names the failed lookup, so the message shows that view's package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
