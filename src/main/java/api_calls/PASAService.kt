/*
 * Posts a request for the policies' offer details and decodes the reply leniently. It gives back
 * either the decoded PASARes with the HTTP code as status_code, or an empty one carrying
 * APIHandler.handleError's status fields.
 */
package api_calls

import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.readText

import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

import models.PASARes
import pojo.HeadersReq
import pojo.PASAReq

/**
 * Pre-approved offer details of the policies.
 */
class PASAService {

    suspend fun getPASADetails(input: PASAReq, headers: List<HeadersReq>) : PASARes {
        val apiHandler = APIHandler()
        var response : HttpResponse
        var res = PASARes()
        try {
            val requestJsonString = Json.encodeToString(input)
            response = apiHandler.post(requestJsonString, "https://la-gateway.example/life-assist-common-service/la/api/v1/pasaDetails", headers)

            val respJson = Json { ignoreUnknownKeys = true }
            res = respJson.decodeFromString<PASARes>(response.readText())
            res.status_code = response.status.value.toString().trim()

        } catch (e: Exception) {
            // Any exception, including a decode failure, ends here, and res remains the empty
            // PASARes.
            val response = apiHandler.handleError(e)
            res.status = response.status
            res.status_code = response.statusCode
            res.status_msg = response.errorMsg
        }
        return res
    }
}
