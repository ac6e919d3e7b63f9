/*
 * Drives a two-mode insurance quote screen: term-plan mode (mPerformClick 0) asks a remote service
 * for a premium, and investment-plan mode (mPerformClick 1) works out a sum assured locally and
 * requests a plan illustration through a tilde-separated URL. initUI wires views and listeners,
 * reads the pre/post-login key from the arguments, and starts in term-plan mode. Seek bars, the
 * gender and smoker toggles and the date picker write shared selection fields. In term mode these
 * listeners fire callGetPremiumService, gated by the isServiceCallComplete flag, which the
 * ServiceCallBack methods set back to true. Replies are routed by request id: 16 shows the premium
 * in place, and a valid 17 reply replaces this fragment with FutureGainResponseFragment.
 */
package bajaj.customer.screens.fragments;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AbsoluteLayout;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import bajaj.customer.screens.R;
import bajaj.customer.screens.activites.PostLoginMainActivity;
import bajaj.customer.screens.activites.PreLoginMainActivity;
import bajaj.customer.screens.activites.WebViewActivity;
import bajaj.customer.screens.adapter.CustomArrayAdapter;
import bajaj.customer.screens.apimanager.PreLoginAPIManager;
import bajaj.customer.screens.model.GetPremiumErrorModel;
import bajaj.customer.screens.net.ServiceCallBack;
import bajaj.customer.screens.serviceresponcemodel.responcemodel.ETouchPremiumResponseModel;
import bajaj.customer.screens.utilities.AppDialogError;
import bajaj.customer.screens.utilities.AppDialogFragment;
import bajaj.customer.screens.utilities.AppLogs;
import bajaj.customer.screens.utilities.AppRuntimePermission;
import bajaj.customer.screens.utilities.Utility;

import belka.us.androidtoggleswitch.widgets.ToggleSwitch;

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public class BuyOnlineFragment extends BaseFragment
    implements View.OnClickListener, DatePickerDialog.OnDateSetListener, ServiceCallBack, AdapterView.OnItemSelectedListener {
  /**
   * Text colours of the investment tab captured in initUI before any recolouring;
   * wealthCreationClick restores both tab labels to them.
   */
  ColorStateList oldColors;
  Spinner spInvestmentFequency;
  ScrollView scrollBuyOnline;
  private static final String TAG = "BuyOnlineFragment";
  ToggleSwitch switchGender;
  private Context mContext;
  private View mView;

  private TableRow tblTermPlan;
  private TableRow tblInvestmentPlan;
  private EditText edtDob;
  private EditText edtAge;
  private EditText edtMultiplier;
  private EditText edtLeaveDetailsMob;

  private SeekBar seekBarPolicyTerm;
  private SeekBar seekBarSumAssued;
  private SeekBar seekbarInvestmentAmount;
  private Button btnSubmit;
  private ToggleSwitch switchSmoke;
  private int mAnnualisedPremium = 0;
  /**
   * Instalments per year for the chosen spinner frequency (1, 2, 4 or 12). It stays 0 until
   * onItemSelected runs, which makes the annualised premium 0.
   */
  private int mInvestFrequ = 0;
  private LinearLayout llFieldLayout;
  private TextView txtFlotingPolicy;
  ScrollView buyOnlineScroll;
  private TextView txtFlotingSum;
  private TextView txtInvestmentPlan;
  private TextView txtTermPlan;
  private TextView txtGiveMissedCall;
  private Button btnProceed;
  /**
   * Mode switch read by every seek bar, toggle and date listener: 0 means term plan (set by
   * termPlanClick), 1 means investment plan (set by investmentPlanClick).
   */
  private int mPerformClick = 0;
  private TextView txtPremiumAmount;
  private TextView txtInvestmentAmount;
  private TextView txtInvestmentAmountMin;
  private TextView txtInvestmentAmountMax;
  private TextView txtPolicySeekbarMin;
  private TextView txtPolicySeekbarMax;
  private TextView txtBuyOnlineTitle;
  private TextView txtSumAssuredPremiumSeekbarMin;
  private TextView txtSumAssuredPremiumSeekbarMax;
  private TextView txtPremiumBaseSumTitle;
  private LinearLayout llPremiumamountLayout;
  private Button btnBuyOnline;
  private Button btnGiveMissedCallOne;
  private Button btnLeaveyourDetailsOne;
  private View inVestmentPlanView;
  private View buyOnlineOne;
  private LinearLayout linearLayoutBuyonlineOne;
  private LinearLayout linearLayoutInvestment;
  private LinearLayout linearLayoutWealthCreation;
  private LinearLayout linearLayoutTearmAndInvestment;
  private int mSelectedInvestAmount = 0;
  /**
   * Its text form depends on the mode that last wrote it: "Smoker"/"Non-Smoker" in term mode,
   * "Y"/"N" in investment mode. Both forms are sent as they are.
   */
  private String mSelectedLifeStyle = "N";
  /**
   * Like the lifestyle field, it holds "Male"/"Female" after a term-mode toggle and "M"/"F" after
   * an investment-mode toggle.
   */
  private String mSeletedGendar = "M";
  /**
   * Raw seek bar progress, not a year count. It is converted through the Utility seek bar helpers
   * whenever it is sent or checked.
   */
  private int mSeletedPolicyTerm = 0;
  /**
   * Raw progress of the sum-assured bar, converted through
   * Utility.getPolicyTearmSeekbarValueTeamPlan when a request or URL is built.
   */
  private int mSeletedSumAssured = 0;

  private int mPopupOffset;

  /**
   * Chooses which Utility formatter labels the sum-assured bar in investment mode. It is "5" while
   * the policy-term progress is below 6 and "7" from 6 up.
   */
  String flag_premium = "5";

  /**
   * Set to false just before a premium request starts and back to true by onError, onRequestCancel
   * and the id-16 reply. The term-mode listeners only call the service while it is true.
   */
  boolean isServiceCallComplete = true;
  int maxPolicyTermValue = 0;
  int maxPremiumValue = 0;
  /**
   * Per-instalment minimum for the selected frequency, set in onItemSelected. It is also the step
   * size of the investment amount label.
   */
  int minInvestmentAmount = 0;
  int minPolicyTermValue = 0;
  int minPremiumValue = 0;
  /**
   * Set by calculateAnnualisedPremium and sent in the investment URL as the instalment amount.
   */
  int investmentAmountCal;
  /**
   * The two sum-assured candidates from calculateSumAssuredOne and calculateSumAssuredTwo;
   * callInvestmentPlanService keeps the larger one in mSumAssured.
   */
  int sumAssu1 = 0;
  double sumAssu2 = 0;

  /**
   * Taken from the "key_pre_post_frag" argument. "key_pre_frag" or "key_post_frag" decides which
   * fields get cleared, which buy-now URL is built and which host activity is cast. It stays empty
   * when no arguments are given.
   */
  String KEY_PRE_POST = "";
  double mSumAssured = 0;
  /**
   * Date of birth as day/month-name/year for the investment URL, written by onDateSet or prefilled
   * from the stored birth date in initUI.
   */
  String mInvestDate = "";

  /**
   * Maps progress to the thumb's x pixel inside the padded track: padLeft + progress * (width -
   * padLeft - padRight) / max, using integer division. Example: width 540, paddings 20 each, max
   * 30, progress 15 gives 20 + 15*500/30 = 270.
   */
  private void CalculateProgressToPixel(SeekBar seekBar, TextView txtValue) {
    int progress = seekBar.getWidth();
    int padLeft = seekBar.getPaddingLeft();
    int padRight = seekBar.getPaddingRight();
    progress =
        seekBar.getPaddingLeft()
            + ((seekBar.getProgress() * (progress - padLeft - padRight)) / seekBar.getMax());
    // The label keeps its current top, so only its horizontal position changes.
    int padY = txtValue.getTop();

    ShowSeekValue(progress, padY, seekBar, txtValue);
  }

  // Moves the floating value label so it sits over the seek bar thumb.
  private void ShowSeekValue(int value, int descStartY, View view, TextView valueTextView) {
    // Positions at or beyond either edge are skipped. Before layout the width is 0, so every call
    // made that early leaves the label where it is, which is why showPopupInternally defers
    // placement.
    if (value > 0 && value < view.getWidth()) {
      // The label's left edge is set 40 px left of the thumb x, and its top stays at descStartY.
      // These params only take effect when the label's parent is an AbsoluteLayout.
      AbsoluteLayout.LayoutParams p =
          new AbsoluteLayout.LayoutParams(
              AbsoluteLayout.LayoutParams.WRAP_CONTENT,
              AbsoluteLayout.LayoutParams.WRAP_CONTENT,
              value - 40,
              descStartY);
      valueTextView.setLayoutParams(p);
    }
  }

  /**
   * The result is minInvestmentAmount times mInvestFrequ, and the per-instalment minimum is also
   * stored in investmentAmountCal for the URL. Example: quarterly gives 6500 * 4 = 26000, monthly
   * gives 2500 * 12 = 30000.
   */
  private int calculateAnnualisedPremium() {
    seekbarInvestmentAmount.getProgress();
    investmentAmountCal = minInvestmentAmount;

    return investmentAmountCal * mInvestFrequ;
  }

  /**
   * Multiplies the annualised premium by 10 when the age in edtAge is under 45 and by 7 otherwise.
   * Example: 30000 at age 30 gives 300000, and at age 50 gives 210000. edtAge must hold an integer
   * or parseInt throws; the submit path checks it is non-empty first.
   */
  private int calculateSumAssuredOne(int annualiseValue) {
    int mSumAssuredOne = 0;

    if (Integer.parseInt(edtAge.getText().toString()) < 45) {
      mSumAssuredOne = annualiseValue * 10;
    }

    if (Integer.parseInt(edtAge.getText().toString()) < 45) {
      return mSumAssuredOne;
    }

    return annualiseValue * 7;
  }

  /**
   * Scales the annualised premium by the converted policy-term value: half of it under age 45, a
   * quarter of it from 45 up. Example: 30000 with a term value of 30 at age 30 gives 30000*30*0.5
   * = 450000. The local mSumAssured shadows the field, so the field is not touched here.
   */
  private double calculateSumAssuredTwo(int annualiseValue) {

    double mSumAssured = 0;
    if (Integer.parseInt(edtAge.getText().toString()) < 45) {

      mSumAssured =
          (annualiseValue
              * (Utility.getPolicyTearmSeekbarValue(seekBarPolicyTerm.getProgress()))
              * (0.5));
    }

    if (Integer.parseInt(edtAge.getText().toString()) < 45) {
      return mSumAssured;
    }

    mSumAssured =
        (annualiseValue * (Utility.getPolicyTearmSeekbarValue(seekBarPolicyTerm.getProgress())))
            * (0.25);

    return mSumAssured;
  }

  /**
   * Only works while the fragment is hosted by PreLoginMainActivity, because mContext is cast to
   * it. The dialog cannot be dismissed by back or an outside tap and shows no title.
   */
  private void callDialog() {
    FragmentManager manager = ((PreLoginMainActivity) mContext).getSupportFragmentManager();
    DialogFragment buyNowDialogError = new BuyOnlineDialogFragment();
    buyNowDialogError.setCancelable(false);
    buyNowDialogError.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    buyNowDialogError.show(manager, "BuyOnlineDialogFragment");
  }

  /**
   * Posts the term-plan selection as a form map. The two raw progress values are converted by
   * Utility helpers, the DOB is sent exactly as edtDob shows it, and gender and lifestyle go in
   * whatever form the current mode stored. Request id 16 routes the reply to onRequestComplete's
   * first case.
   */
  private void callGetPremiumService() {
    HashMap<String, String> postMap = new HashMap<>();

    postMap.put(
        "p_basic_sum_assured",
        String.valueOf(Utility.getPolicyTearmSeekbarValueTeamPlan(mSeletedSumAssured)));
    postMap.put("p_dob", edtDob.getText().toString());
    postMap.put("p_insured_lifestyle", mSelectedLifeStyle);
    postMap.put("p_proposer_gender", mSeletedGendar);
    postMap.put(
        "p_policy_term",
        String.valueOf(Utility.getPolicyTearmSeekbarValueTermPlan(mSeletedPolicyTerm)));

    PreLoginAPIManager.getInstants().callGetPremium(mContext, postMap, this, 16);
  }

  private void callInvestmentPlanService() {

    // Order matters: this call sets investmentAmountCal, which the URL below reads.
    mAnnualisedPremium = calculateAnnualisedPremium();

    sumAssu1 = calculateSumAssuredOne(mAnnualisedPremium);
    sumAssu2 = calculateSumAssuredTwo(mAnnualisedPremium);
    // Math.max widens the int candidate to double. In the 450000 example it beats 300000 and is
    // appended as "450000.0".
    mSumAssured = Math.max(sumAssu1, sumAssu2);

    // Only the text before the first space of the floating sum label goes into the URL.
    String[] sumAssured = Utility.getSeperateStringBySpace(txtFlotingSum.getText().toString());

    // The service reads the fields by position between tildes, so neither the order nor the count
    // of segments may change.
    String url =
        "https://webportal.insurer.example/RestWS/WebSalesWS/getVendorData?paramval="
            + "googleCp"
            + "~"
            + mInvestDate
            + "~"
            + mSeletedGendar
            + "~"
            + mSumAssured
            + "~"
            + Utility.getPolicyTearmSeekbarValue(mSeletedPolicyTerm)
            + "~"
            + mSelectedLifeStyle
            + "~"
            + "265"
            + "~"
            + sumAssured[0]
            + "~"
            + investmentAmountCal
            + "~"
            + mInvestFrequ;

    // Request id 17 sends the raw string reply to the second case of onRequestComplete.
    PreLoginAPIManager.getInstants().callGetInvestmentPlan(mContext, url, this, 17);
  }

  /**
   * Every lookup goes through mView, so onCreateView must inflate before this runs. The arguments
   * are read before termPlanClick because that method checks KEY_PRE_POST when deciding whether to
   * clear the DOB and age.
   */
  private void initUI() {
    tblTermPlan = (TableRow) mView.findViewById(R.id.tbl_term_plan);
    tblInvestmentPlan = (TableRow) mView.findViewById(R.id.tbl_investment_plan);

    edtLeaveDetailsMob = (EditText) mView.findViewById(R.id.edt_mobile_no);
    edtDob = (EditText) mView.findViewById(R.id.edt_dob);
    edtAge = (EditText) mView.findViewById(R.id.edt_age);
    edtMultiplier = (EditText) mView.findViewById(R.id.edt_multiplier);

    switchGender = (ToggleSwitch) mView.findViewById(R.id.switch_gender);
    switchSmoke = (ToggleSwitch) mView.findViewById(R.id.switch_smoke);

    seekBarPolicyTerm = (SeekBar) mView.findViewById(R.id.seekBar_Policy_term);
    seekBarSumAssued = (SeekBar) mView.findViewById(R.id.seekBar_sum_assured);
    seekbarInvestmentAmount = (SeekBar) mView.findViewById(R.id.seekBar_investment_amount);

    spInvestmentFequency = (Spinner) mView.findViewById(R.id.sp_invesment_frequency);
    buyOnlineScroll = (ScrollView) mView.findViewById(R.id.scroll_buy_online);

    btnProceed = (Button) mView.findViewById(R.id.btn_proceed);
    btnSubmit = (Button) mView.findViewById(R.id.btn_submit);

    spInvestmentFequency.setOnItemSelectedListener(this);
    edtDob.setOnClickListener(this);
    btnProceed.setOnClickListener(this);

    llFieldLayout = (LinearLayout) mView.findViewById(R.id.ll_field_layout);

    txtPremiumAmount = (TextView) mView.findViewById(R.id.txt_amount);
    txtInvestmentAmountMin = (TextView) mView.findViewById(R.id.txt_investment_amount_min);
    txtInvestmentAmountMax = (TextView) mView.findViewById(R.id.txt_investment_amount_max);
    txtPolicySeekbarMax = (TextView) mView.findViewById(R.id.txt_policy_seekbar_max);
    txtPolicySeekbarMin = (TextView) mView.findViewById(R.id.txt_policy_seekbar_min);
    txtBuyOnlineTitle = (TextView) mView.findViewById(R.id.txt_buy_online_title);
    txtSumAssuredPremiumSeekbarMin =
        (TextView) mView.findViewById(R.id.txt_sum_assured_premium_seekbar_min);
    txtSumAssuredPremiumSeekbarMax =
        (TextView) mView.findViewById(R.id.txt_sum_assured_premium_seekbar_max);
    txtPremiumBaseSumTitle = (TextView) mView.findViewById(R.id.txt_premium_base_sum_title);
    llPremiumamountLayout = (LinearLayout) mView.findViewById(R.id.layout_premium_amount);

    btnBuyOnline = (Button) mView.findViewById(R.id.btn_buy_now);
    btnGiveMissedCallOne = (Button) mView.findViewById(R.id.btn_give_missed_call_one);
    btnLeaveyourDetailsOne = (Button) mView.findViewById(R.id.btn_leave_details_one);
    scrollBuyOnline = (ScrollView) mView.findViewById(R.id.scroll_buy_online);

    btnBuyOnline.setOnClickListener(this);
    btnGiveMissedCallOne.setOnClickListener(this);
    btnLeaveyourDetailsOne.setOnClickListener(this);
    btnSubmit.setOnClickListener(this);

    txtFlotingPolicy = (TextView) mView.findViewById(R.id.txt_policy_termValue);
    txtFlotingSum = (TextView) mView.findViewById(R.id.txt_sum_assured);
    txtInvestmentAmount = (TextView) mView.findViewById(R.id.txt_investment_amount);

    txtTermPlan = (TextView) mView.findViewById(R.id.txt_term_plan);
    txtInvestmentPlan = (TextView) mView.findViewById(R.id.txt_investment_plan);

    tblTermPlan.setOnClickListener(this);
    tblInvestmentPlan.setOnClickListener(this);

    // Captured here, before termPlanClick recolours the tab labels.
    oldColors = txtInvestmentPlan.getTextColors();

    inVestmentPlanView = mView.findViewById(R.id.layout_invesment);
    buyOnlineOne = mView.findViewById(R.id.layout_premium_amount);

    linearLayoutBuyonlineOne = (LinearLayout) mView.findViewById(R.id.linear_layout_buyonline_one);
    linearLayoutInvestment = (LinearLayout) mView.findViewById(R.id.linear_layout_investment);
    linearLayoutWealthCreation =
        (LinearLayout) mView.findViewById(R.id.linear_layout_wealth_creation);

    linearLayoutTearmAndInvestment =
        (LinearLayout) mView.findViewById(R.id.layout_term_and_investment_plan);

    setClickableSpan();

    // For post-login, the stored DOB is split on slashes into day, month and year (arr[0], arr[1],
    // arr[2]) and passed to Utility.getAge in year, month, day order.
    if (getArguments() != null) {
      KEY_PRE_POST = getArguments().getString("key_pre_post_frag");
      if (KEY_PRE_POST.equals("key_post_frag")) {
        String userDob = Utility.getDOB(getActivity());
        String arr[] = Utility.getSeperateStringByForwardSlashes(userDob);
        String userAge = Utility.getAge(Integer.parseInt(arr[2]), Integer.parseInt(arr[1]), Integer.parseInt(arr[0]));

        // The DOB and age are prefilled only for ages 18 and up. Below that a dialog is shown and
        // both fields stay empty.
        if (Integer.parseInt(userAge) >= 18) {
          // getMontName is passed month minus one, the same zero-based index onDateSet passes.
          // Example: stored "05/03/1990" becomes "05/" + getMontName(2) + "/1990".
          mInvestDate =
              arr[0]
                  + "/"
                  + Utility.getMontName(Integer.parseInt(arr[1]) - 1)
                  + "/"
                  + arr[2];
          edtDob.setText(Utility.getDOB(getActivity()));
          edtAge.setText(userAge);
        } else {
          AppDialogError.getDialog();
          AppDialogError.showAlertDialog(
              "Please select age between 18 years to 65 years to proceed.", getActivity());
        }
      }
    }

    // The screen always opens in term-plan mode. showPopupInternally comes last so the labels are
    // placed once layout has given the bars their widths.
    termPlanClick();
    setSeekBarListner();
    setSwitchListner();

    showPopupInternally();
  }

  /**
   * Switches to investment mode. It recolours the tabs, resets the lifestyle to "N", reloads the
   * frequency spinner, and rescales both seek bars for investment values.
   */
  private void investmentPlanClick() {
    tblTermPlan.setBackgroundColor(getResources().getColor(R.color.white));
    txtTermPlan.setTextColor(getResources().getColor(R.color.gray));
    tblInvestmentPlan.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
    txtInvestmentPlan.setTextColor(getResources().getColor(R.color.white));
    hideLayout(linearLayoutWealthCreation);
    showLayout(linearLayoutTearmAndInvestment);
    showLayout(llFieldLayout);

    // Set before the seek bars are reset below, so their listeners format the labels in investment
    // style.
    mPerformClick = 1;
    mSelectedLifeStyle = "N";

    setProductList();
    llFieldLayout.setVisibility(View.VISIBLE);

    if (KEY_PRE_POST.equals("key_pre_frag")) {
      edtDob.setText("");
      edtAge.setText("");
      edtMultiplier.setText("");
    } else if (KEY_PRE_POST.equals("key_post_frag")) {
      // For post-login only: the multiplier is 7 from age 45 up and 10 below, the same split
      // calculateSumAssuredOne uses.
      if (!edtAge.getText().toString().equals("")) {
        if (Integer.parseInt(edtAge.getText().toString()) >= 45) {
          edtMultiplier.setText("7");
        } else {
          edtMultiplier.setText("10");
        }
      }
    }
    txtBuyOnlineTitle.setText("Acme Future Gain");
    txtPolicySeekbarMin.setText("");
    txtPolicySeekbarMax.setText("Max Tenure 30 Year");
    txtPremiumBaseSumTitle.setText("Premium Paying");
    txtSumAssuredPremiumSeekbarMin.setText("");
    txtSumAssuredPremiumSeekbarMax.setText("Max Tenure 30 Year");
    buyOnlineOne.setVisibility(View.INVISIBLE);
    inVestmentPlanView.setVisibility(View.VISIBLE);
    // Besides changing visibility, the term block is collapsed to height 0 and the investment
    // block is expanded to wrap content, so the hidden block takes no space.
    LinearLayout.LayoutParams paramsBuyOnlineOne =
        (LinearLayout.LayoutParams) linearLayoutBuyonlineOne.getLayoutParams();
    paramsBuyOnlineOne.height = 0;
    linearLayoutBuyonlineOne.setLayoutParams(paramsBuyOnlineOne);

    LinearLayout.LayoutParams paramsInvestment =
        (LinearLayout.LayoutParams) linearLayoutInvestment.getLayoutParams();
    paramsInvestment.height = LinearLayout.LayoutParams.WRAP_CONTENT;
    linearLayoutInvestment.setLayoutParams(paramsInvestment);

    // In this mode the policy-term bar runs 0..16 and the sum bar runs 0..25. Both start at 0 with
    // their labels placed right away.
    seekBarPolicyTerm.setMax(16);
    seekBarPolicyTerm.setProgress(0);
    Utility.setPolicyTearmSeekbarValue(seekBarPolicyTerm.getProgress(), txtFlotingPolicy);
    CalculateProgressToPixel(seekBarPolicyTerm, txtFlotingPolicy);

    seekBarSumAssued.setMax(25);
    seekBarSumAssued.setProgress(0);
    Utility.setPremiumSeekbarValueFive(seekBarSumAssued.getProgress(), txtFlotingSum);
    CalculateProgressToPixel(seekBarSumAssued, txtFlotingSum);
  }

  /**
   * Shows a dialog for the first failing check and returns false, or returns true when all checks
   * pass. The gender and lifestyle fields start non-null and are only ever assigned literals, so
   * in this code only the blank-DOB check can fail.
   */
  private boolean isValid() {
    if (edtDob.getText().toString().trim().length() == 0) {
      AppDialogError.getDialog();
      AppDialogError.showAlertDialog("Please enter Date Of Birth to proceed.", mContext);
    } else if (mSeletedGendar == null) {
      AppDialogError.getDialog();
      AppDialogError.showAlertDialog("Please Select gender to proceed.", mContext);
    } else if (mSelectedLifeStyle == null) {
      AppDialogError.getDialog();
      AppDialogError.showAlertDialog("Please Select Life style to proceed.", mContext);
    } else {
      return true;
    }
    return false;
  }

  /**
   * Asks for confirmation before dialling. If CALL_PHONE is not granted, tapping Call only
   * requests the permission, so the user has to tap again after granting it. Otherwise ACTION_CALL
   * dials directly.
   */
  private void makePhoneCall() {
    androidx.appcompat.app.AlertDialog.Builder builder =
        new androidx.appcompat.app.AlertDialog.Builder(
            new androidx.appcompat.view.ContextThemeWrapper(getActivity(), R.style.alertDialogStyle));
    builder.setMessage("Missed Call @5550100000 and we will call you back within 24 Hours.");
    builder.setPositiveButton(
        "Call",
        new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {

            if (!AppRuntimePermission.hasperticularpermissions(
                getActivity(), android.Manifest.permission.CALL_PHONE)) {
              AppRuntimePermission.grantPerticularPermission(
                  getActivity(), android.Manifest.permission.CALL_PHONE);
            } else {
              Intent intent = new Intent(Intent.ACTION_CALL);

              intent.setData(Uri.parse("tel:915550100000"));
              startActivity(intent);
            }
          }
        });

    builder.setNegativeButton(
        "Cancel",
        new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {}
        });
    builder.show();
  }

  /**
   * Makes characters 12 (inclusive) to 23 (exclusive) of the string resource tappable, and a tap
   * opens makePhoneCall. The string must be at least 23 characters long or setSpan throws.
   * LinkMovementMethod lets the span receive taps, and the transparent highlight hides the press
   * colour.
   */
  private void setClickableSpan() {
    txtGiveMissedCall = (TextView) mView.findViewById(R.id.txt_give_missed_call_text);
    SpannableString spannableString =
        new SpannableString(getString(R.string.give_missed_call_text));
    spannableString.setSpan(
        new ClickableSpan() {
          @Override
          public void onClick(View widget) {
            makePhoneCall();
          }

          @Override
          public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setUnderlineText(false);
          }
        },
        12,
        23,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

    txtGiveMissedCall.setText(spannableString);
    txtGiveMissedCall.setMovementMethod(LinkMovementMethod.getInstance());
    txtGiveMissedCall.setHighlightColor(Color.TRANSPARENT);
  }

  /**
   * The list order fixes spinner positions 0..3, which onItemSelected maps to frequencies 1, 2, 4
   * and 12.
   */
  private void setProductList() {
    ArrayList<String> dataList = new ArrayList<>();
    dataList.clear();
    dataList.add("Yearly");
    dataList.add("Half-yearly");
    dataList.add("Quarterly");
    dataList.add("Monthly");
    CustomArrayAdapter adapter = new CustomArrayAdapter(mContext, dataList);
    spInvestmentFequency.setAdapter(adapter);
  }

  /**
   * Installs listeners on all three seek bars. Dragging only updates state and labels; network
   * calls happen on release, and only in term mode.
   */
  private void setSeekBarListner() {
    seekBarSumAssued.setOnSeekBarChangeListener(
        new SeekBar.OnSeekBarChangeListener() {
          @Override
          public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            mSeletedSumAssured = progress;
            Log.v(TAG, "Pregress : " + progress);

            // In term mode the label uses the term-plan formatter. In investment mode,
            // flag_premium picks the five- or seven-series formatter.
            if (mPerformClick == 0) {

              Utility.setPolicyTearmSeekbarValueTeamPlan(mSeletedSumAssured, txtFlotingSum);
              CalculateProgressToPixel(seekBarSumAssued, txtFlotingSum);

            } else if (mPerformClick == 1) {
              if (flag_premium.equals("5")) {
                Utility.setPremiumSeekbarValueFive(mSeletedSumAssured, txtFlotingSum);
                CalculateProgressToPixel(seekBarSumAssued, txtFlotingSum);
              } else if (flag_premium.equals("7")) {
                Utility.setPremiumSeekbarValueSeven(mSeletedSumAssured, txtFlotingSum);
                CalculateProgressToPixel(seekBarSumAssued, txtFlotingSum);
              }
            }
          }

          @Override
          public void onStartTrackingTouch(SeekBar seekBar) {}

          @Override
          public void onStopTrackingTouch(SeekBar seekBar) {

            // Releasing the bar with no age entered prompts for a DOB. In term mode it requests a
            // premium only if no request is in flight; investment mode waits for the submit
            // button.
            if (edtAge.getText().toString().equals("")) {
              AppDialogError.getDialog();
              AppDialogError.showAlertDialog(
                  "Please enter Date Of Birth to proceed.", getActivity());
            } else {
              if (mPerformClick == 0) {
                if (isServiceCallComplete) {
                  isServiceCallComplete = false;
                  callGetPremiumService();
                }
              }
            }
          }
        });

    seekBarPolicyTerm.setOnSeekBarChangeListener(
        new SeekBar.OnSeekBarChangeListener() {

          @Override
          public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            Log.v(TAG, "Pregress : " + progress);
            mSeletedPolicyTerm = progress;
            if (mPerformClick == 0) {
              Log.v(TAG, "Pregress : " + progress);
              Utility.setPolicyTearmSeekbarValueTermPlan(seekBarPolicyTerm.getProgress(), txtFlotingPolicy);
              CalculateProgressToPixel(seekBarPolicyTerm, txtFlotingPolicy);
            } else if (mPerformClick == 1) {
              Utility.setPolicyTearmSeekbarValue(mSeletedPolicyTerm, txtFlotingPolicy);
              CalculateProgressToPixel(seekBarPolicyTerm, txtFlotingPolicy);

              // In investment mode a policy-term change rescales the sum bar and resets it to 0.
              // Below progress 6 it gets max 26 and the "5" formatter; from 6 up, max 24 and the
              // "7" formatter. The flag is set before setProgress so the sum bar listener formats
              // with the new series.
              if (mSeletedPolicyTerm < 6) {
                flag_premium = "5";
                seekBarSumAssued.setMax(26);
                seekBarSumAssued.setProgress(0);
                Utility.setPremiumSeekbarValueFive(seekBarSumAssued.getProgress(), txtFlotingSum);
                CalculateProgressToPixel(seekBarSumAssued, txtFlotingSum);
              } else {
                flag_premium = "7";
                seekBarSumAssued.setMax(24);
                seekBarSumAssued.setProgress(0);
                Utility.setPremiumSeekbarValueSeven(seekBarSumAssued.getProgress(), txtFlotingSum);
                CalculateProgressToPixel(seekBarSumAssued, txtFlotingSum);
              }
            }
          }

          @Override
          public void onStartTrackingTouch(SeekBar seekBar) {}

          @Override
          public void onStopTrackingTouch(SeekBar seekBar) {

            // Same release rule as the sum bar: prompt for a DOB when the age is empty, otherwise
            // request a premium once in term mode with no call in flight.
            if (edtAge.getText().toString().equals("")) {

              AppDialogError.getDialog();
              AppDialogError.showAlertDialog(
                  "Please enter Date Of Birth to proceed.", getActivity());
            } else {
              if (mPerformClick == 0) {
                if (isServiceCallComplete) {
                  isServiceCallComplete = false;
                  callGetPremiumService();
                }
              }
            }
          }
        });

    seekbarInvestmentAmount.setOnSeekBarChangeListener(
        new SeekBar.OnSeekBarChangeListener() {
          @Override
          public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // The label shows minInvestmentAmount times progress, and progress 0 shows the
            // minimum. Example: monthly at progress 40 shows 2500*40 = 100000, and progress 1 also
            // shows 2500.
            mSelectedInvestAmount = progress;
            if (mSelectedInvestAmount == 0) {

              txtInvestmentAmount.setText(
                  Utility.getNumberToAmount(Integer.toString(minInvestmentAmount)));
              CalculateProgressToPixel(seekbarInvestmentAmount, txtInvestmentAmount);
            } else {
              txtInvestmentAmount.setText(
                  Utility.getNumberToAmount(
                      Integer.toString(minInvestmentAmount * progress)));
              CalculateProgressToPixel(seekbarInvestmentAmount, txtInvestmentAmount);
            }
          }

          @Override
          public void onStartTrackingTouch(SeekBar seekBar) {}

          @Override
          public void onStopTrackingTouch(SeekBar seekBar) {}
        });
  }

  /**
   * Position 1 is female/smoker and position 0 is male/non-smoker. In term mode the long word form
   * is stored and, once an age is entered and nothing is in flight, a premium request is fired. In
   * investment mode only the one-letter code is stored.
   */
  private void setSwitchListner() {
    switchGender.setOnToggleSwitchChangeListener(
        new belka.us.androidtoggleswitch.widgets.BaseToggleSwitch.OnToggleSwitchChangeListener() {
          @Override
          public void onToggleSwitchChangeListener(int position, boolean isChecked) {
            if (position == 1) {
              if (mPerformClick == 0) {
                mSeletedGendar = "Female";
                if (isServiceCallComplete && !edtAge.getText().toString().equals("")) {
                  isServiceCallComplete = false;
                  callGetPremiumService();
                }
              } else if (mPerformClick == 1) {
                mSeletedGendar = "F";
              }
            } else if (position == 0) {
              if (mPerformClick == 0) {
                mSeletedGendar = "Male";
                if (isServiceCallComplete && !edtAge.getText().toString().equals("")) {
                  isServiceCallComplete = false;
                  callGetPremiumService();
                }
              } else if (mPerformClick == 1) {
                mSeletedGendar = "M";
              }
            }
          }
        });

    switchSmoke.setOnToggleSwitchChangeListener(
        new belka.us.androidtoggleswitch.widgets.BaseToggleSwitch.OnToggleSwitchChangeListener() {
          @Override
          public void onToggleSwitchChangeListener(int position, boolean isChecked) {
            if (position == 1) {
              if (mPerformClick == 0) {
                if (isServiceCallComplete && !edtAge.getText().toString().equals("")) {
                  isServiceCallComplete = false;
                  callGetPremiumService();
                }
                mSelectedLifeStyle = "Smoker";
              } else if (mPerformClick == 1) {
                mSelectedLifeStyle = "Y";
              }
            } else if (position == 0) {
              if (mPerformClick == 0) {
                if (isServiceCallComplete && !edtAge.getText().toString().equals("")) {
                  isServiceCallComplete = false;
                  callGetPremiumService();
                }
                mSelectedLifeStyle = "Non-Smoker";
              } else {
                mSelectedLifeStyle = "N";
              }
            }
          }
        });
  }

  /**
   * Bar widths are zero until the first layout, so placing the labels waits for a global layout
   * pass. Each listener removes itself so it runs once. The term-plan formatters are used because
   * initUI has just entered term mode.
   */
  private void showPopupInternally() {

    ViewTreeObserver vto = seekBarPolicyTerm.getViewTreeObserver();
    vto.addOnGlobalLayoutListener(
        new ViewTreeObserver.OnGlobalLayoutListener() {
          @Override
          public void onGlobalLayout() {
            Utility.setPolicyTearmSeekbarValueTermPlan(seekBarPolicyTerm.getProgress(), txtFlotingPolicy);
            CalculateProgressToPixel(seekBarPolicyTerm, txtFlotingPolicy);
            seekBarPolicyTerm.getViewTreeObserver().removeGlobalOnLayoutListener(this);
          }
        });

    ViewTreeObserver viewTreeObserver = seekBarSumAssued.getViewTreeObserver();
    viewTreeObserver.addOnGlobalLayoutListener(
        new ViewTreeObserver.OnGlobalLayoutListener() {
          @Override
          public void onGlobalLayout() {

            Utility.setPolicyTearmSeekbarValueTeamPlan(seekBarSumAssued.getProgress(), txtFlotingSum);
            CalculateProgressToPixel(seekBarSumAssued, txtFlotingSum);
            seekBarSumAssued.getViewTreeObserver().removeGlobalOnLayoutListener(this);
          }
        });
  }

  /**
   * Switches to term mode. It recolours the tabs, clears the DOB and age only for pre-login
   * (post-login keeps the prefilled values), sets term wording, and rescales the bars: policy term
   * 0..30 starting at 1, sum assured 0..19 starting at 0.
   */
  private void termPlanClick() {
    tblTermPlan.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
    txtTermPlan.setTextColor(getResources().getColor(R.color.white));
    tblInvestmentPlan.setBackgroundColor(getResources().getColor(R.color.white));
    txtInvestmentPlan.setTextColor(getResources().getColor(R.color.colorPrimary));
    hideLayout(linearLayoutWealthCreation);
    showLayout(linearLayoutTearmAndInvestment);
    showLayout(llFieldLayout);

    // Set before the setProgress calls below, so the seek bar listeners use the term-plan
    // formatters.
    mPerformClick = 0;

    if (KEY_PRE_POST.equals("key_pre_frag")) {
      edtDob.setText("");
      edtAge.setText("");
    }

    txtBuyOnlineTitle.setText(getResources().getString(R.string.etouch_bajaj_allianz));
    txtPolicySeekbarMin.setText("10 Years");
    txtPolicySeekbarMax.setText("Max Tenure 40 Year");
    txtPremiumBaseSumTitle.setText("Base Sum Assured with inbuilt WOP rider");
    txtSumAssuredPremiumSeekbarMin.setText("50 Lac");
    txtSumAssuredPremiumSeekbarMax.setText("10 Crores");
    buyOnlineOne.setVisibility(View.VISIBLE);
    inVestmentPlanView.setVisibility(View.INVISIBLE);
    // The investment block collapses to height 0 and the term block goes back to wrap content,
    // mirroring investmentPlanClick.
    LinearLayout.LayoutParams paramsInvestment =
        (LinearLayout.LayoutParams) linearLayoutInvestment.getLayoutParams();
    paramsInvestment.height = 0;
    linearLayoutInvestment.setLayoutParams(paramsInvestment);

    LinearLayout.LayoutParams paramsBuyOnlineOne =
        (LinearLayout.LayoutParams) linearLayoutBuyonlineOne.getLayoutParams();
    paramsBuyOnlineOne.height = LinearLayout.LayoutParams.WRAP_CONTENT;
    linearLayoutBuyonlineOne.setLayoutParams(paramsBuyOnlineOne);

    seekBarPolicyTerm.setMax(30);
    seekBarPolicyTerm.setProgress(1);
    Utility.setPolicyTearmSeekbarValueTermPlan(seekBarPolicyTerm.getProgress(), txtFlotingPolicy);
    CalculateProgressToPixel(seekBarPolicyTerm, txtFlotingPolicy);

    seekBarSumAssued.setMax(19);
    seekBarSumAssued.setProgress(0);
    Utility.setPolicyTearmSeekbarValueTeamPlan(seekBarSumAssued.getProgress(), txtFlotingSum);
    CalculateProgressToPixel(seekBarSumAssued, txtFlotingSum);
  }

  /**
   * Collapses a view by giving it zero height instead of changing its visibility. The view must
   * sit in a LinearLayout, or the params cast throws ClassCastException.
   */
  public void hideLayout(View v) {
    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) v.getLayoutParams();
    params.height = 0;
    v.setLayoutParams(params);
  }

  /**
   * Investment-mode check used by submit. It needs a non-empty age; the gender test cannot fail
   * because the field is never null here. A failure shows a dialog and returns false.
   */
  public boolean isValidInvestPlan() {
    if (edtAge.getText().toString().equals("")) {
      AppDialogError.getDialog();
      AppDialogError.showAlertDialog("Please enter Date Of Birth to proceed.", mContext);
    } else if (mSeletedGendar == null) {
      AppDialogError.getDialog();
      AppDialogError.showAlertDialog("Please Select gender to proceed.", mContext);
    } else {
      return true;
    }
    return false;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Kept for dialogs, API calls and the casts to the host activities made elsewhere in this
    // class.
    mContext = context;
  }

  @Override
  public void onClick(View v) {
    // Dispatches every registered click by view id: the DOB field, the two tab rows and the five
    // buttons.
    switch (v.getId()) {
      case R.id.edt_dob:
        Utility.showCalendar(getActivity(), BuyOnlineFragment.this, "date_of_birth", "");
        break;

      case R.id.btn_leave_details_one:
        // A blank or whitespace-only number shows a dialog. A valid one only records an analytics
        // event.
        if (edtLeaveDetailsMob.getText().toString().isEmpty()
            || edtLeaveDetailsMob.getText().toString().trim().length() == 0) {
          AppDialogError.getDialog();
          AppDialogError.showAlertDialog("Please enter mobile no.", mContext);
        } else {
          Utility.trackAnalytic(mContext, new String[] {"Leave your details", "00"});
        }
        break;
      case R.id.btn_give_missed_call_one:
        makePhoneCall();
        break;

      case R.id.btn_buy_now:
        // Logged before validation, so every tap is counted even if the form is incomplete.
        Utility.trackAnalytic(mContext, new String[] {"Buy Now", "00"});
        if (isValid()) {

          // Both branches build a pipe-separated, positional parameter string. Pre-login leaves
          // the leading user fields empty and sends the typed DOB. Post-login fills them from
          // stored user details 0..4 and the stored DOB. The sum and term are converted from raw
          // progress.
          if (KEY_PRE_POST.equals("key_pre_frag")) {
            Intent i = new Intent(getActivity(), WebViewActivity.class);
            i.putExtra(
                "url",
                "https://life.insurer.example/lifeinsurance/lifeProds/goOnline.do?pid=297&additionalParam="
                    + "||||"
                    + edtDob.getText().toString()
                    + "|"
                    + mSeletedGendar
                    + "||"
                    + String.valueOf(Utility.getPolicyTearmSeekbarValueTeamPlan(mSeletedSumAssured))
                    + "|"
                    + String.valueOf(Utility.getPolicyTearmSeekbarValueTermPlan(mSeletedPolicyTerm))
                    + "|"
                    + mSelectedLifeStyle);
            startActivity(i);
          } else {
            Intent i = new Intent(getActivity(), WebViewActivity.class);

            i.putExtra(
                "url",
                    "https://life.insurer.example/lifeinsurance/lifeProds/goOnline.do?pid=297&additionalParam="
                    + Utility.getUserDetails(getActivity(), 0)
                    + "|"
                    + Utility.getUserDetails(getActivity(), 1)
                    + "|"
                    + Utility.getUserDetails(getActivity(), 2)
                    + "|"
                    + Utility.getUserDetails(getActivity(), 3)
                    + "|"
                    + Utility.getDOB(getActivity())
                    + "|"
                    + mSeletedGendar
                    + "|"
                    + Utility.getUserDetails(getActivity(), 4)
                    + "|"
                    + String.valueOf(Utility.getPolicyTearmSeekbarValueTeamPlan(mSeletedSumAssured))
                    + "|"
                    + String.valueOf(Utility.getPolicyTearmSeekbarValueTermPlan(mSeletedPolicyTerm))
                    + "|"
                    + mSelectedLifeStyle);
            startActivity(i);
          }
        }
        break;
      case R.id.btn_proceed:

        // Only asks for a premium once isValid passes; the reply arrives under request id 16.
        if (isValid()) {

          callGetPremiumService();
        }
        break;

      case R.id.tbl_term_plan:
        Utility.trackAnalytic(mContext, new String[] {"Term Plan", "00"});

        termPlanClick();

        break;
      case R.id.tbl_investment_plan:
        Utility.trackAnalytic(mContext, new String[] {"Investment Plan", "00"});
        investmentPlanClick();
        break;

      case R.id.btn_submit:
        if (isValidInvestPlan()) {
          // Maturity age is the entered age plus the converted policy-term value, and only 18..70
          // inclusive proceeds. Example: age 40 with term value 25 gives 65 and submits, while age
          // 50 with 25 gives 75 and shows the Invalid Maturity dialog.
          int maturityAge =
              Integer.parseInt(edtAge.getText().toString())
                  + Utility.getPolicyTearmSeekbarValue(mSeletedPolicyTerm);
          if (maturityAge >= 18 && maturityAge <= 70) {
            callInvestmentPlanService();
          } else {

            AppDialogFragment maturityDialog = new AppDialogFragment();
            maturityDialog.setTitleMessage("Alert?", "Invalid Maturity");
            maturityDialog.show(getFragmentManager(), "maturityDialog");
          }
        }
        break;
      default:
        break;
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // mView must be assigned before initUI, because initUI resolves every view through it.
    mView = inflater.inflate(R.layout.fragment_buy_online_term_plan, container, false);
    initUI();
    return mView;
  }

  @Override
  public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
    // monthOfYear is zero-based, so one is added for the numeric date while getMontName gets the
    // raw index. Example: 5 March 1990 arrives as monthOfYear 2, so the numeric month uses
    // getNumber(3) and the month name uses getMontName(2).
    String str_date = Utility.getNumber(dayOfMonth) + "/" + Utility.getNumber(monthOfYear + 1) + "/" + year;

    mInvestDate =
        Utility.getNumber(dayOfMonth) + "/" + Utility.getMontName(monthOfYear) + "/" + year;

    String userAge = Utility.getAge(year, monthOfYear + 1, dayOfMonth);

    // In term mode, ages 18 and up fill the fields and request a premium straight away, marking a
    // call in flight. Younger ages show a dialog and leave the fields unchanged.
    if (mPerformClick == 0) {
      if (Integer.parseInt(userAge) >= 18) {
        edtDob.setText(str_date);
        edtAge.setText(userAge);

        isServiceCallComplete = false;
        callGetPremiumService();

      } else {

        AppDialogError.getDialog();
        AppDialogError.showAlertDialog(
            "Please select age between 18 years to 65 years to proceed.", getActivity());
      }
    } else if (mPerformClick == 1) {
      // In investment mode, ages 1..60 inclusive are accepted, and the multiplier is set to 7 from
      // 45 up and to 10 below.
      if (Integer.parseInt(userAge) > 0 && Integer.parseInt(userAge) <= 60) {
        edtDob.setText(str_date);
        edtAge.setText(userAge);
        if (Integer.parseInt(userAge) >= 45) {
          edtMultiplier.setText("7");
        } else {
          edtMultiplier.setText("10");
        }
      } else {
        AppDialogError.getDialog();
        AppDialogError.showAlertDialog(
            "Please select age between 1 years to 60 years to proceed.", getActivity());
      }
    }
  }

  @Override
  public void onError(String message, int requestId) {
    // Marks the request finished so the listeners can fire again, logs the message and shows it in
    // a dialog.
    isServiceCallComplete = true;
    AppLogs.e("testError", "Error Found " + message);
    AppDialogError.getDialog();
    AppDialogError.showAlertDialog(message, mContext);
  }

  @Override
  public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

    // Each position sets the frequency, the bar max and the per-instalment minimum, then resets
    // the bar to 0 and relabels it. The top of the bar is the minimum times the max, e.g. yearly
    // 25000*48 = 1,200,000, shown as "12 lac".
    if (position == 0) {
      mInvestFrequ = 1;
      seekbarInvestmentAmount.setMax(48);
      minInvestmentAmount = 25000;
      seekbarInvestmentAmount.setProgress(0);
      txtInvestmentAmount.setText(
          Utility.getNumberToAmount(Integer.toString(minInvestmentAmount)));
      CalculateProgressToPixel(seekbarInvestmentAmount, txtInvestmentAmount);
      txtInvestmentAmountMin.setText(minInvestmentAmount + "");
      txtInvestmentAmountMax.setText("12 lac");
    } else if (position == 1) {
      mInvestFrequ = 2;
      seekbarInvestmentAmount.setMax(48);
      minInvestmentAmount = 12500;
      seekbarInvestmentAmount.setProgress(0);
      txtInvestmentAmount.setText(
          Utility.getNumberToAmount(Integer.toString(minInvestmentAmount)));
      CalculateProgressToPixel(seekbarInvestmentAmount, txtInvestmentAmount);
      txtInvestmentAmountMin.setText(minInvestmentAmount + "");
      txtInvestmentAmountMax.setText("6 lac");

    } else if (position == 2) {
      mInvestFrequ = 4;
      seekbarInvestmentAmount.setMax(47);
      minInvestmentAmount = 6500;
      seekbarInvestmentAmount.setProgress(0);
      txtInvestmentAmount.setText(
          Utility.getNumberToAmount(Integer.toString(minInvestmentAmount)));
      CalculateProgressToPixel(seekbarInvestmentAmount, txtInvestmentAmount);
      txtInvestmentAmountMin.setText(minInvestmentAmount + "");
      txtInvestmentAmountMax.setText("3 lac");
    } else if (position == 3) {
      mInvestFrequ = 12;
      seekbarInvestmentAmount.setMax(40);
      minInvestmentAmount = 2500;
      seekbarInvestmentAmount.setProgress(0);
      txtInvestmentAmount.setText(
          Utility.getNumberToAmount(Integer.toString(minInvestmentAmount)));
      CalculateProgressToPixel(seekbarInvestmentAmount, txtInvestmentAmount);
      txtInvestmentAmountMin.setText(minInvestmentAmount + "");
      txtInvestmentAmountMax.setText("1 lac");
    }
  }

  @Override
  public void onNothingSelected(AdapterView<?> parent) {}

  @Override
  public void onRequestCancel(String message, int requestId) {
    // Like onError, it re-enables premium requests and shows the message, without logging.
    isServiceCallComplete = true;
    AppDialogError.getDialog();
    AppDialogError.showAlertDialog(message, mContext);
  }

  @Override
  public void onRequestComplete(Object obj, int requestId) {
    // Request ids match those passed in callGetPremiumService (16) and callInvestmentPlanService
    // (17).
    switch (requestId) {
      case 16:
        // Cleared first, so the next term-mode change can request again even when the reply
        // carries errors.
        isServiceCallComplete = true;

        ETouchPremiumResponseModel response = (ETouchPremiumResponseModel) obj;
        llPremiumamountLayout.setVisibility(View.VISIBLE);
        // An empty error list means success: the premium is shown with "/-" and the view scrolls
        // down to it. Otherwise only the first error's text is shown.
        if (response.getError().size() == 0) {
          txtPremiumAmount.setText(response.getPremium() + "/-");

          scrollBuyOnline.scrollTo(0, scrollBuyOnline.getBottom());

        } else {
          GetPremiumErrorModel error = response.getError().get(0);
          AppDialogError.getDialog();
          AppDialogError.showAlertDialog(error.getErrText(), getActivity());
        }
        break;
      case 17:
        String investmentStringResponce = (String) obj;
        String[] splitedString = Utility.getSeperateStringByTilde(investmentStringResponce);
        // The reply is a tilde-separated string. The literal "Error", or fewer than four parts, is
        // shown to the user as it stands.
        if (investmentStringResponce.equals("Error") || splitedString.length < 4) {
          AppDialogError.getDialog();
          AppDialogError.showAlertDialog(investmentStringResponce, mContext);
        } else {

          FragmentTransaction fragmentTransaction = null;

          // The host activity cast follows KEY_PRE_POST, so the key must match the activity
          // actually hosting this fragment.
          if (KEY_PRE_POST.equals("key_pre_frag")) {
            fragmentTransaction =
                ((PreLoginMainActivity) mContext).getSupportFragmentManager().beginTransaction();
          } else if (KEY_PRE_POST.equals("key_post_frag")) {
            fragmentTransaction =
                ((PostLoginMainActivity) mContext).getSupportFragmentManager().beginTransaction();
          }

          Fragment fragment = new FutureGainResponseFragment();
          Bundle args = new Bundle();
          // The raw reply string and the sum assured computed for the request go to the result
          // fragment. The back stack entry lets Back return to this screen.
          args.putSerializable("key_data", (Serializable) obj);

          args.putString("key_sum_assured", String.valueOf(mSumAssured));

          fragment.setArguments(args);
          fragmentTransaction.replace(R.id.container, fragment, "PayPremiumFragment");
          fragmentTransaction.addToBackStack(null);
          fragmentTransaction.commit();
        }
        break;
    }
  }

  /**
   * Restores wrap-content height for a view hidden by hideLayout. The same LinearLayout parent
   * requirement applies.
   */
  public void showLayout(View v) {
    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) v.getLayoutParams();
    params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
    v.setLayoutParams(params);
  }

  /**
   * Hides the term/investment block, shows the wealth creation block and restores both tab labels
   * to their captured colours. It leaves mPerformClick and the tab backgrounds unchanged.
   */
  public void wealthCreationClick() {
    hideLayout(linearLayoutTearmAndInvestment);
    showLayout(linearLayoutWealthCreation);
    txtTermPlan.setTextColor(oldColors);
    txtInvestmentPlan.setTextColor(oldColors);
  }
}
