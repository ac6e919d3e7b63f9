/*
 * Builds the fingerprint pop-ups as non-cancelable Dialogs. Every one inflates the same layout,
 * fingerprint_fragment_dialog, and shows only the title, subtitle and buttons it needs. The button
 * handlers record the user's choice in AppSharedPreferences under the "attend_finger" key or the
 * fingerprint user id keys. They then dismiss, hand off to FingerPrintUtils to show the
 * fingerprint authentication fragment, open system Settings, log out, or restart at LoginActivity.
 * The methods are static and share no state. Several handlers cast the Context to an Activity
 * type, so callers must pass the hosting activity and not an application context.
 */
package bajaj.customer.screens.fingerprint;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import bajaj.customer.screens.R;
import bajaj.customer.screens.activites.LoginActivity;
import bajaj.customer.screens.activites.PostLoginBaseActivity;
import bajaj.customer.screens.utilities.AppSharedPreferences;

public class FingerPrintDialog {
    private static FingerPrintDialog appDialog = null;

    /**
     * Lazy and unsynchronized. The instance has no fields and every method here is static, so
     * callers that go through getDialog() reach the same static code.
     */
    public static FingerPrintDialog getDialog() {
        if (appDialog == null)
            appDialog = new FingerPrintDialog();
        return appDialog;
    }

    /**
     * Offers to turn on fingerprint login. "No Thanks" and the close icon both store "Y" under
     * attend_finger before dismissing. Enable dismisses and then calls
     * FingerPrintUtils.callFingerprintDialog, which casts the context to Activity to reach its
     * FragmentManager, so the context must be an Activity.
     */
    public static void showAlertDialog(final Context context) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Because the dialog is non-cancelable, back presses and outside taps do nothing. The only
        // exits are the two buttons and the close icon, and each one writes its own outcome.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.fingerprint_fragment_dialog);
        TextView txtDialogTitle = dialog.findViewById(R.id.txt_page_title);
        txtDialogTitle.setText(context.getResources().getString(R.string.setting_dialog_title));
        // Only this dialog makes the first-prompt section visible; the other methods leave it as
        // the layout defines it.
        LinearLayout ll_finger_first_dialog = dialog.findViewById(R.id.ll_finger_first_dialog);
        ll_finger_first_dialog.setVisibility(View.VISIBLE);
        Button btn_no_thanks = dialog.findViewById(R.id.btn_no_thanks);
        btn_no_thanks.setVisibility(View.VISIBLE);
        btn_no_thanks.setText("No Thanks");
        btn_no_thanks.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppSharedPreferences.getInstance().
                        putAppSharedPreferences(context, "attend_finger", "Y");
                dialog.dismiss();

            }
        });

        Button btn_enable_fingerprint = dialog.findViewById(R.id.btn_enable_fingerprint);
        btn_enable_fingerprint.setVisibility(View.VISIBLE);
        btn_enable_fingerprint.setText("Enable Fingerprint");
        btn_enable_fingerprint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Of the three exits, this is the only one that leaves attend_finger unchanged.
                dialog.dismiss();
                FingerPrintUtils.getInstance().callFingerprintDialog(context);

            }
        });

        ImageView img_close = dialog.findViewById(R.id.img_close);
        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppSharedPreferences.getInstance().
                        putAppSharedPreferences(context, "attend_finger", "Y");
                dialog.dismiss();


            }
        });


        dialog.show();
    }


    /**
     * Confirms turning fingerprint login off. Cancel and the close icon only dismiss. Ok clears
     * the stored fingerprint user id and then calls callLogOutService. That call casts the context
     * to PostLoginBaseActivity, so showing this dialog from any other context type makes Ok throw
     * ClassCastException.
     */
    public static void showDisableFingerprintDialog(final Context context) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.fingerprint_fragment_dialog);

        TextView txtDialogTitle = dialog.findViewById(R.id.txt_page_title);
        txtDialogTitle.setText("Disable Fingerprint");

        TextView txt_page_sub_title = dialog.findViewById(R.id.txt_page_sub_title);
        txt_page_sub_title.setVisibility(View.VISIBLE);
        txt_page_sub_title.setText("Do you want to disable Fingerprint Authentication?");


        Button btn_no_thanks = dialog.findViewById(R.id.btn_no_thanks);
        btn_no_thanks.setVisibility(View.VISIBLE);
        btn_no_thanks.setText("Cancel");
        btn_no_thanks.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });

        Button btn_enable_fingerprint = dialog.findViewById(R.id.btn_enable_fingerprint);
        btn_enable_fingerprint.setVisibility(View.VISIBLE);
        btn_enable_fingerprint.setText("Ok");
        btn_enable_fingerprint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // An empty FingerPrintSharedUserId is the value that
                // FingerPrintUtils.checkFingerPrintRegistered treats as "no fingerprint user". As
                // a result, showSuccessDialog can be offered again on a later check.
                AppSharedPreferences.getInstance().
                        putAppSharedPreferences(context, "FingerPrintSharedUserId", "");
                ((PostLoginBaseActivity) context).callLogOutService();

            }
        });

        ImageView img_close = dialog.findViewById(R.id.img_close);
        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();


            }
        });


        dialog.show();
    }

    /**
     * Points the user to device Settings. The layout's button ids are reused with new labels:
     * btn_no_thanks reads "Settings" and btn_enable_fingerprint reads "Cancel", so the ids do not
     * match their roles here.
     */
    public static void showSettingDialog(final Context context) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.fingerprint_fragment_dialog);
        TextView txtDialogTitle = dialog.findViewById(R.id.txt_page_title);
        txtDialogTitle.setText(context.getResources().getString(R.string.finger_print_login));
        TextView txt_page_sub_title = dialog.findViewById(R.id.txt_page_sub_title);
        txt_page_sub_title.setVisibility(View.VISIBLE);
        txt_page_sub_title.setText(context.getResources().getString(R.string.setting_msg));
        Button btn_no_thanks = dialog.findViewById(R.id.btn_no_thanks);
        btn_no_thanks.setVisibility(View.VISIBLE);
        btn_no_thanks.setText("Settings");

        btn_no_thanks.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Settings clears attend_finger to an empty string, while Cancel and the close
                // icon store "Y". Only this exit leaves the flag unset before the user leaves the
                // app for Settings.ACTION_SETTINGS.
                AppSharedPreferences.getInstance().
                        putAppSharedPreferences(context, "attend_finger", "");
                Intent intent = new Intent(Settings.ACTION_SETTINGS);
                context.startActivity(intent);

            }
        });

        Button btn_enable_fingerprint = dialog.findViewById(R.id.btn_enable_fingerprint);
        btn_enable_fingerprint.setVisibility(View.VISIBLE);
        btn_enable_fingerprint.setText("Cancel");
        btn_enable_fingerprint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppSharedPreferences.getInstance().
                        putAppSharedPreferences(context, "attend_finger", "Y");
                dialog.dismiss();

            }
        });

        ImageView img_close = dialog.findViewById(R.id.img_close);
        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppSharedPreferences.getInstance().
                        putAppSharedPreferences(context, "attend_finger", "Y");
                dialog.dismiss();


            }
        });


        dialog.show();
    }

    /**
     * Registers the current user for fingerprint login before any UI appears. SharedUserId is
     * copied to FingerPrintSharedUserId, attend_finger becomes "Y", and the login token and
     * SharedUserId are cleared. The session is therefore ended even if the dialog is never acted
     * on.
     */
    public static void showSuccessDialog(final Context context) {
        // The read must happen before SharedUserId is cleared a few lines below. Reversing that
        // order would store an empty fingerprint user id.
        String userId = AppSharedPreferences.getInstance().getAppSharedPreferences(context, "SharedUserId");
        AppSharedPreferences.getInstance().putAppSharedPreferences(context, "FingerPrintSharedUserId", userId);
        AppSharedPreferences.getInstance().putAppSharedPreferences(context, "attend_finger", "Y");
        AppSharedPreferences.getInstance().putAppSharedPreferences(context, "SharedLoginTokenKey", "");
        AppSharedPreferences.getInstance().putAppSharedPreferences(context, "SharedUserId", "");
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.fingerprint_fragment_dialog);
        TextView txtDialogTitle = dialog.findViewById(R.id.txt_page_title);
        txtDialogTitle.setText(context.getResources().getString(R.string.success));
        TextView txt_page_sub_congrats = dialog.findViewById(R.id.txt_page_sub_congrats);
        txt_page_sub_congrats.setText("Congratulations!!");
        txt_page_sub_congrats.setVisibility(View.VISIBLE);
        TextView txt_page_sub_title = dialog.findViewById(R.id.txt_page_sub_title);
        txt_page_sub_title.setVisibility(View.VISIBLE);
        txt_page_sub_title.setText(context.getResources().getString(R.string.success_msg));
        // This button is the only way out: the dialog is non-cancelable and the close icon is
        // hidden below.
        Button btn_login = dialog.findViewById(R.id.btn_login);
        btn_login.setVisibility(View.VISIBLE);

        btn_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // FLAG_ACTIVITY_CLEAR_TASK together with FLAG_ACTIVITY_NEW_TASK starts
                // LoginActivity in a fresh task and drops every activity of the old one. The
                // finish() cast additionally requires the context to be an Activity.
                context.startActivity(new Intent(context, LoginActivity.class)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK));
                ((Activity) context).finish();

            }
        });

        ImageView img_close = dialog.findViewById(R.id.img_close);
        // INVISIBLE keeps the icon's space in the layout but prevents taps, so the listener
        // attached next does not fire while the icon stays hidden.
        img_close.setVisibility(View.INVISIBLE);
        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();


            }
        });
        dialog.show();
    }

}
