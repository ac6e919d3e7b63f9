/*
 * Holds typed references to the views of the item_step_progress_fill_new layout, so callers can
 * reach each child without looking it up again. Both inflate methods create the layout and pass
 * its root to bind. bind looks up every required child by id in a fixed order and hands all of
 * them to the private constructor. The result cannot change after construction, because every
 * reference is final and set once. If a required child is absent, bind throws instead of returning
 * a partly filled binding.
 */
package bajaj.customer.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bajaj.customer.screens.R;

public final class ItemStepProgressFillNewBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot. It is typed as ConstraintLayout because bind
     * casts the root to that class before constructing.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The public views come in five numbered groups, One to Five. Each group has one
     * LinearLayoutCompat, one TextView and two plain Views (view11 and view12 for group one, up to
     * view51 and view52). All of them are non-null once construction succeeds.
     */
    @NonNull
    public final LinearLayoutCompat llFive;

    @NonNull
    public final LinearLayoutCompat llFour;

    @NonNull
    public final LinearLayoutCompat llOne;

    @NonNull
    public final LinearLayoutCompat llThree;

    @NonNull
    public final LinearLayoutCompat llTwo;

    @NonNull
    public final TextView tvFive;

    @NonNull
    public final TextView tvFour;

    @NonNull
    public final TextView tvOne;

    @NonNull
    public final TextView tvThree;

    @NonNull
    public final TextView tvTwo;

    @NonNull
    public final View view11;

    @NonNull
    public final View view12;

    @NonNull
    public final View view21;

    @NonNull
    public final View view22;

    @NonNull
    public final View view31;

    @NonNull
    public final View view32;

    @NonNull
    public final View view41;

    @NonNull
    public final View view42;

    @NonNull
    public final View view51;

    @NonNull
    public final View view52;

    /**
     * Private, so instances come only from bind, which has already null-checked every argument.
     * The constructor only stores references and does no checks of its own.
     */
    private ItemStepProgressFillNewBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayoutCompat llFive, @NonNull LinearLayoutCompat llFour,
            @NonNull LinearLayoutCompat llOne, @NonNull LinearLayoutCompat llThree,
            @NonNull LinearLayoutCompat llTwo, @NonNull TextView tvFive, @NonNull TextView tvFour,
            @NonNull TextView tvOne, @NonNull TextView tvThree, @NonNull TextView tvTwo,
            @NonNull View view11, @NonNull View view12, @NonNull View view21, @NonNull View view22,
            @NonNull View view31, @NonNull View view32, @NonNull View view41, @NonNull View view42,
            @NonNull View view51, @NonNull View view52) {
        this.rootView = rootView;
        this.llFive = llFive;
        this.llFour = llFour;
        this.llOne = llOne;
        this.llThree = llThree;
        this.llTwo = llTwo;
        this.tvFive = tvFive;
        this.tvFour = tvFour;
        this.tvOne = tvOne;
        this.tvThree = tvThree;
        this.tvTwo = tvTwo;
        this.view11 = view11;
        this.view12 = view12;
        this.view21 = view21;
        this.view22 = view22;
        this.view31 = view31;
        this.view32 = view32;
        this.view41 = view41;
        this.view42 = view42;
        this.view51 = view51;
        this.view52 = view52;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same view the binding was built from on every call, so calling getRoot
        // repeatedly never inflates again.
        return rootView;
    }

    @NonNull
    public static ItemStepProgressFillNewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params derived from a parent. Use
        // the three-argument form when those matter.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemStepProgressFillNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed to the inflater but attach is always false, so the parent only
        // supplies the root's layout params. Attaching is done afterwards by hand with addView. If
        // attachToParent is true, parent must be non-null, because addView is called on it
        // directly and a null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.item_step_progress_fill_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemStepProgressFillNewBinding bind(@NonNull View rootView) {
        // Stops at the first missing child; id then holds the one to report.
        int id;
        // The labeled block lets each failed lookup jump past the constructor call to the throw
        // after the block, with no flag variable. A run where every lookup succeeds returns from
        // inside the block and never reaches the throw.
        missingId: {
            // The order of the lookups decides which id is reported. If both llFour and tvTwo are
            // missing, only llFour is named, because it is checked first.
            id = R.id.llFive;
            LinearLayoutCompat llFive = ViewBindings.findChildViewById(rootView, id);
            if (llFive == null) {
                break missingId;
            }

            id = R.id.llFour;
            LinearLayoutCompat llFour = ViewBindings.findChildViewById(rootView, id);
            if (llFour == null) {
                break missingId;
            }

            id = R.id.llOne;
            LinearLayoutCompat llOne = ViewBindings.findChildViewById(rootView, id);
            if (llOne == null) {
                break missingId;
            }

            id = R.id.llThree;
            LinearLayoutCompat llThree = ViewBindings.findChildViewById(rootView, id);
            if (llThree == null) {
                break missingId;
            }

            id = R.id.llTwo;
            LinearLayoutCompat llTwo = ViewBindings.findChildViewById(rootView, id);
            if (llTwo == null) {
                break missingId;
            }

            id = R.id.tvFive;
            TextView tvFive = ViewBindings.findChildViewById(rootView, id);
            if (tvFive == null) {
                break missingId;
            }

            id = R.id.tvFour;
            TextView tvFour = ViewBindings.findChildViewById(rootView, id);
            if (tvFour == null) {
                break missingId;
            }

            id = R.id.tvOne;
            TextView tvOne = ViewBindings.findChildViewById(rootView, id);
            if (tvOne == null) {
                break missingId;
            }

            id = R.id.tvThree;
            TextView tvThree = ViewBindings.findChildViewById(rootView, id);
            if (tvThree == null) {
                break missingId;
            }

            id = R.id.tvTwo;
            TextView tvTwo = ViewBindings.findChildViewById(rootView, id);
            if (tvTwo == null) {
                break missingId;
            }

            id = R.id.view11;
            // The paired views are declared as plain View, so a view of any class that carries
            // these ids passes the lookup.
            View view11 = ViewBindings.findChildViewById(rootView, id);
            if (view11 == null) {
                break missingId;
            }

            id = R.id.view12;
            View view12 = ViewBindings.findChildViewById(rootView, id);
            if (view12 == null) {
                break missingId;
            }

            id = R.id.view21;
            View view21 = ViewBindings.findChildViewById(rootView, id);
            if (view21 == null) {
                break missingId;
            }

            id = R.id.view22;
            View view22 = ViewBindings.findChildViewById(rootView, id);
            if (view22 == null) {
                break missingId;
            }

            id = R.id.view31;
            View view31 = ViewBindings.findChildViewById(rootView, id);
            if (view31 == null) {
                break missingId;
            }

            id = R.id.view32;
            View view32 = ViewBindings.findChildViewById(rootView, id);
            if (view32 == null) {
                break missingId;
            }

            id = R.id.view41;
            View view41 = ViewBindings.findChildViewById(rootView, id);
            if (view41 == null) {
                break missingId;
            }

            id = R.id.view42;
            View view42 = ViewBindings.findChildViewById(rootView, id);
            if (view42 == null) {
                break missingId;
            }

            id = R.id.view51;
            View view51 = ViewBindings.findChildViewById(rootView, id);
            if (view51 == null) {
                break missingId;
            }

            id = R.id.view52;
            View view52 = ViewBindings.findChildViewById(rootView, id);
            if (view52 == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only after all twenty children are found. A
            // root of another class therefore fails here with ClassCastException, not with the
            // missing-id message.
            return new ItemStepProgressFillNewBinding((ConstraintLayout) rootView, llFive, llFour,
                    llOne, llThree, llTwo, tvFive, tvFour, tvOne, tvThree, tvTwo, view11, view12,
                    view21, view22, view31, view32, view41, view42, view51, view52);
        }
        // Reached only through a break. getResourceName turns the numeric id into its full
        // resource name (package, type and entry), so the message names the view rather than
        // showing a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
