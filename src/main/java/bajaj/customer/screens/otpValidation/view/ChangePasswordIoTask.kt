package bajaj.customer.screens.otpValidation.view

import android.content.Context

import api_calls.LoginService

import bajaj.customer.screens.MainActivity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun changePasswordIoTask(activity: Context,myOTP : String,encPsw: String,
    fragment: OtpFragment,
    loginService: LoginService,encKeyToProcess:String) {
    // Any exception from the IO call or the UI update is swallowed here. Only the progress
    // indicator is hidden and no message is shown.
    try {
        withContext(Dispatchers.IO) {
            changePasswordApiCall(myOTP,encPsw,fragment,loginService,encKeyToProcess,activity)
        }
    } catch (e: Exception) {
        (activity as MainActivity).showHideProgress(false)
    }
}
