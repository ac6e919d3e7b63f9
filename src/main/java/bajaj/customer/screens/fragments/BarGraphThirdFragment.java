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

import b.a.k.a.a_2;

import bajaj.customer.screens.R;
import bajaj.customer.screens.model.UserProfilePolicyDetailsModel;

import com.github.mikephil.charting.charts.BarChart;

import e.a.a.a.d.b_2;
import e.a.a.a.d.c_2;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class BarGraphThirdFragment extends Fragment {
    View mView;
    b_2 Bardataset;
    ArrayList<c_2> BARENTRY = new ArrayList<>();
    TextView txtAbsoluteReturn;

    ArrayList<UserProfilePolicyDetailsModel> mPieChartDetailsModel;
    float mPremiumPaid = 0.0f;
    float mFundValue = 0.0f;
    float mPartialWithdrawal = 0.0f;
    float mAbsoluteReturn = 0.0f;
    Context mContext;
    Bundle savedInstanceState;

    public BarGraphThirdFragment() {
        this.mPieChartDetailsModel = new ArrayList<>();
    }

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
     * The circles take colors 0 to 2, the first three entries of the same array later given to the
     * dataset.
     */
    private void setColorToCircle() {
        Drawable newBackgroundColor = androidx.core.graphics.drawable.a_2.r(a_2.d(mContext, R.drawable.shape_circle_graph));
        androidx.core.graphics.drawable.a_2.n(newBackgroundColor, getColors()[0]);
        ((RelativeLayout) mView.findViewById(R.id.view1)).setBackground(newBackgroundColor);
        newBackgroundColor = androidx.core.graphics.drawable.a_2.r(a_2.d(mContext, R.drawable.shape_circle_graph));
        androidx.core.graphics.drawable.a_2.n(newBackgroundColor, getColors()[1]);
        ((RelativeLayout) mView.findViewById(R.id.view2)).setBackground(newBackgroundColor);
        newBackgroundColor = androidx.core.graphics.drawable.a_2.r(a_2.d(mContext, R.drawable.shape_circle_graph));
        androidx.core.graphics.drawable.a_2.n(newBackgroundColor, getColors()[2]);
        ((RelativeLayout) mView.findViewById(R.id.view3)).setBackground(newBackgroundColor);
    }

    public void AddValuesToBARENTRY() {
        // Cleared first so repeated calls keep exactly three entries.
        BARENTRY.clear();
        BARENTRY.add(new c_2(mPremiumPaid, 0));
        BARENTRY.add(new c_2(mFundValue, 1));
        BARENTRY.add(new c_2(mPartialWithdrawal, 2));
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
        // With no arguments, or an empty list, nothing below runs and the chart is left unset.
        if (getArguments() != null) {
            mPieChartDetailsModel = (ArrayList) getArguments().getSerializable("key_id");
            if (!mPieChartDetailsModel.isEmpty()) {
                // Totals are reset before summing, so a second Init call does not add onto the
                // previous run.
                mPremiumPaid = 0.0f;
                mFundValue = 0.0f;
                mPartialWithdrawal = 0.0f;
                mAbsoluteReturn = 0.0f;
                for (int i = 0; i < mPieChartDetailsModel.size(); i++) {
                    // Only rows where stringval19 is "UL" and stringval8 is "Active" are summed.
                    // Empty strings are skipped rather than parsed.
                    if (mPieChartDetailsModel.get(i).getStringval19().equals("UL") && mPieChartDetailsModel.get(i).getStringval8().equals("Active")) {
                        if (!mPieChartDetailsModel.get(i).getStringval33().equals("")) {
                            mPremiumPaid += Float.parseFloat(mPieChartDetailsModel.get(i).getStringval33());
                        }
                        String fundValue;
                        if (!mPieChartDetailsModel.get(i).getStringval27().equals("")) {
                            fundValue = mPieChartDetailsModel.get(i).getStringval27();
                            // Only fund value has its thousands separators stripped, so
                            // "1,25,000.50" parses as 125000.5. Premium and withdrawal strings
                            // must already be plain numbers.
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
                // At most two decimals are kept, so 12.3456 becomes "12.35". Grouping and decimal
                // marks follow the default locale.
                df.setMaximumFractionDigits(2);
                float totalValue = mFundValue + mPartialWithdrawal;
                // Absolute return counts withdrawals as value received. For example, premium
                // 100000, fund 110000 and withdrawal 5000 give (115000 - 100000) / 100000 * 100 =
                // 15, shown as "15%".
                mAbsoluteReturn = ((totalValue - mPremiumPaid) / mPremiumPaid) * 100;
                txtAbsoluteReturn.setText(df.format(mAbsoluteReturn)+ "%");

                BarChart chart = (BarChart)  mView.findViewById(R.id.chart1);
                chart.setPinchZoom(false);
                chart.setDrawGridBackground(false);
                chart.setDrawBarShadow(false);
                chart.setDrawValueAboveBar(false);
                chart.getLegend().g(false);
                chart.setDescription("");

                e.a.a.a.c.g_2 left = chart.getAxisLeft();
                left.N(false);
                left.s(true);
                left.M(0f);
                left.t(false);

                chart.getAxisRight().g(false);

                e.a.a.a.c.f_2 xAxis = chart.getXAxis();
                xAxis.A(e.a.a.a.c.f_2.a_2.BOTTOM);
                xAxis.s(false);
                // The pixel dimension is divided by display density to get dp, so 24px at density
                // 2.0 gives 12.
                xAxis.h((int) ((getResources().getDimension(R.dimen.small_button_padding_left_right)) / getResources().getDisplayMetrics().density));

                ArrayList<String> xVals = new ArrayList<>();
                // Labels truncate to whole rupees, so 1234.99 shows as 1234, while the bars keep
                // the float values.
                xVals.add(getResources().getString(R.string.rupee) + " " + (int) mPremiumPaid);
                xVals.add(getResources().getString(R.string.rupee) + " " + (int) mFundValue);
                xVals.add(getResources().getString(R.string.rupee) + " " + (int) mPartialWithdrawal);
                // Entries are added in the same order as the labels above: premium, fund value,
                // partial withdrawal.
                AddValuesToBARENTRY();
                Bardataset = new b_2(BARENTRY, "Projects");
                Bardataset.z(getColors());
                Bardataset.N((int) ((getResources().getDimension(R.dimen.bar_weight_dashboard)) / getResources().getDisplayMetrics().density));
                e.a.a.a.d.f_2<b_2> data = new e.a.a.a.d.a_2(xVals, Bardataset);
                data.x(false);
                chart.setData(data);
                chart.setPinchZoom(false);
                chart.setDrawValuesForWholeStack(false);
                chart.setTouchEnabled(false);
                chart.invalidate();
                chart.animate();
            }
        }
    }
}
