/*
 * Binds the item_email_id layout: a ConstraintLayout root holding a TextInputEditText and a
 * TextInputLayout. inflate creates the view tree and hands it to bind. bind requires both
 * children, in the order etEmaiId then tilEmailId, and throws a NullPointerException carrying the
 * resource name of the first one it cannot find.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ItemEmailIdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field name matches the layout id etEmaiId as spelled, so renaming either breaks the
   * lookup.
   */
  @NonNull
  public final TextInputEditText etEmaiId;

  @NonNull
  public final TextInputLayout tilEmailId;

  private ItemEmailIdBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText etEmaiId, @NonNull TextInputLayout tilEmailId) {
    this.rootView = rootView;
    this.etEmaiId = etEmaiId;
    this.tilEmailId = tilEmailId;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmailIdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmailIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the binding always wraps the item's own root and not parent.
    View root = inflater.inflate(R.layout.item_email_id, parent, false);
    // Needs a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmailIdBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Both ids are searched from the root. If neither exists, only etEmaiId is reported, because
      // the block is left at the first failure.
      id = R.id.etEmaiId;
      TextInputEditText etEmaiId = ViewBindings.findChildViewById(rootView, id);
      if (etEmaiId == null) {
        break missingId;
      }

      id = R.id.tilEmailId;
      TextInputLayout tilEmailId = ViewBindings.findChildViewById(rootView, id);
      if (tilEmailId == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a ConstraintLayout, even when both
      // children were found.
      return new ItemEmailIdBinding((ConstraintLayout) rootView, etEmaiId, tilEmailId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
