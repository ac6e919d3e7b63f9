/*
 * Binds the uploaded_image_list_layout resource, a LinearLayoutCompat root with a single image
 * view. Inflating always ends in bind, which fails if mainImage is absent and otherwise casts the
 * root and builds the holder.
 */
package bajaj.customer.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bajaj.customer.screens.R;

public final class UploadedImageListLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView mainImage;

  private UploadedImageListLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView mainImage) {
    this.rootView = rootView;
    this.mainImage = mainImage;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static UploadedImageListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back detached, with no parent layout parameters, because no parent is given.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UploadedImageListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the layout's own root is returned, and the flag is honoured
    // by the addView below, which throws if parent is null.
    View root = inflater.inflate(R.layout.uploaded_image_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UploadedImageListLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.mainImage;
      // The search covers only views below rootView, so an image that is itself the root of the
      // layout would not be found and bind would throw.
      AppCompatImageView mainImage = ViewBindings.findChildViewById(rootView, id);
      if (mainImage == null) {
        break missingId;
      }

      // The root cast to LinearLayoutCompat runs only after mainImage is found.
      return new UploadedImageListLayoutBinding((LinearLayoutCompat) rootView, mainImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
