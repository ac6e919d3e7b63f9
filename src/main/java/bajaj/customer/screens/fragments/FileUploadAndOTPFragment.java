/*
 * Lets a signed-in user confirm an address, PAN/Aadhaar or bank-details change by attaching a
 * proof document and entering an OTP. initUI reads a mode string and the new details from the
 * fragment arguments. That mode then decides which document labels are offered, which file-chooser
 * request code is used and which update request is built. The user picks a file through a chooser
 * activity or the camera, then taps upload to have an OTP sent; the OTP card becomes visible only
 * when that send succeeds. Submitting Base64-encodes the file and sends it with the details and
 * the OTP. Every server reply comes back through onRequestComplete, keyed by the integer request
 * type passed with each call.
 */
package bajaj.customer.screens.fragments;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import bajaj.customer.screens.R;
import bajaj.customer.screens.adapter.CustomArrayAdapter;
import bajaj.customer.screens.adapter.CustomListArrayAdapter;
import bajaj.customer.screens.apimanager.PostLoginAPIManager;
import bajaj.customer.screens.filechooser.FileChooser;
import bajaj.customer.screens.net.ConnectionChecker;
import bajaj.customer.screens.net.RetroUtils;
import bajaj.customer.screens.net.ServiceCallBack;
import bajaj.customer.screens.serviceresponcemodel.requestmodel.AddressProofObjectModel;
import bajaj.customer.screens.serviceresponcemodel.requestmodel.DigiDocUploadRequest;
import bajaj.customer.screens.serviceresponcemodel.requestmodel.SendProfileOTPModel;
import bajaj.customer.screens.serviceresponcemodel.requestmodel.UpdateAddressDetailsRequestModel;
import bajaj.customer.screens.serviceresponcemodel.requestmodel.UpdateBankDetailsRequestModel;
import bajaj.customer.screens.serviceresponcemodel.requestmodel.UpdatePersonalDetailsRequestModel;
import bajaj.customer.screens.serviceresponcemodel.responcemodel.BaseResponseModel;
import bajaj.customer.screens.serviceresponcemodel.responcemodel.DigilockerValidResponseModel;
import bajaj.customer.screens.utilities.AppDialogError;
import bajaj.customer.screens.utilities.AppDialogInfo;
import bajaj.customer.screens.utilities.AppLogs;
import bajaj.customer.screens.utilities.AppRuntimePermission;
import bajaj.customer.screens.utilities.AppSharedPreferences;
import bajaj.customer.screens.utilities.Utility;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Serves as its own click listener, network callback and item-selection listener, so one onClick
 * switch and one onRequestComplete switch hold all of the screen's behaviour. The mode string in
 * mFlagSendOTP is compared in each of them to pick the address, personal or bank branch.
 */
public class FileUploadAndOTPFragment extends BaseFragment implements View.OnClickListener, ServiceCallBack, AdapterView.OnItemSelectedListener {

    View mView;
    CardView cardView2;
    private EditText edtOTPMobile, edtOTPEmail;

    private Button btnSendOTP;
    ImageView imgBrowsFile;
    TextView txtFileName, txtOtpText, txtResendOtp;
    Button btnUpload,btn_Digilocker,btn_SubmitDigilocker;
    ScrollView scrollVIEW;
    EditText spFileUploadType;
    /**
     * Set in onAttach before onCreateView runs. It is used for dialogs, resources, preferences and
     * intents, and is cast to Activity when permissions are requested.
     */
    Context mContext;
    Uri mImageCaptureUri;
    String mFilePath;
    /**
     * Details of the change being confirmed, copied from the arguments in initUI. Only the group
     * that matches the mode is filled; the rest stay null.
     */
    String mFlatNo, mPinCode, mBuildingName, mStreetName, mPlace, mCity, mState, mCountry, mPancardNumber, mAadhaarcardNumber, mIFSC, mBankName, mAccountHolderName, mAccountNumber, mReAccountNumber;
    /**
     * Holds one of three mode keys read from the arguments. If there are no arguments it stays the
     * empty string, so no mode branch in onClick, picDocument or the list dialog matches.
     */
    String mFlagSendOTP = "";
    /**
     * Request codes for the file chooser. The personal and bank modes both use
     * FILE_CHOOSER_PANCARD, and onActivityResult treats that code in its own branch.
     */
    int FILE_CHOOSER_ADDRESS = 2;
    int FILE_CHOOSER_PANCARD = 1;
    /**
     * Static, so the arrays are shared by every instance and are replaced each time initUI runs.
     * The label array and the number array are read by index together, so they must have the same
     * length and order.
     */
    private static String[] addressFileTypeArray,addressFileTypeNumberArray;
    /**
     * Filled by readChosenFile just before a request is built. If no file path is shown, the
     * values from an earlier read (or the empty defaults) are sent.
     */
    String fileExtension = "", fileInBytes = "", fileName = "", tokenValue;
    /**
     * Server codes for the address document types, in the same order as the labels. It is filled
     * only in address mode, and only the address request reads it.
     */
    List<String> mAddressFileTypeList = new ArrayList<>();
    /**
     * Index into both the address label list and mAddressFileTypeList. It starts at 0, the first
     * label, and is changed by the document list dialog or by onItemSelected.
     */
    int mAddressTypePosition = 0;
    String mEmailId = "", mMobileNumber = "";
    private File photoFile = null;
    RelativeLayout layoutAdd;
    /**
     * Only the capture-image permission code is handled in onRequestPermissionsResult.
     * CAPTURE_PICTURE and CROP_FROM_CAMERA come back through onActivityResult.
     */
    private static final int PERMISSIONS_REQUEST_CAPTURE_IMAGE = 1;
    private static final int CAPTURE_PICTURE = 3;
    private static final int CROP_FROM_CAMERA = 5;
    private static final int PIC_CROP = 4;
    /**
     * Policy number used by the DigiLocker page and by the validation and upload requests. It
     * stays null unless setPolicyNumber finds at least two policies.
     */
    String policynumberDigilocker;
    ArrayList<String> mPolicyNumberList;
    /**
     * Set when the DigiLocker button is tapped, and checked before the validation request may be
     * sent.
     */
    boolean digilockerClick=false;
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated into mView before initUI runs, since initUI looks up all of its
        // child views through that field.
        mView = inflater.inflate(R.layout.fragment_file_upload_otp, container, false);
        initUI();
        return mView;
    }

    /**
     * Binds the views, registers the click listeners and reads the arguments
     * passed for the address, personal or bank update.
     */
    private void initUI() {
        cardView2 = (CardView) mView.findViewById(R.id.card_view2);
        imgBrowsFile = (ImageView) mView.findViewById(R.id.img_add);
        txtFileName = (TextView) mView.findViewById(R.id.txt_file_name);
        txtOtpText = (TextView) mView.findViewById(R.id.txt_otp_text);
        txtResendOtp = (TextView) mView.findViewById(R.id.txt_resend_otp);
        btnUpload = (Button) mView.findViewById(R.id.btn_upload);
        scrollVIEW = (ScrollView) mView.findViewById(R.id.scrollVIEW);
        btn_Digilocker = (Button) mView.findViewById(R.id.btn_Digilocker);
        btn_SubmitDigilocker = (Button) mView.findViewById(R.id.btn_SubmitDigilocker);
        btnSendOTP = (Button) mView.findViewById(R.id.btn_accept);
        edtOTPMobile = (EditText) mView.findViewById(R.id.edt_otp_mobile);
        edtOTPEmail = (EditText) mView.findViewById(R.id.edt_otp_email);
        spFileUploadType = (EditText) mView.findViewById(R.id.sp_file_upload_type);
        layoutAdd = (RelativeLayout) mView.findViewById(R.id.layout_add);
        // The arrays are loaded before the argument branch below, because getAddressTypeData and
        // getAddressTypeNumberData read these static fields.
        addressFileTypeArray = mContext.getResources().getStringArray(R.array.address_document_type_labels);
        addressFileTypeNumberArray = mContext.getResources().getStringArray(R.array.address_document_type_labels_number);

        imgBrowsFile.setOnClickListener(this);
        btnUpload.setOnClickListener(this);
        btn_Digilocker.setOnClickListener(this);
        btn_SubmitDigilocker.setOnClickListener(this);
        btnSendOTP.setOnClickListener(this);
        txtResendOtp.setOnClickListener(this);
        layoutAdd.setOnClickListener(this);
        spFileUploadType.setOnClickListener(this);

        // The OTP entry card stays hidden until a send-OTP request (type 20) succeeds.
        cardView2.setVisibility(View.INVISIBLE);
        mAddressFileTypeList.clear();

        edtOTPMobile.setImeOptions(EditorInfo.IME_ACTION_DONE);

        // The mode key decides which detail keys are read. Each mode also preselects the document
        // label that the list dialog would offer first.
        if(getArguments()!=null){
            mFlagSendOTP = getArguments().getString("key_profile_dialog_frag");
            if (mFlagSendOTP.equals("key_update_address_frag")) {
                mFlatNo = getArguments().getString("key_flat_number");
                AppLogs.e("Profile",mFlatNo);
                mBuildingName = getArguments().getString("key_building_name");
                AppLogs.e("Profile",mBuildingName);

                mStreetName = getArguments().getString("key_street_name");
                AppLogs.e("Profile",mStreetName);
                mPinCode = getArguments().getString("key_pincode");
                AppLogs.e("Profile",mPinCode);
                mPlace = getArguments().getString("key_place");
                mCity = getArguments().getString("key_city");
                mState = getArguments().getString("key_state");
                mCountry = getArguments().getString("key_country");
                // The preselected label sits beside mAddressTypePosition, which starts at 0, so
                // the code sent is the first entry of the number array. It matches only if that
                // entry belongs to the Aadhaar label.
                spFileUploadType.setText(getResources().getString(R.string.addr_adhar_card));

                CustomArrayAdapter adapter = new CustomArrayAdapter(mContext, getAddressTypeData());
                // This list is used only to turn mAddressTypePosition into the document code sent
                // in the address request.
                mAddressFileTypeList = getAddressTypeNumberData();

            } else if (mFlagSendOTP.equals("key_update_personal_frag")) {
                mPancardNumber = getArguments().getString("key_pan_number");
                mAadhaarcardNumber = getArguments().getString("key_aadhaar_number");
                spFileUploadType.setText("Pan Card Document");
                CustomArrayAdapter adapter = new CustomArrayAdapter(mContext, getPanCardTypeData());
            } else if (mFlagSendOTP.equals("key_update_bank_frag")) {
                mIFSC = getArguments().getString("key_ifsc");
                mBankName = getArguments().getString("key_bank_name");
                mCity = getArguments().getString("key_city");
                mAccountHolderName = getArguments().getString("key_account_holder_name");
                mAccountNumber = getArguments().getString("key_account_number");
                mReAccountNumber = getArguments().getString("key_re_account_number");
                spFileUploadType.setText("Bank Document");
                CustomArrayAdapter adapter = new CustomArrayAdapter(mContext, getBankTypeData());
            }
        }
       // Runs after the mode branches, so the DigiLocker policy number is set in every mode.
       setPolicyNumber();
    }


    @Override
    public void onClick(View v) {

        // A fresh dialog is made on each click. The btn_cancel case dismisses this new dialog, not
        // one already on screen.
        Dialog dialogOTP = new Dialog(mContext);
        switch (v.getId()) {
            case R.id.btn_Digilocker:
                digilockerClick=true;
                // A document type must be shown before the external page is opened. In every mode
                // initUI fills this field, so the check only fails without arguments.
                if (TextUtils.isEmpty(spFileUploadType.getText()))
                {
                    AppDialogError.getDialog();
                    AppDialogError.showAlertDialog("Please Choose Document Type", mContext);
                }
                else {
                    // Builds a browser-scheme URI. It asks the browser to open the DigiLocker
                    // fetch page with a quote number made of the policy number and an
                    // address-change suffix.
                    Uri uri = Uri.parse("googlechrome://navigate?url=http://203.0.113.10:8080/DigiLockerServiceApi/fetchFromDigiLocker.jsp?quote_number=" + policynumberDigilocker + "_AddressChange_CUSTPORTAL");
                    Intent chrome = new Intent(Intent.ACTION_VIEW, uri);
                    chrome.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // If no app can handle the browser scheme, the exception is swallowed and
                    // nothing is shown; the flag has already been set to true.
                    try {
                        startActivity(chrome);
                    } catch (ActivityNotFoundException ignored) {
                    }
                }
                break;
            case R.id.btn_SubmitDigilocker:
                // Validation may be requested only after the DigiLocker page was opened in this
                // fragment instance. A successful reply (type 61) then triggers the same OTP send
                // as the upload button.
                if (digilockerClick)
                {
                tokenValue = AppSharedPreferences.getInstance().getAppSharedPreferences(mContext, "SharedLoginTokenKey");
                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put("p_policy_no", policynumberDigilocker);
                hashMap.put("p_application", "ANDROID");
                // Request type 61 routes the DigiLocker validation reply to its own case in
                // onRequestComplete.
                PostLoginAPIManager.getInstants().callDigilockerValidation(mContext, hashMap, tokenValue, this, 61);
                }
                else {
                    AppDialogInfo.getDialog();
                    AppDialogInfo.showAlertDialog("Please upload document first",mContext);
                }
                break;
            case R.id.btn_accept:
                // isValid only checks the OTP field. A chosen file is checked earlier, when the
                // upload button asks for the OTP.
                if (isValid()) {
                    tokenValue = AppSharedPreferences.getInstance().getAppSharedPreferences(mContext, "SharedLoginTokenKey");
                    if (mFlagSendOTP.equals("key_update_address_frag")) {
                        // Encodes the shown file into fileInBytes, fileName and fileExtension. The
                        // request is built only if that succeeds; on failure readChosenFile has
                        // already shown an error.
                        if (!readChosenFile()) {
                            return;
                        }

                        // The proof object uses numbered fields. Flat, building, pincode, street
                        // and place go to fields one to five, state and country to six and seven,
                        // the street again to eight, then user id, city, the document code, the
                        // file data, the file name, the extension and the OTP.
                        AddressProofObjectModel addressProofObjectModel = new AddressProofObjectModel();
                        addressProofObjectModel.setStringval1(mFlatNo);
                        AppLogs.e("Profile",mFlatNo);
                        addressProofObjectModel.setStringval2(mBuildingName);
                        AppLogs.e("Profile",mBuildingName);
                        addressProofObjectModel.setStringval3(mPinCode);
                        AppLogs.e("Profile",mPinCode);
                        addressProofObjectModel.setStringval5(mPlace);
                        AppLogs.e("Profile",mPlace);
                        addressProofObjectModel.setStringval4(mStreetName);
                        AppLogs.e("Profile",mStreetName);
                        addressProofObjectModel.setStringval6(mState);
                        AppLogs.e("Profile",mState);
                        addressProofObjectModel.setStringval7(mCountry);
                        AppLogs.e("Profile",mCountry);
                        addressProofObjectModel.setStringval8(mStreetName);
                        AppLogs.e("Profile",mStreetName);
                        addressProofObjectModel.setStringval9(AppSharedPreferences.getInstance().getAppSharedPreferences(mContext, "SharedUserId"));
                        AppLogs.e("Profile",AppSharedPreferences.getInstance().getAppSharedPreferences(mContext, "SharedUserId"));
                        addressProofObjectModel.setStringval10(mCity);
                        AppLogs.e("Profile",mState);
                        // Looks up the server code for the chosen label. For example, picking the
                        // third label sets position 2, and the third entry of the number array is
                        // sent.
                        addressProofObjectModel.setStringval11(mAddressFileTypeList.get(mAddressTypePosition));
                        AppLogs.e("Profile",mAddressFileTypeList.get(mAddressTypePosition));
                        addressProofObjectModel.setStringval12(fileInBytes);
                        AppLogs.e("Profile",fileInBytes);
                        addressProofObjectModel.setStringval13(fileName);
                        AppLogs.e("Profile",fileName);
                        addressProofObjectModel.setStringval14(fileExtension);
                        AppLogs.e("Profile",fileExtension);
                        // The OTP entered by the user travels inside the proof object, in field
                        // 15, rather than as a separate request field.
                        addressProofObjectModel.setStringval15(edtOTPMobile.getText().toString().trim());
                        UpdateAddressDetailsRequestModel updateAddressDetailsReq = new UpdateAddressDetailsRequestModel();
                        updateAddressDetailsReq.setP_upload_address_proof_obj(addressProofObjectModel);
                        updateAddressDetailsReq.setP_application("ANDROID");
                        // Checks connectivity before each network call. When offline, a message is
                        // shown and no request is made, so no onRequestComplete follows.
                        if (ConnectionChecker.getInstance().isConnected(mContext)) {
                            PostLoginAPIManager.getInstants().callUpdateAddressDetails(mContext, updateAddressDetailsReq, tokenValue, this, 25);
                        } else {
                            AppDialogError.getDialog();
                            AppDialogError.showAlertDialog(getString(R.string.no_internet_connection), mContext);
                        }

                    } else if (mFlagSendOTP.equals("key_update_personal_frag")) {
                        if (!readChosenFile()) {
                            return;
                        }
                        UpdatePersonalDetailsRequestModel personalDetailsReq = new UpdatePersonalDetailsRequestModel();
                        personalDetailsReq.setP_user_id(AppSharedPreferences.getInstance().getAppSharedPreferences(mContext, "SharedUserId"));
                        personalDetailsReq.setP_doc_file(fileInBytes);
                        personalDetailsReq.setP_doc_extn(fileExtension);
                        personalDetailsReq.setP_doc_name(fileName);
                        personalDetailsReq.setP_pan_no(mPancardNumber);
                        personalDetailsReq.setP_aadhar_no(mAadhaarcardNumber);
                        personalDetailsReq.setP_otp_mobile(edtOTPMobile.getText().toString().trim());
                        personalDetailsReq.setP_application("ANDROID");

                        if (ConnectionChecker.getInstance().isConnected(mContext)) {
                            PostLoginAPIManager.getInstants().callUpdatePersonalDetails(mContext, personalDetailsReq, tokenValue, this, 24);
                        } else {
                            AppDialogError.getDialog();
                            AppDialogError.showAlertDialog(getString(R.string.no_internet_connection), mContext);
                        }
                    } else if (mFlagSendOTP.equals("key_update_bank_frag")) {
                        if (!readChosenFile()) {
                            return;
                        }
                        UpdateBankDetailsRequestModel bankDetailsReq = new UpdateBankDetailsRequestModel();
                        bankDetailsReq.setP_doc_file(fileInBytes);
                        bankDetailsReq.setP_doc_name(fileName);
                        bankDetailsReq.setP_user_id(AppSharedPreferences.getInstance().getAppSharedPreferences(mContext, "SharedUserId"));
                        bankDetailsReq.setP_doc_extn(fileExtension);
                        bankDetailsReq.setP_ifsc_code(mIFSC);
                        bankDetailsReq.setP_bank_name(mBankName);
                        bankDetailsReq.setP_city_name(mCity);
                        bankDetailsReq.setP_accnt_holder_name(mAccountHolderName);
                        bankDetailsReq.setP_account_number(mAccountNumber);
                        bankDetailsReq.setP_otp_mobile(edtOTPMobile.getText().toString().trim());
                        bankDetailsReq.setP_application("ANDROID");
                        if (ConnectionChecker.getInstance().isConnected(mContext)) {
                            PostLoginAPIManager.getInstants().callUpdateBankDetails(mContext, bankDetailsReq, tokenValue, this, 39);
                        } else {
                            AppDialogError.getDialog();
                            AppDialogError.showAlertDialog(getString(R.string.no_internet_connection), mContext);
                        }
                    }
                }
                break;

            case R.id.img_add:
                picDocument();
                break;
            case R.id.layout_add:
                picDocument();
                break;
            case R.id.btn_upload:
                // Upload only asks for an OTP. The file is read and sent later, when the OTP is
                // submitted. A name still showing the browse placeholder text means nothing was
                // chosen.
                if (txtFileName.getText().toString().trim().equals(getResources().getString(R.string.browse_files))) {
                    AppDialogError.getDialog();
                    AppDialogError.showAlertDialog("Please select file to proceed..", mContext);
                } else {
                    // OPIN_OTP is the flag sent to the OTP service. The upload, resend and
                    // DigiLocker validation paths all pass this same flag.
                    callSendProfileOtp("OPIN_OTP");
                }
                break;

            // Resend skips the file check that the upload button performs.
            case R.id.txt_resend_otp:
                callSendProfileOtp("OPIN_OTP");
                break;

            case R.id.sp_file_upload_type:
                final Dialog dCountryCode = new Dialog(mContext);
                dCountryCode.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dCountryCode.setCancelable(false);
                dCountryCode.setContentView(R.layout.dialog_list_view);
                dCountryCode.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                ListView listFeedback = (ListView) dCountryCode.findViewById(R.id.list_item);
                Button btnCancel = (Button) dCountryCode.findViewById(R.id.btn_cancel);
                TextView txtTitle = (TextView) dCountryCode.findViewById(R.id.txt_title);

                txtTitle.setText("Select Document");

                // The adapter stays null if no mode matches, and the list is then shown empty.
                CustomListArrayAdapter adapter=null;
                if (mFlagSendOTP.equals("key_update_address_frag")) {
                    adapter = new CustomListArrayAdapter(mContext, getAddressTypeData());
                } else if (mFlagSendOTP.equals("key_update_personal_frag")) {
                    adapter = new CustomListArrayAdapter(mContext, getPanCardTypeData());
                } else if (mFlagSendOTP.equals("key_update_bank_frag")) {
                    adapter = new CustomListArrayAdapter(mContext, getBankTypeData());
                }
                listFeedback.setAdapter(adapter);
                listFeedback.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Only the address mode records the position, because only the address
                        // request sends a per-type code. The personal and bank lists each hold a
                        // single label.
                        if (mFlagSendOTP.equals("key_update_address_frag")) {
                            spFileUploadType.setText(getAddressTypeData().get(position));
                            mAddressTypePosition = position;
                        } else if (mFlagSendOTP.equals("key_update_personal_frag")) {
                            spFileUploadType.setText(getPanCardTypeData().get(position));
                        } else if (mFlagSendOTP.equals("key_update_bank_frag")) {
                            spFileUploadType.setText(getBankTypeData().get(position));
                        }

                        dCountryCode.dismiss();
                    }
                });
                btnCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dCountryCode.dismiss();
                    }
                });
                dCountryCode.show();
                break;

            case R.id.btn_cancel:
                dialogOTP.dismiss();
                break;

            // Shares its routing with the gallery handler in picDocument: address mode uses
            // FILE_CHOOSER_ADDRESS, and both other modes use FILE_CHOOSER_PANCARD.
            case R.id.txt_gallery:
                if (mFlagSendOTP.equals("key_update_address_frag")) {
                    callFileManager(FILE_CHOOSER_ADDRESS);
                } else if (mFlagSendOTP.equals("key_update_personal_frag")) {
                    callFileManager(FILE_CHOOSER_PANCARD);
                } else if (mFlagSendOTP.equals("key_update_bank_frag")) {
                    callFileManager(FILE_CHOOSER_PANCARD);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Validating the Fields Before Sending to the web service
     */
    private boolean isValidAddress() {
        boolean flag = true;
        // The placeholder text comparison is the same test that the upload button uses to decide
        // whether a file was chosen.
        if (txtFileName.getText().toString().trim().equals(getResources().getString(R.string.browse_files))) {
            flag = false;
            AppDialogError.getDialog();
            AppDialogError.showAlertDialog("Please select file to to proceed.", mContext);
        }
        return flag;
    }

    /**
     * Validating the Fields Before Sending to the web service
     */
    private boolean isValid() {
        boolean flag = true;
        // An empty OTP gets the first message. A non-empty value is then passed to
        // Utility.isValidOTP, and if that returns false the 6-digit message is shown instead.
        if (edtOTPMobile.getText().toString().trim().equals("")) {
            flag = false;
            AppDialogError.getDialog();
            AppDialogError.showAlertDialog("Please enter OTP received on your Mobile No or Email to proceed.", mContext);
        } else if (!Utility.isValidOTP(edtOTPMobile.getText().toString().trim())) {
            flag = false;
            AppDialogError.getDialog();
            AppDialogError.showAlertDialog("Please enter 6 digit OTP sent on your Mobile or Email to proceed.", mContext);
        }
        return flag;
    }

    /**
     * Copies the static label array into a new list on every call. The dialog and its item handler
     * each call it and index it by the same position.
     */
    public static ArrayList<String> getAddressTypeData() {

        ArrayList<String> addressType = new ArrayList<>();
        for (int i = 0; i < addressFileTypeArray.length; i++) {
            addressType.add(addressFileTypeArray[i]);
        }
        return addressType;
    }
    /**
     * Same order as getAddressTypeData, so one position picks both a label and its server code.
     */
    public static List<String> getAddressTypeNumberData() {

        ArrayList<String> addressType = new ArrayList<>();
        for (int i = 0; i < addressFileTypeNumberArray.length; i++) {
            addressType.add(addressFileTypeNumberArray[i]);
        }
        return addressType;
    }

    /**
     * Personal mode has a single document type, so the list dialog offers one entry.
     */
    public static ArrayList<String> getPanCardTypeData() {

        ArrayList<String> panCardType = new ArrayList<>();
        panCardType.add("Pan Card Document");
        return panCardType;
    }

    public static ArrayList<String> getBankTypeData() {
        ArrayList<String> bankType = new ArrayList<>();
        bankType.add("Bank Document");
        return bankType;
    }

    /**
     * Opens the chooser activity with a list of extensions, both lower-case and upper-case forms.
     * The chosen path returns in onActivityResult under the given request code.
     */
    public void callFileManager(int FILE_CHOOSER) {
        Intent intent = new Intent(mContext, FileChooser.class);
        ArrayList<String> extensions = new ArrayList<>();
        extensions.add(".jpg");
        extensions.add(".jpeg");
        extensions.add(".bmp");
        extensions.add(".png");
        extensions.add(".tif");
        extensions.add(".gif");
        extensions.add(".pdf");
        extensions.add(".doc");
        extensions.add(".docx");
        extensions.add(".JPF");
        extensions.add(".JPEG");
        extensions.add(".BMP");
        extensions.add(".PNG");
        extensions.add(".TIF");
        extensions.add(".GIF");
        extensions.add(".PDF");
        extensions.add(".DOC");
        extensions.add(".DOCX");
        intent.putStringArrayListExtra("filterFileExtension", extensions);
        startActivityForResult(intent, FILE_CHOOSER);
    }


    /*OTP Call*/
    public void callSendProfileOtp(String flag) {
        String mMobileNumber = "";
        String mEmailId = "";
        // Reads the stored mobile number and email from the local table. The loop goes over every
        // row, so with several rows the last row's values are sent.
        Cursor getPersonalDetails = Utility.getLocalDatabase().rawQuery("select * from personal_details", null);
        getPersonalDetails.moveToFirst();
        // An empty table leaves both values empty, and the request is still sent with them.
        if (getPersonalDetails.getCount() != 0) {
            do {
                mMobileNumber = getPersonalDetails.getString(getPersonalDetails.getColumnIndex("pd_mobile_number"));
                mEmailId = getPersonalDetails.getString(getPersonalDetails.getColumnIndex("pd_email_id"));

            } while (getPersonalDetails.moveToNext());
        }
        getPersonalDetails.close();

        // The login token is read again on each send, so a token refreshed elsewhere in
        // preferences is picked up.
        tokenValue = AppSharedPreferences.getInstance().getAppSharedPreferences(mContext, "SharedLoginTokenKey");
        SendProfileOTPModel otpReq = new SendProfileOTPModel();
        otpReq.setP_user_id(AppSharedPreferences.getInstance().getAppSharedPreferences(mContext, "SharedUserId"));
        otpReq.setP_mobile_no(mMobileNumber);
        otpReq.setP_email_id(mEmailId);
        otpReq.setP_flag(flag);
        if (ConnectionChecker.getInstance().isConnected(mContext)) {
            PostLoginAPIManager.getInstants().callSendProfileOTP(mContext, otpReq, tokenValue, this, 20);
        } else {
            AppDialogError.getDialog();
            AppDialogError.showAlertDialog(getString(R.string.no_internet_connection), mContext);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // File size is checked in whole kilobytes. A 5,000,000-byte file gives 4882 KB and is
        // rejected; a 4,194,303-byte file gives 4095 KB and is accepted.
        if (requestCode == FILE_CHOOSER_ADDRESS && resultCode == Activity.RESULT_OK) {
            try {
                String mFileSelected = data.getStringExtra("fileSelected");
                // Integer division rounds down, so anything below 4,194,304 bytes passes the 4096
                // KB limit. A path that does not exist has length 0 and passes as well.
                long fileSizeInKB = new File(mFileSelected).length() / 1024;
                int file_size = Integer.parseInt(String.valueOf(fileSizeInKB));
                AppLogs.e("file_extension", "" + file_size);
                // An oversized file only shows an alert. txtFileName keeps its earlier value, so a
                // file chosen before still counts as selected.
                if (file_size >= 4096) {
                    AlertDialog.Builder alertDialog =
                            new AlertDialog.Builder(mContext);
                    alertDialog.setTitle("Alert?");
                    alertDialog.setMessage("File Size should not exceed 4MB..!")
                            .setPositiveButton(
                                    "OK",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    });
                    alertDialog.setCancelable(false);
                    alertDialog.show();
                } else {
                    txtFileName.setText(mFileSelected);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (requestCode == FILE_CHOOSER_PANCARD) {
            try {
                String mFileSelected = data.getStringExtra("fileSelected");
                long fileSizeInKB = new File(mFileSelected).length() / 1024;
                int file_size = Integer.parseInt(String.valueOf(fileSizeInKB));
                AppLogs.e("file_extension", "" + file_size);
                if (file_size >= 4096) {
                    AlertDialog.Builder alertDialog =
                            new AlertDialog.Builder(mContext);
                    alertDialog.setTitle("Alert?");
                    alertDialog.setMessage("File Size should not exceed 4MB..!")
                            .setPositiveButton(
                                    "OK",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    });
                    alertDialog.setCancelable(false);
                    alertDialog.show();

                } else {
                    txtFileName.setText(mFileSelected);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        }else if (requestCode == CAPTURE_PICTURE) {
            AppLogs.e("Step1", "Camera click");

            try
            {
                Bundle extras = data.getExtras();
                if(extras != null)
                {
                    //Get image
                    Bitmap photo = extras.getParcelable("data");
                    storeImage(photo);
                }
            }catch (Exception ex){
                ex.printStackTrace();
            }
        }
        else if(requestCode==CROP_FROM_CAMERA)
        {
            if (data != null) {
                AppLogs.e("Step3", "Image Cropped");
                String fileName = String.valueOf(System.currentTimeMillis());
                Bundle extras = data.getExtras();
                if (extras != null) {
                    Bitmap photo = extras.getParcelable("data");
                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    photo.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
                    // The path string is only logged; the File on the next lines is built from the
                    // same directory and name.
                    String path = Environment.getExternalStorageDirectory().getAbsoluteFile() + "/DCM_" + fileName + ".jpg";
                    AppLogs.e("Photo_error", "Created..." + path);
                    File imgfile = new File(Environment.getExternalStorageDirectory().getAbsoluteFile(), "DCM_" + fileName + ".jpg");
                    try {
                        imgfile.createNewFile();
                        FileOutputStream fo = new FileOutputStream(imgfile);
                        fo.write(bytes.toByteArray());
                        fo.close();
                        AppLogs.e("Photo_error", "Created..." + path);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
        }
    }

    /**
     * Offers gallery, camera and cancel in a dialog that cannot be dismissed by tapping outside
     * it. Each choice dismisses the dialog before acting.
     */
    private void picDocument() {
        final Dialog dialogOTP = new Dialog(mContext);
        dialogOTP.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogOTP.setCancelable(false);
        dialogOTP.setContentView(R.layout.dialog_upload_file_option);

        TextView txtGallary = (TextView) dialogOTP.findViewById(R.id.txt_gallery);
        TextView txtCamera = (TextView) dialogOTP.findViewById(R.id.txt_camera);
        Button btnCancel = (Button) dialogOTP.findViewById(R.id.btn_cancel);

        txtGallary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogOTP.dismiss();
                // Without storage permission this asks for it and returns. The user has to tap the
                // gallery option again once it is granted.
                if (AppRuntimePermission.hasperticularpermissions(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    if (mFlagSendOTP.equals("key_update_address_frag")) {
                        callFileManager(FILE_CHOOSER_ADDRESS);
                    } else if (mFlagSendOTP.equals("key_update_personal_frag")) {
                        callFileManager(FILE_CHOOSER_PANCARD);
                    } else if (mFlagSendOTP.equals("key_update_bank_frag")) {
                        callFileManager(FILE_CHOOSER_PANCARD);
                    }
                } else {
                    AppRuntimePermission.grantPerticularPermission((Activity) mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
            }
        });

        txtCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogOTP.dismiss();

                // From API 23 on, camera and storage permissions are checked at run time. Below
                // that, the capture intent is launched directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    String[] perms = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};

                    if (AppRuntimePermission.hasperticularpermissions(mContext, perms)) {

                        try {
                            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            // The capture intent is wrapped in a chooser, and its result still
                            // comes back under CAPTURE_PICTURE.
                            startActivityForResult(Intent.createChooser(intent, "Select Picture"), CAPTURE_PICTURE);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } else {
                        String[] perms1 = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                        AppRuntimePermission.grantPerticularPermission((Activity) mContext, perms1);
                    }
                } else {
                    try {
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        startActivityForResult(Intent.createChooser(intent, "Select Picture"), CAPTURE_PICTURE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogOTP.dismiss();
            }
        });
        dialogOTP.show();
    }

    /**
     * Saves the camera bitmap so that the normal upload flow can read it from disk by path.
     */
    private void storeImage(Bitmap image) {
        AppLogs.e("Step2", "Image Stored");
        File pictureFile = getOutputMediaFile();
        AppLogs.e("", "pictureFile" + pictureFile);
        if (pictureFile == null) {
            Log.d("", "Error creating media file, check storage permissions: ");
            return;
        }
        // The URI is set before writing, so it points at the new file even if the write then
        // fails.
        mImageCaptureUri = Uri.fromFile(pictureFile);
        try {
            FileOutputStream fos = new FileOutputStream(pictureFile);
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            // Quality 100 is the highest JPEG setting. The stream is closed before the path is
            // shown, and the path is shown only when no exception occurred.
            image.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.close();
            txtFileName.setText(mImageCaptureUri.getPath());
        } catch (Exception e) {
            Log.d("", "File not found: " + e.getMessage());
        }
    }

    /**
     * Asks a crop activity for a 1:1 crop scaled to 256 by 256 pixels, returned as bitmap data.
     * The result comes back under CROP_FROM_CAMERA, and any failure to start it shows an error
     * dialog.
     */
    private void performCrop() {
        AppLogs.e("Step3", "Crop Image");
        try {
            Intent cropIntent = new Intent("com.android.camera.action.CROP");
            //indicate image type and Uri
            cropIntent.setDataAndType(mImageCaptureUri, "image/*");
            //set crop properties
            cropIntent.putExtra("crop", "true");
            //indicate aspect of desired crop
            cropIntent.putExtra("aspectX", 1);
            cropIntent.putExtra("aspectY", 1);
            //indicate output X and Y
            cropIntent.putExtra("outputX", 256);
            cropIntent.putExtra("outputY", 256);
            //retrieve data on return
            cropIntent.putExtra("return-data", true);
            //start the activity - we handle returning in onActivityResult
            startActivityForResult(cropIntent, CROP_FROM_CAMERA);
        }
        catch (Exception anfe) {
            // display an error message
            String errorMessage = "Whoops - your device doesn't support the crop action!";
            AppDialogError.getDialog();
            AppDialogError.showAlertDialog(errorMessage, mContext);
        }
    }

    /**
     * Returns null only when the Files directory is missing and cannot be created; storeImage then
     * logs and stops.
     */
    private File getOutputMediaFile(){
        File mediaStorageDir = new File(Environment.getExternalStorageDirectory()
                + "/Files");

        if (! mediaStorageDir.exists()){
            if (! mediaStorageDir.mkdirs()){
                return null;
            }
        }

        // Create a media file name
        String timeStamp = new SimpleDateFormat("ddMMyyyy_HHmm").format(new Date());
        String mImageName="MI_"+ timeStamp +".jpg";
        return new File(mediaStorageDir.getPath() + File.separator + mImageName);
    }

    /**
     * Makes an empty temporary JPEG in the app's external pictures directory. createTempFile adds
     * its own unique part between the prefix and the suffix.
     */
    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";

        File storageDir = mContext.getExternalFilesDir(
                Environment.DIRECTORY_PICTURES);

        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );

        return image;
    }

    /*Digilocker document upload call*/
    private void callDigilockerDocumentUpload() {
        tokenValue = AppSharedPreferences.getInstance().getAppSharedPreferences(mContext, "SharedLoginTokenKey");
        if (mFlagSendOTP.equals("key_update_address_frag")) {
            if (!readChosenFile()) {
                return;
            }

            AddressProofObjectModel addressProofObjectModel = new AddressProofObjectModel();
            addressProofObjectModel.setStringval1(mFlatNo);
            AppLogs.e("Profile",mFlatNo);
            addressProofObjectModel.setStringval2(mBuildingName);
            AppLogs.e("Profile",mBuildingName);
            addressProofObjectModel.setStringval3(mPinCode);
            AppLogs.e("Profile",mPinCode);
            addressProofObjectModel.setStringval5(mPlace);
            AppLogs.e("Profile",mPlace);
            addressProofObjectModel.setStringval4(mStreetName);
            AppLogs.e("Profile",mStreetName);
            addressProofObjectModel.setStringval6(mState);
            AppLogs.e("Profile",mState);
            addressProofObjectModel.setStringval7(mCountry);
            AppLogs.e("Profile",mCountry);
            addressProofObjectModel.setStringval8(mStreetName);
            AppLogs.e("Profile",mStreetName);
            addressProofObjectModel.setStringval9(AppSharedPreferences.getInstance().getAppSharedPreferences(mContext, "SharedUserId"));
            AppLogs.e("Profile",AppSharedPreferences.getInstance().getAppSharedPreferences(mContext, "SharedUserId"));
            addressProofObjectModel.setStringval10(mCity);
            AppLogs.e("Profile",mState);
            addressProofObjectModel.setStringval11(mAddressFileTypeList.get(mAddressTypePosition));
            AppLogs.e("Profile",mAddressFileTypeList.get(mAddressTypePosition));
            addressProofObjectModel.setStringval12(fileInBytes);
            AppLogs.e("Profile",fileInBytes);
            addressProofObjectModel.setStringval13(fileName);
            AppLogs.e("Profile",fileName);
            addressProofObjectModel.setStringval14(fileExtension);
            AppLogs.e("Profile",fileExtension);
            addressProofObjectModel.setStringval15(edtOTPMobile.getText().toString().trim());
            // This request model is built and then dropped; the proof object is sent inside the
            // DigiLocker request built below.
            new UpdateAddressDetailsRequestModel().setP_upload_address_proof_obj(addressProofObjectModel);
            DigiDocUploadRequest digiDocUploadRequest = new DigiDocUploadRequest();
            digiDocUploadRequest.setP_upload_address_proof_obj(addressProofObjectModel);
            digiDocUploadRequest.setP_policy_no(policynumberDigilocker);
            digiDocUploadRequest.setP_application("ANDROID");
            if (ConnectionChecker.getInstance().isConnected(mContext)) {
                PostLoginAPIManager.getInstants().callDigilockerDocumentUpload(mContext, digiDocUploadRequest, tokenValue, this, 62);
            } else {
                AppDialogError.getDialog();
                AppDialogError.showAlertDialog(getString(R.string.no_internet_connection), mContext);
            }
        }
    }

    @Override
    public void onRequestComplete(Object classObject, int requestType) {
        RetroUtils.printResDetails(classObject);
        switch (requestType) {
            // A successful OTP send shows the server message on the OTP card. The scroll to the
            // bottom runs after a delay of 1000 ms.
            case 20:
                BaseResponseModel bajajResponse = (BaseResponseModel) classObject;
                if (bajajResponse.getErrorCode().equals("SUCCESS")) {
                    cardView2.setVisibility(View.VISIBLE);
                    txtOtpText.setText(bajajResponse.getMessage());
                    scrollVIEW.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            scrollVIEW.fullScroll(View.FOCUS_DOWN);
                        }
                    }, 1000);
                } else {
                    AppDialogError.getDialog();
                    AppDialogError.showAlertDialog(bajajResponse.getMessage(), mContext);
                }
                break;
            // On success the info dialog is shown and this fragment is removed. The removal is a
            // plain remove, not a back-stack pop.
            case 24:
                BaseResponseModel mResponse = (BaseResponseModel) classObject;
                if (mResponse.getErrorCode().equals("SUCCESS")) {
                    AppDialogInfo.getDialog();
                    AppDialogInfo.showAlertDialog(mResponse.getMessage(), mContext);
                    // getActivity is called here, so the reply has to arrive while the fragment is
                    // still attached.
                    FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.remove(this);
                    fragmentTransaction.commit();
                } else {
                    AppDialogError.getDialog();
                    AppDialogError.showAlertDialog(mResponse.getMessage(), mContext);
                }
                break;
            // Address update success and failure both use the response dialog layout. Failure sets
            // the title to ERROR. In both, the accept button leaves the screen while the close
            // icon only dismisses the dialog.
            case 25:
                BaseResponseModel bajajResponseTask = (BaseResponseModel) classObject;
                if (bajajResponseTask.getErrorCode().equals("SUCCESS")) {
                    final Dialog dialogOTP = new Dialog(mContext);
                    dialogOTP.requestWindowFeature(Window.FEATURE_NO_TITLE);


                    dialogOTP.setCancelable(false);
                    dialogOTP.setContentView(R.layout.fragment_dialog_response_ok);
                    ((TextView) dialogOTP.findViewById(R.id.txt_page_sub_title)).setText(bajajResponseTask.getMessage());

                    ((Button) dialogOTP.findViewById(R.id.btn_accept)).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialogOTP.dismiss();
                            // popBackStack is queued and runs later, whereas the failure branch
                            // and the bank case use popBackStackImmediate.
                            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                            fragmentManager.popBackStack();
                        }
                    });


                    ((ImageView) dialogOTP.findViewById(R.id.img_close)).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialogOTP.dismiss();
                        }
                    });

                    dialogOTP.show();
                } else {
                    final Dialog dialogOTP = new Dialog(mContext);
                    dialogOTP.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialogOTP.setCancelable(false);
                    dialogOTP.setContentView(R.layout.fragment_dialog_response_ok);
                    TextView txtPageSubTitle = (TextView) dialogOTP.findViewById(R.id.txt_page_sub_title);
                    TextView txtPageTitle = (TextView) dialogOTP.findViewById(R.id.txt_page_title);
                    txtPageSubTitle.setText(bajajResponseTask.getMessage());
                    txtPageTitle.setText("ERROR");
                    ((Button) dialogOTP.findViewById(R.id.btn_accept)).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialogOTP.dismiss();
                            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                            fragmentManager.popBackStackImmediate();
                        }
                    });
                    ((ImageView) dialogOTP.findViewById(R.id.img_close)).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialogOTP.dismiss();
                        }
                    });

                    dialogOTP.show();
                }
                break;
            // Bank update replies are handled like the address ones, except that both the success
            // and the failure accept buttons pop the back stack at once.
            case 39:
                BaseResponseModel response = (BaseResponseModel) classObject;
                if (response.getErrorCode().equals("SUCCESS")) {
                    final Dialog dialogOTP = new Dialog(mContext);
                    dialogOTP.requestWindowFeature(Window.FEATURE_NO_TITLE);


                    dialogOTP.setCancelable(false);
                    dialogOTP.setContentView(R.layout.fragment_dialog_response_ok);
                    ((TextView) dialogOTP.findViewById(R.id.txt_page_sub_title)).setText(response.getMessage());

                    ((Button) dialogOTP.findViewById(R.id.btn_accept)).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialogOTP.dismiss();
                            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                            fragmentManager.popBackStackImmediate();
                        }
                    });


                    ((ImageView) dialogOTP.findViewById(R.id.img_close)).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialogOTP.dismiss();
                        }
                    });

                    dialogOTP.show();
                } else {
                    final Dialog dialogOTP = new Dialog(mContext);
                    dialogOTP.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialogOTP.setCancelable(false);
                    dialogOTP.setContentView(R.layout.fragment_dialog_response_ok);
                    TextView txtPageSubTitle = (TextView) dialogOTP.findViewById(R.id.txt_page_sub_title);
                    TextView txtPageTitle = (TextView) dialogOTP.findViewById(R.id.txt_page_title);
                    txtPageSubTitle.setText(response.getMessage());
                    txtPageTitle.setText("ERROR");
                    ((Button) dialogOTP.findViewById(R.id.btn_accept)).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialogOTP.dismiss();
                            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                            fragmentManager.popBackStackImmediate();
                        }
                    });
                    ((ImageView) dialogOTP.findViewById(R.id.img_close)).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialogOTP.dismiss();
                        }
                    });

                    dialogOTP.show();
                }
                break;
            // A successful DigiLocker validation goes on to the OTP step with the same flag as the
            // upload button. A failure shows the server's p_message.
            case 61:
                DigilockerValidResponseModel bajajResponseTask1 = (DigilockerValidResponseModel) classObject;
                if (bajajResponseTask1.getP_error_code().equals("SUCCESS")) {
                    callSendProfileOtp("OPIN_OTP");

                } else {
                    AppDialogError.getDialog();
                    AppDialogError.showAlertDialog(bajajResponseTask1.getP_message(), mContext);
                }
                break;

            // The DigiLocker upload reply only shows a dialog; the fragment stays on screen either
            // way.
            case 62:
                BaseResponseModel baseResponse = (BaseResponseModel) classObject;
                if (baseResponse.getErrorCode().equals("SUCCESS")) {
                    AppDialogInfo.getDialog();
                    AppDialogInfo.showAlertDialog(baseResponse.getMessage(), mContext);
                    AppLogs.e("SUCCDIGI","SUCCESSDIGI");
                }else{
                    AppLogs.e("FAILDIGI","FAILDIGI");
                    AppDialogError.getDialog();
                    AppDialogError.showAlertDialog(baseResponse.getMessage(), mContext);
                }
                  break;
        }
    }

    /**
     * Network errors and cancellations reach these callbacks, and this fragment shows nothing for
     * them.
     */
    @Override
    public void onError(String errorMSG, int request_code) {

    }

    @Override
    public void onRequestCancel(String requestCancelMsg, int request_code) {

    }

    /*file encode*/
    private String encodeFile(String filepath) {
        String encodedfile = "";
        File uriFile = new File(filepath);
        // The length is cast to int, and the buffer holds the whole file. The 4096 KB check in
        // onActivityResult keeps chooser files well within that range.
        int size = (int) uriFile.length();
        byte[] bytes = new byte[size];

        BufferedInputStream buf = null;
        try {
            buf = new BufferedInputStream(new FileInputStream(uriFile));
            // A single read call fills the buffer; the number of bytes read is not checked.
            buf.read(bytes, 0, bytes.length);
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        } finally {
            if (buf != null) {
                try {
                    buf.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        // Base64.DEFAULT adds line breaks to the output, so the text sent holds newlines every 76
        // characters.
        encodedfile = Base64.encodeToString(bytes, Base64.DEFAULT);
        return encodedfile;
    }

    /**
     * Reads the chosen file, if any, into fileInBytes, with a new file name and the file's
     * extension; shows an error and returns false when the file can't be read.
     */
    private boolean readChosenFile() {
        String path = txtFileName.getText().toString().trim();
        // An empty path counts as success and leaves the file fields unchanged. In practice the
        // upload button has already required a file before the OTP card could appear.
        if (path.equals("")) {
            return true;
        }
        fileExtension = getFileExtension(path);
        // The server gets a newly generated name plus the original extension. For example, a
        // chosen "scan.PDF" is sent with that new name followed by ".PDF".
        fileName = Utility.getNewFileName() + fileExtension;
        try {
            fileInBytes = encodeFile(path);
        } catch (Exception e) {
            AppDialogError.getDialog();
            AppDialogError.showAlertDialog("Unable to read the selected file. Please select another file.", mContext);
            return false;
        }
        AppLogs.e("file", fileName + "and" + fileExtension);
        return true;
    }

    private String getFileExtension(String path) {
        int dot = path.lastIndexOf('.');
        // A dot counts only when it comes after the last path separator. "/sdcard/doc.pdf" gives
        // ".pdf", while "/sdcard/a.b/file" gives "" because its dot belongs to a directory name.
        return dot > path.lastIndexOf(File.separatorChar) ? path.substring(dot) : "";
    }

    /*Display message*/
    private void displayMessage(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // Only the first grant result is checked. An empty array means the request was
            // cancelled, and nothing happens apart from a log line.
            case PERMISSIONS_REQUEST_CAPTURE_IMAGE:
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Log.d("", "permission granted success");
                    Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    startActivityForResult(Intent.createChooser(cameraIntent, "Select Picture"), CAPTURE_PICTURE);
                } else {

                    Log.d("", "permission denied");
                }

                return;
        }
    }
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        if (parent.getId() == R.id.sp_file_upload_type) {
            mAddressTypePosition = position;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
    /**
     * Takes the second entry of the stored policy list. With zero or one policy,
     * policynumberDigilocker stays null, and that null is what the DigiLocker page and requests
     * receive.
     */
    private void setPolicyNumber() {
        mPolicyNumberList = Utility.getPolicyNumberList(mContext);
        if (mPolicyNumberList.size() > 1) {
            policynumberDigilocker = mPolicyNumberList.get(1);
        }
    }

}
