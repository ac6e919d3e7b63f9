/*
 * Shows the current premium frequency of a chosen active policy and sends a request to switch it
 * to another frequency. Picking a policy in the policy spinner starts a fetch under tag 27, and
 * its reply fills the current-frequency field and the date text. The modify button then reveals a
 * second card that lists the other frequencies. The proceed button submits the frequency last
 * picked under tag 28. Each request passes this fragment as the callback, and onRequestComplete
 * dispatches on the same tag; mPolicyNumber, mSelectedFreq and tokenValue are shared by the
 * spinner, click and response handlers.
 */
package bajaj.customer.screens.fragments;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentManager;

import bajaj.customer.screens.R;
import bajaj.customer.screens.adapter.CustomArrayAdapter;
import bajaj.customer.screens.apimanager.PostLoginAPIManager;
import bajaj.customer.screens.model.PolicyNumberModel;
import bajaj.customer.screens.net.ConnectionChecker;
import bajaj.customer.screens.net.RetroUtils;
import bajaj.customer.screens.net.ServiceCallBack;
import bajaj.customer.screens.serviceresponcemodel.requestmodel.ChangeFrequencyRequestModel;
import bajaj.customer.screens.serviceresponcemodel.requestmodel.SendProfileOTPModel;
import bajaj.customer.screens.serviceresponcemodel.responcemodel.BaseResponseModel;
import bajaj.customer.screens.serviceresponcemodel.responcemodel.FrequencyResponseModel;
import bajaj.customer.screens.utilities.AppDialogError;
import bajaj.customer.screens.utilities.AppDialogInfo;
import bajaj.customer.screens.utilities.AppLogs;
import bajaj.customer.screens.utilities.AppSharedPreferences;
import bajaj.customer.screens.utilities.Utility;

import java.util.ArrayList;

public class ChangeFrequencyFragment extends BaseFragment implements View.OnClickListener, ServiceCallBack, AdapterView.OnItemSelectedListener {
    private View mView;
    Spinner spPolicyNumber;
    Spinner spFrequency;
    EditText edtFrequency;
    TextView txtFrequencyDate;
    Button btnModifyFreq;
    Button btnProceed;
    /**
     * Login token read from shared preferences just before each request that sets it;
     * callSendProfileOtp sends whatever value an earlier request left here.
     */
    String tokenValue;
    private Context mContext;
    /**
     * Frequency names behind the second spinner's adapter, so a spinner position indexes this list
     * directly.
     */
    ArrayList<String> mFreqNameList = new ArrayList();
    /**
     * Policy last reported by the policy spinner, including the placeholder entry when that is
     * chosen; empty until the first selection.
     */
    String mPolicyNumber = "";
    ArrayList<String> mPolicyNumberList = new ArrayList<>();
    CustomArrayAdapter policyNumberAdapter;
    /**
     * Card holding the new-frequency choice; hidden whenever a policy is picked and shown again by
     * the modify button.
     */
    CardView cardView2;
    /**
     * Last name picked in the frequency spinner, converted to its code with
     * Utility.getFrequencyNumber when sent; empty until that spinner reports a selection.
     */
    String mSelectedFreq = "";

    /**
     * The listeners are in place before the adapter and any preselection are set, so the selection
     * the spinner reports reaches onItemSelected, which fetches that policy's frequency.
     */
    private void initUI() {
        spPolicyNumber = this.mView.findViewById(R.id.sp_policy);
        spFrequency = this.mView.findViewById(R.id.sp_frequency);
        edtFrequency = this.mView.findViewById(R.id.edt_frequency);
        txtFrequencyDate = this.mView.findViewById(R.id.txt_change_frequ_dumy_text);
        btnModifyFreq = this.mView.findViewById(R.id.btn_modify_freq);
        btnProceed = this.mView.findViewById(R.id.btn_proceed);
        cardView2 = this.mView.findViewById(R.id.card_view2);
        spPolicyNumber.setOnItemSelectedListener(this);
        spFrequency.setOnItemSelectedListener(this);
        btnModifyFreq.setOnClickListener(this);
        btnProceed.setOnClickListener(this);
        this.mPolicyNumberList.clear();
        this.mFreqNameList.clear();
        setPolicyNumber();

        // When the caller passed a policy under key_frequency_policy, the spinner moves to that
        // entry's adapter position, so that policy's frequency is the one fetched.
        if(getArguments()!=null){
            String currentPolicyNumber = getArguments().getString("key_frequency_policy");
            if(currentPolicyNumber != null){
                spPolicyNumber.setSelection(policyNumberAdapter.getPosition(currentPolicyNumber));
            }
        }
    }

    /**
     * The exclusion compares against the exact text of edtFrequency, as set from
     * Utility.getFrequencyName. Example: current text "Quarterly" gives Yearly, Half Yearly,
     * Monthly in that order; text matching none of the four names gives all four. Each call sets a
     * fresh adapter, and the selection the spinner then reports updates mSelectedFreq.
     */
    private void setFrequencyList() {
        this.mFreqNameList.clear();

        // Offer every frequency except the policy's current one
        if (!edtFrequency.getText().toString().equals("Yearly")) {
            mFreqNameList.add("Yearly");
        }
        if (!edtFrequency.getText().toString().equals("Half Yearly")) {
            mFreqNameList.add("Half Yearly");
        }
        if (!edtFrequency.getText().toString().equals("Quarterly")) {
            mFreqNameList.add("Quarterly");
        }
        if (!edtFrequency.getText().toString().equals("Monthly")) {
            mFreqNameList.add("Monthly");
        }
        if (this.mFreqNameList.size() != 0) {
            CustomArrayAdapter freqArayAdapter = new CustomArrayAdapter(mContext, this.mFreqNameList);
            spFrequency.setAdapter(freqArayAdapter);

        }
    }

    /**
     * Binds the active policy numbers to the policy spinner; initUI uses policyNumberAdapter right
     * after this for its preselection lookup.
     */
    private void setPolicyNumber() {
        this.mPolicyNumberList = Utility.getActivePolicyNumberList(mContext);
        policyNumberAdapter = new CustomArrayAdapter(this.mContext, this.mPolicyNumberList);
        this.spPolicyNumber.setAdapter(this.policyNumberAdapter);
    }

    /**
     * Reads the stored mobile number and e-mail from the local personal_details table and requests
     * a profile OTP with tag_id as the flag; the reply arrives in onRequestComplete under tag 20.
     */
    public void callSendProfileOtp(String tag_id) {
        String mobile_no = "";
        String email_id = "";
        SQLiteDatabase db = Utility.getLocalDatabase();
        Cursor personal_cur = db.rawQuery("select * from personal_details", null);
        personal_cur.moveToFirst();
        if (personal_cur.getCount() != 0) {
            // With several rows the loop keeps the last row's values; with no rows both stay empty
            // and the request is still sent.
            do {
                mobile_no = (personal_cur.getString(personal_cur
                        .getColumnIndex("pd_mobile_number")));
                email_id = (personal_cur.getString(personal_cur
                        .getColumnIndex("pd_email_id")));
            } while (personal_cur.moveToNext());
        } else {
            AppLogs.d("database_error", "Data Not Found");
        }
        personal_cur.close();
        db.close();

        SendProfileOTPModel model = new SendProfileOTPModel();
        model.setP_user_id(AppSharedPreferences.getInstance().getAppSharedPreferences(getActivity(), "SharedUserId"));
        model.setP_mobile_no(mobile_no);
        model.setP_email_id(email_id);
        model.setP_flag(tag_id);
        if (ConnectionChecker.getInstance().isConnected(getActivity())) {
            PostLoginAPIManager.getInstants().callSendProfileOTP(getActivity(), model, tokenValue, this, 20);
        } else {
            AppDialogError.getDialog();
            AppDialogError.showAlertDialog(getString(R.string.no_internet_connection), mContext);
        }
    }


    /**
     * Arguments for the OTP dialog: chosen policy, numeric code of the chosen frequency, the
     * server's OTP message, and a value under key_profile_dialog_frag naming the frequency-update
     * flow.
     */
    public Bundle getFrequencyDetailsParameter(String profile_otp_message) {
        Bundle bundle = new Bundle();
        bundle.putString("key_policy_number_frag", mPolicyNumber);
        bundle.putString("key_frequency_number_frag", Utility.getFrequencyNumber(mSelectedFreq));
        bundle.putString("key_otp_msg", profile_otp_message);
        bundle.putString("key_profile_dialog_frag", "key_update_frequency_frag");
        return bundle;
    }

    /**
     * Checks in order that policies exist, that the placeholder entry is not chosen, and that a
     * current frequency is loaded; the first failing check shows its message and returns false.
     * The frequency field is filled only by a successful tag 27 reply, so both buttons stay
     * blocked until that fetch returns.
     */
    public boolean isValidPolicy() {
        if (this.mPolicyNumberList.size() == 0) {
            AppDialogError.getDialog();
            AppDialogError.showAlertDialog("Please Select Policy to proceed.", this.mContext);
        } else if (this.spPolicyNumber.getSelectedItem().toString().equals(this.getResources().getString(R.string.select_policy))) {
            AppDialogError.getDialog();
            AppDialogError.showAlertDialog("Please Select Policy to proceed.", this.mContext);
        } else if (!this.edtFrequency.getText().toString().trim().equals("")) {
            return true;
        } else {
            AppDialogError.getDialog();
            AppDialogError.showAlertDialog("There is no current frequency found", this.mContext);
        }
        return false;
    }

    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
    }

    /**
     * Only the two buttons register this listener, so any view other than proceed is the modify
     * button. Both paths validate first and log an analytics event with the policy number.
     */
    public void onClick(View view) {
        if (view.getId() != R.id.btn_proceed) {
            if (isValidPolicy()) {
                String[] value = new String[]{"Change Frequency", this.mPolicyNumber};
                Utility.trackAnalytic(mContext, value);
                this.cardView2.setVisibility(View.VISIBLE);
                // Rebuilds the options from the frequency just loaded for this policy.
                setFrequencyList();
            }
        } else if (isValidPolicy()) {
            String[] value = new String[]{"Change Frequency", this.mPolicyNumber};
            Utility.trackAnalytic(mContext, value);
            tokenValue = AppSharedPreferences.getInstance().getAppSharedPreferences(getActivity(), "SharedLoginTokenKey");
            ChangeFrequencyRequestModel model = new ChangeFrequencyRequestModel();
            model.setP_user_id(AppSharedPreferences.getInstance().getAppSharedPreferences(getActivity(), "SharedUserId"));
            model.setP_policy_no(this.mPolicyNumber);
            model.setP_new_freq(Utility.getFrequencyNumber(mSelectedFreq));
            // The change request carries an empty OTP and the code of mSelectedFreq; its outcome
            // returns under tag 28.
            model.setP_mobile_otp("");
            model.setP_application("ANDROID");
            if (ConnectionChecker.getInstance().isConnected(getActivity())) {
                PostLoginAPIManager.getInstants().callSavePreFrequency(getActivity(), model, tokenValue, this, 28);
            } else {
                AppDialogError.getDialog();
                AppDialogError.showAlertDialog(getResources().getString(R.string.no_internet_connection), getActivity());
            }
        }
    }

    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.mView = layoutInflater.inflate(R.layout.fragment_change_frequency, viewGroup, false);
        initUI();
        return this.mView;
    }

    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        Spinner spinner = (Spinner) adapterView;
        if (spinner.getId() == R.id.sp_policy) {
            // A new policy hides the choice card and clears the old frequency, so isValidPolicy
            // fails and stale options cannot be sent until this policy's fetch succeeds.
            cardView2.setVisibility(View.INVISIBLE);
            edtFrequency.setText("");
            mPolicyNumber = mPolicyNumberList.get(position);
            // The placeholder entry is stored in mPolicyNumber but starts no fetch.
            if (!mPolicyNumber.equals(getResources().getString(R.string.select_policy))) {
                tokenValue = AppSharedPreferences.getInstance().getAppSharedPreferences(getActivity(), "SharedLoginTokenKey");
                PolicyNumberModel model = new PolicyNumberModel();
                model.setP_user_id(AppSharedPreferences.getInstance().getAppSharedPreferences(getActivity(), "SharedUserId"));
                model.setP_policy_no(mPolicyNumberList.get(position));
                model.setP_application("ANDROID");
                if (ConnectionChecker.getInstance().isConnected(getActivity())) {
                    PostLoginAPIManager.getInstants().callPreFrequency(getActivity(), model, tokenValue, this, 27);
                } else {
                    AppDialogError.getDialog();
                    AppDialogError.showAlertDialog(getString(R.string.no_internet_connection), mContext);
                }
            }
        } else if (spinner.getId() == R.id.sp_frequency){
            AppLogs.e("frequency",mFreqNameList.get(position));
            mSelectedFreq = mFreqNameList.get(position);
        }
    }

    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    public void onRequestCancel(String message, int tagId) {

    }

    public void onError(String message, int tagId) {

    }

    /**
     * For every tag, a reply whose error code is not exactly SUCCESS only shows the server message
     * in an error dialog.
     */
    public void onRequestComplete(Object obj, int tagId) {
        RetroUtils.printResDetails(obj);
        switch (tagId) {
            // OTP sent: opens a non-cancelable, untitled OTP dialog carrying the frequency details
            // and the server message.
            case 20:
                BaseResponseModel sendProfileOtpModel = (BaseResponseModel) obj;
                if (sendProfileOtpModel.getErrorCode().equals("SUCCESS")) {
                    FragmentManager supportFragmentManager = getActivity().getSupportFragmentManager();
                    ProfileOTPDialogFragment otpFragment = new ProfileOTPDialogFragment();
                    otpFragment.setArguments(getFrequencyDetailsParameter(sendProfileOtpModel.getMessage()));
                    otpFragment.setCancelable(false);
                    otpFragment.setStyle(androidx.fragment.app.DialogFragment.STYLE_NO_TITLE, 0);
                    otpFragment.show(supportFragmentManager, "UseOTP");
                } else {
                    AppDialogError.getDialog();
                    AppDialogError.showAlertDialog(sendProfileOtpModel.getMessage(), mContext);
                }
                break;
            case 28:
                BaseResponseModel responseModel = (BaseResponseModel) obj;
                if (responseModel.getErrorCode().equals("SUCCESS")) {
                    AppDialogInfo.getDialog();
                    AppDialogInfo.showAlertDialog(responseModel.getMessage(), getActivity());
                } else {
                    AppDialogError.getDialog();
                    AppDialogError.showAlertDialog(responseModel.getMessage(), getActivity());
                }
                break;
            case 27:
                FrequencyResponseModel frequencyResponseModel = (FrequencyResponseModel) obj;
                if (frequencyResponseModel.getErrorCode().equals("SUCCESS")) {
                    // stringval1 holds a frequency code that Utility.getFrequencyName turns into
                    // the name setFrequencyList compares against; stringval4 goes in parentheses
                    // between the two fixed text resources.
                    String frequencyNo = frequencyResponseModel.getP_freq_dts().getStringval1();
                    String frequencyName = Utility.getFrequencyName(frequencyNo);
                    edtFrequency.setText(frequencyName);
                    txtFrequencyDate.setText(getResources().getString(R.string.change_freq_text_one) + " (" + frequencyResponseModel.getP_freq_dts().getStringval4() + ") " + getResources().getString(R.string.change_freq_text_two));
                } else {
                    AppDialogError.getDialog();
                    AppDialogError.showAlertDialog(frequencyResponseModel.getMessage(), mContext);
                }
                break;
            default:
                break;
        }
    }
}
