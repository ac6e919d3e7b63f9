/*
 * Builds legend rows for a pie chart: each row shows a label next to a small circle tinted with
 * the matching color. Labels and colors are parallel lists matched by index, so the color list
 * needs at least as many entries as the label list. getView and getDropDownView run the same
 * steps, and each inflates a fresh row on every call without using convertView.
 */
package bajaj.customer.screens.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.graphics.drawable.DrawableCompat;

import bajaj.customer.screens.R;

import java.util.ArrayList;

public class PieChartLegendAdapter extends ArrayAdapter{

	Context mContext;
	ArrayList<String> mDataItem;
	ArrayList<Integer> mLegendColor;

	public  PieChartLegendAdapter(Context mContext, ArrayList<String> dataItem,ArrayList<Integer> legendColor) {
		super(mContext, R.layout.list_item_pie_legends, dataItem);
		this.mContext = mContext;
		this.mDataItem = dataItem;
		this.mLegendColor = legendColor;
	}

	@Override
	public int getCount() {
		return mDataItem.size();
	}
	@Override
	public View getDropDownView(int position, View convertView, ViewGroup parent) {
		// The context is cast to Activity, so the adapter must be built with an Activity context;
		// any other context type throws ClassCastException here.
		LayoutInflater inflater = ((Activity) mContext).getLayoutInflater();
		View itemView = inflater.inflate(R.layout.list_item_pie_legends, parent, false);
		TextView itemName = (TextView)itemView.findViewById(R.id.legend_text);
		itemName.setText(mDataItem.get(position));
		View viewColor = itemView.findViewById(R.id.view1);

		// Tint the circle shape with this legend's color
		Drawable buttonDrawable = AppCompatResources.getDrawable(mContext, R.drawable.shape_circle_graph);
		Drawable wrapDrawable = DrawableCompat.wrap(buttonDrawable);
		// The color is taken from the same index as the label, so position 2 pairs label 2 with
		// color 2. The int is used directly as a color value.
		DrawableCompat.setTint(wrapDrawable, mLegendColor.get(position));
		viewColor.setBackground(wrapDrawable);
		return itemView;
	}

	@Override
	public Object getItem(int position) {
		// Returns the label string, the same value the row displays.
		return mDataItem.get(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Same steps as getDropDownView, so a change to the row layout or tinting must be made in
		// both methods.
		LayoutInflater inflater = ((Activity) mContext).getLayoutInflater();
		View itemView = inflater.inflate(R.layout.list_item_pie_legends, parent, false);
		TextView itemName = (TextView)itemView.findViewById(R.id.legend_text);
		itemName.setText(mDataItem.get(position));

		View viewColor = itemView.findViewById(R.id.view1);

		Drawable buttonDrawable = AppCompatResources.getDrawable(mContext, R.drawable.shape_circle_graph);
		Drawable wrapDrawable = DrawableCompat.wrap(buttonDrawable);
		DrawableCompat.setTint(wrapDrawable, mLegendColor.get(position));
		viewColor.setBackground(wrapDrawable);
		return itemView;
	}



}
