/*
 * Shows existing fund rows in a RecyclerView. Each row inflates item_list_fund_apportionment and
 * displays the fund name, absolute return and CAGR. A tap anywhere on the row goes to the
 * OnItemClickListener given to the constructor, along with the row's position.
 */
package bajaj.customer.screens.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import bajaj.customer.screens.R;
import bajaj.customer.screens.model.ExistingFundModel;

import java.util.ArrayList;

public class FundApportionmentAdapter extends RecyclerView.Adapter<FundApportionmentAdapter.MyViewHolder> {
    private Context mContext;
    private ArrayList<ExistingFundModel> mFundAppoDetailsList;
    private OnItemClickListener mOnItemClickListener;

    public FundApportionmentAdapter(Context mContext,
                                    ArrayList<ExistingFundModel> editList,
                                    OnItemClickListener mOnItemClickListener) {
        this.mContext = mContext;
        // Stored by reference, so getItemCount and binding read this list live.
        this.mFundAppoDetailsList = editList;
        this.mOnItemClickListener = mOnItemClickListener;
    }


    @Override
    public FundApportionmentAdapter.MyViewHolder onCreateViewHolder(final ViewGroup parent,
                                                                    int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_list_fund_apportionment, parent, false);
        return new FundApportionmentAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final FundApportionmentAdapter.MyViewHolder holder,
                                 final int position) {

        // Field order differs from display order: stringval1 is the name, stringval3 the absolute
        // return, and stringval2 the CAGR.
        holder.txtFundName.setText(mFundAppoDetailsList.get(position).getStringval1());
        holder.txtAbsolutReturn.setText(mFundAppoDetailsList.get(position).getStringval3());
        // Only the CAGR gets a percent sign, so stringval2 "12.4" shows as "12.4%", and a null
        // value shows as "null%".
        holder.txtCagr.setText(mFundAppoDetailsList.get(position).getStringval2() + "%");

        // The position is captured at bind time, so the listener reports the position this holder
        // was last bound at.
        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickListener.onItemClick(holder.mView, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mFundAppoDetailsList.size();
    }

    /**
     * Receives the row's root view and its bound position.
     */
    public interface OnItemClickListener {
        void onItemClick(View v, int pos);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView txtFundName;
        public TextView txtAbsolutReturn;
        public TextView txtCagr;
        public View mView;

        public MyViewHolder(View view) {
            super(view);
            mView = view;
            // The layout must contain txt_fund_name, txt_absoult_return and txt_cagr, or the later
            // setText calls throw.
            txtFundName = (TextView) view.findViewById(R.id.txt_fund_name);
            txtAbsolutReturn = (TextView) view.findViewById(R.id.txt_absoult_return);
            txtCagr = (TextView) view.findViewById(R.id.txt_cagr);

        }
    }
}
