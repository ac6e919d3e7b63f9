/*
 * Shows one button per option and keeps at most one option marked selected. The constructor clears
 * the selected flag on every supplied option. A button tap first reports its position to the
 * optional selection interface, then marks only that option selected, clears the rest and redraws
 * all rows. Binding gives every button the same fixed label and does not read the option's data.
 */
package bajaj.customer.screens.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import bajaj.customer.screens.R;
import bajaj.customer.screens.iserve.interfaces.OptionSelectionInterface;
import bajaj.customer.screens.iserve.model.OptionData;

import java.util.List;

public class OptionsAdapter extends RecyclerView.Adapter<OptionsAdapter.ViewHolder> {

	private List<OptionData> mDataList;
	private Context mContext;
	private OptionSelectionInterface mOptionSelectionInterface;

	public OptionsAdapter(List<OptionData> datalist, Context context, OptionSelectionInterface optionSelectionInterface) {
		this.mContext = context;
		this.mDataList = datalist;
		resetList(mDataList);
		this.mOptionSelectionInterface = optionSelectionInterface;
	}

	/**
	 * Flags are changed on the caller's own objects, so any other holder of these options also
	 * sees them cleared.
	 */
	private void resetList(List<OptionData> dataList) {
		if (mDataList != null) {
			for (OptionData optionData : dataList) {
				optionData.setSelected(false);
			}
		}
	}

	@Override
	public int getItemCount() {
		return mDataList.size();
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, int position) {
		OptionData optionData = mDataList.get(position);
		holder.mButton.setText("CALL NOW");
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View v = LayoutInflater.from(parent.getContext())
				.inflate(R.layout.option_button_item, parent, false);
		ViewHolder viewHolder = new ViewHolder(v);
		return viewHolder;
	}

	public class ViewHolder extends RecyclerView.ViewHolder {

		Button mButton;

		public ViewHolder(View itemView) {
			super(itemView);
			mButton = (Button) itemView.findViewById(R.id.button);
			// The listener is attached once per holder. The position is read with
			// getAdapterPosition at tap time, so it stays current after rows move.
			mButton.setOnClickListener(v -> selectOption(v));
		}

		private void selectOption(View v) {
			if (mOptionSelectionInterface != null) {
				mOptionSelectionInterface.onSelectOption(getAdapterPosition());
			}
			// Counter i advances with the loop so each option can be compared to the tapped
			// position. For example, tapping position 2 of 4 leaves the flags false, false, true,
			// false.
			int i = 0;
			for (OptionData optionData : mDataList) {
				if (i == getAdapterPosition()) {
					optionData.setSelected(true);
				} else {
					optionData.setSelected(false);
				}
				i++;
			}
			OptionsAdapter.this.notifyDataSetChanged();
		}
	}
}
