/*
 * Binds the views of the fund_details_alert_layout resource to typed fields. inflate builds the
 * view tree and passes it to bind. bind looks up the five required text views and hands them, with
 * the root, to the private constructor. Since instances come only from inflate or bind, every
 * field a caller reads is non-null. A tree missing any required child, or whose root is not a
 * LinearLayoutCompat, makes bind throw rather than return a partial binding.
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

public final class FundDetailsAlertLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView policyDetailsOKAlert;

  @NonNull
  public final AppCompatTextView tvFundID;

  @NonNull
  public final AppCompatTextView tvFundName;

  @NonNull
  public final AppCompatTextView tvNAV;

  @NonNull
  public final AppCompatTextView tvNavLabel;

  private FundDetailsAlertLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView policyDetailsOKAlert, @NonNull AppCompatTextView tvFundID,
      @NonNull AppCompatTextView tvFundName, @NonNull AppCompatTextView tvNAV,
      @NonNull AppCompatTextView tvNavLabel) {
    this.rootView = rootView;
    this.policyDetailsOKAlert = policyDetailsOKAlert;
    this.tvFundID = tvFundID;
    this.tvFundName = tvFundName;
    this.tvNAV = tvNAV;
    this.tvNavLabel = tvNavLabel;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FundDetailsAlertLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the layout's root gets no LayoutParams from a container and is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FundDetailsAlertLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so a parent only supplies LayoutParams and addView
    // attaches the view afterwards. A true attachToParent with a null parent fails at that addView
    // call.
    View root = inflater.inflate(R.layout.fund_details_alert_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FundDetailsAlertLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // The checks run in field order, so when several views are missing the exception names the
    // earliest one. For example, with tvFundID and tvNAV both absent, id still holds R.id.tvFundID
    // at the break.
    missingId: {
      id = R.id.policyDetailsOKAlert;
      AppCompatTextView policyDetailsOKAlert = ViewBindings.findChildViewById(rootView, id);
      if (policyDetailsOKAlert == null) {
        break missingId;
      }

      id = R.id.tvFundID;
      AppCompatTextView tvFundID = ViewBindings.findChildViewById(rootView, id);
      if (tvFundID == null) {
        break missingId;
      }

      id = R.id.tvFundName;
      AppCompatTextView tvFundName = ViewBindings.findChildViewById(rootView, id);
      if (tvFundName == null) {
        break missingId;
      }

      id = R.id.tvNAV;
      AppCompatTextView tvNAV = ViewBindings.findChildViewById(rootView, id);
      if (tvNAV == null) {
        break missingId;
      }

      id = R.id.tvNavLabel;
      AppCompatTextView tvNavLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvNavLabel == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is another view type, even if all five
      // children were found.
      return new FundDetailsAlertLayoutBinding((LinearLayoutCompat) rootView, policyDetailsOKAlert,
          tvFundID, tvFundName, tvNAV, tvNavLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
