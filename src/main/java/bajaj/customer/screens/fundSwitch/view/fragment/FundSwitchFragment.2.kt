package bajaj.customer.screens.fundSwitch.view.fragment

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment

import api_calls.FeesGSTService

import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.R
import bajaj.customer.screens.databinding.FragmentFundSwitchBinding
import bajaj.customer.screens.utils.BackDataLossHandler
import bajaj.customer.screens.utils.Utility

import com.jetbrains.handson.mpp.mobile.models.FeesGSTReq
import com.jetbrains.handson.mpp.mobile.models.FeesGSTRes

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FundSwitchFragment : Fragment(), View.OnClickListener, BackDataLossHandler {
    private lateinit var binding: FragmentFundSwitchBinding
    lateinit var myContext: Context


    /**
     * Fills the fee, GST and total fields from the service response, hiding any field that has no
     * positive amount.
     */
    private fun loadFeesGSTData(feesGSTRes: FeesGSTRes?) {
        // Throws if the response or its fees value is null.
        val fees = feesGSTRes!!.fees!!
        var totalFees = 0L
        if (fees.isNotBlank() && fees.toInt() > 0) {
            binding.tilFeeCharges.visibility = View.VISIBLE
            totalFees = Utility.removeCommaFromString(fees.trim()).toBigDecimal().toLong()
            binding.etFees.setText(
                getString(R.string.rupees_symbol) + " " + Utility.getFormattedAmount(
                    Utility.removeCommaFromString(
                        fees.trim()
                    )
                )
            )
        } else {
            binding.tilFeeCharges.visibility = View.GONE
        }
        val gst = feesGSTRes.gst!!
        var totalGst = 0L
        if (gst.isNotBlank() && fees.toInt() > 0) {
            binding.tilGst.visibility = View.VISIBLE
            totalGst = Utility.removeCommaFromString(gst.trim()).toBigDecimal().toLong()
            binding.etGst.setText(
                getString(R.string.rupees_symbol) + " " + Utility.getFormattedAmount(
                    Utility.removeCommaFromString(
                        gst.trim()
                    )
                )
            )
        } else {
            binding.tilGst.visibility = View.GONE
        }
        val total = feesGSTRes.total!!
        // A total of "0" counts as no total, so the sum of fees and GST is shown instead.
        if (total.isNotBlank() && !total.equals("0", true)) {
            binding.tvTotalAmount.visibility = View.VISIBLE
            binding.etTotalAmt.setText(getString(R.string.rupees_symbol) + " " + Utility.getFormattedAmount(Utility.removeCommaFromString(total.trim())))
        } else if (totalFees + totalGst > 0) {
            // No total from the service: show the sum of fees and GST instead
            binding.tvTotalAmount.visibility = View.VISIBLE
            // For example, fees 100 and GST 18 give "118".
            val totalAmount = (totalFees + totalGst).toString()
            binding.etTotalAmt.setText(getString(R.string.rupees_symbol) + " " + Utility.getFormattedAmount(Utility.removeCommaFromString(totalAmount)))
        } else {
            binding.tvTotalAmount.visibility = View.GONE
        }
        // The note follows the total's visibility; INVISIBLE keeps its layout space when there is
        // no total.
        if (binding.tvTotalAmount.visibility == View.VISIBLE) {
            binding.tvFundSwitchNote.visibility = View.VISIBLE
        } else {
            binding.tvFundSwitchNote.visibility = View.INVISIBLE
        }
    }

    private fun clearReadOnlyData() {
        binding.etFees.setText("")
        binding.etGst.setText("")
        binding.etTotalAmt.setText("")
    }

    private fun calculateFessGSTAPI(feesGSTReq: FeesGSTReq) {
        // Without a network only a toast is shown, and the progress indicator is never started.
        if (!Utility.isInternetAvailable(requireActivity())) {
            Utility.toast(myContext, requireActivity().resources.getString(R.string.label_network_error))
        } else {
            (myContext as MainActivity).showHideProgress(true)
            val feesGSTService = FeesGSTService()
            val parentJob = CoroutineScope(Dispatchers.Main)
            parentJob.launch {
                try {
                    // The fee and GST request runs on the IO dispatcher so the main thread is not
                    // blocked.
                    withContext(Dispatchers.IO) {
                        fetchFeesGst(
                            feesGSTService,
                            feesGSTReq
                        )
                    }
                } catch (e: Exception) {
                    (myContext as MainActivity).showHideProgress(false)
                }
            }
        }
    }
}
