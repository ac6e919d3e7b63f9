/*
 * Fills horizontally scrolled fund cards from a list of ProductModel entries and a duration label
 * chosen by the caller. Binding copies the model's ID, SFIN, absolute return, CAGR and inception
 * date into their views. It then picks one of three period return values to show, according to the
 * duration string. Only the view-history text is wired to the click callback, which receives that
 * text view and the bound position.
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

public class FundPerformanceHorizontalListAdapter extends RecyclerView.Adapter<FundPerformanceHorizontalListAdapter.MyViewHolder> {

    private Context mContext;
    private ArrayList<ProductModel> mProductList;
    Integer[] mColorList;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Compared with the exact strings "3 Months" and "6 Months" during binding, so a null value
     * throws NullPointerException there.
     */
    private String mDuration;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView txtFundName;
        public TextView txtSFIN,txtRiskProfile,txtSinceInception,txtViewHistory,txtSelectedPeriod,txtInceptionDate,txtAbsolutReturn;
        public View mView;

        public MyViewHolder(View view) {
            super(view);
            mView = view;
            txtFundName = (TextView) view.findViewById(R.id.txt_fund_name);
            txtSFIN = (TextView) view.findViewById(R.id.txt_sfin_code);
            txtSelectedPeriod = (TextView) view.findViewById(R.id.txt_selected_period);
            txtRiskProfile = (TextView) mView.findViewById(R.id.txt_resk_profile);
            txtSinceInception = (TextView) mView.findViewById(R.id.txt_since_inception);
            txtInceptionDate = (TextView) mView.findViewById(R.id.txt_inception_date);
            txtViewHistory = (TextView) mView.findViewById(R.id.txt_view_nav);
            txtAbsolutReturn = (TextView) mView.findViewById(R.id.txt_absolute_return);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public FundPerformanceHorizontalListAdapter(Context context, ArrayList<ProductModel> arrayList, Integer[] mColorList, OnItemClickListener onItemClickListener,String duration) {
        this.mContext = context;
        this.mProductList = arrayList;
        this.mColorList = mColorList;
        this.mOnItemClickListener = onItemClickListener;
        this.mDuration = duration;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_horizontal_fund_performance, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return mProductList.size();
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        // The fund name view receives the product ID, and the selected-period view receives
        // getAbsolutReturn rather than one of the duration-specific values chosen below.
        holder.txtFundName.setText(mProductList.get(position).getProductID());
        holder.txtSFIN.setText(mProductList.get(position).getSFIN());
        holder.txtSelectedPeriod.setText(mProductList.get(position).getAbsolutReturn());
        holder.txtSinceInception.setText(mProductList.get(position).getCagr());
        holder.txtInceptionDate.setText(mProductList.get(position).getInceptionDate());

        // The match is exact and case-sensitive. "3 Months" gives getStringval35, "6 Months" gives
        // getStringval36, and anything else, such as "1 Year" or "3 months", falls through to
        // getStringval37.
        if(mDuration.equals("3 Months")){
            holder.txtAbsolutReturn.setText(mProductList.get(position).getStringval35());

        }
        else if(mDuration.equals("6 Months")){
            holder.txtAbsolutReturn.setText(mProductList.get(position).getStringval36());
        }

        else{
            holder.txtAbsolutReturn.setText(mProductList.get(position).getStringval37());
        }
        // Taps elsewhere on the card are not forwarded, and the callback gets the history text
        // view rather than the whole card.
        holder.txtViewHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickListener.onItemClick(holder.txtViewHistory, position);
            }
        });

    }

}
