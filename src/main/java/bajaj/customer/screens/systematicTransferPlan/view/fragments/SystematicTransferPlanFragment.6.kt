package bajaj.customer.screens.systematicTransferPlan.view.fragments

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import bajaj.customer.screens.R
import bajaj.customer.screens.databinding.FragmentSystematicTransferPlanBinding
import bajaj.customer.screens.otpValidation.utils.OTPHandler
import bajaj.customer.screens.utils.BackDataLossHandler
import bajaj.customer.screens.utils.TextValidator
import bajaj.customer.screens.utils.Utility
import bajaj.customer.screens.utils.appconstants.AppConstants
import com.google.android.material.textfield.TextInputLayout
import com.jetbrains.handson.mpp.mobile.models.PreviousSTPRes
import java.math.BigDecimal
import models.PolicyDetails
import pojo.StopSTPReq

// Fragment for the systematic transfer plan screen: builds the stop request once the OTP is
// confirmed and attaches the text watchers that validate the transfer form fields.
class SystematicTransferPlanFragment : Fragment(), View.OnClickListener,
    OTPHandler, BackDataLossHandler {

    companion object {
        fun newInstance(): SystematicTransferPlanFragment {
            val fragment = SystematicTransferPlanFragment()
            return fragment
        }

    }

    private lateinit var binding: FragmentSystematicTransferPlanBinding
    private var getSTPRes: PreviousSTPRes? = null
    private lateinit var selectedPolicy: PolicyDetails
    private var textWatcher: TextWatcher? = null
    private var textWatcherForInstallments: TextWatcher? = null
    private var textWatcherForStoppingDate: TextWatcher? = null

    override fun onOtpCompleted(isSuccess: Any) {
        // Only a Boolean true starts the stop request. False, or a result of any other type,
        // leaves the screen unchanged.
        if (isSuccess is Boolean && isSuccess) {
            val stopSTPReq = StopSTPReq()
            stopSTPReq.cp_id = AppConstants.Constants.CUSTOMER_ID
            stopSTPReq.policy_no = binding.includePolicyEntry.etPolicyNo.text.toString().trim()
            // getSTPRes must be loaded before the OTP step, or this throws. The query number comes
            // from the first request detail and is null when request_details is null.
            stopSTPReq.query_no = getSTPRes!!.request_details?.get(0)?.query_number
            stopSTPReq.request_source = AppConstants.Constants.APPLICATION_SOURCE_LIFE_ASSIST
            stopSTPReq.request_submitted_by = AppConstants.Constants.REQUEST_SUBMITTED_BY
            stopSTPReq.partner_id = AppConstants.Constants.PARTY_ID
            // "Y" is sent only when is_opus_policy equals the y string ignoring case. A null,
            // blank or any other value sends "N". Both are uppercased so the resource case does
            // not matter.
            stopSTPReq.opusFlag =
                if (selectedPolicy.is_opus_policy.isNullOrBlank() || !selectedPolicy.is_opus_policy.equals(
                        getString(R.string.y),
                        true
                    )
                )
                    getString(R.string.n).uppercase()
                else getString(R.string.y).uppercase()
            stopSTPService(stopSTPReq)
        }
    }

    fun getTextWatcher(): TextWatcher? {
        return textWatcher
    }

    fun setTextWatcher(textWatcher: TextWatcher?) {
        this.textWatcher = textWatcher
    }

    /**
     * The installment and stopping-date watchers are built first so that the fields get the new
     * watchers when they are attached below.
     */
    private fun addTextWatchers() {
        installmentTextWatchers()
        stoppingDateTextWatchers()

        textWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

                Log.v(
                    "tag",
                    "on text " + binding.newSTPLayout.etTransferAmount.text.toString().length
                )
                binding.newSTPLayout.etTransferAmount.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_rupee_symbol,
                    0,
                    0,
                    0
                )
                var value = s.toString()
                if (TextUtils.isEmpty(binding.newSTPLayout.etTransferAmount.text.toString()))
                    return

                if (!TextUtils.isEmpty(value)) {
                    var amountPredicate1 = s.toString()
                    Log.v("tag", "initial length: " + amountPredicate1.length)

                    // The cut to 12 characters happens before the commas are removed, so any
                    // commas still in the typed text count toward the limit.
                    if (binding.newSTPLayout.etTransferAmount.text.toString().length > 12 || amountPredicate1.length > 12)
                        amountPredicate1 = amountPredicate1.take(12)

                    amountPredicate1 = amountPredicate1.replace(",", "")
                    var formatted = ""
                    // Detach while reformatting so setText does not re-enter this watcher.
                    binding.newSTPLayout.etTransferAmount.removeTextChangedListener(this)
                    if (amountPredicate1.isNotBlank()) {
                        Utility.removeCommaFromString(amountPredicate1.trim())
                        value = Utility.getFormattedAmount(amountPredicate1)
                        formatted = value
                    }

                    // The text is capped at 12 characters after formatting too, so formatting
                    // cannot make the field longer than that.
                    binding.newSTPLayout.etTransferAmount.setText(
                        formatted.take(12)
                    )
                    Log.v("tag", "processed: $formatted, pro length: ${formatted.length}")
                    if (formatted.length <= 12)
                        // The cursor is moved to the end only when the formatted text fits in 12
                        // characters.
                        binding.newSTPLayout.etTransferAmount.setSelection(formatted.length)
                    // Re-attaching here keeps later keystrokes formatted after the reformat above.
                    binding.newSTPLayout.etTransferAmount.addTextChangedListener(this)
                }
            }

            override fun afterTextChanged(editable: Editable) {
                // This needs the fragment's view to exist, or it throws. The old error is cleared
                // before the field is checked again.
                view!!.findViewById<TextInputLayout>(R.id.tilTransferAmount).error = null
                view!!.findViewById<TextInputLayout>(R.id.tilTransferAmount).isErrorEnabled =
                    false
                if (TextUtils.isEmpty(binding.newSTPLayout.etTransferAmount.text.toString())) {
                    // An empty field drops the rupee icon that onTextChanged adds.
                    binding.newSTPLayout.etTransferAmount.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        0,
                        0
                    )
                }
                // Commas from formatting are removed so the amount parses as a number.
                val value = Utility.removeCommaFromString(editable.toString().trim())
                if (TextUtils.isEmpty(value)) {
                    binding.newSTPLayout.tilTransferAmount.error =
                        getString(R.string.please_enter) + " " + getString(R.string.transfer_amount).removeSuffix(
                            "*"
                        )
                    binding.newSTPLayout.etTransferAmount.requestFocus()
                } else if (BigDecimal(value).toLong() < 5000) {
                    binding.newSTPLayout.tilTransferAmount.error =
                        getString(R.string.transfer_amount_cannot_be_less_than_five_thousand).removeSuffix(
                            "*"
                        )
                    binding.newSTPLayout.etTransferAmount.requestFocus()
                }
            }
        }
        binding.newSTPLayout.etTransferAmount.
            addTextChangedListener(textWatcher)
        binding.newSTPLayout.etTransferFrequency.
            addTextChangedListener(TextValidator(binding.newSTPLayout.frmTransferFrequency))
        binding.newSTPLayout.etTransferDay.
            addTextChangedListener(TextValidator(binding.newSTPLayout.frmTransferDay))
        // This attaches the field that installmentTextWatchers() stored above.
        binding.newSTPLayout.etNoInstallments.
            addTextChangedListener(textWatcherForInstallments)
        binding.newSTPLayout.etStoppingDate.
            addTextChangedListener(textWatcherForStoppingDate)
        binding.newSTPLayout.selectSwitchOutFund.
            addTextChangedListener(TextValidator(binding.newSTPLayout.frmSwitchOutMethod))
        binding.newSTPLayout.selectSwitchInFund.
            addTextChangedListener(TextValidator(binding.newSTPLayout.frmSwitchInMethod))
        binding.newSTPLayout.selectFundType.
            addTextChangedListener(TextValidator(binding.newSTPLayout.frmFundType))
    }

    fun getTextWatcherForInstallments(): TextWatcher? {
        return textWatcherForInstallments
    }

    fun setTextWatcherForInstallments(textWatcherForInstallments: TextWatcher?) {
        this.textWatcherForInstallments = textWatcherForInstallments
    }

}
