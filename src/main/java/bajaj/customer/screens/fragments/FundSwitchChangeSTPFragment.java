/*
 * Runs a screen where the user picks one existing fund of a policy, sets how much of its main and
 * top-up value to switch out, and spreads that over one or more target-fund rows built at runtime,
 * along with a transfer frequency, a transfer day, and either an instalment count or a stopping
 * date. Fund lists and the policy number come in through the fragment arguments. Spinner
 * callbacks, the amount checkbox and the text watchers rebuild the rows kept in mLinearLayoutList,
 * and mainView is kept in step with that list. Proceed validates the rows and transfer settings
 * and then requests an OTP under request code 20. The OTP dialog builds a FundSwitchSaveRequest
 * from the rows and sends it under code 42; on success a background task downloads the
 * request-form PDF and closes the activity once the user acknowledges.
 */
package bajaj.customer.screens.fragments;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import bajaj.customer.screens.R;
import bajaj.customer.screens.adapter.CustomArrayAdapter;
import bajaj.customer.screens.apimanager.PostLoginAPIManager;
import bajaj.customer.screens.model.ExistingFundModel;
import bajaj.customer.screens.model.NewFundsModel;
import bajaj.customer.screens.model.TransferFrequencyModel;
import bajaj.customer.screens.net.ConnectionChecker;
import bajaj.customer.screens.net.RetroUtils;
import bajaj.customer.screens.net.ServiceCallBack;
import bajaj.customer.screens.serviceresponcemodel.requestmodel.FundSwitchSaveRequest;
import bajaj.customer.screens.serviceresponcemodel.requestmodel.SendProfileOTPModel;
import bajaj.customer.screens.serviceresponcemodel.responcemodel.BaseResponseModel;
import bajaj.customer.screens.serviceresponcemodel.responcemodel.FundSwitchResponseModel;
import bajaj.customer.screens.utilities.AppDialogError;
import bajaj.customer.screens.utilities.AppDialogInfo;
import bajaj.customer.screens.utilities.AppDialogInfoListner;
import bajaj.customer.screens.utilities.AppLogs;
import bajaj.customer.screens.utilities.AppProgressBar;
import bajaj.customer.screens.utilities.AppSharedPreferences;
import bajaj.customer.screens.utilities.FileDownloader;
import bajaj.customer.screens.utilities.Utility;

import com.google.android.material.textfield.TextInputLayout;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class FundSwitchChangeSTPFragment extends BaseFragment implements View.OnClickListener,
        ServiceCallBack, AdapterView.OnItemSelectedListener, DatePickerDialog.OnDateSetListener {

    /**
     * Root view inflated in onCreateView; every findViewById in init goes through it, so init can
     * only run after inflation.
     */
    View mView;
    LinearLayout cardView;
    ViewPager viewPager;
    LinearLayout mainView;
    Context mContext;
    Button btnProceed, btnCancel, btnAddMore;
    Spinner spExistingFund, spFrequency, spTransferDay;
    EditText edtSwitchMainFund, edtSwitchTopFund, edtExistingFundValue,
            edtExistingTopupFund, edtNoOfInstallment, edtStopingDate;
    TextView txtSFIN, txtViewPreRequest, txtFundValPer, txtTopupValPer;
    /**
     * Replaced by the "key_id" argument in init; spinner position p of spExistingFund is read from
     * index p - 1, because position 0 is handled as the unselected entry.
     */
    ArrayList<ExistingFundModel> mExistingFundList = new ArrayList<>();
    ArrayList<NewFundsModel> mNewFundList = new ArrayList<>();
    /**
     * One LinearLayout per target-fund row, in the order the rows were added to mainView;
     * AddMoreFund, removeLayout and the row close button each update this list and mainView
     * together, and Proceed and the save request read only this list.
     */
    List<LinearLayout> mLinearLayoutList = new ArrayList<>();
    /**
     * Set from stringval6 and stringval7 of the chosen existing fund; the Proceed and Add More
     * paths compare mTotalTopUpFundValue to the exact text "0" to decide whether top-up
     * percentages must be checked.
     */
    String mTotalMainFundValue = "0.0", mPolicyNumber = "", mTotalTopUpFundValue = "0.0";
    ArrayList<NewFundsModel> mTempFundList = new ArrayList<>();
    EditText edtOTPMobile;
    /**
     * Filled in by onItemSelected from the frequency and transfer-day spinners; isValidTransFreq
     * and the stopping-date click compare them with the spinners' placeholder texts to detect that
     * nothing was chosen.
     */
    private String mFrequency, mTransDay;
    CheckBox chkTotalAmount;
    String tokenValue;
    private String fromSelectedFund;
    /**
     * Either "A" (checkbox checked: the switch-out field is an amount checked against the fund
     * value) or "P" (unchecked: the field is capped at 100). It chooses the labels, the validation
     * and which request fields receive the values.
     */
    private String mChackBoxFlag;
    /**
     * Time in SystemClock.elapsedRealtime milliseconds of the last OTP-dialog OK tap, used by
     * checkDoubleClick.
     */
    private long lastClickTime = 0;

    public FundSwitchChangeSTPFragment() {
        // Required empty public constructor
    }

    /**
     * Scales dp by the screen density, e.g. 10 dp at density 2.0 gives 20.0 px.
     */
    public static float dpToPixels(int dp, Context context) {
        return dp * (context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for every alert dialog this fragment shows, including those raised from listeners
        // and from the download task.
        mContext = context;
    }

    public void onCancel(DialogInterface dialog) {
        // Clearing the text also fires the stopping-date watcher, which re-enables the instalment
        // field.
        edtStopingDate.setText("");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mView = inflater.inflate(R.layout.fragment_fund_switch_change_stp, container, false);
        // init must run after mView is assigned, because it looks up every view through mView.
        init();
        return mView;

    }

    /**
     * Binds the views, loads the fund lists and policy number from the arguments, fills the
     * spinners, and wires every listener. The layout starts with no target-fund rows; the first
     * row appears once the existing-fund spinner reports a selection.
     */
    public void init() {

        // The flag starts as "A", so the watchers attached below treat the switch-out field as an
        // amount until the checkbox is unchecked.
        mChackBoxFlag = "A";

        // Clearing here stops a re-created view from inheriting rows or fund data from an earlier
        // one; the fund lists are replaced again if arguments are present.
        mExistingFundList.clear();
        mNewFundList.clear();
        mLinearLayoutList.clear();


        spExistingFund = mView.findViewById(R.id.sp_policy);
        spFrequency = mView.findViewById(R.id.sp_frequency);
        spTransferDay = mView.findViewById(R.id.sp_transfer_day);
        txtSFIN = mView.findViewById(R.id.edt_policy);
        txtViewPreRequest = mView.findViewById(R.id.txt_view_pre_request);
        edtSwitchMainFund = mView.findViewById(R.id.edt_fund_val_per);
        edtSwitchTopFund = mView.findViewById(R.id.edt_fund_topup_val_per);

        edtExistingFundValue = mView.findViewById(R.id.edt_existing_main_fund);
        edtExistingTopupFund = mView.findViewById(R.id.edt_existing_top_up_fund);

        txtFundValPer = mView.findViewById(R.id.txt_fund_val_per);
        txtTopupValPer = mView.findViewById(R.id.txt_fund_topup_val_per);

        edtNoOfInstallment = mView.findViewById(R.id.edt_no_installment);
        edtStopingDate = mView.findViewById(R.id.edt_stoping_date);
        // The stopping-date field acts as a button; its click opens the date picker in onClick
        // instead of allowing typing.
        edtStopingDate.setOnClickListener(this);
        mainView = mView.findViewById(R.id.linear_layout_fund_switch);
        chkTotalAmount = mView.findViewById(R.id.chk_fund_amount);
        btnProceed = mView.findViewById(R.id.btn_switch);
        btnCancel = mView.findViewById(R.id.btn_cancel);
        btnAddMore = mView.findViewById(R.id.btn_add_more);
        cardView = mView.findViewById(R.id.card_view2);

        btnCancel.setOnClickListener(this);

        // The top-up switch field stays unfocusable until a fund with a nonzero top-up value is
        // chosen, either in onItemSelected or in the checkbox listener.
        edtSwitchTopFund.setFocusable(false);

        // Without arguments the fund lists stay empty and mPolicyNumber keeps its empty default.
        if (getArguments() != null) {
            mExistingFundList = (ArrayList<ExistingFundModel>) getArguments().getSerializable("key_id");
            mNewFundList = (ArrayList<NewFundsModel>) getArguments().getSerializable("NewFundKey");
            mPolicyNumber = getArguments().getString("key_policy_number_frag");
        }

        // onItemSelected treats position 0 of this adapter as "no fund chosen" and maps every
        // other position p to list index p - 1.
        CustomArrayAdapter customFundList = new CustomArrayAdapter(getActivity(), Utility.getExistingFundNameList(getActivity(), mExistingFundList));
        spExistingFund.setAdapter(customFundList);
        spExistingFund.setOnItemSelectedListener(this);

        // Choosing a frequency rebuilds the transfer-day spinner, so the day list always matches
        // the current frequency.
        setFrequencySpinner();

        btnProceed.setOnClickListener(this);
        btnAddMore.setOnClickListener(this);

        // The detail card stays hidden until an existing fund whose main value is at least 5000 is
        // selected.
        cardView.setVisibility(View.INVISIBLE);

        // Switches between amount mode (checked, "A") and percentage mode (unchecked, "P"). Each
        // accepted change resets the switch-out value to "0" and leaves a single fresh row,
        // because row labels are fixed when a row is inflated.
        chkTotalAmount.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (isChecked) {

                    txtFundValPer.setText(getString(R.string.switch_out_value));
                    txtTopupValPer.setText(getString(R.string.switch_out_topup_value));
                    mChackBoxFlag = "A";
                    // Before a fund is selected these fields are empty, so only the labels and
                    // flag change and no numbers are parsed.
                    if (edtExistingFundValue.getText().toString().equals("") ||
                            edtExistingTopupFund.getText().toString().equals("")) {
                        return;
                    } else if (Float.parseFloat(edtExistingFundValue.getText().toString()) < 5000) {
                        chkTotalAmount.setChecked(true);
                        AppDialogError.getDialog();
                        AppDialogError.showAlertDialog("Current fund value is less than the minimum amount.", mContext);
                    } else {
                        if (Float.parseFloat(edtExistingTopupFund.getText().toString()) != 0) {
                            edtSwitchTopFund.setFocusableInTouchMode(true);
                        }
                        edtSwitchMainFund.setFocusableInTouchMode(true);
                        // Setting "0" fires the switch-out watcher, which itself replaces all rows
                        // with one; removeLayout and AddMoreFund(false) then replace that row
                        // again, so exactly one row built with isClear false remains.
                        edtSwitchMainFund.setText("0");
                        edtSwitchMainFund.setSelection(edtSwitchMainFund.getText().length());
                        removeLayout();
                        AddMoreFund(false);
                    }
                } else {
                    txtFundValPer.setText(getString(R.string.switch_out_per));
                    txtTopupValPer.setText(getString(R.string.switch_out_topup_per));
                    mChackBoxFlag = "P";
                    // The top-up switch field becomes editable only when the existing top-up value
                    // is nonzero.
                    if (Float.parseFloat(edtExistingTopupFund.getText().toString()) != 0) {
                        edtSwitchTopFund.setFocusableInTouchMode(true);
                    }
                    edtSwitchMainFund.setFocusable(true);
                    edtSwitchMainFund.setText("0");

                    // Rows are rebuilt so their labels show the percentage wording of "P" mode.
                    removeLayout();
                    AddMoreFund(false);
                }
            }
        });


        // In "A" mode, leaving the field with a value other than the full fund value warns if the
        // value is below 5000 or not a multiple of 1000. For example, 4000 fails the minimum and
        // 7500 fails the multiple rule. A value equal to mTotalMainFundValue skips both checks,
        // but only when the text matches exactly, so "12345" does not match "12345.0".
        edtSwitchMainFund.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus && mChackBoxFlag.equals("A")) {

                    // Empty or "0" means nothing has been entered yet, so no warning is shown.
                    if (edtSwitchMainFund.getText().toString().equals("") || edtSwitchMainFund.getText().toString().equals("0")) {

                    } else if (!mTotalMainFundValue.equals(edtSwitchMainFund.getText().toString())) {

                        if (Float.parseFloat(edtSwitchMainFund.getText().toString()) < 5000) {
                            AppDialogError.getDialog();
                            AppDialogError.showAlertDialog("Transfer amount cannot be less than minimum switching amount", mContext);

                        } else if (Float.parseFloat(edtSwitchMainFund.getText().toString()) % 1000 != 0) {
                            AppDialogError.getDialog();
                            AppDialogError.showAlertDialog("For fund switch,switch out amount should be multiple of 1000", mContext);
                        }
                    }
                }
            }
        });

        edtSwitchMainFund.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Every edit of the switch-out value discards all rows and builds one new row with
                // isClear true. Any fund choices and percentages already entered are lost, which
                // keeps each row's derived amounts tied to the current switch-out value.
                removeLayout();

                AddMoreFund(true);

                // In "A" mode a value above the fund total shows an error and is reset to the
                // total. That setText re-enters this watcher, which then passes because the value
                // is no longer greater.
                if (mChackBoxFlag.equals("A")) {

                    if (edtSwitchMainFund.getText().toString().equals("") || edtSwitchMainFund.getText().toString().equals("0")) {

                    } else if ((Float.parseFloat(edtSwitchMainFund.getText().toString())) > Float.parseFloat(mTotalMainFundValue)) {
                        AppDialogError.getDialog();
                        AppDialogError.showAlertDialog("Value should not be grater than Main Fund Value", mContext);
                        edtSwitchMainFund.setText(mTotalMainFundValue);
                    }
                }
            }
        });

        edtNoOfInstallment.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // The instalment count and the stopping date are mutually exclusive: a positive
                // count disables the stopping-date field, while an empty field or "0" leaves it
                // enabled.
                if (edtNoOfInstallment.getText().toString().length() > 0
                        && Integer.valueOf(edtNoOfInstallment.getText().toString()) > 0) {
                    edtStopingDate.setClickable(false);
                    edtStopingDate.setFocusable(false);
                    edtStopingDate.setEnabled(false);

                } else {
                    edtStopingDate.setClickable(true);
                    edtStopingDate.setFocusable(true);
                    edtStopingDate.setEnabled(true);

                }

            }
        });

        edtStopingDate.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                // Any stopping-date text locks the instalment field, and clearing the date unlocks
                // it; this mirrors the instalment watcher above.
                if (edtStopingDate.getText().toString().length() > 0) {
                    edtNoOfInstallment.setClickable(false);
                    edtNoOfInstallment.setFocusable(false);
                    edtNoOfInstallment.setEnabled(false);

                } else {
                    edtNoOfInstallment.setClickable(true);
                    edtNoOfInstallment.setFocusable(true);
                    edtNoOfInstallment.setEnabled(true);
                }
            }
        });
    }

    private void setFrequencySpinner() {
        // The frequency list comes from Utility.getFraquencyList; its placeholder entry is the
        // "Select Transfer Frequency" text that isValidTransFreq rejects.
        CustomArrayAdapter customAdapter = new CustomArrayAdapter(getActivity(), Utility.getFraquencyList());
        spFrequency.setAdapter(customAdapter);
        spFrequency.setOnItemSelectedListener(this);
    }

    /**
     * Called on every frequency change; it installs a new adapter, so the previously chosen
     * transfer day is replaced by the new list's first entry.
     */
    private void setTransferDaySpinner(String fraquency) {

        CustomArrayAdapter customAdapter = new CustomArrayAdapter(getActivity(), Utility.getTransferDayList(fraquency));
        spTransferDay.setAdapter(customAdapter);
        spTransferDay.setOnItemSelectedListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Proceed checks, in order: at least one row exists; no row still shows the
            // select-fund placeholder; every main percentage is filled and they sum to 100; top-up
            // percentages pass the same test unless the top-up value is "0"; transfer settings are
            // valid. Only then is an OTP requested.
            case R.id.btn_switch:

                if (mLinearLayoutList.size() != 0) {

                    if (!Utility.contains(Utility.getFundNameFromLayoutList((ArrayList<LinearLayout>) mLinearLayoutList),
                            getResources().getString(R.string.select_fund))) {

                        ArrayList<String> temp = Utility.getFundPercentFromLayoutList((ArrayList<LinearLayout>) mLinearLayoutList);
                        // enter becomes false at the first blank percentage; that case shows its
                        // own message and stops Proceed.
                        Boolean enter = true;
                        float total = 0;
                        for (int i = 0; i < temp.size(); i++) {
                            if (temp.get(i).equals("")) {
                                AppDialogError.getDialog();
                                AppDialogError.showAlertDialog("Main Fund or Topup Fund should be greater than zero to proceed.", mContext);
                                enter = false;
                                break;
                            } else {
                                total = total + Float.parseFloat(temp.get(i));
                                if (i == temp.size() - 1) {
                                    break;
                                }
                            }
                        }
                        if (enter) {
                            // Rejects every total except exactly 100. For example, rows of 60 and
                            // 40 pass, while 60 and 30 (total 90) or 70 and 40 (total 110) fail.
                            if (total > 100 || total == 0 || total < 100) {
                                AppDialogError.getDialog();
                                AppDialogError.showAlertDialog("Switch in Main Fund percentage should be 100", mContext);
                                // The break leaves the whole switch statement, so neither the
                                // top-up checks nor the OTP request run.
                                break;
                            }
                        } else {
                            break;
                        }

                        // A top-up value of exactly "0" means there is no top-up to distribute, so
                        // only the transfer settings are checked before the OTP request.
                        if (mTotalTopUpFundValue.equals("0")) {
                            if (isValidTransFreq()) {
                                callSendProfileOtp("OPIN_OTP");
                            }
                        } else {

                            // temp is reused for the top-up percentages and goes through the same
                            // blank check and sum-to-100 test as the main ones.
                            temp.clear();

                            temp = Utility.getTopUpFundPercentFromLayoutList((ArrayList<LinearLayout>) mLinearLayoutList);


                            enter = true;
                            total = 0;
                            for (int i = 0; i < temp.size(); i++) {
                                if (temp.get(i).equals("")) {
                                    AppDialogError.getDialog();
                                    AppDialogError.showAlertDialog("Main Fund or Topup Fund should be greater than zero to proceed.", mContext);
                                    enter = false;
                                    break;
                                } else {
                                    total = total + Float.parseFloat(temp.get(i));
                                    if (i == temp.size() - 1) {
                                        break;
                                    }
                                }
                            }

                            if (enter) {
                                if (total > 100 || total == 0 || total < 100) {
                                    AppDialogError.getDialog();
                                    AppDialogError.showAlertDialog("Main Fund or Topup Fund should be 1 to 100 to proceed.", mContext);
                                    break;
                                }
                            } else {
                                break;
                            }

                            // The OTP request is sent only after both percentage sets and the
                            // transfer settings pass; its reply arrives in onRequestComplete under
                            // code 20.
                            if (isValidTransFreq()) {
                                callSendProfileOtp("OPIN_OTP");
                            }
                        }
                    } else {
                        AppDialogError.getDialog();
                        AppDialogError.showAlertDialog("Please select minimum one Fund into which you would like to Switch-in.", mContext);
                    }
                } else {
                    AppDialogError.getDialog();
                    AppDialogError.showAlertDialog("Please select minimum one Fund into which you would like to Switch-in.", mContext);
                }

                break;

            // Adds a row only when the existing rows are complete. fundCount is the number of new
            // funds minus the rows already shown, e.g. 5 funds and 3 rows give 2 (allowed), while
            // 5 funds and 4 rows give 1 (refused).
            case R.id.btn_add_more:

                AppLogs.v("Add_fund", "mLinearLayoutList size : " + mLinearLayoutList.size());
                AppLogs.v("Add_fund", "mNewFundList size : " + mNewFundList.size());

                if (mLinearLayoutList.size() != 0) {

                    int fundCount = mNewFundList.size() - mLinearLayoutList.size();
                    AppLogs.v("Add_fund", "newFundCount  : " + fundCount);

                    if (fundCount > 1) {
                        // Every current row must have a fund chosen and main percentages that are
                        // neither "0" nor blank. When a top-up value exists, top-up percentages
                        // must meet the same rule.
                        if (!Utility.contains(Utility.getFundNameFromLayoutList((ArrayList<LinearLayout>) mLinearLayoutList),
                                getResources().getString(R.string.select_fund))) {

                            if (mTotalTopUpFundValue.equals("0")) {
                                if (!Utility.contains(Utility.getFundPercentFromLayoutList((ArrayList<LinearLayout>) mLinearLayoutList), "0")
                                        && !Utility.contains(Utility.getFundPercentFromLayoutList((ArrayList<LinearLayout>) mLinearLayoutList), "")) {
                                    AddMoreFund(false);
                                } else {
                                    AppDialogError.getDialog();
                                    AppDialogError.showAlertDialog("Please enter main fund percentage to proceed.", mContext);
                                }
                            } else {
                                if (!Utility.contains(Utility.getFundPercentFromLayoutList((ArrayList<LinearLayout>) mLinearLayoutList), "0")
                                        && !Utility.contains(Utility.getFundPercentFromLayoutList((ArrayList<LinearLayout>) mLinearLayoutList), "")
                                        && !Utility.contains(Utility.getTopUpFundPercentFromLayoutList((ArrayList<LinearLayout>) mLinearLayoutList), "")
                                        && !Utility.contains(Utility.getTopUpFundPercentFromLayoutList((ArrayList<LinearLayout>) mLinearLayoutList), "0")) {
                                    AddMoreFund(false);
                                } else {
                                    AppDialogError.getDialog();
                                    AppDialogError.showAlertDialog("Please Enter Premium Redirection % Main Fund and Premium Redirection % Top Fund.", mContext);
                                }
                            }
                        } else {
                            AppDialogError.getDialog();
                            AppDialogError.showAlertDialog("Please select Fund Name to proceed.", mContext);
                        }
                    } else {
                        AppDialogError.getDialog();
                        AppDialogError.showAlertDialog("You already selected all fund, There is no remaining fund to add.", mContext);
                    }
                } else {
                    AppDialogError.getDialog();
                    AppDialogError.showAlertDialog("Please select minimum one Fund into which you would like to Switch-in.", mContext);
                }
                break;

            case R.id.edt_stoping_date:
                // The date picker needs the transfer day as input, so it stays closed while the
                // day spinner shows its placeholder.
                if (mTransDay.equalsIgnoreCase("Select Transfer Day")) {
                    AppDialogError.getDialog();
                    AppDialogError.showAlertDialog("Please select transfer frequency.", mContext);
                    break;
                } else {

                    // With no date set yet, the instalment field is re-enabled, so the user can
                    // still choose instalments instead of a date.
                    if (edtStopingDate.getText().toString().length() == 0) {
                        edtNoOfInstallment.setClickable(true);
                        edtNoOfInstallment.setFocusable(true);
                        edtNoOfInstallment.setEnabled(true);
                    }

                    // The picker is configured from the chosen frequency and transfer day; the
                    // chosen date comes back through onDateSet.
                    Utility.showStoppingDateCalendar(getActivity(), this, mFrequency, "DatePickerDialog", mTransDay);
                }
                break;

            case R.id.btn_cancel:
                // Cancel finishes the host activity rather than popping this fragment.
                getActivity().finish();
                break;
        }
    }

    /**
     * Inflates one target-fund row, picks its fund list based on the current state, wires its
     * spinner, percentage watchers and close button, and then appends it to both mLinearLayoutList
     * and mainView. isClear changes behaviour only when no rows exist yet.
     */
    public void AddMoreFund(boolean isClear) {
        LayoutInflater inflater = (LayoutInflater) getActivity().getLayoutInflater();
        final LinearLayout newView = (LinearLayout) inflater.inflate(R.layout.list_item_switch_fund_into_new, null);
        final Spinner spNewFund = newView.findViewById(R.id.sp_new_fund);

        // For the first row the list is built with the selected existing fund passed in, except
        // when isClear is false and no existing fund is selected, which gives the full new-fund
        // list. Later rows pass the existing fund and the current rows to
        // Utility.getAddNewFundNameList.
        if (mLinearLayoutList.size() == 0) {

            if (!isClear) {
                if (spExistingFund.getSelectedItemPosition() != 0) {

                    CustomArrayAdapter ClosNewFundList = new CustomArrayAdapter(getActivity(),
                            Utility.getRemoveNewFundNameList(getActivity(), mNewFundList,
                                    spExistingFund.getSelectedItem().toString()));
                    spNewFund.setAdapter(ClosNewFundList);
                } else {

                    CustomArrayAdapter ClosNewFundList = new CustomArrayAdapter(getActivity(),
                            Utility.getNewFundNameList(getActivity(), mNewFundList));
                    spNewFund.setAdapter(ClosNewFundList);
                }
            } else {
                CustomArrayAdapter ClosNewFundList = new CustomArrayAdapter(getActivity(),
                        Utility.getRemoveNewFundNameList(getActivity(), mNewFundList,
                                spExistingFund.getSelectedItem().toString()));
                spNewFund.setAdapter(ClosNewFundList);
            }
        } else {
            CustomArrayAdapter ClosNewFundList = new CustomArrayAdapter(getActivity(),
                    Utility.getAddNewFundNameList(getActivity(), mNewFundList,
                            spExistingFund.getSelectedItem().toString(), (ArrayList<LinearLayout>) mLinearLayoutList));
            spNewFund.setAdapter(ClosNewFundList);
        }

        EditText edtApportionment = newView.findViewById(R.id.edt_apportionment);
        EditText edtSwitchAmount = newView.findViewById(R.id.edt_switch_amount);

        EditText edtApportionmentTopFund = newView.findViewById(R.id.edt_apportionment_top_fund);
        EditText edtSwitchNewTopFund = newView.findViewById(R.id.edt_switch_top_fund);

        TextView txtSwitchAmount = newView.findViewById(R.id.txt_switch_amount);
        TextView txtSwitchTopFund = newView.findViewById(R.id.txt_switch_top_fund);

        ImageView imgClose = newView.findViewById(R.id.img_close);

        // All four row fields start locked. Only the two percentage fields are unlocked, and only
        // after a fund is picked; the two amount fields are filled by the watchers below and never
        // become editable.
        edtApportionment.setFocusable(false);
        edtApportionmentTopFund.setFocusable(false);
        edtSwitchAmount.setFocusable(false);
        edtSwitchNewTopFund.setFocusable(false);

        // Labels follow the mode when the row is created; every mode change rebuilds the rows, so
        // labels stay in line with mChackBoxFlag.
        if (mChackBoxFlag.equalsIgnoreCase("P")) {
            txtSwitchAmount.setText(getString(R.string.switch_in_per));
            txtSwitchTopFund.setText(getString(R.string.switch_in_per));
        } else {
            txtSwitchAmount.setText(getString(R.string.switch_in_amount));
            txtSwitchTopFund.setText(getString(R.string.switch_in_amount));
        }

        // Picking a real fund requires a nonzero switch-out value, and in "P" mode a value of at
        // most 100. On failure the spinner is set back to position 0, which calls this listener
        // again and clears and locks the row.
        spNewFund.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                if (position != 0)
                    if (edtSwitchMainFund.getText().toString().equals("") || edtSwitchMainFund.getText().toString().equals("0")) {

                        AppDialogInfo.getDialog();
                        AppDialogError.showAlertDialog("Please enter main fund percentage/amount to proceed.", mContext);
                        spNewFund.setSelection(0);

                    } else if (mChackBoxFlag.equals("P") && Integer.valueOf(edtSwitchMainFund.getText().toString()) > 100) {
                        AppDialogError.getDialog();
                        AppDialogError.showAlertDialog("Switch out percentage should not greater then 100 .", mContext);
                        spNewFund.setSelection(0);
                    } else {
                        // The row is reset before the top-up check, so a NumberFormatException
                        // from an unparsable top-up switch value leaves the main percentage
                        // unlocked and the top-up percentage in its previous state.
                        try {
                            edtApportionment.setText("");
                            edtSwitchAmount.setText("0");
                            edtApportionmentTopFund.setText("");
                            edtSwitchNewTopFund.setText("0");
                            edtApportionment.setFocusableInTouchMode(true);

                            // The top-up percentage stays locked when the switch-out top-up value
                            // is 0, because there is nothing to distribute.
                            if (Float.parseFloat(edtSwitchTopFund.getText().toString()) == 0) {
                                edtApportionmentTopFund.setClickable(false);
                                edtApportionmentTopFund.setFocusableInTouchMode(false);
                            } else {
                                edtApportionmentTopFund.setFocusableInTouchMode(true);
                            }


                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    }
                else {
                    // Returning to the placeholder wipes the row's entries and locks both
                    // percentage fields again.
                    edtApportionment.setText("");
                    edtSwitchAmount.setText("0");
                    edtApportionmentTopFund.setText("");
                    edtSwitchNewTopFund.setText("0");
                    edtApportionment.setFocusable(false);
                    edtApportionmentTopFund.setFocusable(false);

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Derives the row's main switch-in value as switch-out × percent / 100; for example, 10000
        // and 25 give "2500.0" through Float.toString. A percent above 100 only warns and leaves
        // the previous derived value in place.
        edtApportionment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!edtApportionment.getText().toString().equals("")) {
                    if (Integer.valueOf(edtApportionment.getText().toString()) > 100) {
                        AppDialogError.getDialog();
                        AppDialogError.showAlertDialog("Switch in % of main fund should not greater then 100", mContext);
                    } else {
                        float switchOutValue = Float.parseFloat(edtSwitchMainFund.getText().toString());
                        float percent = Float.parseFloat(edtApportionment.getText().toString());
                        float value = (switchOutValue * percent) / 100;
                        edtSwitchAmount.setText(Float.toString(value));
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Same derivation for the top-up column, e.g. 3000 × 50 / 100 gives "1500.0". It runs only
        // when the top-up switch field is not empty.
        edtApportionmentTopFund.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (!edtApportionmentTopFund.getText().toString().equals("")) {
                    if (Integer.valueOf(edtApportionmentTopFund.getText().toString()) > 100) {
                        AppDialogError.getDialog();
                        AppDialogError.showAlertDialog("Switch in % of topup fund should not greater then 100", mContext);
                    } else if (!edtSwitchTopFund.getText().toString().equals("")) {
                        float switchOutValue = Float.parseFloat(edtSwitchTopFund.getText().toString());
                        float percent = Float.parseFloat(edtApportionmentTopFund.getText().toString());
                        float value = (switchOutValue * percent) / 100;
                        edtSwitchNewTopFund.setText(Float.toString(value));
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The last remaining row cannot be removed, since Proceed needs at least one. Otherwise a
        // non-cancellable confirmation dialog opens, and only its OK button removes the row.
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                if (mLinearLayoutList.size() == 1) {
                    AppDialogInfo.getDialog();
                    AppDialogInfo.showAlertDialog(getResources().getString(R.string.minimum_one_fund_is_require), mContext);
                } else {
                    final Dialog dialogOTP = new Dialog(getActivity());
                    dialogOTP.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialogOTP.setCancelable(false);
                    dialogOTP.setContentView(R.layout.fragment_dialog_response);
                    TextView tv = dialogOTP.findViewById(R.id.txt_page_sub_title);
                    tv.setText("Are you sure you want remove fund?");

                    Button btnOK = dialogOTP.findViewById(R.id.btn_accept);
                    btnOK.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialogOTP.dismiss();

                            // Removing the row from both the list and mainView keeps them aligned;
                            // Proceed and the save request read only the list.
                            mLinearLayoutList.remove(newView);
                            mainView.removeView(newView);
                        }
                    });


                    Button btnCancel = dialogOTP.findViewById(R.id.btn_cancel);
                    btnCancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialogOTP.dismiss();
                        }
                    });

                    ImageView imgClose = dialogOTP.findViewById(R.id.img_close);
                    imgClose.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialogOTP.dismiss();
                        }
                    });
                    dialogOTP.show();
                }
            }
        });

        // New rows go to the end of both collections, so list order matches on-screen order and
        // the order of the save request's new-fund list.
        mLinearLayoutList.add(newView);
        mainView.addView(newView);
    }

    @Override
    public void onError(String errorMessage, int requestCode) {
        // Failed API calls show the message returned by the API manager in an error dialog.
        AppDialogError.getDialog();
        AppDialogError.showAlertDialog(errorMessage, mContext);
    }

    @Override
    public void onRequestCancel(String errorMessage, int requestCode) {
        AppDialogError.getDialog();
        AppDialogError.showAlertDialog(errorMessage, mContext);
    }

    /**
     * Shared by the existing-fund, frequency and transfer-day spinners and told apart by view id;
     * each row's fund spinner has its own listener in AddMoreFund.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        Spinner spinner = (Spinner) parent;
        if (spinner.getId() == R.id.sp_policy) {

            try {

                // Position p reads index p - 1 both from the list Utility.getExistingFundList
                // returns (for the displayed values) and from mExistingFundList (for
                // fromSelectedFund).
                if (position != 0) {
                    ArrayList<ExistingFundModel> list = Utility.getExistingFundList(mContext, mExistingFundList);
                    txtSFIN.setText(list.get(position - 1).getStringval2());
                    mTotalMainFundValue = list.get(position - 1).getStringval6();
                    mTotalTopUpFundValue = list.get(position - 1).getStringval7();

                    // A main value below 5000, e.g. 4200.0, resets the screen to its empty state
                    // and shows an error, while 5000.0 is accepted. Setting the switch-out field
                    // to "0" fires its watcher, and the following removeLayout and AddMoreFund
                    // leave one fresh row.
                    if (Float.parseFloat(mTotalMainFundValue) < 5000) {
                        chkTotalAmount.setEnabled(false);
                        chkTotalAmount.setClickable(false);
                        cardView.setVisibility(View.INVISIBLE);
                        txtSFIN.setText("");
                        edtSwitchMainFund.setText("0");
                        edtSwitchTopFund.setText("0");
                        edtExistingFundValue.setText("0");
                        edtExistingTopupFund.setText("0");
                        removeLayout();
                        AddMoreFund(false);
                        AppDialogError.getDialog();
                        AppDialogError.showAlertDialog("Current fund value is less than the minimum amount.", mContext);
                    } else {
                        edtExistingFundValue.setText(mTotalMainFundValue);
                        edtExistingTopupFund.setText(list.get(position - 1).getStringval7());
                        cardView.setVisibility(View.VISIBLE);
                        fromSelectedFund = mExistingFundList.get(position - 1).getStringval1();
                        chkTotalAmount.setEnabled(true);
                        chkTotalAmount.setClickable(true);
                        // If the box was unchecked, this fires the checkbox listener, which
                        // returns to "A" mode, sets the switch-out value to "0" and rebuilds the
                        // rows; if it was already checked, nothing fires.
                        chkTotalAmount.setChecked(true);

                        edtSwitchMainFund.setFocusable(true);

                        if (Float.parseFloat(edtExistingTopupFund.getText().toString()) != 0) {
                            edtSwitchTopFund.setFocusableInTouchMode(true);
                        }

                        // Both branches end with exactly one fresh row for the newly selected
                        // fund.
                        if (mLinearLayoutList.size() == 0) {
                            AddMoreFund(false);
                        } else {
                            removeLayout();
                            AddMoreFund(false);
                        }
                    }
                } else {
                    // The placeholder selection puts the screen back into its locked state with
                    // zeroed fields and one row.
                    chkTotalAmount.setEnabled(false);
                    chkTotalAmount.setClickable(false);
                    cardView.setVisibility(View.INVISIBLE);
                    txtSFIN.setText("");
                    edtSwitchMainFund.setText("0");
                    edtSwitchTopFund.setText("0");
                    edtExistingFundValue.setText("0");
                    edtExistingTopupFund.setText("0");
                    removeLayout();
                    AddMoreFund(false);
                }

            } catch (Exception e) {
                // A value that cannot be parsed aborts this handler part-way, leaving whatever
                // fields were already updated.
                e.printStackTrace();
            }
        } else if (spinner.getId() == R.id.sp_frequency) {
            mFrequency = spinner.getSelectedItem().toString();
            AppLogs.v("mFrequency ", mFrequency);

            // Rebuilding the day spinner triggers this method again for sp_transfer_day, which
            // updates mTransDay.
            setTransferDaySpinner(mFrequency);

        } else if (spinner.getId() == R.id.sp_transfer_day) {

            mTransDay = spinner.getSelectedItem().toString();
            AppLogs.v("mTransDay  ", mTransDay);
            // A new transfer day clears the stopping date, because the picker depends on the day;
            // the clear also re-enables the instalment field through its watcher.
            edtStopingDate.setText("");
        }
    }

    /**
     * This empties each row's children and forgets the rows. Each row container is also detached
     * from mainView.
     */
    public void removeLayout() {
        // The list is cleared only after the loop, so its indices stay valid during iteration.
        for (int i = 0; i < mLinearLayoutList.size(); i++) {
            mLinearLayoutList.get(i).removeAllViews();
            mainView.removeView(mLinearLayoutList.get(i));
        }
        mLinearLayoutList.clear();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Reads the mobile number and email from the local personal_details table, adds the stored
     * user id and flag, and sends the OTP request with request code 20. With several rows the last
     * row wins, and with none both stay empty strings.
     */
    public void callSendProfileOtp(String flag) {

        SendProfileOTPModel profileOTPModel;
        String mobileNo = "";
        String mailId = "";

        Cursor cursor = Utility.getLocalDatabase().rawQuery("select * from " + "personal_details", null);
        // moveToFirst must run before the do-while reads columns; the count check skips reading
        // entirely when the cursor is empty.
        cursor.moveToFirst();
        int count = cursor.getCount();

        if (count != 0) {
            do {
                mobileNo = cursor.getString(cursor.getColumnIndex("pd_mobile_number"));
                mailId = cursor.getString(cursor.getColumnIndex("pd_email_id"));

            } while (cursor.moveToNext());
        }
        cursor.close();

        // The token is kept in a field because the save call made from the OTP dialog reuses it.
        tokenValue = AppSharedPreferences.getInstance().getAppSharedPreferences(getActivity(), "SharedLoginTokenKey");


        profileOTPModel = new SendProfileOTPModel();
        profileOTPModel.setP_user_id(AppSharedPreferences.getInstance().getAppSharedPreferences(getActivity(), "SharedUserId"));
        profileOTPModel.setP_mobile_no(mobileNo);
        profileOTPModel.setP_email_id(mailId);
        profileOTPModel.setP_flag(flag);

        if (ConnectionChecker.getInstance().isConnected(getActivity())) {
            // Request code 20 routes the reply to the OTP-dialog branch of onRequestComplete.
            PostLoginAPIManager.getInstants().callSendProfileOTP(getActivity(), profileOTPModel, tokenValue, this, 20);
        } else {
            AppDialogError.getDialog();
            AppDialogError.showAlertDialog(getString(R.string.no_internet_connection), mContext);
        }
    }

    @Override
    public void onRequestComplete(Object response, int requestCode) {

        // The switch uses the request code given when each call was made: 20 for the OTP request
        // and 42 for the save request.
        RetroUtils.printResDetails(response);

        switch (requestCode) {

            // OTP sent: ask for it, then submit the switch request
            case 20:

                BaseResponseModel baseResponseModel = (BaseResponseModel) response;
                // Any error code other than "SUCCESS" only shows the server message.
                if (baseResponseModel.getErrorCode().equals("SUCCESS")) {

                    final Dialog dialog = new Dialog(getActivity());
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setCancelable(false);
                    dialog.setContentView(R.layout.fragment_dialog_profile_otp);

                    TextInputLayout inputLayout = dialog.findViewById(R.id.inl_use_otp_email);
                    // Collapses the email OTP input to zero height, leaving only the mobile OTP
                    // field that isValid and the request read.
                    hideLayout(inputLayout);

                    edtOTPMobile = dialog.findViewById(R.id.edt_otp_mobile);
                    edtOTPMobile.setImeOptions(EditorInfo.IME_ACTION_DONE);

                    TextView tv = dialog.findViewById(R.id.txt_otp_text);
                    tv.setText(baseResponseModel.getMessage());

                    final EditText edtMobileOTP = dialog.findViewById(R.id.edt_otp_email);

                    Button btnOK = dialog.findViewById(R.id.btn_accept);
                    btnOK.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // The OTP is validated first; a second tap within one second is then
                            // ignored by checkDoubleClick, which stops duplicate save requests.
                            if (isValid()) {

                                if (checkDoubleClick()) {

                                    ArrayList<ExistingFundModel> fromFundList = new ArrayList<>();
                                    ExistingFundModel existingFundModel = new ExistingFundModel();
                                    // The source fund is taken again from mExistingFundList at the
                                    // selected position minus one, which matches the indexing in
                                    // onItemSelected.
                                    existingFundModel.setStringval1(mExistingFundList.get(spExistingFund.getSelectedItemPosition() - 1).getStringval1());
                                    existingFundModel.setStringval2(mExistingFundList.get(spExistingFund.getSelectedItemPosition() - 1).getStringval2());
                                    // In "A" mode the switch-out figures go into stringval3 and
                                    // stringval4, stringval9 and stringval10 are "0", and
                                    // stringval5 is "Y". In "P" mode the figures move to
                                    // stringval9 and stringval10, stringval3 and stringval4 are
                                    // "0", and stringval5 is "N".
                                    if (mChackBoxFlag.equals("A")) {
                                        existingFundModel.setStringval3(edtSwitchMainFund.getText().toString());
                                        existingFundModel.setStringval4(edtSwitchTopFund.getText().toString());
                                        existingFundModel.setStringval9("0");
                                        existingFundModel.setStringval10("0");
                                        existingFundModel.setStringval5("Y");
                                    } else {
                                        existingFundModel.setStringval3("0");
                                        existingFundModel.setStringval4("0");
                                        existingFundModel.setStringval9(edtSwitchMainFund.getText().toString());
                                        existingFundModel.setStringval10(edtSwitchTopFund.getText().toString());
                                        existingFundModel.setStringval5("N");
                                    }
                                    existingFundModel.setStringval8(mChackBoxFlag);
                                    fromFundList.add(existingFundModel);

                                    ArrayList<NewFundsModel> toFundList = new ArrayList<>();
                                    NewFundsModel newFundsModel;

                                    // Builds one NewFundsModel per row in list order, reading each
                                    // row's views by id inside that row, so duplicate ids across
                                    // rows do not collide.
                                    for (int i = 0; i < mLinearLayoutList.size(); i++) {
                                        newFundsModel = new NewFundsModel();
                                        LinearLayout linearLayout = mLinearLayoutList.get(i);
                                        Spinner spNewFund = linearLayout.findViewById(R.id.sp_new_fund);
                                        EditText edtApportionment = linearLayout.findViewById(R.id.edt_apportionment);

                                        EditText edtSwitchAmount = linearLayout.findViewById(R.id.edt_switch_amount);

                                        EditText edtApportionmentTopFund = linearLayout.findViewById(R.id.edt_apportionment_top_fund);
                                        EditText edtSwitchNewTopFund = linearLayout.findViewById(R.id.edt_switch_top_fund);

                                        newFundsModel.setStringval1(spNewFund.getSelectedItem().toString());
                                        newFundsModel.setStringval2(edtApportionment.getText().toString());
                                        newFundsModel.setStringval4(edtApportionmentTopFund.getText().toString());

                                        // The derived row amounts follow the same split as the
                                        // source fund: stringval3 and stringval5 in "A" mode,
                                        // stringval6 and stringval7 in "P" mode, with the unused
                                        // pair set to "0".
                                        if (mChackBoxFlag.equals("A")) {
                                            newFundsModel.setStringval3(edtSwitchAmount.getText().toString());
                                            newFundsModel.setStringval5(edtSwitchNewTopFund.getText().toString());
                                            newFundsModel.setStringval6("0");
                                            newFundsModel.setStringval7("0");
                                        } else {
                                            newFundsModel.setStringval3("0");
                                            newFundsModel.setStringval5("0");
                                            newFundsModel.setStringval6(edtSwitchAmount.getText().toString());
                                            newFundsModel.setStringval7(edtSwitchNewTopFund.getText().toString());
                                        }

                                        toFundList.add(newFundsModel);
                                    }

                                    // Carries the frequency, the day, the instalment count and the
                                    // stopping date; the input watchers allow at most one of the
                                    // last two to be entered.
                                    TransferFrequencyModel transferFrequencyModel = new TransferFrequencyModel();
                                    transferFrequencyModel.setStringval1(mFrequency);
                                    transferFrequencyModel.setStringval2(mTransDay);
                                    transferFrequencyModel.setStringval3(edtNoOfInstallment.getText().toString().trim());
                                    transferFrequencyModel.setStringval4(edtStopingDate.getText().toString().trim());

                                    FundSwitchSaveRequest schemeDetails = new FundSwitchSaveRequest();
                                    schemeDetails.setP_existing_funds_list(fromFundList);
                                    schemeDetails.setP_new_funds_list(toFundList);
                                    schemeDetails.setP_policy_no(mPolicyNumber);
                                    schemeDetails.setP_user_id(AppSharedPreferences.getInstance().getAppSharedPreferences(getActivity(), "SharedUserId"));
                                    schemeDetails.setP_fund_name(spExistingFund.getSelectedItem().toString());
                                    // The fund id comes from stringval9 of the selected existing
                                    // fund, whereas p_fund_name is the spinner's display text.
                                    schemeDetails.setP_fund_id(mExistingFundList.get(spExistingFund.getSelectedItemPosition() - 1).getStringval9());
                                    schemeDetails.setP_otp(edtOTPMobile.getText().toString());
                                    schemeDetails.setP_application("ANDROID");
                                    schemeDetails.setP_frequency(transferFrequencyModel);

                                    if (ConnectionChecker.getInstance().isConnected(getActivity())) {
                                        PostLoginAPIManager.getInstants().callGetSaveFundSwitchSTP(getActivity()
                                                , schemeDetails, tokenValue, FundSwitchChangeSTPFragment.this, 42);
                                        // The dialog closes only once the request has been sent;
                                        // when offline it stays open so the user can retry with
                                        // the same OTP.
                                        dialog.dismiss();
                                    } else {
                                        AppDialogError.getDialog();
                                        AppDialogError.showAlertDialog(getString(R.string.no_internet_connection), mContext);
                                    }
                                } else {
                                    AppLogs.e("double_tap", "Double tap clicked");
                                }
                            }
                        }
                    });

                    ImageView imgClose = dialog.findViewById(R.id.img_close);
                    imgClose.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });

                    // Resending requests a fresh OTP and closes this dialog; a successful reply
                    // builds a new dialog under code 20.
                    TextView textView = dialog.findViewById(R.id.txt_resend_otp);
                    textView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            callSendProfileOtp("OPIN_OTP");
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                } else {
                    AppDialogError.getDialog();
                    AppDialogError.showAlertDialog(baseResponseModel.getMessage(), mContext);
                }
                break;

            // Fund switch saved: offer the request form download
            case 42:

                final FundSwitchResponseModel fundSwitchResponseModel = (FundSwitchResponseModel) response;

                // A failed save only shows the server message; the screen stays as it is for
                // another attempt.
                if (fundSwitchResponseModel.getErrorCode().equals("SUCCESS")) {

                    final Dialog dialogOTP = new Dialog(getActivity());
                    dialogOTP.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialogOTP.setCancelable(false);
                    dialogOTP.setContentView(R.layout.fragment_dialog_response_ok);
                    TextView tvSubTitle = dialogOTP.findViewById(R.id.txt_page_sub_title);
                    TextView tvTitle = dialogOTP.findViewById(R.id.txt_page_title);
                    tvSubTitle.setText(fundSwitchResponseModel.getMessage());

                    Button btnOK = dialogOTP.findViewById(R.id.btn_accept);
                    btnOK.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            dialogOTP.dismiss();

                            // The server message is split by Utility.getSeperateStringByIS, and
                            // the trimmed second element (index 1) becomes the file name passed to
                            // DownloadFile with p_url.
                            String[] temp = Utility.getSeperateStringByIS(fundSwitchResponseModel.getMessage());


                            DownloadFile downloadFile = new DownloadFile();
                            downloadFile.execute(fundSwitchResponseModel.getP_url(), temp[1].trim());
                        }
                    });

                    ImageView imgClose = dialogOTP.findViewById(R.id.img_close);
                    imgClose.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialogOTP.dismiss();
                        }
                    });

                    dialogOTP.show();

                } else {
                    AppDialogError.getDialog();
                    AppDialogError.showAlertDialog(fundSwitchResponseModel.getMessage(), mContext);
                }
                break;
        }
    }

    /**
     * Returns true when at least 1000 ms have passed since the previous call, and records every
     * call, rejected ones included. For taps at 5000, 5600 and 6400 ms, the first passes, while
     * the second (600 ms later) and third (800 ms after the second) are both rejected.
     */
    public boolean checkDoubleClick() {
        boolean ret = false;

        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime >= (1000))
            ret = true;

        lastClickTime = now;

        return ret;
    }

    /**
     * Downloads the request-form PDF once p_url answers. A progress indicator is shown while it
     * runs, a failure dialog is shown when the failed flag is set, and otherwise an info dialog
     * appears whose OK button finishes the activity.
     */
    private class DownloadFile extends AsyncTask<String, Void, Void> implements AppDialogInfoListner.onDialogClickListner {

        /**
         * Set to true when opening the connection throws, or when FileDownloader.downloadFile
         * returns false; read in onPostExecute.
         */
        private boolean failed;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            AppProgressBar.showProgress(mContext);

        }

        @Override
        protected Void doInBackground(String... strings) {

            HttpURLConnection urlConnection = null;
            try {
                URL url = new URL(strings[0]);

                urlConnection = (HttpURLConnection) url.openConnection();
                urlConnection.connect();

                String contentUrl = "";
                System.out.print(urlConnection.getResponseMessage());

                // The check uses the HTTP reason phrase "OK", not the numeric status code.
                if (urlConnection.getResponseMessage().equals("OK")) {

                    // The PDF address is a fixed base path plus the name taken from the server
                    // message, with ".pdf" appended.
                    contentUrl = "https://customerportal.example/CustomerPortal/FundSwitchPdf/" + strings[1] + ".pdf";

                    // The local file gets a new name from Utility.getNewFileName inside the
                    // "Request Form" folder, independent of the server-side name.
                    String fileName = Utility.getNewFileName() + ".pdf";

                    File rootDir = Utility.getPathOfFolder("Request Form");

                    File file = new File(rootDir, fileName);
                    try {
                        file.createNewFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    failed = !FileDownloader.downloadFile(contentUrl, file);
                }

            } catch (IOException e) {
                System.err.println("Error creating HTTP connection");
                e.printStackTrace();
                failed = true;
            } finally {
                // The connection is released whether or not the check passed or an exception was
                // thrown.
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // The progress indicator is removed before either dialog appears.
            AppProgressBar.cancelProgress();
            if (failed) {
                AppDialogError.getDialog();
                AppDialogError.showAlertDialog("Unable to download the file. Please try again.", mContext);
                return;
            }
            AppLogs.d("Download complete", "----------");
            AppDialogInfoListner.getDialog();
            AppDialogInfoListner.showAlertDialog(mContext.getString(R.string.file_download),
                    "OK", mContext, this);
        }

        @Override
        public void onDialogClick() {
            // Acknowledging the download dialog ends the host activity, which completes the flow.
            getActivity().finish();
        }
    }

    /**
     * Shows a dialog for the first failing check only: an empty OTP, then an OTP that
     * Utility.isValidOTP rejects.
     */
    private boolean isValid() {

        boolean valid = true;

        if (edtOTPMobile.getText().toString().trim().equals("")) {
            valid = false;
            AppDialogError.getDialog();
            AppDialogError.showAlertDialog("Please enter OTP received on your Mobile No or Email to proceed.", mContext);
        } else if (!Utility.isValidOTP(edtOTPMobile.getText().toString().trim())) {
            valid = false;
            AppDialogError.getDialog();
            AppDialogError.showAlertDialog("Please enter 6 digit OTP sent on your Mobile or Email to proceed.", mContext);
        }
        return valid;
    }

    /**
     * Checks in order that a real frequency and a real transfer day or date are chosen, by
     * comparing against the spinners' placeholder texts, and then that an instalment count or a
     * stopping date is present. It shows one message for the first failure.
     */
    private boolean isValidTransFreq() {

        boolean valid = true;

        if (mFrequency.equalsIgnoreCase("Select Transfer Frequency")) {
            valid = false;
            AppDialogError.getDialog();
            AppDialogError.showAlertDialog("Please select transfer frequency.", mContext);
        } else if (mTransDay.equalsIgnoreCase("Select Transfer Day")) {
            valid = false;
            AppDialogError.getDialog();
            AppDialogError.showAlertDialog("Please select transfer day.", mContext);
        } else if (mTransDay.equalsIgnoreCase("Select Transfer Date")) {
            valid = false;
            AppDialogError.getDialog();
            AppDialogError.showAlertDialog("Please select transfer date.", mContext);
        } else if ((edtNoOfInstallment.getText().toString().equals("") || edtNoOfInstallment.getText().toString().equals("")) && edtStopingDate.getText().toString().equals("")) {

            valid = false;
            AppDialogError.getDialog();
            AppDialogError.showAlertDialog("Please enter installment or select stopping date.", mContext);
        }

        return valid;
    }

    public void hideLayout(View v) {
        // The view must be laid out in a RelativeLayout, since the cast throws otherwise; a height
        // of 0 hides it while keeping it in the layout.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) v.getLayoutParams();
        params.height = 0;
        v.setLayoutParams(params);
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int month, int day) {
        // The picker's month is zero-based, so month 2 is written as 3; day and month pass through
        // Utility.getNumber before being joined with "/".
        String date = Utility.getNumber(day) + "/" + (Utility.getNumber(month + 1)) + "/" + year;
        edtStopingDate.setText(date);
    }

    /**
     * Builds a single-button notice on the response layout: the cancel button is hidden, so only
     * OK or the close icon dismisses it, and the dialog is not cancellable otherwise.
     */
    private void aleartDialog() {

        final Dialog dialogOTP = new Dialog(getActivity());
        dialogOTP.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogOTP.setCancelable(false);
        dialogOTP.setContentView(R.layout.fragment_dialog_response);
        TextView tv = dialogOTP.findViewById(R.id.txt_page_sub_title);
        tv.setText("You have already selected this fund kindly select other");

        Button btnOK = dialogOTP.findViewById(R.id.btn_accept);
        btnOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogOTP.dismiss();
            }
        });

        Button btnCancel = dialogOTP.findViewById(R.id.btn_cancel);
        btnCancel.setVisibility(View.GONE);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogOTP.dismiss();
            }
        });

        ImageView imgClose = dialogOTP.findViewById(R.id.img_close);
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogOTP.dismiss();
            }
        });
        dialogOTP.show();
    }

}
