/*
 * Encodes a bitmap as PNG and then Base64 on the IO dispatcher within the fragment's lifecycle
 * scope, storing the result in imageVal once the coroutine finishes.
 */
package bajaj.customer.screens.nomineeChange.view.fragment

import android.graphics.Bitmap
import android.util.Base64
import android.util.Log
import androidx.lifecycle.lifecycleScope
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal fun NomineeChangeFragment.setStatusWithDocument(documentData: Any?) {
    lifecycleScope.launch {
        try {
            withContext(Dispatchers.IO) {
                val baos = ByteArrayOutputStream()
                (documentData as Bitmap).compress(Bitmap.CompressFormat.PNG, 100, baos)
                val bytes = baos.toByteArray()
                imageVal = Base64.encodeToString(bytes, Base64.DEFAULT)
                // Base64.DEFAULT inserts line breaks, so all whitespace is stripped to leave one
                // unbroken string.
                imageVal = imageVal.replace("\\s".toRegex(), "")
            }
        } catch (e: Exception) {
            // A non-Bitmap argument fails the cast and ends up here, leaving imageVal unchanged.
            Log.d("NomineeChange Fragment", "NomineeChange Fragment Exception")
        }
    }
}
