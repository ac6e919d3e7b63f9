/*
 * Wraps calls to a revival and premium-payment gateway, plus one online-renewal validation
 * endpoint, and turns each HTTP exchange into a typed response object. Each method builds its URL,
 * with path parameters for the two GET calls and a JSON-encoded request body for the POST calls,
 * then sends it through a new APIHandler. It decodes the body with a lenient Json and copies the
 * HTTP status code into the result. On any exception it returns a default-constructed response
 * whose status fields come from APIHandler.handleError. The class holds no state, so the methods
 * can be called in any order.
 */
package api_calls

import com.jetbrains.handson.mpp.mobile.models.DGHQuestionsReq
import com.jetbrains.handson.mpp.mobile.models.DGHQuestionsRes
import com.jetbrains.handson.mpp.mobile.models.MedicalDGHGridReq
import com.jetbrains.handson.mpp.mobile.models.MedicalDGHGridRes
import com.jetbrains.handson.mpp.mobile.models.ValidateOnlineRenewalReq
import com.jetbrains.handson.mpp.mobile.models.ValidateOnlineRenewalRes
import io.ktor.client.statement.readText
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import models.AutoPaymentLinkRes
import models.GeneratePaymentLinkRes
import models.ReceiptDetailsRes
import models.RevivalQuoteDetailsRes
import models.SubmitRevivalDGHResponseRes
import pojo.AutoPaymentLinkReq
import pojo.GeneratePaymentLinkReq
import pojo.HeadersReq
import pojo.SubmitRevivalDGHResponseReq

class RevivalServices {

    /**
     * Fetches the revival quote with partyRefId placed straight into the URL path. Unlike the
     * other methods, status_code is stored as an Int here: for example, status 200 becomes "200"
     * and then 200.
     */
    suspend fun callRevivalQuoteDetails(partyRefId:String,header:List<HeadersReq>):RevivalQuoteDetailsRes{

        // The default object is created before the try block so that the catch block has something
        // to fill with error details.
        var res = RevivalQuoteDetailsRes()

        try {
            val baseUrl = "https://gateway.example/la-pay-your-premium-revival-service/la/api/v1/revivalQuoteDetails/$partyRefId"

            val response = APIHandler().get(baseUrl, header)

            // ignoreUnknownKeys lets the server add fields without making decoding fail; missing
            // or malformed known fields still throw into the catch.
            val revivalQuoteDetailsJsonBuilder = Json { ignoreUnknownKeys = true }
            res = revivalQuoteDetailsJsonBuilder.decodeFromString<RevivalQuoteDetailsRes>(response.readText())
            // The status is assigned after decoding, so a body that cannot be decoded never
            // reaches this line and ends up in the error path instead.
            res.status_code = response.status.value.toString().trim().toInt()

            return res

        } catch (e: Exception) {
            // handleError converts the exception into status, statusCode and errorMsg, which are
            // copied onto the default response.
            val errTemp = APIHandler().handleError(e)
            res.status = errTemp.status
            // If statusCode is null or not numeric, this line throws from inside the catch block,
            // and the exception reaches the caller instead of an error response.
            res.status_code = errTemp.statusCode!!.trim().toInt()
            res.status_msg = errTemp.errorMsg

        }

        // Reached only when the try block threw, because the success path returns early.
        return res
    }

    /**
     * Posts the auto-payment request as JSON and returns the decoded link response, or an
     * error-filled default.
     */
    suspend fun callAutoPaymentLinkReq(req: AutoPaymentLinkReq,header:List<HeadersReq>):AutoPaymentLinkRes {

        var res = AutoPaymentLinkRes()

        try {

            val baseUrl = "https://gateway.example/la-pay-your-premium-revival-service/la/api/v1/autoPaymentLink"

            // Encoding uses the default Json configuration, while decoding below uses the lenient
            // one.
            val input = Json.encodeToString(req)
            val response = APIHandler().post(input, url = baseUrl, headers = header)

            val autoPaymentLinkJsonBuilder = Json { ignoreUnknownKeys = true }
            res = autoPaymentLinkJsonBuilder.decodeFromString<AutoPaymentLinkRes>(response.readText())
            // The repeated trim and toString calls all yield the same plain digits: for example,
            // 201 becomes "201".
            res.status_code = response.status.value.toString().trim().toString().trim().toString().trim()

            return res
        }
        catch (e: Exception) {
            val errTemp = APIHandler().handleError(e)
            res.status = errTemp.status
            // The status fields are copied as they are, without the non-null assertions used in
            // later methods, so null values from handleError pass through.
            res.status_code = errTemp.statusCode
            res.status_msg = errTemp.errorMsg

        }
        return res

    }


    /**
     * Posts the applicant's DGH answers for the revival and decodes the submission result,
     * following the same success and error pattern.
     */
    suspend fun callSubmitRevivalDGHResponse(req: SubmitRevivalDGHResponseReq,header:List<HeadersReq>):SubmitRevivalDGHResponseRes {

        var res = SubmitRevivalDGHResponseRes()

        try {

            val baseUrl = "https://gateway.example/la-pay-your-premium-revival-service/la/api/v1/submitRevivalDGHResponse"

            val input = Json.encodeToString(req)
            val response = APIHandler().post(input, url = baseUrl, headers = header)

            val submitRevivalDGHResponseJsonBuilder = Json { ignoreUnknownKeys = true }
            res = submitRevivalDGHResponseJsonBuilder.decodeFromString<SubmitRevivalDGHResponseRes>(response.readText())
            res.status_code = response.status.value.toString().trim().toString()

            return res
        }
        catch (e: Exception) {
            val errTemp = APIHandler().handleError(e)
            res.status = errTemp.status
            res.status_code = errTemp.statusCode
            res.status_msg = errTemp.errorMsg

        }
        return res

    }

    /**
     * Requests a payment link for the revival.
     */
    suspend fun generatePaymentLink(req: GeneratePaymentLinkReq, header: List<HeadersReq>): GeneratePaymentLinkRes{

        var res = GeneratePaymentLinkRes()
        try {
            // The query string fixes shortFlag to False for every request sent from here.
            val baseUrl  = "https://gateway.example/la-pay-your-premium-revival-service/la/api/v1/paymentLink?shortFlag=False"

            val input = Json.encodeToString(req)
            val response = APIHandler().post(input, url = baseUrl, headers = header)

            val generatePaymentLinkJsonBuilder = Json { ignoreUnknownKeys = true }
            res = generatePaymentLinkJsonBuilder.decodeFromString<GeneratePaymentLinkRes>(response.readText())
            res.status_code = response.status.value.toString().trim().toString()

            return res
        }
        catch (e: Exception) {
            val errTemp = APIHandler().handleError(e)
            // Each assertion throws if handleError left that field null, and that exception
            // escapes the catch block to the caller.
            res.status = errTemp.status!!
            res.status_code = errTemp.statusCode!!
            res.status_msg = errTemp.errorMsg!!

        }
        return res


     }

        /**
         * Fetches receipt details by GET, with partyID and orderId placed into the path in that
         * order.
         */
        suspend fun getReceiptDetails(partyID: String,orderId: String,header:List<HeadersReq>):ReceiptDetailsRes {

            var res = ReceiptDetailsRes()
            try {
                val baseUrl = "https://gateway.example/la-pay-your-premium-revival-service/la/api/v1/payment/receipt-detail/$partyID/$orderId"

                val response = APIHandler().get(baseUrl,header)

                val receiptDetailsJsonBuilder = Json { ignoreUnknownKeys = true }
                res = receiptDetailsJsonBuilder.decodeFromString<ReceiptDetailsRes>(response.readText())
                res.status_code =response.status.value.toString().trim().toString()

                return res
            }
            catch (e: Exception) {
                val errTemp = APIHandler().handleError(e)
                res.status = errTemp.status!!
                res.status_code = errTemp.statusCode!!
                res.status_msg = errTemp.errorMsg!!
            }
            return res
        }

    /**
     * Validates online renewal eligibility.
     */
    suspend fun validateOnlineRenewal(req: ValidateOnlineRenewalReq,header: List<HeadersReq>): ValidateOnlineRenewalRes{

        var res = ValidateOnlineRenewalRes()
        try {
            // This URL points to a different service path from the revival endpoints, but it is
            // handled the same way.
            val baseURl = "https://gateway.example/life-assist-common-service/la/api/v1/validateOnlineRenewal"

            val input = Json.encodeToString(req)

            val response = APIHandler().post(input, url = baseURl, headers = header)
            val validateOnlineRenewalJsonBuilder = Json { ignoreUnknownKeys = true }
            res = validateOnlineRenewalJsonBuilder.decodeFromString<ValidateOnlineRenewalRes>(response.readText())
            res.status_code = response.status.value.toString().trim().toString()


            return res

        }
        catch (e: Exception) {
            val errTemp = APIHandler().handleError(e)
            // As in the payment-link method, a null error field becomes an exception that escapes
            // this method.
            res.status = errTemp.status!!
            res.status_code = errTemp.statusCode!!
            res.status_msg = errTemp.errorMsg!!

        }
        return res
    }

    /**
     * Posts a DGH questions request and decodes the question details. The header list is passed on
     * unchanged.
     */
    suspend fun getDGHQuestions(req : DGHQuestionsReq, headerst: List<HeadersReq>):DGHQuestionsRes{

        var res = DGHQuestionsRes()
        try {
            val baseUrl = "https://gateway.example/la-pay-your-premium-revival-service/la/api/v1/revivalDGHQuesDetails"

            val input = Json.encodeToString(req)
            val response = APIHandler().post(input, url = baseUrl, headers = headerst)
            val dghQuestionsJsonBuilder = Json { ignoreUnknownKeys = true }
            res = dghQuestionsJsonBuilder.decodeFromString<DGHQuestionsRes>(response.readText())
            res.status_code = response.status.value.toString().trim().toString()
            return res

        }
        catch (e: Exception) {
            val errTemp = APIHandler().handleError(e)
            res.status = errTemp.status!!
            res.status_code = errTemp.statusCode!!
            res.status_msg = errTemp.errorMsg!!

        }
        return res
    }

    /**
     * Posts a request for the DGH medical grid and decodes it with the same lenient decoder,
     * status copy and asserted error fields as the methods above.
     */
    suspend fun getMedicalGridDetails(req : MedicalDGHGridReq, headerst: List<HeadersReq>):MedicalDGHGridRes{

        var res = MedicalDGHGridRes()
        try {
            val baseUrl = "https://gateway.example/la-pay-your-premium-revival-service/la/api/v1/getDghMedicalGrid"

            val input = Json.encodeToString(req)
            val response = APIHandler().post(input, url = baseUrl, headers = headerst)
            val medicalGridJsonBuilder = Json { ignoreUnknownKeys = true }
            res = medicalGridJsonBuilder.decodeFromString<MedicalDGHGridRes>(response.readText())
            res.status_code = response.status.value.toString().trim().toString()
            return res

        }
        catch (e: Exception) {
            val errTemp = APIHandler().handleError(e)
            res.status = errTemp.status!!
            res.status_code = errTemp.statusCode!!
            res.status_msg = errTemp.errorMsg!!

        }
        // Returns the error-filled default only after a caught exception; successful calls have
        // already returned.
        return res
    }




}
