/*
 * Declares a ViewModel that adds no state or behaviour of its own.
 */
package bajaj.customer.screens.miscellaneous.viewmodel

import androidx.lifecycle.ViewModel

class FundUpdateSmsAlertViewModel : ViewModel()
