/*
 * Runs the password step of sign-up: the user enters a password twice, and an eye icon beside each
 * field toggles masking. The `NewRegResponseModel` from the arguments supplies the user ID. Once
 * the checks in `isValid` pass, the ID and trimmed password are sent with request code 7. A
 * success reply shows the server message and closes the host activity.
 */
package bajaj.customer.screens.fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import bajaj.customer.screens.R;
import bajaj.customer.screens.apimanager.UserManager;
import bajaj.customer.screens.net.ConnectionChecker;
import bajaj.customer.screens.net.ServiceCallBack;
import bajaj.customer.screens.serviceresponcemodel.responcemodel.BaseResponseModel;
import bajaj.customer.screens.serviceresponcemodel.responcemodel.NewRegResponseModel;
import bajaj.customer.screens.utilities.AppDialogError;
import bajaj.customer.screens.utilities.AppDialogInfo;
import bajaj.customer.screens.utilities.Utility;

import java.util.HashMap;

public class SignUpFourtFragment extends BaseFragment implements View.OnClickListener, ServiceCallBack
{

   private View mView;
   private EditText edtPassword,edtConfirmPassword;
   private Button btnSubmit;
   private ImageView imgShowPassword1,imgShowPassword2;
   private Context mContext;
   /**
    * Set from the `NewRegResponse` argument in `initUI`; submit reads its user ID, so the argument
    * must be present before the button is used.
    */
   private NewRegResponseModel mResponse;
   /**
    * Whether each field currently shows plain text; both start false, which matches masked fields,
    * and each tap flips one of them.
    */
   private boolean mShowPassword1 = false,mShowPassword2=false;


    public SignUpFourtFragment() {
        // Required empty public constructor
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext=context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
       mView = inflater.inflate(R.layout.fragment_signup_forth, container, false);
        initUI();
       return mView;
    }
    private void initUI() {
        edtPassword = mView.findViewById(R.id.edt_new_password);
        edtConfirmPassword = mView.findViewById(R.id.edt_confirm_password);
       btnSubmit=mView.findViewById(R.id.btn_set_and_confirm_pwd);
       imgShowPassword1 = mView.findViewById(R.id.img_show_password_1);
       imgShowPassword2 = mView.findViewById(R.id.img_show_password_2);
       btnSubmit.setOnClickListener(this);
        imgShowPassword1.setOnClickListener(this);
        imgShowPassword2.setOnClickListener(this);
        if (this.getArguments() != null) {
            mResponse = (NewRegResponseModel) this.getArguments().getSerializable("NewRegResponse");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId())
        {
            case R.id.btn_set_and_confirm_pwd:
                if (isValid()) {
                    if (ConnectionChecker.getInstance().isConnected(mContext)) {
                        HashMap<String, String> parameters = new HashMap<>();
                        // The password is sent trimmed, which matches the trimmed comparison in
                        // `isValid`; `p_appln_no` carries the platform name.
                        parameters.put("p_user_id", mResponse.getUserData().getUserID());
                        parameters.put("p_password", edtPassword.getText().toString().trim());
                        parameters.put("p_appln_no", "ANDROID");
                        // Code 7 is the only code `onRequestComplete` handles.
                        UserManager.getInstants().callSetUserNamePassword(mContext, parameters, this, 7);
                    } else {
                        AppDialogError.getDialog();
                        AppDialogError.showAlertDialog(getString(R.string.no_internet_connection), mContext);
                    }
                }
                break;

            case R.id.img_show_password_2:
                if (mShowPassword2) {
                    mShowPassword2 = false;
                    // A `PasswordTransformationMethod` masks the text; setting null removes any
                    // transformation, so the text shows as typed.
                    edtConfirmPassword.setTransformationMethod(new PasswordTransformationMethod());
                } else {
                    mShowPassword2 = true;
                    edtConfirmPassword.setTransformationMethod(null);
                }
                break;

            case R.id.img_show_password_1:
                if (mShowPassword1) {
                    mShowPassword1 = false;
                    edtPassword.setTransformationMethod(new PasswordTransformationMethod());
                } else {
                    mShowPassword1 = true;
                    edtPassword.setTransformationMethod(null);
                }
                break;
        }
    }

    @Override
    public void onRequestComplete(Object response, int requestCode) {
        if (requestCode == 7) {
            BaseResponseModel model = (BaseResponseModel) response;
            if (model.getErrorCode().equals("SUCCESS")) {
                AppDialogInfo.getDialog();
                AppDialogInfo.showAlertDialog(model.getMessage(),mContext);
                // The host activity is finished right after the info dialog is requested, which
                // ends the sign-up flow.
                getActivity().finish();
            } else {
                AppDialogError.getDialog();
                AppDialogError.showAlertDialog(model.getMessage(), mContext);
            }
        }

    }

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
     * Stops at the first failed check and shows only its message. The order is: password
     * non-blank, password accepted by `Utility.isValidPassword` (the message asks for 6 to 15
     * characters with a letter, a digit and a special character), confirmation non-blank, then
     * both equal after trimming. For example "abc12#" and " abc12# " count as matching.
     */
    private boolean isValid() {
        boolean valid = true;
        if (edtPassword.getText().toString().trim().length() == 0) {
            valid = false;
            AppDialogError.getDialog();
            AppDialogError.showAlertDialog("Please enter Password to proceed.", mContext);
        } else if (!Utility.isValidPassword(edtPassword.getText().toString())) {
            valid = false;
            AppDialogError.getDialog();
            AppDialogError.showAlertDialog("Please enter 6-15 characters, min 1 alphabet, 1 numeric and 1 special character to proceed", mContext);

        } else if (edtConfirmPassword.getText().toString().trim().length() == 0) {
            valid = false;
            AppDialogError.getDialog();
            AppDialogError.showAlertDialog("Please re-enter Password to proceed.", mContext);

        } else if (!edtPassword.getText().toString().trim().equals(edtConfirmPassword.getText().toString().trim())) {
            valid = false;
            AppDialogError.getDialog();
            AppDialogError.showAlertDialog("Password Mismatch.", mContext);

        }
        return valid;
    }
}
