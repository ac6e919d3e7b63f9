/*
 * Binds the premium_redirection_fragment resource, whose root is a NestedScrollView, to eighteen
 * typed members: text views, input layouts and edit fields, a button, a card, a horizontal scroll
 * view, a ConstraintLayout Group and one nested binding. bind looks each up by id in a fixed order
 * and throws on the first missing one. For the included policy entry, it finds the include's root
 * and delegates to PolicySelectionWithPolicyIconLayoutNewBinding.bind, so that nested layout's
 * views are checked too. The root itself fills two members, getRoot() and scrollViewLayout.
 */
package bajaj.customer.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Instances exist only after bind finds every required view, so all public fields are non-null.
 */
public final class PremiumRedirectionFragmentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatButton buttonSubmit;

  @NonNull
  public final AppCompatTextView fundDetailsTV;

  @NonNull
  public final Group groupDetails;

  @NonNull
  public final CardView hScrollView;

  @NonNull
  public final HorizontalScrollView hsSummarySV;

  /**
   * Holds a binding object rather than a view; its own fields reach the views inside the included
   * layout, and its getRoot() is the include's root.
   */
  @NonNull
  public final PolicySelectionWithPolicyIconLayoutNewBinding includePolicyEntry;

  @NonNull
  public final AppCompatTextView noteTV;

  @NonNull
  public final AppCompatTextView preRedTV;

  /**
   * Refers to the same object as the root returned by getRoot(), since bind assigns the root
   * itself here rather than looking up a child.
   */
  @NonNull
  public final NestedScrollView scrollViewLayout;

  @NonNull
  public final AppCompatTextView serviceRequestTV;

  @NonNull
  public final TextInputLayout tilFeeCharges;

  @NonNull
  public final TextInputLayout tilGst;

  @NonNull
  public final AppCompatTextView totalAllocationTV;

  @NonNull
  public final AppCompatTextView totalAllocationTVVal;

  @NonNull
  public final TextInputLayout totalAmountTV;

  @NonNull
  public final TextInputEditText tvFees;

  @NonNull
  public final TextInputEditText tvGst;

  @NonNull
  public final TextInputEditText tvTotalAmt;

  private PremiumRedirectionFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatButton buttonSubmit, @NonNull AppCompatTextView fundDetailsTV,
      @NonNull Group groupDetails, @NonNull CardView hScrollView,
      @NonNull HorizontalScrollView hsSummarySV,
      @NonNull PolicySelectionWithPolicyIconLayoutNewBinding includePolicyEntry,
      @NonNull AppCompatTextView noteTV, @NonNull AppCompatTextView preRedTV,
      @NonNull NestedScrollView scrollViewLayout, @NonNull AppCompatTextView serviceRequestTV,
      @NonNull TextInputLayout tilFeeCharges, @NonNull TextInputLayout tilGst,
      @NonNull AppCompatTextView totalAllocationTV,
      @NonNull AppCompatTextView totalAllocationTVVal, @NonNull TextInputLayout totalAmountTV,
      @NonNull TextInputEditText tvFees, @NonNull TextInputEditText tvGst,
      @NonNull TextInputEditText tvTotalAmt) {
    this.rootView = rootView;
    this.buttonSubmit = buttonSubmit;
    this.fundDetailsTV = fundDetailsTV;
    this.groupDetails = groupDetails;
    this.hScrollView = hScrollView;
    this.hsSummarySV = hsSummarySV;
    this.includePolicyEntry = includePolicyEntry;
    this.noteTV = noteTV;
    this.preRedTV = preRedTV;
    this.scrollViewLayout = scrollViewLayout;
    this.serviceRequestTV = serviceRequestTV;
    this.tilFeeCharges = tilFeeCharges;
    this.tilGst = tilGst;
    this.totalAllocationTV = totalAllocationTV;
    this.totalAllocationTVVal = totalAllocationTVVal;
    this.totalAmountTV = totalAmountTV;
    this.tvFees = tvFees;
    this.tvGst = tvGst;
    this.tvTotalAmt = tvTotalAmt;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PremiumRedirectionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PremiumRedirectionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent with attach forced false, so layout params come from the parent but
    // bind receives the NestedScrollView root; the add to parent is explicit below.
    View root = inflater.inflate(R.layout.premium_redirection_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PremiumRedirectionFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name below.
    int id;
    // A break from any lookup below jumps to the throw, carrying the id of the failed lookup.
    // Lookups follow the order of the fields, so a missing noteTV is reported even when tvGst is
    // also absent.
    missingId: {
      id = R.id.buttonSubmit;
      AppCompatButton buttonSubmit = ViewBindings.findChildViewById(rootView, id);
      if (buttonSubmit == null) {
        break missingId;
      }

      id = R.id.fundDetailsTV;
      AppCompatTextView fundDetailsTV = ViewBindings.findChildViewById(rootView, id);
      if (fundDetailsTV == null) {
        break missingId;
      }

      // A Group is a ConstraintLayout helper with its own id, so it is found like any other child.
      id = R.id.groupDetails;
      Group groupDetails = ViewBindings.findChildViewById(rootView, id);
      if (groupDetails == null) {
        break missingId;
      }

      id = R.id.hScrollView;
      CardView hScrollView = ViewBindings.findChildViewById(rootView, id);
      if (hScrollView == null) {
        break missingId;
      }

      id = R.id.hsSummarySV;
      HorizontalScrollView hsSummarySV = ViewBindings.findChildViewById(rootView, id);
      if (hsSummarySV == null) {
        break missingId;
      }

      // The included layout's root is found under this id and kept as a plain View; the nested
      // bind below casts it to that layout's ConstraintLayout root.
      id = R.id.includePolicyEntry;
      View includePolicyEntry = ViewBindings.findChildViewById(rootView, id);
      if (includePolicyEntry == null) {
        break missingId;
      }
      // If a view inside the include is missing, the nested bind throws its own exception naming
      // that inner id, and this method's later lookups never run.
      PolicySelectionWithPolicyIconLayoutNewBinding binding_includePolicyEntry = PolicySelectionWithPolicyIconLayoutNewBinding.bind(includePolicyEntry);

      id = R.id.noteTV;
      AppCompatTextView noteTV = ViewBindings.findChildViewById(rootView, id);
      if (noteTV == null) {
        break missingId;
      }

      id = R.id.preRedTV;
      AppCompatTextView preRedTV = ViewBindings.findChildViewById(rootView, id);
      if (preRedTV == null) {
        break missingId;
      }

      // No lookup is needed for this member: it is the root itself, so it cannot be missing and id
      // is left unchanged.
      NestedScrollView scrollViewLayout = (NestedScrollView) rootView;

      id = R.id.serviceRequestTV;
      AppCompatTextView serviceRequestTV = ViewBindings.findChildViewById(rootView, id);
      if (serviceRequestTV == null) {
        break missingId;
      }

      id = R.id.tilFeeCharges;
      TextInputLayout tilFeeCharges = ViewBindings.findChildViewById(rootView, id);
      if (tilFeeCharges == null) {
        break missingId;
      }

      id = R.id.tilGst;
      TextInputLayout tilGst = ViewBindings.findChildViewById(rootView, id);
      if (tilGst == null) {
        break missingId;
      }

      id = R.id.totalAllocationTV;
      AppCompatTextView totalAllocationTV = ViewBindings.findChildViewById(rootView, id);
      if (totalAllocationTV == null) {
        break missingId;
      }

      id = R.id.totalAllocationTVVal;
      AppCompatTextView totalAllocationTVVal = ViewBindings.findChildViewById(rootView, id);
      if (totalAllocationTVVal == null) {
        break missingId;
      }

      id = R.id.totalAmountTV;
      TextInputLayout totalAmountTV = ViewBindings.findChildViewById(rootView, id);
      if (totalAmountTV == null) {
        break missingId;
      }

      id = R.id.tvFees;
      TextInputEditText tvFees = ViewBindings.findChildViewById(rootView, id);
      if (tvFees == null) {
        break missingId;
      }

      id = R.id.tvGst;
      TextInputEditText tvGst = ViewBindings.findChildViewById(rootView, id);
      if (tvGst == null) {
        break missingId;
      }

      id = R.id.tvTotalAmt;
      TextInputEditText tvTotalAmt = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmt == null) {
        break missingId;
      }

      // Both the first argument and scrollViewLayout are the same cast root, so the rootView and
      // scrollViewLayout fields end up equal.
      return new PremiumRedirectionFragmentBinding((NestedScrollView) rootView, buttonSubmit,
          fundDetailsTV, groupDetails, hScrollView, hsSummarySV, binding_includePolicyEntry,
          noteTV, preRedTV, scrollViewLayout, serviceRequestTV, tilFeeCharges, tilGst,
          totalAllocationTV, totalAllocationTVVal, totalAmountTV, tvFees, tvGst, tvTotalAmt);
    }
    // Because id is reassigned before each lookup, the name resolved here is that of the lookup
    // that broke out, such as the tvTotalAmt id when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
