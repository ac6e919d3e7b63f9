/*
 * Looks up bank and branch details for the request and returns a BankDetailRes. One APIHandler is
 * created per call and used for both the POST and handleError.
 */
package api_calls

import com.jetbrains.handson.mpp.mobile.models.BankDetailReq
import com.jetbrains.handson.mpp.mobile.models.BankDetailRes

import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.readText

import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

import pojo.HeadersReq

/**
 * Bank and branch details of an IFSC code.
 */
class BankDetailService {

    suspend fun getBankDetails(input: BankDetailReq, headers: List<HeadersReq>) : BankDetailRes {
        val apiHandler = APIHandler()
        var response : HttpResponse
        // This default is what the method returns if the call fails before decoding completes.
        var res = BankDetailRes()
        try {
            val requestJsonString = Json.encodeToString(input)
            response = apiHandler.post(requestJsonString, "https://la-gateway.example/la-bank-details-service/la/api/v1/bankDetails", headers)

            // This decoder is built per call with ignoreUnknownKeys set, so reply fields that
            // BankDetailRes lacks are dropped instead of raising an exception.
            val respJson = Json { ignoreUnknownKeys = true }
            res = respJson.decodeFromString<BankDetailRes>(response.readText())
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
