/*
 * Checks and requests Android runtime permissions. Below API 23 (M), and whenever the context or
 * permission is null, the checks report the permission as granted. grantRequiredPermission checks
 * every permission through hasPermissions and requests the whole set at once if any one is
 * missing.
 */
package bajaj.customer.screens.utils

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat

class AllowAllPermission {

    /**
     * Function to return permission is allowed or not
     */

    fun hasPermissionAllowed(context: Context?, permissions: String?): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (context != null && permissions != null) {
                ActivityCompat.checkSelfPermission(context, permissions) == PackageManager.PERMISSION_GRANTED
            } else {
                true
            }
        } else {
            true
        }
    }

    fun grantRequiredPermission(activity: Activity?, vararg permissions: String) {
        if (!hasPermissions(activity, *permissions))
            // Request code 1 is fixed. The !! cannot fail, because a null activity makes
            // hasPermissions return true and this line is skipped.
            ActivityCompat.requestPermissions(activity!!, permissions, 1)
    }

    private fun hasPermissions(context: Context?, vararg permissions: String): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context != null) {
            // Returns false at the first permission that is not granted, and an empty list counts
            // as all granted.
            for (permission in permissions) {
                if (ActivityCompat.checkSelfPermission(
                        context,
                        permission
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    return false
                }
            }
        }
        return true
    }

}
