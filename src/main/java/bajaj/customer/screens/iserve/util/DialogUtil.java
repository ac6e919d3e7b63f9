/*
 * Shows a modal alert about a denied permission. Accept opens the system app-details settings
 * screen for this app. Cancel passes the click to the caller's listener. The dialog cannot be
 * closed by the back key or an outside touch, so the user leaves it through one of the two
 * buttons.
 */
package bajaj.customer.screens.iserve.util;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

public class DialogUtil {

    public static void showPermissionDeny(final Context context, String maessage, final DialogInterface.OnClickListener listener){

        AlertDialog.Builder bulider = new AlertDialog.Builder(context);
        bulider.setMessage(maessage);

        bulider.setPositiveButton("Accept", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                dialog.cancel();
                // The settings action, together with a package: URI built from the context's own
                // package name, opens this app's details page.
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                Uri uri = Uri.fromParts("package", context.getPackageName(), null);
                intent.setData(uri);
                context.startActivity(intent);
            }
        });
        bulider.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The listener must be non-null, and it is reached only from Cancel.
                listener.onClick(dialog,which);
            }
        });

        Dialog dialog = bulider.create();
        dialog.setCancelable(false);
        dialog.show();


    }

}
