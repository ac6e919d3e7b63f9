/*
 * Builds a contact screen and sends each tap on it to one click handler. `onCreateView` inflates
 * the layout into `mView`. `initUI` then looks up views in it and registers this fragment as the
 * click listener of each one. `onClick` switches on the tapped view's id and does one of four
 * things: opens a page in `WebViewActivity`, composes an email through a chooser, places a phone
 * call, or shows a dialog. Calls go out only when `CALL_PHONE` is already granted. `mContext`,
 * stored in `onAttach`, serves as the intent context, the analytics context and the `Activity` for
 * permission requests.
 */
package bajaj.customer.screens.fragments;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import bajaj.customer.screens.R;
import bajaj.customer.screens.activites.WebViewActivity;
import bajaj.customer.screens.utilities.AppRuntimePermission;
import bajaj.customer.screens.utilities.Utility;

public class ContactUsFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Root of the inflated layout, assigned in `onCreateView`; `initUI` reads it, so it must run
     * only after inflation.
     */
    View mView;
    /**
     * Host context from `onAttach`; the permission branches cast it to `Activity`, so the host
     * must be an `Activity` for those taps to work.
     */
    Context mContext;
    /**
     * Kept as a field because `onClick` reads its displayed text as the email recipient, while the
     * other email views take their address from string resources.
     */
    private TextView txtEmailID;
    private TextView txtNRIHelpLine;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attach runs before `onCreateView`, so `mContext` is set before any view exists that
        // could trigger `onClick`.
        this.mContext=context;
    }

    /**
     * Every id looked up here must exist in `fragment_contact_us`: a missing one makes
     * `findViewById` return null, and the `setOnClickListener` call below would then throw. Views
     * used only in this method stay local; they are reached later through `onClick`'s view id.
     */
    private void initUI() {
        TextView txtKnowledgeCapsules = (TextView) mView.findViewById(R.id.txt_knowledge_capsules);
        TextView txtInvestmentInsights = (TextView) mView.findViewById(R.id.txt_investment_insights);
        TextView txtCeoBlogs = (TextView) mView.findViewById(R.id.txt_ceo_blogs);
        Button btnBranchLocater = (Button) mView.findViewById(R.id.btn_branch_locater);
        ImageView imgFacebook = (ImageView) mView.findViewById(R.id.img_facebook);
        ImageView imgTwitter = (ImageView) mView.findViewById(R.id.img_twitter);
        ImageView imgLinkedIn = (ImageView) mView.findViewById(R.id.img_linked_in);
        ImageView imgInstagram = (ImageView) mView.findViewById(R.id.img_instagram);
        ImageView imgYoutube = (ImageView) mView.findViewById(R.id.img_youtube);
        txtEmailID = (TextView) mView.findViewById(R.id.txt_email_id);
        TextView txtSalesnum = (TextView) mView.findViewById(R.id.txtSalesnum);
        TextView txtSalesnum2 = (TextView) mView.findViewById(R.id.txtSalesnum2);
        TextView txtSalesnum3=(TextView) mView.findViewById(R.id.txtSalesnum3);
        TextView txtSalesnum4 =(TextView) mView.findViewById(R.id.txtSalesnum4);
        TextView txtStandardRateCAll = (TextView) mView.findViewById(R.id.txtStandardRateCall);
        TextView txtSalesEmailId = (TextView) mView.findViewById(R.id.txt_sales_email_id);
        TextView txtCybeEmailId = mView.findViewById(R.id.txt_cyber_email_id);
        TextView txtSaleenquiryNum = mView.findViewById(R.id.txtSaleenquirysnum);
        // Whole `LinearLayout` rows act as click targets here, so a tap anywhere in the row dials.
        LinearLayout txtTelephone = mView.findViewById(R.id.txtTelNo);

        LinearLayout txtNriHelpline = mView.findViewById(R.id.txtNriHelpline);
        LinearLayout txtNriSaleEnq = mView.findViewById(R.id.txtNriSalesenquiry);
        txtNRIHelpLine = mView.findViewById(R.id.txtNRI_helpline);
        txtNRIHelpLine.setOnClickListener(this);
        txtTelephone.setOnClickListener(this);
        txtNriHelpline.setOnClickListener(this);
        txtNriSaleEnq.setOnClickListener(this);
        txtSaleenquiryNum.setOnClickListener(this);

        txtKnowledgeCapsules.setOnClickListener(this);
        txtInvestmentInsights.setOnClickListener(this);
        txtCeoBlogs.setOnClickListener(this);
        btnBranchLocater.setOnClickListener(this);
        imgFacebook.setOnClickListener(this);
        imgTwitter.setOnClickListener(this);
        imgLinkedIn.setOnClickListener(this);
        imgInstagram.setOnClickListener(this);
        imgYoutube.setOnClickListener(this);
        txtEmailID.setOnClickListener(this);
        txtSalesnum.setOnClickListener(this);
        txtSalesnum2.setOnClickListener(this);
        txtSalesnum3.setOnClickListener(this);
        txtSalesnum4.setOnClickListener(this);
        txtStandardRateCAll.setOnClickListener(this);
        txtSalesEmailId.setOnClickListener(this);
        txtCybeEmailId.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        // Ids with no matching case fall out of the switch with nothing done.
        switch (view.getId()) {
            case R.id.btn_branch_locater:
                // Records an analytics event with a label and a fixed second element before
                // opening the page; the blog and social cases send no event.
                Utility.trackAnalytic(mContext, new String[]{"Branch Locator", "00"});
                // The page address travels under the `"url"` extra key, so any new page entry must
                // use the same key.
                Intent i = new Intent(mContext, WebViewActivity.class);
                i.putExtra("url", "https://www.insurer.example/branch-locator.jsp");
                startActivity(i);
                break;

            case R.id.txt_ceo_blogs:
                Intent blogIntent = new Intent(mContext, WebViewActivity.class);
                blogIntent.putExtra("url", "https://www.insurer.example/life-insurance-guide.html");
                startActivity(blogIntent);
                break;

            case R.id.img_facebook:
                // Declared in this case but reused by the later cases, since all cases of a switch
                // share one scope; later cases only reassign it.
                Intent intent = new Intent(mContext, WebViewActivity.class);
                intent.putExtra("url", "https://www.facebook.com/exampleinsurer");
                startActivity(intent);
                break;
            case R.id.img_google_plus:
                intent = new Intent(mContext, WebViewActivity.class);
                intent.putExtra("url", " https://plus.google.com/+exampleinsurer");
                startActivity(intent);
                break;
            case R.id.img_linked_in:
                intent = new Intent(mContext, WebViewActivity.class);
                intent.putExtra("url", "https://www.linkedin.com/company/exampleinsurer");
                startActivity(intent);
                break;
            case R.id.img_instagram:
                intent = new Intent(mContext, WebViewActivity.class);
                intent.putExtra("url", "https://www.instagram.com/exampleinsurer/");
                startActivity(intent);
                break;
            case R.id.img_twitter:
                intent = new Intent(mContext, WebViewActivity.class);
                intent.putExtra("url", "https://twitter.com/exampleinsurer");
                startActivity(intent);
                break;
            case R.id.img_youtube:
                intent = new Intent(mContext, WebViewActivity.class);
                intent.putExtra("url", "https://www.youtube.com/user/exampleinsurer");
                startActivity(intent);
                break;
            case R.id.txt_cyber_email_id:
                // `ACTION_SEND` with `text/plain` plus a chooser lets the user pick any app that
                // can send text. The recipient is set and the subject and body are left empty for
                // the user to fill in.
                intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{getString(R.string.cyber_email)});
                intent.putExtra(Intent.EXTRA_SUBJECT, "");
                intent.putExtra(Intent.EXTRA_TEXT, "");
                startActivity(Intent.createChooser(intent, ""));
                break;
            case R.id.txt_email_id:
                intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                // The recipient is whatever the view currently shows, so changing that text in the
                // layout changes where mail goes.
                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{txtEmailID.getText().toString()});
                intent.putExtra(Intent.EXTRA_SUBJECT, "");
                intent.putExtra(Intent.EXTRA_TEXT, "");
                startActivity(Intent.createChooser(intent, ""));
                break;
            case R.id.txtSalesnum:
                // With `CALL_PHONE` held, `ACTION_CALL` dials at once without a dialer
                // confirmation step. Without it, the branch hands off to `AppRuntimePermission`
                // and places no call on this tap, so the user must tap again after granting.
                if (AppRuntimePermission.hasperticularpermissions(mContext, Manifest.permission.CALL_PHONE)) {
                    intent = new Intent(Intent.ACTION_CALL);
                    // The number comes from a string resource and is prefixed with the `tel:`
                    // scheme so the call intent can resolve it.
                    intent.setData(Uri.parse("tel:" + getString(R.string.sales_number)));
                    startActivity(intent);
                } else
                    AppRuntimePermission.grantPerticularPermission((Activity) mContext, Manifest.permission.CALL_PHONE);
                break;
            case R.id.txtSalesnum2:
                if (AppRuntimePermission.hasperticularpermissions(mContext, Manifest.permission.CALL_PHONE)) {
                    intent = new Intent(Intent.ACTION_CALL);
                    // Same check-then-call pattern as the case above; only the string resource
                    // holding the number differs. The next three phone cases repeat it with their
                    // own resources.
                    intent.setData(Uri.parse("tel:" + getString(R.string.service_number)));
                    startActivity(intent);
                } else
                    AppRuntimePermission.grantPerticularPermission((Activity) mContext, Manifest.permission.CALL_PHONE);

                break;
            case R.id.txtSalesnum3:
                if (AppRuntimePermission.hasperticularpermissions(mContext, Manifest.permission.CALL_PHONE)) {
                    intent = new Intent(Intent.ACTION_CALL);
                    intent.setData(Uri.parse("tel:" + getString(R.string.service_number2)));
                    startActivity(intent);
                } else
                    AppRuntimePermission.grantPerticularPermission((Activity) mContext, Manifest.permission.CALL_PHONE);

                break;
            case R.id.txtSalesnum4:
                if (AppRuntimePermission.hasperticularpermissions(mContext, Manifest.permission.CALL_PHONE)) {
                    intent = new Intent(Intent.ACTION_CALL);
                    intent.setData(Uri.parse("tel:" + getString(R.string.service_number3)));
                    startActivity(intent);
                } else
                    AppRuntimePermission.grantPerticularPermission((Activity) mContext, Manifest.permission.CALL_PHONE);

                break;
            case R.id.txtStandardRateCall:
                if (AppRuntimePermission.hasperticularpermissions(mContext, Manifest.permission.CALL_PHONE)) {
                    intent = new Intent(Intent.ACTION_CALL);
                    intent.setData(Uri.parse("tel:" + getString(R.string.phone_number)));
                    startActivity(intent);
                } else
                    AppRuntimePermission.grantPerticularPermission((Activity) mContext, Manifest.permission.CALL_PHONE);

                break;
            case R.id.txt_sales_email_id:
                intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                // Same send-and-chooser flow as the cyber email case, with the sales address
                // resource as recipient.
                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{getString(R.string.sales_email)});
                intent.putExtra(Intent.EXTRA_SUBJECT, "");
                intent.putExtra(Intent.EXTRA_TEXT, "");
                startActivity(Intent.createChooser(intent, ""));
                break;
            case R.id.txt_knowledge_capsules:
                Utility.trackAnalytic(mContext, new String[]{"Knowledge Capsules", "00"});
                Intent knowledgeIntent = new Intent(mContext, WebViewActivity.class);
                // The query parameters are part of the page address and are passed to the web view
                // unchanged.
                knowledgeIntent.putExtra("url", "https://blogs.insurer.example/?utm_source=customerportal&utm_medium=header");
                startActivity(knowledgeIntent);
                break;
            case R.id.txt_investment_insights:
                Utility.trackAnalytic(mContext, new String[]{"Investment Insights", "00"});
                Intent insightIntent = new Intent(mContext, WebViewActivity.class);
                insightIntent.putExtra("url", "https://investmentcorner.insurer.example/");
                startActivity(insightIntent);
                break;
            case R.id.txtNriHelpline:
                if (AppRuntimePermission.hasperticularpermissions(mContext, Manifest.permission.CALL_PHONE)) {
                    intent = new Intent(Intent.ACTION_CALL);
                    // This number, and those in the next three phone cases, is a literal in code
                    // rather than a resource, so changing it means editing this line.
                    intent.setData(Uri.parse("tel:" + "000 00000001"));
                    startActivity(intent);
                } else
                    AppRuntimePermission.grantPerticularPermission((Activity) mContext, Manifest.permission.CALL_PHONE);

                break;
            case R.id.txtNriSalesenquiry:
                if (AppRuntimePermission.hasperticularpermissions(mContext, Manifest.permission.CALL_PHONE)) {
                    intent = new Intent(Intent.ACTION_CALL);
                    intent.setData(Uri.parse("tel:" + "000 00000002"));
                    startActivity(intent);
                } else
                    AppRuntimePermission.grantPerticularPermission((Activity) mContext, Manifest.permission.CALL_PHONE);

                break;
            case R.id.txtNRI_helpline:
                // This view opens a dialog instead of dialing, unlike the `txtNriHelpline` row
                // above, whose id differs only in letter case.
                callFeedBackDialog();
                break;

            case R.id.txtSaleenquirysnum:
                if (AppRuntimePermission.hasperticularpermissions(mContext, Manifest.permission.CALL_PHONE)) {
                    intent = new Intent(Intent.ACTION_CALL);
                    intent.setData(Uri.parse("tel:" + "1800-000-0000"));
                    startActivity(intent);
                } else
                    AppRuntimePermission.grantPerticularPermission((Activity) mContext, Manifest.permission.CALL_PHONE);

                break;
            case R.id.txtTelNo:
                if (AppRuntimePermission.hasperticularpermissions(mContext, Manifest.permission.CALL_PHONE)) {
                    intent = new Intent(Intent.ACTION_CALL);
                    intent.setData(Uri.parse("tel:" + "000-00000003"));
                    startActivity(intent);
                } else
                    AppRuntimePermission.grantPerticularPermission((Activity) mContext, Manifest.permission.CALL_PHONE);


                break;
        }
    }

    /**
     * Shows `NRAContactDialogFragment` through the fragment manager. Any exception during the
     * show, such as a commit after the state is saved, is only printed, so the tap then does
     * nothing visible.
     */
    private void callFeedBackDialog() {
        try {
            FragmentManager fm = getFragmentManager();

            DialogFragment exampleDialog
                    = new NRAContactDialogFragment();
            // Back presses and outside touches cannot dismiss it; the dialog has to close itself.
            exampleDialog.setCancelable(false);
            // Theme 0 makes `DialogFragment` pick its default theme for the no-title style.
            exampleDialog.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
            // The tag lets other code find this dialog later with `findFragmentByTag`.
            exampleDialog.show(fm, "FeedBackDialog");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mView = inflater.inflate(R.layout.fragment_contact_us, container, false);
        // Called only after `mView` is assigned, because `initUI` looks up every view through it.
        initUI();
        return mView;
    }
}
