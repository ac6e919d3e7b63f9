/*
 * Shows a branch locator button that opens WebViewActivity with a fixed branch-locator address
 * under the url extra.
 */
package bajaj.customer.screens.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import bajaj.customer.screens.R;
import bajaj.customer.screens.activites.WebViewActivity;

public class ContactUpdateVenueFragment extends BaseFragment implements View.OnClickListener {
    private View mView;
    Button mBranchLocator;
    Context mContext;

    private void initUI() {
        mBranchLocator = mView.findViewById(R.id.btn_branch_locater);
        mBranchLocator.setOnClickListener(this);
    }


    /**
     * Context kept from attach to build the intent in onClick.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }


    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_contact_update_venue, container, false);
        initUI();
        return mView;
    }

    @Override
    public void onClick(View view) {
        // Only the locator button registers this listener, so this is the single branch; any other
        // id does nothing.
        if (view.getId() == R.id.btn_branch_locater) {
            Intent intent = new Intent(mContext, WebViewActivity.class);
            intent.putExtra("url", "https://www.insurer.example/branch-locator.jsp");
            startActivity(intent);
        }
    }
}
