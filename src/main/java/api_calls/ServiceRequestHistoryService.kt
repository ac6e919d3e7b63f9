/*
 * Reads one service request's details and the request history, both by posting a JSON request
 * through a new APIHandler per call. Replies are decoded with unknown keys ignored and stamped
 * with the HTTP status as status_code. Any exception instead yields the default response carrying
 * the handler's status, code and message, so both methods return a value either way.
 */
package api_calls

import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.readText

import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

import models.SRDetailsRes
import models.ServiceRequestHistoryRes
import pojo.HeadersReq
import pojo.SRDetailsReq
import pojo.SRHistoryReq

/**
 * Service requests of the customer and their audit trail.
 */
class ServiceRequestHistoryService {

    suspend fun getSRDetails(input: SRDetailsReq, headers: List<HeadersReq>) : SRDetailsRes {
        val apiHandler = APIHandler()
        var response : HttpResponse
        var res = SRDetailsRes()
        try {
            val requestJsonString = Json.encodeToString(input)
            response = apiHandler.post(requestJsonString, "https://la-gateway.example/la-service-request-history-service/la/api/v1/srDetails", headers)

            val respJson = Json { ignoreUnknownKeys = true }
            // ignoreUnknownKeys drops extra reply fields; malformed or incomplete JSON throws and
            // is caught below.
            res = respJson.decodeFromString<SRDetailsRes>(response.readText())
            res.status_code = response.status.value.toString().trim()

        } catch (e: Exception) {
            val response = apiHandler.handleError(e)
            res.status = response.status
            res.status_code = response.statusCode
            res.status_msg = response.errorMsg
        }
        return res
    }

    suspend fun getSRHistory(input: SRHistoryReq, headers: List<HeadersReq>) : ServiceRequestHistoryRes {
        val apiHandler = APIHandler()
        var response : HttpResponse
        var res = ServiceRequestHistoryRes()
        try {
            val requestJsonString = Json.encodeToString(input)
            response = apiHandler.post(requestJsonString, "https://la-gateway.example/la-service-request-history-service/la/api/v1/srHistory", headers)

            val respJson = Json { ignoreUnknownKeys = true }
            res = respJson.decodeFromString<ServiceRequestHistoryRes>(response.readText())
            // The body's status_code, if it has one, is overwritten by the HTTP code as text.
            res.status_code = response.status.value.toString().trim()

        } catch (e: Exception) {
            // On failure res is the empty ServiceRequestHistoryRes, so any history list in it
            // keeps its default.
            val response = apiHandler.handleError(e)
            res.status = response.status
            res.status_code = response.statusCode
            res.status_msg = response.errorMsg
        }
        return res
    }
}
