/*
 * Wraps an inflated list_of_transfer_funds_layout tree in one object that holds fifteen typed
 * child views (fourteen AppCompatTextViews and one RecyclerView) beside its LinearLayoutCompat
 * root. Both inflate overloads end in bind. bind looks up every child by id in a fixed order and
 * builds the object only when all of them are found. The first absent id stops the whole bind with
 * a NullPointerException that names that id. The finished binding never changes, and getRoot
 * returns the top view for callers to place on screen.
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

/**
 * Instances are final and can only be built through bind. Holding one therefore means every field
 * was found non-null when it was built.
 */
public final class ListOfTransferFundsLayoutBinding implements ViewBinding {
    /**
     * This is the same object that was passed to bind, already cast to LinearLayoutCompat. getRoot
     * returns it unchanged.
     */
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final AppCompatTextView column11;

    @NonNull
    public final AppCompatTextView column12;

    @NonNull
    public final AppCompatTextView column13;

    @NonNull
    public final AppCompatTextView column14;

    @NonNull
    public final AppCompatTextView column5;

    @NonNull
    public final AppCompatTextView column5Amt;

    @NonNull
    public final AppCompatTextView column6;

    @NonNull
    public final AppCompatTextView column6Amt;

    @NonNull
    public final AppCompatTextView totalCol5;

    @NonNull
    public final AppCompatTextView totalCol5Amt;

    @NonNull
    public final AppCompatTextView totalCol6;

    @NonNull
    public final AppCompatTextView totalCol6Amt;

    @NonNull
    public final AppCompatTextView totalSwitchInAmount;

    @NonNull
    public final RecyclerView transferFundsRecycler;

    @NonNull
    public final AppCompatTextView tvTotalAmountVal;

    /**
     * The constructor is private, so bind is the only way to create a binding. It stores the
     * references as given and checks nothing itself, because bind has already rejected any null.
     */
    private ListOfTransferFundsLayoutBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull AppCompatTextView column11, @NonNull AppCompatTextView column12,
            @NonNull AppCompatTextView column13, @NonNull AppCompatTextView column14,
            @NonNull AppCompatTextView column5, @NonNull AppCompatTextView column5Amt,
            @NonNull AppCompatTextView column6, @NonNull AppCompatTextView column6Amt,
            @NonNull AppCompatTextView totalCol5, @NonNull AppCompatTextView totalCol5Amt,
            @NonNull AppCompatTextView totalCol6, @NonNull AppCompatTextView totalCol6Amt,
            @NonNull AppCompatTextView totalSwitchInAmount,
            @NonNull RecyclerView transferFundsRecycler,
            @NonNull AppCompatTextView tvTotalAmountVal) {
        this.rootView = rootView;
        this.column11 = column11;
        this.column12 = column12;
        this.column13 = column13;
        this.column14 = column14;
        this.column5 = column5;
        this.column5Amt = column5Amt;
        this.column6 = column6;
        this.column6Amt = column6Amt;
        this.totalCol5 = totalCol5;
        this.totalCol5Amt = totalCol5Amt;
        this.totalCol6 = totalCol6;
        this.totalCol6Amt = totalCol6Amt;
        this.totalSwitchInAmount = totalSwitchInAmount;
        this.transferFundsRecycler = transferFundsRecycler;
        this.tvTotalAmountVal = tvTotalAmountVal;
    }

    /**
     * Overrides ViewBinding's getRoot with the narrower LinearLayoutCompat return type, so callers
     * can use layout-specific methods without a cast.
     */
    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and attaches nothing. The root's own layout_ attributes are not
     * turned into layout params, so the container that later receives the view supplies them.
     */
    @NonNull
    public static ListOfTransferFundsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false. With true and a null parent, the
     * addView call below throws a NullPointerException.
     */
    @NonNull
    public static ListOfTransferFundsLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the parent build layout params from the
        // root's layout attributes. The real attachment happens in the explicit addView below.
        // This way bind always receives the layout's own root: attaching during inflation would
        // return the parent instead.
        View root = inflater.inflate(R.layout.list_of_transfer_funds_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a LinearLayoutCompat that contains every required id, normally the root of
     * list_of_transfer_funds_layout. A missing child ends in a NullPointerException and a wrong
     * view type ends in a ClassCastException.
     */
    @NonNull
    public static ListOfTransferFundsLayoutBinding bind(@NonNull View rootView) {
        // Any missing child breaks out with its id so the error names it.
        int id;
        missingId: {
            // id is set before every lookup so that, after a break, it still holds the id that
            // failed. For example, if column11 and column12 are found but column13 is not, the
            // block is left with id equal to R.id.column13.
            id = R.id.column11;
            AppCompatTextView column11 = ViewBindings.findChildViewById(rootView, id);
            if (column11 == null) {
                break missingId;
            }

            id = R.id.column12;
            AppCompatTextView column12 = ViewBindings.findChildViewById(rootView, id);
            if (column12 == null) {
                break missingId;
            }

            id = R.id.column13;
            AppCompatTextView column13 = ViewBindings.findChildViewById(rootView, id);
            if (column13 == null) {
                break missingId;
            }

            id = R.id.column14;
            AppCompatTextView column14 = ViewBindings.findChildViewById(rootView, id);
            if (column14 == null) {
                break missingId;
            }

            id = R.id.column5;
            AppCompatTextView column5 = ViewBindings.findChildViewById(rootView, id);
            if (column5 == null) {
                break missingId;
            }

            id = R.id.column5Amt;
            AppCompatTextView column5Amt = ViewBindings.findChildViewById(rootView, id);
            if (column5Amt == null) {
                break missingId;
            }

            id = R.id.column6;
            AppCompatTextView column6 = ViewBindings.findChildViewById(rootView, id);
            if (column6 == null) {
                break missingId;
            }

            id = R.id.column6Amt;
            AppCompatTextView column6Amt = ViewBindings.findChildViewById(rootView, id);
            if (column6Amt == null) {
                break missingId;
            }

            id = R.id.totalCol5;
            AppCompatTextView totalCol5 = ViewBindings.findChildViewById(rootView, id);
            if (totalCol5 == null) {
                break missingId;
            }

            id = R.id.totalCol5Amt;
            AppCompatTextView totalCol5Amt = ViewBindings.findChildViewById(rootView, id);
            if (totalCol5Amt == null) {
                break missingId;
            }

            id = R.id.totalCol6;
            AppCompatTextView totalCol6 = ViewBindings.findChildViewById(rootView, id);
            if (totalCol6 == null) {
                break missingId;
            }

            id = R.id.totalCol6Amt;
            AppCompatTextView totalCol6Amt = ViewBindings.findChildViewById(rootView, id);
            if (totalCol6Amt == null) {
                break missingId;
            }

            id = R.id.totalSwitchInAmount;
            AppCompatTextView totalSwitchInAmount = ViewBindings.findChildViewById(rootView, id);
            if (totalSwitchInAmount == null) {
                break missingId;
            }

            // The generic lookup result is cast at this assignment. A view with this id that is
            // not a RecyclerView therefore raises ClassCastException instead of reaching the
            // break.
            id = R.id.transferFundsRecycler;
            RecyclerView transferFundsRecycler = ViewBindings.findChildViewById(rootView, id);
            if (transferFundsRecycler == null) {
                break missingId;
            }

            id = R.id.tvTotalAmountVal;
            AppCompatTextView tvTotalAmountVal = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalAmountVal == null) {
                break missingId;
            }

            // Reached only when all fifteen lookups succeeded. The root cast throws
            // ClassCastException if bind was given a view that is not a LinearLayoutCompat.
            return new ListOfTransferFundsLayoutBinding((LinearLayoutCompat) rootView, column11,
                    column12, column13, column14, column5, column5Amt, column6, column6Amt,
                    totalCol5, totalCol5Amt, totalCol6, totalCol6Amt, totalSwitchInAmount,
                    transferFundsRecycler, tvTotalAmountVal);
        }
        // Reachable only through a break. Turns the numeric id into its resource name, in the form
        // package:id/entry, so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        // Failing here means a layout that lost a required child fails at bind time, before any
        // field could be used while null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
