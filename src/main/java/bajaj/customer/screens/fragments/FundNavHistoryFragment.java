/*
 * Shows the NAV history of one fund from a list of ProductModel rows passed under "key_prod_list".
 * The page title is built from the first row, and the whole list goes to
 * FundNavHistoryListAdapter. Without arguments the title and list stay empty.
 */
package bajaj.customer.screens.fragments;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bajaj.customer.screens.R;
import bajaj.customer.screens.adapter.FundNavHistoryListAdapter;
import bajaj.customer.screens.adapter.FundPerformanceListAdapter;
import bajaj.customer.screens.model.ProductModel;

import java.util.ArrayList;

public class FundNavHistoryFragment extends BaseFragment implements FundPerformanceListAdapter.OnItemClickListener {

    private final String TAG = "FundPerformanceFragment";
    private Context mContext;
    private View mView;
    private RecyclerView recyclerView;
    private TextView txtTitle;

    private ArrayList<ProductModel> mProdList;

    public FundNavHistoryFragment() { }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
    }

    @Override
    public void onItemClick(View v, int position) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_fund_nav_history, container, false);
        initUI();
        return mView;
    }

    private void initUI() {

        txtTitle = (TextView) mView.findViewById(R.id.txt_page_title);
        recyclerView = (RecyclerView) mView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        if (getArguments() != null) {
            // The list must be present and non-empty: a missing key makes size() throw, and an
            // empty list makes get(0) throw.
            mProdList = (ArrayList<ProductModel>) getArguments().getSerializable("key_prod_list");

            Log.v(TAG, "List Size : "+ mProdList.size());

            // With fund name A and SFIN B, the title reads "A(B)", with no space before the
            // bracket.
            String title = mProdList.get(0).getFundName() + "(" + mProdList.get(0).getSFIN() + ")";
            txtTitle.setText(title);

            FundNavHistoryListAdapter fundListAdapter = new FundNavHistoryListAdapter(mContext, mProdList);
            recyclerView.setAdapter(fundListAdapter);
        }
    }

}
