/*
 * Shows the user's active policies in a spinner and, when one is picked, asks the server for that
 * policy's existing funds under request tag 41. The reply fills the fund lists and the recycler
 * view and sets the portfolio-strategy flag. The Switch button then opens
 * FundSwitchChangeSTPFragment with the funds that hold a positive value. Selecting a policy and
 * receiving the reply must happen before the button does anything useful. Until then the lists are
 * empty and the button only shows a "select policy" alert.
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
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bajaj.customer.screens.R;
import bajaj.customer.screens.activites.PostLoginMainActivity;
import bajaj.customer.screens.adapter.CustomArrayAdapter;
import bajaj.customer.screens.adapter.FundSwitchExistingSTPAdapter;
import bajaj.customer.screens.apimanager.PostLoginAPIManager;
import bajaj.customer.screens.model.ExistingFundModel;
import bajaj.customer.screens.model.NewFundsModel;
import bajaj.customer.screens.model.NotificationDetailsModel;
import bajaj.customer.screens.model.PolicyNumberModel;
import bajaj.customer.screens.model.UserProfileDetailsModel;
import bajaj.customer.screens.model.UserProfilePolicyDetailsModel;
import bajaj.customer.screens.net.ConnectionChecker;
import bajaj.customer.screens.net.RetroUtils;
import bajaj.customer.screens.net.ServiceCallBack;
import bajaj.customer.screens.serviceresponcemodel.requestmodel.DisplayDashboardRequestModel;
import bajaj.customer.screens.serviceresponcemodel.responcemodel.ExistingFundSwitchResponseModel;
import bajaj.customer.screens.utilities.AppDialogError;
import bajaj.customer.screens.utilities.AppSharedPreferences;
import bajaj.customer.screens.utilities.Utility;

import java.util.ArrayList;
import java.util.List;

public class FundSwitchSTPFragment extends BaseFragment implements View.OnClickListener,ServiceCallBack,AdapterView.OnItemSelectedListener ,FundSwitchExistingSTPAdapter.OnItemClickListener{
    View mView;
    TextView txtHeading,txtTitle;
    String tokenValue;
    UserProfileDetailsModel userProfileDetailsModel;
    ArrayList<UserProfilePolicyDetailsModel> mPolicyDetailsList = new ArrayList<>();
    ArrayList<NotificationDetailsModel > mNotificationDetailsList = new ArrayList<>();
    int mDatabaseVersion = 1;
    Context mContext;
    CustomArrayAdapter policyNumberAdapter;
    ArrayList<String> mPolicyNumberList = new ArrayList<>();
    Spinner spPolicyNumber;
    List<ExistingFundModel> mExistingFundList = new ArrayList<>();
    List<NewFundsModel> mNewFundList = new ArrayList<>();
    /**
     * Time of the last Switch tap, from SystemClock.elapsedRealtime(). It starts at 0, so the
     * first tap after boot always passes the one-second check.
     */
    private long lastClickTime = 0;
    private RecyclerView recyclerView;
    /**
     * Portfolio-strategy flag taken from the last successful fund reply. "Y" blocks the transfer
     * plan in onClick; a null value in the reply falls back to "N".
     */
    String p_port_stragety = "N";
    Button btnSwitch;
    private String mProductId ="0";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_fund_switch,container,false);
        // Fields outlive the view, for example when the fragment comes back from the back stack
        // and onCreateView runs again. Clearing them stops funds from an earlier policy being
        // carried into the new view.
        mPolicyNumberList.clear();mPolicyDetailsList.clear();mExistingFundList.clear();mNewFundList.clear();mNotificationDetailsList.clear();
        initUI();
        return mView;
    }

    private void initUI(){
        txtHeading = (TextView) mView.findViewById(R.id.txt_view_pre_request);
        spPolicyNumber = (Spinner)mView.findViewById(R.id.sp_policy);
        recyclerView = (RecyclerView) mView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        btnSwitch = (Button)mView.findViewById(R.id.btn_switch);
        btnSwitch.setText(getString(R.string.fund_switch_stp));
        txtHeading.setText(getString(R.string.fund_switch_stp));
         spPolicyNumber.setOnItemSelectedListener(this);
        btnSwitch.setOnClickListener(this);
        setPolicyNumber();
        // With exactly two entries the second one is chosen automatically. That fires
        // onItemSelected, which loads its funds without the user touching the spinner.
        if(mPolicyNumberList.size() == 2){
            spPolicyNumber.setSelection(1);
        }
    }

    private void setPolicyNumber(){
        // The field is replaced, not filled in place, and the adapter is built on the new list.
        // onItemSelected reads mPolicyNumberList by spinner position, so the field and the adapter
        // must hold the same list.
        mPolicyNumberList = Utility.getActivePolicyNumberList(getActivity());
        policyNumberAdapter = new CustomArrayAdapter(getActivity(), mPolicyNumberList);
        spPolicyNumber.setAdapter(policyNumberAdapter);
    }

    private void callDashboradService() {
        tokenValue = AppSharedPreferences.getInstance().getAppSharedPreferences(getActivity(), "SharedLoginTokenKey");
        DisplayDashboardRequestModel displayDashboardRequestModel = new DisplayDashboardRequestModel();
        displayDashboardRequestModel.setP_user_id(AppSharedPreferences.getInstance().getAppSharedPreferences(getActivity(), "SharedUserId"));
        displayDashboardRequestModel.setP_application("ANDROID");
        if (ConnectionChecker.getInstance().isConnected(getActivity())) {
            PostLoginAPIManager postLoginAPIManager = PostLoginAPIManager.getInstants();
            postLoginAPIManager.callDisplayDashboard(getActivity(), displayDashboardRequestModel, tokenValue,this,18);
        } else {
            AppDialogError.getDialog();
            AppDialogError.showAlertDialog(getString(R.string.no_internet_connection), mContext);
        }
    }

    //Prevent double click
    public boolean checkDoubleClick(){
        boolean checkDoubleClick = true;
        // Rejects a tap that comes less than 1000 ms after the previous one.
        if(SystemClock.elapsedRealtime() - lastClickTime < 1000) {
            checkDoubleClick = false;
        }
        // The time is updated even when the tap is rejected, so steady tapping keeps being
        // blocked. For example, taps at 0, 600 and 1300 ms: the first passes, 600 fails (600 <
        // 1000), and 1300 also fails (1300 - 600 = 700).
        lastClickTime = SystemClock.elapsedRealtime();
        return  checkDoubleClick;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for alert dialogs and for the cast to PostLoginMainActivity in onClick, so the host
        // activity must be of that type.
        mContext = context;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_switch:
                if(!checkDoubleClick()){
                    return;
                }
                // The list is empty until a tag-41 reply succeeds for a selected policy. It is
                // also empty after the product-id check in onRequestComplete rejects a policy.
                if(!mExistingFundList.isEmpty()){
                    // The flag comes from the latest fund reply; "Y" stops navigation with an
                    // alert.
                    if(p_port_stragety.equals("Y")){
                        AppDialogError.getDialog();
                        AppDialogError.showAlertDialog("Systematic transfer plan will not allowed",mContext);
                        return;
                    }
                    Utility.trackAnalytic(mContext, new String[]{"Systematic Transfer Plan", spPolicyNumber.getSelectedItem().toString()});
                    FragmentTransaction transaction = ((PostLoginMainActivity) mContext).getSupportFragmentManager().beginTransaction();
                    Fragment newFragment = new FundSwitchChangeSTPFragment();
                    Bundle args = new Bundle();
                    ArrayList<ExistingFundModel> exist_fund_list = new ArrayList<ExistingFundModel>();
                    // Only funds whose stringval6 is non-empty and parses to a value above zero
                    // are passed on. For example, "", "0" and "12.5" keep only the "12.5" fund.
                    // Text that is not a number makes Float.parseFloat throw
                    // NumberFormatException.
                    for(int i=0; i< mExistingFundList.size(); i++){
                        if(!mExistingFundList.get(i).getStringval6().equals("")) {
                            if (Float.parseFloat(mExistingFundList.get(i).getStringval6()) > 0) {
                                exist_fund_list.add(mExistingFundList.get(i));
                            }
                        }
                    }
                    // The receiving fragment reads its data under these keys: the filtered
                    // existing funds, every new fund, and the selected policy number.
                    args.putSerializable("key_id",exist_fund_list);
                    args.putSerializable("NewFundKey",(ArrayList<NewFundsModel>) mNewFundList);
                    args.putString("key_policy_number_frag", spPolicyNumber.getSelectedItem().toString());
                    newFragment.setArguments(args);
                    transaction.replace(R.id.container, newFragment, "NomineeUpdateFragment");
                    transaction.addToBackStack(null);
                    transaction.commit();

                    // The spinner gets a fresh adapter on a newly loaded policy list. Its
                    // selection is rebuilt for when this fragment is shown again.
                    mPolicyNumberList.clear();
                    setPolicyNumber();

                }else{
                    AppDialogError.getDialog();
                    AppDialogError.showAlertDialog("Please select policy first...",getActivity());
                }
                break;

        }
    }

    @Override
    public void onItemClick(View view, int position) {

    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        Spinner spinner = (Spinner) parent;
        if(spinner.getId() == R.id.sp_policy) {
            // Fresh empty lists are set before the request goes out. Until the matching reply
            // arrives, the Switch button treats the policy as not yet loaded.
            mExistingFundList = new ArrayList<>();mNewFundList = new ArrayList<>();
            // Picking the "select policy" prompt sends no request, so the lists stay empty.
            if (!mPolicyNumberList.get(position).equals(getResources().getString(R.string.select_policy))) {
                tokenValue = AppSharedPreferences.getInstance().getAppSharedPreferences(getActivity(), "SharedLoginTokenKey");
                PolicyNumberModel policyNumberModel = new PolicyNumberModel();
                policyNumberModel.setP_user_id(AppSharedPreferences.getInstance().getAppSharedPreferences(getActivity(), "SharedUserId"));
                policyNumberModel.setP_policy_no(mPolicyNumberList.get(position));
                policyNumberModel.setP_application("ANDROID");
                if (ConnectionChecker.getInstance().isConnected(getActivity())) {
                    PostLoginAPIManager postLoginAPIManager = PostLoginAPIManager.getInstants();
                    postLoginAPIManager.callGetExistingFundSwitch(getActivity(), policyNumberModel , tokenValue, this, 41);
                } else {
                    AppDialogError.getDialog();
                    AppDialogError.showAlertDialog(getString(R.string.no_internet_connection), mContext);
                }
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    @Override
    public void onError(String errMsg, int responseCode) {
        AppDialogError.getDialog();
        AppDialogError.showAlertDialog(errMsg, mContext);
    }

    @Override
    public void onRequestCancel(String msg, int responseCode) {
        AppDialogError.getDialog();
        AppDialogError.showAlertDialog(msg, mContext);
    }

    @Override
    public void onRequestComplete(Object obj, int responseCode) {
        RetroUtils.printResDetails(obj);
        // Only the tag-41 fund request is handled here; replies under other tags are logged and
        // ignored.
        if (responseCode == 41) {
            ExistingFundSwitchResponseModel existingFundSwitchResponseModel = (ExistingFundSwitchResponseModel) obj;
            if (existingFundSwitchResponseModel.getErrorCode().equals("SUCCESS")) {
                // The lists are emptied before the product check, so a rejected policy leaves
                // nothing for the Switch button to send.
                mExistingFundList.clear();mNewFundList.clear();
                // Product id "75" is refused: the spinner goes back to position 0 and the alert is
                // shown instead of the funds.
                if(existingFundSwitchResponseModel.getP_prod_id().equals("75")){
                    spPolicyNumber.setSelection(0);
                    AppDialogError.getDialog();
                    AppDialogError.showAlertDialog("Systematic transfer plan is not valid for CUG products",mContext);
                    return;
                }

                // These references come straight from the reply, so later changes to the reply's
                // lists would show here too.
                mExistingFundList = existingFundSwitchResponseModel.getP_exist_funds();
                mNewFundList = existingFundSwitchResponseModel.getP_new_fuds();

                // A missing flag counts as "N", which lets the transfer plan go ahead.
                if(existingFundSwitchResponseModel.getP_port_stragety() != null){
                    p_port_stragety = existingFundSwitchResponseModel.getP_port_stragety();
                }else{
                    p_port_stragety = "N";
                }
                // The adapter is built from the reply's own existing-fund list, which is the list
                // now held in mExistingFundList.
                FundSwitchExistingSTPAdapter adapter = new FundSwitchExistingSTPAdapter(getActivity(), existingFundSwitchResponseModel.getP_exist_funds(), this,this);
                recyclerView.setAdapter(adapter);
            } else {
                AppDialogError.getDialog();
                AppDialogError.showAlertDialog(existingFundSwitchResponseModel.getMessage(), mContext);
            }
        }
    }
}
