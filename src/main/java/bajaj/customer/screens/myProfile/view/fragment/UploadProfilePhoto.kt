/*
 * Compresses the bitmap to JPEG at full quality and uploads the bytes as a multipart jpg with the
 * activity's app headers. It then hands the response and the original bitmap to processPhotoRes on
 * the main thread.
 */
package bajaj.customer.screens.myProfile.view.fragment

import android.graphics.Bitmap
import api_calls.FileUpload
import bajaj.customer.screens.MainActivity
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun MyProfileFragment.uploadProfilePhoto(
    documentData:Bitmap
) {
    val bit = documentData
    val stream = ByteArrayOutputStream()
    bit.compress(Bitmap.CompressFormat.JPEG, 100, stream)
    val image = stream.toByteArray()
    val loginAPI =
        FileUpload()

    val res = loginAPI.uploadDataMulti(
        image, "jpg",
        (myContext as MainActivity).getAppHeaders()
    )
    withContext(Dispatchers.Main) {
        processPhotoRes(res,documentData)
    }
}
