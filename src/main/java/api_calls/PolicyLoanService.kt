/*
 * Wraps five POST endpoints of one remote loan service, all built the same way. The request is
 * encoded with the default Json, posted through a new APIHandler with the caller's headers, and
 * decoded into the response type with a lenient Json setup. status_code is then replaced by the
 * HTTP status. If any step throws an Exception, APIHandler.handleError turns it into status, code
 * and message fields on a default-built response, so callers check fields on the result instead of
 * catching exceptions. The only state shared between calls is the base URL string.
 */
package api_calls

import com.jetbrains.handson.mpp.mobile.models.LoanDetailsReq
import com.jetbrains.handson.mpp.mobile.models.LoanDetailsRes
import com.jetbrains.handson.mpp.mobile.models.LoanEligibilityDetailsRes
import com.jetbrains.handson.mpp.mobile.models.LoanSubmissionReq
import com.jetbrains.handson.mpp.mobile.models.LoanSubmissionRes
import com.jetbrains.handson.mpp.mobile.models.LoanTechValidationReq
import com.jetbrains.handson.mpp.mobile.models.PennyDropAccCheckReq
import com.jetbrains.handson.mpp.mobile.models.PennyDropAccCheckRes

import io.ktor.client.statement.readText

import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

import models.CommonGenericRes

import pojo.HeadersReq

class PolicyLoanService {
    /**
     * Prefix for every endpoint path below, which all append /api/v1/<name>; it is a var but is
     * only read in this class.
     */
    private var idxDB_base = "https://loan-api.example/la-policy-loan-service/la"

    suspend fun getLoanDetails(
        input: LoanDetailsReq,
        headers: List<HeadersReq>
    ):LoanDetailsRes{
        // Built up front so the catch block has an object to fill if posting, reading or decoding
        // fails; on failure all fields except the three status fields keep their constructor
        // defaults.
        var res: LoanDetailsRes = LoanDetailsRes()
        try {
            val newClient = APIHandler()
            // Encoding uses the default Json settings, so the request keeps the strict defaults
            // while only decoding is made lenient.
            val inputBody = Json.encodeToString<LoanDetailsReq>(input)
            val response = newClient.post(
                jsonBody = inputBody,
                url = "$idxDB_base/api/v1/getLoanDetails",
                headers = headers
            )
            // ignoreUnknownKeys lets the server send extra fields, isLenient accepts loosely
            // formatted JSON, and coerceInputValues falls back to a property's default when the
            // body has null for a non-null field or an unknown enum value; this Json instance is
            // rebuilt on each call.
            res = Json {
                isLenient = true
                ignoreUnknownKeys = true
                allowSpecialFloatingPointValues = true
                coerceInputValues = true
                prettyPrint = true
            }.decodeFromString<LoanDetailsRes>(response.readText())
            // Overwrites any status_code decoded from the body with the HTTP status as text, for
            // example 200 becomes "200".
            res.status_code = response.status.value.toString().trim()
        }catch (e: Exception){
            // A separate APIHandler is created only to map the exception; handleError supplies the
            // status, statusCode and errorMsg copied below.
            val error = APIHandler().handleError(e)
            res.status = error.status
            res.status_code = error.statusCode
            res.status_msg = error.errorMsg
        }
        return res
    }

    /**
     * Sends the same LoanDetailsReq shape as getLoanDetails but to the eligibility endpoint,
     * decoding into a different response type.
     */
    suspend fun getLoanEligibilityDetails(
        input: LoanDetailsReq,
        headers: List<HeadersReq>
    ):LoanEligibilityDetailsRes{
        var res: LoanEligibilityDetailsRes = LoanEligibilityDetailsRes()
        try {
            val newClient = APIHandler()
            val inputBody = Json.encodeToString<LoanDetailsReq>(input)
            val response = newClient.post(
                jsonBody = inputBody,
                url = "$idxDB_base/api/v1/getLoanEligibilityDetails",
                headers = headers
            )
            res = Json {
                isLenient = true
                ignoreUnknownKeys = true
                allowSpecialFloatingPointValues = true
                coerceInputValues = true
                prettyPrint = true
            }.decodeFromString<LoanEligibilityDetailsRes>(response.readText())
            // Same status override as in getLoanDetails, applied only after a successful decode.
            res.status_code = response.status.value.toString().trim()
        }catch (e: Exception){
            val error = APIHandler().handleError(e)
            res.status = error.status
            res.status_code = error.statusCode
            res.status_msg = error.errorMsg
        }
        return res
    }

    /**
     * Posts to instantLoanTechValidation and returns the shared CommonGenericRes type instead of a
     * loan-specific response.
     */
    suspend fun loanTechValidations(
        input: LoanTechValidationReq,
        headers: List<HeadersReq>
    ):CommonGenericRes{
        var res: CommonGenericRes = CommonGenericRes()
        try {
            val newClient = APIHandler()
            val inputBody = Json.encodeToString<LoanTechValidationReq>(input)
            val response = newClient.post(
                jsonBody = inputBody,
                url = "$idxDB_base/api/v1/instantLoanTechValidation",
                headers = headers
            )
            res = Json {
                isLenient = true
                ignoreUnknownKeys = true
                allowSpecialFloatingPointValues = true
                coerceInputValues = true
                prettyPrint = true
            }.decodeFromString<CommonGenericRes>(response.readText())
            res.status_code = response.status.value.toString().trim()
        }catch (e: Exception){
            val error = APIHandler().handleError(e)
            res.status = error.status
            res.status_code = error.statusCode
            res.status_msg = error.errorMsg
        }
        return res
    }

    /**
     * Posts the loan submission; on failure the caller gets a default LoanSubmissionRes carrying
     * only the error status fields.
     */
    suspend fun submitLoanData(
        input: LoanSubmissionReq,
        headers: List<HeadersReq>
    ):LoanSubmissionRes{
        var res: LoanSubmissionRes = LoanSubmissionRes()
        try {
            val newClient = APIHandler()
            val inputBody = Json.encodeToString<LoanSubmissionReq>(input)
            val response = newClient.post(
                jsonBody = inputBody,
                url = "$idxDB_base/api/v1/loanSubmission",
                headers = headers
            )
            res = Json {
                isLenient = true
                ignoreUnknownKeys = true
                allowSpecialFloatingPointValues = true
                coerceInputValues = true
                prettyPrint = true
            }.decodeFromString<LoanSubmissionRes>(response.readText())
            res.status_code = response.status.value.toString().trim()
        }catch (e: Exception){
            val error = APIHandler().handleError(e)
            res.status = error.status
            res.status_code = error.statusCode
            res.status_msg = error.errorMsg
        }
        return res
    }

    /**
     * Posts to pennyDropNameAccCheck using the same encode, post, decode and status-override steps
     * as the other four methods.
     */
    suspend fun pennyDropAccountCheck(
        input: PennyDropAccCheckReq,
        headers: List<HeadersReq>
    ):PennyDropAccCheckRes{
        var res: PennyDropAccCheckRes = PennyDropAccCheckRes()
        try {
            val newClient = APIHandler()
            val inputBody = Json.encodeToString<PennyDropAccCheckReq>(input)
            val response = newClient.post(
                jsonBody = inputBody,
                url = "$idxDB_base/api/v1/pennyDropNameAccCheck",
                headers = headers
            )
            res = Json {
                isLenient = true
                ignoreUnknownKeys = true
                allowSpecialFloatingPointValues = true
                coerceInputValues = true
                prettyPrint = true
            }.decodeFromString<PennyDropAccCheckRes>(response.readText())
            res.status_code = response.status.value.toString().trim()
        }catch (e: Exception){
            val error = APIHandler().handleError(e)
            res.status = error.status
            res.status_code = error.statusCode
            res.status_msg = error.errorMsg
        }
        // Returns either the decoded response with its HTTP status, or the default object carrying
        // the mapped error.
        return res
    }


}
