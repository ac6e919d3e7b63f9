/*
 * Sends JSON POST and PUT requests and body-less GET requests through one shared Ktor client. Each
 * request gets caller headers plus a user_key header chosen from BuildConfig.ENVIRONMENT and, in
 * some environments, from marker text in the URL. Each request method builds the request, executes
 * it and returns the raw HttpResponse without reading it or checking its status, so callers must
 * inspect the status and body themselves. handleError stands apart from the request methods: it
 * turns a thrown exception into a BasicResponse by matching fragments of the exception message.
 * The client is created once per APIHandler instance and reused by every call on that instance.
 */
package api_calls

import bajaj.customer.screens.BuildConfig

import io.ktor.client.HttpClient
import io.ktor.client.features.HttpTimeout
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.post
import io.ktor.client.request.put
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import models.BasicResponse
import pojo.HeadersReq

class APIHandler {

    /**
     * With expectSuccess = false, 4xx and 5xx responses come back as ordinary HttpResponse values
     * instead of being thrown, which is why none of the request methods below checks the status.
     */
    private val client = HttpClient(){
        expectSuccess = false
        install(HttpTimeout) {
            // All three limits are 300000 ms, that is 300 s or five minutes, so a stalled
            // connection can keep a suspended caller waiting that long before a timeout exception
            // is raised.
            requestTimeoutMillis = 300000
            connectTimeoutMillis = 300000
            socketTimeoutMillis = 300000
        }
    }


    /**
     * Adds fixed JSON and source headers, then the environment key, then each identity header only
     * when its argument is non-null. For example, passing only tokenID sends token_id but no
     * user_id, customer_id or header_temp. The body is sent as the given string, unchanged.
     */
    suspend fun post( jsonBody: String, url: String, tokenID: String? = null, userID: String? = null, customerID: String? = null, encryptKey: String? = null): HttpResponse {
        return client.post<HttpStatement>(url) {
            header("Content-Type", "application/json")
            header("request_source_log","ANDROID")
            // Each branch tests exact, case-insensitive equality, so "int" never matches "int2"
            // and branch order does not change the result. An ENVIRONMENT value that matches no
            // branch sends no user_key header at all.
            when {
                BuildConfig.ENVIRONMENT.equals("dev", ignoreCase = true) -> {
                    header("user_key", "YOUR_DEV_USER_KEY")
                }
                BuildConfig.ENVIRONMENT.equals("int2", ignoreCase = true) -> {
                    header("user_key", "YOUR_INT2_USER_KEY")
                }
                BuildConfig.ENVIRONMENT.equals("int", ignoreCase = true) -> {
                    header("user_key", "YOUR_INT_USER_KEY")
                }
                BuildConfig.ENVIRONMENT.equals("sit", ignoreCase = true) -> {
                    header("user_key", "YOUR_SIT_USER_KEY")
                }
                BuildConfig.ENVIRONMENT.equals("uat", ignoreCase = true) -> {
                    header("user_key", "YOUR_UAT_USER_KEY")
                }
                BuildConfig.ENVIRONMENT.equals("uat2", ignoreCase = true) -> {
                    header("user_key", "YOUR_UAT2_USER_KEY")
                }
                BuildConfig.ENVIRONMENT.equals("uat3", ignoreCase = true) -> {
                    // uat3 sends the same key as uat, not a key of its own.
                    header("user_key", "YOUR_UAT_USER_KEY")
                }
                BuildConfig.ENVIRONMENT.equals("preprod", ignoreCase = true) -> {
                    // In preprod the key depends on the URL: a URL containing this marker in any
                    // letter case gets the internal key, and every other URL gets the regular
                    // preprod key.
                    if(url.contains("internal-unsecured-header", ignoreCase = true))
                        header("user_key", "YOUR_PREPROD_INTERNAL_USER_KEY")
                    else
                        header("user_key","YOUR_PREPROD_USER_KEY")
                }
                BuildConfig.ENVIRONMENT.equals("prod", ignoreCase = true) -> {
                    // prod and production behave identically. Each picks the internal key when the
                    // URL contains this marker, ignoring case, and the regular production key
                    // otherwise.
                    if(url.contains("internal-uh-3scale", ignoreCase = true))
                        header("user_key", "YOUR_PROD_INTERNAL_USER_KEY")
                    else
                        header("user_key", "YOUR_PROD_USER_KEY")
                }
                BuildConfig.ENVIRONMENT.equals("production", ignoreCase = true) -> {
                    if(url.contains("internal-uh-3scale", ignoreCase = true))
                        header("user_key", "YOUR_PROD_INTERNAL_USER_KEY")
                    else
                        header("user_key", "YOUR_PROD_USER_KEY")
                }
            }
            // Each nullable value becomes its own header only when present; an empty string is
            // still sent as a header with an empty value.
            tokenID?.let { header("token_id", it) }
            userID?.let { header("user_id", it) }
            customerID?.let { header("customer_id", it) }
            encryptKey?.let { header("header_temp", it) }
            body = jsonBody
        }.execute()
    }

    /**
     * Unlike the overload above, this method sets no Content-Type, request_source_log or identity
     * headers itself. The caller's list must therefore carry every header except user_key, which
     * is still added after the list.
     */
    suspend fun post( jsonBody: String, url: String, headers: List<HeadersReq>):  HttpResponse {
        // The full body and URL are written to standard output on every call; for headers, only
        // the keys are printed, never the values.
        println("Input_for_API >>>$jsonBody")
        println("URL_for_API >>>$url")
        return client.post<HttpStatement>(url) {
            // Headers are added in list order. An empty list leaves user_key as the only header
            // this method sets.
            headers.forEach { req ->
                header(req.key, req.value)
                println("key >>>${req.key}")
            }
            when {
                BuildConfig.ENVIRONMENT.equals("dev", ignoreCase = true) -> {
                    header("user_key", "YOUR_DEV_USER_KEY")
                }
                BuildConfig.ENVIRONMENT.equals("int2", ignoreCase = true) -> {
                    header("user_key", "YOUR_INT2_USER_KEY")
                }
                BuildConfig.ENVIRONMENT.equals("int", ignoreCase = true) -> {
                    header("user_key", "YOUR_INT_USER_KEY")
                }
                BuildConfig.ENVIRONMENT.equals("sit", ignoreCase = true) -> {
                    header("user_key", "YOUR_SIT_USER_KEY")
                }
                BuildConfig.ENVIRONMENT.equals("uat", ignoreCase = true) -> {
                    header("user_key", "YOUR_UAT_USER_KEY")
                }
                BuildConfig.ENVIRONMENT.equals("uat2", ignoreCase = true) -> {
                    header("user_key", "YOUR_UAT2_USER_KEY")
                }
                BuildConfig.ENVIRONMENT.equals("uat3", ignoreCase = true) -> {
                    header("user_key", "YOUR_UAT_USER_KEY")
                }
                BuildConfig.ENVIRONMENT.equals("preprod", ignoreCase = true) -> {
                    if(url.contains("internal-unsecured-header", ignoreCase = true))
                        header("user_key", "YOUR_PREPROD_INTERNAL_USER_KEY")
                    else
                        header("user_key","YOUR_PREPROD_USER_KEY")
                }
                BuildConfig.ENVIRONMENT.equals("prod", ignoreCase = true) -> {
                    if(url.contains("internal-uh-3scale", ignoreCase = true))
                        header("user_key", "YOUR_PROD_INTERNAL_USER_KEY")
                    else
                        header("user_key", "YOUR_PROD_USER_KEY")
                }
                BuildConfig.ENVIRONMENT.equals("production", ignoreCase = true) -> {
                    if(url.contains("internal-uh-3scale", ignoreCase = true))
                        header("user_key", "YOUR_PROD_INTERNAL_USER_KEY")
                    else
                        header("user_key", "YOUR_PROD_USER_KEY")
                }
            }
            body = jsonBody
        }.execute()
    }

    /**
     * Applies the same header and logging rules as the list-based post, but sends the body with
     * PUT.
     */
    suspend fun put( jsonBody: String, url: String, headers: List<HeadersReq>):  HttpResponse {
        println("Input_for_API >>>$jsonBody")
        println("URL_for_API >>>$url")
        return client.put<HttpStatement>(url) {
            headers.forEach { req ->
                header(req.key, req.value)
                println("key >>>${req.key}")
            }
            when {
                BuildConfig.ENVIRONMENT.equals("dev", ignoreCase = true) -> {
                    header("user_key", "YOUR_DEV_USER_KEY")
                }
                BuildConfig.ENVIRONMENT.equals("int2", ignoreCase = true) -> {
                    header("user_key", "YOUR_INT2_USER_KEY")
                }
                BuildConfig.ENVIRONMENT.equals("int", ignoreCase = true) -> {
                    header("user_key", "YOUR_INT_USER_KEY")
                }
                BuildConfig.ENVIRONMENT.equals("sit", ignoreCase = true) -> {
                    header("user_key", "YOUR_SIT_USER_KEY")
                }
                BuildConfig.ENVIRONMENT.equals("uat", ignoreCase = true) -> {
                    header("user_key", "YOUR_UAT_USER_KEY")
                }
                BuildConfig.ENVIRONMENT.equals("uat2", ignoreCase = true) -> {
                    header("user_key", "YOUR_UAT2_USER_KEY")
                }
                BuildConfig.ENVIRONMENT.equals("uat3", ignoreCase = true) -> {
                    header("user_key", "YOUR_UAT_USER_KEY")
                }
                BuildConfig.ENVIRONMENT.equals("preprod", ignoreCase = true) -> {
                    if(url.contains("internal-unsecured-header", ignoreCase = true))
                        header("user_key", "YOUR_PREPROD_INTERNAL_USER_KEY")
                    else
                        header("user_key","YOUR_PREPROD_USER_KEY")
                }
                BuildConfig.ENVIRONMENT.equals("prod", ignoreCase = true) -> {
                    if(url.contains("internal-uh-3scale", ignoreCase = true))
                        header("user_key", "YOUR_PROD_INTERNAL_USER_KEY")
                    else
                        header("user_key", "YOUR_PROD_USER_KEY")
                }
                BuildConfig.ENVIRONMENT.equals("production", ignoreCase = true) -> {
                    if(url.contains("internal-uh-3scale", ignoreCase = true))
                        header("user_key", "YOUR_PROD_INTERNAL_USER_KEY")
                    else
                        header("user_key", "YOUR_PROD_USER_KEY")
                }
            }
            body = jsonBody
        }.execute()
    }

    /**
     * Sends no body, so only the header keys and the URL are logged.
     */
    suspend fun get(url: String, headers: List<HeadersReq>): HttpResponse {
        println("headers_for_API >>>${headers.map { it.key }}")
        println("URL_for_API >>>$url")
        return client.get<HttpStatement>(url) {
                headers.forEach { req ->
                    if (!req.key.equals("Content-Type", ignoreCase = true))
                        header(req.key, req.value)
                }
            when {
                BuildConfig.ENVIRONMENT.equals("dev", ignoreCase = true) -> {
                    header("user_key", "YOUR_DEV_USER_KEY")
                }
                BuildConfig.ENVIRONMENT.equals("int2", ignoreCase = true) -> {
                    header("user_key", "YOUR_INT2_USER_KEY")
                }
                BuildConfig.ENVIRONMENT.equals("int", ignoreCase = true) -> {
                    header("user_key", "YOUR_INT_USER_KEY")
                }
                BuildConfig.ENVIRONMENT.equals("sit", ignoreCase = true) -> {
                    header("user_key", "YOUR_SIT_USER_KEY")
                }
                BuildConfig.ENVIRONMENT.equals("uat", ignoreCase = true) -> {
                    header("user_key", "YOUR_UAT_USER_KEY")
                }
                BuildConfig.ENVIRONMENT.equals("uat2", ignoreCase = true) -> {
                    header("user_key", "YOUR_UAT2_USER_KEY")
                }
                BuildConfig.ENVIRONMENT.equals("uat3", ignoreCase = true) -> {
                    header("user_key", "YOUR_UAT_USER_KEY")
                }
                BuildConfig.ENVIRONMENT.equals("preprod", ignoreCase = true) -> {
                    if(url.contains("internal-unsecured-header", ignoreCase = true))
                        header("user_key", "YOUR_PREPROD_INTERNAL_USER_KEY")
                    else
                        header("user_key","YOUR_PREPROD_USER_KEY")
                }
                BuildConfig.ENVIRONMENT.equals("prod", ignoreCase = true) -> {
                    if(url.contains("internal-uh-3scale", ignoreCase = true))
                        header("user_key", "YOUR_PROD_INTERNAL_USER_KEY")
                    else
                        header("user_key", "YOUR_PROD_USER_KEY")
                }
                BuildConfig.ENVIRONMENT.equals("production", ignoreCase = true) -> {
                    if(url.contains("internal-uh-3scale", ignoreCase = true))
                        header("user_key", "YOUR_PROD_INTERNAL_USER_KEY")
                    else
                        header("user_key", "YOUR_PROD_USER_KEY")
                }
            }
        }.execute()
    }

    /**
     * Matches plain substrings of the exception message in a fixed order and returns at the first
     * hit. For example, a message containing both "Internal Server Error" and "Not Found" yields
     * code "500", not "404". Every result is built from three strings, with the code string in the
     * middle.
     */
    fun handleError(e: Exception): BasicResponse {
        // An exception with a null message is treated as empty text and gets the final generic
        // response.
        val error = e.message ?: ""

        // Only the exact fragment with Code=-1009 matches here; other codes in that domain fall
        // through to the later checks or the fallback.
        if (error.contains("NSURLErrorDomain Code=-1009"))
            return BasicResponse(
                "Unable to process your request, please retry after sometime.",
                "-1009",
                "No Internet"
            )

        else if (error.contains("No address associated with hostname"))
            // A host lookup failure is reported with the same "No Internet" text as -1009, but
            // with code "404" instead.
            return BasicResponse(
                "Unable to process your request, please retry after sometime.",
                "404",
                "No Internet"
            )

        else if (error.contains("Internal Server Error"))
            // Because this check runs before "Not Found", the 500 mapping wins whenever both
            // phrases appear.
            return BasicResponse(
                "Unable to process your request, please retry after sometime.",
                "500",
                "Unable to process your request, please retry after sometime."
            )

        else if (error.contains("Not Found"))
            // Any message containing "Not Found" anywhere lands here, not only HTTP status text.
            // The result is labelled "Failure" rather than given the generic retry text.
            return BasicResponse(
                "Failure",
                "404",
                "Unable to process your request, please retry after sometime."
            )

        else if (error.contains("invalid: 403"))
            // Requires the literal text "invalid: 403"; a 403 worded any other way falls to the
            // final branch, which returns code "404" with the generic retry text in both
            // positions.
            return BasicResponse(
                "Failure",
                "403",
                "Your session is expired, please login again."
            )
        else
            return BasicResponse(
                "Unable to process your request, please retry after sometime.",
                "404",
                "Unable to process your request, please retry after sometime."
            )
    }

}
