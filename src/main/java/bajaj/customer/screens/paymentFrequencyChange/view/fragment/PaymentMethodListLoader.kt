/*
 * Fetches the payment-method list from the LOV service, then on the main thread fills the
 * auto-payment dropdown with each entry's lovValue, preselects the first one and keeps
 * paymentMethod equal to the shown choice. A non-200 status code or a non-Success status goes to
 * the matching Utility error handler instead, and the progress indicator is hidden after either
 * outcome.
 */
package bajaj.customer.screens.paymentFrequencyChange.view.fragment

import android.widget.AdapterView
import android.widget.ArrayAdapter
import api_calls.LovService
import app_constants.LovConstants
import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.R
import bajaj.customer.screens.utils.Utility
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import models.LovResObj

internal suspend fun PaymentFreqChangeFragment.loadPaymentMethodList(lovService: LovService) {
    val mLOVRes = lovService.callLOVDetailsService(
        LovConstants.PAYMENT_METHOD,
        (myContext as MainActivity).getAppHeaders(),
    )
    // Views may only be changed on the main thread, so the adapter and text updates run here after
    // the service call returns.
    withContext(Dispatchers.Main) {
        if ("200".equals(mLOVRes!!.status_code.toString(), ignoreCase = true)) {
            if ("Success".equals(mLOVRes.status.toString(), ignoreCase = true)) {

                lovResObjList = mLOVRes.LovResObj!! as ArrayList<LovResObj>
                val valueList = ArrayList<String>()

                lovResObjList.forEach {
                    valueList.add(it.lovValue!!)
                }

                val adapter = ArrayAdapter(
                    requireContext(),
                    R.layout.item_spinner, valueList
                )

                binding.selectAutopaymentMethod.setAdapter(adapter)
                if (valueList.isNotEmpty()) {
                    // Passing false skips the dropdown filter, so the list is not narrowed to the
                    // preselected value; an empty list leaves paymentMethod unchanged.
                    binding.selectAutopaymentMethod.setText(adapter.getItem(
                        0), false)
                    paymentMethod = binding.selectAutopaymentMethod.text.toString()
                }
                binding.selectAutopaymentMethod.onItemClickListener = AdapterView.OnItemClickListener { parent, _, position, _ ->
                    paymentMethod = parent?.getItemAtPosition(position).toString()
                }
            } else {
                Utility.validateServiceFailure(myContext, mLOVRes.status_code.toString(), mLOVRes.status_msg!!)
            }
        } else {
            Utility.validateServiceErrors(myContext, mLOVRes.status_code.toString(), mLOVRes.status_msg!!)
        }
        (myContext as MainActivity).showHideProgress(false)
    }
}
