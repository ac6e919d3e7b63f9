/*
 * Runs the first sign-up step, where the user enters a date of birth and either a registered
 * mobile number or email (contact mode) or a policy number (policy mode). The visibility of the
 * policy input layout `til` decides which mode applies. Tapping submit pads a short policy number
 * to ten digits, validates the fields, and sends them through `UserManager` with request code 4.
 * The reply arrives in `onRequestComplete`. It either moves on to `SignUpSecondFragment` with the
 * response model, or reveals the policy field so the next submit runs in policy mode.
 */
package bajaj.customer.screens.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import bajaj.customer.screens.R;
import bajaj.customer.screens.activites.LoginActivity;
import bajaj.customer.screens.activites.PreLoginMainActivity;
import bajaj.customer.screens.apimanager.UserManager;
import bajaj.customer.screens.net.ConnectionChecker;
import bajaj.customer.screens.net.ServiceCallBack;
import bajaj.customer.screens.serviceresponcemodel.responcemodel.NewRegResponseModel;
import bajaj.customer.screens.utilities.AppDialogError;
import bajaj.customer.screens.utilities.AppDialogInfo;
import bajaj.customer.screens.utilities.Utility;

import com.google.android.material.textfield.TextInputLayout;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.HashMap;

/**
 * Acts as its own click, date-picker and service listener, so taps, picked dates and service
 * replies all arrive in this one object; service replies are told apart by request code.
 */
public class SignUpFirstFragment extends BaseFragment implements View.OnClickListener , DatePickerDialog.OnDateSetListener, ServiceCallBack {

   private View mView;
   private TextView edtPolicyNo,edtDOB,txtUpdateContact,txtMyUserId;
   private EditText edtMobileNo;
   private Button btnSubmit;
   /**
    * Host context saved in `onAttach`. It is used for dialogs and intents, and `onRequestComplete`
    * casts it to `PreLoginMainActivity`, so the host must be that activity when a success reply
    * arrives.
    */
   private Context mContext;
   LinearLayout linearLogin;
   /**
    * Layout around the policy number field, and its visibility is the mode switch. `GONE` means
    * contact mode (mobile or email); any other visibility means policy mode. Both `isDataValid`
    * and the request parameters follow this switch.
    */
   private TextInputLayout til;

    public SignUpFirstFragment() {
        // Required empty public constructor
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
       // Inflated without attaching, since the fragment manager adds the returned view to the
       // container itself; `initUI` reads `mView`, so it must be set first.
       mView = inflater.inflate(R.layout.fragment_signup_first, container, false);
       initUI();
       return mView;
    }

    private void initUI() {
       this.edtPolicyNo=mView.findViewById(R.id.edt_policy_no);
        this.edtDOB=mView.findViewById(R.id.edt_dob);
        edtMobileNo = mView.findViewById(R.id.edt_mobile_no);
        til = mView.findViewById(R.id.il_policy_no);
       btnSubmit=mView.findViewById(R.id.btnSubmit);
       linearLogin=mView.findViewById(R.id.linearLogin);
       txtMyUserId=mView.findViewById(R.id.txtMyUserId);
       txtUpdateContact=mView.findViewById(R.id.txtUpdateContact);
       // These views all share this fragment as listener; `onClick` tells them apart by view ID,
       // and `btnSubmit` falls through to the default branch.
       linearLogin.setOnClickListener(this);
       txtMyUserId.setOnClickListener(this);
       txtUpdateContact.setOnClickListener(this);
       btnSubmit.setOnClickListener(this);
       edtDOB.setOnClickListener(this);
       edtMobileNo.addTextChangedListener(new TextWatcher() {
           @Override
           public void beforeTextChanged(CharSequence s, int start, int count, int after) {
           }
           @Override
           public void onTextChanged(CharSequence s, int start, int before, int count) {

           }
           @Override
           public void afterTextChanged(Editable s) {
               // Spaces are removed as the user types, so "98 76 54" becomes "987654". The
               // `setText` call re-enters this watcher once, and that second pass finds nothing to
               // strip.
               String trimmed = s.toString().replaceAll(" ", "");
               if (!s.toString().equals(trimmed)) { //without this check we'd get an infinite loop
                   edtMobileNo.setText(trimmed);
                   edtMobileNo.setSelection(trimmed.length()); //avoid cursor(current position) jumping to initial position on change of displayed string
               }
           }
       });
        edtPolicyNo.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
               // When the policy field loses focus, a value of 1 to 9 characters is left-padded
               // with zeros to 10, so "12345" becomes "0000012345". Empty values and values of 10
               // or more characters stay as typed.
               if(!hasFocus){
                   if (edtPolicyNo.getText().toString().length() < 10 && edtPolicyNo.getText().toString().length() != 0) {
                       edtPolicyNo.setText(policyConcanteFunc(edtPolicyNo.getText().toString()));
                   }
               }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch(v.getId())
        {
            case R.id.edt_dob:
                // The chosen date comes back through `onDateSet`.
                Utility.showCalendar(getActivity(), this, "DatePicker", "DatePickerDialog");
                break;
            case R.id.linearLogin:
                startActivity(new Intent(mContext, LoginActivity.class));
                break;
            case R.id.txtUpdateContact:
                // Opens the pre-login host with a `key_fragment` extra naming the fragment it
                // should show.
                startActivity(new Intent(mContext, PreLoginMainActivity.class).putExtra("key_fragment","ContactUpdateFragment"));
                break;
            case R.id.txtMyUserId:
                AppDialogInfo.getDialog();
                AppDialogInfo.showAlertDialog(getResources().getString(R.string.what_is_my_userid_info), mContext);
                break;

            default:
                // Repeats the padding done on focus loss, so a policy number typed just before
                // tapping submit is padded before it is validated and sent.
                if (edtPolicyNo.getText().toString().length() < 10 && edtPolicyNo.getText().toString().length() != 0) {
                    edtPolicyNo.setText(policyConcanteFunc(edtPolicyNo.getText().toString()));
                }
                if (isDataValid()) {
                    if (ConnectionChecker.getInstance().isConnected(mContext)) {
                        HashMap<String, String> parameters = new HashMap<>();
                        parameters.put("p_dob", edtDOB.getText().toString());
                        parameters.put("p_application", "ANDROID");
                        // The mode decides which field becomes `p_login_id` and the matching
                        // `p_flag`; the DOB is sent in both modes.
                        if (til.getVisibility() == View.GONE) {
                            parameters.put("p_login_id", edtMobileNo.getText().toString());
                            parameters.put("p_flag", "CONTACT");
                        } else {
                            parameters.put("p_login_id", edtPolicyNo.getText().toString());
                            parameters.put("p_flag", "POLICY");
                        }
                        // Request code 4 is the one `onRequestComplete` checks; the reply returns
                        // through this fragment's `ServiceCallBack` methods.
                        UserManager.getInstants().callValidateNewRegistration(mContext, parameters, this, 4);
                    } else {
                        AppDialogError.getDialog();
                        AppDialogError.showAlertDialog(getString(R.string.no_internet_connection), mContext);
                    }
                }
                break;
        }
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        // `monthOfYear` is zero-based, so January (0) is written as 1. The text is day/month/year,
        // and submit sends it as `p_dob`.
        String date=Utility.getNumber(dayOfMonth) + "/" + Utility.getNumber(monthOfYear + 1) + "/" + year;
        edtDOB.setText(date);
    }
    /**
     * Left-pads `str` with one zero per character short of 10, then appends `str`. Both callers
     * pass only lengths 1 to 9; for example "987" gives seven zeros followed by "987".
     */
    public String policyConcanteFunc(String str){
        int strLen = str.length();
        String final_str="";
        for(int i=strLen;i<10;i++){
            final_str+="0";
        }
        if (strLen != 10)
            final_str += str;
        return final_str;
    }

    /**
     * Checks fields in a fixed order, stops at the first failure, shows one error dialog and
     * returns false. In contact mode the entry must be non-blank; if `Utility.isValidNumber`
     * accepts it, it must pass `Utility.isValidPhoneNumber`, otherwise `Utility.isValidEmailID`.
     * In policy mode the number must be non-blank and pass `Utility.isValidPolicyNumber`. In each
     * mode the DOB is checked last.
     */
    private boolean isDataValid()
    {
        boolean valid=true;
        if(til.getVisibility()==View.GONE)
        {
            if(edtMobileNo.getText().toString().trim().equals(""))
            {
                valid = false;
                AppDialogError.getDialog();
                AppDialogError.showAlertDialog("Please enter registered Mobile No or Email ID to proceed.", mContext);
            }
            else if(Utility.isValidNumber(edtMobileNo.getText().toString()))
            {
                if(!Utility.isValidPhoneNumber(edtMobileNo.getText().toString()))
                {
                    valid=false;
                    AppDialogError.getDialog();
                    AppDialogError.showAlertDialog("Please enter registered Mobile No or Email ID to proceed.", mContext);
                }
                else if(edtDOB.getText().toString().trim().equals(""))
                {
                    valid=false;
                    AppDialogError.getDialog();
                    AppDialogError.showAlertDialog("Please enter DOB of Policy Holder to proceed." , mContext);
                }
            }
            else if(!Utility.isValidNumber(edtMobileNo.getText().toString()))
            {
                if(!Utility.isValidEmailID(edtMobileNo.getText().toString()))
                {
                    valid=false;
                    AppDialogError.getDialog();
                    AppDialogError.showAlertDialog("Please enter registered Mobile No or Email ID to proceed.", mContext);
                }
                else if(edtDOB.getText().toString().trim().equals(""))
                {
                    valid=false;
                    AppDialogError.getDialog();
                    AppDialogError.showAlertDialog("Please enter DOB of Policy Holder to proceed." , mContext);
                }
            }
            else if(edtDOB.getText().toString().trim().equals(""))
            {
                valid=false;
                AppDialogError.getDialog();
                AppDialogError.showAlertDialog("Please enter DOB of Policy Holder to proceed." , mContext);
            }
        }
        else
        {
           if(edtPolicyNo.getText().toString().trim().equals(""))
           {
               valid = false;
               AppDialogError.getDialog();
               AppDialogError.showAlertDialog("Please enter policy number to proceed." , mContext);
           }
           else if  (!Utility.isValidPolicyNumber(edtPolicyNo.getText().toString()))
            {
                valid = false;
                AppDialogError.getDialog();
                AppDialogError.showAlertDialog("Please enter policy number to proceed.", mContext);
            }
           else if(edtDOB.getText().toString().trim().equals(""))
           {
               valid=false;
               AppDialogError.getDialog();
               AppDialogError.showAlertDialog("Please enter DOB of Policy Holder to proceed."  , mContext);
           }

        }
        return valid;
    }
    @Override
    public void onRequestComplete(Object response, int requestCode) {
        // Only request code 4 is handled here; other codes are ignored.
        if (requestCode == 4) {
            NewRegResponseModel model = (NewRegResponseModel) response;
            // On success the whole reply model is passed on under the key `NewRegResponse`, which
            // the following steps read. The transaction is added to the back stack, so Back
            // returns to this screen.
            if (model.getErrorCode().equals("SUCCESS")) {
                FragmentTransaction fragmentTransaction=((PreLoginMainActivity)mContext).getSupportFragmentManager().beginTransaction();
                SignUpSecondFragment signUpSecondFragment = new SignUpSecondFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("NewRegResponse",model);
                signUpSecondFragment.setArguments(bundle);
                fragmentTransaction.replace(R.id.container,signUpSecondFragment,"SignUpSecondFragment");
                fragmentTransaction.addToBackStack("SignUpSecondFragment");
                fragmentTransaction.commit();
            }
            else if(model.getMessage().equalsIgnoreCase(getString(R.string.msg_new_registration_user))){
                til.setVisibility(View.VISIBLE);
                AppDialogError.getDialog();
                AppDialogError.showAlertDialog(model.getMessage(), mContext);
            }
            else if(model.getMessage().equalsIgnoreCase(getString(R.string.msg_new_registration_user_two))){
                til.setVisibility(View.VISIBLE);
                AppDialogError.getDialog();
                AppDialogError.showAlertDialog(model.getMessage(), mContext);
            }
            else if (model.getErrorCode().equals("ERROR")) {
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
}
