/*
 * Draws a pie chart of the rows marked "RISK" in the list passed under "key_id" in the fragment
 * arguments, with a colored legend list and a rupee total of their amounts. onCreateView inflates
 * the layout and binds the chart container, the total label and the legend list, then calls Init,
 * which writes to all three. Init filters the rows through getRiskDetailsData. For each drawn row
 * it adds one chart slice, one series renderer, one legend text and one legend color. It then
 * hands the chart to the container and the parallel text and color lists to PieChartLegendAdapter,
 * so entry n of each list belongs to slice n.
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

import java.math.BigDecimal;
import java.util.ArrayList;

public class PieChartOneFragment extends Fragment {
    View mView;
    Context mContext;
    LinearLayout chartContainer;
    TextView txtAbsoluteReturn;
    private GraphicalView mChartView;
    ListView listLegend;
    LinearLayout linearLayout;
    Bundle savedInstanceState;
    /**
     * Raw rows read from the "key_id" argument; Init replaces this list each time it runs.
     */
    ArrayList<PieChartDetailsModel> mPieChartDetailsModelRisk=new ArrayList<>();
    /**
     * Only the "RISK" rows of the raw list, as returned by getRiskDetailsData; at most its first
     * 15 entries are drawn.
     */
    ArrayList<PieChartDetailsModel> mPieChartDetailsModel =new ArrayList<>();
    /**
     * Legend texts and colors are filled in step with the slices, so index n in either list
     * matches index n of the chart series.
     */
    ArrayList<String> mLegendName =new ArrayList<>();
    ArrayList<Integer> mLegendColor =new ArrayList<>();


   /**
    * Clears the legend lists first so a second run does not add to the first run's entries. With
    * no arguments or an empty list, no chart is drawn and the total label keeps its layout text,
    * but the touch listener below is still attached.
    */
   public void Init(){
        mLegendName.clear();
        mLegendColor.clear();
        mPieChartDetailsModel.clear();
        Bundle mExtras = getArguments(); // Retrieves the arguments passed to this fragment
        if (mExtras != null) { // If the bundle was indeed passed, get the value.
            mPieChartDetailsModelRisk= (ArrayList<PieChartDetailsModel>) mExtras.getSerializable("key_id");
            if (!mPieChartDetailsModelRisk.isEmpty()){
                CategorySeries set = new CategorySeries("pie");
                // The cap of 15 equals the length of colors, which keeps colors[i] in range. The
                // check below lowers the cap to the row count when there are fewer rows: 20 rows
                // draw the first 15, and 4 rows draw 4.
                int max_item=15;
                int[] colors =new int[]{
                        Color.parseColor("#76dcff"),
                        Color.parseColor("#11bfed"),
                        Color.parseColor("#32add8"),
                        Color.parseColor("#108ec6"),
                        Color.parseColor("#2163aa"),
                        Color.parseColor("#003781"),
                        Color.parseColor("#bae9f8"),
                        Color.parseColor("#bae9f8"),
                        Color.parseColor("#003781"),
                        Color.parseColor("#2163aa"),
                        Color.parseColor("#108ec6"),
                        Color.parseColor("#32add8"),
                        Color.parseColor("#11bfed"),
                        Color.parseColor("#76dcff"),
                        Color.parseColor("#bae9f8")};
                DefaultRenderer mRenderer = new DefaultRenderer();

                AppLogs.e("PieData ",""+mPieChartDetailsModelRisk.size());
                mPieChartDetailsModel=getRiskDetailsData(mPieChartDetailsModelRisk);

                if(mPieChartDetailsModel.size()<=max_item){
                    max_item=mPieChartDetailsModel.size();
                }
                // Exact sum of the amount field (getStringval2) of the drawn rows. With no drawn
                // rows it stays zero, and the label is built from "0".
                BigDecimal total_amount=BigDecimal.ZERO;
                for (int i = 0; i < max_item; i++) {
                    Double dval=0.0;
                    // Every row here already passed the same "RISK" test in getRiskDetailsData. An
                    // empty slice value (getStringval3) gives a zero-size slice rather than a
                    // skipped row, so the series, legend and colors keep the same indexes.
                    if(mPieChartDetailsModel.get(i).getStringval4().toString().equals("RISK")){
                        if(!mPieChartDetailsModel.get(i).getStringval3().equals("")){
                            dval=Double.parseDouble(mPieChartDetailsModel.get(i).getStringval3());
                        }
                        set.add(mPieChartDetailsModel.get(i).getStringval1(), dval);
                        SimpleSeriesRenderer r = new SimpleSeriesRenderer();
                        r.setColor(colors[i]);
                        r.setDisplayChartValues(true);
                        mRenderer.addSeriesRenderer(r);
                        // The legend shows the label with the formatted amount in parentheses,
                        // while the slice size comes from the separate getStringval3 value.
                        mLegendName.add(mPieChartDetailsModel.get(i).getStringval1() + " (" + getResources().getString(R.string.rupee) + Utility.getNumberToAmount(mPieChartDetailsModel.get(i).getStringval2()) + ")");
                        mLegendColor.add(colors[i]);
                        // An amount that does not parse is logged and left out of the total only,
                        // because its slice and legend entry were already added. For example,
                        // amounts "1000.5", "abc" and "2000.25" give a total of 3000.75.
                        try {
                            total_amount=total_amount.add(BigDecimal.valueOf(Double.parseDouble(mPieChartDetailsModel.get(i).getStringval2())));
                        }
                        catch (NumberFormatException e){
                            AppLogs.e("NumberFormatExp",e.toString());
                        }
                    }

                }
                // toPlainString never uses exponent form. For example, 12345678 is passed on as
                // "12345678".
                txtAbsoluteReturn.setText(getResources().getString(R.string.rupee)+ Utility.getNumberToAmount(total_amount.toPlainString()));
                // Labels and the chart's own legend are off because the ListView shows the legend;
                // zoom, pan and clicks are off so the chart stays a fixed picture.
                mRenderer.setShowLabels(false);//To Hide Label Percentage value
                mRenderer.setClickEnabled(false);//To Disable Clicking Tipped Selection
                mRenderer.setDisplayValues(true); //To Show Percentage on pie chart
                mRenderer.setChartTitle("");
                mRenderer.setShowLegend(false);
                mRenderer.setLabelsTextSize(25);
                mRenderer.setBackgroundColor(Color.parseColor("#ffffffff"));
                mRenderer.setApplyBackgroundColor(true);
                mRenderer.setLabelsColor(Color.parseColor("#ffffff"));
                mRenderer.setZoomEnabled(false);
                mRenderer.setAntialiasing(true);
                mRenderer.setTextTypeface(Typeface.DEFAULT_BOLD);
                mRenderer.setLegendTextSize(25);
                mRenderer.setApplyBackgroundColor(true);
                mRenderer.setPanEnabled(false);
                mRenderer.setShowGrid(false);
                mRenderer.setFitLegend(false);

                // The view is built only after every slice and renderer has been added, and is
                // then appended to the container.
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
            // After the parent is told not to take over the gesture, returning false leaves the
            // event to the ListView's own scrolling.
            @Override  public boolean onTouch(View v, MotionEvent event) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });

    }

    /**
     * Returns a new list holding the input rows whose getStringval4 is "RISK", in input order, and
     * leaves the input unchanged. An input with no such rows gives an empty list.
     */
    public ArrayList<PieChartDetailsModel> getRiskDetailsData(ArrayList<PieChartDetailsModel> mPieChartDetailsModelRiskTemp){
        ArrayList<PieChartDetailsModel> mPieDetailsModelRiskTemp=new ArrayList<>();
        mPieDetailsModelRiskTemp.clear();
        for(int i=0;i<mPieChartDetailsModelRiskTemp.size();i++){
            if(mPieChartDetailsModelRiskTemp.get(i).getStringval4().toString().equals("RISK"))
            {
                mPieDetailsModelRiskTemp.add(mPieChartDetailsModelRiskTemp.get(i));
            }
        }
        return mPieDetailsModelRiskTemp;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }


    public PieChartOneFragment() {
        // Required empty public constructor
    }
    /**
     * The views Init writes to are bound before Init runs.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        this.savedInstanceState = savedInstanceState;
        mView = inflater.inflate(R.layout.fragment_pie_chart_one, container, false);
        txtAbsoluteReturn=(TextView) mView.findViewById(R.id.txt_absoult_return_value);
        chartContainer=(LinearLayout)mView.findViewById(R.id.chart_container);
        linearLayout=(LinearLayout) mView.findViewById(R.id.layout_legend);
        listLegend = (ListView) mView.findViewById(R.id.list_legend);
        Init();
        return mView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onResume() {
        super.onResume();
    }


}
