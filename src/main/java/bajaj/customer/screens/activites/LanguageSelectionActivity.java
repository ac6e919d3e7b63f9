/*
 * Lets a customer pick two languages, a policy number and a support option, then opens either an
 * external payment page or an in-app video-support web view. On creation it requests app config
 * under request code 65, and that reply fills the language list, the payment URL and the options
 * shown in the recycler. Picking an option reads the policy from the policy label and requests a
 * service token under code 63; on SUCCESS the token and policy are stored and launchSelectedScreen
 * opens the chosen screen. The language and policy pickers share one PopupWindow field, and their
 * adapters report choices back through the selection callbacks.
 */
package bajaj.customer.screens.activites;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bajaj.customer.screens.R;
import bajaj.customer.screens.adapter.OptionsAdapter;
import bajaj.customer.screens.adapter.UserLanguageAdapter;
import bajaj.customer.screens.adapter.UserPolicyAdapter;
import bajaj.customer.screens.apimanager.PostLoginAPIManager;
import bajaj.customer.screens.iserve.WebViewIsActivity;
import bajaj.customer.screens.iserve.interfaces.LanguageSelectInterface;
import bajaj.customer.screens.iserve.interfaces.OptionSelectionInterface;
import bajaj.customer.screens.iserve.interfaces.PolicySelectInterface;
import bajaj.customer.screens.iserve.model.AppConfigResponse;
import bajaj.customer.screens.iserve.model.BaseResponse;
import bajaj.customer.screens.iserve.model.ClientRequest;
import bajaj.customer.screens.iserve.model.LanguageData;
import bajaj.customer.screens.iserve.model.LocalizedString;
import bajaj.customer.screens.iserve.model.LocalizedStringResponse;
import bajaj.customer.screens.iserve.model.OptionData;
import bajaj.customer.screens.net.ConnectionChecker;
import bajaj.customer.screens.net.ServiceCallBack;
import bajaj.customer.screens.serviceresponcemodel.responcemodel.IServResponseModel;
import bajaj.customer.screens.utilities.AppDialogError;
import bajaj.customer.screens.utilities.AppLogs;
import bajaj.customer.screens.utilities.AppSharedPreferences;
import bajaj.customer.screens.utilities.Utility;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

/**
 * The activity is its own click listener, option, language and policy callback, and network
 * callback, so every adapter and API call here is handed this, and results are told apart by view
 * id or request code.
 */
public class LanguageSelectionActivity extends AppCompatActivity implements View.OnClickListener, OptionSelectionInterface, LanguageSelectInterface, PolicySelectInterface, ServiceCallBack {

    private static final String TAG = LanguageSelectionActivity.class.getSimpleName();

    private RecyclerView mRecyclerViewOptions;
    private LanguageData mFirstLanguage, mSecondLanguage;
    private TextView mChooseLanguage;
    /**
     * One popup shared by the language and policy pickers; while either is showing, neither picker
     * opens another, and each selection callback dismisses it.
     */
    private PopupWindow changeStatusPopUp;
    TextView spPolicyNumber;
    /**
     * Filled by setPolicyNumber from Utility; the policy popup shows a copy of it.
     */
    ArrayList<String> mPolicyNumberList = new ArrayList<>();
    /**
     * Policy text captured by policySelection from spPolicyNumber; it is copied into mpolicy only
     * after the token request succeeds.
     */
    String mPolicyNumber = "";
    private List<LanguageData> mLanguageList;
    /**
     * Set by onSelectOption; while it is null the Next button does nothing and
     * launchSelectedScreen returns at once.
     */
    private OptionData mSelecetedOtion;
    private TextView mFirstLanguageText, mSecondLanguageText;
    private View mNextLayout;
    private TextView mChoooseOption;
    private TextView mTextViewNext;
    private TextView mTextViewBack;
    private LinearLayout LanguageLyt;
    /**
     * Payment gateway URL from the config reply; the pay option opens nothing while it is null.
     */
    private String mUrl;
    /**
     * Created empty by setOptionList and appended to by the config reply or updateUI; positions in
     * this list are the positions the OptionsAdapter reports to onSelectOption.
     */
    private List<OptionData> mOptions;
    private String MACAddress, IMEINumber;
    private int appVersion;
    private String BRCode;
    private int mMinNetworkSpeed;
    private EditText input;
    TextView txtAttenstion;

    /**
     * Policy and token passed to the web view; both start from the launching intent's extras and
     * are replaced after a successful code-63 reply.
     */
    private String mpolicy;
    private String iservtoken;

    private TextView testing;


    /**
     * Colours the Next label with the primary colour and makes its layout clickable.
     */
    private void enableNextButton() {
        mTextViewNext.setTextColor(getResources().getColor(R.color.colorPrimary));
        mNextLayout.setClickable(true);
    }


    /**
     * Replaces mOptions with a fresh empty list, so any options added to the old list are dropped.
     */
    private void setOptionList(String language) {
        setLangViewObject();
        mOptions = new ArrayList<>();
    }

    private void setLangViewObject() {

    }

    // Service hours: Monday to Saturday, 9:00 to 19:00.
    private boolean isValidTime() {
        Calendar mCalendar = Calendar.getInstance();
        int day = mCalendar.get(Calendar.DAY_OF_WEEK);
        int hours = mCalendar.get(Calendar.HOUR_OF_DAY);
        if (day == Calendar.SUNDAY) return false;
        // Example: Saturday at 18:59 gives hour 18 and passes; 19:00 gives hour 19 and fails, as
        // does any hour on Sunday.
        return hours >= 9 && hours < 19;
    }

    private void initView() {
        LanguageLyt = (LinearLayout) findViewById(R.id.language_select_lyt);
        LanguageLyt.setVisibility(View.VISIBLE);
        mFirstLanguageText = (TextView) findViewById(R.id.textView_language);
        mSecondLanguageText = (TextView) findViewById(R.id.textView_prefered_language);
        mSecondLanguageText.setOnClickListener(this);
        mRecyclerViewOptions = (RecyclerView) findViewById(R.id.recycler_option_list);
        mChoooseOption = (TextView) findViewById(R.id.textView_chooseOption);
        mChooseLanguage = (TextView) findViewById(R.id.textView_choose_language);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);


        mRecyclerViewOptions.setLayoutManager(mLayoutManager);
        // The reply arrives in onRequestComplete under code 65 and appends to mOptions, which
        // setOptionList creates just below.
        PostLoginAPIManager.getInstants().loadConfig(this, this, 65);

        setOptionList("English");


        mTextViewBack = (TextView) findViewById(R.id.textView_back);
        mTextViewNext = (TextView) findViewById(R.id.textView_next);
        mTextViewNext.setVisibility(View.VISIBLE);

        mTextViewBack.setOnClickListener(this);

        mNextLayout = findViewById(R.id.next_layout);
        mNextLayout.setOnClickListener(this);
        mFirstLanguageText.setOnClickListener(this);

        mChooseLanguage.setOnClickListener(this);

        txtAttenstion = (TextView) findViewById(R.id.txt_iserve_attension);


        // Parsed as HTML so markup in the disclaimer resource is shown as styling rather than as
        // raw tags.
        Spanned result = Html.fromHtml(getString(R.string.iserve_disclapmer));
        txtAttenstion.setText(result);


        // Token and policy from the launching screen are kept so Next can open the web view
        // without a new token request.
        Intent intent = getIntent();
        if (intent != null) {
            mpolicy = intent.getStringExtra("iserv_policy");
            iservtoken = intent.getStringExtra("iserv_token");
        }

        spPolicyNumber = (TextView) findViewById(R.id.sp_policy);
        spPolicyNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When setPolicyNumber produced a null list, tapping the label opens nothing.
                if (mPolicyNumberList != null)
                    showPolicyPopup(LanguageSelectionActivity.this, spPolicyNumber);
            }
        });

        setPolicyNumber();

    }

    private void setPolicyNumber() {

        mPolicyNumberList = Utility.getGroupPolicyNumberList(this);

    }

    private void setLanguageList(List<LanguageData> list) {

        mLanguageList = list;
    }


    private void showPolicyPopup(final Activity context, View view) {

        // Returns if the shared popup is already visible, whether it currently holds the policy
        // list or the language list.
        if (changeStatusPopUp != null && changeStatusPopUp.isShowing())
            return;
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(LAYOUT_INFLATER_SERVICE);
        @SuppressLint("InflateParams") View popupView = layoutInflater.inflate(R.layout.lang_popup_layout, null);

        changeStatusPopUp = new PopupWindow(context);
        changeStatusPopUp.setContentView(popupView);
        // Width is a fixed 400 pixels; height wraps the list.
        changeStatusPopUp.setWidth(400);
        changeStatusPopUp.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        changeStatusPopUp.setFocusable(true);

        // setElevation exists only from Lollipop on, so older devices get a flat popup.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            changeStatusPopUp.setElevation(14.0f);
        }

        changeStatusPopUp.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        RecyclerView recyclerView = (RecyclerView) popupView.findViewById(R.id.recycler_language_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        if (mPolicyNumberList != null) {
            // The adapter gets its own copy of the list. Only spPolicyNumber is passed as anchor
            // here, so the adapter's flag is false.
            ArrayList<String> list = new ArrayList<>(mPolicyNumberList);
            UserPolicyAdapter adapter = new UserPolicyAdapter(list, this, !(view.getId() == R.id.sp_policy));
            ((RecyclerView) popupView.findViewById(R.id.recycler_language_list)).setAdapter(adapter);
        }

        // Drops the popup below the tapped label; the chosen policy returns through
        // onUserPolicySelected.
        changeStatusPopUp.showAsDropDown(view);
    }

    private void showStatusPopup(final Activity context, View view) {

        // Same shared-popup guard as showPolicyPopup; both methods build the same layout and size
        // and differ only in the list and adapter.
        if (changeStatusPopUp != null && changeStatusPopUp.isShowing())
            return;
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(LAYOUT_INFLATER_SERVICE);
        @SuppressLint("InflateParams") View popupView = layoutInflater.inflate(R.layout.lang_popup_layout, null);

        changeStatusPopUp = new PopupWindow(context);
        changeStatusPopUp.setContentView(popupView);


        changeStatusPopUp.setWidth(400);
        changeStatusPopUp.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        changeStatusPopUp.setFocusable(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            changeStatusPopUp.setElevation(14.0f);
        }

        changeStatusPopUp.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        RecyclerView recyclerView = (RecyclerView) popupView.findViewById(R.id.recycler_language_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        if (mLanguageList != null) {
            ArrayList<LanguageData> list = new ArrayList<>(mLanguageList);
            // The flag is true unless the popup is anchored on the first-language view. It comes
            // back as secondLanguage in onUserLanguageSelected, where true means the second one.
            UserLanguageAdapter adapter = new UserLanguageAdapter(list, this, !(view.getId() == R.id.textView_language));
            ((RecyclerView) popupView.findViewById(R.id.recycler_language_list)).setAdapter(adapter);
        }

        changeStatusPopUp.showAsDropDown(view);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            // Both labels anchor the popup on mFirstLanguageText, so the adapter flag is false and
            // the pick sets the first language.
            case R.id.textView_choose_language:
            case R.id.textView_language:
                if (mLanguageList != null)
                    showStatusPopup(LanguageSelectionActivity.this, mFirstLanguageText);
                break;
            // Anchoring on mSecondLanguageText makes the flag true, so the pick sets the second
            // language.
            case R.id.textView_prefered_language:
                if (mLanguageList != null)
                    showStatusPopup(LanguageSelectionActivity.this, mSecondLanguageText);
                break;
            case R.id.next_layout:
                // Next does nothing until an option has been chosen.
                if (mSelecetedOtion == null) return;
                // Pay opens mUrl, the gateway URL from the config, in an external browser.
                if (mSelecetedOtion.getCode().equalsIgnoreCase("pay")) {
                    if (mUrl != null) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(mUrl));
                        startActivity(intent);
                    }
                } else {
                    // Non-pay options open the web view straight away with whatever token and
                    // policy are held, without the code-63 request or the service log call made by
                    // launchSelectedScreen.
                    Intent videoCallIntent = new Intent(LanguageSelectionActivity.this, WebViewIsActivity.class);
                    // Language ids fall back to 2 and 3 when none has been picked, the same
                    // defaults used at every web view launch in this class.
                    videoCallIntent.putExtra("FIRST_LANGUAGE", mFirstLanguage != null ? mFirstLanguage.getId() : 2);
                    videoCallIntent.putExtra("SECOND_LANGUAGE", mSecondLanguage != null ? mSecondLanguage.getId() : 3);
                    videoCallIntent.putExtra("iserv_token", iservtoken);
                    videoCallIntent.putExtra("iserv_policy", mpolicy);
                    startActivity(videoCallIntent);
                }
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE blocks screenshots and keeps the window content off non-secure displays, so
        // it is set before the layout is shown.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_language_selection);
        initView();
    }

    @Override
    public void onSelectOption(int optionposition) {
        // The position indexes mOptions, the list handed to the adapter; choosing any option
        // immediately starts the policy check and token request.
        mSelecetedOtion = mOptions.get(optionposition);
        policySelection();
    }


    @Override
    public void onSelelectLanguage(final LanguageData language) {


    }

    @Override
    public void onSelelectPolicy(String policy) {

    }

    @Override
    public void onRequestComplete(Object responseObject, int requestCode) {
        switch (requestCode) {

            case 65:
                // Code 65 is the config reply; its data is cast to AppConfigResponse for the
                // languages and the payment URL.
                BaseResponse response = (BaseResponse) responseObject;
                setLanguageList(((AppConfigResponse) response.getData()).getLanguages());
                mUrl = ((AppConfigResponse) response.getData()).getPaymentGatewayUrl();
                // Only a video option is added here; its label carries HTML bold tags.
                mOptions.add(new OptionData("video", "Connect to our Customer Service Team through<b> Video call </b>now", false));
                // A new adapter is built over mOptions, with this activity as the option callback.
                OptionsAdapter mAdapter = new OptionsAdapter(mOptions, this, this);
                mRecyclerViewOptions.setAdapter(mAdapter);
                break;
            // Code 63 is the token reply. Message and token must both be non-null and the message
            // must equal SUCCESS ignoring case; otherwise an alert shows the server's status
            // message or a generic retry text.
            case 63:
                IServResponseModel model = (IServResponseModel) responseObject;
                if (model.getMessage() != null && model.getToken() != null) {
                    if (model.getMessage().equalsIgnoreCase("SUCCESS")) {
                        AppLogs.v("TOKEN", "TOKEN received");
                        iservtoken = model.getToken();
                        // The policy sent in the request becomes the one passed to the web view.
                        mpolicy = mPolicyNumber;
                        launchSelectedScreen(mSelecetedOtion);
                    } else {
                        AppDialogError.getDialog();
                        AppDialogError.showAlertDialog(model.getStatusMessage(), this);
                    }
                } else {
                    AppDialogError.getDialog();
                    AppDialogError.showAlertDialog("Unable to process Please try again.", this);
                }
                break;

            // Code 64 opens the web view with the stored languages, token and policy; replies
            // under code 68 from the service log, and any other code, match no case and change
            // nothing.
            case 64:
                Intent videoCallIntent = new Intent(this, WebViewIsActivity.class);
                videoCallIntent.putExtra("FIRST_LANGUAGE", mFirstLanguage != null ? mFirstLanguage.getId() : 2);
                videoCallIntent.putExtra("SECOND_LANGUAGE", mSecondLanguage != null ? mSecondLanguage.getId() : 3);
                videoCallIntent.putExtra("iserv_token", iservtoken);
                videoCallIntent.putExtra("iserv_policy", mpolicy);
                startActivity(videoCallIntent);
                break;

        }

    }

    private void launchSelectedScreen(OptionData optionData) {
        if (optionData == null) return;
        // Pay opens the payment URL in the browser, the same as the Next button does.
        if ("pay".equalsIgnoreCase(optionData.getCode())) {
            if (mUrl != null) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(mUrl));
                startActivity(intent);
            }
        } else {

            int firstLanguageId = mFirstLanguage != null ? mFirstLanguage.getId() : 2;
            int secondLanguageId = mSecondLanguage != null ? mSecondLanguage.getId() : 3;
            // The support URL carries the token, both language ids and the policy as query
            // parameters; with no languages chosen it holds l1=2 and l2=3.
            String videoUrl = "https://videosupport.insurer.example/?&authToken=" + iservtoken + "&l1=" + firstLanguageId + "&l2=" + secondLanguageId + "&pn=" + mpolicy;



            // Session id read from shared preferences under SharedLoginTokenKey is passed with the
            // log request.
            String sessionId = AppSharedPreferences.getInstance().getAppSharedPreferences(getApplicationContext(), "SharedLoginTokenKey");
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("p_policy_no", mPolicyNumber);
            params.put("p_url", videoUrl);
            params.put("p_application", "ANDROID");

            // The log request (code 68) is skipped when offline, and its reply is not awaited: the
            // web view opens right after either way.
            if (ConnectionChecker.getInstance().isConnected(this)) {
                System.out.println("in service call");
                PostLoginAPIManager.getInstants().callIservServiceLog(this, params, sessionId, this, 68);
            }

            // The web view gets the token and policy as extras; the built videoUrl goes only into
            // the log parameters.
            Intent videoCallIntent = new Intent(this, WebViewIsActivity.class);
            videoCallIntent.putExtra("FIRST_LANGUAGE", mFirstLanguage != null ? mFirstLanguage.getId() : 2);
            videoCallIntent.putExtra("SECOND_LANGUAGE", mSecondLanguage != null ? mSecondLanguage.getId() : 3);
            videoCallIntent.putExtra("iserv_token", iservtoken);
            videoCallIntent.putExtra("iserv_policy", mpolicy);
            startActivity(videoCallIntent);
        }
    }

    @Override
    public void onRequestCancel(String errorMsg, final int requestCode) {

    }

    @Override
    public void onError(String errorMsg, int requestCode) {

    }

    /**
     * Applies the first language only when online; offline, an alert is shown and mFirstLanguage
     * and its label keep their values, though onUserLanguageSelected still dismisses the popup.
     */
    private void onFirstLanguageChanged(final LanguageData languageData) {
        if (ConnectionChecker.getInstance().isConnected(this)) {
            AppLogs.d(TAG, "onFirstLanguageChanged : " + languageData);
            mFirstLanguage = languageData;
            if (changeStatusPopUp != null) {
                changeStatusPopUp.dismiss();
            }
            mFirstLanguageText.setText(languageData.getLanguage());
        } else {
            AppDialogError.getDialog();
            AppDialogError.showAlertDialog(getString(R.string.no_internet_connection), this);
            return;
        }
    }

    /**
     * Unlike the first language, the second is applied with no connectivity check.
     */
    private void onSecondLanguageSelected(LanguageData languageData) {
        AppLogs.d(TAG, "onSecondLanguageSelected : " + languageData);
        mSecondLanguage = languageData;
        mSecondLanguageText.setText(languageData.getLanguage());
    }

    @Override
    public void onUserLanguageSelected(LanguageData languageData, Boolean secondLanguage) {
        AppLogs.d(TAG, "onUserLanguageSelected");
        // The flag comes from the adapter built in showStatusPopup; true means the popup was
        // anchored on the second-language label.
        if (secondLanguage) {
            onSecondLanguageSelected(languageData);
        } else {
            onFirstLanguageChanged(languageData);
        }
        if (changeStatusPopUp != null)
            changeStatusPopUp.dismiss();
    }

    @Override
    public void onUserPolicySelected(String policyNumber) {
        if (changeStatusPopUp != null)
            changeStatusPopUp.dismiss();
        // The label text itself is the stored choice; policySelection reads it back when an option
        // is picked.
        spPolicyNumber.setText(policyNumber);
    }

    private void policySelection() {

        mPolicyNumber = spPolicyNumber.getText().toString();

        // A label equal to the select_policy string counts as no pick, so an alert is shown and no
        // request is made.
        if (mPolicyNumber.equalsIgnoreCase(getResources().getString(R.string.select_policy))) {
            AppDialogError.getDialog();
            AppDialogError.showAlertDialog("Please select policy no", this);

        } else if (ConnectionChecker.getInstance().isConnected(this)) {
            // The policy number fills client id, client number and policy number in the token
            // request; the reply comes back under code 63.
            ClientRequest request = new ClientRequest();
            request.setAppId(1);
            request.setClientId(mPolicyNumber);
            request.setClientNumber(mPolicyNumber);
            request.setDetails("");
            request.setPolicyNumber(mPolicyNumber);
            request.setAppType("Lifeassist");
            PostLoginAPIManager.getInstants().callIServAuthService(this, request, this, 63);

        } else {
            AppDialogError.getDialog();
            AppDialogError.showAlertDialog(getString(R.string.no_internet_connection), this);
        }


    }

    private void updateUI(LocalizedStringResponse response) {
        AppLogs.d(TAG, "UpdateUI");
        List<LocalizedString> localString = response.getLocalizedStrings();
        if (localString == null || localString.isEmpty()) {
            try {
                new Gson();
            } catch (Exception e) {
            }
        }
        if (response == null) {
            return;
        }
        // Pay and video labels are looked up by key in the localized response. The list is
        // appended to, not cleared, so any video option added earlier by the config reply stays as
        // well.
        mOptions.add(new OptionData("pay", response.getString("PAY_ONLINE"), false));
        mOptions.add(new OptionData("video", response.getString("DO_VIDEO_CALL"), false));
        OptionsAdapter mAdapter = new OptionsAdapter(mOptions, this, this);
        mRecyclerViewOptions.setAdapter(mAdapter);
    }
}
