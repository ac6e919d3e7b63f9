/*
 * Binds the item_dynmic_insured layout: a LinearLayout root, exposed both through getRoot and as
 * llMain, plus one TextView. inflate builds the tree and bind resolves the TextView by id,
 * throwing with the resource name if it is absent.
 */
package bajaj.customer.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bajaj.customer.screens.R;

public final class ItemDynmicInsuredBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView insuredNameTV;

  /**
   * Holds the same object as rootView, not a separate child view.
   */
  @NonNull
  public final LinearLayout llMain;

  private ItemDynmicInsuredBinding(@NonNull LinearLayout rootView,
      @NonNull TextView insuredNameTV, @NonNull LinearLayout llMain) {
    this.rootView = rootView;
    this.insuredNameTV = insuredNameTV;
    this.llMain = llMain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDynmicInsuredBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDynmicInsuredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent without attaching, so the root gets parent-derived layout params. It
    // is attached only if the flag asks for it.
    View root = inflater.inflate(R.layout.item_dynmic_insured, parent, false);
    // Calling this with a null parent and true fails on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDynmicInsuredBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.insuredNameTV;
      TextView insuredNameTV = ViewBindings.findChildViewById(rootView, id);
      if (insuredNameTV == null) {
        break missingId;
      }

      // Taken from the root itself, so it needs no lookup and cannot trigger the missing-view
      // exception. It fails only if the root is not a LinearLayout.
      LinearLayout llMain = (LinearLayout) rootView;

      return new ItemDynmicInsuredBinding((LinearLayout) rootView, insuredNameTV, llMain);
    }
    // Only insuredNameTV can lead here, since it is the single lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
