package bajaj.customer.screens.systematicTransferPlan.view.fragments

import android.content.Context
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import androidx.fragment.app.Fragment
import api_calls.FundDetailsService
import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.R
import bajaj.customer.screens.databinding.FragmentSystematicTransferPlanBinding
import bajaj.customer.screens.otpValidation.utils.OTPHandler
import bajaj.customer.screens.utils.BackDataLossHandler
import bajaj.customer.screens.utils.Utility
import bajaj.customer.screens.utils.appconstants.AppConstants
import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import models.MulLovObj
import pojo.FundDetailsReq

class SystematicTransferPlanFragment : Fragment(), View.OnClickListener, OTPHandler,
    BackDataLossHandler
{

    private lateinit var myContext: Context
    lateinit var binding: FragmentSystematicTransferPlanBinding
    lateinit var transferFreList: ArrayList<String>
    lateinit var transferDayList: ArrayList<String>
    lateinit var transferWeekList: ArrayList<String>
    lateinit var fundTypeList: ArrayList<String>
    var fundTypeAllData: ArrayList<MulLovObj>? = null
    var switchInAllData: ArrayList<MulLovObj>? = null
    var switchOutAllData: ArrayList<MulLovObj>? = null
    var transferFreqAllData: ArrayList<MulLovObj>? = null
    var transferDayAllData: ArrayList<MulLovObj>? = null
    var transferWeekAllData: ArrayList<MulLovObj>? = null
    private var weeklySelected: Boolean = false
    private var selectedPolicyNumber: String? = null
    private var selectedFreqItem: String? = null

    // Reads the total back from the displayed text, so "₹1,250.50" becomes "1250.50". A blank
    // field gives "0", and any other non-numeric text makes toBigDecimal throw.
    private fun getTotalAmount(): String {
        var totalAmt = 0.toBigDecimal()
        val amt = binding.newSTPLayout.tvTotalAmt.text.toString().removePrefix(
            getString(R.string.rupees_symbol)
        )
        val formatedAmt = Utility.removeCommaFromString(amt).trim()

        if (formatedAmt.isNotBlank()) {
            totalAmt = totalAmt.add(formatedAmt.toBigDecimal())
        }
        return totalAmt.toString()
    }

    // The key lookups below map a displayed value to its LOV key and fall back to the given value.
    private fun getFundTypeKey(fundTypeStr: String): String {
        if (!fundTypeAllData.isNullOrEmpty()) {
            // Matching ignores case and the first matching entry wins. A matching entry whose key
            // is null throws on the !! below.
            val d = fundTypeAllData!!.filter { it.value.equals(fundTypeStr, true) }
            if (d.isNotEmpty()) {
                return d[0].key!!
            } else {
                return fundTypeStr
            }
        } else {
            return fundTypeStr
        }
    }

    private fun getSwitchInKey(amountCalFlagSwIn: String): String {
        if (!switchInAllData.isNullOrEmpty()) {
            val d = switchInAllData!!.filter { it.value.equals(amountCalFlagSwIn, true) }
            if (d.isNotEmpty()) {
                return d[0].key!!
            } else {
                return amountCalFlagSwIn
            }
        } else {
            return amountCalFlagSwIn
        }
    }

    private fun getSwitchOutKey(amountCalFlagSwOut: String): String {
        if (!switchOutAllData.isNullOrEmpty()) {
            val d = switchOutAllData!!.filter { it.value.equals(amountCalFlagSwOut, true) }
            if (d.isNotEmpty()) {
                return d[0].key!!
            } else {
                return amountCalFlagSwOut
            }
        } else {
            return amountCalFlagSwOut
        }
    }

    private fun getTransferFreqKey(transFreq: String): String {
        if (!transferFreqAllData.isNullOrEmpty()) {
            val d = transferFreqAllData!!.filter { it.value.equals(transFreq, true) }
            if (d.isNotEmpty()) {
                return d[0].key!!
            } else {
                return transFreq
            }
        } else {
            return transFreq
        }
    }

    private fun getTransferDayKey(transDay: String): String {
        if (!transferDayAllData.isNullOrEmpty()) {
            val d = transferDayAllData!!.filter { it.value.equals(transDay, true) }
            if (d.isNotEmpty()) {
                return d[0].key!!
            } else {
                return transDay
            }
        } else {
            return transDay
        }
    }

    private fun getTransferWeekKey(transWeek: String): String {
        if (!transferWeekAllData.isNullOrEmpty()) {
            val d = transferWeekAllData!!.filter { it.value.equals(transWeek, true) }
            if (d.isNotEmpty()) {
                return d[0].key!!
            } else {
                return transWeek
            }
        } else {
            return transWeek
        }
    }

    // The progress indicator is shown before the request, and within this method only a failed
    // request hides it again. The cast requires the host activity to be MainActivity.
    private fun callFundDetailsService(loadSpinners: Boolean? = false) {
        (myContext as MainActivity).showHideProgress(true)
        val fundDetails = FundDetailsService()
        val fundDetailsReq = FundDetailsReq()
        fundDetailsReq.policy_no = selectedPolicyNumber
        fundDetailsReq.request_source = AppConstants.Constants.APPLICATION_SOURCE_CUSTOMER_PORTAL
        fundDetailsReq.user_id = AppConstants.Constants.USER_ID

        CoroutineScope(Dispatchers.Main).launch {
            try {
                // The fetch runs on the IO dispatcher, and any exception from it is caught back on
                // Main.
                withContext(Dispatchers.IO) {
                    fetchFundDetails(fundDetails, fundDetailsReq)
                }
            } catch (e: Exception) {
                (myContext as MainActivity).showHideProgress(false)
            }
        }
    }

    fun setSpinners() {
        // Any failure here, such as an uninitialised list or a detached fragment, is only logged
        // and leaves the spinners unset.
        try {
            // Transfer Frequency (Frequency)
            val adapter =
                ArrayAdapter(requireContext(), R.layout.item_spinner, transferFreList.toList())
            // The adapter above holds a copy made by toList(), so later changes to transferFreList
            // do not reach the dropdown.
            with(binding.newSTPLayout.etTransferFrequency) {
                setAdapter(adapter)
                onItemClickListener = AdapterView.OnItemClickListener { p0, p1, p2, p3 ->
                    onFrequencySelected(p0!!, p1, p2, p3)
                }
            }

            //Fund Type
            val fundTypeAdapter =
                ArrayAdapter(requireContext(), R.layout.item_spinner, fundTypeList.toList())
            with(binding.newSTPLayout.selectFundType) {
                setAdapter(fundTypeAdapter)
                onItemClickListener = AdapterView.OnItemClickListener { p0, p1, p2, p3 ->
                    onFundTypeSelected(p0!!, p1, p2, p3)
                }
            }
        } catch (e: Exception) {
            Log.d("New STP", "New STP Exception")
        }
    }

    private fun onFrequencySelected(adapterView: AdapterView<*>, p1: View?, position: Int, p3: Long) {
        val selectedItem = adapterView.getItemAtPosition(position).toString()
        selectedFreqItem = selectedItem
        // Both the field and its surrounding layout can carry an error, so both are cleared.
        binding.newSTPLayout.etTransferFrequency.setError(null)
        binding.newSTPLayout.frmTransferFrequency.setError(null)
        Log.d("selectedItem", adapterView.getItemAtPosition(position).toString())
        // Changing the frequency rebuilds the transfer day choices and preselects one.
        setOtherSpinners()
    }

    private fun onFundTypeSelected(adapterView: AdapterView<*>, p1: View?, position: Int, p3: Long) {
        // This needs the fragment's view to exist, because view!! throws once it is destroyed.
        view!!.findViewById<TextInputLayout>(R.id.frmFundType).setError(null)
        view!!.findViewById<AutoCompleteTextView>(R.id.selectFundType).setError(null)
        displayConfig(3)
        Log.d("FS:fundTypeSelected", adapterView.getItemAtPosition(position).toString())
    }

    private fun setOtherSpinners() {
        var transferDayListToUse: ArrayList<String> = ArrayList()

        // Monthly uses the day list, every other frequency the week list
        if(selectedFreqItem != "" && selectedFreqItem.equals("Monthly", true) ){
            transferDayListToUse = transferDayList
            // weeklySelected records which list now backs the transfer day field.
            weeklySelected = false
        }else{
            transferDayListToUse = transferWeekList
            weeklySelected = true
        }

        var indexAnnu = -1
        // The loop has no early exit, so the last entry equal to the frequency text wins.
        transferDayListToUse.forEachIndexed { index, s ->
            if (s.equals(selectedFreqItem, true)) {
                indexAnnu = index
            }
        }

        // Unlike setSpinners, this adapter is given the chosen list itself rather than a copy.
        val adapterAnnu = ArrayAdapter(requireContext(), R.layout.item_spinner, transferDayListToUse)
        if (indexAnnu != -1) {
            // Passing false sets the text without filtering, so it is not treated as typed input.
            binding.newSTPLayout.etTransferDay.setText(adapterAnnu.getItem(indexAnnu), false)
        } else if (indexAnnu == -1) {
            // With no match the first entry is preselected, and an empty list makes getItem(0)
            // throw.
            binding.newSTPLayout.etTransferDay.setText(adapterAnnu.getItem(0), false)
        }
        binding.newSTPLayout.etTransferDay.apply {
            setAdapter(adapterAnnu)
            onItemClickListener = AdapterView.OnItemClickListener { p0, p1, p2, p3 ->
                onTransferDaySelected(p0!!, p1, p2, p3)
            }
        }
    }
}
