/*
 * Detects root with two heuristics and can show a blocking alert that sends the user to the home
 * screen. isDeviceRooted checks the build tags first and runs the file-path check only when the
 * tag check fails. showAlertDialogAndExitApp shows a non-cancelable dialog whose OK button
 * launches the home screen in a cleared task and then finishes the calling activity.
 */
package bajaj.customer.screens.utils

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.appcompat.app.AppCompatActivity
import java.io.File

class DeviceUtils {

    companion object {
        @JvmStatic
        fun isDeviceRooted(): Boolean
        {
            return checkRootMethod1() || checkRootMethod2()
        }

        private fun checkRootMethod1(): Boolean
        {
            val buildTags = Build.TAGS
            // Null tags count as not rooted; this method looks only for the "test-keys" substring.
            return buildTags != null && buildTags.contains("test-keys")
        }

        private fun checkRootMethod2(): Boolean
        {
            // Each entry is tested with File.exists, so the bare "su" is resolved against the
            // process's working directory rather than searched on PATH.
            val paths = arrayOf("/system/app/Superuser.apk", "/sbin/su", "/system/bin/su", "/system/xbin/su", "/data/local/xbin/su", "/data/local/bin/su", "/system/sd/xbin/su", "/system/bin/failsafe/su", "/data/local/su", "/su/bin/su", "/system/xbin/which", "su")
            for (path in paths)
            {
                if (File(path).exists())
                    return true
            }
            return false
        }

        fun showAlertDialogAndExitApp(message: String?, myContext: Context) {
            val alertDialog: AlertDialog = android.app.AlertDialog.Builder(myContext).create()
            alertDialog.setTitle("Alert")
            alertDialog.setMessage(message)
            // Back presses and outside taps cannot dismiss the dialog, so OK is its only exit.
            alertDialog.setCancelable(false)
            alertDialog.setButton(android.app.AlertDialog.BUTTON_NEUTRAL, "OK"
            ) { dialog, which ->

                dialog.dismiss()
                val intent = Intent(Intent.ACTION_MAIN)
                intent.addCategory(Intent.CATEGORY_HOME)
                // NEW_TASK together with CLEAR_TASK starts the home activity in a fresh task in
                // place of the current one.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)

                // myContext must be an AppCompatActivity, because the cast that follows
                // startActivity needs it.
                myContext.startActivity(intent)
                (myContext as AppCompatActivity).finish()
            }
            alertDialog.show()
        }

    }
    }
