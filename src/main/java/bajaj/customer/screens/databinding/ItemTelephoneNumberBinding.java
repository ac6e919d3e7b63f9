/*
 * Binds the item_telephone_number layout, whose root is a LinearLayoutCompat, to typed fields. The
 * fields are its text inputs (one AutoCompleteTextView and two TextInputEditTexts), their three
 * TextInputLayout wrappers and two LinearLayoutCompat containers. Both inflate methods end in
 * bind, which checks seven children by id in a fixed order and reuses the root itself as
 * llContainer. bind either builds the binding or throws, naming the first absent id.
 */
package bajaj.customer.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bajaj.customer.screens.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ItemTelephoneNumberBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final AutoCompleteTextView etIsdPrimary;

    @NonNull
    public final TextInputEditText etSecondaryTelNo;

    @NonNull
    public final TextInputEditText etStdTel;

    /**
     * Refers to the same object as rootView, which getRoot also returns, so both names reach the
     * root.
     */
    @NonNull
    public final LinearLayoutCompat llContainer;

    @NonNull
    public final LinearLayoutCompat llIsdStd;

    @NonNull
    public final TextInputLayout tilIsdPrimary;

    @NonNull
    public final TextInputLayout tilPrimaryMobileNum;

    @NonNull
    public final TextInputLayout tilStd;

    private ItemTelephoneNumberBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull AutoCompleteTextView etIsdPrimary,
            @NonNull TextInputEditText etSecondaryTelNo, @NonNull TextInputEditText etStdTel,
            @NonNull LinearLayoutCompat llContainer, @NonNull LinearLayoutCompat llIsdStd,
            @NonNull TextInputLayout tilIsdPrimary, @NonNull TextInputLayout tilPrimaryMobileNum,
            @NonNull TextInputLayout tilStd) {
        this.rootView = rootView;
        this.etIsdPrimary = etIsdPrimary;
        this.etSecondaryTelNo = etSecondaryTelNo;
        this.etStdTel = etStdTel;
        this.llContainer = llContainer;
        this.llIsdStd = llIsdStd;
        this.tilIsdPrimary = tilIsdPrimary;
        this.tilPrimaryMobileNum = tilPrimaryMobileNum;
        this.tilStd = tilStd;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTelephoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTelephoneNumberBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params, since the inflater is always told not to attach.
        // If attachToParent is true, parent must be non-null, or addView is called on null and
        // throws NullPointerException.
        View root = inflater.inflate(R.layout.item_telephone_number, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTelephoneNumberBinding bind(@NonNull View rootView) {
        // Stops at the first missing child; id then holds the one to report.
        int id;
        missingId: {
            // The lookups run in this fixed order. If only etStdTel and tilStd are missing,
            // etStdTel is reported, because bind breaks there before tilStd is ever searched.
            id = R.id.etIsdPrimary;
            AutoCompleteTextView etIsdPrimary = ViewBindings.findChildViewById(rootView, id);
            if (etIsdPrimary == null) {
                break missingId;
            }

            id = R.id.etSecondaryTelNo;
            TextInputEditText etSecondaryTelNo = ViewBindings.findChildViewById(rootView, id);
            if (etSecondaryTelNo == null) {
                break missingId;
            }

            id = R.id.etStdTel;
            TextInputEditText etStdTel = ViewBindings.findChildViewById(rootView, id);
            if (etStdTel == null) {
                break missingId;
            }

            // llContainer is the root itself, so it is cast instead of looked up and has no null
            // check. A root that is not a LinearLayoutCompat fails here with ClassCastException,
            // before the remaining four lookups run. That happens even when one of those four ids
            // is also missing.
            LinearLayoutCompat llContainer = (LinearLayoutCompat) rootView;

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

            id = R.id.tilPrimaryMobileNum;
            TextInputLayout tilPrimaryMobileNum = ViewBindings.findChildViewById(rootView, id);
            if (tilPrimaryMobileNum == null) {
                break missingId;
            }

            id = R.id.tilStd;
            TextInputLayout tilStd = ViewBindings.findChildViewById(rootView, id);
            if (tilStd == null) {
                break missingId;
            }

            // This cast repeats the one made for llContainer, so rootView and llContainer end up
            // as the same object.
            return new ItemTelephoneNumberBinding((LinearLayoutCompat) rootView, etIsdPrimary,
                    etSecondaryTelNo, etStdTel, llContainer, llIsdStd, tilIsdPrimary,
                    tilPrimaryMobileNum, tilStd);
        }
        // Reached only through a break, with id still set to the lookup that failed. For example,
        // if only tilStd is missing, every earlier lookup succeeds and the message names tilStd.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
