/*
 * Shows a dashboard of six text links and routes each tap to another screen. onAttach stores the
 * Context, and onCreateView inflates the layout and then calls initUI, which makes this fragment
 * the click listener of every link so that one onClick handles all six. Four links start
 * PreLoginMainActivity, each with a different key_fragment string. The claim-status and
 * proposal-tracker links first record an analytics event and then open WebViewActivity on a fixed
 * page passed under the url extra.
 */
package bajaj.customer.screens.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import bajaj.customer.screens.R;
import bajaj.customer.screens.activites.PreLoginMainActivity;
import bajaj.customer.screens.activites.WebViewActivity;
import bajaj.customer.screens.utilities.Utility;

public class LDashboardFragment extends BaseFragment implements View.OnClickListener {

    private View mView;
    /**
     * Set in onAttach, which Android runs before onCreateView, so it is available when initUI and
     * onClick build intents with it.
     */
    private Context mContext;

    /**
     * Must run only after mView has been inflated, because every lookup goes through it. If an id
     * is missing from the layout, the matching setOnClickListener call throws a
     * NullPointerException.
     */
    private void initUI() {

        TextView tvBuyOnline = mView.findViewById(R.id.txt_buy_online);
        TextView tvRenewPolicy = mView.findViewById(R.id.txt_renew_online);
        TextView txtITCertificate = mView.findViewById(R.id.txt_it_certificate);
        TextView txtFundPerformance = mView.findViewById(R.id.txt_fund_performance);
        TextView txtClaimStatus = mView.findViewById(R.id.txt_claim_status);
        TextView txtProposalTracker = mView.findViewById(R.id.txt_proposal_tracker);

        tvBuyOnline.setOnClickListener(this);
        tvRenewPolicy.setOnClickListener(this);
        txtITCertificate.setOnClickListener(this);
        txtFundPerformance.setOnClickListener(this);
        txtClaimStatus.setOnClickListener(this);
        txtProposalTracker.setOnClickListener(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mView = inflater.inflate(R.layout.fragment_l_dashboard, container, false);

        initUI();

        return mView;
    }


    @Override
    public void onClick(View view) {

        // Dispatches on the tapped view's id, and a view whose id matches no case does nothing.
        // Only the two web-page cases log analytics, each sending its own string resource label
        // paired with "00".
        switch (view.getId()) {
            case R.id.txt_buy_online:
                // Each PreLoginMainActivity case starts the same activity class and differs only
                // in the key_fragment value it passes.
                startActivity(new Intent(mContext, PreLoginMainActivity.class).putExtra("key_fragment", "BuyOnlineFragment"));
                break;
            case R.id.txt_renew_online:
                startActivity(new Intent(mContext, PreLoginMainActivity.class).putExtra("key_fragment", "RenewalPaymentFragment"));
                break;
            case R.id.txt_it_certificate:
                startActivity(new Intent(mContext, PreLoginMainActivity.class).putExtra("key_fragment", "ITCertificateFragment"));
                break;
            case R.id.txt_fund_performance:
                startActivity(new Intent(mContext, PreLoginMainActivity.class).putExtra("key_fragment", "FundPerformanceSearchFragment"));
                break;
            case R.id.txt_claim_status:
                Utility.trackAnalytic(mContext, new String[]{mContext.getString(R.string.track_your_claim), "00"});
                // The page address travels under the url extra, which WebViewActivity receives
                // when it starts.
                Intent intent = new Intent(mContext, WebViewActivity.class);
                intent.putExtra("url", "https://sales.portal.example/SalesPortal2/icZone/ClaimStatus.jsp");
                startActivity(intent);
                break;
            case R.id.txt_proposal_tracker:
                Utility.trackAnalytic(mContext, new String[]{mContext.getString(R.string.proposal_tracker), "00"});
                Intent intent1 = new Intent(mContext, WebViewActivity.class);
                intent1.putExtra("url", "https://webtracker.insurer.example/PROPOSALTRACKER/");
                startActivity(intent1);
                break;

        }
    }
}
