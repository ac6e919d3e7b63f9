/*
 * Lists payment receipts and lets each row request its receipt from the server, either to open it
 * or to email it. Row buttons record the action in receiptAction, build the request map and call
 * callDownload. callDownload checks connectivity, reads the login token and sends the request
 * through PostLoginAPIManager, with a callback that restores the action before passing the reply
 * to onRequestComplete. onRequestComplete then opens the returned link or shows the server
 * message, depending on that action and the reply's error code.
 */
package bajaj.customer.screens.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import bajaj.customer.screens.R;
import bajaj.customer.screens.apimanager.PostLoginAPIManager;
import bajaj.customer.screens.fragments.DownloadReceiptSuccessFragment;
import bajaj.customer.screens.model.StringVal20Model;
import bajaj.customer.screens.net.ConnectionChecker;
import bajaj.customer.screens.net.RetroUtils;
import bajaj.customer.screens.net.ServiceCallBack;
import bajaj.customer.screens.serviceresponcemodel.responcemodel.DownloadResponseModel;
import bajaj.customer.screens.utilities.AppDialogError;
import bajaj.customer.screens.utilities.AppDialogInfo;
import bajaj.customer.screens.utilities.AppSharedPreferences;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Receipt list. Download and Email both call the same service with request code 57, and receiptAction
 * decides how the reply is handled.
 */
public class DownloadReceiptAdapter extends RecyclerView.Adapter<DownloadReceiptAdapter.MyViewHolder> implements ServiceCallBack {
    /**
     * Held by reference, so bound rows and getItemCount read it live.
     */
    ArrayList<StringVal20Model> mRequestList;
    /**
     * Supplies mPolicyNumber, which is read at click time so each request uses the fragment's
     * current value.
     */
    DownloadReceiptSuccessFragment mfragment;
    /**
     * One flag serves every row. Each request keeps the value set when it was sent and restores it
     * just before its reply is handled.
     */
    String receiptAction;
    String tokenValue;
    private Context mContext;
    private OnItemClickListener mOnItemClickListener;

    public DownloadReceiptAdapter(Context mContext,
                                  ArrayList<StringVal20Model> mRequestList, DownloadReceiptSuccessFragment mfragment) {
        this.mContext = mContext;
        this.mRequestList = mRequestList;
        this.mfragment = mfragment;
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int pos);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView txtReceiptnum;
        public TextView txtPremiumAmt;
        public TextView txtPaidDate;
        public TextView txtStatus;
        Button btnDownload;
        Button btnEmail;
        public View mView;

        public MyViewHolder(View view) {
            super(view);
            mView = view;
            txtReceiptnum = (TextView) view.findViewById(R.id.txtReceiptnum);
            txtPremiumAmt = (TextView) mView.findViewById(R.id.txtPremiumAmt);
            txtPaidDate = (TextView) mView.findViewById(R.id.txtPaidDate);
            txtStatus = (TextView) mView.findViewById(R.id.txtStatus);
            btnDownload = (Button) mView.findViewById(R.id.btnDownload);
            btnEmail = (Button) mView.findViewById(R.id.btnEmail);
        }
    }


    /**
     * Call Download API Receipt
     *
     * @param mRequestHash request parameters for the receipt
     */

    public void callDownload(HashMap<String, String> mRequestHash) {
        // The token is read fresh on each call, before the connectivity check, so a token saved
        // later is picked up without rebuilding the adapter.
        tokenValue = AppSharedPreferences.getInstance().getAppSharedPreferences(
                mContext, "SharedLoginTokenKey");
        ConnectionChecker checkInternet = ConnectionChecker.getInstance();
        boolean isInternet = checkInternet.isConnected(mContext);
        if (isInternet) {
            // Example: tap Download on one row, then Email on another before the first reply comes
            // back. When that first reply arrives, the flag goes back to DOWNLOAD and its link
            // opens, rather than an email message being shown.
            final String requestFlag = receiptAction;
            PostLoginAPIManager.getInstants().callDownload(mContext, mRequestHash,
                    tokenValue, new ServiceCallBack() {
                        // Errors and cancellations are forwarded to the adapter's handlers. Those
                        // handlers are empty, so these cases show no dialog.
                        @Override
                        public void onError(String error, int requestCode) {
                            DownloadReceiptAdapter.this.onError(error, requestCode);
                        }

                        @Override
                        public void onRequestCancel(String reason, int requestCode) {
                            DownloadReceiptAdapter.this.onRequestCancel(reason, requestCode);
                        }

                        @Override
                        public void onRequestComplete(Object result, int requestCode) {
                            receiptAction = requestFlag;
                            DownloadReceiptAdapter.this.onRequestComplete(result, requestCode);
                        }
                    }, 57);
        } else {
            // Without a connection, no request is sent and an error dialog is shown instead.
            AppDialogError.getDialog();
            AppDialogError.showAlertDialog("No Internet Connection", mContext);
        }

    }

    @Override
    public void onError(String error, int requestCode) {

    }

    @Override
    public void onRequestCancel(String reason, int requestCode) {

    }


    @Override
    public void onRequestComplete(Object result, int requestCode) {

        RetroUtils.printResDetails(result);

        // Replies with any other request code are ignored.
        if (requestCode == 57) {

            // The cast assumes request 57 returns a DownloadResponseModel; any other type throws
            // ClassCastException.
            DownloadResponseModel mModel = (DownloadResponseModel) result;

            // Only the exact string SUCCESS counts. Any other code, including a different case,
            // shows p_message in an error dialog, and a null error code throws.
            if (mModel.getP_error_code().equals("SUCCESS")) {
                // On success, an action other than DOWNLOAD or EMAIL does nothing, and a null
                // action throws.
                if (receiptAction.equals("DOWNLOAD")) {
                    // If no app can open the link, startActivity throws. The exception is caught
                    // and printed, and an error dialog is shown.
                    try {
                        // Hands the returned link to an app that handles ACTION_VIEW for its
                        // scheme.
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(mModel.getP_download_link()));
                        mContext.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                        AppDialogError.getDialog();
                        AppDialogError.showAlertDialog("Unable to open the receipt", mContext);
                    }
                } else if (receiptAction.equals("EMAIL")) {
                    // A successful email request only reports the server's p_message; nothing is
                    // opened.
                    AppDialogInfo.getDialog();
                    AppDialogInfo.showAlertDialog(mModel.getP_message(), mContext);
                }
            } else {
                AppDialogError.getDialog();
                AppDialogError.showAlertDialog(mModel.getP_message(), mContext);
            }
        }
    }


    @Override
    public DownloadReceiptAdapter.MyViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.single_download_receipt_layout, parent, false);
        return new DownloadReceiptAdapter.MyViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(final DownloadReceiptAdapter.MyViewHolder holder, final int position) {

        // Final so that the click listeners below capture this row's model.
        final StringVal20Model model = mRequestList.get(position);
        holder.txtReceiptnum.setText(model.stringval1);
        // The amount is prefixed, so stringval2 "1500" shows as "Rs 1500".
        holder.txtPremiumAmt.setText("Rs " + model.stringval2);
        holder.txtPaidDate.setText(model.stringval3);
        // txtStatus shows "Success" only for exact "Successful Transaction". Otherwise it shows
        // the status text as given. A null stringval4 throws.
        if (model.stringval4.equals("Successful Transaction")) {
            holder.txtStatus.setText("Success");
        } else {
            holder.txtStatus.setText(model.stringval4);
        }

        // Both buttons send the same three parameters, and only receiptAction, set before the
        // call, decides how the reply is handled. The receipt number comes from stringval1, the
        // same value shown in txtReceiptnum.
        holder.btnDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                receiptAction = "DOWNLOAD";
                HashMap<String, String> params = new HashMap<String, String>();
                params.put("p_policy_no", mfragment.mPolicyNumber);
                params.put("p_application", "ANDROID");
                params.put("p_receipt_no", model.stringval1);
                callDownload(params);
            }
        });

        holder.btnEmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Overwrites the shared flag. Any request still in flight keeps its own copy taken
                // in callDownload.
                receiptAction = "EMAIL";
                HashMap<String, String> params = new HashMap<String, String>();
                params.put("p_policy_no", mfragment.mPolicyNumber);
                params.put("p_application", "ANDROID");
                params.put("p_receipt_no", model.stringval1);
                callDownload(params);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mRequestList.size();
    }
}
