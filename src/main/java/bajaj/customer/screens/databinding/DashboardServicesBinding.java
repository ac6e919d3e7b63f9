/*
 * Binds the dashboard_services layout: a LinearLayoutCompat root containing a CardView, a
 * RecyclerView and an AppCompatTextView. inflate builds the tree and hands it to bind, which finds
 * the three children in turn. It returns an instance holding them, or throws with the resource
 * name of the first one missing. Callers are left to attach an adapter and layout manager to the
 * RecyclerView themselves; none is set here.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bajaj.customer.screens.R;

public final class DashboardServicesBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * The field name differs from its id: this view is looked up by R.id.card_view, so search the
   * layout for card_view rather than cardView.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final RecyclerView dashboardMainServicesListRecycler;

  @NonNull
  public final AppCompatTextView tvServices;

  private DashboardServicesBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CardView cardView, @NonNull RecyclerView dashboardMainServicesListRecycler,
      @NonNull AppCompatTextView tvServices) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.dashboardMainServicesListRecycler = dashboardMainServicesListRecycler;
    this.tvServices = tvServices;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardServicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only provides layout parameters here; attaching needs attachToParent
    // true and a non-null parent.
    View root = inflater.inflate(R.layout.dashboard_services, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardServicesBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // The card is checked first, so if both the card and the recycler are missing, the error names
    // card_view alone.
    missingId: {
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.dashboardMainServicesListRecycler;
      RecyclerView dashboardMainServicesListRecycler = ViewBindings.findChildViewById(rootView, id);
      if (dashboardMainServicesListRecycler == null) {
        break missingId;
      }

      id = R.id.tvServices;
      AppCompatTextView tvServices = ViewBindings.findChildViewById(rootView, id);
      if (tvServices == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat or this cast throws; all three children have passed
      // their null checks by this point.
      return new DashboardServicesBinding((LinearLayoutCompat) rootView, cardView,
          dashboardMainServicesListRecycler, tvServices);
    }
    // For example, if tvServices alone is missing, id was last set to R.id.tvServices, and that is
    // the name the exception carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
