package bajaj.customer.screens.policyLoan.view.fragment

import android.content.Context
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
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
import com.jetbrains.handson.mpp.mobile.models.PennyDropAccCheckReq
import com.jetbrains.handson.mpp.mobile.models.PennyDropAccCheckRes
import models.PolicyDetails

class PolicyLoanDCFragment(private val policySelected: Any?) : Fragment(), View.OnClickListener, DocCommunicatorDummy,
    BackDataLossHandler {
    private lateinit var dcListAdapter: DirectCreditListAdapter
    lateinit var myContext: Context

    private var dcListData: ArrayList<BankDetailsParams>? = null
    lateinit var binding: FragmentPolicyLoanDcDetailsBinding

    /**
     * Penny api call
     */
    private fun callPennyNameCheckAPI() {
        // Returning before the progress call means no spinner is left showing when offline.
        if (!Utility.isInternetAvailable(requireActivity())) {
            Utility.toast(myContext, requireActivity().resources.getString(R.string.label_network_error))
            return
        }
        (myContext as MainActivity).showHideProgress(true)
        var selectedBankAvailable = false
        val selectedBankDetail: MutableList<BankDetailsParams>?
        if ((policySelected as PolicyDetails).is_opus_policy.equals(getString(R.string.y), true)) {
            dcListData?.also {
                if (it.isNotEmpty()) {
                    for (item in it) {
                        item.setSelected = true
                    }
                    dcListAdapter.notifyDataSetChanged()
                }
            }
            selectedBankDetail= dcListAdapter.getSelectedItems()
        } else {
            selectedBankDetail = dcListAdapter.getSelectedItems()
        }
        val reqPennyName = PennyDropAccCheckReq()

        // The manual entry group wins when visible. Otherwise only the first selected list entry
        // is sent. If neither applies, the request goes out with no bank fields.
        if (!selectedBankDetail.isNullOrEmpty() && binding.groupBankDetails.visibility != View.VISIBLE){
            selectedBankAvailable = false
            // The uppercased no/yes label tells the service whether the details came from the list
            // or were typed in.
            reqPennyName.description= getString(R.string.no).uppercase()
            reqPennyName.account_holder= selectedBankDetail[0].accountHolderName
            reqPennyName.account_no= selectedBankDetail[0].accountNumber
            reqPennyName.ifsc_code= selectedBankDetail[0].ifscCode
        }
        else if (binding.groupBankDetails.visibility==View.VISIBLE) {
            selectedBankAvailable = true
            reqPennyName.description= getString(R.string.yes).uppercase()
            reqPennyName.account_holder = binding.etAccountHolderName.text.toString().trim()
            // The confirm field is the account number sent, not the first entry field.
            reqPennyName.account_no = binding.etConfirmAccountNo.text.toString().trim()
            reqPennyName.ifsc_code = binding.etIfscCode.text.toString().trim()
        }

        reqPennyName.email_id = AppConstants.Constants.EMAIL_ID
        reqPennyName.mobile_no = AppConstants.Constants.MOBILE_NO
        reqPennyName.policy_no = (policySelected as PolicyDetails).policy_ref.toString().trim()
        reqPennyName.request_source = AppConstants.Constants.APPLICATION_SOURCE_LIFE_ASSIST
        reqPennyName.cp_id = AppConstants.Constants.CUSTOMER_ID

        // Observing with the activity as lifecycle owner keeps this observer alive as long as the
        // activity, not the fragment.
        getLaViewModel().pennyDropAccountCheck(reqPennyName, myContext).observe(myContext as MainActivity) { it ->
            when (it.status) {
                Status.SUCCESS -> {
                    val nameVeriRes = it.data as PennyDropAccCheckRes?
                    (myContext as MainActivity).showHideProgress(false)
                    handlePennyDropSuccessFailureResponse(nameVeriRes, selectedBankAvailable)
                }
                Status.LOADING -> (myContext as MainActivity).showHideProgress(true)
                // Errors only hide progress; no message is shown.
                Status.ERROR -> {
                    (myContext as MainActivity).showHideProgress(false)
                }
                else -> {}
            }
        }
    }

    private fun handlePennyDropSuccessFailureResponse(
        nameVeriRes: PennyDropAccCheckRes?,
        selectedBankAvailable: Boolean
    ) {
        try {
            // Both flags must match the y label, ignoring case, to count as success. A null
            // response throws at !!, is caught and logged, and no dialog is shown.
            if (nameVeriRes!!.name_verified.equals(
                    myContext.getString(R.string.y),
                    true
                ) && nameVeriRes.account_verified.equals(myContext.getString(R.string.y), true)
            ) {
                showPennySuccessAlert(nameVeriRes)
            } else {
                handlePennyFailure()
            }
        } catch (e: Exception) {
            Log.d("TAG", "handlePennyDropSuccessFailureResponse: $e")
        }
    }

    internal fun handlePennyFailure() {
        try {
            val txtMsg = myContext.getString(R.string.msg_penny_drop_failed_twice)
            DialogUtility().showFailureAlertDialog(
                myContext,
                getString(R.string.alert),
                txtMsg,
                resources.getString(R.string.ok),
                object : OnDialogOptionSelected {
                    // Confirming the failure alert always leaves for the home screen.
                    override fun onYes() {
                        NavUtil.navToHome(myContext)
                    }

                    override fun onNo() {

                    }

                })
        } catch (e: Exception) {
            Log.d("Policy Loan DC Fragment", "Policy Loan Exception")
        }
    }




    private fun showFailure(alertMsg: String, actionToDO: String,nameVeriRes: PennyDropAccCheckRes) {
        try {
            DialogUtility().showFailureAlertDialog(
                myContext,
                getString(R.string.alert),
                alertMsg,
                resources.getString(R.string.ok),
                object : OnDialogOptionSelected {
                    override fun onYes() {
                        // Only an action matching the yes label, ignoring case, shows the success
                        // alert; any other value goes home.
                        if (actionToDO.equals(getString(R.string.yes), true)) {
                            showPennySuccessAlert(nameVeriRes)
                        } else {
                            NavUtil.navToHome(myContext)
                        }
                    }

                    override fun onNo() {

                    }
                }
            )
        } catch (e: Exception) {
            Log.d("Policy Loan DC Fragment", "Policy Loan Exception")
        }
    }
}
