/*
 * Binds the fund_performance_cardview_layout resource to typed fields. These cover a CardView and
 * nine text views for fund name, returns, inception date, period, risk profile, code, month data
 * and a NAV-history entry. inflate creates the tree and hands it to bind. bind resolves the ten
 * children in a fixed order and builds the instance only when all ten exist. The private
 * constructor stores each reference once, so the fields and getRoot stay tied to that single tree
 * for the binding's life.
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

public final class FundPerformanceCardviewLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * The CardView is a child found by id, distinct from the LinearLayoutCompat that getRoot
   * returns.
   */
  @NonNull
  public final CardView policyCardLayout;

  @NonNull
  public final AppCompatTextView tvAbsReturn;

  @NonNull
  public final AppCompatTextView tvCagr;

  @NonNull
  public final AppCompatTextView tvFundName;

  @NonNull
  public final AppCompatTextView tvInceptionDate;

  @NonNull
  public final AppCompatTextView tvMonthData;

  @NonNull
  public final AppCompatTextView tvRiskProfVal;

  @NonNull
  public final AppCompatTextView tvSelectedPeriod;

  @NonNull
  public final AppCompatTextView tvSfinCode;

  @NonNull
  public final AppCompatTextView viewNAVHistoryTV;

  private FundPerformanceCardviewLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CardView policyCardLayout, @NonNull AppCompatTextView tvAbsReturn,
      @NonNull AppCompatTextView tvCagr, @NonNull AppCompatTextView tvFundName,
      @NonNull AppCompatTextView tvInceptionDate, @NonNull AppCompatTextView tvMonthData,
      @NonNull AppCompatTextView tvRiskProfVal, @NonNull AppCompatTextView tvSelectedPeriod,
      @NonNull AppCompatTextView tvSfinCode, @NonNull AppCompatTextView viewNAVHistoryTV) {
    this.rootView = rootView;
    this.policyCardLayout = policyCardLayout;
    this.tvAbsReturn = tvAbsReturn;
    this.tvCagr = tvCagr;
    this.tvFundName = tvFundName;
    this.tvInceptionDate = tvInceptionDate;
    this.tvMonthData = tvMonthData;
    this.tvRiskProfVal = tvRiskProfVal;
    this.tvSelectedPeriod = tvSelectedPeriod;
    this.tvSfinCode = tvSfinCode;
    this.viewNAVHistoryTV = viewNAVHistoryTV;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FundPerformanceCardviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FundPerformanceCardviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so a non-null parent only shapes LayoutParams. addView below
    // attaches the view, and a true attachToParent with a null parent fails there.
    View root = inflater.inflate(R.layout.fund_performance_cardview_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FundPerformanceCardviewLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // The order here matches the field order and decides which id the exception reports. If tvCagr
    // and tvSfinCode are both missing, the loop breaks at tvCagr, third of ten, and the message
    // names it.
    missingId: {
      id = R.id.policyCardLayout;
      // The lookup covers the root's descendants but not the root itself. A CardView serving as
      // the root would therefore not satisfy this check.
      CardView policyCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (policyCardLayout == null) {
        break missingId;
      }

      id = R.id.tvAbsReturn;
      AppCompatTextView tvAbsReturn = ViewBindings.findChildViewById(rootView, id);
      if (tvAbsReturn == null) {
        break missingId;
      }

      id = R.id.tvCagr;
      AppCompatTextView tvCagr = ViewBindings.findChildViewById(rootView, id);
      if (tvCagr == null) {
        break missingId;
      }

      id = R.id.tvFundName;
      AppCompatTextView tvFundName = ViewBindings.findChildViewById(rootView, id);
      if (tvFundName == null) {
        break missingId;
      }

      id = R.id.tvInceptionDate;
      AppCompatTextView tvInceptionDate = ViewBindings.findChildViewById(rootView, id);
      if (tvInceptionDate == null) {
        break missingId;
      }

      id = R.id.tvMonthData;
      AppCompatTextView tvMonthData = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthData == null) {
        break missingId;
      }

      id = R.id.tvRiskProfVal;
      AppCompatTextView tvRiskProfVal = ViewBindings.findChildViewById(rootView, id);
      if (tvRiskProfVal == null) {
        break missingId;
      }

      id = R.id.tvSelectedPeriod;
      AppCompatTextView tvSelectedPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedPeriod == null) {
        break missingId;
      }

      id = R.id.tvSfinCode;
      AppCompatTextView tvSfinCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSfinCode == null) {
        break missingId;
      }

      id = R.id.viewNAVHistoryTV;
      AppCompatTextView viewNAVHistoryTV = ViewBindings.findChildViewById(rootView, id);
      if (viewNAVHistoryTV == null) {
        break missingId;
      }

      // Each of the ten lookups has passed. The cast still throws ClassCastException if the root
      // is not a LinearLayoutCompat.
      return new FundPerformanceCardviewLayoutBinding((LinearLayoutCompat) rootView, policyCardLayout,
          tvAbsReturn, tvCagr, tvFundName, tvInceptionDate, tvMonthData, tvRiskProfVal,
          tvSelectedPeriod, tvSfinCode, viewNAVHistoryTV);
    }
    // getResourceName gives the package:type/entry form of the failing id. It throws
    // Resources.NotFoundException if the id has no entry in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
