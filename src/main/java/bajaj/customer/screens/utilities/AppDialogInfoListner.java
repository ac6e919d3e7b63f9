/*
 * Shows the same cancelable information dialog as AppDialogInfo, but with a button label chosen by
 * the caller and a callback. The accept button calls onDialogClick and then dismisses the dialog.
 * Closing through the icon or a back press dismisses without calling the listener, so the callback
 * fires only on accept. getDialog hands out an AppDialogInfo instance, not an instance of this
 * class.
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

public class AppDialogInfoListner {
    private static AppDialogInfo appDialog;

    public static AppDialogInfo getDialog() {
        if (appDialog == null) {
            appDialog = new AppDialogInfo();
        }
        return appDialog;
    }

    public static void showAlertDialog(String message,String buttontitle, Context context,final onDialogClickListner listner) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.fragment_dialog_info);
        TextView textView = (TextView) dialog.findViewById(R.id.txt_page_sub_title);
        textView.setText(message);
        Button btn_accept = (Button) dialog.findViewById(R.id.btn_accept);
        btn_accept.setText(buttontitle);

        btn_accept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               // The listener runs before the dialog is dismissed. A null listener is only
               // dereferenced here, so it throws when the button is tapped, not when the dialog is
               // shown.
               listner.onDialogClick();
                dialog.dismiss();
            }
        });
        ImageView img_close = dialog.findViewById(R.id.img_close);

        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dialog.dismiss();

            }
        });
        dialog.show();
    }

    /**
     * Single-method callback that the accept button invokes. Implement it to run work after the
     * user confirms.
     */
    public static interface onDialogClickListner{

        void onDialogClick();

    }
}
