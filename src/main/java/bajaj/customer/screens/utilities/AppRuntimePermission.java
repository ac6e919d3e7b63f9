/*
 * Checks and requests Android runtime permissions through ContextCompat and ActivityCompat. The
 * checks return false at the first permission not granted and true otherwise, including below API
 * 23, where permissions are granted at install, or when the context or array is null. The request
 * methods check first and ask the system only when something is missing; the outcome arrives later
 * in the activity's onRequestPermissionsResult under the request code used here.
 */
package bajaj.customer.screens.utilities;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import androidx.core.app.ActivityCompat;

public class AppRuntimePermission {
    private final String TAG = "RuntimePermission";

    /**
     * Value 1, the same code grantPermission and grantPerticularPermission pass, so a result for
     * code 1 cannot by itself tell which call asked.
     */
    private static final int PERMISSIONS_REQUEST_CAPTURE_IMAGE = 1;



    /**
     * Requests all five permissions at once if any one is missing, so already-granted ones are
     * part of the request again.
     */
    public static void grantPermission(Activity context){
        String[] PERMISSIONS = {
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CALL_PHONE,
                Manifest.permission.USE_BIOMETRIC,
                Manifest.permission.USE_FINGERPRINT
        };
        if(!hasPermissions(context,PERMISSIONS)){
            ActivityCompat.requestPermissions(context,PERMISSIONS,1);
        }
    }

    public static void grantPerticularPermission(Activity context,String... permissions){
        if(!hasPermissions(context,permissions)){
            ActivityCompat.requestPermissions(context,permissions,1);
        }
    }

    /**
     * For example, with CAMERA granted and CALL_PHONE denied, the loop returns false at
     * CALL_PHONE; an empty array returns true.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context != null && permissions != null) {
            for (String permission : permissions) {
                if (androidx.core.content.ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    public static boolean hasperticularpermissions(Context context, String... permissions) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context != null && permissions != null) {
            for (String permission : permissions) {
                if (androidx.core.content.ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    public static boolean hasperticularpermissions(Context context, String permissions) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context != null && permissions != null) {
            if (androidx.core.content.ContextCompat.checkSelfPermission(context, permissions) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * The context must be an Activity, since it is cast for the rationale and request calls.
     */
    public static void setCameraPermission(Context context) {

        if (androidx.core.content.ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            // The request is made only when no rationale is due, that is before any denial or
            // after the user chose not to be asked again; after a plain denial nothing is
            // requested.
            boolean showRationale = ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, Manifest.permission.CAMERA);
            if (!showRationale) {
                ActivityCompat.requestPermissions((Activity) context,
                        new String[]{Manifest.permission.CAMERA},
                        PERMISSIONS_REQUEST_CAPTURE_IMAGE);

            }
        }
    }

    /**
     * Checks and requests RECORD_AUDIO with request code 111; it is an instance method because it
     * logs with the instance TAG field.
     */
    public void setExternalStoragePermission(Context context){
        if (androidx.core.content.ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO)
                != PackageManager.PERMISSION_GRANTED) {

            Log.i(TAG, "Permission to record denied");

            ActivityCompat.requestPermissions((Activity) context,
                    new String[]{Manifest.permission.RECORD_AUDIO},
                    111);
        }
    }


}
