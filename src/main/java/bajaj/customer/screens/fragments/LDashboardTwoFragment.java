/*
 * Second dashboard page with five links, wired the same way as the first: onAttach keeps the
 * Context, onCreateView inflates the layout and calls initUI, and initUI makes this fragment the
 * click listener of each link so that onClick routes every tap. The account-statement link starts
 * PreLoginMainActivity with a key_fragment string. Three links open fixed pages in
 * WebViewActivity, and two of those record an analytics event first. The life-goal link hands a
 * custom-scheme URI to whatever installed app can view it.
 */
package bajaj.customer.screens.fragments;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import bajaj.customer.screens.R;
import bajaj.customer.screens.activites.PreLoginMainActivity;
import bajaj.customer.screens.activites.WebViewActivity;
import bajaj.customer.screens.utilities.Utility;

public class LDashboardTwoFragment extends BaseFragment implements View.OnClickListener {

    private View mView;
    private Context mContext;

    /**
     * Must run after mView is inflated in onCreateView. Each of the five ids has to exist in
     * fragment_l_dashboard2, or its setOnClickListener call throws.
     */
    private void initUI() {

        TextView tvNeedAnalysisCal = mView.findViewById(R.id.txt_need_analysis_cal);
        TextView tvAccountStatement = mView.findViewById(R.id.txt_account_statement);
        TextView tvBecomeAnAgent = mView.findViewById(R.id.txt_become_an_agent);
        TextView tvBranchLocator = mView.findViewById(R.id.txt_branch_locator);
        TextView tvLifeGoalScoreCalculator = mView.findViewById(R.id.txt_life_calculator);

        tvNeedAnalysisCal.setOnClickListener(this);
        tvAccountStatement.setOnClickListener(this);
        tvBecomeAnAgent.setOnClickListener(this);
        tvBranchLocator.setOnClickListener(this);
        tvLifeGoalScoreCalculator.setOnClickListener(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mView = inflater.inflate(R.layout.fragment_l_dashboard2, container, false);

        initUI();

        return mView;
    }


    @Override
    public void onClick(View view) {

        // Declared once and reassigned by each case that builds an intent; the account-statement
        // case builds its intent inline instead.
        Intent intent;
        switch (view.getId()) {


            // Logs an analytics event labelled with the need_analysis_cal string before opening
            // the calculator page in the web view.
            case R.id.txt_need_analysis_cal:
                Utility.trackAnalytic(mContext, new String[]{mContext.getString(R.string.need_analysis_cal), "00"});
                intent = new Intent(mContext, WebViewActivity.class);
                intent.putExtra("url", "https://www.lifeinsurer.example/calculators/life-insurance-calculator.jsp");
                startActivity(intent);
                break;

            // Handled by a native screen rather than the web view, and the fragment name is its
            // only extra.
            case R.id.txt_account_statement:
                startActivity(new Intent(mContext, PreLoginMainActivity.class).putExtra("key_fragment", "ASPreLoginFragment"));
                break;
            case R.id.txt_branch_locator:
                Utility.trackAnalytic(mContext, new String[]{mContext.getString(R.string.branch_locater), "00"});
                intent = new Intent(mContext, WebViewActivity.class);
                intent.putExtra("url", "https://www.lifeinsurer.example/branch-locator.jsp");
                startActivity(intent);
                break;
            // Unlike the other two web links, this one records no analytics event; the page
            // address carries its own tracking query parameters instead.
            case R.id.txt_become_an_agent:
                intent = new Intent(mContext, WebViewActivity.class);
                intent.putExtra("url", "https://www.lifeinsurer.example/why-us/life-insurance-agent.jsp?utm_source=customerportal&utm_medium=header");
                startActivity(intent);
                break;
            case R.id.txt_life_calculator:
                // Opens the calculator page in Chrome
                Uri uri = Uri.parse("googlechrome://navigate?url=https://www.lifeinsurer.example/life-goal-score-calculator.html?utm_source=andriod");
                // The page address sits in the url query parameter of a browser-specific scheme,
                // so only an app registered for that scheme can open it. FLAG_ACTIVITY_NEW_TASK
                // starts the handling app in its own task.
                intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // When startActivity throws ActivityNotFoundException, the catch turns the tap
                // into a silent no-op instead of a crash.
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException ignored) {
                    // No installed app handles the "googlechrome" scheme.
                }
                break;
        }
    }
}
