/*
 * Lists receipts in a RecyclerView and sends an e-statement download request for a chosen period.
 * initUI, run from onCreateView, reads the receipt list, policy number, document type and period
 * from the fragment arguments. It then hands the list and this fragment to DownloadReceiptAdapter.
 * callEStatementDownloadService builds the request from those fields plus the user id and login
 * token kept in shared preferences, and sends it only when a connection is present. Service
 * callbacks come back to this fragment, and both cancel and error end in an alert dialog showing
 * the response text.
 */
package bajaj.customer.screens.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bajaj.customer.screens.R;
import bajaj.customer.screens.adapter.DownloadReceiptAdapter;
import bajaj.customer.screens.apimanager.PostLoginAPIManager;
import bajaj.customer.screens.net.ConnectionChecker;
import bajaj.customer.screens.net.ServiceCallBack;
import bajaj.customer.screens.serviceresponcemodel.requestmodel.EStatementRequestModel;
import bajaj.customer.screens.utilities.AppDialogError;
import bajaj.customer.screens.utilities.AppSharedPreferences;

import java.util.ArrayList;

public class DownloadReceiptSuccessFragment extends BaseFragment implements ServiceCallBack {
    private View mView;
    private Context mContext;

    /**
     * Public and filled from the arguments in initUI; the download request reads them later.
     */
    public String mPolicyNumber;
    public String mDocumentType;
    public String mPeriod;
    public String pFlagApp;
    public String tokenValue;

    @Override
    public void onAttach(Context mContext) {
        super.onAttach(mContext);
        this.mContext = mContext;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_download_receipt_success, container, false);
        initUI();
        return mView;
    }

    /**
     * Needs initUI to have run with arguments, because mPeriod is dereferenced below and a null
     * period throws.
     */
    public void callEStatementDownloadService(String paraFlagApp) {
        pFlagApp = paraFlagApp;
        tokenValue = AppSharedPreferences.getInstance().getAppSharedPreferences(getActivity(), "SharedLoginTokenKey");
        String userID = AppSharedPreferences.getInstance().getAppSharedPreferences(getActivity(), "SharedUserId");
        EStatementRequestModel eStatementRequestModel = new EStatementRequestModel();
        eStatementRequestModel.setP_user_id(userID);
        eStatementRequestModel.setP_policy_no(mPolicyNumber);
        eStatementRequestModel.setP_stmt_type(mDocumentType);
        // Strips all whitespace from the period, so "Apr - Mar" is sent as "Apr-Mar".
        String pData = mPeriod.replaceAll("\\s+", "");
        eStatementRequestModel.setP_year(pData);
        eStatementRequestModel.setP_flag(pFlagApp);
        eStatementRequestModel.setP_application("ANDROID");
        if (ConnectionChecker.getInstance().isConnected(getActivity())) {
            // This fragment is passed as the callback, and 36 is the request code the callbacks
            // receive.
            PostLoginAPIManager.getInstants().callEStatementService(getActivity(), eStatementRequestModel, tokenValue,this,36);
        } else {
            // When offline, no request is sent and the user sees the no-connection message.
            AppDialogError.getDialog();
            AppDialogError.showAlertDialog(getString(R.string.no_internet_connection), mContext);
        }
    }

    void initUI(){
        RecyclerView rvPolicyList = mView.findViewById(R.id.rv_downloadreceipt);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        rvPolicyList.setLayoutManager(layoutManager);
        // Without arguments, no adapter is set and the request fields stay null.
        if (getArguments() != null) {
            // The list arrives as a raw ArrayList cast from the Serializable stored under data.
            ArrayList policyListModels = (ArrayList) getArguments().getSerializable("data");
            mPolicyNumber = getArguments().getString("mPolicyNumber");
            mDocumentType = getArguments().getString("mDocumentType");
            mPeriod = getArguments().getString("mPeriod");
            DownloadReceiptAdapter mAllPolicyAdapter = new DownloadReceiptAdapter(mContext,policyListModels,this);
            rvPolicyList.setAdapter(mAllPolicyAdapter);
        }
    }

    @Override
    public void onRequestComplete(Object Response, int resultCode) {

    }

    @Override
    public void onRequestCancel(String Response, int ErrorCode) {
        // A cancelled request is reported the same way as an error.
        onError(Response, ErrorCode);
    }

    @Override
    public void onError(String Response, int ErrorCode) {
        // Shows the response text as given in an alert dialog on the attached context.
        AppDialogError.getDialog();
        AppDialogError.showAlertDialog(Response, mContext);

    }
}
