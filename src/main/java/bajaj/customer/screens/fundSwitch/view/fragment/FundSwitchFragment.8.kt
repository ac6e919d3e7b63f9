package bajaj.customer.screens.fundSwitch.view.fragment

import android.content.Context
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import bajaj.customer.screens.R
import bajaj.customer.screens.databinding.FragmentFundSwitchBinding
import bajaj.customer.screens.fundSwitch.view.adapters.CurrentFundsListAdapter
import bajaj.customer.screens.utils.BackDataLossHandler
import bajaj.customer.screens.utils.Utility
import bajaj.customer.screens.utils.appconstants.AppConstants
import com.jetbrains.handson.mpp.mobile.models.FeesGSTReq
import java.math.BigDecimal
import models.PolicyDetails

class FundSwitchFragment : Fragment(), View.OnClickListener, BackDataLossHandler {

    /**Global Variables*/
    private lateinit var binding: FragmentFundSwitchBinding
    private lateinit var selectedPolicy: PolicyDetails

    private var currentFundsListAdapter: CurrentFundsListAdapter? = null

    private lateinit var myContext: Context

    /**
     * Refreshes the switch-out totals, the gross amount and its errors. When the gross switch-out
     * text equals the switch-in text, it also requests processing fee and GST.
     */
    private fun calculateSwitchOutValuesAdd(
        totalPerOfList: BigDecimal,
        totalRegularPerOfList: BigDecimal?,
        totalTopupPerOfList: BigDecimal?,
        totalRegularAmtOfList: BigDecimal,
        totalTopupAmtOfList: BigDecimal,
        totalAmtOfList: BigDecimal
    ) {
        try {
            // A null adapter throws here. The catch below takes it, so none of the views are
            // updated.
            val isCalculatedRepresent = currentFundsListAdapter!!.isAmountCalculatedForFund()
            val isRegularCalculatedRepresent = currentFundsListAdapter!!.isRegularAmountCalculatedForFund()
            val isTopupCalculatedRepresent = currentFundsListAdapter!!.isTopupAmountCalculatedForFund()
            val isRegularTopupCalculatedRepresent = currentFundsListAdapter!!.isTopupAndRegularAmountCalculatedForFund()


            //check opus plan is selected or not
            if ((selectedPolicy.is_opus_policy().isNullOrBlank() || !(selectedPolicy.is_opus_policy().equals(getString(R.string.y), true)) || !isCalculatedRepresent) &&
                //an opus plan with both fund types must not have calculated amounts
                (selectedPolicy.is_opus_policy().isNullOrBlank() || !(selectedPolicy.is_opus_policy().equals(getString(R.string.y), true)) || !(binding.selectFundType.text.toString().equals(myContext.getString(R.string.both), true) && (isRegularTopupCalculatedRepresent || isRegularCalculatedRepresent || isTopupCalculatedRepresent)))
            ) {
                // In flat-amount mode the totals show the Per values; in the other mode they show
                // the Amt values.
                if (AppConstants.Constants.SWOUT_AMT_CAL_FLAG.equals(getString(R.string.flat_amount_), true)) {
                    // The flag is turned into text here, so a null flag becomes "null". That does
                    // not match "y", so the else branch is taken.
                    if (binding.selectFundType.text.toString().equals(myContext.getString(R.string.both), true) && !(selectedPolicy.is_opus_policy().toString().isNullOrBlank() || !(selectedPolicy.is_opus_policy().toString().equals(getString(R.string.y), true)))
                    ) {
                        binding.swOutLay.totalAmountValTV.visibility = View.GONE
                        binding.swOutLay.tvTotalAmtCol11.visibility = View.GONE
                        binding.swOutLay.tvTotalAmtCol12.visibility = View.GONE
                        binding.swOutLay.tvTotalCol11.visibility = View.VISIBLE
                        binding.swOutLay.tvTotalCol12.visibility = View.VISIBLE
                    } else {
                        binding.swOutLay.totalAmountValTV.visibility = View.VISIBLE
                    }
                    binding.swOutLay.totalAmountValTV.text =
                        getString(R.string.rupees_symbol) + " " + Utility.getFormattedAmount(totalPerOfList.toString())
                    binding.swOutLay.tvTotalCol11.text =
                        getString(R.string.rupees_symbol) + " " + Utility.getFormattedAmount(
                            totalRegularPerOfList.toString()
                        )
                    binding.swOutLay.tvTotalCol12.text =
                        getString(R.string.rupees_symbol) + " " + Utility.getFormattedAmount(
                            totalTopupPerOfList.toString()
                        )
                    binding.tvGrossSwitchOutAmountVal.text =
                        getString(R.string.rupees_symbol) + " " + Utility.getFormattedAmount(
                            totalPerOfList.toString()
                        )
                } else {
                    if (binding.selectFundType.text.toString().equals(myContext.getString(R.string.both), true) && !(selectedPolicy.is_opus_policy().toString().isNullOrBlank() || !(selectedPolicy.is_opus_policy().toString().equals(getString(R.string.y), true)))
                    ) {
                        binding.swOutLay.totalAmountValTV.visibility = View.GONE
                        binding.swOutLay.tvTotalAmtCol11.visibility = View.VISIBLE
                        binding.swOutLay.tvTotalAmtCol12.visibility = View.VISIBLE
                        binding.swOutLay.tvTotalCol11.visibility = View.INVISIBLE
                        binding.swOutLay.tvTotalCol12.visibility = View.INVISIBLE
                    } else {
                        // INVISIBLE keeps the view's space in the layout, unlike GONE in the
                        // flat-amount branch.
                        binding.swOutLay.totalAmountValTV.visibility = View.INVISIBLE
                    }
                    binding.swOutLay.totalAmountValTV.text =
                        Utility.getFormattedAmount(totalPerOfList.toString())
                    binding.swOutLay.tvTotalAmtCol11.text =
                        getString(R.string.rupees_symbol) + " " + Utility.getFormattedAmount(
                            totalRegularAmtOfList.toString()
                        )
                    binding.swOutLay.tvTotalAmtCol12.text =
                        getString(R.string.rupees_symbol) + " " + Utility.getFormattedAmount(
                            totalTopupAmtOfList.toString()
                        )
                    binding.tvGrossSwitchOutAmountVal.text =
                        getString(R.string.rupees_symbol) + " " + Utility.getFormattedAmount(
                            Utility.getFormattedAmountWithTwoDecimal(
                                totalAmtOfList.toString()
                            )
                        )
                }

                // Stores the raw, unformatted total in a shared constant, not the displayed text.
                AppConstants.Constants.STP_SWITCH_OUT_AMOUNT = totalAmtOfList.toString()
                binding.swOutLay.totalFinalAmountValTV.text =
                    getString(R.string.rupees_symbol) + " " + Utility.getFormattedAmount(
                        Utility.getFormattedAmountWithTwoDecimal(totalAmtOfList.toString())
                    )
                // An empty flag means no switch-out method has been chosen yet.
                if (AppConstants.Constants.SWOUT_AMT_CAL_FLAG == "") {
                    binding.frmSwitchOutMethod.error =
                        "${getString(R.string.please_select)} ${getString(R.string.switch_out_method).removeSuffix("*")}"
                    binding.selectSwitchOutFund.requestFocus()
                } else {
                    binding.frmSwitchOutMethod.error = null
                    binding.selectSwitchOutFund.error = null
                }

                displayAmountError()

                // Compares the displayed texts, so both amounts must be formatted the same way to
                // count as equal.
                if (binding.tvGrossSwitchOutAmountVal.text == binding.tvGrossSwitchInAmountVal.text) {
                    displayConfig(7)

                    /*Calculate Processing Fee and GST with SWITCH IN AMOUNT*/
                    val feesGSTReq = FeesGSTReq()
                    // Removes the rupee prefix, the spaces and the commas so that only the figures
                    // are sent.
                    feesGSTReq.amount =
                        Utility.removeCommaFromString(binding.tvGrossSwitchInAmountVal.text.removePrefix(getString(R.string.rupees_symbol)).trim().toString())
                    feesGSTReq.feature_name = AppConstants.Constants.FSW
                    feesGSTReq.policy_no = binding.includePolicyEntry.etPolicyNo.text.toString()
                    feesGSTReq.request_source =
                        AppConstants.Constants.APPLICATION_SOURCE_LIFE_ASSIST
                    feesGSTReq.user_id = AppConstants.Constants.USER_ID
                    calculateFessGSTAPI(feesGSTReq)
                } else {
                    // Runs whenever the out and in amounts differ, including while the user is
                    // still entering funds.
                    clearReadOnlyData()
                }
            } else {
                showAmountAlert(getString(R.string.opus_switch_out_selection_error))
            }
        } catch (e: Exception) {
            // Only a fixed message is logged, not the exception. Views updated before the failure
            // keep their new values.
            Log.d("Fund Switch Fragment", "Fund Switch Fragment Exception")
        }
    }

}
