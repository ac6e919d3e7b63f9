/*
 * Groups calls to the dashboard service, each posting its own request model to its own path and
 * returning its own response type. Every call follows the same steps: encode the request, post it
 * with the caller's headers, decode the reply with unknown keys ignored, write the HTTP status
 * into status_code, and on any exception copy handleError's status fields onto a default response.
 * The methods share no state in this class.
 */
package api_calls

import com.jetbrains.handson.mpp.mobile.models.HmsReq
import com.jetbrains.handson.mpp.mobile.models.MatchingCPIDPoliciesReq
import com.jetbrains.handson.mpp.mobile.models.MatchingCPIDPoliciesRes
import com.jetbrains.handson.mpp.mobile.models.RiderDetailsResponse

import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.readText

import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

import models.CommonGenericRes
import models.DashboardRes
import pojo.DashboardReq
import pojo.HeadersReq
import pojo.RiderDetailsRequest

/**
 * Dashboard data, policies under other customer ids, riders and health services.
 */
class DashBoardService {

    /**
     * Returns DashboardRes. On failure, only status, status_code and status_msg are set, and the
     * rest stays at the model's defaults.
     */
    suspend fun getDashboardDisplayData(input: DashboardReq, headers: List<HeadersReq>) : DashboardRes {
        val apiHandler = APIHandler()
        var response : HttpResponse
        var res = DashboardRes()
        try {
            val requestJsonString = Json.encodeToString(input)
            response = apiHandler.post(requestJsonString, "https://la-gateway.example/la-dashboard-service/la/api/v1/dashboard", headers)

            val respJson = Json { ignoreUnknownKeys = true }
            // Decoding into DashboardRes tolerates extra keys, so the dashboard payload can gain
            // fields without breaking this call.
            res = respJson.decodeFromString<DashboardRes>(response.readText())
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
     * This call has its own result type, so a failed check shows up as status fields on an
     * otherwise default MatchingCPIDPoliciesRes.
     */
    suspend fun callMatchingPoliciesCheckServices(input: MatchingCPIDPoliciesReq, headers: List<HeadersReq>) : MatchingCPIDPoliciesRes {
        val apiHandler = APIHandler()
        var response : HttpResponse
        var res = MatchingCPIDPoliciesRes()
        try {
            val requestJsonString = Json.encodeToString(input)
            // This posts to the same service as the dashboard call but on a different path.
            response = apiHandler.post(requestJsonString, "https://la-gateway.example/la-dashboard-service/la/api/v1/matchingPolicies", headers)

            val respJson = Json { ignoreUnknownKeys = true }
            res = respJson.decodeFromString<MatchingCPIDPoliciesRes>(response.readText())
            res.status_code = response.status.value.toString().trim()

        } catch (e: Exception) {
            // This is also reached when decoding fails, since res is assigned only after a
            // successful decode.
            val response = apiHandler.handleError(e)
            res.status = response.status
            res.status_code = response.statusCode
            res.status_msg = response.errorMsg
        }
        return res
    }

    /**
     * Rider details come back in RiderDetailsResponse. An exception at any step yields that model
     * with only the handler's status fields.
     */
    suspend fun getPolicyRiderDetails(input: RiderDetailsRequest, headers: List<HeadersReq>) : RiderDetailsResponse {
        val apiHandler = APIHandler()
        var response : HttpResponse
        var res = RiderDetailsResponse()
        try {
            val requestJsonString = Json.encodeToString(input)
            response = apiHandler.post(requestJsonString, "https://la-gateway.example/la-dashboard-service/la/api/v1/riderDetails", headers)

            val respJson = Json { ignoreUnknownKeys = true }
            res = respJson.decodeFromString<RiderDetailsResponse>(response.readText())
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
     * Health management reuses the generic CommonGenericRes, so callers read the same status
     * fields as for the service-request calls.
     */
    suspend fun callHealthManagementServices(input: HmsReq, headers: List<HeadersReq>) : CommonGenericRes {
        val apiHandler = APIHandler()
        var response : HttpResponse
        var res = CommonGenericRes()
        try {
            val requestJsonString = Json.encodeToString(input)
            response = apiHandler.post(requestJsonString, "https://la-gateway.example/la-dashboard-service/la/api/v1/healthManagementServices", headers)

            val respJson = Json { ignoreUnknownKeys = true }
            res = respJson.decodeFromString<CommonGenericRes>(response.readText())
            // This overwrites any status_code the body held with the HTTP status, so 200 becomes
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
}
