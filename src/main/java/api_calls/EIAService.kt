/*
 * Sends e-Insurance account service requests: activating an account and converting policies into
 * it. Both calls post JSON to the EIA service and return CommonGenericRes, with exceptions turned
 * into status fields by handleError.
 */
package api_calls

import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.readText

import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

import models.CommonGenericRes
import pojo.EIAActivationReq
import pojo.EIAPolicyConversionReq
import pojo.HeadersReq

/**
 * e-Insurance account activation and policy conversion service requests.
 */
class EIAService {

    suspend fun eiaActivationService(input: EIAActivationReq, headers: List<HeadersReq>) : CommonGenericRes {
        val apiHandler = APIHandler()
        var response : HttpResponse
        var res = CommonGenericRes()
        try {
            val requestJsonString = Json.encodeToString(input)
            // The request is posted with the caller's headers, and the reply body is decoded with
            // unknown keys ignored.
            response = apiHandler.post(requestJsonString, "https://la-gateway.example/la-eia-service/la/api/v1/eiaActivation", headers)

            val respJson = Json { ignoreUnknownKeys = true }
            res = respJson.decodeFromString<CommonGenericRes>(response.readText())
            res.status_code = response.status.value.toString().trim()

        } catch (e: Exception) {
            // If encoding, posting or decoding throws, res is still the default instance, so only
            // the handler's three fields carry information.
            val response = apiHandler.handleError(e)
            res.status = response.status
            res.status_code = response.statusCode
            res.status_msg = response.errorMsg
        }
        return res
    }

    /**
     * The input is nullable. kotlinx.serialization encodes a null request as the JSON literal
     * null, which is still posted.
     */
    suspend fun eiaPolicyConversionService(input: EIAPolicyConversionReq?, headers: List<HeadersReq>) : CommonGenericRes {
        val apiHandler = APIHandler()
        var response : HttpResponse
        var res = CommonGenericRes()
        try {
            val requestJsonString = Json.encodeToString(input)
            response = apiHandler.post(requestJsonString, "https://la-gateway.example/la-eia-service/la/api/v1/eiaPolicyConversion", headers)

            val respJson = Json { ignoreUnknownKeys = true }
            res = respJson.decodeFromString<CommonGenericRes>(response.readText())
            // The HTTP status replaces any status_code the conversion reply carried.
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
