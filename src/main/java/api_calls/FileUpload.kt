/*
 * Uploads a profile photo. The raw bytes are Base64-encoded, wrapped in UploadProfilePhotoReq, and
 * posted as JSON, with the file type carried in the query string.
 */
package api_calls

import android.util.Base64

import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.readText

import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

import models.UploadProfilePicRes
import pojo.HeadersReq
import pojo.UploadProfilePhotoReq

/**
 * Uploads a file (the profile photo); the bytes travel Base64-encoded with their file type.
 */
class FileUpload {

    suspend fun uploadDataMulti(file: ByteArray, fileType: String, headers: List<HeadersReq>) : UploadProfilePicRes {
        val apiHandler = APIHandler()
        var response : HttpResponse
        var res = UploadProfilePicRes()
        try {
            // NO_WRAP keeps the Base64 text on one line, so no newline characters appear inside
            // the JSON string value.
            val requestJsonString = Json.encodeToString(UploadProfilePhotoReq(Base64.encodeToString(file, Base64.NO_WRAP)))
            response = apiHandler.post(requestJsonString, "https://la-gateway.example/la-profile-details-service/la/api/v1/profilePhoto/upload?fileType=$fileType", headers)

            val respJson = Json { ignoreUnknownKeys = true }
            // status_code is not set here from the HTTP status, nor from the handler on failure;
            // only status and status_msg are filled on error.
            res = respJson.decodeFromString<UploadProfilePicRes>(response.readText())

        } catch (e: Exception) {
            val response = apiHandler.handleError(e)
            res.status = response.status
            res.status_msg = response.errorMsg
        }
        return res
    }
}
