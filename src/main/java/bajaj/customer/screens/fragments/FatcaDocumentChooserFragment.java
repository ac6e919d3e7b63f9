/*
 * Lets the user attach three documents (passport, TIN and address proof), each from a file chooser
 * screen or a camera photo, then confirm with an OTP before the documents are uploaded. Each
 * selection leaves its path in both a field and a text view. Proceed asks the server for an OTP
 * using contact details from the local personal_details table. The upload reads the three files,
 * Base64-encodes them into the FatcaRequestModel passed in the arguments, and sends it with the
 * token and user id that the OTP call stored. Both network replies come back to onRequestComplete
 * and are told apart by request id, 20 for the OTP and 66 for the upload.
 */
package bajaj.customer.screens.fragments;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import bajaj.customer.screens.R;
import bajaj.customer.screens.apimanager.PostLoginAPIManager;
import bajaj.customer.screens.filechooser.FileChooser;
import bajaj.customer.screens.net.ConnectionChecker;
import bajaj.customer.screens.net.RetroUtils;
import bajaj.customer.screens.net.ServiceCallBack;
import bajaj.customer.screens.serviceresponcemodel.requestmodel.FatcaRequestModel;
import bajaj.customer.screens.serviceresponcemodel.requestmodel.SendProfileOTPModel;
import bajaj.customer.screens.serviceresponcemodel.responcemodel.BaseResponseModel;
import bajaj.customer.screens.serviceresponcemodel.responcemodel.FatcaResponseModel;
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
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * One instance is both the click listener for every view it wires up and the ServiceCallBack for
 * both requests, so all user and network events pass through onClick and onRequestComplete.
 */
public class FatcaDocumentChooserFragment extends BaseFragment implements View.OnClickListener, ServiceCallBack {


    TextView txtpassport;
    TextView txtTIN;
    TextView txtAddress;
    Button btn_proceed;
    /**
     * Paths of the chosen files. Proceed checks these fields, while the upload reads the same
     * paths back from txtpassport, txtTIN and txtAddress, so every place that sets a path sets the
     * field and its text view together.
     */
    String tinFileName;
    String addressFileName;
    String passportFileName;

    /**
     * Comes from the fragment arguments; the upload adds the document, OTP, application and user
     * fields to this same object before sending it.
     */
    FatcaRequestModel fatcaRequestModel;

    Context mContext;
    /**
     * Assigned only in callSendProfileOtp, so the upload sends whatever token and user id the last
     * OTP request read from shared preferences.
     */
    private String tokenValue;
    private String userID;
    View view;

    CardView card_view2;
    TextView txtOtpText,txt_resend_otp;
    private EditText edtOTPMobile;
    Button btnSendOTP;
    ScrollView scroll;
    /**
     * Chooser request codes 1 to 3 and camera request codes 5 to 7 do not overlap, so
     * onActivityResult can tell the document and the source apart from the request code alone;
     * onClick passes each document's pair to picDocument together.
     */
    int FILE_CHOOSER_PASSPORT=1;
    int FILE_CHOOSER_TIN=2;
    int FILE_CHOOSER_ADDRESS=3;


    private static final int PERMISSIONS_REQUEST_CAPTURE_IMAGE = 1;
    private static final int CAPTURE_PICTURE_PASSPORT = 5;
    private static final int CAPTURE_PICTURE_TIN = 6;
    private static final int CAPTURE_PICTURE_ADDRESS = 7;
    Uri mImageCaptureUri;


    /**
     * Per-document extension, Base64 content and generated upload name, filled only when the OTP
     * is accepted.
     */
    String filePassportExtension="", filePassportInBytes = "", filepassportName = "";
    String fileAddressExtension="", fileAddressInBytes = "", fileAddressName = "";
    String fileTINExtension="", fileTINInBytes = "", fileTINName = "";


    /*File contents to Base64*/


    private String encodeFile(String path) {

        // Sizes the buffer from file.length() cast to int and fills it with one read call. Both
        // I/O exceptions are rethrown unchecked, so they reach the catch in the btn_accept branch
        // and stop the upload there. The DEFAULT flag wraps the Base64 output into lines and ends
        // it with a newline; a 3-byte file becomes 4 characters plus line breaks.
        int MAX = 0;
        File file = new File(path);
        MAX = (int) file.length();
        byte[] bytes = new byte[MAX];
        try (BufferedInputStream buf = new BufferedInputStream(new FileInputStream(file))) {
            buf.read(bytes, 0, bytes.length);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        } catch (IOException e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }

        return Base64.encodeToString(bytes, Base64.DEFAULT);

    }

    private File getOutputMediaFile() {

        // Photos go to a Files folder at the root of external storage, which is created on first
        // use; if it cannot be created this returns null and storeImage gives up without recording
        // a path.
        File mediaStorageDir = new File(Environment.getExternalStorageDirectory()
                + "/"
                + "Files");
        // Create the storage directory if it does not exist
        if (!mediaStorageDir.exists()) {
            if (!mediaStorageDir.mkdirs()) {
                return null;
            }
        }
        // Create a media file name
        String timeStamp = (new SimpleDateFormat("ddMMyyyy_HHmmssSSS")).format(new Date());
        return new File(mediaStorageDir.getPath() + File.separator + "MI_" + timeStamp + ".jpg");
    }

    private String getFileExtension(String path) {
        // Keeps the dot and everything after the last dot of the file name, so /x/scan.final.PDF
        // gives .PDF. A name with no dot makes substring(-1) throw, which the upload's catch turns
        // into the error dialog.
        String name = new File(path).getName();
        return name.substring(name.lastIndexOf("."));
    }


    /**
     * Must run after view has been inflated, because every lookup goes through it. It also reads
     * the request model from the arguments.
     */
    private void initUI() {
        RelativeLayout layoutPassport=(RelativeLayout)view.findViewById(R.id.layout_add_passport);
        RelativeLayout layoutTin=(RelativeLayout)view.findViewById(R.id.layout_add_tin);
        RelativeLayout layoutAddress=(RelativeLayout)view.findViewById(R.id.layout_add_address);
        card_view2= (CardView) view.findViewById(R.id.card_view2);
        txtOtpText= (TextView) view.findViewById(R.id.txt_otp_text);
        btnSendOTP= (Button) view.findViewById(R.id.btn_accept);
        edtOTPMobile= (EditText) view.findViewById(R.id.edt_otp_mobile);
        btn_proceed= (Button) view.findViewById(R.id.btn_proceed);
        txt_resend_otp= (TextView) view.findViewById(R.id.txt_resend_otp);
        scroll = (ScrollView) view.findViewById(R.id.scroll);
        txtpassport= (TextView) view.findViewById(R.id.txtpassport);
        txtTIN= (TextView) view.findViewById(R.id.txtTIN);
        txtAddress= (TextView) view.findViewById(R.id.txtAddress);
        btnSendOTP.setOnClickListener(this);
        txt_resend_otp.setOnClickListener(this);
        btn_proceed.setOnClickListener(this);
        layoutPassport.setOnClickListener(this);
        layoutTin.setOnClickListener(this);
        layoutAddress.setOnClickListener(this);
        // The OTP box shows a Done action on the keyboard instead of moving focus to another
        // field.
        edtOTPMobile.setImeOptions(EditorInfo.IME_ACTION_DONE);


        // Callers must pass the request model under "fatcaRequestModel". Without it the field
        // stays null, and the setters in the btn_accept branch throw inside its catch, so
        // nothing is uploaded and an error is shown.
        if (getArguments() != null) {

           fatcaRequestModel = (FatcaRequestModel) getArguments().getSerializable("fatcaRequestModel");

        }
    }


    /**
     * Inflates the layout and stores it in view before initUI, because initUI looks up every
     * widget through that field.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_fatca_document_chooser, container, false);
        initUI();
        return view;
    }


    /**
     * mContext is kept for the dialogs built later in clicks and callbacks.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext=context;
    }


    /**
     * Returns true only for a non-blank OTP that Utility.isValidOTP accepts. In both other cases
     * it shows an error dialog and returns false, so the caller needs no message of its own.
     */
    private boolean isValid() {
        if (edtOTPMobile.getText().toString().trim().equals("")) {
            AppDialogError.getDialog();
            AppDialogError.showAlertDialog("Please enter OTP received on your Mobile No or Email to proceed.", mContext);
        } else {
            // The format rule lives in Utility.isValidOTP; the message below tells the user to
            // enter a 6 digit code.
            if (Utility.isValidOTP(edtOTPMobile.getText().toString().trim())) {
                return true;
            } else {
                AppDialogError.getDialog();
                AppDialogError.showAlertDialog("Please enter 6 digit OTP sent on your Mobile or Email to proceed.", mContext);
            }
        }
        return false;
    }


    /**
     * Offers gallery, camera or cancel in a dialog the user cannot dismiss by tapping outside it.
     * code is the request code used for the file chooser and captureCode the one used for the
     * camera, and onActivityResult routes the result by whichever one comes back.
     */
    private void picDocument(final int code, final int captureCode) {
        final Dialog dialogOTP = new Dialog(mContext);
        dialogOTP.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogOTP.setCancelable(false);
        dialogOTP.setContentView(R.layout.dialog_upload_file_option);

        TextView txt_gallery = (TextView) dialogOTP.findViewById(R.id.txt_gallery);
        txt_gallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogOTP.dismiss();
                // Without storage permission this only asks for it and does not open the chooser,
                // so the user has to tap gallery again after granting it.
                if (AppRuntimePermission.hasperticularpermissions(getActivity(),Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    callFileManager(code);
                }else{
                    AppRuntimePermission.grantPerticularPermission(getActivity(),Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }

            }
        });

        TextView txt_camera= (TextView) dialogOTP.findViewById(R.id.txt_camera);
        txt_camera.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                dialogOTP.dismiss();
                // Runtime permissions exist only from Marshmallow on, so older devices launch the
                // camera directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){

                    String[] all_permissions = {Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE};
                    if(AppRuntimePermission.hasperticularpermissions(mContext, all_permissions)){
                        try
                        {
                            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                            // The capture intent sets no output file, so the camera returns only
                            // the small bitmap in the "data" extra that onActivityResult passes to
                            // storeImage.
                            startActivityForResult(Intent.createChooser(intent, "Select Picture"), captureCode);
                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                        }

                    }else{
                        String[] permissions = {Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE};
                        AppRuntimePermission.grantPerticularPermission(getActivity(),permissions);
                    }

                }else{
                    try
                    {
                        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                        startActivityForResult(Intent.createChooser(intent, "Select Picture"), captureCode);
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                }
            }
        });

        Button btn_cancel = (Button) dialogOTP.findViewById(R.id.btn_cancel);
        btn_cancel.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                dialogOTP.dismiss();
            }
        });
        dialogOTP.show();
    }


    /**
     * Opens the app's FileChooser activity limited to image, PDF and Word extensions; the chosen
     * path comes back in the "fileSelected" extra under the same request code.
     */
    public void callFileManager(int requestcode)
    {
        Intent intent = new Intent(getActivity(),FileChooser.class);
        ArrayList<String> extensions = new ArrayList<String>();


        extensions.add(".jpg");
        extensions.add(".jpeg");
        extensions.add(".bmp");
        extensions.add(".png");
        extensions.add(".tif");
        extensions.add(".gif");
        extensions.add(".pdf");
        extensions.add(".doc");
        extensions.add(".docx");

        // The list repeats the extensions in upper case, so only all-lower and all-upper spellings
        // are included; a mixed-case form such as .Pdf is not in the list.
        extensions.add(".JPF");
        extensions.add(".JPEG");
        extensions.add(".BMP");
        extensions.add(".PNG");
        extensions.add(".TIF");
        extensions.add(".GIF");
        extensions.add(".PDF");
        extensions.add(".DOC");
        extensions.add(".DOCX");
        intent.putStringArrayListExtra("filterFileExtension",extensions);
        startActivityForResult(intent, requestcode);
    }


    /**
     * flag tells the server which OTP to send; both Proceed and Resend pass OPIN_OTP. A reply
     * arrives in onRequestComplete under request id 20, and nothing is sent when offline apart
     * from an error dialog.
     */
    public void callSendProfileOtp(String flag) {

        Cursor rs = Utility.getLocalDatabase().rawQuery("select * from personal_details", null);
        int count;
        rs.moveToFirst();

        String p_mobile_no = "";
        String p_email_id = "";

        // When the table has several rows, the loop leaves the last row's mobile number and email.
        // An empty table skips the loop and sends empty strings, and the count check keeps it from
        // reading a cursor that moveToFirst could not position.
        count = rs.getCount();
        if (count != 0) {
            do {
                p_mobile_no = rs.getString(rs.getColumnIndex("pd_mobile_number"));
                p_email_id = rs.getString(rs.getColumnIndex("pd_email_id"));
            } while (rs.moveToNext());
        }
        rs.close();

        // These two fields are stored here so that the later upload can use them.
        tokenValue = AppSharedPreferences.getInstance().getAppSharedPreferences(getActivity(), "SharedLoginTokenKey");
        userID = AppSharedPreferences.getInstance().getAppSharedPreferences(getActivity(), "SharedUserId");
        SendProfileOTPModel sendProfileOTPModel = new SendProfileOTPModel();
        sendProfileOTPModel.setP_user_id(AppSharedPreferences.getInstance().getAppSharedPreferences(getActivity(), "SharedUserId"));
        sendProfileOTPModel.setP_mobile_no(p_mobile_no);
        sendProfileOTPModel.setP_email_id(p_email_id);
        sendProfileOTPModel.setP_flag(flag);
        if (ConnectionChecker.getInstance().isConnected(getActivity())) {
            PostLoginAPIManager.getInstants().callSendProfileOTP(getActivity(), sendProfileOTPModel, tokenValue, this, 20);
        } else {
            AppDialogError.getDialog();
            AppDialogError.showAlertDialog(getString(R.string.no_internet_connection), mContext);
        }
    }


    /**
     * resultCode here is the camera request code, not an activity result, and it decides which
     * document gets the new path. The bitmap is saved as a JPEG file first so that the upload can
     * later read it from a path like any chosen file.
     */
    private void storeImage(Bitmap image, int resultCode) {

        AppLogs.e("Step2", "Image Stored");
        File pictureFile = getOutputMediaFile();
        AppLogs.e("", "pictureFile" + pictureFile);
        // With no file to write, nothing is recorded and the earlier selection for that document
        // stays.
        if (pictureFile == null) {
            Log.d("", "Error creating media file, check storage permissions: ");
            return;
        }
        mImageCaptureUri = Uri.fromFile(pictureFile);
        try {
            FileOutputStream fos = new FileOutputStream(pictureFile);
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            // Quality 100 keeps the most detail. The file is still only as large as the small
            // bitmap the camera returned.
            image.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.close();


            // Any other code saves the file but assigns no path.
            if (resultCode == CAPTURE_PICTURE_PASSPORT) {
                passportFileName = mImageCaptureUri.getPath();
                txtpassport.setText(mImageCaptureUri.getPath());

            }else if (resultCode == CAPTURE_PICTURE_TIN) {
                tinFileName = mImageCaptureUri.getPath();
                txtTIN.setText(mImageCaptureUri.getPath());

            }else if (resultCode == CAPTURE_PICTURE_ADDRESS) {
                addressFileName = mImageCaptureUri.getPath();
                txtAddress.setText(mImageCaptureUri.getPath());

            }
        } catch (FileNotFoundException e) {
            Log.d("", "File not found: " + e.getMessage());
        } catch (IOException e) {
            Log.d("", "Error accessing file: " + e.getMessage());
        }
    }


    /**
     * Chooser results are used only with RESULT_OK. Camera results are routed by request code
     * alone and then stored through storeImage.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == FILE_CHOOSER_ADDRESS) {
            if (resultCode == Activity.RESULT_OK) {

                try {
                    String addressPath = data.getStringExtra("fileSelected");
                    File file = new File(addressPath);
                    // Size in whole kilobytes, rounded down: a 5,000,000 byte file gives 4882 and
                    // is rejected, while 4,194,303 bytes gives 4095 and is accepted.
                    int file_size = Integer.parseInt(String.valueOf(file.length() / 1024));
                    AppLogs.e("file_extension", "" + file_size);

                    // 4096 KB is the 4 MB limit shown in the message. A rejected file leaves any
                    // earlier selection for this document in place.
                    if (file_size >= 4096) {
                        androidx.appcompat.app.AlertDialog.Builder alertDialog = new androidx.appcompat.app.AlertDialog.Builder(mContext);
                        alertDialog.setTitle("Alert?");
                        alertDialog.setMessage("File Size should not exceed 4MB..!");
                        alertDialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        alertDialog.setCancelable(false);
                        alertDialog.show();
                    } else {
                        addressFileName = addressPath;
                        txtAddress.setText(addressPath);

                    }
                } catch (NumberFormatException e) {
                    // Only parseInt can throw this type here; the selection is then dropped
                    // silently.
                    e.printStackTrace();
                }

            }
        } else if (requestCode == FILE_CHOOSER_PASSPORT) {
            // Same size check and handling as the address branch, applied to the passport.
            if (resultCode == Activity.RESULT_OK) {

                try {
                    String panPath = data.getStringExtra("fileSelected");
                    File file = new File(panPath);
                    int file_size = Integer.parseInt(String.valueOf(file.length() / 1024));
                    AppLogs.e("file_extension", "" + file_size);

                    if (file_size >= 4096) {
                        androidx.appcompat.app.AlertDialog.Builder alertDialog = new androidx.appcompat.app.AlertDialog.Builder(mContext);
                        alertDialog.setTitle("Alert?");
                        alertDialog.setMessage("File Size should not exceed 4MB..!");
                        alertDialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        alertDialog.setCancelable(false);
                        alertDialog.show();
                    } else {
                        txtpassport.setText(panPath);
                        passportFileName = panPath;
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }

            }
        } else if (requestCode == FILE_CHOOSER_TIN) {
            // Same size check and handling, applied to the TIN document.
            if (resultCode == Activity.RESULT_OK) {

                try {
                    String tinPath = data.getStringExtra("fileSelected");
                    File file = new File(tinPath);
                    int file_size = Integer.parseInt(String.valueOf(file.length() / 1024));
                    AppLogs.e("file_extension", "" + file_size);

                    if (file_size >= 4096) {
                        androidx.appcompat.app.AlertDialog.Builder alertDialog = new androidx.appcompat.app.AlertDialog.Builder(mContext);
                        alertDialog.setTitle("Alert?");
                        alertDialog.setMessage("File Size should not exceed 4MB..!");
                        alertDialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        alertDialog.setCancelable(false);
                        alertDialog.show();
                    } else {
                        txtTIN.setText(tinPath);
                        tinFileName = tinPath;
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }

            }
        }  else if (requestCode == CAPTURE_PICTURE_ADDRESS) {

            {
                // resultCode is not checked here; if data is null, getExtras throws and the catch
                // only prints it, so the previous selection is kept.
                AppLogs.e("Step1", "Camera click");
                try {
                    Bundle extras = data.getExtras();
                    if (extras != null) {
                        storeImage((Bitmap) extras.getParcelable("data"), CAPTURE_PICTURE_ADDRESS);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (requestCode == CAPTURE_PICTURE_PASSPORT) {

            {
                AppLogs.e("Step1", "Camera click");
                try {
                    Bundle extras = data.getExtras();
                    if (extras != null) {
                        storeImage((Bitmap) extras.getParcelable("data"), CAPTURE_PICTURE_PASSPORT);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        else if (requestCode == CAPTURE_PICTURE_TIN) {
            {
                AppLogs.e("Step1", "Camera click");
                try {
                    Bundle extras = data.getExtras();
                    if (extras != null) {
                        storeImage((Bitmap) extras.getParcelable("data"), CAPTURE_PICTURE_TIN);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }



    /**
     * The three document rows open the picker with their own request code pair. Proceed and Resend
     * both request an OTP, and btn_accept performs the upload.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_add_address:
            picDocument(FILE_CHOOSER_ADDRESS,CAPTURE_PICTURE_ADDRESS);
            break;

            case R.id.layout_add_passport:
            picDocument(FILE_CHOOSER_PASSPORT, CAPTURE_PICTURE_PASSPORT);
                break;
            case R.id.layout_add_tin:
                picDocument(FILE_CHOOSER_TIN,CAPTURE_PICTURE_TIN);
                break;
            case R.id.btn_proceed:
                // An OTP is requested only once all three documents have a path.
                if (TextUtils.isEmpty(passportFileName) || TextUtils.isEmpty(tinFileName)
                        || TextUtils.isEmpty(addressFileName)) {
                    AppDialogError.getDialog();
                    AppDialogError.showAlertDialog("Please select all the file to proceed..", mContext);

                }else {

                    callSendProfileOtp("OPIN_OTP");
                }
            break;
            case R.id.btn_accept:

                // Only the OTP and the passport text are checked here. The address and TIN paths
                // are read as they are, so any failure to read them ends in the catch below.
                if (isValid() && !txtpassport.getText().toString().trim().equals("")) {
                    try {
                        // The extension is taken from the last dot in the file name, and a
                        // fresh server-side name is built for each document.
                        filePassportExtension = getFileExtension(txtpassport.getText().toString().trim());
                        filepassportName = Utility.getNewFileName() + filePassportExtension;
                        filePassportInBytes=encodeFile(txtpassport.getText().toString().trim());
                        AppLogs.e("filepassport", filepassportName + "and"+ filePassportExtension+ "passportbytes : "+filePassportInBytes);
                        // Each document gets its own generated name, with that document's own
                        // extension appended.
                        fileAddressExtension=getFileExtension(txtAddress.getText().toString().trim());
                        fileAddressName=Utility.getNewFileName()+fileAddressExtension;
                        fileAddressInBytes=encodeFile(txtAddress.getText().toString().trim());
                        AppLogs.e("fileaddress", fileAddressName+"and"+fileAddressExtension+"addressbytes : "+fileAddressInBytes);
                        fileTINExtension=getFileExtension(txtTIN.getText().toString().trim());
                        fileTINName=Utility.getNewFileName()+fileTINExtension;
                        fileTINInBytes=encodeFile(txtTIN.getText().toString().trim());
                        AppLogs.e("file", fileTINName+"and"+fileTINExtension+"tinbytes : "+fileTINInBytes);
                        // The address document goes into the unprefixed doc fields, while passport
                        // and TIN use their own prefixed setters.
                        fatcaRequestModel.setP_doc_passport_extn(filePassportExtension);
                        fatcaRequestModel.setP_doc_passport_name(filepassportName);
                        fatcaRequestModel.setP_doc_passport_file(filePassportInBytes);
                        fatcaRequestModel.setP_doc_tin_extn(fileTINExtension);
                        fatcaRequestModel.setP_doc_tin_name(fileTINName);
                        fatcaRequestModel.setP_doc_tin_file(fileTINInBytes);
                        fatcaRequestModel.setP_doc_extn(fileAddressExtension);
                        fatcaRequestModel.setP_doc_name(fileAddressName);
                        fatcaRequestModel.setP_doc_file(fileAddressInBytes);
                        fatcaRequestModel.setP_application("ANDROID");
                        fatcaRequestModel.setP_user_id(userID);
                        fatcaRequestModel.setP_otp_mobile(edtOTPMobile.getText().toString().trim());
                        // Request id 66 links this upload to the matching case in
                        // onRequestComplete. Any exception thrown before this call is caught
                        // below, so no request is sent and an error message is shown.
                        PostLoginAPIManager.getInstants().callFatcaFormUpload(getActivity(), fatcaRequestModel, tokenValue, this,  66);
                    } catch (Exception e) {
                        e.printStackTrace();
                        AppDialogError.getDialog();
                        AppDialogError.showAlertDialog("Unable to upload the selected documents. Please select them again.", mContext);
                    }
                }
                break;

            case R.id.txt_resend_otp:
                callSendProfileOtp("OPIN_OTP");
                break;
        }

    }


    /**
     * The request id chooses the cast, so each id must match the model its API call returns: 20
     * for BaseResponseModel and 66 for FatcaResponseModel.
     */
    @Override
    public void onRequestComplete(Object response, int requestId) {
        RetroUtils.printResDetails(response);
        switch (requestId) {
            case 20:
                BaseResponseModel baseResponseModel = (BaseResponseModel) response;
                // Only a SUCCESS reply reveals the OTP entry card and its message; anything else
                // shows the server's message as an error.
                if (baseResponseModel.getErrorCode().equals("SUCCESS")) {
                    card_view2.setVisibility(View.VISIBLE);
                    txtOtpText.setText(baseResponseModel.getMessage());
                    // Scrolling waits one second so that the card just made visible has been laid
                    // out before the view scrolls to the bottom.
                    scroll.postDelayed(new Runnable() {
                        public void run() {
                            scroll.fullScroll(ScrollView.FOCUS_DOWN);
                        }
                    }, 1000);
                } else {
                    AppDialogError.getDialog();
                    AppDialogError.showAlertDialog(baseResponseModel.getMessage(), mContext);
                }
                break;

            case 66:
                FatcaResponseModel fatcaResponseModel = (FatcaResponseModel) response;
                // Success and failure both show the server's p_message, in an info dialog or an
                // error dialog.
                if (fatcaResponseModel.getP_error_code().equals("SUCCESS")) {
                    AppDialogInfo.getDialog();
                    AppDialogInfo.showAlertDialog(fatcaResponseModel.getP_message(), mContext);
                } else {
                    AppDialogError.getDialog();
                    AppDialogError.showAlertDialog(fatcaResponseModel.getP_message(), mContext);
                }
                break;

            default:
                break;
        }
    }

    /**
     * Cancelled requests produce no message or state change here.
     */
    @Override
    public void onRequestCancel(String errorMessage, int requestId) {

    }

    /**
     * Errors from either request are ignored here, so the screen stays as it was.
     */
    @Override
    public void onError(String errorCode, int requestId) {

    }

}
