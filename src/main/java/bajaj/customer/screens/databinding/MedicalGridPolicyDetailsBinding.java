/*
 * Binds medical_grid_policy_details, a LinearLayoutCompat card holding eight text views for policy
 * fields. The same root is also exposed as policyCardView. inflate builds the tree and passes its
 * root to bind. bind looks up the eight text views in a fixed order and, at the first missing one,
 * throws a NullPointerException carrying that id's resource name. Otherwise it returns an
 * immutable binding whose getRoot and policyCardView refer to the same view.
 */
package bajaj.customer.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bajaj.customer.screens.R;

public final class MedicalGridPolicyDetailsBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final AppCompatTextView endDateTV;

    /**
     * Not a separate child: this is the root view itself, identical to what getRoot returns.
     */
    @NonNull
    public final LinearLayoutCompat policyCardView;

    @NonNull
    public final AppCompatTextView policyHolderNameVal;

    @NonNull
    public final AppCompatTextView policyNoVal;

    @NonNull
    public final AppCompatTextView startDateTV;

    @NonNull
    public final AppCompatTextView transferAmtTV;

    @NonNull
    public final AppCompatTextView transferFreqTV;

    @NonNull
    public final AppCompatTextView tvProdNameVal;

    @NonNull
    public final AppCompatTextView tvSumAssuredVal;

    /**
     * The constructor is private, so only bind creates instances. It stores each reference without
     * checks because bind has already verified them.
     */
    private MedicalGridPolicyDetailsBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull AppCompatTextView endDateTV,
            @NonNull LinearLayoutCompat policyCardView,
            @NonNull AppCompatTextView policyHolderNameVal,
            @NonNull AppCompatTextView policyNoVal, @NonNull AppCompatTextView startDateTV,
            @NonNull AppCompatTextView transferAmtTV,
            @NonNull AppCompatTextView transferFreqTV,
            @NonNull AppCompatTextView tvProdNameVal,
            @NonNull AppCompatTextView tvSumAssuredVal) {
        this.rootView = rootView;
        this.endDateTV = endDateTV;
        this.policyCardView = policyCardView;
        this.policyHolderNameVal = policyHolderNameVal;
        this.policyNoVal = policyNoVal;
        this.startDateTV = startDateTV;
        this.transferAmtTV = transferAmtTV;
        this.transferFreqTV = transferFreqTV;
        this.tvProdNameVal = tvProdNameVal;
        this.tvSumAssuredVal = tvSumAssuredVal;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static MedicalGridPolicyDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A null parent is allowed only with attachToParent false. Otherwise addView is called on null
     * and throws.
     */
    @NonNull
    public static MedicalGridPolicyDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching means the returned view is the layout's root, which bind
        // requires.
        View root = inflater.inflate(R.layout.medical_grid_policy_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MedicalGridPolicyDetailsBinding bind(@NonNull View rootView) {
        // Any missing child breaks out with its id so the error names it.
        int id;
        missingId: {
            // id is set before each lookup so that, if endDateTV is found but policyHolderNameVal
            // is not, the error names policyHolderNameVal.
            id = R.id.endDateTV;
            AppCompatTextView endDateTV = ViewBindings.findChildViewById(rootView, id);
            if (endDateTV == null) {
                break missingId;
            }

            // The root needs no lookup or null check, so it can never be the reported missing
            // view. The cast throws ClassCastException if the root is not a LinearLayoutCompat.
            LinearLayoutCompat policyCardView = (LinearLayoutCompat) rootView;

            id = R.id.policyHolderNameVal;
            AppCompatTextView policyHolderNameVal = ViewBindings.findChildViewById(rootView, id);
            if (policyHolderNameVal == null) {
                break missingId;
            }

            id = R.id.policyNoVal;
            AppCompatTextView policyNoVal = ViewBindings.findChildViewById(rootView, id);
            if (policyNoVal == null) {
                break missingId;
            }

            id = R.id.startDateTV;
            AppCompatTextView startDateTV = ViewBindings.findChildViewById(rootView, id);
            if (startDateTV == null) {
                break missingId;
            }

            id = R.id.transferAmtTV;
            AppCompatTextView transferAmtTV = ViewBindings.findChildViewById(rootView, id);
            if (transferAmtTV == null) {
                break missingId;
            }

            id = R.id.transferFreqTV;
            AppCompatTextView transferFreqTV = ViewBindings.findChildViewById(rootView, id);
            if (transferFreqTV == null) {
                break missingId;
            }

            id = R.id.tvProdNameVal;
            AppCompatTextView tvProdNameVal = ViewBindings.findChildViewById(rootView, id);
            if (tvProdNameVal == null) {
                break missingId;
            }

            id = R.id.tvSumAssuredVal;
            AppCompatTextView tvSumAssuredVal = ViewBindings.findChildViewById(rootView, id);
            if (tvSumAssuredVal == null) {
                break missingId;
            }

            // Reached only after all eight lookups succeed. The root is passed twice: as rootView
            // and as policyCardView.
            return new MedicalGridPolicyDetailsBinding((LinearLayoutCompat) rootView, endDateTV,
                    policyCardView, policyHolderNameVal, policyNoVal, startDateTV, transferAmtTV,
                    transferFreqTV, tvProdNameVal, tvSumAssuredVal);
        }
        // Reachable only through a break. The resource name makes the message point to the exact
        // missing entry in the layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
