/*
 * Builds a dashboard screen of articles and videos. It inflates one layout, finds its image views,
 * clickable rows and two buttons, and asks Picasso to fetch remote banners and thumbnails into the
 * image views. It also fills several text views from HTML string resources with tappable links.
 * The context saved in onAttach is the one every Picasso call and every Intent uses; this works
 * because the fragment lifecycle attaches before it creates the view. Taps on every registered row
 * and button reach the single onClick, which maps the view id to a fixed web address and opens it
 * in WebViewActivity under the extra key "url".
 */
package bajaj.customer.screens.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import bajaj.customer.screens.R;
import bajaj.customer.screens.activites.WebViewActivity;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

/**
 * Acts as its own click listener, so the registrations in initUI and the switch in onClick must be
 * kept in step: a view registered without a matching case falls into the empty default and does
 * nothing on tap.
 */
public class DashBoardKnowledgeCenterFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Set in onAttach and read by initUI and onClick; onAttach runs before onCreateView, so it is
     * already set whenever initUI uses it.
     */
    private Context mContext;
    /**
     * Root of the inflated layout; every lookup in initUI searches under it, so it must be
     * assigned before initUI is called.
     */
    private View mView;
    /**
     * Picasso targets. In initUI, each video row fills a thumbnail view such as img_video3 with a
     * resized picture and a companion view such as img_video33 with an unresized image, most of
     * them the same shared icon address.
     */
    private ImageView imageView01, imageView0, imageView1, imageView2, imageView3, img_video1, img_video2, img_video3, img_video4, img_video5, img_video6,
            img_video7, img_video8, img_video9, img_video_001, img_video_01, img_video_02, img_video_0001, img_video11, img_video22, img_video33,
            img_video44, img_video55, img_video66, img_video77, img_video88, img_video99, img_video_0011, img_video_011, img_video_022, img_video_00012,
            img_knowlege3new, img_videonew1, img_videonew2, img_videonew3,img_videonew3_4,img_videonew33,img_videonew33_4, img_videonew4, img_videonew5, img_videonew6, img_videonew44, img_videonew55,
            img_videonew66;
    /**
     * Clickable rows, one per video; each is registered with this fragment as listener and has its
     * own case in onClick.
     */
    private LinearLayout ll_video1, ll_video2, ll_video3, ll_video4, ll_video5, ll_video6, ll_video7, ll_video8, ll_video9, ll_video_001, ll_video_01, ll_video_02, ll_video_0001;
    private Button btnViewMoreRecommended, btnViewMoreVideos;
    /**
     * Text views filled from HTML string resources, with their links kept tappable by
     * LinkMovementMethod.
     */
    private TextView textView1, textView2,textView3 ,txtView0,txtView01, textview3new;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; passing true would make inflate return the container instead of this
        // layout.
        mView = inflater.inflate(R.layout.layout_knowlege_center, container, false);
        // initUI reads mView for every lookup, so it has to run after the assignment above.
        initUI();

        return mView;
    }

    /**
     * Works in three phases: bind views and register click handling, queue every image request,
     * then fill the text views from HTML resources. Every phase depends on mView and mContext
     * already being set, which onCreateView and onAttach ensure.
     */
    private void initUI() {
        imageView1 = (ImageView) mView.findViewById(R.id.img_knowlege1);
        imageView2 = (ImageView) mView.findViewById(R.id.img_knowlege2);
        imageView3 = (ImageView) mView.findViewById(R.id.img_video1);
        img_video2 = (ImageView) mView.findViewById(R.id.img_video2);
        img_knowlege3new = (ImageView) mView.findViewById(R.id.img_knowlege3new);
        
        imageView0 = (ImageView) mView.findViewById(R.id.img_knowlege0);
        imageView01 = (ImageView) mView.findViewById(R.id.img_knowlege01);
        img_video1 = (ImageView) mView.findViewById(R.id.img_video1);
        img_video11 = (ImageView) mView.findViewById(R.id.img_video11);
        img_video2 = (ImageView) mView.findViewById(R.id.img_video2);
        img_video22 = (ImageView) mView.findViewById(R.id.img_video22);
        img_video3 = (ImageView) mView.findViewById(R.id.img_video3);
        img_video33 = (ImageView) mView.findViewById(R.id.img_video33);
        img_video4 = (ImageView) mView.findViewById(R.id.img_video4);
        img_video44 = (ImageView) mView.findViewById(R.id.img_video44);
        img_video5 = (ImageView) mView.findViewById(R.id.img_video5);
        img_video55 = (ImageView) mView.findViewById(R.id.img_video55);
        img_video6 = (ImageView) mView.findViewById(R.id.img_video6);
        img_video66 = (ImageView) mView.findViewById(R.id.img_video66);
        img_video7 = (ImageView) mView.findViewById(R.id.img_video7);
        img_video77 = (ImageView) mView.findViewById(R.id.img_video77);
        img_video8 = (ImageView) mView.findViewById(R.id.img_video8);
        img_video88 = (ImageView) mView.findViewById(R.id.img_video88);
        img_video9 = (ImageView) mView.findViewById(R.id.img_video9);
        img_video99 = (ImageView) mView.findViewById(R.id.img_video99);
        img_video_001 = (ImageView) mView.findViewById(R.id.img_video_001);
        img_video_0011 = (ImageView) mView.findViewById(R.id.img_video_0011);
        img_video_01 = (ImageView) mView.findViewById(R.id.img_video_01);
        img_video_011 = (ImageView) mView.findViewById(R.id.img_video_011);
        img_video_02 = (ImageView) mView.findViewById(R.id.img_video_02);
        img_video_022 = (ImageView) mView.findViewById(R.id.img_video_012);
        img_video_0001 = (ImageView) mView.findViewById(R.id.img_video_0001);
        img_video_00012 = (ImageView) mView.findViewById(R.id.img_video_00012);
        // findViewById returns null if the layout lacks an id, and the setOnClickListener calls
        // below would then throw a NullPointerException, so every id here must exist in
        // layout_knowlege_center.
        ll_video1 = (LinearLayout) mView.findViewById(R.id.ll_video1);
        ll_video2 = (LinearLayout) mView.findViewById(R.id.ll_video2);
        ll_video3 = (LinearLayout) mView.findViewById(R.id.ll_video3);
        ll_video4 = (LinearLayout) mView.findViewById(R.id.ll_video4);
        ll_video5 = (LinearLayout) mView.findViewById(R.id.ll_video5);
        ll_video6 = (LinearLayout) mView.findViewById(R.id.ll_video6);
        ll_video7 = (LinearLayout) mView.findViewById(R.id.ll_video7);
        ll_video8 = (LinearLayout) mView.findViewById(R.id.ll_video8);
        ll_video9 = (LinearLayout) mView.findViewById(R.id.ll_video9);
        ll_video_01 = (LinearLayout) mView.findViewById(R.id.ll_video_01);
        ll_video_02 = (LinearLayout) mView.findViewById(R.id.ll_video_02);
        ll_video_001 = (LinearLayout) mView.findViewById(R.id.ll_video_001);
        ll_video_0001 = (LinearLayout) mView.findViewById(R.id.ll_video_0001);
        // Registration order does not matter; what matters is that each id registered here matches
        // one case label in onClick.
        ll_video_0001.setOnClickListener(this);
        ll_video1.setOnClickListener(this);
        ll_video2.setOnClickListener(this);
        ll_video3.setOnClickListener(this);
        ll_video4.setOnClickListener(this);
        ll_video5.setOnClickListener(this);
        ll_video6.setOnClickListener(this);
        ll_video7.setOnClickListener(this);
        ll_video8.setOnClickListener(this);
        ll_video9.setOnClickListener(this);
        ll_video_001.setOnClickListener(this);
        ll_video_01.setOnClickListener(this);
        ll_video_02.setOnClickListener(this);

        // Both buttons share the fragment's listener with the rows and are told apart in onClick
        // by id.
        btnViewMoreRecommended = (Button) mView.findViewById(R.id.btn_recomm_view_more);
        btnViewMoreVideos = (Button) mView.findViewById(R.id.btn_view_more_videos);
        btnViewMoreRecommended.setOnClickListener(this);
        btnViewMoreVideos.setOnClickListener(this);

        // load the remote banners and video thumbnails through the bundled image loader
        try {
            // Banner requests carry no resize, so Picasso decodes each image at its own size and
            // the ImageView's scaling decides how it is shown. Each into call returns at once; the
            // download and decode run in the background and the image appears when ready, so the
            // rest of initUI is not held up.
            Picasso.with(mContext).load("https://www.insurer-portal.example/content/dam/portal/blogs/blog-banners/is-term-insurance-good.png").into(imageView0);
            Picasso.with(mContext).load("https://www.insurer-portal.example/content/dam/portal/blogs/blog-banners/decreasing-term-insurance-policy.png").into(imageView01);
            Picasso.with(mContext).load("https://www.insurer-portal.example/content/dam/portal/blogs/blog-banners/relize-your-life-goals-with-a-proper--goal-based-investment-plan.png").into(imageView1);
            Picasso.with(mContext).load("https://www.insurer-portal.example/content/dam/portal/blogs/blog-banners/how-to-plan-your-investment-in-the-new-financial-year.png").into(imageView2);
            Picasso.with(mContext).load("https://www.insurer-portal.example/content/dam/portal/blogs/blog-banners/how-to-tide-over-Market-Volatility-with-ULIP%27s.png").into(img_knowlege3new);
            // The thumbnail request is kept in a variable so resize can be applied before into
            // starts the load; into begins the request with whatever settings it has at that
            // moment.
            RequestCreator request = Picasso.with(mContext).load("https://uat.policyhost.example/CustomerPortal/logon/logon/assets/images/Dashboard/Autopayments.jpg");
            // getDimension returns pixels as a float for the current screen density, and the cast
            // truncates it. For example, 64dp at a density of 2.5 gives 160.0f, so the thumbnail
            // is scaled to 160 by 160 pixels. Every resize call passes the same dimension twice,
            // so every thumbnail comes out square.
            request.resize((int) getResources().getDimension(R.dimen.video_image_height_width),
                    (int) getResources().getDimension(R.dimen.video_image_height_width));
            request.into(img_video_001);
            // The companion view gets its image without a resize, so it keeps its decoded size.
            Picasso.with(mContext).load("https://online.policyhost.example/CustomerPortal/logon/logon/assets/images/Dashboard/video-icon-orange.png").into(img_video_0011);
            // request is reassigned before every resize call, so each size call applies only to the
            // newly created request.
            request = Picasso.with(mContext).load("https://online.policyhost.example/CustomerPortal/logon/logon/assets/images/Dashboard/auto-pay-video.jpg");
            request.resize((int) getResources().getDimension(R.dimen.video_image_height_width),
                    (int) getResources().getDimension(R.dimen.video_image_height_width));
            request.into(img_video_01);
            Picasso.with(mContext).load("https://online.policyhost.example/CustomerPortal/logon/logon/assets/images/Dashboard/video-icon-orange.png").into(img_video_011);
            request = Picasso.with(mContext).load("https://online.policyhost.example/CustomerPortal/logon/logon/assets/images/Dashboard/Video_Interview.jpg");
            request.resize((int) getResources().getDimension(R.dimen.video_image_height_width),
                    (int) getResources().getDimension(R.dimen.video_image_height_width));
            request.into(img_video_02);
            Picasso.with(mContext).load("https://online.policyhost.example/CustomerPortal/logon/logon/assets/images/Dashboard/video-icon-orange.png").into(img_video_022);
            request = Picasso.with(mContext).load("https://online.policyhost.example/CustomerPortal/logon/logon/assets/images/Dashboard/spg_video3.jpg");
            request.resize((int) getResources().getDimension(R.dimen.video_image_height_width),
                    (int) getResources().getDimension(R.dimen.video_image_height_width));
            request.into(img_video1);
            Picasso.with(mContext).load("https://online.policyhost.example/CustomerPortal/logon/logon/assets/images/Dashboard/video-icon-orange.png").into(img_video11);
            request = Picasso.with(mContext).load("https://online.policyhost.example/CustomerPortal/logon/logon/assets/images/Dashboard/spg_video2.jpg");
            request.resize((int) getResources().getDimension(R.dimen.video_image_height_width),
                    (int) getResources().getDimension(R.dimen.video_image_height_width));
            request.into(img_video2);
            Picasso.with(mContext).load("https://online.policyhost.example/CustomerPortal/logon/logon/assets/images/Dashboard/video-icon-orange.png").into(img_video22);
            request = Picasso.with(mContext).load("https://online.policyhost.example/CustomerPortal/logon/logon/assets/images/Dashboard/spg_video1.jpg");
            request.resize((int) getResources().getDimension(R.dimen.video_image_height_width),
                    (int) getResources().getDimension(R.dimen.video_image_height_width));
            request.into(img_video3);
            Picasso.with(mContext).load("https://online.policyhost.example/CustomerPortal/logon/logon/assets/images/Dashboard/video-icon-orange.png").into(img_video33);
            request = Picasso.with(mContext).load("https://online.policyhost.example/CustomerPortal/logon/logon/assets/images/Dashboard/covid-19-impact-markets.png");
            request.resize((int) getResources().getDimension(R.dimen.video_image_height_width),
                    (int) getResources().getDimension(R.dimen.video_image_height_width));
            request.into(img_video4);
            Picasso.with(mContext).load("https://online.policyhost.example/CustomerPortal/logon/logon/assets/images/Dashboard/video-icon-orange.png").into(img_video44);
            request = Picasso.with(mContext).load("https://online.policyhost.example/CustomerPortal/logon/logon/assets/images/Dashboard/insurer-assist.jpg");
            request.resize((int) getResources().getDimension(R.dimen.video_image_height_width),
                    (int) getResources().getDimension(R.dimen.video_image_height_width));
            request.into(img_video5);
            Picasso.with(mContext).load("https://online.policyhost.example/CustomerPortal/logon/logon/assets/images/Dashboard/video-icon-orange.png").into(img_video55);
            request = Picasso.with(mContext).load("https://online.policyhost.example/CustomerPortal/logon/logon/assets/images/Dashboard/covid-19-impact-markets.png");
            request.resize((int) getResources().getDimension(R.dimen.video_image_height_width),
                    (int) getResources().getDimension(R.dimen.video_image_height_width));
            request.into(img_video6);
            Picasso.with(mContext).load("https://online.policyhost.example/CustomerPortal/logon/logon/assets/images/Dashboard/video-icon-orange.png").into(img_video66);
            request = Picasso.with(mContext).load("https://online.policyhost.example/CustomerPortal/logon/logon/assets/images/Dashboard/DooriHaiZaroori.png");
            request.resize((int) getResources().getDimension(R.dimen.video_image_height_width),
                    (int) getResources().getDimension(R.dimen.video_image_height_width));
            request.into(img_video7);
            // Unlike the other companions, this one is loaded with a picture of its own rather
            // than the shared icon address.
            Picasso.with(mContext).load("https://online.policyhost.example/CustomerPortal/logon/logon/assets/images/Dashboard/epolicy_servicing.jpg").into(img_video77);
            request = Picasso.with(mContext).load("https://online.policyhost.example/CustomerPortal/logon/logon/assets/images/Dashboard/Policy_Statements.jpg");
            request.resize((int) getResources().getDimension(R.dimen.video_image_height_width),
                    (int) getResources().getDimension(R.dimen.video_image_height_width));
            request.into(img_video8);
            Picasso.with(mContext).load("https://online.policyhost.example/CustomerPortal/logon/logon/assets/images/Dashboard/video-icon-orange.png").into(img_video88);
            request = Picasso.with(mContext).load("https://online.policyhost.example/CustomerPortal/logon/logon/assets/images/Dashboard/Updating_Profile_Details.jpg");
            request.resize((int) getResources().getDimension(R.dimen.video_image_height_width),
                    (int) getResources().getDimension(R.dimen.video_image_height_width));
            request.into(img_video9);
            Picasso.with(mContext).load("https://online.policyhost.example/CustomerPortal/logon/logon/assets/images/Dashboard/video-icon-orange.png").into(img_video99);
            request = Picasso.with(mContext).load("https://online.policyhost.example/CustomerPortal/logon/logon/assets/images/Dashboard/UlB1F-T4A90-MQ.jpg");
            request.resize((int) getResources().getDimension(R.dimen.video_image_height_width),
                    (int) getResources().getDimension(R.dimen.video_image_height_width));
            request.into(img_video_0001);
            Picasso.with(mContext).load("https://online.policyhost.example/CustomerPortal/logon/logon/assets/images/Dashboard/video-icon-orange.png").into(img_video_00012);
        } catch (Exception e) {
            e.printStackTrace();
        }
        txtView0 = (TextView) mView.findViewById(R.id.textview0);
        // Html.fromHtml turns the markup in the string resource into styled text with link spans;
        // getString throws Resources.NotFoundException if the id has no resource.
        Spanned spanned = Html.fromHtml(getString(R.string.knowledge_center_test0));
        // Without LinkMovementMethod the links show as styled text but a tap on them does nothing.
        txtView0.setMovementMethod(LinkMovementMethod.getInstance());
        txtView0.setText(spanned);

        txtView01 = (TextView) mView.findViewById(R.id.textview01);
        Spanned spanned02 = Html.fromHtml(getString(R.string.knowledge_center_test01));
        txtView01.setMovementMethod(LinkMovementMethod.getInstance());
        txtView01.setText(spanned02);


        // The same three steps repeat for each remaining text view, each pairing one view id with
        // one string resource, so adding a text means adding one more such group.
        textView1 = (TextView) mView.findViewById(R.id.textview1);
        Spanned spanned01 = Html.fromHtml(getString(R.string.knowledge_center_test1));
        textView1.setMovementMethod(LinkMovementMethod.getInstance());
        textView1.setText(spanned01);
        textView2 = (TextView) mView.findViewById(R.id.textview2);
        Spanned spanned02_ = Html.fromHtml(getString(R.string.knowledge_center_test2));
        textView2.setMovementMethod(LinkMovementMethod.getInstance());
        textView2.setText(spanned02_);

        textview3new = (TextView) mView.findViewById(R.id.textview3new);
        Spanned spannedNew = Html.fromHtml(getString(R.string.knowledge_center_testnew3));
        textview3new.setMovementMethod(LinkMovementMethod.getInstance());
        textview3new.setText(spannedNew);
    }

    /**
     * Runs before onCreateView in the fragment lifecycle, which is why initUI can hand mContext to
     * Picasso.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onClick(View view) {
        // Every case follows the same three steps and differs only in the address, so a new
        // clickable view needs both a registration in initUI and a case here using the same "url"
        // key.
        Intent mIntent;
        // getId returns the id the tapped view was inflated with, matching the ids registered in
        // initUI: thirteen rows and two buttons, fifteen cases in all.
        switch (view.getId()) {
            case R.id.ll_video1:
                mIntent = new Intent(mContext, WebViewActivity.class);
                mIntent.putExtra("url", "https://youtu.be/s1GQuXY9pIc");
                startActivity(mIntent);
                break;
            case R.id.ll_video2:
                mIntent = new Intent(mContext, WebViewActivity.class);
                mIntent.putExtra("url", "https://youtu.be/jkgx6bM02QM");
                startActivity(mIntent);
                break;
            case R.id.ll_video3:
                mIntent = new Intent(mContext, WebViewActivity.class);
                mIntent.putExtra("url", "https://youtu.be/Z4so171CjlI");
                startActivity(mIntent);
                break;
            case R.id.ll_video4:
                mIntent = new Intent(mContext, WebViewActivity.class);
                mIntent.putExtra("url", "https://youtu.be/sSc-AwaSoo0");
                startActivity(mIntent);
                break;
            case R.id.ll_video5:
                mIntent = new Intent(mContext, WebViewActivity.class);
                mIntent.putExtra("url", "https://youtu.be/TeDm_N4Ksf4");
                startActivity(mIntent);
                break;
            case R.id.ll_video6:
                mIntent = new Intent(mContext, WebViewActivity.class);
                mIntent.putExtra("url", "https://youtu.be/uS8hs2vwaEc");
                startActivity(mIntent);
                break;
            case R.id.ll_video7:
                mIntent = new Intent(mContext, WebViewActivity.class);
                mIntent.putExtra("url", "https://youtu.be/AW1b7MAYXmw");
                startActivity(mIntent);
                break;
            case R.id.ll_video8:
                mIntent = new Intent(mContext, WebViewActivity.class);
                mIntent.putExtra("url", "https://youtu.be/FBV_tljsOaU");
                startActivity(mIntent);
                break;
            case R.id.ll_video9:
                mIntent = new Intent(mContext, WebViewActivity.class);
                mIntent.putExtra("url", "https://youtu.be/aAxg_gB8DtQ");
                startActivity(mIntent);
                break;
            case R.id.ll_video_0001:
                mIntent = new Intent(mContext, WebViewActivity.class);
                mIntent.putExtra("url", "https://youtu.be/UlB1F-T4A90");
                startActivity(mIntent);
                break;
            case R.id.ll_video_001:
                mIntent = new Intent(mContext, WebViewActivity.class);
                // This address carries a query string after the path; putExtra passes it as one
                // string, query included.
                mIntent.putExtra("url", "https://www.youtube.com/embed/-GNRFAVUIAw?rel=0");
                startActivity(mIntent);
                break;
            case R.id.ll_video_01:
                mIntent = new Intent(mContext, WebViewActivity.class);
                mIntent.putExtra("url", "https://youtu.be/pu1sP3to4Co");
                startActivity(mIntent);
                break;
            case R.id.ll_video_02:
                mIntent = new Intent(mContext, WebViewActivity.class);
                mIntent.putExtra("url", "https://www.youtube.com/embed/3NApAPAXpSQ");
                startActivity(mIntent);
                break;
            // The two buttons follow the same pattern as the rows, each with its own fixed page
            // address.
            case R.id.btn_recomm_view_more:
                mIntent = new Intent(mContext, WebViewActivity.class);
                mIntent.putExtra("url", "https://www.insurer-portal.example/life-insurance-guide.html");
                startActivity(mIntent);
                break;
            case R.id.btn_view_more_videos:
                mIntent = new Intent(mContext, WebViewActivity.class);
                mIntent.putExtra("url", "https://www.insurer-portal.example/life-insurance-guide/insurer-videos.html");
                startActivity(mIntent);
                break;
            // In this class the listener is set only in initUI, and each view registered there has
            // a case above, so this branch is reached only if a registration is added without a
            // case; the tap is then ignored.
            default:
        }

    }
}
