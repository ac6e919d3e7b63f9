/*
 * Shows a cancelable, no-title information dialog built from the fragment_dialog_info layout with
 * the given text. Both the accept button and the close icon just dismiss it, and nothing is
 * reported back to the caller. The singleton from getDialog holds no state, so the static
 * showAlertDialog needs no instance.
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

public class AppDialogInfo {
    private static AppDialogInfo appDialog;

    public static AppDialogInfo getDialog() {
        if (appDialog == null) {
            appDialog = new AppDialogInfo();
        }
        return appDialog;
    }

    /**
     * A null message is passed straight to setText.
     */
    public static void showAlertDialog(String message, Context context) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Cancelable, so a back press also closes it, unlike the non-cancelable dialogs in
        // AppDialogError.
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.fragment_dialog_info);
        TextView textView = (TextView) dialog.findViewById(R.id.txt_page_sub_title);
        textView.setText(message);
        Button btn_accept = (Button) dialog.findViewById(R.id.btn_accept);

        btn_accept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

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
}
