/*
 * Lets a user move money from one existing fund of a policy into one or more new funds, confirm
 * the switch with an OTP, and then download the resulting PDF form. init reads the existing-fund
 * list, the new-fund list and the policy number from the arguments. Choosing an existing fund
 * fills the switch-out amounts and rebuilds the dynamic target rows, which are kept in
 * mLinearLayoutList and attached to mainView. Proceed validates the rows and sends the save
 * request without an OTP under code 20. A SUCCESS reply opens an OTP dialog whose submit sends the
 * same request with the OTP under code 42. A SUCCESS on 42 offers a download through the inner
 * DownloadFile task, and mChackBoxFlag plus the two total-value fields are shared by both request
 * builders.
 */
package bajaj.customer.screens.fragments;

import android.app.Dialog;
import android.content.Context;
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
import bajaj.customer.screens.net.ConnectionChecker;
import bajaj.customer.screens.net.RetroUtils;
import bajaj.customer.screens.net.ServiceCallBack;
import bajaj.customer.screens.serviceresponcemodel.requestmodel.FundSwitchSaveRequest;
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

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * The fragment itself is the click listener for the three buttons, the item listener for the
 * existing-fund spinner and the callback that receives both save replies, so each handler
 * dispatches on a view id or a request code.
 */
public class FundSwitchChangeFragment extends BaseFragment implements View.OnClickListener, ServiceCallBack, AdapterView.OnItemSelectedListener {
    View mView;
    Spinner spExistingFund;
    TextView txtSFIN, txtViewPreRequest;
    /**
     * edtOTPMobile stays null until a code-20 SUCCESS builds the OTP dialog, and isValid reads it
     * from there.
     */
    EditText edtSwitchMainFund, edtSwitchTopFund, edtOTPMobile;
    LinearLayout mainView, cardView;
    ViewPager viewPager;
    Button btnProceed, btnCancel, btnAddMore;
    CheckBox chkTotalAmount;
    /**
     * Replaced by the argument list in init. Spinner position p maps to index p - 1, because
     * position 0 of the existing-fund spinner is treated as a placeholder throughout.
     */
    ArrayList<ExistingFundModel> mExistingFundList = new ArrayList<>();
    ArrayList<NewFundsModel> mNewFundList = new ArrayList<>();
    /**
     * Holds the target-fund rows in the order they were added, and every entry is also a child of
     * mainView. Request building, validation and adapter filtering all walk this list, so it must
     * stay in step with the container.
     */
    List<LinearLayout> mLinearLayoutList = new ArrayList<>();
    Context mContext;
    /**
     * Assigned only in callSendProfileOtp and reused unchanged by the OTP submit, so the code-42
     * request carries the token read for the preceding code-20 request.
     */
    String tokenValue;
    /**
     * Full main-fund value of the selected existing fund, taken from its Stringval6. It is used to
     * restore the amount when the checkbox is rechecked and as the upper cap in the main-amount
     * text watcher.
     */
    String mTotalMainFundValue = "0.0";
    String mPolicyNumber = "";
    /**
     * Full top-up value from Stringval7. The add-more and proceed checks skip all top-up
     * validation only when this text is exactly "0".
     */
    String mTotalTopUpFundValue = "0.0";
    /**
     * "Y" while the total-amount box is checked and "N" after the user unlocks the switch-out
     * amount. It is sent as Stringval5 and decides whether the request takes its amounts from the
     * edit texts or from the stored fund model.
     */
    String mChackBoxFlag = "Y";
    /**
     * Timestamp of the last checkDoubleClick call on the elapsed-realtime clock. It starts at 0,
     * so the first tap always passes.
     */
    private long lastClickTime = 0;
    ArrayList<NewFundsModel> mTempFundList = new ArrayList<>();
    private String fromSelectedFund;


    /**
     * Builds a non-cancelable, untitled notice with a fixed message. The cancel button is hidden,
     * which leaves the accept button and the close icon, and both only dismiss the dialog.
     */
    private void aleartDialog() {
        final Dialog dialogOTP = new Dialog(getActivity());
        dialogOTP.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogOTP.setCancelable(false);
        dialogOTP.setContentView(R.layout.fragment_dialog_response);
        TextView txtSubTitle = dialogOTP.findViewById(R.id.txt_page_sub_title);

        txtSubTitle.setText("You have already selected this fund kindly select other");

        Button btnAccept = dialogOTP.findViewById(R.id.btn_accept);
        btnAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogOTP.dismiss();
            }
        });
        Button btnClose = dialogOTP.findViewById(R.id.btn_cancel);
        btnClose.setVisibility(View.GONE);
        btnClose.setOnClickListener(new View.OnClickListener() {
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

    /**
     * Multiplies by the display density with no rounding. For example, 8 dp at a density of 2.0
     * gives 16.0 pixels.
     */
    public static float dpToPixels(int dp, Context context) {
        return dp * (context.getResources().getDisplayMetrics().density);
    }

    /**
     * Shows at most one error dialog and returns true only for a non-empty OTP that
     * Utility.isValidOTP accepts. Both checks use the trimmed text, so surrounding spaces neither
     * count as input nor fail the format check.
     */
    private boolean isValid() {
        if (edtOTPMobile.getText().toString().trim().equals("")) {
            AppDialogError.getDialog();
            AppDialogError.showAlertDialog("Please enter OTP received on your Mobile No or Email to proceed.", mContext);
        } else if (Utility.isValidOTP(edtOTPMobile.getText().toString().trim()) == false) {
            AppDialogError.getDialog();
            AppDialogError.showAlertDialog("Please enter 6 digit OTP sent on your Mobile or Email to proceed.", mContext);
        } else {
            return true;
        }
        return false;
    }

    /**
     * Inflates one target-fund row, fills its spinner, wires its listeners and appends it to both
     * mLinearLayoutList and mainView. The flag and the current row count choose the spinner list.
     * For the first row, the full new-fund list is used only when flag is false and the existing
     * spinner is still on the placeholder. Otherwise the first row excludes the selected existing
     * fund's name. Later rows come from getAddNewFundNameList, which also receives the rows
     * already present.
     */
    public void AddMoreFund(final boolean flag) {
        final LinearLayout newView = (LinearLayout) getActivity().getLayoutInflater().inflate(R.layout.list_item_switch_fund_into_new,
                null);
        Spinner spNewFund = (Spinner) newView.findViewById(R.id.sp_new_fund);
        // The row is registered only at the end of this method, so this size check sees the rows
        // that existed before the call.
        if (mLinearLayoutList.size() == 0) {
            if (!flag) {
                if (spExistingFund.getSelectedItemPosition() != 0) {
                    spNewFund.setAdapter(new CustomArrayAdapter(getActivity(), Utility.getRemoveNewFundNameList(getActivity(), mNewFundList, spExistingFund.getSelectedItem().toString())));
                } else {
                    spNewFund.setAdapter(new CustomArrayAdapter(getActivity(), Utility.getNewFundNameList(getActivity(), mNewFundList)));
                }
            } else {
                spNewFund.setAdapter(new CustomArrayAdapter(getActivity(), Utility.getRemoveNewFundNameList(getActivity(), mNewFundList, spExistingFund.getSelectedItem().toString())));
            }
        } else {
            spNewFund.setAdapter(new CustomArrayAdapter(getActivity(), Utility.getAddNewFundNameList(getActivity(), mNewFundList, spExistingFund.getSelectedItem().toString(), (ArrayList<LinearLayout>) mLinearLayoutList)));
        }
        final EditText edtApportionment = (EditText) newView.findViewById(R.id.edt_apportionment);
        final EditText edtSwitchIn = (EditText) newView.findViewById(R.id.edt_switch_amount);
        final EditText edtApportionmentTopFund = (EditText) newView.findViewById(R.id.edt_apportionment_top_fund);
        final EditText edtSwitchNewTopFund = (EditText) newView.findViewById(R.id.edt_switch_top_fund);
        final ImageView closeButton = (ImageView) newView.findViewById(R.id.img_close);

        // All four row fields start non-focusable. Only the two percentage fields are ever made
        // editable; the two amount fields are only written by the text watchers.
        edtApportionment.setFocusable(false);
        edtApportionmentTopFund.setFocusable(false);
        edtSwitchIn.setFocusable(false);
        edtSwitchNewTopFund.setFocusable(false);
        spNewFund.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                // Choosing a real fund resets the row to blank percentages and zero amounts and
                // lets the main percentage be typed. The top-up percentage opens only when the
                // switch-out top-up amount is non-zero, so a "0" or "0.0" top-up keeps it locked.
                if (position != 0) {
                    try {
                        edtApportionment.setText("");
                        edtSwitchIn.setText("0");
                        edtApportionmentTopFund.setText("");
                        edtSwitchNewTopFund.setText("0");
                        edtApportionment.setFocusableInTouchMode(true);
                        // The row reads the fragment-level top-up amount each time the fund
                        // changes, not the value it had when the row was built. Text that will not
                        // parse lands in the catch below, after the main percentage has already
                        // been enabled.
                        float f = Float.parseFloat(edtSwitchTopFund.getText().toString());
                        if (f == 0.0f) {
                            edtApportionmentTopFund.setClickable(false);
                            edtApportionmentTopFund.setFocusableInTouchMode(false);
                        } else {
                            edtApportionmentTopFund.setFocusableInTouchMode(true);
                        }
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                } else {
                    edtApportionment.setText("");
                    edtSwitchIn.setText("0");
                    edtApportionmentTopFund.setText("");
                    edtSwitchNewTopFund.setText("0");
                    edtApportionment.setFocusable(false);
                    edtApportionmentTopFund.setFocusable(false);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        edtApportionment.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Converts the typed main percentage into an amount on every edit. For example, a
                // switch-out amount of 10000 at 25 gives "2500.0". Clearing the percentage skips
                // the update, so the previous amount stays in the field.
                if (!edtApportionment.getText().toString().equals("") && !edtSwitchMainFund.getText().toString().equals("")) {
                    float mainFund = Float.parseFloat(edtSwitchMainFund.getText().toString());
                    float enterPercent = Float.parseFloat(edtApportionment.getText().toString());
                    edtSwitchIn.setText(Float.toString((mainFund * enterPercent) / 100));
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        edtApportionmentTopFund.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same calculation for top-up; 4000 at 50 gives "2000.0". Both fields are
                // checked for empty here.
                if (!edtApportionmentTopFund.getText().toString().equals("") && !edtSwitchTopFund.getText().toString().equals("")) {
                    float mainFund = Float.parseFloat(edtSwitchTopFund.getText().toString());
                    float enterPercent = Float.parseFloat(edtApportionmentTopFund.getText().toString());
                    edtSwitchNewTopFund.setText(Float.toString((mainFund * enterPercent) / 100));
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // At least one row must remain, so a size of 1 means this is the last row and it
                // cannot be closed. Any other row is removed only after the user confirms.
                if (mLinearLayoutList.size() == 1) {
                    AppDialogInfo.getDialog();
                    AppDialogInfo.showAlertDialog(getResources().getString(R.string.minimum_one_fund_is_require), mContext);
                } else {
                    final Dialog dialogOTP = new Dialog(getActivity());
                    dialogOTP.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialogOTP.setCancelable(false);
                    dialogOTP.setContentView(R.layout.fragment_dialog_response);
                    TextView txtSubTitle = dialogOTP.findViewById(R.id.txt_page_sub_title);
                    txtSubTitle.setText("Are you sure you want remove fund?");
                    Button btnAccept = dialogOTP.findViewById(R.id.btn_accept);
                    btnAccept.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialogOTP.dismiss();
                            // The row is removed from both the list and the container so that they
                            // keep matching.
                            mLinearLayoutList.remove(newView);
                            mainView.removeView(newView);
                        }
                    });
                    Button btnClose = dialogOTP.findViewById(R.id.btn_cancel);
                    btnClose.setOnClickListener(new View.OnClickListener() {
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
        // The row is added only after its spinner and watchers are wired, so a registered row is
        // always fully set up.
        mLinearLayoutList.add(newView);
        mainView.addView(newView);
    }

    /**
     * Sends the save request with an empty OTP under request code 20. tokenValue is assigned only
     * here, and the OTP-dialog submit reuses it. A real existing fund must be selected, because
     * position 0 gives index -1 and throws.
     */
    public void callSendProfileOtp(String otype) {
        // Reads the login token from shared preferences into the field that the OTP-dialog submit
        // reuses later.
        tokenValue = AppSharedPreferences.getInstance().getAppSharedPreferences(getActivity(), "SharedLoginTokenKey");

        // Builds the single existing-fund entry. Stringval1 and Stringval2 are copied from the
        // selected model, and the amounts depend on mChackBoxFlag.
        ArrayList<ExistingFundModel> mExistingFund = new ArrayList<>();
        ExistingFundModel existingFundModel = new ExistingFundModel();
        existingFundModel.setStringval1(mExistingFundList.get(spExistingFund.getSelectedItemPosition() - 1).getStringval1());
        existingFundModel.setStringval2(mExistingFundList.get(spExistingFund.getSelectedItemPosition() - 1).getStringval2());
        // With "N" the user-edited switch-out amounts are sent, and with "Y" the selected fund's
        // full values are sent instead.
        if (mChackBoxFlag.equals("N")) {
            existingFundModel.setStringval3(edtSwitchMainFund.getText().toString());
            existingFundModel.setStringval4(edtSwitchTopFund.getText().toString());
        } else {
            existingFundModel.setStringval3(mExistingFundList.get(spExistingFund.getSelectedItemPosition() - 1).getStringval6());
            existingFundModel.setStringval4(mExistingFundList.get(spExistingFund.getSelectedItemPosition() - 1).getStringval7());
        }
        existingFundModel.setStringval5(mChackBoxFlag);
        mExistingFund.add(existingFundModel);

        // This local list shadows the mNewFundList field, so the available-fund list used by the
        // row spinners is not modified here.
        ArrayList<NewFundsModel> mNewFundList = new ArrayList<>();
        NewFundsModel newFundsModel;
        // Creates one NewFundsModel per row in display order. It holds the chosen fund name and
        // the raw text of the four fields, so an untouched row sends "" for its percentages and
        // "0" for its amounts.
        for (int i = 0; i < mLinearLayoutList.size(); i++) {
            newFundsModel = new NewFundsModel();
            LinearLayout linearLayout = mLinearLayoutList.get(i);
            Spinner spNewFund = (Spinner) linearLayout.findViewById(R.id.sp_new_fund);
            EditText edtSwithcFund = (EditText) linearLayout.findViewById(R.id.edt_apportionment);
            EditText edtNewFundPremium = (EditText) linearLayout.findViewById(R.id.edt_switch_amount);
            EditText edtSwithcTopFund = (EditText) linearLayout.findViewById(R.id.edt_apportionment_top_fund);
            EditText edtNewTopFundPremium = (EditText) linearLayout.findViewById(R.id.edt_switch_top_fund);
            newFundsModel.setStringval1(spNewFund.getSelectedItem().toString());
            newFundsModel.setStringval2(edtSwithcFund.getText().toString());
            newFundsModel.setStringval3(edtNewFundPremium.getText().toString());
            newFundsModel.setStringval4(edtSwithcTopFund.getText().toString());
            newFundsModel.setStringval5(edtNewTopFundPremium.getText().toString());
            mNewFundList.add(newFundsModel);
        }
        FundSwitchSaveRequest mFundSwitchSaveRequest = new FundSwitchSaveRequest();
        mFundSwitchSaveRequest.setP_existing_funds_list(mExistingFund);
        mFundSwitchSaveRequest.setP_new_funds_list(mNewFundList);
        mFundSwitchSaveRequest.setP_policy_no(mPolicyNumber);
        mFundSwitchSaveRequest.setP_user_id(AppSharedPreferences.getInstance().getAppSharedPreferences(getActivity(), "SharedUserId"));
        mFundSwitchSaveRequest.setP_fund_name(spExistingFund.getSelectedItem().toString());
        mFundSwitchSaveRequest.setP_fund_id(mExistingFundList.get(spExistingFund.getSelectedItemPosition() - 1).getStringval9());
        // The first request carries an empty OTP and is sent under code 20, which
        // onRequestComplete handles by opening the OTP dialog.
        mFundSwitchSaveRequest.setP_otp("");
        mFundSwitchSaveRequest.setP_application("ANDROID");
        // When offline, an error is shown and no request is made.
        if (ConnectionChecker.getInstance().isConnected(getActivity()) == true) {
            PostLoginAPIManager.getInstants().callGetSaveFundSwitch(getActivity(), mFundSwitchSaveRequest, tokenValue, FundSwitchChangeFragment.this, 20);
        } else {
            AppDialogError.getDialog();
            AppDialogError.showAlertDialog(getString(R.string.no_internet_connection), mContext);
        }
    }

    /**
     * Each call overwrites lastClickTime, including calls it rejects. Taps spaced 500 ms apart
     * therefore keep failing until one second passes after the latest tap.
     */
    public boolean checkDoubleClick() {
        // mis-clicking prevention, using threshold of 1000 ms
        boolean clicked = SystemClock.elapsedRealtime() - lastClickTime >= 1000;
        lastClickTime = SystemClock.elapsedRealtime();
        return clicked;
    }

    /**
     * Collapses a view by setting its height to zero rather than changing its visibility. The
     * view's layout params must be RelativeLayout.LayoutParams for the cast to succeed.
     */
    public void hideLayout(View view) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)
                view.getLayoutParams();
        layoutParams.height = 0;
        view.setLayoutParams(layoutParams);
    }

    /**
     * Must run after mView is inflated, because every lookup goes through it. The three lists are
     * cleared first so that a recreated view starts empty. The argument lists then replace the
     * existing-fund and new-fund lists before the spinner adapter is built from them.
     */
    public void init() {
        mExistingFundList.clear();
        mNewFundList.clear();
        mLinearLayoutList.clear();
        spExistingFund = (Spinner) mView.findViewById(R.id.sp_policy);
        txtSFIN = (TextView) mView.findViewById(R.id.edt_policy);
        txtViewPreRequest = (TextView) mView.findViewById(R.id.txt_view_pre_request);
        edtSwitchMainFund = (EditText) mView.findViewById(R.id.edt_date);
        edtSwitchTopFund = (EditText) mView.findViewById(R.id.edt_description);
        mainView = (LinearLayout) mView.findViewById(R.id.linear_layout_fund_switch);
        chkTotalAmount = (CheckBox) mView.findViewById(R.id.chk_total_amount);
        btnProceed = (Button) mView.findViewById(R.id.btn_switch);
        btnCancel = (Button) mView.findViewById(R.id.btn_cancel);
        btnAddMore = (Button) mView.findViewById(R.id.btn_add_more);
        cardView = (LinearLayout) mView.findViewById(R.id.card_view2);
        btnCancel.setOnClickListener(this);
        // The top-up switch-out amount starts locked. Only the checkbox branch for a total above
        // 5000 unlocks it, and only when it is non-zero.
        edtSwitchTopFund.setFocusable(false);
        edtSwitchTopFund.setFocusable(false);

        // Without arguments, both fund lists stay empty after the clear above, and the policy
        // number stays "".
        if (getArguments() != null) {
            mExistingFundList = (ArrayList<ExistingFundModel>) getArguments().getSerializable("key_id");
            mNewFundList = (ArrayList<NewFundsModel>) getArguments().getSerializable("NewFundKey");
            mPolicyNumber = getArguments().getString("key_policy_number_frag");

        }
        // The spinner reports its initial selection through onItemSelected at position 0, which
        // clears the amounts and builds the first empty row.
        CustomArrayAdapter customArrayAdapter = new CustomArrayAdapter(getActivity(), Utility.getExistingFundNameList(getActivity(), mExistingFundList));
        spExistingFund.setAdapter(customArrayAdapter);
        spExistingFund.setOnItemSelectedListener(this);
        btnProceed.setOnClickListener(this);
        btnAddMore.setOnClickListener(this);
        // The amount card stays invisible until a real existing fund is chosen.
        cardView.setVisibility(View.INVISIBLE);
        edtSwitchMainFund.setFocusable(false);
        chkTotalAmount.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Unchecking lets the user edit the switch-out amount, but only when main plus
                // top-up exceeds 5000. For example, 3000 + 1500 = 4500 re-checks the box.
                // setChecked(true) fires this listener again with isChecked true, which restores the
                // totals and sets the flag back to "Y" before the error shows.
                if (isChecked == false) {
                    if (!edtSwitchMainFund.getText().toString().equals("") && !edtSwitchTopFund.getText().toString().equals("")) {
                        float total = Float.parseFloat(edtSwitchMainFund.getText().toString()) + Float.parseFloat(edtSwitchTopFund.getText().toString());
                        if (total <= 5000) {
                            chkTotalAmount.setChecked(true);
                            AppDialogError.getDialog();
                            AppDialogError.showAlertDialog("Can not Edit Switch Out Value.", mContext);
                        } else {
                            float f = Float.parseFloat(edtSwitchTopFund.getText().toString());
                            if (f != 0.0f) {
                                edtSwitchTopFund.setFocusableInTouchMode(true);
                            }
                            edtSwitchMainFund.setFocusableInTouchMode(true);
                            // Setting "5000" fires the main-amount watcher, which rebuilds the
                            // rows. The removeLayout and AddMoreFund(true) calls that follow
                            // rebuild them once more, which still leaves exactly one fresh row.
                            edtSwitchMainFund.setText("5000");
                            edtSwitchMainFund.setSelection(edtSwitchMainFund.getText().length());
                            removeLayout();
                            AddMoreFund(true);
                            mChackBoxFlag = "N";
                        }
                    }
                } else {
                    // Rechecking locks both amounts, restores the full totals and leaves a single
                    // fresh row. The setText calls trigger the watcher's rebuild first, and this
                    // branch then replaces that row.
                    edtSwitchTopFund.setFocusable(false);
                    edtSwitchMainFund.setFocusable(false);
                    edtSwitchMainFund.setText(mTotalMainFundValue);
                    edtSwitchTopFund.setText(mTotalTopUpFundValue);
                    removeLayout();
                    AddMoreFund(false);
                    mChackBoxFlag = "Y";
                }
            }
        });
        // Validates the typed switch-out amount when focus leaves the field. An empty value, "0"
        // or the exact full total skip every rule. For example, 4000 is below 5000 and 7500 leaves
        // a remainder of 500 mod 1000, so both are reset to 5000 with an error, while 8000 passes.
        // The equality test compares text, so only the exact stored string bypasses the rules.
        edtSwitchMainFund.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    if (!edtSwitchMainFund.getText().toString().equals("") && !edtSwitchMainFund.getText().toString().equals("0")) {
                        if (!mTotalMainFundValue.equals(edtSwitchMainFund.getText().toString())) {
                            if (Float.parseFloat(edtSwitchMainFund.getText().toString()) < 5000) {
                                edtSwitchMainFund.setText("5000");
                                edtSwitchMainFund.setSelection(edtSwitchMainFund.getText().length());
                                AppDialogError.getDialog();
                                AppDialogError.showAlertDialog("For fund switch,switch out amount should be greater than 5000", mContext);
                            } else if (Float.parseFloat(edtSwitchMainFund.getText().toString()) % 1000 != (0)) {
                                edtSwitchMainFund.setText("5000");
                                edtSwitchMainFund.setSelection(edtSwitchMainFund.getText().length());
                                AppDialogError.getDialog();
                                AppDialogError.showAlertDialog("For fund switch,switch out amount should be multiple of 1000", mContext);
                            }
                        }
                    }
                }
            }
        });
        // Any change to the main amount discards every row and adds one fresh row, because each
        // row's amounts are derived from this value.
        edtSwitchMainFund.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                removeLayout();
                AddMoreFund(true);
                if (!edtSwitchMainFund.getText().toString().equals("") && !edtSwitchMainFund.getText().toString().equals("0")) {
                    // Caps the amount at the fund's full value. For example, with a total of
                    // 12000, typing 15000 resets the field to "12000". That setText runs this
                    // watcher once more, but the value now equals the total and the cap does not
                    // fire again.
                    if (Float.parseFloat(edtSwitchMainFund.getText().toString()) > Float.parseFloat(mTotalMainFundValue)) {
                        AppDialogError.getDialog();
                        AppDialogError.showAlertDialog("Value should not be grater than Main Fund Value", mContext);
                        edtSwitchMainFund.setText(mTotalMainFundValue);
                    }
                }
            }
        });
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                // Cancel finishes the host activity rather than popping the fragment.
                getActivity().finish();
                break;

            case R.id.btn_add_more:
                // Another row may be added only when every existing row has a fund selected and a
                // main percentage that is neither empty nor exactly "0". When the top-up total is
                // not exactly "0", each row also needs a top-up percentage meeting the same two
                // conditions.
                if (mLinearLayoutList.size() != 0) {
                    ArrayList<String> fundNameList = Utility.getFundNameFromLayoutList((ArrayList<LinearLayout>) mLinearLayoutList);
                    if (!Utility.contains(fundNameList, getResources().getString(R.string.select_fund))) {
                        if (mTotalTopUpFundValue.equals("0")) {
                            ArrayList<String> fundPercentList = Utility.getFundPercentFromLayoutList((ArrayList<LinearLayout>) mLinearLayoutList);
                            if (!Utility.contains(fundPercentList, "0") && !Utility.contains(fundPercentList, "")) {
                                AddMoreFund(false);
                            } else {
                                AppDialogError.getDialog();
                                AppDialogError.showAlertDialog("Please enter main fund percentage to proceed.", mContext);
                            }
                        } else {
                            if (!Utility.contains(Utility.getFundPercentFromLayoutList((ArrayList<LinearLayout>) mLinearLayoutList), "0") &&
                                    !Utility.contains(Utility.getFundPercentFromLayoutList((ArrayList<LinearLayout>) mLinearLayoutList), "") &&
                                    !Utility.contains(Utility.getTopUpFundPercentFromLayoutList((ArrayList<LinearLayout>) mLinearLayoutList), "") &&
                                    !Utility.contains(Utility.getTopUpFundPercentFromLayoutList((ArrayList<LinearLayout>) mLinearLayoutList), "0")) {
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
                    AppDialogError.showAlertDialog("Please select minimum one Fund into which you would like to Switch-in.", mContext);
                }
                break;
            case R.id.btn_switch:
                // Proceed needs at least one row, no row left on the select-fund placeholder, and
                // main percentages that all parse and sum to exactly 100.
                if (mLinearLayoutList.size() != 0) {
                    ArrayList<String> fundNameList = Utility.getFundNameFromLayoutList((ArrayList<LinearLayout>) mLinearLayoutList);
                    if (!Utility.contains(fundNameList, getResources().getString(R.string.select_fund))) {
                        ArrayList<String> fundPercentList = Utility.getFundPercentFromLayoutList((ArrayList<LinearLayout>) mLinearLayoutList);
                        float mainInPerTotal = 0f;
                        boolean flag = true;
                        // An empty percentage stops the loop with an error and clears flag, so the
                        // sum check below is skipped.
                        for (int i = 0; i < fundPercentList.size(); i++) {
                            if (fundPercentList.get(i).equals("")) {
                                AppDialogError.getDialog();
                                AppDialogError.showAlertDialog("Main Fund or Topup Fund should be greater than zero to proceed.", mContext);
                                flag = false;
                                break;
                            } else {
                                mainInPerTotal = mainInPerTotal + Float.parseFloat(fundPercentList.get(i));
                            }
                        }
                        if (flag) {
                            // Together the three conditions reject every sum except exactly 100.
                            // For example, 60 + 40 passes, while 60 + 30 = 90 is rejected.
                            if (mainInPerTotal > 100 || mainInPerTotal == 0 || mainInPerTotal < 100) {
                                AppDialogError.getDialog();
                                AppDialogError.showAlertDialog("Switch in Main Fund percentage should be 100", mContext);
                            } else {
                                boolean flag1 = true;
                                // A top-up total of exactly "0" sends the request straight away.
                                // Any other value first requires the top-up percentages to sum to
                                // 100 as well.
                                if (mTotalTopUpFundValue.equals("0")) {
                                    callSendProfileOtp("OPIN_OTP");
                                } else {
                                    // The same list variable is reused to hold the top-up
                                    // percentages read from the rows.
                                    fundPercentList.clear();
                                    fundPercentList = Utility.getTopUpFundPercentFromLayoutList((ArrayList<LinearLayout>) mLinearLayoutList);
                                    float mainTopUpInPerTotal = 0f;
                                    for (int i = 0; i < fundPercentList.size(); i++) {
                                        if (fundPercentList.get(i).equals("")) {
                                            AppDialogError.getDialog();
                                            AppDialogError.showAlertDialog("Main Fund or Topup Fund should be greater than zero to proceed.", mContext);
                                            flag1 = false;
                                            break;
                                        } else {
                                            mainTopUpInPerTotal = mainTopUpInPerTotal + Float.parseFloat(fundPercentList.get(i));
                                        }
                                    }
                                    if (flag1) {
                                        if (mainTopUpInPerTotal > 100 || mainTopUpInPerTotal == 0 || mainTopUpInPerTotal < 100) {
                                            AppDialogError.getDialog();
                                            AppDialogError.showAlertDialog("Main Fund or Topup Fund should be greater than zero to proceed.", mContext);
                                        } else {
                                            // call api
                                            callSendProfileOtp("OPIN_OTP");
                                        }
                                    }
                                }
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
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated before init, because init looks up all of its views through
        // mView.
        mView = inflater.inflate(R.layout.fragment_fund_switch_change, container, false);
        init();
        return mView;
    }

    @Override
    public void onError(String errorMessage, int requestCode) {
        AppDialogError.getDialog();
        AppDialogError.showAlertDialog(errorMessage, mContext);
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
        // Only the existing-fund spinner is handled here. Each row spinner has its own anonymous
        // listener.
        switch (adapterView.getId()) {
            case R.id.sp_policy:
                try {
                    if (position != 0) {
                        // The display list from Utility.getExistingFundList is indexed with
                        // position - 1, the same offset used for mExistingFundList elsewhere.
                        ArrayList<ExistingFundModel> existingFundModels = Utility.getExistingFundList(getActivity(), mExistingFundList);
                        txtSFIN.setText(existingFundModels.get(position - 1).getStringval2());
                        mTotalMainFundValue = existingFundModels.get(position - 1).getStringval6();
                        mTotalTopUpFundValue = existingFundModels.get(position - 1).getStringval7();
                        // This setText fires the main-amount watcher, which rebuilds the rows
                        // before the branch below runs.
                        edtSwitchMainFund.setText(mTotalMainFundValue);
                        edtSwitchTopFund.setText(existingFundModels.get(position - 1).getStringval7());
                        cardView.setVisibility(View.VISIBLE);
                        fromSelectedFund = mExistingFundList.get(position - 1).getStringval1();
                        // Either branch ends with exactly one fresh row built with flag false, so
                        // its spinner excludes the newly selected fund.
                        if (mLinearLayoutList.size() == 0) {
                            AddMoreFund(false);
                        } else {
                            removeLayout();
                            AddMoreFund(false);
                        }
                    } else {
                        // The placeholder hides the card and zeroes both amounts. A "0" text skips
                        // the cap check in the watcher.
                        cardView.setVisibility(View.INVISIBLE);
                        txtSFIN.setText("");
                        edtSwitchMainFund.setText("0");
                        edtSwitchTopFund.setText("0");
                        removeLayout();
                        AddMoreFund(false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    @Override
    public void onRequestCancel(String errorMessage, int requestCode) {
        AppDialogError.getDialog();
        AppDialogError.showAlertDialog(errorMessage, mContext);
    }

    @Override
    public void onRequestComplete(Object result, int requestCode) {
        RetroUtils.printResDetails(result);
        switch (requestCode) {
            case 20:
                BaseResponseModel responseModel = (BaseResponseModel) result;
                if (responseModel.getErrorCode().equals("SUCCESS")) {

                    final Dialog dialogOTP = new Dialog(getActivity());
                    dialogOTP.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialogOTP.setCancelable(false);
                    dialogOTP.setContentView(R.layout.fragment_dialog_profile_otp);
                    // The email OTP input is collapsed, so only the mobile OTP field is shown and
                    // validated.
                    TextInputLayout textInputLayoutMobile = dialogOTP.findViewById(R.id.inl_use_otp_email);
                    hideLayout(textInputLayoutMobile);
                    // Stored in the field so that isValid, which takes no arguments, can read the
                    // entered OTP.
                    edtOTPMobile = dialogOTP.findViewById(R.id.edt_otp_mobile);
                    edtOTPMobile.setImeOptions(EditorInfo.IME_ACTION_DONE);
                    TextView txtOTPMessage = dialogOTP.findViewById(R.id.txt_otp_text);
                    txtOTPMessage.setText(responseModel.getMessage().toString());
                    EditText edtEmailOTP = dialogOTP.findViewById(R.id.edt_otp_email);
                    Button btnAccept = dialogOTP.findViewById(R.id.btn_accept);
                    btnAccept.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The OTP is validated first and then guarded against double taps. The
                            // request is then rebuilt from the current form state, exactly as in
                            // callSendProfileOtp, but it carries the typed OTP and request code
                            // 42.
                            if (isValid()) {
                                if (checkDoubleClick()) {
                                    ArrayList<ExistingFundModel> mExistingFund = new ArrayList<>();
                                    ExistingFundModel existingFundModel = new ExistingFundModel();
                                    existingFundModel.setStringval1(mExistingFundList.get(spExistingFund.getSelectedItemPosition() - 1).getStringval1());
                                    existingFundModel.setStringval2(mExistingFundList.get(spExistingFund.getSelectedItemPosition() - 1).getStringval2());
                                    if (mChackBoxFlag.equals("N")) {
                                        existingFundModel.setStringval3(edtSwitchMainFund.getText().toString());
                                        existingFundModel.setStringval4(edtSwitchTopFund.getText().toString());
                                    } else {
                                        existingFundModel.setStringval3(mExistingFundList.get(spExistingFund.getSelectedItemPosition() - 1).getStringval6());
                                        existingFundModel.setStringval4(mExistingFundList.get(spExistingFund.getSelectedItemPosition() - 1).getStringval7());
                                    }
                                    existingFundModel.setStringval5(mChackBoxFlag);
                                    mExistingFund.add(existingFundModel);

                                    ArrayList<NewFundsModel> mNewFundList = new ArrayList<>();
                                    NewFundsModel newFundsModel;
                                    for (int i = 0; i < mLinearLayoutList.size(); i++) {
                                        newFundsModel = new NewFundsModel();
                                        LinearLayout linearLayout = mLinearLayoutList.get(i);
                                        Spinner spNewFund = (Spinner) linearLayout.findViewById(R.id.sp_new_fund);
                                        EditText edtSwithcFund = (EditText) linearLayout.findViewById(R.id.edt_apportionment);
                                        EditText edtNewFundPremium = (EditText) linearLayout.findViewById(R.id.edt_switch_amount);
                                        EditText edtSwithcTopFund = (EditText) linearLayout.findViewById(R.id.edt_apportionment_top_fund);
                                        EditText edtNewTopFundPremium = (EditText) linearLayout.findViewById(R.id.edt_switch_top_fund);
                                        newFundsModel.setStringval1(spNewFund.getSelectedItem().toString());
                                        newFundsModel.setStringval2(edtSwithcFund.getText().toString());
                                        newFundsModel.setStringval3(edtNewFundPremium.getText().toString());
                                        newFundsModel.setStringval4(edtSwithcTopFund.getText().toString());
                                        newFundsModel.setStringval5(edtNewTopFundPremium.getText().toString());
                                        mNewFundList.add(newFundsModel);
                                    }
                                    FundSwitchSaveRequest mFundSwitchSaveRequest = new FundSwitchSaveRequest();
                                    mFundSwitchSaveRequest.setP_existing_funds_list(mExistingFund);
                                    mFundSwitchSaveRequest.setP_new_funds_list(mNewFundList);
                                    mFundSwitchSaveRequest.setP_policy_no(mPolicyNumber);
                                    mFundSwitchSaveRequest.setP_user_id(AppSharedPreferences.getInstance().getAppSharedPreferences(getActivity(), "SharedUserId"));
                                    mFundSwitchSaveRequest.setP_fund_name(spExistingFund.getSelectedItem().toString());
                                    mFundSwitchSaveRequest.setP_fund_id(mExistingFundList.get(spExistingFund.getSelectedItemPosition() - 1).getStringval9());
                                    mFundSwitchSaveRequest.setP_otp(edtOTPMobile.getText().toString());
                                    mFundSwitchSaveRequest.setP_application("ANDROID");
                                    // The dialog closes only once the request is sent. When
                                    // offline, it stays open so the user can retry.
                                    if (ConnectionChecker.getInstance().isConnected(getActivity()) == true) {
                                        PostLoginAPIManager.getInstants().callGetSaveFundSwitch(getActivity(), mFundSwitchSaveRequest, tokenValue, FundSwitchChangeFragment.this, 42);
                                        dialogOTP.dismiss();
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

                    ImageView imgClose = dialogOTP.findViewById(R.id.img_close);
                    imgClose.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialogOTP.dismiss();
                        }
                    });

                    // Resend repeats the code-20 request. A SUCCESS reply then opens a fresh OTP
                    // dialog, and this one is dismissed.
                    TextView txtResendOTP = dialogOTP.findViewById(R.id.txt_resend_otp);
                    txtResendOTP.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            callSendProfileOtp("OPIN_OTP");
                            dialogOTP.dismiss();
                        }
                    });
                    dialogOTP.show();
                } else {
                    AppDialogError.getDialog();
                    AppDialogError.showAlertDialog(responseModel.getMessage(), mContext);
                }
                break;
            case 42:
                // For code 42, the reply must be a FundSwitchResponseModel, because its URL and
                // message drive the download.
                final FundSwitchResponseModel fundSwitchResponse = (FundSwitchResponseModel) result;
                if (fundSwitchResponse.getErrorCode().equals("SUCCESS")) {
                    final Dialog dialogOTP = new Dialog(getActivity());
                    dialogOTP.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialogOTP.setCancelable(false);
                    dialogOTP.setContentView(R.layout.fragment_dialog_response_ok);
                    TextView txtSubTitle = dialogOTP.findViewById(R.id.txt_page_sub_title);
                    TextView txtCBSTitle = dialogOTP.findViewById(R.id.txt_page_title);
                    txtSubTitle.setText(fundSwitchResponse.getMessage());
                    Button btnAccept = dialogOTP.findViewById(R.id.btn_accept);
                    btnAccept.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialogOTP.dismiss();
                            // The message is split by Utility.getSeperateStringByIS, and the
                            // trimmed second part becomes the remote file name. This needs at
                            // least two parts. The task receives the reply's URL first and that
                            // name second.
                            String[] messageParts = Utility.getSeperateStringByIS(fundSwitchResponse.getMessage());
                            DownloadFile mDownloadFile = new DownloadFile();
                            mDownloadFile.execute(new String[]{fundSwitchResponse.getP_url(), messageParts[1].trim()});
                        }
                    });
                    // Closing with the icon skips the download entirely.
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
                    AppDialogError.showAlertDialog(fundSwitchResponse.getMessage(), mContext);
                }
                break;
        }

    }

    /**
     * Empties each row and clears the list. Each row container is also detached from mainView.
     */
    public void removeLayout() {
        for (int i = 0; i < mLinearLayoutList.size(); i++) {
            mLinearLayoutList.get(i).removeAllViews();
            mainView.removeView(mLinearLayoutList.get(i));
        }
        mLinearLayoutList.clear();
    }

    /**
     * Downloads the switch form off the main thread. A progress bar is shown before the work and
     * hidden afterwards. As the listener of the success dialog, onDialogClick finishes the host
     * activity once the user acknowledges.
     */
    private class DownloadFile extends AsyncTask<String, Void, Void> implements AppDialogInfoListner.onDialogClickListner {

        /**
         * Set in doInBackground and read in onPostExecute to choose between the error dialog and
         * the success dialog.
         */
        private boolean failed;

        @Override
        public void onDialogClick() {
            getActivity().finish();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            AppProgressBar.showProgress(mContext);
        }

        @Override
        protected Void doInBackground(String... strUrl) {
            HttpURLConnection urlConnection = null;
            try {
                URL url = new URL(strUrl[0]);
                urlConnection = (HttpURLConnection) url.openConnection();
                urlConnection.connect();
                System.out.print(urlConnection.getResponseMessage());
                // The first connection only checks the response message. The file itself comes
                // from a fixed address built from strUrl[1], and any message other than "OK" skips
                // the download and counts as a failed one.
                if (urlConnection.getResponseMessage().equals("OK")) {
                    // The remote address is a fixed prefix, the name part and ".pdf", while the
                    // local file gets a new name from Utility.getNewFileName.
                    String fileName = "https://portal.example/CustomerPortal/FundSwitchPdf/" + strUrl[1] + ".pdf";
                    String pdfNamePath = Utility.getNewFileName();
                    String pdf = ".pdf";
                    String file = pdfNamePath + pdf;
                    // The file is created inside the "Request Form" folder. A failure to create it
                    // is only logged, and the download is still attempted.
                    File myFile = new File(Utility.getPathOfFolder("Request Form"), file);
                    try {
                        myFile.createNewFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // The task fails exactly when FileDownloader.downloadFile returns false.
                    failed = !FileDownloader.downloadFile(fileName, myFile);
                } else {
                    failed = true;
                }
            } catch (IOException e) {
                System.err.println("Error creating HTTP connection");
                e.printStackTrace();
                failed = true;

            } finally {
                // The probe connection is released on every path, including after an exception.
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            AppProgressBar.cancelProgress();
            if (failed) {
                AppDialogError.getDialog();
                AppDialogError.showAlertDialog("Unable to download the file. Please try again.", mContext);
                return;
            }
            AppLogs.d("Download complete", "----------");
            AppDialogInfoListner.getDialog();
            AppDialogInfoListner.showAlertDialog(mContext.getString(R.string.file_download), "OK", mContext, DownloadFile.this);
        }
    }
}
