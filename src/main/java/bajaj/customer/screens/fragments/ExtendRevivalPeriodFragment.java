/*
 * Lets the user pick one of their policies and ask the server to extend its revival period. The
 * spinner is filled from Utility.getPolicyNumberList, and each selection other than the "select
 * policy" entry is stored in policyNumber. The button checks the selection, the agreement checkbox
 * and connectivity, then sends the policy number through PostLoginAPIManager with the stored login
 * token. The reply returns through the ServiceCallBack methods under request code 55, and a
 * SUCCESS reply disables the button.
 */
package bajaj.customer.screens.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Spinner;

import bajaj.customer.screens.R;
import bajaj.customer.screens.adapter.CustomArrayAdapter;
import bajaj.customer.screens.apimanager.PostLoginAPIManager;
import bajaj.customer.screens.net.ConnectionChecker;
import bajaj.customer.screens.net.RetroUtils;
import bajaj.customer.screens.net.ServiceCallBack;
import bajaj.customer.screens.serviceresponcemodel.responcemodel.ExtendRevivalResponseModel;
import bajaj.customer.screens.utilities.AppDialogError;
import bajaj.customer.screens.utilities.AppDialogInfo;
import bajaj.customer.screens.utilities.AppLogs;
import bajaj.customer.screens.utilities.AppSharedPreferences;
import bajaj.customer.screens.utilities.Utility;

import java.util.ArrayList;
import java.util.HashMap;

public class ExtendRevivalPeriodFragment extends BaseFragment implements View.OnClickListener,
        ServiceCallBack, AdapterView.OnItemSelectedListener {

    Context mContext;
    View view;
    Spinner sp_policy;
    CustomArrayAdapter policyNumberAdapter;
    ArrayList<String> mPolicyNumberList = new ArrayList<>();
    /**
     * Stays "" until a real policy is chosen, and keeps the last real choice if the placeholder is
     * selected afterwards.
     */
    String policyNumber="";

    Button btnExtendRevival;
    CheckBox chkboxAgree;

    private void initUI() {

        sp_policy = (Spinner) view.findViewById(R.id.sp_policy);
        btnExtendRevival = (Button) view.findViewById(R.id.btnExtendRevival);
        chkboxAgree = (CheckBox) view.findViewById(R.id.chkboxAgree);
        sp_policy.setOnItemSelectedListener(this);
        btnExtendRevival.setOnClickListener(this);

        setPolicyNumber();

    }
    private void setPolicyNumber() {
        mPolicyNumberList = Utility.getPolicyNumberList(getActivity());
        policyNumberAdapter =
                new CustomArrayAdapter(getActivity(), mPolicyNumberList);
        sp_policy.setAdapter(policyNumberAdapter);

    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
    }

    @Override
    public void onClick(View v) {

        if(v.getId()==R.id.btnExtendRevival){

            // Position 0 is taken to be the placeholder entry. Example: choosing a policy and then
            // going back to the placeholder leaves policyNumber set, but this check still blocks
            // the request. The checks run in the order policy, terms, connection, and only the
            // first one that fails is reported.
            if (sp_policy.getSelectedItemPosition()!=0){

                if (chkboxAgree.isChecked()){

                    if (ConnectionChecker.getInstance().isConnected(mContext)){

                        HashMap<String, String> params=new HashMap<>();
                        params.put("p_policy_no",policyNumber);
                        params.put("p_application","ANDROID");

                        // The token saved under "SharedLoginTokenKey" is passed as the token
                        // prefix for the call.
                        String tokenPrefix= AppSharedPreferences.getInstance()
                                .getAppSharedPreferences(getActivity(),"SharedLoginTokenKey");

                        // onRequestComplete uses request code 55 to recognise this reply.
                        PostLoginAPIManager.getInstants()
                                .callExtendRevivalPeriod(getActivity(),params,tokenPrefix,
                                        this,55);
                    }else {
                        AppDialogError.getDialog();
                        AppDialogError.showAlertDialog(getString(R.string.no_internet_connection),mContext);
                    }


                }else {
                    AppDialogInfo.getDialog();
                    AppDialogInfo.showAlertDialog("Please accept terms and conditions",mContext);
                }
            }else {
                AppDialogError.getDialog();
                AppDialogError.showAlertDialog("Please select policy",getActivity());
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_extend_revival_period, container, false);

        initUI();
        return view;
    }

    @Override
    public void onError(String message, int requestCode) {
        // Logs the failure message, then shows the same text in an error dialog.
        AppLogs.e("testError","Error Found "+message);
        AppDialogError.getDialog();
        AppDialogError.showAlertDialog(message,mContext);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        switch (parent.getId()) {

            case R.id.sp_policy:

                // Comparing the item text with the select_policy string keeps the placeholder from
                // overwriting policyNumber.
                if (!mPolicyNumberList.get(position).equals(getResources().getString(R.string.select_policy))) {
                    policyNumber = mPolicyNumberList.get(position);
                }
                break;

        }

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public void onRequestCancel(String message, int requestCode) {
        AppDialogError.getDialog();
        AppDialogError.showAlertDialog(message,mContext);
    }

    @Override
    public void onRequestComplete(Object response, int requestCode) {
        // Replies with any other request code are only printed.
        RetroUtils.printResDetails(response);

        if (requestCode==55){

            // The cast assumes the manager delivers an ExtendRevivalResponseModel for code 55.
            ExtendRevivalResponseModel extendRevivalResponseModel=(ExtendRevivalResponseModel) response;

            if (extendRevivalResponseModel.getP_error_code().equals("SUCCESS")){
                AppDialogInfo.getDialog();
                AppDialogInfo.showAlertDialog(extendRevivalResponseModel.getP_message(),mContext);

                // Disabling and dimming the button after success stops the same request being sent
                // again from this view; a freshly inflated view starts with the button enabled.
                btnExtendRevival.setClickable(false);
                btnExtendRevival.setAlpha((float) 0.3);
            }else {

                AppDialogError.getDialog();
                AppDialogError.showAlertDialog(extendRevivalResponseModel.getP_message(),mContext);

            }

        }
    }
}
