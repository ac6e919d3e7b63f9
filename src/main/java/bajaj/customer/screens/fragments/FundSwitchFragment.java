/*
 * Shows the funds held under a chosen active policy and hands the positive holdings on to
 * FundSwitchChangeFragment for switching. Picking a policy in the spinner resets the fund lists
 * and strategy flag, then requests that policy's existing funds as request type 41; a successful
 * reply refills the lists and binds the held funds to the RecyclerView. The switch button reads
 * the lists and flag that reply left behind, so it only proceeds after a load has succeeded. A
 * policy number passed in the arguments preselects the matching spinner entry.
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

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bajaj.customer.screens.R;
import bajaj.customer.screens.activites.PostLoginMainActivity;
import bajaj.customer.screens.adapter.CustomArrayAdapter;
import bajaj.customer.screens.adapter.FundSwitchExistingAdapter;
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

public class FundSwitchFragment extends BaseFragment implements View.OnClickListener,
    ServiceCallBack, AdapterView.OnItemSelectedListener, FundSwitchExistingAdapter.OnItemClickListener {
  Spinner spPolicyNumber;
  Button btnSwitch;
  Context mContext;
  View mView;
  ArrayList<UserProfilePolicyDetailsModel> mPolicyDetailsList = new ArrayList<>();
  ArrayList<NotificationDetailsModel> mNotificationDetailsList = new ArrayList<>();
  int mDatabaseVersion = 1;
  UserProfileDetailsModel userProfileDetailsModel;
  ArrayList<String> mPolicyNumberList = new ArrayList<>();
  String tokenValue;
  private RecyclerView recyclerView;

  List<ExistingFundModel> mExistingFundList = new ArrayList<>();
  List<NewFundsModel> mNewFundList = new ArrayList<>();

  private long lastClickTime = 0;
  CustomArrayAdapter policyNumberAdapter;

  /**
   * "Y" from the last fund reply blocks the switch; any other value, including the "N" used when
   * the reply omits it, lets it proceed.
   */
  String p_port_stragety = "N";


  public FundSwitchFragment() {

  }

  /**
   * Sends the dashboard request as type 18 with the stored login token and user id;
   * onRequestComplete acts only on type 41, so this reply is printed and otherwise left alone.
   */
  private void callDashboradService() {
    tokenValue = AppSharedPreferences.getInstance()
        .getAppSharedPreferences(getActivity(), "SharedLoginTokenKey");
    DisplayDashboardRequestModel request = new DisplayDashboardRequestModel();
    request.setP_user_id(AppSharedPreferences.getInstance()
        .getAppSharedPreferences(getActivity(), "SharedUserId"));
    request.setP_application("ANDROID");

    if (ConnectionChecker.getInstance().isConnected(getActivity())) {
      PostLoginAPIManager.getInstants().callDisplayDashboard(getActivity(), request, tokenValue, this, 18);
    } else {
      AppDialogError.getDialog();
      AppDialogError.showAlertDialog(getString(R.string.no_internet_connection), this.mContext);
    }


  }

  private void initUI() {
    spPolicyNumber = mView.findViewById(R.id.sp_policy);
    recyclerView = mView.findViewById(R.id.recycler_view);
    recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    btnSwitch = mView.findViewById(R.id.btn_switch);
    spPolicyNumber.setOnItemSelectedListener(this);
    btnSwitch.setOnClickListener(this);
    // The adapter must exist before the preselection below, since getPosition is asked of it.
    setPolicyNumber();
    if (getArguments() != null) {
      String mPolicyNumberr = getArguments().getString("key_fund_policy");
      if (mPolicyNumberr != null) {
        // The policy is matched by its text against the list that setPolicyNumber has just loaded.
        int spinnerPos = policyNumberAdapter.getPosition(mPolicyNumberr);
        spPolicyNumber.setSelection(spinnerPos);
      }
    }
  }

  private void setPolicyNumber() {
    mPolicyNumberList = Utility.getActivePolicyNumberListFundSwitch(getActivity());

    policyNumberAdapter = new CustomArrayAdapter(getActivity(), mPolicyNumberList);
    spPolicyNumber.setAdapter(policyNumberAdapter);
  }

  /**
   * Returns false when less than 1000 ms passed since the previous call. lastClickTime is updated
   * on every call, rejected ones included, so taps 800 ms apart keep being refused: the second tap
   * sees 800 < 1000, and so does the third because the second reset the clock. The first tap
   * passes since lastClickTime starts at 0 and elapsedRealtime counts from boot.
   */
  public boolean checkDoubleClick() {

    boolean ret = true;

    // elapsedRealtime is used because it does not jump when the wall clock is changed.
    long beforeTime = SystemClock.elapsedRealtime() - lastClickTime;

    if (beforeTime < 1000) {

      ret = false;

    }
    lastClickTime = SystemClock.elapsedRealtime();
    return ret;


  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    this.mContext = context;
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.btn_switch:
        if (!checkDoubleClick()) {
          return;
        }
        // An empty list means no policy load has succeeded since the last selection, which is why
        // the message asks for a policy.
        if (!mExistingFundList.isEmpty()) {
          if (!p_port_stragety.equals("Y")) {

            Utility.trackAnalytic(this.mContext, new String[]{"Fund Switch",
                spPolicyNumber.getSelectedItem().toString()});
            ArrayList<ExistingFundModel> mListChange = new ArrayList<>();


            FragmentTransaction transaction = ((PostLoginMainActivity) this.mContext).getSupportFragmentManager().beginTransaction();
            Fragment mFragment = new FundSwitchChangeFragment();

            Bundle bundle = new Bundle();

            // only funds with a positive value are passed on
            for (int i = 0; i < mExistingFundList.size(); i++) {
              if (!mExistingFundList.get(i).getStringval6().equals("")) {
                // getStringval6 must hold a number whenever it is not empty, or parseFloat throws;
                // "0.00" is left out while "12.5" is kept.
                if (Float.parseFloat(mExistingFundList.get(i).getStringval6()) > 0) {
                  mListChange.add(mExistingFundList.get(i));
                }
              }

            }

            bundle.putSerializable("key_id", mListChange);
            // The new-fund list goes along unfiltered, together with the policy number currently
            // shown in the spinner.
            bundle.putSerializable("NewFundKey", (ArrayList<NewFundsModel>) mNewFundList);
            bundle.putString("key_policy_number_frag", spPolicyNumber.getSelectedItem().toString());
            mFragment.setArguments(bundle);
            transaction.replace(R.id.container, mFragment, "NomineeUpdateFragment");
            transaction.addToBackStack(null);
            transaction.commit();

            // After the transaction the policy list is reloaded and a new adapter is set,
            // rebuilding the spinner from a fresh list.
            mPolicyNumberList.clear();

            setPolicyNumber();

          } else {
            AppDialogError.getDialog();
            AppDialogError.showAlertDialog("Fund switch will not allowed", this.mContext);
          }

        } else {
          AppDialogError.getDialog();
          AppDialogError.showAlertDialog("Please select policy first...", getActivity());
        }
        break;
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    mView = inflater.inflate(R.layout.fragment_fund_switch, container, false);
    // The lists are emptied each time the view is made, so coming back to this screen starts with
    // no funds until a policy load succeeds.
    mPolicyNumberList.clear();
    mPolicyDetailsList.clear();
    mExistingFundList.clear();
    mNewFundList.clear();
    mNotificationDetailsList.clear();
    initUI();
    return mView;
  }

  @Override
  public void onError(String error, int requestType) {
    AppDialogError.getDialog();
    AppDialogError.showAlertDialog(error, this.mContext);
  }

  @Override
  public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
    // Checked by view id, so only the policy spinner starts a fund load.
    if (((Spinner) parent).getId() == R.id.sp_policy) {
      // Funds of the previous selection no longer apply, so they are dropped until a load succeeds.
      mExistingFundList = new ArrayList<>();
      mNewFundList = new ArrayList<>();
      p_port_stragety = "N";
      // Choosing the entry equal to the select_policy text skips the request, leaving the lists
      // empty and the switch button blocked.
      if (!mPolicyNumberList.get(position).equals(getResources().getString(R.string.select_policy))) {
        tokenValue = AppSharedPreferences.getInstance()
            .getAppSharedPreferences(getActivity(), "SharedLoginTokenKey");
        PolicyNumberModel mPolicyNumberModel = new PolicyNumberModel();
        mPolicyNumberModel
            .setP_user_id(AppSharedPreferences.getInstance().getAppSharedPreferences(getActivity(),
                "SharedUserId"));
        mPolicyNumberModel.setP_policy_no(mPolicyNumberList.get(position));
        mPolicyNumberModel.setP_application("ANDROID");

        if (ConnectionChecker.getInstance().isConnected(getActivity())) {
          // Type 41 is the number onRequestComplete matches to this reply.
          PostLoginAPIManager.getInstants()
              .callGetExistingFundSwitch(getActivity(), mPolicyNumberModel, tokenValue, this, 41);
        } else {
          AppDialogError.getDialog();
          AppDialogError.showAlertDialog(getString(R.string.no_internet_connection), this.mContext);
        }

      }
    }
  }

  @Override
  public void onNothingSelected(AdapterView<?> parent) {

  }

  @Override
  public void onRequestCancel(String cancellationMsg, int requestType) {
    AppDialogError.getDialog();
    AppDialogError.showAlertDialog(cancellationMsg, this.mContext);
  }

  @Override
  public void onRequestComplete(Object result, int requestType) {
    // Runs for every reply type, before any branching.
    RetroUtils.printResDetails(result);

    if (requestType == 41) {
      ExistingFundSwitchResponseModel mHoldingResponseModel = (ExistingFundSwitchResponseModel) result;

      if (mHoldingResponseModel.getErrorCode().equals("SUCCESS")) {
        // These clears act on the lists made in onItemSelected; the next two lines then point the
        // fields at the reply's own lists.
        mExistingFundList.clear();
        mNewFundList.clear();
        mExistingFundList = mHoldingResponseModel.getP_exist_funds();
        mNewFundList = mHoldingResponseModel.getP_new_fuds();

        // A missing strategy value is treated as "N", so the switch stays allowed.
        if (mHoldingResponseModel.getP_port_stragety() != null) {
          p_port_stragety = mHoldingResponseModel.getP_port_stragety();
        } else {
          p_port_stragety = "N";
        }

        FundSwitchExistingAdapter mFundSwitchExistingAdapter =
            new FundSwitchExistingAdapter(getActivity(), mHoldingResponseModel.getP_exist_funds(), this,
                this);
        recyclerView.setAdapter(mFundSwitchExistingAdapter);
      } else {
        // On failure the lists stay as emptied in onItemSelected, while the RecyclerView keeps its
        // previous adapter and rows.
        AppDialogError.getDialog();
        AppDialogError.showAlertDialog(mHoldingResponseModel.getMessage(), this.mContext);
      }
    }
  }

  @Override
  public void onItemClick(View view, int postion) {

  }

}
