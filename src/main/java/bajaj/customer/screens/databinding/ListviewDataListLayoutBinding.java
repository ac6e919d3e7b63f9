/*
 * Holds typed references to four children of listview_data_list_layout under its
 * LinearLayoutCompat root: a TextView, two AppCompatTextViews and a plain View. inflate creates
 * the tree and passes its root to bind. bind looks up each child by id and returns a complete
 * binding, or throws a NullPointerException naming the first id it cannot find.
 */
package bajaj.customer.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bajaj.customer.screens.R;

public final class ListviewDataListLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    /**
     * Typed as TextView rather than AppCompatTextView, so any TextView subclass with this id
     * passes bind.
     */
    @NonNull
    public final TextView col1Val;

    @NonNull
    public final AppCompatTextView col2Val;

    @NonNull
    public final AppCompatTextView col3Val;

    /**
     * Declared as a plain View, so a view of any type with this id satisfies bind. Callers get
     * only View methods unless they cast.
     */
    @NonNull
    public final View colorView;

    private ListviewDataListLayoutBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull TextView col1Val, @NonNull AppCompatTextView col2Val,
            @NonNull AppCompatTextView col3Val, @NonNull View colorView) {
        this.rootView = rootView;
        this.col1Val = col1Val;
        this.col2Val = col2Val;
        this.col3Val = col3Val;
        this.colorView = colorView;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ListviewDataListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true, parent must be non-null, or the addView call throws.
     */
    @NonNull
    public static ListviewDataListLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.listview_data_list_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListviewDataListLayoutBinding bind(@NonNull View rootView) {
        // Any missing child breaks out with its id so the error names it.
        int id;
        missingId: {
            // Lookups run in this order, and only the first missing id is reported. If col1Val and
            // col2Val are both absent, the message names col1Val.
            id = R.id.col1Val;
            TextView col1Val = ViewBindings.findChildViewById(rootView, id);
            if (col1Val == null) {
                break missingId;
            }

            id = R.id.col2Val;
            AppCompatTextView col2Val = ViewBindings.findChildViewById(rootView, id);
            if (col2Val == null) {
                break missingId;
            }

            id = R.id.col3Val;
            AppCompatTextView col3Val = ViewBindings.findChildViewById(rootView, id);
            if (col3Val == null) {
                break missingId;
            }

            id = R.id.colorView;
            View colorView = ViewBindings.findChildViewById(rootView, id);
            if (colorView == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the view passed in is not a
            // LinearLayoutCompat.
            return new ListviewDataListLayoutBinding((LinearLayoutCompat) rootView, col1Val,
                    col2Val, col3Val, colorView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
