/*
 * Gives typed access to the widgets of the fragment_top_up_premium layout, whose root is a
 * NestedScrollView. inflate builds the view tree and passes it to bind. bind resolves each
 * required child by ID and wraps the policy-entry and table includes in their own binding classes.
 * It also uses the root itself for the scroll view field and then builds the immutable instance.
 * If any required view is absent, bind throws an exception naming that view, so a returned binding
 * has no null field.
 */
package bajaj.customer.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bajaj.customer.screens.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Each instance is fixed at construction; bind is the only path to the private constructor.
 */
public final class FragmentTopUpPremiumBinding implements ViewBinding {
  /**
   * The same object as scrollViewLayout: bind casts the one root for both, so getRoot and that
   * field return a single NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatButton buttonSave;

  @NonNull
  public final AppCompatButton buttonSubmit;

  @NonNull
  public final AutoCompleteTextView etMultiplier;

  @NonNull
  public final TextInputEditText etTopUpSumAssured;

  /**
   * Both Groups are ConstraintLayout helpers that apply visibility to the views they reference, so
   * each one toggles a set of views at once.
   */
  @NonNull
  public final Group groupDetails;

  @NonNull
  public final Group groupTopUpDetails;

  @NonNull
  public final CardView hsPremiumAllocation;

  @NonNull
  public final HorizontalScrollView hsPremiumAllocationSV;

  /**
   * Binding of an included sub-layout; the views inside it are reached through this object's
   * fields, not through this class.
   */
  @NonNull
  public final PolicySelectionWithPolicyIconLayoutNewBinding includePolicyEntry;

  /**
   * A second include, the table layout, likewise exposed as its own binding.
   */
  @NonNull
  public final ListOfTopOfPremiumLayoutBinding includeTable;

  /**
   * Not a separate view inside the tree: it is the root, taken in bind without any lookup.
   */
  @NonNull
  public final NestedScrollView scrollViewLayout;

  @NonNull
  public final TextInputLayout tilMultiplier;

  @NonNull
  public final TextInputLayout tilTopupAmount;

  @NonNull
  public final TextInputLayout tilTopupSumAssured;

  @NonNull
  public final TextInputEditText topUpAmountTV;

  @NonNull
  public final AppCompatTextView tvTopupPremuimAllocation;

  @NonNull
  public final AppCompatTextView tvTopupProcessing;

  /**
   * Only bind calls this, once every argument has been resolved and checked.
   */
  private FragmentTopUpPremiumBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatButton buttonSave, @NonNull AppCompatButton buttonSubmit,
      @NonNull AutoCompleteTextView etMultiplier, @NonNull TextInputEditText etTopUpSumAssured,
      @NonNull Group groupDetails, @NonNull Group groupTopUpDetails,
      @NonNull CardView hsPremiumAllocation, @NonNull HorizontalScrollView hsPremiumAllocationSV,
      @NonNull PolicySelectionWithPolicyIconLayoutNewBinding includePolicyEntry,
      @NonNull ListOfTopOfPremiumLayoutBinding includeTable,
      @NonNull NestedScrollView scrollViewLayout, @NonNull TextInputLayout tilMultiplier,
      @NonNull TextInputLayout tilTopupAmount, @NonNull TextInputLayout tilTopupSumAssured,
      @NonNull TextInputEditText topUpAmountTV,
      @NonNull AppCompatTextView tvTopupPremuimAllocation,
      @NonNull AppCompatTextView tvTopupProcessing) {
    this.rootView = rootView;
    this.buttonSave = buttonSave;
    this.buttonSubmit = buttonSubmit;
    this.etMultiplier = etMultiplier;
    this.etTopUpSumAssured = etTopUpSumAssured;
    this.groupDetails = groupDetails;
    this.groupTopUpDetails = groupTopUpDetails;
    this.hsPremiumAllocation = hsPremiumAllocation;
    this.hsPremiumAllocationSV = hsPremiumAllocationSV;
    this.includePolicyEntry = includePolicyEntry;
    this.includeTable = includeTable;
    this.scrollViewLayout = scrollViewLayout;
    this.tilMultiplier = tilMultiplier;
    this.tilTopupAmount = tilTopupAmount;
    this.tilTopupSumAssured = tilTopupSumAssured;
    this.topUpAmountTV = topUpAmountTV;
    this.tvTopupPremuimAllocation = tvTopupPremuimAllocation;
    this.tvTopupProcessing = tvTopupProcessing;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTopUpPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is inflated detached and receives no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTopUpPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the inflater returns the layout root rather than the parent
    // while parent can still shape its LayoutParams. Attaching is then done below only if asked.
    View root = inflater.inflate(R.layout.fragment_top_up_premium, parent, false);
    // Requires a non-null parent whenever attachToParent is true, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTopUpPremiumBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first stores its ID in id, so when a null result breaks out of this block, id
    // names the view that was absent. Checks run in the order written and stop at the first
    // failure. For instance, with buttonSave present but buttonSubmit absent, the exception names
    // buttonSubmit and no later ID is examined.
    missingId: {
      id = R.id.buttonSave;
      AppCompatButton buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.buttonSubmit;
      AppCompatButton buttonSubmit = ViewBindings.findChildViewById(rootView, id);
      if (buttonSubmit == null) {
        break missingId;
      }

      id = R.id.etMultiplier;
      AutoCompleteTextView etMultiplier = ViewBindings.findChildViewById(rootView, id);
      if (etMultiplier == null) {
        break missingId;
      }

      id = R.id.etTopUpSumAssured;
      TextInputEditText etTopUpSumAssured = ViewBindings.findChildViewById(rootView, id);
      if (etTopUpSumAssured == null) {
        break missingId;
      }

      id = R.id.groupDetails;
      Group groupDetails = ViewBindings.findChildViewById(rootView, id);
      if (groupDetails == null) {
        break missingId;
      }

      id = R.id.groupTopUpDetails;
      Group groupTopUpDetails = ViewBindings.findChildViewById(rootView, id);
      if (groupTopUpDetails == null) {
        break missingId;
      }

      id = R.id.hsPremiumAllocation;
      CardView hsPremiumAllocation = ViewBindings.findChildViewById(rootView, id);
      if (hsPremiumAllocation == null) {
        break missingId;
      }

      id = R.id.hsPremiumAllocationSV;
      HorizontalScrollView hsPremiumAllocationSV = ViewBindings.findChildViewById(rootView, id);
      if (hsPremiumAllocationSV == null) {
        break missingId;
      }

      id = R.id.includePolicyEntry;
      // Includes are found as plain Views, because their concrete class is set by the included
      // layout file.
      View includePolicyEntry = ViewBindings.findChildViewById(rootView, id);
      if (includePolicyEntry == null) {
        break missingId;
      }
      // The nested bind checks the include's own children and may throw for one of them before
      // this method reaches its remaining IDs.
      PolicySelectionWithPolicyIconLayoutNewBinding binding_includePolicyEntry = PolicySelectionWithPolicyIconLayoutNewBinding.bind(includePolicyEntry);

      id = R.id.includeTable;
      View includeTable = ViewBindings.findChildViewById(rootView, id);
      if (includeTable == null) {
        break missingId;
      }
      // Same pattern for the table include: one failure inside it stops this bind as well.
      ListOfTopOfPremiumLayoutBinding binding_includeTable = ListOfTopOfPremiumLayoutBinding.bind(includeTable);

      // The scroll view is the root itself, so it is cast directly, because
      // ViewBindings.findChildViewById skips the view it is called on. A root of another type
      // throws ClassCastException here, before tilMultiplier and the later IDs are looked up.
      NestedScrollView scrollViewLayout = (NestedScrollView) rootView;

      id = R.id.tilMultiplier;
      TextInputLayout tilMultiplier = ViewBindings.findChildViewById(rootView, id);
      if (tilMultiplier == null) {
        break missingId;
      }

      id = R.id.tilTopupAmount;
      TextInputLayout tilTopupAmount = ViewBindings.findChildViewById(rootView, id);
      if (tilTopupAmount == null) {
        break missingId;
      }

      id = R.id.tilTopupSumAssured;
      TextInputLayout tilTopupSumAssured = ViewBindings.findChildViewById(rootView, id);
      if (tilTopupSumAssured == null) {
        break missingId;
      }

      id = R.id.topUpAmountTV;
      TextInputEditText topUpAmountTV = ViewBindings.findChildViewById(rootView, id);
      if (topUpAmountTV == null) {
        break missingId;
      }

      id = R.id.tvTopupPremuimAllocation;
      AppCompatTextView tvTopupPremuimAllocation = ViewBindings.findChildViewById(rootView, id);
      if (tvTopupPremuimAllocation == null) {
        break missingId;
      }

      id = R.id.tvTopupProcessing;
      AppCompatTextView tvTopupProcessing = ViewBindings.findChildViewById(rootView, id);
      if (tvTopupProcessing == null) {
        break missingId;
      }

      // This cast of rootView matches the one made for scrollViewLayout, so the root and that
      // field are passed as the same object.
      return new FragmentTopUpPremiumBinding((NestedScrollView) rootView, buttonSave, buttonSubmit,
          etMultiplier, etTopUpSumAssured, groupDetails, groupTopUpDetails, hsPremiumAllocation,
          hsPremiumAllocationSV, binding_includePolicyEntry, binding_includeTable, scrollViewLayout,
          tilMultiplier, tilTopupAmount, tilTopupSumAssured, topUpAmountTV,
          tvTopupPremuimAllocation, tvTopupProcessing);
    }
    // Reached only through a break; getResourceName converts the stored numeric ID into its
    // readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked exception, so a layout missing any required view fails as soon as
    // bind runs.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
