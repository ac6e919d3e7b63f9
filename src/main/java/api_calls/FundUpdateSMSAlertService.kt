/*
 * Manages fund value SMS alerts and do-not-disturb preferences. The two DND calls take the same
 * DndReq and return DndRes; one reads the stored preferences, the other saves them, and they
 * differ only in their path. The class keeps no state between calls, so their order is left to the
 * caller. Every call reports failures through status fields on a default response instead of
 * throwing.
 */
package api_calls

import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.readText

import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

import models.DndRes
import models.FundUpdateSMSAlertRes
import pojo.DndReq
import pojo.FundUpdateSMSAlertReq
import pojo.HeadersReq

/**
 * Fund value SMS alert and do-not-disturb preferences.
 */
class FundUpdateSMSAlertService {

    /**
     * The alert subscription reply is decoded into FundUpdateSMSAlertRes, ignoring keys it does
     * not declare.
     */
    suspend fun fundUpdateSMSAlertService(input: FundUpdateSMSAlertReq, headers: List<HeadersReq>) : FundUpdateSMSAlertRes {
        val apiHandler = APIHandler()
        var response : HttpResponse
        var res = FundUpdateSMSAlertRes()
        try {
            val requestJsonString = Json.encodeToString(input)
            response = apiHandler.post(requestJsonString, "https://la-gateway.example/la-fund-update-sms-alert-service/la/api/v1/fundUpdateSmsAlert", headers)

            val respJson = Json { ignoreUnknownKeys = true }
            res = respJson.decodeFromString<FundUpdateSMSAlertRes>(response.readText())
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
     * Reads the DND settings. On failure, the returned DndRes holds only the handler's status
     * fields.
     */
    suspend fun getDndService(input: DndReq, headers: List<HeadersReq>) : DndRes {
        val apiHandler = APIHandler()
        var response : HttpResponse
        var res = DndRes()
        try {
            val requestJsonString = Json.encodeToString(input)
            response = apiHandler.post(requestJsonString, "https://la-gateway.example/la-fund-update-sms-alert-service/la/api/v1/dnd/details", headers)

            val respJson = Json { ignoreUnknownKeys = true }
            res = respJson.decodeFromString<DndRes>(response.readText())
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
     * Saving posts the same DndReq type to the save path, and the reply has the same DndRes shape
     * as the read call.
     */
    suspend fun saveDndService(input: DndReq, headers: List<HeadersReq>) : DndRes {
        val apiHandler = APIHandler()
        var response : HttpResponse
        var res = DndRes()
        try {
            val requestJsonString = Json.encodeToString(input)
            response = apiHandler.post(requestJsonString, "https://la-gateway.example/la-fund-update-sms-alert-service/la/api/v1/dnd/save", headers)

            val respJson = Json { ignoreUnknownKeys = true }
            res = respJson.decodeFromString<DndRes>(response.readText())
            // status_code becomes the HTTP status string, such as "200", after the body is
            // decoded.
            res.status_code = response.status.value.toString().trim()

        } catch (e: Exception) {
            // Errors from the save call are mapped the same way, so a failed save is seen only
            // through status, status_code and status_msg.
            val response = apiHandler.handleError(e)
            res.status = response.status
            res.status_code = response.statusCode
            res.status_msg = response.errorMsg
        }
        return res
    }
}
