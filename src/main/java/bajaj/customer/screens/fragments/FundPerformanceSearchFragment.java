/*
 * Lets a user pick a product and a date range, then fetches NAV details for that choice and opens
 * FundPerformanceFragment with them. When the view is created it asks the server for the product
 * list (request type 9) and fills the spinner from the reply, with a placeholder of id "0" on top.
 * Spinner selection sets mProductID, the date fields are filled through a picker, and submit
 * validates them before sending request type 10. Both replies arrive in onRequestComplete, told
 * apart by the type number, while errors and cancels of either show an alert.
 */
package bajaj.customer.screens.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import bajaj.customer.screens.R;
import bajaj.customer.screens.activites.PostLoginMainActivity;
import bajaj.customer.screens.activites.PreLoginMainActivity;
import bajaj.customer.screens.adapter.ProductListAdapter;
import bajaj.customer.screens.apimanager.PreLoginAPIManager;
import bajaj.customer.screens.model.ProductModel;
import bajaj.customer.screens.net.ConnectionChecker;
import bajaj.customer.screens.net.ServiceCallBack;
import bajaj.customer.screens.serviceresponcemodel.responcemodel.ProductListResponseModel;
import bajaj.customer.screens.utilities.AppDialogError;
import bajaj.customer.screens.utilities.Utility;

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;

public class FundPerformanceSearchFragment extends BaseFragment
        implements View.OnClickListener, DatePickerDialog.OnDateSetListener, ServiceCallBack, AdapterView.OnItemSelectedListener {
    /**
     * Set in onAttach, which the fragment lifecycle runs before onCreateView, so initUI can
     * already use it for the connection check and the first request.
     */
    private Context mContext;
    private TextView edtFromDate, edtToDate;
    private Spinner spProductID;
    /**
     * "0" is the id of the placeholder row, and isValid refuses to submit while it is still the
     * value.
     */
    private String mProductID = "0";
    private ArrayList<ProductModel> mProductList = new ArrayList<>();
    private View mView;
    /**
     * Holds "key_pre_frag" or "key_post_frag" from the arguments; it picks which host activity's
     * fragment manager opens the result screen and is passed on to that screen.
     */
    String KEY_PRE_POST = "";


    public FundPerformanceSearchFragment() {

    }

    private void initUI() {
        if (getArguments() != null) {
            KEY_PRE_POST = getArguments().getString("key_pre_post_frag");
        }
        spProductID = mView.findViewById(R.id.sp_product_id);
        edtFromDate = mView.findViewById(R.id.edt_from_date);
        edtToDate = mView.findViewById(R.id.edt_to_date);

        Button mBtnSubmit = mView.findViewById(R.id.btn_submit);

        mBtnSubmit.setOnClickListener(this);
        edtFromDate.setOnClickListener(this);
        edtToDate.setOnClickListener(this);

        spProductID.setOnItemSelectedListener(this);

        // Without a connection the spinner gets no adapter at all, since setProductList runs only
        // from the type 9 reply.
        if (ConnectionChecker.getInstance().isConnected(mContext)) {
            PreLoginAPIManager.getInstants().callGetProductList(mContext, this, 9);
        } else {
            AppDialogError.getDialog();
            AppDialogError.showAlertDialog(getString(R.string.no_internet_connection), this.mContext);
        }


    }

    /**
     * Returns false when no product is chosen, when either date fails to parse as dd/MM/yyyy, or
     * when the start date is after the end date. If one or both date fields are empty no date
     * check runs, and the request then goes out with an empty string for that date. Equal dates
     * pass because after() is strict.
     */
    private boolean isValid() {
        boolean isTrue = true;
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        if (mProductID.equals("0")) {
            AppDialogError.getDialog();
            AppDialogError.showAlertDialog("Please select Product to proceed.", this.mContext);
            isTrue = false;
        } else if (!edtFromDate.getText().toString().equals("") && !edtToDate.getText().toString().equals("")) {
            try {
                java.util.Date FromDate = sdf.parse(edtFromDate.getText().toString());
                java.util.Date ToDate = sdf.parse(edtToDate.getText().toString());

                if (FromDate.after(ToDate)) {
                    AppDialogError.getDialog();
                    AppDialogError.showAlertDialog("End date should be greater than Start date.", getActivity());
                    isTrue = false;
                }

            } catch (Exception e) {
                isTrue = false;
            }
        }
        return isTrue;
    }

    private void setProductList() {
        ProductListAdapter productListAdapter = new ProductListAdapter(mContext, mProductList);
        spProductID.setAdapter(productListAdapter);

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.edt_from_date:
                // The tag given here comes back on the dialog in onDateSet and decides which field
                // receives the picked date.
                Utility.showCalendar(getActivity(), FundPerformanceSearchFragment.this, "from_date", "DatePickerDialog");
                break;
            case R.id.edt_to_date:
                Utility.showCalendar(getActivity(), FundPerformanceSearchFragment.this, "to_date", "DatePickerDialog");
                break;
            case R.id.btn_submit:
                if (isValid()) {
                    if (ConnectionChecker.getInstance().isConnected(mContext)) {
                        Utility.trackAnalytic(mContext, new String[]{"fund performance", mProductID});


                        // The dates are sent in the same day/month/year text shown in the fields.
                        HashMap<String, String> request = new HashMap<>();
                        request.put("p_prod_id", mProductID);
                        request.put("p_from_date", edtFromDate.getText().toString());
                        request.put("p_to_date", edtToDate.getText().toString());

                        // Type 10 is the number onRequestComplete uses to recognise this reply.
                        PreLoginAPIManager.getInstants().callDisplayNavDetails(mContext, request, this, 10);
                    } else {
                        AppDialogError.getDialog();
                        AppDialogError.showAlertDialog(getString(R.string.no_internet_connection), this.mContext);
                    }


                }

                break;

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_fund_performance_search, container, false);
        initUI();
        return mView;
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        // The picker's month is zero-based, so monthOfYear 0 with dayOfMonth 7 is written with
        // month 1 in the middle part; this day/month/year order is the one isValid parses.
        String date = Utility.getNumber(dayOfMonth) + "/" + Utility.getNumber(monthOfYear + 1) + "/" + year;
        if (view.getTag().equals("from_date")) {
            edtFromDate.setText(date);
        } else if (view.getTag().equals("to_date")) {
            edtToDate.setText(date);
        }
    }

    @Override
    public void onError(String error, int requestType) {
        AppDialogError.getDialog();
        AppDialogError.showAlertDialog(error, this.mContext);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 is the placeholder, so choosing it puts mProductID back to "0".
        mProductID = mProductList.get(position).getProductID();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public void onRequestCancel(String cancellationMsg, int requestType) {
        AppDialogError.getDialog();
        AppDialogError.showAlertDialog(cancellationMsg, this.mContext);
    }

    @Override
    public void onRequestComplete(Object result, int requestType) {

        // Type 9 is the product list asked for in initUI.
        if (requestType == 9) {
            ProductListResponseModel mProductListR = (ProductListResponseModel) result;
            if (mProductListR.getErrorCode().equals("SUCCESS")) {
                // Clearing first keeps a repeated reply from stacking duplicate rows, and adding
                // the placeholder at index 0 keeps spinner positions equal to list indexes for
                // onItemSelected.
                mProductList.clear();
                ProductModel mModel = new ProductModel();
                mModel.setProduct("Select Product");
                mModel.setProductID("0");
                mProductList.add(mModel);
                for (ProductModel mModel1 : mProductListR.getProductList()) {
                    mProductList.add(mModel1);
                }
            }

            // Runs on a failed reply too, binding whatever the list holds then, which is empty if
            // no earlier load succeeded.
            setProductList();

        } else if (requestType == 10) {
            ProductListResponseModel mProductListR = (ProductListResponseModel) result;
            if (mProductListR.getErrorCode().equals("SUCCESS")) {
                // A successful reply with no detail rows shows "Product detail not found" instead
                // of opening the result screen.
                if (mProductListR.getProductDetails().size() > 0) {
                    Fragment fragment = new FundPerformanceFragment();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("key_prod_list", mProductListR.getProductDetails());
                    bundle.putString("key_id", mProductID);
                    bundle.putString("key_pre_post_frag", KEY_PRE_POST);
                    fragment.setArguments(bundle);
                    FragmentTransaction transaction = null;

                    // The context is cast to the activity that the flag names, so the cast only
                    // holds when the fragment sits in that activity.
                    if (KEY_PRE_POST.equals("key_pre_frag")) {

                        transaction = ((PreLoginMainActivity) mContext).getSupportFragmentManager().beginTransaction();
                    } else if (KEY_PRE_POST.equals("key_post_frag")) {

                        transaction = ((PostLoginMainActivity) mContext).getSupportFragmentManager().beginTransaction();
                    }

                    transaction.replace(R.id.container, fragment, "FundPerformanceFragment");
                    // Adding to the back stack lets Back return to this search screen.
                    transaction.addToBackStack(null);
                    transaction.commit();
                } else {
                    AppDialogError.getDialog();
                    AppDialogError.showAlertDialog("Product detail not found", this.mContext);
                }

            } else {
                AppDialogError.getDialog();
                AppDialogError.showAlertDialog(mProductListR.getMessage(), this.mContext);
            }
        }

    }
}
