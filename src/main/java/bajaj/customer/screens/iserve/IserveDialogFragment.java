/*
 * Shows a dialog with a close button and three contact options. Live chat dismisses the dialog,
 * finishes the host activity and opens a chat page through an ACTION_VIEW intent. The assistant
 * option opens WebviewBoingActivity with a page address. Call back, when the device is online,
 * sends the user's name, mobile number, stored user id and the "policy_no" argument. It uses the
 * saved login token under service code 64, and the reply's message is shown in a dialog.
 */
package bajaj.customer.screens.iserve;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import bajaj.customer.screens.R;
import bajaj.customer.screens.webViewModules.view.activities.WebviewBoingActivity;
import bajaj.customer.screens.apimanager.PostLoginAPIManager;
import bajaj.customer.screens.model.IserveClickToCallModel;
import bajaj.customer.screens.model.IserveClickToCallRequestModel;
import bajaj.customer.screens.net.ConnectionChecker;
import bajaj.customer.screens.net.RetroUtils;
import bajaj.customer.screens.net.ServiceCallBack;
import bajaj.customer.screens.serviceresponcemodel.responcemodel.BaseResponseModel;
import bajaj.customer.screens.utilities.AppDialogError;
import bajaj.customer.screens.utilities.AppSharedPreferences;
import bajaj.customer.screens.utilities.Utility;

/**
 * A simple {@link Fragment} subclass.
 */
public class IserveDialogFragment extends DialogFragment implements View.OnClickListener, ServiceCallBack {

    private Context mContext;
    private View mView;
    private ImageView imgClose, btnLiveChat,btnBoing,btnCallBack;
    /**
     * Read from the "policy_no" argument and stays null when no arguments are given; it is sent as
     * stringval2 of a call-back request.
     */
    private String mPolicyNo;
    private TextView textView;
    public IserveDialogFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mView = inflater.inflate(R.layout.fragment_dialog_iserve, container, false);

        initUI();

        return mView;
    }

    /**
     * The arguments are read before any click can run, so mPolicyNo is ready for the call-back
     * option.
     */
    private void initUI() {
        if(getArguments()!=null){
            mPolicyNo = getArguments().getString("policy_no");
        }

        imgClose = (ImageView) mView.findViewById(R.id.img_close);
        btnLiveChat = (ImageView) mView.findViewById(R.id.btn_iserve_live_chat);
        btnBoing = (ImageView) mView.findViewById(R.id.btn_iserve_boing);
        btnCallBack = (ImageView) mView.findViewById(R.id.btn_iserve_call_back);
        textView=(TextView) mView.findViewById(R.id.txt_page_sub_title);
        textView.setText(R.string.iserve_worning_message);

        imgClose.setOnClickListener(this);
        btnLiveChat.setOnClickListener(this);
        btnBoing.setOnClickListener(this);
        btnCallBack.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.img_close:
                dismiss();
                break;
            case R.id.btn_iserve_live_chat:
                // mContext must be an Activity for this cast to work. The host is finished before
                // the chat intent is started from this fragment.
                dismiss();
                ((Activity) mContext).finish();
                // ACTION_VIEW with an https address lets the system choose an app, usually a
                // browser, to open it.
                Intent browserLiveChat = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.livehelpnow.net/lhn/lcv.aspx?d=LHN_DEPARTMENT_ID&ms=&zzwindow=LHN_WINDOW_ID&lhnid=LHN_ACCOUNT_ID&custom1=&custom2=&custom3=&time=11/20/2015%207:09:56%20AM"));
                startActivity(browserLiveChat);
                break;
            case R.id.btn_iserve_boing:
                dismiss();

                //-- call boing activity--
                Intent boing = new Intent(getActivity(), WebviewBoingActivity.class);
                boing.putExtra("url","https://assistant.example/view/x1545488090660");
                startActivity(boing);
                break;
            case R.id.btn_iserve_call_back:

                // The dialog is dismissed before the connectivity check, so the no-internet error
                // shows through mContext after the dialog has gone.
                dismiss();

                if (ConnectionChecker.getInstance().isConnected(mContext)) {

                    // User details are read by index: 0, 1 and 2 for the name parts and 4 for the
                    // mobile number.
                    String firstName = Utility.getUserDetails(getActivity(), 0);
                    String middleName = Utility.getUserDetails(getActivity(), 1);
                    String lastName = Utility.getUserDetails(getActivity(), 2);
                    String mobileNo = Utility.getUserDetails(getActivity(), 4);

                    // The parts are joined with single spaces, so an empty middle name gives two
                    // spaces: "A", "" and "C" become "A  C".
                    String userName = firstName + " " + middleName + " " + lastName;
                    IserveClickToCallRequestModel iserveModel = new IserveClickToCallRequestModel();
                    iserveModel.setP_application("ANDROID");
                    // The stored user id goes in the outer request model, while the customer
                    // details go in the nested click object.
                    String userId = AppSharedPreferences.getInstance().getAppSharedPreferences(mContext, "SharedUserId");
                    iserveModel.setP_user_id(userId);

                    IserveClickToCallModel iserveClickToCallModel = new IserveClickToCallModel();
                    // The nested fields are positional: login mode, policy number, a customer type
                    // label, full name and mobile number.
                    iserveClickToCallModel.setStringval1("WITH_LOGIN");
                    iserveClickToCallModel.setStringval2(mPolicyNo);
                    iserveClickToCallModel.setStringval3("Extisting Customer");
                    iserveClickToCallModel.setStringval4(userName);
                    iserveClickToCallModel.setStringval5(mobileNo);

                    iserveModel.setP_in_obj_click(iserveClickToCallModel);
                    // The login token travels beside the request body rather than inside it; code
                    // 64 routes the reply to onRequestComplete.
                    String token = AppSharedPreferences.getInstance().getAppSharedPreferences(mContext, "SharedLoginTokenKey");
                    PostLoginAPIManager.getInstants().callIServClickToCall(mContext, iserveModel, token, this, 64);
                } else {
                    AppDialogError.getDialog();
                    AppDialogError.showAlertDialog(getString(R.string.no_internet_connection), mContext);
                }
                break;

        }
    }

    /**
     * Failures and cancels from the service both show the message in the standard error dialog.
     */
    @Override
    public void onError(String message, int serviceCode) {
        AppDialogError.getDialog();
        AppDialogError.showAlertDialog(message, mContext);
    }

    @Override
    public void onRequestCancel(String message, int serviceCode) {
        AppDialogError.getDialog();
        AppDialogError.showAlertDialog(message, mContext);
    }


    @Override
    public void onRequestComplete(Object response, int serviceCode){
        RetroUtils.printResDetails(response);
        switch (serviceCode){
            case 64:
                BaseResponseModel responseModel = (BaseResponseModel) response;
                // A null reply shows nothing; otherwise the message is shown through the
                // showAlertDialogIserv variant, not the standard alert.
                if(responseModel!=null){
                    AppDialogError.getDialog();
                    AppDialogError.showAlertDialogIserv(responseModel.getMessage(),mContext);
                }
                break;

        }
    }
}
