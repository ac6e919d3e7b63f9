package bajaj.customer.screens.otpValidation.utils

/**
 * Told when a dialog or the OTP step finishes an action, with up to two objects for the caller.
 */
interface CallBackHandler {
    fun onActionCompleted(isSuccess: Any, objectToPass: Any?, anotherObjToPass: Any? = null)
}
