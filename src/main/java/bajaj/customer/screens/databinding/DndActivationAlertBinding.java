/*
 * Wraps the dnd_activation_alert layout, whose root is a LinearLayout, and exposes one
 * MaterialButton and two text views as final fields. inflate passes the root to bind, which finds
 * the three children by id and throws, naming the first one missing.
 */
package bajaj.customer.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bajaj.customer.screens.R;

import com.google.android.material.button.MaterialButton;

public final class DndActivationAlertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnOkDialog;

  @NonNull
  public final AppCompatTextView tvMsgDialog;

  @NonNull
  public final AppCompatTextView tvTitle;

  private DndActivationAlertBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnOkDialog, @NonNull AppCompatTextView tvMsgDialog,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnOkDialog = btnOkDialog;
    this.tvMsgDialog = tvMsgDialog;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DndActivationAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DndActivationAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so that bind receives the layout's root. A non-null parent
    // only lends layout params, and addView below attaches when asked, throwing if parent is null.
    View root = inflater.inflate(R.layout.dnd_activation_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DndActivationAlertBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its id.
    int id;
    // Checks btnOkDialog, then tvMsgDialog, then tvTitle; the first null leaves its id in id and
    // exits the block.
    missingId: {
      id = R.id.btnOkDialog;
      MaterialButton btnOkDialog = ViewBindings.findChildViewById(rootView, id);
      if (btnOkDialog == null) {
        break missingId;
      }

      id = R.id.tvMsgDialog;
      AppCompatTextView tvMsgDialog = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgDialog == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout or a subclass of it, or this cast throws
      // ClassCastException.
      return new DndActivationAlertBinding((LinearLayout) rootView, btnOkDialog, tvMsgDialog,
          tvTitle);
    }
    // Turns the id left by the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
