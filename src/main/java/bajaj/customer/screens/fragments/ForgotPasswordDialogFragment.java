/*
 * Shows a dialog that takes a login id, typically a mobile number, and requests a password reset
 * through UserManager with request code 3. The reply arrives in onRequestComplete, which dismisses
 * the dialog and then shows the server's message in an info or error dialog. Network failures go
 * to onError and cancellations go to onRequestCancel, and each shows an error dialog.
 */
package bajaj.customer.screens.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;

import bajaj.customer.screens.R;
import bajaj.customer.screens.apimanager.UserManager;
import bajaj.customer.screens.net.ConnectionChecker;
import bajaj.customer.screens.net.ServiceCallBack;
import bajaj.customer.screens.serviceresponcemodel.responcemodel.BaseResponseModel;
import bajaj.customer.screens.utilities.AppDialogError;
import bajaj.customer.screens.utilities.AppDialogInfo;

import java.util.HashMap;

public class ForgotPasswordDialogFragment extends DialogFragment implements View.OnClickListener, ServiceCallBack {


    /**
     * Set in onAttach. Every alert here uses it, including those shown after the dialog has been
     * dismissed.
     */
    private Context mContext;
    private View mView;
    private EditText edtMobileNo;
    Button sendPasswordButton;
    ImageView closeImage;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mView = inflater.inflate(R.layout.fragment_dialog_forget_password, container, false);
        // If getDialog() or its window is null, the NullPointerException is caught and initUI is
        // skipped. In that case no click listeners are set on the buttons.
        try {
            getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            initUI();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        return mView;
    }

    private void initUI() {
        edtMobileNo = (EditText) mView.findViewById(R.id.edt_mobile);
        sendPasswordButton= (Button) mView.findViewById(R.id.btn_send_password);
        closeImage= (ImageView) mView.findViewById(R.id.img_close);

        sendPasswordButton.setOnClickListener(this);
        closeImage.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_send_password:
                // Whitespace-only input is rejected here, and the value sent below is the
                // trimmed text.
                if (edtMobileNo.getText().toString().trim().length() > 0) {
                    HashMap<String, String> params = new HashMap<>();
                    params.put("p_login_id", edtMobileNo.getText().toString().trim());
                    params.put("p_application", "ANDROID");

                    if (ConnectionChecker.getInstance().isConnected(mContext)) {
                        // Request code 3 is the value onRequestComplete checks before it casts the
                        // response.
                        UserManager.getInstants().callForgetPasswordAPI(mContext, params, this, 3);
                    } else {
                        AppDialogError.getDialog();
                        AppDialogError.showAlertDialog(getString(R.string.no_internet_connection), mContext);
                    }
                } else {
                    AppDialogError.getDialog();
                    AppDialogError.showAlertDialog(getString(R.string.enter_mobile_number_login), mContext);
                }
                break;

            case R.id.img_close:
                dismiss();
                break;

        }
    }

    /**
     * The message argument is not used; the user always sees the fixed can_not_connect string.
     */
    @Override
    public void onError(String message, int requestCode) {
        AppDialogError.getDialog();
        AppDialogError.showAlertDialog(getResources().getString(R.string.can_not_connect), mContext);
    }

    /**
     * Unlike onError, this shows the message passed in.
     */
    @Override
    public void onRequestCancel(String message, int requestCode) {
        AppDialogError.getDialog();
        AppDialogError.showAlertDialog(message, mContext);
    }

    /**
     * "SUCCESS" and "UPDATE" both dismiss the dialog and show the message as info, and any other
     * code shows it as an error. In every branch the dialog is dismissed before the message
     * appears.
     */
    @Override
    public void onRequestComplete(Object responseObject, int requestCode) {
        if (requestCode == 3) {
            BaseResponseModel responseModel = (BaseResponseModel) responseObject;
            if (responseModel.getErrorCode().equals("SUCCESS")) {
                dismiss();
                AppDialogInfo.getDialog();
                AppDialogInfo.showAlertDialog(responseModel.getMessage(), mContext);
            }
            else if (responseModel.getErrorCode().equals("UPDATE")) {
                dismiss();
                AppDialogInfo.getDialog();
                AppDialogInfo.showAlertDialog(responseModel.getMessage(), mContext);
            } else {
                dismiss();
                AppDialogError.getDialog();
                AppDialogError.showAlertDialog(responseModel.getMessage(), mContext);
            }
        }
    }
}
