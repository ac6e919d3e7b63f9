/*
 * Lists notifications in a RecyclerView and lets the user dismiss one through its close icon.
 * Binding shows one text field of each model. When the model's flag field equals "N", the text is
 * greyed and the icon hidden; otherwise the row's original colors are restored and the icon shown.
 * Tapping the icon builds a cancel request from the stored user id and the notification's id. Only
 * when a connection is available is the request sent through the API manager, with the fragment as
 * callback, and the id is then recorded in a static key that getNotificationKey exposes.
 */
package bajaj.customer.screens.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import bajaj.customer.screens.R;
import bajaj.customer.screens.apimanager.PostLoginAPIManager;
import bajaj.customer.screens.fragments.NotificationDetailsFragment;
import bajaj.customer.screens.model.NotificationDetailsModel;
import bajaj.customer.screens.net.ConnectionChecker;
import bajaj.customer.screens.serviceresponcemodel.requestmodel.NotificationCancelRequestModel;
import bajaj.customer.screens.utilities.AppSharedPreferences;
import bajaj.customer.screens.utilities.AppToast;

import java.util.ArrayList;

public class NotificationDetailsAdapter extends RecyclerView.Adapter<NotificationDetailsAdapter.MyViewHolder> {

	ArrayList<NotificationDetailsModel> mNotification;
	Context mContext;
	// Id of the notification whose cancel request was sent last
	static String mKey = "";
	NotificationDetailsFragment activity;

	private OnItemClickListener mOnItemClickListener;

	public NotificationDetailsAdapter(Context context, ArrayList<NotificationDetailsModel> notification,
			OnItemClickListener onItemClickListener, NotificationDetailsFragment activity) {
		this.mNotification = notification;
		this.mOnItemClickListener = onItemClickListener;
		this.mContext = context;
		this.activity = activity;
	}

	@NonNull
	@Override
	public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
		View itemView = LayoutInflater.from(viewGroup.getContext())
				.inflate(R.layout.layout_spinner_notification_item, viewGroup, false);
		return new MyViewHolder(itemView);
	}

	/**
	 * The key is static, so one value is shared by every adapter instance and outlives any of
	 * them. It keeps its initial value until the first cancel request is sent.
	 */
	public static String getNotificationKey() {
		return mKey;
	}

	@Override
	public void onBindViewHolder(@NonNull final MyViewHolder viewHolder, final int i) {
		viewHolder.txtNotification.setText(mNotification.get(i).getStringval4());
		// Rows are recycled, so both branches must set color and visibility. Without the else
		// branch, a reused row would stay grey with its icon hidden.
		if (mNotification.get(i).getStringval40().equals("N")) {
			viewHolder.txtNotification.setTextColor(mContext.getResources().getColor(R.color.divider_background));
			viewHolder.imgClose.setVisibility(View.INVISIBLE);
		} else {
			viewHolder.txtNotification.setTextColor(viewHolder.defaultTextColors);
			viewHolder.imgClose.setVisibility(View.VISIBLE);
		}
		viewHolder.imgClose.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				// Token and user id are read from shared preferences when the icon is tapped, not
				// when the row is bound, so values stored after the list was drawn are still used.
				String accessType = AppSharedPreferences.getInstance().getAppSharedPreferences(mContext.getApplicationContext(), "SharedLoginTokenKey");

				NotificationCancelRequestModel modelJosn = new NotificationCancelRequestModel();
				modelJosn.setP_user_id(AppSharedPreferences.getInstance().getAppSharedPreferences(mContext.getApplicationContext(), "SharedUserId"));
				modelJosn.setP_notify_id(mNotification.get(i).getStringval1());

				modelJosn.setP_application("ANDROID");

				// On the offline path only a toast is shown, so mKey keeps the id from the
				// previous successful send. mKey is set right after the call is issued, only on
				// the connected path.
				if (ConnectionChecker.getInstance().isConnected(mContext)) {
					PostLoginAPIManager.getInstants().callCancelNotification(mContext, modelJosn, accessType, activity, 44);
					mKey=mNotification.get(i).getStringval1();
				} else {
					AppToast.show(mContext, mContext.getString(R.string.no_internet_connection));
				}
			}
		});
	}


	@Override
	public int getItemCount() {
		return mNotification.size();
	}

	public interface OnItemClickListener {
		void onItemClick(View parent, int position);
	}

	public class MyViewHolder extends RecyclerView.ViewHolder {

		public View mView;
		public TextView txtNotification;
		public ImageView imgClose;
		private final ColorStateList defaultTextColors;

		public MyViewHolder(View itemView) {
			super(itemView);
			mView = itemView;
			txtNotification = (TextView) itemView.findViewById(R.id.txt_item);
			// Captured when the holder is created, before any bind greys the text, so this holds
			// the layout's unaltered colors for restoring recycled rows.
			defaultTextColors = txtNotification.getTextColors();
			imgClose = (ImageView) itemView.findViewById(R.id.imageView2);
		}
	}
}
