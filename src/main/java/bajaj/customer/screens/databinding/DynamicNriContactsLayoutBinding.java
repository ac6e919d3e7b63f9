/*
 * Keeps typed references to the views of the dynamic_nri_contacts_layout resource: two text views
 * and a RecyclerView under a LinearLayoutCompat root. Both inflate overloads end in bind, which
 * can also be called on a root inflated elsewhere. bind either finds every child and builds the
 * holder or throws, so no field of a returned instance is null.
 */
package bajaj.customer.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bajaj.customer.screens.R;

public final class DynamicNriContactsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView closeDialog;

  @NonNull
  public final RecyclerView dynamicCountryListRV;

  @NonNull
  public final AppCompatTextView headTextViewNRI;

  private DynamicNriContactsLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView closeDialog, @NonNull RecyclerView dynamicCountryListRV,
      @NonNull AppCompatTextView headTextViewNRI) {
    this.rootView = rootView;
    this.closeDialog = closeDialog;
    this.dynamicCountryListRV = dynamicCountryListRV;
    this.headTextViewNRI = headTextViewNRI;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DynamicNriContactsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynamicNriContactsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the parent only supplies layout params. With attachToParent
    // true the parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.dynamic_nri_contacts_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DynamicNriContactsLayoutBinding bind(@NonNull View rootView) {
    // On the first missing child, break out and report its ID.
    int id;
    // id is set before each lookup, so on a break it names the first child, in field order, that
    // was not found.
    missingId: {
      id = R.id.closeDialog;
      AppCompatTextView closeDialog = ViewBindings.findChildViewById(rootView, id);
      if (closeDialog == null) {
        break missingId;
      }

      id = R.id.dynamicCountryListRV;
      RecyclerView dynamicCountryListRV = ViewBindings.findChildViewById(rootView, id);
      if (dynamicCountryListRV == null) {
        break missingId;
      }

      id = R.id.headTextViewNRI;
      AppCompatTextView headTextViewNRI = ViewBindings.findChildViewById(rootView, id);
      if (headTextViewNRI == null) {
        break missingId;
      }

      return new DynamicNriContactsLayoutBinding((LinearLayoutCompat) rootView, closeDialog,
          dynamicCountryListRV, headTextViewNRI);
    }
    // Turns the numeric ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
