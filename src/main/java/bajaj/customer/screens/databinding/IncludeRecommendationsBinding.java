/*
 * Binds the include_recommendations layout, whose root is a ConstraintLayout, to typed fields for
 * an image and a title text view. inflate builds the tree from the layout, and bind resolves both
 * children in turn. A tree built elsewhere can be passed straight to bind, provided it holds both
 * ids.
 */
package bajaj.customer.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bajaj.customer.screens.R;

import com.google.android.material.textview.MaterialTextView;

public final class IncludeRecommendationsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView img;

  @NonNull
  public final MaterialTextView tvTitle;

  private IncludeRecommendationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView img, @NonNull MaterialTextView tvTitle) {
    this.rootView = rootView;
    this.img = img;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeRecommendationsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes get no parent to apply to and
    // the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeRecommendationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_recommendations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeRecommendationsBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing child view, whose id is then reported.
    int id;
    missingId: {
      id = R.id.img;
      // A view under this id that is not an AppCompatImageView fails with ClassCastException at
      // this assignment, not through the missing-id path.
      AppCompatImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only after both children are found, so a non-ConstraintLayout root passes
      // both lookups and then fails here.
      return new IncludeRecommendationsBinding((ConstraintLayout) rootView, img, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
