/*
 * Binds the three_colums_list_layout layout to an image view and two text views under a
 * LinearLayoutCompat root. inflate creates the tree and passes its root to bind. bind finds each
 * child by id and either returns a fully populated binding or throws for the first child it cannot
 * find.
 */
package bajaj.customer.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bajaj.customer.screens.R;

public final class ThreeColumsListLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Bound as AppCompatImageView. The lookup result is cast to this type, so a different view class
   * under this id throws ClassCastException in bind.
   */
  @NonNull
  public final AppCompatImageView downloadReceiptIcon;

  @NonNull
  public final AppCompatTextView policyNumber;

  @NonNull
  public final AppCompatTextView relationship;

  private ThreeColumsListLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView downloadReceiptIcon, @NonNull AppCompatTextView policyNumber,
      @NonNull AppCompatTextView relationship) {
    this.rootView = rootView;
    this.downloadReceiptIcon = downloadReceiptIcon;
    this.policyNumber = policyNumber;
    this.relationship = relationship;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreeColumsListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no parent layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreeColumsListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false; when attachToParent is true the view is added below, which requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.three_colums_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks downloadReceiptIcon, policyNumber and relationship in that order. A missing view breaks
   * out with id still pointing at it. For example, if policyNumber is absent, the icon lookup
   * succeeds, id stays R.id.policyNumber, and relationship is not searched.
   */
  @NonNull
  public static ThreeColumsListLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.downloadReceiptIcon;
      AppCompatImageView downloadReceiptIcon = ViewBindings.findChildViewById(rootView, id);
      if (downloadReceiptIcon == null) {
        break missingId;
      }

      id = R.id.policyNumber;
      AppCompatTextView policyNumber = ViewBindings.findChildViewById(rootView, id);
      if (policyNumber == null) {
        break missingId;
      }

      id = R.id.relationship;
      AppCompatTextView relationship = ViewBindings.findChildViewById(rootView, id);
      if (relationship == null) {
        break missingId;
      }

      // All three children were found; the cast requires a LinearLayoutCompat root.
      return new ThreeColumsListLayoutBinding((LinearLayoutCompat) rootView, downloadReceiptIcon,
          policyNumber, relationship);
    }
    // Resolves the failing id to its resource name, so the exception identifies which required
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
