/*
 * Shows two quick-payment actions. One opens PostLoginMainActivity with the key_fragment extra set
 * to "RenewalPaymentFragment"; the other pops up a premium-transfer notice that its OK button
 * closes.
 */
package bajaj.customer.screens.fragments;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;

import bajaj.customer.screens.R;
import bajaj.customer.screens.activites.PostLoginMainActivity;

public class QuickPaymentFragment extends BaseFragment implements View.OnClickListener {
    private View mView;
    private Context mContext;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The attached context is kept to build the Intent and the Dialog in onClick.
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_quick_payment, container, false);
        initUI();
        return mView;
    }

    /**
     * Must run after mView is inflated in onCreateView, since both layouts are looked up through
     * it.
     */
    void initUI() {
        LinearLayout linearLayoutPayNow = mView.findViewById(R.id.linearpaynow);
        LinearLayout linearLayoutPremiumTransferStatus = mView.findViewById(R.id.linearpremiumTransfer);
        linearLayoutPayNow.setOnClickListener(this);
        linearLayoutPremiumTransferStatus.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.linearpaynow:
                startActivity(new Intent(mContext, PostLoginMainActivity.class).putExtra("key_fragment", "RenewalPaymentFragment"));
                break;
            case R.id.linearpremiumTransfer:
                // A new untitled dialog is built on every tap, and back or an outside touch can
                // cancel it.
                final Dialog dialogOTP = new Dialog(mContext);
                dialogOTP.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialogOTP.setCancelable(true);
                dialogOTP.setContentView(R.layout.dialog_premium_transfer);
                // setLayout is called after setContentView, so the window spans the full width and
                // wraps its height.
                dialogOTP.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);

                Button btnOTPOK = (Button) dialogOTP.findViewById(R.id.btn_OK);

                // OK only dismisses; dialogOTP is final so that this listener can reach it.
                btnOTPOK.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogOTP.dismiss();
                    }
                });

                dialogOTP.show();
                break;


        }

    }
}
