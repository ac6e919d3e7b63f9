/*
 * Fetches claim status by posting the request as JSON and decoding the reply into ClaimStatusRes,
 * with failures reported in its status fields.
 */
package api_calls

import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.readText

import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

import models.ClaimStatusRes
import pojo.ClaimStatusReq
import pojo.HeadersReq

/**
 * Claim status; sent without the app headers.
 */
class ClaimServices {

    /**
     * The status_code written on success is the HTTP status, such as "200", whatever the body
     * held.
     */
    suspend fun getClaimStatus(input: ClaimStatusReq) : ClaimStatusRes {
        val apiHandler = APIHandler()
        var response : HttpResponse
        var res = ClaimStatusRes()
        try {
            val requestJsonString = Json.encodeToString(input)
            // This uses the two-argument form of post and passes no header list; the method itself
            // takes none.
            response = apiHandler.post(requestJsonString, "https://la-gateway.example/la-claims-service/la/api/v1/claimStatus")

            val respJson = Json { ignoreUnknownKeys = true }
            res = respJson.decodeFromString<ClaimStatusRes>(response.readText())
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
