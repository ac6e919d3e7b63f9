/*
 * Drives a profile screen with five collapsible sections (contact, address, PAN/Aadhaar, password,
 * bank) plus a policy form, filling them from a profile request and sending edits to the server.
 * initUI binds the views and listeners, starts the profile fetch through callMyProfileService, and
 * collapses every section except the one named in the fragment arguments. Taps arrive in onClick,
 * which toggles sections, switches single fields into edit mode, validates with the isValid
 * methods and then fires a PostLoginAPIManager call tagged with a numeric request code. Replies
 * come back through onRequestComplete, which switches on that code to fill fields, show dialogs or
 * open ProfileOTPDialogFragment, while address and bank edits instead hand a Bundle to
 * FileUploadAndOTPFragment.
 */
package bajaj.customer.screens.fragments;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import bajaj.customer.screens.R;
import bajaj.customer.screens.activites.PostLoginMainActivity;
import bajaj.customer.screens.adapter.CustomListArrayAdapter;
import bajaj.customer.screens.adapter.PlaceListAdapter;
import bajaj.customer.screens.apimanager.PostLoginAPIManager;
import bajaj.customer.screens.filechooser.FileChooser;
import bajaj.customer.screens.model.CityListModel;
import bajaj.customer.screens.model.CountryCodeModel;
import bajaj.customer.screens.model.MyProfileDetailsModel;
import bajaj.customer.screens.model.PanObjectRequestBaseModel;
import bajaj.customer.screens.model.PanObjectRequestModel;
import bajaj.customer.screens.model.PincodeModel;
import bajaj.customer.screens.net.ConnectionChecker;
import bajaj.customer.screens.net.RetroUtils;
import bajaj.customer.screens.net.ServiceCallBack;
import bajaj.customer.screens.serviceresponcemodel.requestmodel.AddPolicyRequestModel;
import bajaj.customer.screens.serviceresponcemodel.requestmodel.CityAreaRequestModel;
import bajaj.customer.screens.serviceresponcemodel.requestmodel.DisplayDashboardRequestModel;
import bajaj.customer.screens.serviceresponcemodel.requestmodel.UpdateAadhaarDetailsRequestModel;
import bajaj.customer.screens.serviceresponcemodel.requestmodel.UpdateContactRequestModel;
import bajaj.customer.screens.serviceresponcemodel.requestmodel.UpdatePasswordRequestModel;
import bajaj.customer.screens.serviceresponcemodel.responcemodel.BankDetailsResponseModel;
import bajaj.customer.screens.serviceresponcemodel.responcemodel.BaseResponseModel;
import bajaj.customer.screens.serviceresponcemodel.responcemodel.CityAreaResponseModel;
import bajaj.customer.screens.serviceresponcemodel.responcemodel.MyProfileResponseModel;
import bajaj.customer.screens.serviceresponcemodel.responcemodel.PennyDropResponseModel;
import bajaj.customer.screens.utilities.AppDialogError;
import bajaj.customer.screens.utilities.AppDialogFragment;
import bajaj.customer.screens.utilities.AppDialogInfo;
import bajaj.customer.screens.utilities.AppLogs;
import bajaj.customer.screens.utilities.AppSharedPreferences;
import bajaj.customer.screens.utilities.AppToast;
import bajaj.customer.screens.utilities.Utility;

import com.google.android.material.textfield.TextInputLayout;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Acts as its own click, spinner-selection and service callback listener, so one object receives
 * every UI event and every server reply; the fields below carry state between those callbacks.
 */
public class MyProfileFragment extends BaseFragment implements
		View.OnClickListener, ServiceCallBack,
		AdapterView.OnItemSelectedListener {

	ImageView bntContactDetails, bntAdress, bntPersonalDetails,
			bntPasswordDetails, bntBankDetails, bntPolicyAdd;
	LinearLayout layoutButtonContactDetails, layoutButtonPersonalDetails,
			layoutButtonAddPolicy, layout_contact_details,
			layout_address_details, layout_personal_details,
			layout_password_details, layout_bank_details, linearLayoutAddress,
			linearLayoutBanks, linearLayoutPassword;

	TextInputLayout textInputLayoutCountrycode;

	/**
	 * p_flag holds a label set by the last contact Edit link tapped (mobile, email or telephone)
	 * and is sent with the contact update; mProfileName comes from the key_profile_name argument
	 * and is shown once the profile reply arrives.
	 */
	String mProfileName,p_flag;
	 TableRow tblContactDetails, tblAddressDetails, tblPersonalDetails,
			tblPasswordDetails, tblBankDetails, tblPolicyDetails;
	TextView txtProfileName, txtEditAddress, txtEditBankDetails,
			txtEditTelephone, txtEditMobile, txtEditEmail, txtEditPanCard,
			txtEditAadhaar, txtEditPassword, spCountryCode;
	RelativeLayout relativeLayoutAddress, relativeLayoutBank,
			relativeLayoutPassword;
	EditText edtMobileNo, edtTelephoneNum, edtEmailId, edtAddressDetails,
			edtDOB, edtPanCard, edtAdharCard, edtBankDetails, edtOldPassword,
			edtNewPassword, edtReEnterPassword, edtPolicyNumber,
			edtPremiumAmount, edtFlatno, edtBuildingName, edtStreetName,
			edtPinCode, edtPlace, edtState, edtCountry, edtEnterIfsc,
			edtBankName, edtCity, edtAccountHolder, edtAccountNumber,
			edtReAccountNumber;
	Spinner spPlaces;
	CheckBox chkTermsCondition;
	Button btnProceedPersonal, btnAddressPro, btnBankPro, bntPasswordUpdatePro,
			bntSubmitPolicy, btnContactDetailsPro, btnContactCancel,
			btnAddressCancel, btnPersonalCancel, btnPasswordCancel,
			btnBankCancel, btnPolicyCancel;
	/**
	 * Root view inflated in onCreateView; initUI looks up every widget through it, so it must be
	 * set before initUI runs.
	 */
	private View mView;
	int FILE_CHOOSER_ADDRESS = 2;
	int FILE_CHOOSER_PANCARD= 1;
	String fileExtension = "", fileInBytes = "",fileName="";

	private ImageView imgShowPAsswordOld, imgShowPAsswordNew,
			imgShowPAsswordRe;

	/**
	 * Locality label of the spinner entry last selected, sent as key_place in the address bundle;
	 * it stays empty until the spinner reports a selection.
	 */
	String mPlace = "";
	/**
	 * Section state where 0 means expanded and 1 collapsed; onClick reads it to decide whether a
	 * tap collapses or expands, and hideAllLayout sets it to 1 for each section it collapses.
	 */
	int flagAddress = 0, flagBank = 0, flagContact = 0, flagPassword = 0,
			flagPersonal = 0, flagPolicyAdd = 0;
	private Context mContext;
	/**
	 * Profile from the last successful request 19 reply; the contact Cancel button restores
	 * telephone, mobile and email from it, and it stays null until that reply arrives.
	 */
	MyProfileDetailsModel myProfileDetailsModel;
	/**
	 * Edit-mode markers set when the telephone, PAN or Aadhaar Edit link is tapped and all cleared
	 * by showAllEditButton; flagTele changes how the telephone is validated and formatted, while
	 * flagPan and flagAdhaar pick what the personal Proceed button does.
	 */
	boolean flagTele = false, flagPan = false, flagAdhaar = false;
	/**
	 * flagSendOTP names the flow in progress and selects which Bundle is built for the next screen
	 * or OTP dialog; the other strings hold values from the profile reply so validation and Cancel
	 * can compare edited fields against them.
	 */
	String flagSendOTP = "", mAadhaarNumber = "", mMobileNumber = "",
			mPancardNumber = "" ,mDOB,mEmailId;

	/**
	 * Localities from the last request 45 reply; spinner positions index this list directly in
	 * onItemSelected, so it has to be replaced together with the spinner adapter to keep positions
	 * aligned.
	 */
	ArrayList<CityListModel> mCityListModels = new ArrayList<>();
	/**
	 * Country codes from the profile reply, listed after a fixed India entry when the country code
	 * dialog opens.
	 */
	ArrayList<CountryCodeModel> mCountryCodeModel = new ArrayList<>();

	/**
	 * Visibility state of the three password fields, each flipped by its eye icon in onClick.
	 */
	private boolean mShowPasswordOld = false;
	private boolean mShowPasswordNew = false;
	private boolean mShowPasswordRe = false;

	/**
	 * Login token read from shared preferences; most calls refresh it before sending, while
	 * callCheckAadhaarNumber and callUpdatePasswordService send the value an earlier call stored,
	 * normally the one read by callMyProfileService during initUI.
	 */
	String tokenValue;

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// The context is kept for dialogs and is cast to PostLoginMainActivity in
		// callFileUploadFragment, so the fragment relies on being hosted by that activity.
		mContext = context;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The layout must be inflated into mView before initUI, which finds every widget through
		// it.
		mView = inflater.inflate(R.layout.fragment_my_profile, container, false);
		initUI();
		return mView;
	}

	private void initUI() {
		// Each lookup casts to the widget class the layout is expected to hold at that id; a view
		// of another type fails here with ClassCastException.
		layout_contact_details = (LinearLayout) mView
				.findViewById(R.id.layout_contact_details);
		layout_address_details = (LinearLayout) mView
				.findViewById(R.id.layout_address_details);
		layout_personal_details = (LinearLayout) mView
				.findViewById(R.id.layout_personal_details);
		layout_password_details = (LinearLayout) mView
				.findViewById(R.id.layout_password_details);
		layout_bank_details = (LinearLayout) mView
				.findViewById(R.id.layout_bank_details);
		layoutButtonContactDetails = (LinearLayout) mView
				.findViewById(R.id.layout_button_contact_details);
		layoutButtonPersonalDetails = (LinearLayout) mView
				.findViewById(R.id.layout_button_personal);
		layoutButtonAddPolicy = (LinearLayout) mView
				.findViewById(R.id.layout_button_policy);
		textInputLayoutCountrycode=(TextInputLayout) mView
				.findViewById(R.id.textInputLayout_countrycode);
		tblContactDetails = (TableRow) mView
				.findViewById(R.id.tbl_contact_details);
		tblAddressDetails = (TableRow) mView
				.findViewById(R.id.tbl_address_details);
		tblPersonalDetails = (TableRow) mView
				.findViewById(R.id.tbl_personal_details);

		tblPasswordDetails = (TableRow) mView
				.findViewById(R.id.tbl_password_details);
		tblBankDetails = (TableRow) mView.findViewById(R.id.tbl_bank_details);
		tblPolicyDetails = (TableRow) mView.findViewById(R.id.tbl_policy_details);

		bntContactDetails = (ImageView) mView
				.findViewById(R.id.button_contact_details);
		bntAdress = (ImageView) mView.findViewById(R.id.button_address);
		bntPersonalDetails = (ImageView) mView
				.findViewById(R.id.button_personal_details);
		bntPasswordDetails = (ImageView) mView
				.findViewById(R.id.button_password_details);
		bntBankDetails = (ImageView) mView.findViewById(R.id.button_bank_details);
		bntPolicyAdd = (ImageView) mView.findViewById(R.id.button_policy_add);

		txtProfileName = (TextView) mView.findViewById(R.id.txt_profile_name);
		txtEditAddress = (TextView) mView.findViewById(R.id.txt_edit_address);
		txtEditBankDetails = (TextView) mView
				.findViewById(R.id.txt_edit_bank_details);
		txtEditTelephone = (TextView) mView
				.findViewById(R.id.txt_edit_telephone);
		txtEditMobile = (TextView) mView.findViewById(R.id.txt_edit_mobile);
		txtEditEmail = (TextView) mView.findViewById(R.id.txt_edit_email);
		txtEditPanCard = (TextView) mView.findViewById(R.id.txt_edit_pan_card);
		txtEditAadhaar = (TextView) mView.findViewById(R.id.txt_edit_aadhaar);
		txtEditPassword = (TextView) mView.findViewById(R.id.txt_edit_password);

		edtTelephoneNum = (EditText) mView.findViewById(R.id.edt_telephone_num);
		edtMobileNo = (EditText) mView.findViewById(R.id.edt_mobile_no);
		edtEmailId = (EditText) mView.findViewById(R.id.edt_email_id);
		edtAddressDetails = (EditText) mView
				.findViewById(R.id.edt_address_details);
		edtDOB = (EditText) mView.findViewById(R.id.edt_dob);
		edtPanCard = (EditText) mView.findViewById(R.id.edt_pan_card);
		edtAdharCard = (EditText) mView.findViewById(R.id.edt_adhar_card);
		edtBankDetails = (EditText) mView.findViewById(R.id.edt_bank_details);
		edtOldPassword = (EditText) mView.findViewById(R.id.edt_old_password);
		edtNewPassword = (EditText) mView.findViewById(R.id.edt_new_password);
		edtReEnterPassword = (EditText) mView
				.findViewById(R.id.edt_re_enter_password);
		edtPolicyNumber = (EditText) mView.findViewById(R.id.edt_policy_number);
		edtPremiumAmount = (EditText) mView
				.findViewById(R.id.edt_premium_amount);
		edtFlatno = (EditText) mView.findViewById(R.id.edt_flat_no);
		edtBuildingName = (EditText) mView.findViewById(R.id.edt_building_name);
		edtStreetName = (EditText) mView.findViewById(R.id.edt_street_name);
		edtPinCode = (EditText) mView.findViewById(R.id.edt_pin_code);
		edtPlace = (EditText) mView.findViewById(R.id.edt_place);
		edtState = (EditText) mView.findViewById(R.id.edt_state);
		edtCountry = (EditText) mView.findViewById(R.id.edt_country);
		edtEnterIfsc = (EditText) mView.findViewById(R.id.edt_enter_ifsc);
		edtBankName = (EditText) mView.findViewById(R.id.edt_bank_name);
		edtCity = (EditText) mView.findViewById(R.id.edt_city);
		edtAccountHolder = (EditText) mView.findViewById(R.id.edt_account_holder);
		edtAccountNumber = (EditText) mView
				.findViewById(R.id.edt_account_number);

		edtReAccountNumber = (EditText) mView
				.findViewById(R.id.edt_re_account_number);

		imgShowPAsswordOld = (ImageView) mView
				.findViewById(R.id.img_eye_old);
		imgShowPAsswordNew = (ImageView) mView
				.findViewById(R.id.img_eye_new);
		imgShowPAsswordRe = (ImageView) mView
				.findViewById(R.id.img_eye_re);

		btnContactDetailsPro = (Button) mView.findViewById(R.id.btn_proceed);
		bntPasswordUpdatePro = (Button) mView
				.findViewById(R.id.btn_password_proceed);
		bntSubmitPolicy = (Button) mView.findViewById(R.id.btn_submit_policy);
		btnProceedPersonal = (Button) mView
				.findViewById(R.id.btn_proceed_personal);
		btnAddressPro = (Button) mView.findViewById(R.id.btn_address_proceed);
		btnBankPro = (Button) mView.findViewById(R.id.btn_bank_proceed);

		btnContactCancel = (Button) mView.findViewById(R.id.btn_cancel);
		btnAddressCancel = (Button) mView.findViewById(R.id.btn_cancel_address);
		btnPersonalCancel = (Button) mView
				.findViewById(R.id.btn_cancel_personal);
		btnPasswordCancel = (Button) mView
				.findViewById(R.id.btn_password_cancel);
		btnBankCancel = (Button) mView.findViewById(R.id.btn_bank_cancel);
		btnPolicyCancel = (Button) mView.findViewById(R.id.btn_cancel_policy);

		textInputLayoutPolicyNum = (TextInputLayout) mView
				.findViewById(R.id.textInputLayoutPolicyNum);

		chkTermsCondition = (CheckBox) mView
				.findViewById(R.id.chk_terms_condition);

		spPlaces = (Spinner) mView.findViewById(R.id.sp_product_id);
		spCountryCode = (TextView) mView
				.findViewById(R.id.sp_country_code);

		// Profile values start read-only: Edit links later make one field touch-focusable, and
		// Cancel or hideAllCancelLayout make them unfocusable again. The address and bank
		// summaries lose their key listener so they display text but never accept typing.
		edtTelephoneNum.setFocusable(false);
		edtMobileNo.setFocusable(false);
		edtEmailId.setFocusable(false);
		edtAddressDetails.setKeyListener(null);
		edtDOB.setFocusable(false);
		edtPanCard.setFocusable(false);
		edtAdharCard.setFocusable(false);
		edtBankDetails.setKeyListener(null);

		relativeLayoutAddress = (RelativeLayout) mView
				.findViewById(R.id.reletive_layout_address);

		relativeLayoutBank = (RelativeLayout) mView
				.findViewById(R.id.reletive_layout_bank_details);
		relativeLayoutPassword = (RelativeLayout) mView
				.findViewById(R.id.reletive_layout_password);

		linearLayoutAddress = (LinearLayout) mView
				.findViewById(R.id.layout_address_edit_details);
		linearLayoutBanks = (LinearLayout) mView
				.findViewById(R.id.layout_bank_details_edit);

		linearLayoutPassword = (LinearLayout) mView
				.findViewById(R.id.layout_password_edit_details);

		// Rows, icons, buttons and Edit links all share this fragment as listener, so onClick
		// dispatches on the view id.
		tblContactDetails.setOnClickListener(this);
		tblAddressDetails.setOnClickListener(this);
		tblPersonalDetails.setOnClickListener(this);
		tblPasswordDetails.setOnClickListener(this);
		tblBankDetails.setOnClickListener(this);
		tblPolicyDetails.setOnClickListener(this);
		bntContactDetails.setOnClickListener(this);
		bntAdress.setOnClickListener(this);
		bntPersonalDetails.setOnClickListener(this);
		bntPasswordDetails.setOnClickListener(this);
		bntBankDetails.setOnClickListener(this);
		bntPolicyAdd.setOnClickListener(this);
		btnProceedPersonal.setOnClickListener(this);
		btnAddressPro.setOnClickListener(this);
		btnBankPro.setOnClickListener(this);
		btnContactDetailsPro.setOnClickListener(this);
		bntPasswordUpdatePro.setOnClickListener(this);
		bntSubmitPolicy.setOnClickListener(this);

		btnContactCancel.setOnClickListener(this);
		btnAddressCancel.setOnClickListener(this);
		btnPersonalCancel.setOnClickListener(this);
		btnPasswordCancel.setOnClickListener(this);
		btnBankCancel.setOnClickListener(this);
		btnPolicyCancel.setOnClickListener(this);

		txtEditAddress.setOnClickListener(this);
		txtEditBankDetails.setOnClickListener(this);
		txtEditTelephone.setOnClickListener(this);
		txtEditMobile.setOnClickListener(this);
		txtEditEmail.setOnClickListener(this);
		txtEditPanCard.setOnClickListener(this);
		txtEditAadhaar.setOnClickListener(this);
		txtEditPassword.setOnClickListener(this);
		edtPolicyNumber.setOnClickListener(this);
		imgShowPAsswordOld.setOnClickListener(this);
		imgShowPAsswordNew.setOnClickListener(this);
		imgShowPAsswordRe.setOnClickListener(this);
		spCountryCode.setOnClickListener(this);

		// Choosing a locality copies its city, state and a fixed country into the address fields
		// through onItemSelected.
		spPlaces.setOnItemSelectedListener(this);

		// Flat, building and street entries are forced to upper case as they are typed.
		edtFlatno.setFilters(new InputFilter[] { new InputFilter.AllCaps() });
		edtBuildingName
				.setFilters(new InputFilter[] { new InputFilter.AllCaps() });
		edtStreetName
				.setFilters(new InputFilter[] { new InputFilter.AllCaps() });

		// Order matters: the lists are emptied, the profile request is started (its reply arrives
		// later through onRequestComplete), and every section is collapsed; HideAll matches no
		// section name, so hideAllLayout collapses all five and resets the edit controls.
		mCityListModels.clear();
		mCountryCodeModel.clear();
		callMyProfileService();
		hideAllLayout("HideAll");
		// A pin code reaching six characters triggers a locality lookup; every edit that leaves
		// exactly six characters sends a new request, including text set programmatically by
		// showAddressInEdit.
		edtPinCode.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				AppLogs.e("countText", " " + s.length());
				if (s.length() == 6) {
					callFetchCityAreaData();
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});

		// An 11-character IFSC fetches the bank name and city; any other length clears both
		// fields, which later makes isValidBankDetails reject the form with the IFSC format
		// message.
		edtEnterIfsc.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				AppLogs.e("countText", " " + s.length());
				if (s.length() == 11) {
					callFetchBankDetails();
				} else {
					edtBankName.setText("");
					edtCity.setText("");
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});

		// Get arguments from the caller.
		if (getArguments() != null) {
			mProfileName = getArguments().getString("key_profile_name");
			String profileType = getArguments().getString("profileType");
			// profileType is compared with the section title strings from resources; a missing or
			// unmatched value leaves every section collapsed from the earlier hideAllLayout call.
			if (profileType != null) {
				if (profileType.equals(getResources().getString(
						R.string.contact_details))) { // Contact item selected.
					// Expanding first and then calling hideAllLayout with this section's name
					// collapses the other four and keeps this one open with flag 0 and the
					// expanded icon.
					expand(layout_contact_details);
					flagContact = 0;
					hideAllLayout("contact");
					bntContactDetails.setImageResource(R.drawable.ic_black_orange);
					Utility.trackAnalytic(mContext, new String[]{"Contact details",
							"00"});
				} else if (profileType.equals(getResources().getString(
						R.string.address_details))) { // Address item selected.
					expand(layout_address_details);
					flagAddress = 0;
					bntAdress.setImageResource(R.drawable.ic_black_orange);
					hideAllLayout("address");
					Utility.trackAnalytic(mContext, new String[]{"address details",
							"00"});
				} else if (profileType.equals(getResources().getString(
						R.string.pan_aadhaar_details))) { // PAN & Aadhaar item selected.
					expand(layout_personal_details);
					bntPersonalDetails
							.setImageResource(R.drawable.ic_black_orange);
					flagPersonal = 0;
					hideAllLayout("personal");
					Utility.trackAnalytic(mContext, new String[]{"PAN details",
							"00"});
				} else if (profileType.equals(getResources().getString(
						R.string.bank_details))) { // Bank item selected.
					expand(layout_bank_details);
					bntBankDetails.setImageResource(R.drawable.ic_black_orange);
					flagBank = 0;
					hideAllLayout("bank");
					Utility.trackAnalytic(mContext, new String[]{"Bank details",
							"00"});
				}
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

			case R.id.img_eye_old :

				// Each eye icon flips its flag: when the text is shown, a new
				// PasswordTransformationMethod masks it again; when it is hidden, removing the
				// transformation reveals it.
				if (mShowPasswordOld) {
					mShowPasswordOld = false;
					edtOldPassword
							.setTransformationMethod(new PasswordTransformationMethod());
					imgShowPAsswordOld
							.setImageResource(R.drawable.ic_eye_closed);
				} else {
					mShowPasswordOld = true;
					edtOldPassword.setTransformationMethod(null);
					imgShowPAsswordOld.setImageResource(R.drawable.ic_eye);
				}
				break;
			case R.id.img_eye_new :

				if (mShowPasswordNew) {
					mShowPasswordNew = false;
					edtNewPassword
							.setTransformationMethod(new PasswordTransformationMethod());
					imgShowPAsswordNew
							.setImageResource(R.drawable.ic_eye_closed);
				} else {
					mShowPasswordNew = true;
					edtNewPassword.setTransformationMethod(null);
					imgShowPAsswordNew.setImageResource(R.drawable.ic_eye);
				}
				break;
			case R.id.img_eye_re :

				if (mShowPasswordRe) {
					mShowPasswordRe = false;
					edtReEnterPassword
							.setTransformationMethod(new PasswordTransformationMethod());
					imgShowPAsswordRe
							.setImageResource(R.drawable.ic_eye_closed);
				} else {
					mShowPasswordRe = true;
					edtReEnterPassword.setTransformationMethod(null);
					imgShowPAsswordRe.setImageResource(R.drawable.ic_eye);
				}
				break;

			case R.id.sp_country_code:
				// Builds a non-cancelable list dialog that only closes through an item tap or its
				// Cancel button.
				final Dialog dCountryCode = new Dialog(getActivity());
				dCountryCode.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dCountryCode.setCancelable(false);
				dCountryCode.setContentView(R.layout.dialog_list_view);
				final ListView listView = (ListView) dCountryCode
						.findViewById(R.id.list_item);
				Button btnCancel = (Button) dCountryCode
						.findViewById(R.id.btn_cancel);
				TextView title = (TextView) dCountryCode
						.findViewById(R.id.txt_title);
				title.setText("Select Country Code");
				// Two parallel lists share indexes, one with display text and one with the bare
				// code. Position 0 is always India with +91 and the server entries follow in
				// order, so tapping position 0 writes +91 and position 1 writes the first server
				// code.
				final ArrayList<String> mCountryWithCode = new ArrayList<String>();
				final ArrayList<String> mCountryCode = new ArrayList<String>();
				mCountryWithCode.clear();
				mCountryCode.clear();
				mCountryWithCode.add("India(+91)");
				mCountryCode.add("+91");
				for (int i = 0; i < mCountryCodeModel.size(); i++) {
					mCountryWithCode.add(mCountryCodeModel.get(i).getContryWithCode());
					mCountryCode.add(mCountryCodeModel.get(i).getCodeNumber());
				}
				CustomListArrayAdapter adapter = new CustomListArrayAdapter(
						getActivity(), mCountryWithCode);
				listView.setAdapter(adapter);
				listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view,
											int position, long id) {
						spCountryCode.setText(mCountryCode.get(position));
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

			case R.id.button_contact_details :
			case R.id.tbl_contact_details :
				// Same toggle for every section: flag 0 collapses and shows the plus icon; flag 1
				// expands, collapses the others through hideAllLayout and logs an analytics event.
				if (flagContact == 0) { // Collapse the layout
					collapse(layout_contact_details);
					flagContact = 1;
					bntContactDetails
							.setImageResource(R.drawable.ic_plus_orange);
				} else if (flagContact == 1) { // Expand the layout and hide
					// others
					expand(layout_contact_details);
					flagContact = 0;
					hideAllLayout("contact");
					bntContactDetails
							.setImageResource(R.drawable.ic_black_orange);
					Utility.trackAnalytic(mContext, new String[]{"Contact details",
							"00"});
				}
				break;

			case R.id.button_address :
			case R.id.tbl_address_details :
				if (flagAddress == 0) { // Collapse the layout
					collapse(layout_address_details);
					flagAddress = 1;
					bntAdress.setImageResource(R.drawable.ic_plus_orange);
				} else if (flagAddress == 1) { // Expand the layout and hide
					// others
					expand(layout_address_details);
					flagAddress = 0;
					bntAdress.setImageResource(R.drawable.ic_black_orange);
					hideAllLayout("address");
					Utility.trackAnalytic(mContext, new String[]{"address details",
							"00"});
				}
				break;

			case R.id.button_personal_details :
			case R.id.tbl_personal_details :
				if (flagPersonal == 0) { // Collapse the layout
					collapse(layout_personal_details);
					bntPersonalDetails
							.setImageResource(R.drawable.ic_plus_orange);
					flagPersonal = 1;
				} else if (flagPersonal == 1) { // Expand the layout and hide
					// others
					expand(layout_personal_details);
					bntPersonalDetails
							.setImageResource(R.drawable.ic_black_orange);
					flagPersonal = 0;
					hideAllLayout("personal");
					Utility.trackAnalytic(mContext, new String[]{"PAN details",
							"00"});
				}
				break;

			case R.id.button_password_details :
			case R.id.tbl_password_details :
				if (flagPassword == 0) { // Collapse the layout
					collapse(layout_password_details);
					bntPasswordDetails
							.setImageResource(R.drawable.ic_plus_orange);
					flagPassword = 1;
				} else if (flagPassword == 1) { // Expand the layout and hide
					// others
					expand(layout_password_details);
					bntPasswordDetails
							.setImageResource(R.drawable.ic_black_orange);
					// Opening the password section also swaps its summary row for the editable
					// fields and hides the Edit links; hideAllLayout runs afterwards, and its
					// hideAllCancelLayout step restores the Edit links and the layouts it handles.
					hideLayout(relativeLayoutPassword);
					showLayout(linearLayoutPassword);
					hideAllEditButton();
					hideAllLayout("password");
					flagPassword = 0;
					Utility.trackAnalytic(mContext, new String[]{"Change password",
							"00"});
				}
				break;

			case R.id.button_bank_details :
			case R.id.tbl_bank_details :
				if (flagBank == 0) { // Collapse the layout
					collapse(layout_bank_details);
					bntBankDetails.setImageResource(R.drawable.ic_plus_orange);
					flagBank = 1;
				} else if (flagBank == 1) { // Expand the layout and hide others
					expand(layout_bank_details);
					bntBankDetails.setImageResource(R.drawable.ic_black_orange);
					flagBank = 0;
					hideAllLayout("bank");
					Utility.trackAnalytic(mContext, new String[]{"Bank details",
							"00"});
				}
				break;

			case R.id.btn_proceed :
				// Contact Proceed sends the update straight away once isValid passes; flagSendOTP
				// records the contact flow so a later OTP reply builds the contact bundle.
				if (isValid()) {
					flagSendOTP = "key_update_contact_frag";
					callSendProfileOtp("PROFILE_OTP");
				}
				break;

			case R.id.btn_proceed_personal : //Proceed action in Pan details/Aadhaar.
				// PAN takes precedence: with flagPan set the PAN is validated and sent through
				// callPanUpdateAPI, and only otherwise does a valid Aadhaar edit go to
				// callCheckAadhaarNumber. With neither flag set the button does nothing.
				if (flagPan) {
					if (isValidPersonalDetails()) {
						flagSendOTP = "key_update_personal_frag";
						callPanUpdateAPI();
					}
				} else if (flagAdhaar && isValidAadhaar()) {
					callCheckAadhaarNumber();
				}
				break;

			case R.id.btn_address_proceed :
				// Address and bank edits do not call the server here; they open
				// FileUploadAndOTPFragment with a Bundle chosen by flagSendOTP.
				if (isValidAddress()) {
					flagSendOTP = "key_update_address_frag";
					callFileUploadFragment();
				}
				break;

			case R.id.btn_bank_proceed :
				if (isValidBankDetails()) {
					flagSendOTP = "key_update_bank_frag";
					callFileUploadFragment();
				}
				break;

			case R.id.btn_password_proceed :
				if (isValidPassword()) {
					callUpdatePasswordService();
				}
				break;

			case R.id.btn_submit_policy :
				if (isValidPolicy()) {
					callAddPolicyService();
				}
				break;

			case R.id.btn_cancel :
				// Cancel leaves contact edit mode and, when the profile has loaded, puts back the
				// three stored values, dropping anything typed.
				hideLayout(layoutButtonContactDetails);
				showAllEditButton();
				edtTelephoneNum.setFocusable(false);
				edtMobileNo.setFocusable(false);
				edtEmailId.setFocusable(false);
				// Recovery the original values.
				if (myProfileDetailsModel != null) {
					edtTelephoneNum.setText(myProfileDetailsModel
							.getTelephoneNumber());
					edtMobileNo
							.setText(myProfileDetailsModel.getMobileNumber());
					edtEmailId.setText(myProfileDetailsModel.getEmailId());
				}
				break;

			case R.id.btn_cancel_address :
				hideLayout(linearLayoutAddress);
				showLayout(relativeLayoutAddress);
				showAllEditButton();
				break;

			case R.id.btn_cancel_personal :
				hideLayout(layoutButtonPersonalDetails);
				showAllEditButton();
				edtDOB.setFocusable(false);
				edtPanCard.setFocusable(false);
				edtAdharCard.setFocusable(false);
				// Clear values that differ from the fetched profile.
				if (!mPancardNumber.equals(edtPanCard.getText().toString())) {
					edtPanCard.setText("");
				}
				if (!mAadhaarNumber.equals(edtAdharCard.getText().toString())) {
					edtAdharCard.setText("");
				}
				break;

			case R.id.btn_password_cancel :
				// Password Cancel only clears the three fields; the edit layout and Edit links
				// stay as they are.
				edtOldPassword.setText("");
				edtNewPassword.setText("");
				edtReEnterPassword.setText("");
				break;

			case R.id.btn_bank_cancel :
				hideLayout(linearLayoutBanks);
				showLayout(relativeLayoutBank);
				showAllEditButton();
				break;

			case R.id.btn_cancel_policy :
				// Policy Cancel clears both entries and brings the Edit links back.
				edtPolicyNumber.setText("");
				edtPremiumAmount.setText("");
				showAllEditButton();
				break;

			case R.id.txt_edit_mobile :
				// Each contact Edit stores the label sent as p_flag, shows the Proceed/Cancel row,
				// hides every Edit link and makes only its own field editable.
				p_flag="Mobile Updated";
				showLayout(layoutButtonContactDetails);
				hideAllEditButton();
				edtMobileNo.setFocusableInTouchMode(true);
				break;

			case R.id.txt_edit_email :
				p_flag="Email Updated";
				showLayout(layoutButtonContactDetails);
				hideAllEditButton();
				edtEmailId.setFocusableInTouchMode(true);
				break;

			case R.id.txt_edit_telephone :
				p_flag="Alternate telephone Updated";
				showLayout(layoutButtonContactDetails);
				showHeightWidthLayout(textInputLayoutCountrycode);
				hideAllEditButton();
				edtTelephoneNum.setFocusableInTouchMode(true);
				flagTele=true;
				// A stored telephone containing a minus is split so index 0 goes to the code
				// picker and index 1 to the number field, with (+91) shown as +91;
				// getContactDetailsParameter rebuilds the code-number form on submit.
				if (edtTelephoneNum.getText().toString().indexOf("-") >= 0) {
					String[] separateCode = Utility.getSeperateStringByMinus(
							edtTelephoneNum.getText().toString());
					if (separateCode.length > 0) {
						edtTelephoneNum.setText(separateCode[1]);
					}
					if(separateCode[0].equals("(+91)")){
						spCountryCode.setText("+91");
					}else{
						spCountryCode.setText(separateCode[0]);
					}
				}
				break;

			case R.id.txt_edit_address :
				// The address summary text is parsed back into its separate fields by
				// showAddressInEdit.
				hideLayout(relativeLayoutAddress);
				showLayout(linearLayoutAddress);
				showAddressInEdit(edtAddressDetails.getText().toString());
				hideAllEditButton();
				break;

			case R.id.txt_edit_dob :
				showLayout(layoutButtonPersonalDetails);
				hideAllEditButton();
				break;

			case R.id.txt_edit_aadhaar :
				// flagAdhaar, like flagPan below, decides what the personal Proceed button does.
				flagAdhaar = true;
				showLayout(layoutButtonPersonalDetails);
				hideAllEditButton();
				edtAdharCard.setFocusableInTouchMode(true);
				break;

			case R.id.txt_edit_pan_card :
				flagPan = true;
				showLayout(layoutButtonPersonalDetails);
				hideAllEditButton();
				edtPanCard.setFocusableInTouchMode(true);
				break;

			case R.id.txt_edit_password :
				hideLayout(relativeLayoutPassword);
				showLayout(linearLayoutPassword);
				hideAllEditButton();
				break;

			case R.id.txt_edit_bank_details :
				hideLayout(relativeLayoutBank);
				showLayout(linearLayoutBanks);
				hideAllEditButton();
				break;

			case R.id.edt_policy_number :
				hideAllEditButton();
				break;
		}
	}

	public void callAddPolicyService() {
		// Adds a policy for the user, taking the date of birth from the profile field; the reply
		// is tagged 23.
		tokenValue= AppSharedPreferences.getInstance().getAppSharedPreferences(getActivity(), "SharedLoginTokenKey");

		AddPolicyRequestModel mAddPolicy = new AddPolicyRequestModel();
		mAddPolicy.setP_user_id(AppSharedPreferences.getInstance()
				.getAppSharedPreferences(getActivity(),
						"SharedUserId"));
		mAddPolicy.setP_dob(edtDOB.getText().toString().trim());
		mAddPolicy.setP_policy_no(edtPolicyNumber.getText().toString().trim());
		mAddPolicy
				.setP_prm_amt(edtPremiumAmount.getText().toString().trim());
		mAddPolicy.setP_application("ANDROID");
		// Each service call follows this pattern: send when ConnectionChecker reports a
		// connection, otherwise show the no-internet dialog; the numeric code selects the branch
		// in onRequestComplete.
		if (ConnectionChecker.getInstance().isConnected(getActivity())) {
			PostLoginAPIManager.getInstants().callAddPolicy(getActivity(),
					mAddPolicy,tokenValue, this,
					23);
		} else {
			AppDialogError
					.getDialog()
					.showAlertDialog(
							getString(R.string.no_internet_connection),
							mContext);
		}
	}

	/**
	 * Starts the Aadhaar update with an empty OTP; a SUCCESS reply tagged 40 opens the OTP dialog
	 * with the Aadhaar number and the server message.
	 */
	public void callCheckAadhaarNumber() {
		UpdateAadhaarDetailsRequestModel umr = new UpdateAadhaarDetailsRequestModel();
		umr.setP_user_id(AppSharedPreferences.getInstance()
				.getAppSharedPreferences(getActivity(),
						"SharedUserId"));
		umr.setP_aadhar_no(edtAdharCard.getText().toString());
		umr.setP_mobile_otp("");
		umr.setP_application("ANDROID");
		if (ConnectionChecker.getInstance().isConnected(getActivity())) {
			PostLoginAPIManager.getInstants().callUpdateAadhaarDetails(
					getActivity(), umr,tokenValue, this,
					40);
		} else {
			AppDialogError
					.getDialog()
					.showAlertDialog(
							getString(R.string.no_internet_connection),
							mContext);
		}
	}

	/**
	 * The IFSC travels as stringval1 inside the same request shape used for city lookups, and the
	 * reply is tagged 46.
	 */
	public void callFetchBankDetails() {
		tokenValue= AppSharedPreferences.getInstance().getAppSharedPreferences(getActivity(), "SharedLoginTokenKey");

		PincodeModel mPin = new PincodeModel();
		mPin.setStringval1(edtEnterIfsc.getText().toString());
		CityAreaRequestModel mCityAreaRequestModel = new CityAreaRequestModel();
		mCityAreaRequestModel.setP_in_obj_in(mPin);
		mCityAreaRequestModel.setP_user_id(AppSharedPreferences
				.getInstance().getAppSharedPreferences(getActivity(),
						"SharedUserId"));
		if (ConnectionChecker.getInstance().isConnected(getActivity())) {
			PostLoginAPIManager.getInstants().callBankDetailsService(
					getActivity(), mCityAreaRequestModel,tokenValue, this,
					46);
		} else {
			AppDialogError
					.getDialog()
					.showAlertDialog(
							getString(R.string.no_internet_connection),
							mContext);
		}
	}

	/**
	 * Locality lookup by pin code: the map holds fixed request fields plus the pin code text, and
	 * the reply is tagged 45. It uses mContext where most calls use getActivity.
	 */
	public void callFetchCityAreaData() {
		tokenValue= AppSharedPreferences.getInstance().getAppSharedPreferences(mContext, "SharedLoginTokenKey");
		HashMap<String, String> mHash = new HashMap<>();

		mHash.put("isSuccess","true");
		mHash.put("clientTimeOffSet","0");
		mHash.put("expiresOn","2615-01-25T16:40:50.7076784+05:30");
		mHash.put("isUTC","false");
		mHash.put("token","YOUR_CITY_AREA_API_TOKEN");
		mHash.put("sourceID","72");
		mHash.put("ownerID1","730");
		mHash.put("pinCode",edtPinCode.getText().toString());

		if (ConnectionChecker.getInstance().isConnected(mContext)) {
			PostLoginAPIManager.getInstants().callCityAreaServiceNew(
					mContext, mHash,this,
					45);
		} else {
			AppDialogError
					.getDialog()
					.showAlertDialog(
							getString(R.string.no_internet_connection),
							mContext);
		}
	}

	/**
	 * Opens FileChooser filtered to the listed extensions in both letter cases; the given code
	 * identifies the result delivered back through startActivityForResult.
	 */
	public void callFileManager(int code) {
		Intent intent = new Intent(getActivity(), FileChooser.class);
		// file extensions to filter.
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

		// Start FileChooser for result
		startActivityForResult(intent, code);
	}

	public void callFileUploadFragment() {
		// Casts the stored context to PostLoginMainActivity to reach its fragment manager, then
		// replaces the container with the upload screen and adds the change to the back stack so
		// Back returns here.
		FragmentTransaction ft = ((PostLoginMainActivity) mContext)
				.getSupportFragmentManager().beginTransaction();

		Fragment fragment = new FileUploadAndOTPFragment();
		if (flagSendOTP.equals("key_update_personal_frag")) {
			fragment.setArguments(getPersonalDetailsParameter());
		} else if (flagSendOTP.equals("key_update_address_frag")) {
			fragment.setArguments(getAddressDetailsParameter());
		} else if (flagSendOTP.equals("key_update_bank_frag")) {
			fragment.setArguments(getBankDetailsParameter());
		}

		ft.replace(R.id.container, fragment, "FileUploadAndOTPFragment");
		ft.addToBackStack(null);
		ft.commit();
	}

	/**
	 * Fetches the profile for the stored user id; the reply tagged 19 fills every section and the
	 * country code list.
	 */
	public void callMyProfileService() {
		tokenValue= AppSharedPreferences.getInstance().getAppSharedPreferences(getActivity(), "SharedLoginTokenKey");
		DisplayDashboardRequestModel mDashBoard = new DisplayDashboardRequestModel();
		mDashBoard.setP_user_id(AppSharedPreferences.getInstance()
				.getAppSharedPreferences(getActivity(),
						"SharedUserId"));
		mDashBoard.setP_application("ANDROID");
		if (ConnectionChecker.getInstance().isConnected(getActivity())) {
			PostLoginAPIManager.getInstants().callMyProfileData(getActivity(),
					mDashBoard,tokenValue, this, 19);
		} else {
			AppDialogError
					.getDialog()
					.showAlertDialog(
							getString(R.string.no_internet_connection),
							mContext);
		}
	}

	public void callSendProfileOtp(String flagType) {
		tokenValue= AppSharedPreferences.getInstance().getAppSharedPreferences(getActivity(), "SharedLoginTokenKey");

		// The request is built from the current mobile and email, the telephone as formatted by
		// getContactDetailsParameter, empty OTP fields and p_flag; its reply arrives tagged 21.
		UpdateContactRequestModel mContactDetailsData = new UpdateContactRequestModel();
		mContactDetailsData.setP_user_id(AppSharedPreferences.getInstance()
				.getAppSharedPreferences(getActivity(),
						"SharedUserId"));
		mContactDetailsData.setP_mobile_no(edtMobileNo.getText().toString().trim());
		mContactDetailsData.setP_email_id(edtEmailId.getText().toString().trim());
		// Reusing getContactDetailsParameter keeps the telephone format the same as in the OTP
		// bundle: +91 numbers go bare, other codes as code-number.
		mContactDetailsData.setP_tele_phone(getContactDetailsParameter("")
				.getString("key_telephone_number").trim());
		mContactDetailsData.setP_mobile_otp("");
		mContactDetailsData.setP_email_otp("");
		mContactDetailsData.setP_application("ANDROID");
		mContactDetailsData.setP_flag(p_flag);
		if (ConnectionChecker.getInstance().isConnected(getActivity())) {
			PostLoginAPIManager.getInstants().callUpdateContactDetails(getActivity(),
					mContactDetailsData,tokenValue, this,
					21);
		}else{
			AppDialogError.getDialog().showAlertDialog(getResources().getString(R.string.no_internet_connection), getActivity());
		}
	}

	public void callUpdatePasswordService() {
		// Sends the trimmed old and new passwords; the reply is tagged 22 and only shows the
		// server message.
		UpdatePasswordRequestModel mUpdPaswordReq = new UpdatePasswordRequestModel();
		mUpdPaswordReq.setP_user_id(AppSharedPreferences.getInstance()
				.getAppSharedPreferences(getActivity(),
						"SharedUserId"));
		mUpdPaswordReq
				.setP_old_pass(edtOldPassword.getText().toString().trim());
		mUpdPaswordReq
				.setP_new_pass(edtNewPassword.getText().toString().trim());
		mUpdPaswordReq.setP_application("ANDROID");
		if (ConnectionChecker.getInstance().isConnected(getActivity())) {
			PostLoginAPIManager.getInstants().callUpdatePassword(getActivity(),
					mUpdPaswordReq,tokenValue, this,
					22);
		} else {
			AppDialogError
					.getDialog()
					.showAlertDialog(
							getString(R.string.no_internet_connection),
							mContext);
		}
	}

	/**
	 * These bundles are read by the OTP dialog or upload screen; key_profile_dialog_frag tells
	 * that screen which update it is completing, and key_otp_msg carries the server message.
	 */
	public Bundle getAadhaarDetailsParameter(String message) {
		Bundle mBundle = new Bundle();
		mBundle.putString("key_aadhaar_number", edtAdharCard.getText()
				.toString());
		mBundle.putString("key_profile_dialog_frag", "key_update_aadhaar_frag");
		mBundle.putString("key_otp_msg", message);
		return mBundle;
	}

	public Bundle getAddressDetailsParameter() {
		Bundle mBundle = new Bundle();
		mBundle.putString("key_flat_number", edtFlatno.getText().toString().trim());
		mBundle.putString("key_building_name", edtBuildingName.getText()
				.toString().trim());
		mBundle.putString("key_street_name", edtStreetName.getText()
				.toString().trim());
		mBundle.putString("key_pincode", edtPinCode.getText().toString().trim());
		// key_place carries the selected locality label, while key_city carries the city field
		// text filled from the same locality entry.
		mBundle.putString("key_place", mPlace);
		mBundle.putString("key_city", edtPlace.getText().toString().trim());
		mBundle.putString("key_state", edtState.getText().toString().trim());
		mBundle.putString("key_country", edtCountry.getText().toString().trim());
		mBundle.putString("key_profile_dialog_frag", "key_update_address_frag");
		return mBundle;
	}

	public Bundle getBankDetailsParameter() {
		Bundle mBundle = new Bundle();
		// Both account number entries are passed, already checked equal by isValidBankDetails.
		mBundle.putString("key_ifsc", edtEnterIfsc.getText().toString().trim());
		mBundle.putString("key_bank_name",
				edtBankName.getText().toString().trim());
		mBundle.putString("key_city", edtCity.getText().toString().trim());
		mBundle.putString("key_account_holder_name", edtAccountHolder.getText().toString().trim());
		mBundle.putString("key_account_number",
				edtAccountNumber.getText().toString().trim());
		mBundle.putString("key_re_account_number",
				edtReAccountNumber.getText().toString().trim());
		mBundle.putString("key_profile_dialog_frag", "key_update_bank_frag");
		return mBundle;
	}

	public Bundle getContactDetailsParameter(String msg) {
		Bundle mBundle = new Bundle();
		mBundle.putString("key_mobile_number", edtMobileNo.getText().toString());
		mBundle.putString("key_email_id", edtEmailId.getText().toString());
		// With flagTele set and a code other than +91, for example +44 and 12345, the telephone
		// becomes +44-12345; with +91, or when the telephone was not being edited, the field text
		// is used as is.
		if(flagTele) {
			if (spCountryCode.getText().toString().equals("+91")) {
				mBundle.putString("key_telephone_number", edtTelephoneNum.getText().toString());
			}else{
				mBundle.putString("key_telephone_number", (spCountryCode.getText().toString()+"-"+edtTelephoneNum.getText().toString()));
			}
		}else{
			mBundle.putString("key_telephone_number", edtTelephoneNum.getText().toString());
		}
		mBundle.putString("key_otp_msg", msg);
		mBundle.putString("key_profile_dialog_frag", "key_update_contact_frag");
		return mBundle;
	}

	public Bundle getPersonalDetailsParameter() {
		Bundle mBundle = new Bundle();
		// PAN and Aadhaar are sent trimmed, unlike the untrimmed Aadhaar bundle built by
		// getAadhaarDetailsParameter.
		mBundle.putString("key_pan_number", edtPanCard.getText().toString()
				.trim());
		mBundle.putString("key_aadhaar_number", edtAdharCard.getText()
				.toString().trim());
		mBundle.putString("key_profile_dialog_frag",
				"key_update_personal_frag");
		return mBundle;
	}

	public void hideAllCancelLayout() {
		// Returns every section to view mode: edit rows get zero height, summary rows get wrapped
		// height, the Edit links come back through showAllEditButton and the contact and personal
		// fields stop being focusable.
		hideLayout(layoutButtonContactDetails);
		hideLayout(linearLayoutAddress);
		hideLayout(layoutButtonPersonalDetails);
		hideLayout(linearLayoutPassword);
		hideLayout(linearLayoutBanks);
		showLayout(relativeLayoutAddress);
		showLayout(linearLayoutPassword);
		showLayout(relativeLayoutBank);
		showAllEditButton();
		edtTelephoneNum.setFocusable(false);
		edtMobileNo.setFocusable(false);
		edtEmailId.setFocusable(false);
		edtDOB.setFocusable(false);
		edtPanCard.setFocusable(false);
		edtAdharCard.setFocusable(false);
	}

	public void hideAllEditButton() {
		// INVISIBLE keeps each Edit link's space, so rows do not shift while a field is being
		// edited.
		txtEditTelephone.setVisibility(View.INVISIBLE);
		txtEditMobile.setVisibility(View.INVISIBLE);
		txtEditEmail.setVisibility(View.INVISIBLE);
		txtEditAddress.setVisibility(View.INVISIBLE);
		txtEditPanCard.setVisibility(View.INVISIBLE);
		txtEditAadhaar.setVisibility(View.INVISIBLE);
		txtEditPassword.setVisibility(View.INVISIBLE);
		txtEditBankDetails.setVisibility(View.INVISIBLE);
	}

	/**
	 * Hide all layouts except selected. @param -Section name to skip
	 */
	public void hideAllLayout(String section) {
		// For example hideAllLayout("bank") collapses contact, address, personal and password,
		// sets their flags to 1 and shows their plus icons, while the bank section is left
		// untouched.
		if (!section.equals("contact")) {
			collapse(layout_contact_details);
			flagContact = 1;
			bntContactDetails.setImageResource(R.drawable.ic_plus_orange);
		}

		if (!section.equals("address")) {
			collapse(layout_address_details);
			flagAddress = 1;
			bntAdress.setImageResource(R.drawable.ic_plus_orange);
		}

		if (!section.equals("personal")) {
			collapse(layout_personal_details);
			flagPersonal = 1;
			bntPersonalDetails.setImageResource(R.drawable.ic_plus_orange);
		}

		if (!section.equals("password")) {
			collapse(layout_password_details);
			flagPassword = 1;
			bntPasswordDetails.setImageResource(R.drawable.ic_plus_orange);
		}
		if (!section.equals("bank")) {
			collapse(layout_bank_details);
			flagBank = 1;
			bntBankDetails.setImageResource(R.drawable.ic_plus_orange);
		}
		// Ends by resetting every edit row, so a half-finished edit in any section, including the
		// one kept open, is abandoned.
		hideAllCancelLayout();
	}

	public void hideHeightWidthLayout(View view) {
		// The params cast requires a RelativeLayout parent; zero width and height hide the view
		// while its visibility stays unchanged.
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view
				.getLayoutParams();
		params.height = 0;
		params.width = 0;
		view.setLayoutParams(params);

	}

	public void hideLayout(View view) {
		// Hides by zero height rather than visibility; the params cast requires a LinearLayout
		// parent, and showLayout undoes it with wrapped height.
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view
				.getLayoutParams();
		params.height = 0;
		view.setLayoutParams(params);

	}

	public static void collapse(final View v) {
		// Animates the height from its measured value down to zero; each frame sets initial minus
		// initial times progress, so 400 px at progress 0.25 gives 300 px.
		final int initialHeight = v.getMeasuredHeight();
		Animation a = new Animation() {
			@Override
			protected void applyTransformation(float interpolatedTime,
											   Transformation t) {
				// On the final frame the view, and a CardView parent if there is one, become GONE
				// instead of being left at zero height; expand makes that card visible again.
				if (interpolatedTime == 1) {
					v.setVisibility(View.GONE);
					ViewParent parent = v.getParent();
					if (parent instanceof CardView) {
						((CardView) (parent)).setVisibility(View.GONE);
					}
				} else {
					v.getLayoutParams().height = initialHeight
							- (int) (initialHeight * interpolatedTime);
					v.requestLayout();
				}
			}

			@Override
			public boolean willChangeBounds() {
				return true;
			}
		};

		// Collapse speed of 1dp/ms
		a.setDuration((int) (initialHeight / v.getContext().getResources()
				.getDisplayMetrics().density));
		// For 400 px at density 2 the duration is 200 ms; a view measured at 0 px gets a
		// zero-length animation.
		v.startAnimation(a);
	}

	private String encodeFile(String filePath) {
		// Reads up to the file's length in a single read call and returns the bytes as Base64 with
		// default flags; on a read error the stack trace is printed and the zero-filled buffer is
		// still encoded.
		File file = new File(filePath);
		int size = (int) file.length();
		byte[] b = new byte[size];
		try {
			BufferedInputStream buf = new BufferedInputStream(
					new FileInputStream(file));
			buf.read(b, 0, b.length);
			buf.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return Base64.encodeToString(b, Base64.DEFAULT);
	}

	public static void expand(final View v) {
		// Shows a CardView parent, measures the view, starts it at 1 px and VISIBLE, then grows it
		// linearly, so a 300 px target at progress 0.5 gives 150 px.
		ViewParent parent = v.getParent();
		if (parent instanceof CardView) {
			((CardView) (parent)).setVisibility(View.VISIBLE);
		}
		v.measure(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		final int targetHeight = v.getMeasuredHeight();

		v.getLayoutParams().height = 1;
		v.setVisibility(View.VISIBLE);
		Animation a = new Animation() {
			@Override
			protected void applyTransformation(float interpolatedTime,
											   Transformation t) {
				// The final frame switches to WRAP_CONTENT rather than the measured number, so the
				// section can resize later when its content changes, such as when showLayout opens
				// an edit row.
				v.getLayoutParams().height = interpolatedTime == 1
						? LinearLayout.LayoutParams.WRAP_CONTENT
						: (int) ((targetHeight) * interpolatedTime);
				v.requestLayout();
			}

			@Override
			public boolean willChangeBounds() {
				return true;
			}
		};

		// Expansion speed of 1dp/ms
		a.setDuration((int) (targetHeight / v.getContext().getResources()
				.getDisplayMetrics().density));
		v.startAnimation(a);
	}

	private boolean isValid() {
		// Checks run in order and only the first failure is shown. isInternational is true only
		// when the telephone is being edited with +91, and only then must the telephone pass the
		// phone number check; other codes skip it.
		boolean isValidData = false;
		boolean isInternational = false;
		if (flagTele && spCountryCode.getText().toString().equals("+91")){
			isInternational = true;
		}else{
			isInternational = false;
		}
		if (edtMobileNo.getText().toString().trim().equals("")) {
			AppDialogError
					.getDialog()
					.showAlertDialog(
							"Please enter mobile number to proceed.",
					mContext);
		} else if (edtEmailId.getText().toString().trim().equals("")) {
			AppDialogError.getDialog().showAlertDialog(
					"Please enter Email ID to proceed.", mContext);
		} else if (edtTelephoneNum.getText().toString().trim().equals("")) {
			AppDialogError.getDialog().showAlertDialog(
					"Please enter alternate number to proceed.", mContext);
		} else if (!Utility.isValidPhoneNumber(edtTelephoneNum.getText()
				.toString().trim()) && isInternational) {
			AppDialogError
					.getDialog()
					.showAlertDialog(
							"Please enter 10 digit alternate number to proceed.",
					mContext);
		}else if (!Utility.isValidPhoneNumber(edtMobileNo.getText().toString()
				.trim())) {
			AppDialogError.getDialog().showAlertDialog(
					"Please enter 10 digit Mobile No to proceed.", mContext);
		} else if (!Utility.isValidEmailID(edtEmailId.getText().toString()
				.trim())) {
			AppDialogError.getDialog()
					.showAlertDialog("Please enter valid Email ID to proceed.",
							mContext);
		} else if (edtMobileNo
				.getText()
				.toString()
				.trim()
				.equals(mMobileNumber)
				&& edtMobileNo.isFocusableInTouchMode()) {
			AppDialogError
					.getDialog()
					.showAlertDialog(
							"Please update your mobile number or email id or telephone number or country code to proceed.",
					mContext);
		} else if (edtEmailId.getText().toString().trim().equals(mEmailId)
				&& edtEmailId.isFocusableInTouchMode()) {
			AppDialogError
					.getDialog()
					.showAlertDialog(
							"Please update your mobile number or email id or telephone number or country code to proceed.",
					mContext);
		} else
			isValidData = true;
		return isValidData;
	}

	private boolean isValidAadhaar() {
		// Empty input and a failed format check each get their own message; the format check uses
		// the untrimmed text.
		if (edtAdharCard.getText().toString().trim().equals("")) {
			AppDialogError.getDialog().showAlertDialog(
					"Please enter Aadhar Card Number to proceed", mContext);
		} else if (!Utility.isValidAadhaarNumber(edtAdharCard.getText()
				.toString())) {
			AppDialogError.getDialog().showAlertDialog("Invalid Aadhaar number",
					mContext);
		} else {
			return true;
		}
		return false;
	}

	private boolean isValidAddress() {
		// Fields are checked in screen order; the pin code must be present and pass the pin check
		// before the city, state and country filled by the lookup are required.
		if (edtFlatno.getText().toString().trim().equals("")) {
			AppDialogError.getDialog().showAlertDialog(
					"Please enter Flat No to proceed.", mContext);
		} else if (edtBuildingName.getText().toString().trim().equals("")) {
			AppDialogError
					.getDialog()
					.showAlertDialog("Please enter Building name to proceed.",
					mContext);
		} else if (edtStreetName.getText().toString().trim().equals("")) {
			AppDialogError
					.getDialog()
					.showAlertDialog("Please enter Street Name to proceed.",
					mContext);
		} else if (edtPinCode.getText().toString().trim().equals("")) {
			AppDialogError.getDialog().showAlertDialog(
					"Please enter PIN Code to proceed.", mContext);
		} else if (!Utility.isValidPincodeNumber(edtPinCode.getText()
				.toString().trim())) {
			AppDialogError.getDialog().showAlertDialog(
					"Please enter 6 digit Pin Code No to proceed.", mContext);
		} else if (edtPlace.getText().toString().trim().equals("")) {
			AppDialogError.getDialog().showAlertDialog(
					"Please enter City to proceed.", mContext);
		} else if (edtState.getText().toString().trim().equals("")) {
			AppDialogError.getDialog().showAlertDialog(
					"Please enter State to proceed.", mContext);
		} else if (edtCountry.getText().toString().trim().equals("")) {
			AppDialogError.getDialog().showAlertDialog(
					"Please enter Country to proceed.", mContext);
		} else
			return true;
		return false;
	}

	private boolean isValidBankDetails() {
		// Bank name and city are empty whenever the IFSC is not 11 characters or the lookup
		// failed, so those two checks report the IFSC format message. The account numbers must
		// match after trimming and the terms box must be ticked.
		if (edtMobileNo.getText().toString().trim().equals("")) {
			AppDialogError.getDialog().showAlertDialog(
					"Please enter Mobile Number to proceed.", mContext);
		} else if (edtEnterIfsc.getText().toString().trim().equals("")) {
			AppDialogError.getDialog().showAlertDialog(
					"Please enter IFSC to proceed.", mContext);
		} else if (edtBankName.getText().toString().trim().equals("")) {
			AppDialogError.getDialog().showAlertDialog(
					"IFSC Code Should be 11 Characters, first 4 Alpha, Next 7 Numeric.",
					mContext);
		} else if (edtCity.getText().toString().trim().equals("")) {
			AppDialogError.getDialog().showAlertDialog(
					"IFSC Code Should be 11 Characters, first 4 Alpha, Next 7 Numeric.",
					mContext);
		} else if (edtAccountHolder.getText().toString().trim().equals("")) {
			AppDialogError.getDialog().showAlertDialog(
					"Please enter Account Holder's Name to proceed.", mContext);
		} else if (edtAccountNumber.getText().toString().trim().equals("")) {
			AppDialogError.getDialog().showAlertDialog(
					"Please enter Account No to proceed.", mContext);
		} else if (edtReAccountNumber.getText().toString().trim().equals("")) {
			AppDialogError.getDialog().showAlertDialog(
					"Please Re-enter Account No to proceed.", mContext);
		} else if (!edtAccountNumber.getText().toString().trim()
				.equals(edtReAccountNumber.getText().toString().trim())) {
			AppDialogError.getDialog().showAlertDialog(
					"Account number mismatch.", mContext);
		} else if (chkTermsCondition.isChecked()) {
			return true;
		} else {
			AppDialogError.getDialog().showAlertDialog(
					"Please Accept the Terms and Conditions", mContext);
		}
		return false;
	}

	private boolean isValidPassword() {
		// All three fields must pass the same password rule, the old one included, and the new
		// password must equal the re-entered one after trimming.
		if (edtOldPassword.getText().toString().trim().equals("")) {
			AppDialogError.getDialog().showAlertDialog(
					"Please enter Old password to proceed.", mContext);
		} else if (edtNewPassword.getText().toString().trim().equals("")) {
			AppDialogError.getDialog().showAlertDialog(
					"Please enter New password to proceed.", mContext);
		} else if (edtReEnterPassword.getText().toString().trim().equals("")) {
			AppDialogError.getDialog().showAlertDialog(
					"Please enter re-enter password to proceed.", mContext);
		} else if (!Utility.isValidPassword(edtOldPassword.getText().toString()
				.trim())) {
			AppDialogError
					.getDialog()
					.showAlertDialog(
							"Please enter 6-15 characters, min 1 alphabet, 1 numeric and 1 special character to proceed",
					mContext);
		} else if (!Utility.isValidPassword(edtNewPassword.getText().toString()
				.trim())) {
			AppDialogError
					.getDialog()
					.showAlertDialog(
							"Please enter 6-15 characters, min 1 alphabet, 1 numeric and 1 special character to proceed",
					mContext);
		} else if (!Utility.isValidPassword(edtReEnterPassword.getText()
				.toString().trim())) {
			AppDialogError
					.getDialog()
					.showAlertDialog(
							"Please enter 6-15 characters, min 1 alphabet, 1 numeric and 1 special character to proceed",
					mContext);
		} else if (!edtNewPassword.getText().toString().trim()
				.equals(edtReEnterPassword.getText().toString().trim())) {
			AppDialogError.getDialog().showAlertDialog("Password Mismatch.",
					mContext);
		} else
			return true;
		return false;
	}

	private boolean isValidPersonalDetails() {
		if (edtPanCard.getText().toString().trim().equals("")) {
			AppDialogError.getDialog().showAlertDialog(
					"Please enter PANCARD Number to proceed.", mContext);
		} else if (!Utility.isValidPancardNumber(edtPanCard.getText()
				.toString().trim())) {
			AppDialogError.getDialog().showAlertDialog(
					"Please enter valid PANCARD Number to proceed.", mContext);
		} else
			return true;
		return false;
	}

	/**
	 * Bound in initUI alongside the other widgets.
	 */
	TextInputLayout textInputLayoutPolicyNum;

	private boolean isValidPolicy() {
		// Unlike the other validators, failures here show a toast rather than an error dialog.
		if (edtPolicyNumber.getText().toString().trim().equals("")) {
			AppToast.show(getActivity(), "Please enter Policy Number");
		} else if (edtPremiumAmount.getText().toString().trim().equals("")) {
			AppToast.show(getActivity(), "Please enter Premium Amount");
		} else if (!Utility.isValidPolicyNumber(edtPolicyNumber.getText()
				.toString().trim())) {
			AppToast.show(getActivity(), "Please enter Valid Policy Number");
		} else
			return true;
		return false;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {

		// position indexes mCityListModels in the same order setPlaces used for the spinner;
		// stringval3 is the shown label, stringval2 goes to the city field, stringval1 to state,
		// and the country is fixed to India.
		mPlace = mCityListModels
				.get(position).getStringval3();
		edtPlace.setText(mCityListModels.get(position)
				.getStringval2());
		edtState.setText(mCityListModels.get(position)
				.getStringval1());
		edtCountry.setText("India");

	}

	/**
	 * response from Api call
	 * checking the response type from  its error code and parse the response for each request type
	 */
	@Override
	public void onRequestComplete(Object result, int requestCode) {
		// Logs the result, then casts it by request code; each code must match the model type its
		// call returns, or the cast fails.
		RetroUtils.printResDetails(result);

		switch (requestCode) {
			case 19:
				// Fills every section from the profile and keeps copies for comparison; a reply
				// other than SUCCESS leaves the fields unchanged and shows no message.
				MyProfileResponseModel profileResponse = (MyProfileResponseModel) result;
				if (profileResponse.getErrorCode().equals(
						"SUCCESS"))
				{
					mCountryCodeModel.clear();
					myProfileDetailsModel = profileResponse
							.getMyProfileDetailsModel(); // Original
					// values for edition
					txtProfileName.setText(mProfileName);
					edtTelephoneNum
							.setText(profileResponse
									.getMyProfileDetailsModel().getTelephoneNumber());
					// The pattern ^0+(?!$) strips leading zeros but keeps a lone zero, so
					// 09876543210 becomes 9876543210 and 000 becomes 0; the same stripped value is
					// kept for the unchanged-mobile check.
					edtMobileNo
							.setText(profileResponse
									.getMyProfileDetailsModel().getMobileNumber().replaceFirst("^0+(?!$)", ""));
					mMobileNumber = profileResponse
							.getMyProfileDetailsModel().getMobileNumber().replaceFirst("^0+(?!$)", ""); // Temporary
					// values for comparison
					edtEmailId
							.setText(
									profileResponse.getMyProfileDetailsModel()
											.getEmailId());
					mEmailId=profileResponse.getMyProfileDetailsModel().getEmailId();

					edtAddressDetails.setText(profileResponse
							.getMyProfileDetailsModel().getAddressOne());
					edtDOB.setText(profileResponse.getMyProfileDetailsModel()
							.getDOB());
					mDOB= profileResponse.getMyProfileDetailsModel().getDOB();
					edtPanCard.setText(profileResponse
							.getMyProfileDetailsModel().getPandCardNumber());
					mPancardNumber = profileResponse
							.getMyProfileDetailsModel().getPandCardNumber(); // Temporary
					// values for
					// comparison

					edtAdharCard
							.setText(profileResponse
									.getMyProfileDetailsModel().getAadhaarCardNumber());
					mAadhaarNumber = profileResponse
							.getMyProfileDetailsModel().getAadhaarCardNumber(); // Temporary
					// values for
					// comparison
					edtBankDetails.setText(profileResponse
							.getMyProfileDetailsModel().getBankName()
					 + "\n"
					+ "Account Number: "
					+ profileResponse
							.getMyProfileDetailsModel().getAccountNumber()
					+ "\n" + "City: "
					+ profileResponse
							.getMyProfileDetailsModel().getBranchCity());
					// The country code list is replaced by the server's list, which the country
					// code dialog reads the next time it opens.
					mCountryCodeModel=profileResponse.getCountryCodeModel();
				}
				break;
			case 20:
				// Opens the non-cancelable OTP dialog with the bundle matching flagSendOTP; a flag
				// matching none of the branches still shows the dialog, with no arguments.
				BaseResponseModel mOtpRes = (BaseResponseModel) result;
				if (mOtpRes.getErrorCode().equals("SUCCESS"))
				{
					FragmentManager otpFm = getActivity()
							.getSupportFragmentManager();
					ProfileOTPDialogFragment otpDialogFragment = new ProfileOTPDialogFragment();
					if (flagSendOTP.equals("key_update_contact_frag")) {
						otpDialogFragment.setArguments(getContactDetailsParameter(mOtpRes.getMessage()));
					} else if (flagSendOTP.equals("key_update_aadhaar_frag")) {
						otpDialogFragment.setArguments(getAadhaarDetailsParameter(mOtpRes.getMessage()));
					} else if (flagSendOTP.equals("key_update_personal_frag")) {
						otpDialogFragment.setArguments(getPersonalDetailsParameter());
					} else if (flagSendOTP.equals("key_update_address_frag")) {
						otpDialogFragment.setArguments(getAddressDetailsParameter());
					}
					otpDialogFragment.setCancelable(false);
					otpDialogFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
					otpDialogFragment.show(otpFm, "UseOTP");
				} else
					AppDialogError
							.getDialog()
							.showAlertDialog(mOtpRes.getMessage(), mContext);
				break;
			case 21 :
				BaseResponseModel mUpdContactRes = (BaseResponseModel) result;
				if (mUpdContactRes.getErrorCode().equals("SUCCESS"))
				{
					// On success the contact section collapses and its flag goes to 1, so the next
					// row tap expands it again.
					AppDialogInfo.getDialog().showAlertDialog(mUpdContactRes.getMessage(), getActivity());
					hideLayout(layoutButtonContactDetails);
					collapse(layout_contact_details);
					flagContact = 1;
					bntContactDetails.setImageResource(R.drawable.ic_plus_orange);
					} else
						AppDialogError
							.getDialog()
							.showAlertDialog(mUpdContactRes.getMessage(), getActivity());
				break;
			case 40 :
				BaseResponseModel mUpdAdhaarRes = (BaseResponseModel) result;
				if (mUpdAdhaarRes.getErrorCode().equals("SUCCESS"))
				{
					// Setting flagSendOTP here marks the Aadhaar flow before the OTP dialog opens
					// with the Aadhaar number and server message.
					flagSendOTP = "key_update_aadhaar_frag";

					FragmentManager fm = getActivity()
							.getSupportFragmentManager();
					ProfileOTPDialogFragment dialogFragment = new ProfileOTPDialogFragment();
					dialogFragment
							.setArguments(getAadhaarDetailsParameter(mUpdAdhaarRes
									.getMessage()));
					dialogFragment.setCancelable(false);
					dialogFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
					dialogFragment.show(fm, "UseOTP");
					} else
						AppDialogError
							.getDialog()
							.showAlertDialog(mUpdAdhaarRes.getMessage(), mContext);
				break;
			case 22 :
				BaseResponseModel mUpdPasswordRes = (BaseResponseModel) result;
				if (mUpdPasswordRes.getErrorCode().equals("SUCCESS")) {
					AppDialogInfo.getDialog().showAlertDialog(mUpdPasswordRes.getMessage(), mContext);
				} else
					AppDialogError.getDialog().showAlertDialog(
							mUpdPasswordRes.getMessage(), mContext);
				break;
			case 45 :
				CityAreaResponseModel cityAreaResponse = (CityAreaResponseModel) result;
				if (cityAreaResponse.getErrorCode().equals("SUCCESS"))
				{
					// The old list is cleared and then replaced by the reply's list, with null
					// turned into an empty list so setPlaces and onItemSelected can index it.
					mCityListModels.clear();
					mCityListModels = cityAreaResponse.getP_city_lst();
					if (mCityListModels == null) {
						mCityListModels = new ArrayList<>();
					}
					// If the list is empty, the place fields are left as they were and the
					// spinner is emptied.
					if (!mCityListModels.isEmpty()) {
						edtPlace.setText("");
						edtState.setText("");
						edtCountry.setText("");
						setPlaces(mCityListModels);
					} else {
						setPlaces(mCityListModels);
					}
					} else
					{
						// A failed lookup clears the pin code; the watcher then sees zero
						// characters and sends nothing.
						edtPinCode.setText("");
						AppDialogError
								.getDialog()
								.showAlertDialog(cityAreaResponse.getMessage(), mContext);
					}
				break;
			case 46 :
				BankDetailsResponseModel bankDetailsResponse = (BankDetailsResponseModel) result;
				if (bankDetailsResponse.getErrorCode().equals("SUCCESS"))
				{
					CityListModel mBankData = new CityListModel();
					// Only the first bank entry is read: stringval1 fills the bank name and
					// stringval5 the city.
					mBankData = (CityListModel) bankDetailsResponse.getP_bank_lst().get(0);
					edtBankName.setText(mBankData.getStringval1());
					edtCity.setText(mBankData.getStringval5());
					} else
						AppDialogError
								.getDialog()
								.showAlertDialog(bankDetailsResponse.getMessage(), mContext);
				break;
			case 85:
				PennyDropResponseModel pennyDropResponse = (PennyDropResponseModel) result;
				if (pennyDropResponse.getErrorCode().equals("SUCCESS")) {
					AppDialogInfo.getDialog().showAlertDialog(pennyDropResponse.getErrorMessage(), mContext);
				} else {
					// A penny-drop failure shows its error only when no account holder name came
					// back.
					if (pennyDropResponse.getAccHolderName() == null) {
						AppDialogError.getDialog().showAlertDialog(pennyDropResponse.getErrorMessage(), mContext);
					}
				}

				break;
			case 23:
				BaseResponseModel response = (BaseResponseModel) result;
				// A successful policy add shows nothing; a failure shows the server message in an
				// AppDialogFragment titled Alert?.
				if (response.getErrorCode().equals("SUCCESS"))
				{
					} else
					{
						AppDialogFragment appDialogFragment = new AppDialogFragment();
						appDialogFragment.setTitleMessage("Alert?",
								response.getMessage());
						appDialogFragment.show(getFragmentManager(), "policyDialog");
					}
				break;
			case 77 :
				BaseResponseModel panResponse = (BaseResponseModel) result;
				// The PAN update result is shown as an info or error dialog carrying the server
				// message.
				if (panResponse.getErrorCode().equals("SUCCESS")) {
					AppDialogInfo.getDialog().showAlertDialog(
							panResponse.getMessage(), mContext);

				} else {
					AppDialogError.getDialog().showAlertDialog(
							panResponse.getMessage(), mContext);
				}
				break;

		}
	}

	/**
	 * Show address
	 */

	public void showAddressInEdit(String address) {
		try {
			// Splits the comma-joined summary into flat, building, street, city, state, country
			// and pin code in that order; fewer than five parts leaves the fields untouched, and
			// any exception from splitting or indexing is caught and printed, keeping the fields
			// set so far.
			String[] slides = Utility.getSeperateStringByComma(address);
			if (slides.length >= 5) {
				edtFlatno.setText(slides[0].trim());
				edtBuildingName.setText(slides[1].trim());
				edtStreetName.setText(slides[2].trim());
				edtPlace.setText(slides[3].trim());
				edtState.setText(slides[4].trim());
				edtCountry.setText(slides[5].trim());
				edtPinCode.setText(slides[6].trim());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void showAllEditButton() {
		// Leaves edit mode: clears the three edit flags and collapses the country code box before
		// showing the Edit links again.
		flagTele = false;
		flagPan = false;
		flagAdhaar = false;
		hideHeightWidthLayout(textInputLayoutCountrycode);
		txtEditTelephone.setVisibility(View.VISIBLE);
		txtEditMobile.setVisibility(View.VISIBLE);
		txtEditEmail.setVisibility(View.VISIBLE);
		txtEditAddress.setVisibility(View.VISIBLE);

		// Once PAN and Aadhaar are present in the profile data, hide their
		// Edit buttons and disable the fields.
		if (!mPancardNumber.equals("")) {
			edtPanCard.setEnabled(false);
			txtEditPanCard.setVisibility(View.INVISIBLE);
		} else {
			txtEditPanCard.setVisibility(View.VISIBLE);
		}
		if (!mAadhaarNumber.equals("")) {
			edtAdharCard.setEnabled(false);
			txtEditAadhaar.setVisibility(View.INVISIBLE);
		} else {
			txtEditAadhaar.setVisibility(View.VISIBLE);
		}

		txtEditPassword.setVisibility(View.VISIBLE);
		txtEditBankDetails.setVisibility(View.VISIBLE);
	}

	public void showHeightWidthLayout(View view) {
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view
				.getLayoutParams();
		// This uses the pixel size of the dimension. For example a 60dp value at density 2 gives
		// 120px.
		params.width = (int)(getResources().getDimension(R.dimen.country_code_text_width));
		params.height =  WindowManager.LayoutParams.WRAP_CONTENT;
		view.setLayoutParams(params);

	}

	public void showLayout(View view) {
		// Counterpart of hideLayout: restores wrapped height, with the same LinearLayout parent
		// requirement.
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view
				.getLayoutParams();
		params.height =  WindowManager.LayoutParams.WRAP_CONTENT;
		view.setLayoutParams(params);
	}

	/**
	 * PIn code get localities list
	 * setting place array for spinner
	 */

	public void setPlaces(ArrayList<CityListModel> mPlaces) {
		// Spinner labels are stringval3 of each entry in list order, keeping positions aligned
		// with mCityListModels; an empty list yields an empty spinner.
		ArrayList<String> mPlacesNames = new ArrayList<String>();
		mPlacesNames.clear();

		for (int i = 0; i < mPlaces.size(); i++) {
			mPlacesNames.add(mPlaces.get(i).getStringval3());
		}
		PlaceListAdapter mPlaceListAdapter = new PlaceListAdapter(
				getActivity(), mPlacesNames);
		spPlaces.setAdapter(mPlaceListAdapter);
	}

	/**
	 * external errors
	 */
	@Override
	public void onError(String stringError, int requestCode) {

	}

	/**
	 * Cancelled requests are ignored, as are errors in onError above, so the screen stays as it
	 * was and no message appears.
	 */
	@Override
	public void onRequestCancel(String stringCancel, int requestCode) {

	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {

	}

	/**
	 * This method is used to call the Pan Update API
	 */
	private void callPanUpdateAPI() {
		// The PAN request wraps an inner object: stringval1 holds the action UPDATE_PAN,
		// stringval2 the user id and stringval6 the untrimmed PAN; the reply is tagged 77.
		tokenValue= AppSharedPreferences.getInstance().getAppSharedPreferences(getActivity(), "SharedLoginTokenKey");
		PanObjectRequestModel panObjectRequestModel = new PanObjectRequestModel();
		panObjectRequestModel.setStringval1("UPDATE_PAN");
		panObjectRequestModel.setStringval2(AppSharedPreferences.getInstance().getAppSharedPreferences(getActivity(), "SharedUserId"));
		panObjectRequestModel.setStringval6(edtPanCard.getText().toString());

		PanObjectRequestBaseModel request = new PanObjectRequestBaseModel();
		request.setP_user_id(AppSharedPreferences.getInstance().getAppSharedPreferences(getActivity(), "SharedUserId"));
		request.setP_application("ANDROID");
		request.setP_in_obj_pan(panObjectRequestModel);


		if (ConnectionChecker.getInstance().isConnected(getActivity())) {
			PostLoginAPIManager.getInstants().callPanData(mContext, request, tokenValue, this,
					77);
		} else {
			AppDialogError.getDialog().showAlertDialog(
					getString(R.string.no_internet_connection), mContext);
		}
	}
}
