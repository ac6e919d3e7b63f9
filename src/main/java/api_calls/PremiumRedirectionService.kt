/*
 * Reads fund details and submits a redirection request, each as a JSON POST through a new
 * APIHandler. Both methods decode replies with unknown keys ignored and replace status_code with
 * the HTTP status. Any exception becomes a default response filled from APIHandler.handleError, so
 * a failure comes back as data rather than as a throw.
 */
package api_calls

import com.jetbrains.handson.mpp.mobile.models.PremiumRedirectionReq
import com.jetbrains.handson.mpp.mobile.models.PremiumRedirectionRes

import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.readText

import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

import models.CommonGenericRes
import pojo.HeadersReq
import pojo.PremiumRedirectionSrReq

/**
 * Fund allocation of future premiums.
 */
class PremiumRedirectionService {

    suspend fun getPremiumRedirectionFundDetails(input: PremiumRedirectionReq, headers: List<HeadersReq>) : PremiumRedirectionRes {
        val apiHandler = APIHandler()
        var response : HttpResponse
        var res = PremiumRedirectionRes()
        try {
            // Encoded with the default Json, which skips properties left at their declared
            // defaults.
            val requestJsonString = Json.encodeToString(input)
            response = apiHandler.post(requestJsonString, "https://la-gateway.example/la-premium-redirection-service/la/api/v1/fundDetails", headers)

            val respJson = Json { ignoreUnknownKeys = true }
            res = respJson.decodeFromString<PremiumRedirectionRes>(response.readText())
            // The HTTP code replaces any status_code the body sent; for example, 200 becomes
            // "200".
            res.status_code = response.status.value.toString().trim()

        } catch (e: Exception) {
            val response = apiHandler.handleError(e)
            res.status = response.status
            res.status_code = response.statusCode
            res.status_msg = response.errorMsg
        }
        return res
    }

    suspend fun premiumRedirectionSrService(input: PremiumRedirectionSrReq, headers: List<HeadersReq>) : CommonGenericRes {
        val apiHandler = APIHandler()
        var response : HttpResponse
        var res = CommonGenericRes()
        try {
            val requestJsonString = Json.encodeToString(input)
            response = apiHandler.post(requestJsonString, "https://la-gateway.example/la-premium-redirection-service/la/api/v1/premiumRedirection", headers)

            val respJson = Json { ignoreUnknownKeys = true }
            res = respJson.decodeFromString<CommonGenericRes>(response.readText())
            res.status_code = response.status.value.toString().trim()

        } catch (e: Exception) {
            // Reached when posting, reading or decoding throws; only status, status_code and
            // status_msg of the new CommonGenericRes get values.
            val response = apiHandler.handleError(e)
            res.status = response.status
            res.status_code = response.statusCode
            res.status_msg = response.errorMsg
        }
        return res
    }
}
