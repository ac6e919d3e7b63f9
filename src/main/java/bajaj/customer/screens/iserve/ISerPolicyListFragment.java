/*
 * Fills a spinner with policy numbers from Utility, and tracks the chosen one. On the call button,
 * it checks that the choice is not the prompt text and that the device is online. It then sends an
 * auth request carrying that policy number under service code 63. A "SUCCESS" reply opens
 * LanguageSelectionActivity with the returned token and the policy number. Any error or cancel
 * message from the service is shown in an error dialog.
 */
package bajaj.customer.screens.iserve;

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
import bajaj.customer.screens.fragments.BaseFragment;
import bajaj.customer.screens.iserve.model.ClientRequest;
import bajaj.customer.screens.net.ConnectionChecker;
import bajaj.customer.screens.net.ServiceCallBack;
import bajaj.customer.screens.serviceresponcemodel.responcemodel.IServResponseModel;
import bajaj.customer.screens.utilities.AppDialogError;
import bajaj.customer.screens.utilities.AppLogs;
import bajaj.customer.screens.utilities.Utility;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * A simple {@link Fragment} subclass.
 */
public class ISerPolicyListFragment extends BaseFragment implements View.OnClickListener, ServiceCallBack, AdapterView.OnItemSelectedListener {

    private Context mContext;
    private View mView;
    private Button btnVideoCall;
    /**
     * Replaced in setPolicyNumber; spinner positions index into this same list.
     */
    ArrayList<String> mPolicyNumberList = new ArrayList<>();
    Spinner spPolicyNumber;

    /**
     * Updated only by onItemSelected, and read both when the request is sent and when the reply
     * arrives.
     */
    String mPolicyNumber = "";
    public ISerPolicyListFragment() {
        // Required empty public constructor
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mView = inflater.inflate(R.layout.fragment_iser_policy_list, container, false);

        initUI();

        return mView;
    }

    /**
     * The views must exist before setPolicyNumber fills the spinner's adapter.
     */
    private void initUI() {

        spPolicyNumber = (Spinner) mView.findViewById(R.id.sp_policy);

        btnVideoCall = (Button) mView.findViewById(R.id.btb_call);
        btnVideoCall.setOnClickListener(this);

        spPolicyNumber.setOnItemSelectedListener(this);


        setPolicyNumber();

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.btb_call:
                {
                        // A choice whose text matches the select_policy string, ignoring case,
                        // counts as no choice, and no request is sent.
                        if (mPolicyNumber.equalsIgnoreCase(mContext.getResources().getString(R.string.select_policy))) {
                            AppDialogError.getDialog();
                            AppDialogError.showAlertDialog("Please select policy no", mContext);
                        } else if (ConnectionChecker.getInstance().isConnected(mContext)) {
                            // The one policy number fills the client id, the client number and the
                            // policy number; the app id (1), the app type and the empty details
                            // are fixed.
                            ClientRequest clientRequest = new ClientRequest();
                            clientRequest.setAppId(1);
                            clientRequest.setClientId(mPolicyNumber);
                            clientRequest.setClientNumber(mPolicyNumber);
                            clientRequest.setDetails("");
                            clientRequest.setPolicyNumber(mPolicyNumber);
                            clientRequest.setAppType("Lifeassist");
                            // Code 63 routes the reply back to case 63 of onRequestComplete, or to
                            // onError or onRequestCancel.
                            PostLoginAPIManager.getInstants().callIServAuthService(mContext, clientRequest, this, 63);
                        } else {
                            AppDialogError.getDialog();
                            AppDialogError.showAlertDialog(getString(R.string.no_internet_connection), mContext);
                        }
                }
        }
    }

    private boolean isValidTime(){
        Calendar calendar = Calendar.getInstance();

        int day = calendar.get(Calendar.DAY_OF_WEEK);

        int hour = calendar.get(Calendar.HOUR_OF_DAY);



        if(day == Calendar.SUNDAY){
            return false;
        }
        if (hour>=9 && hour<19){ //Valid Time
            return true;
        }
        return false;
    }

    /**
     * Service failures and cancels both show the service's message in the same error dialog.
     */
    @Override
    public void onError(String message, int serviceCode) {
        AppDialogError.getDialog();
        AppDialogError.showAlertDialog(message, mContext);
    }

    @Override
    public void onRequestCancel(String message, int serviceCode) {
        AppDialogError.getDialog();
        AppDialogError.showAlertDialog(message, mContext);
    }


    @Override
    public void onRequestComplete(Object response, int serviceCode) {
        switch (serviceCode){

            case 63:
                IServResponseModel baseResponseModel = (IServResponseModel) response;
                // Success is judged from getMessage, ignoring case, while a failure shows
                // getStatusMessage, a different field.
                if(baseResponseModel.getMessage().equalsIgnoreCase("SUCCESS")){
                    AppLogs.v("TOKEN","TOKEN : "+baseResponseModel.getToken());

                    Intent intent = new Intent(mContext,LanguageSelectionActivity.class);
                    // mPolicyNumber is read when the reply arrives, so if the user picks another
                    // policy while the request is pending, the later pick is sent. The keys
                    // "iserv_token" and "iserv_policy" must match what the next activity reads.
                    intent.putExtra("iserv_token",baseResponseModel.getToken());
                    intent.putExtra("iserv_policy",mPolicyNumber);
                    startActivity(intent);
                }
                else {
                    AppDialogError.getDialog();
                    AppDialogError.showAlertDialog(baseResponseModel.getStatusMessage(), mContext);
                }

                break;
        }
    }

    /**
     * The clear empties the old list before the field is reassigned. The adapter then gets the new
     * list object itself, which keeps spinner positions in step with mPolicyNumberList.
     */
    private void setPolicyNumber(){
        mPolicyNumberList.clear();
        mPolicyNumberList = Utility.getGroupPolicyNumberList(mContext);
        final CustomArrayAdapter policyNoArrayAdapter = new CustomArrayAdapter(mContext, mPolicyNumberList);
        spPolicyNumber.setAdapter(policyNoArrayAdapter);
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        // The view is cast to Spinner to read its id; only sp_policy changes state.
        switch (((Spinner) adapterView).getId()) {
            case R.id.sp_policy:
                // The position is valid only while the spinner adapter holds mPolicyNumberList
                // itself.
                mPolicyNumber = mPolicyNumberList.get(position);
                break;
        }
    }
    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
