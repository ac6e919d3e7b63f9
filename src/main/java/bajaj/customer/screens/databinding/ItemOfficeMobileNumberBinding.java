/*
 * Binds the item_office_mobile_number layout, whose root is a ConstraintLayout. It exposes seven
 * typed children as public final fields: an AutoCompleteTextView, a TextInputEditText, two
 * TextInputLayouts, an image view, a LinearLayout and a MaterialTextView. inflate creates the tree
 * from the layout resource and forwards it to bind, which resolves every child by id. bind throws
 * as soon as one is absent, so a returned binding never holds a null field. The binding keeps no
 * other state, and callers work on the views directly.
 */
package bajaj.customer.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bajaj.customer.screens.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public final class ItemOfficeMobileNumberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AutoCompleteTextView etIsdPrimary;

  @NonNull
  public final TextInputEditText etOfficeContact;

  @NonNull
  public final AppCompatImageView imgDelete;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final TextInputLayout tilIsdPrimary;

  @NonNull
  public final TextInputLayout tilPrimaryMobileNum;

  @NonNull
  public final MaterialTextView tvVerify;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument against null.
   */
  private ItemOfficeMobileNumberBinding(@NonNull ConstraintLayout rootView,
      @NonNull AutoCompleteTextView etIsdPrimary, @NonNull TextInputEditText etOfficeContact,
      @NonNull AppCompatImageView imgDelete, @NonNull LinearLayout llParent,
      @NonNull TextInputLayout tilIsdPrimary, @NonNull TextInputLayout tilPrimaryMobileNum,
      @NonNull MaterialTextView tvVerify) {
    this.rootView = rootView;
    this.etIsdPrimary = etIsdPrimary;
    this.etOfficeContact = etOfficeContact;
    this.imgDelete = imgDelete;
    this.llParent = llParent;
    this.tilIsdPrimary = tilIsdPrimary;
    this.tilPrimaryMobileNum = tilPrimaryMobileNum;
    this.tvVerify = tvVerify;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfficeMobileNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the same as inflating without a container: the root gets no parent layout params and
    // is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfficeMobileNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Attaching, when requested, is done by addView afterwards,
    // and that needs a non-null parent.
    View root = inflater.inflate(R.layout.item_office_mobile_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfficeMobileNumberBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in a fixed order, and each one stores its id in id before searching. On a failed
    // lookup the labelled break leaves id naming the first missing view. For example, if
    // etIsdPrimary exists but etOfficeContact does not, the message names etOfficeContact and the
    // later views are never searched.
    missingId: {
      id = R.id.etIsdPrimary;
      AutoCompleteTextView etIsdPrimary = ViewBindings.findChildViewById(rootView, id);
      if (etIsdPrimary == null) {
        break missingId;
      }

      id = R.id.etOfficeContact;
      TextInputEditText etOfficeContact = ViewBindings.findChildViewById(rootView, id);
      if (etOfficeContact == null) {
        break missingId;
      }

      id = R.id.imgDelete;
      AppCompatImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.llParent;
      LinearLayout llParent = ViewBindings.findChildViewById(rootView, id);
      if (llParent == null) {
        break missingId;
      }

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

      id = R.id.tvVerify;
      MaterialTextView tvVerify = ViewBindings.findChildViewById(rootView, id);
      if (tvVerify == null) {
        break missingId;
      }

      // The cast assumes the tree's root is a ConstraintLayout. Any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new ItemOfficeMobileNumberBinding((ConstraintLayout) rootView, etIsdPrimary,
          etOfficeContact, imgDelete, llParent, tilIsdPrimary, tilPrimaryMobileNum, tvVerify);
    }
    // getResourceName turns the failing id into its full resource name, so the message names the
    // view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
