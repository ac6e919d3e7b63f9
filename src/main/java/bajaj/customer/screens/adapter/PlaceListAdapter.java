/*
 * Backs a spinner with a list of place names. The closed spinner shows the selected string in the
 * spinner item layout, and the open list uses the separate dropdown item layout. Both methods
 * inflate a new row per call and set its text view to the string at that position.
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

import java.util.ArrayList;

public class PlaceListAdapter extends ArrayAdapter {

	Context mContext;
	ArrayList<String> mProductList;


	public PlaceListAdapter(Context context, ArrayList<String> mainProductList) {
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

		// The inflater comes from the context cast to Activity, so construction needs an Activity
		// context or this line throws.
		LayoutInflater inflater = ((Activity) mContext).getLayoutInflater();
		View itemView = inflater.inflate(R.layout.layout_spinner_dropdown_item, parent, false);

		TextView itemName = (TextView) itemView.findViewById(R.id.txt_item);
		itemName.setText(mProductList.get(position));
		return itemView;
	}


	@Override
	public Object getItem(int position) {
		// Returns the raw string, so selection code can read it without a model lookup.
		return mProductList.get(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = ((Activity) mContext).getLayoutInflater();
		View itemView = inflater.inflate(R.layout.layout_spinner_item, parent, false);
		TextView itemName = (TextView) itemView.findViewById(R.id.txt_item);
		itemName.setText(mProductList.get(position));
		return itemView;
	}
}
