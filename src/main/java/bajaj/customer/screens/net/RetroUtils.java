package bajaj.customer.screens.net;

import bajaj.customer.screens.utilities.AppLogs;

import com.google.gson.Gson;

import retrofit2.Call;

/**
 * Logs a request or reply body as JSON through AppLogs (which writes nothing while its flag is
 * off); with the call, the request's method and URL come first.
 */
public class RetroUtils {
    private static final String TAG = "RetroUtils";

    public static void printResDetails(Object body) {
        AppLogs.d(TAG, new Gson().toJson(body));
    }

    public static void printResDetails(Object body, Call<?> call) {
        AppLogs.d(TAG, call.request().method() + " " + call.request().url() + " " + new Gson().toJson(body));
    }
}
