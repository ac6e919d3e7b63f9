/*
 * Shows a read-only history list in which each row carries a date, a purchase NAV and a selling
 * NAV taken from one ProductModel, with white and tinted rows alternating.
 */
package bajaj.customer.screens.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import bajaj.customer.screens.R;
import bajaj.customer.screens.model.ProductModel;

import java.util.ArrayList;

public class FundNavHistoryListAdapter extends RecyclerView.Adapter<FundNavHistoryListAdapter.MyViewHolder> {

    private Context mContext;
    private ArrayList<ProductModel> mProductList;
    private OnItemClickListener mOnItemClickListener;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView txtDate,txtPurchaseNav,txtSellingNav;
        public View mView;

        public MyViewHolder(View view) {
            super(view);
            mView = view;
            txtDate = (TextView) view.findViewById(R.id.txt_date);
            txtPurchaseNav = (TextView) view.findViewById(R.id.txt_purchase_nav);
            txtSellingNav = (TextView) view.findViewById(R.id.txt_selling_nav);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Keeps the caller's list itself, so item count and binding follow later changes once the
     * adapter is notified. No click callback is taken here, and nothing in this class assigns
     * mOnItemClickListener.
     */
    public FundNavHistoryListAdapter(Context context, ArrayList<ProductModel> arrayList) {
        this.mContext = context;
        this.mProductList = arrayList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_fund_nav_history, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return mProductList.size();
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        // Each text comes straight from the model's getter with no formatting.
        holder.txtDate.setText(mProductList.get(position).getDate());
        holder.txtPurchaseNav.setText(mProductList.get(position).getPurchaceNAV());
        holder.txtSellingNav.setText(mProductList.get(position).getSallingNAV());

        // Even positions are white and odd positions use the pay_premium_row_1 colour.
        if (position % 2 == 0) {
            holder.mView.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        } else {
            holder.mView.setBackgroundColor(mContext.getResources().getColor(R.color.pay_premium_row_1));
        }

        // The listener body is empty, so a tap makes the row respond as clickable but triggers
        // nothing.
        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

    }

}
