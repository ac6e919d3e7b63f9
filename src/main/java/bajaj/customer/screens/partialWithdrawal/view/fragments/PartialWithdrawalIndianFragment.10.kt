package bajaj.customer.screens.partialWithdrawal.view.fragments

import android.content.Context
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.R
import bajaj.customer.screens.databinding.FragmentPartialWithdrawalIndianBinding
import bajaj.customer.screens.partialWithdrawal.view.adapter.IndianWithdrawalOptionListAdapter
import bajaj.customer.screens.utils.BackDataLossHandler
import bajaj.customer.screens.utils.DialogUtility
import bajaj.customer.screens.utils.NavUtil
import bajaj.customer.screens.utils.OnDialogOptionSelected
import bajaj.customer.screens.utils.Utility
import bajaj.customer.screens.utils.uploadDocument.viewmodel.DocCommunicatorDummy
import com.google.gson.Gson
import java.math.BigDecimal
import models.FundDetailRes
import models.FundDetails
import models.PolicyDetails

/**
 * policySelected is cast to PolicyDetails wherever it is used, so any other type throws inside the
 * catch blocks.
 */
class PartialWithdrawalIndianFragment(private val policySelected: Any?) : Fragment(), View.OnClickListener, DocCommunicatorDummy, BackDataLossHandler {
    internal lateinit var myContext: Context

    private var fundDetailBackupStr: String? = null

    internal var fundDetailRes: FundDetailRes? = null


    internal var doVerifyIFSC: Boolean = false



    //binding class
    internal lateinit var binding: FragmentPartialWithdrawalIndianBinding

    private val gson: Gson = Gson()

    internal lateinit var indianWithdrawalOptionListAdapter: IndianWithdrawalOptionListAdapter

    private fun loadFundDetails() {
        try {
            (myContext as MainActivity).showHideProgress(false)
            // A fund is kept when both values are present and the top-up value is not "0", or
            // whenever the regular value is not exactly "0", because the OR binds last.
            val list: ArrayList<FundDetails>?
            if (fundDetailRes != null) {
                // Keep only the funds that carry a usable fund value
                val filteredList = (fundDetailRes!!.fund_details as ArrayList<FundDetails>).filter { fundDetails ->
                    ((!fundDetails.topup_premium_fund_value.isNullOrBlank() && !fundDetails.regular_premium_fund_value.isNullOrBlank()) && !fundDetails.topup_premium_fund_value.equals("0")) || !fundDetails.regular_premium_fund_value.equals("0")
                } as ArrayList<FundDetails>
                list = filteredList
                //Adding data in backup Object
                val tempObj = FundDetailRes()
                val tempFDList = ArrayList<FundDetails>()
                if ((fundDetailRes!!.fund_details as ArrayList<FundDetails>).isNotEmpty() && filteredList.isNotEmpty()) {
                    (fundDetailRes!!.fund_details as ArrayList<FundDetails>).forEach {
                        // The backup follows the order of the original fund_details and takes the
                        // first filtered entry with the same sfin_code. A null sfin_code throws,
                        // and the outer catch logs it before any adapter or amount is set.
                        val temp = filteredList.filter { fundDetails1 ->
                            (fundDetails1.sfin_code!! == it.sfin_code)
                        }
                        if (temp.isNotEmpty()) {
                            tempFDList.add(temp[0])
                        }
                    }
                }
                tempObj.fund_details = tempFDList
                // The backup is held as a JSON string, built only from funds that passed the
                // filter.
                fundDetailBackupStr = gson.toJson(tempObj)
            } else {
                list = null
            }
            // The adapter is created only here and only for a non-empty list. Later uses of it sit
            // inside try blocks that log on failure.
            if (!list.isNullOrEmpty()) {
                indianWithdrawalOptionListAdapter = IndianWithdrawalOptionListAdapter(
                    list, myContext, policySelected as PolicyDetails
                ) { item: FundDetails, str: String -> itemClicked(item, str) }
                view!!.findViewById<RecyclerView>(R.id.indianWithdrawalRecycler).layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
                view!!.findViewById<RecyclerView>(R.id.indianWithdrawalRecycler).adapter = indianWithdrawalOptionListAdapter
            }
            /*.. Total Eligible Fund Value ..*/
            binding.eligibleFundValET.setText(Utility.getFormattedAmount(calculateTotalFundValue()))
            binding.eligibleFundValET.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_rupee_symbol, 0, 0, 0)

            // A total of zero or less shows an alert whose OK button sends the user home.
            if (calculateTotalFundValue().toDouble() <= 0.0) {
                val chk = myContext.getString(R.string.service_unavailable_as_total_eligible_fund_value_is_not_valid)
                showFailureAlert(chk)
            }
            // Switch the UI to the wheel-of-life flow when the policy uses that investment option
            if (!(policySelected as PolicyDetails).wheel_of_life.isNullOrBlank()) {
                try {
                    binding.investmentOptValTV.setText((policySelected as PolicyDetails).wheel_of_life?.let {
                        Utility.getInvestmentOption(myContext, it)
                    })
                    if (!binding.investmentOptValTV.text.isNullOrBlank()) {
                        // The wheel-of-life mode is chosen by comparing the displayed label with
                        // the localized string, ignoring case.
                        if (binding.investmentOptValTV.text.toString().equals(myContext.getString(R.string.wheel_of_life), ignoreCase = true)) {
                            setSpinner(true)
                            if (!fundDetailRes!!.fund_details.isNullOrEmpty()) {
                                indianWithdrawalOptionListAdapter.withdrawalCheckBoxSelected(true)
                            }
                        }
                    }
                } catch (e: Exception) {
                    Log.d("PW Indian Frag", "PW Indian Frag Exception")
                }
            }
            (myContext as MainActivity).showHideProgress(false)
        } catch (e: Exception) {
            Log.d("PW Indian Frag", "PW Indian Frag Exception")
        }
    }

    private fun showFailureAlert(errorMsg: String?) {
        DialogUtility().showFailureAlertDialog(myContext, myContext.getString(R.string.alert), errorMsg, myContext.getString(R.string.ok),object : OnDialogOptionSelected{
            override fun onYes() {
                // Only the OK button acts. onNo leaves the user on this screen.
                NavUtil.navToHome(myContext)
            }

            override fun onNo() {
            }


        })
    }

    internal fun wheelOfLifeFlow() {

        try {
            if (fundDetailRes != null && !fundDetailRes!!.fund_details.isNullOrEmpty()) {

                indianWithdrawalOptionListAdapter.methodForCalc("")
                if(binding.withdrawalAmtET.text.toString().isNullOrBlank().not()){
                    // A non-numeric amount makes BigDecimal throw. The catch below then logs it
                    // and skips the list update.
                    indianWithdrawalOptionListAdapter.amountForCalc(BigDecimal(Utility.removeCommaFromString(binding.withdrawalAmtET.text.toString())))
                }

                val fundDetailResTemp = getBackupObj()

                if (fundDetailResTemp != null && !fundDetailResTemp.fund_details.isNullOrEmpty()) {

                    val temp = FundDetails()
                    val newFDList = ArrayList<FundDetails>()
                    (fundDetailResTemp.fund_details as ArrayList<FundDetails>).forEach {
                        // Funds without premium_redirection keep their existing percentage and
                        // calculated amount, but are still added to the new list.
                        if (it.premium_redirection.isNullOrBlank().not()) {
                            it.percentage = it.premium_redirection
                        }
                        if (it.premium_redirection.isNullOrBlank().not()) {
                            it.calculated_amount = calculateAmount(it.premium_redirection!!,Utility.removeCommaFromString(binding.withdrawalAmtET.text.toString()))
                        }
                        newFDList.add(it)
                    }
                    indianWithdrawalOptionListAdapter.updateDataList(newFDList)
                    calculateCurrentAmountValues()
                }

            }
        } catch (exception: Exception) {
            Log.d("PW Indian Frag", "PW Indian Frag Exception")
        }
    }

    internal fun verifyIfsc(ifscCode: String) {
        if (activity != null) {
            // The network check runs only while attached to an activity, and it stops before any
            // service call.
            if(!Utility.isInternetAvailable(requireActivity())){
                Utility.toast(
                    requireActivity(),
                    requireActivity().resources.getString(R.string.label_network_error)
                )
                return
            }
        }

        // The service is called only for a non-empty code and only while doVerifyIFSC is set.
        if (ifscCode != "" && doVerifyIFSC) {
            callBankDetailsService(ifscCode)
        }
    }


}
