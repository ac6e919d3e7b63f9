package bajaj.customer.screens.systematicTransferPlan.view.fragments

import android.content.Context
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import bajaj.customer.screens.R
import bajaj.customer.screens.databinding.FragmentSystematicTransferPlanBinding
import bajaj.customer.screens.fundSwitch.view.adapters.CurrentFundsListAdapter
import bajaj.customer.screens.otpValidation.utils.OTPHandler
import bajaj.customer.screens.utils.BackDataLossHandler
import bajaj.customer.screens.utils.Utility
import bajaj.customer.screens.utils.appconstants.AppConstants
import com.jetbrains.handson.mpp.mobile.models.FeesGSTReq
import java.math.BigDecimal
import models.FundDetails
import models.PolicyDetails

class SystematicTransferPlanFragment : Fragment(), View.OnClickListener, OTPHandler,
    BackDataLossHandler {

    lateinit var binding: FragmentSystematicTransferPlanBinding
    private lateinit var currentFundsListAdapter: CurrentFundsListAdapter
    private var grossSwitchOutAmountError:Boolean = false
    lateinit var myContext: Context
    lateinit var selectedPolicy: PolicyDetails

    // Works out the switch-out totals from the fund list and the selected policy,
    // pushes them to the screen and the constants, and then validates them.
    private fun calculateSwitchOutValues(itemClicked: FundDetails) {
        Log.d("FS:SwOut itemClicked", "${itemClicked}")
        val totalRegularPercent = currentFundsListAdapter.totalRegularPercent
        val totalRegularAmount= BigDecimal("${currentFundsListAdapter.getTotalRegularAmount(true)}")
        val totalTopupPercent = currentFundsListAdapter.totalTopupPercent
        val totalTopupAmount= BigDecimal("${currentFundsListAdapter.getTotalTopupAmount(true)}")
        val totalPercentVal: BigDecimal

        // This branch is taken only when the fund type reads "both" and the policy's
        // is_opus_policy matches R.string.y. A null is_opus_policy becomes the text "null" inside
        // the template, so the blank check lets it through and only the equals comparison decides.
        val grossSwitchOutAmount=if (binding.newSTPLayout.selectFundType.text.toString()
                .equals(myContext.getString(R.string.both), ignoreCase = true) && !"${selectedPolicy.is_opus_policy}".isNullOrBlank() && ("${selectedPolicy.is_opus_policy}".equals(
                getString(R.string.y), ignoreCase = true))) {
            // Both adapter percent totals are force-unwrapped here, so a null regular or top-up
            // percent throws on this path.
            totalPercentVal = totalRegularPercent!!.add(totalTopupPercent!!)
            val totalAmount = totalRegularAmount.add(totalTopupAmount)
            // The separate regular and top-up totals are stored before any validation, so they
            // stay set even when a later opus check returns early.
            AppConstants.Constants.REGULAR_SWITCH_OUT_AMOUNT = "${totalRegularAmount}"
            AppConstants.Constants.TOPUP_SWITCH_OUT_AMOUNT = "${totalTopupAmount}"

            totalAmount
        } else {
            totalPercentVal = currentFundsListAdapter.totalPercent
            val totalAmountString=currentFundsListAdapter.getTotalAmount(true).toString()
            BigDecimal(totalAmountString)
        }

        when{
            // A zero or negative amount together with a zero or negative percent shows config 4
            // without checking the amount error.
            grossSwitchOutAmount<=BigDecimal.ZERO && totalPercentVal<=BigDecimal.ZERO->{
                displayConfig(4)
            }else->{
            displayAmountError()
            // grossSwitchOutAmountError is read right after displayAmountError runs, so that call
            // has to stay first.
            if (grossSwitchOutAmountError){
                displayConfig(4)
            }else{
                displayConfig(5)
            }
        }
            }

        val amountCalculatedForFund = currentFundsListAdapter.isAmountCalculatedForFund
        val regularAmountCalculatedForFund = currentFundsListAdapter.isRegularAmountCalculatedForFund
        val topupAmountCalculatedForFund = currentFundsListAdapter.isTopupAmountCalculatedForFund
        val topupAndRegularAmountCalculatedForFund = currentFundsListAdapter.isTopupAndRegularAmountCalculatedForFund

        // These opus selection errors return before STP_SWITCH_OUT_AMOUNT and the totals on screen
        // are updated.
        when {
            !selectedPolicy.is_opus_policy.isNullOrBlank() && (selectedPolicy.is_opus_policy.equals(getString(R.string.y),ignoreCase = true)) && amountCalculatedForFund->{
                val errorText = getString(R.string.opus_switch_out_selection_error)
                showAmountAlert(errorText)
                return
            }
            !selectedPolicy.is_opus_policy.isNullOrBlank() && (selectedPolicy.is_opus_policy.equals(getString(R.string.y),ignoreCase = true) && (((binding.newSTPLayout.selectFundType.text.toString()
                .equals(myContext.getString(R.string.both), ignoreCase = true)) && ((topupAndRegularAmountCalculatedForFund) || (regularAmountCalculatedForFund) || ((topupAmountCalculatedForFund))))))->{
                val errorText = getString(R.string.opus_switch_out_selection_error)
                showAmountAlert(errorText)
                return
            }
        }
        // In flat-amount mode the adapter's percent totals are shown with the rupee symbol. In the
        // other mode the amount totals are shown instead.
        if(AppConstants.Constants.SWOUT_AMT_CAL_FLAG.equals(getString(R.string.flat_amount_), ignoreCase = true)) {
            if(binding.newSTPLayout.selectFundType.text.toString().equals(myContext.getString(R.string.both), ignoreCase = true) && !"${selectedPolicy.is_opus_policy}".isNullOrBlank() && ("${selectedPolicy.is_opus_policy}".equals(getString(R.string.y), ignoreCase = true))) {
                binding.newSTPLayout.swOutLay.totalAmountValTV.visibility = View.GONE
                binding.newSTPLayout.swOutLay.tvTotalAmtCol11.visibility = View.GONE
                binding.newSTPLayout.swOutLay.tvTotalAmtCol12.visibility = View.GONE
                binding.newSTPLayout.swOutLay.tvTotalCol11.visibility=View.VISIBLE
                binding.newSTPLayout.swOutLay.tvTotalCol12.visibility=View.VISIBLE

            } else {
                binding.newSTPLayout.swOutLay.totalAmountValTV.visibility = View.VISIBLE
            }
            binding.newSTPLayout.swOutLay.totalAmountValTV.text =
                "${getString(R.string.rupees_symbol)} ${Utility.getFormattedAmount(totalPercentVal.toString())}"
            binding.newSTPLayout.swOutLay.tvTotalCol11.text =
                "${getString(R.string.rupees_symbol)} ${Utility.getFormattedAmount(totalRegularPercent.toString())}"
            binding.newSTPLayout.swOutLay.tvTotalCol12.text =
                "${getString(R.string.rupees_symbol)} ${Utility.getFormattedAmount(totalTopupPercent.toString())}"
            binding.newSTPLayout.tvGrossSwitchOutAmountVal.text="${getString(R.string.rupees_symbol)} ${Utility.getFormattedAmount(totalPercentVal.toString())}"
        } else {
            if(binding.newSTPLayout.selectFundType.text.toString().equals(myContext.getString(R.string.both), ignoreCase = true) && !"${selectedPolicy.is_opus_policy}".isNullOrBlank() && ("${selectedPolicy.is_opus_policy}".equals(getString(R.string.y), ignoreCase = true))) {
                binding.newSTPLayout.swOutLay.totalAmountValTV.visibility = View.GONE
                binding.newSTPLayout.swOutLay.tvTotalAmtCol11.visibility = View.VISIBLE
                binding.newSTPLayout.swOutLay.tvTotalAmtCol12.visibility = View.VISIBLE
                binding.newSTPLayout.swOutLay.tvTotalCol11.visibility=View.INVISIBLE
                binding.newSTPLayout.swOutLay.tvTotalCol12.visibility=View.INVISIBLE
            } else {
                binding.newSTPLayout.swOutLay.totalAmountValTV.visibility = View.INVISIBLE

            }
            // No rupee symbol is added in this mode, and on the non-opus path the view is
            // invisible.
            binding.newSTPLayout.swOutLay.totalAmountValTV.text =
              Utility.getFormattedAmount(totalPercentVal.toString())

            binding.newSTPLayout.swOutLay.tvTotalAmtCol11.text =
                "${getString(R.string.rupees_symbol)} ${Utility.getFormattedAmount("${totalRegularAmount}")}"
            binding.newSTPLayout.swOutLay.tvTotalAmtCol12.text =
                "${getString(R.string.rupees_symbol)} ${Utility.getFormattedAmount("${totalTopupAmount}")}"
            binding.newSTPLayout.tvGrossSwitchOutAmountVal.text = "${getString(R.string.rupees_symbol)} ${Utility.getFormattedAmount(Utility.getFormattedAmountWithTwoDecimal("${grossSwitchOutAmount}"))}"

        }

        // This stores the unformatted BigDecimal text, such as "1500.50", not the display string.
        AppConstants.Constants.STP_SWITCH_OUT_AMOUNT = "${grossSwitchOutAmount}"
        binding.newSTPLayout.swOutLay.totalFinalAmountValTV.text =
            "${getString(R.string.rupees_symbol)} ${Utility.getFormattedAmount(Utility.getFormattedAmountWithTwoDecimal("${grossSwitchOutAmount}"))}"
        // An empty flag means no switch-out method has been chosen yet.
        if (AppConstants.Constants.SWOUT_AMT_CAL_FLAG == "") {
            binding.newSTPLayout.frmSwitchOutMethod.error =
                "${getString(R.string.please_select)} ${getString(R.string.switch_out_method).removeSuffix("*")}"
            binding.newSTPLayout.selectSwitchOutFund.requestFocus()
        } else {
            binding.newSTPLayout.frmSwitchOutMethod.error = null
            binding.newSTPLayout.selectSwitchOutFund.error = null
        }
        // This runs again so the amount error reflects the totals just written.
        displayAmountError()
        // The formatted display texts are compared, so the switch-out and switch-in values must
        // match exactly as rendered, such as "₹ 1,000" on both. The adapter total must also be
        // above zero.
        if (!binding.newSTPLayout.tvGrossSwitchOutAmountVal.text.isNullOrBlank() && !binding.newSTPLayout.tvGrossSwitchInAmountVal.text.isNullOrBlank()&&currentFundsListAdapter.getTotalAmount(true)>BigDecimal.ZERO&&binding.newSTPLayout.tvGrossSwitchOutAmountVal.text==binding.newSTPLayout.tvGrossSwitchInAmountVal.text){
            displayConfig(7)
            calculateFessGSTAPI(feesGSTReq = FeesGSTReq().apply {
                // This strips the rupee prefix and surrounding spaces before
                // removeCommaFromString, so "₹ 1,500" goes in as "1,500".
                amount = Utility.removeCommaFromString(binding.newSTPLayout.tvGrossSwitchInAmountVal.text.removePrefix(
                    getString(
                        R.string.rupees_symbol
                    )
                ).trim().toString())
                feature_name = AppConstants.Constants.FSW
                policy_no = binding.includePolicyEntry.etPolicyNo.text.toString()
                request_source = AppConstants.Constants.APPLICATION_SOURCE_LIFE_ASSIST
                user_id = AppConstants.Constants.USER_ID
            })
        }else{
            // Any mismatch, blank value or non-positive total clears the read-only data instead of
            // requesting fees.
            clearReadOnlyData()
        }
    }

}
