/*
 * Base activity that gives screens a toolbar, a navigation drawer and four footer shortcut
 * buttons. Subclasses call setContentView, which inflates the layout, finds the footer views and
 * wires their clicks, then attaches the drawer fragment. Drawer selections come back through
 * onDrawerItemSelected into displayView. displayView maps a menu position to a web page in
 * WebViewActivity, to a PreLoginMainActivity fragment named by the key_fragment extra, or to the
 * store listing. The footer image view is kept in a static field that every instance shares, and
 * onDestroy clears it only when it still holds that activity's own view.
 */
package bajaj.customer.screens.activites;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import bajaj.customer.screens.R;
import bajaj.customer.screens.fragments.FragmentDrawer;
import bajaj.customer.screens.utilities.AppToast;
import bajaj.customer.screens.utilities.Utility;

public class BaseActivity extends AppCompatActivity implements View.OnClickListener, FragmentDrawer.FragmentDrawerListener {

    private final String TAG = "BaseActivity";
    private Toolbar mToolbar;
    // slide menu items
    public static ImageView mImgSliding;
    private FragmentDrawer drawerFragment;
    public TextView txtTitle;
    private TextView txtVideoCall, txtLiveChat, txtContactUs, txtSMSSupport;
    private DrawerLayout mDrawerLayout;
    /**
     * setContentView sets this true for the landing layout, then resets it to false once the
     * drawer setup finishes. It therefore stays true only when that setup throws a
     * NullPointerException first.
     */
    public boolean mIsLandingPage;

    private boolean touchWasInsideFocusedView;
    private View focusedViewOnActionDown;


    /**
     * This code is compared against in onRequestPermissionsResult.
     */
    int PERMISSION_REQUEST_CODE = 1;
    int PERMISSION_REQUEST_CODE_CALL = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before any layout is set, so every subclass gets the tab selector colour on its
        // status bar.
        Utility.setStatusBarColor(getWindow(), getResources().getColor(R.color.tab_selector));


    }

    @Override
    public void onDrawerItemSelected(View view, int position) {

        // Drawer positions go straight to displayView's cases, so the drawer's item order must
        // match them.
        displayView(position);
    }

    /**
     * Positions 0, 6 and 7 log an analytics event before opening their URL, and the other
     * positions start their target without tracking. Any position outside 0 to 9 matches no case
     * and does nothing. For example, position 6 logs {menu[6], "00"} and then loads the proposal
     * tracker page in WebViewActivity.
     */
    public void displayView(int position) {


        switch (position) {
            case 0:
            {
                // The event name is read from the pre-login menu list at the same index, so that
                // list must have an entry at each tracked position or the lookup throws.
                Utility.trackAnalytic(BaseActivity.this,new String[]{Utility.getPreLoginMenuList(BaseActivity.this)[position],"00"});
                final Intent intent = new Intent(BaseActivity.this, WebViewActivity.class);
                intent.putExtra("url", "https://www.lifeinsurer.example/securepolicy.html");
                startActivity(intent);
            }

                break;
            case 1:
                // Passes the name of the fragment to show in the key_fragment extra. These strings
                // must match the names the receiving activity looks for.
                startActivity(new Intent(this, PreLoginMainActivity.class).putExtra("key_fragment", "DownloadStatementFragment"));

                break;
            case 2:
                startActivity(new Intent(this, PreLoginMainActivity.class).putExtra("key_fragment", "BuyOnlineFragment"));

                break;
            case 3:
                startActivity(new Intent(this, PreLoginMainActivity.class).putExtra("key_fragment", "FundPerformanceSearchFragment"));
                break;
            case 4:
                startActivity(new Intent(this, PreLoginMainActivity.class).putExtra("key_fragment", "ITCertificateFragment"));
                break;
            case 5:
                startActivity(new Intent(this, WebViewActivity.class).putExtra("url", "https://sales.insurerportal.example/SalesPortal2/icZone/ClaimStatus.jsp"));
                break;
            case 6:
            {
                Utility.trackAnalytic(BaseActivity.this,new String[]{Utility.getPreLoginMenuList(BaseActivity.this)[position],"00"});
                final Intent intent = new Intent(BaseActivity.this, WebViewActivity.class);
                intent.putExtra("url", "https://webtracker.insurergroup.example/PROPOSALTRACKER/");
                startActivity(intent);
            }
                break;
            case 7:
            {
                Utility.trackAnalytic(BaseActivity.this,new String[]{Utility.getPreLoginMenuList(BaseActivity.this)[position],"00"});
                final Intent intent = new Intent(BaseActivity.this, WebViewActivity.class);
                intent.putExtra("url", "https://www.lifeinsurer.example/calculators/life-insurance-calculator.jsp");
                startActivity(intent);}
                break;
            case 8:
                startActivity(new Intent(this, WebViewActivity.class).putExtra("url", "https://www.lifeinsurer.example/app-mobile-tc.html"));
                break;
            case 9:
                // Position 9 hands off to the store listing through Utility instead of opening an
                // in-app page.
                Utility.redirectToPlayStore(this);
                break;
        }

    }

    @Override
    public void setContentView(int layoutResID) {
        // The layout must be inflated first, because every findViewById call below searches inside
        // it.
        super.setContentView(layoutResID);

        if (layoutResID == R.layout.activity_landing_screen) {
            mIsLandingPage = true;
        }

        // Overwrites the shared static reference with this screen's view, or with null when the
        // layout has no such view.
        mImgSliding = (ImageView) findViewById(R.id.img_sliding);
        txtTitle = (TextView) findViewById(R.id.txt_title);
        txtVideoCall = (TextView) findViewById(R.id.txt_video_call);
        txtLiveChat = (TextView) findViewById(R.id.txt_live_chat);
        txtContactUs = (TextView) findViewById(R.id.txt_contact_us);
        txtSMSSupport = (TextView) findViewById(R.id.txt_sms_support);

        // All four footer views must exist in any layout passed here. A missing one returns null
        // and the listener call throws, because these calls sit outside the try block.
        txtVideoCall.setOnClickListener(this);
        txtLiveChat.setOnClickListener(this);
        txtContactUs.setOnClickListener(this);
        txtSMSSupport.setOnClickListener(this);

        // drawer (sliding menu)
        mToolbar = (Toolbar) findViewById(R.id.toolbar);

        // Relabels the first two footer buttons in code, which overrides the layout text. onClick
        // sends them to the pay-premium page and the statement download.
        txtVideoCall.setText("Pay Premium");
        txtLiveChat.setText("Download Statement");
        // Must run before getSupportActionBar, which returns the toolbar installed here.
        setSupportActionBar(mToolbar);


        // In layouts without an action bar or drawer fragment, these calls hit null. The catch
        // swallows that so the screen still loads, and the rest of the drawer wiring, including
        // the reset of mIsLandingPage, is skipped.
        try {
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayShowHomeEnabled(false);

            drawerFragment = (FragmentDrawer)
                    getSupportFragmentManager().findFragmentById(R.id.fragment_navigation_drawer);
            mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
            // Hands the drawer layout and toolbar to the fragment. The next line routes item
            // selections back to onDrawerItemSelected.
            drawerFragment.setUp(R.layout.fragment_navigation_drawer, mDrawerLayout, mToolbar);
            drawerFragment.setDrawerListener(this);
            mIsLandingPage = false;

        } catch (NullPointerException e) {
            e.printStackTrace();
        }


    }

    void openUrlInChrome(String url) {
        try {
            try {
                Uri uri = Uri.parse("googlechrome://navigate?url=" + url);
                Intent i = new Intent(Intent.ACTION_VIEW, uri);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(i);
            } catch (ActivityNotFoundException ex) {
                Uri uri = Uri.parse(url);
                Intent i = new Intent(Intent.ACTION_VIEW, uri);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(i);
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onClick(View view) {
        // The first two footer buttons open the same targets as drawer positions 0 and 1, but log
        // no analytics event.
        switch (view.getId()) {
            case R.id.txt_video_call:
                final Intent intent = new Intent(BaseActivity.this, WebViewActivity.class);
                intent.putExtra("url", "https://www.lifeinsurer.example/securepolicy.html");
                startActivity(intent);
                break;
            case R.id.txt_live_chat: {

                startActivity(new Intent(this, PreLoginMainActivity.class).putExtra("key_fragment", "DownloadStatementFragment"));
                break;
            }
            case R.id.txt_contact_us:

                startActivity(new Intent(this, PreLoginMainActivity.class).putExtra("key_fragment", "ContactUsFragment"));
                break;
            case R.id.txt_sms_support:

                startActivity(new Intent(this, PreLoginMainActivity.class).putExtra("key_fragment", "SMSSupportFragment"));
                break;
        }
    }


    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The identity check lets a newer activity that already replaced the shared view keep its
        // reference when an older one is destroyed.
        if (mImgSliding != null && mImgSliding == findViewById(R.id.img_sliding)) {
            mImgSliding = null;
        }
    }

    /**
     * A first result of granted, combined with CALL_PHONE being held right now, places a call to
     * the fixed number; any other outcome shows a denial toast. The request code does not change
     * this branch.
     */
    public void onRequestPermissionsResult(int requestCode, Intent data,
                                           int[] grantResults) {
        if (requestCode == PERMISSION_REQUEST_CODE && grantResults.length > 0) {
            int cameraPermission = grantResults[0];

        }

        // CALL_PHONE is checked again directly because grantResults[0] is not tied to that
        // permission here. An empty array skips straight to the denial toast.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(BaseActivity.this,
                Manifest.permission.CALL_PHONE)
                == PackageManager.PERMISSION_GRANTED) {
            // Place the call only when the call permission is held
            Intent callIntent = new Intent(Intent.ACTION_CALL);
            callIntent.setData(Uri.parse("tel:5550100000"));
            startActivity(callIntent);
        } else {
            AppToast.show(getApplicationContext(), "Permission Denied...");
        }
    }


}
