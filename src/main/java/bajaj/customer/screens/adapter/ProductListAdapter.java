/*
 * Backs a spinner with product models and shows each model's product text in both the closed
 * spinner and the drop-down list. The two view methods use different row layouts. getItem returns
 * the whole model rather than the text.
 */
package bajaj.customer.screens.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import bajaj.customer.screens.R;
import bajaj.customer.screens.model.ProductModel;

import java.util.ArrayList;

public class ProductListAdapter extends ArrayAdapter {
	Context mContext;
	ArrayList<ProductModel> mProductList;

	public ProductListAdapter(Context context, ArrayList<ProductModel> mainProductList) {
		super(context, R.layout.layout_spinner_item, mainProductList);
		this.mContext = context;
		this.mProductList = mainProductList;
	}


	@Override
	public int getCount() {
		return mProductList.size();
	}

	@Override
	public View getDropDownView(int position, View convertView, ViewGroup parent) {

		// The context is cast to Activity to get the inflater, so the adapter must be constructed
		// with an Activity context.
		LayoutInflater inflater = ((Activity) mContext).getLayoutInflater();
		View itemView = inflater.inflate(R.layout.layout_spinner_dropdown_item, parent, false);

		TextView itemName = (TextView) itemView.findViewById(R.id.txt_item);
		itemName.setText(mProductList.get(position).getProduct());
		return itemView;
	}


	@Override
	public Object getItem(int position) {
		// Returns the model object, so code that reads the selected item must cast it to
		// ProductModel, not String.
		return mProductList.get(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Uses the plain spinner item layout for the closed view, while the drop-down rows use the
		// dropdown item layout.
		LayoutInflater inflater = ((Activity) mContext).getLayoutInflater();
		View itemView = inflater.inflate(R.layout.layout_spinner_item, parent, false);
		TextView itemName = (TextView) itemView.findViewById(R.id.txt_item);
		itemName.setText(mProductList.get(position).getProduct());
		return itemView;
	}
}
