/*
 * Holds typed references to every view of the policy-loan home page layout so callers can reach
 * them without repeated lookups. The static inflate methods create the view tree from
 * R.layout.fragment_policy_loan_home_page and hand its root to bind. bind finds each required
 * child by id, wraps the included policy-entry view in its own binding, and passes everything to
 * the private constructor. If any required view is absent, bind throws instead of returning a
 * partial object, so every public field is set once and is non-null for the binding's life. The
 * root is a NestedScrollView, exposed both by getRoot and by scrollViewLayout.
 */
package bajaj.customer.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bajaj.customer.screens.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private.
 * The fields are final, so a binding always points at the one view tree it was built from, and a
 * new tree needs a new binding.
 */
public final class FragmentPolicyLoanHomePageBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatButton btnSave;

  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final TextInputEditText etAvailedLoan;

  @NonNull
  public final TextInputEditText etEligibleLoanAmt;

  @NonNull
  public final TextInputEditText etOutstandingInterest;

  @NonNull
  public final TextInputEditText etOutstandingLoan;

  @NonNull
  public final TextInputEditText etPaymentMethod;

  @NonNull
  public final Group groupAllForms;

  /**
   * Holds the binding of the included policy-entry layout rather than its raw view, so that
   * layout's children are reached through this nested object.
   */
  @NonNull
  public final PolicySelectionWithPolicyIconLayoutNewBinding includePolicyEntry;

  @NonNull
  public final RadioButton rbNo;

  @NonNull
  public final RadioButton rbNoTaxPayer;

  @NonNull
  public final RadioButton rbYes;

  @NonNull
  public final RadioButton rbYesTaxPayer;

  @NonNull
  public final RadioGroup rgTaxPayer;

  @NonNull
  public final RadioGroup rgUsPerson;

  /**
   * Set from a cast of the root view itself rather than from a child lookup, so it is always the
   * same instance that getRoot returns.
   */
  @NonNull
  public final NestedScrollView scrollViewLayout;

  @NonNull
  public final TextInputLayout tilAvailedLoan;

  @NonNull
  public final TextInputLayout tilEligibleLoanAmt;

  @NonNull
  public final TextInputLayout tilOutstandingInterest;

  @NonNull
  public final TextInputLayout tilOutstandingLoan;

  @NonNull
  public final TextInputLayout tilPaymentMethod;

  @NonNull
  public final AppCompatTextView tvTaxPayer;

  @NonNull
  public final AppCompatTextView tvUsPerson;

  /**
   * Only stores the arguments; every check that the views exist happens in bind before this is
   * called.
   */
  private FragmentPolicyLoanHomePageBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatButton btnSave, @NonNull AppCompatButton btnSubmit,
      @NonNull TextInputEditText etAvailedLoan, @NonNull TextInputEditText etEligibleLoanAmt,
      @NonNull TextInputEditText etOutstandingInterest,
      @NonNull TextInputEditText etOutstandingLoan, @NonNull TextInputEditText etPaymentMethod,
      @NonNull Group groupAllForms,
      @NonNull PolicySelectionWithPolicyIconLayoutNewBinding includePolicyEntry,
      @NonNull RadioButton rbNo, @NonNull RadioButton rbNoTaxPayer, @NonNull RadioButton rbYes,
      @NonNull RadioButton rbYesTaxPayer, @NonNull RadioGroup rgTaxPayer,
      @NonNull RadioGroup rgUsPerson, @NonNull NestedScrollView scrollViewLayout,
      @NonNull TextInputLayout tilAvailedLoan, @NonNull TextInputLayout tilEligibleLoanAmt,
      @NonNull TextInputLayout tilOutstandingInterest,
      @NonNull TextInputLayout tilOutstandingLoan, @NonNull TextInputLayout tilPaymentMethod,
      @NonNull AppCompatTextView tvTaxPayer, @NonNull AppCompatTextView tvUsPerson) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.btnSubmit = btnSubmit;
    this.etAvailedLoan = etAvailedLoan;
    this.etEligibleLoanAmt = etEligibleLoanAmt;
    this.etOutstandingInterest = etOutstandingInterest;
    this.etOutstandingLoan = etOutstandingLoan;
    this.etPaymentMethod = etPaymentMethod;
    this.groupAllForms = groupAllForms;
    this.includePolicyEntry = includePolicyEntry;
    this.rbNo = rbNo;
    this.rbNoTaxPayer = rbNoTaxPayer;
    this.rbYes = rbYes;
    this.rbYesTaxPayer = rbYesTaxPayer;
    this.rgTaxPayer = rgTaxPayer;
    this.rgUsPerson = rgUsPerson;
    this.scrollViewLayout = scrollViewLayout;
    this.tilAvailedLoan = tilAvailedLoan;
    this.tilEligibleLoanAmt = tilEligibleLoanAmt;
    this.tilOutstandingInterest = tilOutstandingInterest;
    this.tilOutstandingLoan = tilOutstandingLoan;
    this.tilPaymentMethod = tilPaymentMethod;
    this.tvTaxPayer = tvTaxPayer;
    this.tvUsPerson = tvUsPerson;
  }

  /**
   * Returns the NestedScrollView at the top of the layout; the narrowed return type spares callers
   * a cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is left
   * unattached; the caller must add it somewhere.
   */
  @NonNull
  public static FragmentPolicyLoanHomePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPolicyLoanHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false on purpose. When a parent is given, it only supplies layout
    // parameters, and attaching is done by hand below, so inflate always returns the layout's own
    // root, not the parent, to bind.
    View root = inflater.inflate(R.layout.fragment_policy_loan_home_page, parent, false);
    // Precondition: when attachToParent is true, parent must be non-null, as addView is called on
    // it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Does not inflate anything: rootView must already be the root of this layout. Lookups run in a
   * fixed order, and the first id not found stops the search.
   */
  @NonNull
  public static FragmentPolicyLoanHomePageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets every failed lookup jump to a single error path after it. id always
    // holds the id of the view last looked up, which is the missing one when the block is left by
    // a break.
    missingId: {
      id = R.id.btnSave;
      // findChildViewById searches below rootView, and its generic result is cast to the
      // variable's type. A view with the right id but a different class therefore fails with
      // ClassCastException here rather than returning null.
      AppCompatButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      AppCompatButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etAvailedLoan;
      TextInputEditText etAvailedLoan = ViewBindings.findChildViewById(rootView, id);
      if (etAvailedLoan == null) {
        break missingId;
      }

      id = R.id.etEligibleLoanAmt;
      TextInputEditText etEligibleLoanAmt = ViewBindings.findChildViewById(rootView, id);
      if (etEligibleLoanAmt == null) {
        break missingId;
      }

      id = R.id.etOutstandingInterest;
      TextInputEditText etOutstandingInterest = ViewBindings.findChildViewById(rootView, id);
      if (etOutstandingInterest == null) {
        break missingId;
      }

      id = R.id.etOutstandingLoan;
      TextInputEditText etOutstandingLoan = ViewBindings.findChildViewById(rootView, id);
      if (etOutstandingLoan == null) {
        break missingId;
      }

      id = R.id.etPaymentMethod;
      TextInputEditText etPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (etPaymentMethod == null) {
        break missingId;
      }

      id = R.id.groupAllForms;
      Group groupAllForms = ViewBindings.findChildViewById(rootView, id);
      if (groupAllForms == null) {
        break missingId;
      }

      id = R.id.includePolicyEntry;
      View includePolicyEntry = ViewBindings.findChildViewById(rootView, id);
      if (includePolicyEntry == null) {
        break missingId;
      }
      // Runs only after the included view is found; the nested binding then resolves the included
      // layout's own children inside that view, not across the whole page.
      PolicySelectionWithPolicyIconLayoutNewBinding binding_includePolicyEntry = PolicySelectionWithPolicyIconLayoutNewBinding.bind(includePolicyEntry);

      id = R.id.rbNo;
      RadioButton rbNo = ViewBindings.findChildViewById(rootView, id);
      if (rbNo == null) {
        break missingId;
      }

      id = R.id.rbNoTaxPayer;
      RadioButton rbNoTaxPayer = ViewBindings.findChildViewById(rootView, id);
      if (rbNoTaxPayer == null) {
        break missingId;
      }

      id = R.id.rbYes;
      RadioButton rbYes = ViewBindings.findChildViewById(rootView, id);
      if (rbYes == null) {
        break missingId;
      }

      id = R.id.rbYesTaxPayer;
      RadioButton rbYesTaxPayer = ViewBindings.findChildViewById(rootView, id);
      if (rbYesTaxPayer == null) {
        break missingId;
      }

      id = R.id.rgTaxPayer;
      RadioGroup rgTaxPayer = ViewBindings.findChildViewById(rootView, id);
      if (rgTaxPayer == null) {
        break missingId;
      }

      id = R.id.rgUsPerson;
      RadioGroup rgUsPerson = ViewBindings.findChildViewById(rootView, id);
      if (rgUsPerson == null) {
        break missingId;
      }

      // No id lookup here: the root itself must be a NestedScrollView, otherwise this cast throws
      // ClassCastException even when every child was found.
      NestedScrollView scrollViewLayout = (NestedScrollView) rootView;

      id = R.id.tilAvailedLoan;
      TextInputLayout tilAvailedLoan = ViewBindings.findChildViewById(rootView, id);
      if (tilAvailedLoan == null) {
        break missingId;
      }

      id = R.id.tilEligibleLoanAmt;
      TextInputLayout tilEligibleLoanAmt = ViewBindings.findChildViewById(rootView, id);
      if (tilEligibleLoanAmt == null) {
        break missingId;
      }

      id = R.id.tilOutstandingInterest;
      TextInputLayout tilOutstandingInterest = ViewBindings.findChildViewById(rootView, id);
      if (tilOutstandingInterest == null) {
        break missingId;
      }

      id = R.id.tilOutstandingLoan;
      TextInputLayout tilOutstandingLoan = ViewBindings.findChildViewById(rootView, id);
      if (tilOutstandingLoan == null) {
        break missingId;
      }

      id = R.id.tilPaymentMethod;
      TextInputLayout tilPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (tilPaymentMethod == null) {
        break missingId;
      }

      id = R.id.tvTaxPayer;
      AppCompatTextView tvTaxPayer = ViewBindings.findChildViewById(rootView, id);
      if (tvTaxPayer == null) {
        break missingId;
      }

      id = R.id.tvUsPerson;
      AppCompatTextView tvUsPerson = ViewBindings.findChildViewById(rootView, id);
      if (tvUsPerson == null) {
        break missingId;
      }

      // Reached only when all lookups succeed. rootView is cast again for the private root field,
      // so rootView and scrollViewLayout refer to one object.
      return new FragmentPolicyLoanHomePageBinding((NestedScrollView) rootView, btnSave, btnSubmit,
          etAvailedLoan, etEligibleLoanAmt, etOutstandingInterest, etOutstandingLoan,
          etPaymentMethod, groupAllForms, binding_includePolicyEntry, rbNo, rbNoTaxPayer, rbYes,
          rbYesTaxPayer, rgTaxPayer, rgUsPerson, scrollViewLayout, tilAvailedLoan,
          tilEligibleLoanAmt, tilOutstandingInterest, tilOutstandingLoan, tilPaymentMethod,
          tvTaxPayer, tvUsPerson);
    }
    // Example: if btnSave is found but btnSubmit is not, the block exits with id equal to
    // R.id.btnSubmit, and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException so that the failure names the missing view instead of leaving
    // a null field to fail later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
