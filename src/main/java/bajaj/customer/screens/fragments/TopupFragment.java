/*
 * Runs the policy top-up screen. The user enters a premium, and a valid amount is sent with the
 * policy number and the stored user id to a sum-assured calculation service. A successful reply
 * fills in the multiplier and sum assured and shows the fund rows in an adapter, where the user
 * types a percentage for each fund while setData keeps the running total on screen. On proceed,
 * the percentages are read back from the adapter's static field list and checked (total exactly
 * 100, each filled value at least 5). They are then paired with the fund rows and passed to
 * TopupDGHQFragment. A PAN_ERROR reply instead shows a tagged dialog that opens the profile
 * screen.
 */
package bajaj.customer.screens.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bajaj.customer.screens.R;
import bajaj.customer.screens.activites.PostLoginMainActivity;
import bajaj.customer.screens.adapter.TopupFundApportionmentAdapter;
import bajaj.customer.screens.apimanager.PostLoginAPIManager;
import bajaj.customer.screens.listner.SetDataListner;
import bajaj.customer.screens.model.NewFundsModel;
import bajaj.customer.screens.net.ConnectionChecker;
import bajaj.customer.screens.net.ServiceCallBack;
import bajaj.customer.screens.serviceresponcemodel.responcemodel.TopupMultiResponseModel;
import bajaj.customer.screens.utilities.AppDialogError;
import bajaj.customer.screens.utilities.AppLogs;
import bajaj.customer.screens.utilities.AppSharedPreferences;
import bajaj.customer.screens.utilities.AppTagDialogListner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TopupFragment extends BaseFragment implements View.OnClickListener, ServiceCallBack, TopupFundApportionmentAdapter.OnItemClickListener,SetDataListner, AppTagDialogListner.onDialogClickListner {

    private Context mContext;
    private View mView;
    private Button btnSearch;
    private RecyclerView recyclerView;
    private String tokenValue;
    /**
     * Null until the first successful calculation; proceed does nothing while it is null, so the
     * user must search first.
     */
    TopupFundApportionmentAdapter adapter;
    TextView totalPercentageTextView;
    /**
     * Replaced on proceed by the adapter's static EditText list, so its indexes line up with the
     * fund rows of the current adapter.
     */
    public List<EditText> txtPercentList = new ArrayList<>();
    /**
     * Fund rows from the last successful response; buildOutList reads them by the same index as
     * the percentage fields.
     */
    ArrayList<NewFundsModel> mFundAppoDetailsList = new ArrayList<>();
    private String mPolicyNumber;
    private EditText edtTopupPremium;
    private TextView txtMultiplier;
    private TextView txtSumAssured;
    Button btnProceed;
    private CardView cardViewList;

    /**
     * Keeps only fields with non-blank text; for such a field at index j it takes stringval1 from
     * fund row j, the entered percentage as stringval2, and the row's stringval2 and stringval3 as
     * stringval3 and stringval4. Example: fields "", "60", "40" give two entries built from rows 1
     * and 2. Each index of textList must exist in mFundAppoDetailsList or get throws
     * IndexOutOfBoundsException.
     */
    private ArrayList<NewFundsModel> buildOutList(List<EditText> textList) {

        ArrayList<NewFundsModel> mFundsAppoDetails = new ArrayList<>();

        for (int j = 0; j < textList.size(); j++) {

            if (!(textList.get(j).getText().toString().trim().equals("")))
            {
                NewFundsModel fundsModel =  new NewFundsModel();

                fundsModel.setStringval1(mFundAppoDetailsList.get(j).getStringval1());
                fundsModel.setStringval2(textList.get(j).getText().toString().trim());
                fundsModel.setStringval3(mFundAppoDetailsList.get(j).getStringval2());
                fundsModel.setStringval4(mFundAppoDetailsList.get(j).getStringval3());
                mFundsAppoDetails.add(fundsModel);
            }
        }
        return mFundsAppoDetails;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for dialogs and adapter creation, and cast to PostLoginMainActivity on proceed, so
        // the host must be that activity.
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_topup, container, false);
        initUI();
        return mView;
    }

    private void initUI() {

        // onCreateView runs again when the fragment comes back from the back stack, so lists from
        // the earlier view are dropped before new rows arrive.
        txtPercentList.clear();
        mFundAppoDetailsList.clear();
        recyclerView = (RecyclerView) mView.findViewById(R.id.recycler_view);
        btnProceed = (Button) mView.findViewById(R.id.btn_proceed);
        totalPercentageTextView = (TextView) mView.findViewById(R.id.total_value);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        edtTopupPremium= (EditText) mView.findViewById(R.id.edt_topup_premium);
        txtMultiplier = (TextView) mView.findViewById(R.id.txt_multiplier);
        txtSumAssured = (TextView) mView.findViewById(R.id.txt_sum_assured);
        btnSearch = (Button) mView.findViewById(R.id.btn_search);
        cardViewList = (CardView) mView.findViewById(R.id.card_view1);
        btnSearch.setOnClickListener(this);
        btnProceed.setOnClickListener(this);

        // Without arguments mPolicyNumber stays null and is sent as null in the request.
        if (getArguments() != null) {

            mPolicyNumber = getArguments().getString("key_data");
        }
    }

    /**
     * Blank input shows a prompt; a value above 500000 shows the offline-only notice; otherwise
     * valid. Example: 500000 passes, 500001 is rejected. The trimmed text must parse as an int, or
     * Integer.valueOf throws NumberFormatException.
     */
    private boolean isValid() {

        if (edtTopupPremium.getText().toString().trim().length()>0)
        {
           if(Integer.valueOf(edtTopupPremium.getText().toString().trim())>500000)
           {
               AppDialogError.getDialog();
               AppDialogError.showAlertDialog("We regret to inform you that Topup of your policy product cannot be done online. Please visit nearest Bajaj Allianz Life Insurance Office. T&C apply.", getActivity());
               return false;
           }
           else {
               return true;
           }

        }else{
            AppDialogError.getDialog();
            AppDialogError.showAlertDialog("Please enter premium amount..", getActivity());
            return false;
        }
    }

    @Override
    public void onItemClick(View child, int position) {

    }

    @Override
    public void onClick(View view) {

        ArrayList<NewFundsModel> mFundsAppoDetails = new ArrayList<>();

        switch (view.getId()) {
            case R.id.btn_search:
                if (isValid()){
                    // Token and user id are read from shared preferences on each search, not
                    // cached.
                    tokenValue = AppSharedPreferences.getInstance().getAppSharedPreferences(getActivity(), "SharedLoginTokenKey");
                    String mUserId = AppSharedPreferences.getInstance().getAppSharedPreferences(getActivity(), "SharedUserId");
                    HashMap<String,String> inputParams = new HashMap<>();
                    inputParams.put("p_policy_no",mPolicyNumber);
                    inputParams.put("p_user_id", mUserId);
                    inputParams.put("p_prem_amount", edtTopupPremium.getText().toString().trim());
                    inputParams.put("P_application", "ANDROID");
                    // With no connection the request is not sent and only the no-internet dialog
                    // appears.
                    if (ConnectionChecker.getInstance().isConnected(getActivity())) {
                        // 48 identifies the sum-assured calculation request in onRequestComplete
                        PostLoginAPIManager.getInstants().callTopupCalculateSumAssured(getActivity(), inputParams, tokenValue, TopupFragment.this, 48);
                    } else {
                        AppDialogError.getDialog();
                        AppDialogError.showAlertDialog(getString(R.string.no_internet_connection), mContext);
                    }
                }
                break;

            case R.id.btn_proceed:
                if (adapter != null) {
                    // Takes the field list held statically by the adapter, so it reflects whatever
                    // adapter last registered its fields.
                    txtPercentList = TopupFundApportionmentAdapter.getTextViewPercentage();

                    // The && short-circuits, so when the total is not 100 the 5% check is skipped
                    // and the user sees just one dialog.
                    if (checkPercentIs100(txtPercentList) && checkBelow5PercentValue(txtPercentList))
                    {
                        mFundsAppoDetails = buildOutList(txtPercentList);

                        // Replace plus addToBackStack(null) lets the back button return to this
                        // screen.
                        FragmentTransaction fragmentTransaction = ((PostLoginMainActivity) mContext).getSupportFragmentManager().beginTransaction();
                        Fragment fragment = new TopupDGHQFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("policy_no", mPolicyNumber);
                        bundle.putString("topup_premium", edtTopupPremium.getText().toString().trim());
                        bundle.putString("sum_assu", txtSumAssured.getText().toString().trim());
                        bundle.putString("multiplier", txtMultiplier.getText().toString().trim());
                        // The selected-fund list is passed as a Serializable under key_data for
                        // the next fragment.
                        bundle.putSerializable("key_data", mFundsAppoDetails);
                        fragment.setArguments(bundle);
                        fragmentTransaction.replace(R.id.container, fragment, "TopupDGHQFragment");
                        fragmentTransaction.addToBackStack(null);
                        fragmentTransaction.commit();
                    }
                }
                break;
        }
    }

    private void setValueToUI(TopupMultiResponseModel topupMultiResponseModel)
    {
        if (topupMultiResponseModel!=null) {

            // A new adapter starts with no percentages entered, so the shown total is reset to
            // match.
            totalPercentageTextView.setText("0");

            txtMultiplier.setText(topupMultiResponseModel.getP_multipier());
            txtSumAssured.setText(topupMultiResponseModel.getP_sum_assured());
            cardViewList.setVisibility(View.VISIBLE);

            // getP_req_dtls() must not be null here; an empty list gives an adapter with no rows.
            if (topupMultiResponseModel.getP_req_dtls().size() > 0) {
                mFundAppoDetailsList = topupMultiResponseModel.getP_req_dtls();
            } else {
                mFundAppoDetailsList = new ArrayList<>();
            }
            // A new adapter is built on each successful calculation, replacing the rows and any
            // percentages typed before.
            adapter = new TopupFundApportionmentAdapter(mContext, mFundAppoDetailsList, this, this);
            recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public void onError(String message, int callAPIID) {
        AppDialogError.getDialog();
        AppDialogError.showAlertDialog(message, mContext);
    }

    @Override
    public void onRequestComplete(Object object, int callAPIID) {
        // Replies with any other request id are ignored.
        if (48 == callAPIID) {
            TopupMultiResponseModel model = (TopupMultiResponseModel) object;
            // Only SUCCESS updates the screen; PAN_ERROR uses a dialog tagged "PAN_ERROR" whose OK
            // reaches onDialogClick; any other code shows the server message.
            if (model.getErrorCode().equals("SUCCESS")) {
                setValueToUI(model);
            } else if (model.getErrorCode().equals("PAN_ERROR")) {

                AppTagDialogListner.getDialog();
                AppTagDialogListner.showAlertDialog(model.getMessage(),"OK", mContext, this, "PAN_ERROR");
            } else {
                AppDialogError.getDialog();
                AppDialogError.showAlertDialog(model.getMessage(), mContext);
            }
        }

    }

    @Override
    public void onRequestCancel(String message, int callAPIID) {
        AppDialogError.getDialog();
        AppDialogError.showAlertDialog(message, mContext);
    }

    @Override
    public void onDialogClick(String tag) {
        // Opens a new PostLoginMainActivity with extras selecting the profile fragment and
        // carrying the stored profile name.
        if (tag.equals("PAN_ERROR")) {
            String profileName = AppSharedPreferences.getInstance().getAppSharedPreferences(getActivity(), "profile_name");
            startActivity(new Intent(mContext, PostLoginMainActivity.class)
                    .putExtra("key_fragment", "MyProfileFragment")
                    .putExtra("key_profile_name", profileName));
        }
    }

    @Override
    public void setData(int earnings) {

        // Zero or negative totals are shown as "0".
        if (earnings>0) {
            totalPercentageTextView.setText(String.valueOf(earnings));
        }else {
            totalPercentageTextView.setText("0");
        }
    }

    /**
     * Adds up the integer value of every non-empty field and accepts only an exact total of 100.
     * Example: 60 and 40 pass; 50 and 40 give 90 and show the dialog. The text is not trimmed
     * here, so each field must hold plain digits for parseInt.
     */
    public boolean checkPercentIs100(List<EditText> textList) {
        int j = 0;
        int i = 0;

        for (; i < textList.size(); i++) {
            if (!textList.get(i).getText().toString().equals("")) {
                j += Integer.parseInt(textList.get(i).getText().toString());
            }
        }

        // j holds the summed percentage and i the number of fields checked.
        AppLogs.v("Topup", "J : " + j + " i : " + i);
        if (j == 100)
            return true;
        else
        {
            AppDialogError.getDialog();
            AppDialogError.showAlertDialog("Total percentage should be 100", mContext);
            return false;
        }

    }

    /**
     * Blank fields are skipped; the first filled value below 5 shows the dialog and returns false.
     * Example: 4 fails, 5 passes.
     */
    public boolean checkBelow5PercentValue(List<EditText> textList) {
        for (int i = 0; i < textList.size(); i++) {

            if (!textList.get(i).getText().toString().equals("")) {
                if (Integer.parseInt(textList.get(i).getText().toString()) < 5)
                {
                    AppDialogError.getDialog();
                    AppDialogError.showAlertDialog("Fund apportionment should be greater than 5 %", mContext);
                    return false;
                }

            }
        }
        return true;
    }

}
