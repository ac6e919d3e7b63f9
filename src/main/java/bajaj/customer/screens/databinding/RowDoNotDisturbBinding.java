/*
 * Binds a row layout whose root is a ConstraintLayout holding one RadioButton. inflate inflates
 * the row layout and passes its root to bind. bind finds the button by ID and builds the binding,
 * or throws with the resource name of the missing ID.
 */
package bajaj.customer.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bajaj.customer.screens.R;

public final class RowDoNotDisturbBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioButton radioButtonDndList;

  private RowDoNotDisturbBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton radioButtonDndList) {
    this.rootView = rootView;
    this.radioButtonDndList = radioButtonDndList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowDoNotDisturbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowDoNotDisturbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the parent only supplies layout params. Attaching is
    // done separately below, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.row_do_not_disturb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowDoNotDisturbBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.radioButtonDndList;
      RadioButton radioButtonDndList = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonDndList == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after the RadioButton lookup succeeds; a root of
      // another type throws ClassCastException here.
      return new RowDoNotDisturbBinding((ConstraintLayout) rootView, radioButtonDndList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
