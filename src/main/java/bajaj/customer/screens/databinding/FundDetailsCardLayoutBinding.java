/*
 * Binds the fund_details_card_layout resource to eleven typed fields. These are text views for the
 * fund id, name, value, NAV and units, with their labels, plus the capitalGainLayout container and
 * two plain View separators. inflate produces the tree and delegates to bind. bind finds each
 * child by id, stops at the first absent one, and otherwise calls the private constructor, which
 * stores every reference once. Callers then read the public final fields or getRoot, which returns
 * the same root object that was passed to bind.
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

public final class FundDetailsCardLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat capitalGainLayout;

  @NonNull
  public final AppCompatTextView fundIDTV;

  @NonNull
  public final AppCompatTextView fundNameTextView;

  @NonNull
  public final AppCompatTextView fundTVLabel;

  @NonNull
  public final AppCompatTextView fundValueTV;

  @NonNull
  public final AppCompatTextView navTV;

  @NonNull
  public final AppCompatTextView navTVLabel;

  @NonNull
  public final AppCompatTextView unitsTV;

  @NonNull
  public final AppCompatTextView unitsTVLabel;

  /**
   * viewHorizontal and viewVertical are typed only as View, so code using them gets just the base
   * View API unless it casts.
   */
  @NonNull
  public final View viewHorizontal;

  @NonNull
  public final View viewVertical;

  private FundDetailsCardLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat capitalGainLayout, @NonNull AppCompatTextView fundIDTV,
      @NonNull AppCompatTextView fundNameTextView, @NonNull AppCompatTextView fundTVLabel,
      @NonNull AppCompatTextView fundValueTV, @NonNull AppCompatTextView navTV,
      @NonNull AppCompatTextView navTVLabel, @NonNull AppCompatTextView unitsTV,
      @NonNull AppCompatTextView unitsTVLabel, @NonNull View viewHorizontal,
      @NonNull View viewVertical) {
    this.rootView = rootView;
    this.capitalGainLayout = capitalGainLayout;
    this.fundIDTV = fundIDTV;
    this.fundNameTextView = fundNameTextView;
    this.fundTVLabel = fundTVLabel;
    this.fundValueTV = fundValueTV;
    this.navTV = navTV;
    this.navTVLabel = navTVLabel;
    this.unitsTV = unitsTV;
    this.unitsTVLabel = unitsTVLabel;
    this.viewHorizontal = viewHorizontal;
    this.viewVertical = viewVertical;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FundDetailsCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FundDetailsCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, a non-null parent only shapes the LayoutParams. Attaching happens
    // in the next step, so the view is added exactly once.
    View root = inflater.inflate(R.layout.fund_details_card_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FundDetailsCardLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Each lookup runs before the next, and id is overwritten each time. So at a break, id
    // identifies the child that failed, not the last one in the list.
    missingId: {
      id = R.id.capitalGainLayout;
      // findChildViewById searches the root's children and their descendants, not the root view
      // itself, so the root's own id never satisfies a lookup.
      LinearLayoutCompat capitalGainLayout = ViewBindings.findChildViewById(rootView, id);
      if (capitalGainLayout == null) {
        break missingId;
      }

      id = R.id.fundIDTV;
      AppCompatTextView fundIDTV = ViewBindings.findChildViewById(rootView, id);
      if (fundIDTV == null) {
        break missingId;
      }

      id = R.id.fundNameTextView;
      AppCompatTextView fundNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (fundNameTextView == null) {
        break missingId;
      }

      id = R.id.fundTVLabel;
      AppCompatTextView fundTVLabel = ViewBindings.findChildViewById(rootView, id);
      if (fundTVLabel == null) {
        break missingId;
      }

      id = R.id.fundValueTV;
      AppCompatTextView fundValueTV = ViewBindings.findChildViewById(rootView, id);
      if (fundValueTV == null) {
        break missingId;
      }

      id = R.id.navTV;
      AppCompatTextView navTV = ViewBindings.findChildViewById(rootView, id);
      if (navTV == null) {
        break missingId;
      }

      id = R.id.navTVLabel;
      AppCompatTextView navTVLabel = ViewBindings.findChildViewById(rootView, id);
      if (navTVLabel == null) {
        break missingId;
      }

      id = R.id.unitsTV;
      AppCompatTextView unitsTV = ViewBindings.findChildViewById(rootView, id);
      if (unitsTV == null) {
        break missingId;
      }

      id = R.id.unitsTVLabel;
      AppCompatTextView unitsTVLabel = ViewBindings.findChildViewById(rootView, id);
      if (unitsTVLabel == null) {
        break missingId;
      }

      id = R.id.viewHorizontal;
      // The result is assigned to the local's declared type. A view found under this id but of an
      // incompatible class therefore throws ClassCastException here, not a null.
      View viewHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (viewHorizontal == null) {
        break missingId;
      }

      id = R.id.viewVertical;
      View viewVertical = ViewBindings.findChildViewById(rootView, id);
      if (viewVertical == null) {
        break missingId;
      }

      // Reached only after all eleven lookups returned non-null, so the constructor never receives
      // a null child.
      return new FundDetailsCardLayoutBinding((LinearLayoutCompat) rootView, capitalGainLayout,
          fundIDTV, fundNameTextView, fundTVLabel, fundValueTV, navTV, navTVLabel, unitsTV,
          unitsTVLabel, viewHorizontal, viewVertical);
    }
    // getResourceName gives the full name in package:type/entry form, so the message says which
    // entry is missing. An id unknown to the resources makes this call throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
