/*
 * Empty ViewModel for the change-password screen, holding no state or logic.
 */
package bajaj.customer.screens.appsettings.viewmodel

import androidx.lifecycle.ViewModel

class ChangePasswordViewModel : ViewModel()
