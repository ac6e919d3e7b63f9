/*
 * Runs a top-up questionnaire followed by OTP confirmation. On creation it reads policy and
 * premium details from the arguments, pre-fills a TopupSaveRequestModel and fetches the questions
 * under request code 49. Each returned question becomes a row with a text, number or radio input,
 * and gets a matching entry in mDGHQSaveList at the same index. Proceed validates the rows and
 * writes the answers into that list, then requests a profile OTP (code 20). A successful OTP
 * request opens a dialog. Accepting the OTP attaches the answers and the OTP to the save request
 * and sends it (code 50). A successful save opens the payment URL and finishes the host activity.
 */
package bajaj.customer.screens.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import bajaj.customer.screens.R;
import bajaj.customer.screens.apimanager.PostLoginAPIManager;
import bajaj.customer.screens.model.StringVal20Model;
import bajaj.customer.screens.net.ConnectionChecker;
import bajaj.customer.screens.net.RetroUtils;
import bajaj.customer.screens.net.ServiceCallBack;
import bajaj.customer.screens.serviceresponcemodel.requestmodel.SendProfileOTPModel;
import bajaj.customer.screens.serviceresponcemodel.requestmodel.TopupSaveRequestModel;
import bajaj.customer.screens.serviceresponcemodel.responcemodel.BaseResponseModel;
import bajaj.customer.screens.serviceresponcemodel.responcemodel.TopupDGHQResponseModel;
import bajaj.customer.screens.serviceresponcemodel.responcemodel.TopupSaveResponseModel;
import bajaj.customer.screens.utilities.AppDialogError;
import bajaj.customer.screens.utilities.AppLogs;
import bajaj.customer.screens.utilities.AppSharedPreferences;
import bajaj.customer.screens.utilities.AppToast;
import bajaj.customer.screens.utilities.Utility;

import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TopupDGHQFragment extends BaseFragment implements ServiceCallBack , View.OnClickListener {

    private View mView;
    /**
     * One save entry per question, at the same index as the row in mLinearLayoutList. isValid
     * relies on this: it writes row i's answer into entry i.
     */
    private ArrayList<StringVal20Model> mDGHQSaveList = new ArrayList<>();
    LinearLayout mainView;
    Button btnProceed;
    /**
     * Assigned only when the OTP dialog is built. isValidOTP reads it, and it is called only from
     * that dialog's accept button.
     */
    EditText edtOTPMobile;
    private Context mContext;
    private TopupSaveRequestModel mSaveRequestModel;
    /**
     * Inflated question rows, in display order. isValid reads them back to collect answers.
     */
    List<LinearLayout> mLinearLayoutList = new ArrayList<>();
    private String tokenValue;
    String mPolicyNo;
    /**
     * Time of the last accept tap, in SystemClock.elapsedRealtime milliseconds. checkDoubleClick
     * updates it.
     */
    private long lastClickTime = 0;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.topup_dghq_fragment, container, false);

        initUI();

        return mView;
    }

    private void initUI() {
        // Both lists are fields, so they outlive a view re-creation. Clearing them here stops rows
        // and save entries from earlier views from piling up and breaking the index pairing.
        mLinearLayoutList.clear();
        mDGHQSaveList.clear();

        mainView = mView.findViewById(R.id.linear_layout_dghq);
        btnProceed = mView.findViewById(R.id.btn_proceed);
        btnProceed.setOnClickListener(this);
        if (getArguments() != null) {
            mPolicyNo = getArguments().getString("policy_no");
            String mPremiumAmt =  getArguments().getString("topup_premium");
            String mSumAssured = getArguments().getString("sum_assu");
            String mMultiplier = getArguments().getString("multiplier");
            ArrayList mFundList = (ArrayList) getArguments().getSerializable("key_data");

            // The user ID comes from shared preferences under "SharedUserId". The same key is read
            // again for the OTP request.
            String mUserID = AppSharedPreferences.getInstance().getAppSharedPreferences(getActivity(), "SharedUserId");

            //Save Request Model
            mSaveRequestModel = new TopupSaveRequestModel();
            mSaveRequestModel.setP_application("ANDROID");
            mSaveRequestModel.setP_policy_no(mPolicyNo);
            mSaveRequestModel.setP_prem_amount(mPremiumAmt);
            mSaveRequestModel.setP_sum_assured(mSumAssured);
            mSaveRequestModel.setP_mutiplier(mMultiplier);
            mSaveRequestModel.setP_user_id(mUserID);
            // The fund list is passed through from the "key_data" argument exactly as received.
            mSaveRequestModel.setP_fund_appo_in_list(mFundList);

            tokenValue = AppSharedPreferences.getInstance().getAppSharedPreferences(getActivity(), "SharedLoginTokenKey");

            HashMap<String, String> map = new HashMap<>();
            map.put("p_policy_no", mPolicyNo);
            map.put("P_application", "ANDROID");

            // The fetch happens only when arguments exist. Without them no questions load and
            // mSaveRequestModel stays null.
            if (ConnectionChecker.getInstance().isConnected(getActivity())) {
                PostLoginAPIManager.getInstants().callTopupDGHQ(getActivity(), map, tokenValue, this, 49);
            } else {
                AppDialogError.getDialog();
                AppDialogError.showAlertDialog(getString(R.string.no_internet_connection), mContext);
            }
        }
    }

    /**
     * Rebuilds all rows from the response. For each question it first adds a save entry, then
     * inflates a row and shows exactly one of the three inputs.
     */
    private void addView(final ArrayList<StringVal20Model> mResponse) {
        mainView.removeAllViews();
        for (int i = 0; i < mResponse.size(); i++) {
            StringVal20Model dataModel = mResponse.get(i);
            // The save entry is added before the row, in the same loop iteration, so entry i and
            // row i always refer to the same question.
            setSaveObject(dataModel);
            LinearLayout parentLayout = (LinearLayout) getActivity().getLayoutInflater().inflate(R.layout.list_item_topup_dghq, null);
            TextView txtIndex = parentLayout.findViewById(R.id.txt_index);
            TextView txtDGHQ = parentLayout.findViewById(R.id.txt_dghq);

            RadioGroup radioGroup = parentLayout.findViewById(R.id.radioGroup);
            EditText edttText = parentLayout.findViewById(R.id.edt_text);
            EditText edttNumber = parentLayout.findViewById(R.id.edt_number);



            // Numbering is 1-based. The first question is labelled "1 : ".
            int ind = i + 1;
            txtIndex.setText(ind + " : ");

            String mStrFull = dataModel.getStringval3();
            String mStrFull2 = dataModel.getStringval10();
            AppLogs.v("TopupDGHQAdapter", "strFull : " + mStrFull);

            txtDGHQ.setText(mStrFull);

            // The input type is chosen in this order. The two exact question texts get free text.
            // Otherwise stringval6 "N" or "D" gets a number field. Anything else gets the radio
            // group. For example, "State your Occupation" gets text even if its stringval6 is "N".
            // The text match is case-sensitive.
            if (mResponse.get(i).getStringval3().equals("State your nature of duties")
                    || mResponse.get(i).getStringval3().equals("State your Occupation")) {
                edttText.setVisibility(View.VISIBLE);
                edttNumber.setVisibility(View.GONE);
                radioGroup.setVisibility(View.GONE);
            } else if (mResponse.get(i).getStringval6().equals("N") || mResponse.get(i).getStringval6().equals("D")) {
                edttNumber.setVisibility(View.VISIBLE);
                edttText.setVisibility(View.GONE);
                radioGroup.setVisibility(View.GONE);
            } else {
                edttText.setVisibility(View.GONE);
                edttNumber.setVisibility(View.GONE);
                radioGroup.setVisibility(View.VISIBLE);
            }
            mainView.addView(parentLayout);
            mLinearLayoutList.add(parentLayout);
        }
    }

    /**
     * Walks every row, stores each filled answer in its save entry, and records four failure
     * flags. It then reports only the first failure in this order: an unanswered radio, any "Yes",
     * an empty text, an empty number. Answers are written even when validation then fails.
     */
    private boolean isValid() {
        boolean isValid = false;

        boolean isAllNoneSelected = true;
        boolean isAllNoSelected = true;
        boolean isAnswerGiusen = true;
        boolean isNumberGiven = true;

        for (int i = 0; i < mLinearLayoutList.size(); i++) {
            LinearLayout linearLayout = mLinearLayoutList.get(i);

            RadioGroup radioGroup = linearLayout.findViewById(R.id.radioGroup);
            EditText etxtAns = linearLayout.findViewById(R.id.edt_text);
            EditText edtNumber = linearLayout.findViewById(R.id.edt_number);

            // The visible input tells which kind of question the row holds. It mirrors the choice
            // made in addView.
            if (radioGroup.getVisibility() == View.VISIBLE) {
                int selectedId = radioGroup.getCheckedRadioButtonId();
                // With nothing checked, getCheckedRadioButtonId returns -1 and the lookup finds no
                // view. That null case is what counts as unanswered.
                RadioButton radioButton = radioGroup.findViewById(selectedId);

                if (radioButton == null) {
                    isAllNoneSelected = false;
                } else {
                    // Any checked button whose text is not "Yes" (ignoring case) is saved as "N".
                    if (radioButton.getText().toString().equalsIgnoreCase("Yes")) {
                        mDGHQSaveList.get(i).setStringval6("Y");
                        isAllNoSelected = false;
                    } else {
                        mDGHQSaveList.get(i).setStringval6("N");
                    }
                }
            } else if (etxtAns.getVisibility() == View.VISIBLE) {
                if (etxtAns.getText().toString().trim().length() == 0) {
                    isAnswerGiusen = false;
                } else {
                    // Emptiness is checked on the trimmed text, but the stored answer keeps the
                    // text as typed. Number answers below are handled the same way.
                    mDGHQSaveList.get(i).setStringval6(etxtAns.getText().toString());
                }
            } else {
                if (edtNumber.getText().toString().trim().length() == 0) {
                    isNumberGiven = false;
                } else {
                    mDGHQSaveList.get(i).setStringval6(edtNumber.getText().toString());
                }
            }
        }

        // isAllNoneSelected goes false when some radio question is unanswered. isAllNoSelected
        // goes false when any radio answer is "Yes", which blocks the online top-up.
        if (!isAllNoneSelected) {
            AppDialogError.getDialog();
            AppDialogError.showAlertDialog("Please give answer for all questions.", mContext);
        } else if (!isAllNoSelected) {
            AppDialogError.getDialog();
            AppDialogError.showAlertDialog("We regret to inform you that Topup of your policy product cannot be done online. Please visit nearest Contoso Assurance Office. T&C apply.", mContext);
        } else if (!isAnswerGiusen) {
            AppDialogError.getDialog();
            AppDialogError.showAlertDialog("Please fill all details", mContext);
        } else if (!isNumberGiven) {
            AppDialogError.getDialog();
            AppDialogError.showAlertDialog("Please fill all details", mContext);
        } else {
            isValid = true;
        }
        return isValid;
    }
    /**
     * Checks for an empty OTP first, then the format via Utility.isValidOTP. Only one message is
     * shown.
     */
    private boolean isValidOTP() {
        boolean mIsValid = false;

        if (edtOTPMobile.getText().toString().trim().equals("")) {
            AppDialogError.getDialog();
            AppDialogError.showAlertDialog("Please enter OTP received on your Mobile No or Email to proceed.", mContext);
        } else if (!Utility.isValidOTP(edtOTPMobile.getText().toString().trim())) {
            AppDialogError.getDialog();
            AppDialogError.showAlertDialog("Please enter 6 digit OTP sent on your Mobile or Email to proceed.", mContext);
        } else {
            mIsValid = true;
        }

        return mIsValid;
    }

    /**
     * Builds the save entry for one question. The policy number goes to field 1, the question's
     * fields 1, 2 and 8 go to fields 4, 5 and 14, and the answer slot (field 6) starts empty until
     * isValid fills it.
     */
    private void setSaveObject(StringVal20Model dataModel) {
        StringVal20Model saveModel = new StringVal20Model();
        saveModel.setStringval1(mPolicyNo);
        saveModel.setStringval4(dataModel.getStringval1());
        saveModel.setStringval5(dataModel.getStringval2());
        saveModel.setStringval6(""); // Ans
        saveModel.setStringval7("");
        saveModel.setStringval9("cportal");
        saveModel.setStringval10("cportal");
        saveModel.setStringval14(dataModel.getStringval8());

        mDGHQSaveList.add(saveModel);
    }

    /**
     * Reads the mobile number and email from the local personal_details table and requests an OTP
     * with the given flag. The loop keeps the last row's values. An empty table leaves both as
     * empty strings. Every call in this class passes "OPIN_OTP".
     */
    public void callSendProfileOtp(String value) {

        String selectQuery = "select * from personal_details";
        Cursor cursor = Utility.getLocalDatabase().rawQuery(selectQuery, null);
        cursor.moveToFirst();
        int count = cursor.getCount();
        String mobileNo = "";
        String emailID = "";
        if (count != 0) {
            do {
                mobileNo = cursor.getString(cursor.getColumnIndex("pd_mobile_number"));
                emailID = cursor.getString(cursor.getColumnIndex("pd_email_id"));
            } while (cursor.moveToNext());
        }
        cursor.close();

        // The token is read again on each call rather than reused from initUI.
        tokenValue = AppSharedPreferences.getInstance().getAppSharedPreferences(getActivity(), "SharedLoginTokenKey");
        SendProfileOTPModel sendProfileOTPModel = new SendProfileOTPModel();
        sendProfileOTPModel.setP_user_id(AppSharedPreferences.getInstance().getAppSharedPreferences(getActivity(), "SharedUserId"));
        sendProfileOTPModel.setP_mobile_no(mobileNo);
        sendProfileOTPModel.setP_email_id(emailID);
        sendProfileOTPModel.setP_flag(value);

        if (ConnectionChecker.getInstance().isConnected(getActivity())) {
            PostLoginAPIManager.getInstants().callSendProfileOTP(getActivity(), sendProfileOTPModel, tokenValue, this,
                    20);
        } else {
            AppDialogError.getDialog();
            AppDialogError.showAlertDialog(getString(R.string.no_internet_connection), mContext);
        }
    }

    @Override
    public void onRequestComplete(Object data, int reqType) {
        switch (reqType) {
            case 49:
                TopupDGHQResponseModel model = (TopupDGHQResponseModel) data;
                // Error codes are compared ignoring case here, unlike case 20 below.
                if (model.getErrorCode().equalsIgnoreCase("SUCCESS")) {
                    addView(model.getP_q_dtls());
                } else {
                    AppDialogError.getDialog();
                    AppDialogError.showAlertDialog(model.getMessage(), mContext);
                }
                break;

            case 20:
                BaseResponseModel resModel = (BaseResponseModel) data;
                // The OTP dialog is non-cancelable, so only the close icon, a resend or a
                // connected accept dismisses it.
                if (resModel.getErrorCode().equals("SUCCESS")) {
                    final Dialog dialog = new Dialog(mContext);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setCancelable(false);
                    dialog.setContentView(R.layout.fragment_dialog_profile_otp);

                    TextInputLayout inlMobile = dialog.findViewById(R.id.inl_use_otp_email);
                    // Collapses the email OTP input to zero height, leaving only the mobile OTP
                    // field. hideLayout needs RelativeLayout params on that view.
                    hideLayout(inlMobile);

                    edtOTPMobile = (EditText) dialog.findViewById(R.id.edt_otp_mobile);
                    edtOTPMobile.setImeOptions(EditorInfo.IME_ACTION_DONE);
                    TextView txtOTPText = (TextView) dialog.findViewById(R.id.txt_otp_text);
                    txtOTPText.setText(resModel.getMessage());
                    EditText edtOTPEmail = (EditText) dialog.findViewById(R.id.edt_otp_email);
                    Button btnAccept = (Button) dialog.findViewById(R.id.btn_accept);
                    btnAccept.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (isValidOTP()) {
                                // Taps within 1000 ms of the previous tap are ignored.
                                // lastClickTime moves even on an ignored tap. With taps at 5000,
                                // 5600 and 6400 ms, both later taps are ignored, because each gap
                                // is under 1000.
                                if (checkDoubleClick()) {
                                    tokenValue = AppSharedPreferences.getInstance().getAppSharedPreferences(mContext, "SharedLoginTokenKey");
                                    if (ConnectionChecker.getInstance().isConnected(mContext)) {
                                        // The dialog closes only when online. Offline, a toast
                                        // appears and the dialog stays open for another try.
                                        dialog.dismiss();
                                        // The answers were written into mDGHQSaveList by isValid
                                        // when Proceed was tapped.
                                        mSaveRequestModel.setP_dghq_in_list(mDGHQSaveList);
                                        mSaveRequestModel.setP_otp(edtOTPMobile.getText().toString().trim());
                                        PostLoginAPIManager.getInstants().callTopupSave(mContext, mSaveRequestModel, tokenValue, TopupDGHQFragment.this, 50);
                                    } else {
                                        AppToast.show(mContext, mContext.getString(R.string.no_internet_connection));
                                    }
                                } else {
                                    AppLogs.e("double_tap", "Double tap clicked");
                                }
                            }
                        }
                    });
                    ImageView imvClose = (ImageView) dialog.findViewById(R.id.img_close);
                    imvClose.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    TextView txtResendOTP = (TextView) dialog.findViewById(R.id.txt_resend_otp);
                    txtResendOTP.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Asks for a new OTP with the same flag, then closes this dialog. A
                            // fresh dialog opens when that code 20 response succeeds.
                            callSendProfileOtp("OPIN_OTP");
                            dialog.dismiss();
                        }
                    });
                    dialog.show();

                } else {
                    AppDialogError.getDialog();
                    AppDialogError.showAlertDialog(resModel.getMessage(), mContext);
                }
                break;

            case 50:
                TopupSaveResponseModel saveModel = (TopupSaveResponseModel) data;
                if (saveModel.getErrorCode().equalsIgnoreCase("SUCCESS")) {
                    // The payment URL is taken from stringval1 of the payment data and opened with
                    // ACTION_VIEW. Without payment data nothing is opened.
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    if (saveModel.getP_payment_data() != null) {
                        AppLogs.v("TopupDGHQFragments", "Payment url : " + saveModel.getP_payment_data().getStringval1());
                        intent.setData(Uri.parse(saveModel.getP_payment_data().getStringval1()));
                        startActivity(intent);
                    }
                    ((Activity) mContext).finish();
                } else {
                    AppDialogError.getDialog();
                    AppDialogError.showAlertDialog(saveModel.getMessage(), mContext);
                }

                break;
        }
    }

    @Override
    public void onError(String error, int reqType) {
        AppDialogError.getDialog();
        AppDialogError.showAlertDialog(error, mContext);
    }

    @Override
    public void onRequestCancel(String error, int reqType) {
        AppDialogError.getDialog();
        AppDialogError.showAlertDialog(error, mContext);
    }

    /**
     * Returns false when called again within 1000 ms of the previous call. It records the current
     * time on every call.
     */
    public boolean checkDoubleClick() {
        boolean canClick = true;
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
            canClick = false;
        }
        lastClickTime = SystemClock.elapsedRealtime();
        return canClick;
    }

    /**
     * Sets only the height to 0 and keeps the other layout params. The cast fails if the view's
     * params are not RelativeLayout.LayoutParams.
     */
    public void hideLayout(View v) {
        RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) v.getLayoutParams();

        param.height = 0;

        v.setLayoutParams(param);
    }

    @Override
    public void onClick(View v) {
        // Only the Proceed button uses this fragment as its click listener. The dialog buttons
        // have their own listeners.
        switch (v.getId()) {
            case R.id.btn_proceed:
                if (isValid()) {
                    RetroUtils.printResDetails(mDGHQSaveList);
                    callSendProfileOtp("OPIN_OTP");
                }
                break;
        }
    }
}
