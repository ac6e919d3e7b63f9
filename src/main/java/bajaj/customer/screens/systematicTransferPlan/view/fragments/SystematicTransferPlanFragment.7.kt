package bajaj.customer.screens.systematicTransferPlan.view.fragments

import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import bajaj.customer.screens.R
import bajaj.customer.screens.databinding.FragmentSystematicTransferPlanBinding
import bajaj.customer.screens.otpValidation.utils.OTPHandler
import bajaj.customer.screens.utils.BackDataLossHandler
import bajaj.customer.screens.utils.Utility
import com.jetbrains.handson.mpp.mobile.models.FeesGSTRes
import java.math.BigDecimal

class SystematicTransferPlanFragment : Fragment(), View.OnClickListener, OTPHandler,
    BackDataLossHandler {

    lateinit var binding: FragmentSystematicTransferPlanBinding
    private var textWatcherForInstallments: TextWatcher? = null
    var textWatcherForStoppingDate: TextWatcher? = null
    
    /**
     * Only creates the watcher; it has no effect until added to a text field. The installments and
     * stopping date fields are kept mutually exclusive, so only one of them can hold a value at a
     * time.
     */
    private fun installmentTextWatchers() {
        textWatcherForInstallments = object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(myText: CharSequence, start: Int, before: Int, count: Int) {
                try {
                    /**
                     * Stopping date should be reflected when installment date is added
                     * If NoOfInst is 0 (blank) then Stopping Date will be enabled.
                     * */
                    binding.newSTPLayout.tilStoppingDate.error = null
                    binding.newSTPLayout.etStoppingDate.error = null
                    binding.newSTPLayout.tilNoInstallments.error = null
                    binding.newSTPLayout.etNoInstallments.error = null

                    // Typing an installment count empties the stopping date, so the two limits are
                    // never both set. The !! throws when the text is null, and the catch below
                    // only logs it.
                    binding.newSTPLayout.etStoppingDate.text!!.clear()

                    // Any text, including "0", disables the stopping date. Only an empty field
                    // enables it again.
                    if (myText.toString().isNotEmpty()) {
                        binding.newSTPLayout.tilStoppingDate.isEnabled = false
                        binding.newSTPLayout.tilStoppingDate.isClickable = false
                        binding.newSTPLayout.tilStoppingDate.alpha = 0.5f
                    } else {
                        binding.newSTPLayout.tilStoppingDate.isEnabled = true
                        binding.newSTPLayout.tilStoppingDate.isClickable = true
                        binding.newSTPLayout.tilStoppingDate.alpha = 1f
                    }


                } catch (e: java.lang.Exception) {
                    // Failures are logged without the exception, and the watcher keeps handling
                    // later edits.
                    Log.d("New STP", "New STP Exception")
                }

            }

            override fun afterTextChanged(editable: Editable) {
            }
        }
    }

    private fun stoppingDateTextWatchers() {
        textWatcherForStoppingDate = object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(myText: CharSequence, start: Int, before: Int, count: Int) {
                try {

                    /**
                     * Installment date should be reflected when Stopping Date is added
                     * If StoppingDate is 0 (blank) then installment date will be enabled.
                     * */

                    binding.newSTPLayout.tilNoInstallments.error = null
                    binding.newSTPLayout.etNoInstallments.error = null
                    binding.newSTPLayout.tilStoppingDate.error = null
                    binding.newSTPLayout.etStoppingDate.error = null
                    // Entering a stopping date empties the installment count, the mirror of the
                    // installments watcher.
                    binding.newSTPLayout.etNoInstallments.text!!.clear()

                    if (myText.toString().isNotEmpty()) {
                        binding.newSTPLayout.tilNoInstallments.isEnabled = false
                        binding.newSTPLayout.tilNoInstallments.isClickable = false
                        binding.newSTPLayout.tilNoInstallments.alpha = 0.5f
                    } else {
                        binding.newSTPLayout.tilNoInstallments.isEnabled = true
                        binding.newSTPLayout.tilNoInstallments.isClickable = true
                        binding.newSTPLayout.tilNoInstallments.alpha = 1f
                    }

                } catch (e: java.lang.Exception) {
                    Log.d("New STP", "New STP Exception")
                }

            }

            override fun afterTextChanged(editable: Editable) {

            }
        }
    }

    /**
     * This function is responsible to set up data to dynamic text views
     */
    internal fun loadFeesGSTData(feesGSTRes: FeesGSTRes?) {
        // Starts at zero, so a blank fee or GST adds nothing to the fallback total.
        var totalSum: BigDecimal = BigDecimal.valueOf(0)
        // The !! calls throw if the response or any of fees, gst or total is null. A blank value
        // hides its row instead.
        if (feesGSTRes!!.fees!!.isNotBlank()) {
            binding.newSTPLayout.tilFeeCharges.visibility = View.VISIBLE
            // After commas are removed, the value must be numeric or the BigDecimal constructor
            // throws NumberFormatException.
            val feesValue = BigDecimal(
                Utility.removeCommaFromString(feesGSTRes.fees!!)
            )
            totalSum = totalSum.add(feesValue)

            binding.newSTPLayout.tvFees.setText(
                getString(R.string.rupees_symbol) + " " + Utility.getFormattedAmount(
                    Utility.removeCommaFromString(feesGSTRes.fees!!.trim())
                )
            )
        } else {
            binding.newSTPLayout.tilFeeCharges.visibility = View.GONE
        }

        if (feesGSTRes.gst!!.isNotBlank()) {
            binding.newSTPLayout.tilGst.visibility = View.VISIBLE
            val gstValue = BigDecimal(
                Utility.removeCommaFromString(feesGSTRes.gst!!)
            )
            totalSum = totalSum.add(gstValue)


            binding.newSTPLayout.tvGst.setText(
                getString(R.string.rupees_symbol) + " " + Utility.getFormattedAmount(
                    Utility.removeCommaFromString(feesGSTRes.gst!!.trim())
                )
            )
        } else {
            binding.newSTPLayout.tilGst.visibility = View.GONE
        }

        // A non-blank total from the response wins over the computed sum.
        if (feesGSTRes.total!!.isNotBlank()) {
            binding.newSTPLayout.tvTotalAmount.visibility = View.VISIBLE
            binding.newSTPLayout.tvTotalAmt.setText(
                getString(R.string.rupees_symbol) + " " + Utility.getFormattedAmount(
                    Utility.removeCommaFromString(feesGSTRes.total!!.trim())
                )
            )
        } else {
            // Example: with fees "1,000", GST "180" and a blank total, 1180 is shown. If fees and
            // GST are both blank, the sum 0 is still above -1, so the row shows 0.
            if (totalSum.compareTo(BigDecimal.valueOf(-1)) > 0) {
                binding.newSTPLayout.tvTotalAmount.visibility = View.VISIBLE
                binding.newSTPLayout.tvTotalAmt.setText(
                    getString(R.string.rupees_symbol) + " " + Utility.getFormattedAmount(
                        Utility.removeCommaFromString(totalSum.toString().trim())
                    )
                )
            } else {
                binding.newSTPLayout.tvTotalAmount.visibility = View.GONE
            }
        }

        // Fund switch default note
        if (binding.newSTPLayout.tvTotalAmount.visibility == View.VISIBLE) {
            binding.newSTPLayout.tvFundSwitchNote.visibility = View.VISIBLE
        } else binding.newSTPLayout.tvFundSwitchNote.visibility = View.GONE
    }

    /**
     * This function is responsible to reset components.
     */
    private fun clearReadOnlyData() {
        // Clears only the text, and leaves the visibility set by loadFeesGSTData unchanged.
        binding.newSTPLayout.tvFees.setText("")
        binding.newSTPLayout.tvGst.setText("")
        binding.newSTPLayout.tvTotalAmt.setText("")
    }


}
