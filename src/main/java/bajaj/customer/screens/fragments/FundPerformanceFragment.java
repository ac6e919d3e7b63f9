/*
 * Shows the performance of a list of fund products in three switchable views: a line chart, a
 * vertical list and a horizontal list. The product list, a product id and a pre/post-login flag
 * come from the fragment arguments. initUI reads them before createGraph and setSeekBar, which
 * both depend on the list. A duration chosen in the spinner rebuilds both list adapters, and the
 * horizontal list and the seek bar keep each other in step. Tapping a product requests its NAV
 * history under request code 15, and a successful reply opens FundNavHistoryFragment in the
 * hosting activity.
 */
package bajaj.customer.screens.fragments;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Spinner;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bajaj.customer.screens.R;
import bajaj.customer.screens.activites.PostLoginMainActivity;
import bajaj.customer.screens.activites.PreLoginMainActivity;
import bajaj.customer.screens.adapter.CustomArrayAdapter;
import bajaj.customer.screens.adapter.FundPerformanceHorizontalListAdapter;
import bajaj.customer.screens.adapter.FundPerformanceListAdapter;
import bajaj.customer.screens.apimanager.PreLoginAPIManager;
import bajaj.customer.screens.model.ProductModel;
import bajaj.customer.screens.net.ServiceCallBack;
import bajaj.customer.screens.serviceresponcemodel.responcemodel.ProductListResponseModel;
import bajaj.customer.screens.utilities.AppDialog;
import bajaj.customer.screens.utilities.AppDialogError;
import bajaj.customer.screens.utilities.AppLogs;
import bajaj.customer.screens.utilities.Utility;

import com.github.mikephil.charting.charts.LineChart;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.jjoe64.graphview.GraphView;
import com.jjoe64.graphview.Viewport;
import com.jjoe64.graphview.series.DataPoint;
import com.jjoe64.graphview.series.LineGraphSeries;
import com.numetriclabz.numandroidcharts.ChartData;
import com.numetriclabz.numandroidcharts.MultiLineChart;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

/**
 * Acts as the item-click listener for both list adapters, the callback for the history request,
 * the click handler for the three view toggles and the listener for the duration spinner, so all
 * of these events end up in this one object.
 */
public class FundPerformanceFragment extends BaseFragment implements
		FundPerformanceListAdapter.OnItemClickListener, ServiceCallBack, View.OnClickListener,FundPerformanceHorizontalListAdapter.OnItemClickListener,AdapterView.OnItemSelectedListener {
	private final String TAG = "FundPerformanceFragment";
	FundPerformanceHorizontalListAdapter mFundPerformanceHorizontalListAdapter;
	private RecyclerView recyclerViewHorizontal,recyclerView;
	LinearLayoutManager mLayoutManagerHorizontal;
	FundPerformanceListAdapter mFundPerformanceListAdapter;
	private Context mContext;
	private View mView;
	private ArrayList<ProductModel> mProdList;
	private String mProductID;
	/**
	 * Nine colours are shared by the chart and both adapters, so a product's line and its list
	 * entries can share a colour; in the chart, product i gets colorList[i % 9].
	 */
	Integer[] colorList = new Integer[] { Color.RED, Color.rgb(255, 140, 0),
			Color.rgb(128, 0, 128), Color.BLUE, Color.rgb(139, 69, 19),
			Color.MAGENTA, Color.rgb(128, 128, 0), Color.rgb(153, 153, 255),
			Color.rgb(250, 128, 114) };
	private SeekBar seekBarCardView;
	private int lastX = 0;
	/**
	 * Holds "key_pre_frag" or "key_post_frag" from the arguments, which decides which activity's
	 * fragment manager onRequestComplete uses.
	 */
	String KEY_PRE_POST = "";
	/**
	 * Running sum of horizontal scroll deltas; it is only written to the log.
	 */
	private int overallXScrol = 0;
	private ImageView imgFungGraph, imgFundVerticalList, imgFundHorizontalList;
	private LinearLayout llFungGraph, llFundVerticalList, llFundHorizontalList;
	private static final Random RANDOM = new Random();

	private Spinner spDurations;
	/**
	 * Spinner positions index into this list, so it must stay the same list that is given to the
	 * spinner's adapter.
	 */
	ArrayList<String> mDurationList;

	/**
	 * The stored context is later cast to PreLoginMainActivity or PostLoginMainActivity, so the
	 * host must be the activity that matches KEY_PRE_POST.
	 */
	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		this.mContext = context;
	}

	/**
	 * Builds one line per product with eleven points. The x labels come from the first product's
	 * fields 34, 32, 28 and so on down to 12, and the y values come from each product's odd fields
	 * 33, 31, 27 and so on down to 11. For example, x index 0 shows label stringval34 of product 0
	 * and plots stringval33 of every product. mProdList must hold at least one product for get(0)
	 * to succeed.
	 */
	private void createGraph() {
		try {
			LineChart chart = (LineChart) mView.findViewById(R.id.chart);
			ArrayList<String> xVals = new ArrayList<String>();
			xVals.add(mProdList.get(0).stringval34);
			xVals.add(mProdList.get(0).stringval32);
			xVals.add(mProdList.get(0).stringval28);
			xVals.add(mProdList.get(0).stringval26);
			xVals.add(mProdList.get(0).stringval24);
			xVals.add(mProdList.get(0).stringval22);
			xVals.add(mProdList.get(0).stringval20);
			xVals.add(mProdList.get(0).stringval18);
			xVals.add(mProdList.get(0).stringval16);
			xVals.add(mProdList.get(0).stringval14);
			xVals.add(mProdList.get(0).stringval12);

			ArrayList<ILineDataSet> yVals = new ArrayList<ILineDataSet>();

			yVals.clear();
			for (int i = 0; i < mProdList.size(); i++) {
				Log.v(TAG, "Value of I : " + mProdList.get(i).stringval33);
				ArrayList<Entry> valsComp1 = new ArrayList<Entry>();
				// The x positions 0 to 10 match the indexes in xVals, which the index formatter
				// uses to pick each axis label.
				valsComp1.add(new Entry(0, Float.valueOf(Utility.checkVauleNull(mProdList.get(i).stringval33))));
				valsComp1.add(new Entry(1, Float.valueOf(Utility.checkVauleNull(mProdList.get(i).stringval31))));
				valsComp1.add(new Entry(2, Float.valueOf(Utility.checkVauleNull(mProdList.get(i).stringval27))));
				valsComp1.add(new Entry(3, Float.valueOf(Utility.checkVauleNull(mProdList.get(i).stringval25))));
				valsComp1.add(new Entry(4, Float.valueOf(Utility.checkVauleNull(mProdList.get(i).stringval23))));
				valsComp1.add(new Entry(5, Float.valueOf(Utility.checkVauleNull(mProdList.get(i).stringval21))));
				valsComp1.add(new Entry(6, Float.valueOf(Utility.checkVauleNull(mProdList.get(i).stringval19))));
				valsComp1.add(new Entry(7, Float.valueOf(Utility.checkVauleNull(mProdList.get(i).stringval17))));
				valsComp1.add(new Entry(8, Float.valueOf(Utility.checkVauleNull(mProdList.get(i).stringval15))));
				valsComp1.add(new Entry(9, Float.valueOf(Utility.checkVauleNull(mProdList.get(i).stringval13))));
				valsComp1.add(new Entry(10, Float.valueOf(Utility.checkVauleNull(mProdList.get(i).stringval11))));
				LineDataSet setComp1 = new LineDataSet(
						valsComp1, "");
				// Each product takes the colour at its own index, wrapping round the nine entries
				// in colorList.
				setComp1.setColor(colorList[i % colorList.length]);
				setComp1.setDrawCircles(false);
				yVals.add(setComp1);
			}

			LineData data = new LineData(yVals);
			// IndexAxisValueFormatter turns each integer x value into the string at that index of
			// xVals.
			chart.getXAxis().setValueFormatter(new IndexAxisValueFormatter(xVals));
			chart.getDescription().setText("Rupee");
			chart.setData(data);
			// (int)2e3 is 2000, so the lines are drawn in over two seconds.
			chart.animateX((int)2e3);
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}

	}
	/**
	 * Uses the same field pairing as createGraph for each product, but takes only eight axis
	 * labels from the first product.
	 */
	private void createMultiGraph() {
		MultiLineChart graph = (MultiLineChart) mView
				.findViewById(R.id.chart);
		ArrayList<ChartData> xVals = new ArrayList<ChartData>();

		for (int i = 0; i < mProdList.size(); i++) {
			Log.v(TAG, "Value of I : " + i);
			ArrayList<ChartData> valsss = new ArrayList<ChartData>();
			valsss.add(new ChartData(Float.valueOf(mProdList.get(i).stringval33), (float) 0));
			valsss.add(new ChartData(Float.valueOf(mProdList.get(i).stringval31), (float) 1));
			valsss.add(new ChartData(Float.valueOf(mProdList.get(i).stringval27), (float) 2));
			valsss.add(new ChartData(Float.valueOf(mProdList.get(i).stringval25), (float) 3));
			valsss.add(new ChartData(Float.valueOf(mProdList.get(i).stringval23), (float) 4));
			valsss.add(new ChartData(Float.valueOf(mProdList.get(i).stringval21), (float) 5));
			valsss.add(new ChartData(Float.valueOf(mProdList.get(i).stringval19), (float) 6));
			valsss.add(new ChartData(Float.valueOf(mProdList.get(i).stringval17), (float) 7));
			valsss.add(new ChartData(Float.valueOf(mProdList.get(i).stringval15), (float) 8));
			valsss.add(new ChartData(Float.valueOf(mProdList.get(i).stringval13), (float) 9));
			valsss.add(new ChartData(Float.valueOf(mProdList.get(i).stringval11), (float) 10));
			xVals.add(new ChartData(valsss));
		}

		graph.setData(xVals);
		ArrayList<String> date_list = new ArrayList<String>();
		date_list.add(mProdList.get(0).stringval34);
		date_list.add(mProdList.get(0).stringval32);
		date_list.add(mProdList.get(0).stringval28);
		date_list.add(mProdList.get(0).stringval26);
		date_list.add(mProdList.get(0).stringval24);
		date_list.add(mProdList.get(0).stringval22);
		date_list.add(mProdList.get(0).stringval20);
		date_list.add(mProdList.get(0).stringval18);

		graph.setHorizontal_label(date_list);
		graph.setCircleSize((float) 5);
		graph.setGesture(false);
	}

	// Fills the chart with two fixed sample lines.
	private void createMultiGraph1() {
		MultiLineChart graph = (MultiLineChart) mView
				.findViewById(R.id.chart);
		ArrayList<ChartData> xVals = new ArrayList<ChartData>();
		ArrayList<ChartData> valsss = new ArrayList<ChartData>();
		valsss.add(new ChartData((float) 4, (float) 0.5));
		valsss.add(new ChartData((float) 9, (float) 1));
		valsss.add(new ChartData((float) 18, (float) 2));
		valsss.add(new ChartData((float) 2, (float) 4));
		valsss.add(new ChartData((float) 12, (float) 5));
		valsss.add(new ChartData((float) 9, (float) 7));


		ArrayList<ChartData> valsss1 = new ArrayList<ChartData>();
		valsss1.add(new ChartData((float) 5, (float) 1));
		valsss1.add(new ChartData((float) 6, (float) 2));
		valsss1.add(new ChartData((float) 15, (float) 3));
		valsss1.add(new ChartData((float) 2, (float) 5));
		valsss1.add(new ChartData((float) 3, (float) 8));
		xVals.add(new ChartData(valsss));
		xVals.add(new ChartData(valsss1));

		graph.setData(xVals);

		ArrayList<String> legends = new ArrayList<String>();
		legends.add("Line1");
		legends.add("Line2");
		graph.setLegends(legends);

		ArrayList<String> date_list = new ArrayList<String>();
		date_list.add("0.0");
		date_list.add("sun");
		date_list.add("mon");
		date_list.add("tue");
		date_list.add("wed");

		graph.setHorizontal_label(date_list);
		graph.setCircleSize((float) 15);
		graph.setGesture(true);

	}

	/**
	 * initUI runs again each time the view is recreated, so listeners, adapters and the chart are
	 * rebuilt from the arguments each time.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		mView = inflater.inflate(R.layout.fragment_fund_performance,
				container, false);
		initUI();

		return mView;
	}

	/**
	 * Order matters here. The arguments must be read before createGraph and setSeekBar, because
	 * both use mProdList. The spinner's first selection is delivered later, during layout, by
	 * which point the list is loaded for the adapters.
	 */
	private void initUI() {
		imgFungGraph = (ImageView) mView.findViewById(R.id.img_fund_graph);
		imgFundVerticalList = (ImageView) mView
				.findViewById(R.id.img_fund_vertical_list);
		imgFundHorizontalList = (ImageView) mView
				.findViewById(R.id.img_fund_horizontal_list);
		llFungGraph = (LinearLayout) mView.findViewById(R.id.ll_fund_graph);
		llFundVerticalList = (LinearLayout) mView
				.findViewById(R.id.ll_vertical_view);
		llFundHorizontalList = (LinearLayout) mView
				.findViewById(R.id.ll_horizontal_view);

		spDurations = (Spinner) mView
				.findViewById(R.id.sp_grid_duration);


		spDurations.setOnItemSelectedListener(this);
		imgFungGraph.setOnClickListener(this);
		imgFundVerticalList.setOnClickListener(this);
		imgFundHorizontalList.setOnClickListener(this);
		recyclerViewHorizontal = (RecyclerView) mView
				.findViewById(R.id.recycler_view_horizontal);
		recyclerViewHorizontal.setLayoutManager(new LinearLayoutManager(mContext));

		mLayoutManagerHorizontal = new LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL, false);
		// This horizontal manager replaces the vertical one set just above; the seek bar listener
		// later queries it for the first visible position.
		recyclerViewHorizontal.setLayoutManager(mLayoutManagerHorizontal);
		setDuration();
		recyclerView = (RecyclerView) mView
				.findViewById(R.id.recycler_view);
		recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
		// Without arguments, mProdList stays null, and createGraph and setSeekBar then run with no
		// list.
		if (getArguments() != null) {
			mProdList = (ArrayList<ProductModel>) getArguments()
					.getSerializable("key_prod_list");
			mProductID = getArguments().getString("key_id");
			KEY_PRE_POST = getArguments().getString("key_pre_post_frag");

			Log.v(TAG, "List Size : " + mProdList.size());
		}

		// For Chart
		createGraph();

		// seekBar for scroller
		setSeekBar();
	}

	/**
	 * Fetches the duration labels from Utility and gives them to the spinner in a fresh adapter
	 * each time; onClick also calls this when a list view is shown.
	 */
	private void setDuration(){
		mDurationList = Utility.getFundPerformanceDusrationList();
		CustomArrayAdapter customArrayAdapter = new CustomArrayAdapter(mContext,mDurationList);
		spDurations.setAdapter(customArrayAdapter);
	}

	/**
	 * Links the seek bar and the horizontal list in both directions. Its maximum is the product
	 * count, so for five products progress runs from 0 to 5.
	 */
	private void setSeekBar() {
		seekBarCardView = (SeekBar) mView.findViewById(R.id.seekBar_card_view);
		seekBarCardView.setMax(mProdList.size());
		seekBarCardView
				.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

					@Override
					public void onStopTrackingTouch(SeekBar seekBar) {
					}

					@Override
					public void onStartTrackingTouch(SeekBar seekBar) {
					}

					@Override
					public void onProgressChanged(SeekBar seekBar,
							int progresValue, boolean fromUser) {

						// Only user drags scroll the list. Updates made by the scroll listener
						// below pass false here, so the two listeners do not keep triggering each
						// other.
						if (fromUser) {
							recyclerViewHorizontal.scrollToPosition(progresValue);
						}
					}

				});
		recyclerViewHorizontal.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				super.onScrolled(recyclerView, dx, dy);
				AppLogs.v("Tag", "dx "+dx +">>>  dy:"+dy);
				overallXScrol = overallXScrol + dx;
				Log.i("check", "overall->" + overallXScrol);
				// Progress is the first visible item position. This call also fires
				// onProgressChanged with fromUser false, which does not scroll the list.
				seekBarCardView.setProgress(mLayoutManagerHorizontal.findFirstVisibleItemPosition());
			}


		});

	}

	/**
	 * postion indexes mProdList, so adapter rows must follow the list order. The from and to dates
	 * are sent empty, and request code 15 routes the reply to the matching case in
	 * onRequestComplete.
	 */
	@Override
	public void onItemClick(View view, int postion) {
		HashMap<String, String> mHashMap = new HashMap<>();
		mHashMap.put("p_prod_id", mProductID);
		mHashMap.put("p_fund_name", mProdList.get(postion).getFundName());
		mHashMap.put("p_from_date", "");
		mHashMap.put("p_to_date", "");
		mHashMap.put("p_application", "ANDROID");
		PreLoginAPIManager.getInstants().callDisplayNavHistory(mContext,
				mHashMap, this, 15);
	}

	/**
	 * Failures and cancellations both show the message in the error dialog and leave the current
	 * screen as it is.
	 */
	@Override
	public void onError(String message, int requestCode) {
		AppDialogError.getDialog();
		AppDialogError.showAlertDialog(message, mContext);
	}

	@Override
	public void onRequestCancel(String errorMessage, int requestCode) {
		AppDialogError.getDialog();
		AppDialogError.showAlertDialog(errorMessage, mContext);

	}

	/**
	 * Only request code 15 is handled. A SUCCESS code with a non-empty history opens the history
	 * screen; an empty history shows "Product history not found"; any other error code shows the
	 * server message in a confirm dialog.
	 */
	@Override
	public void onRequestComplete(Object response, int requestCode) {
		switch (requestCode) {


		case 15:
			ProductListResponseModel mResponse = (ProductListResponseModel) response;
			if (mResponse.getErrorCode().equals("SUCCESS")) {
				if (mResponse.getFundNavHistory().size() > 0) {
					FundNavHistoryFragment fundNavHistoryFragment = new FundNavHistoryFragment();
					Bundle bundle = new Bundle();
					// The history list goes under the same "key_prod_list" key that this fragment
					// reads, so the next screen gets its data the same way.
					bundle.putSerializable("key_prod_list",
							mResponse.getFundNavHistory());
					fundNavHistoryFragment.setArguments(bundle);
					FragmentTransaction fragmentTransaction = null;
					// The flag picks which activity type the context is cast to; it has to match
					// the real host, or the cast throws.
					if (KEY_PRE_POST.equals("key_pre_frag")) {
						fragmentTransaction = ((PreLoginMainActivity) mContext)
								.getSupportFragmentManager().beginTransaction();

					} else if (KEY_PRE_POST.equals("key_post_frag")) {
						fragmentTransaction = ((PostLoginMainActivity) mContext)
								.getSupportFragmentManager().beginTransaction();

					}
					// add plus addToBackStack leaves this fragment underneath, so pressing back
					// removes the history screen and returns here.
					fragmentTransaction.add(R.id.container,
							fundNavHistoryFragment, "FundNavHistoryFragment");
					fragmentTransaction.addToBackStack(null);
					fragmentTransaction.commit();
				} else {
					AppDialogError.getDialog();
					AppDialogError.showAlertDialog("Product history not found",
							mContext);

				}
			} else {
				AppDialog.getDialog();
				AppDialog.showConfirDialog(mResponse.getMessage(), mContext);

			}
			break;

		}

	}

	/**
	 * Each toggle shows exactly one of the three sections and highlights its own icon in orange
	 * while graying the other two. The duration spinner is visible only for the two list views.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.img_fund_graph:
			llFungGraph.setVisibility(View.VISIBLE);
			llFundVerticalList.setVisibility(View.GONE);
			llFundHorizontalList.setVisibility(View.GONE);
			imgFungGraph.setImageResource(R.drawable.ic_graph_orange);
			imgFundVerticalList.setImageResource(R.drawable.ic_menu_gray);
			imgFundHorizontalList.setImageResource(R.drawable.ic_dots_gray);
			spDurations.setVisibility(View.GONE);
			break;
		case R.id.img_fund_horizontal_list:
			// Refreshes the spinner's adapter before the horizontal list is shown.
			setDuration();
			llFungGraph.setVisibility(View.GONE);
			llFundHorizontalList.setVisibility(View.VISIBLE);
			llFundVerticalList.setVisibility(View.GONE);
			imgFungGraph.setImageResource(R.drawable.ic_graph_gray);
			imgFundVerticalList.setImageResource(R.drawable.ic_menu_gray);
			imgFundHorizontalList.setImageResource(R.drawable.ic_dots_orange);
			spDurations.setVisibility(View.VISIBLE);
			break;
		case R.id.img_fund_vertical_list:
			setDuration();
			llFungGraph.setVisibility(View.GONE);
			llFundHorizontalList.setVisibility(View.GONE);
			llFundVerticalList.setVisibility(View.VISIBLE);
			imgFungGraph.setImageResource(R.drawable.ic_graph_gray);
			imgFundVerticalList.setImageResource(R.drawable.ic_menu_orange);
			imgFundHorizontalList.setImageResource(R.drawable.ic_dots_gray);
			spDurations.setVisibility(View.VISIBLE);
			break;
		}

	}

	GraphView graph;
	private LineGraphSeries<DataPoint> series;


	private void showGraph() {
		graph.setTitle("NAV Details");

		Viewport viewport = graph.getViewport();
		viewport.setYAxisBoundsManual(true);
		viewport.setMinY(0);
		viewport.setMaxY(100);
		viewport.setScrollable(true);

		// add data points
		addEntry();
	}
	/**
	 * Returns at once for an empty list; otherwise it plots only the first product. Each x value
	 * is Utility.yyyy of a label field and each y value is the paired odd field. appendData with
	 * scrollToEnd true and a maximum of 10 points keeps at most ten, so the eleventh append drops
	 * the first point.
	 */
	private void addEntry() {
		if (mProdList.size() <= 0) {
			return;
		}
		// update the data to live series
		LineGraphSeries<DataPoint> series = new LineGraphSeries<>();
		series.appendData(new DataPoint(Utility.yyyy(mProdList.get(0).stringval34), Double.valueOf(mProdList.get(0).stringval33)), true, 10);
		series.appendData(new DataPoint(Utility.yyyy(mProdList.get(0).stringval32), Double.valueOf(mProdList.get(0).stringval31)), true, 10);
		series.appendData(new DataPoint(Utility.yyyy(mProdList.get(0).stringval28), Double.valueOf(mProdList.get(0).stringval27)), true, 10);
		series.appendData(new DataPoint(Utility.yyyy(mProdList.get(0).stringval26), Double.valueOf(mProdList.get(0).stringval25)), true, 10);
		series.appendData(new DataPoint(Utility.yyyy(mProdList.get(0).stringval24), Double.valueOf(mProdList.get(0).stringval23)), true, 10);
		series.appendData(new DataPoint(Utility.yyyy(mProdList.get(0).stringval22), Double.valueOf(mProdList.get(0).stringval21)), true, 10);
		series.appendData(new DataPoint(Utility.yyyy(mProdList.get(0).stringval20), Double.valueOf(mProdList.get(0).stringval19)), true, 10);
		series.appendData(new DataPoint(Utility.yyyy(mProdList.get(0).stringval18), Double.valueOf(mProdList.get(0).stringval17)), true, 10);
		series.appendData(new DataPoint(Utility.yyyy(mProdList.get(0).stringval16), Double.valueOf(mProdList.get(0).stringval15)), true, 10);
		series.appendData(new DataPoint(Utility.yyyy(mProdList.get(0).stringval14), Double.valueOf(mProdList.get(0).stringval13)), true, 10);
		series.appendData(new DataPoint(Utility.yyyy(mProdList.get(0).stringval12), Double.valueOf(mProdList.get(0).stringval11)), true, 10);
		graph.addSeries(series);
	}

	@Override
	public void onResume() {
		super.onResume();
	}



	/**
	 * Only the duration spinner is handled. Both adapters are rebuilt with the same products,
	 * colours, listener and chosen duration string, so the two lists always show the same period.
	 */
	@Override
	public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
		switch (adapterView.getId()) {
			case R.id.sp_grid_duration:
				String duration =mDurationList.get(position);
				mFundPerformanceHorizontalListAdapter = new FundPerformanceHorizontalListAdapter(mContext,
						mProdList, colorList,
						this,duration);
				recyclerViewHorizontal.setAdapter(mFundPerformanceHorizontalListAdapter);
				mFundPerformanceListAdapter	= new FundPerformanceListAdapter(mContext,mProdList, colorList,
						this,duration);
				recyclerView.setAdapter(mFundPerformanceListAdapter);

				break;
		}

	}

	/**
	 * When nothing is selected, the adapters keep the last duration they were built with.
	 */
	@Override
	public void onNothingSelected(AdapterView<?> adapterView) {

	}
}
