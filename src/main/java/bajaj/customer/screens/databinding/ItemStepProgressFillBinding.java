/*
 * Binds the item_step_progress_fill layout, whose root is a ConstraintLayout. It exposes two
 * LinearLayouts, two LinearLayoutCompats, two plain Views, a TextView and the root itself as typed
 * fields. inflate builds the tree and passes it to bind, which looks up seven children by id and
 * takes the eighth field directly from the root. A returned binding never has null fields, and
 * callers drive the views directly through them.
 */
package bajaj.customer.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bajaj.customer.screens.R;

public final class ItemStepProgressFillBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayoutCompat llFull;

  /**
   * llMain refers to the same object that getRoot returns, so changes through either affect one
   * view.
   */
  @NonNull
  public final ConstraintLayout llMain;

  @NonNull
  public final LinearLayoutCompat llNill;

  /**
   * tvLine and tvLineGray are typed as plain View, so only View methods are available on them
   * without a further cast.
   */
  @NonNull
  public final View tvLine;

  @NonNull
  public final View tvLineGray;

  @NonNull
  public final TextView tvNumber;

  private ItemStepProgressFillBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout2,
      @NonNull LinearLayoutCompat llFull, @NonNull ConstraintLayout llMain,
      @NonNull LinearLayoutCompat llNill, @NonNull View tvLine, @NonNull View tvLineGray,
      @NonNull TextView tvNumber) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.linearLayout2 = linearLayout2;
    this.llFull = llFull;
    this.llMain = llMain;
    this.llNill = llNill;
    this.tvLine = tvLine;
    this.tvLineGray = tvLineGray;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStepProgressFillBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStepProgressFillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here. Attaching happens through addView, so passing
    // attachToParent as true with a null parent throws.
    View root = inflater.inflate(R.layout.item_step_progress_fill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStepProgressFillBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup sets id before searching, so a break leaves id naming the first missing view.
    // For example, a missing llFull stops the search before llNill is tried.
    missingId: {
      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.llFull;
      LinearLayoutCompat llFull = ViewBindings.findChildViewById(rootView, id);
      if (llFull == null) {
        break missingId;
      }

      // llMain is taken from rootView by cast rather than looked up, so it needs no null check and
      // leaves id unchanged. A root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout llMain = (ConstraintLayout) rootView;

      id = R.id.llNill;
      LinearLayoutCompat llNill = ViewBindings.findChildViewById(rootView, id);
      if (llNill == null) {
        break missingId;
      }

      id = R.id.tvLine;
      View tvLine = ViewBindings.findChildViewById(rootView, id);
      if (tvLine == null) {
        break missingId;
      }

      id = R.id.tvLineGray;
      View tvLineGray = ViewBindings.findChildViewById(rootView, id);
      if (tvLineGray == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as llMain, so both fields hold the
      // same ConstraintLayout.
      return new ItemStepProgressFillBinding((ConstraintLayout) rootView, linearLayout,
          linearLayout2, llFull, llMain, llNill, tvLine, tvLineGray, tvNumber);
    }
    // The failing id is resolved to its resource name so the exception identifies the absent
    // child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
