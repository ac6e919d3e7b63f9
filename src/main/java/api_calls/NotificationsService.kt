/*
 * Reads notifications by posting a request with the policy and due date in the query, and posts
 * read-state updates. The read call decodes leniently and falls back to a handler-filled response.
 * The update call returns plain text instead of a typed response.
 */
package api_calls

import com.jetbrains.handson.mpp.mobile.models.NotificationReq

import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.readText

import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

import models.NotificationsRes
import pojo.HeadersReq
import pojo.UpdateNotificationsReq

/**
 * Notifications of the customer and their read state.
 */
class NotificationsService {

    suspend fun getNotificationsDetails(input: NotificationReq, policyNo: String?, dueDate: String?, headers: List<HeadersReq>) : NotificationsRes {
        val apiHandler = APIHandler()
        var response : HttpResponse
        var res = NotificationsRes()
        try {
            val requestJsonString = Json.encodeToString(input)
            // policyNo and dueDate are inserted into the URL unencoded. A null one appears as the
            // text "null", and an empty string leaves its value blank, as in "dueDate=".
            response = apiHandler.post(requestJsonString, "https://la-gateway.example/la-notifications-service/la/api/v1/notifications?policyNo=$policyNo&dueDate=$dueDate", headers)

            val respJson = Json { ignoreUnknownKeys = true }
            res = respJson.decodeFromString<NotificationsRes>(response.readText())
            res.status_code = response.status.value.toString().trim()

        } catch (e: Exception) {
            val response = apiHandler.handleError(e)
            res.status = response.status
            res.status_code = response.statusCode
            res.status_msg = response.errorMsg
        }
        return res
    }

    suspend fun updateNotificationsDetails(input: UpdateNotificationsReq, headers: List<HeadersReq>) : String {
        val apiHandler = APIHandler()
        return try {
            // Returns the reply body exactly as read, with no decoding and no status code
            // attached.
            apiHandler.post(Json.encodeToString(input), "https://la-gateway.example/la-notifications-service/la/api/v1/notifications/update", headers).readText()
        } catch (e: Exception) {
            // On failure the handler's errorMsg is turned into text, so a null message comes back
            // as "null".
            apiHandler.handleError(e).errorMsg.toString()
        }
    }
}
