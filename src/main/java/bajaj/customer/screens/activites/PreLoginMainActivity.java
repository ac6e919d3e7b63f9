/*
 * Hosts the screens reachable before sign-in. onCreate inflates activity_main and calls initUI,
 * which reads "key_fragment", picks the matching fragment, sets the title and FRAG_TAG, and
 * reports the title through Utility.trackAnalytic. Unlike the post-login activity, it adds the
 * fragment only when the container is empty, so a fragment restored after recreation is kept with
 * its own state.
 */
package bajaj.customer.screens.activites;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import bajaj.customer.screens.R;
import bajaj.customer.screens.fragments.ASPreLoginFragment;
import bajaj.customer.screens.fragments.BuyOnlineFragment;
import bajaj.customer.screens.fragments.ContactUpdateVenueFragment;
import bajaj.customer.screens.fragments.ContactUsFragment;
import bajaj.customer.screens.fragments.DownloadStatement;
import bajaj.customer.screens.fragments.FundPerformanceSearchFragment;
import bajaj.customer.screens.fragments.ITCertificateFragment;
import bajaj.customer.screens.fragments.RenewalPaymentFragment;
import bajaj.customer.screens.fragments.SMSsupportFragment;
import bajaj.customer.screens.fragments.SignUpFirstFragment;
import bajaj.customer.screens.utilities.Utility;

/**
 * txtTitle is inherited from BaseActivity or its ancestors, because this class does not declare
 * it.
 */
public class PreLoginMainActivity extends BaseActivity {
    /**
     * This is separate from PostLoginMainActivity.FRAG_TAG. It is shared by every instance of this
     * activity and overwritten by each initUI call whose key matches a case.
     */
    public static String FRAG_TAG;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        initUI();
    }

    private void initUI() {
        // Required extra: switching on a null String throws NullPointerException. Keys are matched
        // exactly and case-sensitively.
        String key = getIntent().getStringExtra("key_fragment");
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Fragment mFragment = null;


        // Pick the screen named by the intent extra
        switch (key) {
            case "SignUpFirstFragment":
                FRAG_TAG = key;
                txtTitle.setText(getString(R.string.register));
                mFragment = new SignUpFirstFragment();
                break;
            case "ASPreLoginFragment":
                FRAG_TAG = key;
                txtTitle.setText(getString(R.string.get_your_account_statement));
                mFragment = new ASPreLoginFragment();
                break;

            // Passes "key_pre_frag" so the shared fragment is marked as opened before login. The
            // title uses fund_performance_title, not the fund_performance string used after login.
            case "FundPerformanceSearchFragment":
                FRAG_TAG = key;
                txtTitle.setText(getString(R.string.fund_performance_title));
                mFragment = new FundPerformanceSearchFragment();
                Bundle bundle = new Bundle();
                bundle.putString("key_pre_post_frag", "key_pre_frag");
                mFragment.setArguments(bundle);
                break;

            case "ITCertificateFragment":
                FRAG_TAG = key;
                txtTitle.setText(getString(R.string.get_your_it_certificate));
                mFragment = new ITCertificateFragment();
                break;

            case "ContactUsFragment":
                FRAG_TAG = key;
                txtTitle.setText(getString(R.string.contact_us));
                mFragment = new ContactUsFragment();
                break;

            case "BuyOnlineFragment":
                FRAG_TAG = key;
                txtTitle.setText(getString(R.string.buy_life_insurance));
                mFragment = new BuyOnlineFragment();
                Bundle bundleBuyOnline = new Bundle();
                bundleBuyOnline.putString("key_pre_post_frag", "key_pre_frag");
                mFragment.setArguments(bundleBuyOnline);
                break;


            // RenewalPaymentFragment receives "key_pre_frag" here, where the post-login activity
            // passes "key_post_frag" for its renewal and top-up cases.
            case "RenewalPaymentFragment":
                FRAG_TAG = key;
                txtTitle.setText(getString(R.string.pay_your_premium));
                mFragment = new RenewalPaymentFragment();
                Bundle bundle1 = new Bundle();
                bundle1.putString("key_pre_post_frag", "key_pre_frag");
                mFragment.setArguments(bundle1);
                break;

            // The key "ContactUpdateFragment" opens ContactUpdateVenueFragment.
            case "ContactUpdateFragment":
                FRAG_TAG = key;
                txtTitle.setText(getString(R.string.contact_update));
                mFragment = new ContactUpdateVenueFragment();
                break;

            case "SMSSupportFragment":
                FRAG_TAG = key;
                txtTitle.setText(getString(R.string.sms_support_service));
                mFragment = new SMSsupportFragment();
                break;

            // The key "DownloadStatementFragment" opens the DownloadStatement class. The title is
            // set to that literal key text.
            case "DownloadStatementFragment":
                FRAG_TAG = key;
                txtTitle.setText("DownloadStatementFragment");
                mFragment = new DownloadStatement();
                break;

            // An unmatched key leaves mFragment null, the title unchanged, and FRAG_TAG at its
            // earlier value.
            default:
                break;
        }
        // Runs after the switch, so it reports the title chosen above. The second element is
        // always "00".
        Utility.trackAnalytic(PreLoginMainActivity.this, new String[]{txtTitle.getText().toString(), "00"});

        // The chosen fragment goes into R.id.container under FRAG_TAG, unless a restored one is already there.
        if (getSupportFragmentManager().findFragmentById(R.id.container) == null) {
            transaction.add(R.id.container, mFragment, FRAG_TAG);
        }
        // Committed even when nothing was added; an empty transaction is allowed. In that case the
        // fragment built above is discarded, but the title and FRAG_TAG have still been updated.
        transaction.commit();
    }
}
