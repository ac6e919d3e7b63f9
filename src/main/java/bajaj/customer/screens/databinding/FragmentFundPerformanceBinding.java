/*
 * Holds typed references to the views of the fragment_fund_performance layout, whose root is a
 * ConstraintLayout. The inflate overloads inflate that layout and pass its root to bind, which
 * finds each of twelve child views by ID and hands them to the private constructor. If any view is
 * absent, bind throws instead of returning. Callers then reach the period radio group, three radio
 * buttons, the fund-name dropdown, the from and to date fields and the submit button through final
 * fields, and reach the root through getRoot.
 */
package bajaj.customer.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bajaj.customer.screens.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentFundPerformanceBinding implements ViewBinding {
  /**
   * Private root returned by getRoot. Unlike nestedScroll, it is not looked up but cast from the
   * view passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton buttonFundSubmit;

  @NonNull
  public final AutoCompleteTextView etFundName;

  @NonNull
  public final TextInputLayout fromDateLayout;

  @NonNull
  public final TextInputEditText fromDateTV;

  @NonNull
  public final TextInputLayout fundNameDropdown;

  /**
   * Found by ID as a child, so it is a separate view from the ConstraintLayout root.
   */
  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final AppCompatRadioButton oneYearRD;

  @NonNull
  public final RadioGroup radioGroupPeriod;

  @NonNull
  public final AppCompatRadioButton sixMonthRD;

  @NonNull
  public final AppCompatRadioButton threeMonthRD;

  @NonNull
  public final TextInputLayout toDateLayout;

  @NonNull
  public final TextInputEditText toDateTV;

  private FragmentFundPerformanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton buttonFundSubmit, @NonNull AutoCompleteTextView etFundName,
      @NonNull TextInputLayout fromDateLayout, @NonNull TextInputEditText fromDateTV,
      @NonNull TextInputLayout fundNameDropdown, @NonNull NestedScrollView nestedScroll,
      @NonNull AppCompatRadioButton oneYearRD, @NonNull RadioGroup radioGroupPeriod,
      @NonNull AppCompatRadioButton sixMonthRD, @NonNull AppCompatRadioButton threeMonthRD,
      @NonNull TextInputLayout toDateLayout, @NonNull TextInputEditText toDateTV) {
    this.rootView = rootView;
    this.buttonFundSubmit = buttonFundSubmit;
    this.etFundName = etFundName;
    this.fromDateLayout = fromDateLayout;
    this.fromDateTV = fromDateTV;
    this.fundNameDropdown = fundNameDropdown;
    this.nestedScroll = nestedScroll;
    this.oneYearRD = oneYearRD;
    this.radioGroupPeriod = radioGroupPeriod;
    this.sixMonthRD = sixMonthRD;
    this.threeMonthRD = threeMonthRD;
    this.toDateLayout = toDateLayout;
    this.toDateTV = toDateTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFundPerformanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFundPerformanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded here; a non-null parent only shapes the root's layout
    // params. The view is added by hand below, so parent must be non-null whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.fragment_fund_performance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFundPerformanceBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing ID is reported.
    int id;
    // Each lookup assigns id first, so a break leaves id naming the view that was not found, and
    // control jumps straight to the throw after the block.
    missingId: {
      // Order matters only for reporting: if, say, both fromDateTV and toDateTV are missing, the
      // exception names fromDateTV, the earlier lookup.
      id = R.id.buttonFundSubmit;
      AppCompatButton buttonFundSubmit = ViewBindings.findChildViewById(rootView, id);
      if (buttonFundSubmit == null) {
        break missingId;
      }

      id = R.id.etFundName;
      AutoCompleteTextView etFundName = ViewBindings.findChildViewById(rootView, id);
      if (etFundName == null) {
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

      id = R.id.fundNameDropdown;
      TextInputLayout fundNameDropdown = ViewBindings.findChildViewById(rootView, id);
      if (fundNameDropdown == null) {
        break missingId;
      }

      id = R.id.nestedScroll;
      NestedScrollView nestedScroll = ViewBindings.findChildViewById(rootView, id);
      if (nestedScroll == null) {
        break missingId;
      }

      id = R.id.oneYearRD;
      AppCompatRadioButton oneYearRD = ViewBindings.findChildViewById(rootView, id);
      if (oneYearRD == null) {
        break missingId;
      }

      id = R.id.radioGroupPeriod;
      RadioGroup radioGroupPeriod = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupPeriod == null) {
        break missingId;
      }

      id = R.id.sixMonthRD;
      AppCompatRadioButton sixMonthRD = ViewBindings.findChildViewById(rootView, id);
      if (sixMonthRD == null) {
        break missingId;
      }

      id = R.id.threeMonthRD;
      AppCompatRadioButton threeMonthRD = ViewBindings.findChildViewById(rootView, id);
      if (threeMonthRD == null) {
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

      // The unchecked cast throws ClassCastException if the root is not a ConstraintLayout, and it
      // runs only after all twelve lookups have succeeded.
      return new FragmentFundPerformanceBinding((ConstraintLayout) rootView, buttonFundSubmit,
          etFundName, fromDateLayout, fromDateTV, fundNameDropdown, nestedScroll, oneYearRD,
          radioGroupPeriod, sixMonthRD, threeMonthRD, toDateLayout, toDateTV);
    }
    // The int ID is turned back into its resource name, such as package:id/toDateTV, for the
    // exception message; a missing required view is signalled with NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
