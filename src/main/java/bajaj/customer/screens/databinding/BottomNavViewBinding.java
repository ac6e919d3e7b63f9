/*
 * Binds the bottom_nav_view layout. It holds four button text views, each paired with a plain View
 * line, plus a viewSplashOverLay view, all inside a ConstraintLayout root. bind looks up the nine
 * children by id in a fixed order, aliases the root as bottomConstraintLayout, and builds the
 * binding only if every lookup succeeds. Any missing child stops the sequence and is reported by
 * its resource name.
 */
package bajaj.customer.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bajaj.customer.screens.R;

public final class BottomNavViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView bottomAskBoingButton;

  /**
   * Typed as plain View, so only View methods are available without a cast; the same holds for the
   * other line fields and viewSplashOverLay.
   */
  @NonNull
  public final View bottomAskBoingButtonLine;

  /**
   * This is the same object as rootView, the only public handle to the root besides getRoot.
   */
  @NonNull
  public final ConstraintLayout bottomConstraintLayout;

  @NonNull
  public final AppCompatTextView bottomContactUsButton;

  @NonNull
  public final View bottomContactUsButtonLine;

  @NonNull
  public final AppCompatTextView bottomHomeButton;

  @NonNull
  public final View bottomHomeButtonLine;

  @NonNull
  public final AppCompatTextView bottomPayPremiumButton;

  @NonNull
  public final View bottomPayPremiumButtonLine;

  @NonNull
  public final View viewSplashOverLay;

  private BottomNavViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView bottomAskBoingButton, @NonNull View bottomAskBoingButtonLine,
      @NonNull ConstraintLayout bottomConstraintLayout,
      @NonNull AppCompatTextView bottomContactUsButton, @NonNull View bottomContactUsButtonLine,
      @NonNull AppCompatTextView bottomHomeButton, @NonNull View bottomHomeButtonLine,
      @NonNull AppCompatTextView bottomPayPremiumButton,
      @NonNull View bottomPayPremiumButtonLine, @NonNull View viewSplashOverLay) {
    this.rootView = rootView;
    this.bottomAskBoingButton = bottomAskBoingButton;
    this.bottomAskBoingButtonLine = bottomAskBoingButtonLine;
    this.bottomConstraintLayout = bottomConstraintLayout;
    this.bottomContactUsButton = bottomContactUsButton;
    this.bottomContactUsButtonLine = bottomContactUsButtonLine;
    this.bottomHomeButton = bottomHomeButton;
    this.bottomHomeButtonLine = bottomHomeButtonLine;
    this.bottomPayPremiumButton = bottomPayPremiumButton;
    this.bottomPayPremiumButtonLine = bottomPayPremiumButtonLine;
    this.viewSplashOverLay = viewSplashOverLay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomNavViewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root unattached, with no container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomNavViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by addView below.
    View root = inflater.inflate(R.layout.bottom_nav_view, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomNavViewBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds its resource id for the error message.
    int id;
    // Lookups follow the order written, so if bottom_home_button and viewSplashOverLay were both
    // absent, only bottom_home_button would be named in the error.
    missingId: {
      id = R.id.bottom_ask_boing_button;
      AppCompatTextView bottomAskBoingButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomAskBoingButton == null) {
        break missingId;
      }

      id = R.id.bottom_ask_boing_button_line;
      View bottomAskBoingButtonLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomAskBoingButtonLine == null) {
        break missingId;
      }

      // The cast sits after the first two lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException here only if bottom_ask_boing_button and its line were both found; if
      // either is missing, the missing-view error comes first.
      ConstraintLayout bottomConstraintLayout = (ConstraintLayout) rootView;

      id = R.id.bottom_contact_us_button;
      AppCompatTextView bottomContactUsButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomContactUsButton == null) {
        break missingId;
      }

      id = R.id.bottom_contact_us_button_line;
      View bottomContactUsButtonLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomContactUsButtonLine == null) {
        break missingId;
      }

      id = R.id.bottom_home_button;
      AppCompatTextView bottomHomeButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomHomeButton == null) {
        break missingId;
      }

      id = R.id.bottom_home_button_line;
      View bottomHomeButtonLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomHomeButtonLine == null) {
        break missingId;
      }

      id = R.id.bottom_pay_premium_button;
      AppCompatTextView bottomPayPremiumButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomPayPremiumButton == null) {
        break missingId;
      }

      id = R.id.bottom_pay_premium_button_line;
      View bottomPayPremiumButtonLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomPayPremiumButtonLine == null) {
        break missingId;
      }

      id = R.id.viewSplashOverLay;
      // A null result for any id, including this one, is treated as a missing view; every child
      // field is required, so none of the nine lookups is optional.
      View viewSplashOverLay = ViewBindings.findChildViewById(rootView, id);
      if (viewSplashOverLay == null) {
        break missingId;
      }

      // This is reached only after all nine lookups succeed; the root appears twice, as rootView
      // and as bottomConstraintLayout.
      return new BottomNavViewBinding((ConstraintLayout) rootView, bottomAskBoingButton,
          bottomAskBoingButtonLine, bottomConstraintLayout, bottomContactUsButton,
          bottomContactUsButtonLine, bottomHomeButton, bottomHomeButtonLine, bottomPayPremiumButton,
          bottomPayPremiumButtonLine, viewSplashOverLay);
    }
    // The message carries the full resource name, for example "<package>:id/viewSplashOverLay"
    // when that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
