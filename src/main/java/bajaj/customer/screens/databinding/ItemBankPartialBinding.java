/*
 * Binds the item_bank_partial layout, rooted at a ConstraintLayout, to a MaterialCheckBox and
 * three MaterialTextView fields. The inflate overloads create the view tree and pass it to bind.
 * bind looks up the four children in field order and builds the binding only when all are found;
 * otherwise it throws NullPointerException naming the first missing ID.
 */
package bajaj.customer.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bajaj.customer.screens.R;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;

public final class ItemBankPartialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up first, so if this view is absent the error names cbPolicy, whatever else is missing.
   */
  @NonNull
  public final MaterialCheckBox cbPolicy;

  @NonNull
  public final MaterialTextView tvAccHolderName;

  @NonNull
  public final MaterialTextView tvAccNo;

  @NonNull
  public final MaterialTextView tvBankName;

  private ItemBankPartialBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCheckBox cbPolicy, @NonNull MaterialTextView tvAccHolderName,
      @NonNull MaterialTextView tvAccNo, @NonNull MaterialTextView tvBankName) {
    this.rootView = rootView;
    this.cbPolicy = cbPolicy;
    this.tvAccHolderName = tvAccHolderName;
    this.tvAccNo = tvAccNo;
    this.tvBankName = tvBankName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBankPartialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBankPartialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the layout root is returned, then attaches manually
    // when asked; a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.item_bank_partial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBankPartialBinding bind(@NonNull View rootView) {
    int id;
    // The success path returns from inside this labelled block, so the lines after it run only
    // after a break caused by a null lookup.
    missingId: {
      id = R.id.cbPolicy;
      MaterialCheckBox cbPolicy = ViewBindings.findChildViewById(rootView, id);
      if (cbPolicy == null) {
        break missingId;
      }

      id = R.id.tvAccHolderName;
      MaterialTextView tvAccHolderName = ViewBindings.findChildViewById(rootView, id);
      if (tvAccHolderName == null) {
        break missingId;
      }

      id = R.id.tvAccNo;
      MaterialTextView tvAccNo = ViewBindings.findChildViewById(rootView, id);
      if (tvAccNo == null) {
        break missingId;
      }

      id = R.id.tvBankName;
      MaterialTextView tvBankName = ViewBindings.findChildViewById(rootView, id);
      if (tvBankName == null) {
        break missingId;
      }

      // Cast to ConstraintLayout; a root of a different type throws ClassCastException here.
      return new ItemBankPartialBinding((ConstraintLayout) rootView, cbPolicy, tvAccHolderName,
          tvAccNo, tvBankName);
    }
    // For example, a missing tvAccNo leaves id equal to R.id.tvAccNo, and the message ends with
    // ":id/tvAccNo".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
