/*
 * Looks up a pincode on the gateway: the request is posted as JSON with the caller's headers, the
 * reply is decoded into PincodeRes ignoring unknown keys, and status_code is set from the HTTP
 * status. Any exception during encoding, the call or decoding yields a default PincodeRes that
 * carries only APIHandler.handleError's status, code and message, so the method never throws.
 */
package com.jetbrains.handson.mpp.mobile.api_calls

import com.jetbrains.handson.mpp.mobile.models.PincodeReq
import com.jetbrains.handson.mpp.mobile.models.PincodeRes

import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.readText

import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

import api_calls.APIHandler
import pojo.HeadersReq

/**
 * Area, city, district and state of a pincode.
 */
class PincodeService {

    suspend fun validatePincode(input: PincodeReq, headers: List<HeadersReq>) : PincodeRes {
        val apiHandler = APIHandler()
        var response : HttpResponse
        var res = PincodeRes()
        try {
            val requestJsonString = Json.encodeToString(input)
            response = apiHandler.post(requestJsonString, "https://la-gateway.example/la-pincode-service/la/api/v1/pincode", headers)

            val respJson = Json { ignoreUnknownKeys = true }
            res = respJson.decodeFromString<PincodeRes>(response.readText())
            // The HTTP status wins over any status_code in the body.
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
