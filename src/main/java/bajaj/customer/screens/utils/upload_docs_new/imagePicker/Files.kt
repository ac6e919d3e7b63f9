package bajaj.customer.screens.utils.upload_docs_new.imagePicker

import android.content.Context
import android.net.Uri
import java.io.File

object Files {
    /** Copies the picked content into the app cache and returns that copy. */
    fun pickedExistingPicture(context: Context, photoUri: Uri): File {
        val file = File(context.cacheDir, "picked_" + System.currentTimeMillis())
        context.contentResolver.openInputStream(photoUri)!!.use { input ->
            file.outputStream().use { input.copyTo(it) }
        }
        return file
    }
}
