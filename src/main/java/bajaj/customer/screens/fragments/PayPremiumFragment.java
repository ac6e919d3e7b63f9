/*
 * Shows the renewal dues of one policy and leads the user either to a payment link or, for flagged
 * policies, through a DGH questionnaire that is confirmed by OTP and then submitted. onCreateView
 * runs initUI, which fills the summary from the first OnlineRenewalModel in the arguments. Button
 * clicks start requests, and onRequestComplete dispatches each reply by its request code: 59
 * builds the question rows, 2 opens the OTP dialog, and 60 confirms the submission and opens the
 * payment URL. The rows in mLinearLayoutList and the entries in mDGHQSaveList are appended in
 * step, so answers can be matched by index. The order of calls is fixed: form fetch, then
 * validation, then OTP, then submit.
 */
package bajaj.customer.screens.fragments;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import bajaj.customer.screens.R;
import bajaj.customer.screens.apimanager.PostLoginAPIManager;
import bajaj.customer.screens.apimanager.UserManager;
import bajaj.customer.screens.model.OnlineRenewalModel;
import bajaj.customer.screens.model.SendOTPModel;
import bajaj.customer.screens.model.StringVal20Model;
import bajaj.customer.screens.net.ConnectionChecker;
import bajaj.customer.screens.net.RetroUtils;
import bajaj.customer.screens.net.ServiceCallBack;
import bajaj.customer.screens.serviceresponcemodel.requestmodel.DGHFormSubmitRequestModel;
import bajaj.customer.screens.serviceresponcemodel.responcemodel.BaseResponseModel;
import bajaj.customer.screens.serviceresponcemodel.responcemodel.DGHResponseModel;
import bajaj.customer.screens.serviceresponcemodel.responcemodel.TopupSaveResponseModel;
import bajaj.customer.screens.utilities.AppDialogError;
import bajaj.customer.screens.utilities.AppDialogInfo;
import bajaj.customer.screens.utilities.AppDialogResponse;
import bajaj.customer.screens.utilities.AppLogs;
import bajaj.customer.screens.utilities.AppSharedPreferences;
import bajaj.customer.screens.utilities.AppToast;
import bajaj.customer.screens.utilities.Utility;

import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as the click listener for its three buttons and as the ServiceCallBack for every request it
 * sends, so each reply is told apart only by the integer request code passed with the call.
 */
public class PayPremiumFragment extends BaseFragment implements View.OnClickListener, ServiceCallBack {

    LinearLayout linearFatca;
    LinearLayout mainView;
    LinearLayout mainViewNested;
    /**
     * Holds one inflated question row per DGH question, in the order addView adds them; isValid
     * reads row i and writes its answer into mDGHQSaveList entry i, so the two lists must stay the
     * same length and order.
     */
    List<LinearLayout> mLinearLayoutList = new ArrayList<>();
    Button btn_proceed_for_payment, btn_proceed_for_dgh, btn_proceed_for_dgh_submision;
    private View mView;
    private CheckBox chkIAgree;
    private Context mContext;
    /**
     * Filled from the "key_data" argument; only the element at index 0 is shown or used anywhere
     * in this class.
     */
    private ArrayList<OnlineRenewalModel> mRenewalPay;
    OnlineRenewalModel onlineRenewalModel;
    View viewOrangeLine;
    /**
     * Time of the last accept tap, from SystemClock.elapsedRealtime in milliseconds; it starts at
     * 0 and checkDoubleClick rewrites it on every call.
     */
    private long lastClickTime = 0;
    //UI

    private TextView txtPolicyNumber,
            txtPolicyHolderName,
            txtFromDueDate,
            txtUpTo,
            txtPremiumInstallment,
            txtInterestOutstanding,
            txtPolicySuspenseAmount,
            txtPremiumOutstanding,
            txtXCharge,
            txtChequeDishonor,
            txtServiceTax,
            txtNoOfDues,
            txtTotalAmount;

    /**
     * Submit payload, one entry per DGH question: setSaveObject creates each entry with an empty
     * stringval6, isValid writes the answer into stringval6, and cahllDGHSubmitForm sends the
     * whole list.
     */
    private ArrayList<StringVal20Model> mDGHQSaveList = new ArrayList<>();

    /**
     * Kept as a field so that isValidOTP and the accept listener read the box of the dialog most
     * recently built; every successful OTP reply reassigns it.
     */
    EditText edtOTPMobile;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mView = inflater.inflate(R.layout.fragment_pay_premium, container, false);
        // initUI looks views up through mView, so the inflate above must run first.
        initUI();
        return mView;

    }

    /*
   inite UI
    */
    private void initUI() {

        txtPolicyNumber = mView.findViewById(R.id.txt_policy_number);
        txtPolicyHolderName = mView.findViewById(R.id.txt_policy_holder_name);
        txtFromDueDate = mView.findViewById(R.id.txt_from_due_date);
        txtUpTo = mView.findViewById(R.id.txt_up_to);
        txtPremiumInstallment = mView.findViewById(R.id.txt_premium_installment);
        txtInterestOutstanding = mView.findViewById(R.id.txt_interest_outstanding);
        txtPolicySuspenseAmount = mView.findViewById(R.id.txt_policy_suspence_amt);
        txtXCharge = mView.findViewById(R.id.txt_x_charges);
        txtPremiumOutstanding = mView.findViewById(R.id.txt_premium_outstanding);
        txtChequeDishonor = mView.findViewById(R.id.txt_cheques_dishonor);
        txtServiceTax = mView.findViewById(R.id.txt_service_tax);
        txtNoOfDues = mView.findViewById(R.id.txt_no_of_dues);
        txtTotalAmount = mView.findViewById(R.id.txt_total_amt_payble);

        chkIAgree = mView.findViewById(R.id.chk_iagree);

        btn_proceed_for_payment = mView.findViewById(R.id.btn_proceed_for_payment);
        btn_proceed_for_dgh = mView.findViewById(R.id.btn_proceed_for_dgh);

        mainView = mView.findViewById(R.id.mainView);
        linearFatca = mView.findViewById(R.id.linearFatca);
        mainViewNested = mView.findViewById(R.id.mainViewNested);

        btn_proceed_for_dgh_submision = mView.findViewById(R.id.btn_proceed_for_dgh_submision);
        viewOrangeLine = mView.findViewById(R.id.viewOrangeLine);

        btn_proceed_for_dgh.setOnClickListener(this);
        btn_proceed_for_payment.setOnClickListener(this);
        btn_proceed_for_dgh_submision.setOnClickListener(this);

        // Runs last because it writes into the TextViews and button visibility looked up above.
        setValueToWidget();
    }

    /**
     * Reads the stored mobile number and sends an OTP request with code 2, whose success reply
     * opens the OTP dialog in onRequestComplete.
     */
    private void callSendOTPAPI() {

        String mobileNo = "";
        String emailId = "";
        SQLiteDatabase localDB = Utility.getLocalDatabase();
        Cursor localCursor = localDB.rawQuery("select * from personal_details", null);
        // The cursor is moved to its first row before the count check; on an empty table the loop
        // is skipped and mobileNo is sent as "".
        localCursor.moveToFirst();
        if (localCursor.getCount() != 0) {
            // With several rows the loop overwrites on each pass, so the values of the last row
            // are the ones used.
            do {
                mobileNo = localCursor.getString(localCursor.getColumnIndex("pd_mobile_number"));
                emailId = localCursor.getString(localCursor.getColumnIndex("pd_email_id"));

            } while (localCursor.moveToNext());
        }
        localCursor.close();


        SendOTPModel request = new SendOTPModel();
        request.setRegFlag("DGH_OTP");
        request.setApplication("ANDROID");
        request.setMobileNo(mobileNo);
        // The policy number is sent as the login id, so onlineRenewalModel must already be set by
        // setValueToWidget.
        request.setLoginId(onlineRenewalModel.getPolicyNumber());
        UserManager.getInstants().callSendOTPAPI(mContext, request,
                this, 2);
    }

    private void setValueToWidget() {

        if (getArguments() != null) {
            // Unchecked cast: the caller must put an ArrayList of OnlineRenewalModel under
            // "key_data", or the cast fails here.
            mRenewalPay = (ArrayList<OnlineRenewalModel>) getArguments().getSerializable("key_data");
            if (mRenewalPay.size() > 0) {
                onlineRenewalModel = mRenewalPay.get(0);
                if (onlineRenewalModel != null) {
                    txtPolicyNumber.setText(getString(R.string.policy_number) + " " + onlineRenewalModel.getPolicyNumber());
                    txtPolicyHolderName.setText(onlineRenewalModel.getPolicyHolderName());
                    txtFromDueDate.setText(onlineRenewalModel.getFromDueDate());
                    txtUpTo.setText(onlineRenewalModel.getUpTo());
                    txtPremiumInstallment.setText(getString(R.string.rupee) + onlineRenewalModel.getPremiumInstallment());
                    txtPolicySuspenseAmount.setText(getString(R.string.rupee) + onlineRenewalModel.getPolicySuspenseAmount());
                    txtXCharge.setText(getString(R.string.rupee) + onlineRenewalModel.getXCharges());
                    txtPremiumOutstanding.setText(getString(R.string.rupee) + onlineRenewalModel.getPremiumOutstanding());
                    txtInterestOutstanding.setText(getString(R.string.rupee) + onlineRenewalModel.getInterestOutstanding());
                    txtChequeDishonor.setText(getString(R.string.rupee) + onlineRenewalModel.getChequeDishonor());
                    txtServiceTax.setText(getString(R.string.rupee) + onlineRenewalModel.getServiceTax());
                    txtNoOfDues.setText("" + onlineRenewalModel.getNoOfDues());
                    txtTotalAmount.setText(getString(R.string.rupee) + onlineRenewalModel.getTotalAmount());

                    // When stringval36 is "Y", payment is hidden and the DGH flow is offered
                    // instead; in any other case both buttons keep the visibility set by the
                    // layout.
                    if (onlineRenewalModel.getStringval36().equals("Y")) {
                        btn_proceed_for_dgh.setVisibility(View.VISIBLE);
                        btn_proceed_for_payment.setVisibility(View.GONE);
                    }
                }
            }
        }

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            // Opens the URL held in stringval17 with a plain ACTION_VIEW, but only after the
            // agreement box is ticked.
            case R.id.btn_proceed_for_payment:
                if (chkIAgree.isChecked()) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    if (onlineRenewalModel != null) {
                        intent.setData(Uri.parse(onlineRenewalModel.getStringval17()));
                    }
                    startActivity(intent);


                } else {
                    AppDialogInfo.getDialog();
                    AppDialogInfo.showAlertDialog(getResources().getString(R.string.agree_check), mContext);
                }
                break;

            // Fetches the DGH questions for this policy with request code 59; the reply is handled
            // in onRequestComplete, which builds the question rows.
            case R.id.btn_proceed_for_dgh:
                if (chkIAgree.isChecked()) {
                    HashMap<String, String> mReqMap = new HashMap<>();
                    mReqMap.put("p_policy_no", onlineRenewalModel.getPolicyNumber());
                    mReqMap.put("p_application", "ANDROID");
                    PostLoginAPIManager.getInstants().callDGHForm(mContext, mReqMap, this, 59);
                } else {
                    AppDialogInfo.getDialog();
                    AppDialogInfo.showAlertDialog(getResources().getString(R.string.agree_check), mContext);
                }
                break;

            // The form is not sent here: after validation and a connectivity check only an OTP is
            // requested, and the submit happens from the OTP dialog.
            case R.id.btn_proceed_for_dgh_submision:

                if (isValid()) {
                    RetroUtils.printResDetails(mDGHQSaveList);
                    if (ConnectionChecker.getInstance().isConnected(mContext)) {
                        callSendOTPAPI();
                    } else {
                        AppDialogError.getDialog();
                        AppDialogError.showAlertDialog(getString(R.string.no_internet_connection), mContext);
                    }
                }
                break;
        }
    }

    /**
     * Walks every question row, checks the one input kind that decides it, and copies each answer
     * into stringval6 of the matching save entry. Three separate flags record the failures, and
     * only the first failing one in the order radio, text, number produces a message. For example,
     * if row 2 has no radio checked and row 3 has an empty text box, only "Please give answer for
     * all questions." is shown. Rows that did pass still have their answers written before false
     * is returned.
     */
    private boolean isValid() {
        boolean noNullAns = true;
        boolean noNullVal = true;
        boolean noNullValNum = true;

        for (int i = 0; i < mLinearLayoutList.size(); i++) {
            LinearLayout linearLayout = mLinearLayoutList.get(i);
            RadioGroup rg = linearLayout.findViewById(R.id.radioGroup);
            EditText editText = linearLayout.findViewById(R.id.edt_text);
            EditText editTextNumb = linearLayout.findViewById(R.id.edt_number);

            // A row with a visible radio group is judged by its radio alone, so a text box that
            // the radio listener revealed is neither checked nor saved.
            if (rg.getVisibility() == View.VISIBLE) {
                RadioButton radioButton = rg.findViewById(rg.getCheckedRadioButtonId());
                if (radioButton == null) {
                    noNullAns = false;
                } else {
                    // A "Yes" label compared without case is saved as "Y"; any other checked
                    // button is saved as "N".
                    if (radioButton.getText().toString().equalsIgnoreCase("Yes")) {
                        mDGHQSaveList.get(i).setStringval6("Y");
                    } else {
                        mDGHQSaveList.get(i).setStringval6("N");
                    }

                }
            } else {
                if (editText.getVisibility() == View.VISIBLE) {
                    if (editText.getText().toString().trim().length() == 0) {
                        noNullVal = false;
                    } else {
                        // The check trims, but the stored text is the raw box content, spaces
                        // included.
                        mDGHQSaveList.get(i).setStringval6(editText.getText().toString());
                    }
                } else {
                    // Reached when neither the radio group nor the text box is visible, so the row
                    // is taken to be a number row.
                    if (editTextNumb.getText().toString().trim().length() == 0) {
                        noNullValNum = false;
                    } else {
                        mDGHQSaveList.get(i).setStringval6(editTextNumb.getText().toString());
                    }
                }
            }
        }

        if (!noNullAns) {
            AppDialogError.getDialog();
            AppDialogError.showAlertDialog("Please give answer for all questions.", mContext);
        } else if (!noNullVal) {
            AppDialogError.getDialog();
            AppDialogError.showAlertDialog("Please fill all details", mContext);
        } else if (!noNullValNum) {
            AppDialogError.getDialog();
            AppDialogError.showAlertDialog("Please fill all details", mContext);
        } else {
            return true;
        }
        return false;
    }

    /**
     * Every reply is logged through RetroUtils before dispatch; a code not listed here is ignored.
     */
    @Override
    public void onRequestComplete(Object mResponseData, int requestCode) {

        RetroUtils.printResDetails(mResponseData);
        switch (requestCode) {

            case 59:
                DGHResponseModel response = (DGHResponseModel) mResponseData;
                // On success the fetch button is hidden so the form is not built again from the
                // same screen, and the question list is passed to addView.
                if (response.getP_error_code().equals("SUCCESS")) {


                    btn_proceed_for_dgh.setVisibility(View.GONE);
                    ArrayList<StringVal20Model> responseList = response.getP_q_dtls();
                    addView(responseList);

                } else {
                    AppDialogError.getDialog();
                    AppDialogError.showAlertDialog(response.getP_message(), mContext);
                }

                break;

            case 2:
                BaseResponseModel otpResponse = (BaseResponseModel) mResponseData;
                if (otpResponse.getErrorCode().equals("SUCCESS")) {

                    // A new non-cancelable dialog is built for every successful OTP reply, so a
                    // resend creates a fresh dialog and rebinds edtOTPMobile.
                    final Dialog dialog = new Dialog(mContext);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setCancelable(false);
                    dialog.setContentView(R.layout.fragment_dialog_profile_otp);

                    // Dialog Setup
                    TextInputLayout inlUseOTPEmail = dialog.findViewById(R.id.inl_use_otp_email);
                    // Collapses the email OTP field to zero height; hideLayout casts its params to
                    // RelativeLayout.LayoutParams, so that field's parent must be a
                    // RelativeLayout.
                    hideLayout(inlUseOTPEmail);

                    edtOTPMobile = dialog.findViewById(R.id.edt_otp_mobile);
                    edtOTPMobile.setImeOptions(EditorInfo.IME_ACTION_DONE);

                    TextView txtOTP_Text = dialog.findViewById(R.id.txt_otp_text);
                    txtOTP_Text.setText(otpResponse.getMessage());

                    EditText edtOTPEmail = dialog.findViewById(R.id.edt_otp_email);
                    Button btnAccept = dialog.findViewById(R.id.btn_accept);
                    btnAccept.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // Validation runs before the double-tap check, so invalid entries show
                            // their message on every tap and do not move lastClickTime.
                            if (isValidOTP()) {
                                if (checkDoubleClick()) {

                                    String token = AppSharedPreferences.getInstance()
                                            .getAppSharedPreferences(mContext, "SharedLoginTokenKey");

                                    if (ConnectionChecker.getInstance().isConnected(mContext)) {
                                        // The dialog is dismissed before the submit, so a failed
                                        // submit shows its error with no dialog left open.
                                        dialog.dismiss();
                                        cahllDGHSubmitForm(edtOTPMobile.getText().toString().trim());

                                    } else {
                                        AppToast.show(mContext, mContext.getString(R.string.no_internet_connection));
                                    }
                                } else {
                                    AppLogs.e("double_tap", "Double tap clicked");
                                }
                            }
                        }
                    });

                    //Close Button
                    ImageView imgClose = dialog.findViewById(R.id.img_close);
                    imgClose.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });

                    TextView txtResendOTP = dialog.findViewById(R.id.txt_resend_otp);
                    // Resend sends a new code 2 request, whose success reply builds a replacement
                    // dialog; this one is dismissed right away.
                    txtResendOTP.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            callSendOTPAPI();
                            dialog.dismiss();
                        }
                    });

                    dialog.show();

                } else {
                    AppDialogError.getDialog();
                    AppDialogError.showAlertDialog(otpResponse.getMessage(), mContext);
                }
                break;

            case 60:

                // The reply is cast to TopupSaveResponseModel and handled through its
                // BaseResponseModel type; the error code is compared without case here, unlike
                // case 2.
                BaseResponseModel stringRes = (TopupSaveResponseModel) mResponseData;
                if (stringRes.getErrorCode().equalsIgnoreCase("SUCCESS")) {
                    AppDialogResponse.getDialog();
                    AppDialogResponse.showAlertDialog(stringRes.getMessage(), mContext);
                    // Only after a successful submit is the payment URL from stringval17 opened.
                    openUrlInChrome(onlineRenewalModel.getStringval17());

                } else {
                    AppDialogError.getDialog();
                    AppDialogError.showAlertDialog(stringRes.getMessage(), mContext);
                }
                break;
        }
    }

    /**
     * The blank case is checked first and returns at once, so Utility.isValidOTP only ever sees
     * non-empty, trimmed input.
     */
    private boolean isValidOTP() {
        if (edtOTPMobile.getText().toString().trim().equals("")) {
            AppDialogError.getDialog();
            AppDialogError.showAlertDialog("Please enter OTP received on your Mobile No or Email to proceed.", mContext);
            return false;
        } else if (!Utility.isValidOTP(edtOTPMobile.getText().toString().trim())) {
            AppDialogError.getDialog();
            AppDialogError.showAlertDialog("Please enter 6 digit OTP sent on your Mobile or Email to proceed.", mContext);
            return false;
        } else {
            return true;
        }
    }

    /**
     * Returns true when at least 1000 ms have passed since the previous call, and always records
     * the current time. Taps at 5000 and 5600 give 600, so the second is rejected; a tap at 6700
     * gives 1100 and passes. Because rejected taps also update the time, taps kept under a second
     * apart stay rejected.
     */
    public boolean checkDoubleClick() {
        long currentTimeMillis = SystemClock.elapsedRealtime();
        long elapsedTime = currentTimeMillis - lastClickTime;
        lastClickTime = SystemClock.elapsedRealtime();
        return elapsedTime >= 1000;
    }

    /**
     * Sets the height to 0 instead of changing visibility; the cast needs the view to sit in a
     * RelativeLayout.
     */
    public void hideLayout(View view) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
        params.height = 0;
        view.setLayoutParams(params);
    }

    /**
     * Any failed request, whatever its code, is shown as the same error dialog with the message
     * passed in.
     */
    @Override
    public void onError(String message, int requestCode) {
        AppDialogError.getDialog();
        AppDialogError.showAlertDialog(message, mContext);
    }

    @Override
    public void onRequestCancel(String message, int requestCode) {
        AppDialogError.getDialog();
        AppDialogError.showAlertDialog(message, mContext);
    }

    /**
     * Builds one row per returned question under mainViewNested, then two fixed rows under
     * linearFatca. Each row shows one input kind, picked from the question text and stringval6.
     */
    private void addView(ArrayList<StringVal20Model> responseList) {

        mainView.setVisibility(View.VISIBLE);

        // Only the views are removed; mLinearLayoutList, mDGHQSaveList and linearFatca keep what
        // earlier calls added.
        mainViewNested.removeAllViews();
        for (int counter = 0; counter < responseList.size(); counter++) {


            // The save entry is added before its row, so entry and row share the same index for
            // isValid.
            setSaveObject(responseList.get(counter));

            // Inflated with no parent, so the row's layout params come from addView; getActivity
            // must be non-null at this point.
            LinearLayout singleQuestLayout = (LinearLayout) getActivity().getLayoutInflater().
                    inflate(R.layout.single_dgh_question, null);

            TextView txtIndex = singleQuestLayout.findViewById(R.id.txt_index);
            TextView txtDghQ = singleQuestLayout.findViewById(R.id.txt_dghq);

            RadioGroup rg = singleQuestLayout.findViewById(R.id.radioGroup);
            EditText edtText = singleQuestLayout.findViewById(R.id.edt_text);
            EditText edtNumb = singleQuestLayout.findViewById(R.id.edt_number);

            // The index shown is 1-based: the first question is labelled "1 : ".
            txtIndex.setText((counter + 1) + " : ");
            String strFull = responseList.get(counter).getStringval3();
            String strAns = responseList.get(counter).getStringval10();
            AppLogs.v("TopupDGHQAdapter", "strFull : " + strFull);
            // The label joins the question text (stringval3) and stringval10 with " --> ".
            txtDghQ.setText(strFull + " --> " + responseList.get(counter).getStringval10());

            // Two exact question texts get a free-text box; otherwise stringval6 "N" or "D"
            // selects the number box; all other questions get the Yes/No radio group. A question
            // with stringval6 "D" shows a number box, unless its text is one of the two listed.
            if (responseList.get(counter).getStringval3().equals("State your nature of duties") || responseList.get(counter).getStringval3().equals("State your Occupation")) {
                edtText.setVisibility(View.VISIBLE);
                edtNumb.setVisibility(View.GONE);
                rg.setVisibility(View.GONE);
            } else if (responseList.get(counter).getStringval6().equals("N") || responseList.get(counter).getStringval6().equals("D")) {
                edtNumb.setVisibility(View.VISIBLE);
                edtText.setVisibility(View.GONE);
                rg.setVisibility(View.GONE);
            } else {
                edtText.setVisibility(View.GONE);
                edtNumb.setVisibility(View.GONE);
                rg.setVisibility(View.VISIBLE);
            }

            // An effectively final copy of the loop index, captured by the listener below.
            int finalCounter = counter;
            rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup arg0, int checkedId) {
                    switch (checkedId) {
                        // For "Are you at present in good health?" and "Signature verified :Y/N",
                        // No reveals the text box and Yes hides and clears it; for every other
                        // question the pattern is reversed.
                        case R.id.radio_no:

                            if (responseList.get(finalCounter).getStringval3().equals("Are you at present in good health?")
                                    || responseList.get(finalCounter).getStringval3().equals("Signature verified :Y/N")) {
                                edtText.setVisibility(View.VISIBLE);
                            } else {
                                edtText.setVisibility(View.GONE);
                                edtText.getText().clear();
                            }

                            break;
                        case R.id.radio_yes:
                            if (responseList.get(finalCounter).getStringval3().equals("Are you at present in good health?")
                                    || responseList.get(finalCounter).getStringval3().equals("Signature verified :Y/N")) {
                                edtText.setVisibility(View.GONE);
                                edtText.getText().clear();
                            } else {
                                edtText.setVisibility(View.VISIBLE);
                            }
                            break;
                    }
                }
            });
            mainViewNested.addView(singleQuestLayout);
            mLinearLayoutList.add(singleQuestLayout);
        }

        // Two fixed questions with ids "12" and "13", built here and not taken from the reply;
        // they are not added to mLinearLayoutList or mDGHQSaveList, so isValid never checks them
        // and they are not submitted.
        ArrayList<StringVal20Model> stringList = new ArrayList<>();
        StringVal20Model stringVal20Model = new StringVal20Model();
        StringVal20Model stringVal20Model2 = new StringVal20Model();

        stringVal20Model.setStringval1("12");
        stringVal20Model.setStringval2("a");
        stringVal20Model.setStringval3("Are You Resident Of Any Country Outside India");
        stringList.add(stringVal20Model);

        stringVal20Model2.setStringval1("13");
        stringVal20Model2.setStringval2("a");
        stringVal20Model2.setStringval3("Are You TAX Resident Of Any Country Outside India");
        stringList.add(stringVal20Model2);

        for (int i = 0; i < stringList.size(); i++) {

            LinearLayout singleFatcaQuestLayout = (LinearLayout) getActivity().getLayoutInflater().
                    inflate(R.layout.single_fatca_question, null);

            TextView txtIndex = singleFatcaQuestLayout.findViewById(R.id.txt_index_fatca);
            TextView txtDghQ = singleFatcaQuestLayout.findViewById(R.id.txt_dghq_fatca);

            RadioGroup rg = singleFatcaQuestLayout.findViewById(R.id.radioGroupFatca);
            EditText edtText = singleFatcaQuestLayout.findViewById(R.id.edt_text_fatca);


            txtIndex.setText((i + 1) + " : ");
            String strFull = stringList.get(i).getStringval3();
            txtDghQ.setText(strFull);

            int finalCounter = i;
            // The same text test as the DGH rows is used, but neither fixed question matches the
            // two texts, so No hides and clears the box and Yes shows it.
            rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup arg0, int checkedId) {
                    switch (checkedId) {
                        case R.id.radio_no_fatca:

                            if (stringList.get(finalCounter).getStringval3().equals("Are you at present in good health?")
                                    || stringList.get(finalCounter).getStringval3().equals("Signature verified :Y/N")) {
                                edtText.setVisibility(View.VISIBLE);
                            } else {
                                edtText.setVisibility(View.GONE);
                                edtText.getText().clear();
                            }

                            break;
                        case R.id.radio_yes_fatca:
                            if (stringList.get(finalCounter).getStringval3().equals("Are you at present in good health?")
                                    || stringList.get(finalCounter).getStringval3().equals("Signature verified :Y/N")) {
                                edtText.setVisibility(View.GONE);
                                edtText.getText().clear();
                            } else {
                                edtText.setVisibility(View.VISIBLE);
                            }
                            break;
                    }
                }
            });
            // Rows go into linearFatca, which is not cleared here, so every call adds two more.
            linearFatca.addView(singleFatcaQuestLayout);
        }

    }

    /**
     * Builds one submit entry from a question: the policy number goes in stringval1, the
     * question's stringval1 and stringval2 go in stringval4 and stringval5, and its stringval9
     * goes in stringval14. The answer slot stringval6 starts empty for isValid to fill.
     */
    private void setSaveObject(StringVal20Model stringVal20Model) {

        StringVal20Model sModel = new StringVal20Model();

        sModel.setStringval1(onlineRenewalModel.getPolicyNumber());
        sModel.setStringval4(stringVal20Model.getStringval1());
        sModel.setStringval5(stringVal20Model.getStringval2());
        sModel.setStringval6("");
        sModel.setStringval7("");
        sModel.setStringval9("cportal");
        sModel.setStringval10("cportal");
        sModel.setStringval14(stringVal20Model.getStringval9());

        mDGHQSaveList.add(sModel);
    }

    /**
     * Sends the full save list with the entered OTP and the stored login token, using request code
     * 60, whose success opens the payment URL.
     */
    private void cahllDGHSubmitForm(String otp) {

        if (ConnectionChecker.getInstance().isConnected(mContext)) {
            DGHFormSubmitRequestModel model = new DGHFormSubmitRequestModel();
            model.setP_input_list(mDGHQSaveList);
            model.setP_application("ANDROID");
            model.setP_policy_no(onlineRenewalModel.getPolicyNumber());
            model.setP_otp(otp);
            // The token is read through getActivity, so the fragment must still be attached when
            // the OTP is accepted.
            String token = AppSharedPreferences.getInstance().getAppSharedPreferences(getActivity(), "SharedLoginTokenKey");
            PostLoginAPIManager.getInstants()
                    .callDGHSubmitForm(mContext, model, token, this, 60);
        } else {
            AppDialogError.getDialog();
            AppDialogError.showAlertDialog(getString(R.string.no_internet_connection), mContext);
        }
    }

    /**
     * Tries a browser-specific scheme first, then a plain ACTION_VIEW of the same URL; if both
     * throw, nothing is shown and the call returns quietly.
     */
    void openUrlInChrome(String url) {
        try {
            // The googlechrome scheme asks Chrome to open the URL. If no app handles it,
            // startActivity throws and the URL is opened in the default browser instead.
            Uri webpage = Uri.parse("googlechrome://navigate?url=" + url);
            Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
            // NEW_TASK is added so the browser runs in its own task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);

        } catch (Exception e) {
            try {
                Intent fallback = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                fallback.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(fallback);
            } catch (Exception ignored) {
            }
        }

    }
}
