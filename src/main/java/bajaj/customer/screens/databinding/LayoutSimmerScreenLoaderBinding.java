/*
 * Wraps the shimmer loader layout, a LinearLayoutCompat root holding a progress text view and a
 * ShimmerFrameLayout, in typed fields. Both inflate overloads end in bind, which looks up each
 * child by id and calls the private constructor only once all are found, so no field of a built
 * instance is null.
 */
package bajaj.customer.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bajaj.customer.screens.R;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class LayoutSimmerScreenLoaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView mainProgress;

  @NonNull
  public final ShimmerFrameLayout shimmerLoading;

  private LayoutSimmerScreenLoaderBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView mainProgress, @NonNull ShimmerFrameLayout shimmerLoading) {
    this.rootView = rootView;
    this.mainProgress = mainProgress;
    this.shimmerLoading = shimmerLoading;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSimmerScreenLoaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSimmerScreenLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so a given parent only supplies layout params. The addView
    // below does the attaching, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_simmer_screen_loader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSimmerScreenLoaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id keeps the id of the lookup that just ran, so the error names the first missing view. With
    // main_progress found and shimmerLoading absent, the message names shimmerLoading.
    missingId: {
      id = R.id.main_progress;
      AppCompatTextView mainProgress = ViewBindings.findChildViewById(rootView, id);
      if (mainProgress == null) {
        break missingId;
      }

      id = R.id.shimmerLoading;
      ShimmerFrameLayout shimmerLoading = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLoading == null) {
        break missingId;
      }

      return new LayoutSimmerScreenLoaderBinding((LinearLayoutCompat) rootView, mainProgress,
          shimmerLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
