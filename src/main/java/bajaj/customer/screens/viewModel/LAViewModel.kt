/*
 * Connects screens to request helpers. A screen calls a public method with a request and often a
 * Context, and gets back a LiveData to observe. The work then runs in a coroutine, which writes
 * into the MutableLiveData that the caller sees only as read-only LiveData. Data moves one way:
 * from the caller's arguments, through the launched helper, into that LiveData. The class has no
 * properties, so the ViewModel enforces no call order, and any order a flow needs is kept by the
 * screens. Every coroutine runs in viewModelScope, so clearing the ViewModel cancels any work
 * still running.
 */
package bajaj.customer.screens.viewModel

import android.content.Context

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import bajaj.customer.screens.utils.Resource

import com.jetbrains.handson.mpp.mobile.models.AcknowledgementRes
import com.jetbrains.handson.mpp.mobile.models.BankDetailReq
import com.jetbrains.handson.mpp.mobile.models.BankDetailRes
import com.jetbrains.handson.mpp.mobile.models.DGHQuestionsReq
import com.jetbrains.handson.mpp.mobile.models.DGHQuestionsRes
import com.jetbrains.handson.mpp.mobile.models.DghOTPRes
import com.jetbrains.handson.mpp.mobile.models.EndorsementRes
import com.jetbrains.handson.mpp.mobile.models.FeedbackQueReq
import com.jetbrains.handson.mpp.mobile.models.FeedbackQueRes
import com.jetbrains.handson.mpp.mobile.models.FeesGSTReq
import com.jetbrains.handson.mpp.mobile.models.FeesGSTRes
import com.jetbrains.handson.mpp.mobile.models.ForgotPasswordReq
import com.jetbrains.handson.mpp.mobile.models.ForgotPasswordRes
import com.jetbrains.handson.mpp.mobile.models.HmsReq
import com.jetbrains.handson.mpp.mobile.models.LoanDetailsReq
import com.jetbrains.handson.mpp.mobile.models.LoanDetailsRes
import com.jetbrains.handson.mpp.mobile.models.LoanEligibilityDetailsRes
import com.jetbrains.handson.mpp.mobile.models.LoanSubmissionReq
import com.jetbrains.handson.mpp.mobile.models.LoanSubmissionRes
import com.jetbrains.handson.mpp.mobile.models.LoanTechValidationReq
import com.jetbrains.handson.mpp.mobile.models.MatchingCPIDPoliciesReq
import com.jetbrains.handson.mpp.mobile.models.MatchingCPIDPoliciesRes
import com.jetbrains.handson.mpp.mobile.models.MedicalDGHGridReq
import com.jetbrains.handson.mpp.mobile.models.MedicalDGHGridRes
import com.jetbrains.handson.mpp.mobile.models.NotificationReq
import com.jetbrains.handson.mpp.mobile.models.PANValidateReq
import com.jetbrains.handson.mpp.mobile.models.PennyDropAccCheckReq
import com.jetbrains.handson.mpp.mobile.models.PennyDropAccCheckRes
import com.jetbrains.handson.mpp.mobile.models.PreValidationReq
import com.jetbrains.handson.mpp.mobile.models.ProfileDetailPhotoRes
import com.jetbrains.handson.mpp.mobile.models.ProfileDetailsReq
import com.jetbrains.handson.mpp.mobile.models.ProfileDetailsRes
import com.jetbrains.handson.mpp.mobile.models.ProfilePhotoAndPercentageReq
import com.jetbrains.handson.mpp.mobile.models.RiderDetailsResponse
import com.jetbrains.handson.mpp.mobile.models.SubmitFeedbackQueReq
import com.jetbrains.handson.mpp.mobile.models.ValidateOnlineRenewalReq
import com.jetbrains.handson.mpp.mobile.models.ValidateOnlineRenewalRes

import kotlinx.coroutines.launch

import models.AddPolicyRequestModel
import models.AddPolicyResponseModel
import models.CalculateSumAssuredRes
import models.ClaimStatusRes
import models.CommonGenericRes
import models.DashboardRes
import models.DndRes
import models.FundDetailRes
import models.GeneratePaymentLinkRes
import models.LoginBasicRes
import models.LogoutRes
import models.LovRes
import models.MultipleLovRes
import models.NominationChangeRes
import models.NomineesListRes
import models.NotificationsRes
import models.OCRRes
import models.ReceiptDetailsRes
import models.SendOTPResNew
import models.ServiceRequestHistoryRes
import models.UpdateVersionRes
import models.VerifyOTPResNew
import models.VideoCallRes

import pojo.CalculateSumAssuredReq
import pojo.ClaimStatusReq
import pojo.DashboardReq
import pojo.DndReq
import pojo.EIAActivationReq
import pojo.EIAPolicyConversionReq
import pojo.EditProfileReq
import pojo.FundDetailsReq
import pojo.GeneratePaymentLinkReq
import pojo.GetReferralLeadsReq
import pojo.LoginBasicReq
import pojo.LogoutReq
import pojo.NominationChangeReq
import pojo.NomineesListReq
import pojo.OCRReq
import pojo.PartialWithdrawalReq
import pojo.RiderDetailsRequest
import pojo.SRHistoryReq
import pojo.SendDGHOTPReq
import pojo.SendOTPReq
import pojo.SendOTPReqNew
import pojo.TopUpPremiumSrReq
import pojo.UpdateKYCReq
import pojo.UpdateNotificationsReq
import pojo.VerifyOTPReqNew
import pojo.VideoCallReq

import unnamed.ValidatePANRes

/**
 * Every public method here has the same shape. It creates a fresh MutableLiveData, starts the
 * matching helper (in this package) in viewModelScope, and returns the LiveData straight away. The
 * ViewModel stores no result, so two calls to the same method give two independent streams. A
 * later call never updates an observer of an earlier one, and nothing merges duplicate calls:
 * calling twice sends two requests.
 */
class LAViewModel : ViewModel(), LifecycleObserver {
    /**
     * The password login path. The caller's encryptKey goes to the helper unchanged, together with
     * the request, and this method checks neither value.
     */
    fun callBasicLogin(req: LoginBasicReq, encryptKey: String): LiveData<Resource<LoginBasicRes>> {
        // The MutableLiveData has no initial value, so an observer of the returned LiveData is not
        // called until the helper sets or posts a value.
        val result = MutableLiveData<Resource<LoginBasicRes>>()
        // viewModelScope dispatches on Main.immediate. When this runs on the main thread, the
        // helper starts at once and runs until its first suspension. A value set before that point
        // is already stored when the LiveData is returned, and an observer that attaches later
        // still receives it.
        viewModelScope.launch {
            // This three-argument call cannot match the two-parameter member it sits in, so it
            // goes to a different function with the same name instead of recursing. The other
            // wrappers that reuse their own name also resolve elsewhere, because each call adds
            // result as the first argument, which changes the argument types or count.
            callBasicLogin(result, req, encryptKey)
        }
        // The method returns before the request finishes, so the caller must observe the result.
        // If the ViewModel is cleared first, the coroutine is cancelled and this LiveData may
        // never receive a value.
        return result
    }

    /**
     * Takes the same LoginBasicReq as the password login but no encryptKey. Only the request
     * reaches the helper.
     */
    fun callBiometricLogin(req: LoginBasicReq): LiveData<Resource<LoginBasicRes>> {
        val result = MutableLiveData<Resource<LoginBasicRes>>()
        viewModelScope.launch {
            callBiometricLogin(result, req)
        }
        return result
    }

    /**
     * The access token and the isFacebookLogin flag go to callSocialLogin together, so the
     * caller has to set the flag to match the token it passes.
     */
    fun callSocialLogin(
        accessToken: String,
        isFacebookLogin: Boolean
    ): LiveData<Resource<LoginBasicRes>> {
        // Produces the same LoginBasicRes type as the password and biometric logins, so one
        // observer type covers all three login routes.
        val result = MutableLiveData<Resource<LoginBasicRes>>()
        viewModelScope.launch {
            callSocialLogin(result, accessToken, isFacebookLogin)
        }
        return result
    }

    /**
     * Returns LoginBasicRes and takes SendOTPReq. The later sendOTP method is a separate path: it
     * takes SendOTPReqNew and returns SendOTPResNew, so choosing the wrong one changes both the
     * request and the response types.
     */
    fun callSendOTP(req: SendOTPReq, encryptKey: String): LiveData<Resource<LoginBasicRes>> {
        val result = MutableLiveData<Resource<LoginBasicRes>>()
        viewModelScope.launch { callSendOTP(result, req) }
        return result
    }


    /**
     * The request and the Context go unchanged to the helper with the same name. Each call starts
     * a new fetch, so a screen that calls this on every resume gets a fresh LiveData each time and
     * must observe the new one.
     */
    fun getDashboardDetails(
        req: DashboardReq,
        myContext: Context
    ): LiveData<Resource<DashboardRes>> {
        val result = MutableLiveData<Resource<DashboardRes>>()
        viewModelScope.launch {
            getDashboardDetails(result, req, myContext)
        }
        return result
    }

    /**
     * Same pattern as the dashboard call. The profile result lands only in this call's LiveData,
     * so getProfilePhotoAndPercentage, further down, fetches its data on a stream of its own.
     */
    fun getProfileDetails(
        req: ProfileDetailsReq,
        myContext: Context
    ): LiveData<Resource<ProfileDetailsRes>> {
        val result = MutableLiveData<Resource<ProfileDetailsRes>>()
        viewModelScope.launch {
            getProfileDetails(result, req, myContext)
        }
        return result
    }

    /**
     * Many calls share CommonGenericRes as their result type, such as this one, top-up, the EIA
     * calls, partial withdrawal, pre-validation, HMS, feedback, referral and loan validation. The
     * type alone does not show which call produced a value, so keep each returned LiveData tied to
     * its own call.
     */
    fun callPANAdharKYCSRService(
        req: UpdateKYCReq,
        myContext: Context
    ): LiveData<Resource<CommonGenericRes>> {
        val result = MutableLiveData<Resource<CommonGenericRes>>()
        viewModelScope.launch {
            callPANAdharKYCSRService(result, req, myContext)
        }
        return result
    }

    /**
     * The launched helper has a different name, callCalculateSumAssuredAndPost, so here there is
     * no overload to tell apart from this member.
     */
    fun callCalculateSumAssured(
        req: CalculateSumAssuredReq,
        myContext: Context
    ): LiveData<Resource<CalculateSumAssuredRes>> {
        val result = MutableLiveData<Resource<CalculateSumAssuredRes>>()
        viewModelScope.launch {
            callCalculateSumAssuredAndPost(result, req, myContext)
        }
        return result
    }
    /**
     * Same shape as the KYC service request: the request and the Context are passed on, and a
     * CommonGenericRes comes back on a fresh LiveData.
     */
    fun callTopUPPremiumSRService(
        req: TopUpPremiumSrReq,
        myContext: Context
    ): LiveData<Resource<CommonGenericRes>> {
        val result = MutableLiveData<Resource<CommonGenericRes>>()
        viewModelScope.launch {
            callTopUPPremiumSRService(result, req, myContext)
        }
        return result
    }

    /**
     * There is no request argument. Two calls pass the same inputs but still start two separate
     * requests, each with its own LiveData.
     */
    fun callReceiptDetailsAPI(
        myContext: Context
    ): LiveData<Resource<ReceiptDetailsRes>> {
        val result = MutableLiveData<Resource<ReceiptDetailsRes>>()
        viewModelScope.launch {
            callReceiptDetailsAPI(result, myContext)
        }
        return result
    }

    /**
     * Each call starts its own request; nothing here reuses a link from an earlier call. Calling
     * it twice sends two generation requests.
     */
    fun generatePaymentLink(
        req: GeneratePaymentLinkReq,
        myContext: Context
    ): LiveData<Resource<GeneratePaymentLinkRes>> {
        val result = MutableLiveData<Resource<GeneratePaymentLinkRes>>()
        viewModelScope.launch {
            generatePaymentLink(result, req, myContext)
        }
        return result
    }


    fun callAutoMandateDetailsService() {
    }

    /**
     * Launches updateContactDetailsRequest, which has a different name from this method. Any
     * updated contact data reaches the screen only through the returned CommonGenericRes.
     */
    fun updateContactDetails(
        req: EditProfileReq,
        myContext: Context
    ): LiveData<Resource<CommonGenericRes>> {
        val result = MutableLiveData<Resource<CommonGenericRes>>()
        viewModelScope.launch {
            updateContactDetailsRequest(result, req, myContext)
        }

        return result
    }

    /**
     * The String param goes through unchanged; this method neither checks nor trims it.
     * getMultipleLov also takes a String but launches a different helper and returns
     * MultipleLovRes.
     */
    fun getLovList(param: String, myContext: Context): LiveData<Resource<LovRes>> {
        val result = MutableLiveData<Resource<LovRes>>()
        viewModelScope.launch {
            getLovList(result, param, myContext)
        }

        return result
    }

    /**
     * Takes an SRHistoryReq and returns a ServiceRequestHistoryRes. The request and the Context go
     * unchanged to the helper with the same name.
     */
    fun getAuditTrailAPI(
        req: SRHistoryReq,
        myContext: Context
    ): LiveData<Resource<ServiceRequestHistoryRes>> {
        val result = MutableLiveData<Resource<ServiceRequestHistoryRes>>()
        viewModelScope.launch {
            getAuditTrailAPI(result, req, myContext)
        }

        return result
    }

    /**
     * No Context parameter, so the launched helper, callClaimHistoryAndPost, gets only the result
     * and the request.
     */
    fun callClaimHistory(req: ClaimStatusReq): LiveData<Resource<ClaimStatusRes>> {
        val result = MutableLiveData<Resource<ClaimStatusRes>>()
        viewModelScope.launch {
            callClaimHistoryAndPost(result, req)
        }

        return result
    }

    /**
     * Launches sendOtpResult. Verifying the code goes through callVerifyOtpAPIForContact, which
     * returns a different LiveData, so a screen that sends and then verifies observes two streams.
     */
    fun sendOTP(req: SendOTPReqNew, myContext: Context): LiveData<Resource<SendOTPResNew>> {
        val result = MutableLiveData<Resource<SendOTPResNew>>()
        viewModelScope.launch {
            sendOtpResult(result, req, myContext)
        }

        return result
    }

    /**
     * The OCR request and the Context are passed through as they are. The result type is OCRRes.
     */
    fun callOcrAPI(req: OCRReq, myContext: Context): LiveData<Resource<OCRRes>> {
        val result = MutableLiveData<Resource<OCRRes>>()
        viewModelScope.launch {
            callOcrAPI(result, req, myContext)
        }
        return result
    }

    /**
     * All three leading parameters are nullable and passed on exactly as received. This method
     * does no null checks, so fetchNotificationsAPICall decides what a missing request,
     * policy number or due date means.
     */
    fun getNotificationsAPICall(
        notificationReq: NotificationReq?,
        policyNo: String?,
        dueDate: String?,
        myContext: Context
    ): LiveData<Resource<NotificationsRes>> {
        val result = MutableLiveData<Resource<NotificationsRes>>()
        viewModelScope.launch {
            // policyNo and dueDate are both String? and sit next to each other, so swapping them
            // would still compile. Keep this argument order in line with the helper's parameters.
            fetchNotificationsAPICall(result, notificationReq, policyNo, dueDate, myContext)
        }
        return result
    }

    fun updateNotificationsAPICall(
        req: UpdateNotificationsReq,
        myContext: Context
    ): LiveData<Resource<String>> {
        // The result carries a plain String, not a model type, so the screen reads the outcome
        // from that string inside the Resource.
        val result = MutableLiveData<Resource<String>>()
        viewModelScope.launch {
            updateNotificationsAPICallRequest(result, req, myContext)
        }
        return result
    }

    /**
     * Launches fetchNomineeList, which only reads the nominee list. Changing nominees goes through
     * callNomineeSr on a separate stream, and this list is not refreshed afterwards unless the
     * screen calls this method again.
     */
    fun getNomineeList(
        req: NomineesListReq,
        myContext: Context
    ): LiveData<Resource<NomineesListRes>> {
        val result = MutableLiveData<Resource<NomineesListRes>>()
        viewModelScope.launch {
            fetchNomineeList(result, req, myContext)
        }
        return result
    }

    /**
     * The String req goes to fetchMultipleLov as it is. The LiveData is returned before the fetch
     * finishes.
     */
    fun getMultipleLov(req: String, myContext: Context): LiveData<Resource<MultipleLovRes>> {
        val result = MutableLiveData<Resource<MultipleLovRes>>()
        viewModelScope.launch {
            fetchMultipleLov(result, req, myContext)
        }
        return result
    }


    /**
     * The request type is PANValidateReq and the result type is ValidatePANRes, imported from
     * another package. The two names do not mirror each other, so search for both when tracing
     * this flow.
     */
    fun callPANVerify(req: PANValidateReq, myContext: Context): LiveData<Resource<ValidatePANRes>> {
        val result = MutableLiveData<Resource<ValidatePANRes>>()
        viewModelScope.launch {
            callPANVerify(result, req, myContext)
        }
        return result
    }

    fun callEIAActivationService(
        req: EIAActivationReq,
        myContext: Context
    ): LiveData<Resource<CommonGenericRes>> {
        // Activation and the conversion request below both return CommonGenericRes but launch
        // different helpers. Activation uses callEIAActivationServiceAndPost.
        val result = MutableLiveData<Resource<CommonGenericRes>>()
        viewModelScope.launch {
            callEIAActivationServiceAndPost(result, req, myContext)
        }
        return result
    }

    fun callEIAConversionSRService(
        req: EIAPolicyConversionReq,
        myContext: Context
    ): LiveData<Resource<CommonGenericRes>> {
        // Conversion calls the helper with the same name as this method.
        val result = MutableLiveData<Resource<CommonGenericRes>>()
        viewModelScope.launch {
            callEIAConversionSRService(result, req, myContext)
        }
        return result
    }

    fun callVerifyOtpAPIForContact(
        req: VerifyOTPReqNew,
        myContext: Context
    ): LiveData<Resource<VerifyOTPResNew>> {
        // A verification result arrives only on this LiveData. Earlier LiveData from sendOTP is
        // not updated by it.
        val result = MutableLiveData<Resource<VerifyOTPResNew>>()
        viewModelScope.launch {
            callVerifyOtpAPIForContact(result, req, myContext)
        }
        return result
    }

    fun callGetOtpAPI(req: Int): LiveData<Resource<String>> {
        val result = MutableLiveData<Resource<String>>()
        viewModelScope.launch {
            // The Int goes on as it is. This method does no range or sign check, so any Int,
            // including zero or a negative number, reaches the helper. The result is a
            // Resource<String>.
            callGetOtpAPI(result, req)
        }
        return result
    }


    fun callPartialWithdrawalService(
        req: PartialWithdrawalReq,
        myContext: Context
    ): LiveData<Resource<CommonGenericRes>> {
        // A partial withdrawal request yields a CommonGenericRes. Sending it twice starts two
        // requests, because nothing here blocks repeats.
        val result = MutableLiveData<Resource<CommonGenericRes>>()
        viewModelScope.launch {
            callPartialWithdrawalService(result, req, myContext)
        }
        return result
    }

    fun callFundDetailsService(
        req: FundDetailsReq,
        myContext: Context
    ): LiveData<Resource<FundDetailRes>> {
        // Fund details come back as FundDetailRes on a fresh LiveData for each call.
        val result = MutableLiveData<Resource<FundDetailRes>>()
        viewModelScope.launch {
            callFundDetailsService(result, req, myContext)
        }
        return result
    }

    fun callBankDetailsService(
        req: BankDetailReq,
        myContext: Context
    ): LiveData<Resource<BankDetailRes>> {
        // Bank details are fetched with BankDetailReq. The pennyDropAccountCheck method further
        // down is a separate call with its own types.
        val result = MutableLiveData<Resource<BankDetailRes>>()
        viewModelScope.launch {
            callBankDetailsService(result, req, myContext)
        }
        return result
    }

    /**
     * The request and the Context go to calculateFessGSTAPI unchanged; any fee or GST
     * figures come back only through FeesGSTRes.
     */
    fun calculateFessGSTAPI(req: FeesGSTReq, myContext: Context): LiveData<Resource<FeesGSTRes>> {

        val result = MutableLiveData<Resource<FeesGSTRes>>()
        viewModelScope.launch {
           // The request and the Context go unchanged to the helper with the same name.
           calculateFessGSTAPI(result, req,myContext)
        }
        return result
    }

    fun callForgotPassword(req: ForgotPasswordReq,encryptKey: String): LiveData<Resource<ForgotPasswordRes>> {
        val result = MutableLiveData<Resource<ForgotPasswordRes>>()
        viewModelScope.launch {
           // Like the password login, the encryptKey is passed through to the helper next to the
           // request.
           callForgotPassword(result,req,encryptKey)
        }
        return result
    }
    fun callNomineeSr(
        req: NominationChangeReq,
        myContext: Context
    ): LiveData<Resource<NominationChangeRes>> {
        val result = MutableLiveData<Resource<NominationChangeRes>>()
        viewModelScope.launch {
            // A nominee change returns NominationChangeRes, which is a different type from the
            // NomineesListRes that getNomineeList returns.
            callNomineeSr(result, req, myContext)
        }
        return result
    }

    fun callGetDGHQuesAPI(
        req: DGHQuestionsReq,
        myContext: Context
    ): LiveData<Resource<DGHQuestionsRes>> {
        // The DGH questions, the DGH OTP and the medical grid are three independent calls here.
        // Any order between them is kept by the screens.
        val result = MutableLiveData<Resource<DGHQuestionsRes>>()
        viewModelScope.launch {
            callGetDGHQuesAPI(result, req, myContext)
        }
        return result
    }
    fun callDownloadEndorsementLetter(
        polNum: String,
        srNo: String,
        myContext: Context
    ): LiveData<Resource<EndorsementRes>> {
        val result = MutableLiveData<Resource<EndorsementRes>>()
        viewModelScope.launch {
            // polNum and srNo are both String and adjacent, so swapping them compiles. They go to
            // callDownloadEndorsementLetterAndPost in this order.
            callDownloadEndorsementLetterAndPost(result, polNum, srNo, myContext)
        }
        return result
    }
    fun callAcknowledgementLetter(
        srNum: String,
        myContext: Context
    ): LiveData<Resource<AcknowledgementRes>> {
        val result = MutableLiveData<Resource<AcknowledgementRes>>()
        viewModelScope.launch {
            // Needs only the SR number and the Context, unlike the endorsement letter, which also
            // takes a policy number.
            callAcknowledgementLetter(result, srNum, myContext)
        }
        return result
    }

    fun getPreValidationDetails(
        req: PreValidationReq,
        myContext: Context
    ): LiveData<Resource<CommonGenericRes>> {
        val result = MutableLiveData<Resource<CommonGenericRes>>()
        viewModelScope.launch {
            // Pre-validation does not gate any other method here. Later calls run whether or not
            // this one succeeded.
            getPreValidationDetails(result, req, myContext)
        }
        return result
    }

    fun checkVersion(req: String): LiveData<Resource<UpdateVersionRes>> {
        val result = MutableLiveData<Resource<UpdateVersionRes>>()
        viewModelScope.launch {
            // No Context parameter: only the version String and the result go to the helper.
            checkVersion(result, req)
        }
        return result
    }

    fun startVideoCall(req: VideoCallReq, myContext: Context): LiveData<Resource<VideoCallRes>> {
        val result = MutableLiveData<Resource<VideoCallRes>>()
        viewModelScope.launch {
            // Launches startVideoCallResult, so the helper's name differs from this method's.
            startVideoCallResult(result, req, myContext)
        }
        return result
    }

    fun validateOnlineRenewal(
        req: ValidateOnlineRenewalReq,
        myContext: Context
    ): LiveData<Resource<ValidateOnlineRenewalRes>> {

        val result = MutableLiveData<Resource<ValidateOnlineRenewalRes>>()
        viewModelScope.launch {
            // Launches validateOnlineRenewalRequest with the request and the Context passed on as
            // they are.
            validateOnlineRenewalRequest(result, req, myContext)
        }

        return result
    }

    fun sendDghOTP(
        req: SendDGHOTPReq,
        myContext: Context
    ): LiveData<Resource<DghOTPRes>> {
        val result = MutableLiveData<Resource<DghOTPRes>>()
        viewModelScope.launch {
            // Launches sendDghOtpResult and returns DghOTPRes. This is a different type from the
            // one the contact OTP call returns.
            sendDghOtpResult(result, req, myContext)
        }
        return result
    }

    fun getHMSRedirectionLink(
        req: HmsReq,
        myContext: Context
    ): LiveData<Resource<CommonGenericRes>> {
        val result = MutableLiveData<Resource<CommonGenericRes>>()
        viewModelScope.launch {
            // The HMS request yields a CommonGenericRes, so the screen finds any redirection data
            // inside that generic response.
            getHMSRedirectionLink(result, req, myContext)
        }
        return result
    }

    fun getProfilePhotoAndPercentage(
        req: ProfilePhotoAndPercentageReq,
        myContext: Context
    ): LiveData<Resource<ProfileDetailPhotoRes>> {
        val result = MutableLiveData<Resource<ProfileDetailPhotoRes>> ()
        viewModelScope.launch {
            // Like the other wrappers, the request and the Context go unchanged to the helper with
            // the same name.
            getProfilePhotoAndPercentage(result, req,myContext)
        }
        return result
    }

    fun getFeedbackQuestions(
        req: FeedbackQueReq,
        myContext: Context
    ): LiveData<Resource<FeedbackQueRes>> {
        val result = MutableLiveData<Resource<FeedbackQueRes>> ()
        viewModelScope.launch {
            // Fetching and submitting feedback questions use separate LiveData objects. A
            // submission does not update the questions the screen got earlier.
            getFeedbackQuestions(result, req,myContext)
        }
        return result
    }

    fun submitFeedbackQuestions(
        req: SubmitFeedbackQueReq,
        myContext: Context
    ): LiveData<Resource<CommonGenericRes>> {
        val result = MutableLiveData<Resource<CommonGenericRes>> ()
        viewModelScope.launch {
            // Submitting goes through submitFeedbackQuestionsResult, a helper whose name differs
            // from this method's.
            submitFeedbackQuestionsResult(result, req,myContext)
        }
        return result
    }

    fun submitReferralLeads(
        req: GetReferralLeadsReq,
        myContext: Context
    ): LiveData<Resource<CommonGenericRes>> {
        val result = MutableLiveData<Resource<CommonGenericRes>> ()
        viewModelScope.launch {
            // Referral leads go through submitReferralLeadsResult, which returns the shared
            // CommonGenericRes type.
            submitReferralLeadsResult(result, req,myContext)
        }
        return result
    }

    fun getMedicalGridDetails(
        req: MedicalDGHGridReq,
        myContext: Context
    ): LiveData<Resource<MedicalDGHGridRes>> {
        val result = MutableLiveData<Resource<MedicalDGHGridRes>> ()
        viewModelScope.launch {
            // Launches fetchMedicalGridDetails with the request and the Context passed on as they
            // are.
            fetchMedicalGridDetails(result, req,myContext)
        }
        return result
    }

    fun getNewPoliciesListForMatchingCPID(
        req: MatchingCPIDPoliciesReq,
        myContext: Context
    ): LiveData<Resource<MatchingCPIDPoliciesRes>> {
        val result = MutableLiveData<Resource<MatchingCPIDPoliciesRes>> ()
        viewModelScope.launch {
            // Launches fetchNewPoliciesListForMatchingCPID; the result comes back as
            // MatchingCPIDPoliciesRes.
            fetchNewPoliciesListForMatchingCPID(result, req,myContext)
        }
        return result
    }

    /**
     * Passes only the request to callLogoutFromApp; the Context argument does not reach the
     * launched block.
     */
    fun callLogoutFromApp(req: LogoutReq,myContext:Context): LiveData<Resource<LogoutRes>> {
        val result = MutableLiveData<Resource<LogoutRes>>()
        viewModelScope.launch {
            // This ViewModel holds no state, so logging out resets nothing here. Results that
            // observers already received stay as they are.
            callLogoutFromApp(result, req)
        }
        return result
    }

    /**
     * Loan details and loan eligibility both take a LoanDetailsReq but launch different helpers
     * and return different types. The same request object can be passed to both.
     */
    fun getPolicyLoanDetails(req: LoanDetailsReq, myContext: Context):LiveData<Resource<LoanDetailsRes>> {
        val result = MutableLiveData<Resource<LoanDetailsRes>>()
        viewModelScope.launch {
            fetchPolicyLoanDetails(result, req,myContext)
        }

        return result
    }

    fun getLoanEligibilityDetails(req: LoanDetailsReq, myContext: Context): LiveData<Resource<LoanEligibilityDetailsRes>> {
        val result = MutableLiveData<Resource<LoanEligibilityDetailsRes>>()
        viewModelScope.launch {
            // The eligibility result arrives on its own LiveData, separate from the loan details
            // call.
            getLoanEligibilityDetails(result, req,myContext)
        }

        return result
    }

    fun loanTechValidations(req: LoanTechValidationReq, myContext: Context): LiveData<Resource<CommonGenericRes>> {
        val result = MutableLiveData<Resource<CommonGenericRes>>()
        viewModelScope.launch {
            // The technical validations, the loan submission and the penny-drop check are not
            // chained here. If a screen needs them in order, it has to wait for each result before
            // making the next call.
            loanTechValidations(result, req,myContext)
        }

        return result
    }

    fun submitLoanData(req: LoanSubmissionReq, myContext: Context): LiveData<Resource<LoanSubmissionRes>> {
        val result = MutableLiveData<Resource<LoanSubmissionRes>>()
        viewModelScope.launch {
            // Submission goes through submitLoanDataResult. Nothing here checks that the
            // validations above succeeded.
            submitLoanDataResult(result, req,myContext)
        }

        return result
    }

    fun pennyDropAccountCheck(req: PennyDropAccCheckReq, myContext: Context): LiveData<Resource<PennyDropAccCheckRes>> {
        val result = MutableLiveData<Resource<PennyDropAccCheckRes>>()
        viewModelScope.launch {
            // The account check request and the Context go unchanged to the helper with the same
            // name.
            pennyDropAccountCheck(result, req,myContext)
        }

        return result
    }

    fun callAddPolicyService(req: AddPolicyRequestModel,
    myContext: Context
    ): LiveData<Resource<AddPolicyResponseModel>> {
        val result = MutableLiveData<Resource<AddPolicyResponseModel>>()
        viewModelScope.launch {
            // The policy request model is passed on as it is; the result type is
            // AddPolicyResponseModel.
            callAddPolicyService(result, req,myContext)
        }

        return result
    }
    /**
     * Get and save share DndReq and DndRes; the only difference is which helper is
     * launched.
     */
    fun callDndGetService(req: DndReq,myContext: Context): LiveData<Resource<DndRes>> {
        val result = MutableLiveData<Resource<DndRes>>()
        viewModelScope.launch {
            callDndGetServiceAndPost(result, req,myContext)
        }
        return result
    }
    fun callDndSaveService(req: DndReq,myContext: Context): LiveData<Resource<DndRes>> {
        val result = MutableLiveData<Resource<DndRes>>()
        viewModelScope.launch {
            // A save does not refresh LiveData returned by an earlier callDndGetService, so call
            // the get method again to see the saved settings.
            callDndSaveServiceAndPost(result, req,myContext)
        }

        return result
    }

    fun getPolicyRiderDetails(req: RiderDetailsRequest,myContext: Context): LiveData<Resource<RiderDetailsResponse>> {
        val result = MutableLiveData<Resource<RiderDetailsResponse>>()
        viewModelScope.launch {
            // Rider details take a RiderDetailsRequest and return a RiderDetailsResponse on a
            // fresh LiveData for each call.
            getPolicyRiderDetails(result, req,myContext)
        }

        return result
    }
}
