/*
 * Sends the OTP, registration, credential, password and login requests, and every method follows
 * the same steps. It shows progress on the given context, builds an ApiInterface from
 * ApiClient.getApiClient, passes both the request and the Call to RetroUtils for logging, and then
 * enqueues the call. Replies reach one ServiceCallBack tagged with the caller's requestcode: a
 * success status goes to onRequestComplete, any other status goes to onError with ERROR, and a
 * transport failure goes to onRequestCancel with the error message. The two login methods also
 * read a token_id response header and, when it is present, store it under SharedLoginTokenKey
 * before reporting success.
 */
package bajaj.customer.screens.apimanager;

import android.content.Context;

import bajaj.customer.screens.model.NewRegisterOTP;
import bajaj.customer.screens.model.SendOTPModel;
import bajaj.customer.screens.net.ApiClient;
import bajaj.customer.screens.net.ApiInterface;
import bajaj.customer.screens.net.RetroUtils;
import bajaj.customer.screens.net.ServiceCallBack;
import bajaj.customer.screens.serviceresponcemodel.responcemodel.BaseResponseModel;
import bajaj.customer.screens.serviceresponcemodel.responcemodel.LoginResponseModel;
import bajaj.customer.screens.serviceresponcemodel.responcemodel.NewRegResponseModel;
import bajaj.customer.screens.utilities.AppLogs;
import bajaj.customer.screens.utilities.AppProgressBar;
import bajaj.customer.screens.utilities.AppSharedPreferences;

import java.util.HashMap;

import okhttp3.Headers;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserManager {
    private final String TAG = "UserManager";
    /**
     * Single shared instance that getInstants creates. No request state is kept on it between
     * calls.
     */
    private static UserManager manger;

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static UserManager getInstants() {
        if (manger == null) {
            manger = new UserManager();
        }
        return manger;
    }

    /**
     * Asks the server to send an OTP, passing a SendOTPModel object as the request instead of a
     * map.
     */
    public void callSendOTPAPI(Context mActivityContext, SendOTPModel sendOTPModel, final ServiceCallBack callBack, final int requestcode) {
        AppProgressBar.showProgress(mActivityContext);
        ApiInterface apiInterface = ApiClient.getApiClient().create(ApiInterface.class);
        Call<BaseResponseModel> call = apiInterface.sendOTP(sendOTPModel);
        // Passing the Call together with the model lets the logger show the built request and not
        // only the model.
        RetroUtils.printResDetails(sendOTPModel, call);
        call.enqueue(new Callback<BaseResponseModel>() {
            @Override
            public void onResponse(Call<BaseResponseModel> call, Response<BaseResponseModel> response) {
                RetroUtils.printResDetails(response.body());
                if (response.isSuccessful()) {
                    AppProgressBar.cancelProgress();
                    callBack.onRequestComplete(response.body(), requestcode);
                } else {
                    AppProgressBar.cancelProgress();
                    // Only the fixed text ERROR reaches the caller, so the HTTP status and any
                    // error body are not visible to screens.
                    callBack.onError("ERROR", requestcode);
                }
            }

            @Override
            public void onFailure(Call<BaseResponseModel> call, Throwable t){
                AppLogs.e(TAG, t.toString());
                AppProgressBar.cancelProgress();
                callBack.onRequestCancel(t.getMessage(), requestcode);
            }
        });
    }

    /**
     * Checks an OTP entered during new registration, sending it as a NewRegisterOTP object.
     */
    public void callValidateNewRegOtp(Context mActivityContext, NewRegisterOTP registerOTP, final ServiceCallBack callBack, final int requestcode) {
        AppProgressBar.showProgress(mActivityContext);
        ApiInterface apiInterface = ApiClient.getApiClient().create(ApiInterface.class);
        Call<BaseResponseModel> call = apiInterface.callValidateNewRegOTP(registerOTP);
        RetroUtils.printResDetails(registerOTP, call);
        call.enqueue(new Callback<BaseResponseModel>() {
            @Override
            public void onResponse(Call<BaseResponseModel> call, Response<BaseResponseModel> response) {
                RetroUtils.printResDetails(response.body());
                if (response.isSuccessful()) {
                    AppProgressBar.cancelProgress();
                    callBack.onRequestComplete(response.body(), requestcode);
                } else {
                    AppProgressBar.cancelProgress();
                    callBack.onError("ERROR", requestcode);
                }
            }

            @Override
            public void onFailure(Call<BaseResponseModel> call, Throwable t) {
                AppLogs.e(TAG, t.toString());
                AppProgressBar.cancelProgress();
                callBack.onRequestCancel(t.getMessage(), requestcode);
            }
        });
    }

    /**
     * Validates new-registration details and passes back a NewRegResponseModel, which no other
     * method in this class uses as its reply type.
     */
    public void callValidateNewRegistration(Context mActivityContext, HashMap<String, String> hashMap, final ServiceCallBack callBack, final int requestcode) {
        AppProgressBar.showProgress(mActivityContext);
        ApiInterface apiInterface = ApiClient.getApiClient().create(ApiInterface.class);
        Call<NewRegResponseModel> call = apiInterface.callValidateNewRegistration(hashMap);
        RetroUtils.printResDetails(hashMap, call);
        call.enqueue(new Callback<NewRegResponseModel>() {
            @Override
            public void onResponse(Call<NewRegResponseModel> call, Response<NewRegResponseModel> response) {
                RetroUtils.printResDetails(response.body());
                if (response.isSuccessful()) {
                    AppProgressBar.cancelProgress();
                    callBack.onRequestComplete(response.body(), requestcode);
                } else {
                    AppProgressBar.cancelProgress();
                    callBack.onError("ERROR", requestcode);
                }
            }

            @Override
            public void onFailure(Call<NewRegResponseModel> call, Throwable t) {
                AppLogs.e(TAG, t.toString());
                AppProgressBar.cancelProgress();
                callBack.onRequestCancel(t.getMessage(), requestcode);
            }
        });
    }

    /* Register API WEB SERVICE */
    public void callSetUserNamePassword(Context mActivityContext, HashMap<String, String> hashMap, final ServiceCallBack callBack, final int requestcode) {
        // Sends the username and password entries held in the map and reports a BaseResponseModel.
        AppProgressBar.showProgress(mActivityContext);
        ApiInterface apiInterface = ApiClient.getApiClient().create(ApiInterface.class);
        Call<BaseResponseModel> call = apiInterface.callSetUserNamePassword(hashMap);
        RetroUtils.printResDetails(hashMap, call);
        call.enqueue(new Callback<BaseResponseModel>() {
            @Override
            public void onResponse(Call<BaseResponseModel> call, Response<BaseResponseModel> response) {
                RetroUtils.printResDetails(response.body());
                if (response.isSuccessful()) {
                    AppProgressBar.cancelProgress();
                    callBack.onRequestComplete(response.body(), requestcode);
                } else {
                    AppProgressBar.cancelProgress();
                    callBack.onError("ERROR", requestcode);
                }
            }

            @Override
            public void onFailure(Call<BaseResponseModel> call, Throwable t) {
                AppLogs.e(TAG, t.toString());
                AppProgressBar.cancelProgress();
                callBack.onRequestCancel(t.getMessage(), requestcode);
            }
        });
    }

    /* Proceed to validate method starts */
    public void callProceedToValidate(Context mActivityContext, HashMap<String, String> hashMap, final ServiceCallBack callBack, final int requestcode) {
        // Sends the map to callProceedToValidate and forwards the BaseResponseModel it returns.
        AppProgressBar.showProgress(mActivityContext);
        ApiInterface apiInterface = ApiClient.getApiClient().create(ApiInterface.class);
        Call<BaseResponseModel> call = apiInterface.callProceedToValidate(hashMap);
        RetroUtils.printResDetails(hashMap, call);
        call.enqueue(new Callback<BaseResponseModel>() {
            @Override
            public void onResponse(Call<BaseResponseModel> call, Response<BaseResponseModel> response) {
                RetroUtils.printResDetails(response.body());
                if (response.isSuccessful()) {
                    AppProgressBar.cancelProgress();
                    callBack.onRequestComplete(response.body(), requestcode);
                } else {
                    AppProgressBar.cancelProgress();
                    callBack.onError("ERROR", requestcode);
                }
            }

            @Override
            public void onFailure(Call<BaseResponseModel> call, Throwable t) {
                AppLogs.e(TAG, t.toString());
                AppProgressBar.cancelProgress();
                callBack.onRequestCancel(t.getMessage(), requestcode);
            }
        });
    }

    /**
     * The method name says Forget, but it calls callForgotPassword on ApiInterface. The map's
     * entries go to that endpoint unchanged.
     */
    public void callForgetPasswordAPI(Context mActivityContext, HashMap<String, String> hashMap, final ServiceCallBack callBack, final int requestcode) {
        AppProgressBar.showProgress(mActivityContext);
        ApiInterface apiInterface = ApiClient.getApiClient().create(ApiInterface.class);
        Call<BaseResponseModel> call = apiInterface.callForgotPassword(hashMap);
        RetroUtils.printResDetails(hashMap, call);
        call.enqueue(new Callback<BaseResponseModel>() {
            @Override
            public void onResponse(Call<BaseResponseModel> call, Response<BaseResponseModel> response) {
                RetroUtils.printResDetails(response.body());
                if (response.isSuccessful()) {
                    AppProgressBar.cancelProgress();
                    callBack.onRequestComplete(response.body(), requestcode);
                } else {
                    AppProgressBar.cancelProgress();
                    callBack.onError("ERROR", requestcode);
                }
            }

            @Override
            public void onFailure(Call<BaseResponseModel> call, Throwable t) {
                AppLogs.e(TAG, t.toString());
                AppProgressBar.cancelProgress();
                callBack.onRequestCancel(t.getMessage(), requestcode);
            }
        });
    }

    /**
     * Logs in through a social account. On success it stores any token_id header before notifying
     * the caller, just as callLoginAPI does.
     */
    public void callSocialLoginAPI(Context mActivityContext, HashMap<String, String> hashMap, final ServiceCallBack callBack, final int requestcode) {
        AppProgressBar.showProgress(mActivityContext);
        ApiInterface apiInterface = ApiClient.getApiClient().create(ApiInterface.class);
        Call<LoginResponseModel> call = apiInterface.callSocialLoginAPI(hashMap);
        RetroUtils.printResDetails(hashMap, call);
        call.enqueue(new Callback<LoginResponseModel>() {
            @Override
            public void onResponse(Call<LoginResponseModel> call, Response<LoginResponseModel> response) {
                RetroUtils.printResDetails(response.body());
                if (response.isSuccessful()) {
                    AppProgressBar.cancelProgress();
                    // Only the success branch reads headers, so a failed login never overwrites a
                    // previously saved token.
                    Headers headers = response.headers();
                    // newBuilder copies the reply headers, and get returns the last value with
                    // that name (matched case-insensitively), or null when the header is absent.
                    String tokenId = headers.newBuilder().get("token_id");
                    // When the header is missing, the saved token is left as it was and the call
                    // still reports success.
                    if (tokenId != null) {
                        // Logs only that a token arrived, not its value.
                        AppLogs.e("tokenId", "received");
                        // The token is saved before onRequestComplete runs, so the caller's
                        // success handler can already read SharedLoginTokenKey. mActivityContext
                        // here is the same context that was used to show the progress indicator.
                        AppSharedPreferences.getInstance().putAppSharedPreferences(mActivityContext, "SharedLoginTokenKey", tokenId);
                    }
                    callBack.onRequestComplete(response.body(), requestcode);
                } else {
                    AppProgressBar.cancelProgress();
                    callBack.onError("ERROR", requestcode);
                }
            }

            @Override
            public void onFailure(Call<LoginResponseModel> call, Throwable t) {
                AppLogs.e(TAG, t.toString());
                AppProgressBar.cancelProgress();
                // A transport failure leaves any stored token untouched.
                callBack.onRequestCancel(t.getMessage(), requestcode);
            }
        });
    }

    /*Login API Starts */
    public void callLoginAPI(Context mActivityContext, HashMap<String, String> hashMap, final ServiceCallBack callBack, final int requestcode) {
        // Handles a username and password login through checkLogin, and otherwise follows the same
        // header and token steps as callSocialLoginAPI.
        AppProgressBar.showProgress(mActivityContext);
        ApiInterface apiInterface = ApiClient.getApiClient().create(ApiInterface.class);
        Call<LoginResponseModel> call = apiInterface.checkLogin(hashMap);
        RetroUtils.printResDetails(hashMap, call);
        call.enqueue(new Callback<LoginResponseModel>() {
            @Override
            public void onResponse(Call<LoginResponseModel> call, Response<LoginResponseModel> response) {
                RetroUtils.printResDetails(response.body());
                if (response.isSuccessful()) {
                    // Progress is cancelled before the token is read and stored, so the indicator
                    // closes as soon as a successful reply arrives.
                    AppProgressBar.cancelProgress();
                    Headers headers = response.headers();
                    // The header name and the preference key must stay the same as in
                    // callSocialLoginAPI, or the two login paths would save their tokens under
                    // different keys.
                    String tokenId = headers.newBuilder().get("token_id");
                    if (tokenId != null) {
                        AppLogs.e("tokenId", "received");
                        AppSharedPreferences.getInstance().putAppSharedPreferences(mActivityContext, "SharedLoginTokenKey", tokenId);
                    }
                    callBack.onRequestComplete(response.body(), requestcode);
                } else {
                    AppProgressBar.cancelProgress();
                    // A rejected login, for example a 401 status, arrives here as ERROR and does
                    // not touch the stored token.
                    callBack.onError("ERROR", requestcode);
                }
            }

            @Override
            public void onFailure(Call<LoginResponseModel> call, Throwable t) {
                AppLogs.e(TAG, t.toString());
                AppProgressBar.cancelProgress();
                // The caller receives the throwable's message, which may be null, together with
                // its requestcode.
                callBack.onRequestCancel(t.getMessage(), requestcode);
            }
        });
    }
}
