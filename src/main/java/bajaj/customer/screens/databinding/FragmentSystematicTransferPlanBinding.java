/*
 * Gives typed, non-null access to the widgets of the fragment_systematic_transfer_plan layout.
 * Callers either call inflate, which builds the view tree and hands it to bind, or call bind on a
 * root they already hold. bind finds every required child by ID and wraps the two included
 * sub-layouts in their own binding classes. Only when all lookups succeed does it call the private
 * constructor, so every public field of a returned instance refers to a real view. One absent view
 * makes bind throw, naming that view, instead of returning a partial object.
 */
package bajaj.customer.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bajaj.customer.screens.R;

/**
 * All fields are final and set once by the private constructor, and only bind reaches that
 * constructor.
 */
public final class FragmentSystematicTransferPlanBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the root to that class; a root of any other type
   * fails that cast with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnModifySTP;

  @NonNull
  public final AppCompatButton btnStopSTP;

  /**
   * A ConstraintLayout Group applies visibility and elevation changes to every view it references,
   * so changing this one view shows or hides that whole set together.
   */
  @NonNull
  public final Group cardGroup;

  @NonNull
  public final AppCompatTextView endDateTV;

  @NonNull
  public final AppCompatTextView endDateVal;

  /**
   * Holds a binding for an included sub-layout rather than a single view; the widgets inside that
   * include are reached through this object's own fields.
   */
  @NonNull
  public final PolicySelectionWithPolicyIconLayoutNewBinding includePolicyEntry;

  @NonNull
  public final NestedScrollView nestedScroll;

  /**
   * A second included sub-layout, likewise reached through its own binding class.
   */
  @NonNull
  public final FragmentNewStpBinding newSTPLayout;

  @NonNull
  public final CardView policyCard;

  @NonNull
  public final AppCompatTextView startDateTV;

  @NonNull
  public final AppCompatTextView tableHeadTV;

  @NonNull
  public final AppCompatTextView transferAmtTV;

  @NonNull
  public final AppCompatTextView transferAmtVal;

  @NonNull
  public final AppCompatTextView transferFreqTV;

  @NonNull
  public final AppCompatTextView transferFreqVal;

  @NonNull
  public final AppCompatTextView tvDateVal;

  /**
   * Receives only values bind has already checked for null, so no checks are repeated here.
   */
  private FragmentSystematicTransferPlanBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnModifySTP, @NonNull AppCompatButton btnStopSTP,
      @NonNull Group cardGroup, @NonNull AppCompatTextView endDateTV,
      @NonNull AppCompatTextView endDateVal,
      @NonNull PolicySelectionWithPolicyIconLayoutNewBinding includePolicyEntry,
      @NonNull NestedScrollView nestedScroll, @NonNull FragmentNewStpBinding newSTPLayout,
      @NonNull CardView policyCard, @NonNull AppCompatTextView startDateTV,
      @NonNull AppCompatTextView tableHeadTV, @NonNull AppCompatTextView transferAmtTV,
      @NonNull AppCompatTextView transferAmtVal, @NonNull AppCompatTextView transferFreqTV,
      @NonNull AppCompatTextView transferFreqVal, @NonNull AppCompatTextView tvDateVal) {
    this.rootView = rootView;
    this.btnModifySTP = btnModifySTP;
    this.btnStopSTP = btnStopSTP;
    this.cardGroup = cardGroup;
    this.endDateTV = endDateTV;
    this.endDateVal = endDateVal;
    this.includePolicyEntry = includePolicyEntry;
    this.nestedScroll = nestedScroll;
    this.newSTPLayout = newSTPLayout;
    this.policyCard = policyCard;
    this.startDateTV = startDateTV;
    this.tableHeadTV = tableHeadTV;
    this.transferAmtTV = transferAmtTV;
    this.transferAmtVal = transferAmtVal;
    this.transferFreqTV = transferFreqTV;
    this.transferFreqVal = transferFreqVal;
    this.tvDateVal = tvDateVal;
  }

  /**
   * Each call returns the same root instance that was passed to the constructor.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is created detached and gets no layout params from a
   * container.
   */
  @NonNull
  public static FragmentSystematicTransferPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSystematicTransferPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, because inflating with attach set returns the parent
    // instead of the layout root. Passing parent still lets it supply LayoutParams for root.
    // Attaching, when requested, is done by hand below.
    View root = inflater.inflate(R.layout.fragment_systematic_transfer_plan, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSystematicTransferPlanBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path. Because id is set
    // before each lookup, after a break it holds the ID of the view that was not found. Lookups
    // run in a fixed order and stop at the first absent view. For example, if btnModifySTP is
    // found but btnStopSTP is not, the block exits at the second check with id equal to
    // R.id.btnStopSTP.
    missingId: {
      id = R.id.btnModifySTP;
      AppCompatButton btnModifySTP = ViewBindings.findChildViewById(rootView, id);
      if (btnModifySTP == null) {
        break missingId;
      }

      id = R.id.btnStopSTP;
      AppCompatButton btnStopSTP = ViewBindings.findChildViewById(rootView, id);
      if (btnStopSTP == null) {
        break missingId;
      }

      id = R.id.cardGroup;
      Group cardGroup = ViewBindings.findChildViewById(rootView, id);
      if (cardGroup == null) {
        break missingId;
      }

      id = R.id.endDateTV;
      AppCompatTextView endDateTV = ViewBindings.findChildViewById(rootView, id);
      if (endDateTV == null) {
        break missingId;
      }

      id = R.id.endDateVal;
      AppCompatTextView endDateVal = ViewBindings.findChildViewById(rootView, id);
      if (endDateVal == null) {
        break missingId;
      }

      id = R.id.includePolicyEntry;
      // An include is fetched as a plain View because its concrete class comes from the included
      // layout; that layout's own binding then resolves its children.
      View includePolicyEntry = ViewBindings.findChildViewById(rootView, id);
      if (includePolicyEntry == null) {
        break missingId;
      }
      // The nested bind applies the same rule to the children of the include. It can throw its own
      // exception before any of the later IDs in this layout are checked.
      PolicySelectionWithPolicyIconLayoutNewBinding binding_includePolicyEntry = PolicySelectionWithPolicyIconLayoutNewBinding.bind(includePolicyEntry);

      id = R.id.nestedScroll;
      NestedScrollView nestedScroll = ViewBindings.findChildViewById(rootView, id);
      if (nestedScroll == null) {
        break missingId;
      }

      id = R.id.newSTPLayout;
      View newSTPLayout = ViewBindings.findChildViewById(rootView, id);
      if (newSTPLayout == null) {
        break missingId;
      }
      FragmentNewStpBinding binding_newSTPLayout = FragmentNewStpBinding.bind(newSTPLayout);

      id = R.id.policyCard;
      CardView policyCard = ViewBindings.findChildViewById(rootView, id);
      if (policyCard == null) {
        break missingId;
      }

      id = R.id.startDateTV;
      AppCompatTextView startDateTV = ViewBindings.findChildViewById(rootView, id);
      if (startDateTV == null) {
        break missingId;
      }

      id = R.id.tableHeadTV;
      AppCompatTextView tableHeadTV = ViewBindings.findChildViewById(rootView, id);
      if (tableHeadTV == null) {
        break missingId;
      }

      id = R.id.transferAmtTV;
      AppCompatTextView transferAmtTV = ViewBindings.findChildViewById(rootView, id);
      if (transferAmtTV == null) {
        break missingId;
      }

      id = R.id.transferAmtVal;
      AppCompatTextView transferAmtVal = ViewBindings.findChildViewById(rootView, id);
      if (transferAmtVal == null) {
        break missingId;
      }

      id = R.id.transferFreqTV;
      AppCompatTextView transferFreqTV = ViewBindings.findChildViewById(rootView, id);
      if (transferFreqTV == null) {
        break missingId;
      }

      id = R.id.transferFreqVal;
      AppCompatTextView transferFreqVal = ViewBindings.findChildViewById(rootView, id);
      if (transferFreqVal == null) {
        break missingId;
      }

      id = R.id.tvDateVal;
      AppCompatTextView tvDateVal = ViewBindings.findChildViewById(rootView, id);
      if (tvDateVal == null) {
        break missingId;
      }

      // The root is cast only after every child lookup has succeeded, so an absent child is
      // reported before a wrong root type would be.
      return new FragmentSystematicTransferPlanBinding((ConstraintLayout) rootView, btnModifySTP,
          btnStopSTP, cardGroup, endDateTV, endDateVal, binding_includePolicyEntry, nestedScroll,
          binding_newSTPLayout, policyCard, startDateTV, tableHeadTV, transferAmtTV, transferAmtVal,
          transferFreqTV, transferFreqVal, tvDateVal);
    }
    // getResourceName turns the numeric ID into its resource name, in package:type/entry form, so
    // the message names the absent view instead of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception is thrown, so callers are not forced to catch it. A layout that lacks
    // a required view therefore fails here, at bind time, rather than later when a field is first
    // used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
