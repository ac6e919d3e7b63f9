/*
 * Binds the fragment_dc_activation layout to a typed set of views. inflate builds the view tree,
 * and bind fetches 43 required children by id beneath a NestedScrollView root, keeping each in a
 * final public field. The fields include buttons, text inputs with same-named TextInputLayout
 * fields, two RecyclerViews, a tab strip, a WrapContentHeightViewPager and read-only text views.
 * Callers reach the tree through getRoot and the children through the fields. Binding stops at the
 * first id it cannot find and throws a NullPointerException that carries that id's resource name.
 */
package bajaj.customer.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bajaj.customer.screens.R;
import bajaj.customer.screens.utils.WrapContentHeightViewPager;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

/**
 * Only bind constructs this class, so no field of a returned instance is null. An instance
 * references the root and every child, so holding it keeps the whole view tree reachable.
 */
public final class FragmentDcActivationBinding implements ViewBinding {
    /**
     * Private and exposed only through getRoot; it is the same view bind received, cast to
     * NestedScrollView.
     */
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final AppCompatButton btnSave;

    @NonNull
    public final AppCompatButton btnSubmit;

    @NonNull
    public final FrameLayout cardViewPager;

    @NonNull
    public final TextInputEditText etAccountHolderName;

    @NonNull
    public final TextInputEditText etAccountNo;

    /**
     * etAccountType, etPolicyNUmber and etRequestType are AutoCompleteTextView rather than
     * TextInputEditText. Only these three input fields accept an adapter of suggestions through
     * setAdapter.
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
    public final AutoCompleteTextView etPolicyNUmber;

    @NonNull
    public final AutoCompleteTextView etRequestType;

    /**
     * A ConstraintLayout Group draws nothing itself. Its visibility is applied to the views it
     * references in the layout, so toggling it can override visibility set on those views one by
     * one.
     */
    @NonNull
    public final Group groupDetails;

    @NonNull
    public final CardView hzTable;

    /**
     * It sits beneath the vertically scrolling root, so content inside it can scroll sideways
     * while the page scrolls up and down.
     */
    @NonNull
    public final HorizontalScrollView hzTableSV;

    /**
     * rvDocs and rvPoliciesList share a type. A RecyclerView shows no items until a layout manager
     * and adapter are set, and bind sets neither.
     */
    @NonNull
    public final RecyclerView rvDocs;

    @NonNull
    public final RecyclerView rvPoliciesList;

    @NonNull
    public final ConstraintLayout scrollViewLayout;

    @NonNull
    public final MaterialCheckBox selectAllCbPolicy;

    /**
     * tabChartGraphsLayout and viewPagerForChartGraphs are bound independently; bind does not
     * connect the tabs to the pager.
     */
    @NonNull
    public final TabLayout tabChartGraphsLayout;

    /**
     * TextInputLayout shows a hint and an error message through setHint and setError. Each of the
     * ten til fields has a same-named input field, such as tilIfscCode and etIfscCode.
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

    @NonNull
    public final TextInputLayout tilPolicyNumber;

    @NonNull
    public final TextInputLayout tilRequestType;

    /**
     * The tv fields mix MaterialTextView and AppCompatTextView. Each field's type has to match the
     * widget class in the layout, because bind assigns the looked-up view to a local of that exact
     * type.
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
    public final AppCompatTextView tvCurrentDirectCreditDetails;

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
     * Its type comes from bajaj.customer.screens.utils, so moving or renaming that class means
     * updating the import, this field, the constructor and the lookup in bind.
     */
    @NonNull
    public final WrapContentHeightViewPager viewPagerForChartGraphs;

    /**
     * Argument order must match the order used in bind's final return. Several parameters share a
     * type (ten TextInputLayout, seven TextInputEditText, two AppCompatButton, two RecyclerView),
     * so a swapped pair would still compile but store views in the wrong fields.
     */
    private FragmentDcActivationBinding(@NonNull NestedScrollView rootView,
            @NonNull AppCompatButton btnSave, @NonNull AppCompatButton btnSubmit,
            @NonNull FrameLayout cardViewPager, @NonNull TextInputEditText etAccountHolderName,
            @NonNull TextInputEditText etAccountNo, @NonNull AutoCompleteTextView etAccountType,
            @NonNull TextInputEditText etBranchName,
            @NonNull TextInputEditText etConfirmAccountNo, @NonNull TextInputEditText etIfscCode,
            @NonNull TextInputEditText etMicrCode, @NonNull TextInputEditText etNameOfBank,
            @NonNull AutoCompleteTextView etPolicyNUmber,
            @NonNull AutoCompleteTextView etRequestType, @NonNull Group groupDetails,
            @NonNull CardView hzTable, @NonNull HorizontalScrollView hzTableSV,
            @NonNull RecyclerView rvDocs, @NonNull RecyclerView rvPoliciesList,
            @NonNull ConstraintLayout scrollViewLayout,
            @NonNull MaterialCheckBox selectAllCbPolicy,
            @NonNull TabLayout tabChartGraphsLayout,
            @NonNull TextInputLayout tilAccountHolderName, @NonNull TextInputLayout tilAccountNo,
            @NonNull TextInputLayout tilAccountType, @NonNull TextInputLayout tilBranchName,
            @NonNull TextInputLayout tilConfirmAccountNo, @NonNull TextInputLayout tilIfscCode,
            @NonNull TextInputLayout tilMicrCode, @NonNull TextInputLayout tilNameOfBank,
            @NonNull TextInputLayout tilPolicyNumber, @NonNull TextInputLayout tilRequestType,
            @NonNull MaterialTextView tvAccHolderName, @NonNull MaterialTextView tvAccNo,
            @NonNull MaterialTextView tvBankName, @NonNull MaterialTextView tvBranchName,
            @NonNull AppCompatTextView tvCurrentDirectCreditDetails,
            @NonNull MaterialTextView tvDcStatus, @NonNull AppCompatTextView tvNewAccDetails,
            @NonNull AppCompatTextView tvPoliciesLabel, @NonNull MaterialTextView tvPolicyNo,
            @NonNull MaterialTextView tvRelation, @NonNull AppCompatTextView tvSupportingDoc,
            @NonNull WrapContentHeightViewPager viewPagerForChartGraphs) {
        // Stores each argument in the field of the same name without checks, since bind has
        // already rejected nulls.
        this.rootView = rootView;
        this.btnSave = btnSave;
        this.btnSubmit = btnSubmit;
        this.cardViewPager = cardViewPager;
        this.etAccountHolderName = etAccountHolderName;
        this.etAccountNo = etAccountNo;
        this.etAccountType = etAccountType;
        this.etBranchName = etBranchName;
        this.etConfirmAccountNo = etConfirmAccountNo;
        this.etIfscCode = etIfscCode;
        this.etMicrCode = etMicrCode;
        this.etNameOfBank = etNameOfBank;
        this.etPolicyNUmber = etPolicyNUmber;
        this.etRequestType = etRequestType;
        this.groupDetails = groupDetails;
        this.hzTable = hzTable;
        this.hzTableSV = hzTableSV;
        this.rvDocs = rvDocs;
        this.rvPoliciesList = rvPoliciesList;
        this.scrollViewLayout = scrollViewLayout;
        this.selectAllCbPolicy = selectAllCbPolicy;
        this.tabChartGraphsLayout = tabChartGraphsLayout;
        this.tilAccountHolderName = tilAccountHolderName;
        this.tilAccountNo = tilAccountNo;
        this.tilAccountType = tilAccountType;
        this.tilBranchName = tilBranchName;
        this.tilConfirmAccountNo = tilConfirmAccountNo;
        this.tilIfscCode = tilIfscCode;
        this.tilMicrCode = tilMicrCode;
        this.tilNameOfBank = tilNameOfBank;
        this.tilPolicyNumber = tilPolicyNumber;
        this.tilRequestType = tilRequestType;
        this.tvAccHolderName = tvAccHolderName;
        this.tvAccNo = tvAccNo;
        this.tvBankName = tvBankName;
        this.tvBranchName = tvBranchName;
        this.tvCurrentDirectCreditDetails = tvCurrentDirectCreditDetails;
        this.tvDcStatus = tvDcStatus;
        this.tvNewAccDetails = tvNewAccDetails;
        this.tvPoliciesLabel = tvPoliciesLabel;
        this.tvPolicyNo = tvPolicyNo;
        this.tvRelation = tvRelation;
        this.tvSupportingDoc = tvSupportingDoc;
        this.viewPagerForChartGraphs = viewPagerForChartGraphs;
    }

    /**
     * Returns the root given to bind. The covariant return type narrows it to NestedScrollView, so
     * callers can use scroll methods without casting.
     */
    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDcActivationBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout parameters from a container; the three-argument
        // form takes a parent when one is available.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDcActivationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is never passed to inflate. Attaching is done by addView below so that
        // bind always receives the inflated root itself, not the parent that inflate returns when
        // it attaches.
        View root = inflater.inflate(R.layout.fragment_dc_activation, parent, false);
        // A true flag with a null parent throws NullPointerException at addView, so a caller
        // asking to attach has to supply a parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Also accepts a root inflated elsewhere, provided it is a NestedScrollView and every required
     * id lies beneath it. Lookups search only under rootView, not the wider window.
     */
    @NonNull
    public static FragmentDcActivationBinding bind(@NonNull View rootView) {
        // Looks up each required child view in turn; the first missing one is reported.
        int id;
        // id is updated before each lookup, so at a break it still names the view that failed. For
        // example, if btnSave, btnSubmit and cardViewPager are found but etAccountHolderName is
        // not, the message reports etAccountHolderName and the remaining 39 lookups are skipped.
        missingId: {
            id = R.id.btnSave;
            // findChildViewById is generic, so the returned view is cast to the declared local
            // type on assignment. A widget of another class with this id throws ClassCastException
            // here instead of taking the missing-id path.
            AppCompatButton btnSave = ViewBindings.findChildViewById(rootView, id);
            if (btnSave == null) {
                break missingId;
            }

            id = R.id.btnSubmit;
            AppCompatButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }

            id = R.id.cardViewPager;
            FrameLayout cardViewPager = ViewBindings.findChildViewById(rootView, id);
            if (cardViewPager == null) {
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

            id = R.id.etPolicyNUmber;
            AutoCompleteTextView etPolicyNUmber = ViewBindings.findChildViewById(rootView, id);
            if (etPolicyNUmber == null) {
                break missingId;
            }

            id = R.id.etRequestType;
            AutoCompleteTextView etRequestType = ViewBindings.findChildViewById(rootView, id);
            if (etRequestType == null) {
                break missingId;
            }

            id = R.id.groupDetails;
            Group groupDetails = ViewBindings.findChildViewById(rootView, id);
            if (groupDetails == null) {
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

            id = R.id.rvDocs;
            RecyclerView rvDocs = ViewBindings.findChildViewById(rootView, id);
            if (rvDocs == null) {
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

            id = R.id.tabChartGraphsLayout;
            TabLayout tabChartGraphsLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabChartGraphsLayout == null) {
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

            id = R.id.tilPolicyNumber;
            TextInputLayout tilPolicyNumber = ViewBindings.findChildViewById(rootView, id);
            if (tilPolicyNumber == null) {
                break missingId;
            }

            id = R.id.tilRequestType;
            TextInputLayout tilRequestType = ViewBindings.findChildViewById(rootView, id);
            if (tilRequestType == null) {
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

            id = R.id.tvCurrentDirectCreditDetails;
            AppCompatTextView tvCurrentDirectCreditDetails = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrentDirectCreditDetails == null) {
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

            // This is the last lookup. Control reaches the constructor call only after all 43
            // children are found, so a partly found set never yields a binding.
            id = R.id.viewPagerForChartGraphs;
            WrapContentHeightViewPager viewPagerForChartGraphs = ViewBindings.findChildViewById(rootView, id);
            if (viewPagerForChartGraphs == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a NestedScrollView. Arguments
            // must follow the constructor's parameter order exactly.
            return new FragmentDcActivationBinding((NestedScrollView) rootView, btnSave, btnSubmit,
                    cardViewPager, etAccountHolderName, etAccountNo, etAccountType, etBranchName,
                    etConfirmAccountNo, etIfscCode, etMicrCode, etNameOfBank, etPolicyNUmber,
                    etRequestType, groupDetails, hzTable, hzTableSV, rvDocs, rvPoliciesList,
                    scrollViewLayout, selectAllCbPolicy, tabChartGraphsLayout, tilAccountHolderName,
                    tilAccountNo, tilAccountType, tilBranchName, tilConfirmAccountNo, tilIfscCode,
                    tilMicrCode, tilNameOfBank, tilPolicyNumber, tilRequestType, tvAccHolderName,
                    tvAccNo, tvBankName, tvBranchName, tvCurrentDirectCreditDetails, tvDcStatus,
                    tvNewAccDetails, tvPoliciesLabel, tvPolicyNo, tvRelation, tvSupportingDoc,
                    viewPagerForChartGraphs);
        }
        // getResourceName returns a string of the form package:type/entry. A missing btnSave would
        // therefore produce "Missing required view with ID: " followed by a name ending in
        // ":id/btnSave".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
