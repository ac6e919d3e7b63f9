/*
 * Lets the user pick one of their active policies from a spinner, fetches that policy's fund
 * apportionment (service id 37) and lists its existing funds. Each real selection sends a new
 * request, and the reply replaces both the existing-fund and new-fund lists held by the fragment.
 * The Modify button bundles those two lists with the selected policy number and opens
 * FundApportionmentChangeFragment on the back stack. Failed, cancelled or non-success replies
 * reset the lists to empty and clear the RecyclerView. mContext is set in onAttach, which the
 * fragment lifecycle runs before onCreateView and initUI use it.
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

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bajaj.customer.screens.R;
import bajaj.customer.screens.activites.PostLoginMainActivity;
import bajaj.customer.screens.adapter.CustomArrayAdapter;
import bajaj.customer.screens.adapter.FundApportionmentAdapter;
import bajaj.customer.screens.apimanager.PostLoginAPIManager;
import bajaj.customer.screens.model.ExistingFundModel;
import bajaj.customer.screens.model.NewFundsModel;
import bajaj.customer.screens.net.ConnectionChecker;
import bajaj.customer.screens.net.RetroUtils;
import bajaj.customer.screens.net.ServiceCallBack;
import bajaj.customer.screens.serviceresponcemodel.requestmodel.NomineeDetailsRequestModel;
import bajaj.customer.screens.serviceresponcemodel.responcemodel.FundApportionmentResponseModel;
import bajaj.customer.screens.utilities.AppDialogError;
import bajaj.customer.screens.utilities.AppDialogFragment;
import bajaj.customer.screens.utilities.AppSharedPreferences;
import bajaj.customer.screens.utilities.Utility;

import java.util.ArrayList;

public class FunApportionmentFragment extends BaseFragment implements View.OnClickListener, ServiceCallBack,
        AdapterView.OnItemSelectedListener, FundApportionmentAdapter.OnItemClickListener {
    View mView;
    Context mContext;
    Spinner spPolicyNumber;
    /**
     * Set on every spinner selection, including the placeholder row, so it always mirrors the
     * spinner's current item.
     */
    String mPolicyNumber;
    Button btnModify;
    private RecyclerView recyclerView;
    String tokenValue;
    /**
     * Replaced by the list object from each successful reply rather than refilled, so the bundle
     * built afterwards carries the reply's lists.
     */
    ArrayList<ExistingFundModel> mFundAppoDetailsList = new ArrayList<>();
    /**
     * Not shown on this screen; it is kept only to hand over to the change screen.
     */
    ArrayList<NewFundsModel> mNewFundAppoDetailsList = new ArrayList<>();

    /**
     * The adapter is bound to this same list, so a spinner position indexes it directly; position
     * 0 is treated as "no policy chosen".
     */
    ArrayList<String> mPolicyNumberList = new ArrayList<>();


    public FunApportionmentFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_fund_apportionment, container, false);
        initUI();
        return mView;
    }

    private void initUI() {


        spPolicyNumber = (Spinner) mView.findViewById(R.id.sp_policy);
        recyclerView = (RecyclerView) mView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        btnModify = (Button) mView.findViewById(R.id.btn_modify);


        spPolicyNumber.setOnItemSelectedListener(this);

        btnModify.setOnClickListener(this);


        setPolicyNumber();
    }

    /**
     * The list from Utility replaces the field before the adapter is built, so adapter rows and
     * mPolicyNumberList stay index-aligned.
     */
    private void setPolicyNumber() {
        mPolicyNumberList.clear();
        mPolicyNumberList = Utility.getActivePolicyNumberList(mContext);
        CustomArrayAdapter customArrayAdapter = new CustomArrayAdapter(mContext, mPolicyNumberList);
        spPolicyNumber.setAdapter(customArrayAdapter);
    }

    /**
     * The keys here must match the ones FundApportionmentChangeFragment reads in its initUI; both
     * lists are ArrayLists and so can be stored as Serializable.
     */
    public Bundle getNewFundParameter() {
        Bundle b = new Bundle();
        b.putSerializable("key_new_fund_list", mNewFundAppoDetailsList);

        b.putSerializable("key_EXISTING_fund_list", mFundAppoDetailsList);

        b.putString("key_policy_number_frag", mPolicyNumber);

        return b;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_modify:
                // Position 0 is the placeholder, so Modify with no policy chosen only shows an
                // alert. Modify does not check whether a fetch succeeded, so after an error it
                // forwards empty lists.
                if (spPolicyNumber.getSelectedItemPosition() != 0) {
                    Utility.trackAnalytic(mContext, new String[]{"Premium Redirection", mPolicyNumber});

                    spPolicyNumber.setSelection(0);
                    // The cast requires the host to be PostLoginMainActivity; any other host
                    // throws ClassCastException here.
                    FragmentTransaction ft = ((PostLoginMainActivity) mContext).getSupportFragmentManager().beginTransaction();
                    Fragment mFragment = new FundApportionmentChangeFragment();
                    mFragment.setArguments(getNewFundParameter());
                    ft.replace(R.id.container, mFragment, "FundApportionment");
                    // Adding to the back stack lets Back return to this screen instead of leaving
                    // the container empty.
                    ft.addToBackStack(null);
                    ft.commit();
                } else {
                    AppDialogError.getDialog();
                    AppDialogError.showAlertDialog("Please select Policy to proceed.", mContext);
                }
                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        return;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View arg1, int position, long id) {
        int vID = ((Spinner) parent).getId();
        switch (vID) {
            case R.id.sp_policy:
                // Indexing by position works because the adapter was built from this same list in
                // setPolicyNumber.
                mPolicyNumber = mPolicyNumberList.get(position);

                // Picking the placeholder sends no request and leaves the previously fetched lists
                // in place.
                if (!mPolicyNumberList.get(position).equals(getResources().getString(R.string.select_policy))) {
                    tokenValue = AppSharedPreferences.getInstance().getAppSharedPreferences(getActivity(), "SharedLoginTokenKey");
                    NomineeDetailsRequestModel nomineeDetailsRequestModel = new NomineeDetailsRequestModel();
                    nomineeDetailsRequestModel.setP_user_id(AppSharedPreferences.getInstance().getAppSharedPreferences(getActivity(), "SharedUserId"));

                    nomineeDetailsRequestModel.setP_policy_no(mPolicyNumber);
                    nomineeDetailsRequestModel.setP_application("ANDROID");
                    // When offline, only an alert is shown and the lists keep whatever the last
                    // fetch left in them.
                    if (ConnectionChecker.getInstance().isConnected(getActivity())) {
                        // Id 37 tags the request so onRequestComplete knows to parse the reply as
                        // a FundApportionmentResponseModel.
                        PostLoginAPIManager.getInstants().callFundApportionment(getActivity(), nomineeDetailsRequestModel, tokenValue, this, 37);
                    } else {
                        AppDialogError.getDialog();
                        AppDialogError.showAlertDialog(getString(R.string.no_internet_connection), mContext);
                    }
                }
                break;
        }
    }

    @Override
    public void onRequestComplete(Object mObj, int serviceId) {
        RetroUtils.printResDetails(mObj);
        switch (serviceId) {
            case 37:
                // The cast relies on id 37 being used only for callFundApportionment.
                FundApportionmentResponseModel fundApportionmentResponseModel = (FundApportionmentResponseModel) mObj;

                // Only "SUCCESS" fills the lists. On any other code the server message is shown
                // and the lists from the previous fetch are dropped.
                if (fundApportionmentResponseModel.getErrorCode().equals("SUCCESS")) {

                    mNewFundAppoDetailsList.clear();
                    mFundAppoDetailsList.clear();

                    // The old lists are cleared first, then the fields point at the reply's lists;
                    // only the existing funds are given to the adapter.
                    mFundAppoDetailsList = fundApportionmentResponseModel.getP_exist_funds();
                    mNewFundAppoDetailsList = fundApportionmentResponseModel.getP_new_fuds();

                    FundApportionmentAdapter fundApportionmentAdapter = new FundApportionmentAdapter(mContext, mFundAppoDetailsList, this);
                    recyclerView.setAdapter(fundApportionmentAdapter);
                } else {
                    // Emptying the lists keeps a later Modify from forwarding the previous
                    // policy's funds with a newer policy number.
                    clearFundLists();
                    AppDialogFragment getDialog = new AppDialogFragment();
                    getDialog.setTitleMessage("Alert?", fundApportionmentResponseModel.getMessage());
                    getDialog.show(getFragmentManager(), "policyDialog");

                }
                break;

        }
    }


    @Override
    public void onRequestCancel(String call, int serviceId) {
        // A cancelled call is handled exactly like an error: lists cleared and the message shown.
        onError(call, serviceId);
    }

    @Override
    public void onError(String error, int serviceId) {
        clearFundLists();
        AppDialogError.getDialog();
        AppDialogError.showAlertDialog(error, mContext);
    }

    /**
     * Fresh empty lists are assigned instead of clearing in place, and removing the adapter blanks
     * the on-screen list.
     */
    private void clearFundLists() {
        mFundAppoDetailsList = new ArrayList<>();
        mNewFundAppoDetailsList = new ArrayList<>();
        recyclerView.setAdapter(null);
    }

    @Override
    public void onItemClick(View view, int position) {

    }
}
