/*
 * Binds mandate_fragment, a RelativeLayout whose only bound child is a WebView. inflate creates
 * the tree and passes its root to bind. bind finds the WebView by id and throws a
 * NullPointerException naming that id if it is absent.
 */
package bajaj.customer.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bajaj.customer.screens.R;

public final class MandateFragmentBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final WebView wvmandate;

    private MandateFragmentBinding(@NonNull RelativeLayout rootView, @NonNull WebView wvmandate) {
        this.rootView = rootView;
        this.wvmandate = wvmandate;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MandateFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * If attachToParent is true, parent must be non-null. Inflation itself never attaches, so bind
     * receives the RelativeLayout rather than the parent.
     */
    @NonNull
    public static MandateFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.mandate_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * With a single child there is no labeled block, and the one failure case throws directly. A
     * root that is not a RelativeLayout causes a ClassCastException at the constructor call.
     */
    @NonNull
    public static MandateFragmentBinding bind(@NonNull View rootView) {
        int id = R.id.wvmandate;
        WebView wvmandate = ViewBindings.findChildViewById(rootView, id);
        if (wvmandate == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        return new MandateFragmentBinding((RelativeLayout) rootView, wvmandate);
    }
}
