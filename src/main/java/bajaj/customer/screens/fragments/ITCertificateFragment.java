/*
 * Lets a user who is not logged in download or email an IT certificate for a policy and year. The
 * user proves ownership by filling at least three of five answer fields. initUI wires the fields,
 * the date pickers, the year spinner and a Login link. Each button pads the policy number, runs
 * isValid, then sends a header map to PreLoginAPIManager. Request id 11 means download and 12
 * means email, and onRequestComplete uses that id to either save the Base64 file or show the
 * server message. Date fields are filled through onDateSet, which uses the picker's tag to choose
 * the field.
 */
package bajaj.customer.screens.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import bajaj.customer.screens.R;
import bajaj.customer.screens.activites.LoginActivity;
import bajaj.customer.screens.adapter.CustomArrayAdapter;
import bajaj.customer.screens.apimanager.PreLoginAPIManager;
import bajaj.customer.screens.net.RetroUtils;
import bajaj.customer.screens.net.ServiceCallBack;
import bajaj.customer.screens.serviceresponcemodel.responcemodel.BaseResponseModel;
import bajaj.customer.screens.serviceresponcemodel.responcemodel.DownloadITCResponseModel;
import bajaj.customer.screens.utilities.AppDialogError;
import bajaj.customer.screens.utilities.AppDialogInfo;
import bajaj.customer.screens.utilities.Utility;

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;

public class ITCertificateFragment extends BaseFragment implements View.OnClickListener, DatePickerDialog.OnDateSetListener,AdapterView.OnItemSelectedListener,ServiceCallBack {
    private final String TAG = "ITCertificateFragment";
    private View mView;
    private Context mContext;
    private EditText edtPolicyNo,edtNomineeName,edtNomineeDOB,edtPremiumAmount,edtPolicyHolderDOB,
            edtDateOfCommencement;
    TextView txtLogin;
    Button btnDownload,btnEmail;
    private Spinner spYears;
    /**
     * Built with the literal Select Year as its placeholder entry. isValid compares the selection
     * against that same literal, so the two must change together.
     */
    private ArrayList<String> mYearList;
    /**
     * Holds the text of the current spinner item and is set only in onItemSelected. isValid and
     * both request bodies read it.
     */
    private String mSelectedYears;
    private void initUI(){
        edtPolicyNo = mView.findViewById(R.id.edt_policy_number);
        edtNomineeName = mView.findViewById(R.id.edt_nominee_name);
        edtNomineeDOB = mView.findViewById(R.id.edt_nominee_dob);
        edtPremiumAmount = mView.findViewById(R.id.edt_premium_amount);
        edtPolicyHolderDOB = mView.findViewById(R.id.edt_policy_holder_dob);
        edtDateOfCommencement = mView.findViewById(R.id.edt_date_of_comencement);
        txtLogin = mView.findViewById(R.id.txt_login);
        spYears = mView.findViewById(R.id.sp_year);
        btnDownload = mView.findViewById(R.id.btn_download);
        btnEmail = mView.findViewById(R.id.btn_view);
        btnDownload.setOnClickListener(this);
        btnEmail.setOnClickListener(this);
        edtNomineeDOB.setOnClickListener(this);
        edtPolicyHolderDOB.setOnClickListener(this);
        edtDateOfCommencement.setOnClickListener(this);
        spYears.setOnItemSelectedListener(this);
        mYearList = Utility.getYearsList("Select Year");
        CustomArrayAdapter adapter = new CustomArrayAdapter(mContext, mYearList);
        spYears.setAdapter(adapter);
        // When the policy field loses focus holding 1 to 9 characters, leading zeros are added so
        // that it shows 10.
        edtPolicyNo.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus && edtPolicyNo.getText().toString().length() < 10 && edtPolicyNo.getText().toString().length() != 0) {
                    edtPolicyNo.setText(policyConcanteFunc(edtPolicyNo.getText().toString()));
                }
            }

        });

        // The span underlines the whole word so the text reads as a link. Tapping it is handled in
        // onClick.
        SpannableString content = new SpannableString("Login");
        content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
        txtLogin.setText(content);
        txtLogin.setOnClickListener(this);
    }
    //Method to add leading zeros to make 10 digit
    public String policyConcanteFunc(String mcc) {
        // For example, 12345 has length 5, so the loop adds five zeros and the result is
        // 0000012345. Input longer than 10 comes back unchanged. The callers only pass lengths 1
        // to 9.
        int intPolSize = mcc.length();
        String MCC = "";

        for (int i = intPolSize; i < 10; i++) {
            MCC += "0";
        }

        if (intPolSize != 10) {
            MCC = MCC + mcc;
        }
        return MCC;
    }

    private boolean isValid(){
        // Each answer field counts as answered when its text is non-empty. Only that count is
        // checked here, not the values.
        boolean nomineeName = !edtNomineeName.getText().toString().equals("");
        boolean nomineeDOB = !edtNomineeDOB.getText().toString().equals("");
        boolean premiumAmount = !edtPremiumAmount.getText().toString().equals("");
        boolean policyHolderDOB = !edtPolicyHolderDOB.getText().toString().equals("");
        boolean dateOfCommencement = !edtDateOfCommencement.getText().toString().equals("");
        int count = 0;
        boolean isValid = false;
        if(nomineeName){
            count ++;
        }
        if(nomineeDOB){
            count ++;
        }

        if(premiumAmount){
            count ++;
        }
        if(policyHolderDOB){
            count ++;
        }

        if(dateOfCommencement){
            count ++;
        }
        // The checks run in order, and only the first failure's message is shown. For example,
        // with a policy number, a chosen year, and only the nominee name and nominee DOB filled,
        // the count is 2 and the three-questions message appears; filling the premium too makes it
        // 3 and valid.
        if(edtPolicyNo.getText().toString().trim().equals("")){
            AppDialogError.getDialog();
            AppDialogError.showAlertDialog("Please enter policy number to proceed.", mContext);
        }else if(mSelectedYears.trim().equals("Select Year")){
            AppDialogError.getDialog();
            AppDialogError.showAlertDialog("Please select Period to proceed.", mContext);
        }else if (count < 3){
            AppDialogError.getDialog();
            AppDialogError.showAlertDialog("Please answer minimum three Questions correctly to proceed.",mContext);
        }else {
            isValid = true;
        }
        return isValid;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_download:
                // Padding runs before isValid, so the check and the request both see the padded
                // 10-character policy number.
                if (edtPolicyNo.getText().toString().length() < 10 && edtPolicyNo.getText().toString().length() != 0) {
                    edtPolicyNo.setText(policyConcanteFunc(edtPolicyNo.getText().toString()));
                }
                if(isValid()) {
                    // stringval1 to stringval6 carry the policy number and the five answers in
                    // field order. Values 7 and 8 are sent empty, 9 is the year and 10 is the
                    // action.
                    HashMap<String,Object> header = new HashMap<String, Object>();
                    HashMap<String,Object> body = new HashMap<String, Object>();
                    header.put("stringval1",edtPolicyNo.getText().toString());
                    header.put("stringval2",edtNomineeName.getText().toString());
                    header.put("stringval3",edtNomineeDOB.getText().toString());
                    header.put("stringval4",edtPremiumAmount.getText().toString());
                    header.put("stringval5",edtPolicyHolderDOB.getText().toString());
                    header.put("stringval6",edtDateOfCommencement.getText().toString());
                    header.put("stringval7","");
                    header.put("stringval8","");
                    // All whitespace is stripped, so a label such as 2020 - 2021 would be sent as
                    // 2020-2021.
                    header.put("stringval9",mSelectedYears.replaceAll("\\s+",""));
                    // DOWNLOAD is paired with request id 11, which onRequestComplete answers by
                    // saving the file.
                    header.put("stringval10","DOWNLOAD");
                    body.put("p_application","ANDROID");
                    body.put("p_in_obj_1_it",header);
                    PreLoginAPIManager.getInstants().callDownloadITCerticate(mContext, body, this, 11);
                }
                break;
            // This is the button held in btnEmail, and it asks the server to email the
            // certificate.
            case R.id.btn_view:
                if (edtPolicyNo.getText().toString().length() < 10 && edtPolicyNo.getText().toString().length() != 0) {
                    edtPolicyNo.setText(policyConcanteFunc(edtPolicyNo.getText().toString()));
                }
                if(isValid()) {
                    HashMap<String,Object> header = new HashMap<String, Object>();
                    HashMap<String,Object> body = new HashMap<String, Object>();
                    header.put("stringval1",edtPolicyNo.getText().toString());
                    header.put("stringval2",edtNomineeName.getText().toString());
                    header.put("stringval3",edtNomineeDOB.getText().toString());
                    header.put("stringval4",edtPremiumAmount.getText().toString());
                    header.put("stringval5",edtPolicyHolderDOB.getText().toString());
                    header.put("stringval6",edtDateOfCommencement.getText().toString());
                    header.put("stringval7","");
                    header.put("stringval8","");
                    header.put("stringval9",mSelectedYears.replaceAll("\\s+",""));
                    header.put("stringval10","EMAIL");
                    body.put("p_application","ANDROID");
                    body.put("p_in_obj_1_it",header);
                    // Request id 12 routes the reply to the branch that only shows the server
                    // message.
                    PreLoginAPIManager.getInstants().callDownloadITCerticate(mContext, body, this, 12);
                }
                break;
            case R.id.edt_nominee_dob:
                // The tag given here comes back in onDateSet through view.getTag() and decides
                // which field gets the date.
                Utility.showCalendar(getActivity(), this, "nominee_dob", "DatePickerDialog");
                break;

            case R.id.edt_policy_holder_dob:
                Utility.showCalendar(getActivity(), this, "policy_holder_dob", "DatePickerDialog");
                break;
            case R.id.edt_date_of_comencement:
                Utility.showCalendar(getActivity(), this, "date_of_comencement", "DatePickerDialog");
                break;
            case R.id.txt_login:
                // The host activity is finished before the login screen is started.
                getActivity().finish();
                startActivity(new Intent(getActivity(), LoginActivity.class));
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_itcertificate, container, false);
        initUI();
        return mView;
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        // The month is zero-based, hence the + 1. For example, 5 March 1990 arrives as (1990, 2,
        // 5) and becomes getNumber(5)/getNumber(3)/1990, in day/month/year order.
        String date = Utility.getNumber(dayOfMonth) + "/" + Utility.getNumber((monthOfYear + 1)) + "/" + year;
        if (view.getTag().equals("nominee_dob")) {
            edtNomineeDOB.setText(date);
        } else if (view.getTag().equals("policy_holder_dob")) {
            edtPolicyHolderDOB.setText(date);
        }else if (view.getTag().equals("date_of_comencement")) {
            edtDateOfCommencement.setText(date);
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
        // The item's text is stored rather than its position, because isValid and the request body
        // work on the text.
        mSelectedYears = adapterView.getItemAtPosition(position).toString();
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    @Override
    public void onRequestComplete(Object object, int requestId) {
        RetroUtils.printResDetails("ITCERT RESOURCE :: " + object);
        switch (requestId){
            case 11:
                DownloadITCResponseModel downloadResponse = (DownloadITCResponseModel) object;
                // The error code must be exactly SUCCESS; this comparison is case-sensitive.
                if (downloadResponse.getErrorCode().equals("SUCCESS")) {
                    try {
                        // The Base64 lobData is decoded with NO_WRAP and written to the path
                        // Utility gives for IT Certificate. The inner finally closes the stream
                        // even if decoding or writing throws. The outer catch turns any failure
                        // into the retry dialog, and the success dialog shows only after a full
                        // write.
                        FileOutputStream fos = new FileOutputStream(Utility.getFilePath("IT Certificate"));
                        try {
                            byte[] byteData = Base64.decode(downloadResponse.getLobData().getBytes(), Base64.NO_WRAP);
                            fos.write(byteData);
                        } finally {
                            fos.close();
                        }
                        AppDialogInfo.getDialog();
                        AppDialogInfo.showAlertDialog("File save in Northwind Life IT Certificate Folder.", getActivity());
                    } catch (Exception ex) {
                        AppDialogError.getDialog();
                        AppDialogError.showAlertDialog("Unable to save the IT Certificate. Please try again.", mContext);
                    }
                } else  {
                    AppDialogError.getDialog();
                    AppDialogError.showAlertDialog(downloadResponse.getMessage(), mContext);
                }
            break;
            case 12:
                // The email reply is cast to the download model, but only its error code and
                // message are read, through BaseResponseModel.
                BaseResponseModel emailResponse = (DownloadITCResponseModel) object;
                if (emailResponse.getErrorCode().equals("SUCCESS")) {
                    AppDialogInfo.getDialog();
                    AppDialogInfo.showAlertDialog(emailResponse.getMessage(), mContext);
                } else  {
                    AppDialogError.getDialog();
                    AppDialogError.showAlertDialog(emailResponse.getMessage(), mContext);
                }
            break;
        }
    }

    /**
     * A cancelled request shows nothing here, unlike onError.
     */
    @Override
    public void onRequestCancel(String message, int requestId) {

    }

    @Override
    public void onError(String error, int errorId) {
        AppDialogError.getDialog();
        AppDialogError.showAlertDialog(error, mContext);
    }
}
