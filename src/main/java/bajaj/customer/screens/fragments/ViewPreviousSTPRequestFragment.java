/*
 * Lists the user's systematic transfer plan requests for a chosen policy and lets the user stop
 * one after OTP confirmation. Picking a real policy in the spinner clears the list and calls
 * callSearchRequest (code 32), whose reply fills the RecyclerView through setRequestList. Tapping
 * a row stores its index in mListIndexID and shows a confirm dialog, whose OK runs onDialogClick.
 * That sends an OTP request (code 20) to the mobile number and email read from the local
 * personal_details table. On OTP success a custom dialog collects the code and sends the stop
 * request (code 34) for the stored row, and on stop success the spinner is set back to position 0.
 */
package bajaj.customer.screens.fragments;

import android.app.Dialog;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bajaj.customer.screens.R;
import bajaj.customer.screens.adapter.CustomArrayAdapter;
import bajaj.customer.screens.adapter.ViewSTPPreviousRequestAdapter;
import bajaj.customer.screens.apimanager.PostLoginAPIManager;
import bajaj.customer.screens.model.RequestSearchListModel;
import bajaj.customer.screens.net.ConnectionChecker;
import bajaj.customer.screens.net.RetroUtils;
import bajaj.customer.screens.net.ServiceCallBack;
import bajaj.customer.screens.serviceresponcemodel.requestmodel.CancelFundUnitRequestModel;
import bajaj.customer.screens.serviceresponcemodel.requestmodel.SendProfileOTPModel;
import bajaj.customer.screens.serviceresponcemodel.requestmodel.ViewRequestModel;
import bajaj.customer.screens.serviceresponcemodel.responcemodel.BaseResponseModel;
import bajaj.customer.screens.serviceresponcemodel.responcemodel.RequestResponseModel;
import bajaj.customer.screens.utilities.AppDialogError;
import bajaj.customer.screens.utilities.AppDialogInfo;
import bajaj.customer.screens.utilities.AppDialogInfoListner;
import bajaj.customer.screens.utilities.AppLogs;
import bajaj.customer.screens.utilities.AppSharedPreferences;
import bajaj.customer.screens.utilities.AppToast;
import bajaj.customer.screens.utilities.Utility;

import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;

public class ViewPreviousSTPRequestFragment extends BaseFragment implements
        ViewSTPPreviousRequestAdapter.OnItemClickListener, ServiceCallBack, AdapterView.OnItemSelectedListener, AppDialogInfoListner.onDialogClickListner {
    private View mView;
    private Context mContext;
    Spinner spPolicyNumber;
    private RecyclerView recyclerView;
    /**
     * Rows now shown; onItemClick and the OTP dialog index it with mListIndexID, so it must stay
     * the same list given to the adapter.
     */
    ArrayList<RequestSearchListModel> mRequestList;
    String mPolicyNumber = "";
    ArrayList<String> mPolicyNumberList = new ArrayList<>();
    String tokenValue;
    /**
     * Row chosen in onItemClick, read only later when the stop request is built after the confirm
     * and OTP round trips.
     */
    int mListIndexID;
    /**
     * Assigned only when the OTP dialog is built; isValid reads it, so isValid must not run before
     * a code 20 success.
     */
    EditText edtOTPMobile;
    /**
     * Elapsed-realtime stamp of the previous accept tap, compared in checkDoubleClick.
     */
    private long lastClickTime = 0;

    private void initUI() {
        spPolicyNumber = mView.findViewById(R.id.sp_policy);
        spPolicyNumber.setOnItemSelectedListener(this);
        mPolicyNumberList.clear();
        setPolicyNumber();
        recyclerView = mView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
    }

    /**
     * Checks for an empty field first, then defers the format rule to Utility.isValidOTP.
     */
    private boolean isValid() {
        if (edtOTPMobile.getText().toString().trim().equals("")) {
            AppDialogError.getDialog();
            AppDialogError.showAlertDialog("Please enter OTP received on your Mobile No or Email to proceed.", mContext);
            return false;
        } else if (!Utility.isValidOTP(edtOTPMobile.getText().toString().trim())) {
            AppDialogError.getDialog();
            AppDialogError.showAlertDialog("Please enter 6 digit OTP sent on your Mobile or Email to proceed.", mContext);
            return false;
        }
        return true;
    }

    private void setPolicyNumber() {
        mPolicyNumberList = Utility.getPolicyNumberList(mContext);
        CustomArrayAdapter customArrayAdapter = new CustomArrayAdapter(mContext, mPolicyNumberList);
        spPolicyNumber.setAdapter(customArrayAdapter);
    }

    /**
     * Builds a new adapter on each call, passing this fragment for both callbacks. mRequestList
     * switches in the same step, so click positions from the adapter match it.
     */
    private void setRequestList(ArrayList<RequestSearchListModel> requestList) {
        mRequestList = requestList;
        ViewSTPPreviousRequestAdapter stpPreviousRequestAdapter = new ViewSTPPreviousRequestAdapter(mContext, requestList, this, this);
        recyclerView.setAdapter(stpPreviousRequestAdapter);
    }

    /**
     * Sends only the user, the policy and the application tag, with no dates or request ID; code
     * 32 routes the reply to the list branch.
     */
    public void callSearchRequest() {
        tokenValue = AppSharedPreferences.getInstance().getAppSharedPreferences(getActivity(), "SharedLoginTokenKey");
        ViewRequestModel model = new ViewRequestModel();
        model.setP_user_id(AppSharedPreferences.getInstance().getAppSharedPreferences(getActivity(), "SharedUserId"));
        model.setP_policy_no(mPolicyNumber);
        model.setP_application("ANDROID");
        if (ConnectionChecker.getInstance().isConnected(getActivity())) {
            PostLoginAPIManager.getInstants().callSearchSTPRequestService(getActivity(), model, tokenValue, this, 32);
        } else {
            AppDialogError.getDialog();
            AppDialogError.showAlertDialog(getString(R.string.no_internet_connection), mContext);
        }
    }

    public void callSendProfileOtp(String flag) {
        String mobileNumber = "", emailId = "";
        // Reads all rows of personal_details, and the loop overwrites each time, so the last row's
        // mobile and email win. With no rows, both stay empty strings and are still sent.
        Cursor Select_systematic_query = Utility.getLocalDatabase().rawQuery("select * from personal_details", null);
        Select_systematic_query.moveToFirst();
        if (Select_systematic_query.getCount() != 0) {
            do {
                mobileNumber = Select_systematic_query.getString(Select_systematic_query.getColumnIndex("pd_mobile_number"));
                emailId = Select_systematic_query.getString(Select_systematic_query.getColumnIndex("pd_email_id"));
            } while (Select_systematic_query.moveToNext());
        }
        // The cursor is closed before the network call, whatever the row count.
        Select_systematic_query.close();
        tokenValue = AppSharedPreferences.getInstance().getAppSharedPreferences(getActivity(), "SharedLoginTokenKey");
        SendProfileOTPModel model = new SendProfileOTPModel();
        model.setP_user_id(AppSharedPreferences.getInstance().getAppSharedPreferences(getActivity(), "SharedUserId"));
        model.setP_mobile_no(mobileNumber);
        model.setP_email_id(emailId);
        // Both callers in this file pass OPIN_OTP.
        model.setP_flag(flag);
        if (ConnectionChecker.getInstance().isConnected(getActivity())) {
            PostLoginAPIManager.getInstants().callSendProfileOTP(getActivity(), model, tokenValue, this, 20);
        } else {
            AppDialogError.getDialog();
            AppDialogError.showAlertDialog(getString(R.string.no_internet_connection), mContext);
        }
    }

    /**
     * Returns true only when at least 1000 ms have passed since the previous call, and updates the
     * stamp either way. Taps at t, t+400 and t+1200 give true, false, false, because the third is
     * only 800 ms after the second.
     */
    public boolean checkDoubleClick() {
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
            lastClickTime = SystemClock.elapsedRealtime();
            return false;
        } else {
            lastClickTime = SystemClock.elapsedRealtime();
            return true;
        }
    }

    /**
     * Collapses the view by setting its height to 0; the cast requires the view's parent to be a
     * RelativeLayout.
     */
    public void hideLayout(View v) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) v.getLayoutParams();
        params.height = 0;
        v.setLayoutParams(params);
    }

    //----------------------------------------------------------------------
    // Methods are override
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_view_stp_previous_request, container, false);
        initUI();
        return mView;
    }


    @Override
    public void onRequestComplete(Object response, int requestCode) {
        RetroUtils.printResDetails(response);
        switch (requestCode) {
            case 32:
                RequestResponseModel model = (RequestResponseModel) response;
                if (model.getErrorCode().equals("SUCCESS")) {
                    // Both branches load the returned list, so old rows are replaced even when it
                    // is empty; the empty case also shows the message.
                    if (model.getP_req_dtls().size() > 0) {
                        setRequestList(model.getP_req_dtls());
                    } else {
                        setRequestList(model.getP_req_dtls());
                        AppDialogError.getDialog();
                        AppDialogError.showAlertDialog(model.getMessage(), getActivity());
                    }
                } else {
                    AppDialogError.getDialog();
                    AppDialogError.showAlertDialog(model.getMessage(), getActivity());
                }
                break;
            // Code 20 is the OTP send result from callSendProfileOtp.
            case 20:
                BaseResponseModel baseResponseModel = (BaseResponseModel) response;
                if (baseResponseModel.getErrorCode().equals("SUCCESS")) {
                    final Dialog dialog = new Dialog(getActivity());
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    // Not cancelable, so only the close icon, a successful accept or a resend
                    // dismisses it.
                    dialog.setCancelable(false);
                    dialog.setContentView(R.layout.fragment_dialog_profile_otp);

                    TextInputLayout inl_use_otp_email = dialog.findViewById(R.id.inl_use_otp_email);
                    // The email OTP input is collapsed, leaving only the mobile field that isValid
                    // reads.
                    hideLayout(inl_use_otp_email);

                    edtOTPMobile = dialog.findViewById(R.id.edt_otp_mobile);
                    edtOTPMobile.setImeOptions(EditorInfo.IME_ACTION_DONE);
                    TextView txt_otp_text = dialog.findViewById(R.id.txt_otp_text);
                    txt_otp_text.setText(baseResponseModel.getMessage().toString());
                    EditText edtOTPEmail = dialog.findViewById(R.id.edt_otp_email);
                    Button btn_accept = dialog.findViewById(R.id.btn_accept);
                    btn_accept.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Order: validate the OTP, then apply the double-tap guard, then build
                            // the stop request.
                            if (isValid()) {
                                if (checkDoubleClick()) {
                                    tokenValue = AppSharedPreferences.getInstance().getAppSharedPreferences(mContext, "SharedLoginTokenKey");
                                    CancelFundUnitRequestModel cancelFundUnitRequestModel = new CancelFundUnitRequestModel();
                                    cancelFundUnitRequestModel.setP_user_id(AppSharedPreferences.getInstance().getAppSharedPreferences(mContext, "SharedUserId"));
                                    // The tapped row's stringval1 is sent as the policy number and
                                    // stringval2 as the service request ID.
                                    cancelFundUnitRequestModel.setP_policy_no(mRequestList.get(mListIndexID).getStringval1());
                                    cancelFundUnitRequestModel.setP_ser_req_id(mRequestList.get(mListIndexID).getStringval2());
                                    cancelFundUnitRequestModel.setP_application("ANDROID");
                                    if (ConnectionChecker.getInstance().isConnected(mContext)) {
                                        // The dialog closes only when online; offline shows a
                                        // toast and keeps it open, so accept can be tapped again.
                                        dialog.dismiss();
                                        // The fragment is named explicitly because plain this here
                                        // is the click listener; code 34 routes the reply to the
                                        // stop branch.
                                        PostLoginAPIManager.getInstants().callStopStp(mContext, cancelFundUnitRequestModel, tokenValue, ViewPreviousSTPRequestFragment.this, 34);

                                    } else {
                                        AppToast.show(mContext, mContext.getString(R.string.no_internet_connection));
                                    }
                                } else {
                                    AppLogs.e("double_tap", "Double tap clicked");
                                }
                            }
                        }
                    });

                    ImageView img_close = dialog.findViewById(R.id.img_close);
                    img_close.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });

                    TextView txt_resend_otp = dialog.findViewById(R.id.txt_resend_otp);
                    txt_resend_otp.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A resend asks for a new OTP whose code 20 reply builds a fresh
                            // dialog, so this one is dismissed.
                            callSendProfileOtp("OPIN_OTP");
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                } else {
                    AppDialogError.getDialog();
                    AppDialogError.showAlertDialog(baseResponseModel.getMessage(), mContext);
                }
                break;
            // Code 34 is the stop request sent from the OTP dialog.
            case 34:
                try {
                    BaseResponseModel stopStpResponse = (BaseResponseModel) response;
                    if (stopStpResponse.getErrorCode().equals("SUCCESS")) {
                        // Only success resets the spinner, but the server message is shown in both
                        // cases.
                        spPolicyNumber.setSelection(0);
                    }
                    AppDialogInfo.getDialog();
                    AppDialogInfo.showAlertDialog("" + stopStpResponse.getMessage(), getActivity());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void onRequestCancel(String errorCode, int webServiceType) {

    }

    @Override
    public void onError(String errorCode, int webServiceType) {

    }

    @Override
    public void onItemClick(View view, int position) {

        // The index is kept in a field because the confirm and OTP steps finish later in separate
        // callbacks.
        mListIndexID = position;
        String message = "Your Systematic Transfer Plan for policy " + mRequestList.get(mListIndexID).getStringval1() + " will be discontinued. Please press OK to confirm";
        AppDialogInfoListner.getDialog();
        // OK on this dialog calls back into onDialogClick.
        AppDialogInfoListner.showAlertDialog(message, "OK", mContext, this);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Choosing the select_policy item only empties the list. Any other item clears old rows
        // first, so rows from a previous policy can't be tapped while the new search runs.
        if (!spPolicyNumber.getSelectedItem().toString().equals(getResources().getString(R.string.select_policy))) {
            setRequestList(new ArrayList<RequestSearchListModel>());
            mPolicyNumber = mPolicyNumberList.get(position);
            callSearchRequest();
        }else{
            setRequestList(new ArrayList<RequestSearchListModel>());
        }

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public void onDialogClick() {
        // Confirming the stop starts the OTP step; the stop request is sent only after the OTP is
        // accepted.
        callSendProfileOtp("OPIN_OTP");
    }
}
