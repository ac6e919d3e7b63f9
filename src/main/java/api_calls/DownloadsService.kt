/*
 * Fetches downloadable documents from the downloads service. Two calls post a JSON request body;
 * the letter calls instead send a GET with identifiers in the URL path and no body. Every call
 * decodes the reply with unknown keys ignored and records the HTTP status in status_code. Any
 * exception is reported through handleError's fields on a default response object.
 */
package api_calls

import com.jetbrains.handson.mpp.mobile.models.AcknowledgementRes
import com.jetbrains.handson.mpp.mobile.models.EndorsementRes

import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.readText

import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

import models.DownloadsRes
import models.ServiceRequestFormRes
import pojo.DownloadsReq
import pojo.HeadersReq
import pojo.ServiceRequestFormReq

/**
 * Statements, certificates, service request forms and letters.
 */
class DownloadsService {

    /**
     * Returns DownloadsRes. Failures caught here are not thrown, so callers must check status or
     * status_code.
     */
    suspend fun callDownloads(input: DownloadsReq, headers: List<HeadersReq>) : DownloadsRes {
        val apiHandler = APIHandler()
        var response : HttpResponse
        var res = DownloadsRes()
        try {
            val requestJsonString = Json.encodeToString(input)
            response = apiHandler.post(requestJsonString, "https://la-gateway.example/la-downloads-service/la/api/v1/downloads", headers)

            val respJson = Json { ignoreUnknownKeys = true }
            res = respJson.decodeFromString<DownloadsRes>(response.readText())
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
     * The service request form reply is decoded into ServiceRequestFormRes, whose status fields
     * are overwritten by the handler on failure.
     */
    suspend fun callServiceRequestForm(input: ServiceRequestFormReq, headers: List<HeadersReq>) : ServiceRequestFormRes {
        val apiHandler = APIHandler()
        var response : HttpResponse
        var res = ServiceRequestFormRes()
        try {
            val requestJsonString = Json.encodeToString(input)
            response = apiHandler.post(requestJsonString, "https://la-gateway.example/la-downloads-service/la/api/v1/serviceRequestForm", headers)

            val respJson = Json { ignoreUnknownKeys = true }
            res = respJson.decodeFromString<ServiceRequestFormRes>(response.readText())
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
     * srNum is interpolated directly into the last path segment. The request has no body, so there
     * is no encode step before the GET.
     */
    suspend fun callAcknowledgementLetter(srNum: String, headers: List<HeadersReq>) : AcknowledgementRes {
        val apiHandler = APIHandler()
        var response : HttpResponse
        var res = AcknowledgementRes()
        try {
            response = apiHandler.get("https://la-gateway.example/la-downloads-service/la/api/v1/acknowledgementLetter/$srNum", headers)

            val respJson = Json { ignoreUnknownKeys = true }
            // The acknowledgement reply must be JSON that fits AcknowledgementRes; otherwise
            // decoding throws into the catch block.
            res = respJson.decodeFromString<AcknowledgementRes>(response.readText())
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
     * Both polNum and srNo become path segments in that order: policy number first, then the
     * service request number.
     */
    suspend fun callDownloadEndorsementLetter(polNum: String, srNo: String, headers: List<HeadersReq>) : EndorsementRes {
        val apiHandler = APIHandler()
        var response : HttpResponse
        var res = EndorsementRes()
        try {
            response = apiHandler.get("https://la-gateway.example/la-downloads-service/la/api/v1/endorsementLetter/$polNum/$srNo", headers)

            val respJson = Json { ignoreUnknownKeys = true }
            res = respJson.decodeFromString<EndorsementRes>(response.readText())
            // This is set only after a successful decode, so the HTTP status never appears
            // alongside a half-filled model.
            res.status_code = response.status.value.toString().trim()

        } catch (e: Exception) {
            // This covers network failures and bad JSON alike. The default EndorsementRes is
            // returned with the handler's status, code and message.
            val response = apiHandler.handleError(e)
            res.status = response.status
            res.status_code = response.statusCode
            res.status_msg = response.errorMsg
        }
        return res
    }
}
