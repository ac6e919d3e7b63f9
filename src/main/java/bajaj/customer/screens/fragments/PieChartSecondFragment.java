/*
 * Draws a pie chart of the rows marked "FUND" in the list under the "key_id" argument, with a
 * colored legend list and a rupee total of their amounts. onCreateView inflates the layout and
 * binds the legend list, then Init binds the chart container and the total label itself before
 * using them. Init filters the rows through getFundDetailsData and adds one slice, series
 * renderer, legend text and legend color per drawn row. It passes the chart to the container and
 * the parallel text and color lists to PieChartLegendAdapter. Here the total is summed as a
 * Double.
 */
package bajaj.customer.screens.fragments;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import bajaj.customer.screens.R;
import bajaj.customer.screens.adapter.PieChartLegendAdapter;
import bajaj.customer.screens.model.PieChartDetailsModel;
import bajaj.customer.screens.utilities.AppLogs;
import bajaj.customer.screens.utilities.Utility;

import org.achartengine.ChartFactory;
import org.achartengine.GraphicalView;
import org.achartengine.model.CategorySeries;
import org.achartengine.renderer.DefaultRenderer;
import org.achartengine.renderer.SimpleSeriesRenderer;

import java.util.ArrayList;

public class PieChartSecondFragment extends Fragment {
    LinearLayout chartContainer;
    TextView txtAbsoluteReturn;
    private GraphicalView mChartView;
    ListView listLegend;
    LinearLayout linearLayout;
    View mView;
    Bundle savedInstanceState;
    /**
     * Raw rows read from the "key_id" argument.
     */
    ArrayList<PieChartDetailsModel> mPieChartDetailsModelFund=new ArrayList<>();
    /**
     * Filtered "FUND" rows; only the first 15 of them are drawn.
     */
    ArrayList<PieChartDetailsModel> mPieChartDetailsModel =new ArrayList<>();
    ArrayList<String> mLegendName =new ArrayList<>();
    ArrayList<Integer> mLegendColor =new ArrayList<>();
    Context mContext;
    /**
     * Needs mView and listLegend to be set by onCreateView first. The legend lists are cleared so
     * their indexes match only this run's slices. Without arguments, or with an empty list, no
     * chart or total is shown, yet the touch listener below is still attached.
     */
    public void Init(){
        chartContainer = (LinearLayout) mView.findViewById(R.id.chart_container);
        txtAbsoluteReturn=(TextView) mView.findViewById(R.id.txt_absoult_return_value);
        mLegendName.clear();
        mLegendColor.clear();
        mPieChartDetailsModel.clear();
        Bundle mExtras = getArguments(); // Retrieves the arguments passed to this fragment
        if (mExtras != null) { // If the bundle was indeed passed, get the value.
            mPieChartDetailsModelFund= (ArrayList<PieChartDetailsModel>) mExtras.getSerializable("key_id");
            if(!mPieChartDetailsModelFund.isEmpty()){
                CategorySeries set = new CategorySeries("pie");
                // 15 matches the length of colors, which keeps colors[i] in range. Fewer rows
                // lower the cap to the row count: 9 rows draw 9, and 22 rows draw the first 15.
                int max_item=15;
                int[] colors =new int[]{
                        Color.parseColor("#ffdb99"),
                        Color.parseColor("#ffc966"),
                        Color.parseColor("#ffc04c"),
                        Color.parseColor("#ffaa2e"),
                        Color.parseColor("#fc8422"),
                        Color.parseColor("#ee7e1a"),
                        Color.parseColor("#ffe4b2"),
                        Color.parseColor("#ed7d1a"),
                        Color.parseColor("#f99900"),
                        Color.parseColor("#f9a52b"),
                        Color.parseColor("#ea9939"),
                        Color.parseColor("#ed7d1a"),
                        Color.parseColor("#f99900"),
                        Color.parseColor("#f9a52b"),
                        Color.parseColor("#f99900")};

                DefaultRenderer mRenderer = new DefaultRenderer();

                AppLogs.e("PieData ",""+mPieChartDetailsModelFund.size());
                mPieChartDetailsModel=getFundDetailsData(mPieChartDetailsModelFund);

                if(mPieChartDetailsModel.size()<=max_item){
                    max_item=mPieChartDetailsModel.size();
                }
                // Sum of the drawn rows' amounts (getStringval2). A row whose amount does not
                // parse is logged and left out of the sum, but its slice stays. For example,
                // 1500.0 and 250.5 sum to 1750.5, which is passed on as "1750.5".
                Double total_amount=0.0;
                for (int i = 0; i < max_item; i++) {
                    Double dval=0.0;
                    // Rows here already passed the "FUND" test. An empty getStringval3 draws a
                    // zero-size slice, so the series, legend and colors keep the same indexes.
                    if(mPieChartDetailsModel.get(i).getStringval4().equals("FUND")){
                        if(!mPieChartDetailsModel.get(i).getStringval3().equals("")){
                            dval=Double.parseDouble(mPieChartDetailsModel.get(i).getStringval3());
                        }
                        set.add(mPieChartDetailsModel.get(i).getStringval1(), dval);
                        SimpleSeriesRenderer r = new SimpleSeriesRenderer();
                        r.setColor(colors[i]);
                        r.setDisplayChartValues(true);
                        mRenderer.addSeriesRenderer(r);
                        // The legend entry is the row label plus the formatted amount; the slice
                        // itself is sized by getStringval3, not by this amount.
                        mLegendName.add(mPieChartDetailsModel.get(i).getStringval1()+" ("+ getResources().getString(R.string.rupee)+Utility.getNumberToAmount(mPieChartDetailsModel.get(i).getStringval2())+")");
                        mLegendColor.add(colors[i]);
                        try {
                            total_amount=total_amount+Double.parseDouble(mPieChartDetailsModel.get(i).getStringval2());
                        }
                        catch (NumberFormatException e){
                            AppLogs.e("NumberFormatExp",e.toString());
                        }
                    }

                }
                // The amount is handed to Utility.getNumberToAmount as Double.toString text. From
                // 10^7 upward that text is in exponent form.
                txtAbsoluteReturn.setText(getResources().getString(R.string.rupee)+ Utility.getNumberToAmount(Double.toString(total_amount)));
                // Chart labels and the chart's own legend are off because the ListView holds the
                // legend; zoom, pan and clicks are disabled.
                mRenderer.setShowLabels(false);//To Hide Label Percentage value
                mRenderer.setClickEnabled(false);//To Disable Clicking Tipped Selection
                mRenderer.setDisplayValues(true); //To Show Percentage on pie chart
                mRenderer.setChartTitle("");
                mRenderer.setShowLegend(false);
                mRenderer.setLabelsTextSize(25);
                mRenderer.setLabelsColor(Color.parseColor("#ffffffff"));
                mRenderer.setZoomEnabled(false);
                mRenderer.setAntialiasing(true);
                mRenderer.setTextTypeface(Typeface.DEFAULT_BOLD);
                mRenderer.setLegendTextSize(25);
                mRenderer.setApplyBackgroundColor(true);
                mRenderer.setPanEnabled(false);
                mRenderer.setShowGrid(false);
                mRenderer.setFitLegend(false);
                mRenderer.setInScroll(true);

                // Built after all slices and renderers are added, then appended to the container.
                mChartView = ChartFactory.getPieChartView(getActivity(), set, mRenderer);
                mChartView.invalidate();
                chartContainer.animate();
                chartContainer.addView(mChartView);

                PieChartLegendAdapter adapter = new PieChartLegendAdapter(getActivity(), mLegendName, mLegendColor);
                listLegend.setAdapter(adapter);

            }
        }
        // legend list touch listener (lets the list scroll inside a scroll view)
        listLegend.setOnTouchListener(new View.OnTouchListener() {
            // The parent is told not to intercept this gesture, and returning false still lets the
            // ListView handle the event and scroll.
            @Override  public boolean onTouch(View v, MotionEvent event) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });
    }

    /**
     * Keeps the input rows whose getStringval4 is "FUND", in order, in a new list. The input list
     * is left as it is, and no match gives an empty list.
     */
    public ArrayList<PieChartDetailsModel> getFundDetailsData(ArrayList<PieChartDetailsModel> mPieChartDetailsModelFundTemp){
        ArrayList<PieChartDetailsModel> mPieChartDetailsModelFundNEW=new ArrayList<>();
        mPieChartDetailsModelFundNEW.clear();
        for(int i=0;i<mPieChartDetailsModelFundTemp.size();i++){
            if(mPieChartDetailsModelFundTemp.get(i).getStringval4().equals("FUND"))
            {
                mPieChartDetailsModelFundNEW.add(mPieChartDetailsModelFundTemp.get(i));
            }
        }
        return mPieChartDetailsModelFundNEW;
    }

    public PieChartSecondFragment() {
        // Required empty public constructor
    }

    /**
     * Only listLegend is bound here; Init binds the other views from mView, so mView must be set
     * before Init runs.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        this.savedInstanceState = savedInstanceState;
        mView = inflater.inflate(R.layout.fragment_pie_chart_second, container, false);
        listLegend=(ListView) mView.findViewById(R.id.list_legend);
        Init();
        return mView;
    }
}
