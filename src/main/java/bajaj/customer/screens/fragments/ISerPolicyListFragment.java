/*
 * Shows a spinner of group policy numbers and starts a video-call session for the chosen one.
 * onAttach stores the context that initUI needs in order to fill the spinner. onItemSelected
 * records the picked entry in mPolicyNumber, and onClick checks that entry and the network before
 * sending a ClientRequest to PostLoginAPIManager with request id 63. The reply comes back through
 * the ServiceCallBack methods. A SUCCESS reply opens LanguageSelectionActivity with the token and
 * policy, and every failure path shows an error dialog.
 */
package bajaj.customer.screens.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.Spinner;

import bajaj.customer.screens.R;
import bajaj.customer.screens.activites.LanguageSelectionActivity;
import bajaj.customer.screens.adapter.CustomArrayAdapter;
import bajaj.customer.screens.apimanager.PostLoginAPIManager;
import bajaj.customer.screens.iserve.model.ClientRequest;
import bajaj.customer.screens.net.ConnectionChecker;
import bajaj.customer.screens.net.ServiceCallBack;
import bajaj.customer.screens.serviceresponcemodel.responcemodel.IServResponseModel;
import bajaj.customer.screens.utilities.AppDialogError;
import bajaj.customer.screens.utilities.AppLogs;
import bajaj.customer.screens.utilities.Utility;

import java.util.ArrayList;
import java.util.Calendar;

public class ISerPolicyListFragment extends BaseFragment implements View.OnClickListener,ServiceCallBack,
        AdapterView.OnItemSelectedListener {

    private View mView;
    private Button btnVideoCall;
    private Context mContext;
    Spinner spPolicyNumber;
    /**
     * This must stay the same list the spinner adapter was built from, because onItemSelected
     * indexes into it by position.
     */
    ArrayList<String> mPolicyNumberList = new ArrayList<String>();
    /**
     * Starts empty and is overwritten on every spinner selection. onClick sends it as the client
     * id, the client number and the policy number.
     */
    String mPolicyNumber = "";
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The context is used for the adapter, resources and dialogs. onAttach runs before
        // onCreateView, so initUI can rely on it.
        this.mContext = context;
    }

    private void initUI() {
        spPolicyNumber = mView.findViewById(R.id.sp_policy);
        btnVideoCall = mView.findViewById(R.id.btb_call);
        btnVideoCall.setOnClickListener(this);
        spPolicyNumber.setOnItemSelectedListener(this);
        setPolicyNumber();
    }
    /**
     * Uses the device's local clock and returns true only from Monday to Saturday, hours 9 through
     * 18. For example, Saturday 18:59 gives true, 19:00 gives false, and any hour on Sunday gives
     * false.
     */
    private boolean isValidTime(){
        Calendar c = Calendar.getInstance();
        int day = c.get(Calendar.DAY_OF_WEEK);
        int timeOfDay = c.get(Calendar.HOUR_OF_DAY);
        if( day == Calendar.SUNDAY ){
            return false;
        }else if( timeOfDay >= 9 && timeOfDay < 19){
            return true;
        }
        return false;
    }

    private void setPolicyNumber() {
        mPolicyNumberList.clear();
        // The field is replaced by the list from Utility, and the adapter below is built from that
        // new list, so spinner positions line up with it.
        mPolicyNumberList = Utility.getGroupPolicyNumberList(mContext);
        CustomArrayAdapter policyAdapter = new CustomArrayAdapter(mContext, mPolicyNumberList);
        spPolicyNumber.setAdapter(policyAdapter);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
           case R.id.btb_call:
               // The call is refused while the selected entry equals the select_policy string
               // resource, compared ignoring case.
               if(mPolicyNumber.equalsIgnoreCase(mContext.getResources().getString(R.string.select_policy))){
                   AppDialogError.getDialog();
                   AppDialogError.showAlertDialog("Please select policy no", mContext);
               }else {
                   // Connectivity is checked before the request is built. When offline, nothing is
                   // sent and only the no-internet dialog appears.
                   if (ConnectionChecker.getInstance().isConnected(mContext)) {
                       ClientRequest request = new ClientRequest();
                       request.setAppId(1);
                       request.setClientId(mPolicyNumber);
                       request.setClientNumber(mPolicyNumber);
                       request.setDetails("");
                       request.setPolicyNumber(mPolicyNumber);
                       request.setAppType("Lifeassist");
                       // Request id 63 is the value onRequestComplete switches on. This fragment
                       // itself receives the callback.
                       PostLoginAPIManager.getInstants().callIServAuthService(mContext, request, this, 63);
                   } else {
                       AppDialogError.getDialog();
                       AppDialogError.showAlertDialog(getString(R.string.no_internet_connection), mContext);
                   }
               }
               break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_iser_policy_list, container, false);
        initUI();
        return mView;
    }

    @Override
    public void onError(String error, int errorId) {
     AppDialogError.getDialog();
     AppDialogError.showAlertDialog(error, mContext);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
       switch (((Spinner)parent).getId()) {
            case R.id.sp_policy:
                // The position maps straight into mPolicyNumberList because the adapter shows
                // exactly that list.
                mPolicyNumber = mPolicyNumberList.get(position);
            break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public void onRequestCancel(String message, int requestId) {
        AppDialogError.getDialog();
        AppDialogError.showAlertDialog(message, mContext);
    }

    @Override
    public void onRequestComplete(Object obj, int requestId) {
        switch (requestId) {
            case 63:
                IServResponseModel model = (IServResponseModel) obj;
                // The message is compared to SUCCESS ignoring case. On success the token and the
                // selected policy go to the next screen as the extras iserv_token and
                // iserv_policy, otherwise the status message is shown.
                if (model.getMessage().equalsIgnoreCase("SUCCESS")){
                    AppLogs.v("TOKEN", "TOKEN : "+ model.getToken());
                    Intent intent = new Intent(mContext, LanguageSelectionActivity.class);
                    intent.putExtra("iserv_token", model.getToken());
                    intent.putExtra("iserv_policy", mPolicyNumber);
                    startActivity(intent);
                }else {
                    AppDialogError.getDialog();
                    AppDialogError.showAlertDialog(model.getStatusMessage(), mContext);
                }
                break;
        }
    }

}
