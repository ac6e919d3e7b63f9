/*
 * Declares an empty ViewModel subclass; all behaviour comes from the androidx base class.
 */
package bajaj.customer.screens.miscellaneous.viewmodel

import androidx.lifecycle.ViewModel

class SubmitCoeViewModel : ViewModel()
