/*
 * Gives typed access to the four views of the fragment_pan_aadhar_update_docs layout, one of them
 * an included sub-layout wrapped in its own binding. inflate builds the tree and hands it to bind,
 * which looks up each id in turn. It either calls the private constructor with all of them or
 * throws a NullPointerException naming the first id it could not find.
 */
package bajaj.customer.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bajaj.customer.screens.R;

public final class FragmentPanAadharUpdateDocsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton btnSubmit;

    /**
     * Holds a nested binding rather than the raw View, so the included card's children are reached
     * through this object's own fields.
     */
    @NonNull
    public final UploadDocumentCardBinding include;

    @NonNull
    public final RecyclerView rvDocs;

    @NonNull
    public final AppCompatTextView tvSupportDoc;

    private FragmentPanAadharUpdateDocsBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton btnSubmit, @NonNull UploadDocumentCardBinding include,
            @NonNull RecyclerView rvDocs, @NonNull AppCompatTextView tvSupportDoc) {
        this.rootView = rootView;
        this.btnSubmit = btnSubmit;
        this.include = include;
        this.rvDocs = rvDocs;
        this.tvSupportDoc = tvSupportDoc;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPanAadharUpdateDocsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPanAadharUpdateDocsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned View is the layout's own root; attachment, when
        // requested, is done by hand just below.
        View root = inflater.inflate(R.layout.fragment_pan_aadhar_update_docs, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPanAadharUpdateDocsBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.btnSubmit;
            AppCompatButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }

            id = R.id.include;
            View include = ViewBindings.findChildViewById(rootView, id);
            if (include == null) {
                break missingId;
            }
            // Only the include's root is checked above; UploadDocumentCardBinding.bind resolves
            // the card's own children, and it runs before rvDocs and tvSupportDoc are looked up.
            UploadDocumentCardBinding binding_include = UploadDocumentCardBinding.bind(include);

            id = R.id.rvDocs;
            RecyclerView rvDocs = ViewBindings.findChildViewById(rootView, id);
            if (rvDocs == null) {
                break missingId;
            }

            id = R.id.tvSupportDoc;
            AppCompatTextView tvSupportDoc = ViewBindings.findChildViewById(rootView, id);
            if (tvSupportDoc == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only here, so a layout whose root is another
            // type fails with ClassCastException after every lookup has succeeded.
            return new FragmentPanAadharUpdateDocsBinding((ConstraintLayout) rootView, btnSubmit,
                    binding_include, rvDocs, tvSupportDoc);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
