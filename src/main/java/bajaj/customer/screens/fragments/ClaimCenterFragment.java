/*
 * Shows three claim options and opens each in WebViewActivity with a fixed web address under the
 * url extra. initUI makes this fragment the click listener of the three layouts, and onClick picks
 * the address by the clicked view's id.
 */
package bajaj.customer.screens.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import bajaj.customer.screens.R;
import bajaj.customer.screens.activites.WebViewActivity;

public class ClaimCenterFragment extends BaseFragment implements View.OnClickListener {
    private View mView;
    private Context mContext;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_claim_center, container, false);
        initUI();
        return mView;
    }

    /**
     * The layouts stay local because only their click listener is needed after setup.
     */
    void initUI() {
        LinearLayout claimAssistance_layout, claimTracking_layout, lineardownloadclaim;
        claimAssistance_layout = mView.findViewById(R.id.linearclaimassistance);
        claimTracking_layout = mView.findViewById(R.id.linearclaimTracking);
        lineardownloadclaim = mView.findViewById(R.id.lineardownloadclaim);
        claimAssistance_layout.setOnClickListener(this);
        claimTracking_layout.setOnClickListener(this);
        lineardownloadclaim.setOnClickListener(this);
    }

    /**
     * Context used to build intents in onClick; attach happens before onCreateView, so it is set
     * by the time the views exist.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        // Each case starts the same activity and differs only in the url extra: claim assistance,
        // claim status tracking, and the claim form download. Other ids do nothing.
        switch (view.getId()) {
            case R.id.linearclaimassistance:
                intent = new Intent(mContext, WebViewActivity.class);
                intent.putExtra("url", "https://www.insurer.example/claim-assistance.html");
                startActivity(intent);
                break;
            case R.id.linearclaimTracking:
                intent = new Intent(mContext, WebViewActivity.class);
                intent.putExtra("url", "https://sales.insurer-portal.example/SalesPortal2/icZone/ClaimStatus.jsp");
                startActivity(intent);
                break;
            case R.id.lineardownloadclaim:
                intent = new Intent(mContext, WebViewActivity.class);
                intent.putExtra("url", "https://online.insurer.example/CustomerPortal/logon/logon/assets/pdf/claim-form.pdf");
                startActivity(intent);
                break;
        }
    }
}
