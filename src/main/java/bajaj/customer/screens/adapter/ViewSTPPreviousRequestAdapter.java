/*
 * Lists STP requests, one row per RequestSearchListModel, with a serial number, policy, from and
 * to funds, amount, percent, dates, frequency, day and type. Each row may show a button table
 * whose stop button hands the row's position to the OnItemClickListener, and that listener handles
 * the stop. The button table is hidden for rows whose stringval13 code is UZ or R.
 */
package bajaj.customer.screens.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import bajaj.customer.screens.R;
import bajaj.customer.screens.fragments.ViewPreviousSTPRequestFragment;
import bajaj.customer.screens.model.RequestSearchListModel;

import java.util.ArrayList;

public class ViewSTPPreviousRequestAdapter extends RecyclerView.Adapter<ViewSTPPreviousRequestAdapter.MyViewHolder> {
    private Context mContext;
    /**
     * The caller's list is kept by reference, so changes to it show up once the adapter is
     * notified.
     */
    ArrayList<RequestSearchListModel> mRequestList;
    String tokenValue;
    ViewPreviousSTPRequestFragment activity;
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int viewModel);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView txtSrNo;
        public TextView txtQureyNumber;
        public TextView txtPolicyNumber;
        public TextView txtFromFund;
        public TextView txtToFund;
        public TextView txtTransferAmount;
        public TextView txtTransferPercent;
        public TextView txtStartDate;
        public TextView txtEndDate;
        public TextView txtTransferFrequency;
        public TextView txtTransferDay;
        public TextView txtType;
        public View mView;
        public Button btnStopStp;
        public TableLayout tblButton;

        public MyViewHolder(View v) {
            super(v);
            mView = v;
            txtSrNo = (TextView) v.findViewById(R.id.txt_sr_no);
            txtQureyNumber = (TextView) v.findViewById(R.id.txt_query_no);
            txtPolicyNumber = (TextView) v.findViewById(R.id.txt_policy);
            txtFromFund = (TextView) v.findViewById(R.id.txt_from_fund);
            txtToFund = (TextView) v.findViewById(R.id.txt_to_fund);
            txtTransferAmount = (TextView) v.findViewById(R.id.txt_transfer_amount);
            txtTransferPercent = (TextView) v.findViewById(R.id.txt_transfer_percent);
            txtStartDate = (TextView) v.findViewById(R.id.txt_start_date);
            txtEndDate = (TextView) v.findViewById(R.id.txt_end_date);
            txtTransferFrequency = (TextView) v.findViewById(R.id.txt_transfer_freq);
            txtTransferDay = (TextView) v.findViewById(R.id.txt_transfer_day);
            txtType = (TextView) v.findViewById(R.id.txt_type);

            btnStopStp = (Button) v.findViewById(R.id.btn_stop_stp);
            tblButton = (TableLayout) v.findViewById(R.id.table_button);
        }
    }

    public ViewSTPPreviousRequestAdapter(Context context, ArrayList<RequestSearchListModel> list, OnItemClickListener mOnItemClickListener, ViewPreviousSTPRequestFragment activity) {
        mContext = context;
        mRequestList = list;
        this.mOnItemClickListener = mOnItemClickListener;
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return mRequestList.size();
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        // Serial numbers are one-based: the first row shows 1.
        holder.txtSrNo.setText(String.valueOf(position + 1));
        // Unlike the other request list, query number is stringval2 and policy is stringval1.
        holder.txtQureyNumber.setText(mRequestList.get(position).getStringval2());
        holder.txtPolicyNumber.setText(mRequestList.get(position).getStringval1());
        holder.txtFromFund.setText(mRequestList.get(position).getStringval8());
        holder.txtToFund.setText(mRequestList.get(position).getStringval9());
        // Amount and percent come from stringval11 and stringval12; the percent gets a % suffix,
        // so 25 shows as 25%.
        holder.txtTransferAmount.setText(mRequestList.get(position).getStringval11());
        holder.txtTransferPercent.setText(mRequestList.get(position).getStringval12() + "%");
        holder.txtStartDate.setText(mRequestList.get(position).getStringval6());
        holder.txtEndDate.setText(mRequestList.get(position).getStringval7());
        holder.txtTransferFrequency.setText(mRequestList.get(position).getStringval3());
        holder.txtTransferDay.setText(mRequestList.get(position).getStringval4());
        holder.txtType.setText(mRequestList.get(position).getStringval10());

        // Compared case-insensitively, so uz or r also hide the buttons; both branches set
        // visibility because a recycled holder keeps whatever the previous row left.
        if (mRequestList.get(position).getStringval13().equalsIgnoreCase("UZ") || mRequestList.get(position).getStringval13().equalsIgnoreCase("R"))
            holder.tblButton.setVisibility(View.GONE);
        else
            holder.tblButton.setVisibility(View.VISIBLE);

        // Only the stop button triggers the item listener; tapping elsewhere on the row does
        // nothing in this adapter.
        holder.btnStopStp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickListener.onItemClick(holder.mView, position);
            }
        });
    }

    @Override
    public ViewSTPPreviousRequestAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        // Each row is inflated from list_item_stp_view_request without attaching it to the parent,
        // as RecyclerView requires.
        return new ViewSTPPreviousRequestAdapter.MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_stp_view_request, parent, false));
    }
}
