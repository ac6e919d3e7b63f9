/*
 * Pre-login landing screen with an auto-advancing five-image carousel and page indicator, a
 * two-page dashboard pager moved by arrow buttons, and login and register links. onCreate sets the
 * landing layout through the base class, then builds the pagers and the carousel timer and
 * requests storage permission if it is missing. onResume reads the saved token and user id and
 * closes the screen when both are non-empty. A Timer thread posts a carousel move to the UI thread
 * every five seconds until onDestroy cancels it. Leaving requires two back presses within two
 * seconds.
 */
package bajaj.customer.screens.activites;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import bajaj.customer.screens.R;
import bajaj.customer.screens.fragments.ImageFiveFragment;
import bajaj.customer.screens.fragments.ImageFourFragment;
import bajaj.customer.screens.fragments.ImageOneFragment;
import bajaj.customer.screens.fragments.ImageThreeFragment;
import bajaj.customer.screens.fragments.ImageTwoFragment;
import bajaj.customer.screens.fragments.LDashboardFragment;
import bajaj.customer.screens.fragments.LDashboardTwoFragment;
import bajaj.customer.screens.utilities.AppRuntimePermission;
import bajaj.customer.screens.utilities.AppSharedPreferences;
import bajaj.customer.screens.utilities.Utility;

import com.viewpagerindicator.CirclePageIndicator;

import java.util.Timer;
import java.util.TimerTask;

public class LandingScreenActivity extends BaseActivity1 {

    private String TAG = "LandingScreen";
    private ViewPager viewPagerImages, viewPagerTabs;
    private TextView txtLogin, txtRegister;
    private ImageView imgLeftArrow, imgRightArrow;
    /**
     * Backs the dashboard pager, whose two pages the arrow buttons switch between.
     */
    DashBoardAdapter mDashBoardAdapter;

    // Session management
    private String userID;
    private String tokenValue;
    /**
     * Created in initUI and cancelled in onDestroy, which stops further carousel ticks.
     */
    Timer timer;

    /**
     * The first back press arms this flag, and a delayed Runnable clears it two seconds later.
     */
    private boolean doubleBackToExitPressedOnce = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Goes through the base setContentView so the landing flag is set and the footer buttons
        // are bound. initUI must run afterwards because its lookups need the inflated views.
        super.setContentView(R.layout.activity_landing_screen);

        // Initialise all the views.
        initUI();

        if (!AppRuntimePermission.hasPermissions(getApplicationContext(), android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            AppRuntimePermission.grantPermission(LandingScreenActivity.this);

        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Read on every resume, so coming back from login with a stored session closes this
        // screen.
        tokenValue = AppSharedPreferences.getInstance().getAppSharedPreferences(LandingScreenActivity.this, "SharedLoginTokenKey");
        userID = AppSharedPreferences.getInstance().getAppSharedPreferences(LandingScreenActivity.this, "SharedUserId");



        // A non-empty id and a non-empty token together count as a logged-in session, and the
        // landing screen finishes.
        if (isSessionValid()) {
            finish();
        }
    }



    @Override
    protected void onDestroy() {
        // Cancelling first stops the timer from posting further page changes to a pager that is
        // being torn down.
        timer.cancel();
        super.onDestroy();
    }

    /**
     * Both strings must be non-empty. For example, id "123" with an empty token gives false. This
     * assumes neither preference read returns null.
     */
    private boolean isSessionValid() {
        return (userID.length() > 0 && tokenValue.length() > 0) ? true : false;
    }

    private void initUI() {
        viewPagerImages = (ViewPager) findViewById(R.id.view_pager1);
        viewPagerTabs = (ViewPager) findViewById(R.id.view_pager2);
        txtLogin = (TextView) findViewById(R.id.txt_login);
        txtRegister = (TextView) findViewById(R.id.txt_register);
        imgLeftArrow = (ImageView) findViewById(R.id.img_left_arrow);
        imgRightArrow = (ImageView) findViewById(R.id.img_right_arrow);

        txtLogin.setOnClickListener(this);
        txtRegister.setOnClickListener(this);
        imgLeftArrow.setOnClickListener(this);
        imgRightArrow.setOnClickListener(this);


        // Adapter for Images.
        ImagesAdapter viewPagerAdapter = new ImagesAdapter(getSupportFragmentManager());
        viewPagerImages.setAdapter(viewPagerAdapter);

        CirclePageIndicator titleIndicator = (CirclePageIndicator) findViewById(R.id.indicator);
        // The indicator is bound after the adapter is set, so it can read the carousel's page
        // count from the pager.
        titleIndicator.setViewPager(viewPagerImages);

        // Adapter for Tabs.
        mDashBoardAdapter = new DashBoardAdapter(getSupportFragmentManager());
        viewPagerTabs.setAdapter(mDashBoardAdapter);

        viewPagerTabs.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Position is the leftmost visible page. While dragging off page 0 it stays 0, so
                // the arrows swap only once page 1 is reached: page 0 shows only the right arrow,
                // and page 1 shows only the left.
                if (position == 0) {
                    imgLeftArrow.setVisibility(View.INVISIBLE);
                    imgRightArrow.setVisibility(View.VISIBLE);
                } else {
                    imgLeftArrow.setVisibility(View.VISIBLE);
                    imgRightArrow.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


        // Runs on the Timer's background thread; the page change is posted to the UI thread
        TimerTask mTimerTask = new TimerTask() {

            @Override
            public void run() {

                viewPagerImages.post(new Runnable() {

                    @Override
                    public void run() {
                        try {
                            // getChildCount counts attached page views, not the five adapter
                            // pages. With ViewPager's default offscreen limit of one, items 0 to 3
                            // each advance by one. At item 4 only pages 3 and 4 are attached, so 4
                            // > 2 and the carousel wraps to 0.
                            if (viewPagerImages.getCurrentItem() > viewPagerImages.getChildCount()) {
                                viewPagerImages.setCurrentItem(0);
                            } else {
                                viewPagerImages.setCurrentItem(viewPagerImages.getCurrentItem() + 1);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        };

        try {
            // First run after 5 seconds, then repeat every 5 seconds
            timer = new Timer();
            timer.schedule(mTimerTask, 5000, 5000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    @Override
    public void onClick(View view) {
        // The base class handles the footer ids first. The ids below exist only on this screen, so
        // the two switches never act on the same view.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.txt_login:
                Utility.trackAnalytic(this,new String[]{"Login","00"});

                startActivity(new Intent(LandingScreenActivity.this, LoginActivity.class));
                break;
            case R.id.txt_register:
                startActivity(new Intent(LandingScreenActivity.this, PreLoginMainActivity.class).putExtra("key_fragment", "SignUpFirstFragment"));
                break;
            case R.id.img_left_arrow:
                // The arrows jump straight to dashboard page 0 or 1 with a smooth scroll.
                viewPagerTabs.setCurrentItem(0, true);
                break;
            case R.id.img_right_arrow:
                viewPagerTabs.setCurrentItem(1, true);
                break;
        }
    }

    private class DashBoardAdapter extends FragmentPagerAdapter {


        public DashBoardAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {

            Fragment myFragment = null;
            // Any position other than 0 or 1 would return null, but getCount limits the pager to
            // those two.
            switch (position) {
                case 0:
                    myFragment = new LDashboardFragment();
                    break;

                case 1:
                    myFragment = new LDashboardTwoFragment();
                    break;
            }
            return myFragment;
        }


        @Override
        public int getCount() {
            return 2;
        }
    }

    @Override
    public void onBackPressed() {

        // A second press inside the two-second window falls through to the default back behaviour
        // and leaves the screen.
        if (doubleBackToExitPressedOnce) {
            super.onBackPressed();
            return;
        }
        this.doubleBackToExitPressedOnce = true;
        Toast.makeText(this, "Please click back again to exit", Toast.LENGTH_SHORT).show();

        // The no-argument Handler binds to the UI thread's looper, so the reset runs on the same
        // thread that checks the flag.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                doubleBackToExitPressedOnce = false;
            }
        }, 2000);
    }

    private class ImagesAdapter extends FragmentPagerAdapter {


        public ImagesAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {

            Fragment myFragment = null;
            // Each of positions 0 to 4 maps to one image fragment. getCount of 5 keeps the pager
            // from asking for any other position, which would return null.
            switch (position) {
                case 0:
                    myFragment = new ImageOneFragment();
                    break;
                case 1:
                    myFragment = new ImageTwoFragment();
                    break;

                case 2:
                    myFragment = new ImageThreeFragment();
                    break;
                case 3:
                    myFragment = new ImageFourFragment();
                    break;
                case 4:
                    myFragment = new ImageFiveFragment();
                    break;

            }

            return myFragment;
        }


        @Override
        public int getCount() {
            return 5;
        }


    }
}
