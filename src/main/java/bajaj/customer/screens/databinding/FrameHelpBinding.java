/*
 * Gives typed access to the frame_help layout's btnRetry Button and its tvMessage, which is an
 * AutoCompleteTextView, both under a ConstraintLayout root. inflate builds the tree, and bind
 * finds both children by id or throws an exception naming the first one absent.
 */
package bajaj.customer.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bajaj.customer.screens.R;

public final class FrameHelpBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnRetry;

    @NonNull
    public final AutoCompleteTextView tvMessage;

    /**
     * Private, so only bind creates instances, after both lookups have succeeded.
     */
    private FrameHelpBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnRetry,
            @NonNull AutoCompleteTextView tvMessage) {
        this.rootView = rootView;
        this.btnRetry = btnRetry;
        this.tvMessage = tvMessage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FrameHelpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false, since addView is called on it
     * otherwise.
     */
    @NonNull
    public static FrameHelpBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.frame_help, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FrameHelpBinding bind(@NonNull View rootView) {
        // Look up each required view in order; the first missing one ends the search.
        int id;
        // id is set before each lookup. If btnRetry is found but tvMessage is not, id still equals
        // R.id.tvMessage at the break, and the message names it.
        missingId: {
            id = R.id.btnRetry;
            Button btnRetry = ViewBindings.findChildViewById(rootView, id);
            if (btnRetry == null) {
                break missingId;
            }

            id = R.id.tvMessage;
            AutoCompleteTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvMessage == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's top element is not a
            // ConstraintLayout.
            return new FrameHelpBinding((ConstraintLayout) rootView, btnRetry, tvMessage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
