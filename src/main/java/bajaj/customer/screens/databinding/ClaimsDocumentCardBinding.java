/*
 * Binds the six child views of the claims_document_card layout (three AppCompatImageView, two
 * AppCompatTextView and one CardView) under a LinearLayoutCompat root. The inflate overloads
 * inflate R.layout.claims_document_card without attaching through LayoutInflater and then call
 * bind. bind looks the views up in field order and throws naming the first absent id, so every
 * field of a returned binding is non-null.
 */
package bajaj.customer.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bajaj.customer.screens.R;

/**
 * Data-binding generated ViewBinding class.
 */
public final class ClaimsDocumentCardBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final AppCompatImageView cardImage;

    @NonNull
    public final AppCompatImageView eyeImage;

    @NonNull
    public final AppCompatImageView okayImage;

    @NonNull
    public final AppCompatTextView tvDocument;

    @NonNull
    public final AppCompatTextView tvImgTitle;

    @NonNull
    public final CardView uploadDocsCard;

    /**
     * Private, so only bind constructs it. cardImage, eyeImage and okayImage share a type, as do
     * tvDocument and tvImgTitle, so a swapped argument in bind would compile yet attach a field to
     * the wrong view.
     */
    private ClaimsDocumentCardBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull AppCompatImageView cardImage, @NonNull AppCompatImageView eyeImage,
            @NonNull AppCompatImageView okayImage, @NonNull AppCompatTextView tvDocument,
            @NonNull AppCompatTextView tvImgTitle, @NonNull CardView uploadDocsCard) {
        this.rootView = rootView;
        this.cardImage = cardImage;
        this.eyeImage = eyeImage;
        this.okayImage = okayImage;
        this.tvDocument = tvDocument;
        this.tvImgTitle = tvImgTitle;
        this.uploadDocsCard = uploadDocsCard;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ClaimsDocumentCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ClaimsDocumentCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here. parent serves only to build the root's LayoutParams,
        // and attaching happens through addView, which needs a non-null parent when attachToParent
        // is true.
        View root = inflater.inflate(R.layout.claims_document_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ClaimsDocumentCardBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by id.
        int id;
        // If, say, okayImage were absent, cardImage and eyeImage resolve, id becomes
        // R.id.okayImage, and the break skips the return. The message below then names that id,
        // and the tvDocument and later lookups never run.
        missingId: {
            id = R.id.cardImage;
            AppCompatImageView cardImage = ViewBindings.findChildViewById(rootView, id);
            if (cardImage == null) {
                break missingId;
            }

            id = R.id.eyeImage;
            AppCompatImageView eyeImage = ViewBindings.findChildViewById(rootView, id);
            if (eyeImage == null) {
                break missingId;
            }

            id = R.id.okayImage;
            AppCompatImageView okayImage = ViewBindings.findChildViewById(rootView, id);
            if (okayImage == null) {
                break missingId;
            }

            id = R.id.tvDocument;
            AppCompatTextView tvDocument = ViewBindings.findChildViewById(rootView, id);
            if (tvDocument == null) {
                break missingId;
            }

            id = R.id.tvImgTitle;
            AppCompatTextView tvImgTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvImgTitle == null) {
                break missingId;
            }

            id = R.id.uploadDocsCard;
            CardView uploadDocsCard = ViewBindings.findChildViewById(rootView, id);
            if (uploadDocsCard == null) {
                break missingId;
            }

            // The root cast comes after the six lookups, so a root of another type yields
            // ClassCastException, not the missing-view message.
            return new ClaimsDocumentCardBinding((LinearLayoutCompat) rootView, cardImage, eyeImage,
                    okayImage, tvDocument, tvImgTitle, uploadDocsCard);
        }
        // getResourceName gives the package:type/entry form of the id that failed, so the message
        // names the XML id rather than its number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
