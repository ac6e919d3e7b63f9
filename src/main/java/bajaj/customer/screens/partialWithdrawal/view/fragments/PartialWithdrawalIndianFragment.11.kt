package bajaj.customer.screens.partialWithdrawal.view.fragments

import android.content.Context
import android.util.Log
import android.view.View

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.R
import bajaj.customer.screens.databinding.FragmentPartialWithdrawalIndianBinding
import bajaj.customer.screens.partialWithdrawal.view.adapter.IndianWithdrawalOptionListAdapter
import bajaj.customer.screens.utils.BackDataLossHandler
import bajaj.customer.screens.utils.Resource
import bajaj.customer.screens.utils.Status
import bajaj.customer.screens.utils.Utility
import bajaj.customer.screens.utils.appconstants.AppConstants
import bajaj.customer.screens.utils.uploadDocument.viewmodel.DocCommunicatorDummy

import com.jetbrains.handson.mpp.mobile.models.BankDetailReq
import com.jetbrains.handson.mpp.mobile.models.BankDetailRes
import com.jetbrains.handson.mpp.mobile.models.FeesGSTReq
import com.jetbrains.handson.mpp.mobile.models.FeesGSTRes

import java.math.BigDecimal

class PartialWithdrawalIndianFragment : Fragment(), View.OnClickListener, DocCommunicatorDummy,
    BackDataLossHandler {

    // Binding
    private lateinit var binding: FragmentPartialWithdrawalIndianBinding

    // Other class members
    private lateinit var myContext: Context
    /**
     * Holds the latest bank lookup reply; null until the first successful response.
     */
    private var bankDetailRes: BankDetailRes? = null
    /**
     * Holds the latest fees reply; null until the first successful response.
     */
    private var feesGSTRes: FeesGSTRes? = null
    private var mIsIFSCVerified = false

    /**
     * Adapter for the withdrawal options list
     */
    private lateinit var indianWithdrawalOptionListAdapter: IndianWithdrawalOptionListAdapter


    /**============================================================
     *  ifsc details
     * ============================================================
     * */

    private fun callBankDetailsService(sIFSCCode: String) {
        (myContext as MainActivity).showHideProgress(true)
        val bankDetailReq =
            BankDetailReq(sIFSCCode, AppConstants.Constants.APPLICATION_SOURCE_LIFE_ASSIST)
        val taskResponse = laViewModel.callBankDetailsService(bankDetailReq, myContext)
        // The observer is tied to the activity's lifecycle, not the fragment's.
        taskResponse.observe(myContext as MainActivity, Observer {
            when (it.status) {
                Status.SUCCESS -> {
                    bankDetailRes = it.data as BankDetailRes
                    // Success needs status_code "200", then status "Success", both compared
                    // ignoring case; each failure goes to its own error handler.
                    if (!bankDetailRes!!.status_code.toString()
                            .equals("200", ignoreCase = true)
                    ) {
                        Utility.validateServiceErrors(
                            myContext,
                            bankDetailRes!!.status_code.toString(),
                            bankDetailRes!!.status_msg!!,
                            false
                        )
                    } else if (!bankDetailRes!!.status.toString()
                            .equals("Success", ignoreCase = true)
                    ) {

                        Utility.validateServiceFailure(
                            myContext,
                            bankDetailRes!!.status_code.toString(),
                            bankDetailRes!!.status_msg!!
                        )
                    } else {

                        // Set only on a fully successful reply; ERROR resets it, while service
                        // errors and failures leave the earlier value.
                        mIsIFSCVerified = true
                        val bankDetailsList = bankDetailRes!!.bank_details_list
                        if (bankDetailsList != null) {
                            // Only the first bank entry fills the fields; an empty list still
                            // counts as verified but leaves the fields unchanged.
                            if (bankDetailsList.isNotEmpty()) {
                                binding.etNameOfBank.setText(bankDetailsList[0].bank_name)
                                binding.etBranchName.setText(bankDetailsList[0].branch_name)
                                binding.etMicrCode.setText(bankDetailsList[0].bank_micr)
                            }
                        }
                    }
                    (myContext as MainActivity).showHideProgress(false)
                    (myContext as MainActivity).showHideProgress(false)
                }
                Status.LOADING -> {
                    (myContext as MainActivity).showHideProgress(true)
                }
                Status.ERROR -> {
                    mIsIFSCVerified = false
                    (myContext as MainActivity).showHideProgress(false)
                }
                else -> {
                    // do nothing

                }
            }
        })
    }

    /**
     * Fees, GST and TDS are each shown and deducted only when present; GST and TDS may be null or
     * blank.
     */
    private fun loadFeesGSTData(feesGSTRes: FeesGSTRes?) {
        // Built from a string so the sum stays an exact decimal; each non-blank amount below is
        // added to it.
        var sumOfDeductions = 0.0.toString().toBigDecimal()
        var netPayableAmt = 0.0.toString().toBigDecimal()

        // Requires feesGSTRes and its fees to be non-null, or this throws. A blank fee disables
        // submit and, further down, shows a net payable of zero.
        if (feesGSTRes!!.fees!!.isNotBlank()) {
            Utility.makeButtonEnable(binding.buttonSubmit)
            sumOfDeductions = sumOfDeductions.add(feesGSTRes.fees!!.toBigDecimal())
            binding.withdrawalFeesTIL.visibility = View.VISIBLE
            binding.withdrawalFeesET.setText(
                resources.getString(R.string.rupees_symbol) + " " + Utility.getFormattedAmount(
                    Utility.removeCommaFromString(feesGSTRes.fees!!.trim())
                )
            )
        } else {
            Utility.makeButtonDisable(binding.buttonSubmit)
            // The row is shown even without a value, leaving the text cleared before the request.
            binding.withdrawalFeesTIL.visibility = View.VISIBLE
        }
        if (!feesGSTRes.gst.isNullOrBlank()) {
            sumOfDeductions = sumOfDeductions.add(feesGSTRes.gst!!.toBigDecimal())
            binding.tilGst.visibility = View.VISIBLE
            binding.tvGst.setText(
                resources.getString(R.string.rupees_symbol) + " " + Utility.getFormattedAmount(
                    Utility.removeCommaFromString(feesGSTRes.gst!!.trim())
                )
            )
        } else {
            binding.tilGst.visibility = View.VISIBLE
        }

        if (!feesGSTRes.tds.isNullOrBlank()) {
            sumOfDeductions = sumOfDeductions.add(feesGSTRes.tds!!.toBigDecimal())
            binding.tdsTIL.visibility = View.VISIBLE
            binding.tvTdsAmt.setText(
                resources.getString(R.string.rupees_symbol) + " " + Utility.getFormattedAmount(
                    Utility.removeCommaFromString(feesGSTRes.total!!.trim())
                )
            )

        } else {
            binding.tdsTIL.visibility = View.VISIBLE
        }
        try {
            if (feesGSTRes.fees!!.isNotBlank()) {
                // Net payable is the adapter's total minus fees, GST and TDS, e.g. 10000 - (50 + 9
                // + 100) = 9841. Any exception here is only logged, so the field keeps the zero
                // set by clearReadOnlyData.
                netPayableAmt = indianWithdrawalOptionListAdapter.totalAmount.subtract(
                    sumOfDeductions
                )
                val netAmt = resources.getString(R.string.rupees_symbol) + " " + Utility.getFormattedAmount(netPayableAmt.toString())
                binding.tvNetPayableAmountVal.setText(netAmt)
            } else {
                // With no fee, the net payable shown is zero, not the total.
                binding.tvNetPayableAmountVal.setText(resources.getString(R.string.rupees_symbol) + " " + (0).toString())
            }
        } catch (ex: Exception) {
            Log.d("PW Indian Frag", "PW Indian Frag Exception")
        }
    }

    private fun clearReadOnlyData() {
        binding.withdrawalFeesET.setText("")
        binding.tvGst.setText("")
        binding.tvTdsAmt.setText("")
        val netAmt = resources.getString(R.string.rupees_symbol) + " " + (0).toString()
        binding.tvNetPayableAmountVal.setText(netAmt)
    }

    private fun calculateFessGSTAPI(feesGSTReq: FeesGSTReq) {
        // Returns before the progress indicator is shown, so no spinner is left running offline.
        if (!Utility.isInternetAvailable(requireActivity())) {
            Utility.toast(
                myContext,
                requireActivity().resources.getString(R.string.label_network_error)
            )
            return
        }
        (myContext as MainActivity).showHideProgress(true)
        // Cleared before each request so earlier amounts never stay on screen while a new result
        // is pending or after it fails.
        clearReadOnlyData()
        val serviceResponse: LiveData<Resource> =
            laViewModel.calculateFessGSTAPI(feesGSTReq, myContext)
        serviceResponse.observe(myContext as MainActivity, Observer {
            when (it.status) {
                Status.SUCCESS -> {
                    feesGSTRes = it.data as FeesGSTRes
                    if (!feesGSTRes!!.status_code.equals("200", ignoreCase = true)) {
                        Utility.validateServiceErrors(
                            myContext,
                            feesGSTRes!!.status_code,
                            feesGSTRes!!.status_msg,
                            false
                        )
                    } else if (!feesGSTRes!!.status.equals("Success", ignoreCase = true)) {

                        Utility.validateServiceFailure(
                            myContext,
                            feesGSTRes!!.status_code,
                            feesGSTRes!!.status_msg
                        )
                    } else {

                        // A third check: even a 200 "Success" reply is rejected unless its success
                        // flag is true.
                        if (feesGSTRes!!.success.equals(true)) {
                            loadFeesGSTData(feesGSTRes)
                        } else {

                            Utility.validateServiceErrors(
                                myContext,
                                feesGSTRes!!.status_code,
                                feesGSTRes!!.status_msg,
                                false
                            )

                        }

                    }
                    (myContext as MainActivity).showHideProgress(false)
                }
                Status.LOADING -> {
                    (myContext as MainActivity).showHideProgress(true)
                }
                Status.ERROR -> {
                    (myContext as MainActivity).showHideProgress(false)
                }
                else -> {
                }
            }
        })
    }


}
