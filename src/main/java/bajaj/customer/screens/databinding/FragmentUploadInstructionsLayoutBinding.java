/*
 * Holds typed references to the fragment_upload_instructions_layout views: three alert text views,
 * a heading, a close icon, four pick images and an inner RelativeLayout. The inflate overloads
 * build the tree and pass its root to bind. bind finds each child by id in a fixed order and
 * either returns a filled holder or throws an exception naming the first absent id. getRoot
 * returns the outer RelativeLayout that every lookup searched under.
 */
package bajaj.customer.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bajaj.customer.screens.R;

public final class FragmentUploadInstructionsLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppCompatTextView alertMessage1;

    @NonNull
    public final AppCompatTextView alertMessage2;

    @NonNull
    public final AppCompatTextView alertMessage3;

    @NonNull
    public final AppCompatImageView closeIcon;

    @NonNull
    public final AppCompatTextView headingTV;

    /**
     * The four pick image fields are camelCase, while the ids bind uses for them are snake_case,
     * such as iv_pick_from_camera. The view each field receives therefore follows the R.id name in
     * bind, not the field name.
     */
    @NonNull
    public final AppCompatImageView ivPickFromCamera;

    @NonNull
    public final AppCompatImageView ivPickFromCamera1;

    @NonNull
    public final AppCompatImageView ivPickFromDigilocker;

    @NonNull
    public final AppCompatImageView ivPickFromGallery;

    /**
     * A RelativeLayout separate from rootView, which is also a RelativeLayout. layoutUpload is a
     * descendant found by id, not the root.
     */
    @NonNull
    public final RelativeLayout layoutUpload;

    /**
     * Private, so only bind creates instances. Most of the ten child arguments share
     * AppCompatTextView or AppCompatImageView, so their order must match the call at the end of
     * bind, or fields would be swapped without a compile error.
     */
    private FragmentUploadInstructionsLayoutBinding(@NonNull RelativeLayout rootView,
            @NonNull AppCompatTextView alertMessage1, @NonNull AppCompatTextView alertMessage2,
            @NonNull AppCompatTextView alertMessage3, @NonNull AppCompatImageView closeIcon,
            @NonNull AppCompatTextView headingTV, @NonNull AppCompatImageView ivPickFromCamera,
            @NonNull AppCompatImageView ivPickFromCamera1,
            @NonNull AppCompatImageView ivPickFromDigilocker,
            @NonNull AppCompatImageView ivPickFromGallery, @NonNull RelativeLayout layoutUpload) {
        this.rootView = rootView;
        this.alertMessage1 = alertMessage1;
        this.alertMessage2 = alertMessage2;
        this.alertMessage3 = alertMessage3;
        this.closeIcon = closeIcon;
        this.headingTV = headingTV;
        this.ivPickFromCamera = ivPickFromCamera;
        this.ivPickFromCamera1 = ivPickFromCamera1;
        this.ivPickFromDigilocker = ivPickFromDigilocker;
        this.ivPickFromGallery = ivPickFromGallery;
        this.layoutUpload = layoutUpload;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentUploadInstructionsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true. It is passed to the inflater with
     * attach forced to false, so the root takes layout parameters from parent before being added
     * here.
     */
    @NonNull
    public static FragmentUploadInstructionsLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_upload_instructions_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentUploadInstructionsLayoutBinding bind(@NonNull View rootView) {
        // Look up each required view in order; the first missing one ends the search.
        int id;
        // Because id is assigned before each lookup, a break leaves it naming the view that
        // failed. For example, if iv_pick_from_camera1 is absent, the message names that id and
        // the two lookups after it are skipped.
        missingId: {
            id = R.id.alertMessage1;
            AppCompatTextView alertMessage1 = ViewBindings.findChildViewById(rootView, id);
            if (alertMessage1 == null) {
                break missingId;
            }

            id = R.id.alertMessage2;
            AppCompatTextView alertMessage2 = ViewBindings.findChildViewById(rootView, id);
            if (alertMessage2 == null) {
                break missingId;
            }

            id = R.id.alertMessage3;
            AppCompatTextView alertMessage3 = ViewBindings.findChildViewById(rootView, id);
            if (alertMessage3 == null) {
                break missingId;
            }

            id = R.id.closeIcon;
            AppCompatImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
            if (closeIcon == null) {
                break missingId;
            }

            id = R.id.headingTV;
            AppCompatTextView headingTV = ViewBindings.findChildViewById(rootView, id);
            if (headingTV == null) {
                break missingId;
            }

            id = R.id.iv_pick_from_camera;
            AppCompatImageView ivPickFromCamera = ViewBindings.findChildViewById(rootView, id);
            if (ivPickFromCamera == null) {
                break missingId;
            }

            id = R.id.iv_pick_from_camera1;
            AppCompatImageView ivPickFromCamera1 = ViewBindings.findChildViewById(rootView, id);
            if (ivPickFromCamera1 == null) {
                break missingId;
            }

            id = R.id.iv_pick_from_digilocker;
            AppCompatImageView ivPickFromDigilocker = ViewBindings.findChildViewById(rootView, id);
            if (ivPickFromDigilocker == null) {
                break missingId;
            }

            id = R.id.iv_pick_from_gallery;
            AppCompatImageView ivPickFromGallery = ViewBindings.findChildViewById(rootView, id);
            if (ivPickFromGallery == null) {
                break missingId;
            }

            id = R.id.layoutUpload;
            RelativeLayout layoutUpload = ViewBindings.findChildViewById(rootView, id);
            if (layoutUpload == null) {
                break missingId;
            }

            // Runs only after every child lookup has found its view. The cast throws
            // ClassCastException if the layout's top element is not a RelativeLayout.
            return new FragmentUploadInstructionsLayoutBinding((RelativeLayout) rootView,
                    alertMessage1, alertMessage2, alertMessage3, closeIcon, headingTV,
                    ivPickFromCamera, ivPickFromCamera1, ivPickFromDigilocker, ivPickFromGallery,
                    layoutUpload);
        }
        // Turns the stored id into its full resource name for the exception text; no partial
        // holder is ever returned.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
