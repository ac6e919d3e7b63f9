package bajaj.customer.screens.policyLoan.view.fragment

import android.content.Context
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import bajaj.customer.screens.R
import bajaj.customer.screens.databinding.FragmentPolicyLoanDcDetailsBinding
import bajaj.customer.screens.partialWithdrawal.model.BankDetailsParams
import bajaj.customer.screens.partialWithdrawal.view.adapter.DirectCreditListAdapter
import bajaj.customer.screens.summary.view.fragment.SummaryFragment
import bajaj.customer.screens.utils.BackDataLossHandler
import bajaj.customer.screens.utils.NavUtil
import bajaj.customer.screens.utils.TinyDB
import bajaj.customer.screens.utils.appconstants.AppConstants.Constants
import bajaj.customer.screens.utils.uploadDocument.viewmodel.DocCommunicatorDummy
import com.jetbrains.handson.mpp.mobile.models.Doc
import com.jetbrains.handson.mpp.mobile.models.LoanSubmissionReq
import com.jetbrains.handson.mpp.mobile.models.PennyDropAccCheckRes
import com.jetbrains.handson.mpp.mobile.models.ProfileDetailsRes
import models.PolicyDetails
import pojo.DirectCreditDetails
import pojo.PolicyLoanReq
import pojo.SupportingDocumentList

class PolicyLoanDCFragment(
    val policySelected: Any? = null,
    val dataPassed: Any? = null,
    private var dcListData: ArrayList<BankDetailsParams>?,
    val otherObject: Any? = null
) : Fragment(), View.OnClickListener, DocCommunicatorDummy, BackDataLossHandler {

    lateinit var binding: FragmentPolicyLoanDcDetailsBinding

    lateinit var myContext: Context

    private lateinit var dcListAdapter: DirectCreditListAdapter

    var imageVal: ArrayList<SupportingDocumentList>? = null

    /***
     * Maps all the data collected during the process into the loan request
     * and moves on to the summary screen.
     */
    fun proceedWithDataMapping(nameVeriRes: PennyDropAccCheckRes?) {
        // Any failed cast or null hit by a !! below lands in the catch, which only logs, so the
        // screen stays put and never moves to the summary.
        try {
            val req = otherObject as PolicyLoanReq
            // A cast does not copy, so the documents added below go straight into the list that
            // req already holds. Each call appends every imageVal entry again, so calling twice
            // leaves duplicates.
            val supportingDocList = req.supportingDocumentList as ArrayList<SupportingDocumentList>

            // Supporting Documents
            if (imageVal != null && imageVal!!.isNotEmpty()) {
                for (i in 0 until imageVal!!.size) {
                    val docData = SupportingDocumentList().apply {
                        // If any picked document lacks content, format or name, !! throws and the
                        // whole mapping is dropped.
                        this.docContent = imageVal!![i].docContent!!
                        this.docFormat = imageVal!![i].docFormat!!
                        this.docName = imageVal!![i].docName!!
                        user_id = Constants.USER_ID
                    }

                    supportingDocList.add(docData)
                }
            }

            req.supportingDocumentList = supportingDocList
            //Supporting Documents

            //Direct Credit List
            val dcList = ArrayList<DirectCreditDetails>()

            val policy = policySelected as PolicyDetails
            // For an Opus policy every saved account is marked selected, so selectedItems then
            // holds all of them and only the first is used below.
            if (policy.is_opus_policy.equals(
                    (getString(R.string.y)),
                    ignoreCase = true
                )
            ) {
                if (dcListData != null && dcListData!!.isNotEmpty()) {
                    for (i in 0 until dcListData!!.size) {
                        dcListData!![i].setSelected = true
                    }
                    dcListAdapter.notifyDataSetChanged()
                }
            }

            val selectedItems = dcListAdapter.selectedItems
            val bankDetailsData = DirectCreditDetails().apply {
                // The manual entry form wins whenever it is shown. If it is hidden and nothing is
                // selected, an empty DirectCreditDetails is still added as the only entry.
                if (!selectedItems.isNullOrEmpty()
                    && binding.groupBankDetails.visibility != View.VISIBLE
                ) {
                    addAccount = getString(R.string.n).uppercase()
                    account_holder_name = selectedItems[0].accountHolderName
                    bank_account_no = selectedItems[0].accountNumber
                    bank_name = selectedItems[0].bankName
                    ifsc_code = selectedItems[0].ifscCode
                    bank_account_type = selectedItems[0].bank_account_type
                    bank_branch = selectedItems[0].bank_branch
                    bank_city = selectedItems[0].bank_branch
                } else if (binding.groupBankDetails.visibility == View.VISIBLE) {
                    addAccount = getString(R.string.y).uppercase()
                    account_holder_name =
                        binding.etAccountHolderName.text.toString().trim()
                    // The account number is read from the confirm field.
                    bank_account_no =
                        binding.etConfirmAccountNo.text.toString().trim()
                    bank_account_type =
                        binding.etAccountType.text.toString().trim()
                    ifsc_code = binding.etIfscCode.text.toString().trim()
                    bank_branch =
                        binding.etBranchName.text.toString().trim()
                    micr_code =
                        binding.etMicrCode.text.toString().trim()
                    bank_name =
                        binding.etNameOfBank.text.toString().trim()
                }
            }
            dcList.add(bankDetailsData)
            req.direct_credit_details_list = dcList
            //Direct Credit List

            // mapping profile data in the final request
            val userData = LoanSubmissionReq().apply {

                val profileData = dataPassed as ProfileDetailsRes
                val policyProfileData = TinyDB(myContext).policyProfileData!!

                aadhar_no = profileData.user_profile_details!!.aadhar_no
                // Index 0 is the single entry added just above, so the bank fields mirror that one
                // account.
                account_holder_name = req.direct_credit_details_list!![0].account_holder_name
                account_number = req.direct_credit_details_list!![0].bank_account_no
                bank_account_type = req.direct_credit_details_list!![0].bank_account_type
                bank_city = req.direct_credit_details_list!![0].bank_branch
                bank_branch = req.direct_credit_details_list!![0].bank_branch
                bank_name = req.direct_credit_details_list!![0].bank_name
                ifsc_code = req.direct_credit_details_list!![0].ifsc_code
                micr_code = req.direct_credit_details_list!![0].micr_code
                add_account = req.direct_credit_details_list!![0].addAccount

                alternate_no = profileData.user_profile_details!!.secondary_contact_no
                // A null verification result throws here, so nothing is submitted without one.
                name_verified = nameVeriRes!!.name_verified
                account_verified = nameVeriRes.account_verified
                partner_id = Constants.CUSTOMER_ID
                part_id = Constants.CUSTOMER_ID
                user_id = Constants.USER_ID

                current_resident_status = policyProfileData.current_resident_status
                nationality = policyProfileData.current_nationality

                request_type = if (add_account == "Y") "Add new account" else "N"

                //Address Mapping
                if (profileData.address_list != null && profileData.address_list!!.isNotEmpty()) {
                    val address = profileData.address_list
                    // Only the first address whose type contains "Correspondence Address" is used.
                    // An address with a null type throws, even if a matching one comes later.
                    val addressType = address!!.filter {
                        it.address_type!!.contains("Correspondence Address", ignoreCase = true)
                    }

                    if (addressType.isNotEmpty()) {
                        building_no = addressType[0].building_floor_apartment
                        city = addressType[0].city
                        district = addressType[0].district
                        door_no = addressType[0].flat_floor_door_no
                        pincode = addressType[0].pincode
                        state = addressType[0].state
                        street_name = addressType[0].street_name
                    }
                }

                //Supporting Documents Mapping
                val docList = ArrayList<Doc>()
                // This list already holds the documents appended from imageVal, so the old and the
                // new documents both go into docList.
                if (req.supportingDocumentList != null && req.supportingDocumentList!!.isNotEmpty()) {
                    for (i in 0 until req.supportingDocumentList!!.size) {
                        val docData = Doc().apply {
                            this.docContent =
                                req.supportingDocumentList!![i].docContent
                            this.docFormat =
                                req.supportingDocumentList!![i].docFormat
                            this.docName =
                                req.supportingDocumentList!![i].docName
                            user_id = Constants.USER_ID
                        }
                        docList.add(docData)
                    }
                }
                this.docList = docList

                email = profileData.user_profile_details!!.email_id
                ip_type = "PH"
                is_eligible = "Y"
                life_assured_name = policySelected.ip_name
                loan_amount = req.availed_loan_amount
                loan_interest_perc = req.loan_interest_perc
                mobile = profileData.user_profile_details!!.mobile_no
                otp_verified_time = Constants.OTP_VERIFIED_TIMESTAMP
                verified_timestamp = Constants.OTP_VERIFIED_TIMESTAMP
                pan = profileData.user_profile_details!!.pan_no
                policy_holder_name = policySelected.ph_name
                policy_no = policySelected.policy_ref
                policy_numbers_comma_separated = policySelected.policy_ref
                relationship_with_ph = ""
                request_source = Constants.APPLICATION_SOURCE_LIFE_ASSIST
                source_name = Constants.APPLICATION_SOURCE_LIFE_ASSIST
                request_type = ""
                sum_assured = policySelected.sum_assured
                tech_flag = "Y"

                // For an NRI resident, fatcaFormReq must be copied from the previous
                // loanSubmissionReq before that request is replaced. If no earlier request exists,
                // !! throws.
                if (policyProfileData.current_resident_status != getString(R.string.nri)) {
                    req.loanSubmissionReq = this
                } else {
                    fatcaFormReq = req.loanSubmissionReq!!.fatcaFormReq
                    req.loanSubmissionReq = this
                }
            }
            req.loanSubmissionReq = userData
            //mapping profile data in the final request


            //Moving to Next Screen
            Constants.fragmentOnTransition =
                resources.getString(R.string.loan_against_policy)
            NavUtil.navWithBackStack(
                myContext,
                SummaryFragment(
                    data = req
                ),
                myContext.resources.getString(R.string.summary)
            )

        } catch (e: Exception) {
            Log.d("Policy Loan DC Fragment", "Policy Loan Exception")
        }
    }
}
