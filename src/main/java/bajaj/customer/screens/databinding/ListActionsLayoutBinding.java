/*
 * Wraps the list-actions row layout, a ConstraintLayout root with an image, a plain View named
 * line and a text view, in typed fields. Each inflate overload ends in bind, which resolves the
 * three children in order and builds the object only when none is missing. line is typed as plain
 * View, so any view class under that id satisfies its lookup.
 */
package bajaj.customer.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bajaj.customer.screens.R;

public final class ListActionsLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView appCompatImageView2;

  @NonNull
  public final View line;

  @NonNull
  public final AppCompatTextView textViewUsername;

  private ListActionsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView appCompatImageView2, @NonNull View line,
      @NonNull AppCompatTextView textViewUsername) {
    this.rootView = rootView;
    this.appCompatImageView2 = appCompatImageView2;
    this.line = line;
    this.textViewUsername = textViewUsername;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListActionsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListActionsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater. The false here keeps the parent only as a
    // source of layout params, and the branch below does the attaching.
    View root = inflater.inflate(R.layout.list_actions_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListActionsLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.appCompatImageView2;
      // The generic lookup casts at assignment, so a child with the right id but another class
      // throws ClassCastException rather than the missing-view error.
      AppCompatImageView appCompatImageView2 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView2 == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.textViewUsername;
      AppCompatTextView textViewUsername = ViewBindings.findChildViewById(rootView, id);
      if (textViewUsername == null) {
        break missingId;
      }

      return new ListActionsLayoutBinding((ConstraintLayout) rootView, appCompatImageView2, line,
          textViewUsername);
    }
    // If appCompatImageView2 and line are found but textViewUsername is not, id is
    // R.id.textViewUsername here, and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
