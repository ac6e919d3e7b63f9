/*
 * Shows a long-duration Toast with the given message on each call.
 */
package bajaj.customer.screens.utilities;

import android.content.Context;
import android.widget.Toast;

public class AppToast {

    public static void show(Context context,String message){
        Toast.makeText(context,message,Toast.LENGTH_LONG).show();
    }
}
