/*
 * Builds a two-level ExpandableListView from three tables that share an index. Group g shows
 * GROUPS[g] as its header and ITEMS[g] as its rows, and reports KEYS[g]. A tapped row sends its
 * position within its group and that group's key to the listener, then closes the drawer. setUp
 * wires the toolbar toggle and assigns mDrawerLayout, so it has to run before any row is tapped.
 */
package bajaj.customer.screens.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.SimpleExpandableListAdapter;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Post-login sliding menu: one group per menu key, each row reported to the activity as
 * (position in its group, menu key).
 */
public class FragmentDrawerDashbord extends Fragment {

    /**
     * The build loop runs to KEYS.length, so GROUPS and ITEMS need at least as many entries. A
     * shorter table throws ArrayIndexOutOfBoundsException when the view is built.
     */
    private static final String[] KEYS = {"main_menu", "e_state_menu", "e_nri_corner_menu", "MoreFragment", "CalculatorsAndToolsFragment"};
    private static final String[] GROUPS = {"Menu", "Services", "NRI Corner", "More", "Calculators and Tools"};
    /**
     * Empty strings still make rows: they show as blank lines but take a position, so later labels
     * keep their index. For example, Fingerprint Login is reported as position 8 with key
     * main_menu.
     */
    private static final String[][] ITEMS = {
            {"Home", "My Profile", "Statements", "", "", "Click for Callback", "SMS Support", "", "Fingerprint Login", "Feedback"},
            {"Renewal Payment", "Auto Payment", "Fund Switch", "Change Frequency", "Previous Requests", "Top-up", "Fund Apportionment",
                    "Nominee Change", "Certificate of Existence", "Service Request", "Fund Update SMS Alert", "Fund Switch STP",
                    "Previous STP Requests", "Extend Revival Period", "Settlement Option", "Insta Pay"},
            {"NRI Services", "Quick Payment", "Claim Center", "FATCA Declaration", "NRI Tagging", "FAQ"},
            {"Fund Performance", "Buy Online", "", "Claim Status", "Proposal Tracker", "Become an Agent"},
            {"Term Insurance", "ULIP", "Income Tax", "Spend and Save", "Immunity Score", "Optimism Score", "Power of Compounding",
                    "Child Plan", "Wealth", "Retirement", "Life Goal Index", "BMI"}};

    private ActionBarDrawerToggle mDrawerToggle;
    private DrawerLayout mDrawerLayout;
    private FragmentDrawerListener drawerListener;

    public void setDrawerListener(FragmentDrawerListener listener) {
        this.drawerListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        List<Map<String, String>> groups = new ArrayList<>();
        List<List<Map<String, String>>> children = new ArrayList<>();
        for (int g = 0; g < KEYS.length; g++) {
            // Each header and row is a one-entry map under "t", the only key the adapter binds, at
            // both levels.
            groups.add(Collections.singletonMap("t", GROUPS[g]));
            List<Map<String, String>> rows = new ArrayList<>();
            for (String item : ITEMS[g]) rows.add(Collections.singletonMap("t", item));
            children.add(rows);
        }
        ExpandableListView list = new ExpandableListView(getActivity());
        // Headers use the expandable item layout and rows use the plain list item, both showing
        // "t" in android.R.id.text1.
        list.setAdapter(new SimpleExpandableListAdapter(getActivity(), groups, android.R.layout.simple_expandable_list_item_1,
                new String[]{"t"}, new int[]{android.R.id.text1}, children, android.R.layout.simple_list_item_1,
                new String[]{"t"}, new int[]{android.R.id.text1}));
        list.setOnChildClickListener((parent, view, groupPosition, childPosition, id) -> {
            // childPosition restarts at 0 in every group, so only the key tells groups apart.
            // Position 0 is Home under main_menu but Renewal Payment under e_state_menu.
            if (drawerListener != null) drawerListener.onDrawerItemSelected(view, childPosition, KEYS[groupPosition]);
            mDrawerLayout.closeDrawers();
            // Returning true marks the child click as handled.
            return true;
        });
        return list;
    }

    public void setUp(int fragmentId, DrawerLayout drawerLayout, final Toolbar toolbar) {
        mDrawerLayout = drawerLayout;
        // The content descriptions borrow the platform OK and Cancel texts, and syncState is
        // posted so the toolbar icon matches the drawer's restored state.
        mDrawerToggle = new ActionBarDrawerToggle(getActivity(), drawerLayout, toolbar, android.R.string.ok, android.R.string.cancel);
        mDrawerLayout.addDrawerListener(mDrawerToggle);
        mDrawerLayout.post(() -> mDrawerToggle.syncState());
    }

    public interface FragmentDrawerListener {
        void onDrawerItemSelected(View view, int position, String m_key);
    }
}
