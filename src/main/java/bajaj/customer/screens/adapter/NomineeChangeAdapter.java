/*
 * Displays nominee detail records in a RecyclerView, one inflated row per model.
 * onCreateViewHolder inflates the row layout, and the holder looks up its eight text views once.
 * onBindViewHolder then copies eight string fields of the model at the bound position into those
 * views. The list given to the constructor is stored as is, so the row count follows that list's
 * current size, and later changes show only after the owner notifies the adapter.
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
import bajaj.customer.screens.fragments.NomineeChangeFragment;
import bajaj.customer.screens.model.NomineeDetailsModel;

import java.util.ArrayList;

public class NomineeChangeAdapter extends RecyclerView.Adapter<NomineeChangeAdapter.MyViewHolder> {

	/**
	 * Backing list shared with the caller. getItemCount reads its size on every call, so an empty
	 * list gives no rows, and the list must not be null.
	 */
	ArrayList<NomineeDetailsModel> mNomineeDetails;
	private Context mContext;
	private OnItemClickListener mOnItemClickListener;
	NomineeChangeFragment activity;

	public NomineeChangeAdapter(Context context, ArrayList<NomineeDetailsModel> nomineeDetailsModels,
			OnItemClickListener onItemClickListener, NomineeChangeFragment activity) {
		this.mContext = context;
		this.mNomineeDetails = nomineeDetailsModels;
		this.mOnItemClickListener = onItemClickListener;
		this.activity = activity;
	}

	@NonNull
	@Override
	public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
		View itemView = LayoutInflater.from(viewGroup.getContext())
				.inflate(R.layout.list_item_nominee_details, viewGroup, false);
		return new MyViewHolder(itemView);
	}

	@Override
	public void onBindViewHolder(@NonNull final MyViewHolder viewHolder, final int i) {

		// Fields map to views by getter number, not by order. Value 9 fills the preference view,
		// 2, 3, 7 and 8 fill the nominee views, and 4 to 6 fill the appointee views. Swapping a
		// getter here puts the wrong data in a row without any error.
		viewHolder.txtAppointeePreferences.setText(mNomineeDetails.get(i).getStringval9());
		viewHolder.txtNomineeName.setText(mNomineeDetails.get(i).getStringval2());
		viewHolder.txtNomineeRelation.setText(mNomineeDetails.get(i).getStringval3());
		viewHolder.txtNomineeDOB.setText(mNomineeDetails.get(i).getStringval7());
		viewHolder.txtNomineeBirthPlace.setText(mNomineeDetails.get(i).getStringval8());
		viewHolder.txtAppointeeName.setText(mNomineeDetails.get(i).getStringval4());
		viewHolder.txtAppointeeRelation.setText(mNomineeDetails.get(i).getStringval5());
		viewHolder.txtAppointeeDOB.setText(mNomineeDetails.get(i).getStringval6());
	}

	@Override
	public int getItemCount() {
		return mNomineeDetails.size();
	}

	public interface OnItemClickListener {
		void onItemClick(View parent, int position);
	}

	public class MyViewHolder extends RecyclerView.ViewHolder {
		public View mView;
		public TextView txtAppointeePreferences;


		public TextView txtNomineeName;
		public TextView txtNomineeRelation;
		public TextView txtNomineeDOB;
		public TextView txtNomineeBirthPlace;

		public TextView txtAppointeeName;
		public TextView txtAppointeeRelation;
		public TextView txtAppointeeDOB;


		public MyViewHolder(View itemView) {
			super(itemView);
			mView = itemView;

			// Lookups run once per holder, so each bind, which RecyclerView repeats as rows
			// scroll, only has to set text.
			txtAppointeePreferences = (TextView) itemView.findViewById(R.id.edt_nominee_nominee_preference);

			txtNomineeName = (TextView) itemView.findViewById(R.id.edt_nominee_name);
			txtNomineeRelation = (TextView) itemView.findViewById(R.id.edt_nominee_relation);
			txtNomineeDOB = (TextView) itemView.findViewById(R.id.edt_nominee_dob);
			txtNomineeBirthPlace = (TextView) itemView.findViewById(R.id.edt_nominee_birth_place);

			txtAppointeeName = (TextView) itemView.findViewById(R.id.edt_appointee_name);
			txtAppointeeRelation = (TextView) itemView.findViewById(R.id.edt_appointee_relation);
			txtAppointeeDOB = (TextView) itemView.findViewById(R.id.edt_appointee_dob);
		}
	}

}
