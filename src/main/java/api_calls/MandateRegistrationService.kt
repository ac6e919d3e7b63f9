/*
 * Calls five mandate-registration endpoints as suspend functions that always return a response
 * model rather than throwing. Four methods serialize a request model to JSON and POST it through
 * APIHandler with the caller's headers. getPrefDateService instead puts its two values in a query
 * string and sends a GET. Each method decodes the reply body and then overwrites status_code with
 * the HTTP status. Any exception is passed to APIHandler.handleError, whose status, code and
 * message are copied onto the response object. No state is kept between calls, and each request
 * builds its own APIHandler.
 */
package api_calls

import com.jetbrains.handson.mpp.mobile.models.AutoMandateDetailsReq
import com.jetbrains.handson.mpp.mobile.models.AutoMandateDetailsRes
import com.jetbrains.handson.mpp.mobile.models.AutoMandateRes
import com.jetbrains.handson.mpp.mobile.models.MandateGroupIdReq
import com.jetbrains.handson.mpp.mobile.models.MandateGroupIdRes
import com.jetbrains.handson.mpp.mobile.models.ModifyPrefDateReq
import com.jetbrains.handson.mpp.mobile.models.RegisterMandateReq

import io.ktor.client.statement.readText
import io.ktor.http.encodeURLParameter

import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

import models.CommonGenericRes
import models.GetPrefDateRes

import pojo.HeadersReq

/**
 * Has no fields, so one instance can serve overlapping calls.
 */
class MandateRegistrationService {
    suspend fun autoMandateDetailsService(autoMandateDetailsReq: AutoMandateDetailsReq, headersList: List<HeadersReq>): AutoMandateDetailsRes {
        // This default instance is what gets returned, with its error fields filled, if posting or
        // decoding throws before reassignment.
        var autoMandateDetailsRes = AutoMandateDetailsRes()
        try {
            val apiHandler = APIHandler()
            val encReq = Json.encodeToString(autoMandateDetailsReq)
            val response = apiHandler.post(
                encReq,
                "https://api.mandates.example/la-mandate-registration-service/la/api/v1/auto-mandate/details",
                headersList
            )
            // ignoreUnknownKeys lets the reply carry fields the model lacks without failing the
            // decode; prettyPrint only shapes encoded output, so it has no effect on this decode.
            autoMandateDetailsRes = Json { prettyPrint = true
                ignoreUnknownKeys =true }
                .decodeFromString<AutoMandateDetailsRes>(response.readText())
            // The HTTP status replaces the status code from the body
            autoMandateDetailsRes.status_code = response.status.value.toString().trim()
        } catch (e: Exception) {
            // A new APIHandler is made only to translate the exception; the status values written
            // below are whatever its handleError returns.
            val basicResponse = APIHandler().handleError(e)
            autoMandateDetailsRes.status = basicResponse.status
            autoMandateDetailsRes.status_code = basicResponse.statusCode
            autoMandateDetailsRes.status_msg = basicResponse.errorMsg
        }
        return autoMandateDetailsRes
    }

    suspend fun registerMandateService(registerMandateReq: RegisterMandateReq, headersList: List<HeadersReq>): AutoMandateRes {
        var returnObject = AutoMandateRes()
        try {
            val apiHandler = APIHandler()
            val encReq = Json.encodeToString(registerMandateReq)
            val response = apiHandler.post(
                encReq,
                "https://api.mandates.example/la-mandate-registration-service/la/api/v1/auto-mandate/register",
                headersList
            )
            returnObject = Json { prettyPrint = true
                ignoreUnknownKeys =true }
                .decodeFromString<AutoMandateRes>(response.readText())
            // As in autoMandateDetailsService, a 200 reply yields "200" here whatever status_code
            // the body carried.
            returnObject.status_code = response.status.value.toString().trim()
        } catch (e: Exception) {
            // Failures land on the default AutoMandateRes, so fields other than the three status
            // fields keep their default values.
            val basicResponse = APIHandler().handleError(e)
            returnObject.status = basicResponse.status
            returnObject.status_code = basicResponse.statusCode
            returnObject.status_msg = basicResponse.errorMsg
        }
        return returnObject
    }

    suspend fun modifyPrefDateService(modifyPrefDateReq: ModifyPrefDateReq, headersList: List<HeadersReq>): CommonGenericRes {
        var returnObject = CommonGenericRes()
        try {
            val apiHandler = APIHandler()
            // encodeDefaults = true writes properties still holding their default values into the
            // JSON; the other POST methods use plain Json, which leaves such properties out.
            val encReq = Json { encodeDefaults = true }.encodeToString(modifyPrefDateReq)
            val response = apiHandler.post(
                encReq,
                "https://api.mandates.example/la-mandate-registration-service/la/api/v1/autopay/preferredDate",
                headersList
            )
            // Same lenient decode as the other methods, without prettyPrint, which decoding
            // ignores anyway.
            returnObject = Json { ignoreUnknownKeys =true }
                .decodeFromString<CommonGenericRes>(response.readText())
            returnObject.status_code = response.status.value.toString().trim()
        } catch (e: Exception) {
            val basicResponse = APIHandler().handleError(e)
            returnObject.status = basicResponse.status
            returnObject.status_code = basicResponse.statusCode
            returnObject.status_msg = basicResponse.errorMsg
        }
        return returnObject
    }

    suspend fun getGroupID(mandateGroupIdReq: MandateGroupIdReq, headersList: List<HeadersReq>): MandateGroupIdRes {
        var returnObject = MandateGroupIdRes()
        try {
            val apiHandler = APIHandler()
            // Plain Json here, so request properties left at their defaults are not sent.
            val encReq = Json.encodeToString(mandateGroupIdReq)
            val response = apiHandler.post(
                encReq,
                "https://api.mandates.example/la-mandate-registration-service/la/api/v1/auto-mandate/groupId",
                headersList
            )
            returnObject = Json { prettyPrint = true
                ignoreUnknownKeys =true }
                .decodeFromString<MandateGroupIdRes>(response.readText())
            returnObject.status_code = response.status.value.toString().trim()
        } catch (e: Exception) {
            val basicResponse = APIHandler().handleError(e)
            returnObject.status = basicResponse.status
            returnObject.status_code = basicResponse.statusCode
            returnObject.status_msg = basicResponse.errorMsg
        }
        return returnObject
    }


    suspend fun getPrefDateService(frequency : String, day : String, headersList: List<HeadersReq>): GetPrefDateRes {
        var returnObject = GetPrefDateRes()
        try {
            // Both values are URL-encoded so reserved characters stay inside their own parameter,
            // e.g. a day of "a&b" is sent as "a%26b" instead of starting a new parameter.
            val url = "https://api.mandates.example/la-mandate-registration-service/la/api/v1/autopay/new-preferredDate?frequency=${frequency.encodeURLParameter()}&day=${day.encodeURLParameter()}"
            val apiHandler = APIHandler()
            // A GET carries no body, so no request model is serialized for this call.
            val response = apiHandler.get(
                url,
                headersList
            )
            returnObject = Json { prettyPrint = true
            ignoreUnknownKeys =true }
                .decodeFromString<GetPrefDateRes>(response.readText())
            // The HTTP status overrides the decoded status_code here too.
            returnObject.status_code = response.status.value.toString().trim()
        } catch (e: Exception) {
            // Same error path as the POST methods, applied to the default GetPrefDateRes.
            val basicResponse = APIHandler().handleError(e)
            returnObject.status = basicResponse.status
            returnObject.status_code = basicResponse.statusCode
            returnObject.status_msg = basicResponse.errorMsg
        }
        return returnObject
    }
}
