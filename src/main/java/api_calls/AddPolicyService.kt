/*
 * Links a policy to the customer by posting the request model as JSON and decoding the reply into
 * an AddPolicyResponseModel. Exceptions from encoding, sending or decoding are caught and turned
 * into status fields by APIHandler.handleError, so callers get a model back instead of an
 * exception.
 */
package api_calls

import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.readText

import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

import models.AddPolicyRequestModel
import models.AddPolicyResponseModel
import pojo.HeadersReq

/**
 * Links a policy to the signed-in customer.
 */
class AddPolicyService {

    suspend fun getPolicyDetails(input: AddPolicyRequestModel, headers: List<HeadersReq>) : AddPolicyResponseModel {
        val apiHandler = APIHandler()
        var response : HttpResponse
        var res = AddPolicyResponseModel()
        try {
            val requestJsonString = Json.encodeToString(input)
            response = apiHandler.post(requestJsonString, "https://la-gateway.example/la-add-policy-service/la/api/v1/policy/link", headers)

            val respJson = Json { ignoreUnknownKeys = true }
            res = respJson.decodeFromString<AddPolicyResponseModel>(response.readText())
            // Runs after decoding, so the HTTP status number (200 becomes "200", for example)
            // replaces any status_code the body carried.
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
