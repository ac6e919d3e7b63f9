/*
 * Each method turns its request into JSON, posts it through a new APIHandler with the caller's
 * headers, and decodes the reply into its response type. It then stamps that response with the
 * reply's HTTP status code. An exception on the way is passed to APIHandler.handleError, and its
 * status, code and message are copied onto the default-constructed response. The caller therefore
 * gets a failure back as fields of a returned object, not as a thrown exception.
 */
package api_calls

import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.readText

import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

import models.IServAuthRes
import models.VideoCallRes
import pojo.HeadersReq
import pojo.IServAuthReq
import pojo.VideoCallReq

/**
 * Video call with a service agent.
 */
class IServeService {

    suspend fun callIServAuth(input: IServAuthReq, headers: List<HeadersReq>) : IServAuthRes {
        val apiHandler = APIHandler()
        var response : HttpResponse
        var res = IServAuthRes()
        try {
            val requestJsonString = Json.encodeToString(input)
            response = apiHandler.post(requestJsonString, "https://la-gateway.example/la-iserve-service/la/api/v1/iservAuth", headers)

            // ignoreUnknownKeys lets the reply carry fields that IServAuthRes doesn't declare
            // without failing the decode.
            val respJson = Json { ignoreUnknownKeys = true }
            res = respJson.decodeFromString<IServAuthRes>(response.readText())
            // The body's own status_code is replaced by the HTTP code, so 200 becomes "200".
            res.status_code = response.status.value.toString().trim()

        } catch (e: Exception) {
            // If the post failed or the body didn't decode, res is still the empty IServAuthRes
            // made above, so only these three fields carry information.
            val response = apiHandler.handleError(e)
            res.status = response.status
            res.status_code = response.statusCode
            res.status_msg = response.errorMsg
        }
        return res
    }

    suspend fun callIServVideoCall(input: VideoCallReq, headers: List<HeadersReq>) : VideoCallRes {
        val apiHandler = APIHandler()
        var response : HttpResponse
        var res = VideoCallRes()
        try {
            val requestJsonString = Json.encodeToString(input)
            response = apiHandler.post(requestJsonString, "https://la-gateway.example/la-iserve-service/la/api/v1/videoCall", headers)

            val respJson = Json { ignoreUnknownKeys = true }
            res = respJson.decodeFromString<VideoCallRes>(response.readText())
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
