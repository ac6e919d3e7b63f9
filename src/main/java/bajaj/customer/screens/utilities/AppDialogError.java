/*
 * Shows custom no-title error dialogs built from the fragment_dialog_error and
 * internet_dialog_layout layouts, choosing the button actions from the message text. An exact
 * match on the 401 message clears the stored login token and user id and sends the user to
 * LoginActivity. Other paths dismiss the dialog, finish the current screen or call
 * Utility.redirectToPlayStore. Every dialog here is non-cancelable, so only its buttons and close
 * icon close it, and handlers that finish the screen cast context to an Activity.
 */
package bajaj.customer.screens.utilities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import bajaj.customer.screens.R;
import bajaj.customer.screens.activites.LoginActivity;

public class AppDialogError {
    private static AppDialogError appDialog;

    public static AppDialogError getDialog() {
        if (appDialog == null) {
            appDialog = new AppDialogError();
        }
        return appDialog;
    }

    /**
     * Building and showing the dialog happen inside a try block that prints and swallows any
     * exception, so a failed build shows nothing to the user. The click handlers run later,
     * outside that try block.
     */
    public static void showAlertDialog(String message, Context context) {

        try {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.fragment_dialog_error);
            TextView textView = (TextView) dialog.findViewById(R.id.txt_page_sub_title);
            Button btn_accept = (Button) dialog.findViewById(R.id.btn_accept);
            // A null message leaves the sub-title as the layout sets it. The two special messages
            // are matched exactly and case-sensitively, so any other wording, such as a 401 text
            // with different casing, is shown as plain text.
            if (message != null) {
                if (message.equals("http error 401 Unauthorized")) {
                    textView.setText(context.getString(R.string.session_expired_msg));
                } else if (message.equals("Life Assist version update")) {
                    TextView text_header = (TextView) dialog.findViewById(R.id.txt_page_title);
                    text_header.setText("Update Available");
                    textView.setText(context.getString(R.string.update_app_msg));
                    btn_accept.setText("Update");
                } else {
                    textView.setText(message);
                }
            }
            btn_accept.setOnClickListener(v -> {
                if (message != null) {
                    if (message.equals("http error 401 Unauthorized")) {
                        // Both stored credentials are overwritten with an empty string before
                        // LoginActivity starts. CLEAR_TOP with NEW_TASK closes activities above an
                        // existing LoginActivity instance in its task, and the current screen is
                        // then finished.
                        AppSharedPreferences.getInstance().putAppSharedPreferences(context, AppConstants.SHARED_LOGIN_TOKEN_KEY, "");
                        AppSharedPreferences.getInstance().putAppSharedPreferences(context, AppConstants.SHARED_USER_ID, "");
                        dialog.dismiss();
                        context.startActivity(new Intent(context, LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                                Intent.FLAG_ACTIVITY_CLEAR_TOP));
                        ((Activity) context).finish();
                    } else if (btn_accept.getText().toString().equals("Update")) {
                        // This branch recognises the update case by the Update button label set
                        // when the dialog was built, rather than by checking the message again.
                        dialog.dismiss();
                        Utility.redirectToPlayStore(context);
                    } else {
                        dialog.dismiss();
                    }
                } else {
                    dialog.dismiss();
                }
            });
            // The close icon only dismisses the dialog, even for a 401 message, so on that path
            // the stored credentials stay unchanged.
            ImageView img_close = dialog.findViewById(R.id.img_close);

            img_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    dialog.dismiss();

                }
            });
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }



    /**
     * Shows the message with accept and retry buttons. Accept dismisses the dialog and finishes
     * the screen, casting context to AppCompatActivity, so the caller must pass one. Unlike
     * showAlertDialog, there is no null check and no try block.
     */
    public static void showAlertDialogForInternet(String message, Context context) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.internet_dialog_layout);
        TextView textView = (TextView) dialog.findViewById(R.id.txt_page_sub_title);
        textView.setText(message);
        Button btn_accept = (Button) dialog.findViewById(R.id.btn_accept);
        Button btn_retry = (Button) dialog.findViewById(R.id.btn_retry);
        btn_accept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                ((AppCompatActivity) context).finish();
            }
        });

        btn_retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        dialog.show();
    }


    /**
     * Handles the 401 case the same way as showAlertDialog. Every other path, including the close
     * icon, also finishes the current Activity, and there is no try block and no update case.
     */
    public static void showAlertDialogIserv(String message, Context context) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.fragment_dialog_error);
        TextView textView = (TextView) dialog.findViewById(R.id.txt_page_sub_title);
        if (message != null) {
            if (message.equals("http error 401 Unauthorized")) {
                textView.setText(context.getString(R.string.session_expired_msg));
            } else {
                textView.setText(message);
            }
        }
        Button btn_accept = (Button) dialog.findViewById(R.id.btn_accept);
        btn_accept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (message != null) {
                    if (message.equals("http error 401 Unauthorized")) {
                        AppSharedPreferences.getInstance().putAppSharedPreferences(context, AppConstants.SHARED_LOGIN_TOKEN_KEY, "");
                        AppSharedPreferences.getInstance().putAppSharedPreferences(context, AppConstants.SHARED_USER_ID, "");
                        dialog.dismiss();
                        context.startActivity(new Intent(context, LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                                Intent.FLAG_ACTIVITY_CLEAR_TOP));
                        ((Activity) context).finish();
                    } else {
                        ((Activity) context).finish();
                        dialog.dismiss();
                    }
                } else {
                    ((Activity) context).finish();
                    dialog.dismiss();
                }

            }
        });
        ImageView img_close = dialog.findViewById(R.id.img_close);

        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((Activity) context).finish();
                dialog.dismiss();

            }
        });
        dialog.show();
    }

    /**
     * Always shows the session-expired text and ignores message. The close icon is hidden, so
     * accepting and logging in again is the only way out.
     */
    public static void showFingerprintAlertDialog(String message, Context context) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.fragment_dialog_error);
        TextView textView = (TextView) dialog.findViewById(R.id.txt_page_sub_title);
        textView.setText(context.getString(R.string.session_expired_msg));
        Button btn_accept = (Button) dialog.findViewById(R.id.btn_accept);

        btn_accept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Runs the same logout sequence as the 401 path: clear both credentials, dismiss
                // the dialog, start LoginActivity with CLEAR_TOP and NEW_TASK, then finish the
                // current screen.
                AppSharedPreferences.getInstance().putAppSharedPreferences(context, AppConstants.SHARED_LOGIN_TOKEN_KEY, "");
                AppSharedPreferences.getInstance().putAppSharedPreferences(context, AppConstants.SHARED_USER_ID, "");
                dialog.dismiss();
                context.startActivity(new Intent(context, LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                        Intent.FLAG_ACTIVITY_CLEAR_TOP));
                ((Activity) context).finish();
            }
        });
        ImageView img_close = dialog.findViewById(R.id.img_close);
        img_close.setVisibility(View.GONE);

        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

}
