/*
 * Lets the user change the first nominee of a policy, and the appointee when that nominee is under
 * 18, with the change confirmed by an OTP. init fills the form from the nominee and relation lists
 * passed in the arguments, and works out the nominee's age from the stored date of birth. Proceed
 * runs isValid, then asks for an OTP (request 20). The reply opens an OTP dialog whose Accept
 * sends the save request (request 43), and the reply to that opens a result dialog. mAge is the
 * shared state: init and onDateSet write it, and it decides whether appointee fields are required,
 * editable and sent.
 */
package bajaj.customer.screens.fragments;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import bajaj.customer.screens.R;
import bajaj.customer.screens.adapter.CustomArrayAdapter;
import bajaj.customer.screens.adapter.NomineeChangeAdapter;
import bajaj.customer.screens.apimanager.PostLoginAPIManager;
import bajaj.customer.screens.model.NomineeDetailsModel;
import bajaj.customer.screens.model.RelationDetailsModel;
import bajaj.customer.screens.net.ConnectionChecker;
import bajaj.customer.screens.net.RetroUtils;
import bajaj.customer.screens.net.ServiceCallBack;
import bajaj.customer.screens.serviceresponcemodel.requestmodel.NomineeSaveRequestModel;
import bajaj.customer.screens.serviceresponcemodel.requestmodel.SendProfileOTPModel;
import bajaj.customer.screens.serviceresponcemodel.responcemodel.BaseResponseModel;
import bajaj.customer.screens.utilities.AppDialogError;
import bajaj.customer.screens.utilities.AppLogs;
import bajaj.customer.screens.utilities.AppSharedPreferences;
import bajaj.customer.screens.utilities.Utility;

import com.google.android.material.textfield.TextInputLayout;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.ArrayList;

public class NomineeUpdateFragment extends BaseFragment implements View.OnClickListener, ServiceCallBack, NomineeChangeAdapter.OnItemClickListener, AdapterView.OnItemSelectedListener, DatePickerDialog.OnDateSetListener {

  /**
   * Root view inflated in onCreateView; init looks up every form widget through it, so it must be
   * set first.
   */
  View mView;
  Button btnProceed, btnCancel;
  Dialog dialogOTP;
  /**
   * edtOTPMobile is assigned only when the OTP dialog is built, so isValidMobileOTP must run after
   * a successful request 20.
   */
  EditText edtOTPMobile, mNomineeName, mNomineeDateOfBirth, mNomineeBirthPlace, mAppointeeName, mAppointeeDate;
  Spinner spNomineeRelation,spAppointeeRelation;
  /**
   * Replaced in init by the list under "key_id"; only element 0 is ever read or edited.
   */
  ArrayList<NomineeDetailsModel> mNomineeDetailsModel = new ArrayList<>();
  ArrayList<RelationDetailsModel> mNomineeRelationModel = new ArrayList<>();
  /**
   * Holds the stringval1 label of each relation, index for index with mNomineeRelationModel. A
   * spinner position can therefore pick the matching relation entry when saving.
   */
  ArrayList<String> mRelationList = new ArrayList<>();
  String mPolicyNumber;
  /**
   * mAge starts at "0" and is replaced in init and onDateSet. tokenValue is filled by
   * callSendProfileOtp and reused by the save call, so it is only set after an OTP request.
   */
  String mAge = "0", mAppointeeAge= "0", tokenValue;


  /**
   * Collapses a view by setting its height to 0 while keeping it in the layout. The cast needs the
   * view's layout params to be RelativeLayout.LayoutParams.
   */
  public void hideLayout(View view) {
    RelativeLayout.LayoutParams paramsLayout = (RelativeLayout.LayoutParams) view.getLayoutParams();
    paramsLayout.height = 0;
    view.setLayoutParams(paramsLayout);
  }

  /**
   * Asks for an OTP of type otpType, sent to the contact details in the local personal_details
   * table (the last row wins). The reply arrives with request code 20, which opens the OTP dialog.
   */
  public void callSendProfileOtp(String otpType) {
    // The token is kept in a field because the later save call sends it again.
    tokenValue = AppSharedPreferences.getInstance().getAppSharedPreferences(getActivity(), "SharedLoginTokenKey");
    SendProfileOTPModel model = new SendProfileOTPModel();
    model.setP_user_id(AppSharedPreferences.getInstance().getAppSharedPreferences(getActivity(), "SharedUserId"));
    model.setP_mobile_no(Utility.getMobileNumberFromDatabase());
    model.setP_email_id(Utility.getEmilIdFromDatabase());
    model.setP_flag(otpType);
    // When offline, no request is sent and the user only sees the no-connection alert.
    if (ConnectionChecker.getInstance().isConnected(getActivity())) {
      PostLoginAPIManager.getInstants().callSendProfileOTP(getActivity(), model, tokenValue, NomineeUpdateFragment.this, 20);
    } else {
      AppDialogError.getDialog();
      AppDialogError.showAlertDialog(getString(R.string.no_internet_connection), getActivity());
    }
  }

  /**
   * Checks the trimmed text for emptiness first, then asks Utility.isValidOTP. Each failure shows
   * its own alert and returns false.
   */
  private boolean isValidMobileOTP() {
    if (edtOTPMobile.getText().toString().trim().equals("")) {
      AppDialogError.getDialog();
      AppDialogError.showAlertDialog("Please enter OTP received on your Mobile No or Email to proceed.", getActivity());
    } else if (!Utility.isValidOTP(edtOTPMobile.getText().toString().trim())) {
      AppDialogError.getDialog();
      AppDialogError.showAlertDialog("Please enter 6 digit OTP sent on your Mobile or Email to proceed.", getActivity());
    } else
      return true;
    return false;
  }

  /**
   * Called from onCreateView once mView exists. The lists are cleared first so nothing is left
   * from an earlier call.
   */
  public void init() {
    mNomineeDetailsModel.clear();
    mNomineeRelationModel.clear();
    mRelationList.clear();
    spNomineeRelation = (Spinner) mView.findViewById(R.id.sp_policy);
    spAppointeeRelation = (Spinner) mView.findViewById(R.id.sp_appointee_relation);
    mNomineeName = (EditText) mView.findViewById(R.id.edt_nominee_name);
    mNomineeDateOfBirth = (EditText) mView.findViewById(R.id.edt_nominee_dob);
    mAppointeeName = (EditText) mView.findViewById(R.id.edt_appointee_name);
    mAppointeeDate = (EditText) mView.findViewById(R.id.edt_appointee_dob);
    mNomineeBirthPlace = (EditText) mView.findViewById(R.id.edt_nominee_birth_place);

    btnProceed = (Button) mView.findViewById(R.id.btn_proceed);
    btnCancel = (Button) mView.findViewById(R.id.btn_cancel);

    // The arguments must carry a non-empty list under "key_id", because element 0 is read just
    // below whether or not they were present.
    if (getArguments() != null) {
      mNomineeDetailsModel = (ArrayList<NomineeDetailsModel>) getArguments().getSerializable("key_id");
      mNomineeRelationModel = (ArrayList<RelationDetailsModel>) getArguments().getSerializable("key_nominee_relation");
      mPolicyNumber = getArguments().getString("key_policy_number_frag");
    }
    // stringval2 fills the nominee name, 7 the DOB, 8 the birth place, 4 the appointee name and 6
    // the appointee DOB. The relation labels are in 3 and 5.
    mNomineeName.setText(mNomineeDetailsModel.get(0).getStringval2());
    mNomineeDateOfBirth.setText(mNomineeDetailsModel.get(0).getStringval7());
    mNomineeBirthPlace.setText(mNomineeDetailsModel.get(0).getStringval8());
    mAppointeeName.setText(mNomineeDetailsModel.get(0).getStringval4());
    mAppointeeDate.setText(mNomineeDetailsModel.get(0).getStringval6());

    mNomineeDateOfBirth.setOnClickListener(this);
    mAppointeeDate.setOnClickListener(this);

    btnProceed.setOnClickListener(this);
    btnCancel.setOnClickListener(this);

    // Labels are copied in list order, so spinner position i stands for mNomineeRelationModel
    // entry i.
    for (int i = 0; i<mNomineeRelationModel.size(); i++) {
      mRelationList.add(mNomineeRelationModel.get(i).getStringval1());
    }

    // The two spinners get separate adapters over the same label list, so each keeps its own
    // selection.
    ArrayAdapter<String> dataAdapter = new CustomArrayAdapter(getActivity(), mRelationList);
    spNomineeRelation.setAdapter(dataAdapter);

    ArrayAdapter<String> dataAdapter1 = new CustomArrayAdapter(getActivity(), mRelationList);
    spAppointeeRelation.setAdapter(dataAdapter1);

    // Selects each stored relation by finding its label text in the adapter.
    spNomineeRelation.setSelection(dataAdapter.getPosition(mNomineeDetailsModel.get(0).getStringval3()));
    spAppointeeRelation.setSelection(dataAdapter1.getPosition(mNomineeDetailsModel.get(0).getStringval5()));

    // Nominee DOB is stored as dd/MM/yyyy
    String[] dob = mNomineeDetailsModel.get(0).getStringval7().split("/");
    // The parts go to getAge as year, month, day. For example, "05/03/2010" becomes getAge(2010,
    // 3, 5).
    mAge = Utility.getAge(Integer.parseInt(dob[2]), Integer.parseInt(dob[1]), Integer.parseInt(dob[0]));
    AppLogs.e("age"," "+mAge);
    // For an adult nominee, the appointee name cannot take focus and the appointee DOB picker is
    // disabled. onDateSet can turn them back on later.
    if (Integer.parseInt(mAge) >= 18) {
      mAppointeeName.setFocusable(false);
      mAppointeeDate.setEnabled(false);
    }
  }

  /**
   * Runs the checks in order, and only the first failing one shows an alert. Appointee name and
   * DOB are required only while mAge is below 18. For an adult nominee, the unchanged-form check
   * compares only the four nominee values. For a minor, it also compares the three appointee
   * values. Relations are compared by their label text.
   */
  public boolean isValid() {
    boolean isValid = false;
    if (mNomineeName.getText().toString().equals("")) {
      AppDialogError.getDialog();
      AppDialogError.showAlertDialog("Please enter Nominee Name to proceed.", getActivity());
    } else if (mNomineeBirthPlace.getText().toString().equals("")) {
      AppDialogError.getDialog();
      AppDialogError.showAlertDialog("Please enter Place of Birth to proceed.", getActivity());
    } else if (mAppointeeName.getText().toString().equals("") && Integer.parseInt(mAge) < 18) {
      AppDialogError.getDialog();
      AppDialogError.showAlertDialog("Please enter Appointee Name to proceed.", getActivity());
    } else if (mAppointeeDate.getText().toString().equals("") && Integer.parseInt(mAge) < 18) {
      AppDialogError.getDialog();
      AppDialogError.showAlertDialog("Please enter Appointee DOB to proceed.", getActivity());
    } else if (mNomineeName.getText().toString().equals(mNomineeDetailsModel.get(0).getStringval2())
            && spNomineeRelation.getSelectedItem().toString().equals(mNomineeDetailsModel.get(0).getStringval3())
            && mNomineeDateOfBirth.getText().toString().equals(mNomineeDetailsModel.get(0).getStringval7())
            && mNomineeBirthPlace.getText().toString().equals(mNomineeDetailsModel.get(0).getStringval8())
            && Integer.parseInt(mAge) >= 18) {
      AppDialogError.getDialog();
      AppDialogError.showAlertDialog("There is not changed in nominee details.Please update to proceed.", getActivity());
    } else if (mNomineeName.getText().toString().equals(mNomineeDetailsModel.get(0).getStringval2())
            && spNomineeRelation.getSelectedItem().toString().equals(mNomineeDetailsModel.get(0).getStringval3())
            && mNomineeDateOfBirth.getText().toString().equals(mNomineeDetailsModel.get(0).getStringval7())
            && mNomineeBirthPlace.getText().toString().equals(mNomineeDetailsModel.get(0).getStringval8())
            && mAppointeeName.getText().toString().equals(mNomineeDetailsModel.get(0).getStringval4())
            && spAppointeeRelation.getSelectedItem().toString().equals(mNomineeDetailsModel.get(0).getStringval5())
            && mAppointeeDate.getText().toString().equals(mNomineeDetailsModel.get(0).getStringval6())
            && Integer.parseInt(mAge) < 18) {
      AppDialogError.getDialog();
      AppDialogError.showAlertDialog("There is not changed in nominee details.Please update to proceed.", getActivity());
    } else {
      isValid = true;
    }
    return isValid;
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {

      case R.id.edt_nominee_dob:
        // The tags "from_date" and "to_date" tell onDateSet which field the picked date belongs
        // to.
        Utility.showCalendar(getActivity(), NomineeUpdateFragment.this, "from_date", "DatePickerDialog");
        break;

      case R.id.edt_appointee_dob:
        Utility.showCalendar(getActivity(), NomineeUpdateFragment.this, "to_date", "DatePickerDialog");
        break;

      // Proceed only validates and asks for an OTP. Saving waits until the OTP is entered in the
      // dialog.
      case R.id.btn_proceed:
        if (isValid()) {
         callSendProfileOtp("OPIN_OTP");
        }
        break;

      case R.id.btn_cancel:
        // Cancel closes the host activity without sending anything.
        getActivity().finish();
        break;
    }
  }

  @Override
  public void onItemClick(View view, int position) {

  }

  @Override
  public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

  }

  @Override
  public void onNothingSelected(AdapterView<?> parent) {

  }

  /**
   * Replies are routed by request code: 20 for the OTP request and 43 for the save. Any other code
   * is ignored.
   */
  @Override
  public void onRequestComplete(Object serviceRes, int requestFrom) {
    RetroUtils.printResDetails(serviceRes);
    switch (requestFrom) {
      case 20:
        BaseResponseModel mOtpForChangeNominee = (BaseResponseModel) serviceRes;
        // The dialog opens only when the error code equals "SUCCESS". Any other reply shows the
        // server message in an error alert instead.
        if (mOtpForChangeNominee.getErrorCode().equals("SUCCESS")) {
          // A new dialog is built on each successful reply. It is kept in a field so the resend
          // handler can dismiss it.
          dialogOTP = new Dialog (getActivity());
          dialogOTP.requestWindowFeature(Window.FEATURE_NO_TITLE);
          // The dialog cannot be cancelled, so it closes only through the close icon or resend.
          dialogOTP.setCancelable(false);
          dialogOTP.setContentView(R.layout.fragment_dialog_profile_otp);
          dialogOTP.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

          TextInputLayout inl_email = (TextInputLayout)dialogOTP.findViewById(R.id.inl_use_otp_email);
          // The email OTP input is collapsed, which leaves only the mobile OTP field in use.
          hideLayout(inl_email);

          edtOTPMobile = (EditText) dialogOTP.findViewById(R.id.edt_otp_mobile);
          edtOTPMobile.setImeOptions(EditorInfo.IME_ACTION_DONE);
          TextView txtOtpText = (TextView)dialogOTP.findViewById(R.id.txt_otp_text);
          txtOtpText.setText(mOtpForChangeNominee.getMessage().toString());

          EditText edtOTPEmail = (EditText) dialogOTP.findViewById(R.id.edt_otp_email);

          Button btnAccept = (Button)dialogOTP.findViewById(R.id.btn_accept);
          btnAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              // Builds a single-entry nominee list from the current form and sends it with the
              // OTP. It is only built after the OTP passes isValidMobileOTP.
              if (isValidMobileOTP()) {
                NomineeDetailsModel mNewNomineeDetailsModel = new NomineeDetailsModel();
                mNewNomineeDetailsModel.setStringval2(mNomineeName.getText().toString()); //Nominee Name
                // The relation is sent as stringval2 of the entry at the spinner position, not as
                // the displayed stringval1 label.
                mNewNomineeDetailsModel.setStringval3(mNomineeRelationModel.get(spNomineeRelation.getSelectedItemPosition()).getStringval2());//Nominee Relation
                mNewNomineeDetailsModel.setStringval7(mNomineeDateOfBirth.getText().toString()); //Nominee DOB
                // Appointee values are filled in only for a minor nominee. For an adult nominee
                // they stay unset in the request.
                if (Integer.parseInt(mAge) < 18) {
                  mNewNomineeDetailsModel.setStringval4(mAppointeeName.getText().toString());
                  mNewNomineeDetailsModel.setStringval5(mNomineeRelationModel.get(spAppointeeRelation.getSelectedItemPosition()).getStringval2());
                  mNewNomineeDetailsModel.setStringval6(mAppointeeDate.getText().toString());
                }
                mNewNomineeDetailsModel.setStringval8(mNomineeBirthPlace.getText().toString());
                mNewNomineeDetailsModel.setStringval9("FIRST");
                ArrayList<NomineeDetailsModel> mNewNomineeDetailsList = new ArrayList<>();
                mNewNomineeDetailsList.add(mNewNomineeDetailsModel);
                NomineeSaveRequestModel request = new NomineeSaveRequestModel();
                request.setP_policy_no(mPolicyNumber);
                request.setP_user_id(AppSharedPreferences.getInstance().getAppSharedPreferences(getActivity(), "SharedUserId"));
                request.setP_new_ben_dtls(mNewNomineeDetailsList);
                request.setP_mobile_otp(edtOTPMobile.getText().toString());
                request.setP_application("ANDROID");
                if (ConnectionChecker.getInstance().isConnected(getActivity())) {
                  // Request code 43 routes the reply to the save branch below.
                  PostLoginAPIManager.getInstants().callSaveNomineeDetails(getActivity(), request, tokenValue, NomineeUpdateFragment.this, 43);
                } else {
                  AppDialogError.getDialog();
                  AppDialogError.showAlertDialog(getString(R.string.no_internet_connection), getActivity());
                }
              }
            }
          });

          TextView resendOtp = (TextView)dialogOTP.findViewById(R.id.txt_resend_otp);
          resendOtp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              // Resend asks for a new OTP and closes the current dialog. A fresh dialog is built
              // when the new code-20 reply arrives.
              callSendProfileOtp("OPIN_OTP");
              dialogOTP.dismiss();
            }
          });

          ImageView imgClose = (ImageView)dialogOTP.findViewById(R.id.img_close);
          imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              dialogOTP.dismiss();
            }
          });
          dialogOTP.show();
        } else {
          AppDialogError.getDialog();
          AppDialogError.showAlertDialog(mOtpForChangeNominee.getMessage(), getActivity());
        }
        break;

      // On success, OK dismisses the dialog and closes the activity, while the close icon only
      // dismisses it. On failure, the same layout is shown titled "ERROR", and both buttons only
      // dismiss it, so the form stays open for another try.
      case 43:
        BaseResponseModel notificationResponseModel = (BaseResponseModel) serviceRes;
        if (notificationResponseModel.getErrorCode().equals("SUCCESS")) {
          Dialog dialog = new Dialog(getActivity());
          dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
          dialog.setCancelable(false);
          dialog.setContentView(R.layout.fragment_dialog_response_ok);
          TextView txtPage = (TextView)dialog.findViewById(R.id.txt_page_sub_title);
          txtPage.setText(notificationResponseModel.getMessage());

          Button btnOK = (Button)dialog.findViewById(R.id.btn_accept);
          btnOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              dialog.dismiss();
              getActivity().finish();
            }
          });

          ImageView imgClose = (ImageView)dialog.findViewById(R.id.img_close);
          imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              dialog.dismiss();
            }
          });
          dialog.show();
        } else {
          Dialog dialog = new Dialog(getActivity());
          dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
          dialog.setCancelable(false);
          dialog.setContentView(R.layout.fragment_dialog_response_ok);
          TextView txtPageSubTitle = (TextView)dialog.findViewById(R.id.txt_page_sub_title);
          TextView txtTitle = (TextView)dialog.findViewById(R.id.txt_page_title);
          txtPageSubTitle.setText(notificationResponseModel.getMessage());
          txtTitle.setText("ERROR");

          Button btnOK = (Button)dialog.findViewById(R.id.btn_accept);
          btnOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              dialog.dismiss();
            }
          });

          ImageView imgClose = (ImageView)dialog.findViewById(R.id.img_close);
          imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              dialog.dismiss();
            }
          });
          dialog.show();
        }
        break;
    }
  }

  @Override
  public void onRequestCancel(String serviceResError, int requestFrom) {

  }

  @Override
  public void onError(String serviceResError, int requestFrom) {

  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    mView = inflater.inflate(R.layout.fragment_nominee_update, container, false);
    init();
    return mView;
  }

  @Override
  public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
    // monthOfYear counts from 0, hence the +1. For example, day 5, month 2 and year 2010 join
    // getNumber(5), getNumber(3) and 2010 with slashes, the day/month/year order init splits.
    String date = Utility.getNumber(dayOfMonth) + "/" + Utility.getNumber(monthOfYear + 1) + "/" + year;

    if (view.getTag().equals("from_date")) {
      // mAge is updated straight away, so isValid and the save use the age from the newly picked
      // nominee DOB.
      mAge = Utility.getAge(year, monthOfYear + 1, dayOfMonth);
      AppLogs.e("age", " "+mAge);
      // A minor nominee triggers an alert and makes the appointee fields usable again. An adult
      // nominee locks them as init does.
      if (Integer.parseInt(mAge) < 18) {
        AppDialogError.getDialog();
        AppDialogError.showAlertDialog("Please fill the Appointee form to proceed.", getActivity());
        mAppointeeName.setFocusableInTouchMode(true);
        mAppointeeDate.setEnabled(true);
      } else {
        mAppointeeName.setFocusable(false);
        mAppointeeDate.setEnabled(false);
      }
      mNomineeDateOfBirth.setText(date);
    } else if (view.getTag().equals("to_date")) {
      mAppointeeAge = Utility.getAge(year, monthOfYear + 1, dayOfMonth);
      // An appointee under 18 is rejected: the field is cleared and an alert is shown. Otherwise
      // the date is written into the field.
      if (Integer.parseInt(mAppointeeAge) < 18) {
        mAppointeeDate.setText("");
        final androidx.appcompat.app.AlertDialog.Builder alertDialog = new androidx.appcompat.app.AlertDialog.Builder(getActivity());
        alertDialog.setMessage("Age should not be less than 18 years...");
        alertDialog.setCancelable(false);
        alertDialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
          public void onClick(DialogInterface dialog, int which) {
            dialog.cancel();
          }
        });
        androidx.appcompat.app.AlertDialog alert = alertDialog.create();
        alert.setTitle("Alert?");
        alert.show();
      } else {
        mAppointeeDate.setText(date);
      }
    }
  }

}
