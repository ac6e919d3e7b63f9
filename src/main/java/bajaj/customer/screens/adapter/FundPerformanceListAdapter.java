/*
 * Lists funds for a performance comparison, with each row showing the product ID, CAGR, a colour
 * swatch and an absolute return for the caller's chosen duration. The swatch colour is taken from
 * the supplied colour array by row position. A tap anywhere on a row passes that row's view and
 * position to the click callback.
 */
package bajaj.customer.screens.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import bajaj.customer.screens.R;
import bajaj.customer.screens.model.ProductModel;

import java.util.ArrayList;

public class FundPerformanceListAdapter extends RecyclerView.Adapter<FundPerformanceListAdapter.MyViewHolder> {

    private Context mContext;
    private ArrayList<ProductModel> mProductList;
    /**
     * Must hold at least one colour, because binding takes the position modulo its length and an
     * empty array makes that throw ArithmeticException.
     */
    Integer[] mColorList;
    private OnItemClickListener mOnItemClickListener;
    private String mDuration;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView txtFundName,txtCagr,txtAbsolutReturn;
        public View mView;
        FrameLayout colorCodeLayout;

        public MyViewHolder(View view) {
            super(view);
            mView = view;
            txtFundName = (TextView) view.findViewById(R.id.txt_fund_name);
            txtAbsolutReturn = (TextView) view.findViewById(R.id.txt_absoult_return);
            txtCagr = (TextView) view.findViewById(R.id.txt_cagr);
            colorCodeLayout =  (FrameLayout) mView.findViewById(R.id.color_code_background);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * duration must be non-null because binding calls equals on it.
     */
    public FundPerformanceListAdapter(Context context, ArrayList<ProductModel> arrayList,Integer[] colorList,OnItemClickListener onItemClickListener,String duration) {
        this.mContext = context;
        this.mProductList = arrayList;
        this.mColorList = colorList;
        this.mOnItemClickListener = onItemClickListener;
        this.mDuration = duration;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_fund_performance, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return mProductList.size();
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        holder.txtFundName.setText(mProductList.get(position).getProductID());
        holder.txtCagr.setText(mProductList.get(position).getCagr());
        // Rows past the end of the colour array wrap round to its start, matching the chart lines.
        holder.colorCodeLayout.setBackgroundColor(mColorList[position % mColorList.length]);

        // Even rows are white and odd rows use pay_premium_row_1, so the bands alternate
        // regardless of the swatch colour.
        if (position % 2 == 0) {
            holder.mView.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        } else {
            holder.mView.setBackgroundColor(mContext.getResources().getColor(R.color.pay_premium_row_1));
        }

        // Clicking reports the whole row view and the position captured at bind time.
        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickListener.onItemClick(holder.mView, position);
            }
        });
        // Exact, case-sensitive match: "3 Months" shows getStringval35, "6 Months" shows
        // getStringval36, and every other label, including an unexpected one, shows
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

    }

}
