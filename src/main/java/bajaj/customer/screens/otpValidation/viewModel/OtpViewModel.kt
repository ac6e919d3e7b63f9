/*
 * Declares a ViewModel with no state or behaviour of its own.
 */
package bajaj.customer.screens.otpValidation.viewModel

import androidx.lifecycle.ViewModel

class OtpViewModel : ViewModel()
