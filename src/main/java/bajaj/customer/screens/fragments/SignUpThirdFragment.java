/*
 * Runs the third sign-up step. It shows fields for the mobile and email OTPs, and a user ID field
 * when needed. When both OTPs are present it sends them to UserManager under request code 6, and
 * on success it replaces itself with SignUpFourtFragment, passing the same registration response
 * along. The two resend links ask for a new OTP under request code 2 and only show the server's
 * message. Every result comes back through the ServiceCallBack methods, which branch on the
 * request code passed to the UserManager call.
 */
package bajaj.customer.screens.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import bajaj.customer.screens.R;
import bajaj.customer.screens.activites.PreLoginMainActivity;
import bajaj.customer.screens.apimanager.UserManager;
import bajaj.customer.screens.model.NewRegisterOTP;
import bajaj.customer.screens.model.SendOTPModel;
import bajaj.customer.screens.net.ConnectionChecker;
import bajaj.customer.screens.net.ServiceCallBack;
import bajaj.customer.screens.serviceresponcemodel.responcemodel.BaseResponseModel;
import bajaj.customer.screens.serviceresponcemodel.responcemodel.NewRegResponseModel;
import bajaj.customer.screens.utilities.AppDialogError;
import bajaj.customer.screens.utilities.AppDialogInfo;

import com.google.android.material.textfield.TextInputLayout;

public class SignUpThirdFragment extends BaseFragment implements View.OnClickListener, ServiceCallBack {

    private View mView;
    private EditText edtUserID, edtMobileOTP, edtEmailIDOTP;
    private TextInputLayout tilUserID;
    private Button btnNext;
    private TextView txtResendMobileOTP, txtResendEmailOTP;
    /**
     * Registration response from the arguments bundle under "NewRegResponse". It supplies the
     * mobile number, email ID and user ID, and is handed unchanged to the next step.
     */
    private NewRegResponseModel mResponse;
    /**
     * Raw flag strings from the arguments. They are compared with "N" here and sent unchanged in
     * the OTP validation request.
     */
    private String mMobileFlag, mEmailFlag;
    /**
     * Captured in onAttach and used for every dialog. On success it is cast to
     * PreLoginMainActivity, so the host must be that activity.
     */
    private Context mContext;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_signup_third, container, false);

        initUI();
        return mView;
    }

    private void initUI() {
        edtUserID = (EditText) mView.findViewById(R.id.edt_user_id);
        edtMobileOTP = (EditText) mView.findViewById(R.id.edt_mobile_number_otp);
        edtEmailIDOTP = (EditText) mView.findViewById(R.id.edt_email_id_otp);
        tilUserID = (TextInputLayout) mView.findViewById(R.id.til_user_id);
        txtResendMobileOTP = (TextView) mView.findViewById(R.id.txt_mobile_resend_otp);
        txtResendEmailOTP = (TextView) mView.findViewById(R.id.txt_email_resend_otp);

        btnNext = (Button) mView.findViewById(R.id.btn_next);
        btnNext.setOnClickListener(this);
        txtResendMobileOTP.setOnClickListener(this);
        txtResendEmailOTP.setOnClickListener(this);

        // The arguments must carry "NewRegResponse", "key_mobile_flag" and "key_email_flag". The
        // click handlers read the fields filled here.
        if (getArguments() != null) {
            Bundle bundle = getArguments();
            mResponse = (NewRegResponseModel) bundle.getSerializable("NewRegResponse");

            mMobileFlag = bundle.getString("key_mobile_flag");
            mEmailFlag = bundle.getString("key_email_flag");

            // The user ID field is shown for typing only when both flags are exactly "N". For
            // example, mobile "Y" and email "N" takes the else branch and pre-fills the ID from
            // the server response instead.
            if (mMobileFlag.equals("N") && mEmailFlag.equals("N")) {
                tilUserID.setVisibility(View.VISIBLE);
            } else {
                edtUserID.setText(mResponse.getUserData().getUserID());
            }
        }
    }

    /**
     * The mobile OTP is checked before the email OTP, so only the first empty one is reported.
     * Whitespace-only input counts as empty.
     */
    private boolean isValid() {
        boolean mIsValid = false;

        if (edtMobileOTP.getText().toString().trim().length() == 0) {
            AppDialogError.getDialog();
            AppDialogError.showAlertDialog("Please enter OTP received on your Mobile No to proceed.", mContext);
        } else if (edtEmailIDOTP.getText().toString().trim().length() == 0) {
            AppDialogError.getDialog();
            AppDialogError.showAlertDialog("Please enter OTP received on your Email ID to proceed.", mContext);
        } else {
            mIsValid = true;
        }
        return mIsValid;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_next:
                if (isValid()) {
                    if (ConnectionChecker.getInstance().isConnected(mContext)) {
                        // User ID and OTPs come from the screen, trimmed. Mobile number and email
                        // come from the stored response, and the flags are passed as received.
                        NewRegisterOTP registerOTP = new NewRegisterOTP();
                        registerOTP.setUserId(edtUserID.getText().toString().trim());
                        registerOTP.setMobileNo(mResponse.getUserData().getMobileNo());
                        registerOTP.setEmaiId(mResponse.getUserData().getEmailID());
                        registerOTP.setMobileOtp(edtMobileOTP.getText().toString().trim());
                        registerOTP.setEmailOtp(edtEmailIDOTP.getText().toString().trim());
                        registerOTP.setMobileFlag(mMobileFlag);
                        registerOTP.setEmailFlag(mEmailFlag);
                        registerOTP.setApplication("ANDROID");

                        // Request code 6 comes back in onRequestComplete and selects the branch
                        // that moves to the next step.
                        UserManager.getInstants().callValidateNewRegOtp(mContext, registerOTP, this, 6);
                    } else {
                        AppDialogError.getDialog();
                        AppDialogError.showAlertDialog(getString(R.string.no_internet_connection), mContext);
                    }
                }
                break;

            case R.id.txt_mobile_resend_otp:
                // Resend does no local validation. The request model is built before the
                // connectivity check.
                SendOTPModel mobileOTP = new SendOTPModel();
                mobileOTP.setRegFlag("SEND_LOGIN_OTP");
                mobileOTP.setApplication("ANDROID");
                mobileOTP.setMobileNo(mResponse.getUserData().getMobileNo());
                if (ConnectionChecker.getInstance().isConnected(mContext)) {
                    // Both resend links use code 2, so the response handler cannot tell which OTP
                    // was resent. It shows the message in either case.
                    UserManager.getInstants().callSendOTPAPI(mContext, mobileOTP, this, 2);
                } else {
                    AppDialogError.getDialog();
                    AppDialogError.showAlertDialog(getString(R.string.no_internet_connection), mContext);
                }
                break;

            case R.id.txt_email_resend_otp:
                SendOTPModel emailOTP = new SendOTPModel();
                emailOTP.setRegFlag("SEND_LOGIN_OTP");
                emailOTP.setApplication("ANDROID");
                // the email ID is sent in the mobile number field
                emailOTP.setMobileNo(mResponse.getUserData().getEmailID());
                if (ConnectionChecker.getInstance().isConnected(mContext)) {
                    UserManager.getInstants().callSendOTPAPI(mContext, emailOTP, this, 2);
                } else {
                    AppDialogError.getDialog();
                    AppDialogError.showAlertDialog(getString(R.string.no_internet_connection), mContext);
                }
                break;
        }
    }

    @Override
    public void onRequestComplete(Object data, int reqType) {
        switch (reqType) {
            case 6:
                BaseResponseModel baseResponseModel = (BaseResponseModel) data;
                // The error code must match "SUCCESS" exactly, including case. Any other value
                // shows the server message and keeps the user here.
                if (baseResponseModel.getErrorCode().equals("SUCCESS")) {
                    // Replacing the fragment and adding it to the back stack lets Back return to
                    // this OTP step.
                    FragmentTransaction fragTransaction = ((PreLoginMainActivity) mContext).getSupportFragmentManager().beginTransaction();
                    Fragment fragment = new SignUpFourtFragment();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("NewRegResponse", mResponse);
                    fragment.setArguments(bundle);
                    fragTransaction.replace(R.id.container, fragment, "SignUpFourtFragment");
                    fragTransaction.addToBackStack("SignUpFourtFragment");
                    fragTransaction.commit();
                } else {
                    AppDialogError.getDialog();
                    AppDialogError.showAlertDialog(baseResponseModel.getMessage(), mContext);
                }
                break;

            case 2:
                // A resend result always shows an info dialog, whatever its error code.
                BaseResponseModel responseModel = (BaseResponseModel) data;
                AppDialogInfo.getDialog();
                AppDialogInfo.showAlertDialog(responseModel.getMessage(), mContext);
                break;
        }
    }

    @Override
    public void onError(String errMsg, int reqType) {
        // Errors and cancellations show the same error dialog for every request code.
        AppDialogError.getDialog();
        AppDialogError.showAlertDialog(errMsg, mContext);
    }

    @Override
    public void onRequestCancel(String errMsg, int reqType) {
        AppDialogError.getDialog();
        AppDialogError.showAlertDialog(errMsg, mContext);
    }
}
