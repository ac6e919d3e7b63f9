/*
 * Runs a three-page news carousel with a circle indicator that advances by itself every five
 * seconds and wraps back to the first page. initUI, called from onCreateView, sets the pager's
 * adapter and indicator and then starts a java.util.Timer. Each timer tick posts the page change
 * so that it runs on the UI thread. The timer field ties setup to teardown, since onDestroyView
 * cancels it. The pages are DashBoardNewsBanner fragments built by the inner adapter, and each one
 * gets its position plus one as an argument.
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

import com.viewpagerindicator.CirclePageIndicator;

import java.util.Timer;
import java.util.TimerTask;

public class DashboardNewsFragment extends BaseFragment {
    private View mView;
    private Context mContext;
    private ViewPager viewPagerImages;
    /**
     * Created in initUI and cancelled in onDestroyView, so it lives only as long as the view.
     */
    private Timer timer;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        mView = inflater.inflate(R.layout.layout_dashboard_news, container, false);

        initUI();

        return mView;
    }

    private void initUI() {
        viewPagerImages = mView.findViewById(R.id.view_pager1);

        // Nested news pages are held by this fragment's child fragment manager.
        ImagesAdapter viewpageradapter = new ImagesAdapter(getChildFragmentManager());
        viewPagerImages.setAdapter(viewpageradapter);

        CirclePageIndicator indicator = (CirclePageIndicator) mView.findViewById(R.id.indicator);
        indicator.setViewPager(viewPagerImages);

        // Advances the news pager every 5 seconds
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                // The timer calls run on a background thread, so the page change is posted to
                // execute on the UI thread.
                viewPagerImages.post(new Runnable() {
                    public void run() {
                        try {
                            // This resets to page 0 once the current index is the last adapter
                            // page. Otherwise it asks for the next index.
                            if (viewPagerImages.getCurrentItem() >= viewPagerImages.getAdapter().getCount() - 1) {
                                // With 3 pages, index 2 meets 2 >= 2 and goes back to 0, while
                                // index 0 moves to 1.
                                viewPagerImages.setCurrentItem(0);
                            } else {
                                viewPagerImages.setCurrentItem(viewPagerImages.getCurrentItem() + 1);
                            }
                        } catch (Exception ex) {
                            // A failure in one tick is printed, and the timer keeps firing.
                            ex.printStackTrace();
                        }
                    }
                });
            }
        };


        try {
            timer = new Timer();
            // First change after 5000 ms, then one every 5000 ms with fixed delay between runs.
            timer.schedule(task, 5000, 5000);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        // Stops the background ticks before the pager view is gone. Clearing the field lets the
        // next onCreateView start a new timer.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDestroyView();
    }

    /**
     * The state adapter may drop off-screen page fragments and call getItem again later, so each
     * call builds a new fragment.
     */
    private class ImagesAdapter extends FragmentStatePagerAdapter {
        public ImagesAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Positions 0, 1 and 2 pass 1, 2 and 3 under key_banner_image. The null default is
            // unused because getCount limits positions to 0 to 2.
            switch (position) {
                case 0:
                    DashBoardNewsBanner country = new DashBoardNewsBanner();
                    Bundle bb = new Bundle();
                    bb.putInt("key_banner_image", 1);
                    country.setArguments(bb);
                    return country;
                case 1:
                    DashBoardNewsBanner dbimage12 = new DashBoardNewsBanner();
                    Bundle bb1 = new Bundle();
                    bb1.putInt("key_banner_image", 2);
                    dbimage12.setArguments(bb1);
                    return dbimage12;

                case 2:
                    DashBoardNewsBanner dbimage3 = new DashBoardNewsBanner();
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
            return 3;// 3pages
        }
    }
}
