/*
 * Binds the views of the service_request_history_fragment resource to typed fields. Both inflate
 * overloads build the tree from that layout and hand it to bind, which looks up six required views
 * by id and either returns a binding holding them or throws, naming the first one it could not
 * find. The root must be a ConstraintLayout, and it is kept privately and exposed through getRoot.
 */
package bajaj.customer.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bajaj.customer.screens.R;

public final class ServiceRequestHistoryFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnSubmit;

  /**
   * Both this and rvDocs are RecyclerViews; each one only shows rows after the caller sets an
   * adapter and a layout manager on it.
   */
  @NonNull
  public final RecyclerView gridListOfDocs;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final RecyclerView rvDocs;

  @NonNull
  public final NestedScrollView scrollViewLayout;

  @NonNull
  public final LinearLayoutCompat statusLayout;

  private ServiceRequestHistoryFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnSubmit, @NonNull RecyclerView gridListOfDocs,
      @NonNull LinearLayout mainLayout, @NonNull RecyclerView rvDocs,
      @NonNull NestedScrollView scrollViewLayout, @NonNull LinearLayoutCompat statusLayout) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.gridListOfDocs = gridListOfDocs;
    this.mainLayout = mainLayout;
    this.rvDocs = rvDocs;
    this.scrollViewLayout = scrollViewLayout;
    this.statusLayout = statusLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceRequestHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceRequestHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive layout params; attaching, when asked for, happens in the
    // step below, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.service_request_history_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceRequestHistoryFragmentBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id kept for the error below.
    int id;
    // Any lookup that returns null breaks out with id still naming that view; the six checks run
    // in this order, so if btnSubmit is present but gridListOfDocs is missing, the error names
    // gridListOfDocs.
    missingId: {
      id = R.id.btnSubmit;
      AppCompatButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.gridListOfDocs;
      RecyclerView gridListOfDocs = ViewBindings.findChildViewById(rootView, id);
      if (gridListOfDocs == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.rvDocs;
      RecyclerView rvDocs = ViewBindings.findChildViewById(rootView, id);
      if (rvDocs == null) {
        break missingId;
      }

      id = R.id.scrollViewLayout;
      NestedScrollView scrollViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewLayout == null) {
        break missingId;
      }

      id = R.id.statusLayout;
      LinearLayoutCompat statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      // The root cast runs only after all six lookups succeed, so a root that is not a
      // ConstraintLayout raises a ClassCastException here, not the missing-view error.
      return new ServiceRequestHistoryFragmentBinding((ConstraintLayout) rootView, btnSubmit,
          gridListOfDocs, mainLayout, rvDocs, scrollViewLayout, statusLayout);
    }
    // Reached only through a break; the exception message carries the resource name of the id that
    // was being sought.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
