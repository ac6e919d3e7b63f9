/*
 * Binds the item_dynmic_stepper layout: a ConstraintLayout root, also exposed as llMain, with a
 * TextView, a LinearLayoutCompat and two plain Views. inflate builds the tree and bind resolves
 * the four children by id in order. Binding stops at the first miss and throws a
 * NullPointerException naming that id; otherwise it builds the binding with all references set.
 */
package bajaj.customer.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bajaj.customer.screens.R;

public final class ItemDynmicStepperBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView centralTv;

  /**
   * Refers to the root view itself, the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout llMain;

  @NonNull
  public final LinearLayoutCompat mainChildLL;

  /**
   * Typed as plain View, so only View methods are available on viewOne and viewTwo without a cast.
   */
  @NonNull
  public final View viewOne;

  @NonNull
  public final View viewTwo;

  private ItemDynmicStepperBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView centralTv, @NonNull ConstraintLayout llMain,
      @NonNull LinearLayoutCompat mainChildLL, @NonNull View viewOne, @NonNull View viewTwo) {
    this.rootView = rootView;
    this.centralTv = centralTv;
    this.llMain = llMain;
    this.mainChildLL = mainChildLL;
    this.viewOne = viewOne;
    this.viewTwo = viewTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDynmicStepperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDynmicStepperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. Attaching is left to the check below.
    View root = inflater.inflate(R.layout.item_dynmic_stepper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDynmicStepperBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.centralTv;
      TextView centralTv = ViewBindings.findChildViewById(rootView, id);
      if (centralTv == null) {
        break missingId;
      }

      // Set between lookups without changing id. A failure after this point still reports the last
      // id assigned, for example view_one when that view is missing.
      ConstraintLayout llMain = (ConstraintLayout) rootView;

      id = R.id.mainChildLL;
      LinearLayoutCompat mainChildLL = ViewBindings.findChildViewById(rootView, id);
      if (mainChildLL == null) {
        break missingId;
      }

      // The field is viewOne, but the layout id is view_one, so a search by name must use the
      // snake-case form.
      id = R.id.view_one;
      View viewOne = ViewBindings.findChildViewById(rootView, id);
      if (viewOne == null) {
        break missingId;
      }

      id = R.id.view_two;
      View viewTwo = ViewBindings.findChildViewById(rootView, id);
      if (viewTwo == null) {
        break missingId;
      }

      return new ItemDynmicStepperBinding((ConstraintLayout) rootView, centralTv, llMain,
          mainChildLL, viewOne, viewTwo);
    }
    // The message gives the full resource name of the missing child, not the field name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
