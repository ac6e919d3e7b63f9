/*
 * Backs a spinner with premium frequency labels. The same spinner item layout serves both the
 * closed view and the drop-down rows, and each call inflates a new row and sets its text to the
 * string at that position.
 */
package bajaj.customer.screens.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import bajaj.customer.screens.R;

import java.util.List;

public class PremiumFrequencyAdapter extends ArrayAdapter {


	Context mContext;
	List<String> mFrequency;
	LayoutInflater inflater;

	public PremiumFrequencyAdapter(Context context, List<String> frequency) {
		super(context, R.layout.layout_spinner_item, frequency);
		mContext = context;
		mFrequency = frequency;
		// Getting the inflater from the system service works with any Context, so no Activity cast
		// is needed. It is fetched once here and reused by both view methods.
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return mFrequency.size();
	}

	@Override
	public View getDropDownView(int position, View convertView, ViewGroup parent) {

		View row = inflater.inflate(R.layout.layout_spinner_item, parent, false);

		TextView itemName = (TextView) row.findViewById(R.id.txt_item);
		itemName.setText(mFrequency.get(position));
		return row;
	}


	@Override
	public Object getItem(int position) {
		return mFrequency.get(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = inflater.inflate(R.layout.layout_spinner_item, parent, false);
		TextView itemName = (TextView) row.findViewById(R.id.txt_item);
		itemName.setText(mFrequency.get(position));
		return row;
	}
}
