/*
 * Lists a user's earlier service requests, showing query number, policy, date, description and
 * status from each RequestSearchListModel. Fund-switch requests get a view-report button that,
 * when online, builds a ViewFundUnitsRequestModel and sends it through PostLoginAPIManager with
 * the ViewRequestListFragment as target. A cancel button does the same with a
 * CancelFundUnitRequestModel. Both handlers read the login token and user id from
 * AppSharedPreferences at click time rather than at bind time. Tapping the row itself goes to the
 * OnItemClickListener with its position.
 */
package bajaj.customer.screens.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import bajaj.customer.screens.R;
import bajaj.customer.screens.apimanager.PostLoginAPIManager;
import bajaj.customer.screens.fragments.ViewRequestListFragment;
import bajaj.customer.screens.model.RequestSearchListModel;
import bajaj.customer.screens.net.ConnectionChecker;
import bajaj.customer.screens.serviceresponcemodel.requestmodel.CancelFundUnitRequestModel;
import bajaj.customer.screens.serviceresponcemodel.requestmodel.ViewFundUnitsRequestModel;
import bajaj.customer.screens.utilities.AppSharedPreferences;
import bajaj.customer.screens.utilities.AppToast;

import java.util.ArrayList;

public class ViewPreviousRequestAdapter extends RecyclerView.Adapter<ViewPreviousRequestAdapter.MyViewHolder> {
    private Context mContext;
    ArrayList<RequestSearchListModel> mRequestList;
    /**
     * Overwritten with the stored login token on each button click, just before the request is
     * built.
     */
    String tokenValue;
    ViewRequestListFragment activity;
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int viewModel);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView txtQureyNumber;
        public TextView txtPolicyNumber;
        public TextView txtQuerDate;
        public TextView txtQueryDescription;
        public TextView txtQueryStatus;
        public View mView;
        Button btnViewReport;
        Button btnCancelReport;

        public MyViewHolder(View v) {
            super(v);
            mView = v;
            txtQureyNumber = (TextView) v.findViewById(R.id.edt_query);
            txtPolicyNumber = (TextView) v.findViewById(R.id.edt_policy);
            txtQuerDate = (TextView) v.findViewById(R.id.edt_date);
            txtQueryDescription = (TextView) v.findViewById(R.id.edt_description);
            txtQueryStatus = (TextView) v.findViewById(R.id.edt_status);

            btnViewReport = (Button) v.findViewById(R.id.btn_view_report);
            btnCancelReport = (Button) v.findViewById(R.id.btn_cancel_report);
        }
    }

    public ViewPreviousRequestAdapter(Context context, ArrayList<RequestSearchListModel> list, OnItemClickListener mOnItemClickListener, ViewRequestListFragment activity) {
        mContext = context;
        mRequestList = list;
        this.mOnItemClickListener = mOnItemClickListener;
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return mRequestList.size();
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        // Column mapping: stringval1 query number, stringval6 policy, stringval3 date, stringval2
        // description, stringval5 status.
        holder.txtQureyNumber.setText(mRequestList.get(position).getStringval1());
        holder.txtPolicyNumber.setText(mRequestList.get(position).getStringval6());
        holder.txtQuerDate.setText(mRequestList.get(position).getStringval3());
        holder.txtQueryDescription.setText(mRequestList.get(position).getStringval2());
        holder.txtQueryStatus.setText(mRequestList.get(position).getStringval5());

        // The description doubles as the service type; only the exact strings FDSWITCH or FUND
        // SWITCH show the view button, and any other value hides it.
        if (mRequestList.get(position).getStringval2().equals("FDSWITCH") || mRequestList.get(position).getStringval2().equals("FUND SWITCH")) {
            holder.btnViewReport.setVisibility(View.VISIBLE);
            if (mRequestList.get(position).getStringval5().equals("PENDING FOR APPROVAL") || mRequestList.get(position).getStringval5().equals("PENDING FOR UNITIZATION") || mRequestList.get(position).getStringval5().equals("PENDING")) {
                holder.btnCancelReport.setVisibility(View.INVISIBLE);
            } else
                holder.btnCancelReport.setVisibility(View.INVISIBLE);
        } else {
            holder.btnViewReport.setVisibility(View.INVISIBLE);
        }

        holder.btnViewReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Token and user id come from shared preferences under SharedLoginTokenKey and
                // SharedUserId, so they reflect whatever is stored when the button is pressed.
                tokenValue = AppSharedPreferences.getInstance().getAppSharedPreferences(mContext, "SharedLoginTokenKey");
                ViewFundUnitsRequestModel model = new ViewFundUnitsRequestModel();
                model.setP_user_id(AppSharedPreferences.getInstance().getAppSharedPreferences(mContext, "SharedUserId"));
                // The query number identifies the request and the description is sent as its
                // service type; the application field is always MOBAPP.
                model.setP_service_reqid(mRequestList.get(position).getStringval1());
                model.setP_service_type(mRequestList.get(position).getStringval2());
                model.setP_application("MOBAPP");
                // Offline, only a toast is shown and no call is made.
                if (ConnectionChecker.getInstance().isConnected(mContext)) {
                    // The request id is handed to the fragment's static getRequestId before the
                    // API call is issued.
                    ViewRequestListFragment.getRequestId(mRequestList.get(position).getStringval1());
                    // Passes the fragment and the fixed number 33 along with the model and token.
                    PostLoginAPIManager.getInstants().callViewFundUnit(mContext, model, tokenValue, activity, 33);
                } else {
                    AppToast.show(mContext, mContext.getString(R.string.no_internet_connection));
                }
            }
        });
        holder.btnCancelReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tokenValue = AppSharedPreferences.getInstance().getAppSharedPreferences(mContext, "SharedLoginTokenKey");
                CancelFundUnitRequestModel model = new CancelFundUnitRequestModel();
                model.setP_user_id(AppSharedPreferences.getInstance().getAppSharedPreferences(mContext, "SharedUserId"));
                // Cancelling identifies the request by policy number (stringval6) and query number
                // (stringval1) instead of by service type.
                model.setP_policy_no(mRequestList.get(position).getStringval6());
                model.setP_ser_req_id(mRequestList.get(position).getStringval1());
                model.setP_application("MOBAPP");
                if (ConnectionChecker.getInstance().isConnected(mContext)) {
                    // Same connectivity rule as the view button, here with the number 34; offline
                    // it only shows a toast.
                    PostLoginAPIManager.getInstants().callCancelFundUnit(mContext, model, tokenValue, activity, 34);
                } else {
                    AppToast.show(mContext, mContext.getString(R.string.no_internet_connection));
                }
            }
        });
        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position captured when the row was bound.
                mOnItemClickListener.onItemClick(holder.mView, position);
            }
        });
    }

    @Override
    public ViewPreviousRequestAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        return new ViewPreviousRequestAdapter.MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_view_request, parent, false));
    }
}
