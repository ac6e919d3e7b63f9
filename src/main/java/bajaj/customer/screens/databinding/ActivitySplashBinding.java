/*
 * Gives typed fields for the activity_splash layout: a root ConstraintLayout, a RelativeLayout, a
 * ProgressBar, a ShimmerFrameLayout, an image and a text view. inflate creates the view tree, and
 * bind fills in the children before the private constructor stores them. Unlike the other
 * children, coordinatorLayout is not looked up by id; it is the root view itself, so it and
 * getRoot() refer to the same object.
 */
package bajaj.customer.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bajaj.customer.screens.R;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, so any change made through either field affects the one root view.
   */
  @NonNull
  public final ConstraintLayout coordinatorLayout;

  @NonNull
  public final RelativeLayout mainRL;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ShimmerFrameLayout shimmerProgressBar;

  @NonNull
  public final AppCompatImageView splashIconIV;

  @NonNull
  public final AppCompatTextView tvBottom;

  /**
   * Private; reached only from bind, which passes the root twice, once as rootView and once as
   * coordinatorLayout.
   */
  private ActivitySplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout coordinatorLayout, @NonNull RelativeLayout mainRL,
      @NonNull ProgressBar progressBar, @NonNull ShimmerFrameLayout shimmerProgressBar,
      @NonNull AppCompatImageView splashIconIV, @NonNull AppCompatTextView tvBottom) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.mainRL = mainRL;
    this.progressBar = progressBar;
    this.shimmerProgressBar = shimmerProgressBar;
    this.splashIconIV = splashIconIV;
    this.tvBottom = tvBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind sees the layout root; the parent, if given, only
    // shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    // Requires a non-null parent when attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken from the root by a cast, not by a lookup, so no id is checked for it and it cannot
      // trigger the missing-view error. A root that is not a ConstraintLayout throws
      // ClassCastException here, before any lookup runs.
      ConstraintLayout coordinatorLayout = (ConstraintLayout) rootView;

      id = R.id.mainRL;
      RelativeLayout mainRL = ViewBindings.findChildViewById(rootView, id);
      if (mainRL == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // The ProgressBar and the ShimmerFrameLayout are separate required lookups; the layout must
      // contain both.
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.shimmerProgressBar;
      ShimmerFrameLayout shimmerProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (shimmerProgressBar == null) {
        break missingId;
      }

      id = R.id.splashIconIV;
      AppCompatImageView splashIconIV = ViewBindings.findChildViewById(rootView, id);
      if (splashIconIV == null) {
        break missingId;
      }

      id = R.id.tvBottom;
      AppCompatTextView tvBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvBottom == null) {
        break missingId;
      }

      // rootView and coordinatorLayout are passed as the same reference.
      return new ActivitySplashBinding((ConstraintLayout) rootView, coordinatorLayout, mainRL,
          progressBar, shimmerProgressBar, splashIconIV, tvBottom);
    }
    // Reached only by a break; id then holds the first id in lookup order that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
