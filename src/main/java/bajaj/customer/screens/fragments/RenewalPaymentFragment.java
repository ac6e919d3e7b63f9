/*
 * Collects policy details for a renewal premium payment, checks them, and sends them as an
 * online-renewal validation request before moving on to a payment screen. In post-login mode, a
 * spinner of stored policies replaces the typed policy number. The DOB, email and mobile rows are
 * collapsed but still filled from stored data, while pre-login mode asks for every field. onClick
 * validates through isValidData, then either opens a top-up screen or issues request 13.
 * onRequestComplete uses the first returned payment entry's day difference and flag to warn, stop,
 * or replace the container with PayPremiumFragment, and the dialog callbacks resume that flow
 * using the saved fields.
 */
package bajaj.customer.screens.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import bajaj.customer.screens.R;
import bajaj.customer.screens.activites.PostLoginMainActivity;
import bajaj.customer.screens.activites.PreLoginMainActivity;
import bajaj.customer.screens.activites.WebViewActivity;
import bajaj.customer.screens.adapter.CustomArrayAdapter;
import bajaj.customer.screens.apimanager.PreLoginAPIManager;
import bajaj.customer.screens.model.OnlineRenewalModel;
import bajaj.customer.screens.net.ConnectionChecker;
import bajaj.customer.screens.net.ServiceCallBack;
import bajaj.customer.screens.serviceresponcemodel.responcemodel.OnlineRenewalResponseModel;
import bajaj.customer.screens.utilities.AppDialogError;
import bajaj.customer.screens.utilities.AppDialogInfoListner;
import bajaj.customer.screens.utilities.AppDialogWorning;
import bajaj.customer.screens.utilities.AppLogs;
import bajaj.customer.screens.utilities.Utility;

import com.google.android.material.textfield.TextInputLayout;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RenewalPaymentFragment  extends BaseFragment implements View.OnClickListener, DatePickerDialog.OnDateSetListener, ServiceCallBack, AdapterView.OnItemSelectedListener, AppDialogInfoListner.onDialogClickListner, AppDialogWorning.onDialogClickListner {

    /**
     * Root view inflated in onCreateView; initUI finds every widget through it, so it must run
     * after inflation.
     */
    private View mView;
    /**
     * Set in onAttach and later cast to PreLoginMainActivity or PostLoginMainActivity to get a
     * fragment manager, so the host activity has to match the mode.
     */
    private Context mContext;
    private EditText edtPolicyNo;
    Spinner spPolicyNumber;
    private EditText edtDOBLifeAssured;
    private EditText edtEmailID;
    private EditText edtMobileNo;
    private Button btnOtherPaymentAvenues;
    private Button btnPayPremium;
    private TextView txtClickHere;
    TextInputLayout intxtPolicyNo,intxtDOB,intxtEmail,intxtMobile;
    /**
     * Mode taken from the arguments; isValidData accepts only "key_post_frag" or "key_pre_frag",
     * so with no arguments it stays empty and Pay never proceeds.
     */
    String KEY_PRE_POST = "";
    /**
     * Parallel to mPolicyDOBList: onItemSelected reads both at the same spinner position, so they
     * must match index by index.
     */
    ArrayList<String> mPolicyNumberList = new ArrayList<>();
    List<String> mPolicyDOBList = new ArrayList<>();
    /**
     * Policy picked in the spinner; it is sent as p_policy_no in post-login mode, passed to
     * TopupFragment, and logged for analytics (still empty in pre-login mode).
     */
    String mPolicyNumber = "";
    /**
     * Static, so its value is shared by every instance of this fragment and is reset only when
     * initUI runs in post-login mode.
     */
    private static boolean mIsTopup = false;
    /**
     * Payment entries from the last SUCCESS response, kept so onWorningDialogClick can pass them
     * on after the user confirms the warning.
     */
    ArrayList<OnlineRenewalModel> mPymntList;

    /**
     * Message from an AADHAR_ERROR response, later appended to the URL opened in onDialogClick.
     */
    String mAadharErrorCode = "";

    /**
     * Finds the widgets, wires the listeners, then arranges the form for the mode read from the
     * arguments.
     */
    private void initUI() {
        edtPolicyNo = (EditText) mView.findViewById(R.id.edt_polocy_no);
        spPolicyNumber = (Spinner) mView.findViewById(R.id.sp_policy);
        edtDOBLifeAssured = (EditText) mView.findViewById(R.id.edt_dob_of_life_assured);
        edtEmailID = (EditText) mView.findViewById(R.id.edt_email_id);
        edtMobileNo = (EditText) mView.findViewById(R.id.edt_mobile_no);
        btnOtherPaymentAvenues = (Button) mView.findViewById(R.id.btb_other_payment_avenue);
        btnPayPremium = (Button) mView.findViewById(R.id.btb_pay_premium);
        txtClickHere = (TextView) mView.findViewById(R.id.txt_click_here);
        intxtPolicyNo = (TextInputLayout) mView.findViewById(R.id.intxt_policy_no);
        intxtDOB = (TextInputLayout) mView.findViewById(R.id.text_input_dob);
        intxtEmail = (TextInputLayout) mView.findViewById(R.id.text_input_email);
        intxtMobile = (TextInputLayout) mView.findViewById(R.id.text_input_mobile);
        btnOtherPaymentAvenues.setOnClickListener(this);
        btnPayPremium.setOnClickListener(this);
        txtClickHere.setOnClickListener(this);
        edtDOBLifeAssured.setOnClickListener(this);
        spPolicyNumber.setOnItemSelectedListener(this);
        mPolicyDOBList.clear();
        if (getArguments() != null) {
            KEY_PRE_POST = getArguments().getString("key_pre_post_frag");
            if (KEY_PRE_POST.equals("key_post_frag")) {
                // The tag used when the fragment was added decides top-up mode:
                // "TopupPaymentFragment" relabels the button and makes onClick open TopupFragment
                // instead of sending the request.
                if(getTag().toString().equals("TopupPaymentFragment"))
                {
                    mIsTopup = true;
                    btnPayPremium.setText("Topup Premium");
                }else{
                    mIsTopup = false;
                }

                AppLogs.e("login", "Post_login");
                showLayout(spPolicyNumber);
                hideLayout(intxtPolicyNo);
                setPolicyNumber();
                // Loaded alongside the spinner's policy list so that the DOB at each position
                // belongs to the policy at that position.
                mPolicyDOBList = Utility.getPolicyDOBList(mContext);

                // Post-login rows are collapsed but still filled, so the request carries the
                // stored mobile number and email.
                edtMobileNo.setText(Utility.getMobileNumberFromDatabase());
                edtEmailID.setText(Utility.getEmilIdFromDatabase());

                hideLayout(intxtDOB);
                hideLayout(intxtEmail);
                hideLayout(intxtMobile);

            } else {
                AppLogs.e("login", "Pre_login");
                showLayout(intxtPolicyNo);
                hideLayout(spPolicyNumber);

            }
        } else {
            // With no arguments the form looks like pre-login, but KEY_PRE_POST is still empty.
            showLayout(intxtPolicyNo);
            hideLayout(spPolicyNumber);

        }

        // When the field loses focus, a number of 1 to 9 characters is left-padded with zeros to
        // 10, e.g. "12345" becomes "0000012345"; empty text is left alone.
        edtPolicyNo.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    if (edtPolicyNo.getText().toString().length() < 10 && edtPolicyNo.getText().toString().length() != 0) {
                        edtPolicyNo.setText(policyConcanteFunc(edtPolicyNo.getText().toString()));
                    }
                }
            }
        });
    }


    /**
     * Checks run in a fixed order and stop at the first failure, which shows its own dialog.
     * Post-login mode only checks that the spinner is not on the select_policy placeholder, since
     * its other fields come from stored data.
     */
    private boolean isValidData() {
        boolean isValid = true;
        if (KEY_PRE_POST.equals("key_post_frag")) {
            if (spPolicyNumber.getSelectedItem().toString().equals(getResources().getString(R.string.select_policy))) {
                isValid = false;
                AppDialogError.getDialog();
                AppDialogError.showAlertDialog("Please select policy number to proceed.", getActivity());
            }
        } else if (KEY_PRE_POST.equals("key_pre_frag")) {
            if (edtPolicyNo.getText().toString().trim().length() == 0) {
                isValid = false;
                AppDialogError.getDialog();
                AppDialogError.showAlertDialog("Please enter policy number to proceed.", getActivity());
            } else if (!Utility.isValidPolicyNumber(edtPolicyNo.getText().toString())) {
                AppDialogError.getDialog();
                AppDialogError.showAlertDialog("Please enter valid policy number to proceed.", getActivity());
                isValid = false;
            } else if (edtDOBLifeAssured.getText().toString().trim().length() == 0) {
                isValid = false;
                AppDialogError.getDialog();
                AppDialogError.showAlertDialog("Please enter Date Of Birth to proceed.", getActivity());
            } else if (edtEmailID.getText().toString().trim().length() == 0) {
                isValid = false;
                AppDialogError.getDialog();
                AppDialogError.showAlertDialog("Please enter Email ID to proceed.", getActivity());
            } else if (!Utility.isValidEmailID(edtEmailID.getText().toString())) {
                AppDialogError.getDialog();
                AppDialogError.showAlertDialog("Please enter valid Email ID to proceed.", getActivity());
                isValid = false;
            } else if (edtMobileNo.getText().toString().trim().length() == 0) {
                isValid = false;
                AppDialogError.getDialog();
                AppDialogError.showAlertDialog("Please enter mobile number to proceed.", getActivity());
            } else if (!Utility.isValidPhoneNumber(edtMobileNo.getText().toString())) {
                isValid = false;
                AppDialogError.getDialog();
                AppDialogError.showAlertDialog("Please enter 10 digit Mobile No to proceed.", getActivity());
            }
        } else {
            isValid = false;
        }
        return isValid;
    }


    private void setPolicyNumber() {
        // clear() empties the old list object; the field is then pointed at the list Utility
        // returns, which the new adapter displays.
        mPolicyNumberList.clear();
        mPolicyNumberList = Utility.getPolicyNumberList(mContext);
        CustomArrayAdapter customAdapter = new CustomArrayAdapter(mContext, mPolicyNumberList);
        spPolicyNumber.setAdapter(customAdapter);
    }


    // Collapses the view by setting its height to 0.
    public void hideLayout(View viewToHide) {
        // The cast requires the view to sit directly in a LinearLayout; only its height changes,
        // not its visibility.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)
                viewToHide.getLayoutParams();
        params.height = 0;
        viewToHide.setLayoutParams(params);
    }

    // Shows the view again by setting its height to wrap its content.
    public void showLayout(View viewToShow) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)
                viewToShow.getLayoutParams();
        params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        viewToShow.setLayoutParams(params);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Stored here, before onCreateView, so initUI and the later casts have a context.
        mContext = context;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btb_pay_premium:
                // Padding is repeated here because the focus-loss listener may not have fired if
                // the field still has focus when Pay is tapped.
                if (edtPolicyNo.getText().toString().length() < 10 && edtPolicyNo.getText().toString().length() != 0) {
                    edtPolicyNo.setText(policyConcanteFunc(edtPolicyNo.getText().toString()));
                }
                if (isValidData()) {
                    Utility.trackAnalytic(mContext, new String[]{"Pay Your Premium", mPolicyNumber});
                    // The top-up path skips the network request and hands the spinner's policy
                    // number to TopupFragment under "key_data"; the back stack entry lets Back
                    // return here.
                    if(mIsTopup && KEY_PRE_POST.equals("key_post_frag")){
                        FragmentTransaction transaction = ((PostLoginMainActivity) mContext).getSupportFragmentManager().beginTransaction();
                        Fragment fragment = new TopupFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("key_data",mPolicyNumber);
                        fragment.setArguments(bundle);
                        transaction.replace(R.id.container, fragment, "TopupFragment");
                        transaction.addToBackStack(null);
                        transaction.commit();
                    }else {
                        // Request body: the policy number comes from the spinner or the typed
                        // field depending on mode, and the other values come from the fields.
                        // Request code 13 is what onRequestComplete matches.
                        HashMap<String, String> hashMap = new HashMap<>();
                        if (KEY_PRE_POST.equals("key_post_frag")) {
                            hashMap.put("p_policy_no", mPolicyNumber);
                        } else if (KEY_PRE_POST.equals("key_pre_frag")) {
                            hashMap.put("p_policy_no", edtPolicyNo.getText().toString());
                        }
                        hashMap.put("p_dob", edtDOBLifeAssured.getText().toString());
                        hashMap.put("p_mobile_no", edtMobileNo.getText().toString());
                        hashMap.put("p_email_id", edtEmailID.getText().toString());
                        hashMap.put("p_application", "ANDROID");
                        // Without a connection, only an error dialog is shown and no request is
                        // made.
                        if (ConnectionChecker.getInstance().isConnected(mContext)) {
                            PreLoginAPIManager.getInstants().callValidateOnlineRenewal(mContext, hashMap, this, 13);
                        } else {
                            AppDialogError.getDialog();
                            AppDialogError.showAlertDialog(getString(R.string.no_internet_connection), mContext);
                        }
                    }
                }
                break;
            case R.id.edt_dob_of_life_assured:
                // The picked date comes back through onDateSet on this fragment.
                Utility.showCalendar(getActivity(), this, "nominee_dob", "DatePickerDialog");
                break;

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_renewal_payment, container, false);
        initUI();
        return mView;
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {

        // monthOfYear is zero-based, so 1 is added; e.g. day 5, month index 2, year 1990 gives
        // getNumber(5) + "/" + getNumber(3) + "/1990".
        String selDate = Utility.getNumber(dayOfMonth) + "/" + Utility.getNumber(monthOfYear + 1) + "/" + year;
       edtDOBLifeAssured.setText(selDate);
    }

    @Override
    public void onDialogClick() {
        // Runs when the AADHAR_ERROR dialog's button is tapped; opens WebViewActivity at a URL
        // whose ptd parameter is the saved mAadharErrorCode.
        Intent intent = new Intent(getActivity(), WebViewActivity.class);
        String url = "https://webtracker.insurer.example/CBI/Adhar_Details/get_info.do?ptd=" + mAadharErrorCode;

        intent.putExtra("url", url);
        startActivity(intent);
    }

    @Override
    public void onError(String errorMsg, int requestCode) {
        // Only shows the message; nothing is retried, so the user must tap Pay again.
        AppDialogError.getDialog();
        AppDialogError.showAlertDialog(errorMsg, mContext);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        switch (parent.getId()) {
            case R.id.sp_policy:
                // Both lists are read at the same position, so a shorter DOB list would throw
                // here.
                mPolicyNumber = mPolicyNumberList.get(position);
                edtDOBLifeAssured.setText(mPolicyDOBList.get(position));
                break;
        }
    }

    @Override
    public void onRequestCancel(String errorMsg, int requestCode) {
        // Handled like onError: message only, no retry.
        AppDialogError.getDialog();
        AppDialogError.showAlertDialog(errorMsg, mContext);
    }

    @Override
    public void onRequestComplete(Object responseObject, int requestCode) {
        // Only request 13 is handled; other codes are ignored.
        if (requestCode == 13) {
            OnlineRenewalResponseModel response = (OnlineRenewalResponseModel) responseObject;
            // Only the first payment entry is examined for the auto-payment check.
            if (response.getErrorCode().equals("SUCCESS")) {
                mPymntList = response.getRenewalPaymentList();
                String date = "";
                // The date used is stringval38 when it is non-empty, otherwise the from-due date.
                if(!mPymntList.get(0).getStringval38().equalsIgnoreCase("")){
                    date = mPymntList.get(0).getStringval38();
                }else{
                    date = mPymntList.get(0).getFromDueDate();
                }

                int num = Utility.getDifferenceInDay(date);

                // Bands for num when stringval30 is "N": 5 to 15 shows a warning whose confirm
                // continues in onWorningDialogClick; 0 to 4 shows only an error and stays here.
                // Anything else (negative, over 15, or flag not "N") goes straight to payment.
                // E.g. 10 warns, 3 stops, 20 pays.
                if(num <=15 && num> 4 && mPymntList.get(0).getStringval30().equalsIgnoreCase("N")){
                    String message = "You have already signed up for an auto payment option for your policy "+mPymntList.get(0).getPolicyNumber()+". Transaction for premium payment is scheduled around "+date+". Please confirm if you still want to proceed and make this payment. Opting to proceed may stop transaction automatically.";
                    AppDialogWorning.getDialog();
                    AppDialogWorning.showAlertDialog(message,mContext,this);

                }else if(num<=4 && num>=0 && mPymntList.get(0).getStringval30().equalsIgnoreCase("N")){
                    String message = "You have already signed up for an auto payment option for your policy. Transaction for premium payment is scheduled around "+date+" hence we recommend to check your bank/card account to avoid any double payments. For details call on toll free no. 1800 0000 0000.";

                    AppDialogError.getDialog();
                    AppDialogError.showAlertDialog(message, mContext);

                }else {
                    // The fragment manager comes from the host activity matching the mode; the
                    // whole payment list is passed under "key_data", and the back stack entry lets
                    // Back return to this form.
                    FragmentTransaction transaction = null;
                    if (KEY_PRE_POST.equals("key_pre_frag")) {
                        transaction = ((PreLoginMainActivity) mContext).getSupportFragmentManager().beginTransaction();
                    } else if (KEY_PRE_POST.equals("key_post_frag")) {
                        transaction = ((PostLoginMainActivity) mContext).getSupportFragmentManager().beginTransaction();
                    }
                    Fragment fragment = new PayPremiumFragment();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("key_data", response.getRenewalPaymentList());
                    fragment.setArguments(bundle);
                    transaction.replace(R.id.container, fragment, "PayPremiumFragment");
                    transaction.addToBackStack(null);
                    transaction.commit();
                }
            } else if (response.getErrorCode().equals("AADHAR_ERROR")) {
                // Saved for the URL built in onDialogClick.
                mAadharErrorCode = response.getMessage();

                // Mode picks the message string; both dialogs call back into onDialogClick.
                if (KEY_PRE_POST.equals("key_post_frag")) {
                    AppDialogInfoListner.getDialog();
                    AppDialogInfoListner.showAlertDialog(getResources().getString(R.string.aadhar_error_post), getResources().getString(R.string.aadhaar_button_msg), mContext, this);
                } else {
                    AppDialogInfoListner.getDialog();
                    AppDialogInfoListner.showAlertDialog(getResources().getString(R.string.aadhar_error_pre), getResources().getString(R.string.aadhaar_button_msg), mContext, this);

                }

            } else {
                // Any other error code shows the server's message and stays on this form.
                AppDialogError.getDialog();
                AppDialogError.showAlertDialog(response.getMessage(), mContext);
            }
        }
    }

    @Override
    public void onWorningDialogClick() {
        // Same navigation as the SUCCESS pass-through, but it uses the saved mPymntList because
        // the response is no longer in scope.
        FragmentTransaction transaction = null;
        if (KEY_PRE_POST.equals("key_pre_frag")) {
            transaction = ((PreLoginMainActivity) mContext).getSupportFragmentManager().beginTransaction();
        } else if (KEY_PRE_POST.equals("key_post_frag")) {
            transaction = ((PostLoginMainActivity) mContext).getSupportFragmentManager().beginTransaction();
        }
        Fragment fragment = new PayPremiumFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("key_data", mPymntList);
        fragment.setArguments(bundle);
        transaction.replace(R.id.container, fragment, "PayPremiumFragment");
        transaction.addToBackStack(null);
        transaction.commit();
    }

    // Left-pads the policy number with zeros up to 10 digits.
    public String policyConcanteFunc(String policyNo) {
        // Builds one zero for each missing character: for "1234567" the loop runs for i = 7, 8 and
        // 9, giving "000" + "1234567" = "0001234567". Input longer than 10 gets no zeros and is
        // returned unchanged.
        int mStringLenth = policyNo.length();
        String mStr = "";
        for (int i = mStringLenth; i < 10; i++) {
            mStr = mStr + "0";
        }
        if (mStringLenth != 10) {
            return mStr + policyNo;
        } else {
            return mStr;
        }
    }

}
