/*
 * Shows a three-page banner carousel with a circle indicator, and the pager turns its page by
 * itself every five seconds. onCreateView inflates the layout, and initUI connects the pager, its
 * adapter and the indicator. initUI then starts a java.util.Timer whose task posts each page
 * change to the pager, so the change runs on the UI thread. The timer field is the state shared by
 * setup and teardown: onDestroyView cancels it, so no tick reaches a pager whose view is gone.
 * Each page is a DashBoardImageBanner that the inner adapter builds with its position as an
 * argument.
 */
package bajaj.customer.screens.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import bajaj.customer.screens.R;
import bajaj.customer.screens.activites.DashboardActivity;
import bajaj.customer.screens.utilities.AppLogs;

import com.viewpagerindicator.CirclePageIndicator;

import java.util.Timer;
import java.util.TimerTask;

public class DashboardBannerFragment extends BaseFragment {
    private View mView;
    private Context mContext;
    private String TAG = "BannerFragment";
    /**
     * Set in initUI and cancelled in onDestroyView. A new one is made each time the view is
     * created.
     */
    private Timer timer;
    private ViewPager viewPagerImages;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        mView = inflater.inflate(R.layout.layout_dashboard_banner, container, false);
        initUI();
        return mView;
    }

    @Override
    public void onDestroyView() {
        // Must run before the view goes away, because the timer thread keeps firing and each tick
        // touches viewPagerImages. Clearing the field lets a later onCreateView start fresh.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDestroyView();
    }

    private void initUI() {

        viewPagerImages = mView.findViewById(R.id.view_pager1);
        // Nested banner pages are held by this fragment's child fragment manager.
        ImagesAdapter viewpageradapter = new ImagesAdapter(getChildFragmentManager());
        viewPagerImages.setAdapter(viewpageradapter);

        CirclePageIndicator indicator = (CirclePageIndicator) mView.findViewById(R.id.indicator);
        // The indicator tracks the pager's page changes, including the ones the timer makes.
        indicator.setViewPager(viewPagerImages);

        // Advances the banner every 5 seconds, wrapping back to the first page
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                // TimerTask.run executes on the Timer's own background thread, so the page change
                // is posted to the pager's message queue and runs on the UI thread.
                viewPagerImages.post(new Runnable() {
                    public void run() {
                        try {
                            // Both values are logged on every tick while the view lives.
                            AppLogs.e(TAG, "getChildCount :" + viewPagerImages.getChildCount());
                            AppLogs.e(TAG, "getCurrentItem :" + viewPagerImages.getCurrentItem());
                            // Goes back to page 0 when the current index equals the number of page
                            // views the pager holds as children at that moment. Otherwise it asks
                            // for the next index.
                            if (viewPagerImages.getCurrentItem() == viewPagerImages.getChildCount()) {
                                viewPagerImages.setCurrentItem(0);
                            } else {
                                viewPagerImages.setCurrentItem(viewPagerImages.getCurrentItem() + 1);
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                });
            }
        };

        try {
            timer = new Timer();
            // First tick after 5000 ms, then one every 5000 ms. Timer.schedule with a period is
            // fixed-delay, so a late tick pushes the following ones back.
            timer.schedule(task, 5000, 5000);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * FragmentStatePagerAdapter may destroy off-screen page fragments and keep only their saved
     * state, then call getItem again to rebuild them. So getItem must return a new fragment on
     * each call.
     */
    private class ImagesAdapter extends FragmentStatePagerAdapter {
        public ImagesAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Position 0 passes 1 under key_banner_image, position 1 passes 2 and position 2
            // passes 3. The null default is not reached while getCount returns 3, because the
            // pager only asks for positions 0 to 2.
            switch (position) {
                case 0:
                    DashBoardImageBanner country = new DashBoardImageBanner();
                    Bundle bb = new Bundle();
                    bb.putInt("key_banner_image", 1);
                    country.setArguments(bb);
                    return country;
                case 1:
                    DashBoardImageBanner dbimage12 = new DashBoardImageBanner();
                    Bundle bb1 = new Bundle();
                    bb1.putInt("key_banner_image", 2);
                    dbimage12.setArguments(bb1);
                    return dbimage12;

                case 2:
                    DashBoardImageBanner dbimage3 = new DashBoardImageBanner();
                    Bundle bb3 = new Bundle();
                    bb3.putInt("key_banner_image", 3);
                    dbimage3.setArguments(bb3);
                    return dbimage3;
                default:
                    return null;
            }
        }

        @Override
        public int getCount() {
            // Must stay in step with the cases in getItem.
            return 3;// 3pages
        }
    }
}
