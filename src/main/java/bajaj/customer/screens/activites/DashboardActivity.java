/*
 * Drives the post-login dashboard screen. On creation it binds the views, hides a bottom sheet and
 * requests the dashboard data. Every network reply arrives in onRequestComplete, which picks a
 * branch by request code. A successful dashboard reply (code 18) does a lot in one pass: it fills
 * the header, stores profile values in shared preferences, builds the chart tabs and the policy
 * rows, rewrites three local SQLite tables, and starts the messaging status check. callAccordion
 * then asks this same activity, through its DialogClickListner role, to load the profile (code
 * 19). The static recommendedModel is created by the code 18 branch and is later flagged by the
 * code 19 branch, the code 80 branch and checkLapsedPolicy, so that branch must succeed before
 * they run.
 */
package bajaj.customer.screens.activites;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import bajaj.customer.screens.R;
import bajaj.customer.screens.adapter.DashbordViewPagerAdapter;
import bajaj.customer.screens.apimanager.PostLoginAPIManager;
import bajaj.customer.screens.apimanager.PreLoginAPIManager;
import bajaj.customer.screens.fragments.BarGraphThirdFragment;
import bajaj.customer.screens.fragments.DashboardRecommendedFragment;
import bajaj.customer.screens.fragments.PASADialogFragment;
import bajaj.customer.screens.fragments.PieChartOneFragment;
import bajaj.customer.screens.fragments.PieChartSecondFragment;
import bajaj.customer.screens.fragments.WhatsAppDialogFragment;
import bajaj.customer.screens.listner.DialogClickListner;
import bajaj.customer.screens.model.MyProfileDetailsModel;
import bajaj.customer.screens.model.NotificationDetailsModel;
import bajaj.customer.screens.model.PieChartDetailsModel;
import bajaj.customer.screens.model.RecommendedModel;
import bajaj.customer.screens.model.UserProfileDetailsModel;
import bajaj.customer.screens.model.UserProfilePolicyDetailsModel;
import bajaj.customer.screens.net.ConnectionChecker;
import bajaj.customer.screens.net.RetroUtils;
import bajaj.customer.screens.net.ServiceCallBack;
import bajaj.customer.screens.serviceresponcemodel.WhatsappServices.WhatsappSendMessageResponseModel;
import bajaj.customer.screens.serviceresponcemodel.requestmodel.DisplayDashboardRequestModel;
import bajaj.customer.screens.serviceresponcemodel.requestmodel.HSMReqModel;
import bajaj.customer.screens.serviceresponcemodel.requestmodel.LocalizableParams;
import bajaj.customer.screens.serviceresponcemodel.requestmodel.PasaBaseRequestModel;
import bajaj.customer.screens.serviceresponcemodel.requestmodel.PasaStringVal20Model;
import bajaj.customer.screens.serviceresponcemodel.requestmodel.ProposalDataItem;
import bajaj.customer.screens.serviceresponcemodel.requestmodel.ProposalDataRequestModel;
import bajaj.customer.screens.serviceresponcemodel.requestmodel.ProposalRecModel;
import bajaj.customer.screens.serviceresponcemodel.requestmodel.WeoRecStrings10User;
import bajaj.customer.screens.serviceresponcemodel.requestmodel.WhatsappRequestModel;
import bajaj.customer.screens.serviceresponcemodel.requestmodel.WhatsappSubmitBodyReq;
import bajaj.customer.screens.serviceresponcemodel.requestmodel.WhatsappSubmitRequestModel;
import bajaj.customer.screens.serviceresponcemodel.responcemodel.BaseResponseModel;
import bajaj.customer.screens.serviceresponcemodel.responcemodel.DashBoardResponseModel;
import bajaj.customer.screens.serviceresponcemodel.responcemodel.MyProfileResponseModel;
import bajaj.customer.screens.serviceresponcemodel.responcemodel.OnlineRenewalResponseModel;
import bajaj.customer.screens.serviceresponcemodel.responcemodel.PasaResponseModel;
import bajaj.customer.screens.serviceresponcemodel.responcemodel.WhatsappStatusResponseModel;
import bajaj.customer.screens.sqlite.AppDatabase;
import bajaj.customer.screens.utilities.AppDialogError;
import bajaj.customer.screens.utilities.AppDialogResponse;
import bajaj.customer.screens.utilities.AppLogs;
import bajaj.customer.screens.utilities.AppSharedPreferences;
import bajaj.customer.screens.utilities.Utility;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The activity acts as its own click listener, service callback and dialog listener. Each API call
 * therefore passes this as both the context and the callback, and dialog actions come back into
 * updateInfoDialogListner and renewLapsePolicydialogListner.
 */
public class DashboardActivity extends PostLoginBaseActivity implements View.OnClickListener,
        ServiceCallBack, DialogClickListner {
/**
 *@name implements interface View.OnClickListener, ServiceCallBack, DialogClickListner
 */

  private final String TAG = "DashboardActivity";

  /**
   *@name for all fields
   */
  TextView txtTitle, txtInsuDashboard1, txtInsuDashboard2, txtInsuDashboard3, txtLifeCoverage,
      txtAverageLifeCover, txtDeviation, txtMarquee, txtDashboardTitle, txtNotiCount;
  private TextView tryAgain;
  private TextView txtUserName;
  private TextView panAadharText;
  /**
   * Retry panel. It is shown when the dashboard request cannot be sent, fails or is cancelled. It
   * is hidden again on a successful dashboard reply or when the user taps try again.
   */
  private LinearLayout tryAgainView;
  private ImageView imgInsu1Triangle, imgInsu2Triangle, imgInsu3Triangle;
  /**
   * Static copy of the first policy's stringval43, written in the code 18 branch. The same value
   * is also saved in shared preferences under "NRIUSER".
   */
  public static String NRIUSER;
  private TabLayout allTabs;
  ViewPager viewPager;
  ImageView imgNotification;
  String tokenValue;
  /**
   * Static value that starts empty and is overwritten on each successful dashboard load. It is
   * sent as an extra by moveToNext and used as the name parameter of the welcome message.
   */
  public static String ProfileName = "";
  private MyProfileDetailsModel myProfileDetailsModel;
  /**
   * Expected schema version of the local "babajdata" database. onResume deletes the database when
   * the stored version differs, and the code 18 branch passes this number to AppDatabase when it
   * recreates it.
   */
  int mDatabaseVersion = 6;
  public OnDateReceived onDateReceived;
  ColorStateList oldColors;
  DashbordViewPagerAdapter dashboardViewPageAdapter;
  /**
   * Status reply kept from the code 74 branch so that the code 76 branch can pass it to
   * callWhatsappAPI. callWhatsappSendMessage is only started from the code 74 branch, so the field
   * is set by the time code 76 arrives.
   */
  WhatsappStatusResponseModel whatsappStatusResponseModel;
  /**
   * Set to this in onCreate. callAccordion calls updateInfoDialogListner through this field.
   */
  DialogClickListner dialogClickListner;
  String mUserTitle = "";
  String mFirstName = "";
  String mLastName = "";
  private String discontinuePolicy;
  private String duePolicy;
  /**
   * Filled by checkLapsedPolicy inside callAccordion's loop. It stays null until a load with at
   * least one policy has run.
   */
  private String lapsedPolicy;
  /**
   * Replaced by the reply's notification list on each successful dashboard load. When it is
   * non-empty, the notification icon and the count badge are shown, and the list is sent to the
   * notification screen on tap.
   */
  ArrayList<NotificationDetailsModel> mNotificationDetailsList = new ArrayList<>();
  /**
   * Null until the first successful dashboard reply. After that it is never null, because a null
   * list from the server is replaced by an empty one. replaceFragment sends it to the third tab.
   */
  ArrayList<UserProfilePolicyDetailsModel> mPolicyDetailsList;
  ArrayList<PieChartDetailsModel> mPieChartDetailsModel = new ArrayList<>();
  /**
   * Collects three values per policy on each successful load. In this class it is used only by the
   * logging loop.
   */
  List<String> strings = new ArrayList<>();
  /**
   *@name Widgets for change some action
   */
  private CoordinatorLayout coordinatorLayout;
  /**
   * Set to true for 2000 ms after the first back press, so that only a second press inside that
   * window leaves the screen.
   */
  private boolean doubleBackToExitPressedOnce = false;
  private Snackbar snackbar;
  private ScrollView containerLayout;
  private PieChartOneFragment pieChartOneFragment;
  private PieChartSecondFragment pieChartSecondFragment;
  private BarGraphThirdFragment barChartThird;
  private Button btnPremiumCalc, btnCoverMeMore;
  FragmentTransaction localFragmentTransaction = null;
  /**
   * Static model of recommendation flags. onCreate sets it to null and each successful dashboard
   * reply replaces it with a new instance. The code 19 branch, the code 80 branch and
   * checkLapsedPolicy call setters on it, so it must be non-null before they run.
   */
  public static RecommendedModel recommendedModel;
  /**
   * Label of the missing profile fields, built in the code 19 branch. It is only ever reassigned,
   * never reset, so a value from an earlier reply stays when no new case matches.
   */
  private String missingDetails = "";
  /**
   * Created during field initialisation, so it posts to the thread that builds the activity. It
   * delays expanding the bottom sheet (hMyTimeTask) and opening the PASA dialog (hMyTimeTask2).
   */
  private Handler mHandler = new Handler();
  /**
   * Variables Declarations for BottomSheet
   */
  private View bottomSheet;
  /**
   * Starts hidden. showSnackBar expands it, and the cancel and update buttons hide it again.
   */
  private BottomSheetBehavior mBottomSheetBehavior;
  private float mTouchPosition;
  private float mReleasePosition;
  /**
   * Name, amount and dropout flag taken from a successful code 80 reply. openPasaDialog passes
   * them to the dialog as arguments.
   */
  private String mStrName = "", mStrAmount = "", mDropOutFlag = "";

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The layout must be set before initUI, because initUI looks up every view with findViewById.
    setContentView(R.layout.activity_dashboard_new);
    dialogClickListner = this;
    // recommendedModel is static, so it is cleared here to stop flags from an earlier instance of
    // this screen showing before the new dashboard reply arrives.
    recommendedModel = null;
    initUI();
  }

  @Override
  public void onStart() {
    super.onStart();
  }

  /**
   * Runs only when a local database exists. A version mismatch drops the whole database; the next
   * successful dashboard load then finds the file gone and recreates it in the !db.exists()
   * branch. On a match, the badge is refreshed from the stored rows.
   */
  @Override
  protected void onResume() {
    super.onResume();

    if (Utility.isDatabaseFound()) {
      SQLiteDatabase localDb = Utility.getLocalDatabase();
      if (localDb.getVersion() != mDatabaseVersion) {
        getApplicationContext().deleteDatabase("babajdata");
      } else {
        // The badge is refreshed only when the last dashboard load brought notifications. The
        // number itself comes from getNotificationCount, which reads the local rows rather than
        // this list.
        if (!mNotificationDetailsList.isEmpty()) {
          imgNotification.setVisibility(View.VISIBLE);
          txtNotiCount.setVisibility(View.VISIBLE);
          txtNotiCount.setText("" + getNotificationCount());
        }
      }
      localDb.close();

      // The recommended fragment is rebuilt on every resume, but only inside the database-found
      // branch.
      recreateRecommanded();
    }
  }

  /**
   * Initializes all view widgets
   */
  @SuppressLint("ClickableViewAccessibility") private void initUI() {

    txtTitle = (TextView) findViewById(R.id.txt_title);
    tryAgain = (TextView) findViewById(R.id.try_again);
    tryAgainView = (LinearLayout) findViewById(R.id.try_again_view);
    txtInsuDashboard1 = (TextView) findViewById(R.id.txt_insu_title_1);
    txtInsuDashboard2 = (TextView) findViewById(R.id.txt_insu_title_2);
    txtInsuDashboard3 = (TextView) findViewById(R.id.txt_insu_title_3);
    imgInsu1Triangle = (ImageView) findViewById(R.id.img_triangle1);
    imgInsu2Triangle = (ImageView) findViewById(R.id.img_triangle2);
    imgInsu3Triangle = (ImageView) findViewById(R.id.img_triangle3);
    txtLifeCoverage = (TextView) findViewById(R.id.txt_life_coverage);
    txtAverageLifeCover = (TextView) findViewById(R.id.txt_average_life_cover);
    txtDeviation = (TextView) findViewById(R.id.txt_deviation);
    txtMarquee = (TextView) findViewById(R.id.txt_marquee);
    txtUserName = (TextView) findViewById(R.id.txt_name);
    txtNotiCount = (TextView) findViewById(R.id.txt_notification_count);
    tryAgain.setOnClickListener(this);
    txtInsuDashboard1.setOnClickListener(this);
    txtInsuDashboard2.setOnClickListener(this);
    txtInsuDashboard3.setOnClickListener(this);
    coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinatorLayout);
    containerLayout = (ScrollView) findViewById(R.id.view_container);

    btnPremiumCalc = (Button) findViewById(R.id.btn_premium_calc);
    btnCoverMeMore = (Button) findViewById(R.id.btn_conver_for_me_more);
    btnPremiumCalc.setOnClickListener(this);
    btnCoverMeMore.setOnClickListener(this);

    txtTitle.setText("Dashboard");

    viewPager = (ViewPager) findViewById(R.id.view_pager2);
    imgNotification = (ImageView) findViewById(R.id.img_notification);
    imgNotification.setOnClickListener(this);
    mNotificationDetailsList.clear();
    // A TextView with marquee ellipsizing scrolls only while selected. The code 18 branch sets it
    // again after changing the text.
    txtMarquee.setSelected(true);
    mPieChartDetailsModel.clear();

    bottomSheet = findViewById(R.id.bottom_view);
    bottomSheet.setVisibility(View.VISIBLE);
    mBottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
    // Hideable must be true before the sheet is set to STATE_HIDDEN, since a sheet that is not
    // hideable cannot be hidden. The peek height of 300 is in pixels.
    mBottomSheetBehavior.setHideable(true);
    mBottomSheetBehavior.setPeekHeight(300);
    mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);

    View btnCancel = findViewById(R.id.cancel);
    View btnUpdate = findViewById(R.id.update);
    panAadharText = (TextView) findViewById(R.id.pan_adhar_update);
    callDashboradService();

    btnCancel.setOnClickListener(view -> onCancelClick(view));
    btnUpdate.setOnClickListener(view -> onUpdateClick(view));
  }

  /**
   * Replaces the characters from start up to end with maskChar. start is clamped up to 0 and end
   * down to the length. A null or empty text returns "", and an empty range returns the text
   * unchanged. If start still exceeds end after clamping, it throws. Example: "ABCDEFGH" with
   * start 2, end 6 and '*' gives maskLength 4, so the result is "AB" + "****" + "GH" = "AB****GH".
   */
  private String maskString(String strText, int start, int end, char maskChar) throws Exception {
    if (strText == null || strText.equals("")) {
      return "";
    }
    if (start < 0) {
      start = 0;
    }
    if (end > strText.length()) {
      end = strText.length();
    }
    if (start > end) {
      throw new Exception("End index cannot be greater than start index");
    }
    int maskLength = end - start;
    if (maskLength == 0) {
      return strText;
    }

    StringBuilder mask = new StringBuilder(maskLength);
    for (int i = 0; i < maskLength; i++) {
      mask.append(maskChar);
    }
    String before = strText.substring(0, start);
    String after = strText.substring(start + maskLength);
    return before + mask.toString() + after;
  }

  /**
   * Returns four resource colours in a fixed order: green, accent, dashboard red, then the ceo
   * button colour.
   */
  private int[] getColors() {
    return new int[]{getResources().getColor(R.color.green), getResources().getColor(R.color.colorAccent),
        getResources().getColor(R.color.dashboard_red), getResources().getColor(R.color.ceo_button_color)};
  }

  /**
   * Adds the listener that maps a tab position to a chart fragment. It is separate from the
   * styling listener added in getAllWidgets, and both fire on each selection. It must be attached
   * before setupTabLayout adds the tabs, so that selecting the first tab loads its fragment.
   */
  private void bindWidgetsWithAnEvent() {
    allTabs.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
      @Override
      public void onTabSelected(TabLayout.Tab tab) {
        setCurrentTabFragment(tab.getPosition());
      }

      @Override
      public void onTabUnselected(TabLayout.Tab tab) {
      }

      @Override
      public void onTabReselected(TabLayout.Tab tab) {
      }
    });
  }

  // Expands the hidden bottom sheet
  private Runnable hMyTimeTask = new Runnable() {
    @Override public void run() {
      if (mBottomSheetBehavior.getState() == BottomSheetBehavior.STATE_HIDDEN) {
        mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
      }
    }
  };

  private void onCancelClick(View view) {
    // Hides the sheet but leaves its view visible, so a later showSnackBar can expand it again.
    if (mBottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
      mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
    }
  }

  /**
   * Unlike cancel, this also sets the sheet's view to GONE before opening the profile screen. The
   * expanded-state check means a tap while the sheet is not expanded does nothing.
   */
  private void onUpdateClick(View view) {
    if (mBottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
      mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
      bottomSheet.setVisibility(View.GONE);
      moveToNext();
    }
  }

  /**
   * Opens PostLoginMainActivity and tells it, through the key_fragment extra, to show
   * MyProfileFragment with the current static ProfileName.
   */
  private void moveToNext() {

    startActivity(new Intent(DashboardActivity.this, PostLoginMainActivity.class)
        .putExtra("key_fragment", "MyProfileFragment")
        .putExtra("key_profile_name", ProfileName));
  }

  /**
   * Method used to receive click events of screen.
   */
  @Override public void onClick(View v) {
    // super.onClick runs first so the base activity can handle its own view ids. The switch here
    // covers only the ids this screen registered in initUI.
    super.onClick(v);
    switch (v.getId()) {
      case R.id.try_again:
        tryAgainView.setVisibility(View.GONE);
        callDashboradService();
        break;

      case R.id.img_notification:
        Intent intentNotification = new Intent(DashboardActivity.this, PostLoginMainActivity.class);
        Bundle bundle3 = new Bundle();
        // ArrayList is Serializable, so the whole notification list travels inside the Intent
        // extras.
        bundle3.putSerializable("key_id", mNotificationDetailsList);
        intentNotification.putExtras(bundle3);
        intentNotification.putExtra("key_fragment", "NotificationFragment");
        startActivity(intentNotification);
        break;

      case R.id.btn_conver_for_me_more:
        openUrlInChrome("https://www.insurer.example/our-plans.html?utm_source=customerportal&utm_medium=footer");
        break;

      case R.id.btn_premium_calc:
        openUrlInChrome("https://www.insurer.example/life-insurance-calculator.html");
        break;
    }
  }

  @Override
  void openUrlInChrome(String url) {
    try {
      Uri uri = Uri.parse("googlechrome://navigate?url=" + url);
      Intent intent = new Intent(Intent.ACTION_VIEW, uri);
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      startActivity(intent);
    } catch (Exception e) {
      try {
        Intent fallback = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        fallback.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(fallback);
      } catch (Exception ignored) {
      }
    }
  }

  /**
   * Shows the PASA dialog with the values saved from the code 80 reply. The dialog cannot be
   * cancelled and has no title. Any exception from show, such as one raised after the activity
   * state has been saved, is caught and printed.
   */
  private void openPasaDialog() {
    try {
      FragmentManager fm = getSupportFragmentManager();
      DialogFragment pasaDialog = new PASADialogFragment();
      Bundle bundle = new Bundle();
      bundle.putString("key_name", mStrName);
      bundle.putString("key_amount", mStrAmount);
      bundle.putString("key_dropout", mDropOutFlag);
      pasaDialog.setArguments(bundle);
      pasaDialog.setCancelable(false);
      pasaDialog.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
      pasaDialog.show(fm, "pasa");
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Replaces the contents of R.id.fragment with a new DashboardRecommendedFragment tagged by class
   * name. It is called from onResume and after the code 18, 19 and 80 replies. A commit that
   * throws, for example after the state has been saved, is caught and printed.
   */
  private void recreateRecommanded() {
    try {
      FragmentTransaction mTransaction = getSupportFragmentManager().beginTransaction();
      DashboardRecommendedFragment myFragment =
          new DashboardRecommendedFragment();
      mTransaction.replace(R.id.fragment, myFragment, "DashboardRecommendedFragment");
      // Commit the transaction
      mTransaction.commit();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Service call for dashboard API service call.
   */
  private void callDashboradService() {

    tokenValue =
        AppSharedPreferences.getInstance().getAppSharedPreferences(getApplicationContext(),
            "SharedLoginTokenKey");
    DisplayDashboardRequestModel displayDashboradRequestModel =
        new DisplayDashboardRequestModel();
    displayDashboradRequestModel.setP_user_id(AppSharedPreferences.getInstance()
        .getAppSharedPreferences(getApplicationContext(), "SharedUserId"));
    displayDashboradRequestModel.setP_application("ANDROID");
    if (ConnectionChecker.getInstance().isConnected(this)) {
      PostLoginAPIManager.getInstants()
          .callDisplayDashboard(this, displayDashboradRequestModel, tokenValue, this, 18);
    } else {
      tryAgainView.setVisibility(View.VISIBLE);
      AppDialogError.getDialog();
      AppDialogError.showAlertDialog(getString(R.string.no_internet_connection), DashboardActivity.this);
    }
  }

  /**
   * Sends a consent record (flag "I", consent true, empty transaction id and timestamp) for the
   * mobile number in the given status reply, under code 75. That reply is only logged. The model
   * argument must be non-null.
   */
  private void callWhatsappAPI(WhatsappStatusResponseModel model) {
    WhatsappRequestModel whatsappRequestModel = new WhatsappRequestModel();
    whatsappRequestModel.setTransationId("");
    whatsappRequestModel.setMobileNo(model.getMobileNo());
    whatsappRequestModel.setModuleName("ANDROID");
    whatsappRequestModel.setConsent(true);
    whatsappRequestModel.setTimeStamp("");
    whatsappRequestModel.setFlag("I");

    if (ConnectionChecker.getInstance().isConnected(DashboardActivity.this)) {
      System.out.println("RetroUtils Post DashboardActivity Concent Request Call ------");
      PostLoginAPIManager.getInstants()
          .callWhatsAppAPI(this, whatsappRequestModel, this, 75);
    } else {
      tryAgainView.setVisibility(View.VISIBLE);
      AppDialogError.getDialog();
      AppDialogError.showAlertDialog(getString(R.string.no_internet_connection), DashboardActivity.this);
    }
  }

  /**
   * Sends the mobile number with flag "R" under code 74. In the reply, a status code of "400"
   * leads to callWhatsappSendMessage.
   */
  private void callWhatsappStatusService(String mobileNumber) {

    HashMap<String, String> params = new HashMap<>();
    params.put("mobileNo", mobileNumber);
    params.put("flag", "R");

    if (ConnectionChecker.getInstance().isConnected(DashboardActivity.this)) {
      System.out.println("RetroUtils DashBoardActivity whatsapp Status Request call ------");
      PostLoginAPIManager.getInstants()
          .callWhatsAppStatus(this, params, this, 74);
    } else {
      tryAgainView.setVisibility(View.VISIBLE);
      AppDialogError.getDialog();
      AppDialogError.showAlertDialog(getString(R.string.no_internet_connection), DashboardActivity.this);
    }
  }

  private void callWhatsappSendMessage(String mobileNumber) {

    // The recipient is "91" followed by the given number, so a number M is sent to as "91M". A
    // number that already starts with 91 gets it a second time.
    String number = "91" + mobileNumber;

    LocalizableParams localizableParams = new LocalizableParams();
    // The template's single localizable parameter is the trimmed profile name wrapped in
    // asterisks.
    localizableParams.setDefault1("*" + ProfileName.trim() + "*");

    HSMReqModel hSMReqModel = new HSMReqModel();
    hSMReqModel.setElement_name("welcom_reg_new");

    ArrayList<LocalizableParams> locArList = new ArrayList<LocalizableParams>();
    locArList.add(localizableParams);
    hSMReqModel.setLocalizable_params(locArList);

    WhatsappSubmitBodyReq whatsappSubmitBodyReq = new WhatsappSubmitBodyReq();
    whatsappSubmitBodyReq.setTo(number);
    whatsappSubmitBodyReq.setHsm(hSMReqModel);

    WhatsappSubmitRequestModel whatsappSubmitRequestModel = new WhatsappSubmitRequestModel();
    whatsappSubmitRequestModel.setModule("ANDROID");
    whatsappSubmitRequestModel.setBody(whatsappSubmitBodyReq);

    // Sent under code 76. Unlike the other calls here, the offline branch shows only the alert and
    // leaves the retry panel hidden.
    if (ConnectionChecker.getInstance().isConnected(DashboardActivity.this)) {
      System.out.println(
          "RetroUtils DashboardActivitty whatsapp Send Message Request call ------");
      PostLoginAPIManager.getInstants()
          .callWhatsAppSubmitNoApi(this, whatsappSubmitRequestModel, this, 76);
    } else {
      AppDialogError.getDialog();
      AppDialogError.showAlertDialog(getString(R.string.no_internet_connection), DashboardActivity.this);
    }
  }

  /**
   * Shows WhatsAppDialogFragment, which cannot be cancelled and has no title. Errors from show are
   * caught and printed.
   */
  private void callWhatsappDialogPopupFragment() {
    try {
      FragmentManager fm = getSupportFragmentManager();
      DialogFragment whatsappDialogFragment = new WhatsAppDialogFragment();
      whatsappDialogFragment.setCancelable(false);
      whatsappDialogFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
      whatsappDialogFragment.show(fm, "WhatsApp");
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Builds a PASA request for the given policy and customer. User id, IP address and module are
   * empty, and the start and end times are fixed. The proposal parts are empty model objects: one
   * PasaStringVal20Model inside ProposalRec, and a one-element WeoRecStrings10User list inside
   * ProposalDataItem. It is sent under code 80; with no connection, nothing happens and no message
   * is shown.
   */
  public void callPASADialog(String policyNo, String customerId) {
    tokenValue = AppSharedPreferences.getInstance().getAppSharedPreferences(this, "SharedLoginTokenKey");
    PasaBaseRequestModel pasaBaseRequestModel = new PasaBaseRequestModel();
    pasaBaseRequestModel.setUserID("");
    pasaBaseRequestModel.setIPAdress("");
    pasaBaseRequestModel.setModule("");
    pasaBaseRequestModel.setStartTime("2008-09-29T07:19:45");
    pasaBaseRequestModel.setEndTime("2014-09-19T04:48:33");
    pasaBaseRequestModel.setPolicyNo(policyNo);
    pasaBaseRequestModel.setCustomerID(customerId);

    PasaStringVal20Model pasaStringVal20Model = new PasaStringVal20Model();
    ProposalRecModel proposalRecModel = new ProposalRecModel();
    proposalRecModel.setWeoRecStrings10User(pasaStringVal20Model);
    pasaBaseRequestModel.setProposalRec(proposalRecModel);

    ProposalDataRequestModel proposalDataRequestModel = new ProposalDataRequestModel();
    ProposalDataItem proposalDataItem = new ProposalDataItem();
    ArrayList<WeoRecStrings10User> weoRecList = new ArrayList<>();
    weoRecList.add(new WeoRecStrings10User());
    proposalDataItem.setWeoRecStrings10User(weoRecList);
    proposalDataRequestModel.setProposalDataItem(proposalDataItem);
    pasaBaseRequestModel.setProposalData(proposalDataRequestModel);

    if (ConnectionChecker.getInstance().isConnected(this)) {
      PostLoginAPIManager.getInstants()
          .callGetPasaValues(this, pasaBaseRequestModel, tokenValue, this, 80);
    }
  }

  /**
   * Service responses for the API calls of this screen.
   */

  @Override
  public void onRequestComplete(Object response, int requestCode) {
    RetroUtils.printResDetails(response);

    switch (requestCode) {

      case 18:

        System.out.println("RetroUtils DashboardActivity API_GET_DISPLAY_DASHBOARD ------");
        DashBoardResponseModel dashBoardResponseModel = (DashBoardResponseModel) response;

        // Everything from here to the messaging check runs only on a "SUCCESS" error code. The
        // recommended fragment is rebuilt in either case.
        if (dashBoardResponseModel.getErrorCode().equals("SUCCESS")) {
          tryAgainView.setVisibility(View.GONE);
          // A new model for every successful load, so flags from an earlier load are dropped.
          // Later replies for codes 19 and 80 add flags to this instance.
          recommendedModel = new RecommendedModel();
          ProfileName = dashBoardResponseModel.getUserProfileDetailsModel().getProfileName();
          String profileMobNumber =
              dashBoardResponseModel.getUserProfileDetailsModel().getProfileMobNumber();
          String profileEmailId =
              dashBoardResponseModel.getUserProfileDetailsModel().getProfileEmailId();
          String dob = dashBoardResponseModel.getUserProfileDetailsModel().getStringval12();

          // ph_mobile and ph_email saved here are read back by renewLapsePolicydialogListner for
          // the online renewal request.
          AppSharedPreferences.getInstance()
              .putAppSharedPreferences(getApplicationContext(), "profile_name",
                  ProfileName);
          AppSharedPreferences.getInstance()
              .putAppSharedPreferences(getApplicationContext(), "ph_mobile",
                  profileMobNumber);
          AppSharedPreferences.getInstance()
              .putAppSharedPreferences(getApplicationContext(), "ph_email", profileEmailId);
          AppSharedPreferences.getInstance()
              .putAppSharedPreferences(getApplicationContext(), "ph_dob", dob);

          txtUserName.setText(" Welcome " + ProfileName);

          // stringval5 from the profile is shown as life coverage, formatted by
          // Utility.getNumberToAmount after the rupee sign. setDeviationAmount treats the same
          // field as the current amount.
          txtLifeCoverage.setText(this.getResources().getString(R.string.rupee)
              + " " + Utility.getNumberToAmount(
              dashBoardResponseModel.getUserProfileDetailsModel().getStringval5()));
          if (dashBoardResponseModel.getUserProfileDetailsModel()
              .getStringval7()
              .equals("")) {
            //remove from dashboard
          } else {
            String averageLifeInsurance[] = Utility.getSeperateStringByMinus(dashBoardResponseModel.getUserProfileDetailsModel().getStringval7());

            AppLogs.e("lenth", "" + averageLifeInsurance.length);
            String averageLifeInsuranceValue;
            if (averageLifeInsurance.length == 2) {
              averageLifeInsuranceValue = averageLifeInsurance[1];
            } else {
              averageLifeInsuranceValue = dashBoardResponseModel.getUserProfileDetailsModel().getStringval7();
            }
          }
          setDeviationAmount(dashBoardResponseModel.getUserProfileDetailsModel());

          mPolicyDetailsList = dashBoardResponseModel.getUser_profile_policy_dtls_m();
          // A null list from the server is replaced by an empty one, so the loops below and
          // callAccordion run zero times instead of failing.
          if (mPolicyDetailsList == null) mPolicyDetailsList = new ArrayList<>();
          for (int j = 0; j < mPolicyDetailsList.size(); j++) {

            strings.add(mPolicyDetailsList.get(j).getStringval10());
            strings.add(mPolicyDetailsList.get(j).getStringval6());
            strings.add(mPolicyDetailsList.get(j).getStringval15());

            // pan_no and ph_name are overwritten on each pass, so the last policy in the list
            // wins.
            AppSharedPreferences.getInstance()
                .putAppSharedPreferences(this, "pan_no",
                    mPolicyDetailsList.get(j).getStringval32());
            AppSharedPreferences.getInstance()
                .putAppSharedPreferences(this, "ph_name",
                    mPolicyDetailsList.get(j).getStringval3());

            // The flags below are only ever set to true, never reset, so one matching policy is
            // enough to raise each flag. An empty stringval40 raises the auto-pay flag, and a
            // stringval42 of "No" (in any case) raises the bank-account flag.
            String pasFlag = mPolicyDetailsList.get(j).getStringval40();

            if (pasFlag.equals("")) {
              recommendedModel.setAutoPay(true);
            }

            String autoBankFlag = mPolicyDetailsList.get(j).getStringval42();

            if (autoBankFlag.equalsIgnoreCase("No")) {
              recommendedModel.setBankAccount(true);
            }
            recommendedModel.setItCertificate();
          }

          for (int i = 0; i < strings.size(); i++) {
            AppLogs.e("year", strings.get(i));
          }

          // Reads only the first policy. With an empty list, get(0) throws, and the catch skips
          // the NRI, CPID and POLICY_NO writes.
          try {
            AppLogs.e("NRITRUEFAKSE", mPolicyDetailsList.get(0).getStringval43());
            NRIUSER = mPolicyDetailsList.get(0).getStringval43();
            AppSharedPreferences.getInstance()
                .putAppSharedPreferences(this, "NRIUSER", NRIUSER);
            AppSharedPreferences.getInstance()
                .putAppSharedPreferences(this, "CPID",
                    mPolicyDetailsList.get(0).stringval46);
            AppSharedPreferences.getInstance()
                .putAppSharedPreferences(this, "POLICY_NO",
                    mPolicyDetailsList.get(0).getStringval1());
          } catch (Exception e) {
            e.printStackTrace();
          }
          // This list is what replaceFragment sends to the first two chart tabs.
          mPieChartDetailsModel = dashBoardResponseModel.getP_remember_detls();
          // The order matters. getAllWidgets finds the TabLayout and adds the styling listener,
          // bindWidgetsWithAnEvent adds the fragment listener, and setupTabLayout creates the
          // fragments before adding tabs. Adding the first tab as selected then fires both
          // listeners.
          getAllWidgets();
          bindWidgetsWithAnEvent();
          setupTabLayout();

          // When several policies have a non-empty stringval29, each overwrites the marquee, so
          // the last one is what shows.
          for (int i = 0; i < mPolicyDetailsList.size(); i++) {
            if (!mPolicyDetailsList.get(i).getStringval29().equals("")) {
              txtMarquee.setTextSize(16.5f);
              if (mPolicyDetailsList.get(i).getStringval29().length() > 0) {
                txtMarquee.setVisibility(View.VISIBLE);
                txtMarquee.setText(mPolicyDetailsList.get(i).getStringval29());
              }
            }
          }
          txtMarquee.setSelected(true);
          // Must be replaced before the database loops and the badge check below, which both read
          // this list.
          mNotificationDetailsList = dashBoardResponseModel.getP_ins_dtls();

          Log.v(TAG, "List Size : " + mPolicyDetailsList.size());
          callAccordion(mPolicyDetailsList,
              dashBoardResponseModel.getUserProfileDetailsModel().getProfileMobNumber(),
              dashBoardResponseModel.getUserProfileDetailsModel().getProfileEmailId());

          // Builds a partner offer URL from profile fields, each encoded with Uri.encode. Its hash
          // parameter is Utility.md5 of a fixed prefix joined to stringval10. The URL is only
          // saved to shared preferences under VantageUrlKey; this class does not open it.
          String vantageHashInput = "395_"+dashBoardResponseModel.getUserProfileDetailsModel().getStringval10();
          String strURL = "https://www.vantagecircle.com/partner/index?REF=BAOFFER&uid="+Uri.encode(dashBoardResponseModel.getUserProfileDetailsModel().getStringval10())
                  +"&type="+Uri.encode(dashBoardResponseModel.getUserProfileDetailsModel().getStringval5())
                  +"&email="+Uri.encode(dashBoardResponseModel.getUserProfileDetailsModel().getProfileEmailId())
                  +"&name="+Uri.encode(dashBoardResponseModel.getUserProfileDetailsModel().getProfileName())
                  +"&City="+Uri.encode(dashBoardResponseModel.getUserProfileDetailsModel().getStringval11())
                  +"&gender="+Uri.encode(dashBoardResponseModel.getUserProfileDetailsModel().getStringval13())
                  +"&dob="+Uri.encode(dashBoardResponseModel.getUserProfileDetailsModel().getStringval12())
                  +"&mobile="+Uri.encode(dashBoardResponseModel.getUserProfileDetailsModel().getProfileMobNumber())
                  +"&hash="+Utility.md5(vantageHashInput);

          AppSharedPreferences.getInstance()
                  .putAppSharedPreferences(getApplicationContext(), "VantageUrlKey", strURL);


          String[] username =
              Utility.getSeperateStringBySpace(dashBoardResponseModel.getUserProfileDetailsModel().getProfileName());

          // Splits the profile name on spaces. With four parts, the middle two form the first
          // name: "Mr A B C" gives title "Mr", first "A B" and last "C". With three parts, each
          // takes one field. Any other count keeps the previous values, which start as "".
          if (username.length == 4) {
            mUserTitle = username[0];
            mFirstName = username[1] + " " + username[2];
            mLastName = username[3];
          } else if (username.length == 3) {
            mUserTitle = username[0];
            mFirstName = username[1];
            mLastName = username[2];
          }

          // Checks for the database file at a fixed app-private path. If it is missing, the
          // database is recreated through AppDatabase with mDatabaseVersion before the rows are
          // written. Both branches then do the same thing: clear three tables and insert fresh
          // rows.
          File db = new File("/data/data/bajaj.customer.screens/databases/babajdata");

          if (!db.exists()) {
            getApplicationContext().deleteDatabase("babajdata");
            AppDatabase appDatabase = new AppDatabase(getApplicationContext(), "babajdata",
                null, mDatabaseVersion);
            appDatabase.addDummyData("1");

            SQLiteDatabase localDb = Utility.getLocalDatabase();

            // All rows are deleted first, so the tables always reflect only the latest reply and
            // never keep stale or duplicate rows.
            localDb.delete("policy_details", null, null);
            localDb.delete("personal_details", null, null);
            localDb.delete("notification_details", null, null);

            ContentValues cv = new ContentValues();
            cv.put("pd_user_title", mUserTitle);
            cv.put("pd_first_name", mFirstName);
            cv.put("pd_last_name", mLastName);
            cv.put("pd_mobile_number",
                dashBoardResponseModel.getUserProfileDetailsModel().getProfileMobNumber());
            cv.put("pd_email_id",
                dashBoardResponseModel.getUserProfileDetailsModel().getProfileEmailId());
            cv.put("pd_dob",
                dashBoardResponseModel.getUserProfileDetailsModel().getStringval12());

            // One personal_details row per load, built from the name parts split above and the
            // profile contact fields.
            localDb.insert("personal_details", null, cv);

            for (int i = 0; i < mPolicyDetailsList.size(); i++) {
              ContentValues cv1 = new ContentValues();
              cv1.put("policy_number", mPolicyDetailsList.get(i).getStringval1());
              cv1.put("policy_dob", mPolicyDetailsList.get(i).getStringval28());
              cv1.put("policy_status", mPolicyDetailsList.get(i).getStringval8());
              cv1.put("product_id", mPolicyDetailsList.get(i).getStringval6());
              cv1.put("policy_type", mPolicyDetailsList.get(i).getStringval41());
              cv1.put("policy_number_fund_switch",
                  mPolicyDetailsList.get(i).getStringval47());

              localDb.insert("policy_details", null, cv1);
            }

            for (int i = 0; i < mNotificationDetailsList.size(); i++) {
              ContentValues cv1 = new ContentValues();
              cv1.put("notification_key", mNotificationDetailsList.get(i).getStringval1());
              cv1.put("notification_status", mNotificationDetailsList.get(i).getStringval2());
              cv1.put("notification_date", mNotificationDetailsList.get(i).getStringval3());
              cv1.put("notification_text", mNotificationDetailsList.get(i).getStringval4());
              // Every notification is stored with notification_flag "Y".
              cv1.put("notification_flag", "Y");

              localDb.insert("notification_details", null, cv1);
            }

            localDb.close();
          } else {
            SQLiteDatabase localDb = Utility.getLocalDatabase();

            localDb.delete("policy_details", null, null);
            localDb.delete("personal_details", null, null);
            localDb.delete("notification_details", null, null);

            ContentValues cv = new ContentValues();
            cv.put("pd_user_title", mUserTitle);
            cv.put("pd_first_name", mFirstName);
            cv.put("pd_last_name", mLastName);
            cv.put("pd_mobile_number",
                dashBoardResponseModel.getUserProfileDetailsModel().getProfileMobNumber());
            cv.put("pd_email_id",
                dashBoardResponseModel.getUserProfileDetailsModel().getProfileEmailId());
            cv.put("pd_dob",
                dashBoardResponseModel.getUserProfileDetailsModel().getStringval12());

            localDb.insert("personal_details", null, cv);

            for (int i = 0; i < mPolicyDetailsList.size(); i++) {
              ContentValues cv1 = new ContentValues();
              cv1.put("policy_number", mPolicyDetailsList.get(i).getStringval1());
              cv1.put("policy_dob", mPolicyDetailsList.get(i).getStringval28());
              cv1.put("policy_status", mPolicyDetailsList.get(i).getStringval8());
              cv1.put("product_id", mPolicyDetailsList.get(i).getStringval6());
              cv1.put("policy_type", mPolicyDetailsList.get(i).getStringval41());
              cv1.put("policy_number_fund_switch",
                  mPolicyDetailsList.get(i).getStringval47());

              localDb.insert("policy_details", null, cv1);
            }

            for (int i = 0; i < mNotificationDetailsList.size(); i++) {
              ContentValues cv1 = new ContentValues();
              cv1.put("notification_key", mNotificationDetailsList.get(i).getStringval1());
              cv1.put("notification_status", mNotificationDetailsList.get(i).getStringval2());
              cv1.put("notification_date", mNotificationDetailsList.get(i).getStringval3());
              cv1.put("notification_text", mNotificationDetailsList.get(i).getStringval4());
              cv1.put("notification_flag", "Y");

              localDb.insert("notification_details", null, cv1);
            }

            localDb.close();
          }

          // Shows the badge only when this reply has notifications. An empty list leaves the badge
          // in whatever state it was in before.
          if (!mNotificationDetailsList.isEmpty()) {
            imgNotification.setVisibility(View.VISIBLE);
            txtNotiCount.setVisibility(View.VISIBLE);
            txtNotiCount.setText("" + getNotificationCount());
          }

          // Starts the messaging chain: status check (74), then, if needed, the send (76), then
          // consent (75).
          callWhatsappStatusService(
              dashBoardResponseModel.getUserProfileDetailsModel().getProfileMobNumber());
        } else {
          try {
            AppDialogError.getDialog();
            AppDialogError.showAlertDialog(dashBoardResponseModel.getMessage(), DashboardActivity.this);
          } catch (Exception e) {
            e.printStackTrace();
          }
        }
        // Runs after both success and failure, so the recommended fragment is always rebuilt once
        // the dashboard reply is handled.
        recreateRecommanded();
        break;

      case 26:

        System.out.println("RetroUtils DashboardActivity API_LOGOUT ------");
        BaseResponseModel baseResponseModel = (BaseResponseModel) response;
        if (baseResponseModel.getErrorCode().equals("SUCCESS")) {

          // Clears the token and user id to empty strings, then opens LoginActivity. finish
          // removes this screen so back does not return to it.
          AppSharedPreferences.getInstance()
              .putAppSharedPreferences(this, "SharedLoginTokenKey", "");
          AppSharedPreferences.getInstance()
              .putAppSharedPreferences(this, "SharedUserId", "");

          Intent goToLoginScreen = new Intent(DashboardActivity.this, LoginActivity.class);
          startActivity(goToLoginScreen);
          finish();
        } else {
          AppDialogError.getDialog();
          AppDialogError.showAlertDialog(baseResponseModel.getMessage(), DashboardActivity.this);
        }
        break;

      case 13:
        OnlineRenewalResponseModel onlineRenewalResponseModel = (OnlineRenewalResponseModel) response;
        // On success, opens the second renewal payment screen and passes the renewal payment list
        // as a serialized extra.
        if (onlineRenewalResponseModel.getErrorCode().equals("SUCCESS")) {
          Intent intentTopay = new Intent(getApplicationContext(), PostLoginMainActivity.class);
          intentTopay.putExtra("key_fragment", "SecondRenewalPaymentFragment");
          Bundle bundlePolicyOption = new Bundle();
          bundlePolicyOption.putSerializable("key_data",
              onlineRenewalResponseModel.getRenewalPaymentList());
          intentTopay.putExtras(bundlePolicyOption);

          startActivity(intentTopay);
        } else {
          AppDialogError.getDialog();
          AppDialogError.showAlertDialog(onlineRenewalResponseModel.getMessage(), DashboardActivity.this);
        }
        break;

      // Profile reply, requested from updateInfoDialogListner. The whole branch sits inside one
      // try, so any exception, such as a null recommendedModel, skips the remaining steps but
      // still rebuilds the fragment.
      case 19:
        System.out.println("RetroUtils DashboardActivity API_GET_MY_PROFILE ------");
        MyProfileResponseModel myProfileResponseModel = (MyProfileResponseModel) response;
        try {
          if (myProfileResponseModel.getErrorCode().equals("SUCCESS")) {
            myProfileDetailsModel = myProfileResponseModel.getMyProfileDetailsModel();

            String mobileNo =
                myProfileResponseModel.getMyProfileDetailsModel().getMobileNumber().replaceFirst("^0+(?!$)", "");
            String emailId =
                myProfileResponseModel.getMyProfileDetailsModel().getEmailId();
            String panNo =
                myProfileResponseModel.getMyProfileDetailsModel().getPandCardNumber();

            if (mobileNo.equals("")) {

              recommendedModel.setContactDetails(true);
            }

            if (emailId.equals("")) {
              recommendedModel.setEmail(true);
            }

            if (panNo.equals("")) {
              recommendedModel.setPanUpdate(true);
            }

            // Calls through the static DashboardRecommendedFragment.dashboardRecommendedFragment
            // field, so that fragment instance must already be set.
            DashboardRecommendedFragment.dashboardRecommendedFragment.onDateReceived();

            // All three fields empty gives the combined label. Otherwise a missing email takes
            // precedence over a missing PAN. A missing mobile number alone does not change the
            // label.
            if (mobileNo.equals("") && emailId.equals("") && panNo.equals("")) {
              missingDetails = "Email ID / Mobile No / PAN No";
            } else if (emailId.equals("")) {
              missingDetails = "Email ID";
            } else if (panNo.equals("")) {
              missingDetails = "PAN No";
            }

            if (!missingDetails.equals("")) {
              String updateInfoMessage =
                  "Your " + missingDetails + " is not updated. Would you like to update ?";
            }
          }
        } catch (Exception e) {
          e.printStackTrace();
        }

        recreateRecommanded();

        break;

      case 75:

        System.out.println("RetroUtils DashboardActivity Concent Response ------");
        RetroUtils.printResDetails(response);
        break;

      // Stores the status reply in a field for the code 76 branch. Only a status code of exactly
      // "400" triggers the welcome message, to the mobile number returned in this reply.
      case 74:

        System.out.println("RetroUtils DashboardActivity whatsapp Status Response ------");
        RetroUtils.printResDetails(response);

        whatsappStatusResponseModel = (WhatsappStatusResponseModel) response;

        String statuCode = whatsappStatusResponseModel.getStatusCode();

        if (statuCode.equals("400")) {
          callWhatsappSendMessage(whatsappStatusResponseModel.getMobileNo());
        }
        break;

      case 76:

        System.out.println("RetroUtils DashboardActivity Send Message Response ------");
        RetroUtils.printResDetails(response);
        WhatsappSendMessageResponseModel whatsappResponseModel = (WhatsappSendMessageResponseModel) response;

        String messageRes = whatsappResponseModel.getMessage();

        // On success, shows the dialog and sends the consent record, using the status reply stored
        // by the code 74 branch.
        if (whatsappResponseModel.isSuccess()) {
          callWhatsappDialogPopupFragment();
          callWhatsappAPI(whatsappStatusResponseModel);
        }
        break;
      case 80:
        System.out.println("RetroUtils DashboardActivity API_GET_PASA_VALUES ------");
        PasaResponseModel responseModel = (PasaResponseModel) response;

        boolean status = false;
        // An error code of 0 marks success. The amount comes from the first item of the proposal
        // data list, and a null dropout flag is stored as "".
        if (responseModel.getErrorCode() == 0) {
          status = true;
          mStrName = responseModel.getProposalRec().getStringval1();
          mStrAmount =
              responseModel.getProposalData().getProposalDataItem().get(0).getStringval3();
          if (responseModel.getProposalRec().getStringval5() != null) {
            mDropOutFlag = responseModel.getProposalRec().getStringval5();
          } else {
            mDropOutFlag = "";
          }

          recommendedModel.setStrPasaDropoutFlag(mDropOutFlag);

          recommendedModel.setPasaValue(status);
          recommendedModel.setStrPasaAmount(mStrAmount);
          recommendedModel.setStrPasaName(mStrName);

          // After a success, the fragment is rebuilt here and again just below. The dialog is
          // posted with a 20 ms delay through mHandler rather than shown at once.
          recreateRecommanded();

          mHandler.postDelayed(hMyTimeTask2, 20);
        }

        recreateRecommanded();
        break;
    }
  }

  /**
   * Method used to display negative response on screen.
   */
  @Override
  public void onError(String errorMessage, int requestCode) {

    // Only a dashboard failure (code 18) brings back the retry panel. Every failure shows the
    // error message in an alert.
    switch (requestCode) {
      case 18:
        tryAgainView.setVisibility(View.VISIBLE);
        break;
    }
    AppDialogError.getDialog();
    AppDialogError.showAlertDialog(errorMessage, DashboardActivity.this);
  }

  /**
   * Method used to display negative response on screen.
   */
  @Override
  public void onRequestCancel(String cause, int requestCode) {

    // Handled the same way as onError: code 18 shows the retry panel, and the cause is always
    // shown in an alert.
    switch (requestCode) {
      case 18:
        tryAgainView.setVisibility(View.VISIBLE);
        break;
    }

    AppDialogError.getDialog();
    AppDialogError.showAlertDialog(cause, DashboardActivity.this);
  }

  /**
   * Position 0 passes the pie chart list and position 1 passes the policy list, both under key_id.
   * Any other position passes an empty bundle. Each tab keeps one fragment instance, which is
   * given new arguments each time it is shown.
   */
  public void replaceFragment(Fragment fragment, int position) {
    try {
      FragmentTransaction mTransaction = getSupportFragmentManager().beginTransaction();
      Bundle bundle = new Bundle();
      if (position == 0) {
        bundle.putSerializable("key_id", mPieChartDetailsModel);
      } else if (position == 1) {
        bundle.putSerializable("key_id", mPolicyDetailsList);
      }

      fragment.setArguments(bundle);
      mTransaction.replace(R.id.frame_container, fragment);
      mTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
      // Commit the transaction
      mTransaction.commit();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * The three fragment instances must exist before createTabIcons runs. Adding the first tab
   * selects it and calls replaceFragment with pieChartSecondFragment.
   */
  private void setupTabLayout() {
    pieChartOneFragment = new PieChartOneFragment();
    pieChartSecondFragment = new PieChartSecondFragment();
    barChartThird = new BarGraphThirdFragment();

    createTabIcons();
  }

  private void createTabIcons() {

    // isTablet picks the tab-specific string variants. Tabs one and three get the rect_box
    // background here, and tab two gets it the first time it is deselected.
    boolean isTablet = getResources().getBoolean(R.bool.isTablet);
    LinearLayout tabOne =
        (LinearLayout) getLayoutInflater().inflate(R.layout.custom_tab, null);
    TextView tab1 = (TextView) tabOne.findViewById(R.id.tab);

    if (isTablet) {
      tab1.setText(getResources().getString(R.string.fund_portfolio_tab));
    } else {
      tab1.setText(getResources().getString(R.string.fund_portfolio));
    }
    LinearLayout bgGray = (LinearLayout) tabOne.findViewById(R.id.tab_linear);
    bgGray.setBackground(getResources().getDrawable(R.drawable.rect_box));

    TabLayout.Tab firstTab = allTabs.newTab();
    firstTab.setCustomView(tabOne);
    // Adding with selected set to true makes this the current tab and fires the selection
    // listeners at once.
    allTabs.addTab(firstTab, true);

    LinearLayout tabTwo = (LinearLayout) getLayoutInflater().inflate(R.layout.custom_tab, null);
    TextView tab2 = (TextView) tabTwo.findViewById(R.id.tab);

    if (isTablet) {
      tab2.setText(getResources().getString(R.string.risk_profile_tab));
    } else {
      tab2.setText(getResources().getString(R.string.risk_profile));
    }

    oldColors = tab2.getTextColors();

    TabLayout.Tab secondTab = allTabs.newTab();
    secondTab.setCustomView(tabTwo);
    allTabs.addTab(secondTab);

    LinearLayout tabThree = (LinearLayout) getLayoutInflater().inflate(R.layout.custom_tab, null);
    TextView tab3 = (TextView) tabThree.findViewById(R.id.tab);

    if (isTablet) {
      tab3.setText(getResources().getString(R.string.my_fund_performance_tab));
    } else {
      tab3.setText(getResources().getString(R.string.my_fund_performance));
    }
    LinearLayout bgGray3 = (LinearLayout) tabThree.findViewById(R.id.tab_linear);
    bgGray3.setBackground(getResources().getDrawable(R.drawable.rect_box));

    TabLayout.Tab thirdTab = allTabs.newTab();
    thirdTab.setCustomView(tabThree);
    allTabs.addTab(thirdTab);
  }

  /**
   * Tab 0 shows pieChartSecondFragment and tab 1 shows pieChartOneFragment, both with the pie
   * chart list. Tab 2 shows barChartThird with the policy list. All three send the same analytics
   * values.
   */
  private void setCurrentTabFragment(int tabPosition) {
    switch (tabPosition) {
      case 0:
        replaceFragment(pieChartSecondFragment, 0);
        Utility.trackAnalytic(DashboardActivity.this, new String[]{"Dashboard", "00"});
        break;
      case 1:
        replaceFragment(pieChartOneFragment, 0);
        Utility.trackAnalytic(DashboardActivity.this, new String[]{"Dashboard", "00"});
        break;
      case 2:
        replaceFragment(barChartThird, 1);
        Utility.trackAnalytic(DashboardActivity.this, new String[]{"Dashboard", "00"});
        break;
    }
  }

  /**
   * Sets the tabs to fixed width so they fill the bar. The listener added here only styles tabs: a
   * selected tab gets the tab_selector colour with bold white text, and a deselected tab goes back
   * to rect_box with plain gray text.
   */
  private void getAllWidgets() {

    allTabs = (TabLayout) findViewById(R.id.tabs);
    allTabs.setTabMode(TabLayout.MODE_FIXED);
    allTabs.setTabGravity(TabLayout.GRAVITY_FILL);

    allTabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
      @Override
      public void onTabSelected(TabLayout.Tab tab) {
        // Each position branch applies the same style. The null check covers the tab passed in,
        // but not its custom view.
        if (tab != null) {
          if (tab.getPosition() == 0) {
            AppLogs.e("tab", "Tab one");
            allTabs.setBackground(
                ContextCompat.getDrawable(getApplicationContext(), R.color.tab_selector));
            allTabs.setBackground(getResources().getDrawable(R.color.tab_selector));
            View tabView = tab.getCustomView();
            LinearLayout bgGray = (LinearLayout) tabView.findViewById(R.id.tab_linear);
            bgGray.setBackgroundColor(getResources().getColor(R.color.tab_selector));
            TextView tabTextView = (TextView) bgGray.findViewById(R.id.tab);
            tabTextView.setTextColor(getResources().getColor(R.color.white));
            tabTextView.setTypeface(Typeface.DEFAULT_BOLD);
          } else if (tab.getPosition() == 1) {
            AppLogs.e("tab", "Tab Two");
            allTabs.setBackground(
                ContextCompat.getDrawable(getApplicationContext(), R.color.tab_selector));
            allTabs.setBackground(getResources().getDrawable(R.color.tab_selector));
            View tabView = tab.getCustomView();
            LinearLayout bgGray = (LinearLayout) tabView.findViewById(R.id.tab_linear);
            bgGray.setBackgroundColor(getResources().getColor(R.color.tab_selector));
            TextView tabTextView = (TextView) bgGray.findViewById(R.id.tab);
            tabTextView.setTextColor(getResources().getColor(R.color.white));
            tabTextView.setTypeface(Typeface.DEFAULT_BOLD);
          } else if (tab.getPosition() == 2) {
            AppLogs.e("tab", "Tab Third");
            allTabs.setBackground(
                ContextCompat.getDrawable(getApplicationContext(), R.color.tab_selector));
            allTabs.setBackground(getResources().getDrawable(R.color.tab_selector));
            View tabView = tab.getCustomView();
            LinearLayout bgGray = (LinearLayout) tabView.findViewById(R.id.tab_linear);
            bgGray.setBackgroundColor(getResources().getColor(R.color.tab_selector));
            TextView tabTextView = (TextView) bgGray.findViewById(R.id.tab);
            tabTextView.setTextColor(getResources().getColor(R.color.white));
            tabTextView.setTypeface(Typeface.DEFAULT_BOLD);
          }
        }
      }

      @Override
      public void onTabUnselected(TabLayout.Tab tab) {
        if (tab.getPosition() == 0) {
          View tabView = tab.getCustomView();
          LinearLayout bgGray = (LinearLayout) tabView.findViewById(R.id.tab_linear);

          TextView tabTextView = (TextView) bgGray.findViewById(R.id.tab);
          bgGray.setBackground(getResources().getDrawable(R.drawable.rect_box));
          tabTextView.setTextColor(getResources().getColor(R.color.gray));
          tabTextView.setTypeface(Typeface.DEFAULT);
        } else if (tab.getPosition() == 1) {
          View tabView = tab.getCustomView();
          LinearLayout bgGray = (LinearLayout) tabView.findViewById(R.id.tab_linear);

          TextView tabTextView = (TextView) bgGray.findViewById(R.id.tab);
          bgGray.setBackground(getResources().getDrawable(R.drawable.rect_box));
          tabTextView.setTextColor(getResources().getColor(R.color.gray));
          tabTextView.setTypeface(Typeface.DEFAULT);
        } else if (tab.getPosition() == 2) {
          View tabView = tab.getCustomView();
          LinearLayout bgGray = (LinearLayout) tabView.findViewById(R.id.tab_linear);

          TextView tabTextView = (TextView) bgGray.findViewById(R.id.tab);
          bgGray.setBackground(getResources().getDrawable(R.drawable.rect_box));
          tabTextView.setTextColor(getResources().getColor(R.color.gray));
          tabTextView.setTypeface(Typeface.DEFAULT);
        }
      }

      @Override
      public void onTabReselected(TabLayout.Tab tab) {
      }
    });
  }

  /**
   * Adds one inflated row per policy under line_accordion, without removing rows added before.
   * Each row shows the name, sum assured, inception date and status. Tapping a row opens the
   * policy view with just that policy plus the mobile number and email passed in.
   */
  public void callAccordion(ArrayList<UserProfilePolicyDetailsModel> mPolicyList, String mob,
      String email) {
    LinearLayout mainLayout = (LinearLayout) findViewById(R.id.line_accordion);
    containerLayout.setVisibility(View.VISIBLE);

    for (int i = 0; i < mPolicyList.size(); i++) {
      LayoutInflater inflater = this.getLayoutInflater();
      LinearLayout convertView = (LinearLayout) inflater.inflate(R.layout.layout_dashboard_policy_view, null);

      TextView txtPolicyTitle = (TextView) convertView.findViewById(R.id.txt_policy_title);
      TextView txtSumAssured = (TextView) convertView.findViewById(R.id.txt_sum_assured);
      TextView txtStatus = (TextView) convertView.findViewById(R.id.txt_status);
      TextView txtInceptionDate = (TextView) convertView.findViewById(R.id.txt_inception_date);
      RelativeLayout layoutMore = (RelativeLayout) convertView.findViewById(R.id.layout_more);
      LinearLayout viewIndicator = (LinearLayout) convertView.findViewById(R.id.view_indicator);
      LinearLayout linearAccordion = (LinearLayout) convertView.findViewById(R.id.linear_accordion);

      // Formats the primary colour as hex and drops the first two digits, which are the alpha
      // byte. For an opaque colour such as FF1A2B3C, this leaves "1A2B3C" for the font tag.
      String color = String.format("%X", getResources().getColor(R.color.colorPrimary)).substring(2);

      Spanned htmlText = Html.fromHtml(String.format(
          "%s <font color=\"#%s\">(%s)</font>", mPolicyList.get(i).getStringval5(), color,
              mPolicyList.get(i).getStringval1()));

      txtPolicyTitle.setText(htmlText);
      txtSumAssured.setText(
          getResources().getString(R.string.rupee) + " " + (mPolicyList.get(i).getStringval7()));
      txtInceptionDate.setText((mPolicyList.get(i).getStringval4()));
      txtStatus.setText((mPolicyList.get(i).getStringval8()));
      // Any status text other than exactly "Active" turns the row indicator red.
      if (!(mPolicyList.get(i).getStringval8()).equals("Active")) {
        viewIndicator.setBackgroundColor(getResources().getColor(R.color.dashboard_red));
      }
      final ArrayList<UserProfilePolicyDetailsModel> detailsArrayList = new ArrayList<>();
      detailsArrayList.add(mPolicyList.get(i));
      linearAccordion.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          Intent intent = new Intent(getApplicationContext(), PostLoginMainActivity.class);
          intent.putExtra("key_mobile_number", mob);
          intent.putExtra("key_email_id", email);
          intent.putExtra("key_fragment", "PolicyViewFragment");
          Bundle bundleObject = new Bundle();
          bundleObject.putSerializable("key_user_profile", detailsArrayList);
          intent.putExtras(bundleObject);
          startActivity(intent);
        }
      });
      // Recomputed for each row from the whole list, so the value after the loop equals the value
      // from one call.
      lapsedPolicy = checkLapsedPolicy(mPolicyList);
      mainLayout.addView(convertView);
    }
    // On a first load with no policies, lapsedPolicy is still null, so length() throws and the
    // profile request is skipped. Otherwise the profile is requested through the listener
    // interface.
    try {
      lapsedPolicy.length();
      dialogClickListner.updateInfoDialogListner();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Sends the same user id and token as the dashboard request, but to the profile endpoint under
   * code 19.
   */
  @Override
  public void updateInfoDialogListner() {
    tokenValue = AppSharedPreferences.getInstance().getAppSharedPreferences(this, "SharedLoginTokenKey");
    DisplayDashboardRequestModel displayDashboradRequestModel = new DisplayDashboardRequestModel();
    displayDashboradRequestModel.setP_user_id(
        AppSharedPreferences.getInstance().getAppSharedPreferences(this, "SharedUserId"));
    displayDashboradRequestModel.setP_application("ANDROID");
    if (ConnectionChecker.getInstance().isConnected(this)) {
      PostLoginAPIManager.getInstants()
          .callMyProfileData(this, displayDashboradRequestModel, tokenValue, this, 19);
    } else {
      AppDialogError.getDialog();
      AppDialogError.showAlertDialog(getString(R.string.no_internet_connection), DashboardActivity.this);
    }
  }

  @Override
  public void renewLapsePolicydialogListner(ArrayList<UserProfilePolicyDetailsModel> policyDetailsArrayList) {
    // With two or more policies, opens the general renewal payment screen. Otherwise it validates
    // the first policy online (code 13) using the contact details saved by the dashboard load. The
    // list must not be empty, because get(0) is only guarded against Resources.NotFoundException.
    if (policyDetailsArrayList.size() >= 2) {
      // move to Payment Method screen
      startActivity(new Intent(DashboardActivity.this, PostLoginMainActivity.class)
          .putExtra("key_fragment", "RenewalPaymentFragment"));
    } else {
      try {
        HashMap<String, String> params = new HashMap<>();
        params.put("p_policy_no", policyDetailsArrayList.get(0).getStringval1());
        params.put("p_dob", policyDetailsArrayList.get(0).getStringval28());
        params.put("p_mobile_no", AppSharedPreferences.getInstance()
            .getAppSharedPreferences(getApplicationContext(), "ph_mobile"));
        params.put("p_email_id", AppSharedPreferences.getInstance()
            .getAppSharedPreferences(getApplicationContext(), "ph_email"));
        params.put("p_application", "ANDROID");
        if (ConnectionChecker.getInstance().isConnected(DashboardActivity.this)) {
          PreLoginAPIManager.getInstants()
              .callValidateOnlineRenewal(DashboardActivity.this, params, this, 13);
        } else {
          AppDialogError.getDialog();
          AppDialogError.showAlertDialog(getResources().getString(R.string.no_internet_connection),
              DashboardActivity.this);
        }
      } catch (Resources.NotFoundException e) {
        e.printStackTrace();
      }
    }
  }

  /**
   * Raises the revive flag when any policy's stringval39 equals "Lapse" or "Discontinue", ignoring
   * case. An empty list returns "" without touching recommendedModel.
   */
  public String checkLapsedPolicy(ArrayList<UserProfilePolicyDetailsModel> mPolicyList) {
    if (mPolicyList.size() > 0) {
      StringBuilder lapsPolicy = new StringBuilder("");
      for (UserProfilePolicyDetailsModel model : mPolicyList) {
        if (model.getStringval39().equalsIgnoreCase("Lapse") || model.getStringval39()
            .equalsIgnoreCase("Discontinue")) {
          recommendedModel.setRevivePolicy(true);
        }
      }
      if (lapsPolicy.toString().length() > 0) {
        return lapsPolicy.substring(0, lapsPolicy.length() - 2);
      }
    }
    return "";
  }

  /**
   * Counts the locally stored notifications whose stringval40 is "Y". It returns 0 when there are
   * none.
   */
  public int getNotificationCount() {
    ArrayList<NotificationDetailsModel> mNotificationList =
        Utility.getNotificationList(getApplicationContext());
    int count = 0;
    ArrayList<NotificationDetailsModel> stringValid = new ArrayList<>();
    stringValid.clear();

    for (int i = 0; i < mNotificationList.size(); i++) {
      if (mNotificationList.get(i).getStringval40().equals("Y")) {
        count++;
      }
    }
    return count;
  }

  @Override public void onBackPressed() {
    // A second press while the flag is still set goes to the default back behaviour. Otherwise the
    // first press arms the flag and shows the hint.
    if (doubleBackToExitPressedOnce) {
      super.onBackPressed();
      return;
    }
    this.doubleBackToExitPressedOnce = true;
    Snackbar snackbar =
        Snackbar.make(coordinatorLayout, "Please click back again to exit", Snackbar.LENGTH_LONG);
    View sbView = snackbar.getView();
    TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);

    textView.setTextColor(ContextCompat.getColor(this, R.color.white));

    // Text alignment is used from API 23 (M) onward. Older versions centre the text through
    // gravity instead.
    if ((android.os.Build.VERSION.SDK_INT) >= (Build.VERSION_CODES.M)) {
      textView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
    } else {
      textView.setGravity(Gravity.CENTER_HORIZONTAL);
    }
    snackbar.show();

    // Clears the flag after 2000 ms, so a later single press shows the hint again.
    new Handler().postDelayed(new Runnable() {
      @Override
      public void run() {
        doubleBackToExitPressedOnce = false;
      }
    }, 2000);
  }

  private Runnable hMyTimeTask1 = new Runnable() {
    public void run() {
      AppDialogResponse.getDialog();
      if (lapsedPolicy.length() > 0) {
        String message = "Thank you for Logging in. Your Policy No. "
            + lapsedPolicy
            + " is lapsed. Would you like to revive your policy?";

        AppDialogResponse.showAlertDialog(message, "Yes", "Not Now",
            DashboardActivity.this, dialogClickListner, mPolicyDetailsList);
      }
    }
  };

  /**
   * Posted with a 20 ms delay from a successful code 80 reply to open the PASA dialog.
   */
  private Runnable hMyTimeTask2 = new Runnable() {
    public void run() {
      openPasaDialog();
    }
  };

  /**
   * "T" makes the view visible and "F" makes it INVISIBLE, which keeps its layout space. Any other
   * value leaves the view unchanged.
   */
  public void setVisibility(String visibility, TextView textView) {
    if (visibility.equals("T")) {
      textView.setVisibility(View.VISIBLE);
    } else if (visibility.equals("F")) {
      textView.setVisibility(View.INVISIBLE);
    }
  }

  /**
   * Despite the name, this shows the bottom sheet rather than a Snackbar. The text is set right
   * away, while the expand is posted 10 ms later on the same thread, so the message is in place
   * before the sheet opens.
   */
  public void showSnackBar(String message, View view) {
    mHandler.postDelayed(hMyTimeTask, 10);
    panAadharText.setText(message);
  }

  /**
   * Single-method callback interface; the public onDateReceived field has this type.
   */
  public interface OnDateReceived {
    void onDateReceived();
  }

  /**
   * Fields with an empty string count as 0, and non-numeric text would throw from Float.valueOf.
   * Net income is stringval8 minus stringval17. Each year k from 1 up to stringval16 adds income ×
   * (1 + stringval18)^(k−1). The divisor Math.pow(1, k) is 1, so each term is added as is.
   * Example: income 100000, rate 0.1, 3 years gives 100000 + 110000 + 121000 = 331000, and with
   * stringval5 at 200000 the deviation is 131000.
   */
  private void setDeviationAmount(UserProfileDetailsModel profileDetailsModel) {

    float salary = 0, sEmount = 0;
    float tax = 0, currentAmount = 0, innovation = 0;
    float servingYear = 0;
    int startYear = 1;

    if (!profileDetailsModel.getStringval5().equals("")) {
      currentAmount = Float.valueOf(profileDetailsModel.getStringval5());
    }
    if (!profileDetailsModel.getStringval8().equals("")) {
      innovation = Float.valueOf(profileDetailsModel.getStringval8());
    }
    if (!profileDetailsModel.getStringval16().equals("")) {
      servingYear = Float.valueOf(profileDetailsModel.getStringval16());
    }
    if (!profileDetailsModel.getStringval17().equals("")) {
      sEmount = Float.valueOf(profileDetailsModel.getStringval17());
    }
    if (!profileDetailsModel.getStringval18().equals("")) {
      tax = Float.valueOf(profileDetailsModel.getStringval18());
    }

    salary = innovation - sEmount;

    AppLogs.v(TAG, "netincome " + salary);
    double goalincome = 0;
    // The loop compares k with a float, so a fractional year count such as 2.5 runs only k = 1 and
    // 2. A count of 0 leaves the goal at 0.
    for (int k = startYear; k <= (servingYear); k++) {
      double latestincome = salary * Math.pow(tax + 1, k - 1);
      goalincome = goalincome + latestincome / Math.pow(1, k);

      AppLogs.v(TAG, "latesticnome " + latestincome);
      AppLogs.v(TAG, "goalincome " + goalincome);
    }

    // Math.round returns a long, which is stored back into a double. The text passed to
    // getNumberToAmount therefore ends in ".0", for example "131000.0".
    double goalincomeAfterMath = Math.round(goalincome);
    double mainAmt = goalincome - currentAmount;
    mainAmt = Math.round(mainAmt);

    String getDevAmt = Utility.getNumberToAmount(String.valueOf(mainAmt));
    String goalAmount = Utility.getNumberToAmount(String.valueOf(goalincomeAfterMath));
    AppLogs.e(TAG, "goalincome after math " + goalincomeAfterMath);
    AppLogs.e(TAG, "mainAmt after math " + mainAmt);

    txtAverageLifeCover.setText(getResources().getString(R.string.rupee) + " " + goalAmount);
    txtDeviation.setText(getResources().getString(R.string.rupee) + " " + getDevAmt);
  }
}
