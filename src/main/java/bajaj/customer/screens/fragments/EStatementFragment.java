/*
 * Lets a signed-in user request a statement or certificate for a policy and period, either as a
 * saved file or by email, and opens a receipt screen for receipt requests. The document type is
 * taken from the fragment's tag, and initUIAsPerDoc uses it to choose which spinners, buttons and
 * hint text appear. Spinner, radio and date-picker callbacks fill the shared fields mPolicyNumber,
 * mPeriod and monthSelected, and button clicks run isValid before building a request from those
 * fields. Responses come back through onRequestComplete, which tells the two calls apart by
 * request code 36 or 57.
 */
package bajaj.customer.screens.fragments;

import android.content.Context;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import bajaj.customer.screens.R;
import bajaj.customer.screens.activites.PostLoginMainActivity;
import bajaj.customer.screens.adapter.CustomArrayAdapter;
import bajaj.customer.screens.apimanager.PostLoginAPIManager;
import bajaj.customer.screens.net.ConnectionChecker;
import bajaj.customer.screens.net.RetroUtils;
import bajaj.customer.screens.net.ServiceCallBack;
import bajaj.customer.screens.serviceresponcemodel.requestmodel.DownloadReciptRequestModel;
import bajaj.customer.screens.serviceresponcemodel.requestmodel.EStatementRequestModel;
import bajaj.customer.screens.serviceresponcemodel.requestmodel.P_in_obj_receipt_details;
import bajaj.customer.screens.serviceresponcemodel.responcemodel.BaseResponseModel;
import bajaj.customer.screens.serviceresponcemodel.responcemodel.DownloadITCResponseModel;
import bajaj.customer.screens.serviceresponcemodel.responcemodel.DownloadReciptResponseModel;
import bajaj.customer.screens.utilities.AppDialogError;
import bajaj.customer.screens.utilities.AppDialogInfo;
import bajaj.customer.screens.utilities.AppLogs;
import bajaj.customer.screens.utilities.AppSharedPreferences;
import bajaj.customer.screens.utilities.Utility;

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.io.FileOutputStream;
import java.util.ArrayList;

public class EStatementFragment extends BaseFragment implements View.OnClickListener, ServiceCallBack,
        AdapterView.OnItemSelectedListener, DatePickerDialog.OnDateSetListener,RadioGroup.OnCheckedChangeListener {
    ArrayList<String> mDocumentTypeList = new ArrayList<>();
    ArrayList<String> mPeriodList = new ArrayList<>();

    CustomArrayAdapter policyNumberAdapter, mDocumentAdapter;

    Context mContext;
    Button btnDownload, btnEmail, btn_Submit;
    EditText edt_start_date, edt_end_date;
    LinearLayout linearPeriod;
    RadioGroup radiogroupmonth, radiogroupmonthlast;

    Spinner spPolicyNumber, spPeriod;

    String mDocumentType;
    String mPeriod;
    String mPolicyNumber = "";
    /**
     * Rebuilt by setPolicyNumber. onItemSelected indexes into it by spinner position, so it must
     * stay the same list the current adapter was built from.
     */
    ArrayList<String> mPolicyNumberList = new ArrayList<>();
    String tokenValue;
    /**
     * Holds the flag of the last statement call, DOWNLOAD or EMAIL, so that onRequestComplete can
     * tell which follow-up to run.
     */
    String pFlagApp = "";
    View mView;
    TextView txtStatementText;

    private String mFragmentTag;
    String policyFlag="N";
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_e_statement, container, false);


        initUI();

        return mView;
    }

    private void initUI() {

        spPolicyNumber = (Spinner) mView.findViewById(R.id.sp_policy);
        spPeriod = (Spinner) mView.findViewById(R.id.sp_period);
        btnDownload = (Button) mView.findViewById(R.id.btn_download);
        btnEmail = (Button) mView.findViewById(R.id.btn_email);
        btn_Submit=(Button)mView.findViewById(R.id.btn_Submit);
        txtStatementText = (TextView) mView.findViewById(R.id.txt_view_pre_request);
        radiogroupmonth=(RadioGroup) mView.findViewById(R.id.radiogroupmonth);
        radiogroupmonthlast=(RadioGroup) mView.findViewById(R.id.radiogroupmonthlast);
        edt_start_date=(EditText)mView.findViewById(R.id.edt_start_date);
        edt_end_date=(EditText)mView.findViewById(R.id.edt_end_date);
        linearPeriod=(LinearLayout)mView.findViewById(R.id.linearPeriod);
        radiogroupmonth.setOnCheckedChangeListener(this);
        radiogroupmonthlast.setOnCheckedChangeListener(this);
        edt_start_date.setOnClickListener(this);
        edt_end_date.setOnClickListener(this);
        spPolicyNumber.setOnItemSelectedListener(this);
        spPeriod.setOnItemSelectedListener(this);
        btnDownload.setOnClickListener(this);
        btnEmail.setOnClickListener(this);
        btn_Submit.setOnClickListener(this);

        // The spinners are first filled with the full policy list and the year list.
        // initUIAsPerDoc may then refill the policy spinner with group policies once the document
        // type is known.
        setPolicyNumber(false);
        setPeriod();

        // When the fragment was added without a tag, mDocumentType stays null and the layout is
        // left in its default state.
        mFragmentTag = getTag();
        AppLogs.v("tag", " Fragment TAG : " + mFragmentTag);
        if (mFragmentTag != null) {
            mDocumentType = mFragmentTag;
            initUIAsPerDoc();
        }
    }

    private void initUIAsPerDoc() {

        // The checks run in a fixed order, and later ones can undo earlier ones. For receipt
        // download, the else branches above make the download and email buttons visible, and the
        // last block then hides both in favour of the submit button.
        txtStatementText.setText("");

        // IT prepaid certificate and account statement list only group policies
        if (mDocumentType.equals(getResources().getString(R.string.it_pre_paid_certificate))) {
            txtStatementText.setVisibility(View.VISIBLE);
            txtStatementText.setText("IT Certificate only applicable for the years in which premium has been paid");
            setPolicyNumber(true);
            btnEmail.setVisibility(View.GONE);
        } else if (mDocumentType.equals(getResources().getString(R.string.account_statement))) {
            setPolicyNumber(true);
        } else {
            setPolicyNumber(false);
            btnEmail.setVisibility(View.VISIBLE);
        }

        if (mDocumentType.equals(getResources().getString(R.string.consolidated_it_certificate))) {
            // The policy spinner is collapsed here because onClick sends all policy numbers for
            // this type, through getAllPolicyNumber, instead of one selected number.
            hideLayout(spPolicyNumber, "key_policy_number_frag");
            txtStatementText.setVisibility(View.VISIBLE);
            txtStatementText.setText("Consolidated IT Certificate only applicable for the years in which premium has been paid");
        } else {
            showLayout(spPolicyNumber, "key_policy_number_frag");
        }

        if (mDocumentType.equals(getResources().getString(R.string.e_policy_bond))) {
            hideLayout(btnDownload, "key_e_bound");
            btnDownload.setVisibility(View.GONE);
        } else {
            showLayout(btnDownload, "key_e_bound");
            btnDownload.setVisibility(View.VISIBLE);
        }


        if (mDocumentType.equals(getResources().getString(R.string.fund_value_statement)) ||
                mDocumentType.equals(getResources().getString(R.string.account_statement))  ||
                mDocumentType.equals(getResources().getString(R.string.account_summary)) ||
                mDocumentType.equals(getResources().getString(R.string.e_policy_bond))) {
            // Collapsing the period spinner makes isValid skip the period check when the policy
            // spinner is shown.
            hideLayout(spPeriod, "key_PERIOD");
            txtStatementText.setText("");
        } else {
            showLayout(spPeriod, "key_PERIOD");
        }

        if (mDocumentType.equals(getResources().getString(R.string.downloadreceipt))){
            btn_Submit.setVisibility(View.VISIBLE);
            btnDownload.setVisibility(View.GONE);
            btnEmail.setVisibility(View.GONE);

        }


    }

    private void setPeriod() {
        try {
            // Errors while building the year list are printed and swallowed, so the screen stays
            // open.
            mPeriodList.clear();

            setYearSpinner();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setPolicyNumber(boolean flag) {
        try {
            mPolicyNumberList.clear();


            if (flag) {
                mPolicyNumberList = Utility.getGroupPolicyNumberList(mContext);
            } else {
                mPolicyNumberList = Utility.getPolicyNumberList(mContext);
            }

            // A new adapter is built on each call so that the spinner and mPolicyNumberList keep
            // the same contents, which onItemSelected relies on when it maps a position back to a
            // number.
            policyNumberAdapter = new CustomArrayAdapter(mContext, mPolicyNumberList);
            spPolicyNumber.setAdapter(policyNumberAdapter);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setYearSpinner() {
        // The select_period text is passed in, and isValid treats that text as the selected item
        // to mean no period was chosen.
        mPeriodList = Utility.getYearsList(getResources().getString(R.string.select_period));
        CustomArrayAdapter periodAdapter = new CustomArrayAdapter(mContext, mPeriodList);
        spPeriod.setAdapter(periodAdapter);
    }


    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long l) {
        // Both spinners share this listener, so the parent's id decides which field is updated.
        // Whatever entry is chosen is stored, and isValid rejects the select texts by comparing
        // against them.
        if (((Spinner) parent).getId() == R.id.sp_policy) {
            mPolicyNumber = mPolicyNumberList.get(position);
        }

        if (parent.getId() == R.id.sp_period) {
            mPeriod = mPeriodList.get(position);
        }
    }

    /**
     * Holds the last radio choice or date range. It keeps its value across calls, so an earlier
     * choice is sent again if nothing new is picked.
     */
    private String monthSelected = "";
    //Download Flag:DOWNLOAD   Email Flag:EMAIL

    public void callEStatementDownloadService(String pFlag, String pFrag) {
        // pFrag selects the policy field: Y sends every policy joined by getAllPolicyNumber, N
        // sends the selected number, and any other value leaves it unset. When the date-range row
        // is shown, the year field carries monthSelected, which becomes start_end when both date
        // boxes are filled (for example, start text S and end text E give S_E). Otherwise the
        // field carries the chosen year with all whitespace removed, so "A B" becomes "AB".
        pFlagApp = pFlag;

        // The login token and user id are read from shared preferences on every call, so they
        // reflect the latest login.
        tokenValue = AppSharedPreferences.getInstance().getAppSharedPreferences(getActivity(), "SharedLoginTokenKey");
        EStatementRequestModel mModel = new EStatementRequestModel();
        mModel.setP_user_id(AppSharedPreferences.getInstance().getAppSharedPreferences(getActivity(), "SharedUserId"));

        if(pFrag.equals("Y")){
            mModel.setP_policy_no(getAllPolicyNumber());
        }else if(pFrag.equals("N")){
            mModel.setP_policy_no(mPolicyNumber);
        }


        mModel.setP_stmt_type(mDocumentType);

        // Analytics are logged before the connection check, so they are recorded even when the
        // request is not sent.
        Utility.trackAnalytic(mContext, new String[]{mFragmentTag, mPolicyNumber});
        if(linearPeriod.isShown()) {

            if(!edt_start_date.getText().toString().trim().equals("") && !edt_end_date.getText().toString().trim().equals("")) {
                monthSelected=edt_start_date.getText().toString()+"_"+edt_end_date.getText().toString();
            }
            mModel.setP_year(monthSelected);

        }else{
            mModel.setP_year(mPeriod.replaceAll("\\s+", ""));

        }


        mModel.setP_flag(pFlagApp);
        mModel.setP_application("ANDROID");

        // With no connection, an error dialog is shown and nothing is sent, so onRequestComplete
        // is never reached for this attempt.
        if (!ConnectionChecker.getInstance().isConnected(getActivity())) {
            AppDialogError.getDialog();
            AppDialogError.showAlertDialog(getString(R.string.no_internet_connection), mContext);
            return;
        }
        // 36 is the request code that onRequestComplete matches to handle this response.
        PostLoginAPIManager.getInstants().callEStatementService(getActivity(), mModel, tokenValue, this, 36);
    }

    /**
     * Starts at index 1, so the first list entry is left out, and puts a dash after every number:
     * a list of [X, A, B] gives A-B-. With one entry or an empty list, the result is an empty
     * string.
     */
    public String getAllPolicyNumber() {
        String allNumbers = "";

        for (int i = 1; i < mPolicyNumberList.size(); i++) {
            allNumbers += mPolicyNumberList.get(i) + "-";
        }

        return allNumbers;

    }


    @Override
    public void onRequestComplete(Object response, int requestCode) {

        RetroUtils.printResDetails(response);

        // Codes 36 and 57 match the values passed with the statement and receipt calls, and any
        // other code is ignored.
        if (requestCode == 36) {
            BaseResponseModel mResModel = (DownloadITCResponseModel) response;


            if (mResModel.getErrorCode().equals("SUCCESS")) {
                if (pFlagApp.equals("DOWNLOAD")) {
                    try {
                        // The file is written only for DOWNLOAD. If any step throws, the stack
                        // trace is printed and an error dialog appears.
                        FileOutputStream fileOuputStream = new FileOutputStream(Utility.getFilePath("Statement"));
                        try {
                            // The response carries the file as Base64 text, and NO_WRAP decoding
                            // turns it back into bytes. The finally block closes the stream even
                            // when the write fails.
                            fileOuputStream.write(Base64.decode(((DownloadITCResponseModel) response).getLobData().getBytes(), Base64.NO_WRAP));
                        } finally {
                            fileOuputStream.close();
                        }
                        AppDialogInfo.getDialog();
                        AppDialogInfo.showAlertDialog("File save in Bajaj Allianz Statement Folder.", mContext);
                    } catch (Exception e) {
                        e.printStackTrace();
                        AppDialogError.getDialog();
                        AppDialogError.showAlertDialog("Unable to save the file.", mContext);
                    }

                } else if (pFlagApp.equals("EMAIL")) {
                    AppDialogInfo.getDialog();
                    AppDialogInfo.showAlertDialog(mResModel.getMessage(), mContext);
                }
            } else {
                AppDialogError.getDialog();
                AppDialogError.showAlertDialog(mResModel.getMessage(), mContext);
            }

        } else if (requestCode == 57) {

            DownloadReciptResponseModel mModel = (DownloadReciptResponseModel) response;
            if(mModel.getP_error_code().equals("SUCCESS")){

                // mContext is cast to PostLoginMainActivity, so this branch requires the fragment
                // to be attached to that activity. The receipt screen is added over the activity's
                // container and placed on the back stack, so Back returns to this form. The
                // policy, document type and year travel in the arguments bundle.
                FragmentTransaction fragmentTransaction = ((PostLoginMainActivity)mContext).getSupportFragmentManager().beginTransaction();
                Fragment myFragment = new DownloadReceiptSuccessFragment();
                Bundle bundle=new Bundle();
                bundle.putSerializable("data",mModel.getP_receipt_dtls());
                bundle.putString("mPolicyNumber",mPolicyNumber); //Policy
                bundle.putString("mDocumentType",mDocumentType);
                bundle.putString("mPeriod",mPeriod); //Year
                myFragment.setArguments(bundle);
                fragmentTransaction.add(R.id.container, myFragment,"DownloadReceipt");
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();
            }else{
                AppDialogError.getDialog();
                AppDialogError.showAlertDialog(mModel.getP_message(), mContext);
            }


        }
    }

    @Override
    public void onRequestCancel(String mMSG, int requestCode) {

    }

    @Override
    public void onError(String message, int requestCode) {

    }

    public void hideLayout(View view, String key) {
        // Keys are compared by reference, and string literals with equal text are the same object
        // in Java, so the literals passed in this file match. The spinner is made INVISIBLE, which
        // isValid tests, and its height is set to zero so it takes no space. The view's layout
        // params must be LinearLayout params or the cast fails.
        if (key == "key_policy_number_frag") {
            spPolicyNumber.setVisibility(View.INVISIBLE);
        } else if (key == "key_PERIOD") {
            spPeriod.setVisibility(View.INVISIBLE);
        }

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
        params.height = 0;
        view.setLayoutParams(params);

    }

    /**
     * Reverses hideLayout: visibility goes back to VISIBLE and height back to WRAP_CONTENT, so the
     * view sizes to its content again.
     */
    public void showLayout(View view, String key) {
        if (key == "key_policy_number_frag") {
            spPolicyNumber.setVisibility(View.VISIBLE);
        } else if (key == "key_PERIOD") {
            spPeriod.setVisibility(View.VISIBLE);
        }

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
        params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        view.setLayoutParams(params);


    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    /**
     * The branch depends on what is visible. With both spinners shown, it checks document type,
     * policy and period in that order. With only the policy spinner shown, it skips the period.
     * With the policy spinner hidden, it checks type and period. The first failed check shows its
     * message and leaves the result false, so the user sees one error at a time.
     */
    public boolean isValid() {
        boolean b=false;

        if (spPolicyNumber.getVisibility() == View.VISIBLE) {
            AppLogs.e("log_valid", "Visible");

            if (spPeriod.getVisibility() == View.VISIBLE) {
                if (mDocumentType.equals(getResources().getString(R.string.select_e_document_type))) {
                    AppDialogError.getDialog();
                    AppDialogError.showAlertDialog("Please Statement Type to proceed.", mContext);
                } else if (spPolicyNumber.getSelectedItem().toString().equals(getResources().getString(R.string.select_policy))) {
                    AppDialogError.getDialog();
                    AppDialogError.showAlertDialog("Please select policy number to proceed.", mContext);
                } else if (spPeriod.getSelectedItem().toString().equals(getResources().getString(R.string.select_period))) {
                    AppDialogError.getDialog();
                    AppDialogError.showAlertDialog("Please select Period to proceed.", mContext);
                } else {
                    b=true;
                }
            } else {
                if (mDocumentType.equals(getResources().getString(R.string.select_e_document_type))) {
                    AppDialogError.getDialog();
                    AppDialogError.showAlertDialog("Please Statement Type to proceed.", mContext);
                } else if (spPolicyNumber.getSelectedItem().toString().equals(getResources().getString(R.string.select_policy))) {
                    AppDialogError.getDialog();
                    AppDialogError.showAlertDialog("Please select policy number to proceed.", mContext);
                } else {
                    b=true;
                }
            }
        } else {
            AppLogs.e("log_valid", "InVisible");

            if (mDocumentType.equals(getResources().getString(R.string.select_e_document_type))) {
                AppDialogError.getDialog();
                AppDialogError.showAlertDialog("Please Statement Type to proceed.", mContext);
            } else if (spPeriod.getSelectedItem().toString().equals(getResources().getString(R.string.select_period))) {
                AppDialogError.getDialog();
                AppDialogError.showAlertDialog("Please select Period to proceed.", mContext);
            } else {
                b=true;
            }
        }

        return b;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_download:
                if (isValid()) {
                    // Only the consolidated certificate sends Y, so that request covers all
                    // policies, while every other type sends the single selected policy.
                    if (mDocumentType.equals(getResources().getString(R.string.consolidated_it_certificate))) {
                        callEStatementDownloadService("DOWNLOAD", "Y");
                    } else {
                        callEStatementDownloadService("DOWNLOAD", "N");
                    }
                }
                break;
            case R.id.btn_email:
                if (isValid()) {
                    if (mDocumentType.equals(getResources().getString(R.string.consolidated_it_certificate))) {
                        callEStatementDownloadService("EMAIL", "Y");
                    } else {
                        callEStatementDownloadService("EMAIL", "N");
                    }
                }
                break;


            case R.id.edt_start_date:
                // The tag given to the calendar comes back in onDateSet and decides which box
                // receives the date.
                Utility.showCalendar(getActivity(), this, "start_date", "DatePickerDialog");
                break;
            case R.id.edt_end_date:
                Utility.showCalendar(getActivity(), this, "end_date", "DatePickerDialog");
                break;
            case R.id.btn_Submit:



                // The receipt request sends the selected policy and the chosen year with
                // whitespace removed, and its response comes back under request code 57.
                if (isValid()) {
                    tokenValue = AppSharedPreferences.getInstance().getAppSharedPreferences(getActivity(), "SharedLoginTokenKey");

                    DownloadReciptRequestModel mModel = new DownloadReciptRequestModel();

                    P_in_obj_receipt_details mRecipt = new P_in_obj_receipt_details();
                    mRecipt.setStringval1("CHATBOT_LOGIN");
                    mRecipt.setStringval2(mPolicyNumber);
                    mRecipt.setStringval6(mPeriod.replaceAll("\\s+", ""));

                    mModel.setP_application("ANDROID");
                    mModel.setP_in_obj_receipt_details(mRecipt);
                    PostLoginAPIManager.getInstants().callDownloadReceipt(getActivity(), mModel, tokenValue, this, 57);

                }
                break;
        }
    }

    @Override
    public void onDateSet(DatePickerDialog datePickerDialog, int year, int monthOfYear, int dayOfMonth) {
        // The date is written as day/month/year. The day goes through Utility.getNumber, while the
        // picker's zero-based month value is shifted by one.
        String displayDate = Utility.getNumber(dayOfMonth) + "/" + (monthOfYear + 1) + "/" + year;
        if (datePickerDialog.getTag().equals("start_date")) {
            edt_start_date.setText(displayDate);
        } else if (datePickerDialog.getTag().equals("end_date")) {
            edt_end_date.setText(displayDate);
        }
        //Uncheked Radio Button when calender is selected
        if(radiogroupmonth.getCheckedRadioButtonId() == View.NO_ID&&
                radiogroupmonthlast.getCheckedRadioButtonId()==View.NO_ID) {
            Log.e("uncheked","unchecked");
        }else {
            // Picking a date drops any radio choice. The listener is removed around clearCheck so
            // that clearing does not call onCheckedChanged.
            radiogroupmonth.setOnCheckedChangeListener(null);
            radiogroupmonth.clearCheck();
            radiogroupmonth.setOnCheckedChangeListener(this);
            radiogroupmonthlast.setOnCheckedChangeListener(null);
            radiogroupmonthlast.clearCheck();
            radiogroupmonthlast.setOnCheckedChangeListener(this);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The two groups act as one set of choices. A pick in either group clears the other with
        // its listener removed, then sets monthSelected and empties both date boxes, so the radio
        // choice is what callEStatementDownloadService sends. Clearing a group reports checkedId
        // -1, which the checks below skip.
        RadioButton radioButton = (RadioButton) mView.findViewById(checkedId);
        if (group.getId() == R.id.radiogroupmonth) {

            if (checkedId != -1) {
                radiogroupmonthlast.setOnCheckedChangeListener(null);
                radiogroupmonthlast.clearCheck();
                radiogroupmonthlast.setOnCheckedChangeListener(this);
                Log.e("XXX2", "do the work");

                if (radioButton.getText().equals("Last Month")) {
                    monthSelected = "1";
                } else if (radioButton.getText().equals("Last 3 Months")) {
                    monthSelected = "3";
                }
                //Empty lend date at the time of RadioButton selection
                edt_start_date.getText().clear();
                edt_end_date.getText().clear();
            }
        } else {
            if (group.getId() == R.id.radiogroupmonthlast) {

                if (checkedId != -1) {
                    radiogroupmonth.setOnCheckedChangeListener(null);
                    radiogroupmonth.clearCheck();
                    radiogroupmonth.setOnCheckedChangeListener(this);
                    Log.e("XXX2", "do the work");

                    if (radioButton.getText().equals("Last 6 Months")) {
                        monthSelected = "6";
                    } else if (radioButton.getText().equals("Last 1 year")) {
                        monthSelected = "12";
                    }else if (radioButton.getText().equals("Till date")) {
                        // Till date sends the chosen year from the period spinner, with whitespace
                        // removed, instead of a month count.
                        monthSelected = mPeriod.replaceAll("\\s+", "");
                    }
                    //Empty lend date at the time of RadioButton selection
                    edt_start_date.getText().clear();
                    edt_end_date.getText().clear();
                }
            }
        }
    }
}
