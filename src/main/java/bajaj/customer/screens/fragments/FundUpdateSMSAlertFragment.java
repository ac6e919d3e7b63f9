/*
 * Collects a policy number and an alert frequency from two spinners and sends them to the
 * fund-update SMS service under request tag 29. onItemSelected keeps mPolicyNumber and
 * mSelectedFreq in step with the spinners. isValid checks the spinners themselves before a submit.
 * The reply's first error entry, if there is one, is shown in an info dialog.
 */
package bajaj.customer.screens.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.Spinner;

import bajaj.customer.screens.R;
import bajaj.customer.screens.adapter.CustomArrayAdapter;
import bajaj.customer.screens.apimanager.PostLoginAPIManager;
import bajaj.customer.screens.model.FundUpdateSMSBaseModel;
import bajaj.customer.screens.net.ConnectionChecker;
import bajaj.customer.screens.net.RetroUtils;
import bajaj.customer.screens.net.ServiceCallBack;
import bajaj.customer.screens.serviceresponcemodel.requestmodel.FundUpdateSMSRequestModel;
import bajaj.customer.screens.serviceresponcemodel.responcemodel.FundUpdateSMSResponseModel;
import bajaj.customer.screens.utilities.AppDialogError;
import bajaj.customer.screens.utilities.AppDialogInfo;
import bajaj.customer.screens.utilities.AppSharedPreferences;
import bajaj.customer.screens.utilities.Utility;

import java.util.ArrayList;

public class FundUpdateSMSAlertFragment extends BaseFragment implements View.OnClickListener,ServiceCallBack,AdapterView.OnItemSelectedListener {

    String mPolicyNumber = "";
    ArrayList<String> mPolicyNumberList = new ArrayList<>();
    /**
     * Holds the first letter of the chosen frequency label, not the whole label.
     */
    String mSelectedFreq = "";

    Spinner spPolicyNumber,spFrequency;
    ArrayList<String> mFrequencyList = new ArrayList<>();
    ArrayList<FundUpdateSMSBaseModel> mFundUpdateSMSList = new ArrayList<>();
    Button mSubmit;

    private Context mContext;
    private View mView;
    /**
     * Kept for logging; the shown code does not read it.
     */
    private final String TAG = "FundUpdateSMSAlert";
    String tokenValue;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_fund_update_sms_alert,
                container, false);
        // onAttach runs before onCreateView, so mContext is already set when initUI builds the
        // adapters.
        initUI();
        return mView;
    }

    /**
     * Method to initialize views.
     */
    private void initUI() {
        spPolicyNumber = (Spinner) mView.findViewById(R.id.sp_policy);
        spFrequency = (Spinner) mView.findViewById(R.id.sp_frequency);
        mSubmit = (Button) mView.findViewById(R.id.btn_submit_sms_update);

        // Cleared because the fields can outlive a destroyed view. Without this, setFrequencyType
        // would add its five entries again when the view is recreated.
        mPolicyNumberList.clear();
        mFrequencyList.clear();

        spPolicyNumber.setOnItemSelectedListener(FundUpdateSMSAlertFragment.this);
        spFrequency.setOnItemSelectedListener(FundUpdateSMSAlertFragment.this);
        mSubmit.setOnClickListener(FundUpdateSMSAlertFragment.this);

        // The listeners are set before the adapters. Setting an adapter later leads to an initial
        // onItemSelected at position 0, which fills both selection fields from the first entry of
        // each list.
        setPolicyNumber();
        setFrequencyType();
    }

    /**
     * Method to set policy number.
     */
    private void setPolicyNumber() {
        // The field is replaced by the utility's list, so onItemSelected indexes the same list the
        // adapter shows.
        mPolicyNumberList = Utility.getPolicyNumberList(mContext);
        CustomArrayAdapter dataAdapter = new CustomArrayAdapter(mContext,
                mPolicyNumberList);
        spPolicyNumber.setAdapter(dataAdapter);
    }

    /**
     * Method to call service for fund update SMS alert.
     */
    public void callFundUpdateSMSService(){
        tokenValue = AppSharedPreferences.getInstance().getAppSharedPreferences(getActivity(), "SharedLoginTokenKey");
        FundUpdateSMSRequestModel fundUpdateSMSRequestModel = new FundUpdateSMSRequestModel();
        fundUpdateSMSRequestModel.setP_user_id(AppSharedPreferences.getInstance().getAppSharedPreferences(getActivity(), "SharedUserId"));
        // Both values come from onItemSelected, so they match whatever is currently selected on
        // the spinners.
        fundUpdateSMSRequestModel.setP_policy_no(mPolicyNumber);
        fundUpdateSMSRequestModel.setP_freq(mSelectedFreq);
        fundUpdateSMSRequestModel.setP_application("ANDROID");

        if (ConnectionChecker.getInstance().isConnected(getActivity())) {
            PostLoginAPIManager postLoginAPIManager = PostLoginAPIManager.getInstants();
            postLoginAPIManager.callFundUpdateSMSService(getActivity(),fundUpdateSMSRequestModel,tokenValue, this, 29);
        } else {
            AppDialogError.getDialog();
            AppDialogError.showAlertDialog(getString(R.string.no_internet_connection), mContext);
        }
    }

    /**
     * Method to check validation.
     * @return true if both a policy and a frequency are selected
     */
    public boolean isValid(){
        // The spinners are checked directly rather than the stored fields. The "select policy" and
        // "select frequency" prompts count as no choice.
        if(spPolicyNumber.getSelectedItem().toString().equals(getResources().getString(R.string.select_policy))){
            AppDialogError.getDialog();
            AppDialogError.showAlertDialog("Please select policy to proceed", mContext);
            return false;
        }else if(spFrequency.getSelectedItem().toString().equals(getResources().getString(R.string.select_frequency))){
            AppDialogError.getDialog();
            AppDialogError.showAlertDialog("Please select frequency to proceed", mContext);
            return false;
        }else{
            return true;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_submit_sms_update:
                // Analytics is recorded and the request is sent only after both spinners hold real
                // choices.
                if(isValid()){
                    Utility.trackAnalytic(mContext, new String[]{"Fund Update SMS Alerts", mPolicyNumber});
                    callFundUpdateSMSService();
                }
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        Spinner spinner = (Spinner) parent;
        if(spinner.getId() == R.id.sp_policy){
            // The position indexes mPolicyNumberList, which the spinner's adapter was built from.
            mPolicyNumber = mPolicyNumberList.get(position);
        }else if(spinner.getId() == R.id.sp_frequency){
            // Only the first character is sent: Daily gives "D", Weekly "W", Monthly "M" and
            // Unsubscribe "U". The prompt's first character can also land here, but isValid blocks
            // a submit while the prompt is selected.
            mSelectedFreq = String.valueOf(mFrequencyList.get(position).charAt(0));
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public void onError(String errMsg, int responseCode) {

    }

    @Override
    public void onRequestCancel(String msg, int responseCode) {

    }

    @Override
    public void onRequestComplete(Object obj, int responseCode) {
        RetroUtils.printResDetails(obj);
        if (responseCode == 29) {
            FundUpdateSMSResponseModel fundUpdateSMSResponseModel = (FundUpdateSMSResponseModel) obj;
            // The field is replaced by the reply's list, so an earlier reply's entries are not
            // kept.
            mFundUpdateSMSList = fundUpdateSMSResponseModel.getWeo_p_error();
            // A null or empty error list shows nothing. Otherwise only the first entry's text is shown.
            if(mFundUpdateSMSList != null && !mFundUpdateSMSList.isEmpty()){
                AppDialogInfo.getDialog();
                AppDialogInfo.showAlertDialog(mFundUpdateSMSList.get(0).getErrText(),mContext);
            }
        }
    }

    /**
     * Method to set frequency list.
     */
    public void setFrequencyType(){
        // The prompt goes first so position 0 is the "no choice" entry that isValid rejects.
        mFrequencyList.add(getResources().getString(R.string.select_frequency));
        mFrequencyList.add("Daily");
        mFrequencyList.add("Weekly");
        mFrequencyList.add("Monthly");
        mFrequencyList.add("Unsubscribe");

        CustomArrayAdapter dataAdapter = new CustomArrayAdapter(mContext,
                mFrequencyList);
        spFrequency.setAdapter(dataAdapter);
    }
}
