/*
 * Binds the fragment_billing_method_freq_change layout to one final public field per required
 * view, with a NestedScrollView as the root. inflate inflates the layout without attaching it,
 * adds it to the parent if asked, and hands the root to bind. bind then walks twenty-four ids in a
 * fixed order and returns a fully populated object. If any id has no matching view, it throws for
 * the first one missing. The includePolicyEntry field is itself a binding: bind finds the root
 * view of the included layout and hands it to PolicySelectionWithPolicyIconLayoutNewBinding.bind,
 * and callers reach the views inside the include through that nested object.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bajaj.customer.screens.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentBillingMethodFreqChangeBinding implements ViewBinding {
  /**
   * The root view; bind casts it to NestedScrollView only when building the object, and callers
   * read it through getRoot.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextInputLayout autoPaymentMethodFL;

  @NonNull
  public final TextInputLayout autoPaymentMethodTV;

  @NonNull
  public final AppCompatTextView column1;

  @NonNull
  public final AppCompatTextView column2;

  @NonNull
  public final AppCompatTextView column3;

  @NonNull
  public final AppCompatTextView column4;

  @NonNull
  public final TextInputEditText etAutopaymentmethod;

  /**
   * This is a ConstraintLayout Group, whose visibility setting applies to the views it references,
   * so callers can show or hide a set of views through this one field.
   */
  @NonNull
  public final Group frequencyDataView;

  /**
   * This is another Group; which views each Group covers is set in the layout, not here.
   */
  @NonNull
  public final Group freshPageDataView;

  @NonNull
  public final TextInputLayout frmNewFrequency;

  @NonNull
  public final CardView hsSummary;

  @NonNull
  public final HorizontalScrollView hzTableSV;

  /**
   * This field is not a view but the binding of an included layout, built in bind from the view
   * that carries the includePolicyEntry id.
   */
  @NonNull
  public final PolicySelectionWithPolicyIconLayoutNewBinding includePolicyEntry;

  @NonNull
  public final TextInputEditText modalPremAmtET;

  @NonNull
  public final RecyclerView multiColumnRecycler;

  @NonNull
  public final TextInputEditText newNxtPreDueDateET;

  @NonNull
  public final AutoCompleteTextView selectAutopaymentMethod;

  @NonNull
  public final AutoCompleteTextView selectFrequency;

  @NonNull
  public final AppCompatButton submitPaymentFreqButton;

  @NonNull
  public final TextInputLayout tilNewModalPremium;

  @NonNull
  public final TextInputLayout tilNewNextDueDate;

  @NonNull
  public final AppCompatTextView tvCurrentPaymentFrqSummary;

  @NonNull
  public final AppCompatTextView tvPaymentFreqChane;

  @NonNull
  public final AppCompatTextView tvPaymentFrequencyNote;

  /**
   * The constructor is private, so instances come only from bind. Its arguments are positional, so
   * when a view is added or removed, the argument list in bind must keep the same order as this
   * parameter list.
   */
  private FragmentBillingMethodFreqChangeBinding(@NonNull NestedScrollView rootView,
      @NonNull TextInputLayout autoPaymentMethodFL, @NonNull TextInputLayout autoPaymentMethodTV,
      @NonNull AppCompatTextView column1, @NonNull AppCompatTextView column2,
      @NonNull AppCompatTextView column3, @NonNull AppCompatTextView column4,
      @NonNull TextInputEditText etAutopaymentmethod, @NonNull Group frequencyDataView,
      @NonNull Group freshPageDataView, @NonNull TextInputLayout frmNewFrequency,
      @NonNull CardView hsSummary, @NonNull HorizontalScrollView hzTableSV,
      @NonNull PolicySelectionWithPolicyIconLayoutNewBinding includePolicyEntry,
      @NonNull TextInputEditText modalPremAmtET, @NonNull RecyclerView multiColumnRecycler,
      @NonNull TextInputEditText newNxtPreDueDateET,
      @NonNull AutoCompleteTextView selectAutopaymentMethod,
      @NonNull AutoCompleteTextView selectFrequency,
      @NonNull AppCompatButton submitPaymentFreqButton, @NonNull TextInputLayout tilNewModalPremium,
      @NonNull TextInputLayout tilNewNextDueDate,
      @NonNull AppCompatTextView tvCurrentPaymentFrqSummary,
      @NonNull AppCompatTextView tvPaymentFreqChane, @NonNull AppCompatTextView tvPaymentFrequencyNote) {
    this.rootView = rootView;
    this.autoPaymentMethodFL = autoPaymentMethodFL;
    this.autoPaymentMethodTV = autoPaymentMethodTV;
    this.column1 = column1;
    this.column2 = column2;
    this.column3 = column3;
    this.column4 = column4;
    this.etAutopaymentmethod = etAutopaymentmethod;
    this.frequencyDataView = frequencyDataView;
    this.freshPageDataView = freshPageDataView;
    this.frmNewFrequency = frmNewFrequency;
    this.hsSummary = hsSummary;
    this.hzTableSV = hzTableSV;
    this.includePolicyEntry = includePolicyEntry;
    this.modalPremAmtET = modalPremAmtET;
    this.multiColumnRecycler = multiColumnRecycler;
    this.newNxtPreDueDateET = newNxtPreDueDateET;
    this.selectAutopaymentMethod = selectAutopaymentMethod;
    this.selectFrequency = selectFrequency;
    this.submitPaymentFreqButton = submitPaymentFreqButton;
    this.tilNewModalPremium = tilNewModalPremium;
    this.tilNewNextDueDate = tilNewNextDueDate;
    this.tvCurrentPaymentFrqSummary = tvCurrentPaymentFrqSummary;
    this.tvPaymentFreqChane = tvPaymentFreqChane;
    this.tvPaymentFrequencyNote = tvPaymentFrequencyNote;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBillingMethodFreqChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBillingMethodFreqChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only lends its layout params here; attaching is left to addView below,
    // so bind gets the inflated root and not the parent.
    View root = inflater.inflate(R.layout.fragment_billing_method_freq_change, parent, false);
    // This branch needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBillingMethodFreqChangeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Lookups follow the order of the fields. The first null breaks out with id still set to that
    // view's id, and the views after it are never searched.
    missingId: {
      id = R.id.autoPaymentMethodFL;
      TextInputLayout autoPaymentMethodFL = ViewBindings.findChildViewById(rootView, id);
      if (autoPaymentMethodFL == null) {
        break missingId;
      }

      id = R.id.autoPaymentMethodTV;
      TextInputLayout autoPaymentMethodTV = ViewBindings.findChildViewById(rootView, id);
      if (autoPaymentMethodTV == null) {
        break missingId;
      }

      id = R.id.column1;
      AppCompatTextView column1 = ViewBindings.findChildViewById(rootView, id);
      if (column1 == null) {
        break missingId;
      }

      id = R.id.column2;
      AppCompatTextView column2 = ViewBindings.findChildViewById(rootView, id);
      if (column2 == null) {
        break missingId;
      }

      id = R.id.column3;
      AppCompatTextView column3 = ViewBindings.findChildViewById(rootView, id);
      if (column3 == null) {
        break missingId;
      }

      id = R.id.column4;
      AppCompatTextView column4 = ViewBindings.findChildViewById(rootView, id);
      if (column4 == null) {
        break missingId;
      }

      id = R.id.etAutopaymentmethod;
      TextInputEditText etAutopaymentmethod = ViewBindings.findChildViewById(rootView, id);
      if (etAutopaymentmethod == null) {
        break missingId;
      }

      id = R.id.frequencyDataView;
      Group frequencyDataView = ViewBindings.findChildViewById(rootView, id);
      if (frequencyDataView == null) {
        break missingId;
      }

      id = R.id.freshPageDataView;
      Group freshPageDataView = ViewBindings.findChildViewById(rootView, id);
      if (freshPageDataView == null) {
        break missingId;
      }

      id = R.id.frmNewFrequency;
      TextInputLayout frmNewFrequency = ViewBindings.findChildViewById(rootView, id);
      if (frmNewFrequency == null) {
        break missingId;
      }

      id = R.id.hsSummary;
      CardView hsSummary = ViewBindings.findChildViewById(rootView, id);
      if (hsSummary == null) {
        break missingId;
      }

      id = R.id.hzTableSV;
      HorizontalScrollView hzTableSV = ViewBindings.findChildViewById(rootView, id);
      if (hzTableSV == null) {
        break missingId;
      }

      id = R.id.includePolicyEntry;
      // This is held as a plain View because only the presence of the include is checked here; its
      // contents are bound on the next step.
      View includePolicyEntry = ViewBindings.findChildViewById(rootView, id);
      if (includePolicyEntry == null) {
        break missingId;
      }
      // This runs before the lookups that follow, so anything this nested bind throws ends the
      // whole bind at this point.
      PolicySelectionWithPolicyIconLayoutNewBinding binding_includePolicyEntry = PolicySelectionWithPolicyIconLayoutNewBinding.bind(includePolicyEntry);

      id = R.id.modalPremAmtET;
      TextInputEditText modalPremAmtET = ViewBindings.findChildViewById(rootView, id);
      if (modalPremAmtET == null) {
        break missingId;
      }

      id = R.id.multiColumnRecycler;
      RecyclerView multiColumnRecycler = ViewBindings.findChildViewById(rootView, id);
      if (multiColumnRecycler == null) {
        break missingId;
      }

      id = R.id.newNxtPreDueDateET;
      TextInputEditText newNxtPreDueDateET = ViewBindings.findChildViewById(rootView, id);
      if (newNxtPreDueDateET == null) {
        break missingId;
      }

      id = R.id.selectAutopaymentMethod;
      AutoCompleteTextView selectAutopaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (selectAutopaymentMethod == null) {
        break missingId;
      }

      id = R.id.selectFrequency;
      AutoCompleteTextView selectFrequency = ViewBindings.findChildViewById(rootView, id);
      if (selectFrequency == null) {
        break missingId;
      }

      id = R.id.submitPaymentFreqButton;
      AppCompatButton submitPaymentFreqButton = ViewBindings.findChildViewById(rootView, id);
      if (submitPaymentFreqButton == null) {
        break missingId;
      }

      id = R.id.tilNewModalPremium;
      TextInputLayout tilNewModalPremium = ViewBindings.findChildViewById(rootView, id);
      if (tilNewModalPremium == null) {
        break missingId;
      }

      id = R.id.tilNewNextDueDate;
      TextInputLayout tilNewNextDueDate = ViewBindings.findChildViewById(rootView, id);
      if (tilNewNextDueDate == null) {
        break missingId;
      }

      id = R.id.tvCurrentPaymentFrqSummary;
      AppCompatTextView tvCurrentPaymentFrqSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPaymentFrqSummary == null) {
        break missingId;
      }

      id = R.id.tvPaymentFreqChane;
      AppCompatTextView tvPaymentFreqChane = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentFreqChane == null) {
        break missingId;
      }

      id = R.id.tvPaymentFrequencyNote;
      AppCompatTextView tvPaymentFrequencyNote = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentFrequencyNote == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a NestedScrollView can pass every lookup
      // and then fail with ClassCastException.
      return new FragmentBillingMethodFreqChangeBinding((NestedScrollView) rootView,
          autoPaymentMethodFL, autoPaymentMethodTV, column1, column2, column3, column4,
          etAutopaymentmethod, frequencyDataView, freshPageDataView, frmNewFrequency, hsSummary,
          hzTableSV, binding_includePolicyEntry, modalPremAmtET, multiColumnRecycler,
          newNxtPreDueDateET, selectAutopaymentMethod, selectFrequency, submitPaymentFreqButton,
          tilNewModalPremium, tilNewNextDueDate, tvCurrentPaymentFrqSummary, tvPaymentFreqChane,
          tvPaymentFrequencyNote);
    }
    // For example, if only selectFrequency is missing, the first seventeen lookups succeed and the
    // eighteenth returns null, so id still equals R.id.selectFrequency here. getResourceName then
    // gives its full name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
