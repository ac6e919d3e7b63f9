/*
 * Calls a systematic transfer plan backend over HTTP POST to create a request, list previous
 * requests, stop a plan, and send and verify a one-time password. Each method serializes its input
 * to JSON and posts it with the caller's headers through a new APIHandler. It reads the body as
 * text, decodes it into its response model and then sets status_code from the HTTP status. Any
 * exception goes to APIHandler.handleError, whose status, message and code are copied onto the
 * response, so callers receive a response object rather than a thrown exception. The class keeps
 * no state between calls.
 */
package api_calls

import com.jetbrains.handson.mpp.mobile.models.PreviousSTPRes

import io.ktor.client.statement.readText

import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

import models.CommonGenericRes
import models.SendOTPResNew
import models.VerifyOTPResNew

import pojo.HeadersReq
import pojo.NewSTPReq
import pojo.PreviousSTPReq
import pojo.SendOTPForSTPReq
import pojo.StopSTPReq
import pojo.VerifyOTPReqNew

class STPService {

    /**
     * Creates a new transfer plan request. If decoding fails, res is still the default
     * CommonGenericRes, so only status, status_msg and status_code carry information.
     */
    suspend fun newSTPService(input: NewSTPReq, headers: MutableList<HeadersReq>): CommonGenericRes {
        var res = CommonGenericRes()
        try {

            val handler = APIHandler()
            val response = handler.post(
                Json.encodeToString(input),
                "https://apigateway.insurer.example/la-systematic-transfer-plan-service/la/api/v1/newStpSr",
                headers
            )
            val str = response.readText()
            // ignoreUnknownKeys lets the body carry fields the model lacks. Malformed JSON or a
            // missing required field throws, and that exception ends up in the catch below.
            res = Json { ignoreUnknownKeys = true }.decodeFromString(str)
            // The HTTP status replaces any status_code decoded from the body, so a 200 reply
            // yields "200".
            res.status_code = response.status.value.toString().trim()
        } catch (e: Exception) {
            // Catches failures from the post, from reading the body and from decoding alike, and
            // turns each into status fields on the response.
            val error = APIHandler().handleError(e)
            res.status = error.status
            res.status_msg = error.errorMsg
            res.status_code = error.statusCode
        }
        return res
    }

    /**
     * Fetches earlier transfer plan requests into PreviousSTPRes. It uses the same post, decode
     * and error mapping as newSTPService, so on failure the other fields keep their defaults.
     */
    suspend fun previousRequestSTPService(input: PreviousSTPReq, headers: MutableList<HeadersReq>): PreviousSTPRes {
        var res = PreviousSTPRes()
        try {

            val handler = APIHandler()
            val response = handler.post(
                Json.encodeToString(input),
                "https://apigateway.insurer.example/la-systematic-transfer-plan-service/la/api/v1/previousRequestStp",
                headers
            )
            val str = response.readText()
            res = Json { ignoreUnknownKeys = true }.decodeFromString(str)
            // The HTTP status overrides any status_code from the decoded body.
            res.status_code = response.status.value.toString().trim()
        } catch (e: Exception) {
            val error = APIHandler().handleError(e)
            res.status = error.status
            res.status_msg = error.errorMsg
            res.status_code = error.statusCode
        }
        return res
    }

    /**
     * Posts to the cancel endpoint and returns the same CommonGenericRes shape as newSTPService.
     */
    suspend fun stopSTPService(input: StopSTPReq, headers: MutableList<HeadersReq>): CommonGenericRes {
        var res = CommonGenericRes()
        try {

            val handler = APIHandler()
            val response = handler.post(
                Json.encodeToString(input),
                "https://apigateway.insurer.example/la-systematic-transfer-plan-service/la/api/v1/cancelStpUrl",
                headers
            )
            val str = response.readText()
            res = Json { ignoreUnknownKeys = true }.decodeFromString(str)
            res.status_code = response.status.value.toString().trim()
        } catch (e: Exception) {
            val error = APIHandler().handleError(e)
            res.status = error.status
            res.status_msg = error.errorMsg
            res.status_code = error.statusCode!!
        }
        return res
    }

    /**
     * Sends a one-time password for the stop flow. It returns SendOTPResNew and fills it the same
     * way as the other methods.
     */
    suspend fun sendOTPStopSTPService(input: SendOTPForSTPReq, headers: MutableList<HeadersReq>): SendOTPResNew {
        var sotprn = SendOTPResNew()
        try {

            val handler = APIHandler()
            val response = handler.post(
                Json.encodeToString(input),
                "https://apigateway.insurer.example/la-systematic-transfer-plan-service/la/api/v1/mobile/otp/send",
                headers
            )
            val str = response.readText()
            sotprn = Json { ignoreUnknownKeys = true }.decodeFromString(str)
            sotprn.status_code = response.status.value.toString().trim()
        } catch (e: Exception) {
            val error = APIHandler().handleError(e)
            sotprn.status = error.status
            sotprn.status_msg = error.errorMsg
            sotprn.status_code = error.statusCode
        }
        return sotprn
    }

    /**
     * Verifies a one-time password for the stop flow. On success the decoded VerifyOTPResNew
     * carries the HTTP status in status_code. On failure it holds only the fields taken from
     * handleError.
     */
    suspend fun verifyOTPStopSTPService(input: VerifyOTPReqNew, headers: MutableList<HeadersReq>): VerifyOTPResNew {
        var votprn = VerifyOTPResNew()
        try {

            val handler = APIHandler()
            val response = handler.post(
                Json.encodeToString(input),
                "https://apigateway.insurer.example/la-systematic-transfer-plan-service/la/api/v1/mobile/otp/verify",
                headers
            )
            val str = response.readText()
            votprn = Json { ignoreUnknownKeys = true }.decodeFromString(str)
            votprn.status_code = response.status.value.toString().trim()
        } catch (e: Exception) {
            val error = APIHandler().handleError(e)
            votprn.status = error.status
            votprn.status_msg = error.errorMsg
            votprn.status_code = error.statusCode
        }
        return votprn
    }
}
