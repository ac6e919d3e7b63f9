package bajaj.customer.screens.partialWithdrawal.view.fragments

import android.content.Context
import android.util.Log
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.R
import bajaj.customer.screens.databinding.FragmentPartialWithdrawalIndianBinding
import bajaj.customer.screens.partialWithdrawal.view.adapter.IndianWithdrawalOptionListAdapter
import bajaj.customer.screens.utils.BackDataLossHandler
import bajaj.customer.screens.utils.Utility
import bajaj.customer.screens.utils.appconstants.AppConstants
import bajaj.customer.screens.utils.uploadDocument.viewmodel.DocCommunicatorDummy
import com.jetbrains.handson.mpp.mobile.api_calls.PartialWithdrawalService
import java.math.BigDecimal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pojo.ValidatePartialWithdrawalReq

class PartialWithdrawalIndianFragment : Fragment(),
    View.OnClickListener,
    DocCommunicatorDummy,
    BackDataLossHandler {


    internal lateinit var binding: FragmentPartialWithdrawalIndianBinding
    internal lateinit var indianWithdrawalOptionListAdapter: IndianWithdrawalOptionListAdapter
    internal lateinit var myContext: Context


    /**
     * Clears the old error first, so a hidden result never leaves a stale message showing. A blank
     * errorMsg keeps whatever text the view already holds.
     */
    private fun showTableError(errorMsg: String?, displayError: Boolean) {
        view!!.findViewById<AppCompatTextView>(R.id.tvTableAmountError).visibility = View.GONE
        try {
            if (!errorMsg.isNullOrBlank()) {
                view!!.findViewById<AppCompatTextView>(R.id.tvTableAmountError).text = errorMsg
            }
            if (displayError) {
                view!!.findViewById<AppCompatTextView>(R.id.tvTableAmountError).visibility = View.VISIBLE
                // Scrolls the error into view, using its y position within the scroll content.
                binding.scrollViewLayout.scrollTo(0, binding.tvTableAmountError.y.toInt())
            } else {
                view!!.findViewById<AppCompatTextView>(R.id.tvTableAmountError).visibility = View.GONE
            }
        } catch (e: Exception) {
            view!!.findViewById<AppCompatTextView>(R.id.tvTableAmountError).visibility = View.GONE
            Log.d("PartialWithDrawalIndian", "PartialWithDrawalIndian Exception")
        }
    }


    /**
     * Returns true when the table totals match the chosen withdrawal method. Any method other than
     * percentage or flat amount always passes.
     */
    private fun validationDoneForTable(): Boolean {
        try {
            val selectedOption = binding.selectWithdrawalMethod.text.toString()
            val totalPercentage: BigDecimal =
                indianWithdrawalOptionListAdapter.getTotalPercentage()
            val totalAmountWithdrawn =
                indianWithdrawalOptionListAdapter.getTotalAmount()
            // A blank amount counts as zero. Commas are stripped first, so "1,500" parses as 1500.
            val withdrawFund =
                if (binding.withdrawalAmtET.text.toString().isNullOrBlank()) BigDecimal(0.0.toString()) else BigDecimal(
                    Utility.removeCommaFromString(binding.withdrawalAmtET.text.toString())
                )
            if (selectedOption.equals(myContext.getString(R.string.percentage), true)) {
                // The total percentage must be above 0 and at most 100. For example, 100 passes,
                // while 0 and 100.5 fail.
                if (totalPercentage <= BigDecimal.valueOf(100) && totalPercentage > BigDecimal.valueOf(
                        0
                    )
                ) {
                    showTableError(
                        this.getString(R.string.the_percentage_should_not_be_zero_maximum_will_be_100),
                        false
                    )
                    return true
                } else {
                    showTableError(
                        this.getString(R.string.the_percentage_should_not_be_zero_maximum_will_be_100),
                        true
                    )
                    return false
                }
            } else if (selectedOption.equals(myContext.getString(R.string.flat_amount_), true)) {
                // The comparison uses compareTo, so scale is ignored: a table total of 500.00
                // matches an entered 500. Any difference, above or below, shows the error.
                if (totalAmountWithdrawn > withdrawFund) {
                    showTableError(
                        this.getString(R.string.withdrawal_amount_should_be_equal_to_total_eligible_fund_value),
                        true
                    )
                    return false
                } else if (totalAmountWithdrawn < withdrawFund) {
                    showTableError(
                        this.getString(R.string.withdrawal_amount_should_be_equal_to_total_eligible_fund_value),
                        true
                    )
                    return false
                } else {
                    showTableError(
                        this.getString(R.string.withdrawal_amount_should_be_equal_to_total_eligible_fund_value),
                        false
                    )
                    return true
                }


            } else {
                return true
            }
        } catch (e: Exception) {
            Log.d("PW Indian Frag", "PW Indian Frag Exception")
            return true
        }
    }


    internal fun validatePartialWithdrawal(amountValidate: String?) {
        // The network check only runs while the fragment is attached to an activity.
        if (activity != null && !Utility.isInternetAvailable(requireActivity())) {
            Utility.toast(
                requireActivity(),
                requireActivity().resources.getString(R.string.label_network_error)
            )
            return
        }

        val partialWithdrawalService = PartialWithdrawalService()
        val request = ValidatePartialWithdrawalReq()

        request.request_source = AppConstants.Constants.APPLICATION_SOURCE_LIFE_ASSIST
        request.policy_no = AppConstants.Constants.POLICY_FOR_APPLICATION

        if (!amountValidate.isNullOrBlank()) {

            // The value goes through Double before BigDecimal, so "1500" is sent as "1500.0".
            request.amount_validate = BigDecimal(amountValidate.toDouble().toString()).toString()
        }

        (myContext as MainActivity).showHideProgress(true)

        // The service call runs on IO, and the catch block runs back on Main. Any exception from
        // the call hides the progress indicator and reports a generic error.
        CoroutineScope(Dispatchers.Main).launch {
            try {
                withContext(Dispatchers.IO) {
                    validatePartialWithdrawalIo(partialWithdrawalService, request, this@PartialWithdrawalIndianFragment)
                }
            } catch (e: Exception) {
                (myContext as MainActivity).showHideProgress(false)
                Utility.validateServiceErrors(
                    myContext,
                    "500",
                    "Unable to process your request, please retry after sometime.",
                    false
                )
            }
        }
    }

}
