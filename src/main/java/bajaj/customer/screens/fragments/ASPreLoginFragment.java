/*
 * Lets a customer request an account statement by email for a policy number typed into this
 * fragment. The policy field is left-padded with zeros to ten characters when it loses focus, when
 * Enter is pressed, or when the email button is clicked. Then isValid checks it and the device's
 * connection is tested before PreLoginAPIManager is called with this fragment as the callback and
 * request code 8. The reply comes back through onRequestComplete, onError or onRequestCancel, each
 * of which shows its message in a dialog or toast.
 */
package bajaj.customer.screens.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import bajaj.customer.screens.R;
import bajaj.customer.screens.adapter.CustomArrayAdapter;
import bajaj.customer.screens.apimanager.PreLoginAPIManager;
import bajaj.customer.screens.net.ConnectionChecker;
import bajaj.customer.screens.net.ServiceCallBack;
import bajaj.customer.screens.serviceresponcemodel.responcemodel.BaseResponseModel;
import bajaj.customer.screens.utilities.AppDialogError;
import bajaj.customer.screens.utilities.AppToast;
import bajaj.customer.screens.utilities.Utility;

import java.util.ArrayList;
import java.util.HashMap;

public class ASPreLoginFragment extends BaseFragment implements View.OnClickListener, ServiceCallBack, AdapterView.OnItemSelectedListener {

    Button btEmail;
    private View mView;
    private Context mContext;
    private Spinner spYears;
    private EditText edtPolicyNo;
    private String mSelectedYears;

    public ASPreLoginFragment() {
        // Required empty public constructor
    }

    /**
     * Needs mView to be inflated already, so it is called only from onCreateView. The year spinner
     * setup also depends on mContext, which onAttach sets before the view is created.
     */
    private void initUI() {

        edtPolicyNo = mView.findViewById(R.id.edt_policy_no);
        spYears = mView.findViewById(R.id.sp_year);

        Button btView =mView.findViewById(R.id.btn_view);
        btEmail =mView.findViewById(R.id.btn_email);

        btView.setOnClickListener(this);
        btEmail.setOnClickListener(this);

        setYearSpinner();

        spYears.setOnItemSelectedListener(this);

        // on focus lost from edit text
        edtPolicyNo.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    // Padding runs only for input shorter than ten characters, so longer text is
                    // left as typed.
                    if (edtPolicyNo.getText().toString().length() < 10)
                        edtPolicyNo.setText(policyConcanteFunc(edtPolicyNo.getText().toString()));
                }
            }
        });

        // on enter key pressed
        edtPolicyNo.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Reacts only to the key-down half of Enter, so one press pads the text only once.
                if ((event.getAction() == KeyEvent.ACTION_DOWN) &&
                        (keyCode == KeyEvent.KEYCODE_ENTER)) {
                    if (edtPolicyNo.getText().toString().length() < 10)
                        edtPolicyNo.setText(policyConcanteFunc(edtPolicyNo.getText().toString()));
                    // Returning true consumes the Enter key, so the view does not also apply its
                    // default Enter handling.
                    return true;
                }
                return false;
            }
        });
    }

    private void setYearSpinner() {

        // The first item, "Select Year", is a prompt placed ahead of the years Utility supplies.
        ArrayList<String> yearList = Utility.getYearsList("Select Year");
        CustomArrayAdapter customAdapterYear = new CustomArrayAdapter(mContext, yearList);
        spYears.setAdapter(customAdapterYear);

    }

    /**
     * An empty or blank field gets a blocking dialog, while a non-empty value that fails
     * Utility.isValidPolicyNumber gets only a toast. Either way the method returns false, and it
     * returns true only when both checks pass.
     */
    public boolean isValid() {


        if (edtPolicyNo.getText().toString().trim().length() == 0) {

            AppDialogError.getDialog();
            AppDialogError.showAlertDialog("Please enter policy number to proceed.", mContext);

        } else if (!Utility.isValidPolicyNumber(edtPolicyNo.getText().toString())) {
            AppToast.show(mContext, "Enter a valid policy no.");
        } else {
            return true;
        }

        return false;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext =  context;
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {


            case R.id.btn_email:

                // Pads before validating, so a short number such as "12345" is checked and sent as
                // "0000012345".
                if (edtPolicyNo.getText().toString().length() < 10)
                    edtPolicyNo.setText(policyConcanteFunc(edtPolicyNo.getText().toString()));

                if (isValid()) {

                    if (ConnectionChecker.getInstance().isConnected(mContext)) {

                        final HashMap<String, String> params = new HashMap<String, String>();
                        params.put("p_policy_no", edtPolicyNo.getText().toString());
                        params.put("p_flag", "EMAIL");
                        params.put("p_application", "ANDROID");
                        // Code 8 tags this request so that onRequestComplete can recognise its
                        // reply.
                        PreLoginAPIManager.getInstants().callAccountStatementMail(mContext, params, ASPreLoginFragment.this, 8);
                    } else {
                        AppDialogError.getDialog();
                        AppDialogError.showAlertDialog(getString(R.string.no_internet_connection), mContext);
                    }
                }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_as_pre_login, container, false);

        initUI();
        return mView;
    }

    @Override
    public void onError(String errorMessage, int tag) {
        AppToast.show(mContext, errorMessage);
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
        // Stores the text of the chosen item, which may be the "Select Year" prompt at position 0.
        mSelectedYears = adapterView.getItemAtPosition(position).toString();
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    @Override
    public void onRequestCancel(String ErrorMessage, int requestCode) {
        AppDialogError.getDialog();
        AppDialogError.showAlertDialog(ErrorMessage, mContext);
    }

    @Override
    public void onRequestComplete(Object object, int requestCode) {
        // Only code 8 is handled; replies with any other code are ignored.
        switch (requestCode) {


            case 8:
                // The reply is cast to BaseResponseModel, and its message is shown whether the
                // error code is "SUCCESS" or not.
                BaseResponseModel responseModel = (BaseResponseModel) object;
                if (responseModel.getErrorCode().equals("SUCCESS")) {
                    AppDialogError.getDialog();
                    AppDialogError.showAlertDialog(responseModel.getMessage(), mContext);
                } else {
                    AppDialogError.getDialog();
                    AppDialogError.showAlertDialog(responseModel.getMessage(), mContext);
                }
                break;
        }
    }

    /**
     * Builds the zero padding first and then appends the original value. For "1234" the loop runs
     * from 4 to 9, adding six zeros, which gives "0000001234".
     */
    public String policyConcanteFunc(String value) {

        int length = value.length();
        String concanate = "";

        // Empty input skips the loop and returns an empty string, so a blank field stays blank and
        // isValid still reports it as missing.
        if (length != 0) {
            for (int in = length; in < 10; in++) {

                concanate = concanate + "0";

            }

            if (length != 10) {
                concanate = concanate + value;
            }


        }

        return concanate;
    }
}
