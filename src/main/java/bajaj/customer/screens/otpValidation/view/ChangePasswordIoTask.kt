package bajaj.customer.screens.otpValidation.view

import android.content.Context

import api_calls.LoginService

import bajaj.customer.screens.MainActivity

import android.widget.Toast

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun changePasswordIoTask(activity: Context,myOTP : String,encPsw: String,
    fragment: OtpFragment,
    loginService: LoginService,encKeyToProcess:String) {
    // Any exception from the IO call or the UI update hides the progress indicator and
    // shows a message to the user. A request timeout arrives here too, as Ktor's
    // HttpRequestTimeoutException is a CancellationException.
    try {
        withContext(Dispatchers.IO) {
            changePasswordApiCall(myOTP,encPsw,fragment,loginService,encKeyToProcess,activity)
        }
    } catch (e: Exception) {
        (activity as MainActivity).showHideProgress(false)
        Toast.makeText(activity, e.localizedMessage ?: "Unable to change password", Toast.LENGTH_SHORT).show()
    }
}
