/*
 * Turns the fragment_d_n_d layout into a typed holder of views. inflate builds the view tree, and
 * bind looks up six child views by id beneath the root, storing them with the root in final
 * fields. Callers take the tree from getRoot and reach each child through its public field, with
 * no further lookups. If a child is missing, binding stops with a NullPointerException that names
 * its id.
 */
package bajaj.customer.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bajaj.customer.screens.R;

/**
 * An instance exists only through bind, so no field of a returned object is null.
 */
public final class FragmentDNDBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final AppCompatButton btnDeActivate;

    @NonNull
    public final AppCompatButton btnSubmit;

    @NonNull
    public final RecyclerView dndRecycler;

    @NonNull
    public final AppCompatTextView textView;

    @NonNull
    public final AppCompatTextView time;

    @NonNull
    public final AppCompatTextView tvPolicyNoteDisclaimer;

    /**
     * Only bind calls this, and only after every lookup has succeeded.
     */
    private FragmentDNDBinding(@NonNull NestedScrollView rootView, @NonNull AppCompatButton btnDeActivate, @NonNull AppCompatButton btnSubmit, @NonNull RecyclerView dndRecycler, @NonNull AppCompatTextView textView, @NonNull AppCompatTextView time, @NonNull AppCompatTextView tvPolicyNoteDisclaimer) {
        this.rootView = rootView;
        this.btnDeActivate = btnDeActivate;
        this.btnSubmit = btnSubmit;
        this.dndRecycler = dndRecycler;
        this.textView = textView;
        this.time = time;
        this.tvPolicyNoteDisclaimer = tvPolicyNoteDisclaimer;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDNDBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDNDBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root gets layout parameters that suit that parent.
        // Attaching is done separately below, so attachToParent true with a null parent fails at
        // addView.
        View root = inflater.inflate(R.layout.fragment_d_n_d, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDNDBinding bind(@NonNull View rootView) {
        // Looks up each required child view in turn; the first missing one is reported.
        int id;
        // id always holds the last id looked up, so breaking out of this block leaves it naming
        // the view that was not found. For example, if btnDeActivate is found and btnSubmit is
        // not, the message names btnSubmit and the last four lookups never run.
        missingId: {
            id = R.id.btnDeActivate;
            AppCompatButton btnDeActivate = ViewBindings.findChildViewById(rootView, id);
            if (btnDeActivate == null) {
                break missingId;
            }

            id = R.id.btnSubmit;
            AppCompatButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }

            id = R.id.dndRecycler;
            RecyclerView dndRecycler = ViewBindings.findChildViewById(rootView, id);
            if (dndRecycler == null) {
                break missingId;
            }

            id = R.id.textView;
            AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            id = R.id.time;
            AppCompatTextView time = ViewBindings.findChildViewById(rootView, id);
            if (time == null) {
                break missingId;
            }

            id = R.id.tvPolicyNoteDisclaimer;
            AppCompatTextView tvPolicyNoteDisclaimer = ViewBindings.findChildViewById(rootView, id);
            if (tvPolicyNoteDisclaimer == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a NestedScrollView; any other root type throws
            // ClassCastException here.
            return new FragmentDNDBinding((NestedScrollView) rootView, btnDeActivate, btnSubmit,
                    dndRecycler, textView, time, tvPolicyNoteDisclaimer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
