/*
 * Shows a read-only list of existing fund entries for a FundSwitchFragment, one row per
 * ExistingFundModel. Binding copies the model's eight string values, in order, into eight text
 * views. Values five to seven are shown as rupee amounts and the eighth as a percentage.
 */
package bajaj.customer.screens.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import bajaj.customer.screens.R;
import bajaj.customer.screens.fragments.FundSwitchFragment;
import bajaj.customer.screens.model.ExistingFundModel;

import java.util.ArrayList;

public class FundSwitchExistingAdapter extends RecyclerView.Adapter<FundSwitchExistingAdapter.MyViewHolder> {

    Context mContext;
    ArrayList<ExistingFundModel> mRequestList;
    OnItemClickListener mOnItemClickListener;
    /**
     * In this class it is only used to read the percent sign resource while binding.
     */
    FundSwitchFragment activity;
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
     * The click listener is stored, but no view in this adapter is given a click handler, so taps
     * on rows are not forwarded.
     */
    public FundSwitchExistingAdapter(Context mContext, ArrayList<ExistingFundModel> mRequestList, OnItemClickListener mOnItemClickListener, FundSwitchFragment fragment) {

        this.mContext = mContext;
        this.mRequestList = mRequestList;
        this.mOnItemClickListener = mOnItemClickListener;
        activity = fragment;
    }

    @Override
    public FundSwitchExistingAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_existing_fund_switch, parent, false);

        return new FundSwitchExistingAdapter.MyViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return mRequestList.size();
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        // Values one to four go in unchanged, in model order, into the first four views.
        holder.txtQureyNumber.setText(mRequestList.get(position).getStringval1());
        holder.txtPolicyNumber.setText(mRequestList.get(position).getStringval2());
        holder.txtQuerDate.setText(mRequestList.get(position).getStringval3());
        holder.txtQueryDescription.setText(mRequestList.get(position).getStringval4());
        // Values five to seven are prefixed with the rupee string resource and a space, so "1500"
        // shows as that symbol, a space and 1500. The model value is not reformatted, so decimals
        // or commas appear as stored.
        holder.txtQueryStatus.setText(mContext.getResources().getString(R.string.rupee) + " " +mRequestList.get(position).getStringval5());
        holder.txtTopUpFund.setText(mContext.getResources().getString(R.string.rupee) + " " +mRequestList.get(position).getStringval6());
        holder.txtTopUpPremiumFundValue.setText(mContext.getResources().getString(R.string.rupee) + " " +mRequestList.get(position).getStringval7());
        // The percent sign is appended with no space, so "25" shows as 25 directly followed by the
        // sign. It is read through the fragment's resources rather than mContext.
        holder.txtFundAppor.setText(mRequestList.get(position).getStringval8() + activity.getResources().getString(R.string.percent_sign) );

    }


}
