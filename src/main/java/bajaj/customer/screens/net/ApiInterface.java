/*
 * Declares the app's HTTP endpoints as a Retrofit service interface. Retrofit generates the
 * implementation, and each method returns an unexecuted Call whose path, verb, body and headers
 * come from the annotations. Callers choose a method and either build its request model or fill a
 * HashMap of fields, and most calls also pass a session token as the token_id header. Body and
 * response types are mapped by whatever converter the Retrofit instance is built with. Paths
 * without a leading slash resolve against that instance's base URL, so one base URL serves the
 * login, Prelogin, Renewal, fund and messaging groups. Nothing is sent until the caller executes
 * or enqueues the returned Call.
 */
package bajaj.customer.screens.net;

import bajaj.customer.screens.iserve.model.AppConfigResponse;
import bajaj.customer.screens.iserve.model.BaseResponse;
import bajaj.customer.screens.iserve.model.ClientRequest;
import bajaj.customer.screens.model.AutomandateLinkModel;
import bajaj.customer.screens.model.FeedBackLeadGen;
import bajaj.customer.screens.model.IserveClickToCallRequestModel;
import bajaj.customer.screens.model.NewRegisterOTP;
import bajaj.customer.screens.model.PanObjectRequestBaseModel;
import bajaj.customer.screens.model.PolicyNumberModel;
import bajaj.customer.screens.model.SendOTPModel;
import bajaj.customer.screens.serviceresponcemodel.WhatsappServices.WhatsappSendMessageResponseModel;
import bajaj.customer.screens.serviceresponcemodel.requestmodel.AddPolicyRequestModel;
import bajaj.customer.screens.serviceresponcemodel.requestmodel.CancelFundUnitRequestModel;
import bajaj.customer.screens.serviceresponcemodel.requestmodel.ChangeFrequencyRequestModel;
import bajaj.customer.screens.serviceresponcemodel.requestmodel.CityAreaRequestModel;
import bajaj.customer.screens.serviceresponcemodel.requestmodel.ClickToCallModel;
import bajaj.customer.screens.serviceresponcemodel.requestmodel.DGHFormSubmitRequestModel;
import bajaj.customer.screens.serviceresponcemodel.requestmodel.DigiDocUploadRequest;
import bajaj.customer.screens.serviceresponcemodel.requestmodel.DisplayDashboardRequestModel;
import bajaj.customer.screens.serviceresponcemodel.requestmodel.DownloadFormRequestModel;
import bajaj.customer.screens.serviceresponcemodel.requestmodel.DownloadReciptRequestModel;
import bajaj.customer.screens.serviceresponcemodel.requestmodel.EStatementRequestModel;
import bajaj.customer.screens.serviceresponcemodel.requestmodel.FatcaRequestModel;
import bajaj.customer.screens.serviceresponcemodel.requestmodel.FeedbackSaveRequestModel;
import bajaj.customer.screens.serviceresponcemodel.requestmodel.FundApportionmentChangeRequestModel;
import bajaj.customer.screens.serviceresponcemodel.requestmodel.FundSwitchSaveRequest;
import bajaj.customer.screens.serviceresponcemodel.requestmodel.FundUpdateSMSRequestModel;
import bajaj.customer.screens.serviceresponcemodel.requestmodel.GetFeedbackModel;
import bajaj.customer.screens.serviceresponcemodel.requestmodel.NomineeDetailsRequestModel;
import bajaj.customer.screens.serviceresponcemodel.requestmodel.NomineeSaveRequestModel;
import bajaj.customer.screens.serviceresponcemodel.requestmodel.NotificationCancelRequestModel;
import bajaj.customer.screens.serviceresponcemodel.requestmodel.PasaBaseRequestModel;
import bajaj.customer.screens.serviceresponcemodel.requestmodel.SendProfileOTPModel;
import bajaj.customer.screens.serviceresponcemodel.requestmodel.TopupSaveRequestModel;
import bajaj.customer.screens.serviceresponcemodel.requestmodel.UpdateAadhaarDetailsRequestModel;
import bajaj.customer.screens.serviceresponcemodel.requestmodel.UpdateAddressDetailsRequestModel;
import bajaj.customer.screens.serviceresponcemodel.requestmodel.UpdateBankDetailsRequestModel;
import bajaj.customer.screens.serviceresponcemodel.requestmodel.UpdateContactRequestModel;
import bajaj.customer.screens.serviceresponcemodel.requestmodel.UpdatePasswordRequestModel;
import bajaj.customer.screens.serviceresponcemodel.requestmodel.UpdatePersonalDetailsRequestModel;
import bajaj.customer.screens.serviceresponcemodel.requestmodel.ViewFundUnitsRequestModel;
import bajaj.customer.screens.serviceresponcemodel.requestmodel.ViewRequestModel;
import bajaj.customer.screens.serviceresponcemodel.requestmodel.WhatsappRequestModel;
import bajaj.customer.screens.serviceresponcemodel.requestmodel.WhatsappSubmitRequestModel;
import bajaj.customer.screens.serviceresponcemodel.responcemodel.AutoPaymentResponseModel;
import bajaj.customer.screens.serviceresponcemodel.responcemodel.BankDetailsResponseModel;
import bajaj.customer.screens.serviceresponcemodel.responcemodel.BaseResponseModel;
import bajaj.customer.screens.serviceresponcemodel.responcemodel.CSSIResponseModel;
import bajaj.customer.screens.serviceresponcemodel.responcemodel.CityAreaResponseModel;
import bajaj.customer.screens.serviceresponcemodel.responcemodel.ClickToCallResponseModel;
import bajaj.customer.screens.serviceresponcemodel.responcemodel.DGHResponseModel;
import bajaj.customer.screens.serviceresponcemodel.responcemodel.DashBoardResponseModel;
import bajaj.customer.screens.serviceresponcemodel.responcemodel.DigilockerValidResponseModel;
import bajaj.customer.screens.serviceresponcemodel.responcemodel.DownloadFormResponseModel;
import bajaj.customer.screens.serviceresponcemodel.responcemodel.DownloadITCResponseModel;
import bajaj.customer.screens.serviceresponcemodel.responcemodel.DownloadReciptResponseModel;
import bajaj.customer.screens.serviceresponcemodel.responcemodel.DownloadResponseModel;
import bajaj.customer.screens.serviceresponcemodel.responcemodel.ETouchPremiumResponseModel;
import bajaj.customer.screens.serviceresponcemodel.responcemodel.EnachResponseModel;
import bajaj.customer.screens.serviceresponcemodel.responcemodel.ExistingFundSwitchResponseModel;
import bajaj.customer.screens.serviceresponcemodel.responcemodel.ExistingNomineeResponseModel;
import bajaj.customer.screens.serviceresponcemodel.responcemodel.ExtendRevivalResponseModel;
import bajaj.customer.screens.serviceresponcemodel.responcemodel.FatcaResponseModel;
import bajaj.customer.screens.serviceresponcemodel.responcemodel.FrequencyResponseModel;
import bajaj.customer.screens.serviceresponcemodel.responcemodel.FundApportionmentResponseModel;
import bajaj.customer.screens.serviceresponcemodel.responcemodel.FundDetailsResponseModel;
import bajaj.customer.screens.serviceresponcemodel.responcemodel.FundSwitchResponseModel;
import bajaj.customer.screens.serviceresponcemodel.responcemodel.FundUpdateSMSResponseModel;
import bajaj.customer.screens.serviceresponcemodel.responcemodel.IServResponseModel;
import bajaj.customer.screens.serviceresponcemodel.responcemodel.LoginResponseModel;
import bajaj.customer.screens.serviceresponcemodel.responcemodel.MyProfileResponseModel;
import bajaj.customer.screens.serviceresponcemodel.responcemodel.NRICountryModel;
import bajaj.customer.screens.serviceresponcemodel.responcemodel.NewRegResponseModel;
import bajaj.customer.screens.serviceresponcemodel.responcemodel.OnlineRenewalResponseModel;
import bajaj.customer.screens.serviceresponcemodel.responcemodel.PasaResponseModel;
import bajaj.customer.screens.serviceresponcemodel.responcemodel.PennyDropResponseModel;
import bajaj.customer.screens.serviceresponcemodel.responcemodel.ProductListResponseModel;
import bajaj.customer.screens.serviceresponcemodel.responcemodel.RequestResponseModel;
import bajaj.customer.screens.serviceresponcemodel.responcemodel.ServiceRequestFormResponseModel;
import bajaj.customer.screens.serviceresponcemodel.responcemodel.TopupDGHQResponseModel;
import bajaj.customer.screens.serviceresponcemodel.responcemodel.TopupMultiResponseModel;
import bajaj.customer.screens.serviceresponcemodel.responcemodel.TopupSaveResponseModel;
import bajaj.customer.screens.serviceresponcemodel.responcemodel.WhatsappStatusResponseModel;
import bajaj.customer.screens.serviceresponcemodel.responcemodel.testChildModel;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * Each Call instance can be executed or enqueued only once, so a retry needs clone() or a fresh
 * method call. Several paths are declared by more than one method with different body or response
 * types. For those paths, the model the reply is parsed into depends on which method is called,
 * not on the path.
 */
public interface ApiInterface {
    /**
     * The login fields travel as a HashMap, so key names and their presence are not checked at
     * compile time; a wrong or missing key only shows up in the server's reply. The reply is
     * parsed into LoginResponseModel, which the social login method below also returns.
     */
    @POST("login/check_login")
    Call<LoginResponseModel> checkLogin(@Body HashMap<String, String> param);

    @POST("login/forgot_pass")
    Call<BaseResponseModel> callForgotPassword(@Body HashMap<String, String> param);

    /**
     * Shares LoginResponseModel with checkLogin, so code that reads a login result can handle both
     * paths with the same model.
     */
    @POST("login/azbj_social_login")
    Call<LoginResponseModel> callSocialLoginAPI(@Body HashMap<String, String> param);


    /**
     * Unlike the map-based login calls, the body here is a typed SendOTPModel, so the field names
     * sent are fixed by that class and the converter rather than by map keys.
     */
    @POST("login/send_otp")
    Call<BaseResponseModel> sendOTP(@Body SendOTPModel param);

 /**
  * Posts a testChildModel to the test/ path rather than login/, and parses the reply into the same
  * type.
  */
 @POST("test/send_otp")
    Call<testChildModel> test(@Body testChildModel param);

    @POST("login/azbj_validate_new_registration")
    Call<NewRegResponseModel> callValidateNewRegistration(@Body HashMap<String, String> param);

    @POST("login/azbj_validate_new_reg_otp")
    Call<BaseResponseModel> callValidateNewRegOTP(@Body NewRegisterOTP requestBody);

    @POST("login/azbj_proceed_to_validate")
    Call<BaseResponseModel> callProceedToValidate(@Body HashMap<String, String> param);

    /**
     * First of the calls that carry a token_id header. Retrofit adds the header with the string
     * passed in, and if that argument is null it leaves the header out. The request is still sent
     * in that case, and any rejection comes from the server.
     */
    @POST("login/azbj_validate_coe")
    Call<BaseResponseModel> callValidateCOE(@Body HashMap<String, String> param, @Header("token_id") String headere);

    @POST("login/azbj_upload_coe")
    Call<BaseResponseModel> callUploadCOEDoc(@Body HashMap<String, String> param, @Header("token_id") String headere);

    /**
     * Returns the dashboard model. The same DisplayDashboardRequestModel body type is also taken
     * by callLogOut and callMyProfile, so one built request object fits all three.
     */
    @POST("login/azbj_policy_dashboard")
    Call<DashBoardResponseModel> callDisplayDashboard(@Body DisplayDashboardRequestModel requestBody, @Header("token_id") String headere);

    @POST("login/azbj_logout_action")
    Call<BaseResponseModel> callLogOut(@Body DisplayDashboardRequestModel requestBody, @Header("token_id") String headere);


    /**
     * Although this path is under Prelogin, this call and the other chatbot calls still send a
     * token_id header. Most other Prelogin calls, such as the questionnaire and NAV history ones,
     * send none.
     */
    @POST("Prelogin/azbj_receipt_dtls_chatbot")
    Call<DownloadReciptResponseModel> callDownloadReceipt(@Body DownloadReciptRequestModel requestBody, @Header("token_id") String headere);

    @POST("Prelogin/azbj_autopaymentlink_chatbot")
    Call<AutomandateLinkModel> callToAutopaymentForLink(@Body HashMap<String, String> param, @Header("token_id") String headere);


    /**
     * The only body typed as HashMap<String, Object>, so values may be numbers, booleans or nested
     * structures as well as strings. Each value is written out by the converter according to its
     * runtime type.
     */
    @POST("Prelogin/azbj_download_it_certificate")
    Call<DownloadITCResponseModel> callDownloadITCerticate(@Body HashMap<String, Object> param);

    /**
     * Returns the same DownloadITCResponseModel as the certificate download above, so one handler
     * can process both replies. This call, however, needs the token header and a typed
     * EStatementRequestModel body.
     */
    @POST("login/azbj_download_e_statements")
    Call<DownloadITCResponseModel> callEStatement(@Body EStatementRequestModel requestBody, @Header("token_id") String headere);

    @POST("Prelogin/azbj_download_receipt_chatbot")
    Call<DownloadResponseModel> callDownload(@Body HashMap<String, String> param, @Header("token_id") String headere);


    @POST("login/azbj_set_username_password")
    Call<BaseResponseModel> callSetUserNamePassword(@Body HashMap<String, String> param);

    /**
     * A GET with no parameters. The app configuration arrives wrapped in the generic BaseResponse,
     * so callers go through BaseResponse to reach the AppConfigResponse payload.
     */
    @GET("appconf")
    Call<BaseResponse<AppConfigResponse>> getAppConfig();

    @POST("login/azbj_display_fund_dtls")
    Call<FundDetailsResponseModel> callFundDetails(@Body PolicyNumberModel requestBody, @Header("token_id") String headere);

    @POST("login/azbj_get_fund_appr")
    Call<FundApportionmentResponseModel> callFundApportionment(@Body NomineeDetailsRequestModel requestBody, @Header("token_id") String headere);

    @POST("login/azbj_fund_update_sms")
    Call<FundUpdateSMSResponseModel> callFundUpdateSMSService(@Body FundUpdateSMSRequestModel requestBody, @Header("token_id") String headere);

    @POST("login/azbj_add_policy")
    Call<BaseResponseModel> callAddPolicy(@Body AddPolicyRequestModel requestBody, @Header("token_id") String headere);

    @POST("login/azbj_get_exiting_funds")
    Call<ExistingFundSwitchResponseModel> callGetExistingFundSwitch(@Body PolicyNumberModel requestBody, @Header("token_id") String headere);

    /**
     * The STP and plain fund switch saves take the same FundSwitchSaveRequest and return the same
     * FundSwitchResponseModel. Only the path differs, so choosing the method is what chooses the
     * server-side operation.
     */
    @POST("login/azbj_save_fund_switch_stp")
    Call<FundSwitchResponseModel> callGetSaveFundSwitchSTP(@Body FundSwitchSaveRequest requestBody, @Header("token_id") String headere);


    @POST("login/azbj_save_fund_switch")
    Call<FundSwitchResponseModel> callGetSaveFundSwitch(@Body FundSwitchSaveRequest requestBody, @Header("token_id") String headere);

    /**
     * Fund units are parsed into DownloadFormResponseModel, the same type returned by
     * callDownloadFormService, rather than a fund-specific model.
     */
    @POST("login/azbj_view_fund_units")
    Call<DownloadFormResponseModel> callViewFundUnit(@Body ViewFundUnitsRequestModel requestBody, @Header("token_id") String headere);


    /**
     * callStopStp and callCancelFundUnit share CancelFundUnitRequestModel but return different
     * models: BaseResponseModel here, and FundUpdateSMSResponseModel for the fund switch cancel.
     */
    @POST("login/azbj_cancel_stp_req")
    Call<BaseResponseModel> callStopStp(@Body CancelFundUnitRequestModel requestBody, @Header("token_id") String headere);

    @POST("login/azbj_cancel_fund_switch")
    Call<FundUpdateSMSResponseModel> callCancelFundUnit(@Body CancelFundUnitRequestModel requestBody, @Header("token_id") String headere);

    @POST("login/azbj_save_fund_appr")
    Call<BaseResponseModel> callChangeFundApportionment(@Body FundApportionmentChangeRequestModel requestBody, @Header("token_id") String headere);
    
    @POST("Prelogin/fetch_questionnaire_data")
    Call<GetFeedbackModel> callFeedbackGet(@Body HashMap<String, String> param);

    @POST("Prelogin/save_questionnaire_data")
    Call<BaseResponseModel> callSaveFeedBack(@Body FeedbackSaveRequestModel requestBody);

    /**
     * Returns Call<Object>, so the reply has no model class and comes back as whatever untyped
     * structure the converter produces. Callers must inspect it at runtime.
     */
    @POST("BalicLmsUtil/getReffranlLeads")
    Call<Object> callFeedBackLeadGen(@Body FeedBackLeadGen requestBody);


    @POST("FundPerformance/azbj_display_nav_details")
    Call<ProductListResponseModel> callDisplayNavDetails(@Body HashMap<String, String> param);

    @POST("Prelogin/azbj_display_nav_history")
    Call<ProductListResponseModel> callDisplayNavHistory(@Body HashMap<String, String> param);

    /**
     * Two methods post to login/azbj_click_to_call. This one sends ClickToCallModel and parses
     * ClickToCallResponseModel, while callClickToCalliserv sends IserveClickToCallRequestModel and
     * parses BaseResponseModel.
     */
    @POST("login/azbj_click_to_call")
    Call<ClickToCallResponseModel> callClickToCall(@Body ClickToCallModel requestBody, @Header("token_id") String headere);

    @POST("login/azbj_click_to_call")
    Call<BaseResponseModel> callClickToCalliserv(@Body IserveClickToCallRequestModel requestBody, @Header("token_id") String headere);

    /**
     * A GET with no body or token. The product list is parsed into ProductListResponseModel, the
     * same type used by both NAV calls above.
     */
    @GET("FundPerformance/azbj_get_product_list")
    Call<ProductListResponseModel> callGetProductList();

    @POST("login/azbj_get_ccsi_nach")
    Call<AutoPaymentResponseModel> callToAutopayment(@Body HashMap<String, String> param, @Header("token_id") String headere);

    @POST("login/azbj_ccsi_ins_validate")
    Call<EnachResponseModel> callEnachPayment(@Body HashMap<String, String> param, @Header("token_id") String headere);

    /**
     * Renewal/azbj_validate_online_renewal is declared twice. This version sends no token and
     * parses OnlineRenewalResponseModel, while callCSSIPayment sends a token_id header and parses
     * CSSIResponseModel from the same path.
     */
    @POST("Renewal/azbj_validate_online_renewal")
    Call<OnlineRenewalResponseModel> callValidateOnlineRenewal(@Body HashMap<String, String> param);

    @POST("Renewal/azbj_validate_online_renewal")
    Call<CSSIResponseModel> callCSSIPayment(@Body HashMap<String, String> param, @Header("token_id") String headere);

    @POST("login/azbj_populate_bank_name")
    Call<BankDetailsResponseModel> callBankDetails(@Body CityAreaRequestModel requestBody, @Header("token_id") String headere);

    /**
     * The leading slash makes Retrofit resolve this path against the host root of the base URL,
     * dropping any path segments the base URL carries. No other path in this interface starts with
     * a slash.
     */
    @POST("/CheckPASAEligibility/CheckPASAEligiblityPS")
    Call<PasaResponseModel> callGetPasaValues(@Body PasaBaseRequestModel base);

    @POST("login/azbj_extend_revival_period")
    Call<ExtendRevivalResponseModel> callExtendRevivalPeriod(@Body HashMap<String, String> param, @Header("token_id") String headere);

    @POST("login/azbj_save_ben_details")
    Call<BaseResponseModel> callSaveNomineeDetails(@Body NomineeSaveRequestModel requestBody, @Header("token_id") String headere);

    /**
     * Takes the same NomineeDetailsRequestModel as callFundApportionment, so a request object
     * built for one has the shape the other expects.
     */
    @POST("login/azbj_get_ben_details")
    Call<ExistingNomineeResponseModel> callNomineeDetails(@Body NomineeDetailsRequestModel requestBody, @Header("token_id") String headere);

    @POST("Prelogin/azbj_account_statement_util")
    Call<BaseResponseModel> callAccountStatementMail(@Body HashMap<String, String> param);

    @POST("login/azbj_update_contact_details")
    Call<BaseResponseModel> callUpdateContactDetails(@Body UpdateContactRequestModel requestBody, @Header("token_id") String headere);

    @POST("login/azbj_save_aadhaar_details")
    Call<BaseResponseModel> callUpdateAadhaarDetails(@Body UpdateAadhaarDetailsRequestModel requestBody, @Header("token_id") String headere);

    /**
     * Posts UpdatePersonalDetailsRequestModel to the PAN document upload path. callUpdatePan below
     * posts a PanObjectRequestBaseModel to a separate PAN portal path.
     */
    @POST("login/azbj_upload_pan_docs")
    Call<BaseResponseModel> callUpdatePersonalDetails(@Body UpdatePersonalDetailsRequestModel requestBody, @Header("token_id") String headere);

    @POST("login/azbj_pan_card_portal")
    Call<BaseResponseModel> callUpdatePan(@Body PanObjectRequestBaseModel requestBody, @Header("token_id") String headere);

    @POST("login/azbj_change_bank_dtls")
    Call<BaseResponseModel> callUpdateBankDetails(@Body UpdateBankDetailsRequestModel requestBody, @Header("token_id") String headere);

    @POST("login/azbj_update_password")
    Call<BaseResponseModel> callUpdatePassword(@Body UpdatePasswordRequestModel requestBody, @Header("token_id") String headere);

    @POST("login/azbj_upload_address_proof_docs")
    Call<BaseResponseModel> callUpdateAddressDetails(@Body UpdateAddressDetailsRequestModel requestBody, @Header("token_id") String headere);

    @POST("login/azbj_upload_fatca_form")
    Call<FatcaResponseModel> callFatcaFormUpload(@Body FatcaRequestModel requestBody, @Header("token_id") String headere);

    @POST("login/azbj_fatca_nri")
    Call<NRICountryModel> callNRICHECK(@Body HashMap<String, String> param, @Header("token_id") String headere);

    @POST("login/azbj_save_settlement")
    Call<BaseResponseModel> callSaveSettlement(@Body HashMap<String, String> param, @Header("token_id") String headere);

    @POST("login/azbj_download_ps_forms")
    Call<DownloadFormResponseModel> callDownloadFormService(@Body DownloadFormRequestModel requestBody, @Header("token_id") String headere);

    @POST("login/azbj_view_req_stp")
    Call<RequestResponseModel> callSearchSTPRequestService(@Body ViewRequestModel requestBody, @Header("token_id") String headere);

    @POST("login/azbj_get_previous_request")
    Call<RequestResponseModel> callSearchRequestService(@Body ViewRequestModel requestBody, @Header("token_id") String headere);

    @POST("login/azbj_validate_settlement")
    Call<BaseResponseModel> callValidateSettlement(@Body PolicyNumberModel requestBody, @Header("token_id") String headere);

    @POST("login/azbj_ps_forms")
    Call<ServiceRequestFormResponseModel> callRequestFormService(@Body PolicyNumberModel requestBody, @Header("token_id") String headere);

    /**
     * OptInOptOut is declared twice. This method sends a typed WhatsappRequestModel and returns an
     * untyped Object, while callGetWhatsappStatus sends a map and parses
     * WhatsappStatusResponseModel from the same path.
     */
    @POST("whatappService/OptInOptOut")
    Call<Object> callWhatsapp(@Body WhatsappRequestModel requestBody);

    @POST("whatappService/whatappINSSendMessage")
    Call<WhatsappSendMessageResponseModel> callWhatsappSubmitNo(@Body WhatsappSubmitRequestModel requestBody);

    @POST("whatappService/OptInOptOut")
    Call<WhatsappStatusResponseModel> callGetWhatsappStatus(@Body HashMap<String, String> param);

    @POST("login/azbj_iserv_video_call")
    Call<Object> callIservLog(@Body HashMap<String, String> param, @Header("token_id") String headere);

    @GET
    Call<String> callGetInvestmentPlan(@Url String url);

    @POST("login/azbj_populate_city_area")
    Call<CityAreaResponseModel> callPopulateCityArea(@Body CityAreaRequestModel requestBody, @Header("token_id") String headere);

    /**
     * Returns the same CityAreaResponseModel as callPopulateCityArea but takes a map and no token
     * header, so both paths can share the same reply handling.
     */
    @POST("Pincode/getPincodeData")
    Call<CityAreaResponseModel> callPopulateCityAreaNew(@Body HashMap<String, String> param);

    @POST("login/azbj_mark_notification")
    Call<BaseResponseModel> callNotificationCancel(@Body NotificationCancelRequestModel requestBody, @Header("token_id") String headere);

    @POST("login/azbj_upload_address_digi_docs")
    Call<BaseResponseModel> callDigilockerDocumentUpload(@Body DigiDocUploadRequest requestBody, @Header("token_id") String headere);

    @POST("login/azbj_validate_digi_before_otp")
    Call<DigilockerValidResponseModel> callDigilockerValidation(@Body HashMap<String, String> param, @Header("token_id") String headere);

    @POST("pennyDropAPI/virifieAccount")
    Call<PennyDropResponseModel> callPennydropAPI(@Body HashMap<String, String> param);

    @POST("login/azbj_calculate_sum_assured")
    Call<TopupMultiResponseModel> callTopupCalculateSumAssured(@Body HashMap<String, String> param, @Header("token_id") String headere);

    @POST("login/azbj_get_prem_frequency")
    Call<FrequencyResponseModel> callPreFrequency(@Body PolicyNumberModel requestBody, @Header("token_id") String headere);

    @POST("login/azbj_top_up_payment")
    Call<TopupSaveResponseModel> callTopupSave(@Body TopupSaveRequestModel requestBody, @Header("token_id") String headere);

    @POST("Prelogin/azbj_topup_dgh_questions")
    Call<TopupDGHQResponseModel> callTopupDGHQ(@Body HashMap<String, String> param);

    @POST("Prelogin/azbj_dgh_questions")
    Call<DGHResponseModel> callDGHForm(@Body HashMap<String, String> param);

    /**
     * The method name is used as it stands. It sends a token_id header even though its path is
     * under Prelogin, and it parses the same TopupSaveResponseModel as callTopupSave.
     */
    @POST("Prelogin/azbj_save_dgh_q")
    Call<TopupSaveResponseModel> cahllDGHSubmitForm(@Body DGHFormSubmitRequestModel requestBody, @Header("token_id") String headere);

    @POST("EtouchPremium/getPremium")
    Call<ETouchPremiumResponseModel> callGetPremium(@Body HashMap<String, String> param);

    /**
     * Frequencies are read by callPreFrequency with a PolicyNumberModel, but written here with a
     * separate ChangeFrequencyRequestModel.
     */
    @POST("login/azbj_save_prem_frequency")
    Call<BaseResponseModel> callSavePreFrequency(@Body ChangeFrequencyRequestModel requestBody, @Header("token_id") String headere);

    /**
     * Sends a ClientRequest body with no token_id header and parses the reply into
     * IServResponseModel, separate from the LoginResponseModel used by the login calls.
     */
    @POST("balic/authenticateuser")
    Call<IServResponseModel> callIServAuthService(@Body ClientRequest clientRequest);

    @POST("login/azbj_send_profile_otp")
    Call<BaseResponseModel> callProfileOtp(@Body SendProfileOTPModel requestBody, @Header("token_id") String headere);

    /**
     * Shares DisplayDashboardRequestModel with the dashboard and logout calls and parses the
     * profile into MyProfileResponseModel. The path string azbj_get_prfile_details is sent exactly
     * as spelled.
     */
    @POST("login/azbj_get_prfile_details")
    Call<MyProfileResponseModel> callMyProfile(@Body DisplayDashboardRequestModel requestBody, @Header("token_id") String headere);

}
