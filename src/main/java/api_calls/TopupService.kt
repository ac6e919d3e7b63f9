/*
 * Computes a top-up sum assured and submits a top-up premium request, each by posting JSON through
 * a new APIHandler. Replies decode with unknown keys ignored and get the HTTP code as status_code.
 * Any exception is turned by APIHandler.handleError into status fields on a default response,
 * which is returned instead. The two calls share nothing.
 */
package api_calls

import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.readText

import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

import models.CalculateSumAssuredRes
import models.CommonGenericRes
import pojo.CalculateSumAssuredReq
import pojo.HeadersReq
import pojo.TopUpPremiumSrReq

/**
 * Top-up sum assured and top-up premium service request.
 */
class TopupService {

    suspend fun callCalculateSumAssured(input: CalculateSumAssuredReq, headers: List<HeadersReq>) : CalculateSumAssuredRes {
        val apiHandler = APIHandler()
        var response : HttpResponse
        var res = CalculateSumAssuredRes()
        try {
            // Default Json settings leave out request properties equal to their declared defaults.
            val requestJsonString = Json.encodeToString(input)
            response = apiHandler.post(requestJsonString, "https://la-gateway.example/la-topup-service/la/api/v1/calculateSumAssured", headers)

            val respJson = Json { ignoreUnknownKeys = true }
            res = respJson.decodeFromString<CalculateSumAssuredRes>(response.readText())
            // For a decoded reply, status_code becomes the HTTP code, such as "200", whatever the
            // body said.
            res.status_code = response.status.value.toString().trim()

        } catch (e: Exception) {
            val response = apiHandler.handleError(e)
            res.status = response.status
            res.status_code = response.statusCode
            res.status_msg = response.errorMsg
        }
        return res
    }

    suspend fun callTopUpPremiumSr(input: TopUpPremiumSrReq, headers: List<HeadersReq>) : CommonGenericRes {
        val apiHandler = APIHandler()
        var response : HttpResponse
        var res = CommonGenericRes()
        try {
            val requestJsonString = Json.encodeToString(input)
            response = apiHandler.post(requestJsonString, "https://la-gateway.example/la-topup-service/la/api/v1/topUpPremium", headers)

            val respJson = Json { ignoreUnknownKeys = true }
            res = respJson.decodeFromString<CommonGenericRes>(response.readText())
            res.status_code = response.status.value.toString().trim()

        } catch (e: Exception) {
            // res is still the empty CommonGenericRes, so only its status fields say what went
            // wrong.
            val response = apiHandler.handleError(e)
            res.status = response.status
            res.status_code = response.statusCode
            res.status_msg = response.errorMsg
        }
        return res
    }
}
