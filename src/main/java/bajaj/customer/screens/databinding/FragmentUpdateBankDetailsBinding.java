/*
 * Holds typed references to the views of the fragment_update_bank_details layout so that screen
 * code reads them as fields instead of searching the view tree itself. The inflate overloads turn
 * the layout resource into a view tree and hand its root to bind. bind is the only caller of the
 * private constructor. It looks up each required child by id in a fixed order and either builds
 * the holder with all of them or throws an exception naming the first one absent. The
 * includeUploadDoc section is held as its own binding object, and getRoot returns the top
 * NestedScrollView under which every lookup searched.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bajaj.customer.screens.R;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

/**
 * Every public field is final and marked non-null. This holds because bind creates an instance
 * only after each lookup has found its view, so no field is ever left null.
 */
public final class FragmentUpdateBankDetailsBinding implements ViewBinding {
    /**
     * Kept private and reached through getRoot. Its type is NestedScrollView, so bind casts the
     * passed root to that class, and a layout whose top element is any other class fails with
     * ClassCastException at that cast.
     */
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final AppCompatButton btnSubmit;

    @NonNull
    public final TextInputEditText etAccountHolderName;

    @NonNull
    public final TextInputEditText etAccountNo;

    /**
     * Unlike the other seven et fields, this one is an AutoCompleteTextView rather than a
     * TextInputEditText, so it can take a suggestion list through setAdapter.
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
    public final TextInputEditText etMicrCode;

    @NonNull
    public final TextInputEditText etNameOfBank;

    @NonNull
    public final CardView hzTable;

    @NonNull
    public final HorizontalScrollView hzTableSV;

    /**
     * Not a View but the binding object of the included layout, built by passing the view found
     * under R.id.includeUploadDoc to that class's bind. The views inside it are reached through
     * this object's own fields.
     */
    @NonNull
    public final UploadDocumentCardBinding includeUploadDoc;

    @NonNull
    public final RecyclerView rvDosc;

    @NonNull
    public final RecyclerView rvPoliciesList;

    @NonNull
    public final ConstraintLayout scrollViewLayout;

    @NonNull
    public final MaterialCheckBox selectAllCbPolicy;

    /**
     * There are eight TextInputLayout fields, one for each et field with the same suffix, from
     * AccountHolderName through NameOfBank.
     */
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
    public final TextInputLayout tilMicrCode;

    @NonNull
    public final TextInputLayout tilNameOfBank;

    /**
     * The tv fields mix two types: tvNewAccDetails, tvPoliciesLabel and tvSupportingDoc are
     * AppCompatTextView, while the rest are MaterialTextView. Changing one means changing the
     * field, the constructor parameter and the local in bind together.
     */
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
    public final AppCompatTextView tvNewAccDetails;

    @NonNull
    public final AppCompatTextView tvPoliciesLabel;

    @NonNull
    public final MaterialTextView tvPolicyNo;

    @NonNull
    public final MaterialTextView tvRelation;

    @NonNull
    public final AppCompatTextView tvSupportingDoc;

    /**
     * Private, so instances come only from bind. Each argument is stored as given. Many
     * neighbouring parameters share a type, for example the TextInputEditText and TextInputLayout
     * runs, so the argument list at the end of bind must keep this exact order; a swap would still
     * compile.
     */
    private FragmentUpdateBankDetailsBinding(@NonNull NestedScrollView rootView,
            @NonNull AppCompatButton btnSubmit, @NonNull TextInputEditText etAccountHolderName,
            @NonNull TextInputEditText etAccountNo, @NonNull AutoCompleteTextView etAccountType,
            @NonNull TextInputEditText etBranchName, @NonNull TextInputEditText etConfirmAccountNo,
            @NonNull TextInputEditText etIfscCode, @NonNull TextInputEditText etMicrCode,
            @NonNull TextInputEditText etNameOfBank, @NonNull CardView hzTable,
            @NonNull HorizontalScrollView hzTableSV,
            @NonNull UploadDocumentCardBinding includeUploadDoc, @NonNull RecyclerView rvDosc,
            @NonNull RecyclerView rvPoliciesList, @NonNull ConstraintLayout scrollViewLayout,
            @NonNull MaterialCheckBox selectAllCbPolicy,
            @NonNull TextInputLayout tilAccountHolderName,
            @NonNull TextInputLayout tilAccountNo, @NonNull TextInputLayout tilAccountType,
            @NonNull TextInputLayout tilBranchName, @NonNull TextInputLayout tilConfirmAccountNo,
            @NonNull TextInputLayout tilIfscCode, @NonNull TextInputLayout tilMicrCode,
            @NonNull TextInputLayout tilNameOfBank, @NonNull MaterialTextView tvAccHolderName,
            @NonNull MaterialTextView tvAccNo, @NonNull MaterialTextView tvBankName,
            @NonNull MaterialTextView tvBranchName, @NonNull MaterialTextView tvDcStatus,
            @NonNull AppCompatTextView tvNewAccDetails,
            @NonNull AppCompatTextView tvPoliciesLabel,
            @NonNull MaterialTextView tvPolicyNo, @NonNull MaterialTextView tvRelation,
            @NonNull AppCompatTextView tvSupportingDoc) {
        this.rootView = rootView;
        this.btnSubmit = btnSubmit;
        this.etAccountHolderName = etAccountHolderName;
        this.etAccountNo = etAccountNo;
        this.etAccountType = etAccountType;
        this.etBranchName = etBranchName;
        this.etConfirmAccountNo = etConfirmAccountNo;
        this.etIfscCode = etIfscCode;
        this.etMicrCode = etMicrCode;
        this.etNameOfBank = etNameOfBank;
        this.hzTable = hzTable;
        this.hzTableSV = hzTableSV;
        this.includeUploadDoc = includeUploadDoc;
        this.rvDosc = rvDosc;
        this.rvPoliciesList = rvPoliciesList;
        this.scrollViewLayout = scrollViewLayout;
        this.selectAllCbPolicy = selectAllCbPolicy;
        this.tilAccountHolderName = tilAccountHolderName;
        this.tilAccountNo = tilAccountNo;
        this.tilAccountType = tilAccountType;
        this.tilBranchName = tilBranchName;
        this.tilConfirmAccountNo = tilConfirmAccountNo;
        this.tilIfscCode = tilIfscCode;
        this.tilMicrCode = tilMicrCode;
        this.tilNameOfBank = tilNameOfBank;
        this.tvAccHolderName = tvAccHolderName;
        this.tvAccNo = tvAccNo;
        this.tvBankName = tvBankName;
        this.tvBranchName = tvBranchName;
        this.tvDcStatus = tvDcStatus;
        this.tvNewAccDetails = tvNewAccDetails;
        this.tvPoliciesLabel = tvPoliciesLabel;
        this.tvPolicyNo = tvPolicyNo;
        this.tvRelation = tvRelation;
        this.tvSupportingDoc = tvSupportingDoc;
    }

    /**
     * Narrows the ViewBinding return type to NestedScrollView, so callers get the concrete root
     * without a cast.
     */
    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and false, so the root gets no layout parameters from any container and
     * is not added anywhere.
     */
    @NonNull
    public static FragmentUpdateBankDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passes parent to the inflater but always with attach set to false. The inflater can then
     * build the root's layout parameters from parent without adding it, and the root is added
     * below only on request. parent may be null only when attachToParent is false, since addView
     * is called on it otherwise.
     */
    @NonNull
    public static FragmentUpdateBankDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_update_bank_details, parent, false);
        // When attaching, the root joins parent before bind runs. bind searches only below the
        // root, so parent's other children are never matched.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Builds the holder from an existing view tree and does not inflate anything itself. The
     * labeled block lets any failed lookup jump straight to the error code after it, while the
     * success path returns from inside the block.
     */
    @NonNull
    public static FragmentUpdateBankDetailsBinding bind(@NonNull View rootView) {
        // Look up each required view in order; the first missing one ends the search.
        int id;
        // id is assigned before each lookup, so at any break it still holds the id that failed.
        // For example, if every view is present except tilMicrCode, the block is left with id
        // equal to R.id.tilMicrCode, and the lookups after it never run.
        missingId: {
            id = R.id.btnSubmit;
            // findChildViewById searches only among rootView's descendants. The result type comes
            // from the local variable, so a view of another class under this id fails with
            // ClassCastException at this assignment.
            AppCompatButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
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

            id = R.id.hzTable;
            CardView hzTable = ViewBindings.findChildViewById(rootView, id);
            if (hzTable == null) {
                break missingId;
            }

            id = R.id.hzTableSV;
            HorizontalScrollView hzTableSV = ViewBindings.findChildViewById(rootView, id);
            if (hzTableSV == null) {
                break missingId;
            }

            id = R.id.includeUploadDoc;
            // Fetched as a plain View because only its binding is kept. The null check must come
            // before the bind call below, which is given this view.
            View includeUploadDoc = ViewBindings.findChildViewById(rootView, id);
            if (includeUploadDoc == null) {
                break missingId;
            }
            // The views inside the include are not looked up by this method; they are reached
            // through the returned binding.
            UploadDocumentCardBinding binding_includeUploadDoc = UploadDocumentCardBinding.bind(includeUploadDoc);

            id = R.id.rvDosc;
            RecyclerView rvDosc = ViewBindings.findChildViewById(rootView, id);
            if (rvDosc == null) {
                break missingId;
            }

            id = R.id.rvPoliciesList;
            RecyclerView rvPoliciesList = ViewBindings.findChildViewById(rootView, id);
            if (rvPoliciesList == null) {
                break missingId;
            }

            id = R.id.scrollViewLayout;
            ConstraintLayout scrollViewLayout = ViewBindings.findChildViewById(rootView, id);
            if (scrollViewLayout == null) {
                break missingId;
            }

            id = R.id.selectAllCbPolicy;
            MaterialCheckBox selectAllCbPolicy = ViewBindings.findChildViewById(rootView, id);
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

            id = R.id.tvNewAccDetails;
            AppCompatTextView tvNewAccDetails = ViewBindings.findChildViewById(rootView, id);
            if (tvNewAccDetails == null) {
                break missingId;
            }

            id = R.id.tvPoliciesLabel;
            AppCompatTextView tvPoliciesLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvPoliciesLabel == null) {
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

            id = R.id.tvSupportingDoc;
            AppCompatTextView tvSupportingDoc = ViewBindings.findChildViewById(rootView, id);
            if (tvSupportingDoc == null) {
                break missingId;
            }

            // Reached only after all 34 child lookups succeeded. The root cast is the last check,
            // so a root of the wrong class fails only after every child was found.
            return new FragmentUpdateBankDetailsBinding((NestedScrollView) rootView, btnSubmit,
                    etAccountHolderName, etAccountNo, etAccountType, etBranchName,
                    etConfirmAccountNo, etIfscCode, etMicrCode, etNameOfBank, hzTable, hzTableSV,
                    binding_includeUploadDoc, rvDosc, rvPoliciesList, scrollViewLayout,
                    selectAllCbPolicy, tilAccountHolderName, tilAccountNo, tilAccountType,
                    tilBranchName, tilConfirmAccountNo, tilIfscCode, tilMicrCode, tilNameOfBank,
                    tvAccHolderName, tvAccNo, tvBankName, tvBranchName, tvDcStatus,
                    tvNewAccDetails, tvPoliciesLabel, tvPolicyNo, tvRelation, tvSupportingDoc);
        }
        // Converts the numeric id still held in id into its full resource name, in
        // package:type/entry form, for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        // No partial holder is ever returned, so callers see either a complete set of fields or
        // this exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
