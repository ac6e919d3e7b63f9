/*
 * Reads the funds held under a policy and submits fund switch requests, both through the
 * fund-details service. Each call posts its request as JSON with the given headers and decodes the
 * reply leniently. On any exception, it returns a default response carrying handleError's status,
 * code and message.
 */
package api_calls

import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.readText

import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

import models.CommonGenericRes
import models.FundDetailRes
import pojo.FundDetailsReq
import pojo.FundSwitchReq
import pojo.HeadersReq

/**
 * Funds of a policy and fund switch service request.
 */
class FundDetailsService {

    /**
     * A null input is encoded as the JSON literal null and still posted.
     */
    suspend fun callFundDetails(input: FundDetailsReq?, headers: List<HeadersReq>) : FundDetailRes {
        val apiHandler = APIHandler()
        var response : HttpResponse
        var res = FundDetailRes()
        try {
            val requestJsonString = Json.encodeToString(input)
            response = apiHandler.post(requestJsonString, "https://la-gateway.example/la-fund-details-service/la/api/v1/fundDetails", headers)

            val respJson = Json { ignoreUnknownKeys = true }
            res = respJson.decodeFromString<FundDetailRes>(response.readText())
            // status_code is taken from the HTTP status after decoding, so it replaces any value
            // the body gave.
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
     * A fund switch returns only the generic status reply; callers learn of success from status
     * and status_code.
     */
    suspend fun callFundSwitch(input: FundSwitchReq, headers: List<HeadersReq>) : CommonGenericRes {
        val apiHandler = APIHandler()
        var response : HttpResponse
        var res = CommonGenericRes()
        try {
            val requestJsonString = Json.encodeToString(input)
            response = apiHandler.post(requestJsonString, "https://la-gateway.example/la-fund-details-service/la/api/v1/fundSwitch", headers)

            val respJson = Json { ignoreUnknownKeys = true }
            res = respJson.decodeFromString<CommonGenericRes>(response.readText())
            res.status_code = response.status.value.toString().trim()

        } catch (e: Exception) {
            // This applies the same error mapping as the fund details call, here to the default
            // CommonGenericRes.
            val response = apiHandler.handleError(e)
            res.status = response.status
            res.status_code = response.statusCode
            res.status_msg = response.errorMsg
        }
        return res
    }
}
