/*
 * Binds the insurance_profile_alert_layout tree to four typed text views, including
 * dialogOkButton, which is declared as an AppCompatTextView rather than a button. inflate builds
 * the tree, and bind finds the four children in order before calling the private constructor. The
 * first child it cannot find stops binding with a NullPointerException carrying its resource name.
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

public final class InsuranceProfileAlertLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Typed as AppCompatTextView, so the view under this id must be that class or a subclass of it,
   * or bind fails with ClassCastException.
   */
  @NonNull
  public final AppCompatTextView dialogOkButton;

  /**
   * The three total fields are plain text views; this binding applies no number formatting, so
   * callers set their text as ready-made strings.
   */
  @NonNull
  public final AppCompatTextView totalDevAmt;

  @NonNull
  public final AppCompatTextView totalLifeCovAmt;

  @NonNull
  public final AppCompatTextView totalRightInsAmt;

  private InsuranceProfileAlertLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView dialogOkButton, @NonNull AppCompatTextView totalDevAmt,
      @NonNull AppCompatTextView totalLifeCovAmt, @NonNull AppCompatTextView totalRightInsAmt) {
    this.rootView = rootView;
    this.dialogOkButton = dialogOkButton;
    this.totalDevAmt = totalDevAmt;
    this.totalLifeCovAmt = totalLifeCovAmt;
    this.totalRightInsAmt = totalRightInsAmt;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static InsuranceProfileAlertLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is inflated detached, with no parent
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InsuranceProfileAlertLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.insurance_profile_alert_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InsuranceProfileAlertLayoutBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing child view, whose id is then reported.
    int id;
    missingId: {
      // Lookup order follows the constructor order; if both dialogOkButton and totalRightInsAmt
      // are absent, the break happens here and the message names dialogOkButton.
      id = R.id.dialogOkButton;
      AppCompatTextView dialogOkButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogOkButton == null) {
        break missingId;
      }

      id = R.id.totalDevAmt;
      AppCompatTextView totalDevAmt = ViewBindings.findChildViewById(rootView, id);
      if (totalDevAmt == null) {
        break missingId;
      }

      id = R.id.totalLifeCovAmt;
      AppCompatTextView totalLifeCovAmt = ViewBindings.findChildViewById(rootView, id);
      if (totalLifeCovAmt == null) {
        break missingId;
      }

      id = R.id.totalRightInsAmt;
      AppCompatTextView totalRightInsAmt = ViewBindings.findChildViewById(rootView, id);
      if (totalRightInsAmt == null) {
        break missingId;
      }

      // The root is cast to LinearLayoutCompat only here, after all four children are found.
      return new InsuranceProfileAlertLayoutBinding((LinearLayoutCompat) rootView, dialogOkButton,
          totalDevAmt, totalLifeCovAmt, totalRightInsAmt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
