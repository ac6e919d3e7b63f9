/*
 * Uploads a certificate document for one policy. The user picks a policy in the spinner and a
 * document from the file chooser or the camera; the chosen path is kept only as the text of the
 * file-name label. Submit first calls the validate service (request 52). Its success sends an OTP
 * request carrying the mobile and email from the local personal_details table (request 20), and
 * that reply opens an OTP dialog. Accepting a well-formed OTP calls the upload service (request
 * 51) with the encoded file, the policy and the OTP. All three replies return through
 * onRequestComplete, keyed by request code, and the upload success dialog finishes the host
 * activity.
 */
package bajaj.customer.screens.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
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
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import bajaj.customer.screens.R;
import bajaj.customer.screens.adapter.CustomArrayAdapter;
import bajaj.customer.screens.apimanager.PostLoginAPIManager;
import bajaj.customer.screens.filechooser.FileChooser;
import bajaj.customer.screens.net.ConnectionChecker;
import bajaj.customer.screens.net.RetroUtils;
import bajaj.customer.screens.net.ServiceCallBack;
import bajaj.customer.screens.serviceresponcemodel.requestmodel.SendProfileOTPModel;
import bajaj.customer.screens.serviceresponcemodel.responcemodel.BaseResponseModel;
import bajaj.customer.screens.utilities.AppDialogError;
import bajaj.customer.screens.utilities.AppLogs;
import bajaj.customer.screens.utilities.AppRuntimePermission;
import bajaj.customer.screens.utilities.AppSharedPreferences;
import bajaj.customer.screens.utilities.AppTagDialogListner;
import bajaj.customer.screens.utilities.AppToast;
import bajaj.customer.screens.utilities.ImageUtility;
import bajaj.customer.screens.utilities.Utility;

import com.google.android.material.textfield.TextInputLayout;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * One object serves as the click, spinner-selection, service-callback and tag-dialog listener.
 * Service replies are told apart only by the integer request code passed with each call.
 */
public class COEFragment extends BaseFragment implements View.OnClickListener, ServiceCallBack, AdapterView.OnItemSelectedListener, AppTagDialogListner.onDialogClickListner {

	private Context mContext;
	private View mView;
	private TextView txtPAN, txtPHName, txtFileName, txtOtpText;
	private Button btnSubmitCoe;
	private CustomArrayAdapter mListAdapter;
	private Spinner spPolicyNumber;
	private RelativeLayout rlBrowseFile;

	/**
	 * Set from the spinner position. It is compared with the R.string.select_policy text, which
	 * acts as the placeholder entry meaning no policy is chosen.
	 */
	private String mSelectedPolicy;
	/**
	 * Only assigned when the OTP dialog is built in onRequestComplete case 20. isValidOTP and
	 * callUploadDoc read it, so they must run after that dialog exists.
	 */
	EditText edtOTPMobile;
	private long lastClickTime = 0;

	/**
	 * Request codes. 1 and 2 route activity results in onActivityResult, and 3 is matched in
	 * onRequestPermissionsResult.
	 */
	final int FILE_CHOOSER_IMAGE = 1;
	private final static int CAPTURE_PICTURE = 2;
	private final static int PERMISSIONS_REQUEST_CAPTURE_IMAGE = 3;
	String mTokenValue;
	/**
	 * Positions in this list match the spinner adapter positions, because setPolicyNumber hands
	 * the same list to the adapter.
	 */
	ArrayList<String> mPolicyNumberList = new ArrayList<>();
	Uri mImageCaptureUri;

	/**
	 * Handles two result cases. A chosen file is accepted only if it is under 4096 KB. A camera
	 * result has its thumbnail bitmap saved to a new file.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		if (requestCode == FILE_CHOOSER_IMAGE && resultCode == Activity.RESULT_OK) {
			try
			{
				// FileChooser returns the chosen path under the "fileSelected" extra.
				String file_path = data.getStringExtra("fileSelected");
				// Integer division gives whole kilobytes. For example, 4,194,303 bytes gives 4095
				// and is accepted, while 4,194,304 bytes gives 4096 and is rejected by the check
				// below.
				int file_size = Integer.parseInt(String.valueOf((new File(file_path).length() / 1024)));

				AppLogs.e("file_extension", file_size + "");

				if (file_size >= 4096)
				{
					AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
					builder.setTitle("Alert?");

					builder.setMessage("File Size should not exceed 4MB..!");
					builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int arg1) {
							dialog.dismiss();
						}
					});
					builder.setCancelable(false);
					builder.show();
				} else {
					// The label is the only record of the selection. Submit checks it and
					// callUploadDoc reads the path back from it.
					txtFileName.setText(file_path);
				}
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
		} else if (requestCode == CAPTURE_PICTURE) {
			AppLogs.e("Step1", "Camera click");
			try {
				Bundle extras = data.getExtras();
				//handling capture image
				if (null != extras) {
					// Without an output URI, the camera's ACTION_IMAGE_CAPTURE result carries a
					// small thumbnail bitmap in the "data" extra.
					Bitmap bitmap = (Bitmap) extras.getParcelable("data");
					storeImage(bitmap);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Writes the captured bitmap as a JPEG file and puts its path in the file label. Upload then
	 * treats it like a chosen file.
	 */
	private void storeImage(Bitmap bitmap) {

		AppLogs.e("Step2", "Image Stored");
		// A null file means no place to write, and the method returns with the label unchanged.
		File pictureFile = ImageUtility.getOutputMediaFile();

		AppLogs.e("", "pictureFile" + pictureFile);
		if (pictureFile == null) {
			Log.d("", "Error creating media file, check storage permissions: ");
			return;
		}
		mImageCaptureUri = Uri.fromFile(pictureFile);
		try {
			FileOutputStream fileOutputStream = new FileOutputStream(pictureFile);
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			// JPEG, to match the .jpg name the file is stored and uploaded under.
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
			fileOutputStream.close();

			// The stored file's path is shaped like a chooser path, so callUploadDoc can take the
			// extension from it the same way.
			txtFileName.setText(mImageCaptureUri.getPath());
		} catch (FileNotFoundException e) {
			Log.d("", "File not found: " + e.getMessage());
		} catch (IOException e) {
			Log.d("", "Error accessing file: " + e.getMessage());
		}
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		mContext = context;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mView = inflater.inflate(R.layout.fragment_coe, container, false);
		// setPolicyNumber inside initUI replaces this list with a fresh one.
		mPolicyNumberList.clear();
		initUI();
		return mView;
	}

	private void initUI() {
		spPolicyNumber = mView.findViewById(R.id.sp_policy);
		txtPHName = mView.findViewById(R.id.txt_ph_name);
		txtPAN = mView.findViewById(R.id.txt_pan);
		txtFileName = mView.findViewById(R.id.txt_file_name);
		txtOtpText = mView.findViewById(R.id.txt_otp_text);
		rlBrowseFile = mView.findViewById(R.id.layout_brows);
		btnSubmitCoe = mView.findViewById(R.id.btn_submit_coe);

		rlBrowseFile.setOnClickListener(this);
		btnSubmitCoe.setOnClickListener(this);
		spPolicyNumber.setOnItemSelectedListener(this);
		// Runs after the spinner is found and its listener set, so the adapter's initial selection
		// can reach onItemSelected.
		setPolicyNumber();
		txtPHName.setText(AppSharedPreferences.getInstance().getAppSharedPreferences(mContext, "ph_name"));
		txtPAN.setText(AppSharedPreferences.getInstance().getAppSharedPreferences(mContext, "pan_no"));
		// An empty PAN only shows an alert. Policy, file and submit stay usable.
		if (txtPAN.getText().toString().trim().length() == 0) {
			AppDialogError.getDialog();
			AppDialogError.showAlertDialog("Please update PAN through Customer portal", mContext);
		}
	}

	/**
	 * Both buttons require a chosen policy. Submit also requires that the label no longer shows
	 * the R.string.browse_files default text. Submit does not upload here; it starts the validate,
	 * OTP, upload chain.
	 */
	@Override
	public void onClick(View v) {

	    switch (v.getId())
		{
			case R.id.btn_submit_coe:
			    if(mSelectedPolicy.equals(getResources().getString(R.string.select_policy)))
                {
                    AppDialogError.getDialog();
                    AppDialogError.showAlertDialog("Please select policy number", mContext);
                }
			    else if(txtFileName.getText().toString().trim().equals(getResources().getString(R.string.browse_files)))
                {
                    AppDialogError.getDialog();
                    AppDialogError.showAlertDialog("Please select file to proceed..", mContext);
                }
			    else
			    {
			        // The analytics event is a label plus the chosen policy number.
			        String[] eventAnalytic = {"Certificate of Existence", mSelectedPolicy};
                    Utility.trackAnalytic(mContext, eventAnalytic);
                    callValidateCOE();
                }
                break;

			case R.id.layout_brows:
			    if(mSelectedPolicy.equals(getResources().getString(R.string.select_policy)))
                {
                    AppDialogError.getDialog();
                    AppDialogError.showAlertDialog("Please select policy number", mContext);
                }
			    else
                    picDocument();
                break;
		}
	}

	/**
	 * Builds the upload request from the label's path, the OTP field and the stored user id. It
	 * sends the request under request code 51.
	 */
	private void callUploadDoc() {

		HashMap<String, String> map = new HashMap<>();

		// With a blank label, no document keys are sent; only the OTP, user, policy and
		// application fields go out.
		if (!txtFileName.getText().toString().trim().equals("")) {

			/*----------------- For file --------------------*/
			String path = txtFileName.getText().toString().trim();
			int dot = path.lastIndexOf('.');
			// The dot counts only if it comes after the last separator. For "/a.b/photo.jpg" the
			// extension is ".jpg", dot included. For "/a.b/photo" the last dot is inside a folder
			// name, so the extension is "".
			String extension = dot > path.lastIndexOf(File.separatorChar) ? path.substring(dot) : "";
			// The server receives a fresh name from Utility.getNewFileName, not the local file
			// name, with the same extension.
			String doc_name = Utility.getNewFileName() + extension;
			String doc_file;
			try {
				// If the file cannot be encoded, an alert is shown and no request is sent.
				doc_file = ImageUtility.encodeFile(path);
			} catch (Exception e) {
				AppDialogError.getDialog();
				AppDialogError.showAlertDialog("Unable to read the selected file. Please select another file.", mContext);
				return;
			}
			AppLogs.e("file", doc_name + "and" + extension);
			map.put("p_doc_name", doc_name);
			map.put("p_doc_file", doc_file);
			map.put("p_doc_extn", extension);
		}

		/*------------------ OTP PARAM ------------------*/
		mTokenValue = AppSharedPreferences.getInstance().getAppSharedPreferences(getActivity(), "SharedLoginTokenKey");
		// Holds the OTP typed into the dialog from case 20, sent under the p_otp_mobile key.
		map.put("p_otp_mobile", edtOTPMobile.getText().toString().trim());
		map.put("p_user_id", AppSharedPreferences.getInstance().getAppSharedPreferences(getActivity(), "SharedUserId"));
		map.put("p_policy_no",mSelectedPolicy);
		map.put("P_application","ANDROID");

		if (ConnectionChecker.getInstance().isConnected(getActivity())) {
			PostLoginAPIManager.getInstants().callUploadCOEDoc(getActivity(), map, mTokenValue, this, 51);
		} else {
			AppDialogError.getDialog();
			AppDialogError.showAlertDialog(getString(R.string.no_internet_connection), mContext);
		}
	}

	/**
	 * Only the policy spinner is handled. Its position indexes mPolicyNumberList directly.
	 */
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		switch (((Spinner) parent).getId()) {
			case R.id.sp_policy:

				mSelectedPolicy = mPolicyNumberList.get(position);
				break;
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {

	}

	/**
	 * The adapter and mPolicyNumberList share the same list object, which keeps spinner positions
	 * and list indexes aligned.
	 */
	private void setPolicyNumber() {

		mPolicyNumberList = Utility.getActivePolicyNumberListForCOE(getActivity());
		mListAdapter = new CustomArrayAdapter(getActivity(), mPolicyNumberList);
		spPolicyNumber.setAdapter(mListAdapter);

	}

	/**
	 * Sends only the user id, policy and application; the file is not part of this call. Success
	 * in case 52 continues to the OTP request.
	 */
	private void callValidateCOE()
	{
		mTokenValue = AppSharedPreferences.getInstance().getAppSharedPreferences(getActivity(), "SharedLoginTokenKey");
		String userId = AppSharedPreferences.getInstance().getAppSharedPreferences(getActivity(), "SharedUserId");
		HashMap<String, String> map = new HashMap<>();
		map.put("p_user_id", userId);
		map.put("p_policy_no", mSelectedPolicy);
		map.put("P_application", "ANDROID");

		if (ConnectionChecker.getInstance().isConnected(getActivity())) {
			PostLoginAPIManager.getInstants().callValidateCOE(getActivity(), map, mTokenValue, this, 52);
		} else {
			AppDialogError.getDialog();
			AppDialogError.showAlertDialog(getString(R.string.no_internet_connection), mContext);
		}
	}

	/**
	 * Only the first grant result is checked. On success it opens the camera chooser directly,
	 * with the same request code as the dialog path.
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		switch (requestCode) {
			case PERMISSIONS_REQUEST_CAPTURE_IMAGE:
				if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					Log.d("", "permission granted success");
					Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
					startActivityForResult(Intent.createChooser(captureIntent, "Select Picture"), CAPTURE_PICTURE);
				} else {
					Log.d("", "permission denied");
				}
				break;
		}
	}

	@Override
	public void onError(String Message, int url_type) {
		AppDialogError.getDialog();
		AppDialogError.showAlertDialog(Message, mContext);
	}

	/**
	 * Opens FileChooser limited to the image extensions from ImageUtility. The result comes back
	 * to onActivityResult under the given request code.
	 */
	public void callFileManager(int requestCode) {
		Intent FilterIntent = new Intent(getActivity(), FileChooser.class);
		FilterIntent.putStringArrayListExtra("filterFileExtension", ImageUtility.getImageExtentionList());
		startActivityForResult(FilterIntent, requestCode);
	}

	/**
	 * Non-cancelable option dialog, so it closes only through gallery, camera or cancel. Each
	 * option dismisses it first.
	 */
	private void picDocument() {
		final Dialog dialogOTP = new Dialog(mContext);
		dialogOTP.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialogOTP.setCancelable(false);
		dialogOTP.setContentView(R.layout.dialog_upload_file_option);

		TextView txtGallery = dialogOTP.findViewById(R.id.txt_gallery);
		TextView txtCamera = dialogOTP.findViewById(R.id.txt_camera);
		Button btnCancel = dialogOTP.findViewById(R.id.btn_cancel);

		txtGallery.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialogOTP.dismiss();
				// Without storage permission, the tap only requests it, and the user must tap
				// browse again once it is granted.
				if (AppRuntimePermission.hasperticularpermissions(getActivity(), android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
					callFileManager(FILE_CHOOSER_IMAGE);
				} else {
					AppRuntimePermission.grantPerticularPermission(getActivity(), android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
				}
			}
		});

		txtCamera.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialogOTP.dismiss();
				// Runtime permission checks apply only from API 23. Older versions start the
				// camera directly.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
					String[] perticularpermissions = {android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE};
					if (AppRuntimePermission.hasperticularpermissions(mContext, perticularpermissions)) {
						try {
							Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
							startActivityForResult(Intent.createChooser(captureIntent, "Select Picture"), CAPTURE_PICTURE);
						} catch (Exception e) {
							e.printStackTrace();
						}
					} else {
						String[] grantPermissions = {android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE};
						AppRuntimePermission.grantPerticularPermission(getActivity(), grantPermissions);
					}
				} else {
					try {
						Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
						startActivityForResult(Intent.createChooser(captureIntent, "Select Picture"), CAPTURE_PICTURE);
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

	@Override
	public void onRequestCancel(String message, int url_type) {
		AppDialogError.getDialog();
		AppDialogError.showAlertDialog(message, mContext);
	}

	/**
	 * Routes replies by request code. 52 (validate) leads to 20 (send OTP), which shows the OTP
	 * dialog, which leads to 51 (upload). Each case treats the reply as a BaseResponseModel and
	 * checks for the errorCode "SUCCESS".
	 */
	@Override
	public void onRequestComplete(Object responce, int url_type)
	{
		RetroUtils.printResDetails(responce);
		switch (url_type)
		{
			// send profile OTP
			case 20:
				BaseResponseModel otpResponse = (BaseResponseModel) responce;
				if (otpResponse.getErrorCode().equals("SUCCESS"))
				{
					final Dialog dialogOTP = new Dialog(mContext);
					dialogOTP.requestWindowFeature(Window.FEATURE_NO_TITLE);
					dialogOTP.setCancelable(false);
					dialogOTP.setContentView(R.layout.fragment_dialog_profile_otp);

					Button btnAccept = dialogOTP.findViewById(R.id.btn_accept);
					ImageView imgCloseAccept = dialogOTP.findViewById(R.id.img_close);
					TextInputLayout tilEmailOTP = dialogOTP.findViewById(R.id.inl_use_otp_email);
					TextView txtResendOtp = dialogOTP.findViewById(R.id.txt_resend_otp);
					// The email OTP field is collapsed, leaving one OTP field for a code sent to
					// either mobile or email.
					hideLayout(tilEmailOTP);

					// Reassigned each time the dialog is built, so callUploadDoc reads the field
					// of the latest dialog.
					edtOTPMobile = dialogOTP.findViewById(R.id.edt_otp_mobile);
					edtOTPMobile.setImeOptions(EditorInfo.IME_ACTION_DONE);
					TextView txtOtpMessage = dialogOTP.findViewById(R.id.txt_otp_text);
					txtOtpMessage.setText(otpResponse.getMessage());

					final EditText edtOTPEmail = dialogOTP.findViewById(R.id.edt_otp_email);

					btnAccept.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							if (isValidOTP()) {
								// Utility.checkDoubleClick decides whether this tap proceeds. When
								// it returns false, the tap is only logged.
								if (Utility.checkDoubleClick(lastClickTime)) {
									mTokenValue = AppSharedPreferences.getInstance().getAppSharedPreferences(mContext, "SharedLoginTokenKey");
									if (ConnectionChecker.getInstance().isConnected(mContext)) {
										// The dialog closes only when online. Offline, a toast is
										// shown and the typed OTP stays in place for a retry.
										dialogOTP.dismiss();
										callUploadDoc();
									} else {
										AppToast.show(mContext, mContext.getString(R.string.no_internet_connection));
									}
								} else {
									AppLogs.e("double_tap", "Double tap clicked");
								}
							}
						}
					});

					imgCloseAccept.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							dialogOTP.dismiss();
						}
					});

					txtResendOtp.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// Resending repeats the OTP request. A successful reply builds a new
							// dialog, and this one is dismissed.
							callSendProfileOtp("OPIN_OTP");
							dialogOTP.dismiss();
						}
					});

					dialogOTP.show();
				} else {
					AppDialogError.getDialog();
					AppDialogError.showAlertDialog(otpResponse.getMessage(), mContext);
				}
				break;

			// upload COE document
			case 51:
				BaseResponseModel uploadResponse = (BaseResponseModel) responce;
				if (uploadResponse.getErrorCode().equals("SUCCESS")) {
					AppTagDialogListner.getDialog();
					// The success dialog carries the tag "COE", and its click reaches
					// onDialogClick.
					AppTagDialogListner.showAlertDialog(uploadResponse.getMessage(), "OK", mContext,this,"COE");
				} else {
					AppDialogError.getDialog();
					AppDialogError.showAlertDialog(uploadResponse.getMessage(), mContext);
				}
				break;
			// validate COE
			case 52:
				BaseResponseModel validateResponse = (BaseResponseModel) responce;
				if (validateResponse.getErrorCode().equals("SUCCESS")) {
					// The OTP is requested only after the validate call succeeds, with the
					// "OPIN_OTP" flag.
					callSendProfileOtp("OPIN_OTP");
				} else {
					AppDialogError.getDialog();
					AppDialogError.showAlertDialog(validateResponse.getMessage(), mContext);
				}
				break;
		}
	}

	/**
	 * The loop keeps overwriting the values, so the last row of personal_details wins. With two
	 * rows, the second row's mobile and email are sent. With no rows, both stay empty strings. The
	 * reply comes back as request 20.
	 */
	public void callSendProfileOtp(String flag) {

		Cursor csrPD = Utility.getLocalDatabase().rawQuery("select * from personal_details", null);
		csrPD.moveToFirst();

		String mobileNo = "";
		String emailId = "";
		if (csrPD.getCount() != 0) {
			do {
				mobileNo = csrPD.getString(csrPD.getColumnIndex("pd_mobile_number"));
				emailId = csrPD.getString(csrPD.getColumnIndex("pd_email_id"));
			} while (csrPD.moveToNext());
		}
		csrPD.close();

		mTokenValue = AppSharedPreferences.getInstance().getAppSharedPreferences(getActivity(), "SharedLoginTokenKey");
        SendProfileOTPModel mRequestForSendProfileOTp = new SendProfileOTPModel();
		mRequestForSendProfileOTp.setP_user_id(AppSharedPreferences.getInstance().getAppSharedPreferences(getActivity(), "SharedUserId"));
		mRequestForSendProfileOTp.setP_mobile_no(mobileNo);
		mRequestForSendProfileOTp.setP_email_id(emailId);
		mRequestForSendProfileOTp.setP_flag(flag);

		if (ConnectionChecker.getInstance().isConnected(getActivity())) {
			PostLoginAPIManager.getInstants().callSendProfileOTP(getActivity(), mRequestForSendProfileOTp, mTokenValue, this, 20);
		} else {
			AppDialogError.getDialog();
			AppDialogError.showAlertDialog(getString(R.string.no_internet_connection), mContext);
		}
	}
	/**
	 * Returns true only when the field is non-empty and passes Utility.isValidOTP. Each failure
	 * shows its own alert.
	 */
	private boolean isValidOTP() {
		if (edtOTPMobile.getText().toString().trim().equals("")) {
			AppDialogError.getDialog();
			AppDialogError.showAlertDialog("Please enter OTP received on your Mobile No or Email to proceed.", mContext);
		}
		else if(!Utility.isValidOTP(edtOTPMobile.getText().toString().trim()))
		{
			AppDialogError.getDialog();
			AppDialogError.showAlertDialog("Please enter 6 digit OTP sent on your Mobile or Email to proceed.", mContext);
		}
		else {
			return true;
		}
		return false;
	}
	/**
	 * The view must sit in a RelativeLayout, because its params are cast to
	 * RelativeLayout.LayoutParams. The view stays in the layout but takes no height.
	 */
	public void hideLayout(View view) {
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();

		// Collapses the view by setting its height to zero
		params.height = 0;
		view.setLayoutParams(params);
	}
	/**
	 * The tag is ignored, and any dialog click finishes the host activity.
	 */
	@Override
	public void onDialogClick(String s) {
		getActivity().finish();
	}
}
