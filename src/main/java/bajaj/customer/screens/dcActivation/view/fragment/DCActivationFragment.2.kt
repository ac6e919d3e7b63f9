package bajaj.customer.screens.dcActivation.view.fragment

import android.content.Context
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import bajaj.customer.screens.R
import bajaj.customer.screens.databinding.FragmentDcActivationBinding
import bajaj.customer.screens.dcActivation.model.DCTableListParams
import bajaj.customer.screens.dcActivation.view.adapters.DcPoliciesListAdapter
import bajaj.customer.screens.summary.view.fragment.SummaryFragment
import bajaj.customer.screens.utils.BackDataLossHandler
import bajaj.customer.screens.utils.DialogUtility
import bajaj.customer.screens.utils.NavUtil
import bajaj.customer.screens.utils.OnDialogOptionSelected
import bajaj.customer.screens.utils.TinyDB
import bajaj.customer.screens.utils.Utility
import bajaj.customer.screens.utils.appconstants.AppConstants
import bajaj.customer.screens.utils.uploadDocument.viewmodel.DocCommunicatorDummy

import com.google.android.material.checkbox.MaterialCheckBox
import com.jetbrains.handson.mpp.mobile.models.ProfileDetailsRes

import models.BankDetailsDashboard
import models.MulLovObj

import pojo.DCActivationReq

class DCActivationFragment : Fragment(), View.OnClickListener,
    DocCommunicatorDummy, BackDataLossHandler {

    lateinit var myContext: Context

    private lateinit var binding: FragmentDcActivationBinding

    var profileServiceResponse: ProfileDetailsRes? = ProfileDetailsRes()
    var dcActivationReq: DCActivationReq = DCActivationReq()
    var imageVal: ArrayList<String> = ArrayList()
    private var dcListData: ArrayList<DCTableListParams> = ArrayList()
    private var dcListAdapter: DcPoliciesListAdapter? = null
    private var typeOfReq = ""
    private var typeOfAction = "Add New Account"
    private var bankDetailsClicked: BankDetailsDashboard?= null
    private var accNo = ""
    private var doVerifyIfsc = false
    private val requestTypeKeyVal: ArrayList<MulLovObj> = arrayListOf()


    private fun proceedIfDataIsValid() {

        try {
            // Action names are matched case-sensitively here. Any other value, including the
            // default "Add New Account", reads the account from the form fields; the three listed
            // actions work on the already saved bankDetailsClicked.
            if (typeOfAction != "DeActivate" && typeOfAction != "Activate" && typeOfAction != "Delete") {

                dcActivationReq.account_holder_name =
                    binding.etAccountHolderName.text.toString().trim()

                // Spaces are removed so a grouped entry like "1234 5678" is sent as "12345678".
                dcActivationReq.bank_account_no = accNo.replace(" ","")

                dcActivationReq.bank_account_type =
                    binding.etAccountType.text.toString().trim()

                dcActivationReq.bank_branch =
                    binding.etBranchName.text.toString().trim()

                dcActivationReq.bank_city =
                    binding.etBranchName.text.toString().trim() // same field as bank_branch

                dcActivationReq.bank_name =
                    binding.etNameOfBank.text.toString().trim()

                dcActivationReq.ifsc_code =
                    binding.etIfscCode.text.toString().trim()

                dcActivationReq.micr_code =
                    binding.etMicrCode.text.toString().trim()

                if (typeOfAction.equals("DeActivate", ignoreCase = true)) {
                    dcActivationReq.new_status =
                        getString(R.string.Deactive)
                    dcActivationReq.request_type = "De activate account"
                } else if (typeOfAction.equals("Activate", ignoreCase = true)) {
                    dcActivationReq.new_status =
                        getString(R.string.Active)
                    dcActivationReq.request_type = "Edit account"
                } else {
                    dcActivationReq.new_status =
                        typeOfAction
                    dcActivationReq.request_type = typeOfReq
                }



                var policyString = ""
                if (dcListData != null) {
                    // Selected policies are always sent. Unselected ones are still sent for OPUS
                    // and OPUS-only customers. A null setSelected throws here, and the outer catch
                    // then only logs, so nothing navigates.
                    for (singleObj in dcListData) {

                        if (singleObj.setSelected!!) {
                            policyString += singleObj.policyNumber + ","
                        } else if (!singleObj.setSelected!!) {
                            if (AppConstants.Constants.CUSTOMER_TYPE == AppConstants.Constants.OPUS_CUSTOMER || AppConstants.Constants.CUSTOMER_TYPE == AppConstants.Constants.OPUS_ONLY_CUSTOMER) {
                                policyString += singleObj.policyNumber + ","
                            }
                        }
                    }
                }

                // Each number is appended with a trailing comma, so the last one is dropped:
                // "P1,P2," becomes "P1,P2". An empty list gives "".
                dcActivationReq.policy_numbers_comma_separated = policyString.removeSuffix(",")

                dcActivationReq.relationship_with_ph =
                    AppConstants.Constants.REQUEST_SUBMITTED_BY

                dcActivationReq.request_type =
                    typeOfReq

                // Documents are attached only when at least one was collected; otherwise the
                // request keeps its current value.
                if (imageVal.size > 0) {
                    dcActivationReq.supporting_document_proof =
                        imageVal
                }

                AppConstants.Constants.fragmentOnTransition =
                    resources.getString(R.string.dc_activation)

                NavUtil.navWithBackStack(
                    myContext,
                    SummaryFragment(null, dcActivationReq, requestTypeKeyVal),
                    resources.getString(R.string.summary)
                )
            } else {
                // Every field comes from the clicked account, so bankDetailsClicked must be set
                // first. If it is null, the outer catch swallows the failure and the summary never
                // opens.
                dcActivationReq.account_holder_name =
                    bankDetailsClicked!!.account_holder_name.toString().trim()

                dcActivationReq.bank_account_no = bankDetailsClicked!!.account_no.toString().trim()

                dcActivationReq.bank_account_type =
                    bankDetailsClicked!!.account_type.toString().trim()

                dcActivationReq.bank_branch =
                    bankDetailsClicked!!.branch_name.toString().trim()

                dcActivationReq.bank_city =
                    bankDetailsClicked!!.bank_city.toString().trim()

                dcActivationReq.bank_name =
                    bankDetailsClicked!!.bank_name.toString().trim()

                dcActivationReq.ifsc_code =
                    bankDetailsClicked!!.bank_ifsc.toString().trim()

                dcActivationReq.micr_code =
                    bankDetailsClicked!!.bank_micr.toString().trim()

                if (typeOfAction.equals("DeActivate", ignoreCase = true)) {
                    dcActivationReq.new_status =
                        getString(R.string.Deactive)
                    dcActivationReq.request_type = "Deactivate Account"
                } else if (typeOfAction.equals("Activate", ignoreCase = true)) {
                    dcActivationReq.new_status =
                        getString(R.string.Active)
                    dcActivationReq.request_type = "Activate Account"
                } else {
                    dcActivationReq.new_status =
                        typeOfAction
                    dcActivationReq.request_type = typeOfReq
                }



                var policyString = ""
                // For Activate and DeActivate, a number typed in the policy field goes first,
                // ahead of the list entries. A blank field adds nothing.
                if (typeOfAction.equals("DeActivate", ignoreCase = true) ||
                    (typeOfAction.equals("Activate", ignoreCase = true))) {
                    if (!binding.etPolicyNUmber.text.toString().isNullOrBlank()) {
                        policyString = binding.etPolicyNUmber.text.toString().trim() + ","
                    }
                }
                if (dcListData != null) {
                    for (singleObj in dcListData) {

                        // When the new status is not Active, every listed policy is sent whatever
                        // its checkbox state. Only activation applies the selection and
                        // customer-type rule.
                        if (dcActivationReq.new_status != getString(R.string.Active)) {
                            policyString += singleObj.policyNumber + ","
                        } else if (dcActivationReq.new_status == getString(R.string.Active)) {
                            if (singleObj.setSelected!!) {
                                policyString += singleObj.policyNumber + ","
                            } else if (!singleObj.setSelected!!) {
                                if (AppConstants.Constants.CUSTOMER_TYPE == AppConstants.Constants.OPUS_CUSTOMER || AppConstants.Constants.CUSTOMER_TYPE == AppConstants.Constants.OPUS_ONLY_CUSTOMER) {
                                    policyString += singleObj.policyNumber + ","
                                }
                            }
                        }
                    }
                }

                dcActivationReq.policy_numbers_comma_separated = policyString.removeSuffix(",")

                dcActivationReq.relationship_with_ph =
                    AppConstants.Constants.REQUEST_SUBMITTED_BY

                dcActivationReq.request_type =
                    typeOfReq

                // Actions on an existing account carry no supporting documents, so any left from
                // an earlier form are cleared.
                dcActivationReq.supporting_document_format = null

                dcActivationReq.supporting_document_proof = null

                try {
                    val policyList =
                        TinyDB(myContext).policyList // used to check if policy list is one, used to validate delete request type

                    // Delete is refused only when the user holds exactly one policy and exactly
                    // one current direct credit account. The dialog then shows and we return
                    // before navigating, so no request is built past this point.
                    if (typeOfAction == "Delete") {
                        if (!policyList.isNullOrEmpty() && policyList.size == 1) {
                            if (!(profileServiceResponse!!.current_direct_credit_details_list.isNullOrEmpty()) && (profileServiceResponse!!.current_direct_credit_details_list!!.size == 1)) {
                                val popupDialog = DialogUtility()
                                popupDialog.showFailureAlertDialog(
                                    myContext,
                                    resources.getString(R.string.alert),
                                    getString(R.string.delete_account_for_single_account_error),
                                    resources.getString(R.string.ok),
                                    object : OnDialogOptionSelected {
                                        override fun onPositiveClick() {
                                        }

                                        override fun onNegativeClick() {
                                        }
                                    }
                                )
                                return
                            }
                        }
                    }
                    AppConstants.Constants.fragmentOnTransition =
                        resources.getString(R.string.dc_activation)

                    // Only this path passes an account status to the summary; the new-account path
                    // passes null.
                    val accountStatus = bankDetailsClicked!!.account_status.toString().trim()

                    NavUtil.navWithBackStack(
                            myContext,
                            SummaryFragment(accountStatus, dcActivationReq, requestTypeKeyVal),
                            resources.getString(R.string.summary)
                    )
                } catch (e: Exception) {
                    // Failures are only logged. The user gets no message and stays on this screen.
                    Log.d("DCActivationFragment", "DCActivation Exception")
                }

            }
        } catch (e: Exception) {
            Log.d("DCActivationFragment", "DCActivation Exception")        }

    }

    /**
     * indexOf relies on equals. An item not in dcListData gives -1, and set then throws.
     */
    private fun itemClicked(itemClicked: DCTableListParams, info: String, check: Boolean) {
        val newPosition: Int = dcListData.indexOf(itemClicked)
        // Changing any single item unchecks "select all", since the list may no longer be fully
        // selected. Otherwise both paths update the item the same way.
        if (view!!.findViewById<MaterialCheckBox>(R.id.selectAllCbPolicy).isChecked) {
            view!!.findViewById<MaterialCheckBox>(R.id.selectAllCbPolicy).isChecked = false
            itemClicked.setSelected = check
            dcListData.set(newPosition, itemClicked)
            dcListAdapter!!.notifyDataSetChanged()
        } else {
            itemClicked.setSelected = check
            dcListData.set(newPosition, itemClicked)
            dcListAdapter!!.notifyDataSetChanged()
        }
    }

    private fun verifyIfsc(ifscCode: String) {
        if (activity != null) {
            // The network check runs only while attached. With no activity it is skipped and
            // verification still goes ahead.
            if (!Utility.isInternetAvailable(requireActivity())) {
                val networkErrorMessage = requireActivity().resources
                    .getString(R.string.label_network_error)
                Utility.toast(requireActivity(), networkErrorMessage)
                return
            }
        }
        // Nothing is sent for an empty code or while doVerifyIfsc is false.
        if (ifscCode != "" && doVerifyIfsc) {
            callBankDetailsService(ifscCode)
        }
    }
}
