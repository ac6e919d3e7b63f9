/*
 * Downloads the APK named by the first argument into update.apk in the app's external files
 * folder, on the AsyncTask's background thread. It then shares the file through FileProvider and
 * starts the package installer with it. setContext must run before execute; every failure is only
 * logged.
 */
package bajaj.customer.screens.utils

import android.content.Context
import android.content.Intent
import android.os.AsyncTask
import android.util.Log
import androidx.core.content.FileProvider
import java.io.File
import java.io.FileOutputStream
import java.net.URL

/**
 * Downloads the new APK from the given URL into the app's files and opens the installer for it.
 */
class UpdateApp : AsyncTask<String, Void, Void>() {
    private var context: Context? = null

    /**
     * If setContext is not called before execute, context!! throws in doInBackground, and the
     * catch below only logs it.
     */
    fun setContext(contextf: Context) {
        context = contextf
    }

    override fun doInBackground(vararg arg0: String): Void? {
        try {
            // Each run overwrites the same update.apk, so the latest download replaces the earlier
            // one.
            val file = File(context!!.getExternalFilesDir(null), "update.apk")
            URL(arg0[0]).openStream().use { input ->
                FileOutputStream(file).use { output -> input.copyTo(output) }
            }
            // The authority must match a FileProvider declared for this app, or getUriForFile
            // throws and no installer opens.
            val uri = FileProvider.getUriForFile(context!!, "bajaj.customer.screens.fileprovider", file)
            val intent = Intent(Intent.ACTION_VIEW)
            intent.setDataAndType(uri, "application/vnd.android.package-archive")
            // NEW_TASK lets the start work from a context that is not an activity, and the read
            // grant lets the installer open the content URI.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION
            context!!.startActivity(intent)
        } catch (e: Exception) {
            Log.e("UpdateApp", "Update error! " + e.message)
        }
        return null
    }
}
