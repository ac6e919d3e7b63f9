/*
 * Acts as the base for the signed-in screens: it installs the shared toolbar, navigation drawer
 * and bottom shortcut bar, and turns drawer and shortcut taps into screen launches, web pages or
 * logout. setContentView binds the views and records whether the layout is the dashboard. Every
 * navigation branch reads that flag, held in the static mIsDashboradPage, to decide whether to
 * finish the current screen first. Logout from a non-dashboard screen sets a "Logout_flag"
 * preference and finishes, so the screen below sends the logout request when it resumes. onResume
 * and onPause also drive the fingerprint session checks and the FingerprintCallBack replies.
 */
package bajaj.customer.screens.activites;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;

import bajaj.customer.screens.R;
import bajaj.customer.screens.apimanager.PostLoginAPIManager;
import bajaj.customer.screens.fingerprint.FingerPrintDialog;
import bajaj.customer.screens.fingerprint.FingerPrintUtils;
import bajaj.customer.screens.fingerprint.FingerprintCallBack;
import bajaj.customer.screens.fragments.FeedBackDialogFragment;
import bajaj.customer.screens.fragments.FragmentDrawerDashbord;
import bajaj.customer.screens.net.ConnectionChecker;
import bajaj.customer.screens.net.RetroUtils;
import bajaj.customer.screens.net.ServiceCallBack;
import bajaj.customer.screens.serviceresponcemodel.requestmodel.DisplayDashboardRequestModel;
import bajaj.customer.screens.serviceresponcemodel.responcemodel.BaseResponseModel;
import bajaj.customer.screens.utilities.AppDialogError;
import bajaj.customer.screens.utilities.AppLogs;
import bajaj.customer.screens.utilities.AppSharedPreferences;
import bajaj.customer.screens.utilities.Utility;
import bajaj.customer.screens.webViewModules.view.activities.WebviewBoingActivity;

public class PostLoginBaseActivity extends AppCompatActivity implements View.OnClickListener, FragmentDrawerDashbord.FragmentDrawerListener, ServiceCallBack, FingerprintCallBack {
   /**
    * Static, so all instances share one reference; setContentView and onResume point it at the
    * current screen's view, and onDestroy clears it only when it still holds this screen's view.
    */
   public static ImageView mImgSliding;
    public TextView txtTitle;
    /**
     * Static flag read by every navigation branch and by the logout paths; it is overwritten by
     * whichever instance last set its layout or resumed.
     */
    public static boolean mIsDashboradPage;
    /**
     * Per-instance copy of the dashboard flag, set in setContentView, so onResume can put the
     * shared static back to this screen's own value.
     */
    private boolean mIsOwnDashboardLayout;
    /**
     * tokenValue is refreshed from preferences on each logout request; NRIVALUE is read once in
     * onCreate and is not reloaded on resume.
     */
    String tokenValue,NRIVALUE;
    private DrawerLayout mDrawerLayout;
    private Toolbar mToolbar;
    private FragmentDrawerDashbord drawerFragment;
    private TextView txtContactUs;
    private TextView txtLiveChat;
    private TextView txtSMSSupport;
    private TextView txtVideoCall;
    private static String[] titles_e_menu;
    private static int[] icons;
    private View focusedViewOnActionDown;
    private boolean touchWasInsideFocusedView;
    private ImageView imageViewLogo;
    int PERMISSION_REQUEST_CODE = 1, PERMISSION_REQUEST_CODE_CALL = 2;
    private final String TAG = "BaseActivity";

    /**
     * Show nri tagging process.
     *
     * @param dialog the dialog
     */
    private void openNriTagging(Dialog dialog, View view) {
        // Starts the main container on the NRI tagging fragment, then dismisses the registration
        // dialog that called it.
        startActivity(new Intent(PostLoginBaseActivity.this, PostLoginMainActivity.class).putExtra("key_fragment", "NRITagging"));
        dialog.dismiss();
    }

    private void openNriTaggingFromRegisterDialog(Dialog dialog, View view) {
        // Same launch as openNriTagging; it is wired to the dialog opened from the dashboard
        // branch of the NRI corner menu.
        startActivity(new Intent(PostLoginBaseActivity.this, PostLoginMainActivity.class).putExtra("key_fragment", "NRITagging"));
        dialog.dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Colors the status bar before any layout is set; subclasses then call setContentView,
        // which does the rest of the shared setup.
        Utility.setStatusBarColor(getWindow(), getResources().getColor(R.color.tab_selector));
        // Cached here for the dashboard branch of NRI corner item 3; the non-dashboard branch
        // reads DashboardActivity.NRIUSER instead.
        NRIVALUE = AppSharedPreferences.getInstance().getAppSharedPreferences(this, "NRIUSER");
    }

/**
 * displayView method get called to see sub views,based of user click event on
 * e-menu
 *
 * @param position int sub menu option position
 */
public void displayView(int position, View view, String m_key) {
    // m_key must not be null, since trim is called on it. Each block compares the trimmed key
    // against one menu name; a key matches at most one name, so one block runs at most, and
    // positions without a case do nothing. Example: key " e_state_menu " and position 2 trims to
    // "e_state_menu" and opens FundSwitchingFragment with key_fund_policy "N".
    if (m_key.trim().equals("main_menu")) {
        switch (position) {
            case 0:
                // Off the dashboard, Home just finishes, returning to the screen below; on the
                // dashboard it does nothing.
                if (!mIsDashboradPage) {
                    finish();
                }
                break;
            case 1:
                Utility.trackAnalytic(PostLoginBaseActivity.this, new String[]{"MyProfile", "00"});
                // finish only marks this screen to close, so the startActivity below still runs
                // from it; the current screen is not left below the new one. The same pattern
                // repeats in the other branches.
                if (!mIsDashboradPage) {
                    finish();
                }
                // Passes the profile name held in the static DashboardActivity.ProfileName along
                // with the fragment key.
                startActivity(new Intent(this, PostLoginMainActivity.class)
                        .putExtra("key_fragment", "MyProfileFragment").
                        putExtra("key_profile_name", DashboardActivity.ProfileName));
                break;
            case 2:
                if (!mIsDashboradPage) {
                    finish();
                }
                startActivity(new Intent(this, PostLoginMainActivity.class)
                        .putExtra("key_fragment", "EStatementFragment"));
                break;
            case 5:
                if (!mIsDashboradPage) {
                    finish();
                }
                startActivity(new Intent(this, PostLoginMainActivity.class).putExtra("key_fragment", "ClickForCallbackFragment"));
                break;
            case 6:
                if (!mIsDashboradPage) {
                    finish();
                }
                startActivity(new Intent(this, PostLoginMainActivity.class)
                        .putExtra("key_fragment", "SMSSupportFragment"));
                break;
            // Item 8 is a fingerprint toggle or a logout. If the model name contains none of the
            // three listed substrings and fingerprint is supported, it enables fingerprint when no
            // fingerprint user id is stored, or offers to disable it when one is. Otherwise it
            // logs out.
            case 8:
                try {
                String modelName = Utility.getmodelName();
                if (!(modelName.contains("Q6") || modelName.contains("J7") || modelName.contains("7A"))) {
                    if (FingerPrintUtils.getInstance().checkFingerprintSupported(this)) {
                        Utility.trackAnalytic(PostLoginBaseActivity.this, new String[]{"Enable fingerprint", "00"});
                        // An empty stored id means fingerprint login is not set up yet, so
                        // initFingerPrint starts enrolment with this activity as the callback.
                        if (AppSharedPreferences.getInstance().getAppSharedPreferences(this, "FingerPrintSharedUserId").equalsIgnoreCase("")) {
                            FingerPrintUtils.getInstance().initFingerPrint(this, this);
                        } else {
                            FingerPrintDialog.getDialog();
                            FingerPrintDialog.showDisableFingerprintDialog(this);
                        }
                    } else {
                        if (mIsDashboradPage) {
                            callLogOutService();
                        } else {
                        	// Off the dashboard the request is not sent here; the flag makes the
                        	// screen below call callLogOutService in its onResume once this one
                        	// finishes.
                        	AppSharedPreferences.getInstance().putAppSharedPreferences(this,"Logout_flag","T");
                            finish();
                        }
                    }
                }else{
                    if (mIsDashboradPage) {
                        callLogOutService();
                    } else {
                    	AppSharedPreferences.getInstance().putAppSharedPreferences(this,"Logout_flag","T");
                        finish();
                    }
                }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 9:
                callFeedBackDialog();
                break;

        }
    }

    // These two items open pages inside the in-app WebViewActivity through its "url" extra and
    // leave the current screen running.
    if (m_key.trim().equals("buy_online_menu")) {
        switch (position) {
            case 0:
                Intent intnt2 = new Intent(PostLoginBaseActivity.this, WebViewActivity.class);
                intnt2.putExtra("url", "https://sales.baliconline.in/SalesPortal2/icZone/ClaimStatus.jsp");
                startActivity(intnt2);
                break;
            case 1:
                Intent intnt = new Intent(PostLoginBaseActivity.this, WebViewActivity.class);
                intnt.putExtra("url", "https://www.bajajallianzlife.com/calculators/life-insurance-calculator.jsp");
                startActivity(intnt);
                break;
        }
    }

    // Every e-statement item follows one shape: finish when off the dashboard, then open
    // PostLoginMainActivity with a fragment key. Position 2 alone adds an extra, key_fund_policy
    // "N".
    if (m_key.trim().equals("e_state_menu")) {
        switch (position) {
            case 0:
                if (!mIsDashboradPage) {
                    finish();
                }
                startActivity(new Intent(this, PostLoginMainActivity.class).putExtra("key_fragment", "RenewalPaymentFragment"));
                break;
            case 1:
                if (!mIsDashboradPage) {
                    finish();
                }
                startActivity(new Intent(this, PostLoginMainActivity.class).putExtra("key_fragment", "AutoPaymentFragment"));
                break;
            case 2:
                if (!mIsDashboradPage) {
                    finish();
                }
                startActivity(new Intent(this, PostLoginMainActivity.class).putExtra("key_fragment", "FundSwitchingFragment").putExtra("key_fund_policy", "N"));
                break;

            case 3:
                if (!mIsDashboradPage) {
                    finish();
                }
                startActivity(new Intent(this, PostLoginMainActivity.class).putExtra("key_fragment", "changefrequencyFragment"));
                break;
            case 4:
                if (!mIsDashboradPage) {
                    finish();
                }
                startActivity(new Intent(this, PostLoginMainActivity.class).putExtra("key_fragment", "ViewPreviousRequestFragment"));
                break;
            case 5:
                if (!mIsDashboradPage) {
                    finish();
                }
                startActivity(new Intent(this, PostLoginMainActivity.class).putExtra("key_fragment", "Topup"));
                break;
            case 6:
                if (!mIsDashboradPage) {
                    finish();
                }
                startActivity(new Intent(this, PostLoginMainActivity.class).putExtra("key_fragment", "FundApportionmentFragment"));
                break;
            case 7:
                if (!mIsDashboradPage) {
                    finish();
                }
                startActivity(new Intent(this, PostLoginMainActivity.class).putExtra("key_fragment", "NomineeChangeFragment"));
                break;
            case 8:
                if (!mIsDashboradPage) { 
                    finish();
                }
                startActivity(new Intent(this, PostLoginMainActivity.class).putExtra("key_fragment", "COEFragment"));
                break;
            case 9:
                if (!mIsDashboradPage) {
                    finish();
                }
                startActivity(new Intent(this, PostLoginMainActivity.class).putExtra("key_fragment", "ServiceRequestFragment"));
                break;
            case 10:
                if (!mIsDashboradPage) {
                    finish();
                }
                startActivity(new Intent(this, PostLoginMainActivity.class).putExtra("key_fragment", "fundupdateSMSalertFragment"));
                break;
            case 11:
                if (!mIsDashboradPage) {
                    finish();
                }
                startActivity(new Intent(this, PostLoginMainActivity.class).putExtra("key_fragment", "FundSwitchingSTPFragment"));
                break;
            case 12:
                if (!mIsDashboradPage) {
                    finish();
                }
                startActivity(new Intent(this, PostLoginMainActivity.class).putExtra("key_fragment", "ViewPreviousSTPRequestFragment"));
                break;
            case 13:
                if (!mIsDashboradPage) {
                    finish();
                }
                startActivity(new Intent(this, PostLoginMainActivity.class).putExtra("key_fragment", "ExtendRevivalPeriod"));
                break;
            case 14:
                if (!mIsDashboradPage) {
                    finish();
                }
                startActivity(new Intent(this, PostLoginMainActivity.class).putExtra("key_fragment", "SettlementOptionFragment"));
                break;
            case 15:
                if (!mIsDashboradPage) {
                    finish();
                }
                startActivity(new Intent(this, PostLoginMainActivity.class).putExtra("key_fragment", "InstaPay"));
                break;

        }
    }

    // Positions 0 and 1 open fragments in the main container, 3 and 4 load pages in
    // WebViewActivity, and 5 hands its address to the device browser. Position 2 has no case.
    if (m_key.trim().equals("MoreFragment")) {
        switch (position) {
            case 0:
                if (!mIsDashboradPage) {
                    finish();
                }
                startActivity(new Intent(this, PostLoginMainActivity.class).putExtra("key_fragment", "FundPerformanceSearchFragment"));
                break;
            case 1:
                if (!mIsDashboradPage) {
                    finish();
                }
                startActivity(new Intent(this, PostLoginMainActivity.class).putExtra("key_fragment", "BuyOnlineFragment"));
                break;
            case 3:
                Intent intnt = new Intent(PostLoginBaseActivity.this, WebViewActivity.class);
                intnt.putExtra("url", "https://sales.baliconline.in/SalesPortal2/icZone/ClaimStatus.jsp");
                startActivity(intnt);
                break;
            case 4:
                Intent intent = new Intent(PostLoginBaseActivity.this, WebViewActivity.class);
                intent.putExtra("url", "https://webtracker.telbetec.com/PROPOSALTRACKER/");
                startActivity(intent);
                break;
            case 5:

                String url1 = "https://www.bajajallianzlife.com/why-us/life-insurance-agent.jsp?utm_source=customerportal&utm_medium=header";
                urlOpenInBrowser(url1);
                break;

        }

    }

    // Each of the twelve positions maps to one fixed address opened outside the app through
    // urlOpenInBrowser; the current screen is not finished.
    if (m_key.trim().equals("CalculatorsAndToolsFragment")) {
        switch (position) {
            case 0:
                String url = "https://www.bajajallianzlife.com/life-insurance-calculator/term-insurance-calculator.html?utm_source=lifeassist&utm_medium=menu";
                urlOpenInBrowser(url);
                break;
            case 1:
                String url1 = "https://www.bajajallianzlife.com/life-insurance-calculator/ulip-calculator.html?utm_source=lifeassist&utm_medium=menu";
                urlOpenInBrowser(url1);
                break;
            case 2:
                String url2 = "https://www.bajajallianzlife.com/life-insurance-calculator/income-tax-calculator.html?utm_source=lifeassist&utm_medium=menu";
                urlOpenInBrowser(url2);
                break;
            case 3:
                String url3 = "https://www.bajajallianzlife.com/spend-saving-calculator.html";
                urlOpenInBrowser(url3);
                break;
            case 4:
                String url4 = "https://www.bajajallianzlife.com/immunity-score-calculator.html";
                urlOpenInBrowser(url4);
                break;
            case 5:
                String url5 = "https://www.bajajallianzlife.com/covid-19-optimism-score.html";
                urlOpenInBrowser(url5);
                break;
            case 6:
                String url6 = "https://www.bajajallianzlife.com/life-insurance-calculator/power-of-compounding-calculator.html?utm_source=lifeassist&utm_medium=menu";
                urlOpenInBrowser(url6);
                break;
            case 7:
                String url7 = "https://www.bajajallianzlife.com/life-insurance-calculator/child-plan-calculator.html?utm_source=lifeassist&utm_medium=menu";
                urlOpenInBrowser(url7);
                break;
            case 8:
                String url8 = "https://www.bajajallianzlife.com/life-insurance-calculator/wealth-calculator.html?utm_source=lifeassist&utm_medium=menu";
                urlOpenInBrowser(url8);
                break;
            case 9:
                String url9 = "https://www.bajajallianzlife.com/life-insurance-calculator/retirement-calculator.html?utm_source=lifeassist&utm_medium=menu";
                urlOpenInBrowser(url9);
                break;
            case 10:
                String url10 = "https://www.bajajallianzlife.com/life-goal-index.html?utm_source=lifeassist&utm_medium=menu";
                urlOpenInBrowser(url10);
                break;
            case 11:
                String url11 = "https://www.bajajallianzlife.com/bmi-calculator.html";
                urlOpenInBrowser(url11);
                break;

        }
    }

    if (m_key.trim().equals("e_nri_corner_menu")) {
        switch (position) {
            case 0:
                if (!mIsDashboradPage) {
                    finish();
                }
                startActivity(new Intent(this, PostLoginMainActivity.class).putExtra("key_fragment", "NRIFragment"));
                break;
            case 1:
                if (!mIsDashboradPage) {
                    finish();
                }
                startActivity(new Intent(PostLoginBaseActivity.this, PostLoginMainActivity.class).putExtra("key_fragment", "QuickPaymentFragment"));
                break;
            case 2:
                if (!mIsDashboradPage) {
                    finish();
                }
                startActivity(new Intent(PostLoginBaseActivity.this, PostLoginMainActivity.class).putExtra("key_fragment", "ClaimCenterFragment"));
                break;
            // Item 3 decides between the NRI registration dialog and the FATCA declaration. Off
            // the dashboard the NRI flag comes from DashboardActivity.NRIUSER; on it, from
            // NRIVALUE loaded in onCreate. A value of "Y", compared ignoring case, shows the
            // dialog; anything else opens FATCADeclaration.
            case 3:
                if (!mIsDashboradPage) {
                    System.out.println("------------------1");
                    if (DashboardActivity.NRIUSER.equalsIgnoreCase("Y")) {
                        System.out.println("------------------2");
                        // The dialog can be cancelled by back or an outside tap; only its register
                        // button moves on, to NRI tagging.
                        final Dialog dialog = new Dialog(PostLoginBaseActivity.this);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setCancelable(true);
                        dialog.setContentView(R.layout.dialog_register_nri);
                        // Width is set after setContentView so the dialog fills the screen width
                        // and wraps its content height.
                        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                        Button btnRegisterNri = dialog.findViewById(R.id.btn_registerNRI);
                        btnRegisterNri.setOnClickListener(v -> openNriTagging(dialog, v));
                        dialog.show();
                    } else {
                        System.out.println("------------------3");
                        if (!mIsDashboradPage) {
                            finish();
                        }
                        startActivity(new Intent(this, PostLoginMainActivity.class).putExtra("key_fragment", "FATCADeclaration"));
                    }
                } else {

                    System.out.println("------------------4");
                    if (NRIVALUE.equalsIgnoreCase("Y")) {
                        System.out.println("------------------5");
                        final Dialog dialog = new Dialog(PostLoginBaseActivity.this);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setCancelable(true);
                        dialog.setContentView(R.layout.dialog_register_nri);
                        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                        Button btnRegisterNri = dialog.findViewById(R.id.btn_registerNRI);
                        btnRegisterNri.setOnClickListener(v -> openNriTaggingFromRegisterDialog(dialog, v));
                        dialog.show();
                    } else {
                        System.out.println("------------------6");
                        // mIsDashboradPage is true in this branch, so this check does not finish
                        // the screen; it opens FATCADeclaration on top of the dashboard.
                        if (!mIsDashboradPage) {
                            finish();
                        }
                        startActivity(new Intent(this, PostLoginMainActivity.class).putExtra("key_fragment", "FATCADeclaration"));
                    }
                }
                break;
            case 4:
                if (!mIsDashboradPage) {
                    finish();
                }
                startActivity(new Intent(this, PostLoginMainActivity.class).putExtra("key_fragment", "NRITagging"));
                break;
            case 5:
                if (!mIsDashboradPage) {
                    finish();
                }
                startActivity(new Intent(this, PostLoginMainActivity.class).putExtra("key_fragment", "FAQFragment"));
                break;


        }
    }
}

    @Override
    public void onDrawerItemSelected(View view, int position, String m_key) {
        // Drawer taps arrive here because setContentView registers this activity as the drawer
        // listener.
        displayView(position, view, m_key);
    }

    @Override
    public void onClick(View v) {
        // Handles the four shortcut-bar views wired in setContentView. Each branch finishes the
        // screen first when it is not the dashboard.
        switch (v.getId()) {
            case R.id.txt_sms_support:

                if (!mIsDashboradPage) {
                    finish();
                }
                // This view is hidden with GONE in setContentView, so this branch runs only if a
                // subclass makes it visible again.
                startActivity(new Intent(this, LanguageSelectionActivity.class));
                break;

            case R.id.txt_live_chat:
                if (!mIsDashboradPage) {
                    finish();
                }
                Intent lintent1 = new Intent(PostLoginBaseActivity.this, WebviewBoingActivity.class);
                // The chat page loads in its own web view activity through the "url" extra.
                lintent1.putExtra("url", "https://boing.bajajallianzlife.com/view/x1545488090660");
                startActivity(lintent1);

                break;

            case R.id.txt_contact_us:
                if (!mIsDashboradPage) {
                    finish();
                }
                startActivity(new Intent(this, PostLoginMainActivity.class)
                        .putExtra("key_fragment", "ContactUsFragment"));

                break;

            // This view is labelled "Home" in setContentView, so off the dashboard it just
            // finishes back to the screen below, and on the dashboard it does nothing.
            case R.id.txt_video_call:
                if (!mIsDashboradPage) {
                    finish();
                }

                break;
        }
    }


    @Override
    protected void onDestroy() {
        // Clears the shared static only when it still holds this screen's view; if another screen
        // has already replaced it, that screen's reference is kept.
        if (mImgSliding != null && mImgSliding == findViewById(R.id.img_sliding)) {
            mImgSliding = null;
        }
        super.onDestroy();
    }

    private void callFeedBackDialog() {
        try {
            FragmentManager fm = getSupportFragmentManager();
            // Shown non-cancelable under the "FeedBackDialog" tag; a failure to show it, for
            // example after state is saved, is printed and dropped.
            FeedBackDialogFragment f = new FeedBackDialogFragment();
            f.setCancelable(false);
            // no-title dialog style
            f.setStyle(1, 0);
            f.show(fm, "FeedBackDialog");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * No action on failed or cancelled service calls in this class; subclasses can override these
     * callbacks to react.
     */
    @Override
    public void onError(String error) {

    }

    @Override
    public void onError(String error, int calledCode) {

    }

    @Override
    public void onRequestCancel(String loadType, int calledCode) {

    }

    @Override
    public void onRequestComplete(Object result, int calledCode) {
        // Only the logout reply, request code 26 as set in callLogOutService, is handled; other
        // codes are printed and ignored.
        RetroUtils.printResDetails(result);
        // 26 is the logout service call code
        if (calledCode == 26) {
            BaseResponseModel response = (BaseResponseModel) result;
            // "SUCCESS" is on the left, so a null error code takes the else branch and shows the
            // server message instead of throwing.
            if ("SUCCESS".equals(response.getErrorCode())) {
                // Emptying the token and user id leaves nothing for later screens to reuse for
                // signed-in calls.
                AppSharedPreferences.getInstance().putAppSharedPreferences(this, "SharedLoginTokenKey", "");
                AppSharedPreferences.getInstance().putAppSharedPreferences(this, "SharedUserId", "");
                // NEW_TASK with CLEAR_TASK starts login in a cleared task, so no signed-in
                // activity stays behind it. This activity is then finished as well.
                startActivity(new Intent(PostLoginBaseActivity.this, LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                finish();
            } else {
                AppDialogError.getDialog();
                AppDialogError.showAlertDialog(response.getMessage(), this);
            }
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Puts the shared static back to this screen's own value, because a screen opened above it
        // may have changed it.
        mIsDashboradPage = mIsOwnDashboardLayout;
        ImageView sliding = findViewById(R.id.img_sliding);
        // A layout without the view keeps whatever the static already held rather than nulling it.
        if (sliding != null) mImgSliding = sliding;
        // Completes a logout started on a screen above that finished itself. The flag is reset to
        // "F" so later resumes do not send the request again. Any screen resuming sees it,
        // dashboard or not.
        if (AppSharedPreferences.getInstance().getAppSharedPreferences(this,"Logout_flag").equals("T")) {
            callLogOutService();
            AppSharedPreferences.getInstance().putAppSharedPreferences(this,"Logout_flag","F");
        }

        //handle fingerprint flow

        String modelName = Utility.getmodelName();
        System.out.println("modelName == " + modelName);
        // Fingerprint checks are skipped when the model name contains "Q6" or the API level is
        // below 23 (Android M).
        if (!(modelName.contains("Q6"))) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Enrolment is offered again on each resume until onFingerprintSuccess stores "Y"
                // under attend_finger.
                if (!AppSharedPreferences.getInstance().getAppSharedPreferences(this, "attend_finger").equalsIgnoreCase("Y"))
                    FingerPrintUtils.getInstance().initFingerPrint(this, this);

                // With a fingerprint user stored, the sensor state is checked, the session expiry
                // is tested, and the access time is saved, in that order. The expiry test runs
                // before this call writes a new access time.
                if (!AppSharedPreferences.getInstance().getAppSharedPreferences(this, "FingerPrintSharedUserId").equalsIgnoreCase("")) {
                    FingerPrintUtils.getInstance().checkFingerPrintModified(this);
                    if (FingerPrintUtils.getInstance().isFingerprintUserSessionExpired(this)) {
                        AppDialogError.getDialog();
                        AppDialogError.showFingerprintAlertDialog("", this);
                    }
                    FingerPrintUtils.getInstance().saveLastAccessTime(this, true);
                }
            }
        }
    }


    @Override

    protected void onPause() {
        // Saved with false on pause, while onResume saves with true, so the stored time marks when
        // the screen was last left.
        FingerPrintUtils.getInstance().saveLastAccessTime(this, false);

        super.onPause();
    }

    //-------------------call logout service------------------------------

    public void callLogOutService() {
        // The token is read fresh for each request, so a token changed elsewhere is used.
        tokenValue = AppSharedPreferences.getInstance().getAppSharedPreferences(this, "SharedLoginTokenKey");
        DisplayDashboardRequestModel logoutRequestModel = new DisplayDashboardRequestModel();
        logoutRequestModel.setP_user_id(AppSharedPreferences.getInstance().getAppSharedPreferences(this, "SharedUserId"));
        // The request carries the stored user id and the platform "ANDROID"; the token goes
        // separately to the API manager.
        logoutRequestModel.setP_application("ANDROID");
        if (ConnectionChecker.getInstance().isConnected(this)) {
            // Code 26 ties the reply to the branch in onRequestComplete that clears the session
            // and opens the login screen.
            PostLoginAPIManager.getInstants().callLogOutService(this, logoutRequestModel, tokenValue, PostLoginBaseActivity.this, 26);
        } else {
            AppDialogError.getDialog();
            // Offline, no request is sent and the user stays signed in; only the no-connection
            // alert is shown.
            AppDialogError.showAlertDialog(getString(R.string.no_internet_connection), this);
        }
    }

    void openUrlInChrome(String webpage) {
        try {
            // The page address is placed in the url query of a navigate URI and opened in a new
            // task; any exception, such as no app for the scheme, is caught and nothing is shown.
            Uri uri = Uri.parse(String.format("googlechrome://navigate?url=%s", new Object[]{webpage}));
            Intent intent = new Intent("android.intent.action.VIEW", uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception e) {
        }
    }

    private void handleLogoutConfirm(Dialog appDialog, View view) {
        // Dismissed first so the dialog does not stay attached to a screen that is about to
        // finish.
        appDialog.dismiss();
        if (mIsDashboradPage) {
            callLogOutService();
        } else {
            // Same deferred logout as the drawer's item 8: the screen below sends the request when
            // it resumes.
            AppSharedPreferences.getInstance().putAppSharedPreferences(this,"Logout_flag","T");
            finish();

        }
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);

        // mIsDashboradPage is static, so it holds the value from whichever activity last called
        // setContentView or resumed. It is true only for activity_dashboard_new. Each activity
        // restores its own value on resume. Every navigation branch below reads it.
        if (layoutResID == R.layout.activity_dashboard_new)
            mIsDashboradPage = true;
        else
            mIsDashboradPage = false;
        // Each layout used with this class must contain every view and the drawer fragment looked
        // up below; a missing one gives a NullPointerException when it is used.
        mIsOwnDashboardLayout = mIsDashboradPage;

        AppLogs.e("dashboard", "" + mIsDashboradPage);
        mImgSliding = (ImageView) findViewById(R.id.img_sliding);
        txtTitle = findViewById(R.id.txt_title);
        imageViewLogo = (ImageView) findViewById(R.id.imageViewLogo);

        txtVideoCall = findViewById(R.id.txt_video_call);
        txtLiveChat = findViewById(R.id.txt_live_chat);
        txtContactUs = findViewById(R.id.txt_contact_us);
        txtSMSSupport = findViewById(R.id.txt_sms_support);
        // The support view is hidden, so only the Home, chat and contact-us shortcuts are shown.
        txtSMSSupport.setVisibility(View.GONE);
        txtVideoCall.setOnClickListener(this);
        txtLiveChat.setOnClickListener(this);
        txtContactUs.setOnClickListener(this);
        txtSMSSupport.setOnClickListener(this);
        mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        // The toolbar becomes the action bar with its title and home icon hidden; the drawer
        // fragment manages the toggle instead.
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayShowHomeEnabled(false);
        drawerFragment = (FragmentDrawerDashbord) getSupportFragmentManager().findFragmentById(
                R.id.fragment_navigation_drawer);

        mDrawerLayout = findViewById(R.id.drawer_layout);

        // setUp ties the drawer to this layout and toolbar, and the listener routes item taps to
        // onDrawerItemSelected and on to displayView.
        drawerFragment.setUp(R.layout.fragment_navigation_drawer, mDrawerLayout, mToolbar);
        drawerFragment.setDrawerListener(this);
        AppLogs.e("setContent","Set Content View called");

            txtTitle.setVisibility(View.VISIBLE);
        imageViewLogo.setVisibility(View.GONE);
        txtVideoCall.setText("Home");
        txtLiveChat.setText("Ask BOING");

        txtSMSSupport.setText("Service (Video Call)");
        txtVideoCall.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_home, 0, 0);
        // setCompoundDrawables uses the bounds set here, 60 by 60 pixels, rather than the image's
        // own size.
        Drawable d = getResources().getDrawable(R.drawable.boingimg);
        int h = 60;
        int w = 60;
        d.setBounds(0, 0, w, h);

        int filterColor = 0x00FFFFFF;
        // The filter uses PorterDuff LIGHTEN mode; it is applied to the drawable before it is
        // attached to the chat view.
        d.setColorFilter(new PorterDuffColorFilter(filterColor, PorterDuff.Mode.LIGHTEN));
        txtLiveChat.setCompoundDrawables(null, d, null, null);

        Drawable d_sms = getResources().getDrawable(R.drawable.i_serve_logo_white);
        int h1 = 60;
        int w1 = 60;
        d_sms.setBounds(0, 0, w1, h1);

        int filterColor1 = 0x00FFFFFF;
        d_sms.setColorFilter(new PorterDuffColorFilter(filterColor1, PorterDuff.Mode.LIGHTEN));

        txtSMSSupport.setCompoundDrawables(null, d_sms, null, null);

    }




    private void urlOpenInBrowser(String url) {
        // Hands the address to whichever app handles ACTION_VIEW for it, so the page opens outside
        // this app.
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        startActivity(i);
    }

    public void showDialog() {
        // Logout confirmation that back and outside taps cannot close; the accept button, the
        // cancel button and the close icon are the ways out.
        final Dialog appDialog = new Dialog(this);
        appDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        appDialog.setCancelable(false);
        appDialog.setContentView(R.layout.fragment_dialog_response);
        TextView mTxtTitle = appDialog.findViewById(R.id.txt_page_sub_title);
        mTxtTitle.setText("Do you want to logout?");
        Button btnOK = appDialog.findViewById(R.id.btn_accept);
        // Accept goes through handleLogoutConfirm, which picks between sending the request now and
        // the deferred flag.
        btnOK.setOnClickListener(v -> handleLogoutConfirm(appDialog, v));
        Button btnCancel = appDialog.findViewById(R.id.btn_cancel);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appDialog.dismiss();
            }
        });
        ImageView imageViewLogoutIcon = (ImageView) appDialog.findViewById(R.id.img_close);
        imageViewLogoutIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appDialog.dismiss();
            }
        });

        appDialog.show();
    }

    @Override
    public void onFingerPrintNotSupported() {

    }

    @Override
    public void onFingerPrintNotRegister() {
        // Shows the settings dialog so the user can register a fingerprint, except when the model
        // name contains one of the three listed substrings. Exceptions from the dialog are
        // printed.
        String modelName = Utility.getmodelName();
        if (!(modelName.contains("Q6") || modelName.contains("J7") || modelName.contains("7A"))) {
            try {
                FingerPrintDialog.getDialog();
                FingerPrintDialog.showSettingDialog(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onDisableFingerprint() {

    }

    @Override
    public void onFingerPrintSupported() {
        String modelName = Utility.getmodelName();
        if (!(modelName.contains("Q6") || modelName.contains("J7") || modelName.contains("7A"))) {
            try {
                // An empty attend_finger value means no fingerprint prompt has been answered yet,
                // so the first-time alert is shown; otherwise the fingerprint dialog opens
                // directly.
                if (AppSharedPreferences.getInstance().getAppSharedPreferences(this, "attend_finger").equalsIgnoreCase("")) {
                    FingerPrintDialog.getDialog();
                    FingerPrintDialog.showAlertDialog(this);
                } else {
                    FingerPrintUtils.getInstance().callFingerprintDialog(PostLoginBaseActivity.this);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFingerprintNotSetup() {
        String modelName = Utility.getmodelName();
        if (!(modelName.contains("Q6") || modelName.contains("J7") || modelName.contains("7A"))) {
            try {
                FingerPrintDialog.getDialog();
                FingerPrintDialog.showSettingDialog(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFingerprintSuccess() {
        String prevUserId = AppSharedPreferences.getInstance().getAppSharedPreferences(this, "FingerPrintSharedUserId");
        // Storing "Y" under attend_finger stops onResume from calling initFingerPrint again.
        AppSharedPreferences.getInstance().putAppSharedPreferences(this, "attend_finger",
                "Y");
        // The success dialog shows only when no fingerprint user id was stored before, that is, on
        // first enrolment.
        if (prevUserId.equalsIgnoreCase("")) {
            FingerPrintDialog.getDialog();
            FingerPrintDialog.showSuccessDialog(this);
        }
    }


}
