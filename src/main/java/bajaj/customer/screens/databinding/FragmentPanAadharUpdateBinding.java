/*
 * Holds typed references to the views of the fragment_pan_aadhar_update layout so callers reach
 * them without repeated lookups. Callers get an instance through inflate, which builds the view
 * tree from that layout and passes it to bind, or by calling bind on a tree that already exists.
 * bind resolves each required id under the root and calls the private constructor only when every
 * one is found; the first absent id instead ends with a NullPointerException naming that id. After
 * construction the fields are final and the object only hands out those references, with getRoot
 * returning the scroll view at the top of the tree.
 */
package bajaj.customer.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bajaj.customer.screens.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentPanAadharUpdateBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot; it is the same object as scrollViewLayout, because
     * bind passes the root view for both.
     */
    @NonNull
    private final NestedScrollView rootView;

    /**
     * A ConstraintLayout Group, which applies visibility changes to the views it references as one
     * unit; which views those are is set in the layout, not here.
     */
    @NonNull
    public final Group aadhaarGroupDetails;

    @NonNull
    public final MaterialButton btnAadhaar;

    @NonNull
    public final AppCompatButton btnAadhaarSubmit;

    @NonNull
    public final MaterialButton btnPan;

    @NonNull
    public final AppCompatButton btnPanSubmit;

    /**
     * Reading text from a TextInputEditText returns an Editable that may be null or empty, so
     * callers check it before use.
     */
    @NonNull
    public final TextInputEditText etAadhaarDob;

    @NonNull
    public final TextInputEditText etAadhaarFirstName;

    @NonNull
    public final TextInputEditText etAadhaarLastName;

    @NonNull
    public final TextInputEditText etAadhaarMiddleName;

    @NonNull
    public final TextInputEditText etExistingPanAadhaar;

    @NonNull
    public final TextInputEditText etNewAadhaar;

    @NonNull
    public final TextInputEditText etNewPan;

    @NonNull
    public final TextInputEditText etPanDob;

    @NonNull
    public final TextInputEditText etPanFirstName;

    @NonNull
    public final TextInputEditText etPanLastName;

    @NonNull
    public final TextInputEditText etPanMiddleName;

    @NonNull
    public final Group panGroupDetails;

    /**
     * Refers to the root view itself rather than to a descendant, so it is identical to what
     * getRoot returns.
     */
    @NonNull
    public final NestedScrollView scrollViewLayout;

    @NonNull
    public final MaterialButtonToggleGroup tgPanAadhaar;

    @NonNull
    public final TextInputLayout tilAadhaarDob;

    @NonNull
    public final TextInputLayout tilAadhaarFirstName;

    @NonNull
    public final TextInputLayout tilAadhaarLastName;

    @NonNull
    public final TextInputLayout tilAadhaarMiddleName;

    @NonNull
    public final TextInputLayout tilExistingPanAadhaar;

    @NonNull
    public final TextInputLayout tilNewAadhaar;

    @NonNull
    public final TextInputLayout tilNewPan;

    @NonNull
    public final TextInputLayout tilPanDob;

    @NonNull
    public final TextInputLayout tilPanFirstName;

    @NonNull
    public final TextInputLayout tilPanLastName;

    @NonNull
    public final TextInputLayout tilPanMiddleName;

    @NonNull
    public final AppCompatTextView tvPanAadhaar;

    /**
     * Stores each argument unchanged and does no lookups or checks of its own; it relies on bind
     * having already confirmed that every view is non-null.
     */
    private FragmentPanAadharUpdateBinding(@NonNull NestedScrollView rootView,
            @NonNull Group aadhaarGroupDetails, @NonNull MaterialButton btnAadhaar,
            @NonNull AppCompatButton btnAadhaarSubmit, @NonNull MaterialButton btnPan,
            @NonNull AppCompatButton btnPanSubmit, @NonNull TextInputEditText etAadhaarDob,
            @NonNull TextInputEditText etAadhaarFirstName,
            @NonNull TextInputEditText etAadhaarLastName,
            @NonNull TextInputEditText etAadhaarMiddleName,
            @NonNull TextInputEditText etExistingPanAadhaar, @NonNull TextInputEditText etNewAadhaar,
            @NonNull TextInputEditText etNewPan, @NonNull TextInputEditText etPanDob,
            @NonNull TextInputEditText etPanFirstName, @NonNull TextInputEditText etPanLastName,
            @NonNull TextInputEditText etPanMiddleName, @NonNull Group panGroupDetails,
            @NonNull NestedScrollView scrollViewLayout,
            @NonNull MaterialButtonToggleGroup tgPanAadhaar, @NonNull TextInputLayout tilAadhaarDob,
            @NonNull TextInputLayout tilAadhaarFirstName,
            @NonNull TextInputLayout tilAadhaarLastName,
            @NonNull TextInputLayout tilAadhaarMiddleName,
            @NonNull TextInputLayout tilExistingPanAadhaar, @NonNull TextInputLayout tilNewAadhaar,
            @NonNull TextInputLayout tilNewPan, @NonNull TextInputLayout tilPanDob,
            @NonNull TextInputLayout tilPanFirstName, @NonNull TextInputLayout tilPanLastName,
            @NonNull TextInputLayout tilPanMiddleName, @NonNull AppCompatTextView tvPanAadhaar) {
        this.rootView = rootView;
        this.aadhaarGroupDetails = aadhaarGroupDetails;
        this.btnAadhaar = btnAadhaar;
        this.btnAadhaarSubmit = btnAadhaarSubmit;
        this.btnPan = btnPan;
        this.btnPanSubmit = btnPanSubmit;
        this.etAadhaarDob = etAadhaarDob;
        this.etAadhaarFirstName = etAadhaarFirstName;
        this.etAadhaarLastName = etAadhaarLastName;
        this.etAadhaarMiddleName = etAadhaarMiddleName;
        this.etExistingPanAadhaar = etExistingPanAadhaar;
        this.etNewAadhaar = etNewAadhaar;
        this.etNewPan = etNewPan;
        this.etPanDob = etPanDob;
        this.etPanFirstName = etPanFirstName;
        this.etPanLastName = etPanLastName;
        this.etPanMiddleName = etPanMiddleName;
        this.panGroupDetails = panGroupDetails;
        this.scrollViewLayout = scrollViewLayout;
        this.tgPanAadhaar = tgPanAadhaar;
        this.tilAadhaarDob = tilAadhaarDob;
        this.tilAadhaarFirstName = tilAadhaarFirstName;
        this.tilAadhaarLastName = tilAadhaarLastName;
        this.tilAadhaarMiddleName = tilAadhaarMiddleName;
        this.tilExistingPanAadhaar = tilExistingPanAadhaar;
        this.tilNewAadhaar = tilNewAadhaar;
        this.tilNewPan = tilNewPan;
        this.tilPanDob = tilPanDob;
        this.tilPanFirstName = tilPanFirstName;
        this.tilPanLastName = tilPanLastName;
        this.tilPanMiddleName = tilPanMiddleName;
        this.tvPanAadhaar = tvPanAadhaar;
    }

    /**
     * Narrows the ViewBinding return type to NestedScrollView so callers need no cast.
     */
    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * Builds a detached tree: with no parent, the root gets no layout params from a container
     * until something adds it to one.
     */
    @NonNull
    public static FragmentPanAadharUpdateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing a parent lets the inflater create layout params that fit that parent even when
     * attachToParent is false; the tree is bound whether or not it was attached.
     */
    @NonNull
    public static FragmentPanAadharUpdateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so the returned View is the layout root itself rather than
        // the parent, which is the view bind expects.
        View root = inflater.inflate(R.layout.fragment_pan_aadhar_update, parent, false);
        // With attachToParent true the parent must be non-null, because it is dereferenced here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any inflated tree whose root is a NestedScrollView holding every required id;
     * ViewBindings.findChildViewById searches below rootView and does not match rootView itself.
     */
    @NonNull
    public static FragmentPanAadharUpdateBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // Each step stores the id before looking it up, so after a break the variable still holds
        // the id that failed, and the order of steps decides which id is reported. For example, if
        // btnPan and tvPanAadhaar are both absent, the block exits at btnPan and the later lookups
        // never run.
        missingId: {
            id = R.id.aadhaarGroupDetails;
            // The lookup result is assigned to the declared type without a check, so a view of
            // another class at this id fails here with ClassCastException rather than being
            // reported as missing.
            Group aadhaarGroupDetails = ViewBindings.findChildViewById(rootView, id);
            if (aadhaarGroupDetails == null) {
                break missingId;
            }

            id = R.id.btnAadhaar;
            MaterialButton btnAadhaar = ViewBindings.findChildViewById(rootView, id);
            if (btnAadhaar == null) {
                break missingId;
            }

            id = R.id.btnAadhaarSubmit;
            AppCompatButton btnAadhaarSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnAadhaarSubmit == null) {
                break missingId;
            }

            id = R.id.btnPan;
            MaterialButton btnPan = ViewBindings.findChildViewById(rootView, id);
            if (btnPan == null) {
                break missingId;
            }

            id = R.id.btnPanSubmit;
            AppCompatButton btnPanSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnPanSubmit == null) {
                break missingId;
            }

            id = R.id.etAadhaarDob;
            TextInputEditText etAadhaarDob = ViewBindings.findChildViewById(rootView, id);
            if (etAadhaarDob == null) {
                break missingId;
            }

            id = R.id.etAadhaarFirstName;
            TextInputEditText etAadhaarFirstName = ViewBindings.findChildViewById(rootView, id);
            if (etAadhaarFirstName == null) {
                break missingId;
            }

            id = R.id.etAadhaarLastName;
            TextInputEditText etAadhaarLastName = ViewBindings.findChildViewById(rootView, id);
            if (etAadhaarLastName == null) {
                break missingId;
            }

            id = R.id.etAadhaarMiddleName;
            TextInputEditText etAadhaarMiddleName = ViewBindings.findChildViewById(rootView, id);
            if (etAadhaarMiddleName == null) {
                break missingId;
            }

            id = R.id.etExistingPanAadhaar;
            TextInputEditText etExistingPanAadhaar = ViewBindings.findChildViewById(rootView, id);
            if (etExistingPanAadhaar == null) {
                break missingId;
            }

            id = R.id.etNewAadhaar;
            TextInputEditText etNewAadhaar = ViewBindings.findChildViewById(rootView, id);
            if (etNewAadhaar == null) {
                break missingId;
            }

            id = R.id.etNewPan;
            TextInputEditText etNewPan = ViewBindings.findChildViewById(rootView, id);
            if (etNewPan == null) {
                break missingId;
            }

            id = R.id.etPanDob;
            TextInputEditText etPanDob = ViewBindings.findChildViewById(rootView, id);
            if (etPanDob == null) {
                break missingId;
            }

            id = R.id.etPanFirstName;
            TextInputEditText etPanFirstName = ViewBindings.findChildViewById(rootView, id);
            if (etPanFirstName == null) {
                break missingId;
            }

            id = R.id.etPanLastName;
            TextInputEditText etPanLastName = ViewBindings.findChildViewById(rootView, id);
            if (etPanLastName == null) {
                break missingId;
            }

            id = R.id.etPanMiddleName;
            TextInputEditText etPanMiddleName = ViewBindings.findChildViewById(rootView, id);
            if (etPanMiddleName == null) {
                break missingId;
            }

            id = R.id.panGroupDetails;
            Group panGroupDetails = ViewBindings.findChildViewById(rootView, id);
            if (panGroupDetails == null) {
                break missingId;
            }

            // No lookup here: this field is the root itself, so the layout root must be a
            // NestedScrollView or this cast throws ClassCastException partway through bind.
            NestedScrollView scrollViewLayout = (NestedScrollView) rootView;

            id = R.id.tgPanAadhaar;
            MaterialButtonToggleGroup tgPanAadhaar = ViewBindings.findChildViewById(rootView, id);
            if (tgPanAadhaar == null) {
                break missingId;
            }

            id = R.id.tilAadhaarDob;
            TextInputLayout tilAadhaarDob = ViewBindings.findChildViewById(rootView, id);
            if (tilAadhaarDob == null) {
                break missingId;
            }

            id = R.id.tilAadhaarFirstName;
            TextInputLayout tilAadhaarFirstName = ViewBindings.findChildViewById(rootView, id);
            if (tilAadhaarFirstName == null) {
                break missingId;
            }

            id = R.id.tilAadhaarLastName;
            TextInputLayout tilAadhaarLastName = ViewBindings.findChildViewById(rootView, id);
            if (tilAadhaarLastName == null) {
                break missingId;
            }

            id = R.id.tilAadhaarMiddleName;
            TextInputLayout tilAadhaarMiddleName = ViewBindings.findChildViewById(rootView, id);
            if (tilAadhaarMiddleName == null) {
                break missingId;
            }

            id = R.id.tilExistingPanAadhaar;
            TextInputLayout tilExistingPanAadhaar = ViewBindings.findChildViewById(rootView, id);
            if (tilExistingPanAadhaar == null) {
                break missingId;
            }

            id = R.id.tilNewAadhaar;
            TextInputLayout tilNewAadhaar = ViewBindings.findChildViewById(rootView, id);
            if (tilNewAadhaar == null) {
                break missingId;
            }

            id = R.id.tilNewPan;
            TextInputLayout tilNewPan = ViewBindings.findChildViewById(rootView, id);
            if (tilNewPan == null) {
                break missingId;
            }

            id = R.id.tilPanDob;
            TextInputLayout tilPanDob = ViewBindings.findChildViewById(rootView, id);
            if (tilPanDob == null) {
                break missingId;
            }

            id = R.id.tilPanFirstName;
            TextInputLayout tilPanFirstName = ViewBindings.findChildViewById(rootView, id);
            if (tilPanFirstName == null) {
                break missingId;
            }

            id = R.id.tilPanLastName;
            TextInputLayout tilPanLastName = ViewBindings.findChildViewById(rootView, id);
            if (tilPanLastName == null) {
                break missingId;
            }

            id = R.id.tilPanMiddleName;
            TextInputLayout tilPanMiddleName = ViewBindings.findChildViewById(rootView, id);
            if (tilPanMiddleName == null) {
                break missingId;
            }

            id = R.id.tvPanAadhaar;
            AppCompatTextView tvPanAadhaar = ViewBindings.findChildViewById(rootView, id);
            if (tvPanAadhaar == null) {
                break missingId;
            }

            // Reached only when no break fired, so every argument is non-null here; rootView is
            // cast a second time for the private root field.
            return new FragmentPanAadharUpdateBinding((NestedScrollView) rootView,
                    aadhaarGroupDetails, btnAadhaar, btnAadhaarSubmit, btnPan, btnPanSubmit,
                    etAadhaarDob, etAadhaarFirstName, etAadhaarLastName, etAadhaarMiddleName,
                    etExistingPanAadhaar, etNewAadhaar, etNewPan, etPanDob, etPanFirstName,
                    etPanLastName, etPanMiddleName, panGroupDetails, scrollViewLayout, tgPanAadhaar,
                    tilAadhaarDob, tilAadhaarFirstName, tilAadhaarLastName, tilAadhaarMiddleName,
                    tilExistingPanAadhaar, tilNewAadhaar, tilNewPan, tilPanDob, tilPanFirstName,
                    tilPanLastName, tilPanMiddleName, tvPanAadhaar);
        }
        // getResourceName turns the numeric id back into its package:type/entry form, so a missing
        // btnPan gives a message ending in ":id/btnPan".
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here instead of returning null means callers never receive a partly filled
        // binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
