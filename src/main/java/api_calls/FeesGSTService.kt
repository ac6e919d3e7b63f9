/*
 * Gets the fees and GST for a financial request by posting FeesGSTReq and decoding the reply into
 * FeesGSTRes.
 */
package api_calls

import com.jetbrains.handson.mpp.mobile.models.FeesGSTReq
import com.jetbrains.handson.mpp.mobile.models.FeesGSTRes

import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.readText

import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

import pojo.HeadersReq

/**
 * Fees and GST of a financial request.
 */
class FeesGSTService {

    /**
     * Every failure caught here still returns a FeesGSTRes, but its fee fields stay at their
     * defaults, so check status before reading them.
     */
    suspend fun getFeesGST(input: FeesGSTReq, headers: List<HeadersReq>) : FeesGSTRes {
        val apiHandler = APIHandler()
        var response : HttpResponse
        var res = FeesGSTRes()
        try {
            val requestJsonString = Json.encodeToString(input)
            response = apiHandler.post(requestJsonString, "https://la-gateway.example/la-fees-gst-service/la/api/v1/feesGst", headers)

            val respJson = Json { ignoreUnknownKeys = true }
            res = respJson.decodeFromString<FeesGSTRes>(response.readText())
            // The HTTP status (200 as "200", for example) overrides any status_code from the body.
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
