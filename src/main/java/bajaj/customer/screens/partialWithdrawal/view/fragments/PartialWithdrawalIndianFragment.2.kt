package bajaj.customer.screens.partialWithdrawal.view.fragments

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import bajaj.customer.screens.R
import bajaj.customer.screens.databinding.FragmentPartialWithdrawalIndianBinding
import bajaj.customer.screens.partialWithdrawal.model.BankDetailsParams
import bajaj.customer.screens.partialWithdrawal.view.adapter.DirectCreditListAdapter
import bajaj.customer.screens.utils.BackDataLossHandler
import bajaj.customer.screens.utils.DialogUtility
import bajaj.customer.screens.utils.uploadDocument.viewmodel.DocCommunicatorDummy
import java.util.ArrayList
import models.FundDetails

class PartialWithdrawalIndianFragment : Fragment(),View.OnClickListener,DocCommunicatorDummy,BackDataLossHandler {

    lateinit var binding : FragmentPartialWithdrawalIndianBinding
    lateinit var myContext : Context

    private var dcListData : ArrayList<BankDetailsParams>? = null

    private lateinit var dcListAdapter: DirectCreditListAdapter

    private fun itemCreditClicked(itemClicked: BankDetailsParams, eventType: String,
                                  selectedState: Boolean) {
        // With a null or empty list the click is ignored and the register-new-account state stays
        // as it was.
        if(dcListData!=null && dcListData!!.isNotEmpty()) {
            val selectedItemPosition = dcListData!!.indexOf(itemClicked)
            itemClicked.setSetSelected(selectedState)
            dcListData!![selectedItemPosition] = itemClicked
            dcListAdapter.notifyDataSetChanged()

            // A single-item list has no other rows to deselect.
            if (dcListData?.size == 1)
                dcListData!![selectedItemPosition] = itemClicked
            else{
                    // Only one direct credit account can stay selected
                    var i = 0
                    for (params in dcListData!!.iterator()) {
                        // Other rows are matched by account number, so a row sharing the clicked
                        // account number keeps its current selection.
                        if (params.accountNumber != itemClicked.accountNumber) {
                            params.setSetSelected(false)
                            dcListData!![i] = params
                        }
                        i++
                    }
            }

            when {
                else -> {
                    // Any selected direct-credit account disables and dims the
                    // register-new-account option. With none selected it is enabled again. The
                    // bank details group is hidden either way.
                    val selectList = dcListAdapter.getSelectedItems()
                    if (selectList != null && selectList.isNotEmpty() && selectList.size != 0) {
                        binding.groupBankDetails.visibility = View.GONE
                        binding.registerNewAccountTV.isEnabled = false
                        binding.registerNewAccountTV.alpha = 0.5f
                    } else {
                        binding.groupBankDetails.visibility = View.GONE
                        binding.registerNewAccountTV.isEnabled = true
                        binding.registerNewAccountTV.alpha = 1.0f
                    }
                }
            }
        }
    }

    private fun itemClicked(itemClicked: FundDetails, eventType: String) {
        when (eventType) {
            "ERROR" -> {
                // The error is shown only while no withdrawal method has been chosen.
                if(binding.selectWithdrawalMethod.text.toString().isBlank()){
                    // The trailing "*" that marks the label as required is stripped, so the
                    // message reads as "please select" followed by the label.
                    binding.withdrawalMethod.error = "${getString(R.string.please_select)} ${getString(R.string.withdrawal_method).removeSuffix("*")}"
                    binding.selectWithdrawalMethod.requestFocus()
                }
            }
            "VIEW" -> {
                if(itemClicked.fund_name?.isNotBlank()==true) {
                    val itemDetails = FundDetails().apply {
                        fund_name = itemClicked.fund_name
                        // The dialog reads the fund's unit value from nav_det.
                        nav_det = itemClicked.unit_value
                        sfin_code = itemClicked.sfin_code
                    }
                    val du = DialogUtility()
                    du.displayFundDetails(myContext, itemDetails)
                }
            }
            "EDIT_CURRENT_AMT" -> calculateCurrentAmountValues()
        }
    }


}
