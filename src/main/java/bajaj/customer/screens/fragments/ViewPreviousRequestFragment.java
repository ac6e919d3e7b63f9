/*
 * Lets a logged-in user search past service requests, either by request ID alone or by policy
 * number plus a date range, and opens a result list screen when matches come back. onCreateView
 * inflates the layout, and initUI wires the spinner, the two date fields and the search button to
 * this fragment. It also defaults the range to the last 90 days up to today. A search tap runs
 * isValid, then callSearchRequest sends a ViewRequestModel with request code 32. onRequestComplete
 * handles that code, replacing this fragment with ViewRequestListFragment or showing the server's
 * message. Picked dates arrive in onDateSet and are routed to a field by the picker's tag.
 */
package bajaj.customer.screens.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import bajaj.customer.screens.R;
import bajaj.customer.screens.activites.PostLoginMainActivity;
import bajaj.customer.screens.adapter.CustomArrayAdapter;
import bajaj.customer.screens.apimanager.PostLoginAPIManager;
import bajaj.customer.screens.model.FundUpdateSMSBaseModel;
import bajaj.customer.screens.net.ConnectionChecker;
import bajaj.customer.screens.net.RetroUtils;
import bajaj.customer.screens.net.ServiceCallBack;
import bajaj.customer.screens.serviceresponcemodel.requestmodel.ViewRequestModel;
import bajaj.customer.screens.serviceresponcemodel.responcemodel.RequestResponseModel;
import bajaj.customer.screens.utilities.AppDialogError;
import bajaj.customer.screens.utilities.AppSharedPreferences;
import bajaj.customer.screens.utilities.Utility;

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class ViewPreviousRequestFragment extends BaseFragment implements View.OnClickListener, ServiceCallBack, AdapterView.OnItemSelectedListener, DatePickerDialog.OnDateSetListener {
    private View mView;
    private Context mContext;
    Spinner spPolicyNumber;
    /**
     * Holds the error list from the latest ERROR response; only its first entry's text is ever
     * shown.
     */
    ArrayList<FundUpdateSMSBaseModel> weo_p_error;
    private TextView edtFromDate;
    private TextView edtToDate;
    EditText edtQuery;
    Button btnSearch;
    /**
     * Policy text for the spinner's current position, kept in step by onItemSelected; stays empty
     * until the spinner reports a selection.
     */
    String mPolicyNumber = "";
    ArrayList<String> mPolicyNumberList = new ArrayList<>();
    String tokenValue;

    private void initUI() {
        spPolicyNumber = mView.findViewById(R.id.sp_policy);
        edtFromDate = mView.findViewById(R.id.edt_from_date);
        edtToDate = mView.findViewById(R.id.edt_to_date);
        edtQuery = mView.findViewById(R.id.edt_query);
        btnSearch = mView.findViewById(R.id.btn_search);
        spPolicyNumber.setOnItemSelectedListener(this);
        edtFromDate.setOnClickListener(this);
        edtToDate.setOnClickListener(this);
        btnSearch.setOnClickListener(this);
        // To date defaults to today and from date to 90 days earlier, so a policy search can run
        // without opening either picker.
        edtToDate.setText(Utility.getCurrentDate());
        edtFromDate.setText(get90DayBackDate());
        mPolicyNumberList.clear();
        setPolicyNumber();
    }


    private void setPolicyNumber() {
        // The field is replaced with the list from Utility rather than filled in place, and the
        // same reference goes to the adapter, so positions reported by the spinner index the list
        // it shows.
        mPolicyNumberList = Utility.getPolicyNumberList(mContext);
        CustomArrayAdapter customArrayAdapter = new CustomArrayAdapter(mContext, mPolicyNumberList);
        spPolicyNumber.setAdapter(customArrayAdapter);
    }
    /**
     * A non-blank query field takes priority: only the request ID is sent and policy and dates go
     * out blank. Otherwise the selected policy and the two date texts are sent as displayed, with
     * an empty request ID. Both paths read the login token and user ID from shared preferences and
     * use code 32, which onRequestComplete matches.
     */
    public void callSearchRequest() {
        if (edtQuery.getText().toString().trim().equals("")) {
            tokenValue = AppSharedPreferences.getInstance().getAppSharedPreferences(getActivity(), "SharedLoginTokenKey");
            ViewRequestModel model = new ViewRequestModel();
            model.setP_user_id(AppSharedPreferences.getInstance().getAppSharedPreferences(getActivity(), "SharedUserId"));
            model.setP_policy_no(mPolicyNumber);
            model.setP_from_date(edtFromDate.getText().toString().trim());
            model.setP_to_date(edtToDate.getText().toString().trim());
            model.setP_req_id("");
            model.setP_application("ANDROID");
            // Offline, only an alert is shown and no request is made.
            if (ConnectionChecker.getInstance().isConnected(getActivity())) {
                PostLoginAPIManager.getInstants().callSearchRequestService(getActivity(), model, tokenValue, this, 32);
            } else {
                AppDialogError.getDialog();
                AppDialogError.showAlertDialog(getString(R.string.no_internet_connection), mContext);
            }
        } else {
            tokenValue = AppSharedPreferences.getInstance().getAppSharedPreferences(getActivity(), "SharedLoginTokenKey");
            ViewRequestModel model = new ViewRequestModel();
            model.setP_user_id(AppSharedPreferences.getInstance().getAppSharedPreferences(getActivity(), "SharedUserId"));
            model.setP_policy_no("");
            model.setP_from_date("");
            model.setP_to_date("");
            model.setP_req_id(edtQuery.getText().toString().trim());
            model.setP_application("ANDROID");
            if (ConnectionChecker.getInstance().isConnected(getActivity())) {
                PostLoginAPIManager.getInstants().callSearchRequestService(getActivity(), model, tokenValue, this, 32);
            } else {
                AppDialogError.getDialog();
                AppDialogError.showAlertDialog(getString(R.string.no_internet_connection), mContext);
            }
        }
    }


    /**
     * Steps back on a GregorianCalendar so month and year boundaries roll over correctly; 90 days
     * from early in a month lands about three months earlier.
     */
    public String get90DayBackDate() {
        Date today = new Date();
        Calendar cal = new GregorianCalendar();
        cal.setTime(today);
        cal.add(Calendar.DAY_OF_MONTH, -90);
        Date date = cal.getTime();
        // dd-MMM-yyyy gives a two-digit day, a short month name in the default locale and a
        // four-digit year.
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");
        return sdf.format(date);
    }

    /**
     * The policy and date checks run only when the query field is blank, so a request ID alone
     * always passes. A selected item equal to the select_policy string counts as no policy chosen.
     */
    public boolean isValid() {
        if (edtQuery.getText().toString().trim().equals("")) {
            if (spPolicyNumber.getSelectedItem().toString().equals(getResources().getString(R.string.select_policy))) {
                AppDialogError.getDialog();
                AppDialogError.showAlertDialog("Please enter Query No OR Policy No to proceed.", getActivity());
                return false;
            } else if (edtFromDate.getText().toString().trim().equals("")) {
                AppDialogError.getDialog();
                AppDialogError.showAlertDialog("Please select from date to proceed.", getActivity());
                return false;
            } else if (edtToDate.getText().toString().trim().equals("")) {
                AppDialogError.getDialog();
                AppDialogError.showAlertDialog("Please Select To Date to proceed.", getActivity());
                return false;
            }
        }
        return true;
    }

    //----------------------------------------------------------------------
    // Methods are override
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Stored for the adapter, the alert dialogs and the activity cast in onRequestComplete; it
        // is set before onCreateView, so initUI can use it.
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_view_previous_request, container, false);
        initUI();
        return mView;
    }

    @Override
    public void onClick(View v) {
        // Each date field opens the picker with its own tag, which onDateSet reads back to choose
        // the field to fill.
        switch (v.getId()) {
            case R.id.edt_from_date:
                Utility.showCalendar(getActivity(), this, "from_date", "DatePickerDialog");
                break;
            case R.id.edt_to_date:
                Utility.showCalendar(getActivity(), this, "to_date", "DatePickerDialog");
                break;
            case R.id.btn_search:
                if (isValid()) {
                    callSearchRequest();
                }
                break;
        }

    }

    @Override
    public void onRequestComplete(Object response, int requestCode) {
        RetroUtils.printResDetails(response);
        switch (requestCode) {
            // Code 32 is the one callSearchRequest passes.
            case 32:
                RequestResponseModel model = (RequestResponseModel) response;
                if (model.getErrorCode().equals("SUCCESS")) {
                    // A null list shows nothing at all, while an empty list shows the server
                    // message.
                    if (model.getP_search_list_20() != null) {
                        if (model.getP_search_list_20().size() > 0) {
                            Fragment fragment = new ViewRequestListFragment();
                            Bundle data = new Bundle();
                            // Results travel to the list screen as a Serializable under
                            // key_prod_list.
                            data.putSerializable("key_prod_list", model.getP_search_list_20());
                            fragment.setArguments(data);
                            // mContext is cast to PostLoginMainActivity, so this fragment must be
                            // hosted by that activity; addToBackStack lets Back return to the
                            // search form.
                            FragmentTransaction fm = ((PostLoginMainActivity) mContext).getSupportFragmentManager().beginTransaction();
                            fm.replace(R.id.container, fragment, "ViewRequestListFragment");
                            fm.addToBackStack(null);
                            fm.commit();
                        } else {
                            AppDialogError.getDialog();
                            AppDialogError.showAlertDialog(model.getMessage(), getActivity());
                        }
                    }

                } else if (model.getErrorCode().equals("ERROR")) {
                    weo_p_error=model.getWeo_p_error();
                    if(weo_p_error != null && weo_p_error.size() !=0) {
                        AppDialogError.getDialog();
                        AppDialogError.showAlertDialog(weo_p_error.get(0).getErrText(), getActivity());
                    }

                } else {
                    AppDialogError.getDialog();
                    AppDialogError.showAlertDialog(model.getMessage(), getActivity());
                }
                break;

        }
    }

    /**
     * Cancel and error callbacks do nothing, so a failed call leaves the form as it was with no
     * message.
     */
    @Override
    public void onRequestCancel(String errorCode, int webServiceType) {

    }

    @Override
    public void onError(String errorCode, int webServiceType) {

    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes mPolicyNumberList directly. If the select_policy item is chosen,
        // that text is stored here, but isValid stops the search before it is sent.
        mPolicyNumber = mPolicyNumberList.get(position);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }


    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        // The day goes through Utility.getNumber and the month index goes to Utility.getMontName
        // as the picker gives it. A tag other than from_date or to_date changes neither field.
        String date = Utility.getNumber(dayOfMonth) + "-" + Utility.getMontName(monthOfYear) + "-" + year;
        if (view.getTag().equals("from_date")) {
            edtFromDate.setText(date);
        } else if (view.getTag().equals("to_date")) {
            edtToDate.setText(date);
        }
    }
}
