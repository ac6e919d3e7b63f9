/*
 * Shows modal message dialogs built from the fragment_dialog_response layout, with a new Dialog
 * made on each call. Both showAlertDialog overloads drop the title bar and make the dialog
 * non-cancelable, so back presses and outside taps are ignored and only the buttons or the close
 * image dismiss it. The short overload only dismisses, while the longer one also routes accept and
 * cancel taps to a DialogClickListner. getDialog lazily keeps one shared AppDialogInfo, which
 * neither show method uses.
 */
package bajaj.customer.screens.utilities;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import bajaj.customer.screens.R;
import bajaj.customer.screens.listner.DialogClickListner;
import bajaj.customer.screens.model.UserProfilePolicyDetailsModel;

import java.util.ArrayList;

public class AppDialogResponse {
    /**
     * Created on the first getDialog call and then reused for the life of the process.
     */
    private static AppDialogInfo appDialog;

    public AppDialogResponse() {

    }

    public static AppDialogInfo getDialog() {
        if (appDialog == null) {
            appDialog = new AppDialogInfo();
        }
        return appDialog;

    }

    /**
     * The accept button keeps its layout text, and both it and the close image only dismiss, so
     * the caller gets no signal of which was tapped or when.
     */
    public static void showAlertDialog(String message, Context context) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.fragment_dialog_response);
        TextView textView = (TextView) dialog.findViewById(R.id.txt_page_sub_title);
        Button button = (Button) dialog.findViewById(R.id.btn_accept);
        ImageView imageView = (ImageView) dialog.findViewById(R.id.img_close);
        textView.setText(message);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();


    }


    /**
     * Button labels come from acceptBtn and cancelBtn; mPolicyDetailsList is not read here but is
     * handed, as the same reference, to the listener when accept is tapped.
     */
    public static void showAlertDialog(String message, String acceptBtn, String cancelBtn, Context context, DialogClickListner dialogClickListner, ArrayList<UserProfilePolicyDetailsModel> mPolicyDetailsList) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.fragment_dialog_response);
        TextView textView = (TextView) dialog.findViewById(R.id.txt_page_sub_title);
        Button button = (Button) dialog.findViewById(R.id.btn_accept);
        button.setText(acceptBtn);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs before dismiss, so if it throws, the dialog stays on screen.
                dialogClickListner.renewLapsePolicydialogListner(mPolicyDetailsList);
                dialog.dismiss();
            }
        });
        Button btnCancel = (Button) dialog.findViewById(R.id.btn_cancel);
        btnCancel.setText(cancelBtn);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogClickListner.updateInfoDialogListner();
                dialog.dismiss();
            }
        });
        ImageView imageView = (ImageView) dialog.findViewById(R.id.img_close);

        textView.setText(message);

        // The close image dismisses without calling the listener, so neither callback fires on
        // this path.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();


    }
}
