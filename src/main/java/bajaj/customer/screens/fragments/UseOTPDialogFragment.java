/*
 * Shows an OTP login dialog for the user id passed in its arguments. Submitting a non-blank OTP
 * sends a login request flagged OTP (request code 1). On success it stores the returned user id,
 * opens the dashboard and finishes the host activity. The resend link sends a SEND_LOGIN_OTP
 * request with the same id as the mobile number (request code 2). On success it clears the entered
 * OTP and shows the server's message as the new prompt text. Both replies arrive in
 * onRequestComplete and are told apart by request code.
 */
package bajaj.customer.screens.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import bajaj.customer.screens.R;
import bajaj.customer.screens.activites.DashboardActivity;
import bajaj.customer.screens.apimanager.UserManager;
import bajaj.customer.screens.model.SendOTPModel;
import bajaj.customer.screens.net.ConnectionChecker;
import bajaj.customer.screens.net.ServiceCallBack;
import bajaj.customer.screens.serviceresponcemodel.responcemodel.BaseResponseModel;
import bajaj.customer.screens.serviceresponcemodel.responcemodel.LoginResponseModel;
import bajaj.customer.screens.utilities.AppDialogError;
import bajaj.customer.screens.utilities.AppSharedPreferences;

import java.util.HashMap;

public class UseOTPDialogFragment extends DialogFragment implements View.OnClickListener, ServiceCallBack {

    private Context mContext;
    private View mView;
    private EditText edtOTP;
    private Button btnSendOTP;
    private ImageView imgClose;
    TextView txtResendOtp,txtOtpText;
    /**
     * Used both as the login id and as the mobile number on resend; stays null without arguments.
     */
    private String mUserID;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_dialog_use_otp, container, false);
        // Keeps the keyboard hidden when the dialog opens; getDialog() is only non-null when the
        // fragment is shown as a dialog.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        initUI();
        return mView;
    }

    private void initUI() {
        edtOTP = (EditText) mView.findViewById(R.id.edt_otp);
        btnSendOTP = (Button) mView.findViewById(R.id.btn_accept);
        txtResendOtp = (TextView) mView.findViewById(R.id.txt_resend_otp);
        imgClose= (ImageView)mView.findViewById(R.id.img_close);
        txtOtpText= (TextView)mView.findViewById(R.id.txt_otp_text);

        btnSendOTP.setOnClickListener(this);
        imgClose.setOnClickListener(this);
        txtResendOtp.setOnClickListener(this);

        // The arguments supply the user id and the prompt text shown above the OTP field.
        if (getArguments()!=null){
            mUserID=getArguments().getString("key_userid");
            txtOtpText.setText(getArguments().getString("key_otp_msg"));
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Used for API calls and dialogs, and cast to Activity after a successful login, so the
        // host must be an Activity.
        mContext=context;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_accept:
                // A blank OTP is ignored without any message; the emptiness check trims, but the
                // untrimmed text is sent.
                if (edtOTP.getText().toString().trim().length() > 0) {

                    HashMap<String, String> inputParams = new HashMap<>();
                    inputParams.put("p_login_id", mUserID);
                    inputParams.put("p_login_flag", "OTP");
                    inputParams.put("p_password", edtOTP.getText().toString());
                    inputParams.put("p_application", "ANDROID");


                    if (ConnectionChecker.getInstance().isConnected(mContext)) {
                        // request code 1: OTP login
                        UserManager.getInstants().callLoginAPI(mContext, inputParams, this, 1);
                    } else {
                        AppDialogError.getDialog();
                        AppDialogError.showAlertDialog(getString(R.string.no_internet_connection), mContext);
                    }
                }

                break;
            case R.id.img_close:

                dismiss();
                break;

            case R.id.txt_resend_otp:

                // The user id goes into the mobile-number slot, so the dialog expects its id to be
                // a mobile number.
                SendOTPModel sendOTPModel = new SendOTPModel();

                sendOTPModel.setRegFlag("SEND_LOGIN_OTP");
                sendOTPModel.setApplication("ANDROID");


                sendOTPModel.setMobileNo(mUserID);
                if (ConnectionChecker.getInstance().isConnected(mContext)) {
                    // request code 2: resend OTP
                    UserManager.getInstants().callSendOTPAPI(mContext, sendOTPModel, this, 2);
                }else {

                    AppDialogError.getDialog();
                    AppDialogError.showAlertDialog(getString(R.string.no_internet_connection), mContext);
                }
                break;

        }

    }

    @Override
    public void onError(String message, int callAPIID) {
        AppDialogError.getDialog();
        AppDialogError.showAlertDialog(message, mContext);
    }

    @Override
    public void onRequestComplete(Object object, int callAPIID) {

        switch (callAPIID) {

            case 1: {

                LoginResponseModel model = (LoginResponseModel) object;
                // The user id is stored before the dialog is dismissed, so the dashboard can read
                // it from preferences.
                if (model.getErrorCode().equals("SUCCESS")) {
                    AppSharedPreferences.getInstance().putAppSharedPreferences(mContext, "SharedUserId", model.getUserID());
                    dismiss();
                    // Finishing the host activity after starting the dashboard keeps back
                    // navigation from returning to the login screen.
                    startActivity(new Intent(mContext, DashboardActivity.class).putExtra("key_id", model.getUserID()));
                    ((Activity)mContext).finish();
                } else {
                    AppDialogError.getDialog();
                    AppDialogError.showAlertDialog(model.getMessage(), mContext);
                }
                break;
            }

            // Resend reply: only the base error code and message are read.
            case 2:
                BaseResponseModel model = (BaseResponseModel) object;
                if (model.getErrorCode().equals("SUCCESS")) {
                    // Clears the old OTP so the user types the newly sent one, and shows the
                    // server message as the new prompt.
                    edtOTP.setText("");
                    txtOtpText.setText(model.getMessage());
                } else {
                    AppDialogError.getDialog();
                    AppDialogError.showAlertDialog(model.getMessage(), mContext);
                }
                break;
        }


    }

    @Override
    public void onRequestCancel(String message, int callAPIID) {
        AppDialogError.getDialog();
        AppDialogError.showAlertDialog(message, mContext);
    }
}
