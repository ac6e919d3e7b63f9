/*
 * Dialog with a mobile-number field, a submit button and a close icon. In the shown code, both the
 * submit button and the close icon only dismiss the dialog. The view is inflated in onCreateView,
 * and initUI then looks up its children and wires the click listeners.
 */
package bajaj.customer.screens.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;

import bajaj.customer.screens.R;

public class BuyOnlineDialogFragment extends DialogFragment implements View.OnClickListener {

    private View mView;
    private Context mContext;
    private EditText edtMobileNo;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_dialog_buy_oneline, container, false);
        try {
            // getDialog() is null when the fragment is not shown as a dialog. The
            // NullPointerException is then caught below and initUI is skipped, so the buttons get
            // no listeners.
            getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            initUI();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return mView;
    }

    private void initUI() {
        edtMobileNo = mView.findViewById(R.id.edt_mobile);
        Button btnSendPassword = mView.findViewById(R.id.btn_submit);
        ImageView imgClose = mView.findViewById(R.id.img_close);

        btnSendPassword.setOnClickListener(this);
        imgClose.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Submit and close share one branch. Neither reads the mobile field before the dialog is
        // dismissed.
        switch (v.getId()) {
            case R.id.btn_submit:
            case R.id.img_close:
                dismiss();
                break;
        }
    }
}
