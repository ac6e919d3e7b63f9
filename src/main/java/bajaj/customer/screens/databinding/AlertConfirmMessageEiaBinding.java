/*
 * Ties the views of the alert_confirm_message_eia layout to typed fields: an OK button, a
 * RecyclerView for the messages and a title. The inflate methods build the view tree from that
 * layout and pass its root to bind. bind looks up each required child by id and either returns a
 * binding holding all of them or throws, naming the first one that is absent. Callers place
 * getRoot where the content is shown and fill the fields through the binding.
 */
package bajaj.customer.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bajaj.customer.screens.R;

import com.google.android.material.button.MaterialButton;

public final class AlertConfirmMessageEiaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnOkDialog;

  @NonNull
  public final RecyclerView eiaMessageRecycler;

  @NonNull
  public final AppCompatTextView tvTitle;

  private AlertConfirmMessageEiaBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnOkDialog, @NonNull RecyclerView eiaMessageRecycler,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnOkDialog = btnOkDialog;
    this.eiaMessageRecycler = eiaMessageRecycler;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertConfirmMessageEiaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertConfirmMessageEiaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets parent supply layout params while inflate
    // still returns the new root. If attach were true here, inflate would return parent and bind
    // would search the wrong view. parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.alert_confirm_message_eia, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertConfirmMessageEiaBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnOkDialog;
      MaterialButton btnOkDialog = ViewBindings.findChildViewById(rootView, id);
      if (btnOkDialog == null) {
        break missingId;
      }

      id = R.id.eiaMessageRecycler;
      RecyclerView eiaMessageRecycler = ViewBindings.findChildViewById(rootView, id);
      if (eiaMessageRecycler == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast needs the layout's outer view to be a LinearLayout; any other root type fails
      // here with a ClassCastException.
      return new AlertConfirmMessageEiaBinding((LinearLayout) rootView, btnOkDialog,
          eiaMessageRecycler, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
