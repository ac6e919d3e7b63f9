/*
 * Binds the item_name_value layout: a LinearLayoutCompat root with two AppCompatTextViews. inflate
 * creates the view and hands it to bind, which looks up itemNameTV and then itemValueTV by id.
 * bind either returns a binding with both set or throws a NullPointerException with the full
 * resource name of the first missing one.
 */
package bajaj.customer.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bajaj.customer.screens.R;

/**
 * The root is a LinearLayoutCompat, so getRoot returns that type and not a plain LinearLayout.
 */
public final class ItemNameValueBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView itemNameTV;

  @NonNull
  public final AppCompatTextView itemValueTV;

  private ItemNameValueBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView itemNameTV, @NonNull AppCompatTextView itemValueTV) {
    this.rootView = rootView;
    this.itemNameTV = itemNameTV;
    this.itemValueTV = itemValueTV;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNameValueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNameValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params. The view is attached below only if asked.
    View root = inflater.inflate(R.layout.item_name_value, parent, false);
    // A null parent with attachToParent true fails on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNameValueBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // If itemNameTV is missing, itemValueTV is never searched, and the message names only
      // itemNameTV.
      id = R.id.itemNameTV;
      AppCompatTextView itemNameTV = ViewBindings.findChildViewById(rootView, id);
      if (itemNameTV == null) {
        break missingId;
      }

      id = R.id.itemValueTV;
      AppCompatTextView itemValueTV = ViewBindings.findChildViewById(rootView, id);
      if (itemValueTV == null) {
        break missingId;
      }

      // The cast succeeds only for a root that is a LinearLayoutCompat.
      return new ItemNameValueBinding((LinearLayoutCompat) rootView, itemNameTV, itemValueTV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
