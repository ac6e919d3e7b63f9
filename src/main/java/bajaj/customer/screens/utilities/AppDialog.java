/*
 * Builds and shows AlertDialogs from a message and a Context. They differ in what the positive
 * button does: finish the current Activity, just close the dialog, or finish the Activity and open
 * LoginActivity. Each call builds a fresh dialog and keeps no reference to it, and the lazily
 * created singleton holds no fields.
 */
package bajaj.customer.screens.utilities;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import bajaj.customer.screens.activites.LoginActivity;

public class AppDialog {
    private static AppDialog appDialog;

    public static AppDialog getDialog() {
        if (appDialog == null) {
            appDialog = new AppDialog();
        }
        return appDialog;
    }

    /**
     * Shows a dialog titled Alert. Yes finishes the calling screen and No only closes the dialog.
     * The context must be an Activity, because the yes handler casts it.
     */
    public static void showAlertDialog(final String massege, final Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(massege);
        builder.setTitle("Alert");
        builder.setPositiveButton("yes", new
                DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        ((Activity) context).finish();
                    }
                });
        builder.setNegativeButton("No", new
                DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // User cancelled the dialog
                    }
                });
        builder.create().show();
    }

    /**
     * The dialog is not cancelable, so back presses and outside taps are ignored and OK is the
     * only way to close it.
     */
    public static void showConfirDialog(final String massege, final Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(massege);
        builder.setTitle("");
        builder.setCancelable(false);
        builder.setPositiveButton("OK", new
                DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
        builder.create().show();
    }

    /**
     * Instance method, reached through getDialog. OK finishes the current Activity and then starts
     * LoginActivity from the same context, so the context must be an Activity.
     */
    public void showSignUpDialog(final String massege, final Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(massege);
        builder.setTitle("Confirmation");
        builder.setPositiveButton("OK", new
                DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        ((Activity) context).finish();
                        ((Activity) context).startActivity(new Intent(context, LoginActivity.class));
                    }
                });
        builder.create().show();
    }

}
