/*
 * Binds the views of the fragment_submit_coe layout, with a NestedScrollView root, into final
 * fields for use by the fragment. inflate creates the tree and passes it to bind, which checks
 * each required view in a fixed order and throws naming the first missing id. One member,
 * frmPolicyNumber, is itself a binding built from an included layout, so its own lookups run in
 * the middle of this one. nestedScroll is the root itself rather than a child, and several fields
 * come from underscored ids whose field names are camelCase.
 */
package bajaj.customer.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bajaj.customer.screens.R;

public final class FragmentSubmitCoeBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final CardView cardPolicyDetails;

  @NonNull
  public final AppCompatTextView dobValTV;

  /**
   * Built by calling the nested binding's bind on the included view, so it carries that layout's
   * own references instead of a plain View.
   */
  @NonNull
  public final PolicySelectionWithPolicyIconLayoutNewBinding frmPolicyNumber;

  /**
   * Bound from the id img_live_photo; the underscored id maps to this camelCase field name.
   */
  @NonNull
  public final AppCompatImageView imgLivePhoto;

  /**
   * Same object as rootView; bind assigns the root to both.
   */
  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final AppCompatTextView panTV;

  @NonNull
  public final AppCompatTextView panValTV;

  @NonNull
  public final AppCompatTextView polNameValTV;

  @NonNull
  public final AppCompatTextView policyHolderNameValTV;

  @NonNull
  public final AppCompatTextView policyNameTV;

  @NonNull
  public final AppCompatTextView tvLivePhoto;

  @NonNull
  public final AppCompatTextView tvPolicyHolderDetails;

  private FragmentSubmitCoeBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatButton btnSubmit, @NonNull CardView cardPolicyDetails,
      @NonNull AppCompatTextView dobValTV,
      @NonNull PolicySelectionWithPolicyIconLayoutNewBinding frmPolicyNumber,
      @NonNull AppCompatImageView imgLivePhoto, @NonNull NestedScrollView nestedScroll,
      @NonNull AppCompatTextView panTV, @NonNull AppCompatTextView panValTV,
      @NonNull AppCompatTextView polNameValTV, @NonNull AppCompatTextView policyHolderNameValTV,
      @NonNull AppCompatTextView policyNameTV, @NonNull AppCompatTextView tvLivePhoto,
      @NonNull AppCompatTextView tvPolicyHolderDetails) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.cardPolicyDetails = cardPolicyDetails;
    this.dobValTV = dobValTV;
    this.frmPolicyNumber = frmPolicyNumber;
    this.imgLivePhoto = imgLivePhoto;
    this.nestedScroll = nestedScroll;
    this.panTV = panTV;
    this.panValTV = panValTV;
    this.polNameValTV = polNameValTV;
    this.policyHolderNameValTV = policyHolderNameValTV;
    this.policyNameTV = policyNameTV;
    this.tvLivePhoto = tvLivePhoto;
    this.tvPolicyHolderDetails = tvPolicyHolderDetails;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubmitCoeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubmitCoeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params from parent without
    // adding the view; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_submit_coe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubmitCoeBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnSubmit;
      AppCompatButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.cardPolicyDetails;
      CardView cardPolicyDetails = ViewBindings.findChildViewById(rootView, id);
      if (cardPolicyDetails == null) {
        break missingId;
      }

      id = R.id.dobValTV;
      AppCompatTextView dobValTV = ViewBindings.findChildViewById(rootView, id);
      if (dobValTV == null) {
        break missingId;
      }

      id = R.id.frmPolicyNumber;
      // Looked up as a plain View because only its root is needed here; its typed children are
      // resolved by the nested bind on the next lines.
      View frmPolicyNumber = ViewBindings.findChildViewById(rootView, id);
      if (frmPolicyNumber == null) {
        break missingId;
      }
      // The nested bind does its own lookups and throws with its own missing id, so a failure
      // inside the included layout escapes here before imgLivePhoto is checked, and this method's
      // message is never built.
      PolicySelectionWithPolicyIconLayoutNewBinding binding_frmPolicyNumber = PolicySelectionWithPolicyIconLayoutNewBinding.bind(frmPolicyNumber);

      // If this view is missing, the message shows the resource entry img_live_photo, not the
      // field name imgLivePhoto.
      id = R.id.img_live_photo;
      AppCompatImageView imgLivePhoto = ViewBindings.findChildViewById(rootView, id);
      if (imgLivePhoto == null) {
        break missingId;
      }

      // Taken by casting the root, so id is not updated; a root that is not a NestedScrollView
      // throws ClassCastException here, after the first five checks.
      NestedScrollView nestedScroll = (NestedScrollView) rootView;

      id = R.id.panTV;
      AppCompatTextView panTV = ViewBindings.findChildViewById(rootView, id);
      if (panTV == null) {
        break missingId;
      }

      id = R.id.panValTV;
      AppCompatTextView panValTV = ViewBindings.findChildViewById(rootView, id);
      if (panValTV == null) {
        break missingId;
      }

      id = R.id.polNameValTV;
      AppCompatTextView polNameValTV = ViewBindings.findChildViewById(rootView, id);
      if (polNameValTV == null) {
        break missingId;
      }

      id = R.id.policyHolderNameValTV;
      AppCompatTextView policyHolderNameValTV = ViewBindings.findChildViewById(rootView, id);
      if (policyHolderNameValTV == null) {
        break missingId;
      }

      id = R.id.policyNameTV;
      AppCompatTextView policyNameTV = ViewBindings.findChildViewById(rootView, id);
      if (policyNameTV == null) {
        break missingId;
      }

      id = R.id.tv_live_photo;
      AppCompatTextView tvLivePhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvLivePhoto == null) {
        break missingId;
      }

      id = R.id.tv_policy_holder_details;
      AppCompatTextView tvPolicyHolderDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvPolicyHolderDetails == null) {
        break missingId;
      }

      // Fourteen references are passed, with rootView appearing both as the root and as
      // nestedScroll.
      return new FragmentSubmitCoeBinding((NestedScrollView) rootView, btnSubmit,
          cardPolicyDetails, dobValTV, binding_frmPolicyNumber, imgLivePhoto, nestedScroll, panTV,
          panValTV, polNameValTV, policyHolderNameValTV, policyNameTV, tvLivePhoto,
          tvPolicyHolderDetails);
    }
    // id holds the last value assigned before the break: with only tv_policy_holder_details
    // absent, every earlier check passes and the message names that last entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
