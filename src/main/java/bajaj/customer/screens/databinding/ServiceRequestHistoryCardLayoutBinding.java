/*
 * Binds the views of the service_request_history_card_layout resource to typed fields so callers
 * avoid repeated id lookups. Either inflate overload builds the view tree and passes it to bind,
 * which finds eleven required views by id, uses the root itself as mainCardLayout, and throws if
 * any lookup fails. Callers may also call bind directly on a tree they inflated themselves. The
 * fields never change after construction, and getRoot hands back the top view for adding to a
 * screen or list row.
 */
package bajaj.customer.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bajaj.customer.screens.R;

public final class ServiceRequestHistoryCardLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final CardView cvSerReqHis;

  @NonNull
  public final LinearLayoutCompat leftLayout;

  /**
   * Refers to the same object as rootView, because bind fills it by casting the root instead of
   * looking it up by id.
   */
  @NonNull
  public final LinearLayoutCompat mainCardLayout;

  @NonNull
  public final LinearLayoutCompat rightLayout;

  @NonNull
  public final AppCompatTextView tvPolicyNo;

  @NonNull
  public final AppCompatTextView tvReqStatus;

  @NonNull
  public final AppCompatTextView tvRequestDate;

  @NonNull
  public final AppCompatTextView tvRequestName;

  @NonNull
  public final AppCompatTextView tvServiceReqNo;

  @NonNull
  public final AppCompatTextView tvViewMore;

  @NonNull
  public final View viewHorizontal;

  @NonNull
  public final View viewVertical;

  private ServiceRequestHistoryCardLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CardView cvSerReqHis, @NonNull LinearLayoutCompat leftLayout,
      @NonNull LinearLayoutCompat mainCardLayout, @NonNull LinearLayoutCompat rightLayout,
      @NonNull AppCompatTextView tvPolicyNo, @NonNull AppCompatTextView tvReqStatus,
      @NonNull AppCompatTextView tvRequestDate, @NonNull AppCompatTextView tvRequestName,
      @NonNull AppCompatTextView tvServiceReqNo, @NonNull AppCompatTextView tvViewMore,
      @NonNull View viewHorizontal, @NonNull View viewVertical) {
    this.rootView = rootView;
    this.cvSerReqHis = cvSerReqHis;
    this.leftLayout = leftLayout;
    this.mainCardLayout = mainCardLayout;
    this.rightLayout = rightLayout;
    this.tvPolicyNo = tvPolicyNo;
    this.tvReqStatus = tvReqStatus;
    this.tvRequestDate = tvRequestDate;
    this.tvRequestName = tvRequestName;
    this.tvServiceReqNo = tvServiceReqNo;
    this.tvViewMore = tvViewMore;
    this.viewHorizontal = viewHorizontal;
    this.viewVertical = viewVertical;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a container and is never attached
   * anywhere.
   */
  @NonNull
  public static ServiceRequestHistoryCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceRequestHistoryCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with a parent but without attaching still lets the inflater build layout params
    // from that parent; attaching is then done by hand below so the binding is always built from
    // the layout's own root.
    View root = inflater.inflate(R.layout.service_request_history_card_layout, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceRequestHistoryCardLayoutBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id kept for the error below.
    int id;
    // Lookups run in a fixed order, so only the first missing view is reported. For example, if
    // cvSerReqHis and leftLayout are found but rightLayout is not, id still holds R.id.rightLayout
    // when the block is left.
    missingId: {
      id = R.id.cvSerReqHis;
      CardView cvSerReqHis = ViewBindings.findChildViewById(rootView, id);
      if (cvSerReqHis == null) {
        break missingId;
      }

      id = R.id.leftLayout;
      LinearLayoutCompat leftLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftLayout == null) {
        break missingId;
      }

      // A root that is not a LinearLayoutCompat fails here with a ClassCastException, but only
      // after the two lookups above succeed; if either of them misses, the missing-view error is
      // thrown instead.
      LinearLayoutCompat mainCardLayout = (LinearLayoutCompat) rootView;

      id = R.id.rightLayout;
      LinearLayoutCompat rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      id = R.id.tvPolicyNo;
      AppCompatTextView tvPolicyNo = ViewBindings.findChildViewById(rootView, id);
      if (tvPolicyNo == null) {
        break missingId;
      }

      id = R.id.tvReqStatus;
      AppCompatTextView tvReqStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvReqStatus == null) {
        break missingId;
      }

      id = R.id.tvRequestDate;
      AppCompatTextView tvRequestDate = ViewBindings.findChildViewById(rootView, id);
      if (tvRequestDate == null) {
        break missingId;
      }

      id = R.id.tvRequestName;
      AppCompatTextView tvRequestName = ViewBindings.findChildViewById(rootView, id);
      if (tvRequestName == null) {
        break missingId;
      }

      id = R.id.tvServiceReqNo;
      AppCompatTextView tvServiceReqNo = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceReqNo == null) {
        break missingId;
      }

      id = R.id.tvViewMore;
      AppCompatTextView tvViewMore = ViewBindings.findChildViewById(rootView, id);
      if (tvViewMore == null) {
        break missingId;
      }

      id = R.id.viewHorizontal;
      View viewHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (viewHorizontal == null) {
        break missingId;
      }

      id = R.id.viewVertical;
      View viewVertical = ViewBindings.findChildViewById(rootView, id);
      if (viewVertical == null) {
        break missingId;
      }

      return new ServiceRequestHistoryCardLayoutBinding((LinearLayoutCompat) rootView, cvSerReqHis,
          leftLayout, mainCardLayout, rightLayout, tvPolicyNo, tvReqStatus, tvRequestDate,
          tvRequestName, tvServiceReqNo, tvViewMore, viewHorizontal, viewVertical);
    }
    // getResourceName turns the numeric id into its package, type and entry name, so the message
    // points to the exact view that is absent from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
