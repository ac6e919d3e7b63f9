/*
 * Renders existing fund entries for a FundSwitchSTPFragment, one row per ExistingFundModel, using
 * the same row layout as FundSwitchExistingAdapter. Each bind copies eight string values from the
 * model into eight text views in order. It adds a currency prefix to three of them and a percent
 * suffix to the last.
 */
package bajaj.customer.screens.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import bajaj.customer.screens.R;
import bajaj.customer.screens.fragments.FundSwitchSTPFragment;
import bajaj.customer.screens.model.ExistingFundModel;

import java.util.ArrayList;

public class FundSwitchExistingSTPAdapter extends RecyclerView.Adapter<FundSwitchExistingSTPAdapter.MyViewHolder> {

    Context mContext;
    ArrayList<ExistingFundModel> mRequestList;
    OnItemClickListener mOnItemClickListener;
    /**
     * Read only for its resources, to fetch the percent sign when binding the last column.
     */
    FundSwitchSTPFragment activity;
    String tokenValue;
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView txtQureyNumber,txtPolicyNumber,txtQuerDate,txtQueryDescription,txtQueryStatus,txtTopUpFund,txtTopUpPremiumFundValue,txtFundAppor;
        public View mView;

        public MyViewHolder(View view) {
            super(view);
            mView = view;
            txtQureyNumber = (TextView) mView.findViewById(R.id.edt_query);
            txtPolicyNumber = (TextView) mView.findViewById(R.id.edt_policy);
            txtQuerDate = (TextView) mView.findViewById(R.id.edt_date);
            txtQueryDescription = (TextView) mView.findViewById(R.id.edt_description);
            txtQueryStatus = (TextView) mView.findViewById(R.id.edt_status);
            txtTopUpFund = (TextView) mView.findViewById(R.id.edt_top_up_fund);
            txtTopUpPremiumFundValue = (TextView) mView.findViewById(R.id.edt_top_up_premium_fund_value);
            txtFundAppor = (TextView) mView.findViewById(R.id.edt_fund_appor);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Nothing here attaches a click handler, so this adapter never calls the stored listener.
     */
    public FundSwitchExistingSTPAdapter(Context mContext, ArrayList<ExistingFundModel> mRequestList, OnItemClickListener mOnItemClickListener, FundSwitchSTPFragment fragment) {

        this.mContext = mContext;
        this.mRequestList = mRequestList;
        this.mOnItemClickListener = mOnItemClickListener;
        activity = fragment;
    }

    @Override
    public FundSwitchExistingSTPAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_existing_fund_switch, parent, false);

        return new FundSwitchExistingSTPAdapter.MyViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return mRequestList.size();
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        // The first four values are shown exactly as the model returns them.
        holder.txtQureyNumber.setText(mRequestList.get(position).getStringval1());
        holder.txtPolicyNumber.setText(mRequestList.get(position).getStringval2());
        holder.txtQuerDate.setText(mRequestList.get(position).getStringval3());
        holder.txtQueryDescription.setText(mRequestList.get(position).getStringval4());
        // Values five, six and seven become the rupee string resource, one space, then the raw
        // value. For example, "2000.50" still reads "2000.50" after the prefix.
        holder.txtQueryStatus.setText(mContext.getResources().getString(R.string.rupee) + " " +mRequestList.get(position).getStringval5());
        holder.txtTopUpFund.setText(mContext.getResources().getString(R.string.rupee) + " " +mRequestList.get(position).getStringval6());
        holder.txtTopUpPremiumFundValue.setText(mContext.getResources().getString(R.string.rupee) + " " +mRequestList.get(position).getStringval7());
        // The eighth value gets the percent sign with no separating space, looked up through the
        // fragment instead of mContext.
        holder.txtFundAppor.setText(mRequestList.get(position).getStringval8() + activity.getResources().getString(R.string.percent_sign) );

    }


}
