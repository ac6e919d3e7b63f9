/*
 * Pager adapter showing one page per UserProfilePolicyDetailsModel in policy_name. Each page
 * inflates dashboard_viewpager_adapter into the container and returns that view as the page key,
 * and destroyItem removes it again. isViewFromObject matches pages by identity. The profile mobile
 * number, email and activity are held from the constructor, and setVisibility toggles a TextView
 * from a T/F flag.
 */
package bajaj.customer.screens.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;
import androidx.viewpager.widget.PagerAdapter;

import bajaj.customer.screens.R;
import bajaj.customer.screens.activites.DashboardActivity;
import bajaj.customer.screens.model.UserProfilePolicyDetailsModel;

import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;

import java.util.ArrayList;
import java.util.List;

public class DashbordViewPagerAdapter extends PagerAdapter {

    private final String TAG = "DashboardActivity";
    Context context;
    LayoutInflater inflater;
    Activity activity;
    List<UserProfilePolicyDetailsModel> policy_name;
    String profileMobNumber;
    String profileEmailId;

    String[] labels = new String[]{"1", "2", "3", "4", "5", "6"};

    public DashbordViewPagerAdapter(Context context, List<UserProfilePolicyDetailsModel> policy_name, String profileMobNumber,
                                    String profileEmailId, DashboardActivity activity) {
        this.context = context;
        this.policy_name = policy_name;
        this.profileMobNumber = profileMobNumber;
        this.profileEmailId = profileEmailId;
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // Reads the list's size on every call, so the owner must call notifyDataSetChanged after
        // changing the list.
        return policy_name.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Because of the cast, the page's root must be a LinearLayout; any other root makes this
        // throw ClassCastException.
        return view == ((LinearLayout) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The inflater is fetched again for every page and cached in the field.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With attachToRoot false, inflate returns the inflated root itself. That root is added to
        // the container by hand and also serves as the key object.
        final View itemView = inflater.inflate(R.layout.dashboard_viewpager_adapter, container, false);

        // Adding the page view is the adapter's job here; ViewPager does not attach it.
        container.addView(itemView);
        return itemView;
    }

    private ArrayList<BarDataSet> getDataSet(float a, float b, float c, float d, float e) {
        ArrayList<BarDataSet> dataSets = null;


        ArrayList<BarEntry> valueSet11 = new ArrayList<>();
        BarEntry v1e1 = new BarEntry(Math.round(d), 1);
        valueSet11.add(v1e1);
        BarEntry v1e2 = new BarEntry(b, 2);
        valueSet11.add(v1e2);


        ArrayList<BarEntry> valueSet2 = new ArrayList<>();
        BarEntry v2e1 = new BarEntry(c, 1);
        valueSet2.add(v2e1);

        ArrayList<BarEntry> valueSet3 = new ArrayList<>();
        BarEntry v3e1 = new BarEntry(e, 5);
        valueSet3.add(v3e1);

        ArrayList<BarEntry> valueSet4 = new ArrayList<>();
        BarEntry v4e1 = new BarEntry(a, 5);
        valueSet4.add(v4e1);

        IBarDataSet barDataSet1 = new BarDataSet(valueSet11, "");
        ((BarDataSet) barDataSet1).setColor(Color.rgb(0, 155, 0));

        IBarDataSet barDataSet2 = new BarDataSet(valueSet2, "");
        ((BarDataSet) barDataSet2).setColors(ColorTemplate.MATERIAL_COLORS);

        IBarDataSet barDataSet3 = new BarDataSet(valueSet3, "");
        ((BarDataSet) barDataSet3).setColors(ColorTemplate.MATERIAL_COLORS);

        IBarDataSet barDataSet4 = new BarDataSet(valueSet4, "");
        ((BarDataSet) barDataSet4).setColors(ColorTemplate.MATERIAL_COLORS);

        dataSets = new ArrayList<>();
        dataSets.add((BarDataSet) barDataSet1);
        dataSets.add((BarDataSet) barDataSet2);
        dataSets.add((BarDataSet) barDataSet3);
        dataSets.add((BarDataSet) barDataSet4);

        return dataSets;
    }

    private ArrayList<String> getXAxisValues() {
        ArrayList<String> xAxis = new ArrayList<>();
        xAxis.add("B T");
        xAxis.add("P T");
        return xAxis;
    }

    /**
     * "T" shows the view and "F" makes it INVISIBLE while keeping its space. Any other flag leaves
     * visibility unchanged, and a null flag throws.
     */
    public void setVisibility(String inVisibilityFlg, TextView view) {
        if (inVisibilityFlg.equals("T")) {
            view.setVisibility(View.VISIBLE);
        } else if (inVisibilityFlg.equals("F")) {
            view.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * The container must be the ViewPager and the object must be the LinearLayout root from
     * instantiateItem, or the casts throw.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView((LinearLayout) object);
    }

}
