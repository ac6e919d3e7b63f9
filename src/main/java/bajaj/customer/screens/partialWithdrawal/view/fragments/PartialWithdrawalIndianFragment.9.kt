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
import bajaj.customer.screens.partialWithdrawal.model.BankDetailsParams
import bajaj.customer.screens.partialWithdrawal.view.adapter.DirectCreditListAdapter
import bajaj.customer.screens.utils.BackDataLossHandler
import bajaj.customer.screens.utils.Status
import bajaj.customer.screens.utils.Utility
import bajaj.customer.screens.utils.appconstants.AppConstants
import bajaj.customer.screens.utils.uploadDocument.viewmodel.DocCommunicatorDummy
import com.google.android.material.textview.MaterialTextView
import com.jetbrains.handson.mpp.mobile.models.BankDetails
import com.jetbrains.handson.mpp.mobile.models.ProfileDetailsRes
import models.FundDetailRes
import models.PolicyDetails
import pojo.FundDetailsReq

class PartialWithdrawalIndianFragment : Fragment(),
    View.OnClickListener, DocCommunicatorDummy, BackDataLossHandler {

    lateinit var binding: FragmentPartialWithdrawalIndianBinding
    private lateinit var dcListAdapter: DirectCreditListAdapter
    var fundDetailRes: FundDetailRes? = null
    lateinit var myContext: Context
    private var dataPassed: Any? = null
    private var policySelected: Any? = null

    private var dcListData: ArrayList<BankDetailsParams> = ArrayList()


    /**
     * Returns the given percent of the fund value as a Double string, for example "10" and "50000"
     * give "5000.0". The fund value goes through Utility.removeCommaFromString before parsing. If
     * the fund value is null or blank, the percent string itself is returned unchanged.
     */
    fun calculateAmount(percentToCal: String?, fundValueAmount: String?): String? {
        var calculatedValue = percentToCal
        fundValueAmount?.let { fundValue ->
            if (fundValue.isNotBlank()) {
                percentToCal?.let { percentToCalAmt ->
                    if (percentToCalAmt.isNotBlank()) {
                        val percentToWithdrawl = percentToCalAmt.toDouble()
                        calculatedValue =
                            (percentToWithdrawl.div(100.0) * Utility.removeCommaFromString(
                                fundValue.toString()
                            )?.toDouble()!!).toString()

                    }
                }
            }
        }
        // A null or blank result, including a null or blank percent, is reported as "0.0" rather
        // than null.
        return if (calculatedValue.isNullOrBlank()) "0.0" else calculatedValue
    }

    private fun loadBankDetails() {
        try {
            (myContext as MainActivity).showHideProgress(true)
            view!!.findViewById<MaterialTextView>(R.id.tvAccountNo).text =
                resources.getString(R.string.account_number).removeSuffix("*")
            view!!.findViewById<MaterialTextView>(R.id.tvBankName).text =
                resources.getString(R.string.bank_name).removeSuffix("*")
            view!!.findViewById<MaterialTextView>(R.id.tvAccHolderName).text =
                resources.getString(R.string.account_holder_name).removeSuffix("*")

            // Rows come only from a ProfileDetailsRes with a non-empty direct credit list. Any
            // other passed data gives an empty list, and the adapter is still attached.
            val credits = if (dataPassed is ProfileDetailsRes && !(dataPassed as ProfileDetailsRes).current_direct_credit_details_list.isNullOrEmpty()) {
                (dataPassed as ProfileDetailsRes).current_direct_credit_details_list as ArrayList<BankDetails>
            } else {
                arrayListOf<BankDetails>()
            }
            if (credits.isNotEmpty()) {
                credits.forEach {
                    val bankDetailParam = BankDetailsParams()
                    bankDetailParam.apply {
                        bankName = it.bank_name
                        accountNumber = it.account_number
                        branchName = it.branch_name
                        accountHolderName = it.account_holder_name
                        bankAddress = it.bank_city
                        ifscCode = it.ifsc_code
                        // Every row starts selected when is_opus_policy matches the y string
                        // resource, ignoring case. Otherwise every row starts unselected.
                        setSelected = (policySelected as PolicyDetails).is_opus_policy.equals(
                            getString(R.string.y),
                            true
                        )
                        lapsed = false
                    }
                    // Rows are appended to dcListData, not replaced, so each call adds the full
                    // list again.
                    dcListData.add(bankDetailParam)
                }
            }
            // The adapter flag follows the same is_opus_policy check used for the row selection
            // above.
            dcListAdapter =
                if ((policySelected as PolicyDetails).is_opus_policy.equals(
                        getString(R.string.y),
                        true
                    )
                ) {
                    DirectCreditListAdapter(dcListData, true) { item, info, checked ->
                        itemCreditClicked(
                            item,
                            info,
                            checked
                        )
                    }
                } else {
                    DirectCreditListAdapter(dcListData, false) { item, info, checked ->
                        itemCreditClicked(
                            item,
                            info,
                            checked
                        )
                    }
                }

            binding.directCreditListRC.layoutManager =
                LinearLayoutManager(activity as Context, RecyclerView.VERTICAL, false)
            binding.directCreditListRC.adapter = dcListAdapter

            (myContext as MainActivity).showHideProgress(false)

            // The fund details request is sent only for a non-blank policy_ref. Without one, no
            // fund data is fetched and the progress indicator stays hidden.
            if (!(policySelected as PolicyDetails).policy_ref.isNullOrBlank()) {
                FundDetailsReq().apply {
                    policy_no = (policySelected as PolicyDetails).policy_ref
                    request_source = AppConstants.Constants.APPLICATION_SOURCE_LIFE_ASSIST
                    user_id = AppConstants.Constants.USER_ID
                    (myContext as MainActivity).showHideProgress(true)
                    callFundDetailsService(this)
                }
            }

        } catch (e: Exception) {
            // Any exception here is logged and swallowed, including a failed cast of myContext or
            // policySelected. The screen keeps whatever was set before the failure.
            Log.d("PW Indian Frag", "PW Indian Frag Exception")
        }

    }

    private fun callFundDetailsService(fundDetailsReq: FundDetailsReq) {
        (myContext as MainActivity).showHideProgress(true)
        getLaViewModel().callFundDetailsService(fundDetailsReq, myContext)
            .observe(myContext as MainActivity, {

                when (it.status) {

                    Status.SUCCESS -> {
                        // Progress is hidden on every success result before the status checks run.
                        val fundDetail = it.data as FundDetailRes?
                        (myContext as MainActivity).showHideProgress(false)
                        fundDetailRes = fundDetail
                        // Fund details load only when status_code is "200" and status is
                        // "Success", both compared ignoring case. A 200 with any other status goes
                        // to validateServiceFailure, and any other code goes to
                        // validateServiceErrors.
                        if ("200".equals(fundDetail!!.status_code, true)) {
                            if ("Success".equals(fundDetailRes!!.status, true))
                                loadFundDetails()
                            else {
                                Utility.validateServiceFailure(
                                    myContext,
                                    fundDetailRes!!.status_code.toString(),
                                    fundDetailRes!!.status_msg!!
                                )
                                (myContext as MainActivity).showHideProgress(false)
                            }
                        } else {
                            Utility.validateServiceErrors(
                                myContext,
                                fundDetailRes!!.status_code.toString(),
                                fundDetailRes!!.status_msg!!
                            )
                            (myContext as MainActivity).showHideProgress(false)
                        }
                    }

                    Status.LOADING -> {
                        (myContext as MainActivity).showHideProgress(true)
                    }

                    Status.ERROR -> {
                        (myContext as MainActivity).showHideProgress(false)
                    }
                }
            })

    }




}
