/*
 * Retrieves fund performance data from the fund-performance service. Each call is independent: it
 * builds its own APIHandler, encodes its request model, and posts it with the caller's headers. It
 * then decodes the reply into its own response type with unknown keys ignored and writes the HTTP
 * status into status_code. Exceptions are caught per call and mapped by handleError onto a default
 * response, so nothing from one call affects another.
 */
package api_calls

import com.jetbrains.handson.mpp.mobile.models.FundNAVDetailRes
import com.jetbrains.handson.mpp.mobile.models.FundNAVHistoryRes

import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.readText

import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

import models.FindProductListRes
import pojo.FindProductListReq
import pojo.FundNAVDetailsReq
import pojo.FundNAVHistoryReq
import pojo.HeadersReq

/**
 * Fund products, NAV details and NAV history.
 */
class FundNAVDetailService {

    /**
     * Returns FindProductListRes. On failure, its product data stays at the model's defaults and
     * only the status fields are set.
     */
    suspend fun callFundProductList(input: FindProductListReq, headers: List<HeadersReq>) : FindProductListRes {
        val apiHandler = APIHandler()
        var response : HttpResponse
        var res = FindProductListRes()
        try {
            val requestJsonString = Json.encodeToString(input)
            response = apiHandler.post(requestJsonString, "https://la-gateway.example/la-fund-performance-service/la/api/v1/productList", headers)

            val respJson = Json { ignoreUnknownKeys = true }
            // If the body is not valid JSON for FindProductListRes, the exception is caught below
            // and res keeps its default value.
            res = respJson.decodeFromString<FindProductListRes>(response.readText())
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
     * A fresh decoder is built for this call as for the others; no Json instance is shared across
     * methods.
     */
    suspend fun callFundNAVDetails(input: FundNAVDetailsReq, headers: List<HeadersReq>) : FundNAVDetailRes {
        val apiHandler = APIHandler()
        var response : HttpResponse
        var res = FundNAVDetailRes()
        try {
            val requestJsonString = Json.encodeToString(input)
            response = apiHandler.post(requestJsonString, "https://la-gateway.example/la-fund-performance-service/la/api/v1/navDetails", headers)

            val respJson = Json { ignoreUnknownKeys = true }
            res = respJson.decodeFromString<FundNAVDetailRes>(response.readText())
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
     * NAV history follows the same encode, post and decode sequence. A failure at any step yields
     * a default FundNAVHistoryRes with status fields only.
     */
    suspend fun callFundNAVHistory(input: FundNAVHistoryReq, headers: List<HeadersReq>) : FundNAVHistoryRes {
        val apiHandler = APIHandler()
        var response : HttpResponse
        var res = FundNAVHistoryRes()
        try {
            val requestJsonString = Json.encodeToString(input)
            response = apiHandler.post(requestJsonString, "https://la-gateway.example/la-fund-performance-service/la/api/v1/navHistory", headers)

            val respJson = Json { ignoreUnknownKeys = true }
            res = respJson.decodeFromString<FundNAVHistoryRes>(response.readText())
            res.status_code = response.status.value.toString().trim()

        } catch (e: Exception) {
            // handleError supplies status, statusCode and errorMsg, which become status,
            // status_code and status_msg on the returned model.
            val response = apiHandler.handleError(e)
            res.status = response.status
            res.status_code = response.statusCode
            res.status_msg = response.errorMsg
        }
        return res
    }
}
