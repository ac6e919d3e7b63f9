/*
 * Turns a new-frequency response into the frequency choices shown to the user, on the main thread.
 * Status code 200 and status "Success", both matched case-insensitively, refill two lists and then
 * rebuild the spinner. Any other status goes to Utility's failure or error handler. The progress
 * indicator is hidden at the end.
 */
package bajaj.customer.screens.paymentFrequencyChange.view.fragment

import android.util.Log
import android.view.View
import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.R
import bajaj.customer.screens.utils.Utility
import java.util.Locale
import models.NewFrequencyRes

internal fun PaymentFreqChangeFragment.applyNewFrequencyResult(newFrequencyRes: NewFrequencyRes) {
    if ("200".equals(newFrequencyRes.status_code.toString(), true)) {
        if ("Success".equals(newFrequencyRes.status.toString(), true)) {
            binding.freshPageDataView.visibility = View.VISIBLE
            // Both lists are cleared and filled together, so each display value sits at the same
            // index as its raw value.
            newFrequencyList.clear()
            newFrequencyOriginalList.clear()

            if (isOpuspolicy.equals(getString(R.string.yes).lowercase(Locale.getDefault()), true)) {

                // The policy's current frequency is removed, case-insensitively: for example,
                // [MONTHLY, YEARLY] with current "monthly" leaves only YEARLY.
                newFrequencyRes.frequency!!.filter {
                    !it.equals(
                        (selectedPolicy.frequency), true
                    )
                }.forEach {
                    // The list gets getProperValue's form of the value, and the original list
                    // keeps the raw value.
                    newFrequencyList.add(getProperValue(it))
                    newFrequencyOriginalList.add(it)
                }



            } else {
                // A null list, no matching collection method or an empty match (so collectionD[0]
                // throws) is only logged. The lists stay empty and the spinner is still set.
                try {
                    // The collection method is trimmed and then compared with the policy's payment
                    // method, ignoring case.
                    val collectionD = newFrequencyRes.collectionDetails!!.filter {
                        it.collectionMethod!!.trim().toString()
                            .equals(
                                selectedPolicy.payment_method, true
                            )
                    }
                    // Only the first matching collection entry supplies the frequencies.
                    collectionD[0].supportedFrequencies!!.filter {
                        !it.equals(
                            selectedPolicy.frequency, true
                        )
                    }.forEach {
                        newFrequencyList.add(getProperValue(it))
                        newFrequencyOriginalList.add(it)
                    }

                } catch (e: Exception) {
                    Log.d("Payment frequency", "Payment frequency Exception")
                }
            }

            // This runs after either branch, so the spinner reflects the refreshed lists even when
            // they are empty.
            setFrequencySpinner()


        } else {
            Utility.validateServiceFailure(
                myContext, newFrequencyRes.status_code.toString(),
                newFrequencyRes.status_msg!!
            )

        }

    } else {
        Utility.validateServiceErrors(
            myContext, newFrequencyRes.status_code.toString(),
            newFrequencyRes.status_msg!!
        )
    }
    (myContext as MainActivity).showHideProgress(false)

}
