package bajaj.customer.screens.policyLoan.view.fragment

import android.content.Context
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import bajaj.customer.screens.MainActivity
import bajaj.customer.screens.R
import bajaj.customer.screens.databinding.FragmentPolicyLoanDcDetailsBinding
import bajaj.customer.screens.partialWithdrawal.model.BankDetailsParams
import bajaj.customer.screens.partialWithdrawal.view.adapter.DirectCreditListAdapter
import bajaj.customer.screens.utils.BackDataLossHandler
import bajaj.customer.screens.utils.DialogUtility
import bajaj.customer.screens.utils.NavUtil
import bajaj.customer.screens.utils.OnDialogOptionSelected
import bajaj.customer.screens.utils.Status
import bajaj.customer.screens.utils.Utility
import bajaj.customer.screens.utils.appconstants.AppConstants
import bajaj.customer.screens.utils.uploadDocument.viewmodel.DocCommunicatorDummy
import com.google.android.material.textview.MaterialTextView
import com.jetbrains.handson.mpp.mobile.models.BankDetailReq
import com.jetbrains.handson.mpp.mobile.models.BankDetailRes
import com.jetbrains.handson.mpp.mobile.models.BankDetails
import com.jetbrains.handson.mpp.mobile.models.ProfileDetailsRes
import models.PolicyDetails

/**
 * Lists the customer's direct-credit bank accounts from profile data and checks an IFSC code
 * against the bank-details service.
 */
class PolicyLoanDCFragment : Fragment(), View.OnClickListener, DocCommunicatorDummy,
    BackDataLossHandler {

    /**
     * Only read when it is a ProfileDetailsRes; any other value leaves the account list empty.
     */
    private val dataPassed: Any?

    private val policySelected: Any?
    private var bankDetailRes: BankDetailRes? = null

    private var dcListData: ArrayList<BankDetailsParams> = ArrayList()
    lateinit var binding: FragmentPolicyLoanDcDetailsBinding
    lateinit var myContext: Context

    private lateinit var dcListAdapter: DirectCreditListAdapter
    var mIsIFSCVerified: Boolean = false
    var doVerifyIFSC: Boolean = false

    private fun loadBankDetails() {
        try {
            (myContext as MainActivity).showHideProgress(true)
            // removeSuffix strips one trailing asterisk and leaves labels without one unchanged.
            view!!.findViewById<MaterialTextView>(R.id.tvAccountNo).text =
                resources.getString(R.string.account_number).removeSuffix("*")
            view!!.findViewById<MaterialTextView>(R.id.tvBankName).text =
                resources.getString(R.string.bank_name).removeSuffix("*")
            view!!.findViewById<MaterialTextView>(R.id.tvAccHolderName).text =
                resources.getString(R.string.account_holder_name).removeSuffix("*")

            // Stays empty unless the profile carries a non-empty direct-credit list, so the
            // adapter is then built with no rows.
            var list: ArrayList<BankDetails> = ArrayList()
            var bankDetails: BankDetails?
            if (dataPassed is ProfileDetailsRes) {
                if ((dataPassed as ProfileDetailsRes).current_direct_credit_details_list?.isNotEmpty() == true) {
                    list = (dataPassed as ProfileDetailsRes).current_direct_credit_details_list as ArrayList<BankDetails>
                }
            }

            if (list.isNotEmpty()) {
                for (element in list) {
                    bankDetails = element
                    val itemList = BankDetailsParams()
                    itemList.bankName= bankDetails.bank_name
                    itemList.accountNumber=bankDetails.account_number
                    itemList.branchName= bankDetails.branch_name
                    itemList.accountHolderName =bankDetails.account_holder_name
                    // The branch name also fills the address, branch and city fields.
                    itemList.bankAddress=bankDetails.branch_name
                    itemList.ifscCode= bankDetails.ifsc_code
                    itemList.bank_branch=bankDetails.branch_name

                    // Falls back to a savings account when no account type is given
                    if (bankDetails.account_type.isNullOrEmpty()) {
                        itemList.bank_account_type = ("Saving Account")
                    } else {
                        itemList.bank_account_type=bankDetails.account_type
                    }
                    itemList.bank_city=bankDetails.branch_name
                    // Every row starts selected only when the policy's is_opus_policy matches the
                    // "y" string, ignoring case.
                    itemList.setSelected = (policySelected as PolicyDetails).is_opus_policy.equals(getString(R.string.y), ignoreCase = true)
                    itemList.lapsed=false
                    dcListData.add(itemList!!)
                }
            }


            if ((policySelected as PolicyDetails).is_opus_policy.equals(getString(R.string.y), ignoreCase = true) && dcListData.isNotEmpty()) {
                dcListAdapter = DirectCreditListAdapter(dcListData, false) { itemClicked, info, checked ->
                    itemCreditClicked(itemClicked, info, checked)}
            } else{
                dcListAdapter = DirectCreditListAdapter(dcListData, false) { itemClicked, info, checked ->
                    itemCreditClicked(itemClicked, info, checked)}
            }

            binding.directCreditListRC.layoutManager = LinearLayoutManager(activity as Context, RecyclerView.VERTICAL, false)
            binding.directCreditListRC.adapter = dcListAdapter
            (myContext as MainActivity).showHideProgress(false)

        } catch (e: Exception) {
            // Any exception thrown in this method, including a failed cast, is only logged here.
            Log.d("Policy Loan DC Frag", "Policy Loan DC Frag Exception")
        }
    }
    private fun showFailureAlert(errorMsg: String) {

        val alertDialog = DialogUtility()
        alertDialog.showFailureAlertDialog(
            myContext,
            myContext.getString(R.string.alert),
            errorMsg,
            myContext.getString(R.string.ok),
            object : OnDialogOptionSelected {
                override fun onYes() {
                    // Choosing OK on a failure alert always leaves this screen for home.
                    NavUtil.navToHome(myContext)
                }

                override fun onNo() {
                }
            })
    }

    internal fun verifyIfsc(ifscCode: String) {
        // The network check runs only while the fragment is attached; when it is detached, the
        // code goes straight to the IFSC checks.
        if (activity != null && !Utility.isInternetAvailable(requireActivity())) {
            Utility.toast(requireActivity(), requireActivity().resources.getString(R.string.label_network_error))
            return
        }
        // An empty code or a cleared doVerifyIFSC sends no request and leaves mIsIFSCVerified as
        // it was.
        if (ifscCode != "" && doVerifyIFSC) {
            callBankDetailsService(ifscCode)
        }
    }

    private fun callBankDetailsService(ifscCode: String) {
        (myContext as MainActivity).showHideProgress(true)
        getLaViewModel().callBankDetailsService(
            BankDetailReq(ifscCode, AppConstants.Constants.APPLICATION_SOURCE_LIFE_ASSIST),
            myContext
        ).observe(myContext as MainActivity, Observer {
            when (it.status) {
                Status.SUCCESS -> {
                    this.bankDetailRes = it.data as BankDetailRes?
                    if ("200".equals(
                            this.bankDetailRes!!.status_code.toString(),
                            ignoreCase = true
                        )
                    ) {
                        if ("Success".equals(
                                this.bankDetailRes!!.status.toString(),
                                ignoreCase = true
                            )
                        ) {
                            mIsIFSCVerified = true
                            // Only the first returned branch fills the bank, branch and MICR
                            // fields; an empty list still counts as verified.
                            if(!this.bankDetailRes!!.bank_details_list.isNullOrEmpty()){
                                binding.etNameOfBank.setText(this.bankDetailRes!!.bank_details_list!![0].bank_name)
                                binding.etBranchName.setText(this.bankDetailRes!!.bank_details_list!![0].branch_name)
                                binding.etMicrCode.setText(this.bankDetailRes!!.bank_details_list!![0].bank_micr)
                            }

                        } else {
                            // A 200 response whose status is not "Success" goes to the failure
                            // handler, and mIsIFSCVerified keeps its earlier value.
                            Utility.validateServiceFailure(
                                myContext,
                                this.bankDetailRes!!.status_code.toString(),
                                this.bankDetailRes!!.status_msg!!
                            )
                        }
                    } else {
                        // Any code other than 200 goes to the error handler, again without
                        // resetting mIsIFSCVerified.
                        Utility.validateServiceErrors(
                            myContext,
                            this.bankDetailRes!!.status_code.toString(),
                            this.bankDetailRes!!.status_msg!!,
                            false
                        )
                    }
                    (myContext as MainActivity).showHideProgress(false)
                    (myContext as MainActivity).showHideProgress(false)
                }
                Status.LOADING -> {
                    (myContext as MainActivity).showHideProgress(true)
                }
                Status.ERROR -> {
                    // Only a transport-level error clears the verified flag.
                    mIsIFSCVerified = false
                    (myContext as MainActivity).showHideProgress(false)
                }
            }
        })
    }


}
