/*
 * Takes the year, month and day from the date picker and writes them into LoginActivity's
 * date-of-birth field, formatted by DatePickerDialogUtility.ddMMYYYYFormat.
 */
package bajaj.customer.screens.login.view.activities

import bajaj.customer.screens.utils.DatePickerDialogUtility
import bajaj.customer.screens.utils.OnDateSelectListener

class LoginDateSelectListener(private val activity: LoginActivity):
    OnDateSelectListener {
    override fun onSuccess(year: Int, month: Int, day: Int) {
        activity.userDOBTextInputEditText.setText(DatePickerDialogUtility.ddMMYYYYFormat(year,month, day))

    }

}
