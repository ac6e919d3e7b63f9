/*
 * Lets a user choose an active policy, a settlement frequency and a term of one to five years,
 * then submit the settlement option. Picking a policy sends validation request 78. A successful
 * response shows the bottom section and a failed one hides it. Submit checks the selections and
 * sends save request 79 with the stored user id and login token. Responses, cancellations and
 * errors for both requests come back through the callback methods and are shown as dialogs.
 */
package bajaj.customer.screens.fragments;

import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;

import bajaj.customer.screens.R;
import bajaj.customer.screens.adapter.CustomArrayAdapter;
import bajaj.customer.screens.adapter.FundSwitchExistingAdapter;
import bajaj.customer.screens.apimanager.PostLoginAPIManager;
import bajaj.customer.screens.model.PolicyNumberModel;
import bajaj.customer.screens.net.ConnectionChecker;
import bajaj.customer.screens.net.RetroUtils;
import bajaj.customer.screens.net.ServiceCallBack;
import bajaj.customer.screens.serviceresponcemodel.responcemodel.BaseResponseModel;
import bajaj.customer.screens.utilities.AppDialogError;
import bajaj.customer.screens.utilities.AppDialogInfo;
import bajaj.customer.screens.utilities.AppSharedPreferences;
import bajaj.customer.screens.utilities.Utility;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Implements the adapter's item-click listener with an empty body, alongside its own click,
 * spinner and network callbacks.
 */
public class SettlementOptionFragment extends BaseFragment implements View.OnClickListener, ServiceCallBack, AdapterView.OnItemSelectedListener, FundSwitchExistingAdapter.OnItemClickListener {
    Context mContext;
    View mView;
    Spinner spPolicyNumber, spFrequency, spTerm;
    Button btnSubmit;
    ArrayList<String> mPolicyNumberList = new ArrayList<>();
    ArrayList<String> mFrequncyList = new ArrayList<>();
    ArrayList<String> mTermList = new ArrayList<>();
    /**
     * These selection fields stay null until their spinner reports a selection, and submit reads
     * them directly.
     */
    private String mPolicyNo;
    private String mSelectedTerm;
    /**
     * Holds the payouts-per-year number ("1", "2", "4" or "12") once a real frequency is picked,
     * or the "Select Frequency" label for the placeholder row.
     */
    private String mSelectedFrequency;
    private LinearLayout ll_view;
    String tokenValue;
    private long lastClickTime = 0;

    public SettlementOptionFragment() {
    }

    /**
     * Reads the login token again instead of relying on the validation step, and sends the
     * selections as a string map with the settlement flag "Y".
     */
    private void callSaveService() {
        tokenValue = AppSharedPreferences.getInstance().getAppSharedPreferences(getActivity(), "SharedLoginTokenKey");
        HashMap<String, String> userDetails = new HashMap<>();
        userDetails.put("p_user_id", AppSharedPreferences.getInstance().getAppSharedPreferences(mContext, "SharedUserId"));
        userDetails.put("p_policy_no", mPolicyNo);
        userDetails.put("p_year", mSelectedTerm);
        userDetails.put("p_frequency_value", mSelectedFrequency);
        userDetails.put("p_settlement_flag", "Y");
        userDetails.put("p_application", "ANDROID");
        if (ConnectionChecker.getInstance().isConnected(getActivity())) {
            PostLoginAPIManager.getInstants().callSaveSettlement(mContext, userDetails, tokenValue, this, 79);
        } else {
            AppDialogError.getDialog();
            AppDialogError.showAlertDialog(getString(R.string.no_internet_connection), mContext);
        }
    }

    private void initUI() {
        spPolicyNumber = (Spinner) mView.findViewById(R.id.sp_policy);
        spFrequency = (Spinner) mView.findViewById(R.id.sp_frequency);
        spTerm = (Spinner) mView.findViewById(R.id.sp_term);
        ll_view = (LinearLayout) mView.findViewById(R.id.ll_bottom_view);
        btnSubmit = (Button) mView.findViewById(R.id.btn_submit);
        spPolicyNumber.setOnItemSelectedListener(this);
        spFrequency.setOnItemSelectedListener(this);
        spTerm.setOnItemSelectedListener(this);
        btnSubmit.setOnClickListener(this);
        setPolicyNumber();
        setTermAndFrequency();

    }

    private void setPolicyNumber() {
        mPolicyNumberList = Utility.getActivePolicyNumberListFundSwitch(mContext);
        CustomArrayAdapter customArrayAdapter = new CustomArrayAdapter(mContext, mPolicyNumberList);
        spPolicyNumber.setAdapter(customArrayAdapter);
    }

    /**
     * Position 0 of each list is a placeholder label that the submit checks compare against. Term
     * values are the strings "1" to "5" and are sent unchanged as p_year.
     */
    private void setTermAndFrequency() {
        mFrequncyList.clear();
        mFrequncyList.add("Select Frequency");
        mFrequncyList.add("Yearly");
        mFrequncyList.add("Half Yearly");
        mFrequncyList.add("Quarterly");
        mFrequncyList.add("Monthly");
        CustomArrayAdapter customArrayAdapter = new CustomArrayAdapter(mContext, mFrequncyList);
        spFrequency.setAdapter(customArrayAdapter);

        mTermList.clear();
        mTermList.add("Select Term");
        mTermList.add("1");
        mTermList.add("2");
        mTermList.add("3");
        mTermList.add("4");
        mTermList.add("5");
        CustomArrayAdapter customArrayAdapter1 = new CustomArrayAdapter(mContext, mTermList);
        spTerm.setAdapter(customArrayAdapter1);

    }

    /**
     * Returns false when called within 1000 ms of the previous call and true otherwise, and
     * records the call time either way. Calls at 5000 ms and 5400 ms give true then false; a third
     * at 6500 ms gives true, since 6500 − 5400 = 1100.
     */
    public boolean checkDoubleClick() {
        long now = SystemClock.elapsedRealtime();
        boolean isClick = now - lastClickTime < 1000;
        lastClickTime = SystemClock.elapsedRealtime();
        return !isClick;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_settlement_option, container, false);
        mPolicyNumberList.clear();
        initUI();
        // Inflate the layout for this fragment
        return mView;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                // The checks run in order and stop at the first that fails. The last one rejects
                // term "1" with frequency "1", which is the mapped value of Yearly, so a one-year
                // term needs a more frequent payout.
                if (getResources().getString(R.string.select_policy).equals(mPolicyNo)) {
                    AppDialogError.getDialog();
                    AppDialogError.showAlertDialog("Please select policy number", mContext);
                } else if (mSelectedFrequency.equalsIgnoreCase("Select Frequency")) {
                    AppDialogError.getDialog();
                    AppDialogError.showAlertDialog("Please select settlement frequency", mContext);
                } else if ((mSelectedTerm.equalsIgnoreCase("Select Term"))) {
                    AppDialogError.getDialog();
                    AppDialogError.showAlertDialog("Please select settlement term", mContext);
                } else if (mSelectedTerm.equalsIgnoreCase("1") && mSelectedFrequency.equalsIgnoreCase("1")) {
                    AppDialogError.getDialog();
                    AppDialogError.showAlertDialog("For Settlement Term 1, yearly frequency is not allowed, please select  other frequency", mContext);
                } else
                    callSaveService();
                break;
        }
    }

    @Override
    public void onItemClick(View v, int pos) {

    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        Spinner spinner = (Spinner) parent;
        switch (spinner.getId()) {
            case R.id.sp_policy:
                // A real policy sends validation request 78. The placeholder sends nothing, so the
                // bottom section keeps whatever visibility the last validation left.
                mPolicyNo = mPolicyNumberList.get(position);
                if (!mPolicyNo.equals(getResources().getString(R.string.select_policy))) {
                    tokenValue = AppSharedPreferences.getInstance().getAppSharedPreferences(mContext, "SharedLoginTokenKey");
                    PolicyNumberModel p_policyNumberRequest = new PolicyNumberModel();
                    p_policyNumberRequest.setP_user_id(AppSharedPreferences.getInstance().getAppSharedPreferences(mContext, "SharedUserId"));
                    p_policyNumberRequest.setP_policy_no(mPolicyNo);
                    p_policyNumberRequest.setP_application("ANDROID");
                    if (ConnectionChecker.getInstance().isConnected(getActivity())) {
                        PostLoginAPIManager.getInstants().callValidateSettlement(mContext, p_policyNumberRequest, tokenValue, this, 78);
                    } else {
                        AppDialogError.getDialog();
                        AppDialogError.showAlertDialog(getString(R.string.no_internet_connection), mContext);
                    }
                }
                break;
            case R.id.sp_frequency:
                // Map the frequency label to the number of payouts per year
                mSelectedFrequency = mFrequncyList.get(position);
                // Choosing "Quarterly" stores "4". The "Select Frequency" row matches none of the
                // labels and is kept as is, which the submit check then catches.
                if (mSelectedFrequency.equalsIgnoreCase("Yearly"))
                    mSelectedFrequency = "1";
                else if (mSelectedFrequency.equalsIgnoreCase("Half Yearly"))
                    mSelectedFrequency = "2";
                else if (mSelectedFrequency.equalsIgnoreCase("Quarterly"))
                    mSelectedFrequency = "4";
                else if (mSelectedFrequency.equalsIgnoreCase("Monthly"))
                    mSelectedFrequency = "12";
                break;
            case R.id.sp_term:
                mSelectedTerm = mTermList.get(position);
                break;

        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public void onRequestComplete(Object response, int requestCode) {
        RetroUtils.printResDetails(response);
        switch (requestCode) {
            case 78:
                BaseResponseModel baseResponse = (BaseResponseModel) response;
                if (baseResponse.getErrorCode().equals("SUCCESS")) {
                    ll_view.setVisibility(View.VISIBLE);
                } else {
                    ll_view.setVisibility(View.GONE);
                    AppDialogError.getDialog();
                    AppDialogError.showAlertDialog(baseResponse.getMessage(), mContext);
                }
                break;
            case 79:
                BaseResponseModel baseResponseModel = (BaseResponseModel) response;
                if (baseResponseModel.getErrorCode().equals("SUCCESS")) {
                    AppDialogInfo.getDialog();
                    AppDialogInfo.showAlertDialog(baseResponseModel.getMessage(), mContext);
                } else {
                    AppDialogError.getDialog();
                    AppDialogError.showAlertDialog(baseResponseModel.getMessage(), mContext);
                }
                break;
        }
    }

    /**
     * Cancellations and errors of either request show the given message in an error dialog.
     */
    @Override
    public void onRequestCancel(String message, int requestCode) {
        AppDialogError.getDialog();
        AppDialogError.showAlertDialog(message, mContext);
    }

    @Override
    public void onError(String message, int requestCode) {
        AppDialogError.getDialog();
        AppDialogError.showAlertDialog(message, mContext);
    }
}
