/*
 * Binds the item_dynmic_smiley layout: a LinearLayout root that also serves as llMain, a TextView
 * and an ImageView. inflate creates the view and optionally attaches it, then bind looks up the
 * two children in order and throws with the readable name of the first missing one.
 */
package bajaj.customer.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bajaj.customer.screens.R;

public final class ItemDynmicSmileyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView iconName;

  @NonNull
  public final ImageView imgSmiley;

  /**
   * Holds the same object as rootView, so changes made through llMain also apply to getRoot.
   */
  @NonNull
  public final LinearLayout llMain;

  private ItemDynmicSmileyBinding(@NonNull LinearLayout rootView, @NonNull TextView iconName,
      @NonNull ImageView imgSmiley, @NonNull LinearLayout llMain) {
    this.rootView = rootView;
    this.iconName = iconName;
    this.imgSmiley = imgSmiley;
    this.llMain = llMain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDynmicSmileyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDynmicSmileyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_dynmic_smiley, parent, false);
    // parent must not be null here. The nullable annotation only covers the case where the flag is
    // false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDynmicSmileyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.iconName;
      TextView iconName = ViewBindings.findChildViewById(rootView, id);
      if (iconName == null) {
        break missingId;
      }

      // Only reached if iconName was found. If both views are absent, the message names iconName.
      id = R.id.imgSmiley;
      ImageView imgSmiley = ViewBindings.findChildViewById(rootView, id);
      if (imgSmiley == null) {
        break missingId;
      }

      // Cast from the root rather than looked up, so no id check guards it. A root of another type
      // throws ClassCastException instead of the missing-view exception.
      LinearLayout llMain = (LinearLayout) rootView;

      return new ItemDynmicSmileyBinding((LinearLayout) rootView, iconName, imgSmiley, llMain);
    }
    // id holds whichever lookup broke out of the block, iconName or imgSmiley.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
