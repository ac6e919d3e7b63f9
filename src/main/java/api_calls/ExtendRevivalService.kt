/*
 * Requests an extension of a policy's revival period through the premium revival service and
 * returns the CommonGenericRes reply. Failures come back as status fields rather than exceptions.
 */
package api_calls

import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.readText

import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

import models.CommonGenericRes
import pojo.ExtendRevivalPeriodReq
import pojo.HeadersReq

/**
 * Revival period extension service request.
 */
class ExtendRevivalService {

    /**
     * Success and failure both return a CommonGenericRes. status_code holds the HTTP status on
     * success and the handler's code after an exception.
     */
    suspend fun callExtendRevivalPeriod(input: ExtendRevivalPeriodReq, headers: List<HeadersReq>) : CommonGenericRes {
        val apiHandler = APIHandler()
        var response : HttpResponse
        var res = CommonGenericRes()
        try {
            val requestJsonString = Json.encodeToString(input)
            response = apiHandler.post(requestJsonString, "https://la-gateway.example/la-pay-your-premium-revival-service/la/api/v1/extendRevivalPeriod", headers)

            val respJson = Json { ignoreUnknownKeys = true }
            // Decoding is lenient: keys not in CommonGenericRes are dropped.
            res = respJson.decodeFromString<CommonGenericRes>(response.readText())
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
