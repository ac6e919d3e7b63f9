package bajaj.customer.screens.otpValidation.utils

/**
 * Told by OtpFragment when the OTP step ends; isSuccess is true once the OTP was verified.
 */
interface OTPHandler {
    fun onOtpCompleted(isSuccess: Any)
}
