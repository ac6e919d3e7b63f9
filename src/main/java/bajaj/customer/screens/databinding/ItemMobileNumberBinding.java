/*
 * Binds the item_mobile_number layout: a LinearLayout root, also exposed as llParent, with an
 * AutoCompleteTextView, a TextInputEditText and two TextInputLayouts. inflate builds the view tree
 * and passes it to bind. bind looks up the four children by id and throws with the resource name
 * of the first one missing. The root-derived llParent sits between the lookups and needs no check
 * of its own.
 */
package bajaj.customer.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bajaj.customer.screens.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ItemMobileNumberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * An AutoCompleteTextView, not a TextInputEditText like etSecContact, so dropdown-style methods
   * such as setAdapter are available on it.
   */
  @NonNull
  public final AutoCompleteTextView etIsdPrimary;

  @NonNull
  public final TextInputEditText etSecContact;

  /**
   * Holds the same object as rootView.
   */
  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final TextInputLayout tilIsdPrimary;

  @NonNull
  public final TextInputLayout tilPrimaryMobileNum;

  private ItemMobileNumberBinding(@NonNull LinearLayout rootView,
      @NonNull AutoCompleteTextView etIsdPrimary, @NonNull TextInputEditText etSecContact,
      @NonNull LinearLayout llParent, @NonNull TextInputLayout tilIsdPrimary,
      @NonNull TextInputLayout tilPrimaryMobileNum) {
    this.rootView = rootView;
    this.etIsdPrimary = etIsdPrimary;
    this.etSecContact = etSecContact;
    this.llParent = llParent;
    this.tilIsdPrimary = tilIsdPrimary;
    this.tilPrimaryMobileNum = tilPrimaryMobileNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMobileNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMobileNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, so the inflated root, not parent, is what bind
    // receives.
    View root = inflater.inflate(R.layout.item_mobile_number, parent, false);
    // parent must be non-null whenever this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMobileNumberBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.etIsdPrimary;
      AutoCompleteTextView etIsdPrimary = ViewBindings.findChildViewById(rootView, id);
      if (etIsdPrimary == null) {
        break missingId;
      }

      id = R.id.etSecContact;
      TextInputEditText etSecContact = ViewBindings.findChildViewById(rootView, id);
      if (etSecContact == null) {
        break missingId;
      }

      // Uses the root directly, so no lookup can fail here. id still holds etSecContact's id until
      // the next lookup reassigns it.
      LinearLayout llParent = (LinearLayout) rootView;

      // Lookup order is etIsdPrimary, etSecContact, tilIsdPrimary, tilPrimaryMobileNum. With the
      // last two both missing, the message names tilIsdPrimary.
      id = R.id.tilIsdPrimary;
      TextInputLayout tilIsdPrimary = ViewBindings.findChildViewById(rootView, id);
      if (tilIsdPrimary == null) {
        break missingId;
      }

      id = R.id.tilPrimaryMobileNum;
      TextInputLayout tilPrimaryMobileNum = ViewBindings.findChildViewById(rootView, id);
      if (tilPrimaryMobileNum == null) {
        break missingId;
      }

      // The root is cast twice, once here and once for llParent. Both casts yield the same
      // LinearLayout.
      return new ItemMobileNumberBinding((LinearLayout) rootView, etIsdPrimary, etSecContact,
          llParent, tilIsdPrimary, tilPrimaryMobileNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
