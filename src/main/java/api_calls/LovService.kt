/*
 * Fetches lists of values with GET requests whose lovName or lovNames query parameter carries the
 * caller's key. It decodes the reply leniently, and when anything throws it falls back to an empty
 * response filled from APIHandler.handleError.
 */
package api_calls

import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.readText

import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

import models.LovRes
import models.MultipleLovRes
import pojo.HeadersReq

/**
 * Lists of values by key; several keys are joined with "&".
 */
class LovService {

    suspend fun callLOVDetailsService(key: String, headers: List<HeadersReq>) : LovRes {
        val apiHandler = APIHandler()
        var response : HttpResponse
        var res = LovRes()
        try {
            // key goes into the query as given, without URL encoding, so it must already be valid
            // query text.
            response = apiHandler.get("https://la-gateway.example/la-lov-service/la/api/v1/lov?lovName=$key", headers)

            val respJson = Json { ignoreUnknownKeys = true }
            res = respJson.decodeFromString<LovRes>(response.readText())
            // Whatever status_code the body held is overwritten with the HTTP status, such as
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

    suspend fun getMutlipleLOVs(key: String, headers: List<HeadersReq>) : MultipleLovRes {
        val apiHandler = APIHandler()
        var response : HttpResponse
        var res = MultipleLovRes()
        try {
            // Same call shape as callLOVDetailsService, sent to the multiple-list endpoint with
            // the lovNames parameter.
            response = apiHandler.get("https://la-gateway.example/la-lov-service/la/api/v1/multipleLov?lovNames=$key", headers)

            val respJson = Json { ignoreUnknownKeys = true }
            res = respJson.decodeFromString<MultipleLovRes>(response.readText())
            res.status_code = response.status.value.toString().trim()

        } catch (e: Exception) {
            // Reached on a network or decode failure; the returned MultipleLovRes then holds only
            // the handler's status fields.
            val response = apiHandler.handleError(e)
            res.status = response.status
            res.status_code = response.statusCode
            res.status_msg = response.errorMsg
        }
        return res
    }
}
