/*
 * Gives typed access to three required views of the fragment_claim_status layout, whose root is a
 * ConstraintLayout. inflate builds the tree and calls bind. bind checks mainLayout,
 * notificationNumTIL and statusSubHeadTV in that order. It then either builds the binding through
 * the private constructor or throws for the first view it did not find.
 */
package bajaj.customer.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bajaj.customer.screens.R;

import com.google.android.material.textfield.TextInputLayout;

public final class FragmentClaimStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout mainLayout;

  /**
   * Only the TextInputLayout is bound; any input field it wraps has no field of its own here and
   * is reachable through getEditText.
   */
  @NonNull
  public final TextInputLayout notificationNumTIL;

  @NonNull
  public final AppCompatTextView statusSubHeadTV;

  private FragmentClaimStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout mainLayout, @NonNull TextInputLayout notificationNumTIL,
      @NonNull AppCompatTextView statusSubHeadTV) {
    this.rootView = rootView;
    this.mainLayout = mainLayout;
    this.notificationNumTIL = notificationNumTIL;
    this.statusSubHeadTV = statusSubHeadTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClaimStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClaimStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the addView below does the attaching, so bind
    // receives the inflated root.
    View root = inflater.inflate(R.layout.fragment_claim_status, parent, false);
    // Attaching requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClaimStatusBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.mainLayout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.notificationNumTIL;
      TextInputLayout notificationNumTIL = ViewBindings.findChildViewById(rootView, id);
      if (notificationNumTIL == null) {
        break missingId;
      }

      id = R.id.statusSubHeadTV;
      AppCompatTextView statusSubHeadTV = ViewBindings.findChildViewById(rootView, id);
      if (statusSubHeadTV == null) {
        break missingId;
      }

      // The cast happens after every lookup has passed, so a root that is not a ConstraintLayout
      // fails here with ClassCastException.
      return new FragmentClaimStatusBinding((ConstraintLayout) rootView, mainLayout,
          notificationNumTIL, statusSubHeadTV);
    }
    // If mainLayout is present but notificationNumTIL is not, the second lookup breaks out and the
    // message names notificationNumTIL; statusSubHeadTV is then never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
