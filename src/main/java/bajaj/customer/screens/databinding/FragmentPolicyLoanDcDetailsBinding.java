/*
 * Binds the views of the layout R.layout.fragment_policy_loan_dc_details to typed, public final
 * fields so calling code reaches them without its own findViewById calls. The inflate overloads
 * build the view tree and hand its root to bind. bind looks up every required child by id and
 * throws when any is absent, or when the root is not a NestedScrollView. Only then does it call
 * the private constructor, so any instance it returns has every field set. The binding keeps no
 * other state, and getRoot exposes the root scroll view for attaching to a screen.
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
import com.google.android.material.textview.MaterialTextView;

/**
 * Holds one reference per required view of the layout, fixed at construction; instances come only
 * from bind, directly or through inflate.
 */
public final class FragmentPolicyLoanDcDetailsBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; the same object as scrollViewLayout, since
   * bind casts the root for both.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatTextView bankDetailsTV;

  @NonNull
  public final AppCompatTextView bankMessage;

  @NonNull
  public final AppCompatButton buttonSave;

  @NonNull
  public final AppCompatButton buttonSubmit;

  @NonNull
  public final RecyclerView directCreditListRC;

  @NonNull
  public final AppCompatTextView directCreditTV;

  @NonNull
  public final TextInputEditText etAccountHolderName;

  @NonNull
  public final TextInputEditText etAccountNo;

  /**
   * Typed as AutoCompleteTextView, unlike the other et fields, so bind only accepts a view with
   * this id that is that type or a subclass of it.
   */
  @NonNull
  public final AutoCompleteTextView etAccountType;

  @NonNull
  public final TextInputEditText etBranchName;

  @NonNull
  public final TextInputEditText etConfirmAccountNo;

  @NonNull
  public final TextInputEditText etIfscCode;

  @NonNull
  public final TextInputEditText etLoanAmount;

  @NonNull
  public final TextInputEditText etMicrCode;

  @NonNull
  public final TextInputEditText etNameOfBank;

  /**
   * ConstraintLayout Group: setting its visibility applies to every view it references, so one
   * call can show or hide several views together.
   */
  @NonNull
  public final Group groupBankDetails;

  @NonNull
  public final CardView hsDirectCredit;

  @NonNull
  public final HorizontalScrollView hzTableSV;

  @NonNull
  public final AppCompatTextView registerNewAccountTV;

  @NonNull
  public final RecyclerView rvBankDocs;

  /**
   * Not looked up by id; bind fills it by casting the root itself, so it always equals rootView.
   */
  @NonNull
  public final NestedScrollView scrollViewLayout;

  /**
   * Declared as plain View, so any view type carrying this id is accepted and callers must cast it
   * for type-specific calls.
   */
  @NonNull
  public final View selectAllCbPolicy;

  @NonNull
  public final TextInputLayout tilAccountHolderName;

  @NonNull
  public final TextInputLayout tilAccountNo;

  @NonNull
  public final TextInputLayout tilAccountType;

  @NonNull
  public final TextInputLayout tilBranchName;

  @NonNull
  public final TextInputLayout tilConfirmAccountNo;

  @NonNull
  public final TextInputLayout tilIfscCode;

  @NonNull
  public final TextInputLayout tilLoanAmount;

  @NonNull
  public final TextInputLayout tilMicrCode;

  @NonNull
  public final TextInputLayout tilNameOfBank;

  @NonNull
  public final MaterialTextView tvAccHolderName;

  @NonNull
  public final MaterialTextView tvAccountNo;

  @NonNull
  public final MaterialTextView tvBankName;

  @NonNull
  public final AppCompatTextView tvDocsError;

  @NonNull
  public final AppCompatTextView tvSupportingDoc;

  /**
   * Only stores the references; every argument was checked non-null by bind before this runs.
   */
  private FragmentPolicyLoanDcDetailsBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatTextView bankDetailsTV, @NonNull AppCompatTextView bankMessage,
      @NonNull AppCompatButton buttonSave, @NonNull AppCompatButton buttonSubmit,
      @NonNull RecyclerView directCreditListRC, @NonNull AppCompatTextView directCreditTV,
      @NonNull TextInputEditText etAccountHolderName, @NonNull TextInputEditText etAccountNo,
      @NonNull AutoCompleteTextView etAccountType, @NonNull TextInputEditText etBranchName,
      @NonNull TextInputEditText etConfirmAccountNo, @NonNull TextInputEditText etIfscCode,
      @NonNull TextInputEditText etLoanAmount, @NonNull TextInputEditText etMicrCode,
      @NonNull TextInputEditText etNameOfBank, @NonNull Group groupBankDetails,
      @NonNull CardView hsDirectCredit, @NonNull HorizontalScrollView hzTableSV,
      @NonNull AppCompatTextView registerNewAccountTV, @NonNull RecyclerView rvBankDocs,
      @NonNull NestedScrollView scrollViewLayout, @NonNull View selectAllCbPolicy,
      @NonNull TextInputLayout tilAccountHolderName, @NonNull TextInputLayout tilAccountNo,
      @NonNull TextInputLayout tilAccountType, @NonNull TextInputLayout tilBranchName,
      @NonNull TextInputLayout tilConfirmAccountNo, @NonNull TextInputLayout tilIfscCode,
      @NonNull TextInputLayout tilLoanAmount, @NonNull TextInputLayout tilMicrCode,
      @NonNull TextInputLayout tilNameOfBank, @NonNull MaterialTextView tvAccHolderName,
      @NonNull MaterialTextView tvAccountNo, @NonNull MaterialTextView tvBankName,
      @NonNull AppCompatTextView tvDocsError, @NonNull AppCompatTextView tvSupportingDoc) {
    this.rootView = rootView;
    this.bankDetailsTV = bankDetailsTV;
    this.bankMessage = bankMessage;
    this.buttonSave = buttonSave;
    this.buttonSubmit = buttonSubmit;
    this.directCreditListRC = directCreditListRC;
    this.directCreditTV = directCreditTV;
    this.etAccountHolderName = etAccountHolderName;
    this.etAccountNo = etAccountNo;
    this.etAccountType = etAccountType;
    this.etBranchName = etBranchName;
    this.etConfirmAccountNo = etConfirmAccountNo;
    this.etIfscCode = etIfscCode;
    this.etLoanAmount = etLoanAmount;
    this.etMicrCode = etMicrCode;
    this.etNameOfBank = etNameOfBank;
    this.groupBankDetails = groupBankDetails;
    this.hsDirectCredit = hsDirectCredit;
    this.hzTableSV = hzTableSV;
    this.registerNewAccountTV = registerNewAccountTV;
    this.rvBankDocs = rvBankDocs;
    this.scrollViewLayout = scrollViewLayout;
    this.selectAllCbPolicy = selectAllCbPolicy;
    this.tilAccountHolderName = tilAccountHolderName;
    this.tilAccountNo = tilAccountNo;
    this.tilAccountType = tilAccountType;
    this.tilBranchName = tilBranchName;
    this.tilConfirmAccountNo = tilConfirmAccountNo;
    this.tilIfscCode = tilIfscCode;
    this.tilLoanAmount = tilLoanAmount;
    this.tilMicrCode = tilMicrCode;
    this.tilNameOfBank = tilNameOfBank;
    this.tvAccHolderName = tvAccHolderName;
    this.tvAccountNo = tvAccountNo;
    this.tvBankName = tvBankName;
    this.tvDocsError = tvDocsError;
    this.tvSupportingDoc = tvSupportingDoc;
  }

  /**
   * Narrows the ViewBinding return type from View to NestedScrollView, so callers get the scroll
   * view without a cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach, so the caller adds getRoot() to a container
   * itself.
   */
  @NonNull
  public static FragmentPolicyLoanDcDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A parent, when given, supplies the layout params for the root; attachToParent true needs a
   * non-null parent, because parent.addView is called on it.
   */
  @NonNull
  public static FragmentPolicyLoanDcDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the call returns the layout's own
    // root rather than the parent, and bind receives the right view.
    View root = inflater.inflate(R.layout.fragment_policy_loan_dc_details, parent, false);
    // Attaching is done by hand after inflation, which keeps root as the binding's root while
    // still adding it to the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPolicyLoanDcDetailsBinding bind(@NonNull View rootView) {
    // Assigned before every lookup, so after a break it still holds the id that was not found and
    // the message can name it.
    int id;
    // Labeled block: each failed lookup breaks out to the throw below, skipping the constructor,
    // and only a run where all lookups succeed reaches the return inside.
    missingId: {
      // Lookups run in a fixed order and the first missing one stops the search, so the message
      // names only that id even if later ones are also missing.
      id = R.id.bankDetailsTV;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // on no match; the declared local type sets the cast applied to the result.
      AppCompatTextView bankDetailsTV = ViewBindings.findChildViewById(rootView, id);
      if (bankDetailsTV == null) {
        break missingId;
      }

      id = R.id.bankMessage;
      AppCompatTextView bankMessage = ViewBindings.findChildViewById(rootView, id);
      if (bankMessage == null) {
        break missingId;
      }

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

      id = R.id.directCreditListRC;
      RecyclerView directCreditListRC = ViewBindings.findChildViewById(rootView, id);
      if (directCreditListRC == null) {
        break missingId;
      }

      id = R.id.directCreditTV;
      AppCompatTextView directCreditTV = ViewBindings.findChildViewById(rootView, id);
      if (directCreditTV == null) {
        break missingId;
      }

      id = R.id.etAccountHolderName;
      TextInputEditText etAccountHolderName = ViewBindings.findChildViewById(rootView, id);
      if (etAccountHolderName == null) {
        break missingId;
      }

      id = R.id.etAccountNo;
      TextInputEditText etAccountNo = ViewBindings.findChildViewById(rootView, id);
      if (etAccountNo == null) {
        break missingId;
      }

      id = R.id.etAccountType;
      AutoCompleteTextView etAccountType = ViewBindings.findChildViewById(rootView, id);
      if (etAccountType == null) {
        break missingId;
      }

      id = R.id.etBranchName;
      TextInputEditText etBranchName = ViewBindings.findChildViewById(rootView, id);
      if (etBranchName == null) {
        break missingId;
      }

      id = R.id.etConfirmAccountNo;
      TextInputEditText etConfirmAccountNo = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmAccountNo == null) {
        break missingId;
      }

      id = R.id.etIfscCode;
      TextInputEditText etIfscCode = ViewBindings.findChildViewById(rootView, id);
      if (etIfscCode == null) {
        break missingId;
      }

      id = R.id.etLoanAmount;
      TextInputEditText etLoanAmount = ViewBindings.findChildViewById(rootView, id);
      if (etLoanAmount == null) {
        break missingId;
      }

      id = R.id.etMicrCode;
      TextInputEditText etMicrCode = ViewBindings.findChildViewById(rootView, id);
      if (etMicrCode == null) {
        break missingId;
      }

      id = R.id.etNameOfBank;
      TextInputEditText etNameOfBank = ViewBindings.findChildViewById(rootView, id);
      if (etNameOfBank == null) {
        break missingId;
      }

      id = R.id.groupBankDetails;
      Group groupBankDetails = ViewBindings.findChildViewById(rootView, id);
      if (groupBankDetails == null) {
        break missingId;
      }

      id = R.id.hsDirectCredit;
      CardView hsDirectCredit = ViewBindings.findChildViewById(rootView, id);
      if (hsDirectCredit == null) {
        break missingId;
      }

      id = R.id.hzTableSV;
      HorizontalScrollView hzTableSV = ViewBindings.findChildViewById(rootView, id);
      if (hzTableSV == null) {
        break missingId;
      }

      id = R.id.registerNewAccountTV;
      AppCompatTextView registerNewAccountTV = ViewBindings.findChildViewById(rootView, id);
      if (registerNewAccountTV == null) {
        break missingId;
      }

      id = R.id.rvBankDocs;
      RecyclerView rvBankDocs = ViewBindings.findChildViewById(rootView, id);
      if (rvBankDocs == null) {
        break missingId;
      }

      // The root cannot be found by findChildViewById because only children are searched, so it is
      // cast directly; a root of any other type throws ClassCastException here.
      NestedScrollView scrollViewLayout = (NestedScrollView) rootView;

      // Lookups continue after the root cast, so a missing id from here on is still reported
      // through the same throw.
      id = R.id.selectAllCbPolicy;
      View selectAllCbPolicy = ViewBindings.findChildViewById(rootView, id);
      if (selectAllCbPolicy == null) {
        break missingId;
      }

      id = R.id.tilAccountHolderName;
      TextInputLayout tilAccountHolderName = ViewBindings.findChildViewById(rootView, id);
      if (tilAccountHolderName == null) {
        break missingId;
      }

      id = R.id.tilAccountNo;
      TextInputLayout tilAccountNo = ViewBindings.findChildViewById(rootView, id);
      if (tilAccountNo == null) {
        break missingId;
      }

      id = R.id.tilAccountType;
      TextInputLayout tilAccountType = ViewBindings.findChildViewById(rootView, id);
      if (tilAccountType == null) {
        break missingId;
      }

      id = R.id.tilBranchName;
      TextInputLayout tilBranchName = ViewBindings.findChildViewById(rootView, id);
      if (tilBranchName == null) {
        break missingId;
      }

      id = R.id.tilConfirmAccountNo;
      TextInputLayout tilConfirmAccountNo = ViewBindings.findChildViewById(rootView, id);
      if (tilConfirmAccountNo == null) {
        break missingId;
      }

      id = R.id.tilIfscCode;
      TextInputLayout tilIfscCode = ViewBindings.findChildViewById(rootView, id);
      if (tilIfscCode == null) {
        break missingId;
      }

      id = R.id.tilLoanAmount;
      TextInputLayout tilLoanAmount = ViewBindings.findChildViewById(rootView, id);
      if (tilLoanAmount == null) {
        break missingId;
      }

      id = R.id.tilMicrCode;
      TextInputLayout tilMicrCode = ViewBindings.findChildViewById(rootView, id);
      if (tilMicrCode == null) {
        break missingId;
      }

      id = R.id.tilNameOfBank;
      TextInputLayout tilNameOfBank = ViewBindings.findChildViewById(rootView, id);
      if (tilNameOfBank == null) {
        break missingId;
      }

      id = R.id.tvAccHolderName;
      MaterialTextView tvAccHolderName = ViewBindings.findChildViewById(rootView, id);
      if (tvAccHolderName == null) {
        break missingId;
      }

      id = R.id.tvAccountNo;
      MaterialTextView tvAccountNo = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountNo == null) {
        break missingId;
      }

      id = R.id.tvBankName;
      MaterialTextView tvBankName = ViewBindings.findChildViewById(rootView, id);
      if (tvBankName == null) {
        break missingId;
      }

      id = R.id.tvDocsError;
      AppCompatTextView tvDocsError = ViewBindings.findChildViewById(rootView, id);
      if (tvDocsError == null) {
        break missingId;
      }

      id = R.id.tvSupportingDoc;
      AppCompatTextView tvSupportingDoc = ViewBindings.findChildViewById(rootView, id);
      if (tvSupportingDoc == null) {
        break missingId;
      }

      // Reached only when none of the lookups broke out; the root is cast again for the rootView
      // field, so rootView and scrollViewLayout are one object.
      return new FragmentPolicyLoanDcDetailsBinding((NestedScrollView) rootView, bankDetailsTV,
          bankMessage, buttonSave, buttonSubmit, directCreditListRC, directCreditTV,
          etAccountHolderName, etAccountNo, etAccountType, etBranchName, etConfirmAccountNo,
          etIfscCode, etLoanAmount, etMicrCode, etNameOfBank, groupBankDetails, hsDirectCredit,
          hzTableSV, registerNewAccountTV, rvBankDocs, scrollViewLayout, selectAllCbPolicy,
          tilAccountHolderName, tilAccountNo, tilAccountType, tilBranchName, tilConfirmAccountNo,
          tilIfscCode, tilLoanAmount, tilMicrCode, tilNameOfBank, tvAccHolderName, tvAccountNo,
          tvBankName, tvDocsError, tvSupportingDoc);
    }
    // getResourceName turns the int id into its full "package:type/entry" name. For example, if
    // etAccountNo were absent, id would still hold R.id.etAccountNo and the name would end in
    // "id/etAccountNo".
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException carries the resource name, so a layout that lacks an id fails here with
    // that id named, not later with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
