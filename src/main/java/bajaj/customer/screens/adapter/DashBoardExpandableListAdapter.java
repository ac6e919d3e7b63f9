/*
 * Feeds an ExpandableListView with one group per policy name. Group rows come from
 * policy_group_item and child rows from dashboard_viewpager_adapter_new, and both show only the
 * group's policy name. policyDetails contributes just its size, as each group's child count. For
 * example, names [A, B] with three details give two groups of three children, and every child
 * under B shows B.
 */
package bajaj.customer.screens.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import bajaj.customer.screens.R;

import java.util.List;

public class DashBoardExpandableListAdapter extends BaseExpandableListAdapter {

    /**
     * Must be an Activity, since getChildView calls getLayoutInflater on it.
     */
    private Activity context;
    private List<String> policyName;
    private List<String> policyDetails;

    public DashBoardExpandableListAdapter(Activity context, List<String> policyName, List<String> policyDetails) {
        this.context = context;
        this.policyName = policyName;
        this.policyDetails = policyDetails;
    }

    @Override
    public int getGroupCount() {
        return policyName.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Every group reports the same child count, policyDetails.size(), whatever groupPosition is.
        return policyDetails.size();
    }

    @Override
    public String getGroup(int groupPosition) {
        return policyName.get(groupPosition);
    }

    @Override
    public String getChild(int groupPosition, int childPosition) {
        // A child returns its group's policy name; childPosition is not used.
        return policyName.get(groupPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Group ids are the group positions, and child ids are the child positions alone, so the
        // same child id repeats in every group.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View view, ViewGroup viewGroup) {
        // convertView is reused when given. Only a null view is inflated, and it is inflated with
        // no parent.
        if (view == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.policy_group_item, null);
        }
        TextView textView = (TextView) view.findViewById(R.id.policy_name);
        textView.setText(policyName.get(groupPosition));
        return view;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View view, ViewGroup viewGroup) {
        // Reuses views the same way getGroupView does: a recycled child view only has its policy
        // name text reset.
        LayoutInflater layoutInflater = context.getLayoutInflater();
        if (view == null) {
            view = layoutInflater.inflate(R.layout.dashboard_viewpager_adapter_new, null);
        }

        TextView txtPolicyName = view.findViewById(R.id.txt_policy_name);
        txtPolicyName.setText(policyName.get(groupPosition));

        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
