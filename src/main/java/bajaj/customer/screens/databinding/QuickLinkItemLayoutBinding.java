/*
 * Binds the quick link item layout: a LinearLayoutCompat root with an image view and a text view.
 * inflate builds the tree from the layout resource, and bind finds both children by id, checking
 * the image first. It returns a binding only when both are present and otherwise throws naming the
 * first missing id.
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

public final class QuickLinkItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView imgIcon;

  @NonNull
  public final AppCompatTextView moduleNameTV;

  private QuickLinkItemLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView imgIcon, @NonNull AppCompatTextView moduleNameTV) {
    this.rootView = rootView;
    this.imgIcon = imgIcon;
    this.moduleNameTV = moduleNameTV;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static QuickLinkItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuickLinkItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here; the root stays detached unless the
    // flag below adds it.
    View root = inflater.inflate(R.layout.quick_link_item_layout, parent, false);
    // Passing true with a null parent fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuickLinkItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked before moduleNameTV, so if both are missing the exception names imgIcon.
      id = R.id.imgIcon;
      AppCompatImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.moduleNameTV;
      AppCompatTextView moduleNameTV = ViewBindings.findChildViewById(rootView, id);
      if (moduleNameTV == null) {
        break missingId;
      }

      // The root is cast to LinearLayoutCompat only after both children are found; any other root
      // type throws ClassCastException.
      return new QuickLinkItemLayoutBinding((LinearLayoutCompat) rootView, imgIcon, moduleNameTV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
