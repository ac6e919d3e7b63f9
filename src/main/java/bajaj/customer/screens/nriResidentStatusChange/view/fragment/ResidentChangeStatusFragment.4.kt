package bajaj.customer.screens.nriResidentStatusChange.view.fragment

import android.content.Context
import android.view.View
import android.widget.AutoCompleteTextView
import androidx.fragment.app.Fragment
import bajaj.customer.screens.R
import bajaj.customer.screens.databinding.ResidentChangeFragmentBinding
import bajaj.customer.screens.partialWithdrawal.view.fragments.PartialWithdrawalIndianFragment
import bajaj.customer.screens.summary.view.fragment.SummaryFragment
import bajaj.customer.screens.utils.BackDataLossHandler
import bajaj.customer.screens.utils.NavUtil
import bajaj.customer.screens.utils.appconstants.AppConstants.Constants
import bajaj.customer.screens.utils.uploadDocument.viewmodel.DocCommunicatorDummy
import com.telbetec.instab.upload_document.model.DocumentPageDetails
import com.google.android.material.textfield.TextInputEditText
import models.LovResObj
import pojo.ResidentStatusReq
import pojo.SupportingDocumentList

/**
 * Collects a resident status change form into a ResidentStatusReq and passes it on to the next
 * screen.
 */
class ResidentChangeStatusFragment : Fragment(), View.OnClickListener,
    DocCommunicatorDummy,
    BackDataLossHandler {
    lateinit var binding: ResidentChangeFragmentBinding
    lateinit var myContext: Context
    private lateinit var newResidentStatusItem: String
    private var passportOption = false
    private lateinit var spnNewCountryItem: String
    private lateinit var usPersonOption: String

    private var usPersonOptionBoolean = false
    private val dataPassed: Any? = null
    private val policySelected: Any? = null
    var countries = ArrayList<LovResObj>()


    private lateinit var residentStatusReq: ResidentStatusReq
    private var selectedRadioForPayer: String? = null

    /**
     * Maps each key to its uploaded pages. Null means no supporting documents are sent.
     */
    var imageMap: HashMap<String, ArrayList<DocumentPageDetails>>? = null


    // Copies the form inputs into the request and opens the summary or partial withdrawal screen.
    private fun callSummaryPage() {
        // requireView() throws IllegalStateException once the view is gone, so this must run only
        // between onCreateView and onDestroyView.
        residentStatusReq.building_floor_apartment =
            requireView().findViewById<TextInputEditText>(R.id.etBuildingFloorApartment).text?.toString()
        residentStatusReq.citizenship =
            requireView().findViewById<AutoCompleteTextView>(R.id.etCitizenship).text?.toString()
        // Overwritten by the Indian address country when the new status is not non-resident
        // Indian.
        residentStatusReq.country =
            requireView().findViewById<AutoCompleteTextView>(R.id.etCountry).text?.toString()
        residentStatusReq.country_of_birth =
            requireView().findViewById<AutoCompleteTextView>(R.id.etBirthCountry).text?.toString()
        // Uses the stored selection, not the text currently in spnNewCountry. newCountry further
        // down reads the text.
        residentStatusReq.country_of_Residence = spnNewCountryItem
        residentStatusReq.country_of_issue =
            requireView().findViewById<AutoCompleteTextView>(R.id.etIssuedCountry).text?.toString()
        residentStatusReq.date_entry_india =
            requireView().findViewById<TextInputEditText>(R.id.etDateEnteredIndia).text?.toString()
        residentStatusReq.date_exit_india =
            requireView().findViewById<TextInputEditText>(R.id.etDateExitIndia).text.toString()
        residentStatusReq.date_of_expiry =
            requireView().findViewById<TextInputEditText>(R.id.etExpiredDate).text.toString()
        residentStatusReq.date_of_issue =
            requireView().findViewById<TextInputEditText>(R.id.etIssuedDate).text.toString()
        residentStatusReq.date_since_permanent_resident =
            requireView().findViewById<TextInputEditText>(R.id.etDatePermanentResident).text.toString()
        residentStatusReq.house_number =
            requireView().findViewById<TextInputEditText>(R.id.etHouseNo).text?.toString()
        residentStatusReq.issued_by =
            requireView().findViewById<AutoCompleteTextView>(R.id.etIssuedBy).text?.toString()
        residentStatusReq.landmark =
            requireView().findViewById<TextInputEditText>(R.id.etLandMark).text?.toString()
        residentStatusReq.locality_or_province =
            requireView().findViewById<TextInputEditText>(R.id.etLocalityProvince).text?.toString()
        residentStatusReq.new_bank_account_no =
            requireView().findViewById<TextInputEditText>(R.id.etBankAccountNum).text?.toString()
        residentStatusReq.new_bank_account_type =
            requireView().findViewById<AutoCompleteTextView>(R.id.etTypeOfAccount).text?.toString()
        residentStatusReq.new_bank_name =
            requireView().findViewById<TextInputEditText>(R.id.etNameOfBank).text?.toString()
        residentStatusReq.new_branch_name =
            requireView().findViewById<TextInputEditText>(R.id.etBranchName).text?.toString()
        residentStatusReq.new_ifsc_code =
            requireView().findViewById<TextInputEditText>(R.id.etIfscCode).text?.toString()
        // A null selectedRadioForPayer compares false, so no selection counts as no payer change.
        // On that path the payee relationship and payer name keep whatever the request already
        // held.
        if (selectedRadioForPayer.equals(getString(R.string.yes), ignoreCase = true)) {
            residentStatusReq.new_payee_relationship_with_ip =
                requireView().findViewById<AutoCompleteTextView>(R.id.etRelationshipToInsured).text?.toString()
            residentStatusReq.isPremiumPayerChange = true
            residentStatusReq.new_premium_payer_name =
                requireView().findViewById<TextInputEditText>(R.id.etNewPremiumPayerName).text?.toString()
        } else
            residentStatusReq.isPremiumPayerChange = false


        residentStatusReq.otherText =
            requireView().findViewById<TextInputEditText>(R.id.etOtherTxt).text?.toString()
        residentStatusReq.passport_no =
            requireView().findViewById<TextInputEditText>(R.id.etPassportNum).text?.toString()
        residentStatusReq.place_of_issue =
            requireView().findViewById<AutoCompleteTextView>(R.id.etIssuedPlace).text?.toString()
        residentStatusReq.po_box_number =
            requireView().findViewById<TextInputEditText>(R.id.etPoBoxNum).text.toString()
        residentStatusReq.isByChequeNRE = binding.allOptionsLayout.chkNre.isChecked
        residentStatusReq.isByChequeFCNR = binding.allOptionsLayout.chkFcnr.isChecked
        residentStatusReq.isByChequeNRO = binding.allOptionsLayout.chkNro.isChecked
        residentStatusReq.isByCashInIndianCurrency =
            binding.allOptionsLayout.chkIndianCurrency.isChecked
        residentStatusReq.isByChequeSpouse =
            binding.allOptionsLayout.chkMmountMaintainedInsuredParentSpouseIndia.isChecked
        residentStatusReq.isByChequeNRO =
            binding.allOptionsLayout.chkIssuedNroNreAccountBankConfirmation.isChecked
        residentStatusReq.isByChequeNRO = binding.allOptionsLayout.chkSwift.isChecked
        residentStatusReq.isByDeutscheBank = binding.allOptionsLayout.chkDeutscheBank.isChecked
        residentStatusReq.isByHDFCBank = binding.allOptionsLayout.chkHdfcBank.isChecked
        residentStatusReq.isByCityBank = binding.allOptionsLayout.chkCitiBank.isChecked
        residentStatusReq.isByStandardCharterdBank =
            binding.allOptionsLayout.chkStandardCharteredBank.isChecked
        residentStatusReq.isByPortalCreditCard =
            binding.allOptionsLayout.chkCreditCardOption.isChecked
        residentStatusReq.isByPortalDebitCard = binding.allOptionsLayout.chkDebitCardOption.isChecked
        residentStatusReq.isByPortalNetBanking = binding.allOptionsLayout.chkNetBanking.isChecked

        residentStatusReq.isCcsimandateForm = binding.allOptionsLayout.chkCcsiMandateForm.isChecked
        residentStatusReq.isAutoDebit = binding.allOptionsLayout.chkAutoDebitInstruction.isChecked
        // One checkbox drives both isOthers and isOtherMode, so the two flags always match.
        residentStatusReq.isOthers = binding.allOptionsLayout.chkOther.isChecked
        residentStatusReq.isOtherMode = binding.allOptionsLayout.chkOther.isChecked

        // newResidentStatusItem, spnNewCountryItem, usPersonOption and residentStatusReq are
        // lateinit, so reaching this method before they are assigned throws
        // UninitializedPropertyAccessException.
        residentStatusReq.resident_status = newResidentStatusItem
        // Overwritten by the Indian address state when the new status is not non-resident Indian.
        residentStatusReq.state =
            requireView().findViewById<TextInputEditText>(R.id.etState).text.toString()
        residentStatusReq.street_name =
            requireView().findViewById<TextInputEditText>(R.id.etStreetName).text.toString()
        residentStatusReq.setStreetType(
            requireView().findViewById<TextInputEditText>(R.id.etStreetTypeStreetDirection).text.toString()
        )

        val listSuppDocument = ArrayList<SupportingDocumentList>()
        imageMap?.run {
            if (isNotEmpty()) {
                for (key in keys) {
                    // Every page of every key becomes its own entry. Entries are ordered by
                    // HashMap key iteration, not by insertion. A key mapped to null throws
                    // NullPointerException here.
                    this[key]!!.forEach { docPageDetails ->
                        listSuppDocument.add(
                            SupportingDocumentList(
                                base64doc = docPageDetails.documentPageBase64Str,
                                docformat = docPageDetails.documentFormat,
                                docType = docPageDetails.fileName,
                                userId = Constants.USER_ID
                            )

                        )
                    }
                }
            }
        }


        // A null or empty imageMap still sets an empty list, so earlier documents on the request
        // are replaced, not kept.
        residentStatusReq.setSupportingDocumentList(listSuppDocument)


        residentStatusReq.country_of_residence_for_tax_purpose =
            requireView().findViewById<AutoCompleteTextView>(R.id.etTaxPurpose).text?.toString()


        // Anything other than the yes button being checked, including no selection, sends the "no"
        // string.
        if (binding.rbYesTaxPayer.isChecked) {
            residentStatusReq.tax_assesee_in_resident_country = getString(R.string.yes)
        } else
            residentStatusReq.tax_assesee_in_resident_country = getString(R.string.no)

        // us_citizen carries the option string, while isUsperson below carries the boolean form.
        residentStatusReq.us_citizen = usPersonOption
        residentStatusReq.valid_passport = passportOption
        residentStatusReq.ei_account_number =
            requireView().findViewById<TextInputEditText>(R.id.etEiAccountNum).text?.toString()
        residentStatusReq.tin_no =
            requireView().findViewById<TextInputEditText>(R.id.etTinNum).text.toString()
        // Customer, policy, source and user identifiers come from shared Constants, not from the
        // form.
        residentStatusReq.cp_id = Constants.CUSTOMER_ID
        residentStatusReq.policy_no = Constants.POLICY_FOR_APPLICATION
        residentStatusReq.request_source = Constants.APPLICATION_SOURCE_ANDROID
        residentStatusReq.request_submitted_by = Constants.REQUEST_SUBMITTED_BY
        residentStatusReq.user_id = Constants.USER_ID
        // This trims, unlike most text fields here, which are sent as typed.
        residentStatusReq.current_resident_status =
            requireView().findViewById<TextInputEditText>(R.id.etCurrentResidence).text.toString()
                .trim()

        residentStatusReq.currentCountry = binding.etCurrentCountry.text.toString().trim()

        residentStatusReq.currentResidentStatus = binding.etCurrentResidence.text.toString().trim()
        residentStatusReq.currentNationality = binding.etNationalityRO.text.toString().trim()
        residentStatusReq.countryOfPermanentResident =
            binding.etPermanentResidentCountry.text.toString().trim()
        // OPUS-only customers send "y", NGIN-only customers send "n", and every other customer
        // type falls through to "b".
        if (Constants.CUSTOMER_TYPE == Constants.OPUS_ONLY_CUSTOMER) {
            residentStatusReq.set_opus_policy(getString(R.string.y))
        } else if (Constants.CUSTOMER_TYPE == Constants.NGIN_ONLY_CUSTOMER) {
            residentStatusReq.set_opus_policy(getString(R.string.n))
        } else {
            residentStatusReq.set_opus_policy(getString(R.string.b))
        }

        residentStatusReq.newResidentStatus = newResidentStatusItem
        residentStatusReq.isUsperson = usPersonOptionBoolean

        // partner_id is filled from the same customer id as cp_id.
        residentStatusReq.partner_id = Constants.CUSTOMER_ID

        residentStatusReq.actualPartyRefId = Constants.PARTY_ID
        residentStatusReq.newCountry = binding.spnNewCountry.text.toString().trim()
        residentStatusReq.identificationType =
            requireView().findViewById<AutoCompleteTextView>(R.id.etIdentificationNumber).text?.toString()


        // The Indian address is only sent when the new status is not non-resident Indian.
        if (requireView().findViewById<AutoCompleteTextView>(R.id.spnNewResidentStatus).text.toString()
                .equals(resources.getString(R.string.nonresident_indian), ignoreCase = true)
        )
        else {


            residentStatusReq.pinCode =
                binding.layoutForIndianAddress.etIndianPincode.text.toString().trim()
            residentStatusReq.state =
                binding.layoutForIndianAddress.etIndianState.text.toString()
                    .trim()
            residentStatusReq.country =
                binding.layoutForIndianAddress.etIndianCountry.text.toString()
                    .trim()


            residentStatusReq.district =
                binding.layoutForIndianAddress.etIndianDistrict.text.toString()
                    .trim()
            residentStatusReq.city =
                getCityKey(binding.layoutForIndianAddress.etIndianCityVillage.text.toString().trim())


            residentStatusReq.area =
                binding.layoutForIndianAddress.etPostArea.text.toString()
                    .trim()
            // The same road text fills both road_or_street_or_lane and road.
            residentStatusReq.road_or_street_or_lane =
                binding.layoutForIndianAddress.etRoadStreetLane.text.toString()
                    .trim()
            residentStatusReq.road =
                binding.layoutForIndianAddress.etRoadStreetLane.text.toString()
                    .trim()
            residentStatusReq.flatNumber =
                binding.layoutForIndianAddress.etFlatFloorDoorNo.text.toString()
                    .trim()

            residentStatusReq.nameOfPremises =
                binding.layoutForIndianAddress.etNameOfPremises.text.toString()
                    .trim()


        }

        // Summary opens only when both values are null, and partial withdrawal only when both are
        // non-null. With exactly one set, nothing is navigated to.
        if ((dataPassed == null) && (policySelected == null)) {
            // The transition title is set before navigating so the next screen is tagged with this
            // flow.
            Constants.setFragmentOnTransition(getString(R.string.resident_status_change))
            NavUtil.navWithBackStack(
                myContext,
                SummaryFragment(countries, residentStatusReq),
                resources.getString(R.string.summary)
            )

        } else if ((dataPassed != null) && (policySelected != null)) {
            // Tags the transition as partial withdrawal before the request is handed to that
            // screen.
            Constants.setFragmentOnTransition(getString(R.string.partial_withdrawal))

            NavUtil.navWithBackStack(
                myContext,
                PartialWithdrawalIndianFragment(
                    dataPassed,
                    policySelected,
                    residentStatusReq
                ),
                resources.getString(R.string.partial_withdrawal)
            )
        }


    }


}
