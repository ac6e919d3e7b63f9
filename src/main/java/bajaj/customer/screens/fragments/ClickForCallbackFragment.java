/*
 * Lets a logged-in customer request a call back. initUI shows the stored profile name, keeps a
 * stored user detail in mNumber and shows a policy number. The button sends these with fixed
 * markers in one click-to-call request under tag 53. A successful reply shows the server message
 * and disables and dims the button; errors and cancellations show their message in an error
 * dialog.
 */
package bajaj.customer.screens.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import bajaj.customer.screens.R;
import bajaj.customer.screens.apimanager.PostLoginAPIManager;
import bajaj.customer.screens.net.ConnectionChecker;
import bajaj.customer.screens.net.RetroUtils;
import bajaj.customer.screens.net.ServiceCallBack;
import bajaj.customer.screens.serviceresponcemodel.requestmodel.ClickToCallModel;
import bajaj.customer.screens.serviceresponcemodel.requestmodel.P_in_obj_click;
import bajaj.customer.screens.serviceresponcemodel.responcemodel.ClickToCallResponseModel;
import bajaj.customer.screens.utilities.AppDialogError;
import bajaj.customer.screens.utilities.AppDialogInfo;
import bajaj.customer.screens.utilities.AppLogs;
import bajaj.customer.screens.utilities.AppSharedPreferences;
import bajaj.customer.screens.utilities.Utility;

import java.util.ArrayList;

public class ClickForCallbackFragment extends BaseFragment implements View.OnClickListener, ServiceCallBack {

    EditText etxPolicyNo;
    EditText etxCustomerName;
    Button btnClickToCallback;
    /**
     * Filled by setPolicyNumber; its second entry, when present, is the policy shown and sent.
     */
    ArrayList<String> mPolicyNumberList;
    String tokenValue;
    /**
     * Value Utility.getUserDetails returns for index 4, sent as stringval5.
     */
    String mNumber;
    Context mContext;
    View mView;
    String mProfileName;

    /**
     * With one or no entries the policy field keeps the layout's own text.
     */
    private void setPolicyNumber() {
        this.mPolicyNumberList = Utility.getPolicyNumberList(mContext);
        if (this.mPolicyNumberList.size() > 1) {
            etxPolicyNo.setText(this.mPolicyNumberList.get(1));
        }
    }

    void initUI() {
        etxPolicyNo = mView.findViewById(R.id.etxPolicyNo);
        etxCustomerName = mView.findViewById(R.id.etxCustomerName);
        btnClickToCallback = mView.findViewById(R.id.btnClickToCallback);
        mNumber = Utility.getUserDetails(mContext, 4);

        // The same stored name is shown and sent as stringval4, so edits made in the text fields
        // are not part of the request.
        mProfileName = AppSharedPreferences.getInstance().getAppSharedPreferences(getActivity(), "profile_name");
        etxCustomerName.setText(mProfileName);
        setPolicyNumber();
        btnClickToCallback.setOnClickListener(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btnClickToCallback) {
            if (ConnectionChecker.getInstance().isConnected(mContext)) {
                ClickToCallModel model = new ClickToCallModel();
                model.setP_user_id(AppSharedPreferences.getInstance().getAppSharedPreferences(getActivity(), "SharedUserId"));
                model.setP_application("ANDROID");
                // Payload by position: WITH_LOGIN marker, policy (second list entry or empty
                // string), fixed Existing Customer label, profile name, mNumber.
                P_in_obj_click p_in_obj_click = new P_in_obj_click();
                p_in_obj_click.setStringval1("WITH_LOGIN");
                p_in_obj_click.setStringval2(mPolicyNumberList.size() > 1 ? mPolicyNumberList.get(1) : "");
                p_in_obj_click.setStringval3("Existing Customer");
                p_in_obj_click.setStringval4(mProfileName);
                p_in_obj_click.setStringval5(mNumber);
                model.setP_in_obj_click(p_in_obj_click);
                // Token is read fresh on each click.
                tokenValue = AppSharedPreferences.getInstance().getAppSharedPreferences(getActivity(), "SharedLoginTokenKey");
                PostLoginAPIManager.getInstants().callClickToCall(getActivity(), model, tokenValue, this, 53);
            } else {
                AppDialogError.getDialog();
                AppDialogError.showAlertDialog(getString(R.string.no_internet_connection), mContext);
            }


        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_click_for_callback, container, false);
        initUI();
        return mView;
    }

    /**
     * Both failure callbacks show the given message in an error dialog; only onError also logs it.
     */
    @Override
    public void onError(String message, int tag_id) {
        AppLogs.e("testError", "Error Found " + message);
        AppDialogError.getDialog();
        AppDialogError.showAlertDialog(message, mContext);

    }

    @Override
    public void onRequestCancel(String message, int tag_id) {
        AppDialogError.getDialog();
        AppDialogError.showAlertDialog(message, mContext);
    }

    @Override
    public void onRequestComplete(Object response, int tag_id) {
        RetroUtils.printResDetails(response);
        // Only tag 53 is handled; replies under any other tag are ignored.
        switch (tag_id) {

            case 53:
                ClickToCallResponseModel responseModel = (ClickToCallResponseModel) response;
                if (responseModel.getP_error_code().equals("SUCCESS")) {
                    AppDialogInfo.getDialog();
                    AppDialogInfo.showAlertDialog(responseModel.getP_message(), mContext);
                    // setClickable(false) stops further clicks and alpha 0.3 dims the button;
                    // nothing in this fragment enables it again.
                    btnClickToCallback.setClickable(false);
                    btnClickToCallback.setAlpha(0.3f);
                } else {
                    AppDialogError.getDialog();
                    AppDialogError.showAlertDialog(responseModel.getP_message(), mContext);
                }
                break;

        }
    }
}
