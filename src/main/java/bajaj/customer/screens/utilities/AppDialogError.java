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

/**
 * Error dialogs built on the fragment_dialog_error or internet_dialog_layout layouts. None is
 * cancelable, so back and outside taps are ignored.
 */
public class AppDialogError {
    private static AppDialogError appDialog;

    public static AppDialogError getDialog() {
        if (appDialog == null) {
            appDialog = new AppDialogError();
        }
        return appDialog;
    }

    /**
     * Any exception while building or showing the dialog is printed, and no dialog appears. A null
     * message leaves the layout's own text.
     */
    public static void showAlertDialog(String paramString, Context paramContext) {

        try {
            final Dialog dialogOTP = new Dialog(paramContext);
            dialogOTP.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialogOTP.setCancelable(false);
            dialogOTP.setContentView(R.layout.fragment_dialog_error);
            TextView textView = (TextView) dialogOTP.findViewById(R.id.txt_page_sub_title);
            Button btn_accept = (Button) dialogOTP.findViewById(R.id.btn_accept);
            if (paramString != null) {
                // Exact, case-sensitive match. Only this exact text gets the session-expired
                // handling.
                if (paramString.equals("http error 401 Unauthorized")) {
                    textView.setText(paramContext.getString(R.string.session_expired_msg));
                } else if (paramString.equals("Life Assist version update")) {
                    TextView text_header = (TextView) dialogOTP.findViewById(R.id.txt_page_title);
                    text_header.setText("Update Available");
                    textView.setText(paramContext.getString(R.string.update_app_msg));
                    btn_accept.setText("Update");
                } else {
                    textView.setText(paramString);
                }
            }
            String finalParamString1 = paramString;
            btn_accept.setOnClickListener(v -> {
                if (finalParamString1 != null) {
                    if (finalParamString1.equals("http error 401 Unauthorized")) {
                        // Clear the stored token and user id before opening login, so the expired
                        // session is not reused.
                        AppSharedPreferences.getInstance().putAppSharedPreferences(paramContext, AppConstants.SHARED_LOGIN_TOKEN_KEY, "");
                        AppSharedPreferences.getInstance().putAppSharedPreferences(paramContext, AppConstants.SHARED_USER_ID, "");
                        dialogOTP.dismiss();
                        // NEW_TASK allows starting from any context. CLEAR_TOP drops activities
                        // above an existing LoginActivity. The cast below still requires an
                        // Activity.
                        paramContext.startActivity(new Intent(paramContext, LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                                Intent.FLAG_ACTIVITY_CLEAR_TOP));
                        ((Activity) paramContext).finish();
                    } else if (btn_accept.getText().toString().equals("Update")) {
                        dialogOTP.dismiss();
                        Utility.redirectToPlayStore(paramContext);
                    } else {
                        dialogOTP.dismiss();
                    }
                } else {
                    dialogOTP.dismiss();
                }
            });
            // The close icon only dismisses, so on a 401 this path leaves the stored token in
            // place.
            ImageView img_close = dialogOTP.findViewById(R.id.img_close);

            img_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    dialogOTP.dismiss();

                }
            });
            dialogOTP.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }



    /**
     * Not cancelable. Accept finishes the host, which must be an AppCompatActivity. Retry has an
     * empty handler, so tapping it keeps the dialog open.
     */
    public static void showAlertDialogForInternet(String paramString, Context paramContext) {
        final Dialog dialogOTP = new Dialog(paramContext);
        dialogOTP.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogOTP.setCancelable(false);
        dialogOTP.setContentView(R.layout.internet_dialog_layout);
        TextView textView = (TextView) dialogOTP.findViewById(R.id.txt_page_sub_title);
        textView.setText(paramString);
        Button btn_accept = (Button) dialogOTP.findViewById(R.id.btn_accept);
        Button btn_retry = (Button) dialogOTP.findViewById(R.id.btn_retry);
        btn_accept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogOTP.dismiss();
                ((AppCompatActivity) paramContext).finish();
            }
        });

        btn_retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        dialogOTP.show();
    }


    /**
     * Every button here finishes the host Activity. Unlike showAlertDialog, this method has no
     * try/catch, so build failures propagate to the caller.
     */
    public static void showAlertDialogIserv(String paramString, Context paramContext) {
        final Dialog dialogOTP = new Dialog(paramContext);
        dialogOTP.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogOTP.setCancelable(false);
        dialogOTP.setContentView(R.layout.fragment_dialog_error);
        TextView textView = (TextView) dialogOTP.findViewById(R.id.txt_page_sub_title);
        if (paramString != null) {
            if (paramString.equals("http error 401 Unauthorized")) {
                textView.setText(paramContext.getString(R.string.session_expired_msg));
            } else {
                textView.setText(paramString);
            }
        }
        Button btn_accept = (Button) dialogOTP.findViewById(R.id.btn_accept);
        btn_accept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (paramString != null) {
                    if (paramString.equals("http error 401 Unauthorized")) {
                        AppSharedPreferences.getInstance().putAppSharedPreferences(paramContext, AppConstants.SHARED_LOGIN_TOKEN_KEY, "");
                        AppSharedPreferences.getInstance().putAppSharedPreferences(paramContext, AppConstants.SHARED_USER_ID, "");
                        dialogOTP.dismiss();
                        paramContext.startActivity(new Intent(paramContext, LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                                Intent.FLAG_ACTIVITY_CLEAR_TOP));
                        ((Activity) paramContext).finish();
                    } else {
                        ((Activity) paramContext).finish();
                        dialogOTP.dismiss();
                    }
                } else {
                    ((Activity) paramContext).finish();
                    dialogOTP.dismiss();
                }

            }
        });
        ImageView img_close = dialogOTP.findViewById(R.id.img_close);

        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((Activity) paramContext).finish();
                dialogOTP.dismiss();

            }
        });
        dialogOTP.show();
    }

    /**
     * Always shows the session-expired text and ignores paramString. The close icon is hidden, so
     * accepting and logging in again is the only way out.
     */
    public static void showFingerprintAlertDialog(String paramString, Context paramContext) {
        final Dialog dialogOTP = new Dialog(paramContext);
        dialogOTP.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogOTP.setCancelable(false);
        dialogOTP.setContentView(R.layout.fragment_dialog_error);
        TextView textView = (TextView) dialogOTP.findViewById(R.id.txt_page_sub_title);
        textView.setText(paramContext.getString(R.string.session_expired_msg));
        Button btn_accept = (Button) dialogOTP.findViewById(R.id.btn_accept);

        btn_accept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppSharedPreferences.getInstance().putAppSharedPreferences(paramContext, AppConstants.SHARED_LOGIN_TOKEN_KEY, "");
                AppSharedPreferences.getInstance().putAppSharedPreferences(paramContext, AppConstants.SHARED_USER_ID, "");
                dialogOTP.dismiss();
                paramContext.startActivity(new Intent(paramContext, LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                        Intent.FLAG_ACTIVITY_CLEAR_TOP));
                ((Activity) paramContext).finish();
            }
        });
        ImageView img_close = dialogOTP.findViewById(R.id.img_close);
        img_close.setVisibility(View.GONE);

        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogOTP.dismiss();
            }
        });
        dialogOTP.show();
    }

}
