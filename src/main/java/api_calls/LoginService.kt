/*
 * LoginService wraps the app's account-related HTTP calls: login by password, biometrics, social
 * and Apple tokens, plus logout, registration, OTP, password changes, the version check, feedback
 * and referral leads. Nearly every method follows one path. It creates a fresh APIHandler,
 * serializes the request object with Json.encodeToString and posts it. It then reads the body
 * text, decodes it with a lenient Json that ignores unknown keys, and overwrites a status field
 * with the HTTP status code. Exceptions raised inside the try block are routed through
 * APIHandler.handleError, whose status, statusCode and errorMsg are copied into a
 * default-constructed response object. No state is kept between calls, so methods can be called in
 * any order.
 */
package api_calls

import com.jetbrains.handson.mpp.mobile.models.DghOTPRes
import com.jetbrains.handson.mpp.mobile.models.FeedbackQueReq
import com.jetbrains.handson.mpp.mobile.models.FeedbackQueRes
import com.jetbrains.handson.mpp.mobile.models.ForgotPasswordReq
import com.jetbrains.handson.mpp.mobile.models.ForgotPasswordRes
import com.jetbrains.handson.mpp.mobile.models.PreValidationReq
import com.jetbrains.handson.mpp.mobile.models.SubmitFeedbackQueReq

import io.ktor.client.HttpClient
import io.ktor.client.request.get
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.readText

import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

import models.CommonGenericRes
import models.LoginBasicRes
import models.LogoutRes
import models.SendOTPResNew
import models.UpdateVersionRes
import models.VerifyOTPResNew
import models.VersionDetails
import models.WhatsAppRes

import pojo.GetReferralLeadsReq
import pojo.HeadersReq
import pojo.LoginBasicReq
import pojo.LogoutReq
import pojo.RegisterReq
import pojo.SendDGHOTPReq
import pojo.SendOTPReq
import pojo.SendOTPReqForChangePass
import pojo.SendOTPReqNew
import pojo.UpdatePasswordReq
import pojo.VerifyOTPReq
import pojo.VerifyOTPReqNew
import pojo.WhatsAppReq

/**
 * The class has no fields. Each call builds its own APIHandler, so instances carry nothing from
 * one call to the next.
 */
class LoginService {

    /**
     * Posts the serialized login request with encryptKey passed by name to APIHandler.post, and
     * returns the decoded LoginBasicRes with status_code replaced by the HTTP code. For example, a
     * 401 reply yields status_code "401".
     */
    suspend fun callBasicLogin(input : LoginBasicReq, encryptKey : String) : LoginBasicRes {
        val apiHandler = APIHandler()
        var jsonResult = ""
        var response : HttpResponse
        // Starts as an empty LoginBasicRes so the catch block always has an object to fill, even
        // when the failure happens before decoding. Fields the catch block does not set keep their
        // default values.
        var res = LoginBasicRes()

        try {
            val requestJsonString = Json.encodeToString(input)
            response = apiHandler.post(requestJsonString, "https://la-gateway.example/la-login-service/la/api/v1/login/basic", encryptKey = encryptKey)

            // ignoreUnknownKeys lets the server add fields without breaking decoding. A malformed
            // body, or one missing a field that has no default, still throws and ends in the catch
            // block.
            val respJson = Json { ignoreUnknownKeys = true }
            jsonResult = response.readText()
            res = respJson.decodeFromString<LoginBasicRes>(jsonResult)
            // The HTTP status replaces whatever status_code the body carried, so callers see the
            // transport code rather than the server's own. Trim has no effect on the digits.
            res.status_code = response.status.value.toString().trim()

        }catch (e : Exception){

            // handleError turns the exception into status, statusCode and errorMsg. Only these
            // three fields are copied, and the rest of res stays as initialized.
            val response = apiHandler.handleError(e)
            res.status = response.status
            res.status_code = response.statusCode
            res.status_msg = response.errorMsg
        }

        return res

    }


    /**
     * Same flow as callBasicLogin but against the biometric path. No encryptKey argument is
     * passed, so post runs with its default for that parameter.
     */
    suspend fun callBiometricLogin(input: LoginBasicReq) : LoginBasicRes {
        val apiHandler = APIHandler()
        var jsonResult = ""
        var response : HttpResponse
        var res = LoginBasicRes()
        try {
            val requestJsonString = Json.encodeToString(input)
            response = apiHandler.post(requestJsonString, "https://la-gateway.example/la-login-service/la/api/v1/login/biometric")

            val respJson = Json { ignoreUnknownKeys = true }
            jsonResult = response.readText()
            res = respJson.decodeFromString<LoginBasicRes>(jsonResult)
            res.status_code = response.status.value.toString().trim()

        } catch (e: Exception) {
            val response = apiHandler.handleError(e)
            res.status = response.status
            res.status_code = response.statusCode
            res.status_msg = response.errorMsg
        }
        return res
    }

    /**
     * Sends the login request to the post-login biometric path with statusFlag appended to the
     * query string as given. The result is a CommonGenericRes; on error, errorMsg goes into
     * message rather than status_msg.
     */
    suspend fun getBiometricAccess(input: LoginBasicReq, statusFlag : String) : CommonGenericRes {
        val url = "https://la-gateway.example/la-login-service/la/api/v1/post-login/biometric?statusFlag=$statusFlag"
        val apiHandler = APIHandler()
        var jsonResult = ""
        var response : HttpResponse
        var res = CommonGenericRes()
        try {
            val requestJsonString = Json.encodeToString(input)
            response = apiHandler.post(requestJsonString, url)

            val respJson = Json { ignoreUnknownKeys = true }
            jsonResult = response.readText()
            res = respJson.decodeFromString<CommonGenericRes>(jsonResult)
            res.status_code = response.status.value.toString().trim()

        } catch (e: Exception) {
            val response = apiHandler.handleError(e)
            res.status = response.status
            res.message = response.errorMsg
            res.status_code = response.statusCode!!
        }
        return res
    }

    /**
     * isFacebooKLogin picks the Facebook path when true and the Google path otherwise. The access
     * token goes into the AccessToken query parameter. Unlike the other methods, the success path
     * does not overwrite status_code, so it keeps whatever the decoded body held.
     */
    suspend fun callSocialLoginAPI(accessToken : String, isFacebooKLogin : Boolean) : LoginBasicRes {
        var urlToPass = ""
        if (isFacebooKLogin) {
            urlToPass = "https://la-gateway.example/la-login-service/la/api/v1/login/social/facebook?AccessToken=$accessToken"
        }
        else {
            urlToPass = "https://la-gateway.example/la-login-service/la/api/v1/login/social/google?AccessToken=$accessToken"
        }
        val apiHandler = APIHandler()
        var jsonResult = ""
        var response : HttpResponse
        var res = LoginBasicRes()
        try {
            // The request body is an empty string. The token travels only in the URL.
            response = apiHandler.post("", urlToPass)

            val respJson = Json { ignoreUnknownKeys = true }
            jsonResult = response.readText()
            res = respJson.decodeFromString<LoginBasicRes>(jsonResult)

            return res

        } catch (e: Exception) {
            val response = apiHandler.handleError(e)
            res.status = response.status
            res.status_msg = response.errorMsg
            res.status_code = response.statusCode
            return res
        }
    }

    /**
     * Apple sign-in: the JWT is placed in the JWTToken query parameter and an empty body is
     * posted. The reply is handled like callBasicLogin, including status_code taken from the HTTP
     * status.
     */
    suspend fun callAppleAPI(jwtToken : String) : LoginBasicRes {
        val url = "https://la-gateway.example/la-login-service/la/api/v1/login/social/apple?JWTToken=$jwtToken"
        val apiHandler = APIHandler()
        var jsonResult = ""
        var response : HttpResponse
        var res = LoginBasicRes()
        try {
            response = apiHandler.post("", url)

            val respJson = Json { ignoreUnknownKeys = true }
            jsonResult = response.readText()
            res = respJson.decodeFromString<LoginBasicRes>(jsonResult)
            res.status_code = response.status.value.toString().trim()

        } catch (e: Exception) {
            val response = apiHandler.handleError(e)
            res.status = response.status
            res.status_msg = response.errorMsg
            res.status_code = response.statusCode
        }
        return res
    }

    /**
     * Posts the logout request. On failure the same errorMsg is written to both message and
     * status_msg, so callers reading either field see the error text.
     */
    suspend fun callLogout(input: LogoutReq) : LogoutRes {
        val apiHandler = APIHandler()
        var jsonResult = ""
        var response : HttpResponse
        var res = LogoutRes()
        try {
            val requestJsonString = Json.encodeToString(input)
            response = apiHandler.post(requestJsonString, "https://la-gateway.example/la-login-service/la/api/v1/logout")

            val respJson = Json { ignoreUnknownKeys = true }
            jsonResult = response.readText()
            res = respJson.decodeFromString<LogoutRes>(jsonResult)
            res.status_code = response.status.value.toString().trim()


        } catch (e: Exception) {
            val response = apiHandler.handleError(e)
            res.status = response.status
            res.message = response.errorMsg
            res.status_msg = response.errorMsg
            res.status_code = response.statusCode
        }
        return res
    }

    /**
     * Registration returns a LoginBasicRes, the same shape as a login, decoded and status-stamped
     * as in callBasicLogin.
     */
    suspend fun callRegister(input : RegisterReq) : LoginBasicRes {
        val apiHandler = APIHandler()
        var jsonResult = ""
        var response : HttpResponse
        var res = LoginBasicRes()

        try {
            val requestJsonString = Json.encodeToString(input)
            response = apiHandler.post(requestJsonString, "https://la-gateway.example/la-login-service/la/api/v1/register")

            val respJson = Json { ignoreUnknownKeys = true }
            jsonResult = response.readText()
            res = respJson.decodeFromString<LoginBasicRes>(jsonResult)
            res.status_code = response.status.value.toString().trim()

        } catch (e: Exception) {
            val response = apiHandler.handleError(e)
            res.status = response.status
            res.status_msg = response.errorMsg
            res.status_code = response.statusCode
        }
        return res
    }

    /**
     * Verifies a login OTP through the otp/login/verify path. Decoding and error mapping match
     * callBasicLogin.
     */
    suspend fun callVerifyOTP(input : VerifyOTPReq) : LoginBasicRes {
        val apiHandler = APIHandler()
        var jsonResult = ""
        var response : HttpResponse
        var res = LoginBasicRes()
        try {
            val requestJsonString = Json.encodeToString(input)
            response = apiHandler.post(requestJsonString, "https://la-gateway.example/la-login-service/la/api/v1/otp/login/verify")

            val respJson = Json { ignoreUnknownKeys = true }
            jsonResult = response.readText()
            res = respJson.decodeFromString<LoginBasicRes>(jsonResult)
            res.status_code = response.status.value.toString().trim()

        } catch (e: Exception) {
            val response = apiHandler.handleError(e)
            res.status = response.status
            res.status_msg = response.errorMsg
            res.status_code = response.statusCode
        }
        return res
    }

    /**
     * The caller's headers list is cast to ArrayList and changed in place. The added header_temp
     * entry stays in that list after the call returns. The cast sits outside the try block, so a
     * list that is not an ArrayList at runtime throws a ClassCastException to the caller instead
     * of producing an error response.
     */
    suspend fun callUpdatePassword(input : UpdatePasswordReq, encryptKey : String, headers : List<HeadersReq>) : LoginBasicRes {
        val apiHandler = APIHandler()
        var jsonResult: String
        var response : HttpResponse
        var res = LoginBasicRes()

        // the encryption key travels as an extra request header
        (headers as ArrayList<HeadersReq>).add(HeadersReq("header_temp", encryptKey))
        try {

            val requestJsonString = Json.encodeToString(input)
            // This path carries otpSendFlag=true. verifyChangePassword posts to the same path
            // without that query parameter.
            response = apiHandler.post(
                requestJsonString, "https://la-gateway.example/la-login-service/la/api/v1/otp/post-login/verifyPwdChange?otpSendFlag=true", headers
            )

            val respJson = Json { ignoreUnknownKeys = true }
            jsonResult = response.readText()
            res = respJson.decodeFromString<LoginBasicRes>(jsonResult)
            res.status_code = response.status.value.toString().trim()

        } catch (e: Exception) {

            // Copies errorMsg into both message and status_msg, as callLogout does.
            val response = apiHandler.handleError(e)
            res.status = response.status
            res.message = response.errorMsg
            res.status_msg = response.errorMsg
            res.status_code = response.statusCode
        }
        return res
    }

    /**
     * Posts the forgot-password request with encryptKey passed by name, like callBasicLogin.
     */
    suspend fun callForgotPassword(input : ForgotPasswordReq, encryptKey : String) : ForgotPasswordRes {
        val apiHandler = APIHandler()
        var jsonResult = ""
        var response : HttpResponse
        var res = ForgotPasswordRes()
        try {
            val requestJsonString = Json.encodeToString(input)
            response = apiHandler.post(requestJsonString, "https://la-gateway.example/la-login-service/la/api/v1/login/forgotPwd/generateLink", encryptKey = encryptKey)

            val respJson = Json { ignoreUnknownKeys = true }
            jsonResult = response.readText()
            res = respJson.decodeFromString<ForgotPasswordRes>(jsonResult)
            // Here the HTTP code is written to status, not status_code. On success, status_code
            // keeps the value decoded from the body, and status holds text such as "200".
            res.status = response.status.value.toString().trim()

        } catch (e: Exception) {
            val response = apiHandler.handleError(e)
            res.status = response.status
            res.status_msg = response.errorMsg
            res.status_code = response.statusCode
        }
        return res
    }

    /**
     * Sends an OTP through the login service's otp/send path. On failure errorMsg fills both
     * message and status_msg.
     */
    suspend fun callSendOTP(input : SendOTPReq) : LoginBasicRes {
        val apiHandler = APIHandler()
        var jsonResult = ""
        var response : HttpResponse
        var res = LoginBasicRes()
        try {
            val requestJsonString = Json.encodeToString(input)
            response = apiHandler.post(requestJsonString, "https://la-gateway.example/la-login-service/la/api/v1/otp/send")

            val respJson = Json { ignoreUnknownKeys = true }
            jsonResult = response.readText()
            res = respJson.decodeFromString<LoginBasicRes>(jsonResult)
            res.status_code = response.status.value.toString().trim()

        } catch (e: Exception) {
            val response = apiHandler.handleError(e)
            res.status = response.status
            res.message = response.errorMsg
            res.status_msg = response.errorMsg
            res.status_code = response.statusCode
        }
        return res
    }

    /**
     * Fetches an OTP value for requestId with a one-off HttpClient instead of APIHandler,
     * returning the raw body text. For requestId 42 the GET goes to the check-otp path ending in
     * /42. Any exception yields "0".
     */
    suspend fun getOTP(requestId: Int): String {
        val client = HttpClient()
        var otp = "0"
        try {
            // get<HttpStatement> only prepares the request. execute() performs it and gives the
            // HttpResponse whose text is read next.
            val response = client.get<HttpStatement> {
                url("https://otp-service.example:80/api/v1/check-otp/" + "$requestId")
            }.execute()
            otp = response.readText().toString()
        } catch (e: Exception) {
            return "0"
        } finally {
            // Runs on both the success and the exception path, so the client created for this call
            // is closed before the method returns.
            client.close()
        }
        return otp
    }

    /**
     * Sends a mobile OTP through the separate verify-mobile-email service. The caller's headers
     * are passed to post unchanged, and the reply is decoded into SendOTPResNew.
     */
    suspend fun sendOTP(input: SendOTPReqNew, headers : List<HeadersReq>) : SendOTPResNew {
        val apiHandler = APIHandler()
        var jsonResult = ""
        var response : HttpResponse
        var res = SendOTPResNew()
        try {

            val requestJsonString = Json.encodeToString(input)
            response = apiHandler.post(
                requestJsonString, "https://la-gateway.example/la-verify-mobile-email-service/la/api/v1/mobile/otp/send", headers
            )

            val respJson = Json { ignoreUnknownKeys = true }
            jsonResult = response.readText()
            res = respJson.decodeFromString<SendOTPResNew>(jsonResult)
            res.status_code = response.status.value.toString().trim()

        } catch (e: Exception) {
            val response = apiHandler.handleError(e)
            res.status = response.status
            res.status_code = response.statusCode!!
            res.status_msg = response.errorMsg
        }
        return res
    }

    /**
     * Verifies a mobile OTP on the same service as sendOTP. Decoding and error mapping follow
     * sendOTP, returning VerifyOTPResNew.
     */
    suspend fun verifyOTP(input: VerifyOTPReqNew, headers : List<HeadersReq>) : VerifyOTPResNew {
        val apiHandler = APIHandler()
        var jsonResult = ""
        var response : HttpResponse
        var res = VerifyOTPResNew()
        try {

            val requestJsonString = Json.encodeToString(input)
            response = apiHandler.post(
                requestJsonString, "https://la-gateway.example/la-verify-mobile-email-service/la/api/v1/mobile/otp/verify", headers
            )

            val respJson = Json { ignoreUnknownKeys = true }
            jsonResult = response.readText()
            res = respJson.decodeFromString<VerifyOTPResNew>(jsonResult)
            res.status_code = response.status.value.toString().trim()

        } catch (e: Exception) {
            val response = apiHandler.handleError(e)
            res.status = response.status
            res.status_code = response.statusCode!!
            res.status_msg = response.errorMsg
        }
        return res
    }

    /**
     * Posts a WhatsApp request to the common service with the caller's headers, decoding into
     * WhatsAppRes.
     */
    suspend fun callWhatsAppService(input : WhatsAppReq, headers: List<HeadersReq>) : WhatsAppRes {
        val apiHandler = APIHandler()
        var jsonResult = ""
        var response : HttpResponse
        var res = WhatsAppRes()
        try {
            val requestJsonString = Json.encodeToString(input)
            response = apiHandler.post(requestJsonString, "https://la-gateway.example/life-assist-common-service/la/api/v1/whatsapp", headers)

            val respJson = Json { ignoreUnknownKeys = true }
            jsonResult = response.readText()
            res = respJson.decodeFromString<WhatsAppRes>(jsonResult)
            res.status_code = response.status.value.toString().trim()

        } catch (e: Exception) {
            val response = apiHandler.handleError(e)
            res.status = response.status
            res.status_code = response.statusCode
            res.status_msg = response.errorMsg
        }
        return res
    }

    /**
     * Appends header_temp with encryptKey to the caller's list before anything else. As in
     * callUpdatePassword, the list must be an ArrayList at runtime and keeps the entry afterwards.
     * The target is the verifyPwdChange path without the otpSendFlag parameter.
     */
    suspend fun verifyChangePassword(input: SendOTPReqForChangePass, headers: List<HeadersReq>, encryptKey : String) : LoginBasicRes{
        (headers as ArrayList<HeadersReq>).add(HeadersReq("header_temp", encryptKey))
        val apiHandler = APIHandler()
        var jsonResult = ""
        var response : HttpResponse
        var res = LoginBasicRes()
        try {
            val requestJsonString = Json.encodeToString(input)
            response = apiHandler.post(
                requestJsonString, "https://la-gateway.example/la-login-service/la/api/v1/otp/post-login/verifyPwdChange", headers
            )

            val respJson = Json { ignoreUnknownKeys = true }
            jsonResult = response.readText()
            res = respJson.decodeFromString<LoginBasicRes>(jsonResult)
            res.status_code = response.status.value.toString().trim()
        } catch (e: Exception) {
            val response = apiHandler.handleError(e)
            res.status = response.status
            res.status_code = response.statusCode!!
            res.status_msg = response.errorMsg
        }
        return res
    }

    /**
     * Posts a pre-validation request to the common service's validateRequest path, decoding into
     * CommonGenericRes.
     */
    suspend fun preValidationService(input : PreValidationReq, headers: List<HeadersReq>) : CommonGenericRes {
        val apiHandler = APIHandler()
        var jsonResult : String
        var response : HttpResponse
        var res = CommonGenericRes()
        try {

            val requestJsonString = Json.encodeToString(input)
            response = apiHandler.post(requestJsonString, "https://la-gateway.example/life-assist-common-service/la/api/validateRequest", headers)

            val respJson = Json { ignoreUnknownKeys = true }
            jsonResult = response.readText()
            res = respJson.decodeFromString<CommonGenericRes>(jsonResult)
            res.status_code = response.status.value.toString().trim()

        } catch (e: Exception) {
            val response = apiHandler.handleError(e)
            res.status = response.status
            res.status_code = response.statusCode!!
            res.status_msg = response.errorMsg
        }
        return res
    }

    /**
     * Checks whether the app version passed in input is current. input goes into the
     * currentVersion query parameter, and the reply is decoded as VersionDetails and then wrapped
     * in UpdateVersionRes.
     */
    suspend fun checkS3Version(input : String): UpdateVersionRes{
        val apiHandler = APIHandler()
        var jsonResult : String
        var response : HttpResponse
        var res = UpdateVersionRes()
        try {
            var urlToUse = "https://uh-gateway-np.example/production-partner-auth-service/api/v1/app/version/check/LifeAssist?currentVersion=$input"
            // production builds use the production version-check endpoint
            if ("production".equals("prod", ignoreCase = true) || "production".equals("production", ignoreCase = true)){
                // Both sides of each comparison in the condition are string literals, so the test
                // is true and this port-443 URL always replaces the first one.
                urlToUse = "https://uh-gateway.example:443/partner-auth-service/api/v1/app/version/check/LifeAssist?currentVersion=$input"
            }
            // Uses GET rather than POST, with an empty header list, so no caller headers are sent.
            response = apiHandler.get(urlToUse, ArrayList<HeadersReq>())

            val respJson = Json { ignoreUnknownKeys = true }
            jsonResult = response.readText()
            val result = respJson.decodeFromString<VersionDetails>(jsonResult)
            // The wrapper is built from the literal "Success", the HTTP status as a string, the
            // literal "200" and the decoded VersionDetails. The "200" is fixed and does not follow
            // the actual HTTP code.
            res = UpdateVersionRes("Success", response.status.value.toString().trim(), "200", result)
        } catch (e: Exception) {
            val response = apiHandler.handleError(e)
            // toString() on a null value gives the text "null", so a missing status or errorMsg
            // becomes that string rather than null.
            res.status = response.status.toString()
            res.status_code = response.statusCode!!
            res.status_msg = response.errorMsg.toString()
        }
        return res
    }

    /**
     * Sends the DGH OTP request to the common service's sendOpusOtp path. On error, errorMsg is
     * copied into both p_message and status_msg.
     */
    suspend fun callSendDGHOTP(input : SendDGHOTPReq, headers: List<HeadersReq>): DghOTPRes {
        val apiHandler = APIHandler()
        var jsonResult = ""
        var response : HttpResponse
        var res = DghOTPRes()
        try {
            val requestJsonString = Json.encodeToString(input)
            response = apiHandler.post(requestJsonString, "https://la-gateway.example/life-assist-common-service/la/api/v1/sendOpusOtp", headers)

            val respJson = Json { ignoreUnknownKeys = true }
            jsonResult = response.readText()
            res = respJson.decodeFromString<DghOTPRes>(jsonResult)
            res.status_code = response.status.value.toString().trim()

        } catch (e: Exception) {
            val response = apiHandler.handleError(e)
            res.status = response.status
            res.p_message = response.errorMsg
            res.status_msg = response.errorMsg
            res.status_code = response.statusCode
        }
        return res
    }

    /**
     * Fetches the feedback questionnaire, decoding into FeedbackQueRes with status_code from the
     * HTTP status.
     */
    suspend fun callGetFeedbackQue(input : FeedbackQueReq, headers: List<HeadersReq>): FeedbackQueRes {
        val apiHandler = APIHandler()
        var jsonResult = ""
        var response : HttpResponse
        var res = FeedbackQueRes()
        try {
            val requestJsonString = Json.encodeToString(input)
            response = apiHandler.post(requestJsonString, "https://la-gateway.example/life-assist-common-service/la/api/v1/feedbackQuestionnaire", headers)

            val respJson = Json { ignoreUnknownKeys = true }
            jsonResult = response.readText()
            res = respJson.decodeFromString<FeedbackQueRes>(jsonResult)
            res.status_code = response.status.value.toString().trim()

        } catch (e: Exception) {
            val response = apiHandler.handleError(e)
            res.status = response.status
            res.status_msg = response.errorMsg
            res.status_code = response.statusCode
        }
        return res
    }

    /**
     * Submits feedback answers to the saveFeedback path and returns the reply as a
     * CommonGenericRes.
     */
    suspend fun callSubmitFeedbackQue(input : SubmitFeedbackQueReq, headers: List<HeadersReq>): CommonGenericRes {
        val apiHandler = APIHandler()
        var jsonResult = ""
        var response : HttpResponse
        var res = CommonGenericRes()
        try {
            val requestJsonString = Json.encodeToString(input)
            response = apiHandler.post(requestJsonString, "https://la-gateway.example/life-assist-common-service/la/api/v1/saveFeedback", headers)

            val respJson = Json { ignoreUnknownKeys = true }
            jsonResult = response.readText()
            res = respJson.decodeFromString<CommonGenericRes>(jsonResult)
            res.status_code = response.status.value.toString().trim()

        } catch (e: Exception) {
            val response = apiHandler.handleError(e)
            res.status = response.status
            res.status_msg = response.errorMsg
            res.status_code = response.statusCode
        }
        return res
    }

    /**
     * Posts to a different host from the other methods, the DocumentKycAPI leads path. On error,
     * errorMsg goes into pMsg, and statusCode is written to both pError and status_code.
     */
    suspend fun callGetReferralLeads(input: GetReferralLeadsReq, headers: List<HeadersReq>): CommonGenericRes {
        val apiHandler = APIHandler()
        var jsonResult : String
        var response : HttpResponse
        var res = CommonGenericRes()
        try {
            val requestJsonString = Json.encodeToString(input)
            response = apiHandler.post(requestJsonString, "https://uat.example/DocumentKycAPI/Leads/getReffranlLeads", headers)

            val respJson = Json { ignoreUnknownKeys = true }
            jsonResult = response.readText()
            res = respJson.decodeFromString<CommonGenericRes>(jsonResult)
            res.status_code = response.status.value.toString().trim()

        } catch (e: Exception) {
            val response = apiHandler.handleError(e)
            res.status = response.status
            res.pMsg = response.errorMsg
            res.pError = response.statusCode
            res.status_code = response.statusCode
        }
        return res
    }

}
