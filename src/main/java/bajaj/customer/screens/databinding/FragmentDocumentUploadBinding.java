/*
 * Binds the views of the fragment_document_upload layout to typed fields, so callers can reach
 * them without repeated lookups. Callers either use an inflate overload, which builds the view
 * tree and passes it to bind, or call bind on a tree they already have. bind checks each required
 * child in a fixed order. It returns a fully filled instance or throws naming the first child it
 * could not find. The root is a NestedScrollView and is exposed both through getRoot and through
 * the nestedScroll field.
 */
package bajaj.customer.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bajaj.customer.screens.R;

public final class FragmentDocumentUploadBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatButton buttonProceed;

  @NonNull
  public final LinearLayoutCompat docsForTV;

  @NonNull
  public final AppCompatTextView docsRequiredTV;

  @NonNull
  public final AppCompatTextView documentForTV;

  @NonNull
  public final ConstraintLayout mainPremiumLayout;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final LinearLayoutCompat personalDetailsLayout;

  @NonNull
  public final RecyclerView rvDocs;

  private FragmentDocumentUploadBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatButton buttonProceed, @NonNull LinearLayoutCompat docsForTV,
      @NonNull AppCompatTextView docsRequiredTV, @NonNull AppCompatTextView documentForTV,
      @NonNull ConstraintLayout mainPremiumLayout, @NonNull NestedScrollView nestedScroll,
      @NonNull LinearLayoutCompat personalDetailsLayout, @NonNull RecyclerView rvDocs) {
    this.rootView = rootView;
    this.buttonProceed = buttonProceed;
    this.docsForTV = docsForTV;
    this.docsRequiredTV = docsRequiredTV;
    this.documentForTV = documentForTV;
    this.mainPremiumLayout = mainPremiumLayout;
    this.nestedScroll = nestedScroll;
    this.personalDetailsLayout = personalDetailsLayout;
    this.rvDocs = rvDocs;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDocumentUploadBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDocumentUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params from parent, while
    // attaching is left to the check below. A true attachToParent needs a non-null parent because
    // addView is called on it.
    View root = inflater.inflate(R.layout.fragment_document_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDocumentUploadBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step stores the id before its lookup, so a break leaves id naming the view that failed.
    // For example, with both buttonProceed and rvDocs absent, buttonProceed is checked first and
    // is the one reported.
    missingId: {
      id = R.id.buttonProceed;
      AppCompatButton buttonProceed = ViewBindings.findChildViewById(rootView, id);
      if (buttonProceed == null) {
        break missingId;
      }

      id = R.id.docsForTV;
      LinearLayoutCompat docsForTV = ViewBindings.findChildViewById(rootView, id);
      if (docsForTV == null) {
        break missingId;
      }

      id = R.id.docsRequiredTV;
      AppCompatTextView docsRequiredTV = ViewBindings.findChildViewById(rootView, id);
      if (docsRequiredTV == null) {
        break missingId;
      }

      id = R.id.documentForTV;
      AppCompatTextView documentForTV = ViewBindings.findChildViewById(rootView, id);
      if (documentForTV == null) {
        break missingId;
      }

      id = R.id.mainPremiumLayout;
      ConstraintLayout mainPremiumLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainPremiumLayout == null) {
        break missingId;
      }

      // Taken from rootView itself rather than looked up, because findChildViewById searches only
      // below the given view. A root that is not a NestedScrollView fails this cast with
      // ClassCastException.
      NestedScrollView nestedScroll = (NestedScrollView) rootView;

      id = R.id.personalDetailsLayout;
      LinearLayoutCompat personalDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (personalDetailsLayout == null) {
        break missingId;
      }

      id = R.id.rvDocs;
      RecyclerView rvDocs = ViewBindings.findChildViewById(rootView, id);
      if (rvDocs == null) {
        break missingId;
      }

      return new FragmentDocumentUploadBinding((NestedScrollView) rootView, buttonProceed,
          docsForTV, docsRequiredTV, documentForTV, mainPremiumLayout, nestedScroll,
          personalDetailsLayout, rvDocs);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry, for example
    // ending in id/rvDocs when only the list is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
