/*
 * Shows the mobile number and email on record for the user found in the first step, lets the user
 * unlock either field for editing, and confirms both with the server. The `NewRegResponseModel`
 * from the arguments fills the fields and the title, and supplies the user ID and policy number
 * sent with request code 5. On success each field is compared with the model to give a flag: Y if
 * unchanged, N if changed. The model is updated with any edits, and the model and both flags go to
 * `SignUpThirdFragment`.
 */
package bajaj.customer.screens.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import bajaj.customer.screens.R;
import bajaj.customer.screens.activites.PreLoginMainActivity;
import bajaj.customer.screens.apimanager.UserManager;
import bajaj.customer.screens.net.ConnectionChecker;
import bajaj.customer.screens.net.ServiceCallBack;
import bajaj.customer.screens.serviceresponcemodel.responcemodel.BaseResponseModel;
import bajaj.customer.screens.serviceresponcemodel.responcemodel.NewRegResponseModel;
import bajaj.customer.screens.utilities.AppDialog;
import bajaj.customer.screens.utilities.AppDialogError;
import bajaj.customer.screens.utilities.Utility;

import java.util.HashMap;

public class SignUpSecondFragment extends BaseFragment implements View.OnClickListener, ServiceCallBack {

    private View mView;
    private EditText edtMobile, edtEmail;
    private ImageView imgChangeMobileNo, imgChangeEmailID;
    private Button btnSubmit;
    private Context mContext;
    /**
     * Reply model from the previous step; it is read for display and request parameters, and
     * updated in place with edited contact details before being passed on.
     */
    private NewRegResponseModel mResponse;
    /**
     * Y when the submitted value equals the one on record after trimming, N when the user changed
     * it; both are set only on a success reply.
     */
    private String mMobileFlag,mEmailFlag;

    public SignUpSecondFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_signup_second, container, false);
        initUI();
        return mView;
    }

    private void initUI() {
        edtMobile = mView.findViewById(R.id.edt_mobile);
        edtEmail = mView.findViewById(R.id.edt_email_id);
        imgChangeMobileNo = mView.findViewById(R.id.img_edit_mobile);
        imgChangeEmailID = mView.findViewById(R.id.img_edit_email);
        btnSubmit = mView.findViewById(R.id.btn_submit);
        btnSubmit.setOnClickListener(this);
        imgChangeMobileNo.setOnClickListener(this);
        imgChangeEmailID.setOnClickListener(this);
        if (this.getArguments() != null) {
            mResponse = (NewRegResponseModel) this.getArguments().getSerializable("NewRegResponse");
            // Fields are filled only when arguments exist; without them they keep their inflated
            // contents.
            setDataToControll();
        }
    }

    private void setDataToControll() {
        edtMobile.setText(mResponse.getUserData().getMobileNo());
        edtEmail.setText(mResponse.getUserData().getEmailID());
        TextView txtTitle = mView.findViewById(R.id.txt_page_title);
        // Greets the user with the `stringval5` value of the user data.
        txtTitle.setText("Dear, "+mResponse.getUserData().getStringval5());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_submit:
                if (isValid()) {
                    if (ConnectionChecker.getInstance().isConnected(mContext)) {
                        HashMap<String, String> parameters = new HashMap<>();
                        // The values sent here are untrimmed, while the flags computed on success
                        // compare trimmed text.
                        parameters.put("p_mobile_no", edtMobile.getText().toString());
                        parameters.put("p_email_id", edtEmail.getText().toString());
                        parameters.put("p_user_id", mResponse.getUserData().getUserID());
                        parameters.put("p_policy_no", mResponse.getUserData().getPolicyNo());
                        // Code 5 is the only code `onRequestComplete` handles.
                        UserManager.getInstants().callProceedToValidate(mContext, parameters, this, 5);
                    } else {
                        AppDialogError.getDialog();
                        AppDialogError.showAlertDialog(getString(R.string.no_internet_connection), mContext);
                    }
                }
                break;

            case R.id.img_edit_mobile:
                // Tapping an edit icon enables its field; nothing in this fragment disables it
                // again.
                edtMobile.setEnabled(true);
                break;
            case R.id.img_edit_email:
                edtEmail.setEnabled(true);
                break;
        }

    }

    /**
     * Checks in order: mobile non-blank, mobile accepted by `Utility.isValidPhoneNumber`, email
     * non-blank, email accepted by `Utility.isValidEmailID`. It stops at the first failure and
     * shows one dialog.
     */
    private boolean isValid() {
        boolean valid = true;
        if (edtMobile.getText().toString().trim().length() == 0) {
            valid = false;
            AppDialogError.getDialog();
            AppDialogError.showAlertDialog("Please enter Mobile No to proceed.", mContext);
        } else if (!Utility.isValidPhoneNumber(edtMobile.getText().toString())) {
            valid = false;
            AppDialogError.getDialog();
            AppDialogError.showAlertDialog("Please enter 10 digit Mobile No to proceed.", mContext);

        } else if (edtEmail.getText().toString().trim().length() == 0) {
            valid = false;
            AppDialogError.getDialog();
            AppDialogError.showAlertDialog("Please enter Email ID to proceed.", mContext);

        } else if (!Utility.isValidEmailID(edtEmail.getText().toString())) {
            valid = false;
            AppDialogError.getDialog();
            AppDialogError.showAlertDialog("Please enter valid Email ID to proceed.", mContext);
        }

        return valid;
    }

    @Override
    public void onRequestComplete(Object response, int requestCode) {
        if (requestCode == 5) {
            BaseResponseModel model = (BaseResponseModel) response;
            if (model.getErrorCode().equals("SUCCESS")) {
                // For example, a record of "9876543210" and a field holding " 9876543210 " give Y.
                // Any other number gives N, and the model takes the trimmed new number, so the
                // next step sees the edited value.
                if (mResponse.getUserData().getMobileNo().trim().equals(edtMobile.getText().toString().trim())) {
                    mMobileFlag = "Y";
                } else {
                    mMobileFlag = "N";
                    mResponse.getUserData().setMobileNo(edtMobile.getText().toString().trim());
                }
                if (mResponse.getUserData().getEmailID().trim().equals(edtEmail.getText().toString().trim())) {
                    mEmailFlag = "Y";
                } else {
                    mEmailFlag = "N";
                    mResponse.getUserData().setEmailID(edtEmail.getText().toString().trim());
                }

                FragmentTransaction fragmentTransaction = ((PreLoginMainActivity) mContext).getSupportFragmentManager().beginTransaction();
                SignUpThirdFragment signUpThirdFragment = new SignUpThirdFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("NewRegResponse", mResponse);
                bundle.putString("key_mobile_flag", mMobileFlag);
                bundle.putString("key_email_flag", mEmailFlag);
                signUpThirdFragment.setArguments(bundle);
                fragmentTransaction.replace(R.id.container, signUpThirdFragment, "SignUpThirdFragment");
                // Added to the back stack without a name, so Back returns to this screen.
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();
            } else {
                // A non-success reply shows its message in a confirm-style dialog rather than an
                // error alert.
                AppDialog.getDialog();
                AppDialog.showConfirDialog(model.getMessage(), mContext);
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
}
