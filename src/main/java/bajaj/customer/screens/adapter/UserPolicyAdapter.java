/*
 * Lists policy strings as buttons and passes the tapped string to a PolicySelectInterface. It uses
 * the same button layout as the language list, and each row's text is the string itself.
 */
package bajaj.customer.screens.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import bajaj.customer.screens.R;
import bajaj.customer.screens.iserve.interfaces.PolicySelectInterface;

import java.util.List;

public class UserPolicyAdapter extends RecyclerView.Adapter<UserPolicyAdapter.ViewHolder> {
    private List<String> mDataList;
    private PolicySelectInterface policySelectInterface;
    private boolean secondPreferedLanguage;

    public UserPolicyAdapter(List<String> dataList, PolicySelectInterface policySelectInterface, boolean secondPreferedLanguage) {
        mDataList = dataList;
        this.policySelectInterface = policySelectInterface;
        this.secondPreferedLanguage = secondPreferedLanguage;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.language_button_item, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(UserPolicyAdapter.ViewHolder holder, int position) {
        // Strings are shown as stored, with no formatting.
        String policyData = mDataList.get(position);
        holder.mButton.setText(policyData);
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView mButton;

        public ViewHolder(View itemView) {
            super(itemView);
            mButton = (TextView) itemView.findViewById(R.id.button);

            // Registered once per holder; the string is fetched with getAdapterPosition at tap
            // time, so the callback receives the row's current item.
            mButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Without an interface, taps do nothing.
                    if (policySelectInterface != null) {
                        policySelectInterface.onUserPolicySelected(mDataList.get(getAdapterPosition()));
                    }
                }
            });
        }
    }
}
