/*
 * Covers three steps of a payment frequency change: a posted modal premium query, a GET of the
 * frequencies open to a policy, and the posted change request. Each method builds a new
 * APIHandler, decodes the JSON reply with unknown keys ignored and sets status_code to the HTTP
 * code. On any exception it returns a fresh response whose status, code and message come from
 * APIHandler.handleError. The class holds no state, so the caller decides the order of the three
 * calls.
 */
package api_calls

import com.jetbrains.handson.mpp.mobile.models.ModalPremiumRes
import com.jetbrains.handson.mpp.mobile.models.PaymentFreqChangeReq

import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.readText

import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

import models.CommonGenericRes
import models.NewFrequencyRes
import pojo.HeadersReq
import pojo.ModelPremiumReq

/**
 * Modal premium, new frequencies and payment frequency change service request.
 */
class PaymentFreqChangeService {

    suspend fun callModalPremium(input: ModelPremiumReq, headers: List<HeadersReq>) : ModalPremiumRes {
        val apiHandler = APIHandler()
        var response : HttpResponse
        var res = ModalPremiumRes()
        try {
            val requestJsonString = Json.encodeToString(input)
            response = apiHandler.post(requestJsonString, "https://la-gateway.example/la-payment-frequency-change-service/la/api/v1/modalPremium", headers)

            val respJson = Json { ignoreUnknownKeys = true }
            res = respJson.decodeFromString<ModalPremiumRes>(response.readText())
            res.status_code = response.status.value.toString().trim()

        } catch (e: Exception) {
            val response = apiHandler.handleError(e)
            res.status = response.status
            res.status_code = response.statusCode
            res.status_msg = response.errorMsg
        }
        return res
    }

    suspend fun fetchNewFrequencyDetails(currentFreq: String, policyNo: String, headers: List<HeadersReq>, isOpusPolicy: String, productCode: String) : NewFrequencyRes {
        val apiHandler = APIHandler()
        var response : HttpResponse
        var res = NewFrequencyRes()
        try {
            // All four values go into the query unencoded and in this order. For currentFreq
            // "Monthly", policyNo "123", isOpusPolicy "N" and productCode "P1" the query is
            // currentFrequency=Monthly&policyNo=123&isOpusPolicy=N&productCode=P1. The Kotlin
            // parameter order differs, with headers third.
            response = apiHandler.get("https://la-gateway.example/la-payment-frequency-change-service/la/api/v1/newFrequency?currentFrequency=$currentFreq&policyNo=$policyNo&isOpusPolicy=$isOpusPolicy&productCode=$productCode", headers)

            val respJson = Json { ignoreUnknownKeys = true }
            res = respJson.decodeFromString<NewFrequencyRes>(response.readText())
            res.status_code = response.status.value.toString().trim()

        } catch (e: Exception) {
            val response = apiHandler.handleError(e)
            res.status = response.status
            res.status_code = response.statusCode
            res.status_msg = response.errorMsg
        }
        return res
    }

    suspend fun postPaymentFreqChangeService(input: PaymentFreqChangeReq, headers: List<HeadersReq>) : CommonGenericRes {
        val apiHandler = APIHandler()
        var response : HttpResponse
        var res = CommonGenericRes()
        try {
            val requestJsonString = Json.encodeToString(input)
            response = apiHandler.post(requestJsonString, "https://la-gateway.example/la-payment-frequency-change-service/la/api/v1/paymentFrequencyChange", headers)

            val respJson = Json { ignoreUnknownKeys = true }
            // CommonGenericRes is decoded with the same lenient settings; a body that isn't valid
            // JSON throws into the catch.
            res = respJson.decodeFromString<CommonGenericRes>(response.readText())
            res.status_code = response.status.value.toString().trim()

        } catch (e: Exception) {
            // res is still the default CommonGenericRes here, so its payload fields stay empty.
            val response = apiHandler.handleError(e)
            res.status = response.status
            res.status_code = response.statusCode
            res.status_msg = response.errorMsg
        }
        return res
    }
}
