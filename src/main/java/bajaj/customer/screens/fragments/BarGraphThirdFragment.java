/*
 * Totals the premium paid, fund value and partial withdrawals of the active "UL" policies passed
 * in the "key_id" argument, and shows the resulting absolute return as a percentage. onCreateView
 * calls Init, which tints three legend circles, sums the totals, computes the return and draws the
 * three totals as bars. getColors feeds both the circle tints and the bar colours, so each circle
 * matches the bar at the same index. Without arguments, or with an empty list, only the circles
 * are drawn.
 */
package bajaj.customer.screens.fragments;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.graphics.drawable.DrawableCompat;

import bajaj.customer.screens.R;
import bajaj.customer.screens.model.UserProfilePolicyDetailsModel;

import com.github.mikephil.charting.charts.BarChart;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class BarGraphThirdFragment extends Fragment {
    View mView;
    BarDataSet Bardataset;
    /**
     * Reused across fills; AddValuesToBARENTRY clears it before adding the three entries.
     */
    ArrayList<BarEntry> BARENTRY = new ArrayList<>();
    TextView txtAbsoluteReturn;

    ArrayList<UserProfilePolicyDetailsModel> mPieChartDetailsModel;
    /**
     * The totals are reset to zero in Init before summing, so calling Init again does not add onto
     * old values.
     */
    float mPremiumPaid = 0.0f;
    float mFundValue = 0.0f;
    float mPartialWithdrawal = 0.0f;
    float mAbsoluteReturn = 0.0f;
    Context mContext;
    Bundle savedInstanceState;

    /**
     * Starts with an empty list so the field is never null before Init replaces it from the
     * arguments.
     */
    public BarGraphThirdFragment() {
        this.mPieChartDetailsModel = new ArrayList<>();
    }

    /**
     * Returns 15 colours; the three bars use entries 0 to 2, the same ones setColorToCircle uses
     * for view1 to view3.
     */
    private int[] getColors() {
        int[] colors = new int[15];
        colors[0] = Color.parseColor("#fb8f3c");
        colors[1] = Color.parseColor("#2ac9ff");
        colors[2] = Color.parseColor("#0371bb");
        colors[3] = Color.parseColor("#ffaa2e");
        colors[4] = Color.parseColor("#fc8422");
        colors[5] = Color.parseColor("#ee7e1a");
        colors[6] = Color.parseColor("#ffe4b2");
        colors[7] = Color.parseColor("#ed7d1a");
        colors[8] = Color.parseColor("#f99900");
        colors[9] = Color.parseColor("#f9a52b");
        colors[10] = Color.parseColor("#ea9939");
        colors[11] = Color.parseColor("#ed7d1a");
        colors[12] = Color.parseColor("#f99900");
        colors[13] = Color.parseColor("#f9a52b");
        colors[14] = Color.parseColor("#f99900");
        return colors;
    }

    /**
     * Each circle gets its own drawable, freshly loaded and wrapped, tinted with the colour of the
     * bar at the same index.
     */
    private void setColorToCircle() {
        Drawable newBackgroundColor = DrawableCompat.wrap(AppCompatResources.getDrawable(mContext, R.drawable.shape_circle_graph));
        DrawableCompat.setTint(newBackgroundColor, getColors()[0]);
        ((RelativeLayout) mView.findViewById(R.id.view1)).setBackground(newBackgroundColor);
        newBackgroundColor = DrawableCompat.wrap(AppCompatResources.getDrawable(mContext, R.drawable.shape_circle_graph));
        DrawableCompat.setTint(newBackgroundColor, getColors()[1]);
        ((RelativeLayout) mView.findViewById(R.id.view2)).setBackground(newBackgroundColor);
        newBackgroundColor = DrawableCompat.wrap(AppCompatResources.getDrawable(mContext, R.drawable.shape_circle_graph));
        DrawableCompat.setTint(newBackgroundColor, getColors()[2]);
        ((RelativeLayout) mView.findViewById(R.id.view3)).setBackground(newBackgroundColor);
    }

    /**
     * The x positions 0, 1 and 2 match the label indices in xVals, which IndexAxisValueFormatter
     * uses to put each amount under its bar.
     */
    public void AddValuesToBARENTRY() {
        BARENTRY.clear();
        BARENTRY.add(new BarEntry(0, mPremiumPaid));
        BARENTRY.add(new BarEntry(1, mFundValue));
        BARENTRY.add(new BarEntry(2, mPartialWithdrawal));
    }

    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.savedInstanceState = savedInstanceState;
        mView = inflater.inflate(R.layout.fragment_bar_graph_third, container, false);
        Init();
        return mView;
    }

    public void onDetach() {
        super.onDetach();
    }

    public void onResume() {
        super.onResume();
    }

    public void Init() {
        setColorToCircle();
        txtAbsoluteReturn = (TextView) mView.findViewById(R.id.txt_absoult_return_value);
        // The argument list is read as a serializable ArrayList under "key_id".
        if (getArguments() != null) {
            mPieChartDetailsModel = (ArrayList) getArguments().getSerializable("key_id");
            if (!mPieChartDetailsModel.isEmpty()) {
                mPremiumPaid = 0.0f;
                mFundValue = 0.0f;
                mPartialWithdrawal = 0.0f;
                mAbsoluteReturn = 0.0f;
                for (int i = 0; i < mPieChartDetailsModel.size(); i++) {
                    // Only rows whose stringval19 is "UL" and whose stringval8 is "Active" are
                    // counted; all others are skipped.
                    if (mPieChartDetailsModel.get(i).getStringval19().equals("UL") && mPieChartDetailsModel.get(i).getStringval8().equals("Active")) {
                        // Empty strings are skipped instead of parsed; premium and withdrawal are
                        // parsed as they are, while the fund value has commas removed first.
                        if (!mPieChartDetailsModel.get(i).getStringval33().equals("")) {
                            mPremiumPaid += Float.parseFloat(mPieChartDetailsModel.get(i).getStringval33());
                        }
                        String fundValue;
                        if (!mPieChartDetailsModel.get(i).getStringval27().equals("")) {
                            fundValue = mPieChartDetailsModel.get(i).getStringval27();
                            // For example, "1,25,000.50" becomes "125000.50", which parses to
                            // 125000.5.
                            fundValue = fundValue.replace(",", "");
                            mFundValue += Float.parseFloat(fundValue);
                            Log.e("fund_Value", mFundValue + "");
                        }
                        if (!mPieChartDetailsModel.get(i).getStringval36().equals("")) {
                            mPartialWithdrawal += Float.parseFloat(mPieChartDetailsModel.get(i).getStringval36());
                        }
                    }
                }
                // round value two decimal
                DecimalFormat df = new DecimalFormat();
                // At most two decimal places are kept; for example, 12.3456 is formatted as
                // "12.35".
                df.setMaximumFractionDigits(2);
                float totalValue = mFundValue + mPartialWithdrawal;
                // The return is (fund value + withdrawals − premium) / premium × 100; for example,
                // a premium of 100000, a fund value of 110000 and withdrawals of 5000 give (115000
                // − 100000) / 100000 × 100 = 15, shown as "15%".
                mAbsoluteReturn = ((totalValue - mPremiumPaid) / mPremiumPaid) * 100;
                txtAbsoluteReturn.setText(df.format(mAbsoluteReturn)+ "%");

                BarChart chart = (BarChart)  mView.findViewById(R.id.chart1);
                chart.setPinchZoom(false);
                chart.setDrawGridBackground(false);
                chart.setDrawBarShadow(false);
                chart.setDrawValueAboveBar(false);
                chart.getLegend().setEnabled(false);
                chart.getDescription().setText("");

                YAxis left = chart.getAxisLeft();
                left.setStartAtZero(false);
                left.setDrawGridLines(true);
                left.setAxisMaximum(0f);
                left.setDrawAxisLine(false);

                chart.getAxisRight().setEnabled(false);

                XAxis xAxis = chart.getXAxis();
                xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
                xAxis.setDrawGridLines(false);
                // The dimension in pixels is divided by the screen density and truncated to an
                // int; for example, 24 px at density 2 gives a size of 12.
                xAxis.setTextSize((int) ((getResources().getDimension(R.dimen.small_button_padding_left_right)) / getResources().getDisplayMetrics().density));

                ArrayList<String> xVals = new ArrayList<>();
                // Each label is the rupee string resource plus the total truncated to an int; for
                // example, 110000.7 is shown as "110000".
                xVals.add(getResources().getString(R.string.rupee) + " " + (int) mPremiumPaid);
                xVals.add(getResources().getString(R.string.rupee) + " " + (int) mFundValue);
                xVals.add(getResources().getString(R.string.rupee) + " " + (int) mPartialWithdrawal);
                AddValuesToBARENTRY();
                // The data-set label is never displayed, because the legend was disabled above.
                Bardataset = new BarDataSet(BARENTRY, "Projects");
                Bardataset.setColors(getColors());
                BarData data = new BarData(java.util.Collections.singletonList(Bardataset));
                // bar space percent, as bar width
                data.setBarWidth(1f - (int) ((getResources().getDimension(R.dimen.bar_weight_dashboard)) / getResources().getDisplayMetrics().density) / 100f);
                xAxis.setValueFormatter(new IndexAxisValueFormatter(xVals));
                data.setDrawValues(false);
                chart.setData(data);
                chart.setPinchZoom(false);
                // With touch disabled the chart is static; invalidate redraws it with the new
                // data.
                chart.setTouchEnabled(false);
                chart.invalidate();
                chart.animate();
            }
        }
    }
}
