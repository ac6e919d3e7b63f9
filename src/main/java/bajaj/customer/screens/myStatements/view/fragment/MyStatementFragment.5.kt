package bajaj.customer.screens.myStatements.view.fragment

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import bajaj.customer.screens.R
import bajaj.customer.screens.databinding.FragmentMyStatementsBinding
import bajaj.customer.screens.emailMobileUpdate.view.fragment.ContactDetailsUpdateFragment
import bajaj.customer.screens.myStatements.view.adapter.StatementsPolicyListAdapter
import bajaj.customer.screens.utils.DialogUtility
import bajaj.customer.screens.utils.NavUtil
import bajaj.customer.screens.utils.OnDialogOptionSelected
import bajaj.customer.screens.utils.TextValidator
import bajaj.customer.screens.utils.appconstants.AppConstants.Constants
import models.MulLovObj
import models.PremiumReceiptBeanList
import models.ProfileDetailsList
import pojo.DownloadsReq
import pojo.FormData
import pojo.ServiceRequestFormReq
import java.util.Locale

class MyStatementFragment : Fragment(), View.OnClickListener {

    private lateinit var binding: FragmentMyStatementsBinding
    private lateinit var statementsPolicyListAdapter: StatementsPolicyListAdapter
    private var selectedPolicyItem: String? = null
    lateinit var myContext: Context
    private lateinit var profileDetailsList: ProfileDetailsList
    private var receiptsList: ArrayList<String> = ArrayList()
    var allFormData: ArrayList<MulLovObj>? = null

    // Returns the value of the form entry whose key matches the entered form type, or "" if none.
    private fun getIDValue(): String {
        if (!allFormData.isNullOrEmpty()) {
            if (!binding.etFormType.text.toString().isNullOrBlank()) {
                // The key comparison ignores case; when several entries match, the first one wins.
                val matchingForms = allFormData!!.filter {
                    it.key.equals(binding.etFormType.text.toString(), true)
                }
                if (matchingForms.isNotEmpty()) {
                    return matchingForms[0].value.toString()
                }
            }
        }
        return ""
    }

    private fun emailReq() {

        // Each branch matches the selected sub-module against a string resource, so the match
        // follows the app's current language; a value that matches no branch sends nothing.
        when (Constants.myStatementsSubModules) {

            getResources().getString(R.string.premium_paid_certificate) -> {
                val communicationsCode: String
                val documentType: String
                val policyNo: String
                var customerId = ""
                // The consolidated certificate is requested by customer ID against
                // Constants.POLICY_FOR_APPLICATION, not by the policy typed in the field; every
                // other certificate leaves customerId as "" and uses the entered policy.
                if (selectedPolicyItem == getString(R.string.consolidate_it_certificate)) {
                    communicationsCode = getString(R.string.email_conso_communication_id)
                    documentType = getString(R.string.it_u_certificate_conso)
                    customerId = Constants.CUSTOMER_ID
                    policyNo = Constants.POLICY_FOR_APPLICATION
                } else {
                    communicationsCode = getString(R.string.email_pp_communication_id)
                    documentType = getString(R.string.it_u_certificate)
                    policyNo = binding.selectPolicy.text.toString().trim()
                }
                val financialYear = binding.selectPolicyPeriod.text.toString().trim()
                val channel = getString(R.string.email).lowercase(Locale.getDefault())
                val channelText = ""
                // receiptsList is cleared and refilled only in the download_receipts branch, so
                // this and the branches below pass it as it was last left.
                val certifiedFlag = receiptsList
                val applicationSource = Constants.APPLICATION_SOURCE_LIFE_ASSIST
                val policyYear = ""

                val downloadsReq = DownloadsReq(
                    communicationsCode,
                    documentType,
                    financialYear,
                    channel,
                    channelText,
                    policyNo,
                    channelText,
                    certifiedFlag,
                    applicationSource,
                    policyYear,
                    policyYear,
                    customerId
                )
                callDownloads(downloadsReq)
            }

            resources.getString(R.string.download_receipts) -> {
                val serviceHistoryList: ArrayList<PremiumReceiptBeanList>? =
                    statementsPolicyListAdapter.selectedItems
                // When no rows are selected, nothing is requested and receiptsList keeps its
                // previous contents.
                if (!serviceHistoryList.isNullOrEmpty()) {
                    receiptsList.clear()
                    for (i in serviceHistoryList!!.indices) {
                        // Rows without a receipt number are skipped, so the list sent can be
                        // shorter than the selection, or empty.
                        serviceHistoryList[i].receiptNo?.let {
                            receiptsList.add(it)
                        }
                    }
                    val communicationsCode = getString(R.string.email_pr_communication_id)
                    val documentType = getString(R.string.premium_u_receipt)
                    val financialYear = binding.selectPolicyPeriod.text.toString().trim()
                    val channel = getString(R.string.email).lowercase(Locale.getDefault())
                    val identifyingMarks = ""
                    val policyNo = binding.selectPolicy.text.toString().trim()
                    val certifiedFlag = receiptsList
                    val applicationSource = Constants.APPLICATION_SOURCE_LIFE_ASSIST
                    // This and the later DownloadsReq calls pass eleven arguments; only the
                    // premium paid certificate branch passes customerId as a twelfth.
                    val downloadsReq = DownloadsReq(
                        communicationsCode,
                        documentType,
                        financialYear,
                        channel,
                        identifyingMarks,
                        policyNo,
                        identifyingMarks,
                        certifiedFlag,
                        applicationSource,
                        identifyingMarks,
                        identifyingMarks
                    )
                    callDownloads(downloadsReq)
                }
            }

            resources.getString(R.string.bonus_statement) -> {
                val communicationsCode = getString(R.string.email_bonus_communication_id)
                val documentType = getString(R.string.bonus_dtls)
                val financialYear = binding.selectPolicyPeriod.text.toString().trim()
                val channel = getString(R.string.email).lowercase(Locale.getDefault())
                val identifyingMarks = ""
                val policyNo = binding.selectPolicy.text.toString().trim()
                val certifiedFlag = receiptsList
                val applicationSource = Constants.APPLICATION_SOURCE_LIFE_ASSIST
                val downloadsReq = DownloadsReq(
                    communicationsCode,
                    documentType,
                    financialYear,
                    channel,
                    identifyingMarks,
                    policyNo,
                    identifyingMarks,
                    certifiedFlag,
                    applicationSource,
                    identifyingMarks,
                    identifyingMarks
                )
                callDownloads(downloadsReq)

            }

            resources.getString(R.string.e_policy_bond) -> {
                val communicationsCode = getString(R.string.email_e_pol_communication_id)
                val documentType = getString(R.string.e_policyBond)
                val channel = getString(R.string.email).lowercase(Locale.getDefault())
                val identifyingMarks = ""
                val policyNo = binding.selectPolicy.text.toString().trim()
                val certifiedFlag = receiptsList
                val applicationSource = Constants.APPLICATION_SOURCE_LIFE_ASSIST
                // The e-policy bond, account statement, account summary and fund value requests
                // send "" where the period-based requests send the financial year.
                val downloadsReq = DownloadsReq(
                    communicationsCode,
                    documentType,
                    identifyingMarks,
                    channel,
                    identifyingMarks,
                    policyNo,
                    identifyingMarks,
                    certifiedFlag,
                    applicationSource,
                    identifyingMarks,
                    identifyingMarks
                )
                callDownloads(downloadsReq)

            }

            resources.getString(R.string.service_request_form) -> {
                // A service request form can only be emailed to a registered address, so a blank
                // email leads to the registration prompt instead of a request.
                if (profileDetailsList.email.isNullOrBlank()) {
                    displayAlert()
                } else {
                    val communicationsCode =
                        resources.getString(R.string.email_communication_id)
                    // getIDValue() gives "" when the typed form type matches no entry in
                    // allFormData, and the form is still sent.
                    val formData = FormData(
                        getIDValue(),
                        profileDetailsList.email,
                        profileDetailsList.first_name,
                        profileDetailsList.gender,
                        profileDetailsList.surname,
                        binding.selectPolicy.text.toString().trim(),
                        "",
                        binding.etFormType.text.toString()
                    )
                    val serviceRequestFormReq = ServiceRequestFormReq(
                        communicationsCode,
                        formData,
                        "",
                        ""
                    )
                    callServiceRequestForm(serviceRequestFormReq)
                }
            }

            resources.getString(R.string.account_statement) -> {
                val communicationsCode = getString(R.string.email_acc_state_communication_id)
                val documentType = getString(R.string.acc_statement)
                val channel = getString(R.string.email).lowercase(Locale.getDefault())
                val identifyingMarks = ""
                val policyNo = binding.selectPolicy.text.toString().trim()
                val certifiedFlag = receiptsList
                val applicationSource = Constants.APPLICATION_SOURCE_LIFE_ASSIST
                val downloadsReq = DownloadsReq(
                    communicationsCode,
                    documentType,
                    identifyingMarks,
                    channel,
                    identifyingMarks,
                    policyNo,
                    identifyingMarks,
                    certifiedFlag,
                    applicationSource,
                    identifyingMarks,
                    identifyingMarks
                )
                callDownloads(downloadsReq)
            }

            resources.getString(R.string.account_summary) -> {
                val communicationsCode = getString(R.string.email_acc_sum_communication_id)
                val documentType = getString(R.string.acc_summary)
                val channel = getString(R.string.email).lowercase(Locale.getDefault())
                val identifyingMarks = ""
                val policyNo = binding.selectPolicy.text.toString().trim()
                val certifiedFlag = receiptsList
                val applicationSource = Constants.APPLICATION_SOURCE_LIFE_ASSIST
                val downloadsReq = DownloadsReq(
                    communicationsCode,
                    documentType,
                    identifyingMarks,
                    channel,
                    identifyingMarks,
                    policyNo,
                    identifyingMarks,
                    certifiedFlag,
                    applicationSource,
                    identifyingMarks,
                    identifyingMarks
                )
                callDownloads(downloadsReq)
            }

            resources.getString(R.string.fund_value_statement) -> {
                val communicationsCode = getString(R.string.email_fund_state_communication_id)
                val documentType = getString(R.string.Fund_Dtls)
                val channel = getString(R.string.email).lowercase(Locale.getDefault())
                val identifyingMarks = ""
                val policyNo = binding.selectPolicy.text.toString().trim()
                val certifiedFlag = receiptsList
                val applicationSource = Constants.APPLICATION_SOURCE_LIFE_ASSIST
                val downloadsReq = DownloadsReq(
                    communicationsCode,
                    documentType,
                    identifyingMarks,
                    channel,
                    identifyingMarks,
                    policyNo,
                    identifyingMarks,
                    certifiedFlag,
                    applicationSource,
                    identifyingMarks,
                    identifyingMarks
                )
                callDownloads(downloadsReq)
            }
        }


    }

    private fun displayAlert() {
        DialogUtility().showAlertDialogWithTwoControls(
            myContext,
            getString(R.string.alert), getString(R.string.your_email_id_is_not_registered_with_us),
            resources.getString(R.string.register),
            getString(R.string.cancel), object : OnDialogOptionSelected {
                // Register opens the contact update screen on the back stack, so going back
                // returns here.
                override fun onYes() {
                    NavUtil.navWithBackStack(
                        myContext,
                        ContactDetailsUpdateFragment(), resources
                            .getString(R.string.contact_update)
                    )
                }

                // Cancel takes no further action, and no request is sent.
                override fun onNo() {

                }
            }, getString(R.string.y)
        )
    }

    /**
     * Each input field is bound to its own dropdown layout, so its TextValidator acts on that
     * layout as the text changes.
     */
    private fun addTextWatchers() {
        binding.selectPolicyPeriod.addTextChangedListener(
            TextValidator(
                binding.policyPeriodDropdown
            )
        )
        binding.selectPolicy.addTextChangedListener(TextValidator(binding.policyDropdown))
    }
}
