/*
 * Shows one policy as a summary card with a stacked bar chart of policy years, and offers actions
 * for renewal, fund switching, statements, certificates, frequency change and full details.
 * onCreateView inflates a tablet or phone layout and calls init, which reads the first policy from
 * the "key_user_profile" argument list and fills the text views. init then shows or hides the
 * action links from "T"/"F" flags and computes the chart values from the policy's date and period
 * strings. Tapping renew starts an online-renewal request with call code 13, whose result arrives
 * in onRequestComplete and either opens the payment screen or shows a dialog. The other actions
 * start PostLoginMainActivity with a "key_fragment" extra and finish the current activity.
 */
package bajaj.customer.screens.fragments;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.RotateAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.graphics.drawable.DrawableCompat;

import bajaj.customer.screens.R;
import bajaj.customer.screens.activites.PostLoginMainActivity;
import bajaj.customer.screens.activites.WebViewActivity;
import bajaj.customer.screens.apimanager.PreLoginAPIManager;
import bajaj.customer.screens.model.UserProfilePolicyDetailsModel;
import bajaj.customer.screens.net.ConnectionChecker;
import bajaj.customer.screens.net.RetroUtils;
import bajaj.customer.screens.net.ServiceCallBack;
import bajaj.customer.screens.serviceresponcemodel.responcemodel.OnlineRenewalResponseModel;
import bajaj.customer.screens.utilities.AppDialogError;
import bajaj.customer.screens.utilities.AppDialogInfoListner;
import bajaj.customer.screens.utilities.MyBarValueFormatter;
import bajaj.customer.screens.utilities.Utility;

import com.github.mikephil.charting.charts.BarChart;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;

import java.util.ArrayList;
import java.util.HashMap;

public class PolicyViewSecondFragment extends BaseFragment implements ServiceCallBack, View.OnClickListener,AppDialogInfoListner.onDialogClickListner {
    /**
     * Set in onAttach, which runs before onCreateView, so init and setCircleColor can use it to
     * resolve drawables and fonts.
     */
    Context mContext;
    View mView;
    /**
     * Filled from getStringval1 in init and read later by the click handlers and the renewal
     * request, so the actions have no policy until init has run with arguments.
     */
    private String policyNumber;
    String profileMobNumber = "";
    String profileEmailId = "";
    UserProfilePolicyDetailsModel userProfilePolicyDetailsModel;
    String mProductType = "";
    /**
     * Holds the message from an "AADHAR_ERROR" renewal response so onDialogClick can append it to
     * the web page address.
     */
    String mAadharErrorCode = "";
    /**
     * When this equals "GROUP" (case ignored), init hides the policy details card.
     */
    String mPolicyType = "";

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The isTablet boolean resource picks which of the two layouts to inflate; both must
        // contain every view id that init looks up.
        if(getResources().getBoolean(R.bool.isTablet)) {
            mView = inflater.inflate(R.layout.layout_dashboard_policy_view_second, container, false);
        }
        else
        {
            mView = inflater.inflate(R.layout.layout_dashboard_policy_view_second_mobile, container, false);
        }
        init();
        return mView;
    }

    /**
     * Gives the view weight 1 inside its LinearLayout parent; the cast requires the parent to be a
     * LinearLayout.
     */
    public void applyWeight(View v) {
        LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) v.getLayoutParams();
        param.weight = 1;
        v.setLayoutParams(param);
    }


    /**
     * Replaces the params with new 0 by 0 LinearLayout params, so any earlier weight or margins
     * are lost rather than just hidden.
     */
    public void hideLayout(View v) {
        v.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
    }

    public void init() {
        // Tints the five legend circles with palette entries 0 to 4 from getColors, in the order
        // view3, view2, view1, view5, view4.
        setCircleColor((RelativeLayout) mView.findViewById(R.id.view3), 0);
        setCircleColor((RelativeLayout) mView.findViewById(R.id.view2), 1);
        setCircleColor((RelativeLayout) mView.findViewById(R.id.view1), 2);
        setCircleColor((RelativeLayout) mView.findViewById(R.id.view5), 3);
        setCircleColor((RelativeLayout) mView.findViewById(R.id.view4), 4);
        TextView txtFundValueLable = mView.findViewById(R.id.txt_fund_value_lable);
        TextView txtTitle = (TextView) mView.findViewById(R.id.txt_policy_title);
        TextView txtPolicyNumber = (TextView) mView.findViewById(R.id.txt_policy_number);
        TextView txtPremiumAmount = (TextView) mView.findViewById(R.id.text_preminum_amount);
        TextView txtFrequency = (TextView) mView.findViewById(R.id.txt_frequency);
        TextView txtNextDueDate = (TextView) mView.findViewById(R.id.text_next_due_date);
        TextView txtFundValue = (TextView) mView.findViewById(R.id.txt_fund_value);
        TextView txtSumAssured = (TextView) mView.findViewById(R.id.txt_sum_assured);
        TextView txtRenew = (TextView) mView.findViewById(R.id.text_renew);
        TextView txtSwitching = (TextView) mView.findViewById(R.id.text_switching);
        TextView txtTopUp = (TextView) mView.findViewById(R.id.text_top_up);
        TextView txtRider = (TextView) mView.findViewById(R.id.text_rider);
        TextView txtStatement = (TextView) mView.findViewById(R.id.text_statement);
        TextView txtCertificate = (TextView) mView.findViewById(R.id.text_certificate);
        TextView txtFrequency1 = (TextView)mView.findViewById(R.id.text_frequency);
        TextView policyStampStatus = (TextView) mView.findViewById(R.id.txt_surrender);
        TextView policyStampStatus2 = (TextView) mView.findViewById(R.id.txtSurrender);
        LinearLayout policydtlsBtn = (LinearLayout) mView.findViewById(R.id.layout_more);
        RelativeLayout surrenderLL = (RelativeLayout) mView.findViewById(R.id.relative_surrender);
        RelativeLayout mBottomRelativeLayout = (RelativeLayout) mView.findViewById(R.id.rl_surrender);
        CardView mPolicyCardView = mView.findViewById(R.id.policy_dtls_cv);
        // Without arguments only the circles are tinted; no text, listener or chart data is set.
        if (getArguments() != null) {
            ArrayList<UserProfilePolicyDetailsModel> userProfilePolicyDetailsModels = new ArrayList<>();
            // Only the first element of the serialized list is shown, so the list must hold at
            // least one policy.
            userProfilePolicyDetailsModel = ((ArrayList<UserProfilePolicyDetailsModel>) getArguments().getSerializable("key_user_profile")).get(0);
            profileMobNumber = getArguments().getString("key_mobile_number");
            profileEmailId = getArguments().getString("key_email_id");
            mProductType = userProfilePolicyDetailsModel.getStringval19();
            mPolicyType = userProfilePolicyDetailsModel.getStringval41();

            RetroUtils.printResDetails(userProfilePolicyDetailsModel);
            if(mPolicyType.equalsIgnoreCase("GROUP")){
                mPolicyCardView.setVisibility(View.GONE);
            }
            // %X prints the colour as eight hex digits with alpha first, for example FF1565C0 for
            // an opaque colour, and substring(2) drops the alpha pair to give a six-digit HTML
            // colour such as 1565C0.
            String hexColor = String.format("%X", (getResources().getColor(R.color.colorPrimary)));
            hexColor = hexColor.substring(2);
            String policyNoWithColor = "<font color=\"#%s\">(%s)</font>";
            // Only policyNoWithColor is used as the format string; its two %s receive the colour
            // and the policy number.
            txtTitle.setText(Html.fromHtml(userProfilePolicyDetailsModel.getStringval5() + " " + String.format(policyNoWithColor, hexColor, userProfilePolicyDetailsModel.getStringval1())));

            txtPremiumAmount.setText(getResources().getString(R.string.rupee) + " " + userProfilePolicyDetailsModel.getStringval9());
            txtFrequency.setText(userProfilePolicyDetailsModel.getStringval20());
            txtNextDueDate.setText(userProfilePolicyDetailsModel.getStringval10());
            txtFundValue.setText(getResources().getString(R.string.rupee) + " " + userProfilePolicyDetailsModel.getStringval27());
            txtSumAssured.setText(getResources().getString(R.string.rupee) + " " + userProfilePolicyDetailsModel.getStringval7());
            // Only "UL" and "TR" products set the action links; for any other product type the
            // links keep their layout defaults. "UL" always hides the frequency link, and "TR"
            // always hides the statement link and relabels the fund value.
            if(mProductType.equals("UL")){
                setVisibility(userProfilePolicyDetailsModel.getStringval21().trim(),txtRenew);
                setVisibility(userProfilePolicyDetailsModel.getStringval22().trim(),txtSwitching);
                setVisibility(userProfilePolicyDetailsModel.getStringval23().trim(),txtTopUp);
                setVisibility(userProfilePolicyDetailsModel.getStringval24().trim(),txtRider);
                setVisibility(userProfilePolicyDetailsModel.getStringval35().trim(),txtStatement);
                setVisibility(userProfilePolicyDetailsModel.getStringval34().trim(),txtCertificate);
                setVisibility("F",txtFrequency1);
                txtFundValueLable.setText("Fund Value");
            }else if(mProductType.equals("TR")){
                setVisibility(userProfilePolicyDetailsModel.getStringval21().trim(),txtRenew);
                setVisibility(userProfilePolicyDetailsModel.getStringval22().trim(),txtSwitching);
                setVisibility(userProfilePolicyDetailsModel.getStringval23().trim(),txtTopUp);
                setVisibility(userProfilePolicyDetailsModel.getStringval24().trim(),txtRider);
                setVisibility("F",txtStatement);
                setVisibility(userProfilePolicyDetailsModel.getStringval34().trim(),txtCertificate);
                setVisibility(userProfilePolicyDetailsModel.getStringval26().trim(),txtFrequency1);
                txtFundValueLable.setText("Premium Paid Amount");
            }
            // A status other than "Active" shows the rotated stamp in both stamp areas and skips
            // attaching the switching, statement and certificate listeners, so those links do
            // nothing when tapped.
            if (!userProfilePolicyDetailsModel.getStringval8().equals("Active")) {
                surrenderLL.setVisibility(View.VISIBLE);
                policyStampStatus.setText(userProfilePolicyDetailsModel.getStringval8());
                RotateAnimation animation_stamp = (RotateAnimation) AnimationUtils.loadAnimation(getActivity(), R.anim.rotate_animation);
                policyStampStatus.setAnimation(animation_stamp);
                Utility.setTopSecretStampFont(mContext, policyStampStatus);

                mBottomRelativeLayout.setVisibility(View.VISIBLE);
                policyStampStatus2.setText(userProfilePolicyDetailsModel.getStringval8());
                RotateAnimation animation_stamp2 = (RotateAnimation) AnimationUtils.loadAnimation(getActivity(), R.anim.rotate_animation);
                policyStampStatus2.setAnimation(animation_stamp2);
                Utility.setTopSecretStampFont(mContext, policyStampStatus2);
            } else {
                // These three views share the fragment's onClick, which tells them apart by view
                // id.
                txtSwitching.setOnClickListener(this);
                txtStatement.setOnClickListener(this);
                txtCertificate.setOnClickListener(this);
            }
            policyNumber = userProfilePolicyDetailsModel.getStringval1();
            final String policyDOB = userProfilePolicyDetailsModel.getStringval28();
            Utility.trackAnalytic(mContext,new String[]{"Policy details","00"});
            // The renew listener is attached whatever the status, and the request result comes
            // back through onRequestComplete with call code 13.
            txtRenew.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HashMap<String, String> mReqParms = new HashMap<>();
                    mReqParms.put("p_policy_no", policyNumber);
                    mReqParms.put("p_dob", policyDOB);
                    mReqParms.put("p_mobile_no", profileMobNumber);
                    mReqParms.put("p_email_id", profileEmailId);
                    mReqParms.put("p_application", "ANDROID");
                    // The request is sent only while connected; otherwise the no-connection error
                    // dialog is shown and nothing is sent.
                    if(ConnectionChecker.getInstance().isConnected(getActivity())) {
                        Utility.trackAnalytic(mContext,new String[]{"Policy details",policyNumber});
                        PreLoginAPIManager.getInstants().callValidateOnlineRenewal(getActivity(), mReqParms, PolicyViewSecondFragment.this,13);
                    }else {
                        AppDialogError.getDialog();
                        AppDialogError.showAlertDialog(getResources().getString(R.string.no_internet_connection),getActivity());
                    }
                }
            });
            txtFrequency1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the change-frequency screen for this policy in a new
                    // PostLoginMainActivity and finishes the current activity.
                    startActivity(new Intent(getActivity(), PostLoginMainActivity.class).putExtra("key_fragment", "changefrequencyFragment").putExtra("key_frequency_policy", policyNumber));
                    getActivity().finish();

                }
            });
            // Passes the whole policy model in the bundle so the details screen can show it
            // without another request.
            policydtlsBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getContext(), PostLoginMainActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("key_id", userProfilePolicyDetailsModel);
                    intent.putExtras(bundle);
                    intent.putExtra("key_fragment", "PolicyDetailsFragment");
                    getContext().startActivity(intent);
                }
            });
            // Year parts of the policy dates drive the stacked bar values
            String policyIssueYear = Utility.getSeperateStringByForwardSlashes(userProfilePolicyDetailsModel.getStringval4().trim())[2];
            // The chart's third bar and the left axis top both use this issue year.
            int firstColumnValue = Integer.parseInt(policyIssueYear);
            String policyEndYear = Utility.getSeperateStringByForwardSlashes(userProfilePolicyDetailsModel.getStringval16().trim())[2];
            int sixLockinVal=0;
            // An empty period string leaves its value at 0. Otherwise it is added to the issue
            // year, for example issue year 2010 plus "5" gives 2015.
            if(!userProfilePolicyDetailsModel.getStringval17().equals(""))
            {
                sixLockinVal=(Integer.parseInt(policyIssueYear) + (Integer.parseInt(userProfilePolicyDetailsModel.getStringval17())));
            }
            int retilePeriod=0;
            // Issue year 2010 and getStringval18 "10" give retilePeriod 2020.
            if(!userProfilePolicyDetailsModel.getStringval18().equals(""))
            {
                retilePeriod=(Integer.parseInt(policyIssueYear) +  Integer.parseInt(userProfilePolicyDetailsModel.getStringval18()));
            }
            int seventh_val=0;
           // With getStringval14 "20" and getStringval18 "10", seventh_val is 10.
           if (!userProfilePolicyDetailsModel.getStringval14().equals("") && !userProfilePolicyDetailsModel.getStringval18().equals("")){
               // Both getStringval14 and getStringval18 are checked as non-empty before parsing.
               seventh_val = Integer.parseInt(userProfilePolicyDetailsModel.getStringval14()) -  Integer.parseInt(userProfilePolicyDetailsModel.getStringval18());
           }

int fifth_val=0;
           int fifth_total_val=0;

           // fifth_total_val stays 0 when getStringval13 is empty, and fourth_val and fifth_val
           // below are derived from it.
           if (!userProfilePolicyDetailsModel.getStringval13().equals("")){
               fifth_total_val= Integer.parseInt(userProfilePolicyDetailsModel.getStringval13()) ;
           }
            int fourth_val=0;
            // getStringval18 is capped at the total, then getStringval17 is subtracted. With "10",
            // total 15 and "5", fourth_val is min(10, 15) - 5 = 5.
            if(!userProfilePolicyDetailsModel.getStringval18().equals("") && !userProfilePolicyDetailsModel.getStringval17().equals("")) {
                 fourth_val= Math.min(Integer.parseInt(userProfilePolicyDetailsModel.getStringval18()), fifth_total_val) - Integer.parseInt(userProfilePolicyDetailsModel.getStringval17());
            }
            // The remainder after getStringval17 and fourth_val: 15 - (5 + 5) = 5. With
            // getStringval17 empty it stays 0 even when a total is present.
            if (!userProfilePolicyDetailsModel.getStringval17().equals("")){
               fifth_val= fifth_total_val - (Integer.parseInt(userProfilePolicyDetailsModel.getStringval17()) +fourth_val);
            }

            BarChart chart = (BarChart) mView.findViewById(R.id.chart1);
            chart.setPinchZoom(false);
            chart.setDrawGridBackground(false);
            chart.setDrawBarShadow(false);
            chart.setDrawValueAboveBar(false);
            chart.getLegend().setEnabled(false); // hide legend remove color circle and its name.
            chart.getDescription().setText("");


            YAxis leftAxis = chart.getAxisLeft();
            leftAxis.setStartAtZero(false);
            leftAxis.setDrawGridLines(true);
            // The axis maximum is the issue year, and the same year is given to
            // MyBarValueFormatter for labelling.
            leftAxis.setAxisMaximum(firstColumnValue);
            leftAxis.setTextSize(13f);
            leftAxis.setValueFormatter(new MyBarValueFormatter(getActivity(), firstColumnValue));
            YAxis rightAxis = chart.getAxisRight();
            rightAxis.setEnabled(false);

            XAxis xAxis = chart.getXAxis();
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            xAxis.setDrawGridLines(false);
            xAxis.setTextSize(13f);

            // The three labels line up with the x positions 0, 1 and 2 used in getChartData; the
            // third is blank.
            xAxis.setValueFormatter(new IndexAxisValueFormatter(getChartLabels()));
            chart.setData(getChartData(firstColumnValue,sixLockinVal,retilePeriod,seventh_val,fifth_total_val,fourth_val,fifth_val));
            chart.setPinchZoom(false);
            // Touch is turned off, so the chart is display only.
            chart.setTouchEnabled(false);
            chart.invalidate();
        }
    }

    /**
     * The index of each label matches the x value of one bar entry.
     */
    private ArrayList<String> getChartLabels() {
        ArrayList<String> xVals = new ArrayList<>();
        xVals.add(getResources().getString(R.string.pt_value));
        xVals.add(getResources().getString(R.string.policy_term));
        xVals.add("");
        return xVals;
    }

    /**
     * Builds one stacked data set with three bars. Bar 0 stacks fifth_val, fourth_val and
     * sixLockinVal. Bar 1 stacks seventh_val and retilePeriod. Bar 2 has three zero segments and
     * the issue year on top. The fifth_total_val parameter is not placed in any entry.
     */
    public BarData getChartData(int amount,int sixLockinVal ,int retilePeriod,int seventh_val,int fifth_total_val,int fourth_val,int fifth_val) {
        ArrayList<BarEntry> yVals1 = new ArrayList<>();
        yVals1.add(new BarEntry(0, new float[]{fifth_val, fourth_val, sixLockinVal}));
        yVals1.add(new BarEntry(1, new float[]{seventh_val, retilePeriod}));
        yVals1.add(new BarEntry(2, new float[]{0, 0, 0, amount}));
        BarDataSet set1 = new BarDataSet(yVals1, "Data Set");
        // The same five-colour palette tints the legend circles in init.
        set1.setColors(getColors());
        set1.setDrawValues(true);
        BarData data = new BarData(java.util.Collections.singletonList(set1));
        // bar space percent, as bar width
        data.setBarWidth(1f - (int) (getResources().getDimension(R.dimen.bar_weight) / getResources().getDisplayMetrics().density) / 100f);
        data.setValueTextSize(18f);
        // This turns value labels off for the whole chart after the data set turned them on, so no
        // numbers are drawn on the bars.
        data.setDrawValues(false);
        return data;
    }

    /**
     * position indexes getColors, so it must be 0 to 4. The drawable is wrapped before tinting so
     * the tint applies to that wrapped copy for this view.
     */
    private void setCircleColor(RelativeLayout txtCircle, int position) {
        Drawable unwrappedDrawable = AppCompatResources.getDrawable(mContext, R.drawable.shape_circle_graph);
        Drawable wrappedDrawable = DrawableCompat.wrap(unwrappedDrawable);
        DrawableCompat.setTint(wrappedDrawable, getColors()[position]);
        txtCircle.setBackground(wrappedDrawable);
    }

    /**
     * Holds five colours from resources, built again on each call. Indexes 0 to 4 are the only
     * valid positions.
     */
    private int[] getColors() {
        int[] colors = {
                getResources().getColor(R.color.graph_color1),
                getResources().getColor(R.color.graph_color2),
                getResources().getColor(R.color.graph_color3),
                getResources().getColor(R.color.graph_color4),
                getResources().getColor(R.color.graph_color5)
        };
        return colors;
    }

    @Override
    public void onClick(View view) {
        // Only the three view ids below are handled; each logs an analytics event, opens a screen
        // for policyNumber in a new PostLoginMainActivity and finishes the current activity.
        switch (view.getId()) {
            case R.id.text_switching:
                Utility.trackAnalytic(mContext,new String[]{"Policy details",policyNumber});
                startActivity(new Intent(getActivity(), PostLoginMainActivity.class).putExtra("key_fragment", "FundSwitchingFragment").putExtra("key_fund_policy", policyNumber));
                getActivity().finish();
                break;
            case R.id.text_certificate:
                Utility.trackAnalytic(mContext,new String[]{"Policy details",policyNumber,"IT/Premium Paid Certificate"});
                // Both statement links open the same e-statement screen; only the
                // "key_statement_type" string differs.
                startActivity(new Intent(getActivity(), PostLoginMainActivity.class).putExtra("key_fragment", "EStatementFragment").putExtra("key_statement_policy", policyNumber).putExtra("key_statement_type", getResources().getString(R.string.it_pre_paid_certificate)));
                getActivity().finish();
                break;
            case R.id.text_statement:
                Utility.trackAnalytic(mContext,new String[]{"Policy details",policyNumber,"Fund Value Statement"});
                startActivity(new Intent(getActivity(), PostLoginMainActivity.class).putExtra("key_fragment", "EStatementFragment").putExtra("key_statement_policy", policyNumber).putExtra("key_statement_type", getResources().getString(R.string.fund_value_statement)));
                getActivity().finish();
                break;
        }
    }

    @Override
    public void onRequestComplete(Object result, int callCode) {
        RetroUtils.printResDetails(result);
        if (callCode == 13) {
            OnlineRenewalResponseModel responceModel = (OnlineRenewalResponseModel) result;
            if(responceModel.getErrorCode().equals("SUCCESS")){
                // The cast requires this fragment to be attached to PostLoginMainActivity. The
                // payment fragment is added over the current one in R.id.container and put on the
                // back stack, so back returns here.
                FragmentTransaction ft = ((PostLoginMainActivity)mContext).getSupportFragmentManager().beginTransaction();

                Fragment fragment = new PayPremiumFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("key_data", responceModel.getRenewalPaymentList());
                fragment.setArguments(bundle);
                ft.add(R.id.container, fragment, "PayPremiumFragment");
                ft.addToBackStack(null);
                ft.commit();
            }else if(responceModel.getErrorCode().equals("AADHAR_ERROR")){
                mAadharErrorCode = responceModel.getMessage();
                AppDialogInfoListner.getDialog();
                AppDialogInfoListner.showAlertDialog(getResources().getString(R.string.aadhar_error_post),getResources().getString(R.string.aadhaar_button_msg), mContext,this);
            }else {
                // Any other error code shows the server's message in the error dialog.
                AppDialogError.getDialog();
                AppDialogError.showAlertDialog(responceModel.getMessage(), getActivity());
            }
        }

    }

    @Override
    public void onRequestCancel(String result, int callCode) {

    }

    @Override
    public void onError(String result, int callCode) {

    }

    @Override
    public void onDialogClick() {
        Intent intent = new Intent(getActivity(), WebViewActivity.class);
        intent.putExtra("url", "https://webtracker.insurer.example/CBI/Adhar_Details/get_info.do?ptd="+mAadharErrorCode);
        startActivity(intent);
    }

    /**
     * "T" shows the view with weight 1 and "F" collapses it. Any other value, including an empty
     * string, leaves the view as it was. Callers trim the flag first, so surrounding spaces do not
     * matter.
     */
    public void setVisibility(String visible,TextView view){
        if(visible.equals("T")){
            view.setVisibility(View.VISIBLE);
            applyWeight(view);
        }else if(visible.equals("F")){
            hideLayout(view);
            view.setVisibility(View.GONE);
        }
    }
}
