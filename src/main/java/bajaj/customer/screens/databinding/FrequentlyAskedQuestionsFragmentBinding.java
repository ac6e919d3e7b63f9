/*
 * Gives typed access to the frequently_asked_questions_fragment layout: a LinearLayoutCompat and a
 * RecyclerView under a RelativeLayout root. inflate turns the layout into views and passes the
 * root to bind. bind finds both children by id, or throws an exception naming the first missing
 * id. The private constructor is reached only from bind.
 */
package bajaj.customer.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bajaj.customer.screens.R;

public final class FrequentlyAskedQuestionsFragmentBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayoutCompat personalDetailsLayout;

    /**
     * Only the reference is held; this class sets no adapter or layout manager on the list.
     */
    @NonNull
    public final RecyclerView rvNriServices;

    private FrequentlyAskedQuestionsFragmentBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayoutCompat personalDetailsLayout,
            @NonNull RecyclerView rvNriServices) {
        this.rootView = rootView;
        this.personalDetailsLayout = personalDetailsLayout;
        this.rvNriServices = rvNriServices;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FrequentlyAskedQuestionsFragmentBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false, since addView is called on it
     * otherwise. It is still handed to the inflater so the root can take layout parameters from
     * it.
     */
    @NonNull
    public static FrequentlyAskedQuestionsFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.frequently_asked_questions_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FrequentlyAskedQuestionsFragmentBinding bind(@NonNull View rootView) {
        // Look up each required view in order; the first missing one ends the search.
        int id;
        // personalDetailsLayout is looked up first, so if both views are absent the exception
        // names only R.id.personalDetailsLayout.
        missingId: {
            id = R.id.personalDetailsLayout;
            LinearLayoutCompat personalDetailsLayout = ViewBindings.findChildViewById(rootView, id);
            if (personalDetailsLayout == null) {
                break missingId;
            }

            id = R.id.rvNriServices;
            RecyclerView rvNriServices = ViewBindings.findChildViewById(rootView, id);
            if (rvNriServices == null) {
                break missingId;
            }

            // Reached only when both lookups succeeded. The cast throws ClassCastException if the
            // top element is not a RelativeLayout.
            return new FrequentlyAskedQuestionsFragmentBinding((RelativeLayout) rootView,
                    personalDetailsLayout, rvNriServices);
        }
        // Converts the id that failed into its full resource name for the message, so no
        // half-filled holder escapes.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
