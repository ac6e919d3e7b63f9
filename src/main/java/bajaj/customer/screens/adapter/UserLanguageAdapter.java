/*
 * Lists languages as buttons and reports the one tapped to a LanguageSelectInterface, together
 * with the secondPreferedLanguage flag fixed at construction. Each button's text is the language
 * name from its LanguageData. Rows use the language_button_item layout, and all click handling
 * lives in the ViewHolder.
 */
package bajaj.customer.screens.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import bajaj.customer.screens.R;
import bajaj.customer.screens.iserve.interfaces.LanguageSelectInterface;
import bajaj.customer.screens.iserve.model.LanguageData;

import java.util.List;

public class UserLanguageAdapter extends RecyclerView.Adapter<UserLanguageAdapter.ViewHolder> {
    private List<LanguageData> mDataList;
    private LanguageSelectInterface mLanguageSelectInterface;
    /**
     * Passed as the boolean argument of every selection callback.
     */
    private boolean secondPreferedLanguage;

    public UserLanguageAdapter(List<LanguageData> dataList, LanguageSelectInterface languageSelectInterface, boolean secondPreferedLanguage) {
        mDataList = dataList;
        mLanguageSelectInterface = languageSelectInterface;
        this.secondPreferedLanguage = secondPreferedLanguage;
    }

    @Override
    public UserLanguageAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.language_button_item, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(UserLanguageAdapter.ViewHolder holder, int position) {
        LanguageData languageData = mDataList.get(position);
        holder.mButton.setText(languageData.getLanguage());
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

            // The listener is set once per holder, and the item is looked up with
            // getAdapterPosition when tapped, so it follows the row's current position after
            // rebinding.
            mButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // With no interface supplied, taps are ignored.
                    if (mLanguageSelectInterface != null) {
                        // The second argument is true exactly when secondPreferedLanguage is set.
                        if (secondPreferedLanguage) {
                            mLanguageSelectInterface.onUserLanguageSelected(mDataList.get(getAdapterPosition()),true);
                        } else {
                            mLanguageSelectInterface.onUserLanguageSelected(mDataList.get(getAdapterPosition()),false);
                        }
                    }
                }
            });
        }
    }
}
