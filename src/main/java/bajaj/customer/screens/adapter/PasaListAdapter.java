/*
 * Renders a two-column table of product name and limit from chart detail models, with rows striped
 * in two colors. Each bind fills both text views from the model at that position and picks the row
 * background by whether the position is even or odd.
 */
package bajaj.customer.screens.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import bajaj.customer.screens.R;
import bajaj.customer.screens.model.PieChartDetailsModel;

import java.util.ArrayList;

public class PasaListAdapter extends RecyclerView.Adapter<PasaListAdapter.MyViewHolder>{

	private Context mContext;
	/**
	 * The list is stored as given, so the row count is its size at each call.
	 */
	private ArrayList<PieChartDetailsModel> mItemList;

	public PasaListAdapter(Context context, ArrayList<PieChartDetailsModel> itemList){
		this.mContext = context;
		this.mItemList = itemList;
	}

	@NonNull
	@Override
	public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
		View itemView = LayoutInflater.from(viewGroup.getContext())
				.inflate(R.layout.list_item_pasa, viewGroup, false);
		return new MyViewHolder(itemView);
	}

	@Override
	public void onBindViewHolder(@NonNull final  MyViewHolder viewHolder, final int i) {

		viewHolder.txtProduct.setText(mItemList.get(i).getStringval1());
		viewHolder.txtPasaLimit.setText(mItemList.get(i).getStringval2());

		// Both branches set a color because recycled rows keep their last background. Even
		// positions (0, 2, 4) get white and odd ones get the alternate color, so row 3 is tinted.
		if (i % 2 == 0){
			viewHolder.mView.setBackgroundColor(mContext.getResources().getColor(R.color.white));
		}else {
			viewHolder.mView.setBackgroundColor(mContext.getResources().getColor(R.color.pay_premium_row_1));
		}
	}

	@Override
	public int getItemCount() {
		return mItemList.size();
	}

	public class MyViewHolder extends RecyclerView.ViewHolder {
		public View mView;
		public TextView txtProduct;
		public TextView txtPasaLimit;
		public MyViewHolder(View itemView) {
			super(itemView);
			mView = itemView;
			txtProduct = (TextView)itemView.findViewById(R.id.txt_product_name);
			txtPasaLimit = (TextView)itemView.findViewById(R.id.txt_pass_value);
		}
	}
}
