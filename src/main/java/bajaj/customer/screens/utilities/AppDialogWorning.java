/*
 * Shows a non-cancelable Yes/No warning dialog from the fragment_dialog_worning layout, with a new
 * Dialog made on each call. The title and button labels are fixed in code, and only the message
 * varies. A Yes tap calls the caller's onDialogClickListner and then dismisses; No and the close
 * image only dismiss, so the caller hears about confirmation alone.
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

public class AppDialogWorning {
    private static AppDialogWorning appDialog;

    public AppDialogWorning() {

    }

    /**
     * Lazily creates one shared instance; showAlertDialog is static and does not need it.
     */
    public static AppDialogWorning getDialog() {
        if (appDialog == null) {
            appDialog = new AppDialogWorning();
        }
        return appDialog;

    }

    public static void showAlertDialog(String message, Context context, onDialogClickListner clickListner) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.fragment_dialog_worning);
        TextView txtTitle = (TextView) dialog.findViewById(R.id.txt_page_title);
        TextView textView = (TextView) dialog.findViewById(R.id.txt_page_sub_title);
        Button btnAccept = (Button) dialog.findViewById(R.id.btn_yes);
        Button btnCancel = (Button) dialog.findViewById(R.id.btn_no);
        ImageView imageView = (ImageView) dialog.findViewById(R.id.img_close);
        txtTitle.setText("Warning");
        textView.setText(message);
        btnAccept.setText("Yes");
        btnCancel.setText("No");

        btnAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Called before dismiss, so the dialog is still showing while the listener runs.
                clickListner.onWorningDialogClick();
                dialog.dismiss();
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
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
     * Implemented by callers to act on a Yes tap; it is not told about No or close.
     */
    public interface onDialogClickListner {
        void onWorningDialogClick();
    }
}
