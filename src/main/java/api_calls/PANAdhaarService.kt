/*
 * Validates a PAN, sends an Aadhaar OTP and verifies that OTP, each with one POST through a fresh
 * APIHandler. All three methods serialize the request with the default Json and decode the reply
 * with unknown keys ignored. Each overwrites status_code with the HTTP status, and on any
 * exception falls back to a new response filled with the handler's status, code and message. The
 * class keeps no fields, so the send and verify calls are linked only by what the caller puts in
 * the two requests.
 */
package api_calls

import com.jetbrains.handson.mpp.mobile.models.AadhaarOTPReq
import com.jetbrains.handson.mpp.mobile.models.AadhaarOTPRes
import com.jetbrains.handson.mpp.mobile.models.PANValidateReq
import com.jetbrains.handson.mpp.mobile.models.ValidateAadhaarOTPReq
import com.jetbrains.handson.mpp.mobile.models.ValidateAadhaarOTPRes

import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.readText

import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

import pojo.HeadersReq
import unnamed.ValidatePANRes

/**
 * PAN validation and Aadhaar OTP.
 */
class PANAdhaarService {

    suspend fun validatePAN(input: PANValidateReq, headers: List<HeadersReq>) : ValidatePANRes {
        val apiHandler = APIHandler()
        var response : HttpResponse
        var res = ValidatePANRes()
        try {
            // Default Json settings omit properties still equal to their declared defaults, so
            // such fields are absent from the body rather than sent.
            val requestJsonString = Json.encodeToString(input)
            response = apiHandler.post(requestJsonString, "https://la-gateway.example/la-pan-aadhaar-service/la/api/v1/validatePan", headers)

            val respJson = Json { ignoreUnknownKeys = true }
            res = respJson.decodeFromString<ValidatePANRes>(response.readText())
            res.status_code = response.status.value.toString().trim()

        } catch (e: Exception) {
            val response = apiHandler.handleError(e)
            res.status = response.status
            res.status_code = response.statusCode
            res.status_msg = response.errorMsg
        }
        return res
    }

    suspend fun generateAadhaarOTP(input: AadhaarOTPReq, headers: List<HeadersReq>) : AadhaarOTPRes {
        val apiHandler = APIHandler()
        var response : HttpResponse
        var res = AadhaarOTPRes()
        try {
            val requestJsonString = Json.encodeToString(input)
            response = apiHandler.post(requestJsonString, "https://la-gateway.example/la-pan-aadhaar-service/la/api/v1/aadhaar/otp/send", headers)

            val respJson = Json { ignoreUnknownKeys = true }
            // A reply with fields AadhaarOTPRes doesn't declare still decodes; one missing a
            // required field throws and lands in the catch.
            res = respJson.decodeFromString<AadhaarOTPRes>(response.readText())
            res.status_code = response.status.value.toString().trim()

        } catch (e: Exception) {
            val response = apiHandler.handleError(e)
            res.status = response.status
            res.status_code = response.statusCode
            res.status_msg = response.errorMsg
        }
        return res
    }

    suspend fun validateAadhaarOTP(input: ValidateAadhaarOTPReq, headers: List<HeadersReq>) : ValidateAadhaarOTPRes {
        val apiHandler = APIHandler()
        var response : HttpResponse
        var res = ValidateAadhaarOTPRes()
        try {
            val requestJsonString = Json.encodeToString(input)
            response = apiHandler.post(requestJsonString, "https://la-gateway.example/la-pan-aadhaar-service/la/api/v1/aadhaar/otp/verify", headers)

            val respJson = Json { ignoreUnknownKeys = true }
            res = respJson.decodeFromString<ValidateAadhaarOTPRes>(response.readText())
            res.status_code = response.status.value.toString().trim()

        } catch (e: Exception) {
            // Here res is the untouched ValidateAadhaarOTPRes from above, so any verification
            // result fields stay at their defaults.
            val response = apiHandler.handleError(e)
            res.status = response.status
            res.status_code = response.statusCode
            res.status_msg = response.errorMsg
        }
        return res
    }
}
