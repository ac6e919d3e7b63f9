/*
 * Binds the item_telephone_office_number layout, rooted in a ConstraintLayout, to typed final
 * fields. The fields cover one AutoCompleteTextView, three TextInputEditTexts, their four
 * TextInputLayout wrappers and two LinearLayoutCompat rows. Both inflate methods end in bind,
 * which looks up ten children in a fixed order. bind either builds the binding or throws, naming
 * the first missing id. Unlike the telephone-number binding, no field here refers to the root
 * itself, so every public view is looked up.
 */
package bajaj.customer.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bajaj.customer.screens.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ItemTelephoneOfficeNumberBinding implements ViewBinding {
    /**
     * Private; reachable only through getRoot, which returns it typed as ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Declared as AutoCompleteTextView rather than TextInputEditText. If the view carrying this id
     * is of an unrelated class, the assignment in bind throws ClassCastException instead of the
     * missing-id error.
     */
    @NonNull
    public final AutoCompleteTextView etIsdPrimary;

    @NonNull
    public final TextInputEditText etOfficeExt;

    @NonNull
    public final TextInputEditText etOfficeNo;

    @NonNull
    public final TextInputEditText etStd;

    @NonNull
    public final LinearLayoutCompat llExtention;

    @NonNull
    public final LinearLayoutCompat llIsdStd;

    @NonNull
    public final TextInputLayout tilIsdPrimary;

    @NonNull
    public final TextInputLayout tilOfficeExt;

    @NonNull
    public final TextInputLayout tilOfficeNo;

    @NonNull
    public final TextInputLayout tilStd;

    /**
     * Private, so it is reachable only through bind, which has null-checked every argument. The
     * constructor itself only stores the references.
     */
    private ItemTelephoneOfficeNumberBinding(@NonNull ConstraintLayout rootView,
            @NonNull AutoCompleteTextView etIsdPrimary, @NonNull TextInputEditText etOfficeExt,
            @NonNull TextInputEditText etOfficeNo, @NonNull TextInputEditText etStd,
            @NonNull LinearLayoutCompat llExtention, @NonNull LinearLayoutCompat llIsdStd,
            @NonNull TextInputLayout tilIsdPrimary, @NonNull TextInputLayout tilOfficeExt,
            @NonNull TextInputLayout tilOfficeNo, @NonNull TextInputLayout tilStd) {
        this.rootView = rootView;
        this.etIsdPrimary = etIsdPrimary;
        this.etOfficeExt = etOfficeExt;
        this.etOfficeNo = etOfficeNo;
        this.etStd = etStd;
        this.llExtention = llExtention;
        this.llIsdStd = llIsdStd;
        this.tilIsdPrimary = tilIsdPrimary;
        this.tilOfficeExt = tilOfficeExt;
        this.tilOfficeNo = tilOfficeNo;
        this.tilStd = tilStd;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTelephoneOfficeNumberBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating without a parent. The root then has no layout params derived
        // from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTelephoneOfficeNumberBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach set to false and attaches by hand afterwards. The parent is
        // therefore used only for layout params unless attachToParent is true. In that case parent
        // must be non-null, or addView on null throws NullPointerException.
        View root = inflater.inflate(R.layout.item_telephone_office_number, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTelephoneOfficeNumberBinding bind(@NonNull View rootView) {
        // Stops at the first missing child; id then holds the one to report.
        int id;
        missingId: {
            // Lookups follow the field order. If etIsdPrimary is found but etOfficeExt and tilStd
            // are both absent, the second block breaks with id holding etOfficeExt. tilStd is then
            // never searched and never reported.
            id = R.id.etIsdPrimary;
            AutoCompleteTextView etIsdPrimary = ViewBindings.findChildViewById(rootView, id);
            if (etIsdPrimary == null) {
                break missingId;
            }

            id = R.id.etOfficeExt;
            TextInputEditText etOfficeExt = ViewBindings.findChildViewById(rootView, id);
            if (etOfficeExt == null) {
                break missingId;
            }

            id = R.id.etOfficeNo;
            TextInputEditText etOfficeNo = ViewBindings.findChildViewById(rootView, id);
            if (etOfficeNo == null) {
                break missingId;
            }

            id = R.id.etStd;
            TextInputEditText etStd = ViewBindings.findChildViewById(rootView, id);
            if (etStd == null) {
                break missingId;
            }

            id = R.id.llExtention;
            LinearLayoutCompat llExtention = ViewBindings.findChildViewById(rootView, id);
            if (llExtention == null) {
                break missingId;
            }

            id = R.id.llIsdStd;
            LinearLayoutCompat llIsdStd = ViewBindings.findChildViewById(rootView, id);
            if (llIsdStd == null) {
                break missingId;
            }

            id = R.id.tilIsdPrimary;
            TextInputLayout tilIsdPrimary = ViewBindings.findChildViewById(rootView, id);
            if (tilIsdPrimary == null) {
                break missingId;
            }

            id = R.id.tilOfficeExt;
            TextInputLayout tilOfficeExt = ViewBindings.findChildViewById(rootView, id);
            if (tilOfficeExt == null) {
                break missingId;
            }

            id = R.id.tilOfficeNo;
            TextInputLayout tilOfficeNo = ViewBindings.findChildViewById(rootView, id);
            if (tilOfficeNo == null) {
                break missingId;
            }

            id = R.id.tilStd;
            TextInputLayout tilStd = ViewBindings.findChildViewById(rootView, id);
            if (tilStd == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only here, after all ten lookups succeed. A
            // root of another class that still holds every id fails with ClassCastException at
            // this point.
            return new ItemTelephoneOfficeNumberBinding((ConstraintLayout) rootView, etIsdPrimary,
                    etOfficeExt, etOfficeNo, etStd, llExtention, llIsdStd, tilIsdPrimary,
                    tilOfficeExt, tilOfficeNo, tilStd);
        }
        // Reached only through a break. getResourceName gives the full resource name of the first
        // id that failed, so the exception names that view rather than its number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
