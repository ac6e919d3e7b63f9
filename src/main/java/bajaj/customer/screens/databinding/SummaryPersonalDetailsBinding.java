/*
 * Wraps only the root of the summary_personal_details layout. No child views are bound, so bind
 * just checks the root and casts it to LinearLayoutCompat.
 */
package bajaj.customer.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import bajaj.customer.screens.R;

public final class SummaryPersonalDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  private SummaryPersonalDetailsBinding(@NonNull LinearLayoutCompat rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static SummaryPersonalDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SummaryPersonalDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.summary_personal_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * There are no child lookups to fail on a null root, so this explicit check throws
   * NullPointerException with the message rootView. That keeps getRoot from ever returning null.
   */
  @NonNull
  public static SummaryPersonalDetailsBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayoutCompat fails here with ClassCastException.
    return new SummaryPersonalDetailsBinding((LinearLayoutCompat) rootView);
  }
}
