/*
 * Reads a policy's nominees and submits a nomination change, both by posting a serialized request
 * through APIHandler. Each method decodes the JSON reply while skipping unknown keys and replaces
 * status_code with the HTTP code. On any exception it returns an empty response carrying the
 * handler's status, code and message instead of throwing.
 */
package api_calls

import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.readText

import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

import models.NominationChangeRes
import models.NomineesListRes
import pojo.HeadersReq
import pojo.NominationChangeReq
import pojo.NomineesListReq

/**
 * Nominees of a policy and nomination change service request.
 */
class NomineeChangeService {

    suspend fun getNomineeDetails(input: NomineesListReq, headers: List<HeadersReq>) : NomineesListRes {
        val apiHandler = APIHandler()
        var response : HttpResponse
        var res = NomineesListRes()
        try {
            // Json.encodeToString uses the default Json settings, which leave out properties still
            // equal to their declared defaults.
            val requestJsonString = Json.encodeToString(input)
            response = apiHandler.post(requestJsonString, "https://la-gateway.example/la-nominee-change-service/la/api/v1/nomineeDetails", headers)

            val respJson = Json { ignoreUnknownKeys = true }
            // ignoreUnknownKeys keeps extra reply fields from failing the decode; a missing
            // required field or malformed JSON still throws into the catch below.
            res = respJson.decodeFromString<NomineesListRes>(response.readText())
            res.status_code = response.status.value.toString().trim()

        } catch (e: Exception) {
            val response = apiHandler.handleError(e)
            res.status = response.status
            res.status_code = response.statusCode
            res.status_msg = response.errorMsg
        }
        return res
    }

    suspend fun updateNomineeDetails(input: NominationChangeReq, headers: List<HeadersReq>) : NominationChangeRes {
        val apiHandler = APIHandler()
        var response : HttpResponse
        var res = NominationChangeRes()
        try {
            val requestJsonString = Json.encodeToString(input)
            response = apiHandler.post(requestJsonString, "https://la-gateway.example/la-nominee-change-service/la/api/v1/nominationChange", headers)

            val respJson = Json { ignoreUnknownKeys = true }
            res = respJson.decodeFromString<NominationChangeRes>(response.readText())
            res.status_code = response.status.value.toString().trim()

        } catch (e: Exception) {
            // A failure leaves res as the fresh NominationChangeRes, so its payload fields keep
            // their defaults and only status_code and status_msg tell what happened.
            val response = apiHandler.handleError(e)
            res.status = response.status
            res.status_code = response.statusCode
            res.status_msg = response.errorMsg
        }
        return res
    }
}
