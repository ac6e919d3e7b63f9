/*
 * Binds the policy_selection_with_policy_icon_layout_new resource, a ConstraintLayout holding a
 * text input layout, an auto-complete field and an image view, to typed fields. It can be inflated
 * on its own, and PremiumRedirectionFragmentBinding.bind also calls its bind on an included view,
 * so the same lookup rules apply whether the layout stands alone or is nested.
 */
package bajaj.customer.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bajaj.customer.screens.R;

import com.google.android.material.textfield.TextInputLayout;

/**
 * A holder instance exists only after all three lookups in bind succeed, so no field is null.
 */
public final class PolicySelectionWithPolicyIconLayoutNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AutoCompleteTextView etPolicyNo;

  @NonNull
  public final TextInputLayout tilPolicyNo;

  @NonNull
  public final AppCompatImageView viewPolicyIcon;

  private PolicySelectionWithPolicyIconLayoutNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AutoCompleteTextView etPolicyNo, @NonNull TextInputLayout tilPolicyNo,
      @NonNull AppCompatImageView viewPolicyIcon) {
    this.rootView = rootView;
    this.etPolicyNo = etPolicyNo;
    this.tilPolicyNo = tilPolicyNo;
    this.viewPolicyIcon = viewPolicyIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PolicySelectionWithPolicyIconLayoutNewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PolicySelectionWithPolicyIconLayoutNewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so layout params fit the parent while bind still
    // receives the layout's own root; attachToParent then adds it explicitly.
    View root = inflater.inflate(R.layout.policy_selection_with_policy_icon_layout_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PolicySelectionWithPolicyIconLayoutNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name below.
    int id;
    // Lookups run in the order etPolicyNo, tilPolicyNo, viewPolicyIcon; if the first two are both
    // missing, the exception names etPolicyNo only.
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

      id = R.id.viewPolicyIcon;
      AppCompatImageView viewPolicyIcon = ViewBindings.findChildViewById(rootView, id);
      if (viewPolicyIcon == null) {
        break missingId;
      }

      // The root cast expects a ConstraintLayout; when this bind runs on an included view, that
      // view's type must match too.
      return new PolicySelectionWithPolicyIconLayoutNewBinding((ConstraintLayout) rootView,
          etPolicyNo, tilPolicyNo, viewPolicyIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
