/*
 * Loads the profile photo with the activity's app headers and, when the status is Success, decodes
 * its Base64 text into a bitmap shown in the profile icon view on the main thread. Any other
 * status is shown as a toast, and the progress indicator is hidden either way.
 */
package bajaj.customer.screens.myProfile.view.fragment

import android.graphics.BitmapFactory
import android.util.Base64
import android.util.Log
import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.R
import bajaj.customer.screens.utils.Utility
import com.google.android.material.imageview.ShapeableImageView
import com.jetbrains.handson.mpp.mobile.api_calls.ProfileDetailsService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun MyProfileFragment.fetchProfilePhoto(
    service: ProfileDetailsService
) {
    val res = service.fetchProfileDetailsPhoto((myContext as MainActivity).getAppHeaders())
    withContext(Dispatchers.Main) {
        val status = "Success".equals(res!!.status.toString(), true)
        if (status) {
            Log.d("Profile Photo Resp: ",res.toString())
            val profilePhoto = res.profilePhoto
            // With no photo in the response, the icon keeps whatever it already shows.
            if(profilePhoto!=null){
                val decodedString: ByteArray = Base64.decode(profilePhoto, Base64.DEFAULT)
                // BitmapFactory returns null when the bytes are not a decodable image.
                val decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.size)
                view!!.findViewById<ShapeableImageView>(R.id.myProfileIconIV)
                    .setImageBitmap(decodedByte)
            }

        } else {
            Utility.toast(myContext,res.status_msg.toString())
        }
        (myContext as MainActivity).showHideProgress(false)
    }
}
