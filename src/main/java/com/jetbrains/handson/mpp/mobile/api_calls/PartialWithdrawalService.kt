/*
 * Sends partial-withdrawal requests to the gateway and turns every outcome into a
 * CommonGenericRes. Both methods encode the request as JSON, post it with the caller's headers,
 * decode the body leniently and put the HTTP status into status_code. An exception from any of
 * these steps is caught and mapped by APIHandler.handleError instead, so callers never see a throw
 * and must check status_code.
 */
package com.jetbrains.handson.mpp.mobile.api_calls

import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.readText

import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

import models.CommonGenericRes
import api_calls.APIHandler
import pojo.HeadersReq
import pojo.PartialWithdrawalReq
import pojo.ValidatePartialWithdrawalReq

/**
 * Partial withdrawal check and service request.
 */
class PartialWithdrawalService {

    suspend fun validatePartialWithdrawal(input: ValidatePartialWithdrawalReq, headers: List<HeadersReq>) : CommonGenericRes {
        val apiHandler = APIHandler()
        var response : HttpResponse
        var res = CommonGenericRes()
        try {
            val requestJsonString = Json.encodeToString(input)
            response = apiHandler.post(requestJsonString, "https://la-gateway.example/la-partial-withdrawal-service/la/api/v1/validatePartialWithdrawal", headers)

            // ignoreUnknownKeys lets the body carry fields that CommonGenericRes lacks without
            // failing the decode.
            val respJson = Json { ignoreUnknownKeys = true }
            res = respJson.decodeFromString<CommonGenericRes>(response.readText())
            // The HTTP status replaces any status_code the body carried, so a 200 reply always
            // reads "200" here.
            res.status_code = response.status.value.toString().trim()

        } catch (e: Exception) {
            // On failure res is still the empty default, so only the three error fields set below
            // carry meaning.
            val response = apiHandler.handleError(e)
            res.status = response.status
            res.status_code = response.statusCode
            res.status_msg = response.errorMsg
        }
        return res
    }

    /**
     * Follows the same steps as validatePartialWithdrawal, against the partialWithdrawal endpoint.
     */
    suspend fun submitPartialWithdrawalSR(input: PartialWithdrawalReq, headers: List<HeadersReq>) : CommonGenericRes {
        val apiHandler = APIHandler()
        var response : HttpResponse
        var res = CommonGenericRes()
        try {
            val requestJsonString = Json.encodeToString(input)
            response = apiHandler.post(requestJsonString, "https://la-gateway.example/la-partial-withdrawal-service/la/api/v1/partialWithdrawal", headers)

            val respJson = Json { ignoreUnknownKeys = true }
            res = respJson.decodeFromString<CommonGenericRes>(response.readText())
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
