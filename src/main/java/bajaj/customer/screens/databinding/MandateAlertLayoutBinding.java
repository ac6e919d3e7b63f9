/*
 * Binds mandate_alert_layout: a LinearLayoutCompat root holding three radio buttons, a RadioGroup
 * and two text views used as accept and cancel controls. inflate creates the tree and passes its
 * root to bind. bind resolves the six children by id in a fixed order. The first id it cannot find
 * is turned into its resource name and thrown in a NullPointerException, so no partly filled
 * binding is ever returned.
 */
package bajaj.customer.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bajaj.customer.screens.R;

public final class MandateAlertLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final AppCompatRadioButton ccRadio;

    @NonNull
    public final AppCompatTextView dialogAcceptButton;

    @NonNull
    public final AppCompatTextView dialogCancelButton;

    @NonNull
    public final AppCompatRadioButton mandateListRadio;

    @NonNull
    public final AppCompatRadioButton mandateRadio;

    /**
     * Found by its own id like the buttons. Because the three radio fields are separate lookups,
     * bind does not check that they sit inside this group.
     */
    @NonNull
    public final RadioGroup radioGroupPayments;

    /**
     * The constructor is private so that bind is the only entry point, and every field reaches it
     * already checked for null.
     */
    private MandateAlertLayoutBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull AppCompatRadioButton ccRadio, @NonNull AppCompatTextView dialogAcceptButton,
            @NonNull AppCompatTextView dialogCancelButton,
            @NonNull AppCompatRadioButton mandateListRadio,
            @NonNull AppCompatRadioButton mandateRadio,
            @NonNull RadioGroup radioGroupPayments) {
        this.rootView = rootView;
        this.ccRadio = ccRadio;
        this.dialogAcceptButton = dialogAcceptButton;
        this.dialogCancelButton = dialogCancelButton;
        this.mandateListRadio = mandateListRadio;
        this.mandateRadio = mandateRadio;
        this.radioGroupPayments = radioGroupPayments;
    }

    /**
     * Returns the stored root as LinearLayoutCompat, so no cast is needed.
     */
    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static MandateAlertLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true with a null parent throws at addView. With false, the view is returned
     * unattached for the caller to place, for example inside a dialog.
     */
    @NonNull
    public static MandateAlertLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.mandate_alert_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MandateAlertLayoutBinding bind(@NonNull View rootView) {
        // Any missing child breaks out with its id so the error names it.
        int id;
        missingId: {
            // Recording id before each lookup lets the shared exception after the block name the
            // exact child that failed.
            id = R.id.ccRadio;
            AppCompatRadioButton ccRadio = ViewBindings.findChildViewById(rootView, id);
            if (ccRadio == null) {
                break missingId;
            }

            id = R.id.dialogAcceptButton;
            AppCompatTextView dialogAcceptButton = ViewBindings.findChildViewById(rootView, id);
            if (dialogAcceptButton == null) {
                break missingId;
            }

            id = R.id.dialogCancelButton;
            AppCompatTextView dialogCancelButton = ViewBindings.findChildViewById(rootView, id);
            if (dialogCancelButton == null) {
                break missingId;
            }

            id = R.id.mandateListRadio;
            AppCompatRadioButton mandateListRadio = ViewBindings.findChildViewById(rootView, id);
            if (mandateListRadio == null) {
                break missingId;
            }

            id = R.id.mandateRadio;
            AppCompatRadioButton mandateRadio = ViewBindings.findChildViewById(rootView, id);
            if (mandateRadio == null) {
                break missingId;
            }

            // The resource entry is radio_groupPayments, and that name, not the field name,
            // appears in the error if the view is absent.
            id = R.id.radio_groupPayments;
            RadioGroup radioGroupPayments = ViewBindings.findChildViewById(rootView, id);
            if (radioGroupPayments == null) {
                break missingId;
            }

            // Reached only when all six lookups succeeded. The cast throws ClassCastException if
            // the root is not a LinearLayoutCompat.
            return new MandateAlertLayoutBinding((LinearLayoutCompat) rootView, ccRadio,
                    dialogAcceptButton, dialogCancelButton, mandateListRadio, mandateRadio,
                    radioGroupPayments);
        }
        // Only reachable through a break. The message carries the full resource name of the first
        // missing id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
