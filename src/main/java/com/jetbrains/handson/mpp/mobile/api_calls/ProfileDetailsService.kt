/*
 * Fetches the customer's profile data from the gateway; each method creates its own APIHandler and
 * returns a response object rather than throwing. Two methods post a JSON-encoded request, while
 * fetchProfileDetailsPhoto sends a GET with only the headers. Each reply is decoded ignoring
 * unknown keys and then gets status_code from the HTTP status. Any exception is turned into
 * status, status_code and status_msg by APIHandler.handleError on an otherwise empty result.
 */
package com.jetbrains.handson.mpp.mobile.api_calls

import com.jetbrains.handson.mpp.mobile.models.ProfileDetailPhotoRes
import com.jetbrains.handson.mpp.mobile.models.ProfileDetailsReq
import com.jetbrains.handson.mpp.mobile.models.ProfileDetailsRes
import com.jetbrains.handson.mpp.mobile.models.ProfilePhotoAndPercentageReq

import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.readText

import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

import api_calls.APIHandler
import pojo.HeadersReq

/**
 * Profile of the customer and the profile photo.
 */
class ProfileDetailsService {

    suspend fun fetchProfileDetails(input: ProfileDetailsReq, headers: List<HeadersReq>) : ProfileDetailsRes {
        val apiHandler = APIHandler()
        var response : HttpResponse
        var res = ProfileDetailsRes()
        try {
            val requestJsonString = Json.encodeToString(input)
            response = apiHandler.post(requestJsonString, "https://la-gateway.example/la-profile-details-service/la/api/v1/profileDetails", headers)

            val respJson = Json { ignoreUnknownKeys = true }
            // A body that is not valid JSON for ProfileDetailsRes throws here and lands in the
            // catch, not in res.
            res = respJson.decodeFromString<ProfileDetailsRes>(response.readText())
            // This is set after decoding so that the HTTP status overwrites any status_code the
            // body had.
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
     * No request body is sent; only the caller's headers go with the GET.
     */
    suspend fun fetchProfileDetailsPhoto(headers: List<HeadersReq>) : ProfileDetailPhotoRes {
        val apiHandler = APIHandler()
        var response : HttpResponse
        var res = ProfileDetailPhotoRes()
        try {
            response = apiHandler.get("https://la-gateway.example/la-profile-details-service/la/api/v1/profilePhoto", headers)

            val respJson = Json { ignoreUnknownKeys = true }
            res = respJson.decodeFromString<ProfileDetailPhotoRes>(response.readText())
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
     * Posts its request but decodes into the same ProfileDetailPhotoRes type as the GET above, so
     * both callers read one shape of reply.
     */
    suspend fun fetchProfilePhotoAndPercentage(input: ProfilePhotoAndPercentageReq, headers: List<HeadersReq>) : ProfileDetailPhotoRes {
        val apiHandler = APIHandler()
        var response : HttpResponse
        var res = ProfileDetailPhotoRes()
        try {
            val requestJsonString = Json.encodeToString(input)
            response = apiHandler.post(requestJsonString, "https://la-gateway.example/la-profile-details-service/la/api/v1/profilePhotoAndPercentage", headers)

            val respJson = Json { ignoreUnknownKeys = true }
            res = respJson.decodeFromString<ProfileDetailPhotoRes>(response.readText())
            res.status_code = response.status.value.toString().trim()

        } catch (e: Exception) {
            // Here res is still the default ProfileDetailPhotoRes, since a failed call or decode
            // never assigns it.
            val response = apiHandler.handleError(e)
            res.status = response.status
            res.status_code = response.statusCode
            res.status_msg = response.errorMsg
        }
        return res
    }
}
