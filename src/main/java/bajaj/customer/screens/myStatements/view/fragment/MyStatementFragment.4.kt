package bajaj.customer.screens.myStatements.view.fragment

import android.content.Context
import android.util.Log
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import bajaj.customer.screens.R
import bajaj.customer.screens.databinding.FragmentMyStatementsBinding
import bajaj.customer.screens.myStatements.view.adapter.StatementsPolicyListAdapter
import bajaj.customer.screens.utils.appconstants.AppConstants
import models.ProfileDetailsList
import pojo.DownloadsReq
import pojo.FormData
import pojo.ServiceRequestFormReq

/**
 * Lets the user pick a policy and statement type, then requests that document for download or
 * email.
 */
class MyStatementFragment : Fragment(), View.OnClickListener {
    private lateinit var binding: FragmentMyStatementsBinding
    lateinit var myContext: Context
    private var selectedPolicyItem: String? = null

    private lateinit var statementsPolicyListAdapter: StatementsPolicyListAdapter

    /**
     * This list is rewritten only in the receipt-download branch. Every other statement type sends
     * it unchanged, so it holds whatever the last receipt download left in it.
     */
    private lateinit var receiptsList: ArrayList<String>


    private lateinit var profileDetailsList: ProfileDetailsList

    private fun changeButtonTheme(downloadTheme: String) {
        try {
            // The comparison ignores case. Any value other than the download text styles Email as
            // the active button.
            if (downloadTheme.equals(getString(R.string.download), true)) {
                (view!!.findViewById(R.id.buttonDownload) as AppCompatButton)
                    .setBackgroundResource(R.drawable.curved_button_without_border)
                (view!!.findViewById(R.id.buttonEmail) as AppCompatButton)
                    .setBackgroundResource(R.drawable.curved_button_with_border)
                (view!!.findViewById(R.id.buttonDownload) as AppCompatButton)
                    .setTextColor(ContextCompat.getColor(myContext, R.color.white))
                (view!!.findViewById(R.id.buttonEmail) as AppCompatButton)
                    .setTextColor(ContextCompat.getColor(myContext, R.color.orange))
            } else {
                (view!!.findViewById(R.id.buttonEmail) as AppCompatButton)
                    .setBackgroundResource(R.drawable.curved_button_without_border)
                (view!!.findViewById(R.id.buttonDownload) as AppCompatButton)
                    .setBackgroundResource(R.drawable.curved_button_with_border)
                (view!!.findViewById(R.id.buttonEmail) as AppCompatButton)
                    .setTextColor(ContextCompat.getColor(myContext, R.color.white))
                (view!!.findViewById(R.id.buttonDownload) as AppCompatButton)
                    .setTextColor(ContextCompat.getColor(myContext, R.color.orange))
            }
        } catch (e: Exception) {
            // view is null before the layout exists and after it is destroyed. The resulting
            // exception is logged here, and the buttons keep their old look.
            Log.d("MyStatement Fragment", "MyStatement Fragment Exception")
        }
    }

    // Builds the download request matching the selected statement type.
    private fun downloadReq() {
        try {
            // The branch is chosen by exact, case-sensitive equality between the current
            // sub-module and a string resource. If no branch matches, no request is sent.
            if (AppConstants.Constants.myStatementsSubModules == resources.getString(R.string.it_or_premium_pay_cert)) {
                // trim { it <= ' ' } strips spaces and control characters from both ends. The
                // action is the download text lowercased, and Kotlin's lowercase() does not depend
                // on the device locale.
                callDownloads(
                    DownloadsReq(
                        getString(R.string.email_pp_communication_id),
                        getString(R.string.premium_u_receipt),
                        binding.selectPolicyPeriod.text.toString().trim { it <= ' ' }, getString(
                            R.string.download
                        ).lowercase(),
                        "",
                        binding.selectPolicy.text.toString().trim { it <= ' ' }, "",
                        receiptsList, AppConstants.Constants.APPLICATION_SOURCE_LIFE_ASSIST, "", ""
                    )
                )
            } else if (AppConstants.Constants.myStatementsSubModules == resources.getString(R.string.premium_paid_certificate)) {
                // Each value is assigned exactly once in both branches below, so they can stay
                // read-only.
                val customerId: String;
                val dropdownId: String;
                val communicationID: String;
                val documentType: String;
                // A consolidated certificate is requested per customer, so the customer id and
                // POLICY_FOR_APPLICATION take the place of the policy number. Per-policy
                // certificates leave customerId empty and send the chosen policy.
                if (selectedPolicyItem == getString(R.string.consolidate_it_certificate)) {
                    customerId = AppConstants.Constants.CUSTOMER_ID
                    communicationID = getString(R.string.download_conso_communication_id);
                    dropdownId = AppConstants.Constants.POLICY_FOR_APPLICATION;
                    documentType = getString(R.string.it_u_certificate_conso);

                } else {
                    customerId = ""
                    communicationID = getString(R.string.download_pp_communication_id)
                    dropdownId = binding.selectPolicy.text.toString().trim { it <= ' ' };
                    documentType = getString(R.string.it_u_certificate);
                }
                callDownloads(
                    DownloadsReq(
                        communicationID, documentType,
                        binding.selectPolicyPeriod.text.toString().trim { it <= ' ' }, getString(
                            R.string.download
                        ).lowercase(),
                        "", dropdownId, "",
                        receiptsList, AppConstants.Constants.APPLICATION_SOURCE_LIFE_ASSIST, "",
                        "", customerId
                    )
                )
            } else if (AppConstants.Constants.myStatementsSubModules == resources.getString(R.string.fund_value_statement)) {
                // Fund value, e-policy bond and account statements send an empty period and
                // identify the document only by the policy number.
                callDownloads(
                    DownloadsReq(
                        getString(R.string.download_fund_state_communication_id),
                        getString(R.string.Fund_Dtls),
                        "",
                        getString(
                            R.string.download
                        ).lowercase(), "", binding.selectPolicy.text.toString().trim { it <= ' ' },
                        "", receiptsList, AppConstants.Constants.APPLICATION_SOURCE_LIFE_ASSIST, "", ""
                    )
                )
            } else if (AppConstants.Constants.myStatementsSubModules == resources.getString(R.string.e_policy_bond)) {
                callDownloads(
                    DownloadsReq(
                        getString(R.string.download_e_pol_communication_id),
                        getString(R.string.e_policyBond),
                        "",
                        getString(
                            R.string.download
                        ).lowercase(), "", binding.selectPolicy.text.toString().trim { it <= ' ' },
                        "", receiptsList, AppConstants.Constants.APPLICATION_SOURCE_LIFE_ASSIST, "", ""
                    )
                )
            } else if (AppConstants.Constants.myStatementsSubModules == resources.getString(R.string.download_receipts)) {
                // The adapter may return null, so it is checked as well as tested for emptiness.
                val selectedItems = statementsPolicyListAdapter.getSelectedItems()
                // Nothing is requested when no receipt is selected. The selected receipt numbers
                // replace the list's old contents, and entries with a null receiptNo are skipped.
                if (selectedItems != null && selectedItems.isNotEmpty()) {
                    receiptsList.clear()
                    for (detail in selectedItems) {
                        detail.receiptNo?.let { receiptsList.add(it) }
                    }
                    callDownloads(
                        DownloadsReq(
                            getString(R.string.download_pr_communication_id),
                            getString(R.string.premium_u_receipt),
                            binding.selectPolicyPeriod.text.toString().trim { it <= ' ' },
                            getString(R.string.download).lowercase(), "",
                            binding.selectPolicy.text.toString().trim { it <= ' ' }, "", receiptsList,
                            AppConstants.Constants.APPLICATION_SOURCE_LIFE_ASSIST, "", ""
                        )
                    )
                }
            } else if (AppConstants.Constants.myStatementsSubModules == resources.getString(R.string.account_statement)) {
                callDownloads(
                    DownloadsReq(
                        getString(R.string.download_acc_state_communication_id),
                        getString(R.string.acc_statement),
                        "",
                        getString(R.string.download).lowercase(),
                        "",
                        binding.selectPolicy.text.toString().trim { it <= ' ' },
                        "",
                        receiptsList,
                        AppConstants.Constants.APPLICATION_SOURCE_LIFE_ASSIST,
                        "",
                        ""
                    )
                )
            } else if (AppConstants.Constants.myStatementsSubModules == resources.getString(R.string.account_summary)) {
                callDownloads(
                    DownloadsReq(
                        getString(R.string.download_acc_sum_communication_id),
                        getString(R.string.acc_summary),
                        "",
                        getString(
                            R.string.download
                        ).lowercase(), "", binding.selectPolicy.text.toString().trim { it <= ' ' },
                        "", receiptsList, AppConstants.Constants.APPLICATION_SOURCE_LIFE_ASSIST, "", ""
                    )
                )
            } else if (AppConstants.Constants.myStatementsSubModules == resources.getString(R.string.bonus_statement)) {
                // Like premium receipts, the bonus statement sends the selected period along with
                // the policy.
                callDownloads(
                    DownloadsReq(
                        getString(R.string.download_bonus_communication_id),
                        getString(R.string.bonus_dtls),
                        binding.selectPolicyPeriod.text.toString().trim { it <= ' ' },
                        getString(
                            R.string.download
                        ).lowercase(), "", binding.selectPolicy.text.toString().trim { it <= ' ' },
                        "", receiptsList, AppConstants.Constants.APPLICATION_SOURCE_LIFE_ASSIST, "", ""
                    )
                )
            } else if (AppConstants.Constants.myStatementsSubModules == resources.getString(R.string.service_request_form)) {
                // The service request form uses its own request type, built from the stored
                // profile. profileDetailsList must be set before this runs, or the access throws
                // and is swallowed by the catch below.
                val communicationid = resources.getString(R.string.download_communication_id)
                val id = getIDValue()
                val email = profileDetailsList.email
                val firstName = profileDetailsList.first_name
                val gender = profileDetailsList.gender
                val surName = profileDetailsList.surname
                val policyNo = binding.selectPolicy.text.toString().trim { it <= ' ' }
                val formTitle = ""
                // formTitle is sent empty, and the form type is taken untrimmed from the input
                // field.
                val formType = binding.etFormType.text.toString()
                val argObj = FormData(
                    id,
                    email, firstName,
                    gender,
                    surName,
                    policyNo,
                    formTitle,
                    formType
                )
                callServiceRequestForm(
                    ServiceRequestFormReq(
                        communicationid,
                        argObj,
                        "",
                        ""
                    )
                )
            }
        } catch (e: Exception) {
            // Any failure here, such as an unset lateinit field, is only logged and no request
            // goes out.
            Log.d("MyStatement Fragment", "MyStatement Fragment Exception")
        }
    }

}
