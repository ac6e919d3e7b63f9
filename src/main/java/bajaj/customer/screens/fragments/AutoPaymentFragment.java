/*
 * Lists the signed-in user's policies and starts automatic-payment registration for the one
 * picked. initUI reads the login token and user id from shared preferences and requests the policy
 * list under request code 54. The fragment passes itself as the callback to every request, so all
 * results come back to onRequestComplete, which switches on that code. Tapping a row (itemClick)
 * stores mPolicyNumber and requests a registration link (84), which is opened with ACTION_VIEW.
 * The paymode dialog, the three flags and the CSSI (56) and ENACH (58) handlers build form-encoded
 * bodies for WebViewActivity.
 */
package bajaj.customer.screens.fragments;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bajaj.customer.screens.R;
import bajaj.customer.screens.activites.WebViewActivity;
import bajaj.customer.screens.adapter.AutopaymentRegAdapter;
import bajaj.customer.screens.apimanager.PostLoginAPIManager;
import bajaj.customer.screens.model.AutomandateLinkModel;
import bajaj.customer.screens.model.RequestSearchListModel;
import bajaj.customer.screens.model.StringVal20Model;
import bajaj.customer.screens.net.ConnectionChecker;
import bajaj.customer.screens.net.RetroUtils;
import bajaj.customer.screens.net.ServiceCallBack;
import bajaj.customer.screens.serviceresponcemodel.responcemodel.AutoPaymentResponseModel;
import bajaj.customer.screens.serviceresponcemodel.responcemodel.CSSIResponseModel;
import bajaj.customer.screens.serviceresponcemodel.responcemodel.EnachResponseModel;
import bajaj.customer.screens.serviceresponcemodel.responcemodel.PPymntList;
import bajaj.customer.screens.utilities.AppDialogError;
import bajaj.customer.screens.utilities.AppLogs;
import bajaj.customer.screens.utilities.AppSharedPreferences;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Implements the click, network-callback, spinner and adapter-tap interfaces itself, so every
 * listener and callback registered below is this same instance, and fields set in one handler are
 * read by the others.
 */
public class AutoPaymentFragment extends BaseFragment implements View.OnClickListener, ServiceCallBack, AdapterView.OnItemSelectedListener, AutopaymentRegAdapter.OnItemNewClick {
    /**
     * Set in onAttach, before onCreateView runs, and used for dialogs, adapters and intents
     * throughout.
     */
    private Context mContext;
    private View mView;
    LinearLayout stk;
    Spinner spinnerPaymode;
    Dialog dialogOTP;
    /**
     * Read again from shared preferences before each link request, so a token stored after the
     * view was created is the one sent.
     */
    String mTokenValue;
    /**
     * Holds the exact spinner labels that onItemSelected compares against; changing a label here
     * means changing the matching string there too.
     */
    ArrayList<String> optionlist;
    String userID;
    AutopaymentRegAdapter autopaymentRegAdapter;
    /**
     * Replaced by the policy list from the response to request 54, and may become null if that
     * response carries none.
     */
    ArrayList<RequestSearchListModel> list = new ArrayList<>();
    /**
     * Empty until a row is tapped in itemClick; callCCSI, callEnach and the Accept button all send
     * this value as p_policy_no.
     */
    String mPolicyNumber = "";
    /**
     * The three flags record the paymode picked in the spinner: after any non-placeholder
     * selection exactly one is true, and onClick and the request-56 handler branch on them.
     */
    boolean flagCSSI = false;
    boolean flagENACH = false;
    boolean flagEmandate = false;
    RecyclerView recycleAutoPayment;

    /**
     * Sends the policy number under request code 56; the matching handler dismisses dialogOTP, so
     * showDialog must have run before this call.
     */
    private void callCCSI() {
        HashMap<String, String> paramsVal = new HashMap<>();
        paramsVal.put("p_policy_no", mPolicyNumber);
        paramsVal.put("p_application", "ANDROID");
        PostLoginAPIManager.getInstants().callCSSIPayment(mContext, paramsVal, mTokenValue, this, 56);
    }

    /**
     * Like callCCSI but also sends the user id and p_ccsi_flg "ENACH"; the result arrives under
     * request code 58, whose handler also dismisses dialogOTP.
     */
    private void callEnach() {
        HashMap<String, String> paramsVal = new HashMap<>();
        paramsVal.put("p_policy_no", mPolicyNumber);
        paramsVal.put("p_application", "ANDROID");
        paramsVal.put("p_ccsi_flg", "ENACH");
        paramsVal.put("p_user_id", userID);
        PostLoginAPIManager.getInstants().callEnachPayment(mContext, paramsVal, mTokenValue, this, 58);
    }


    /**
     * Builds a new dialog on each call, replacing any earlier one in dialogOTP; index 0 of the
     * option list is a placeholder that the Accept button rejects.
     */
    private void showDialog() {
        dialogOTP = new Dialog(mContext);
        dialogOTP.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogOTP.setCancelable(true);
        dialogOTP.setContentView(R.layout.dialog_select_paymode);
        // The window size is set after setContentView, making the dialog full width and only as
        // tall as its content.
        dialogOTP.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        optionlist = new ArrayList<>();
        String option1 = "Select Paymode Type";
        String option2 = "Credit Card Standing Instructions";
        String option3 = "Online Mandate (ICICI,PNB,HDFC & Others)";
        String option4 = "Online Mandate (SBI & AXIS)";
        optionlist.add(option1);
        optionlist.add(option2);
        optionlist.add(option3);
        optionlist.add(option4);
        final ArrayAdapter<String> genderSpinnerArrayAdapter = new ArrayAdapter<>(mContext, android.R.layout.simple_spinner_dropdown_item, optionlist);
        spinnerPaymode = (Spinner) dialogOTP.findViewById(R.id.spinnerPaymode);
        Button btnAccept = (Button) dialogOTP.findViewById(R.id.btnAccept);
        btnAccept.setWidth(20);
        btnAccept.setOnClickListener(this);
        // The listener is attached before the adapter; the spinner then reports its initial
        // selection of position 0, which onItemSelected ignores because it is the placeholder.
        spinnerPaymode.setOnItemSelectedListener(this);
        spinnerPaymode.setAdapter(genderSpinnerArrayAdapter);
        dialogOTP.show();

    }

    /**
     * The context is stored here because initUI, called from onCreateView, already needs it for
     * the layout manager and error dialogs.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment


        mView = inflater.inflate(R.layout.fragment_auto_payment, container, false);
        // Needs mView assigned on the line above, because initUI looks up the RecyclerView inside
        // it.
        initUI();
        return mView;
    }


    /**
     * Fills table_main with 20 rows numbered 0 to 19, each with three centred cells of black text
     * on white; for example, row 3 reads "3", "Product 3", "Rs.3".
     */
    public void init() {
        TableLayout tableLayout = (TableLayout) mView.findViewById(R.id.table_main);

        for (int i = 0; i < 20; i++) {
            TableRow tableRow = new TableRow(mContext);
            tableRow.setBackgroundColor(Color.BLACK);

            TextView textSNo = new TextView(mContext);
            textSNo.setText("" + i);
            textSNo.setTextColor(Color.BLACK);
            textSNo.setBackgroundColor(Color.WHITE);
            textSNo.setGravity(Gravity.CENTER);
            tableRow.addView(textSNo);

            TextView textItem = new TextView(mContext);
            textItem.setText("Product " + i);
            textItem.setTextColor(Color.BLACK);
            textItem.setBackgroundColor(Color.WHITE);
            textItem.setGravity(Gravity.CENTER);
            tableRow.addView(textItem);

            TextView textPrice = new TextView(mContext);
            textPrice.setText("Rs." + i);
            textPrice.setTextColor(Color.BLACK);
            textPrice.setBackgroundColor(Color.WHITE);
            textPrice.setGravity(Gravity.CENTER);
            tableRow.addView(textPrice);
            tableLayout.addView(tableRow);

        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnAccept:
                // Position 0 is the "Select Paymode Type" placeholder, so the user is asked to
                // pick a real option instead.
                if (spinnerPaymode.getSelectedItemPosition() == 0) {
                    AppDialogError.getDialog();
                    AppDialogError.showAlertDialog("Please Select options to proceed.", mContext);
                } else {
                    mTokenValue = AppSharedPreferences.getInstance().getAppSharedPreferences(getActivity(), "SharedLoginTokenKey");
                    // A flag is only set once a real option has been selected; if none is set, the
                    // click does nothing.
                    if (flagCSSI || flagEmandate || flagENACH) {
                        HashMap<String, String> paramsVal = new HashMap<>();
                        paramsVal.put("p_policy_no", mPolicyNumber);
                        paramsVal.put("p_application", "ANDROID");
                        if (ConnectionChecker.getInstance().isConnected(getActivity())) {
                            // The response arrives as request 84, and onRequestComplete opens its
                            // download link in an external viewer.
                            PostLoginAPIManager.getInstants().callToAutopaymentForLink(mContext, paramsVal, mTokenValue, this, 84);
                        } else {
                            AppDialogError.getDialog();
                            AppDialogError.showAlertDialog(getString(R.string.no_internet_connection), mContext);
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void onRequestComplete(Object body, int REQUEST_CODE) {
        // Logs every response body before dispatching on the request code.
        RetroUtils.printResDetails(body);
        switch (REQUEST_CODE) {
            case 54: {
                AutoPaymentResponseModel responseModel = (AutoPaymentResponseModel) body;
                try {
                    ArrayList<RequestSearchListModel> list = responseModel.getP_data_dtls();
                    // The field is overwritten even when the new list is null; in that case no
                    // adapter is created and the RecyclerView keeps whatever adapter it already
                    // had.
                    this.list = list;
                    if (list != null) {
                        // The adapter receives this fragment as its tap listener, so a tap on a
                        // row arrives in itemClick.
                        autopaymentRegAdapter = new AutopaymentRegAdapter(mContext, list, this);
                        recycleAutoPayment.setAdapter(autopaymentRegAdapter);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            break;
            case 84: {
                AutomandateLinkModel model = (AutomandateLinkModel) body;
                // When the model or its link is null, nothing is shown and the user gets no
                // message.
                if (model != null) {
                    if (model.getP_download_link() != null) {
                        String fullUrl = model.getP_download_link();
                        AppLogs.v("fullUrl ", fullUrl);
                        try {
                            // ACTION_VIEW lets the system choose an app for the link; any
                            // exception, such as no app being able to handle it, is caught and
                            // only printed.
                            Intent i = new Intent(Intent.ACTION_VIEW);
                            i.setData(Uri.parse(fullUrl));
                            startActivity(i);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
            break;
            case 58: {
                // The ENACH result closes the paymode dialog first, whether the call succeeded or
                // not.
                dialogOTP.dismiss();
                EnachResponseModel enachResponseModel = (EnachResponseModel) body;
                // Only the exact code "SUCCESS" continues; any other code shows the server's
                // p_message in an alert.
                if (enachResponseModel.getP_error_code().equals("SUCCESS")) {
                    StringVal20Model responce = enachResponseModel.getP_pol_details();
                    String aPolHoldName = responce.getStringval1();
                    String aTotalPremiumAmount = responce.getStringval2();
                    String aPolicyNo = responce.getStringval3();
                    String aAdd1MobileNumber = responce.getStringval4();
                    String aAdd2Ecsid = responce.getStringval5();
                    // The start date is read from stringval7 and the end date from stringval6, so
                    // the two are numbered in reverse order.
                    String aFromDate = responce.getStringval7();
                    String mToToDate = responce.getStringval6();
                    String mMaximumAmount = responce.getStringval8();
                    String fixedAmount = responce.getStringval9();
                    String FREQUENCY = responce.getStringval10();


                    try {

                        // Each value is URL-encoded as UTF-8 and joined as key=value pairs
                        // separated by "&", forming a form-encoded body; for example, a holder
                        // name "A B" becomes "policyHolderName=A+B".
                        String postDATA = "policyHolderName=" + URLEncoder.encode(aPolHoldName, "UTF-8")
                                + "&" + "totalAmount=" + URLEncoder.encode(aTotalPremiumAmount, "UTF-8")
                                + "&" + "consumerId=" + URLEncoder.encode(aPolicyNo, "UTF-8")
                                + "&" + "consumerMobileNo=" + URLEncoder.encode(aAdd1MobileNumber, "UTF-8")
                                + "&" + "consumerEmailId=" + URLEncoder.encode(aAdd2Ecsid, "UTF-8")
                                + "&" + "debitStartDate=" + URLEncoder.encode(aFromDate, "UTF-8")
                                + "&" + "debitEndDate=" + URLEncoder.encode(mToToDate, "UTF-8")
                                + "&" + "maxAmount=" + URLEncoder.encode(mMaximumAmount, "UTF-8")
                                + "&" + "amountType=" + URLEncoder.encode(fixedAmount, "UTF-8")
                                + "&" + "frequency=" + URLEncoder.encode(FREQUENCY, "UTF-8")
                                + "&" + "moduleName=" + URLEncoder.encode("LIFE_ASSIST_ANDROID", "UTF-8");

                        // The target address, the "ENACH" mode and the encoded body travel as the
                        // extras "url", "autopay" and "postDATA".
                        Intent intent = new Intent(mContext, WebViewActivity.class);
                        intent.putExtra("url", "https://portal.example/CustomerPortal/enach/GetClientData.jsp");
                        intent.putExtra("autopay", "ENACH");
                        intent.putExtra("postDATA", postDATA);
                        startActivity(intent);

                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }

                } else {
                    AppDialogError.getDialog();
                    AppDialogError.showAlertDialog(enachResponseModel.getP_message(), mContext);
                }
            }
            break;
            case 56: {
                // One response type serves both the e-mandate and the CSSI options; flagEmandate
                // is checked first, and if neither flag is set nothing is launched after a
                // success.
                dialogOTP.dismiss();
                CSSIResponseModel cssiResponseModel = (CSSIResponseModel) body;
                if (cssiResponseModel.getP_error_code().equals("SUCCESS")) {
                    if (flagEmandate) {
                        // Only the first entry of the payment list is used.
                        PPymntList list = cssiResponseModel.getP_pymnt_list().get(0);
                        String aPolHoldName = list.getStringval2();
                        String aPolicyNo = list.getStringval1();
                        String aAdd1MobileNumber = list.getStringval34();
                        String aAdd2Ecsid = list.getStringval35();
                        String aFromDate = list.getStringval32();
                        String mToToDate = list.getStringval33();
                        String mMaximumAmount = list.getStringval31();

                        String mRenewalID = list.getStringval39();
                        // These three values are fixed, not taken from the response, and the same
                        // "0" is sent as both totalAmount and payableAmount.
                        String aTotalPremiumAmount = "0";
                        String fixedAmount = "M";
                        String FREQUENCY = "ADHO";

                        // Starting with an empty string means that if encoding throws, the
                        // activity is still started, with an empty body.
                        String postDATA = "";
                        try {

                            postDATA = "policyHolderName=" + URLEncoder.encode(aPolHoldName, "UTF-8")
                                    + "&" + "totalAmount=" + URLEncoder.encode(aTotalPremiumAmount, "UTF-8")
                                    + "&" + "consumerId=" + URLEncoder.encode(aPolicyNo, "UTF-8")
                                    + "&" + "consumerMobileNo=" + URLEncoder.encode(aAdd1MobileNumber, "UTF-8")
                                    + "&" + "consumerEmailId=" + URLEncoder.encode(aAdd2Ecsid, "UTF-8")
                                    + "&" + "debitStartDate=" + URLEncoder.encode(aFromDate, "UTF-8")
                                    + "&" + "debitEndDate=" + URLEncoder.encode(mToToDate, "UTF-8")
                                    + "&" + "maxAmount=" + URLEncoder.encode(mMaximumAmount, "UTF-8")
                                    + "&" + "amountType=" + URLEncoder.encode(fixedAmount, "UTF-8")
                                    + "&" + "frequency=" + URLEncoder.encode(FREQUENCY, "UTF-8")

                                    + "&" + "renewalID=" + URLEncoder.encode(mRenewalID, "UTF-8")
                                    + "&" + "payableAmount=" + URLEncoder.encode(aTotalPremiumAmount, "UTF-8")

                                    + "&" + "moduleName=" + URLEncoder.encode("LIFE_ASSIST_ANDROID", "UTF-8");
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                        Intent intent = new Intent(mContext, WebViewActivity.class);
                        intent.putExtra("url", "https://portal.example/CustomerPortal/emandate/GetClientData.jsp");
                        intent.putExtra("autopay", "EMANDATE");
                        intent.putExtra("postDATA", postDATA);
                        startActivity(intent);

                    } else if (flagCSSI) {

                        // The CSSI body carries seven fields and sends stringval2 under the key
                        // policyHolderName, with no maxAmount or moduleName.
                        PPymntList list = cssiResponseModel.getP_pymnt_list().get(0);
                        String aTotalPremiumAmount = list.getStringval12();
                        String aPolicyNo = list.getStringval1();
                        String aAdd1MobileNumber = list.getStringval34();
                        String aAdd2Ecsid = list.getStringval35();
                        String aFromDate = list.getStringval32();
                        String mToToDate = list.getStringval33();
                        String REQuestID = list.getStringval2();

                        String postDATA = "";
                        try {
                            postDATA = "policyHolderName=" + URLEncoder.encode(REQuestID, "UTF-8")
                                    + "&" + "totalAmount=" + URLEncoder.encode(aTotalPremiumAmount, "UTF-8")
                                    + "&" + "consumerId=" + URLEncoder.encode(aPolicyNo, "UTF-8")
                                    + "&" + "consumerMobileNo=" + URLEncoder.encode(aAdd1MobileNumber, "UTF-8")
                                    + "&" + "consumerEmailId=" + URLEncoder.encode(aAdd2Ecsid, "UTF-8")
                                    + "&" + "debitStartDate=" + URLEncoder.encode(aFromDate, "UTF-8")
                                    + "&" + "debitEndDate=" + URLEncoder.encode(mToToDate, "UTF-8");
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                        // Unlike the ENACH case, the activity is started after the try block, so
                        // it runs even if encoding failed and postDATA is still "".
                        Intent intent = new Intent(mContext, WebViewActivity.class);
                        intent.putExtra("url", "https://payment.example/Payment/ccsi/payment_form.jsp");
                        intent.putExtra("autopay", "CSSI");
                        intent.putExtra("postDATA", postDATA);
                        startActivity(intent);
                    }

                } else {
                    AppDialogError.getDialog();
                    AppDialogError.showAlertDialog(cssiResponseModel.getP_message(), mContext);
                }
            }
            break;
        }
    }

    /**
     * Cancelled requests of every code share one path, which shows the supplied message in an
     * alert.
     */
    @Override
    public void onRequestCancel(String msg, int REQUEST_CODE) {
        AppDialogError.getDialog();
        AppDialogError.showAlertDialog(msg, mContext);
    }

    /**
     * Errors of every code are shown the same way, with the error text in an alert.
     */
    @Override
    public void onError(String error, int REQUEST_CODE) {
        AppDialogError.getDialog();
        AppDialogError.showAlertDialog(error, mContext);
    }

    /**
     * Maps the selected label to the three flags by string comparison; choosing the placeholder
     * leaves the flags from any earlier choice unchanged.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        Spinner spinner = (Spinner) parent;
        switch (spinner.getId()) {
            case R.id.spinnerPaymode:
                if (!optionlist.get(position).equals("Select Paymode Type")) {
                    if (optionlist.get(position).equals("Credit Card Standing Instructions")) {
                        flagCSSI = true;
                        flagEmandate = false;
                        flagENACH = false;
                    } else if (optionlist.get(position).equals("Online Mandate (ICICI,PNB,HDFC & Others)")) {
                        flagCSSI = false;
                        flagEmandate = false;
                        flagENACH = true;
                    } else if (optionlist.get(position).equals("Online Mandate (SBI & AXIS)")) {
                        flagCSSI = false;
                        flagEmandate = true;
                        flagENACH = false;
                    }
                }
                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Runs once per view creation and starts the policy-list request (54); without a connection
     * only an alert is shown and the list stays empty.
     */
    void initUI() {
        recycleAutoPayment = mView.findViewById(R.id.recycleAutoPayment);
        recycleAutoPayment.setLayoutManager(new LinearLayoutManager(mContext));
        // The token and user id are both stored in fields here, because the later ENACH call reads
        // userID and the link requests reuse the token.
        mTokenValue = AppSharedPreferences.getInstance().getAppSharedPreferences(getActivity(), "SharedLoginTokenKey");
        userID = AppSharedPreferences.getInstance().getAppSharedPreferences(getActivity(), "SharedUserId");
        HashMap<String, String> paramsVal = new HashMap<>();
        paramsVal.put("p_user_id", userID);
        paramsVal.put("P_application", "ANDROID");
        if (ConnectionChecker.getInstance().isConnected(getActivity())) {
            PostLoginAPIManager.getInstants().callToAutopayment(getActivity(), paramsVal, mTokenValue, this, 54);
        } else {
            AppDialogError.getDialog();
            AppDialogError.showAlertDialog(getString(R.string.no_internet_connection), mContext);
        }
    }

    /**
     * Called by the adapter when a row is tapped; it stores the row's policy number for later
     * paymode calls and requests the link for it directly, without the paymode dialog.
     */
    @Override
    public void itemClick(View view, int position, RequestSearchListModel model) {
        String aPolicyNo = model.getStringval1();
        mPolicyNumber = aPolicyNo;
        mTokenValue = AppSharedPreferences.getInstance().getAppSharedPreferences(getActivity(), "SharedLoginTokenKey");
        HashMap<String, String> paramsVal = new HashMap<>();
        paramsVal.put("p_policy_no", aPolicyNo);
        paramsVal.put("p_application", "ANDROID");
        if (ConnectionChecker.getInstance().isConnected(getActivity())) {
            PostLoginAPIManager.getInstants().callToAutopaymentForLink(mContext, paramsVal, mTokenValue, this, 84);
        } else {
            AppDialogError.getDialog();
            AppDialogError.showAlertDialog(getString(R.string.no_internet_connection), mContext);
        }
    }
}
