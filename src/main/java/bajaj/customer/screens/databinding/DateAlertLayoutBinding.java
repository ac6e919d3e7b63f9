/*
 * Holds typed references to eight child views of the date_alert_layout resource so callers can
 * read and wire them without searching the tree again. Both inflate overloads turn the layout into
 * a view and pass its root to bind. bind finds every child by id and is the only caller of the
 * private constructor. An instance therefore exists only when all eight children were found and
 * the root is a LinearLayoutCompat; otherwise bind throws. Every field is final and set once in
 * the constructor, so the object carries no other state.
 */
package bajaj.customer.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bajaj.customer.screens.R;

import com.google.android.material.textfield.TextInputLayout;

public final class DateAlertLayoutBinding implements ViewBinding {
    /**
     * Root of the inflated tree, kept private and returned by getRoot; the children held in the
     * public fields were found beneath it.
     */
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final TextInputLayout alertDropdownHeading;

    @NonNull
    public final AppCompatTextView alertHeading;

    @NonNull
    public final AppCompatTextView dialogCancelButton;

    @NonNull
    public final AppCompatTextView dialogSubmitButton;

    @NonNull
    public final AppCompatRadioButton noRadio;

    @NonNull
    public final RadioGroup radioGroupDate;

    @NonNull
    public final AutoCompleteTextView selectPrefDate;

    @NonNull
    public final AppCompatRadioButton yesRadio;

    private DateAlertLayoutBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull TextInputLayout alertDropdownHeading, @NonNull AppCompatTextView alertHeading,
            @NonNull AppCompatTextView dialogCancelButton, @NonNull AppCompatTextView dialogSubmitButton,
            @NonNull AppCompatRadioButton noRadio, @NonNull RadioGroup radioGroupDate,
            @NonNull AutoCompleteTextView selectPrefDate, @NonNull AppCompatRadioButton yesRadio) {
        this.rootView = rootView;
        this.alertDropdownHeading = alertDropdownHeading;
        this.alertHeading = alertHeading;
        this.dialogCancelButton = dialogCancelButton;
        this.dialogSubmitButton = dialogSubmitButton;
        this.noRadio = noRadio;
        this.radioGroupDate = radioGroupDate;
        this.selectPrefDate = selectPrefDate;
        this.yesRadio = yesRadio;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static DateAlertLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the root gets no layout params from any container and stays
        // detached until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DateAlertLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The third argument is false even when attaching is wanted, because with true the
        // inflater would return the parent rather than the layout's own root, and bind needs the
        // root. A non-null parent here only supplies the root's layout params.
        View root = inflater.inflate(R.layout.date_alert_layout, parent, false);
        if (attachToParent) {
            // Calling with attachToParent true and a null parent fails here with a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DateAlertLayoutBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first one missing is reported by its id.
        int id;
        // Each step writes the id before searching, so a break leaves id holding the first child
        // not found in this order. For example, if alertHeading and yesRadio were both absent,
        // alertHeading is reported because it is checked second and yesRadio last.
        missingId: {
            id = R.id.alertDropdownHeading;
            TextInputLayout alertDropdownHeading = ViewBindings.findChildViewById(rootView, id);
            if (alertDropdownHeading == null) {
                break missingId;
            }

            id = R.id.alertHeading;
            AppCompatTextView alertHeading = ViewBindings.findChildViewById(rootView, id);
            if (alertHeading == null) {
                break missingId;
            }

            id = R.id.dialogCancelButton;
            AppCompatTextView dialogCancelButton = ViewBindings.findChildViewById(rootView, id);
            if (dialogCancelButton == null) {
                break missingId;
            }

            id = R.id.dialogSubmitButton;
            AppCompatTextView dialogSubmitButton = ViewBindings.findChildViewById(rootView, id);
            if (dialogSubmitButton == null) {
                break missingId;
            }

            id = R.id.noRadio;
            AppCompatRadioButton noRadio = ViewBindings.findChildViewById(rootView, id);
            if (noRadio == null) {
                break missingId;
            }

            id = R.id.radioGroupDate;
            RadioGroup radioGroupDate = ViewBindings.findChildViewById(rootView, id);
            if (radioGroupDate == null) {
                break missingId;
            }

            id = R.id.selectPrefDate;
            AutoCompleteTextView selectPrefDate = ViewBindings.findChildViewById(rootView, id);
            if (selectPrefDate == null) {
                break missingId;
            }

            id = R.id.yesRadio;
            AppCompatRadioButton yesRadio = ViewBindings.findChildViewById(rootView, id);
            if (yesRadio == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayoutCompat; any other root type
            // fails here with a ClassCastException, even after all children were found.
            return new DateAlertLayoutBinding((LinearLayoutCompat) rootView, alertDropdownHeading, alertHeading,
                    dialogCancelButton, dialogSubmitButton, noRadio, radioGroupDate, selectPrefDate, yesRadio);
        }
        // Reached only through a break; the numeric id is turned into its resource name so the
        // exception message names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
