/*
 * Wraps an inflated card layout that holds one bar chart, two pie charts, the RelativeLayouts
 * around them, several text views and three plain views, exposing each as a typed final field.
 * Callers either call inflate, which inflates the layout resource and passes the root to bind, or
 * call bind directly on a view already inflated from that layout. bind looks up all 17 child views
 * by id in a fixed order. It either builds the binding or throws on the first id it cannot find,
 * so an instance only exists with every field non-null.
 */
package bajaj.customer.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bajaj.customer.screens.R;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;

public final class GraphsChartsCardLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the passed view to RelativeLayout, so a root of any other
   * class fails with ClassCastException instead of the missing-view message.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The 17 public fields from here on are set once in the private constructor and, being final,
   * never reassigned. bind fills them only after each findChildViewById lookup has returned
   * non-null.
   */
  @NonNull
  public final AppCompatTextView abc;

  @NonNull
  public final BarChart barChartFundPerformance;

  @NonNull
  public final RelativeLayout barChartFundPerformanceLayout;

  @NonNull
  public final AppCompatTextView fundPerfomanceValue;

  @NonNull
  public final View lineViewOne;

  @NonNull
  public final View lineViewThree;

  @NonNull
  public final View lineViewTwo;

  @NonNull
  public final AppCompatTextView percentageValueFP;

  @NonNull
  public final AppCompatTextView percentageValueTV;

  @NonNull
  public final RelativeLayout pieChartFundPortfolioLayout;

  @NonNull
  public final PieChart pieChartMyFundPortfolio;

  @NonNull
  public final PieChart pieChartRiskCoverage;

  @NonNull
  public final RelativeLayout pieChartRiskCoverageLayout;

  @NonNull
  public final AppCompatTextView ss;

  @NonNull
  public final AppCompatTextView tvFundDefaultMsg;

  @NonNull
  public final AppCompatTextView tvRiskDefaultMsg;

  @NonNull
  public final AppCompatTextView xyz;

  /**
   * Private, so instances come only from bind, which has already checked every argument. The
   * constructor itself does no checks and only stores references.
   */
  private GraphsChartsCardLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView abc, @NonNull BarChart barChartFundPerformance,
      @NonNull RelativeLayout barChartFundPerformanceLayout,
      @NonNull AppCompatTextView fundPerfomanceValue, @NonNull View lineViewOne,
      @NonNull View lineViewThree, @NonNull View lineViewTwo,
      @NonNull AppCompatTextView percentageValueFP, @NonNull AppCompatTextView percentageValueTV,
      @NonNull RelativeLayout pieChartFundPortfolioLayout,
      @NonNull PieChart pieChartMyFundPortfolio, @NonNull PieChart pieChartRiskCoverage,
      @NonNull RelativeLayout pieChartRiskCoverageLayout, @NonNull AppCompatTextView ss,
      @NonNull AppCompatTextView tvFundDefaultMsg, @NonNull AppCompatTextView tvRiskDefaultMsg,
      @NonNull AppCompatTextView xyz) {
    this.rootView = rootView;
    this.abc = abc;
    this.barChartFundPerformance = barChartFundPerformance;
    this.barChartFundPerformanceLayout = barChartFundPerformanceLayout;
    this.fundPerfomanceValue = fundPerfomanceValue;
    this.lineViewOne = lineViewOne;
    this.lineViewThree = lineViewThree;
    this.lineViewTwo = lineViewTwo;
    this.percentageValueFP = percentageValueFP;
    this.percentageValueTV = percentageValueTV;
    this.pieChartFundPortfolioLayout = pieChartFundPortfolioLayout;
    this.pieChartMyFundPortfolio = pieChartMyFundPortfolio;
    this.pieChartRiskCoverage = pieChartRiskCoverage;
    this.pieChartRiskCoverageLayout = pieChartRiskCoverageLayout;
    this.ss = ss;
    this.tvFundDefaultMsg = tvFundDefaultMsg;
    this.tvRiskDefaultMsg = tvRiskDefaultMsg;
    this.xyz = xyz;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static GraphsChartsCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing true for attachToParent needs a non-null parent, since parent.addView is called on it.
   */
  @NonNull
  public static GraphsChartsCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater so that it returns the layout root itself rather than
    // the parent. The parent is still used to build layout params, and attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.graphs_charts_card_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing child still throws even though the root is already
    // inside parent.
    return bind(root);
  }

  /**
   * Searches only the descendants of rootView, so the card's own root is taken from the argument,
   * not looked up.
   */
  @NonNull
  public static GraphsChartsCardLayoutBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by its resource name.
    int id;
    // Each step stores the id before its lookup, and a null result breaks out of this labeled
    // block with id still naming that view, skipping every later lookup. For example, if
    // lineViewThree is absent, abc through lineViewOne are found and the break happens at
    // lineViewThree. The message then names lineViewThree even if later views are missing too.
    missingId: {
      id = R.id.abc;
      // The lookup returns the view cast to the variable's type. A view that has this id but a
      // different class therefore fails with ClassCastException at this assignment, not with the
      // missing-view message.
      AppCompatTextView abc = ViewBindings.findChildViewById(rootView, id);
      if (abc == null) {
        break missingId;
      }

      id = R.id.barChartFundPerformance;
      BarChart barChartFundPerformance = ViewBindings.findChildViewById(rootView, id);
      if (barChartFundPerformance == null) {
        break missingId;
      }

      id = R.id.barChartFundPerformanceLayout;
      RelativeLayout barChartFundPerformanceLayout = ViewBindings.findChildViewById(rootView, id);
      if (barChartFundPerformanceLayout == null) {
        break missingId;
      }

      id = R.id.fundPerfomanceValue;
      AppCompatTextView fundPerfomanceValue = ViewBindings.findChildViewById(rootView, id);
      if (fundPerfomanceValue == null) {
        break missingId;
      }

      id = R.id.lineViewOne;
      View lineViewOne = ViewBindings.findChildViewById(rootView, id);
      if (lineViewOne == null) {
        break missingId;
      }

      id = R.id.lineViewThree;
      View lineViewThree = ViewBindings.findChildViewById(rootView, id);
      if (lineViewThree == null) {
        break missingId;
      }

      id = R.id.lineViewTwo;
      View lineViewTwo = ViewBindings.findChildViewById(rootView, id);
      if (lineViewTwo == null) {
        break missingId;
      }

      id = R.id.percentageValueFP;
      AppCompatTextView percentageValueFP = ViewBindings.findChildViewById(rootView, id);
      if (percentageValueFP == null) {
        break missingId;
      }

      id = R.id.percentageValueTV;
      AppCompatTextView percentageValueTV = ViewBindings.findChildViewById(rootView, id);
      if (percentageValueTV == null) {
        break missingId;
      }

      id = R.id.pieChartFundPortfolioLayout;
      RelativeLayout pieChartFundPortfolioLayout = ViewBindings.findChildViewById(rootView, id);
      if (pieChartFundPortfolioLayout == null) {
        break missingId;
      }

      id = R.id.pieChartMyFundPortfolio;
      PieChart pieChartMyFundPortfolio = ViewBindings.findChildViewById(rootView, id);
      if (pieChartMyFundPortfolio == null) {
        break missingId;
      }

      id = R.id.pieChartRiskCoverage;
      PieChart pieChartRiskCoverage = ViewBindings.findChildViewById(rootView, id);
      if (pieChartRiskCoverage == null) {
        break missingId;
      }

      id = R.id.pieChartRiskCoverageLayout;
      RelativeLayout pieChartRiskCoverageLayout = ViewBindings.findChildViewById(rootView, id);
      if (pieChartRiskCoverageLayout == null) {
        break missingId;
      }

      id = R.id.ss;
      AppCompatTextView ss = ViewBindings.findChildViewById(rootView, id);
      if (ss == null) {
        break missingId;
      }

      id = R.id.tvFundDefaultMsg;
      AppCompatTextView tvFundDefaultMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvFundDefaultMsg == null) {
        break missingId;
      }

      id = R.id.tvRiskDefaultMsg;
      AppCompatTextView tvRiskDefaultMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvRiskDefaultMsg == null) {
        break missingId;
      }

      id = R.id.xyz;
      AppCompatTextView xyz = ViewBindings.findChildViewById(rootView, id);
      if (xyz == null) {
        break missingId;
      }

      // Reached only when all 17 lookups succeeded.
      return new GraphsChartsCardLayoutBinding((RelativeLayout) rootView, abc, barChartFundPerformance,
          barChartFundPerformanceLayout, fundPerfomanceValue, lineViewOne, lineViewThree, lineViewTwo,
          percentageValueFP, percentageValueTV, pieChartFundPortfolioLayout, pieChartMyFundPortfolio,
          pieChartRiskCoverage, pieChartRiskCoverageLayout, ss, tvFundDefaultMsg, tvRiskDefaultMsg,
          xyz);
    }
    // id still holds the failed lookup's id, and getResourceName turns it into its package:id/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws rather than returning null or a partial binding, so callers never see a
    // card with an unset field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
