/*
 * Fetches the profile photo on the IO dispatcher, then on the main thread decodes it from Base64
 * into a bitmap for profilePic.
 */
package bajaj.customer.screens

import android.graphics.BitmapFactory
import android.util.Base64
import android.util.Log
import com.jetbrains.handson.mpp.mobile.api_calls.ProfileDetailsService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun MainActivity.fetchProfilePhoto(profileDetailsService: ProfileDetailsService) {
    try {
        withContext(Dispatchers.IO) {
            val res = profileDetailsService.fetchProfileDetailsPhoto(getAppHeaders())
            withContext(Dispatchers.Main) {
                // The reply is used only when its status reads Success, in any letter case.
                if (res!!.status.toString().equals("Success", ignoreCase = true)) {
                    Log.d("Profile Photo Main: ", res.toString())
                    // A null or blank photo leaves the current image untouched.
                    if (!res.profilePhoto.isNullOrBlank()) {
                        val imageBytes = Base64.decode(res.profilePhoto, Base64.DEFAULT)
                        val decodedImage =
                            BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)
                        profilePic.setImageBitmap(decodedImage)
                    }
                }
            }
        }
    } catch (e: Exception) {
        // Any failure, including a null reply or bad Base64, is only logged.
        Log.d("Main Activity", "Main Activity Exception")
    }
}
