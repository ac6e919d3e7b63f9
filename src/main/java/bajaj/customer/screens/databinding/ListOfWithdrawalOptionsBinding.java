/*
 * Binds a list_of_withdrawal_options tree. inflate creates the layout and hands its root to bind.
 * bind collects twelve children by id: nine text views, a nested LinearLayoutCompat, a
 * RecyclerView and a final text view. The root is also exposed a second time as fundTable. Lookups
 * run in a fixed order and stop at the first missing id, which is reported by resource name in a
 * NullPointerException. The resulting object is immutable and exposes its root through getRoot.
 */
package bajaj.customer.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bajaj.customer.screens.R;

public final class ListOfWithdrawalOptionsBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final AppCompatTextView column1;

    @NonNull
    public final AppCompatTextView column15;

    @NonNull
    public final AppCompatTextView column2;

    @NonNull
    public final AppCompatTextView column3;

    @NonNull
    public final AppCompatTextView column4;

    @NonNull
    public final AppCompatTextView column6;

    @NonNull
    public final AppCompatTextView column7;

    @NonNull
    public final AppCompatTextView column8;

    @NonNull
    public final AppCompatTextView column9;

    /**
     * A LinearLayoutCompat found by id beneath the root; it is a different object from fundTable.
     */
    @NonNull
    public final LinearLayoutCompat fundData;

    /**
     * Points to the very same object as rootView. Changes made through either field, such as
     * visibility or padding, apply to the whole layout.
     */
    @NonNull
    public final LinearLayoutCompat fundTable;

    @NonNull
    public final RecyclerView indianWithdrawalRecycler;

    @NonNull
    public final AppCompatTextView totalFundValTV;

    /**
     * The constructor is private so that only bind, after its null checks, can create a binding.
     * It keeps the references exactly as given.
     */
    private ListOfWithdrawalOptionsBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull AppCompatTextView column1, @NonNull AppCompatTextView column15,
            @NonNull AppCompatTextView column2, @NonNull AppCompatTextView column3,
            @NonNull AppCompatTextView column4, @NonNull AppCompatTextView column6,
            @NonNull AppCompatTextView column7, @NonNull AppCompatTextView column8,
            @NonNull AppCompatTextView column9, @NonNull LinearLayoutCompat fundData,
            @NonNull LinearLayoutCompat fundTable,
            @NonNull RecyclerView indianWithdrawalRecycler,
            @NonNull AppCompatTextView totalFundValTV) {
        this.rootView = rootView;
        this.column1 = column1;
        this.column15 = column15;
        this.column2 = column2;
        this.column3 = column3;
        this.column4 = column4;
        this.column6 = column6;
        this.column7 = column7;
        this.column8 = column8;
        this.column9 = column9;
        this.fundData = fundData;
        this.fundTable = fundTable;
        this.indianWithdrawalRecycler = indianWithdrawalRecycler;
        this.totalFundValTV = totalFundValTV;
    }

    /**
     * Returns the stored root typed as LinearLayoutCompat, which is the same object as fundTable.
     */
    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ListOfWithdrawalOptionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must not be null, because addView is called on it
     * directly.
     */
    @NonNull
    public static ListOfWithdrawalOptionsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, so it returns the layout's own root for bind. If
        // parent is given, it still provides layout params.
        View root = inflater.inflate(R.layout.list_of_withdrawal_options, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns a binding only when every looked-up child exists beneath rootView. rootView must be
     * a LinearLayoutCompat, or the casts fail.
     */
    @NonNull
    public static ListOfWithdrawalOptionsBinding bind(@NonNull View rootView) {
        // Any missing child breaks out with its id so the error names it.
        int id;
        missingId: {
            // Each id is stored before its lookup so that the exception after the block can name
            // whichever one failed first.
            id = R.id.column1;
            AppCompatTextView column1 = ViewBindings.findChildViewById(rootView, id);
            if (column1 == null) {
                break missingId;
            }

            id = R.id.column15;
            AppCompatTextView column15 = ViewBindings.findChildViewById(rootView, id);
            if (column15 == null) {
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

            id = R.id.column6;
            AppCompatTextView column6 = ViewBindings.findChildViewById(rootView, id);
            if (column6 == null) {
                break missingId;
            }

            id = R.id.column7;
            AppCompatTextView column7 = ViewBindings.findChildViewById(rootView, id);
            if (column7 == null) {
                break missingId;
            }

            id = R.id.column8;
            AppCompatTextView column8 = ViewBindings.findChildViewById(rootView, id);
            if (column8 == null) {
                break missingId;
            }

            id = R.id.column9;
            AppCompatTextView column9 = ViewBindings.findChildViewById(rootView, id);
            if (column9 == null) {
                break missingId;
            }

            id = R.id.fundData;
            LinearLayoutCompat fundData = ViewBindings.findChildViewById(rootView, id);
            if (fundData == null) {
                break missingId;
            }

            // No lookup or check is needed because fundTable is the root itself and cannot be
            // missing. id still holds R.id.fundData here, which does no harm: no break happens
            // before id is reassigned.
            LinearLayoutCompat fundTable = (LinearLayoutCompat) rootView;

            // A failure here reports the resource entry indian_withdrawal_recycler, not the field
            // name.
            id = R.id.indian_withdrawal_recycler;
            RecyclerView indianWithdrawalRecycler = ViewBindings.findChildViewById(rootView, id);
            if (indianWithdrawalRecycler == null) {
                break missingId;
            }

            id = R.id.totalFundValTV;
            AppCompatTextView totalFundValTV = ViewBindings.findChildViewById(rootView, id);
            if (totalFundValTV == null) {
                break missingId;
            }

            // Reached only after all twelve lookups succeed. The root is passed both as rootView
            // and, through fundTable, a second time.
            return new ListOfWithdrawalOptionsBinding((LinearLayoutCompat) rootView, column1,
                    column15, column2, column3, column4, column6, column7, column8, column9,
                    fundData, fundTable, indianWithdrawalRecycler, totalFundValTV);
        }
        // The resource name is looked up only on failure, so a successful bind never calls into
        // Resources here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
