/*
 * Collects an OTP in a dialog and uses it to submit one profile change to the server. onCreateView
 * inflates the layout and calls initUI, which reads the change type and its payload from the
 * fragment arguments into fields; for an address change with a document path, it also reads and
 * Base64-encodes that file. On accept, onClick validates the OTP, builds the request model that
 * matches the stored flag and sends it with the saved login token. The resend link asks for a new
 * OTP using the mobile number and email from the local personal_details table. Replies arrive in
 * onRequestComplete, which shows the server message and decides whether the dialog closes.
 */
package bajaj.customer.screens.fragments;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import bajaj.customer.screens.R;
import bajaj.customer.screens.apimanager.PostLoginAPIManager;
import bajaj.customer.screens.net.ConnectionChecker;
import bajaj.customer.screens.net.RetroUtils;
import bajaj.customer.screens.net.ServiceCallBack;
import bajaj.customer.screens.serviceresponcemodel.requestmodel.AddressProofObjectModel;
import bajaj.customer.screens.serviceresponcemodel.requestmodel.ChangeFrequencyRequestModel;
import bajaj.customer.screens.serviceresponcemodel.requestmodel.SendProfileOTPModel;
import bajaj.customer.screens.serviceresponcemodel.requestmodel.UpdateAadhaarDetailsRequestModel;
import bajaj.customer.screens.serviceresponcemodel.requestmodel.UpdateAddressDetailsRequestModel;
import bajaj.customer.screens.serviceresponcemodel.requestmodel.UpdateContactRequestModel;
import bajaj.customer.screens.serviceresponcemodel.requestmodel.UpdatePersonalDetailsRequestModel;
import bajaj.customer.screens.serviceresponcemodel.responcemodel.BaseResponseModel;
import bajaj.customer.screens.utilities.AppDialogError;
import bajaj.customer.screens.utilities.AppDialogInfo;
import bajaj.customer.screens.utilities.AppLogs;
import bajaj.customer.screens.utilities.AppSharedPreferences;
import bajaj.customer.screens.utilities.Utility;

import com.google.android.material.textfield.TextInputLayout;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Dialog that takes an OTP and submits one profile change. The change is picked by the
 * "key_profile_dialog_frag" argument, and request codes 20, 21, 24, 25, 28 and 40 route each
 * server response to its branch in onRequestComplete.
 */
public class ProfileOTPDialogFragment extends DialogFragment implements View.OnClickListener, ServiceCallBack {
    /**
     * Root of the inflated layout, set in onCreateView before initUI runs, so every findViewById
     * in initUI depends on that order.
     */
    private View mView;
    private EditText edtOTPMobile, edtOTPEmail;
    private TextView txtResendOtp, txtOtpText;
    private Button btnSendOTP;
    private ImageView imgClose;
    /**
     * Set in onAttach and used by isValid for its error dialogs; the other paths pass
     * getActivity() instead.
     */
    private Context mContext;
    /**
     * Every flag branch in initUI collapses this layout, so only the mobile OTP field is visible
     * for any of the five known flags.
     */
    TextInputLayout inlUseOTPEmail;
    /**
     * tokenValue is read again from shared preferences before each request instead of being cached
     * when the dialog opens.
     */
    String tokenValue, mMobileNumber, mEmailId, mTelephoneNumber, mCountry;
    String mFlatNo, mBuildingName, mStreetName, mPinCode, mPlace, mState, mFrequencyNumber, mFilePath;
    /**
     * These start empty. The address branch leaves the file fields empty when no document path is
     * given, while the personal branch replaces them with whatever the arguments hold, which is
     * null for a missing key. With no arguments, mFlagSendOTP stays empty, so neither accept nor
     * resend matches any branch.
     */
    String fileExtension = "", fileInBytes = "", fileName = "", mFlagSendOTP = "";
    String mPancardNumber, mAadhaarcardNumber, mPolicyNumber;

    /**
     * Reads the whole file into an array sized from File.length() and returns it Base64-encoded
     * with DEFAULT flags, which wraps the output into lines. If the file cannot be opened or read,
     * it returns an empty string, so the request still goes out with an empty document.
     */
    private String encodeFile(String mFilePath) {
        File file = new File(mFilePath);
        // File.length() is 0 for a path that does not exist, so the array is empty before the open
        // fails and returns "".
        int SIZE = (int) file.length();
        byte[] bytesArray = new byte[SIZE];

        try {
            BufferedInputStream bis = new BufferedInputStream(new FileInputStream(file));
            bis.read(bytesArray, 0, bytesArray.length);
            bis.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return "";
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
        return Base64.encodeToString(bytesArray, Base64.DEFAULT);
    }

    /**
     * Binds the views and click listeners, then copies the payload for the given flag from the
     * arguments. It must run after mView is inflated.
     */
    private void initUI() {
        edtOTPMobile = (EditText) mView.findViewById(R.id.edt_otp_mobile);
        edtOTPEmail = (EditText) mView.findViewById(R.id.edt_otp_email);
        txtResendOtp = (TextView) mView.findViewById(R.id.txt_resend_otp);
        txtOtpText = (TextView) mView.findViewById(R.id.txt_otp_text);

        btnSendOTP = (Button) mView.findViewById(R.id.btn_accept);
        imgClose = (ImageView) mView.findViewById(R.id.img_close);

        inlUseOTPEmail = (TextInputLayout) mView.findViewById(R.id.inl_use_otp_email);

        btnSendOTP.setOnClickListener(this);
        imgClose.setOnClickListener(this);
        txtResendOtp.setOnClickListener(this);

        // Both OTP fields show a Done action on the keyboard.
        edtOTPMobile.setImeOptions(EditorInfo.IME_ACTION_DONE);
        edtOTPEmail.setImeOptions(EditorInfo.IME_ACTION_DONE);

        if (getArguments() != null) {
            // The same value later picks the request built in onClick and whether resend does
            // anything.
            mFlagSendOTP = getArguments().getString("key_profile_dialog_frag");
            if (mFlagSendOTP.equals("key_update_contact_frag")) {
                hideLayout(inlUseOTPEmail);
                mMobileNumber = getArguments().getString("key_mobile_number");
                mEmailId = getArguments().getString("key_email_id");
                mTelephoneNumber = getArguments().getString("key_telephone_number");
                // Only the contact, frequency and Aadhaar branches replace the prompt with
                // key_otp_msg; the personal and address branches keep the layout's own text.
                txtOtpText.setText(getArguments().getString("key_otp_msg"));
            } else if (mFlagSendOTP.equals("key_update_personal_frag")) {
                hideLayout(inlUseOTPEmail);
                // The personal branch receives the document already encoded, together with its
                // extension and name. The address branch encodes from a file path itself.
                fileInBytes = getArguments().getString("key_pan_doc");
                fileExtension = getArguments().getString("key_pan_file_extension");
                fileName = getArguments().getString("key_pan_file_name");
                mPancardNumber = getArguments().getString("key_pan_number");
                mAadhaarcardNumber = getArguments().getString("key_aadhaar_number");
            } else if (mFlagSendOTP.equals("key_update_address_frag")) {
                hideLayout(inlUseOTPEmail);
                mFlatNo = getArguments().getString("key_flat_number");
                mBuildingName = getArguments().getString("key_building_name");
                mStreetName = getArguments().getString("key_street_name");
                mPinCode = getArguments().getString("key_pincode");
                mPlace = getArguments().getString("key_place");
                mState = getArguments().getString("key_state");
                mCountry = getArguments().getString("key_country");
                // The "" default makes a missing key skip the whole encoding block.
                mFilePath = getArguments().getString("key_address_doument_file", "");
                if (!mFilePath.equals("")) {
                    // The extension is taken only when the last dot comes after the last path
                    // separator, and it keeps the dot. Example: "/docs/proof.pdf" gives ".pdf",
                    // but "/my.dir/proof" gives "" because its only dot is before the final "/".
                    int dot = mFilePath.lastIndexOf('.');
                    fileExtension = dot > mFilePath.lastIndexOf(File.separatorChar) ? mFilePath.substring(dot) : "";
                    // The name sent to the server is a fresh one from Utility.getNewFileName()
                    // plus the extension; the original file name is not used.
                    fileName = Utility.getNewFileName() + fileExtension;
                    // The document is read and encoded once, when the dialog's view is created,
                    // not each time accept is pressed.
                    fileInBytes = encodeFile(mFilePath);
                    AppLogs.e("file", fileName + "and" + fileExtension);
                }

            } else if (mFlagSendOTP.equals("key_update_frequency_frag")) {
                hideLayout(inlUseOTPEmail);
                mPolicyNumber = getArguments().getString("key_policy_number_frag");
                mFrequencyNumber = getArguments().getString("key_frequency_number_frag");
                txtOtpText.setText(getArguments().getString("key_otp_msg"));

            } else if (mFlagSendOTP.equals("key_update_aadhaar_frag")) {
                hideLayout(inlUseOTPEmail);
                mAadhaarcardNumber = getArguments().getString("key_aadhaar_number");
                txtOtpText.setText(getArguments().getString("key_otp_msg"));

            }
        }

    }

    /**
     * Returns true only when the trimmed input is non-empty and passes Utility.isValidOTP;
     * otherwise it shows an error dialog and returns false. Blank input is checked first, so "  "
     * gets the enter-OTP message, while "12" reaches the second check, whose message asks for six
     * digits.
     */
    private boolean isValid() {
        if (edtOTPMobile.getText().toString().trim().equals("")) {
            AppDialogError.getDialog();
            AppDialogError.showAlertDialog("Please enter OTP received on your Mobile No or Email to proceed.", mContext);

        } else if (!Utility.isValidOTP(edtOTPMobile.getText().toString().trim())) {
            AppDialogError.getDialog();
            AppDialogError.showAlertDialog("Please enter 6 digit OTP sent on your Mobile or Email to proceed.", mContext);

        } else {
            return true;
        }
        return false;
    }

    /**
     * Requests a fresh OTP for the current user. The flag goes into p_flag as given ("PROFILE_OTP"
     * or "OPIN_OTP" from onClick), and the reply returns to onRequestComplete with code 20.
     */
    public void callSendProfileOtp(String flag){
        SQLiteDatabase db = Utility.getLocalDatabase();
        Cursor cur = db.rawQuery("select * from personal_details", null);
        // moveToFirst positions the cursor on row one before the do/while reads it. The count
        // check guards the loop, because an empty cursor has no first row to read.
        cur.moveToFirst();
        int cur_count = cur.getCount();
        String mobileNo = "";
        String emailId = "";
        if (cur_count != 0) {
            // The loop overwrites the values on each row, so with several rows the last row's
            // mobile number and email are sent. With no rows, both stay "" and the request is
            // still sent.
            do {
                mobileNo = cur.getString(cur.getColumnIndex("pd_mobile_number"));
                emailId = cur.getString(cur.getColumnIndex("pd_email_id"));
            }while(cur.moveToNext());
        }else {
            AppLogs.d("database_error", "Data Not Found");
        }
        // The cursor and database are closed before the network call, since only the two copied
        // strings are needed afterwards.
        cur.close();
        db.close();
        SendProfileOTPModel model = new SendProfileOTPModel();
        model.setP_user_id(AppSharedPreferences.getInstance().getAppSharedPreferences(getActivity(), "SharedUserId"));
        model.setP_mobile_no(mobileNo);
        model.setP_email_id(emailId);
        model.setP_flag(flag);
        tokenValue = AppSharedPreferences.getInstance().getAppSharedPreferences
                (getActivity(), "SharedLoginTokenKey");
        // When offline, a no-internet error is shown and no request is made; the dialog stays
        // open.
        if (ConnectionChecker.getInstance().isConnected(getActivity())) {
            PostLoginAPIManager.getInstants().callSendProfileOTP(getActivity(),model, tokenValue, this, 20);
        } else {
            AppDialogError.getDialog();
            AppDialogError.showAlertDialog(getResources().getString(R.string.no_internet_connection), getActivity());
        }
    }

    /**
     * Collapses a view by setting its height to 0 rather than changing its visibility, so it keeps
     * its place and width. The cast requires the view's parent to be a RelativeLayout; any other
     * parent throws ClassCastException.
     */
    public void hideLayout(View view) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
        params.height = 0;
        view.setLayoutParams(params);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_accept:
                if (isValid()) {

                    tokenValue = AppSharedPreferences.getInstance().getAppSharedPreferences
                            (getActivity(), "SharedLoginTokenKey");

                    // In each branch, the user id comes from SharedUserId, the typed OTP is
                    // trimmed, and the application is "ANDROID". Each branch uses its own request
                    // code, which decides how the reply is handled.
                    if (mFlagSendOTP.equals("key_update_contact_frag")) {
                        UpdateContactRequestModel model = new UpdateContactRequestModel();
                        model.setP_user_id(AppSharedPreferences.getInstance().getAppSharedPreferences(getActivity(), "SharedUserId"));
                        model.setP_mobile_no(mMobileNumber);
                        model.setP_email_id(mEmailId);
                        model.setP_tele_phone(mTelephoneNumber);
                        model.setP_mobile_otp(edtOTPMobile.getText().toString().trim());
                        model.setP_email_otp(edtOTPMobile.getText().toString().trim());
                        model.setP_application("ANDROID");
                        if (ConnectionChecker.getInstance().isConnected(getActivity())) {
                            PostLoginAPIManager.getInstants().callUpdateContactDetails(getActivity(),
                                    model, tokenValue, this, 21);
                        } else {
                            AppDialogError.getDialog();
                            AppDialogError.showAlertDialog(getResources().getString(R.string.no_internet_connection), getActivity());
                        }
                    } else if (mFlagSendOTP.equals("key_update_frequency_frag")) {
                        ChangeFrequencyRequestModel model = new ChangeFrequencyRequestModel();
                        model.setP_user_id(AppSharedPreferences.getInstance().getAppSharedPreferences(getActivity(), "SharedUserId"));
                        model.setP_policy_no(mPolicyNumber);
                        model.setP_new_freq(mFrequencyNumber);
                        model.setP_mobile_otp(edtOTPMobile.getText().toString().trim());
                        model.setP_application("ANDROID");
                        if (ConnectionChecker.getInstance().isConnected(getActivity())) {
                            PostLoginAPIManager.getInstants().callSavePreFrequency(getActivity(),
                                    model, tokenValue, this, 28);
                        } else {
                            AppDialogError.getDialog();
                            AppDialogError.showAlertDialog(getResources().getString(R.string.no_internet_connection), getActivity());
                        }
                    } else if (mFlagSendOTP.equals("key_update_aadhaar_frag")) {
                        UpdateAadhaarDetailsRequestModel model = new UpdateAadhaarDetailsRequestModel();
                        model.setP_user_id(AppSharedPreferences.getInstance().getAppSharedPreferences(getActivity(), "SharedUserId"));
                        model.setP_aadhar_no(mAadhaarcardNumber);
                        model.setP_mobile_otp(edtOTPMobile.getText().toString().trim());
                        model.setP_application("ANDROID");
                        if (ConnectionChecker.getInstance().isConnected(getActivity())) {
                            PostLoginAPIManager.getInstants().callUpdateAadhaarDetails(getActivity(),
                                    model, tokenValue, this, 40);
                        } else {
                            AppDialogError.getDialog();
                            AppDialogError.showAlertDialog(getResources().getString(R.string.no_internet_connection), getActivity());
                        }
                    } else if (mFlagSendOTP.equals("key_update_personal_frag")) {
                        UpdatePersonalDetailsRequestModel model = new UpdatePersonalDetailsRequestModel();
                        model.setP_user_id(AppSharedPreferences.getInstance().getAppSharedPreferences(getActivity(), "SharedUserId"));
                        model.setP_doc_file(fileInBytes);
                        model.setP_doc_extn(fileExtension);
                        model.setP_doc_name(fileName);
                        model.setP_pan_no(mPancardNumber);
                        model.setP_aadhar_no(mAadhaarcardNumber);
                        model.setP_otp_mobile(edtOTPMobile.getText().toString().trim());
                        model.setP_application("ANDROID");
                        if (ConnectionChecker.getInstance().isConnected(getActivity())) {
                            PostLoginAPIManager.getInstants().callUpdatePersonalDetails(getActivity(),
                                    model, tokenValue, this, 24);
                        } else {
                            AppDialogError.getDialog();
                            AppDialogError.showAlertDialog(getResources().getString(R.string.no_internet_connection), getActivity());
                        }
                    } else if (mFlagSendOTP.equals("key_update_address_frag")) {
                        // Values go into numbered slots of AddressProofObjectModel: pin code in
                        // slot 3, street in slots 4 and 8, user id in 9, document data, name and
                        // extension in 12 to 14, and the OTP in 15. Slots 10 and 11 are not set.
                        // Moving a value to another setter changes what the request carries in
                        // that slot.
                        AddressProofObjectModel addressProof = new AddressProofObjectModel();
                        addressProof.setStringval1(mFlatNo);
                        addressProof.setStringval2(mBuildingName);
                        addressProof.setStringval3(mPinCode);
                        addressProof.setStringval4(mStreetName);
                        addressProof.setStringval5(mPlace);
                        addressProof.setStringval6(mState);
                        addressProof.setStringval7(mCountry);
                        addressProof.setStringval8(mStreetName);
                        addressProof.setStringval9(AppSharedPreferences.getInstance().getAppSharedPreferences(getActivity(), "SharedUserId"));
                        addressProof.setStringval12(fileInBytes);
                        addressProof.setStringval13(fileName);
                        addressProof.setStringval14(fileExtension);
                        addressProof.setStringval15(edtOTPMobile.getText().toString().trim());
                        UpdateAddressDetailsRequestModel model = new UpdateAddressDetailsRequestModel();
                        model.setP_upload_address_proof_obj(addressProof);
                        model.setP_application("ANDROID");
                        if (ConnectionChecker.getInstance().isConnected(getActivity())) {
                            PostLoginAPIManager.getInstants().callUpdateAddressDetails(getActivity(),
                                    model, tokenValue, this, 25);
                        } else {
                            AppDialogError.getDialog();
                            AppDialogError.showAlertDialog(getResources().getString(R.string.no_internet_connection), getActivity());
                        }
                    }

                }
                break;

            case R.id.img_close:
                dismiss();
                break;

            // Resend works only for the contact flag ("PROFILE_OTP") and the frequency flag
            // ("OPIN_OTP"); for the other flags, the tap does nothing.
            case R.id.txt_resend_otp:
                if (mFlagSendOTP.equals("key_update_contact_frag")) {
                    callSendProfileOtp("PROFILE_OTP");
                }else if (mFlagSendOTP.equals("key_update_frequency_frag")){
                    callSendProfileOtp("OPIN_OTP");
                }
                break;


        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the view first, because initUI looks up its views through mView.
        mView = inflater.inflate(R.layout.fragment_dialog_profile_otp, container, false);
        // Keeps the keyboard closed when the dialog opens. getDialog() is non-null only when the
        // fragment is shown as a dialog, so it must not be embedded as a plain fragment.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        initUI();
        return mView;
    }

    @Override
    public void onError(String message, int resultCode) {

    }

    @Override
    public void onRequestComplete(Object result, int resultCode) {
        RetroUtils.printResDetails(result);
        switch (resultCode) {
            case 20:
                BaseResponseModel resendModel = (BaseResponseModel) result;
                // A successful resend replaces the prompt text with the server's message and keeps
                // the dialog open for entry. A failed one shows the error and closes the dialog.
                if (resendModel.getErrorCode().equals("SUCCESS")) {
                    txtOtpText.setText(resendModel.getMessage().toString());
                } else {
                    AppDialogError.getDialog();
                    AppDialogError.showAlertDialog(resendModel.getMessage(), getActivity());
                    dismiss();
                }
                break;
            // The contact update stays open on failure so the OTP can be retyped. The frequency
            // (28), personal (24), address (25) and Aadhaar (40) updates close on either outcome.
            case 21:
                BaseResponseModel model = (BaseResponseModel) result;
                if (model.getErrorCode().equals("SUCCESS")) {
                    dismiss();
                    AppDialogInfo.getDialog();
                    AppDialogInfo.showAlertDialog(model.getMessage(), getActivity());
                } else {
                    AppDialogError.getDialog();
                    AppDialogError.showAlertDialog(model.getMessage(), getActivity());
                }
                break;
            case 28:
                BaseResponseModel frequencyResponse = (BaseResponseModel) result;
                if (frequencyResponse.getErrorCode().equals("SUCCESS")) {
                    // Unlike case 21, the message is shown before dismissing, but both paths end
                    // with the dialog closed and the message displayed on the activity.
                    AppDialogInfo.getDialog();
                    AppDialogInfo.showAlertDialog(frequencyResponse.getMessage(), getActivity());
                    dismiss();
                } else {
                    AppDialogError.getDialog();
                    AppDialogError.showAlertDialog(frequencyResponse.getMessage(), getActivity());
                    dismiss();
                }
                break;
            // The personal (24), address (25) and Aadhaar (40) replies share one handler, since
            // they differ only in which request produced them.
            case 24:
            case 25:
            case 40:
                BaseResponseModel responseModel = (BaseResponseModel) result;

                if (responseModel.getErrorCode().equals("SUCCESS")) {

                    dismiss();

                    AppDialogInfo.getDialog();
                    AppDialogInfo.showAlertDialog(responseModel.getMessage(), getActivity());

                } else {

                    dismiss();
                    AppDialogError.getDialog();
                    AppDialogError.showAlertDialog(responseModel.getMessage(), getActivity());
                }


                break;
        }
    }

    @Override
    public void onRequestCancel(String message, int resultCode) {

    }
}
