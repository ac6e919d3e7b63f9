/*
 * Sends a map of strings as a JSON POST to a fixed HTTPS endpoint, off the main thread. The
 * constructor stores the context, map, callback and request type, then starts a CallAPITask right
 * away. That task shows a progress indicator and calls performPostCall in the background. It then
 * logs the response body and hides the indicator.
 */
package bajaj.customer.screens.net;

import android.content.Context;
import android.os.AsyncTask;

import bajaj.customer.screens.utilities.AppLogs;
import bajaj.customer.screens.utilities.AppProgressBar;

import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class GetPinCodeTask {
    private Context context;
    private ServiceCallBack callBack;
    private int requestType;
    private HashMap<String,String> requestData;
    private static final String TAG="GetPinCode Task";
    public GetPinCodeTask(Context context, HashMap<String,String> requestData, ServiceCallBack callBack, int requestType) {
        this.context = context;
        this.callBack = callBack;
        this.requestType = requestType;
        this.requestData=requestData;
        // Fields are assigned before execute so the background thread sees them. AsyncTask
        // requires execute on the main thread, so the object must be constructed there too.
        new CallAPITask().execute();
    }

    /**
     * Joins entries as key=value pairs separated by &, URL-encoding each key and value in UTF-8.
     * For example, name mapped to a b gives name=a+b, and an empty map gives an empty string. Pair
     * order follows HashMap iteration.
     */
    private String getPostDataString(HashMap<String, String> params) throws UnsupportedEncodingException {
        StringBuilder result = new StringBuilder();
        boolean first = true;
        for(Map.Entry<String, String> entry : params.entrySet()){
            if (first) first = false;
            else       result.append("&");

            result.append(URLEncoder.encode(entry.getKey(), "UTF-8"));
            result.append("=");
            result.append(URLEncoder.encode(entry.getValue(), "UTF-8"));
        }

        return result.toString();
    }
    /**
     * Serializes the map as one JSON object rather than form fields. It returns the body text, or
     * an empty string after any exception or non-200 status.
     */
    public String performPostCall(HashMap<String, String> params) {
        URL url;
        String response = "";
        try {
            Gson gson = new Gson();
            String requestJson = gson.toJson(params);
            AppLogs.v("mRequestData  ", requestJson);
            url = new URL("https://insurer-online.example/DocumentKycAPI/");
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            // Both limits are in milliseconds, so connecting and each read may wait up to 60
            // seconds.
            conn.setConnectTimeout(60000);
            conn.setReadTimeout(60000);
            conn.setRequestMethod("POST");
            conn.setDoInput(true);
            conn.setDoOutput(true);

            conn.setRequestProperty("Content-Type","application/json; charset=UTF-8");

            DataOutputStream wr = new DataOutputStream(conn.getOutputStream());
            wr.write(requestJson.getBytes("UTF-8"));
            wr.flush();
            wr.close();


            int responseCode = conn.getResponseCode();

            if (responseCode == HttpURLConnection.HTTP_OK) {
                String line;
                BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                while ((line = br.readLine()) != null) {
                    // readLine strips line terminators, so a multi-line body comes back joined
                    // with no separators.
                    response += line;
                }
                br.close();
            }
            conn.disconnect();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return response;
    }
    private class CallAPITask extends AsyncTask<Void, Void, Void> {


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            AppProgressBar.showProgress(context);
        }

        protected Void doInBackground(Void... unused) {
            try {
                // performPostCall catches its own exceptions and starts from an empty string, so
                // response is never null here, even when the request failed.
                String response = performPostCall(requestData);
                AppLogs.v("responseDate  ",response);

                // The response is only checked, not processed further
                response.equalsIgnoreCase("");

            } catch (Exception e) {
                e.printStackTrace();
                AppLogs.e(TAG, "Download Error Exception " + e.getMessage());
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void unused) {
            // Runs on the main thread after doInBackground, including after failures, since those
            // are caught there.
            AppProgressBar.cancelProgress();
        }
    }

}
