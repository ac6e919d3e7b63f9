/*
 * Wraps one inflated view tree whose root is a ScrollView and holds typed references to a text
 * input, its input container, a heading text view and a RecyclerView. Both inflate overloads
 * inflate the layout resource and pass the root to bind. Callers that already have the root can
 * call bind directly. bind resolves each child by ID and either builds the binding or throws,
 * naming the first child it could not find. The private constructor sets every field once, so a
 * binding stays tied to the single view tree it was built from.
 */
package bajaj.customer.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bajaj.customer.screens.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ResidentStatusOpusDocsLayoutBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextInputEditText etTinNumOpus;

  @NonNull
  public final RecyclerView rvDocs;

  /**
   * Refers to the same ScrollView object as rootView, because bind casts the root itself rather
   * than searching for a child with this ID.
   */
  @NonNull
  public final ScrollView svLayoutForOpusDocs;

  @NonNull
  public final TextInputLayout tilTinNumOpus;

  @NonNull
  public final AppCompatTextView tvSupportingDocs;

  private ResidentStatusOpusDocsLayoutBinding(@NonNull ScrollView rootView,
      @NonNull TextInputEditText etTinNumOpus, @NonNull RecyclerView rvDocs,
      @NonNull ScrollView svLayoutForOpusDocs, @NonNull TextInputLayout tilTinNumOpus,
      @NonNull AppCompatTextView tvSupportingDocs) {
    this.rootView = rootView;
    this.etTinNumOpus = etTinNumOpus;
    this.rvDocs = rvDocs;
    this.svLayoutForOpusDocs = svLayoutForOpusDocs;
    this.tilTinNumOpus = tilTinNumOpus;
    this.tvSupportingDocs = tvSupportingDocs;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ResidentStatusOpusDocsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater gives the root no layout params from a container, and the
    // view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResidentStatusOpusDocsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive layout params from the
    // parent without adding the view; the add happens below instead. When attachToParent is true,
    // parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.resident_status_opus_docs_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResidentStatusOpusDocsLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.etTinNumOpus;
      TextInputEditText etTinNumOpus = ViewBindings.findChildViewById(rootView, id);
      if (etTinNumOpus == null) {
        break missingId;
      }

      id = R.id.rvDocs;
      RecyclerView rvDocs = ViewBindings.findChildViewById(rootView, id);
      if (rvDocs == null) {
        break missingId;
      }

      // The root is cast directly here, with no lookup; a root that is not a ScrollView throws
      // ClassCastException before the remaining children are checked.
      ScrollView svLayoutForOpusDocs = (ScrollView) rootView;

      id = R.id.tilTinNumOpus;
      TextInputLayout tilTinNumOpus = ViewBindings.findChildViewById(rootView, id);
      if (tilTinNumOpus == null) {
        break missingId;
      }

      id = R.id.tvSupportingDocs;
      AppCompatTextView tvSupportingDocs = ViewBindings.findChildViewById(rootView, id);
      if (tvSupportingDocs == null) {
        break missingId;
      }

      return new ResidentStatusOpusDocsLayoutBinding((ScrollView) rootView, etTinNumOpus, rvDocs,
          svLayoutForOpusDocs, tilTinNumOpus, tvSupportingDocs);
    }
    // id still holds the last ID tried, so the message names the child whose lookup returned null.
    // For example, if rvDocs and tilTinNumOpus are both absent, only rvDocs is reported, because
    // the lookups stop there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
