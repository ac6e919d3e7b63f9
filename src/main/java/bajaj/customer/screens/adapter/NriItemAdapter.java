/*
 * Renders each item model as a row holding its name and drawable icon. Taps on the row's container
 * go to the caller's listener, together with the holder's root view and the bound position. The
 * adapter only keeps the list and listener it was given; it does no filtering or selection of its
 * own.
 */
package bajaj.customer.screens.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import bajaj.customer.screens.R;
import bajaj.customer.screens.model.NriItemModel;

import java.util.ArrayList;

public class NriItemAdapter extends RecyclerView.Adapter<NriItemAdapter.MyViewHolder> {

	Context mContext;
	ArrayList<NriItemModel> nriItemModelslist;
	OnItemClickListener onItemClickListener;

	public NriItemAdapter(Context context, ArrayList<NriItemModel> beenArrayList, OnItemClickListener
			onItemClickListener) {
		this.mContext = context;
		this.nriItemModelslist = beenArrayList;
		this.onItemClickListener = onItemClickListener;
	}

	@NonNull
	@Override
	public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
		View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.single_nri_item, viewGroup,
				false);
		return new MyViewHolder(itemView);
	}

	@Override
	public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {
		NriItemModel nriItemModel = nriItemModelslist.get(position);
		holder.txtNameofItem.setText(nriItemModel.getItemName());
		holder.imgIcon.setImageDrawable(nriItemModel.getImgDrawable());

		// A new listener is attached on every bind and replaces the one from the row's previous
		// use. The position it passes is the one captured at bind time.
		holder.linearcover.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The constructor stores the listener without checking it, so it must be non-null
				// before any row is tapped.
				onItemClickListener.onItemClick(holder.mView, position);
			}
		});
	}

	@Override
	public int getItemCount() {
		return nriItemModelslist.size();
	}

	public interface OnItemClickListener {
		void onItemClick(View parent, int position);
	}

	public class MyViewHolder extends RecyclerView.ViewHolder {
		public View mView;
		public TextView txtNameofItem;
		public ImageView imgIcon;
		public LinearLayout linearcover;

		public MyViewHolder(View itemView) {
			super(itemView);
			this.mView = itemView;
			// linearcover is looked up on itemView and the other two views on mView. Both names
			// refer to the same view, assigned just above.
			linearcover = (LinearLayout) itemView.findViewById(R.id.linearcover);
			txtNameofItem = (TextView) mView.findViewById(R.id.txtNameofItem);
			imgIcon = (ImageView) mView.findViewById(R.id.imgIcon);
		}
	}
}
