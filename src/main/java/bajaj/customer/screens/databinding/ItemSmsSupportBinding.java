/*
 * Binds the item_sms_support layout, whose root is a CardView containing a ConstraintLayout, a
 * Group, an arrow image and three MaterialTextViews. inflate builds the tree and calls bind, which
 * resolves each child by id in a fixed order. bind throws a NullPointerException naming the first
 * absent view, or otherwise returns a binding whose fields are all non-null.
 */
package bajaj.customer.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bajaj.customer.screens.R;

import com.google.android.material.textview.MaterialTextView;

public final class ItemSmsSupportBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout clMain;

  /**
   * This is a ConstraintLayout Group: setting its visibility changes the visibility of every view
   * it references, so toggling those views one by one can be overridden by the group.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final AppCompatImageView imgArrowRight;

  @NonNull
  public final MaterialTextView tvLine1;

  @NonNull
  public final MaterialTextView tvLine2;

  @NonNull
  public final MaterialTextView tvTitle;

  private ItemSmsSupportBinding(@NonNull CardView rootView, @NonNull ConstraintLayout clMain,
      @NonNull Group group, @NonNull AppCompatImageView imgArrowRight,
      @NonNull MaterialTextView tvLine1, @NonNull MaterialTextView tvLine2,
      @NonNull MaterialTextView tvTitle) {
    this.rootView = rootView;
    this.clMain = clMain;
    this.group = group;
    this.imgArrowRight = imgArrowRight;
    this.tvLine1 = tvLine1;
    this.tvLine2 = tvLine2;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSmsSupportBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSmsSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params during inflation. Attaching happens through
    // addView, so passing attachToParent as true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_sms_support, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSmsSupportBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup writes its id before searching, so a break leaves id naming the failing view.
    // For example, a missing tvLine1 stops the search there, and tvLine2 and tvTitle are not
    // looked up.
    missingId: {
      id = R.id.clMain;
      ConstraintLayout clMain = ViewBindings.findChildViewById(rootView, id);
      if (clMain == null) {
        break missingId;
      }

      id = R.id.group;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.imgArrowRight;
      AppCompatImageView imgArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (imgArrowRight == null) {
        break missingId;
      }

      id = R.id.tvLine1;
      MaterialTextView tvLine1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLine1 == null) {
        break missingId;
      }

      id = R.id.tvLine2;
      MaterialTextView tvLine2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLine2 == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes a CardView root; any other root type throws ClassCastException here.
      return new ItemSmsSupportBinding((CardView) rootView, clMain, group, imgArrowRight, tvLine1,
          tvLine2, tvTitle);
    }
    // The failing id is resolved to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
