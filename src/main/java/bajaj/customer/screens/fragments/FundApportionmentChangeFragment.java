/*
 * Builds the fund switch request from the user's new percentages. The fund lists and policy number
 * arrive in the arguments bundle written by FunApportionmentFragment, and the new funds feed an
 * adapter whose EditTexts are read back through the static
 * FundApportionmentChangeAdapter.getTextViewPercentage(). txtPercentList is shared state: it is
 * refreshed on Proceed and on each total update, and the OTP accept handler later sends whatever
 * it holds. The entry at index i pairs with new fund i, while the existing funds go unchanged into
 * the request's switch-in list.
 */
package bajaj.customer.screens.fragments;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bajaj.customer.screens.R;
import bajaj.customer.screens.adapter.FundApportionmentChangeAdapter;
import bajaj.customer.screens.apimanager.PostLoginAPIManager;
import bajaj.customer.screens.listner.SetDataListner;
import bajaj.customer.screens.model.ExistingFundModel;
import bajaj.customer.screens.model.NewFundsModel;
import bajaj.customer.screens.net.ConnectionChecker;
import bajaj.customer.screens.net.RetroUtils;
import bajaj.customer.screens.net.ServiceCallBack;
import bajaj.customer.screens.serviceresponcemodel.requestmodel.FundApportionmentChangeRequestModel;
import bajaj.customer.screens.serviceresponcemodel.requestmodel.SendProfileOTPModel;
import bajaj.customer.screens.serviceresponcemodel.responcemodel.BaseResponseModel;
import bajaj.customer.screens.utilities.AppDialogError;
import bajaj.customer.screens.utilities.AppDialogInfo;
import bajaj.customer.screens.utilities.AppSharedPreferences;
import bajaj.customer.screens.utilities.Utility;

import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects a new percentage for each fund. It requires a total of exactly 100 and at least 5 in
 * every filled field, then asks for an OTP (service id 20). Its response opens an OTP dialog, and
 * accepting it sends the switch request with the entered OTP (service id 38).
 */
public class FundApportionmentChangeFragment extends BaseFragment implements View.OnClickListener, ServiceCallBack,
        FundApportionmentChangeAdapter.OnItemClickListener, SetDataListner {
    View mView;
    Context mContext;
    Button btnProceed;
    String tokenValue;
    private RecyclerView recyclerView;
    /**
     * Holds NewFundsModel rows in adapter order; callChangeFundApportionmentService reads fund i
     * here for the percentage in field i.
     */
    ArrayList<NewFundsModel> mFundAppoDetailsList = new ArrayList<>();
    /**
     * Never edited here; sent as-is as the switch-in list.
     */
    ArrayList<ExistingFundModel> mFundExisAppoDetailsList = new ArrayList<>();
    String mPolicyNumber = "";
    /**
     * Refreshed from the adapter's static list rather than kept in sync automatically, so it is
     * only as current as the last Proceed click or setData call.
     */
    public List<EditText> txtPercentList = new ArrayList<>();
    TextView totalPercentageTextView;
    double total;
    FundApportionmentChangeAdapter adapter;

    /**
     * Assigned only when an OTP dialog is built, so isValidMobileOTP must not run before a
     * successful service 20 reply.
     */
    EditText edtOTPMobile;


    /**
     * Replaced by a new Dialog on every successful OTP reply, including after a resend.
     */
    Dialog dialogOTP;

    public FundApportionmentChangeFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_fund_appornment_change, container, false);
        initUI();
        return mView;
    }

    /**
     * Without arguments the adapter stays null, and onClick then ignores Proceed.
     */
    private void initUI() {

        recyclerView = (RecyclerView) mView.findViewById(R.id.recycler_view);
        btnProceed = (Button) mView.findViewById(R.id.btn_proceed);
        totalPercentageTextView = (TextView) mView.findViewById(R.id.total_value);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mFundAppoDetailsList.clear();
        mFundExisAppoDetailsList.clear();
        txtPercentList.clear();
        if (getArguments() != null) {
            mFundAppoDetailsList = (ArrayList<NewFundsModel>) getArguments().getSerializable("key_new_fund_list");
            mFundExisAppoDetailsList = (ArrayList<ExistingFundModel>) getArguments().getSerializable("key_EXISTING_fund_list");
            mPolicyNumber = getArguments().getString("key_policy_number_frag");


            adapter = new FundApportionmentChangeAdapter(mContext, mFundAppoDetailsList, this, this);
            recyclerView.setAdapter(adapter);
        }
        btnProceed.setOnClickListener(this);
    }

    /**
     * Blank input, after trimming, gets one message. Otherwise the format check is left to
     * Utility.isValidOTP, and true is returned only when both tests pass.
     */
    private boolean isValidMobileOTP() {
        boolean b = false;
        if (edtOTPMobile.getText().toString().trim().equals("")) {
            AppDialogError.getDialog();
            AppDialogError.showAlertDialog("Please enter OTP received on your Mobile No or Email to proceed.", mContext);
        } else if (!Utility.isValidOTP(edtOTPMobile.getText().toString().trim())) {
            AppDialogError.getDialog();
            AppDialogError.showAlertDialog("Please enter 6 digit OTP sent on your Mobile or Email to proceed.", mContext);
        } else {
            b = true;
        }
        return b;
    }

    /**
     * Collapses the view by zeroing its height instead of changing visibility. Its layout params
     * must be RelativeLayout.LayoutParams, or the cast throws.
     */
    public void hideLayout(View pLayout) {
        RelativeLayout.LayoutParams mParams = (RelativeLayout.LayoutParams) pLayout.getLayoutParams();
        mParams.height = 0;
        pLayout.setLayoutParams(mParams);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_proceed:
                if (adapter != null) {

                    // Re-reads the fields so validation sees what is currently typed, not a list
                    // captured earlier.
                    txtPercentList = FundApportionmentChangeAdapter.getTextViewPercentage();
                    // The && short-circuits, so when the total is wrong only that alert appears
                    // and the under-5 check is skipped.
                    if (checkPercentIs100(txtPercentList) && checkBelow5PercentValue(txtPercentList)) {

                        callSendProfileOtp("OPIN_OTP");
                    }
                }
                break;
        }
    }

    /**
     * Only non-blank fields become entries, each pairing the fund's stringval1 at the same index
     * with the trimmed text. For example, fields "60", "" and "40" give two entries: fund 0 with
     * 60 and fund 2 with 40. mList must not be longer than mFundAppoDetailsList.
     */
    public void callChangeFundApportionmentService(List<EditText> mList, String OTP) {

        ArrayList<NewFundsModel> mFundPerAppoDetailsList = new ArrayList<NewFundsModel>();

        for (int i = 0; i < mList.size(); i++) {
            if (!mList.get(i).getText().toString().trim().equals("")) {
                NewFundsModel fundModel = new NewFundsModel();
                fundModel.setStringval1(mFundAppoDetailsList.get(i).getStringval1());
                fundModel.setStringval2(mList.get(i).getText().toString().trim());

                mFundPerAppoDetailsList.add(fundModel);
            }
        }


        tokenValue = AppSharedPreferences.getInstance().getAppSharedPreferences(getActivity(), "SharedLoginTokenKey");
        FundApportionmentChangeRequestModel changeRequestModel = new FundApportionmentChangeRequestModel();
        changeRequestModel.setP_switch_in_list(mFundExisAppoDetailsList);
        changeRequestModel.setP_switch_out_list(mFundPerAppoDetailsList);

        changeRequestModel.setP_user_id(AppSharedPreferences.getInstance().getAppSharedPreferences(getActivity(), "SharedUserId"));
        changeRequestModel.setP_policy_no(mPolicyNumber);
        // The OTP dialog passes the typed text without trimming.
        changeRequestModel.setP_mobile_otp(OTP);


        changeRequestModel.setP_application("ANDROID");

        // When offline the OTP dialog has already been dismissed, so the user has to start again
        // from Proceed.
        if (ConnectionChecker.getInstance().isConnected(getActivity())) {
            PostLoginAPIManager.getInstants().callChangeFundApportionment(getActivity(), changeRequestModel, tokenValue, this, 38);
        } else {
            AppDialogError.getDialog();
            AppDialogError.showAlertDialog(getString(R.string.no_internet_connection), mContext);
        }
    }


    /**
     * Asks for an OTP of type mType, sent to the contact details in the local personal_details
     * table (the last row wins). The reply arrives as service id 20, which opens the OTP dialog.
     */
    public void callSendProfileOtp(String mType) {
        tokenValue = AppSharedPreferences.getInstance().getAppSharedPreferences(getActivity(), "SharedLoginTokenKey");
        SendProfileOTPModel model = new SendProfileOTPModel();
        model.setP_user_id(AppSharedPreferences.getInstance().getAppSharedPreferences(getActivity(), "SharedUserId"));
        // Both contact values come from Utility's local lookups, not from the server.
        model.setP_mobile_no(Utility.getMobileNumberFromDatabase());
        model.setP_email_id(Utility.getEmilIdFromDatabase());
        model.setP_flag(mType);
        if (ConnectionChecker.getInstance().isConnected(getActivity())) {
            PostLoginAPIManager.getInstants().callSendProfileOTP(getActivity(), model, tokenValue, this, 20);
        } else {
            AppDialogError.getDialog();
            AppDialogError.showAlertDialog(getString(R.string.no_internet_connection), mContext);
        }
    }


    @Override
    public void onRequestComplete(Object mObj, int serviceId) {
        RetroUtils.printResDetails(mObj);
        switch (serviceId) {
            case 20: {
                // Ids 20 and 38 are both read as BaseResponseModel, so only the error code and
                // message are used.
                final BaseResponseModel modelObj = (BaseResponseModel) mObj;
                if (modelObj.getErrorCode().equals("SUCCESS")) {

                    dialogOTP = new Dialog(getActivity());
                    dialogOTP.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
                    dialogOTP.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    // Not cancelable, so only Accept, the close icon or Resend dismiss it.
                    dialogOTP.setCancelable(false);
                    dialogOTP.setContentView(R.layout.fragment_dialog_profile_otp);
                    // The email OTP field is collapsed, so the dialog accepts only the one OTP
                    // typed in edtOTPMobile.
                    hideLayout((TextInputLayout) dialogOTP.findViewById(R.id.inl_use_otp_email));

                    edtOTPMobile = (EditText) dialogOTP.findViewById(R.id.edt_otp_mobile);
                    edtOTPMobile.setImeOptions(EditorInfo.IME_ACTION_DONE);
                    TextView txtOTPText = (TextView) dialogOTP.findViewById(R.id.txt_otp_text);
                    // The server's message for the OTP send becomes the dialog text.
                    txtOTPText.setText(modelObj.getMessage().toString());

                    EditText edtOTPEmail = (EditText) dialogOTP.findViewById(R.id.edt_otp_email);
                    Button btnOTPAccept = (Button) dialogOTP.findViewById(R.id.btn_accept);
                    btnOTPAccept.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The OTP is validated before the double-click check, so a rejected
                            // OTP does not update mLastClickTime.
                            if (isValidMobileOTP() && checkDoubleClick()) {
                                dialogOTP.dismiss();
                                // The percentages sent are those held in txtPercentList, read at
                                // Proceed or at the last setData call.
                                callChangeFundApportionmentService(txtPercentList, edtOTPMobile.getText().toString());
                            }
                        }
                    });
                    ImageView imgClose = (ImageView) dialogOTP.findViewById(R.id.img_close);
                    imgClose.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialogOTP.dismiss();
                        }
                    });
                    TextView btnResendOtp = (TextView) dialogOTP.findViewById(R.id.txt_resend_otp);
                    btnResendOtp.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Sends again through callSendProfileOtp. A successful reply (service
                            // id 20) builds a new dialog.
                            callSendProfileOtp("OPIN_OTP");
                            dialogOTP.dismiss();
                        }
                    });
                    dialogOTP.show();
                } else {
                    AppDialogError.getDialog();
                    AppDialogError.showAlertDialog(modelObj.getMessage(), mContext);
                }
                break;
            }
            case 38: {
                // On success an info dialog is shown and the screen stays open with the entered
                // values.
                BaseResponseModel baseResponseModel = (BaseResponseModel) mObj;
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
    }

    @Override
    public void onRequestCancel(String call, int serviceId) {

    }

    @Override
    public void onError(String error, int serviceId) {

    }

    @Override
    public void onItemClick(View view, int position) {

    }


    private long mLastClickTime = 0;

    /**
     * mLastClickTime is updated on every call, even rejected ones, so each quick tap restarts the
     * window. For example, taps at 5000 ms and 5600 ms: the second is rejected (600 < 1000), and a
     * third at 6400 ms is also rejected (800 < 1000).
     */
    public boolean checkDoubleClick() {
        boolean flag = false;
        // Preventing multiple clicks, using threshold of 1 second
        if (SystemClock.elapsedRealtime() - mLastClickTime >= 1000) {
            flag = true;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
        return flag;
    }


    @Override
    public void setData(int percentage) {
        if (percentage > 0) {
            totalPercentageTextView.setText(String.valueOf(percentage));
            txtPercentList = FundApportionmentChangeAdapter.getTextViewPercentage();
        } else {
            totalPercentageTextView.setText("0");
        }
    }


    /**
     * Sums every non-empty field without trimming and passes only at exactly 100. For example, 60
     * + 40 passes, while 60 + 30 shows the alert and returns false. Text that Integer.parseInt
     * rejects throws NumberFormatException.
     */
    public boolean checkPercentIs100(List<EditText> mList) {
        boolean b = false;
        int perectValue = 0;
        for (int i = 0; i < mList.size(); i++) {
            if (!mList.get(i).getText().toString().equals("")) {
                perectValue = perectValue + Integer.parseInt(mList.get(i).getText().toString());
            }
        }
        if (perectValue == 100) {
            return true;
        } else {
            AppDialogError.getDialog();
            AppDialogError.showAlertDialog("Total percentage should be 100", mContext);
            return b;
        }
    }


    /**
     * Empty fields are skipped, and the check stops at the first value below 5 with one alert. So
     * 95 + 5 passes, but 97 + 3 fails.
     */
    public boolean checkBelow5PercentValue(List<EditText> mList) {
        boolean b = true;

        for (int i = 0; i < mList.size(); i++) {
            if (!mList.get(i).getText().toString().equals("")) {
                if (Integer.parseInt(mList.get(i).getText().toString()) < 5) {
                    AppDialogError.getDialog();
                    AppDialogError.showAlertDialog("Fund apportionment should be greater than 5 %", mContext);
                    return false;
                }
            }
        }
        return b;
    }
}
