package bajaj.customer.screens.summary.view.fragment

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import bajaj.customer.screens.R
import bajaj.customer.screens.databinding.FragmentSummaryBinding
import bajaj.customer.screens.otpValidation.utils.CallBackHandler
import bajaj.customer.screens.otpValidation.utils.OTPHandler
import bajaj.customer.screens.panAadharUpdate.model.AadharNamesModel
import bajaj.customer.screens.utils.TinyDB
import bajaj.customer.screens.utils.appconstants.AppConstants
import com.google.firebase.ktx.Firebase
import com.google.firebase.ktx.initialize
import com.jetbrains.handson.mpp.mobile.models.AadhaarOTPRes
import com.jetbrains.handson.mpp.mobile.models.AutoMandateDetailsReq
import com.jetbrains.handson.mpp.mobile.models.ModifyPrefDateReq
import com.jetbrains.handson.mpp.mobile.models.PaymentFreqChangeReq
import com.jetbrains.handson.mpp.mobile.models.ValidateAadhaarOTPRes
import models.EIAResponse
import models.LovResObj
import models.PolicyDetails
import models.SendOTPResNew
import pojo.AddressChangeReq
import pojo.DCActivationReq
import pojo.DghPayload
import pojo.DirectCreditDetails
import pojo.EIAActivationReq
import pojo.EIADetails
import pojo.EIAPolicyConversionReq
import pojo.ExistingFundData
import pojo.ExistingFundList
import pojo.FATCADeclReq
import pojo.FrequencyObject
import pojo.FundSwitchReq
import pojo.NewFundData
import pojo.NewSTPReq
import pojo.PartialWithdrawalReq
import pojo.PremiumRedirectionSrReq
import pojo.ResidentStatusReq
import pojo.STPFundList
import pojo.SubmitDGH
import pojo.SubmitRevivalDGHResponseReq
import pojo.SupportingDocumentList
import pojo.SwitchInList
import pojo.SwitchOutList
import pojo.TopUpPremiumSrReq
import pojo.TopupDetailsList
import pojo.UpdateKYCReq

/**
 * Besides the click listener, this fragment implements OTPHandler and CallBackHandler, so scenario
 * 2 can call onActionCompleted and onOtpCompleted on it directly, and scenario 5 can route button
 * clicks through its own onClick.
 */
class SummaryFragment : Fragment(), OTPHandler, View.OnClickListener, CallBackHandler {


    private lateinit var binding: FragmentSummaryBinding


    /**
     * These two are lateinit rather than nullable. Reading either one before it is assigned throws
     * UninitializedPropertyAccessException. Scenarios 3 and 5 read them, which works only because
     * seeding assigns them first.
     */
    lateinit var residentReqObj: ResidentStatusReq
    lateinit var paymentFreqChangeReqObj: PaymentFreqChangeReq
    private var fundSwitchReqObj: FundSwitchReq? = null
    private var premiumRedirectionSrReqObj: PremiumRedirectionSrReq? = null
    private var eIAActivationReqObj: EIAActivationReq? = null
    private var partialWithdrawalReqObj: PartialWithdrawalReq? = null
    private var newSTPReqObj: NewSTPReq? = null
    private var autoMandateAlertObj: ModifyPrefDateReq? = null
    var dcActivationReqObj: DCActivationReq? = null
    private var eIAPolicyConversionReqObj: EIAPolicyConversionReq? = null
    var topUpPremiumSrReqObj: TopUpPremiumSrReq? = null
    var kycReqObj: UpdateKYCReq? = null
    var fatcaDeclReqObj: FATCADeclReq? = null
    lateinit var myContext: Context
    var getMandateDetailsDone: Boolean = false
    var addressChangeReqObj: AddressChangeReq? = null
    var submitRevivalDGHResponseReqObj: SubmitRevivalDGHResponseReq? = null
    var profileDone: Boolean = false

    /**
     * Seeds sample request objects and then runs the test scenario selected by [actionId].
     */
    fun unitTestInitiation(actionId: Int, dataIfRequired: Any?): Any {
        // myContext is lateinit and must be set before this call. Calls to getString and resources
        // below also need the fragment attached to a context, or they throw IllegalStateException.
        Firebase.initialize(myContext)

        val db = TinyDB(myContext)
        val list = ArrayList<PolicyDetails>()
        list.add(PolicyDetails(policy_no = "123456789", _opus_policy = "Y"))
        list.add(PolicyDetails(policy_no = "982345677", _opus_policy = "N"))
        // Stores two policies under the resource key, one with _opus_policy "Y" and one with "N",
        // so both kinds are present in TinyDB before any scenario runs.
        db.setListOfObject(resources.getString(R.string.policyList), list)

        // USER_NAME is shared static state, so the value keeps its effect after this method
        // returns.
        AppConstants.Constants.USER_NAME = "Test user"
        val partialWithdrawalReq = PartialWithdrawalReq()
        partialWithdrawalReq.apply {
            policy_no = "21321313"

            total_amount = "10000"
            net_amount_payable = "10000"
            // This list shadows the outer policy list declared above. It exists only inside the
            // apply block.
            val list = ArrayList<DirectCreditDetails>()
            list.add(DirectCreditDetails(
                beneficiary_account_no = "238749523756234",
                beneficiary_account_name = "ICICI",
                beneficiary_ifsc_code = "ICIC0008234"
            ))
            direct_credit_details_list = list
        }

        val list1 = ArrayList<ExistingFundData>()
        list1.add(ExistingFundData(
            amount = "8000",
            fund_code = "FAN37524723",
            fund_name = "TEST FUND",
            percentage = "1000",
            new_fund_value = "10000"
        ))

        val list2 = ArrayList<NewFundData>()
        list2.add(NewFundData(
            percentage = "1000",
            amount = "1000",
            to_fund_name = "Test Fund1"
        ))

        val topUpPremiumSrReq = TopUpPremiumSrReq()
        topUpPremiumSrReq.apply {
            premium_amount = "10000"
            sum_assured = "10000"
            multiplier = "2.6"
            val list = ArrayList<TopupDetailsList>()
            list.add(TopupDetailsList(premiumAmount = "10000", fundName = "Test Fund"))
            topup_details_list = list
        }

        val premiumRedirectionSrReq = PremiumRedirectionSrReq()
        premiumRedirectionSrReq.apply {
            val list = ArrayList<SwitchInList>()
            val list1 = ArrayList<SwitchOutList>()

            list.add(SwitchInList("100", "Test Fund"))
            list1.add(SwitchOutList("Test Fund2", "100"))

            switch_in_list = list
            switch_out_list = list1
        }

        val dcActivationReq = DCActivationReq()
        dcActivationReq.apply {
            bank_account_no = "238749523756234"
            account_holder_name = "Test Name"
            bank_account_type = "Saving"
            bank_name = "Test Bank"
            ifsc_code = "ICIC238482634"
            policy_numbers_comma_separated = "2764527643127,2645127431"
            request_type = getString(R.string.activate_deactivate_account)
        }

        val eIAActivationReq = EIAActivationReq()
        val eIAPolicyConversionReq = EIAPolicyConversionReq()
        eIAActivationReq.apply {
            ir_name = "CDSL"
            pan = "CDSLP3572D"
            val list = ArrayList<EIADetails>()
            list.add(EIADetails("2764527643127", "Active", "Self"))
            eia_details = list

            // This block is nested inside the activation request's apply, so both receivers are in
            // scope. The explicit this targets the conversion request, which receives the
            // eia_details list built for the activation request.
            eIAPolicyConversionReq.apply {
                this.ir_name = "CDSL"
                this.pan = "CDSLP3572D"
                this.eia_account_no = "500234126223"
                this.eia_details = list
            }
        }

        val updateKYCReq = UpdateKYCReq()
        updateKYCReq.apply {
            aadhaar_no = "6734823754728"
        }
        kycReqObj = updateKYCReq

        val newSTPReq = NewSTPReq()
        newSTPReq.apply {
            val list = ArrayList<ExistingFundList>()
            list.add(ExistingFundList(
                availableForTransfer = "test fund",
                percentage = "213213"
            ))

            val list1 = ArrayList<STPFundList>()
            list1.add(STPFundList(amount = "23472", toFundName = "test fund"))
            transfer_amount = "12121"

            existing_fund_list = list
            new_fund_list = list1

            frequency = FrequencyObject(
                frequency = "Monthly",
                frequencyCode = "1",
                totalInstallments = "2",
                startDate = "28/07/2020"
            )
        }

        val fundSwitchReq = FundSwitchReq()
        fundSwitchReq.apply {
            _opus_policy = "Y"
            fund_type = "both"

            // list1 and list2 here are the outer ExistingFundData and NewFundData lists. The same
            // names inside earlier apply blocks are scoped to those lambdas.
            existing_fund_list = list1
            new_fund_list = list2
        }

        val paymentFreqChangeReq = PaymentFreqChangeReq()
        paymentFreqChangeReq.apply {
            policy_no = "23648237411321"
            old_frequency = "Yearly"
            new_annuity_frequency = "Monthly"
            old_pay_mtd = "card"
            next_premium_due_date = "20/02/2023"
            old_mod_prem = "20000"
            new_modal_premium = "10000"
            new_mode_of_premium_payment = "2000"
        }

        val residentStatusReq = ResidentStatusReq()
        residentStatusReq.apply {
            resident_status = resources.getString(R.string.nonresident_indian)
            nameOfPremises = "test"
            flatNumber = "A1"
            landmark = "Near"
            road_or_street_or_lane = "School"
            city = "Pune"
            district = "Pune"
            area = "Pune"
            state = "Mah"
            country = "India"
            pinCode = "412209"
            house_number = "A1"
            building_floor_apartment = "51"
            locality_or_province = "Pune"
            street_name = "MG"
            streetType = "NH"
            po_box_number = "423741"
            current_resident_status = "Resident Indian"
            resident_status = "India"
            newCountry = "India"
            tin_no = "23857425374"
        }

        val autoMandateAlertUtility = ModifyPrefDateReq()
        autoMandateAlertUtility.apply {
            old_PreferredDt = "2"
            day = "5"
            policy_no = "545346346346"
        }

        val fatcaDeclReq = FATCADeclReq()
        fatcaDeclReq.apply {
            house_number = "A1"
            building_or_floor = "12"
            street_name = "MG"
            street_type_or_street_direction = "North"
            locality_or_province = "Pune"
            state = "Mah"
            country_for_front_end = "India"
            country_of_citizenship_for_front_end = "India"
            tax_assesee_in_resident_country_for_front_end = "India"
            po_box_number = "412209"
            tin_no = "412221423509"

            val list = ArrayList<SupportingDocumentList>()
            list.add(SupportingDocumentList(
                type = "test"
            ))

            list.add(SupportingDocumentList(
                type = "test2"
            ))

            list.add(SupportingDocumentList(
                type = "test3"
            ))
            supportingDocumentList = list
        }

        val addressChangeReq = AddressChangeReq()
        addressChangeReq.apply {
            address_change_type = "Resident Address"
            confirmation_address_type_same_as = "Correspondence Address"
            policy_numbers_comma_separated = "34523423522,43895364587"
            old_address = "Kharadi, Shirur, Pune"
            international_address = AppConstants.Constants.INTERNATIONAL
            house_number = "A12"
            building_or_floor = "test"
            street_type_or_street_direction = "test"
            street_name = "test"
            landmark = "test"
            locality_or_province = "test"
            state = "test"
            country = "test"
            po_box_number = "421312"
            pincode = "421312"
            flat_or_door_no = "213"
            name_of_premises = "Test"
            address_1 = "Test"
            pos_or_nagar = "Test"
            city = "Test"
            district = "Test"
        }

        val submitRevivalDGHResponseReq = SubmitRevivalDGHResponseReq()
        submitRevivalDGHResponseReq.apply {
            val list = ArrayList<SubmitDGH>()
            val list2 = ArrayList<DghPayload>()
            list2.add(DghPayload(question = "testans", questionType = "test2", questionNo = "Test"))
            list2.add(DghPayload(question = "Y", questionType = "test2", questionNo = "Test1"))
            list2.add(DghPayload(question = "N", questionType = "test3", questionNo = "Test2"))
            list.add(SubmitDGH(dghPayload = list2))
            submitDGH = list
        }

        // Every request field is assigned before branching, so each scenario starts from the
        // seeded objects. This includes the lateinit residentReqObj and paymentFreqChangeReqObj.
        fundSwitchReqObj = fundSwitchReq
        premiumRedirectionSrReqObj = premiumRedirectionSrReq
        eIAActivationReqObj = eIAActivationReq
        dcActivationReqObj = dcActivationReq
        eIAPolicyConversionReqObj = eIAPolicyConversionReq
        partialWithdrawalReqObj = partialWithdrawalReq
        newSTPReqObj = newSTPReq
        topUpPremiumSrReqObj = topUpPremiumSrReq
        paymentFreqChangeReqObj = paymentFreqChangeReq
        residentReqObj = residentStatusReq
        autoMandateAlertObj = autoMandateAlertUtility
        fatcaDeclReqObj = fatcaDeclReq
        addressChangeReqObj = addressChangeReq
        submitRevivalDGHResponseReqObj = submitRevivalDGHResponseReq

        // There is no else branch. Any actionId outside 1 to 8 runs only the seeding above and
        // returns.
        when (actionId) {
            // Each step follows the same order: assign the request object, set the global
            // fragmentOnTransition, then call loadAllPageDetails. That way the load sees the
            // matching request for the screen being rendered.
            1 -> {
                getLovList()
                // The same fundSwitchReq instance is loaded twice. Its _opus_policy is switched
                // from "Y" to "N" between the two loads.
                fundSwitchReq._opus_policy = "Y"
                fundSwitchReqObj = fundSwitchReq
                // fragmentOnTransition is shared static state. After this branch it still holds
                // the last screen set, the view_previous_requests one.
                AppConstants.Constants.fragmentOnTransition = getString(R.string.fund_switch)
                loadAllPageDetails()
                fundSwitchReq._opus_policy = "N"
                fundSwitchReqObj = fundSwitchReq
                AppConstants.Constants.fragmentOnTransition = getString(R.string.fund_switch)
                loadAllPageDetails()
                premiumRedirectionSrReqObj = premiumRedirectionSrReq
                AppConstants.Constants.fragmentOnTransition =
                    getString(R.string.premium_redirection)
                loadAllPageDetails()

                topUpPremiumSrReqObj = topUpPremiumSrReq
                AppConstants.Constants.fragmentOnTransition = getString(R.string.top_up_premium)
                loadAllPageDetails()
                dcActivationReqObj = dcActivationReq
                AppConstants.Constants.fragmentOnTransition = getString(R.string.dc_activation)
                loadAllPageDetails()
                eIAActivationReqObj = eIAActivationReq
                AppConstants.Constants.fragmentOnTransition =
                    getString(R.string.eia_activation_text)
                loadAllPageDetails()
                eIAPolicyConversionReqObj = eIAPolicyConversionReq
                AppConstants.Constants.fragmentOnTransition =
                    getString(R.string.eia_policy_conversion)
                loadAllPageDetails()
                partialWithdrawalReqObj = partialWithdrawalReq
                AppConstants.Constants.fragmentOnTransition =
                    getString(R.string.partial_withdrawal)
                loadAllPageDetails()
                newSTPReqObj = newSTPReq
                AppConstants.Constants.fragmentOnTransition =
                    getString(R.string.systematic_transfer_plan)
                loadAllPageDetails()
                paymentFreqChangeReqObj = paymentFreqChangeReq
                AppConstants.Constants.fragmentOnTransition =
                    getString(R.string.payment_frequency_change)
                loadAllPageDetails()

                // This repeats the payment frequency change load with unchanged data.
                paymentFreqChangeReqObj = paymentFreqChangeReq
                AppConstants.Constants.fragmentOnTransition =
                    getString(R.string.payment_frequency_change)
                loadAllPageDetails()

                residentReqObj = residentStatusReq
                AppConstants.Constants.fragmentOnTransition =
                    getString(R.string.resident_status_change)
                loadAllPageDetails()
                // residentStatusReq is mutated in place between loads, so each load renders a
                // different resident_status on the same object. The third variant also adds a
                // passport number.
                residentStatusReq.resident_status = resources.getString(R.string.resident_indian)
                residentReqObj = residentStatusReq
                AppConstants.Constants.fragmentOnTransition = getString(R.string.resident_status_change)
                loadAllPageDetails()
                residentStatusReq.resident_status = resources.getString(R.string.resident_status_change)
                residentStatusReq.passport_no = "32381838394"
                residentReqObj = residentStatusReq
                AppConstants.Constants.fragmentOnTransition =
                    getString(R.string.resident_status_change)
                loadAllPageDetails()

                autoMandateAlertObj = autoMandateAlertUtility
                AppConstants.Constants.fragmentOnTransition =
                    getString(R.string.auto_payment_registration)
                loadAllPageDetails()
                fatcaDeclReqObj = fatcaDeclReq
                AppConstants.Constants.fragmentOnTransition =
                    getString(R.string.fatca_update_fragment)
                loadAllPageDetails()
                // No request is reassigned for the PAN and Aadhaar loads. They run with whatever
                // kycReqObj and other fields hold from seeding.
                AppConstants.Constants.fragmentOnTransition = getString(R.string.pan_update)
                loadAllPageDetails()
                AppConstants.Constants.fragmentOnTransition = getString(R.string.aadhar_update)
                loadAllPageDetails()

                addressChangeReqObj = addressChangeReq
                AppConstants.Constants.fragmentOnTransition = getString(R.string.address_change)
                loadAllPageDetails()
                // The second address change load uses the same object with international_address
                // cleared. It runs after the load that used the INTERNATIONAL constant.
                addressChangeReq.international_address = ""
                addressChangeReqObj = addressChangeReq
                AppConstants.Constants.fragmentOnTransition = getString(R.string.address_change)
                loadAllPageDetails()

                AppConstants.Constants.fragmentOnTransition = getString(R.string.view_previous_requests)
                loadAllPageDetails()
            }
            // This branch calls the alert and callback methods directly with hand-built data,
            // without any network step.
            2 -> {
                val nameLog = AadharNamesModel()
                nameLog.refNumber = "324234234243"
                nameLog.nameOnAadhaar = "Sample Name"
                nameLog.nameOnAadhaar = "Sample Name"
                displayAlertForName(nameLog)

                showMyAlert("Generated Successfully", "12345")

                val list = ArrayList<EIAResponse>()
                list.add(EIAResponse("success", "123456", "success", "02136412635", "200"))
                list.add(EIAResponse("failure", "", "failure", "02136412635", "200"))
                list.add(EIAResponse("failure", "", "failure", "02136412638", "200"))
                // The EIA alert receives one success entry and two failure entries with empty
                // second fields, so mixed results are shown together.
                showEIAAlert(list)
                showDGHSuccessAlertDialog("Generated Successfully")
                showPANAadharAlert()
                displayPaymentAlert("12345", "Generated Successfully")

                val validateAadhaarRes = ValidateAadhaarOTPRes()
                validateAadhaarRes.apply {
                    aadhaar_number = "12312312312312"
                    status = "Success"
                    status = "200"
                }

                onActionCompleted(
                    isSuccess = true,
                    response = validateAadhaarRes
                )

                onOtpCompleted(isSuccess = true)
                uploadDocsFragment()
                // dismissMandateProgress is called once before and once after
                // getMandateDetailsDone and profileDone are set to true. This covers both states
                // of those flags.
                dismissMandateProgress()
                getMandateDetailsDone = true
                profileDone = true
                dismissMandateProgress()
            }
            // This branch covers OTP navigation and mandate helpers.
            3 -> {
                val response = AadhaarOTPRes()
                response.apply {
                    status_code = "200"
                    status_msg = "Success"
                    resend_enable_time = "200"
                    expiry_time = "200"
                }
                
                navigateToVerifyOTP(response, msg = "my msg")
                uploadDocsFragment()
                getGSTAmount()

                val sendOTPRes = SendOTPResNew()
                sendOTPRes.apply {
                    expiryTime = "3000"
                    resendEnableTime = "3000"
                    status_code = "200"
                    message = "Success"
                    requestId = 1243123
                    status_msg = "Success"
                }

                veryOtpMobile(
                    mobileNo = "8989898989",
                   res = sendOTPRes
                )
                goForMandate("monthly", "yearly")
                getCountryCodes()

                val list = ArrayList<LovResObj>()
                list.add(LovResObj(lov_code = 0, lov_text = "ENGLISH", parameter_value = "ENGLISH"))
                list.add(LovResObj(lov_code = 1, lov_text = "HINDI", parameter_value = "HINDI"))

                // The lateinit residentReqObj is safe to access here only because seeding assigned
                // it.
                residentReqObj.currentResidentStatus = getString(R.string.resident_indian)

                // goForMandate, getCountryCodes and isMRegistered each run twice. The second
                // isMRegistered call comes after currentResidentStatus has been set to resident
                // Indian.
                isMRegistered()

                goForMandate("monthly", "yearly")

                getCountryCodes()

                isMRegistered()
            }
            // Most service calls here get default-constructed requests. Only the STP request gets
            // event_date and policy_no, and partial withdrawal reuses the seeded request.
            4 -> {
                //API CALL TEST
                callSendOTPForAadhaar(
                    "12312312312312",
                    msg = "my msg"
                )

                callAddressSRService()
                callResidentStatusSRService()
                callPANAdharKYCSRService()
                callPaymentFreqSRService()
                callFATCASRService()
                callDCActSRService()
                callTopUPPremiumSRService()
                getProfileDetails()
                callAutoPaymentLinkReq()
                dismissMandateProgress()
                callSendOTPForPartialFlow("8989898989")
                proceedToSubmitDGH()
                callReceiptDetailsAPI(isFromMandate = true)
                callAutoMandateDetailsService(
                    AutoMandateDetailsReq(),
                    true
                )
                callEIAActivationService(
                    EIAActivationReq()
                )
                callEIAConversionSRService(
                    EIAPolicyConversionReq()
                )
                callFundSwitchService(
                    FundSwitchReq()
                )
                callPremiumRedirectionSr(
                    PremiumRedirectionSrReq()
                )
                // This local newSTPReq shadows the seeded one inside the branch. newSTPReqObj
                // still refers to the seeded object.
                val newSTPReq = NewSTPReq()
                newSTPReq.apply {
                    event_date = "12/02/2021"
                    policy_no = "0213123123123"
                }
                callNewSTPSRService(
                    newSTPReq
                )
                val list = ArrayList<String>()
                list.add("0213123123123")
                list.add("0456456400067")
                // Two policy numbers are passed, and isNbFlow is false.
                generatePaymentLink(
                    policyList = list,
                    amount = "2000",
                    isNbFlow = false,
                    referenceNum = "21323"
                )
                callModifyAutoPayDateService(
                    ModifyPrefDateReq()
                )
                callPartialWithdrawalService(partialWithdrawalReq)
            }
            // binding is lateinit, so this branch throws if the view binding has not been
            // assigned. Each Confirm click runs with the transition set immediately before it.
            5 -> {
                AppConstants.Constants.fragmentOnTransition =
                    getString(R.string.premium_redirection)
                onClick(binding.buttonConfirm)
                // The payment mode is changed to "Auto Payment" before the payment frequency
                // confirm, so that click sees the updated request rather than the seeded "2000".
                paymentFreqChangeReqObj.new_mode_of_premium_payment = "Auto Payment"
                AppConstants.Constants.fragmentOnTransition =
                    getString(R.string.payment_frequency_change)
                onClick(binding.buttonConfirm)

                AppConstants.Constants.fragmentOnTransition =
                    getString(R.string.top_up_premium)
                onClick(binding.buttonConfirm)
                AppConstants.Constants.fragmentOnTransition =
                    getString(R.string.address_change)
                onClick(binding.buttonConfirm)
                AppConstants.Constants.fragmentOnTransition =
                    getString(R.string.resident_status_change)
                onClick(binding.buttonConfirm)
                AppConstants.Constants.fragmentOnTransition =
                    getString(R.string.pan_update)
                onClick(binding.buttonConfirm)
                AppConstants.Constants.fragmentOnTransition =
                    getString(R.string.aadhar_update)
                onClick(binding.buttonConfirm)
                AppConstants.Constants.fragmentOnTransition =
                    getString(R.string.fatca_update_fragment)
                onClick(binding.buttonConfirm)
                AppConstants.Constants.fragmentOnTransition =
                    getString(R.string.dc_activation)
                onClick(binding.buttonConfirm)
                AppConstants.Constants.fragmentOnTransition =
                    getString(R.string.eia_activation_text)
                onClick(binding.buttonConfirm)
                AppConstants.Constants.fragmentOnTransition =
                    getString(R.string.eia_policy_conversion)
                onClick(binding.buttonConfirm)
                AppConstants.Constants.fragmentOnTransition =
                    getString(R.string.fund_switch)
                onClick(binding.buttonConfirm)
                AppConstants.Constants.fragmentOnTransition =
                    getString(R.string.systematic_transfer_plan)
                onClick(binding.buttonConfirm)
                AppConstants.Constants.fragmentOnTransition =
                    getString(R.string.auto_payment_registration)
                onClick(binding.buttonConfirm)
                AppConstants.Constants.fragmentOnTransition =
                    getString(R.string.partial_withdrawal)
                onClick(binding.buttonConfirm)
                // The remaining buttons are clicked after all Confirm clicks, so they run with
                // fragmentOnTransition still set to partial withdrawal.
                onClick(binding.btnConfirmDgh)

                onClick(binding.btnCancelReport)
                onClick(binding.btnViewReport)
                onClick(binding.tvEdit)
            }
            // Renders the DGH question screen from the seeded request. That request has one
            // SubmitDGH holding three payload entries with different question types.
            6 -> {
                submitRevivalDGHResponseReqObj = submitRevivalDGHResponseReq
                AppConstants.Constants.fragmentOnTransition = getString(R.string.dgh_questions)
                loadAllPageDetails()
            }

            // This is a single non-resident load with a passport number. Unlike scenario 1, it
            // does not run the other resident variants first.
            7 -> {
                residentStatusReq.resident_status = resources.getString(R.string.nonresident_indian)
                residentStatusReq.passport_no = "32381838394"
                residentReqObj = residentStatusReq
                AppConstants.Constants.fragmentOnTransition = getString(R.string.resident_status_change)
                loadAllPageDetails()
            }

            // This covers the all-failure path: an EIA alert with only a failure entry, followed
            // by the mandate failure alert.
            8 -> {
                val list = ArrayList<EIAResponse>()
                list.add(EIAResponse("failure", "", "failure", "02136412638", "200"))
                showEIAAlert(list)

                displayMandateFailureAlert()
            }
        }
        // Every branch returns the same empty string, so callers cannot tell from the result which
        // scenario ran.
        return ""
    }
}
