/*
 * Shows the pre-login labels from Utility in a plain ListView. On a tap it passes the tapped view
 * and its position to the listener, then closes the drawer. setUp links the drawer to the toolbar
 * through an ActionBarDrawerToggle and also assigns mDrawerLayout, which the click handler uses.
 * So setUp must run before any row is tapped.
 */
package bajaj.customer.screens.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import bajaj.customer.screens.utilities.Utility;

/**
 * Pre-login sliding menu: lists the drawer labels and reports the picked row to the activity.
 */
public class FragmentDrawer extends Fragment {

    private ActionBarDrawerToggle mDrawerToggle;
    private DrawerLayout mDrawerLayout;
    private FragmentDrawerListener drawerListener;

    public void setDrawerListener(FragmentDrawerListener listener) {
        this.drawerListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView list = new ListView(getActivity());
        // The position reported on a tap is the index into the list that Utility returns.
        list.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, Utility.getPreLoginMenuList(getActivity())));
        list.setOnItemClickListener((parent, view, position, id) -> {
            // The listener is optional; with none set, a tap only closes the drawer.
            if (drawerListener != null) drawerListener.onDrawerItemSelected(view, position);
            mDrawerLayout.closeDrawers();
        });
        return list;
    }

    public void setUp(int fragmentId, DrawerLayout drawerLayout, final Toolbar toolbar) {
        mDrawerLayout = drawerLayout;
        // The two string ids are the open and close content descriptions for accessibility, here
        // taken from the platform OK and Cancel texts.
        mDrawerToggle = new ActionBarDrawerToggle(getActivity(), drawerLayout, toolbar, android.R.string.ok, android.R.string.cancel);
        mDrawerLayout.addDrawerListener(mDrawerToggle);
        // syncState is posted so it runs after the drawer has restored its open or closed state,
        // which keeps the toolbar icon in step with it.
        mDrawerLayout.post(() -> mDrawerToggle.syncState());
    }

    public interface FragmentDrawerListener {
        void onDrawerItemSelected(View view, int position);
    }
}
