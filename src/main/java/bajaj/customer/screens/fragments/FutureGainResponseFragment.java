/*
 * Shows projected return figures passed in as fragment arguments, offers a purchase page in
 * WebViewActivity, and gives two contact options. One is a missed-call prompt that can dial
 * directly. The other is a "leave your details" dialog. The return figures come from one
 * tilde-separated string, and the sum assured comes from its own argument.
 */
package bajaj.customer.screens.fragments;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import bajaj.customer.screens.R;
import bajaj.customer.screens.activites.WebViewActivity;
import bajaj.customer.screens.utilities.AppRuntimePermission;
import bajaj.customer.screens.utilities.Utility;

public class FutureGainResponseFragment extends BaseFragment implements View.OnClickListener{
    View mView;
    Context mContext;
    Button btnBuyNow;
    EditText edtReturn4Per,edtReturn8Per,edtSumAssured;
    String mResponseGain;
    private Button btnGiveMissedCallSecond;
    private Button btnLeaveyourDetailsSecond;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_buy_online_two,container,false);
        initUI();
        return mView;
    }

    private void initUI(){
        edtReturn4Per = (EditText)mView.findViewById(R.id.edt_return_4_per);
        edtReturn8Per = (EditText)mView.findViewById(R.id.edt_return_8_per);
        edtSumAssured = (EditText)mView.findViewById(R.id.edt_sum_assured);
        btnGiveMissedCallSecond = (Button) mView.findViewById(R.id.btn_give_missed_call_second);
        btnLeaveyourDetailsSecond = (Button) mView.findViewById(R.id.btn_leave_details_second);
        btnBuyNow = (Button)mView.findViewById(R.id.btn_buy_now);
        btnBuyNow.setOnClickListener(this);
        btnGiveMissedCallSecond.setOnClickListener(this);
        btnLeaveyourDetailsSecond.setOnClickListener(this);
        // Without arguments, or with fewer than four pieces in the string, the three fields stay
        // empty.
        if(getArguments() !=null) {
            // The value is stored with putSerializable and read back as a String, so the sender
            // must store a String under "key_data".
            mResponseGain = (String) getArguments().getSerializable("key_data");
            String [] splGain = Utility.getSeperateStringByTilde(mResponseGain);
            if(splGain.length >= 4) {
                // Only pieces 1 and 3 of the split string are shown, in the 4% and 8% fields
                // respectively. Pieces 0 and 2 are not used. Each amount is formatted by
                // Utility.getNumberToAmount and shown after the rupee sign.
                edtReturn4Per.setText(getResources().getString(R.string.rupee)+" "+ Utility.getNumberToAmount(splGain[1])+"/- p.a.");
                edtReturn8Per.setText(getResources().getString(R.string.rupee)+" "+Utility.getNumberToAmount(splGain[3])+ "/- p.a.");
                // The sum assured comes from a separate string argument, not from the
                // tilde-separated string.
                edtSumAssured.setText(getResources().getString(R.string.rupee)+" "+Utility.getNumberToAmount(getArguments().getString("key_sum_assured"))+ "/- p.a.");
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_buy_now:
                Intent webIntent = new Intent(getActivity(), WebViewActivity.class);
                // WebViewActivity reads the page to open from the "url" extra.
                webIntent.putExtra("url", "https://www.insurer.example/ulip/future-gain.jsp");
                startActivity(webIntent);
                break;

            case R.id.btn_give_missed_call_second:
                makePhoneCall();
                break;

            case R.id.btn_leave_details_second:
                final Dialog dialogOTP = new Dialog(getActivity());
                dialogOTP.requestWindowFeature(Window.FEATURE_NO_TITLE);
                // The dialog cannot be cancelled by back press or an outside touch. Only the
                // accept button or the close icon dismisses it, and both only dismiss.
                dialogOTP.setCancelable(false);
                dialogOTP.setContentView(R.layout.dialog_leave_your_details);
                dialogOTP.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                Button btnAccept = (Button) dialogOTP.findViewById(R.id.btn_accept);
                btnAccept.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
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

                break;
        }
    }

    private void makePhoneCall(){
        androidx.appcompat.app.AlertDialog.Builder alertDialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(new androidx.appcompat.view.ContextThemeWrapper(getActivity(), R.style.alertDialogStyle));
        alertDialogBuilder.setMessage("Missed Call @5550123456 and we will call you back within 24 Hours.");
        alertDialogBuilder.setPositiveButton("Call", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // ACTION_CALL dials with no further confirmation, so the CALL_PHONE permission
                // must already be granted. If it isn't, only the permission request is made and
                // the user must tap Call again once it is granted.
                if (AppRuntimePermission.hasperticularpermissions(getActivity(), "android.permission.CALL_PHONE")) {
                    Intent callIntent = new Intent(Intent.ACTION_CALL);
                    callIntent.setData(Uri.parse("tel:915550123456"));
                    startActivity(callIntent);
                } else {
                    AppRuntimePermission.grantPerticularPermission(getActivity(), "android.permission.CALL_PHONE");
                }
            }
        });
        alertDialogBuilder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        alertDialogBuilder.show();    // Creating and show Alert Dialog
    }
}
