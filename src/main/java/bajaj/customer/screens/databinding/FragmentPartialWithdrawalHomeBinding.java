/*
 * Binds the fragment_partial_withdrawal_home layout to typed fields under a NestedScrollView root:
 * a proceed button, an included policy-selection layout wrapped in its own binding, text inputs
 * and an auto-complete field. Callers either inflate, which builds the tree and delegates to bind,
 * or call bind on an existing tree. bind checks the required ids in a fixed order and constructs
 * the binding only when all are found. Otherwise it throws a NullPointerException naming the first
 * missing id, so no partial binding is ever returned.
 */
package bajaj.customer.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bajaj.customer.screens.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentPartialWithdrawalHomeBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final AppCompatButton buttonProceed;

    /**
     * A nested binding for the included layout, so the included views are reached through its
     * fields rather than by searching this tree again.
     */
    @NonNull
    public final PolicySelectionWithPolicyIconLayoutNewBinding includePolicyEntry;

    @NonNull
    public final ConstraintLayout mainLay;

    /**
     * The root view itself, not a descendant, so it is the same object getRoot returns.
     */
    @NonNull
    public final NestedScrollView nestedScroll;

    @NonNull
    public final TextInputEditText panCardET;

    @NonNull
    public final TextInputLayout panCardTIL;

    /**
     * residentDropdown and residentStatusTV share the TextInputLayout type but are separate ids,
     * and bind requires both.
     */
    @NonNull
    public final TextInputLayout residentDropdown;

    @NonNull
    public final TextInputLayout residentStatusTV;

    /**
     * A plain AutoCompleteTextView; nothing here sets an adapter, so any suggestion list has to be
     * supplied by the caller.
     */
    @NonNull
    public final AutoCompleteTextView selectResident;

    @NonNull
    public final TextInputEditText tvResidentStatus;

    /**
     * Assigns each argument unchanged; all checks happened in bind before this call.
     */
    private FragmentPartialWithdrawalHomeBinding(@NonNull NestedScrollView rootView,
            @NonNull AppCompatButton buttonProceed,
            @NonNull PolicySelectionWithPolicyIconLayoutNewBinding includePolicyEntry,
            @NonNull ConstraintLayout mainLay, @NonNull NestedScrollView nestedScroll,
            @NonNull TextInputEditText panCardET, @NonNull TextInputLayout panCardTIL,
            @NonNull TextInputLayout residentDropdown, @NonNull TextInputLayout residentStatusTV,
            @NonNull AutoCompleteTextView selectResident,
            @NonNull TextInputEditText tvResidentStatus) {
        this.rootView = rootView;
        this.buttonProceed = buttonProceed;
        this.includePolicyEntry = includePolicyEntry;
        this.mainLay = mainLay;
        this.nestedScroll = nestedScroll;
        this.panCardET = panCardET;
        this.panCardTIL = panCardTIL;
        this.residentDropdown = residentDropdown;
        this.residentStatusTV = residentStatusTV;
        this.selectResident = selectResident;
        this.tvResidentStatus = tvResidentStatus;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPartialWithdrawalHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and no attach request, so the result is detached until added to a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPartialWithdrawalHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned View is the layout root that bind expects, not
        // the parent; if attachToParent is true, the parent must be non-null for addView.
        View root = inflater.inflate(R.layout.fragment_partial_withdrawal_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPartialWithdrawalHomeBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.buttonProceed;
            AppCompatButton buttonProceed = ViewBindings.findChildViewById(rootView, id);
            if (buttonProceed == null) {
                break missingId;
            }

            id = R.id.includePolicyEntry;
            View includePolicyEntry = ViewBindings.findChildViewById(rootView, id);
            if (includePolicyEntry == null) {
                break missingId;
            }
            // The nested bind runs right after the presence check and before mainLay and the later
            // ids are looked up.
            PolicySelectionWithPolicyIconLayoutNewBinding binding_includePolicyEntry = PolicySelectionWithPolicyIconLayoutNewBinding.bind(includePolicyEntry);

            id = R.id.mainLay;
            ConstraintLayout mainLay = ViewBindings.findChildViewById(rootView, id);
            if (mainLay == null) {
                break missingId;
            }

            // No lookup: the field is the root itself, so the layout root must be a
            // NestedScrollView or this cast throws ClassCastException.
            NestedScrollView nestedScroll = (NestedScrollView) rootView;

            id = R.id.panCardET;
            TextInputEditText panCardET = ViewBindings.findChildViewById(rootView, id);
            if (panCardET == null) {
                break missingId;
            }

            id = R.id.panCardTIL;
            TextInputLayout panCardTIL = ViewBindings.findChildViewById(rootView, id);
            if (panCardTIL == null) {
                break missingId;
            }

            id = R.id.residentDropdown;
            TextInputLayout residentDropdown = ViewBindings.findChildViewById(rootView, id);
            if (residentDropdown == null) {
                break missingId;
            }

            id = R.id.residentStatusTV;
            TextInputLayout residentStatusTV = ViewBindings.findChildViewById(rootView, id);
            if (residentStatusTV == null) {
                break missingId;
            }

            id = R.id.selectResident;
            AutoCompleteTextView selectResident = ViewBindings.findChildViewById(rootView, id);
            if (selectResident == null) {
                break missingId;
            }

            id = R.id.tvResidentStatus;
            TextInputEditText tvResidentStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvResidentStatus == null) {
                break missingId;
            }

            // Reached only when every break was skipped, so every argument here is non-null.
            return new FragmentPartialWithdrawalHomeBinding((NestedScrollView) rootView,
                    buttonProceed, binding_includePolicyEntry, mainLay, nestedScroll, panCardET,
                    panCardTIL, residentDropdown, residentStatusTV, selectResident,
                    tvResidentStatus);
        }
        // On a missing panCardET, for example, getResourceName gives a name ending in
        // ":id/panCardET", which ends up in the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
