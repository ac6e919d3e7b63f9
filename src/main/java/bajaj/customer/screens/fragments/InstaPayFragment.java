/*
 * Inflates the insta-pay layout and fills its policy spinner with the list from
 * Utility.getActivePolicyNumberListFundSwitch, using the host activity as the context. The click,
 * selection and service-callback methods all have empty bodies. As a result, picking a policy or
 * receiving any callback changes nothing, and the screen only displays the list. onAttach keeps
 * the context in mContext, but the adapter code reads getActivity() instead.
 */
package bajaj.customer.screens.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Spinner;

import bajaj.customer.screens.R;
import bajaj.customer.screens.adapter.CustomArrayAdapter;
import bajaj.customer.screens.net.ServiceCallBack;
import bajaj.customer.screens.utilities.Utility;

import java.util.ArrayList;

public class InstaPayFragment extends BaseFragment implements View.OnClickListener,ServiceCallBack,
        AdapterView.OnItemSelectedListener {

    View mView;
    Context mContext;
    Spinner sp_policy;
    CustomArrayAdapter policyNumberAdapter;
    /**
     * The list is replaced, not filled, by setPolicyNumber, so this starting list is never shown.
     */
    ArrayList<String> mPolicyNumberList = new ArrayList<String>();

    private void initUI() {
        sp_policy = mView.findViewById(R.id.sp_policy);

        sp_policy.setOnItemSelectedListener(this);
        setPolicyNumber();
    }

    private void setPolicyNumber() {
        // The adapter is built from the same list object that is stored here, so spinner positions
        // match indexes in mPolicyNumberList.
        mPolicyNumberList = Utility.getActivePolicyNumberListFundSwitch(getActivity());
        policyNumberAdapter = new CustomArrayAdapter(getActivity(), mPolicyNumberList);
        sp_policy.setAdapter(policyNumberAdapter);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_insta_pay, container, false);
        initUI();
        return mView;
    }


    @Override
    public void onRequestCancel(String message, int requestId) {

    }

    @Override
    public void onError(String error, int errorId) {

    }

    @Override
    public void onRequestComplete(Object object, int requestId) {

    }
}
