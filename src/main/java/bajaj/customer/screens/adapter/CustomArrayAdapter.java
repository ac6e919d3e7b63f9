/*
 * Spinner adapter over a list of strings. It draws the closed spinner from layout_spinner_item and
 * the open list from layout_spinner_dropdown_item, and both show the string in txt_item.
 */
package bajaj.customer.screens.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import bajaj.customer.screens.R;

import java.util.ArrayList;

public class CustomArrayAdapter extends ArrayAdapter {

    /**
     * The same list object is passed to super, and getCount and getItem read it directly.
     */
    ArrayList<String> mDataItem;
    Context mContext;

    public CustomArrayAdapter(@NonNull Context context, ArrayList<String> mDataItem) {
        super(context, R.layout.layout_spinner_item, mDataItem);
        this.mContext = context;
        this.mDataItem = mDataItem;
    }

    // To overwrite get view function and add custom info
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // mContext is cast to Activity, so the adapter must be built with an Activity context or
        // this throws ClassCastException. A new view is inflated on every call, and convertView is
        // not reused.
        LayoutInflater inflater = ((Activity) mContext).getLayoutInflater();
        View view = inflater.inflate(R.layout.layout_spinner_item, parent, false);

        TextView txt_item = view.findViewById(R.id.txt_item);
        txt_item.setText(mDataItem.get(position));

        return view;
    }

    @Override
    public int getCount() {
        return mDataItem.size();
    }

    @Nullable
    @Override
    public Object getItem(int position) {
        return mDataItem.get(position);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // Inflates the dropdown layout fresh for each row, with the same Activity cast.
        LayoutInflater inflater = ((Activity) mContext).getLayoutInflater();
        View view = inflater.inflate(R.layout.layout_spinner_dropdown_item, parent, false);

        TextView txt_item = view.findViewById(R.id.txt_item);
        txt_item.setText(mDataItem.get(position));

        return view;
    }
}
