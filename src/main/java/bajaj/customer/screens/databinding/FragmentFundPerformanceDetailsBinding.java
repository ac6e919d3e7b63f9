/*
 * Binds the views of the fund performance details layout to typed fields, so callers can reach
 * them without repeated id lookups. A caller can inflate the layout with one of the inflate
 * overloads, both of which end in bind, or can pass an already inflated root to bind directly.
 * bind looks up each required child by id in a fixed order. It builds the binding only when every
 * lookup succeeds. The first missing view stops the search and raises a NullPointerException that
 * names its id. All fields are final and set once in the private constructor, so a binding always
 * refers to a single layout tree.
 */
package bajaj.customer.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import bajaj.customer.screens.R;

import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds one reference per view of the layout. The child views are public fields that callers read
 * directly, while the root is exposed only through getRoot.
 */
public final class FragmentFundPerformanceDetailsBinding implements ViewBinding {
  /**
   * The layout's top-level view, which is the same object bind received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like each public field below, this is non-null whenever a binding exists, because bind
   * constructs one only after all of its lookups have succeeded.
   */
  @NonNull
  public final LinearLayoutCompat cardViewLayout;

  @NonNull
  public final AppCompatTextView cardViewTV;

  @NonNull
  public final AppCompatTextView column1;

  @NonNull
  public final AppCompatTextView column2;

  @NonNull
  public final AppCompatTextView column3;

  @NonNull
  public final AppCompatImageView filterIcon;

  @NonNull
  public final TextInputLayout fromDateLayout;

  @NonNull
  public final TextInputEditText fromDateTV;

  @NonNull
  public final LinearLayoutCompat graphicalViewLayout;

  @NonNull
  public final AppCompatTextView graphicalViewTV;

  @NonNull
  public final LinearLayoutCompat headerLay;

  @NonNull
  public final RecyclerView legendsRecyclerView;

  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final RecyclerView listViewDisplayRecycler;

  @NonNull
  public final LinearLayoutCompat listViewLayout;

  @NonNull
  public final AppCompatTextView listViewTV;

  @NonNull
  public final LinearLayoutCompat llForDateFields;

  @NonNull
  public final LinearLayoutCompat periodSelectionFL;

  @NonNull
  public final AutoCompleteTextView selectPeriod;

  @NonNull
  public final TabLayout tabCardViewLayout;

  @NonNull
  public final TextInputLayout tilForMonthDropdown;

  @NonNull
  public final TextInputLayout toDateLayout;

  @NonNull
  public final TextInputEditText toDateTV;

  @NonNull
  public final ViewPager viewPagerForCardView;

  /**
   * Private, so bind is the only way to create an instance. The constructor stores its arguments
   * without checking them and relies on bind having rejected any null view.
   */
  private FragmentFundPerformanceDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat cardViewLayout, @NonNull AppCompatTextView cardViewTV,
      @NonNull AppCompatTextView column1, @NonNull AppCompatTextView column2,
      @NonNull AppCompatTextView column3, @NonNull AppCompatImageView filterIcon,
      @NonNull TextInputLayout fromDateLayout, @NonNull TextInputEditText fromDateTV,
      @NonNull LinearLayoutCompat graphicalViewLayout, @NonNull AppCompatTextView graphicalViewTV,
      @NonNull LinearLayoutCompat headerLay, @NonNull RecyclerView legendsRecyclerView,
      @NonNull LineChart lineChart, @NonNull RecyclerView listViewDisplayRecycler,
      @NonNull LinearLayoutCompat listViewLayout, @NonNull AppCompatTextView listViewTV,
      @NonNull LinearLayoutCompat llForDateFields, @NonNull LinearLayoutCompat periodSelectionFL,
      @NonNull AutoCompleteTextView selectPeriod, @NonNull TabLayout tabCardViewLayout,
      @NonNull TextInputLayout tilForMonthDropdown, @NonNull TextInputLayout toDateLayout,
      @NonNull TextInputEditText toDateTV, @NonNull ViewPager viewPagerForCardView) {
    this.rootView = rootView;
    this.cardViewLayout = cardViewLayout;
    this.cardViewTV = cardViewTV;
    this.column1 = column1;
    this.column2 = column2;
    this.column3 = column3;
    this.filterIcon = filterIcon;
    this.fromDateLayout = fromDateLayout;
    this.fromDateTV = fromDateTV;
    this.graphicalViewLayout = graphicalViewLayout;
    this.graphicalViewTV = graphicalViewTV;
    this.headerLay = headerLay;
    this.legendsRecyclerView = legendsRecyclerView;
    this.lineChart = lineChart;
    this.listViewDisplayRecycler = listViewDisplayRecycler;
    this.listViewLayout = listViewLayout;
    this.listViewTV = listViewTV;
    this.llForDateFields = llForDateFields;
    this.periodSelectionFL = periodSelectionFL;
    this.selectPeriod = selectPeriod;
    this.tabCardViewLayout = tabCardViewLayout;
    this.tilForMonthDropdown = tilForMonthDropdown;
    this.toDateLayout = toDateLayout;
    this.toDateTV = toDateTV;
    this.viewPagerForCardView = viewPagerForCardView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root passed to bind. For an inflated binding this is the freshly inflated view,
    // and the caller must add it to the hierarchy to show it.
    return rootView;
  }

  @NonNull
  public static FragmentFundPerformanceDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment. The root therefore gets no layout params from a
    // parent, and the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFundPerformanceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching is requested, because LayoutInflater
    // would otherwise return the parent rather than the layout's root. Passing parent still lets
    // the root's layout params be generated for that parent.
    View root = inflater.inflate(R.layout.fragment_fund_performance_details, parent, false);
    // Attachment is done by hand after inflation. If attachToParent is true while parent is null,
    // addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths share the same lookups and failure behaviour as a direct call to bind.
    return bind(root);
  }

  @NonNull
  public static FragmentFundPerformanceDetailsBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the missing view.
    int id;
    // The labeled block lets every null check jump to one shared error path. Control cannot fall
    // out of the block normally, because the block ends in a return, so reaching the code after it
    // always means a lookup failed.
    missingId: {
      id = R.id.cardViewLayout;
      // Returns null when no view with this id exists under rootView. The result type is inferred
      // from the assignment, so a view of a different class under this id fails with a
      // ClassCastException here rather than with the missing-view error.
      LinearLayoutCompat cardViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardViewLayout == null) {
        break missingId;
      }

      // The order of the lookups decides which id is reported when several are missing. For
      // example, if both cardViewTV and lineChart are absent, the message names only cardViewTV,
      // because the search stops at the first failure.
      id = R.id.cardViewTV;
      AppCompatTextView cardViewTV = ViewBindings.findChildViewById(rootView, id);
      if (cardViewTV == null) {
        break missingId;
      }

      id = R.id.column1;
      AppCompatTextView column1 = ViewBindings.findChildViewById(rootView, id);
      if (column1 == null) {
        break missingId;
      }

      id = R.id.column2;
      AppCompatTextView column2 = ViewBindings.findChildViewById(rootView, id);
      if (column2 == null) {
        break missingId;
      }

      id = R.id.column3;
      AppCompatTextView column3 = ViewBindings.findChildViewById(rootView, id);
      if (column3 == null) {
        break missingId;
      }

      id = R.id.filterIcon;
      AppCompatImageView filterIcon = ViewBindings.findChildViewById(rootView, id);
      if (filterIcon == null) {
        break missingId;
      }

      id = R.id.fromDateLayout;
      TextInputLayout fromDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (fromDateLayout == null) {
        break missingId;
      }

      id = R.id.fromDateTV;
      TextInputEditText fromDateTV = ViewBindings.findChildViewById(rootView, id);
      if (fromDateTV == null) {
        break missingId;
      }

      id = R.id.graphicalViewLayout;
      LinearLayoutCompat graphicalViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (graphicalViewLayout == null) {
        break missingId;
      }

      id = R.id.graphicalViewTV;
      AppCompatTextView graphicalViewTV = ViewBindings.findChildViewById(rootView, id);
      if (graphicalViewTV == null) {
        break missingId;
      }

      id = R.id.headerLay;
      LinearLayoutCompat headerLay = ViewBindings.findChildViewById(rootView, id);
      if (headerLay == null) {
        break missingId;
      }

      id = R.id.legendsRecyclerView;
      RecyclerView legendsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (legendsRecyclerView == null) {
        break missingId;
      }

      // The chart view comes from the MPAndroidChart library. It is looked up the same way as the
      // platform widgets.
      id = R.id.lineChart;
      LineChart lineChart = ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
        break missingId;
      }

      id = R.id.listViewDisplayRecycler;
      RecyclerView listViewDisplayRecycler = ViewBindings.findChildViewById(rootView, id);
      if (listViewDisplayRecycler == null) {
        break missingId;
      }

      id = R.id.listViewLayout;
      LinearLayoutCompat listViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (listViewLayout == null) {
        break missingId;
      }

      id = R.id.listViewTV;
      AppCompatTextView listViewTV = ViewBindings.findChildViewById(rootView, id);
      if (listViewTV == null) {
        break missingId;
      }

      id = R.id.llForDateFields;
      LinearLayoutCompat llForDateFields = ViewBindings.findChildViewById(rootView, id);
      if (llForDateFields == null) {
        break missingId;
      }

      id = R.id.periodSelectionFL;
      LinearLayoutCompat periodSelectionFL = ViewBindings.findChildViewById(rootView, id);
      if (periodSelectionFL == null) {
        break missingId;
      }

      id = R.id.selectPeriod;
      // selectPeriod is looked up as a plain AutoCompleteTextView, so any subclass placed under
      // this id in the layout is also accepted.
      AutoCompleteTextView selectPeriod = ViewBindings.findChildViewById(rootView, id);
      if (selectPeriod == null) {
        break missingId;
      }

      id = R.id.tabCardViewLayout;
      TabLayout tabCardViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabCardViewLayout == null) {
        break missingId;
      }

      id = R.id.tilForMonthDropdown;
      TextInputLayout tilForMonthDropdown = ViewBindings.findChildViewById(rootView, id);
      if (tilForMonthDropdown == null) {
        break missingId;
      }

      id = R.id.toDateLayout;
      TextInputLayout toDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (toDateLayout == null) {
        break missingId;
      }

      id = R.id.toDateTV;
      TextInputEditText toDateTV = ViewBindings.findChildViewById(rootView, id);
      if (toDateTV == null) {
        break missingId;
      }

      // This is the last lookup. Once it succeeds, every field the constructor needs is available.
      id = R.id.viewPagerForCardView;
      ViewPager viewPagerForCardView = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerForCardView == null) {
        break missingId;
      }

      // The cast is reached only after all lookups have passed. It throws a ClassCastException if
      // the view given to bind is not a ConstraintLayout.
      return new FragmentFundPerformanceDetailsBinding((ConstraintLayout) rootView, cardViewLayout,
          cardViewTV, column1, column2, column3, filterIcon, fromDateLayout, fromDateTV,
          graphicalViewLayout, graphicalViewTV, headerLay, legendsRecyclerView, lineChart,
          listViewDisplayRecycler, listViewLayout, listViewTV, llForDateFields, periodSelectionFL,
          selectPeriod, tabCardViewLayout, tilForMonthDropdown, toDateLayout, toDateTV,
          viewPagerForCardView);
    }
    // Reached only through a break, so id still holds the id of the lookup that failed.
    // getResourceName turns that int into its package:id/name form, which makes the message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws an unchecked exception, so callers are not forced to catch it. Any change to the
    // layout that removes one of these ids makes bind fail at runtime instead of producing a
    // binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
