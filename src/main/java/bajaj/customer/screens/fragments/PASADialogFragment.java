/*
 * Shows a dialog that displays a name and amount passed in as arguments and, when the accept
 * button is tapped, opens a web page outside the app. onAttach keeps the context, and onCreateView
 * inflates the layout and calls initUI. initUI binds the views, reads the three arguments and
 * routes both clickable views to onClick. On accept, the stored policy number, a fixed module name
 * and a dropout marker are each converted to UTF-8 bytes, Base64 encoded without line wraps, URL
 * escaped and appended as query parameters.
 */
package bajaj.customer.screens.fragments;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import bajaj.customer.screens.R;
import bajaj.customer.screens.utilities.AppLogs;
import bajaj.customer.screens.utilities.AppSharedPreferences;

import java.io.UnsupportedEncodingException;

public class PASADialogFragment extends DialogFragment implements View.OnClickListener {

    private Context mContext;
    private View mView;
    private ImageView imgClose;
    private Button btnOK;
    /**
     * Starts empty, so without arguments the dropout marker sent in the URL stays empty.
     */
    private String mDropoutFlag = "";
    private TextView txtName, txtAmount;

    @Override
    public void onAttach(Context mContext) {
        super.onAttach(mContext);
        // Kept for the shared-preferences lookup done later in onClick.
        this.mContext = mContext;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_dialog_pass, container, false);
        initUI();
        return mView;
    }

    private void initUI() {
        imgClose = mView.findViewById(R.id.img_close);
        btnOK = mView.findViewById(R.id.btn_accept);
        txtName = mView.findViewById(R.id.txt_name);
        txtAmount = mView.findViewById(R.id.txt_amount);

        imgClose.setOnClickListener(this);
        btnOK.setOnClickListener(this);

        // Without arguments, the text views keep whatever text the layout gives them.
        if (getArguments() != null) {
            String name = getArguments().getString("key_name");
            String amount = getArguments().getString("key_amount");
            mDropoutFlag= getArguments().getString("key_dropout");
            txtName.setText(name);
            txtAmount.setText(amount);
        }

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_close:
                dismiss();
                break;

            case R.id.btn_accept:
                dismiss();
                String appSharedPreferences = AppSharedPreferences.getInstance().getAppSharedPreferences(mContext, "POLICY_NO");
                String base64_policy_no = "";
                String base64_dropout_flag = "";
                String base64_module_name = "";
                String dropout_flag="";
                // The constant is on the left, so a missing key_dropout (null) compares false
                // instead of throwing.
                if ("Y".equalsIgnoreCase(mDropoutFlag))
                    dropout_flag = "dropOutJourney";

                try {
                    // NO_WRAP keeps each Base64 value on one line, and Uri.encode escapes its '+',
                    // '/' and '=' characters so they survive as query values.
                    base64_policy_no = Uri.encode(Base64.encodeToString(appSharedPreferences.getBytes("UTF-8"), Base64.NO_WRAP));
                    base64_module_name = Uri.encode(Base64.encodeToString("ANDROID".getBytes("UTF-8"), Base64.NO_WRAP));
                    base64_dropout_flag = Uri.encode(Base64.encodeToString(dropout_flag.getBytes("UTF-8"), Base64.NO_WRAP));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                String url = "https://uat.insurer.example/ProposalCombiPdf/Pasa/?policy_no=" + base64_policy_no +
                        "&module_name=" + base64_module_name + "&dropout_flag=" + base64_dropout_flag;
                AppLogs.v("AplayNow URL", url);

                // ACTION_VIEW with an https URI lets the system choose a handler, such as a
                // browser.
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(i);
                break;
        }
    }
}
