package bajaj.customer.screens.systematicTransferPlan.view.fragments

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import api_calls.LovService
import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.R
import bajaj.customer.screens.databinding.FragmentSystematicTransferPlanBinding
import bajaj.customer.screens.otpValidation.utils.OTPHandler
import bajaj.customer.screens.utils.BackDataLossHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Holds the policy entry form and the new transfer plan form.
 */
class SystematicTransferPlanFragment : Fragment(), View.OnClickListener, OTPHandler,
    BackDataLossHandler {
    lateinit var binding: FragmentSystematicTransferPlanBinding
    lateinit var myContext: Context

    private fun clearAllFields() {
        //reset all views in case of error
        binding.newSTPLayout.frmFundType.error = null
        binding.newSTPLayout.selectFundType.error = null

        binding.newSTPLayout.frmSwitchOutMethod.error = null
        binding.newSTPLayout.selectSwitchOutFund.error = null

        binding.newSTPLayout.frmSwitchInMethod.error = null
        binding.newSTPLayout.selectSwitchInFund.error = null

        binding.newSTPLayout.tilTransferAmount.error = null
        binding.newSTPLayout.etTransferAmount.error = null
        binding.newSTPLayout.tilTransferAmount.error = null
        binding.newSTPLayout.etTransferFrequency.error = null
        binding.newSTPLayout.frmTransferFrequency.error = null
        binding.newSTPLayout.etTransferDay.error = null
        binding.newSTPLayout.frmTransferDay.error = null

        binding.newSTPLayout.etNoInstallments.error = null
        binding.newSTPLayout.tilNoInstallments.error = null

        binding.newSTPLayout.etStoppingDate.error = null
        binding.newSTPLayout.tilStoppingDate.error = null

        // Only these two fields lose their text. The other fields keep their values and just have
        // their error cleared.
        binding.newSTPLayout.etNoInstallments.setText("")
        binding.newSTPLayout.etStoppingDate.setText("")
    }

    /**
     * Get LOV List
     */
    fun getLovList() {
        val service = LovService()
        (myContext as MainActivity).showHideProgress(true)
        // Launching on Main keeps the progress call in the catch block on the UI thread, while
        // withContext runs the load on IO.
        CoroutineScope(Dispatchers.Main).launch {
            try {
                withContext(Dispatchers.IO) {
                    loadLovList(service, this@SystematicTransferPlanFragment)
                }
            } catch (ex: Exception) {
                // the progress is only hidden here when loading fails
                (myContext as MainActivity).showHideProgress(false)
            }
        }
    }

    /**
     * Validate policy input field
     */
    private fun isValidPolicyInput(): Boolean {
        // Earlier errors are cleared first so a corrected entry no longer shows the old message.
        binding.includePolicyEntry.tilPolicyNo.isErrorEnabled = false
        binding.includePolicyEntry.tilPolicyNo.error = null
        binding.includePolicyEntry.etPolicyNo.error = null
        val policyNumber = binding.includePolicyEntry.etPolicyNo.text.toString()

        // The placeholder prompt text counts as no selection, just as a blank entry does.
        if (policyNumber == getString(R.string.please_select) || policyNumber.isBlank()) {
            binding.includePolicyEntry.tilPolicyNo.error =
                getString(R.string.please_select) + " " + getString(R.string.policy_number)
            // Focus moves to the policy field so the user lands on the field that failed.
            binding.includePolicyEntry.etPolicyNo.requestFocus()
            return false
        }
        return true
    }

}
