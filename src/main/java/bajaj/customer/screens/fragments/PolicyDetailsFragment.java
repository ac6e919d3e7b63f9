/*
 * Shows one policy's details from the "key_id" argument, the user's mobile number and email from
 * the local database, and the policy's funds fetched from a service. onCreateView inflates the
 * layout and runs init. init binds every field, fills the fields from the argument model, reads
 * the contact data, splits the address and nominee texts, and then starts callFundDetailsService.
 * The reply arrives in onRequestComplete under request code 47. It either appends one inflated row
 * per fund to line_accordion through callAccordion, or appends one text holding the service
 * message.
 */
package bajaj.customer.screens.fragments;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import bajaj.customer.screens.R;
import bajaj.customer.screens.apimanager.PostLoginAPIManager;
import bajaj.customer.screens.customview.AppTextViewMedium;
import bajaj.customer.screens.model.FundDetailsModel;
import bajaj.customer.screens.model.PolicyNumberModel;
import bajaj.customer.screens.model.UserProfilePolicyDetailsModel;
import bajaj.customer.screens.net.ConnectionChecker;
import bajaj.customer.screens.net.RetroUtils;
import bajaj.customer.screens.net.ServiceCallBack;
import bajaj.customer.screens.serviceresponcemodel.responcemodel.FundDetailsResponseModel;
import bajaj.customer.screens.utilities.AppLogs;
import bajaj.customer.screens.utilities.AppSharedPreferences;
import bajaj.customer.screens.utilities.AppToast;
import bajaj.customer.screens.utilities.Utility;

import java.util.ArrayList;
import java.util.Objects;

public class PolicyDetailsFragment extends BaseFragment implements View.OnClickListener, ServiceCallBack {
    View mView;
    Context mContext;
    /**
     * Argument model whose numbered string getters feed the fields in init; getStringval1 is also
     * the policy number sent to the fund service.
     */
    UserProfilePolicyDetailsModel userProfilePolicyDetailsModel;

    TextView  txtPolicyNumber;
    TextView  txtPolicyName;
    TextView  txtPolicyHolderName;
    TextView  txtInsuredPerson;
    TextView  txtPolicyStatus;
    TextView  txtPolicyTerm;
    TextView  txtPremiumTerm;
    TextView  txtInceptionDate;
    TextView  txtFrequencyPayment;
    TextView  txtInstallmentPremium;
    TextView  txtPan;
    TextView  txtSumAssured;
    TextView  txtMaturityDate;
    TextView  txtLastPremiumDate;
    TextView  txtNextDueDate;
    TextView  txtAddress;
    TextView  txtCity;
    TextView  txtState;
    TextView  txtPinCode;
    TextView  txtMobile;
    TextView  txtEmail;
    TextView  txtPayMethodType;
    TextView  txtNomineeName;
    TextView edt_nominee_relation;

    /**
     * mContext is set here, before onCreateView, and init relies on it for resources and
     * preferences.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_policy_details, container, false);
        init();
        return mView;
    }

    /**
     * Views are bound before the argument is read so every setText below has its target. Without
     * arguments the fields keep their layout text and no fund request is made.
     */
    public void init() {
        txtPolicyNumber=(TextView)mView.findViewById(R.id.txt_policy_number);
        txtPolicyName=(TextView)mView.findViewById(R.id.txt_policy_name);
        txtPolicyHolderName=(TextView)mView.findViewById(R.id.edt_policy_holder_name);
        txtInsuredPerson=(TextView)mView.findViewById(R.id.edt_insured_person);
        txtPolicyStatus=(TextView)mView.findViewById(R.id.edt_policy_status);
        txtPolicyTerm=(TextView)mView.findViewById(R.id.edt_policy_term);
        txtPremiumTerm=(TextView)mView.findViewById(R.id.edt_premium_term);
        txtInceptionDate=(TextView)mView.findViewById(R.id.edt_inception_date);
        txtFrequencyPayment=(TextView)mView.findViewById(R.id.edt_frequency_of_payment);
        txtInstallmentPremium=(TextView)mView.findViewById(R.id.edt_installment_premium);
        txtPan=(TextView)mView.findViewById(R.id.edt_pan);
        txtSumAssured=(TextView)mView.findViewById(R.id.edt_sum_assured);
        txtMaturityDate=(TextView)mView.findViewById(R.id.edt_maturity_date);
        txtLastPremiumDate=(TextView)mView.findViewById(R.id.edt_last_premium_date);
        txtNextDueDate=(TextView)mView.findViewById(R.id.edt_next_due_date);

        txtAddress=(TextView)mView.findViewById(R.id.edt_address);
        txtCity=(TextView)mView.findViewById(R.id.edt_city);
        txtState=(TextView)mView.findViewById(R.id.edt_state);
        txtPinCode=(TextView)mView.findViewById(R.id.edt_pin_code);
        txtNomineeName=(TextView)mView.findViewById(R.id.edt_nominee_name);
        edt_nominee_relation=(TextView)mView.findViewById(R.id.edt_nominee_relation);
        txtEmail=(TextView)mView.findViewById(R.id.edt_email);
        txtMobile=(TextView)mView.findViewById(R.id.edt_mobile);
        txtPayMethodType=(TextView) mView.findViewById(R.id.txtPayMethodType);
        Bundle mExtras = getArguments(); // Retrieves the arguments passed to this fragment
        if (mExtras != null) { // If the bundle was indeed passed, get the value.
            userProfilePolicyDetailsModel= (UserProfilePolicyDetailsModel) mExtras.getSerializable("key_id");
            txtPolicyNumber.setText(userProfilePolicyDetailsModel.getStringval1());
            txtPolicyName.setText(userProfilePolicyDetailsModel.getStringval5());
            txtPolicyHolderName.setText(userProfilePolicyDetailsModel.getStringval3());
            txtInsuredPerson.setText(userProfilePolicyDetailsModel.getStringval2());
            txtPolicyStatus.setText(userProfilePolicyDetailsModel.getStringval8());
            txtPolicyTerm.setText(userProfilePolicyDetailsModel.getStringval14());
            txtPremiumTerm.setText(userProfilePolicyDetailsModel.getStringval13());
            txtInceptionDate.setText(userProfilePolicyDetailsModel.getStringval4());
            txtFrequencyPayment.setText(userProfilePolicyDetailsModel.getStringval20());
            // Money fields get the rupee sign and a space before the raw value, with no number
            // formatting.
            txtInstallmentPremium.setText(mContext.getResources().getString(R.string.rupee) + " " + userProfilePolicyDetailsModel.getStringval9());
            txtPan.setText(userProfilePolicyDetailsModel.getStringval32());
            txtSumAssured.setText(mContext.getResources().getString(R.string.rupee) + " " + userProfilePolicyDetailsModel.getStringval7());
            txtMaturityDate.setText(userProfilePolicyDetailsModel.getStringval16());
            txtLastPremiumDate.setText(userProfilePolicyDetailsModel.getStringval15());
            txtNextDueDate.setText(userProfilePolicyDetailsModel.getStringval10());
            showMobileEmilID();
            showAddressInEdit(userProfilePolicyDetailsModel.getStringval30());
            // An empty getStringval40 shows "Direct Payment"; any other value, even one holding
            // only spaces, shows "Auto-Pay".
            if(userProfilePolicyDetailsModel.getStringval40().equals("")){
                txtPayMethodType.setText("Direct Payment");
            }
            else{
                txtPayMethodType.setText("Auto-Pay");
            }
            showRelation(userProfilePolicyDetailsModel.getStringval31());
            // The fund request starts last, so its reply can only arrive after the fields above
            // are filled.
            callFundDetailsService(userProfilePolicyDetailsModel.getStringval1());
        }
    }
    /**
     * Reads personal_details and keeps the mobile number and email of its last row, because each
     * loop pass overwrites both values. With no rows, both fields are set to empty text and a log
     * line is written.
     */
    public void showMobileEmilID(){
        //get user details from database
        String mobileNumber="",emailID="";
        SQLiteDatabase sqLiteDatabase=Utility.getLocalDatabase();
        Cursor cursorUserDetailsResponcemodel=sqLiteDatabase.rawQuery("select * from personal_details",null);
        // moveToFirst runs before the count check, so on a non-empty table the do-while body reads
        // the first row before it advances.
        cursorUserDetailsResponcemodel.moveToFirst();
        if(cursorUserDetailsResponcemodel.getCount()!=0){
            do{
                mobileNumber=(cursorUserDetailsResponcemodel.getString(cursorUserDetailsResponcemodel.getColumnIndex("pd_mobile_number")));
                emailID=(cursorUserDetailsResponcemodel.getString(cursorUserDetailsResponcemodel.getColumnIndex("pd_email_id")));
            }
            while(cursorUserDetailsResponcemodel.moveToNext());
        }
        else{
            AppLogs.d("database_error","Data Not Found");
        }
        // The cursor and database handle are closed here, after the reads and before the text is set.
        cursorUserDetailsResponcemodel.close();
        sqLiteDatabase.close();
        txtEmail.setText(emailID);
        txtMobile.setText(mobileNumber);

    }
    /**
     * Splits the nominee value by comma: part 0 is the name and part 1 is the relation. If only
     * one part comes back, the name is set and reading part 1 throws, so only the relation keeps
     * its old text.
     */
    public void showRelation(String nomineeRelation){
        try {
            String splitedValue[] = Utility.getSeperateStringByComma(nomineeRelation);
            txtNomineeName.setText(splitedValue[0]);
            edt_nominee_relation.setText(splitedValue[1]);
        }catch (Exception e){
            // malformed nominee value: leave the fields unchanged
        }
    }
    /**
     * Needs at least five comma parts; otherwise no field changes. Parts 0 to 2 are trimmed and
     * joined as the address, part 3 is the city, part 4 the state, part 5 is not shown, and part 6
     * is the pin code. For example, "a, b, c, city, state, x, pin" gives the address "a,b,c" and
     * the pin "pin". With five or six parts the pin field stays as it was.
     */
    public void showAddressInEdit(String address){
        String splitedValue[]=Utility.getSeperateStringByComma(address);
        if(splitedValue.length>=5){
            txtAddress.setText(splitedValue[0].trim()+","+splitedValue[1].trim()+","+splitedValue[2].trim());
            txtCity.setText(splitedValue[3].trim());
            txtState.setText(splitedValue[4].trim());
            // pin code is the seventh part, when present
            if(splitedValue.length>6){
                txtPinCode.setText(splitedValue[6].trim());
            }

        }
    }


    @Override
    public void onClick(View v) {
    }

    /**
     * Sends the user id and token from shared preferences with the policy number and the
     * application tag "ANDROID". Without a connection only a toast is shown and no request is
     * made. Request code 47 must match the check in onRequestComplete.
     */
    public void callFundDetailsService(String policyNumber) {
        String tokenKey = AppSharedPreferences.getInstance().getAppSharedPreferences(mContext, "SharedLoginTokenKey");
        PolicyNumberModel policyNumberModel = new PolicyNumberModel();
        policyNumberModel.setP_user_id(AppSharedPreferences.getInstance().getAppSharedPreferences
                (mContext, "SharedUserId"));
        policyNumberModel.setP_policy_no(policyNumber);
        policyNumberModel.setP_application("ANDROID");

        if (ConnectionChecker.getInstance().isConnected(mContext)) {
            PostLoginAPIManager.getInstants().callFundDetailsService(mContext, policyNumberModel, tokenKey, this,
                    47);
        } else
            AppToast.show(mContext, getString(R.string.no_internet_connection));
    }

    @Override
    public void onRequestComplete(Object response, int requestCode) {
        RetroUtils.printResDetails(response);
        if (requestCode == 47) {
            FundDetailsResponseModel fundDetailsResponseModel = (FundDetailsResponseModel) response;
            if (fundDetailsResponseModel.getErrorCode().equals("SUCCESS")) {
                callAccordion(fundDetailsResponseModel.getP_fund_lst());
            } else {
                LinearLayout lineAccordion = (LinearLayout) mView.findViewById(R.id.line_accordion);
                TextView txtAlert = new AppTextViewMedium(mContext);
                txtAlert.setText(fundDetailsResponseModel.getMessage());
                txtAlert.setTextColor(getResources().getColor(R.color.colorPrimary));
                lineAccordion.addView(txtAlert);
            }
        }
    }

    @Override
    public void onError(String request_type, int requestCode) {

    }

    @Override
    public void onRequestCancel(String request_type, int requestCode) {

    }

    /**
     * Inflates one row layout per fund and appends the rows in list order to line_accordion; an
     * empty list adds nothing. Each call appends, so rows from an earlier call remain.
     */
    public void callAccordion(ArrayList<FundDetailsModel> mLstViewAdapterList){
        LinearLayout lineAccordion = (LinearLayout) mView.findViewById(R.id.line_accordion);
        for(int k=0;k<mLstViewAdapterList.size();k++) {
            // mContext must be an Activity to reach its inflater. The row is inflated with no
            // parent, so its root layout attributes from XML are not applied and addView uses the
            // container's default layout parameters.
            LinearLayout ll = (LinearLayout) Objects.requireNonNull((Activity)mContext).getLayoutInflater().inflate(R.layout.layout_fund_details__policy_view, null);
            final TextView edtFundName = (TextView) ll.findViewById(R.id.edt_fund_name);
            final  TextView edtFundValue = (TextView) ll.findViewById(R.id.edt_fund_value);
            final  TextView edtFundSfin = (TextView) ll.findViewById(R.id.edt_fund_sfin);
            final  TextView edtFundNav = (TextView) ll.findViewById(R.id.edt_fund_nav);
            final   TextView edtFundUnits = (TextView) ll.findViewById(R.id.edt_fund_units);

            edtFundName.setText(mLstViewAdapterList.get(k).getStringval1());
            // The fund value gets the rupee sign and a space; the getStringval2 value is shown in
            // parentheses.
            edtFundValue.setText(""+mContext.getResources().getString(R.string.rupee)+" "+mLstViewAdapterList.get(k).getStringval4());
            edtFundSfin.setText("("+mLstViewAdapterList.get(k).getStringval2()+")");
            edtFundNav.setText(mLstViewAdapterList.get(k).getStringval5());
            edtFundUnits.setText(mLstViewAdapterList.get(k).getStringval3());

            lineAccordion.addView(ll);
        }
    }
}
