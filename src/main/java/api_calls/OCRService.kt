/*
 * Posts a document request for OCR and decodes the result into OCRRes, with the HTTP code as
 * status_code. If the call or the decode throws, the handler's fields fill an empty OCRRes
 * instead.
 */
package api_calls

import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.readText

import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

import models.OCRRes
import pojo.HeadersReq
import pojo.OCRReq

/**
 * Reads the details off an uploaded document.
 */
class OCRService {

    suspend fun callOcr(input: OCRReq, headers: List<HeadersReq>) : OCRRes {
        val apiHandler = APIHandler()
        var response : HttpResponse
        var res = OCRRes()
        try {
            val requestJsonString = Json.encodeToString(input)
            response = apiHandler.post(requestJsonString, "https://la-gateway.example/la-ocr-service/la/api/v1/ocr", headers)

            val respJson = Json { ignoreUnknownKeys = true }
            res = respJson.decodeFromString<OCRRes>(response.readText())
            res.status_code = response.status.value.toString().trim()

        } catch (e: Exception) {
            val response = apiHandler.handleError(e)
            // Unlike the other services, the handler's values go through toString(), so a null one
            // becomes the text "null".
            res.status = response.status.toString()
            res.status_code = response.statusCode.toString()
            res.status_msg = response.errorMsg.toString()
        }
        return res
    }
}
