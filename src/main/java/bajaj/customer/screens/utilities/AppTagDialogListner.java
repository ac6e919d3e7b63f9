/*
 * Shows an info dialog from the fragment_dialog_info layout with a caller-supplied message and
 * button text, and reports a button tap back with a caller-chosen TAG string. Unlike the other
 * dialogs here it is cancelable, so the back key or an outside tap closes it without any callback,
 * as does the close image. The TAG lets one onDialogClickListner serve several dialogs and tell
 * which one was confirmed.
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

public class AppTagDialogListner {
    private static AppDialogInfo appDialog;

    public AppTagDialogListner() {
    }

    public static AppDialogInfo getDialog() {
        if (appDialog == null) {
            appDialog = new AppDialogInfo();
        }
        return appDialog;

    }


    public static void showAlertDialog(String message, String buttonText, Context context, onDialogClickListner clickListner, final String TAG) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.fragment_dialog_info);
        ImageView closeImage = (ImageView) dialog.findViewById(R.id.img_close);
        TextView txtInfo = (TextView) dialog.findViewById(R.id.txt_page_sub_title);
        Button btnUpdate = (Button) dialog.findViewById(R.id.btn_accept);
        dialog.setCancelable(true);


        txtInfo.setText(message);
        btnUpdate.setText(buttonText);

        btnUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // TAG is captured from this call, so each dialog reports its own tag even when
                // several share a listener.
                clickListner.onDialogClick(TAG);
                dialog.dismiss();
            }
        });

        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    public interface onDialogClickListner {
        public void onDialogClick(String TAG);
    }


}
