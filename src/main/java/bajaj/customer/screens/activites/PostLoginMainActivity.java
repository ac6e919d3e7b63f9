/*
 * Hosts most of the signed-in screens inside one activity. onCreate inflates the layout and calls
 * initUI, which reads the "key_fragment" intent extra and picks the matching fragment. initUI then
 * sets the toolbar title, copies any extras that screen needs into the fragment's argument Bundle,
 * and records the static FRAG_TAG. The title text is then reported through Utility.trackAnalytic.
 * The fragment is placed into R.id.container under FRAG_TAG. A caller chooses a screen only by
 * putting one of the case strings under "key_fragment", together with the extras that case
 * forwards.
 */
package bajaj.customer.screens.activites;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import bajaj.customer.screens.R;
import bajaj.customer.screens.fragments.AutoPaymentFragment;
import bajaj.customer.screens.fragments.BuyOnlineFragment;
import bajaj.customer.screens.fragments.COEFragment;
import bajaj.customer.screens.fragments.ChangeFrequencyFragment;
import bajaj.customer.screens.fragments.ClaimCenterFragment;
import bajaj.customer.screens.fragments.ClickForCallbackFragment;
import bajaj.customer.screens.fragments.ContactUsFragment;
import bajaj.customer.screens.fragments.EStatementFragmentList;
import bajaj.customer.screens.fragments.ExtendRevivalPeriodFragment;
import bajaj.customer.screens.fragments.FAQFragment;
import bajaj.customer.screens.fragments.FatcaFormFragment;
import bajaj.customer.screens.fragments.FunApportionmentFragment;
import bajaj.customer.screens.fragments.FundPerformanceSearchFragment;
import bajaj.customer.screens.fragments.FundSwitchFragment;
import bajaj.customer.screens.fragments.FundSwitchSTPFragment;
import bajaj.customer.screens.fragments.FundUpdateSMSAlertFragment;
import bajaj.customer.screens.iserve.ISerPolicyListFragment;
import bajaj.customer.screens.fragments.InstaPayFragment;
import bajaj.customer.screens.fragments.MyProfileFragment;
import bajaj.customer.screens.fragments.NRIFragment;
import bajaj.customer.screens.fragments.NRITaggingFragment;
import bajaj.customer.screens.fragments.NomineeChangeFragment;
import bajaj.customer.screens.fragments.NotificationDetailsFragment;
import bajaj.customer.screens.fragments.PayPremiumFragment;
import bajaj.customer.screens.fragments.PolicyDetailsFragment;
import bajaj.customer.screens.fragments.PolicyViewSecondFragment;
import bajaj.customer.screens.fragments.QuickPaymentFragment;
import bajaj.customer.screens.fragments.RenewalPaymentFragment;
import bajaj.customer.screens.fragments.SMSsupportFragment;
import bajaj.customer.screens.fragments.ServiceRequestFormFragment;
import bajaj.customer.screens.fragments.SettlementOptionFragment;
import bajaj.customer.screens.fragments.ViewPreviousRequestFragment;
import bajaj.customer.screens.fragments.ViewPreviousSTPRequestFragment;
import bajaj.customer.screens.utilities.AppLogs;
import bajaj.customer.screens.utilities.Utility;

import java.util.ArrayList;

/**
 * txtTitle is not declared in this class, so it is inherited from PostLoginBaseActivity or one of
 * its ancestors, and every case of initUI writes the screen heading into it.
 */
public class PostLoginMainActivity extends PostLoginBaseActivity {

    /**
     * Static, so one value is shared by every instance of this activity. Each initUI call that
     * matches a case overwrites it with the tag of the screen being opened, which is the key
     * itself for every case except "Topup".
     */
    public static String FRAG_TAG;


    /**
     * setContentView must run before initUI, because the fragment transaction targets
     * R.id.container, which comes from this layout.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_login_main);
        initUI();

    }

    private void initUI() {
        // Required extra: a switch on a String throws NullPointerException when the value is null,
        // so every caller must supply "key_fragment". Matching is exact and case-sensitive.
        String key = getIntent().getStringExtra("key_fragment");
        // The transaction is begun here but only filled once the switch has chosen a fragment and
        // FRAG_TAG.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Fragment mFragment = null;

        // Pick the screen named by the intent extra
        switch (key) {
            // Forwards the caller's "key_profile_name" and "profileType" extras unchanged. If the
            // caller omitted either one, the fragment receives null for it.
            case "MyProfileFragment":
                FRAG_TAG = key;
                txtTitle.setText(getString(R.string.my_profile));
                mFragment = new MyProfileFragment();
                Bundle bundle_profile = new Bundle();
                bundle_profile.putString("key_profile_name", getIntent().getStringExtra("key_profile_name"));
                bundle_profile.putString("profileType", getIntent().getStringExtra("profileType"));
                mFragment.setArguments(bundle_profile);
                break;

            // This key starts with a lowercase letter, unlike most others, so callers must send
            // "changefrequencyFragment" exactly. The policy given as "key_frequency_policy" is
            // passed on to ChangeFrequencyFragment.
            case "changefrequencyFragment":
                FRAG_TAG = key;
                txtTitle.setText(getString(R.string.change_frequency));

                Bundle bundle = new Bundle();
                bundle.putString("key_frequency_policy", getIntent().getStringExtra("key_frequency_policy"));
                mFragment = new ChangeFrequencyFragment();
                mFragment.setArguments(bundle);
                break;

            case "fundupdateSMSalertFragment":
                FRAG_TAG = key;
                txtTitle.setText(getString(R.string.fund_update_sms_alerts));
                mFragment = new FundUpdateSMSAlertFragment();
                break;

            case "ServiceRequestFragment":
                FRAG_TAG = key;
                txtTitle.setText(getString(R.string.service_request_form));
                mFragment = new ServiceRequestFormFragment();
                break;


            case "ViewPreviousRequestFragment":
                FRAG_TAG = key;
                txtTitle.setText(getString(R.string.view_previous_requests));
                mFragment = new ViewPreviousRequestFragment();
                break;

            // Besides opening the screen, this case writes a fixed error-level log entry through
            // AppLogs each time it runs.
            case "NomineeChangeFragment":
                FRAG_TAG = key;
                txtTitle.setText(getString(R.string.nominee_change));
                mFragment = new NomineeChangeFragment();
                AppLogs.e("tag", "Nominee Details");
                break;

            // The key "EStatementFragment" opens EStatementFragmentList. It forwards both the
            // policy and the statement type extras.
            case "EStatementFragment":
                FRAG_TAG = key;
                txtTitle.setText(getString(R.string.my_statement));
                Bundle bundleStatement = new Bundle();
                bundleStatement.putString("key_statement_policy", getIntent().getStringExtra("key_statement_policy"));
                bundleStatement.putString("key_statement_type", getIntent().getStringExtra("key_statement_type"));
                mFragment = new EStatementFragmentList();
                mFragment.setArguments(bundleStatement);
                break;

            case "SettlementOptionFragment":
                FRAG_TAG = key;
                txtTitle.setText(getString(R.string.settelment_option));

                mFragment = new SettlementOptionFragment();
                break;

            // The key "FundApportionmentFragment" opens FunApportionmentFragment, titled with the
            // premium_redirection string.
            case "FundApportionmentFragment":
                FRAG_TAG = key;
                txtTitle.setText(getString(R.string.premium_redirection));
                mFragment = new FunApportionmentFragment();
                break;

            // Forwards "key_fund_policy". The STP case below reads the same extra name, so one
            // intent shape serves both fund screens.
            case "FundSwitchingFragment":
                FRAG_TAG = key;
                txtTitle.setText(getString(R.string.fund_switch));
                Bundle bundleFund = new Bundle();
                bundleFund.putString("key_fund_policy", getIntent().getStringExtra("key_fund_policy"));
                mFragment = new FundSwitchFragment();
                mFragment.setArguments(bundleFund);
                break;

            // The "key_id" extra is cast to a raw ArrayList, so it must be an ArrayList or absent.
            // When it is absent, null is stored in the Bundle. Any other Serializable type throws
            // ClassCastException here.
            case "NotificationFragment":
                FRAG_TAG = key;
                ArrayList res = new ArrayList<>();
                txtTitle.setText(getString(R.string.notification));
                res = (ArrayList) getIntent().getSerializableExtra("key_id");

                Bundle bundleNotification = new Bundle();
                bundleNotification.putSerializable("key_id", res);
                mFragment = new NotificationDetailsFragment();
                mFragment.setArguments(bundleNotification);

                break;

            // Unlike the notification case, "key_id" is forwarded as a plain Serializable without
            // a cast, so any serializable type or null passes through.
            case "PolicyDetailsFragment":
                FRAG_TAG = key;
                txtTitle.setText(getString(R.string.policy_details));
                mFragment = new PolicyDetailsFragment();

                Bundle bundlePolicyDetail = new Bundle();
                bundlePolicyDetail.putSerializable("key_id", getIntent().getSerializableExtra("key_id"));
                mFragment.setArguments(bundlePolicyDetail);
                break;

            // "key_pre_post_frag" is set to "key_post_frag" for the fragment classes this activity
            // shares with PreLoginMainActivity (BuyOnlineFragment, FundPerformanceSearchFragment
            // and RenewalPaymentFragment). PreLoginMainActivity passes "key_pre_frag" to the same
            // classes.
            case "BuyOnlineFragment":
                FRAG_TAG = key;
                txtTitle.setText(getString(R.string.buy_life_insurance));
                mFragment = new BuyOnlineFragment();
                Bundle bundleBuy = new Bundle();
                bundleBuy.putString("key_pre_post_frag", "key_post_frag");
                mFragment.setArguments(bundleBuy);

                break;

            case "FundPerformanceSearchFragment":
                FRAG_TAG = key;
                txtTitle.setText(getString(R.string.fund_performance));
                mFragment = new FundPerformanceSearchFragment();
                Bundle bundleFundSearch = new Bundle();
                bundleFundSearch.putString("key_pre_post_frag", "key_post_frag");
                mFragment.setArguments(bundleFundSearch);
                break;

            case "RenewalPaymentFragment":
                FRAG_TAG = key;
                txtTitle.setText(getString(R.string.pay_your_premium));
                mFragment = new RenewalPaymentFragment();
                Bundle bundlePrePostRenewal = new Bundle();
                bundlePrePostRenewal.putString("key_pre_post_frag", "key_post_frag");
                mFragment.setArguments(bundlePrePostRenewal);
                break;

            // The key "SecondRenewalPaymentFragment" opens PayPremiumFragment rather than a
            // renewal class. Its title matches the first renewal screen, and "key_data" is
            // forwarded as a Serializable.
            case "SecondRenewalPaymentFragment":
                FRAG_TAG = key;
                txtTitle.setText(getString(R.string.pay_your_premium));
                mFragment = new PayPremiumFragment();
                Bundle bundlSecondlRenewal = new Bundle();
                bundlSecondlRenewal.putSerializable("key_data", getIntent().getSerializableExtra("key_data"));
                mFragment.setArguments(bundlSecondlRenewal);
                break;

            case "SMSSupportFragment":
                FRAG_TAG = key;
                txtTitle.setText(getString(R.string.sms_support_service));
                mFragment = new SMSsupportFragment();
                break;

            // The key "PolicyViewFragment" opens PolicyViewSecondFragment under the same title as
            // "PolicyDetailsFragment". It forwards the user profile object plus the mobile number
            // and email strings.
            case "PolicyViewFragment":
                FRAG_TAG = key;
                txtTitle.setText(getString(R.string.policy_details));
                mFragment = new PolicyViewSecondFragment();
                Bundle bundlePolicyView = new Bundle();
                bundlePolicyView.putSerializable("key_user_profile", getIntent().getSerializableExtra("key_user_profile"));
                bundlePolicyView.putString("key_mobile_number", getIntent().getStringExtra("key_mobile_number"));
                bundlePolicyView.putString("key_email_id", getIntent().getStringExtra("key_email_id"));

                mFragment.setArguments(bundlePolicyView);

                break;

            case "ContactUsFragment":
                FRAG_TAG = key;
                txtTitle.setText(getString(R.string.contact_us));
                mFragment = new ContactUsFragment();
                break;

            // The title here is a literal string instead of a string resource. The fragment
            // receives the same "key_fund_policy" argument as FundSwitchFragment.
            case "FundSwitchingSTPFragment":
                FRAG_TAG = key;
                txtTitle.setText("Systematic Transfer Plan");
                Bundle bundleFundStp = new Bundle();
                bundleFundStp.putString("key_fund_policy", getIntent().getStringExtra("key_fund_policy"));
                mFragment = new FundSwitchSTPFragment();
                mFragment.setArguments(bundleFundStp);
                break;

            case "ViewPreviousSTPRequestFragment":
                FRAG_TAG = key;
                txtTitle.setText(getString(R.string.view_previous_requests));
                mFragment = new ViewPreviousSTPRequestFragment();
                break;

            case "COEFragment":
                FRAG_TAG = key;
                txtTitle.setText(getString(R.string.certificate_of_existence));
                mFragment = new COEFragment();
                break;

            // Opens the same RenewalPaymentFragment class, with the same post-login argument, as
            // the "RenewalPaymentFragment" case. Only the title and the tag differ: the tag is
            // "TopupPaymentFragment", not the key "Topup".
            case "Topup":
                FRAG_TAG = "TopupPaymentFragment";
                txtTitle.setText(getString(R.string.top_up_title));
                mFragment = new RenewalPaymentFragment();
                Bundle topItPayment = new Bundle();
                topItPayment.putString("key_pre_post_frag", "key_post_frag");
                mFragment.setArguments(topItPayment);

                break;

            case "ClickForCallbackFragment":
                FRAG_TAG = key;
                txtTitle.setText(getString(R.string.clickcallback));
                mFragment = new ClickForCallbackFragment();
                break;

            case "NRIFragment":
                FRAG_TAG = key;
                txtTitle.setText(getString(R.string.nricorner));
                mFragment = new NRIFragment();
                break;

            case "AutoPaymentFragment":
                FRAG_TAG = key;
                txtTitle.setText(getString(R.string.autopayment));
                mFragment = new AutoPaymentFragment();
                break;

            case "ExtendRevivalPeriod":
                FRAG_TAG = key;
                txtTitle.setText(getString(R.string.extendrevival));
                mFragment = new ExtendRevivalPeriodFragment();
                break;

            case "QuickPaymentFragment":
                FRAG_TAG = key;
                txtTitle.setText(getString(R.string.quickpaymnt));
                mFragment = new QuickPaymentFragment();
                break;

            case "ClaimCenterFragment":
                FRAG_TAG = key;
                txtTitle.setText(getString(R.string.claincenter));
                mFragment = new ClaimCenterFragment();
                break;


            case "FAQFragment":
                FRAG_TAG = key;
                txtTitle.setText(getString(R.string.faq));
                mFragment = new FAQFragment();
                break;

            case "ISerPolicyListFragment":
                FRAG_TAG = key;
                txtTitle.setText(getString(R.string.video_call_header));
                mFragment = new ISerPolicyListFragment();
                break;

            case "FATCADeclaration":
                FRAG_TAG = key;
                txtTitle.setText(getString(R.string.fatcaDeclaration));
                mFragment = new FatcaFormFragment();
                break;

            case "NRITagging":
                FRAG_TAG = key;
                txtTitle.setText(getString(R.string.nriTagging));
                mFragment = new NRITaggingFragment();
                break;
            // The title is a literal string, and no arguments are passed.
            case "InstaPay":
                FRAG_TAG = key;
                txtTitle.setText("Insta Pay");
                mFragment = new InstaPayFragment();
                break;

            // An unmatched key sets nothing. mFragment stays null, the title keeps its previous
            // text, and FRAG_TAG keeps whatever an earlier call left in it.
            default:
                break;
        }
        // Runs after the switch so it reports the title just chosen, for example the my_profile
        // string for "MyProfileFragment". The second element is always "00".
        Utility.trackAnalytic(PostLoginMainActivity.this, new String[]{txtTitle.getText().toString(), "00"});

        // replace removes whatever the container already holds, including a fragment the
        // FragmentManager restored after recreation, so the screen is rebuilt from the intent
        // extras each time onCreate runs. commit is asynchronous, so the fragment attaches on a
        // later main-thread pass.
        transaction.replace(R.id.container, mFragment, FRAG_TAG);
        transaction.commit();
    }
}
