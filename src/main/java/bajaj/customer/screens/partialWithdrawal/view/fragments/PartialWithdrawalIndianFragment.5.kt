package bajaj.customer.screens.partialWithdrawal.view.fragments

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import bajaj.customer.screens.R
import bajaj.customer.screens.databinding.FragmentPartialWithdrawalIndianBinding
import bajaj.customer.screens.partialWithdrawal.model.BankDetailsParams
import bajaj.customer.screens.partialWithdrawal.model.CommonDataParams
import bajaj.customer.screens.partialWithdrawal.view.adapter.DirectCreditListAdapter
import bajaj.customer.screens.partialWithdrawal.view.adapter.IndianWithdrawalOptionListAdapter
import bajaj.customer.screens.summary.view.fragment.SummaryFragment
import bajaj.customer.screens.utils.BackDataLossHandler
import bajaj.customer.screens.utils.NavUtil
import bajaj.customer.screens.utils.Utility
import bajaj.customer.screens.utils.appconstants.AppConstants
import bajaj.customer.screens.utils.uploadDocument.viewmodel.DocCommunicatorDummy
import java.util.ArrayList
import java.util.Locale
import models.MulLovObj
import models.PolicyDetails
import pojo.DirectCreditDetails
import pojo.FundWithdrawal
import pojo.PWSupportingDocument
import pojo.PartialWithdrawalReq
import pojo.ResidentStatusReq
import pojo.SupportingDocumentList
import pojo.WFundList

/**
 * Screen that turns the partial withdrawal entries into a PartialWithdrawalReq. policySelected
 * must be a non-null PolicyDetails; otherObject, if present, a CommonDataParams; residentData, if
 * present, a ResidentStatusReq. Any other type makes the casts below throw.
 */
class PartialWithdrawalIndianFragment(
    private val policySelected: Any?,
    private val residentData: Any?,
    private val otherObject: Any?
) : Fragment(), View.OnClickListener, DocCommunicatorDummy,
    BackDataLossHandler{

    lateinit var binding: FragmentPartialWithdrawalIndianBinding
    private lateinit var dcListAdapter: DirectCreditListAdapter
    lateinit var indianWithdrawalOptionListAdapter: IndianWithdrawalOptionListAdapter
    lateinit var myContext: Context
    private var dcListData: ArrayList<BankDetailsParams>? = null
    private var maxWithdrawalOption: String? = null
    private var withdrawalMethods: ArrayList<MulLovObj>? = null
    /**
     * Uploaded documents. They are appended after the resident documents, with the PAN documents
     * last.
     */
    var imageVal: ArrayList<SupportingDocumentList>? = null
    var imageValPAN: ArrayList<SupportingDocumentList>? = null

    // Builds the partial withdrawal request from the screen fields and the stored lists,
    // then opens the summary screen with that request.
    private fun proceedWithDataMapping() {
        val partialWithdrawalReq = PartialWithdrawalReq()

        partialWithdrawalReq.apply {
            // policy details
            policy_no = (policySelected as PolicyDetails).policy_ref.toString().trim()
            // Whatever the case of the stored flag, the request gets the resource string
            // R.string.y or R.string.n.
            is_opus_policy = run {
                if ((policySelected as PolicyDetails).is_opus_policy.equals(
                        getString(R.string.y),
                        true
                    )
                ) getString(
                    R.string.y
                ) else getString(R.string.n)
            }
            // Net payable and total amount are read from the same view, so they always match. Only
            // a leading rupee symbol is stripped, so "₹ 1,250" becomes "1,250" before the comma
            // removal.
            net_amount_payable =
                Utility.removeCommaFromString(
                    binding.tvNetPayableAmountVal.text.toString()
                        .removePrefix(getString(R.string.rupees_symbol)).trim().toString()
                )
            total_amount =
                Utility.removeCommaFromString(
                    binding.tvNetPayableAmountVal.text.toString()
                        .removePrefix(getString(R.string.rupees_symbol)).trim().toString()
                )
            // A blank fee, GST or TDS field is sent as "0", not as an empty string. flat_amount
            // below has no such fallback.
            withdrawal_fee = run {
                if (!binding.withdrawalFeesET.text.toString()
                        .isNullOrBlank()
                ) Utility.removeCommaFromString(
                    binding.withdrawalFeesET.text.toString()
                        .removePrefix(getString(R.string.rupees_symbol)).trim().toString()
                ) else "0"
            }
            gst = run {
                if (!binding.tvGst.text.toString()
                        .isNullOrBlank()
                ) Utility.removeCommaFromString(
                    binding.tvGst.text.toString()
                        .removePrefix(
                            getString(R.string.rupees_symbol)
                        ).trim().toString()
                ) else "0"
            }
            tds = run {
                if (!binding.tvTdsAmt.text.toString()
                        .isNullOrBlank()
                ) Utility.removeCommaFromString(
                    binding.tvTdsAmt.text.toString()
                        .removePrefix(getString(R.string.rupees_symbol)).trim().toString()
                ) else "0"
            }
            request_source = AppConstants.Constants.APPLICATION_SOURCE_ANDROID
            user_id = AppConstants.Constants.USER_ID
            cp_id = AppConstants.Constants.CUSTOMER_ID

            pan = run {
                if (otherObject != null) {
                    (otherObject as CommonDataParams).pan
                } else ""

            }
            flat_amount =
                Utility.removeCommaFromString(
                    binding.flatAmountET.text.toString()
                        .removePrefix(getString(R.string.rupees_symbol)).trim().toString()
                )

            investment_option = binding.investmentOptValTV.text.toString().trim()

            maximum_withdrawal = maxWithdrawalOption

            request_submitted_by = AppConstants.Constants.REQUEST_SUBMITTED_BY

            // The displayed label is mapped back to its key by a case-insensitive match on value,
            // and the first match wins. If nothing matches, withdrawal_method is left unset. The
            // match uses the untrimmed text.
            if (!binding.selectWithdrawalMethod.text.toString().trim().isNullOrBlank()
                && !withdrawalMethods.isNullOrEmpty()
            ) {
                withdrawalMethods?.filter {
                    (it.value.equals(binding.selectWithdrawalMethod.text.toString(), true))
                }?.also {
                    if (it.isNotEmpty()) {
                        withdrawal_method = it[0].key
                    }
                }
            }

            // These values only hold if residentData is null. The residentData block below
            // overwrites resident_status, current_resident_status and new_resident_status.
            if (otherObject != null) {
                resident_status = (otherObject as CommonDataParams).currentResidentStatus
                current_resident_status = (otherObject as CommonDataParams).currentResidentStatus
                new_resident_status = (otherObject as CommonDataParams).newResidentStatus
                pan = (otherObject as CommonDataParams).pan
            }
        }

        // Documents are collected in this order: resident status documents, then imageVal, then
        // imageValPAN.
        val listPWSupportDoc = arrayListOf<PWSupportingDocument>()
        if (residentData != null) {
            (residentData as ResidentStatusReq).also { data ->
                partialWithdrawalReq.run {
                    building_floor_apartment = data.building_floor_apartment.toString().trim()
                    citizenship = data.citizenship.toString().trim()
                    current_nationality = data.currentNationality.toString().trim()
                    current_resident_status = data.current_resident_status.toString().trim()
                    new_resident_status = data.newResidentStatus.toString().trim()
                    country_of_citizenship = data.citizenship.toString().trim()
                    country = data.country.toString().trim()
                    country_of_birth = data.country_of_birth.toString().trim()
                    country_of_residence = data.country_of_Residence.toString().trim()
                    country_of_issue = data.country_of_issue.toString().trim()
                    date_entry_india = data.date_entry_india.toString().trim()
                    date_exit_india = data.date_exit_india.toString().trim()
                    date_of_expiry = data.date_of_expiry.toString().trim()
                    date_of_issue = data.date_of_issue.toString().trim()
                    date_since_permanent_resident = data.date_since_permanent_resident.toString().trim()
                    house_number = data.house_number.toString().trim()
                    issued_by = data.issued_by.toString().trim()
                    landmark = data.landmark.toString().trim()
                    locality_province = data.locality_or_province.toString().trim()
                    locality_or_province = data.locality_or_province.toString().trim()
                    new_bank_account_no = data.new_bank_account_no.toString().trim()
                    new_bank_account_type = data.new_bank_account_type.toString().trim()
                    new_bank_name = data.new_bank_name.toString().trim()
                    new_branch_name = data.new_branch_name.toString().trim()
                    new_ifsc_code = data.new_ifsc_code.toString().trim()
                    new_payee_relationship_with_ip = data.new_payee_relationship_with_ip.toString()
                        .trim()
                    othertext = data.otherText.toString().trim()
                    passport_no = data.passport_no.toString().trim()
                    payer_change = data.premiumPayerChange.toString().trim()
                    new_premium_payer_name = data.new_premium_payer_name.toString().trim()
                    place_of_issue = data.place_of_issue.toString().trim()
                    po_box_number = data.po_box_number.toString().trim()
                    resident_status = data.resident_status.toString().trim()
                    state = data.state.toString().trim()
                    street_name = data.street_name.toString().trim()
                    street_type_street_direction =
                        data.road_or_street_or_lane.toString().trim()
                    street_type_or_street_direction =
                        data.road_or_street_or_lane.toString().trim()
                    tax_assesee_in_resident_country =
                        data.tax_assesee_in_resident_country.toString().trim()
                    country_of_residence_for_tax_purpose =
                        data.tax_assesee_in_resident_country.toString().trim()
                    tin_no = data.tin_no.toString().trim()
                    us_citizen = data.us_citizen.toString().trim()
                    valid_passport = data.valid_passport.toString().trim()
                    ei_account_number = data.ei_account_number.toString().trim()
                    identification_number = data.identification_number.toString().trim()
                    country_of_permanent_residence =
                        data.countryOfPermanentResident.toString().trim()
                    new_country = data.newCountry.toString().trim()
                    building_floor_apartment = data.building_floor_apartment.toString().trim()
                    building_or_floor = data.building_floor_apartment.toString().trim()
                }

                if (!data.supportingDocumentList.isNullOrEmpty()) {
                    // A document with a null content, format or name throws here. The request is
                    // then never built and navigation never happens.
                    for (it in data.supportingDocumentList!!) {
                        val item = PWSupportingDocument()
                        item.apply {
                            docContent = it.docContent!!
                            docFormat = it.docFormat!!
                            docName = it.docName!!
                            user_id = AppConstants.Constants.USER_ID
                        }
                        listPWSupportDoc.add(item)
                    }
                }
            }
        }

        val listfundWithdrawal = arrayListOf<FundWithdrawal>()
        val listWFundList = arrayListOf<WFundList>()

        // Every updated fund gives one FundWithdrawal. Only opus policies also get a WFundList
        // entry, tagged with the policy number. A blank amount or percentage is sent as "0".
        indianWithdrawalOptionListAdapter.updatedItems.also { updatedItems ->
            if (!updatedItems.isNullOrEmpty()) {
                updatedItems.forEach { dto ->

                    FundWithdrawal().apply {
                        amount = run {
                            if (dto.calculated_amount.isNullOrBlank()) "0" else dto.calculated_amount
                        }
                        fund_allocation_percentage = dto.premium_redirection
                        percentage = run {
                            if (dto.percentage.isNullOrBlank()) "0" else dto.percentage
                        }
                        fund_id = dto.fund_id
                        fund_name = dto.fund_name
                        nav = dto.unit_value
                        regular_eligible_fund_value = dto.regular_premium_eligible_fund_value
                        regular_fund_value = dto.regular_premium_fund_value
                        top_up_eligile_fund_value = dto.topup_premium_eligible_fund_value
                        top_up_fund_value = dto.topup_premium_fund_value

                    }.also {
                        listfundWithdrawal.add(it)
                    }

                    if ((policySelected as PolicyDetails).is_opus_policy.equals(
                            getString(R.string.y), true
                        )
                    ) {
                        WFundList().apply {
                            amount = run {
                                if (dto.calculated_amount.isNullOrBlank()) "0"
                                else dto.calculated_amount
                            }
                            fund_allocation_percentage = dto.premium_redirection
                            fund_id = dto.fund_id
                            fund_name = dto.fund_name
                            nav = dto.unit_value
                            percentage = run {
                                if (dto.percentage.isNullOrBlank()) "0"
                                else dto.percentage
                            }
                            policy_no = (policySelected as PolicyDetails).policy_ref
                                .toString().trim()
                            regular_eligible_fund_value = dto.regular_premium_eligible_fund_value
                            regular_fund_value = dto.regular_premium_fund_value
                            top_up_eligile_fund_value = dto.topup_premium_eligible_fund_value
                            top_up_fund_value = dto.topup_premium_fund_value
                        }.also {
                            listWFundList.add(it)
                        }
                    }
                }
            }
        }

        partialWithdrawalReq.apply {
            // Both lists are always assigned, so a non-opus policy sends an empty w_fund_list
            // rather than null.
            fund_withdrawal_list = listfundWithdrawal
            w_fund_list = listWFundList
        }

        if (!imageVal.isNullOrEmpty()) {
            for (it in imageVal!!) {
                val item = PWSupportingDocument()
                item.apply {
                    docContent = it.docContent!!
                    docFormat = it.docFormat!!
                    docName = it.docName!!
                    user_id = AppConstants.Constants.USER_ID

                }
                listPWSupportDoc.add(item)
            }
        }

        if (!imageValPAN.isNullOrEmpty()) {
            for (it in imageValPAN!!) {
                val item = PWSupportingDocument()
                item.apply {

                    docContent = it.docContent!!
                    docFormat = it.docFormat!!
                    docName = it.docName!!
                    user_id = AppConstants.Constants.USER_ID

                }
                listPWSupportDoc.add(item)
            }
        }

        partialWithdrawalReq.supportingDocumentList = listPWSupportDoc

        // Builds the single bank entry for the request. For opus policies every bank row is marked
        // selected before selectedItems is read. Reordering these steps would read the selection
        // from before that marking.
        fun prepareDirectCreditRequest(): DirectCreditDetails {
            val directCreditDetails = DirectCreditDetails()

            if ((policySelected as PolicyDetails).is_opus_policy.equals(getString(R.string.y), true)
                && !dcListData.isNullOrEmpty()
            ) {
                for (i in dcListData!!) i.setSelected = true

                // Refreshes the list so the rows forced to selected are shown as selected.
                dcListAdapter.notifyDataSetChanged()
            }

            val list = dcListAdapter.selectedItems

            // Non-opus policies take the first selected row. If no row is selected, the
            // new-account form is used, but only while it is visible. With neither, the details
            // stay empty.
            if (!(policySelected as PolicyDetails).is_opus_policy.equals(getString(R.string.y), true)) {
                if (!list.isNullOrEmpty()) {
                    directCreditDetails.apply {
                        // Locale.ROOT keeps the upper-casing independent of the device language.
                        // In a Turkish locale, for example, "i" would not become "I".
                        addAccount = getString(R.string.no).uppercase(Locale.ROOT)
                        account_holder_name = list[0].accountHolderName
                        bank_account_no = list[0].accountHolderName
                        bank_name = list[0].bankName
                        ifsc_code = list[0].ifscCode
                    }
                }

                else if (binding.groupBankDetails.visibility == View.VISIBLE) {
                    directCreditDetails.apply {
                        addAccount = getString(R.string.yes).uppercase(Locale.ROOT)
                        account_holder_name = binding.etAccountHolderName.text.toString().trim()
                        // The account number comes from the confirmation field, not the first
                        // entry field.
                        bank_account_no = binding.etConfirmAccountNo.text.toString().trim()
                        bank_account_type = binding.etAccountType.text.toString().trim()
                        ifsc_code = binding.etIfscCode.text.toString().trim()
                        bank_branch = binding.etBranchName.text.toString().trim()
                        micr_code = binding.etMicrCode.text.toString().trim()
                        bank_name = binding.etNameOfBank.text.toString().trim()
                    }
                }
            }
            else {
                if (!list.isNullOrEmpty()) {

                    directCreditDetails.apply {
                        addAccount = getString(R.string.no).uppercase(Locale.ROOT)
                        account_holder_name = list[0].accountHolderName
                        bank_account_no = list[0].accountHolderName
                        bank_name = list[0].bankName
                        ifsc_code = list[0].ifscCode
                    }
                }

            }
            return directCreditDetails
        }

        // The list always holds exactly one element, even when no bank details were filled in.
        partialWithdrawalReq.direct_credit_details_list = arrayListOf(prepareDirectCreditRequest())

        // Set only when a flat amount was entered. The text goes to removeCommaFromString without
        // removePrefix, unlike flat_amount above.
        if (!binding.flatAmountET.text.isNullOrBlank()) {
            partialWithdrawalReq.withdrawal_value = Utility.removeCommaFromString(
                binding.flatAmountET.text.toString()
            )
        }

        // Shared state that has to be set before the summary screen opens.
        AppConstants.Constants.fragmentOnTransition =
            resources.getString(R.string.partial_withdrawal)

        // The summary screen receives the built request object directly and is added to the back
        // stack.
        NavUtil.navWithBackStack(
            myContext,
            SummaryFragment(partialWithdrawalReq = partialWithdrawalReq),
            myContext.resources.getString(
                R.string.summary
            )
        )


    }

}
