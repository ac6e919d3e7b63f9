/*
 * Wraps the post-login REST endpoints declared in ApiInterface so that each endpoint has one
 * asynchronous method, and reports each outcome to a ServiceCallBack together with the caller's
 * requestCode. Every method builds a single Retrofit Call from one of the ApiClient factories,
 * enqueues it and returns at once; the result arrives later in an anonymous Callback. Most methods
 * raise AppProgressBar before enqueuing and dismiss it in the handlers. They then send a 2xx reply
 * to onRequestComplete, any other status to onError with the fixed text "ERROR", and a transport
 * or conversion failure to onRequestCancel with the exception message. Callers usually reach these
 * methods through the shared instance from getInstants. The class keeps no per-request state, so
 * concurrent requests are told apart only by the requestCode each one echoes back.
 */
package bajaj.customer.screens.apimanager;

import android.content.Context;

import bajaj.customer.screens.iserve.model.AppConfigResponse;
import bajaj.customer.screens.iserve.model.BaseResponse;
import bajaj.customer.screens.iserve.model.ClientRequest;
import bajaj.customer.screens.model.AutomandateLinkModel;
import bajaj.customer.screens.model.FeedBackLeadGen;
import bajaj.customer.screens.model.IserveClickToCallRequestModel;
import bajaj.customer.screens.model.PanObjectRequestBaseModel;
import bajaj.customer.screens.model.PolicyNumberModel;
import bajaj.customer.screens.net.ApiClient;
import bajaj.customer.screens.net.ApiInterface;
import bajaj.customer.screens.net.RetroUtils;
import bajaj.customer.screens.net.ServiceCallBack;
import bajaj.customer.screens.serviceresponcemodel.requestmodel.AddPolicyRequestModel;
import bajaj.customer.screens.serviceresponcemodel.requestmodel.CancelFundUnitRequestModel;
import bajaj.customer.screens.serviceresponcemodel.requestmodel.ChangeFrequencyRequestModel;
import bajaj.customer.screens.serviceresponcemodel.requestmodel.CityAreaRequestModel;
import bajaj.customer.screens.serviceresponcemodel.requestmodel.ClickToCallModel;
import bajaj.customer.screens.serviceresponcemodel.requestmodel.DGHFormSubmitRequestModel;
import bajaj.customer.screens.serviceresponcemodel.requestmodel.DigiDocUploadRequest;
import bajaj.customer.screens.serviceresponcemodel.requestmodel.DisplayDashboardRequestModel;
import bajaj.customer.screens.serviceresponcemodel.requestmodel.DownloadFormRequestModel;
import bajaj.customer.screens.serviceresponcemodel.requestmodel.DownloadReciptRequestModel;
import bajaj.customer.screens.serviceresponcemodel.requestmodel.EStatementRequestModel;
import bajaj.customer.screens.serviceresponcemodel.requestmodel.FatcaRequestModel;
import bajaj.customer.screens.serviceresponcemodel.requestmodel.FeedbackSaveRequestModel;
import bajaj.customer.screens.serviceresponcemodel.requestmodel.FundApportionmentChangeRequestModel;
import bajaj.customer.screens.serviceresponcemodel.requestmodel.FundSwitchSaveRequest;
import bajaj.customer.screens.serviceresponcemodel.requestmodel.FundUpdateSMSRequestModel;
import bajaj.customer.screens.serviceresponcemodel.requestmodel.GetFeedbackModel;
import bajaj.customer.screens.serviceresponcemodel.requestmodel.NomineeDetailsRequestModel;
import bajaj.customer.screens.serviceresponcemodel.requestmodel.NomineeSaveRequestModel;
import bajaj.customer.screens.serviceresponcemodel.requestmodel.NotificationCancelRequestModel;
import bajaj.customer.screens.serviceresponcemodel.requestmodel.PasaBaseRequestModel;
import bajaj.customer.screens.serviceresponcemodel.requestmodel.SendProfileOTPModel;
import bajaj.customer.screens.serviceresponcemodel.requestmodel.TopupSaveRequestModel;
import bajaj.customer.screens.serviceresponcemodel.requestmodel.UpdateAadhaarDetailsRequestModel;
import bajaj.customer.screens.serviceresponcemodel.requestmodel.UpdateAddressDetailsRequestModel;
import bajaj.customer.screens.serviceresponcemodel.requestmodel.UpdateBankDetailsRequestModel;
import bajaj.customer.screens.serviceresponcemodel.requestmodel.UpdateContactRequestModel;
import bajaj.customer.screens.serviceresponcemodel.requestmodel.UpdatePasswordRequestModel;
import bajaj.customer.screens.serviceresponcemodel.requestmodel.UpdatePersonalDetailsRequestModel;
import bajaj.customer.screens.serviceresponcemodel.requestmodel.ViewFundUnitsRequestModel;
import bajaj.customer.screens.serviceresponcemodel.requestmodel.ViewRequestModel;
import bajaj.customer.screens.serviceresponcemodel.requestmodel.WhatsappRequestModel;
import bajaj.customer.screens.serviceresponcemodel.requestmodel.WhatsappSubmitRequestModel;
import bajaj.customer.screens.serviceresponcemodel.responcemodel.AutoPaymentResponseModel;
import bajaj.customer.screens.serviceresponcemodel.responcemodel.BankDetailsResponseModel;
import bajaj.customer.screens.serviceresponcemodel.responcemodel.BaseResponseModel;
import bajaj.customer.screens.serviceresponcemodel.responcemodel.CSSIResponseModel;
import bajaj.customer.screens.serviceresponcemodel.responcemodel.CityAreaResponseModel;
import bajaj.customer.screens.serviceresponcemodel.responcemodel.ClickToCallResponseModel;
import bajaj.customer.screens.serviceresponcemodel.responcemodel.DGHResponseModel;
import bajaj.customer.screens.serviceresponcemodel.responcemodel.DashBoardResponseModel;
import bajaj.customer.screens.serviceresponcemodel.responcemodel.DigilockerValidResponseModel;
import bajaj.customer.screens.serviceresponcemodel.responcemodel.DownloadFormResponseModel;
import bajaj.customer.screens.serviceresponcemodel.responcemodel.DownloadITCResponseModel;
import bajaj.customer.screens.serviceresponcemodel.responcemodel.DownloadReciptResponseModel;
import bajaj.customer.screens.serviceresponcemodel.responcemodel.DownloadResponseModel;
import bajaj.customer.screens.serviceresponcemodel.responcemodel.EnachResponseModel;
import bajaj.customer.screens.serviceresponcemodel.responcemodel.ExistingFundSwitchResponseModel;
import bajaj.customer.screens.serviceresponcemodel.responcemodel.ExistingNomineeResponseModel;
import bajaj.customer.screens.serviceresponcemodel.responcemodel.ExtendRevivalResponseModel;
import bajaj.customer.screens.serviceresponcemodel.responcemodel.FatcaResponseModel;
import bajaj.customer.screens.serviceresponcemodel.responcemodel.FrequencyResponseModel;
import bajaj.customer.screens.serviceresponcemodel.responcemodel.FundApportionmentResponseModel;
import bajaj.customer.screens.serviceresponcemodel.responcemodel.FundDetailsResponseModel;
import bajaj.customer.screens.serviceresponcemodel.responcemodel.FundSwitchResponseModel;
import bajaj.customer.screens.serviceresponcemodel.responcemodel.FundUpdateSMSResponseModel;
import bajaj.customer.screens.serviceresponcemodel.responcemodel.IServResponseModel;
import bajaj.customer.screens.serviceresponcemodel.responcemodel.MyProfileResponseModel;
import bajaj.customer.screens.serviceresponcemodel.responcemodel.NRICountryModel;
import bajaj.customer.screens.serviceresponcemodel.responcemodel.PasaResponseModel;
import bajaj.customer.screens.serviceresponcemodel.responcemodel.PennyDropResponseModel;
import bajaj.customer.screens.serviceresponcemodel.responcemodel.RequestResponseModel;
import bajaj.customer.screens.serviceresponcemodel.responcemodel.ServiceRequestFormResponseModel;
import bajaj.customer.screens.serviceresponcemodel.responcemodel.TopupDGHQResponseModel;
import bajaj.customer.screens.serviceresponcemodel.responcemodel.TopupMultiResponseModel;
import bajaj.customer.screens.serviceresponcemodel.responcemodel.TopupSaveResponseModel;
import bajaj.customer.screens.serviceresponcemodel.responcemodel.WhatsappStatusResponseModel;
import bajaj.customer.screens.utilities.AppLogs;
import bajaj.customer.screens.utilities.AppProgressBar;

import com.google.gson.JsonObject;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PostLoginAPIManager {
    /**
     * Shared instance handed out by getInstants. It stays null until the first getInstants call
     * creates it and is never reset by any code in this class.
     */
    private static PostLoginAPIManager manger;
    /**
     * Tag passed to AppLogs.e by most onFailure handlers. Some handlers pass literal tags instead:
     * the CSSI, eNACH, click-to-call, receipt and download calls use a click-to-call tag, the two
     * DGH calls use a DGH tag, and lead-gen uses its own. A search by this value alone does not
     * cover those calls.
     */
    private final String TAG = "PostLoginAPIManager";

    /**
     * Public and empty, so new PostLoginAPIManager() works alongside getInstants. The class holds
     * only the constant TAG, so a separately built instance behaves exactly like the shared one.
     */
    public PostLoginAPIManager(){

    }

    /**
     * Returns the shared instance. The public constructor creates it the first time manger is
     * found null, and every later call returns that same object.
     */
    public static PostLoginAPIManager getInstants(){
        if (manger==null){
            manger=new PostLoginAPIManager();
        }
        return manger;
    }

    /**
     * Sends a CityAreaRequestModel, the same request type the city/area lookup uses, to
     * ApiInterface.callBankDetails with mAuthorization as the second argument. A 2xx reply arrives
     * as a BankDetailsResponseModel through onRequestComplete, and the caller matches it to this
     * request only by requestCode.
     */
    public void callBankDetailsService(Context context, CityAreaRequestModel mRequestModel, String mAuthorization, final  ServiceCallBack serviceCallBack, int requestCode){

        // Raised before the Call is built, so the indicator is already visible while the request
        // is queued. In this method both branches of onResponse and the onFailure handler dismiss
        // it again.
        AppProgressBar.showProgress(context);

        // The ApiInterface proxy is created afresh from ApiClient.getApiClient() on every
        // invocation. Nothing is cached in this class, so each call picks up whatever that client
        // currently returns.
        Call<BankDetailsResponseModel> mCall = ApiClient.getApiClient().create(ApiInterface.class).callBankDetails(mRequestModel,mAuthorization);
       // The request model is passed to RetroUtils.printResDetails before enqueue. That call
       // therefore runs even when the request later fails in transport.
       RetroUtils.printResDetails(mRequestModel);
        // enqueue returns immediately, so this method finishes before any handler below runs. The
        // caller must wait for one of the serviceCallBack methods rather than read a return value.
        mCall.enqueue(new Callback<BankDetailsResponseModel>() {
            @Override
            public void onResponse(Call<BankDetailsResponseModel> call, Response<BankDetailsResponseModel> response) {
                // This runs before the status test. For a non-2xx reply Retrofit leaves body()
                // null and keeps the payload in errorBody(), which this handler never reads.
                RetroUtils.printResDetails(response.body());
                // isSuccessful is true only for HTTP codes 200 to 299. A 200 with JSON takes the
                // first branch, while a 401 or 500 takes the else branch.
                if (response.isSuccessful()){
                    // The dismissal comes before the callback. cancelProgress takes no handle, so
                    // calling it after the callback could also close an indicator the callback had
                    // just opened for a follow-up request through this class.
                    AppProgressBar.cancelProgress();

                    // body() can still be null on a 2xx reply; Retrofit returns a null body for
                    // 204 or 205, for example. The receiver should null-check before using the
                    // BankDetailsResponseModel.
                    serviceCallBack.onRequestComplete(response.body(),requestCode);
                }else {
                    AppProgressBar.cancelProgress();
                    // The text is always the constant "ERROR" and the HTTP code is dropped. A 404
                    // and a 503 look identical to the receiver, which can only identify the
                    // request by requestCode.
                    serviceCallBack.onError("ERROR",requestCode);
                }
            }

            @Override
            public void onFailure(Call<BankDetailsResponseModel> call, Throwable t) {

                // Reached on connection, timeout or body-conversion errors rather than on any HTTP
                // status. The response never reaches the status branches in that case.
                AppLogs.e(TAG,t.toString());
                AppProgressBar.cancelProgress();
                // t.getMessage() may be null for exceptions created without a message. Receivers
                // of onRequestCancel should not assume the first argument holds text.
                serviceCallBack.onRequestCancel(t.getMessage(), requestCode);
            }
        });
    }


    /**
     * Populates city and area choices by sending CityAreaRequestModel with mAuthorization to
     * callPopulateCityArea on the default client. Progress and callback handling match
     * callBankDetailsService: CityAreaResponseModel on 2xx, "ERROR" on other statuses, and the
     * exception message on failure.
     */
    public void callCityAreaService(Context context, CityAreaRequestModel mRequestModel, String mAuthorization, final  ServiceCallBack serviceCallBack, int requestCode){

        AppProgressBar.showProgress(context);

        // Compare callCityAreaServiceNew, which sends a plain map without authorization through
        // getApiClientPinCode but returns the same CityAreaResponseModel type.
        Call<CityAreaResponseModel> mCall = ApiClient.getApiClient().create(ApiInterface.class).callPopulateCityArea(mRequestModel,mAuthorization);
       RetroUtils.printResDetails(mRequestModel);
        mCall.enqueue(new Callback<CityAreaResponseModel>() {
            @Override
            public void onResponse(Call<CityAreaResponseModel> call, Response<CityAreaResponseModel> response) {
                RetroUtils.printResDetails(response.body());
                // A 2xx reply is passed on whatever it contains. Treating an empty result as "no
                // match" is left to whoever reads the CityAreaResponseModel.
                if (response.isSuccessful()){
                    AppProgressBar.cancelProgress();

                    serviceCallBack.onRequestComplete(response.body(),requestCode);
                }else {
                    AppProgressBar.cancelProgress();
                    serviceCallBack.onError("ERROR",requestCode);
                }
            }

            @Override
            public void onFailure(Call<CityAreaResponseModel> call, Throwable t) {

                AppLogs.e(TAG,t.toString());
                AppProgressBar.cancelProgress();
                serviceCallBack.onRequestCancel(t.getMessage(), requestCode);
            }
        });
    }

    /**
     * City and area lookup built from a plain key/value map, with no authorization argument. It
     * goes through getApiClientPinCode rather than getApiClient, so it uses whatever that client is
     * configured with. The map keys must match what callPopulateCityAreaNew expects.
     */
    public void callCityAreaServiceNew(Context context, HashMap<String,String> mRequestModel, final  ServiceCallBack serviceCallBack, int requestCode){

        AppProgressBar.showProgress(context);

        // Only the map is passed to the interface method. Any credential the endpoint needs can
        // come only from the map itself or from how getApiClientPinCode builds its client.
        Call<CityAreaResponseModel> mCall = ApiClient.getApiClientPinCode().create(ApiInterface.class).callPopulateCityAreaNew(mRequestModel);
        RetroUtils.printResDetails(mRequestModel);
        mCall.enqueue(new Callback<CityAreaResponseModel>() {
            @Override
            public void onResponse(Call<CityAreaResponseModel> call, Response<CityAreaResponseModel> response) {
                RetroUtils.printResDetails(response.body());
                // The response type matches callCityAreaService, so one receiver can handle
                // replies from both lookups and tell them apart by requestCode.
                if (response.isSuccessful()){
                    AppProgressBar.cancelProgress();
                    serviceCallBack.onRequestComplete(response.body(),requestCode);
                }else {
                    AppProgressBar.cancelProgress();
                    serviceCallBack.onError("ERROR",requestCode);
                }
            }

            @Override
            public void onFailure(Call<CityAreaResponseModel> call, Throwable t) {
                AppLogs.e(TAG,t.toString());
                AppProgressBar.cancelProgress();
                serviceCallBack.onRequestCancel(t.getMessage(), requestCode);
            }
        });
    }

    /**
     * Sends the ClientRequest to callIServAuthService on a service built by
     * ApiClient.createService instead of getApiClient(), and passes no separate token. The
     * resulting IServResponseModel goes to onRequestComplete. A non-2xx status becomes "ERROR",
     * and a transport failure reports the exception message.
     */
    public void callIServAuthService(Context context, ClientRequest clientRequestModel,  final  ServiceCallBack serviceCallBack, int requestCode){

        AppProgressBar.showProgress(context);
        // createService is also the factory loadConfig uses. Requests from these two methods
        // follow that client's configuration, not the one behind getApiClient().
        Call<IServResponseModel> mCall = ApiClient.createService(ApiInterface.class, "").callIServAuthService(clientRequestModel);
       RetroUtils.printResDetails(clientRequestModel);
        mCall.enqueue(new Callback<IServResponseModel>() {
            @Override
            public void onResponse(Call<IServResponseModel> call, Response<IServResponseModel> response) {
                RetroUtils.printResDetails(response.body());
               if (response.isSuccessful()){
                   AppProgressBar.cancelProgress();
                   // IServResponseModel is delivered untouched and this class stores nothing from
                   // it. Any value the app needs for later calls, such as the tokens other methods
                   // take, must be saved by the receiver.
                   serviceCallBack.onRequestComplete(response.body(),requestCode);
               }else {
                   AppProgressBar.cancelProgress();
                   serviceCallBack.onError("ERROR",requestCode);
               }
            }

            @Override
            public void onFailure(Call<IServResponseModel> call, Throwable t) {
                AppLogs.e(TAG,t.toString());
                AppProgressBar.cancelProgress();
                serviceCallBack.onRequestCancel(t.getMessage(), requestCode);
            }
        });
    }

    /**
     * Sends an IserveClickToCallRequestModel with the token to callClickToCalliserv and returns a
     * plain BaseResponseModel. This differs from callClickToCall, which takes a ClickToCallModel
     * and returns ClickToCallResponseModel, so the choice depends on which request type the screen
     * builds.
     */
    public void callIServClickToCall(Context context, IserveClickToCallRequestModel mRequestModel, String token, final ServiceCallBack serviceCallBack, int requestCode){
        AppProgressBar.showProgress(context);
        Call<BaseResponseModel> mCall = ApiClient.getApiClient().create(ApiInterface.class).callClickToCalliserv(mRequestModel,token);
        RetroUtils.printResDetails(mRequestModel);
        mCall.enqueue(new Callback<BaseResponseModel>() {
            @Override
            public void onResponse(Call<BaseResponseModel> call, Response<BaseResponseModel> response) {
                RetroUtils.printResDetails(response.body());
                if (response.isSuccessful()){
                    AppProgressBar.cancelProgress();
                    serviceCallBack.onRequestComplete(response.body(),requestCode);
                }else {
                    AppProgressBar.cancelProgress();
                    serviceCallBack.onError("ERROR",requestCode);
                }
            }

            @Override
            public void onFailure(Call<BaseResponseModel> call, Throwable t) {
                // Failures here are reported under TAG, whereas callClickToCall uses the literal
                // click-to-call tag.
                AppLogs.e(TAG,t.toString());
                AppProgressBar.cancelProgress();
                serviceCallBack.onRequestCancel(t.getMessage(), requestCode);
            }
        });
    }

    /**
     * Starts a CSSI payment from a caller-built key/value map plus token. The map is sent as the
     * caller filled it, so its key names must match what ApiInterface.callCSSIPayment expects. A
     * 2xx reply arrives as CSSIResponseModel.
     */
    public void callCSSIPayment(Context context, HashMap<String, String> mrequestModel,String token,final ServiceCallBack serviceCallBack, int requestCode) {
        AppProgressBar.showProgress(context);
        Call<CSSIResponseModel> mCssiPayment= ApiClient.getApiClient().create(ApiInterface.class).callCSSIPayment(mrequestModel, token);
      
        RetroUtils.printResDetails(mrequestModel);
        mCssiPayment.enqueue(new Callback<CSSIResponseModel>() {
            @Override
            public void onResponse(Call<CSSIResponseModel> call, Response<CSSIResponseModel> response) {
                  RetroUtils.printResDetails(response.body());
                if(response.isSuccessful()){
                    AppProgressBar.cancelProgress();
                    serviceCallBack.onRequestComplete(response.body(),requestCode);
                }else{
                    AppProgressBar.cancelProgress();
                    serviceCallBack.onError("ERROR",requestCode);
                }
            }
            @Override
            public void onFailure(Call<CSSIResponseModel> call, Throwable t) {
                // The dismissal comes first here, and the exception is then passed to AppLogs.e
                // under the click-to-call tag rather than TAG.
                AppProgressBar.cancelProgress();
                AppLogs.e("PostLoginAPIManagerCLICKTOCALLBACK",t.toString());
                serviceCallBack.onRequestCancel(t.getMessage(),requestCode);
            }
        });

    }

    /**
     * Uses the same map-plus-token pattern as callCSSIPayment but calls callEnachPayment and
     * receives an EnachResponseModel. Progress, callback outcomes and the failure tag are the same
     * as in the CSSI call.
     */
    public void callEnachPayment(Context context, HashMap<String, String> mrequestModel,String token,final ServiceCallBack serviceCallBack, int requestCode) {
        AppProgressBar.showProgress(context);
        Call<EnachResponseModel> mCall= ApiClient.getApiClient().create(ApiInterface.class).callEnachPayment(mrequestModel, token);

        RetroUtils.printResDetails(mrequestModel);
        mCall.enqueue(new Callback<EnachResponseModel>() {
            @Override
            public void onResponse(Call<EnachResponseModel> call, Response<EnachResponseModel> response) {
                RetroUtils.printResDetails(response.body());
                if(response.isSuccessful()){
                    AppProgressBar.cancelProgress();
                    serviceCallBack.onRequestComplete(response.body(),requestCode);
                }else{
                    AppProgressBar.cancelProgress();
                    serviceCallBack.onError("ERROR",requestCode);
                }
            }
            @Override
            public void onFailure(Call<EnachResponseModel> call, Throwable t) {
                AppProgressBar.cancelProgress();
                AppLogs.e("PostLoginAPIManagerCLICKTOCALLBACK",t.toString());
                serviceCallBack.onRequestCancel(t.getMessage(),requestCode);
            }
        });

    }

    /**
     * Sends the ClickToCallModel with the token to callClickToCall and forwards a
     * ClickToCallResponseModel on 2xx.
     */
    public void callClickToCall(Context context, ClickToCallModel mClickToCallModel, String token, final ServiceCallBack serviceCallBack, int requestCode)
    {
        AppProgressBar.showProgress(context);
        Call<ClickToCallResponseModel> mCall = ApiClient.getApiClient().create(ApiInterface.class).callClickToCall(mClickToCallModel,token);
      
        RetroUtils.printResDetails(mClickToCallModel);
        mCall.enqueue(new Callback<ClickToCallResponseModel>() {
            @Override
            public void onResponse(Call<ClickToCallResponseModel> call, Response<ClickToCallResponseModel> response) {
                RetroUtils.printResDetails(response.body());
                if (response.isSuccessful()){
                    AppProgressBar.cancelProgress();
                    // Only the HTTP status decides this branch. Any outcome flag inside the body
                    // is left for the receiver to check.
                    serviceCallBack.onRequestComplete(response.body(),requestCode);
                    }
                else {
                    AppProgressBar.cancelProgress();
                    serviceCallBack.onError("ERROR",requestCode);
                }
            }
            @Override
            public void onFailure(Call<ClickToCallResponseModel> call, Throwable t) {
                AppProgressBar.cancelProgress();
                AppLogs.e("PostLoginAPIManagerCLICKTOCALLBACK",t.toString());
                serviceCallBack.onRequestCancel(t.getMessage(),requestCode);
            }
        });
    }

    /**
     * Fetches the profile using a DisplayDashboardRequestModel, the same request type
     * callDisplayDashboard and callLogOutService send. No progress indicator is touched in any
     * branch, so a screen that wants one must show and dismiss it itself. All three callback
     * outcomes are still reported.
     */
    public void callMyProfileData(Context context, DisplayDashboardRequestModel myProfileRequestModel, String token, final ServiceCallBack serviceCallBack, int requestCode) {
        Call<MyProfileResponseModel> mMyProfile = ApiClient.getApiClient().create(ApiInterface.class).callMyProfile(myProfileRequestModel, token);
       RetroUtils.printResDetails(myProfileRequestModel);
        mMyProfile.enqueue(new Callback<MyProfileResponseModel>() {
            @Override
            public void onResponse(Call<MyProfileResponseModel> call, Response<MyProfileResponseModel> response) {
                RetroUtils.printResDetails(response.body());
                if (response.isSuccessful()){
                    // The response goes straight to the callback with no dismissal step, so this
                    // class changes no indicator when the reply arrives.
                    serviceCallBack.onRequestComplete(response.body(),requestCode);
                }
                else {
                    // With no progress step, the error path consists of the callback alone.
                    serviceCallBack.onError("ERROR",requestCode);
                }
            }

            @Override
            public void onFailure(Call<MyProfileResponseModel> call, Throwable t) {
                AppLogs.e(TAG,t.toString());
                serviceCallBack.onRequestCancel(t.getMessage(),requestCode);
            }
        });

    }

    /**
     * Fetches the app configuration through createService and sends no request body. Unlike most
     * methods here, a 2xx reply without a body is treated as an error, so onRequestComplete
     * receives a non-null BaseResponse<AppConfigResponse> whenever it is called.
     */
    public void loadConfig(Context context, final ServiceCallBack serviceCallBack, int requestCode) {

        AppProgressBar.showProgress(context);

        // Despite the variable name, mMyProfile holds the getAppConfig call, not a profile
        // request.
        Call<BaseResponse<AppConfigResponse>> mMyProfile = ApiClient.createService(ApiInterface.class, "").getAppConfig();
        mMyProfile.enqueue(new Callback<BaseResponse<AppConfigResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<AppConfigResponse>> call, Response<BaseResponse<AppConfigResponse>> response) {
                // No request is printed because getAppConfig takes none. Only the reply goes to
                // printResDetails, and it is also written to standard output on the next line.
                RetroUtils.printResDetails(response.body());
                System.out.println("response.body() "+response.body());
                // Both conditions are required. A 200 with a body calls onRequestComplete, a 200
                // with body() null calls onError, and a 500 calls onError.
                if (response.isSuccessful() && response.body() != null) {
                    AppProgressBar.cancelProgress();
                    serviceCallBack.onRequestComplete(response.body(), requestCode);
                } else {
                    AppProgressBar.cancelProgress();
                    // This branch covers both a non-2xx status and a 2xx reply that has no body.
                    serviceCallBack.onError("ERROR", requestCode);
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<AppConfigResponse>> call, Throwable t) {
                AppLogs.e(TAG, t.toString());
                AppProgressBar.cancelProgress();
                serviceCallBack.onRequestCancel(t.getMessage(), requestCode);
            }
        });
    }


    /**
     * Submits an UpdatePersonalDetailsRequestModel with mAuthorization to
     * callUpdatePersonalDetails. Success returns only a generic BaseResponseModel, so any
     * acceptance or rejection detail has to be read from that model's fields by the receiver.
     */
    public void callUpdatePersonalDetails(Context context, UpdatePersonalDetailsRequestModel mRequestModel, String mAuthorization, final  ServiceCallBack serviceCallBack, int requestCode){
        AppProgressBar.showProgress(context);

        Call<BaseResponseModel> mCall = ApiClient.getApiClient().create(ApiInterface.class).callUpdatePersonalDetails(mRequestModel,mAuthorization);
       RetroUtils.printResDetails(mRequestModel);
        mCall.enqueue(new Callback<BaseResponseModel>() {
            @Override
            public void onResponse(Call<BaseResponseModel> call, Response<BaseResponseModel> response) {
                // The print and the status test share one line. The branches still run in the
                // usual order: dismiss the indicator, then notify.
                RetroUtils.printResDetails(response.body());  if (response.isSuccessful()){
                AppProgressBar.cancelProgress();
                serviceCallBack.onRequestComplete(response.body(),requestCode);
            }else {
                AppProgressBar.cancelProgress();
                serviceCallBack.onError("ERROR",requestCode);
            }


            }

            @Override
            public void onFailure(Call<BaseResponseModel> call, Throwable t) {

                AppLogs.e(TAG,t.toString());
                AppProgressBar.cancelProgress();
                serviceCallBack.onRequestCancel(t.getMessage(), requestCode);
            }
        });
    }
    /**
     * Sends bank account changes as an UpdateBankDetailsRequestModel with mAuthorization and
     * returns a BaseResponseModel. It is the writing counterpart to callBankDetailsService, which
     * reads bank details using a CityAreaRequestModel.
     */
    public void callUpdateBankDetails(Context context, UpdateBankDetailsRequestModel mRequestModel, String mAuthorization, final  ServiceCallBack serviceCallBack, int requestCode){
        AppProgressBar.showProgress(context);

        Call<BaseResponseModel> mCall = ApiClient.getApiClient().create(ApiInterface.class).callUpdateBankDetails(mRequestModel,mAuthorization);
       RetroUtils.printResDetails(mRequestModel);
        mCall.enqueue(new Callback<BaseResponseModel>() {
            @Override
            public void onResponse(Call<BaseResponseModel> call, Response<BaseResponseModel> response) {
                RetroUtils.printResDetails(response.body());
                if (response.isSuccessful()){
                    AppProgressBar.cancelProgress();
                    serviceCallBack.onRequestComplete(response.body(),requestCode);
                }else {
                    AppProgressBar.cancelProgress();
                    serviceCallBack.onError("ERROR",requestCode);
                }


            }

            @Override
            public void onFailure(Call<BaseResponseModel> call, Throwable t) {

                AppLogs.e(TAG,t.toString());
                AppProgressBar.cancelProgress();
                serviceCallBack.onRequestCancel(t.getMessage(), requestCode);
            }
        });
    }
    /**
     * Updates contact details with UpdateContactRequestModel and mAuthorization. Progress and
     * callbacks follow the other update calls, with a BaseResponseModel on 2xx.
     */
    public void callUpdateContactDetails(Context context, UpdateContactRequestModel mRequestModel, String mAuthorization, final  ServiceCallBack serviceCallBack, int requestCode){
        AppProgressBar.showProgress(context);
        Call<BaseResponseModel> mCall = ApiClient.getApiClient().create(ApiInterface.class).callUpdateContactDetails(mRequestModel,mAuthorization);
       RetroUtils.printResDetails(mRequestModel);
        mCall.enqueue(new Callback<BaseResponseModel>() {
            @Override
            public void onResponse(Call<BaseResponseModel> call, Response<BaseResponseModel> response) {
                RetroUtils.printResDetails(response.body());
                if (response.isSuccessful()){
                    AppProgressBar.cancelProgress();
                    serviceCallBack.onRequestComplete(response.body(),requestCode);
                }else {
                    AppProgressBar.cancelProgress();
                    serviceCallBack.onError("ERROR",requestCode);
                }
            }

            @Override
            public void onFailure(Call<BaseResponseModel> call, Throwable t) {
                AppLogs.e(TAG,t.toString());
                AppProgressBar.cancelProgress();
                serviceCallBack.onRequestCancel(t.getMessage(), requestCode);
            }
        });
    }
    /**
     * Updates the address with UpdateAddressDetailsRequestModel. The flow matches
     * callUpdateContactDetails; only the request type and the interface method differ.
     */
    public void callUpdateAddressDetails(Context context, UpdateAddressDetailsRequestModel mRequestModel, String mAuthorization, final  ServiceCallBack serviceCallBack, int requestCode){
        AppProgressBar.showProgress(context);
        Call<BaseResponseModel> mCall = ApiClient.getApiClient().create(ApiInterface.class).callUpdateAddressDetails(mRequestModel,mAuthorization);
       RetroUtils.printResDetails(mRequestModel);
        mCall.enqueue(new Callback<BaseResponseModel>() {
            @Override
            public void onResponse(Call<BaseResponseModel> call, Response<BaseResponseModel> response) {
                RetroUtils.printResDetails(response.body());
                if (response.isSuccessful()){
                    AppProgressBar.cancelProgress();
                    serviceCallBack.onRequestComplete(response.body(),requestCode);
                }else {
                    AppProgressBar.cancelProgress();
                    serviceCallBack.onError("ERROR",requestCode);
                }
            }

            @Override
            public void onFailure(Call<BaseResponseModel> call, Throwable t) {
                AppLogs.e(TAG,t.toString());
                AppProgressBar.cancelProgress();
                serviceCallBack.onRequestCancel(t.getMessage(), requestCode);
            }
        });
    }
    /**
     * Submits Aadhaar details through callUpdateAadhaarDetails with mAuthorization. The outcome
     * follows the shared split between 2xx, any other status and a transport failure.
     */
    public void callUpdateAadhaarDetails(Context context, UpdateAadhaarDetailsRequestModel mRequestModel, String mAuthorization, final  ServiceCallBack serviceCallBack, int requestCode){
        AppProgressBar.showProgress(context);
        Call<BaseResponseModel> mCall = ApiClient.getApiClient().create(ApiInterface.class).callUpdateAadhaarDetails(mRequestModel,mAuthorization);
       RetroUtils.printResDetails(mRequestModel);
        mCall.enqueue(new Callback<BaseResponseModel>() {
            @Override
            public void onResponse(Call<BaseResponseModel> call, Response<BaseResponseModel> response) {
              RetroUtils.printResDetails(response.body());
                if (response.isSuccessful()){
                    AppProgressBar.cancelProgress();
                    serviceCallBack.onRequestComplete(response.body(),requestCode);
                }else {
                    AppProgressBar.cancelProgress();
                    serviceCallBack.onError("ERROR",requestCode);
                }
            }

            @Override
            public void onFailure(Call<BaseResponseModel> call, Throwable t) {
                AppLogs.e(TAG,t.toString());
                AppProgressBar.cancelProgress();
                serviceCallBack.onRequestCancel(t.getMessage(), requestCode);
            }
        });
    }
    /**
     * Posts an iServ log entry built from a map plus token, fire-and-forget. No progress indicator
     * is raised. A reply only goes to printResDetails and a failure only goes to AppLogs.e, so
     * nothing reaches the caller either way.
     */
    public void callIservServiceLog(Context mContext, HashMap<String, String> mAuthData, String mToken, final ServiceCallBack serviceCallBack, int requestCode) {
        // Call<Object> leaves the body untyped; whatever the converter produces is only printed.
        Call<Object> mdasboard= ApiClient.getApiClient().create(ApiInterface.class).callIservLog(mAuthData, mToken);
      
        RetroUtils.printResDetails(mAuthData);
        mdasboard.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
               // A reply is printed and nothing else; its status is not examined.
               RetroUtils.printResDetails(response.body());
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                // No dismissal is needed here because this method never raised an indicator.
                AppLogs.e(TAG,t.toString());
            }
        });
    }

    /**
     * Loads the dashboard for a DisplayDashboardRequestModel and token and hands a
     * DashBoardResponseModel to onRequestComplete on 2xx.
     */
    public void callDisplayDashboard(Context mContext, DisplayDashboardRequestModel mDashBoardRequestModel,String mToken,final ServiceCallBack serviceCallBack, int requestCode) {
        AppProgressBar.showProgress(mContext);
        Call<DashBoardResponseModel> mdasboard= ApiClient.getApiClient().create(ApiInterface.class).callDisplayDashboard(mDashBoardRequestModel, mToken);
       RetroUtils.printResDetails(mDashBoardRequestModel);
        mdasboard.enqueue(new Callback<DashBoardResponseModel>() {
            @Override
            public void onResponse(Call<DashBoardResponseModel> call, Response<DashBoardResponseModel> response) {
              RetroUtils.printResDetails(response.body());
             if (response.isSuccessful()){
                  AppProgressBar.cancelProgress();
                  serviceCallBack.onRequestComplete(response.body(),requestCode);
                }else {
                  AppProgressBar.cancelProgress();
                 serviceCallBack.onError("ERROR",requestCode);
                }
            }

            @Override
            public void onFailure(Call<DashBoardResponseModel> call, Throwable t) {
                // This handler dismisses the indicator before passing t.toString() to AppLogs.e,
                // the reverse of most handlers. The indicator is still closed before the caller
                // hears of the failure.
                AppProgressBar.cancelProgress();
                AppLogs.e(TAG,t.toString());
                serviceCallBack.onRequestCancel(t.getMessage(),requestCode);
            }
        });
    }
    /**
     * Logs the user out using the same DisplayDashboardRequestModel type as the dashboard and
     * profile calls. onResponse dismisses the progress before it checks the status, so the success
     * branch needs no dismissal of its own.
     */
    public void callLogOutService(Context context, DisplayDashboardRequestModel mRequestModel, String mAuthorization, final  ServiceCallBack serviceCallBack, int requestCode){
       AppProgressBar.showProgress(context);
        Call<BaseResponseModel> mCall = ApiClient.getApiClient().create(ApiInterface.class).callLogOut(mRequestModel,mAuthorization);
       RetroUtils.printResDetails(mRequestModel);
       mCall.enqueue(new Callback<BaseResponseModel>() {
            @Override
            public void onResponse(Call<BaseResponseModel> call, Response<BaseResponseModel> response) {
              // Because this call comes ahead of the status check, it covers the success branch.
              // The else branch also calls cancelProgress before onError.
              AppProgressBar.cancelProgress();
              RetroUtils.printResDetails(response.body());
               if (response.isSuccessful()){
                  // Reached with the indicator already closed by the first line of this handler.
                  serviceCallBack.onRequestComplete(response.body(),requestCode);
              }else {
                   AppProgressBar.cancelProgress();
                   serviceCallBack.onError("ERROR",requestCode);
               }
           }

           @Override
            public void onFailure(Call<BaseResponseModel> call, Throwable t) {

                AppLogs.e(TAG,t.toString());
               AppProgressBar.cancelProgress();

                serviceCallBack.onRequestCancel(t.getMessage(), requestCode);
            }
       });
    }
    /**
     * Requests fund units with a ViewFundUnitsRequestModel and token. The reply type is
     * DownloadFormResponseModel, the same type callDownoadFormService returns, so receivers must
     * use requestCode rather than the class to tell the two replies apart.
     */
    public void callViewFundUnit(Context context, ViewFundUnitsRequestModel mViewFundRequestModel,String token,final ServiceCallBack serviceCallBack, int requestCode)
    {
        AppProgressBar.showProgress(context);
        Call<DownloadFormResponseModel> mCall = ApiClient.getApiClient().create(ApiInterface.class).callViewFundUnit(mViewFundRequestModel,token);
      
        RetroUtils.printResDetails(mViewFundRequestModel);
        mCall.enqueue(new Callback<DownloadFormResponseModel>() {
            @Override
            public void onResponse(Call<DownloadFormResponseModel> call, Response<DownloadFormResponseModel> response) {
              RetroUtils.printResDetails(response.body());
                 if (response.isSuccessful()){
                    AppProgressBar.cancelProgress();
                    serviceCallBack.onRequestComplete(response.body(),requestCode);
                }else {
                    AppProgressBar.cancelProgress();
                    serviceCallBack.onError("ERROR",requestCode);
                }

            }

            @Override
            public void onFailure(Call<DownloadFormResponseModel> call, Throwable t) {
                AppLogs.e(TAG,t.toString());
                AppProgressBar.cancelProgress();
                serviceCallBack.onRequestCancel(t.getMessage(),requestCode);
            }
        });
    }
    /**
     * Requests a receipt download with a DownloadReciptRequestModel and token and forwards the
     * DownloadReciptResponseModel as received. This class does no file handling, so saving
     * anything is left to the receiver.
     */
    public void callDownloadReceipt(Context context, DownloadReciptRequestModel mRcRequestModel,String token,final ServiceCallBack serviceCallBack, int requestCode)
    {
        AppProgressBar.showProgress(context);
        Call<DownloadReciptResponseModel> mCall = ApiClient.getApiClient().create(ApiInterface.class).callDownloadReceipt(mRcRequestModel,token);
      
        RetroUtils.printResDetails(mRcRequestModel);
        mCall.enqueue(new Callback<DownloadReciptResponseModel>() {
            @Override
            public void onResponse(Call<DownloadReciptResponseModel> call, Response<DownloadReciptResponseModel> response) {
               RetroUtils.printResDetails(response.body());
                 if (response.isSuccessful()){
                    AppProgressBar.cancelProgress();
                    serviceCallBack.onRequestComplete(response.body(),requestCode);
                }else {
                    AppProgressBar.cancelProgress();
                    serviceCallBack.onError("ERROR",requestCode);
                }

            }

            @Override
            public void onFailure(Call<DownloadReciptResponseModel> call, Throwable t) {
                // Failure details go to AppLogs.e under the click-to-call tag, not under TAG.
                AppProgressBar.cancelProgress();
                AppLogs.e("PostLoginAPIManagerCLICKTOCALLBACK",t.toString());
                serviceCallBack.onRequestCancel(t.getMessage(),requestCode);
            }
        });
    }
    /**
     * Sends a map plus token to callTopupCalculateSumAssured and forwards the
     * TopupMultiResponseModel. Any sum-assured figure comes from the server; nothing is computed
     * in this method.
     */
    public void callTopupCalculateSumAssured(Context context, HashMap<String, String> mrequestModel,String token,final ServiceCallBack serviceCallBack, int requestCode) {
        AppProgressBar.showProgress(context);
        Call<TopupMultiResponseModel> mdasboard= ApiClient.getApiClient().create(ApiInterface.class).callTopupCalculateSumAssured(mrequestModel, token);
      
        RetroUtils.printResDetails(mrequestModel);
        mdasboard.enqueue(new Callback<TopupMultiResponseModel>() {
            @Override
            public void onResponse(Call<TopupMultiResponseModel> call, Response<TopupMultiResponseModel> response) {
              RetroUtils.printResDetails(response.body());
                if(response.isSuccessful()){
                    AppProgressBar.cancelProgress();
                    serviceCallBack.onRequestComplete(response.body(),requestCode);
                }else{
                    AppProgressBar.cancelProgress();
                    serviceCallBack.onError("ERROR",requestCode);
                }
            }

            @Override
            public void onFailure(Call<TopupMultiResponseModel> call, Throwable t) {
                AppProgressBar.cancelProgress();
                AppLogs.e(TAG,t.toString());
                serviceCallBack.onRequestCancel(t.getMessage(),requestCode);
            }
        });

    }
    /**
     * Fetches the DGH form by sending a map to callDGHForm on the default client, with no token
     * argument, and returns a DGHResponseModel.
     */
    public void callDGHForm(Context context, HashMap<String,String> mRequestModel, final  ServiceCallBack serviceCallBack, int requestCode){
        AppProgressBar.showProgress(context);
        Call<DGHResponseModel> mCall = ApiClient.getApiClient().create(ApiInterface.class).callDGHForm(mRequestModel);
       RetroUtils.printResDetails(mRequestModel);
        mCall.enqueue(new Callback<DGHResponseModel>() {
            @Override
            public void onResponse(Call<DGHResponseModel> call, Response<DGHResponseModel> response) {
               RetroUtils.printResDetails(response.body());
                    if (response.isSuccessful()){
                            AppProgressBar.cancelProgress();
                        serviceCallBack.onRequestComplete(response.body(),requestCode);
                    }else {
                            AppProgressBar.cancelProgress();
                        serviceCallBack.onError("ERROR",requestCode);
                    }
            }

            @Override
            public void onFailure(Call<DGHResponseModel> call, Throwable t) {
                AppProgressBar.cancelProgress();
                // Uses the DGH tag shared with callDGHSubmitForm, so failures from both DGH calls
                // are reported under the same tag.
                AppLogs.e("PostLoginAPIManagerDGH",t.toString());
                serviceCallBack.onRequestCancel(t.getMessage(), requestCode);
            }
        });
    }
    /**
     * Submits the filled DGH form as a DGHFormSubmitRequestModel with token through the interface
     * method cahllDGHSubmitForm. The reply is parsed as TopupSaveResponseModel, the same type
     * callTopupSave returns.
     */
    public void callDGHSubmitForm(Context context, DGHFormSubmitRequestModel mRequestModel,String token, final  ServiceCallBack serviceCallBack, int requestCode){
        AppProgressBar.showProgress(context);
        Call<TopupSaveResponseModel> mCall = ApiClient.getApiClient().create(ApiInterface.class).cahllDGHSubmitForm(mRequestModel,token);
       RetroUtils.printResDetails(mRequestModel);
        mCall.enqueue(new Callback<TopupSaveResponseModel>() {
            @Override
            public void onResponse(Call<TopupSaveResponseModel> call, Response<TopupSaveResponseModel> response) {
               RetroUtils.printResDetails(response.body());
                    if (response.isSuccessful()){
                            AppProgressBar.cancelProgress();
                        serviceCallBack.onRequestComplete(response.body(),requestCode);
                    }else {
                            AppProgressBar.cancelProgress();
                        serviceCallBack.onError("ERROR",requestCode);
                    }
            }

            @Override
            public void onFailure(Call<TopupSaveResponseModel> call, Throwable t) {
                AppProgressBar.cancelProgress();
                AppLogs.e("PostLoginAPIManagerDGH",t.toString());
                serviceCallBack.onRequestCancel(t.getMessage(), requestCode);
            }
        });
    }

    /**
     * Fire-and-forget call through getApiClientLeadGen with no authorization argument. No progress
     * bar is involved and serviceCallBack is never invoked. The outcome only appears in the logs,
     * under the tag "callFeedBackLeadGen".
     */
    public void callFeedBackLeadGen(Context context, FeedBackLeadGen mRequestModel,  final  ServiceCallBack serviceCallBack, int requestCode){
        // The lead-gen client serves only this method in this class, so settings applied to
        // getApiClient() do not affect this request.
        Call<Object> mCall = ApiClient.getApiClientLeadGen().create(ApiInterface.class).callFeedBackLeadGen(mRequestModel);
       RetroUtils.printResDetails(mRequestModel);
        mCall.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                 // Printing is the only effect of a response here, whatever the status.
                 RetroUtils.printResDetails(response.body());
                 response.isSuccessful();
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                AppLogs.e("callFeedBackLeadGen",t.toString());
            }
        });
    }

    /**
     * Saves feedback from a FeedbackSaveRequestModel with no token argument, so the model alone
     * carries what the endpoint needs. A BaseResponseModel is forwarded on 2xx.
     */
    public void callSaveFeedBack(Context context, FeedbackSaveRequestModel mRequestModel, final  ServiceCallBack serviceCallBack, int requestCode){
        AppProgressBar.showProgress(context);
        Call<BaseResponseModel> mCall = ApiClient.getApiClient().create(ApiInterface.class).callSaveFeedBack(mRequestModel);
        RetroUtils.printResDetails(mRequestModel);
        mCall.enqueue(new Callback<BaseResponseModel>() {
            @Override
            public void onResponse(Call<BaseResponseModel> call, Response<BaseResponseModel> response) {
                RetroUtils.printResDetails(response.body());
                if (response.isSuccessful()){
                    AppProgressBar.cancelProgress();
                    serviceCallBack.onRequestComplete(response.body(),requestCode);
                }else {
                    AppProgressBar.cancelProgress();
                    serviceCallBack.onError("ERROR",requestCode);
                }
            }

            @Override
            public void onFailure(Call<BaseResponseModel> call, Throwable t) {
                AppProgressBar.cancelProgress();
                AppLogs.e(TAG,t.toString());
                serviceCallBack.onRequestCancel(t.getMessage(), requestCode);
            }
        });
    }

    /**
     * Sends an AddPolicyRequestModel with mAuthorization to callAddPolicy. The generic
     * BaseResponseModel it returns is the only confirmation the caller receives.
     */
    public void callAddPolicy(Context context, AddPolicyRequestModel mRequestModel, String mAuthorization, final  ServiceCallBack serviceCallBack, int requestCode){
        AppProgressBar.showProgress(context);

        Call<BaseResponseModel> mCall = ApiClient.getApiClient().create(ApiInterface.class).callAddPolicy(mRequestModel,mAuthorization);
       RetroUtils.printResDetails(mRequestModel);
        mCall.enqueue(new Callback<BaseResponseModel>() {
            @Override
            public void onResponse(Call<BaseResponseModel> call, Response<BaseResponseModel> response) {
              RetroUtils.printResDetails(response.body());
                if (response.isSuccessful()){
                    AppProgressBar.cancelProgress();
                    serviceCallBack.onRequestComplete(response.body(),requestCode);
                }else {
                    AppProgressBar.cancelProgress();
                    serviceCallBack.onError("ERROR",requestCode);
                }

            }

            @Override
            public void onFailure(Call<BaseResponseModel> call, Throwable t) {
                AppLogs.e(TAG,t.toString());
                AppProgressBar.cancelProgress();
                serviceCallBack.onRequestCancel(t.getMessage(), requestCode);
            }
        });
    }
    /**
     * Requests service-request form data for the policy given by PolicyNumberModel and returns a
     * ServiceRequestFormResponseModel. callValidateSettlement, callPreFrequency,
     * callFundDetailsService and callGetExistingFundSwitch also send a PolicyNumberModel, so one
     * model instance can feed several of these calls.
     */
    public void callRequestFormService(Context context, PolicyNumberModel mRequestModel, String token, final ServiceCallBack serviceCallBack, int requestCode) {
        AppProgressBar.showProgress(context);
        Call<ServiceRequestFormResponseModel> mCall = ApiClient.getApiClient().create(ApiInterface.class).callRequestFormService(mRequestModel, token);
       RetroUtils.printResDetails(mRequestModel);
        mCall.enqueue(new Callback<ServiceRequestFormResponseModel>() {
            @Override
            public void onResponse(Call<ServiceRequestFormResponseModel> call, Response<ServiceRequestFormResponseModel> response) {
                // The print and the status test share one line. Both branches dismiss the
                // indicator before notifying.
                RetroUtils.printResDetails(response.body());   if (response.isSuccessful()){
                AppProgressBar.cancelProgress();

                serviceCallBack.onRequestComplete(response.body(),requestCode);
            }else {
                AppProgressBar.cancelProgress();
                serviceCallBack.onError("ERROR",requestCode);
            }


            }

            @Override
            public void onFailure(Call<ServiceRequestFormResponseModel> call, Throwable t) {
                AppLogs.e(TAG,t.toString());
                AppProgressBar.cancelProgress();

                serviceCallBack.onRequestCancel(t.getMessage(), requestCode);
            }
        });
    }
    /**
     * Downloads a form described by a DownloadFormRequestModel and returns a
     * DownloadFormResponseModel. callViewFundUnit returns the same reply type, so the two replies
     * can only be told apart by requestCode.
     */
    public void callDownoadFormService(Context context, DownloadFormRequestModel mRequestModel, String token, final ServiceCallBack serviceCallBack, int requestCode) {
        AppProgressBar.showProgress(context);
        Call<DownloadFormResponseModel> mCall = ApiClient.getApiClient().create(ApiInterface.class).callDownloadFormService(mRequestModel, token);
       RetroUtils.printResDetails(mRequestModel);
        mCall.enqueue(new Callback<DownloadFormResponseModel>() {
            @Override
            public void onResponse(Call<DownloadFormResponseModel> call, Response<DownloadFormResponseModel> response) {
              RetroUtils.printResDetails(response.body());
                if (response.isSuccessful()){
                    AppProgressBar.cancelProgress();
                    serviceCallBack.onRequestComplete(response.body(),requestCode);
                }else {
                    AppProgressBar.cancelProgress();
                    serviceCallBack.onError("ERROR",requestCode);
                }


            }

            @Override
            public void onFailure(Call<DownloadFormResponseModel> call, Throwable t) {
                AppLogs.e(TAG,t.toString());
                AppProgressBar.cancelProgress();

                serviceCallBack.onRequestCancel(t.getMessage(), requestCode);
            }
        });
    }
    /**
     * Saves nominee changes as a NomineeSaveRequestModel with mAuthorization. The related read
     * call is callNomineeDetails, which returns an ExistingNomineeResponseModel.
     */
    public void callSaveNomineeDetails(Context context, NomineeSaveRequestModel mRequestModel, String mAuthorization, final  ServiceCallBack serviceCallBack, int requestCode){
        AppProgressBar.showProgress(context);

        Call<BaseResponseModel> mCall = ApiClient.getApiClient().create(ApiInterface.class).callSaveNomineeDetails(mRequestModel,mAuthorization);
       RetroUtils.printResDetails(mRequestModel);
      mCall.enqueue(new Callback<BaseResponseModel>() {
            @Override
            public void onResponse(Call<BaseResponseModel> call, Response<BaseResponseModel> response) {
              RetroUtils.printResDetails(response.body());
                if (response.isSuccessful()){
                    AppProgressBar.cancelProgress();
                    serviceCallBack.onRequestComplete(response.body(),requestCode);
                }else {
                    AppProgressBar.cancelProgress();
                    serviceCallBack.onError("ERROR",requestCode);
                }


            }

            @Override
            public void onFailure(Call<BaseResponseModel> call, Throwable t) {
                AppLogs.e(TAG,t.toString());
                AppProgressBar.cancelProgress();

                serviceCallBack.onRequestCancel(t.getMessage(), requestCode);
            }
        });
    }
    /**
     * Reads existing nominees into an ExistingNomineeResponseModel. callFundApportionment sends
     * the same NomineeDetailsRequestModel type, so both lookups can use one request object.
     */
    public void callNomineeDetails(Context context, NomineeDetailsRequestModel mRequestModel, String mAuthorization, final  ServiceCallBack serviceCallBack, int requestCode){
        AppProgressBar.showProgress(context);

        Call<ExistingNomineeResponseModel> mCall = ApiClient.getApiClient().create(ApiInterface.class).callNomineeDetails(mRequestModel,mAuthorization);
       RetroUtils.printResDetails(mRequestModel);
        mCall.enqueue(new Callback<ExistingNomineeResponseModel>() {
            @Override
            public void onResponse(Call<ExistingNomineeResponseModel> call, Response<ExistingNomineeResponseModel> response) {
              RetroUtils.printResDetails(response.body());
                if (response.isSuccessful()){
                    AppProgressBar.cancelProgress();
                    serviceCallBack.onRequestComplete(response.body(),requestCode);
                }else {
                    AppProgressBar.cancelProgress();
                    serviceCallBack.onError("ERROR",requestCode);
                }


            }

            @Override
            public void onFailure(Call<ExistingNomineeResponseModel> call, Throwable t) {
                AppLogs.e(TAG,t.toString());
                AppProgressBar.cancelProgress();

                serviceCallBack.onRequestCancel(t.getMessage(), requestCode);
            }
        });
    }
    /**
     * Generic download driven by a key/value map plus mAuthorization, returning a
     * DownloadResponseModel. The contents of the map decide what is fetched.
     */
    public void callDownload(Context context, HashMap<String,String> mRequestModel, String mAuthorization, final  ServiceCallBack serviceCallBack, int requestCode){
        AppProgressBar.showProgress(context);
        Call<DownloadResponseModel> mCall = ApiClient.getApiClient().create(ApiInterface.class).callDownload(mRequestModel,mAuthorization);
       RetroUtils.printResDetails(mRequestModel);
        mCall.enqueue(new Callback<DownloadResponseModel>() {
            @Override
            public void onResponse(Call<DownloadResponseModel> call, Response<DownloadResponseModel> response) {
              RetroUtils.printResDetails(response.body());
                if (response.isSuccessful()){
                    AppProgressBar.cancelProgress();
                    // The DownloadResponseModel is forwarded untouched. This class has no file
                    // handling, so any writing to storage happens in the receiver.
                    serviceCallBack.onRequestComplete(response.body(),requestCode);
                }else {
                    AppProgressBar.cancelProgress();
                    serviceCallBack.onError("ERROR",requestCode);

                }
            }

            @Override
            public void onFailure(Call<DownloadResponseModel> call, Throwable t) {
                AppProgressBar.cancelProgress();
                AppLogs.e("PostLoginAPIManagerCLICKTOCALLBACK",t.toString());
                serviceCallBack.onRequestCancel(t.getMessage(), requestCode);
            }


        });
    }
    /**
     * Saves a frequency change by sending a ChangeFrequencyRequestModel to callSavePreFrequency.
     * callPreFrequency, by contrast, sends only a PolicyNumberModel and returns a
     * FrequencyResponseModel.
     */
    public void callSavePreFrequency(Context context, ChangeFrequencyRequestModel mRequestModel, String mAuthorization, final  ServiceCallBack serviceCallBack, int requestCode){
        AppProgressBar.showProgress(context);
        Call<BaseResponseModel> mCall = ApiClient.getApiClient().create(ApiInterface.class).callSavePreFrequency(mRequestModel,mAuthorization);
       RetroUtils.printResDetails(mRequestModel);
        mCall.enqueue(new Callback<BaseResponseModel>() {
            @Override
            public void onResponse(Call<BaseResponseModel> call, Response<BaseResponseModel> response) {
              RetroUtils.printResDetails(response.body());
                if (response.isSuccessful()){
                    AppProgressBar.cancelProgress();
                    serviceCallBack.onRequestComplete(response.body(),requestCode);
                }else {
                    AppProgressBar.cancelProgress();
                    serviceCallBack.onError("ERROR",requestCode);
                }


            }

            @Override
            public void onFailure(Call<BaseResponseModel> call, Throwable t) {
                AppLogs.e(TAG,t.toString());
                AppProgressBar.cancelProgress();

                serviceCallBack.onRequestCancel(t.getMessage(), requestCode);
            }
        });
    }
    /**
     * Cancels a notification described by a NotificationCancelRequestModel. The ApiInterface
     * method is named callNotificationCancel, with the words reversed from this method's name,
     * which matters when searching for the endpoint.
     */
    public void callCancelNotification(Context context, NotificationCancelRequestModel mRequestModel, String mAuthorization, final  ServiceCallBack serviceCallBack, int requestCode){
        AppProgressBar.showProgress(context);
        Call<BaseResponseModel> mCall = ApiClient.getApiClient().create(ApiInterface.class).callNotificationCancel(mRequestModel,mAuthorization);
      RetroUtils.printResDetails(mRequestModel);
        mCall.enqueue(new Callback<BaseResponseModel>() {
            @Override
            public void onResponse(Call<BaseResponseModel> call, Response<BaseResponseModel> response) {
             RetroUtils.printResDetails(response.body());
               if (response.isSuccessful()){
                    AppProgressBar.cancelProgress();
                    serviceCallBack.onRequestComplete(response.body(),requestCode);
               }else {
                    AppProgressBar.cancelProgress();
                    serviceCallBack.onError("ERROR",requestCode);
                }


            }

            @Override
            public void onFailure(Call<BaseResponseModel> call, Throwable t) {
                AppLogs.e(TAG,t.toString());
                AppProgressBar.cancelProgress();

                serviceCallBack.onRequestCancel(t.getMessage(), requestCode);
            }
        });
    }
    /**
     * Submits a FundApportionmentChangeRequestModel with mAuthorization and receives a
     * BaseResponseModel. callFundApportionment is the call that returns a
     * FundApportionmentResponseModel.
     */
    public void callChangeFundApportionment(Context context, FundApportionmentChangeRequestModel mRequestModel, String mAuthorization, final  ServiceCallBack serviceCallBack, int requestCode){
        AppProgressBar.showProgress(context);
        Call<BaseResponseModel> mCall = ApiClient.getApiClient().create(ApiInterface.class).callChangeFundApportionment(mRequestModel,mAuthorization);
      RetroUtils.printResDetails(mRequestModel);
        mCall.enqueue(new Callback<BaseResponseModel>() {
            @Override
            public void onResponse(Call<BaseResponseModel> call, Response<BaseResponseModel> response) {

              RetroUtils.printResDetails(response.body());
                if (response.isSuccessful()){
                    AppProgressBar.cancelProgress();
                    serviceCallBack.onRequestComplete(response.body(),requestCode);
                }else {
                    AppProgressBar.cancelProgress();
                    serviceCallBack.onError("ERROR",requestCode);
                }


            }

            @Override
            public void onFailure(Call<BaseResponseModel> call, Throwable t) {
                AppLogs.e(TAG,t.toString());
                AppProgressBar.cancelProgress();

                serviceCallBack.onRequestCancel(t.getMessage(), requestCode);
            }
        });
    }
    /**
     * Sends a map plus token to callDigilockerValidation and returns a
     * DigilockerValidResponseModel. callDigilockerDocumentUpload is the separate call that sends a
     * DigiDocUploadRequest.
     */
    public void callDigilockerValidation(Context context, HashMap<String,String> mRequestModel,String token, final  ServiceCallBack serviceCallBack, int requestCode){
        AppProgressBar.showProgress(context);

        Call<DigilockerValidResponseModel> mCall = ApiClient.getApiClient().create(ApiInterface.class).callDigilockerValidation(mRequestModel,token);
      RetroUtils.printResDetails(mRequestModel);
        mCall.enqueue(new Callback<DigilockerValidResponseModel>() {
            @Override
            public void onResponse(Call<DigilockerValidResponseModel> call, Response<DigilockerValidResponseModel> response) {
              RetroUtils.printResDetails(response.body());
                if (response.isSuccessful()){
                    AppProgressBar.cancelProgress();
                    serviceCallBack.onRequestComplete(response.body(),requestCode);
                }else {
                    AppProgressBar.cancelProgress();
                    serviceCallBack.onError("ERROR",requestCode);
                }


            }

            @Override
            public void onFailure(Call<DigilockerValidResponseModel> call, Throwable t) {
                AppLogs.e(TAG,t.toString());
                AppProgressBar.cancelProgress();

                serviceCallBack.onRequestCancel(t.getMessage(), requestCode);
            }
        });

    }
    /**
     * Uploads a DigiDocUploadRequest with the token. Only a BaseResponseModel comes back, so the
     * receiver gets no typed upload result.
     */
    public void callDigilockerDocumentUpload(Context context, DigiDocUploadRequest mRequestModel,String token, final  ServiceCallBack serviceCallBack, int requestCode){
        AppProgressBar.showProgress(context);
        Call<BaseResponseModel> mCall = ApiClient.getApiClient().create(ApiInterface.class).callDigilockerDocumentUpload(mRequestModel,token);
       RetroUtils.printResDetails(mRequestModel);
        mCall.enqueue(new Callback<BaseResponseModel>() {
            @Override
            public void onResponse(Call<BaseResponseModel> call, Response<BaseResponseModel> response) {
              RetroUtils.printResDetails(response.body());
                if (response.isSuccessful()){
                    AppProgressBar.cancelProgress();
                    serviceCallBack.onRequestComplete(response.body(),requestCode);
                }else {
                    AppProgressBar.cancelProgress();
                    serviceCallBack.onError("ERROR",requestCode);
                }


            }

            @Override
            public void onFailure(Call<BaseResponseModel> call, Throwable t) {
                AppLogs.e(TAG,t.toString());
                AppProgressBar.cancelProgress();
                serviceCallBack.onRequestCancel(t.getMessage(), requestCode);
            }
        });
    }
    /**
     * Searches service requests with a ViewRequestModel and returns a RequestResponseModel.
     * callSearchSTPRequestService takes the same model type but goes to a different interface
     * method.
     */
    public void callSearchRequestService(Context context, ViewRequestModel mRequestModel, String mAuthorization, final  ServiceCallBack serviceCallBack, int requestCode){
        AppProgressBar.showProgress(context);
        Call<RequestResponseModel> mCall = ApiClient.getApiClient().create(ApiInterface.class).callSearchRequestService(mRequestModel,mAuthorization);
      RetroUtils.printResDetails(mRequestModel);
        mCall.enqueue(new Callback<RequestResponseModel>() {
            @Override
            public void onResponse(Call<RequestResponseModel> call, Response<RequestResponseModel> response) {
              RetroUtils.printResDetails(response.body());
                if (response.isSuccessful()){
                    AppProgressBar.cancelProgress();
                    serviceCallBack.onRequestComplete(response.body(),requestCode);
                }else {
                    AppProgressBar.cancelProgress();
                    serviceCallBack.onError("ERROR",requestCode);
                }


            }

            @Override
            public void onFailure(Call<RequestResponseModel> call, Throwable t) {
                AppLogs.e(TAG,t.toString());
                AppProgressBar.cancelProgress();

                serviceCallBack.onRequestCancel(t.getMessage(), requestCode);
            }
        });
    }
    /**
     * Sends a SendProfileOTPModel with mAuthorization to the interface method callProfileOtp. The
     * BaseResponseModel reply is all the caller receives.
     */
    public void callSendProfileOTP(Context context, SendProfileOTPModel mRequestModel, String mAuthorization, final  ServiceCallBack serviceCallBack, int requestCode){
        AppProgressBar.showProgress(context);
        Call<BaseResponseModel> mCall = ApiClient.getApiClient().create(ApiInterface.class).callProfileOtp(mRequestModel,mAuthorization);
      RetroUtils.printResDetails(mRequestModel);
        mCall.enqueue(new Callback<BaseResponseModel>() {
            @Override
            public void onResponse(Call<BaseResponseModel> call, Response<BaseResponseModel> response) {
                 RetroUtils.printResDetails(response.body());
                 if (response.isSuccessful()){
                        AppProgressBar.cancelProgress();
                        serviceCallBack.onRequestComplete(response.body(),requestCode);
                 }else {
                        AppProgressBar.cancelProgress();
                        serviceCallBack.onError("ERROR",requestCode);
                    }


            }

            @Override
            public void onFailure(Call<BaseResponseModel> call, Throwable t) {
                AppLogs.e(TAG,t.toString());
                AppProgressBar.cancelProgress();

                serviceCallBack.onRequestCancel(t.getMessage(), requestCode);
            }
        });
    }
    /**
     * Sends a map plus token to callToAutopayment and returns an AutoPaymentResponseModel.
     * callToAutopaymentForLink takes the same inputs but expects an AutomandateLinkModel.
     */
    public void callToAutopayment(Context context, HashMap<String, String> mrequestModel,String token,final ServiceCallBack serviceCallBack, int requestCode) {
        AppProgressBar.showProgress(context);
        Call<AutoPaymentResponseModel> mCall = ApiClient.getApiClient().create(ApiInterface.class).callToAutopayment(mrequestModel,token);
       RetroUtils.printResDetails(mrequestModel);
        mCall.enqueue(new Callback<AutoPaymentResponseModel>() {
            @Override
            public void onResponse(Call<AutoPaymentResponseModel> call, Response<AutoPaymentResponseModel> response) {
              RetroUtils.printResDetails(response.body());
               if (response.isSuccessful()){
                  AppProgressBar.cancelProgress();
                   serviceCallBack.onRequestComplete(response.body(),requestCode);
                }else {
                   AppProgressBar.cancelProgress();
                  serviceCallBack.onError("ERROR",requestCode);
               }

            }
   @Override
            public void onFailure(Call<AutoPaymentResponseModel> call, Throwable t) {
             AppLogs.e(TAG,t.toString());
            AppProgressBar.cancelProgress();
               serviceCallBack.onRequestCancel(t.getMessage(),requestCode);
           }
        });
    }
    /**
     * Takes the same inputs as callToAutopayment, but the reply is parsed as AutomandateLinkModel,
     * a type from the screens.model package rather than the response-model package.
     */
    public void callToAutopaymentForLink(Context context, HashMap<String, String> mrequestModel,String token,final ServiceCallBack serviceCallBack, int requestCode) {
        AppProgressBar.showProgress(context);
        Call<AutomandateLinkModel> mCall = ApiClient.getApiClient().create(ApiInterface.class).callToAutopaymentForLink(mrequestModel,token);
       RetroUtils.printResDetails(mrequestModel);
        mCall.enqueue(new Callback<AutomandateLinkModel>() {
            @Override
            public void onResponse(Call<AutomandateLinkModel> call, Response<AutomandateLinkModel> response) {
                RetroUtils.printResDetails(response.body());
                if (response.isSuccessful()){
                        AppProgressBar.cancelProgress();
                        serviceCallBack.onRequestComplete(response.body(),requestCode);
                }else {
                        AppProgressBar.cancelProgress();
                        serviceCallBack.onError("ERROR",requestCode);
                }

            }
            @Override
            public void onFailure(Call<AutomandateLinkModel> call, Throwable t) {
                AppLogs.e(TAG,t.toString());
                AppProgressBar.cancelProgress();
                serviceCallBack.onRequestCancel(t.getMessage(),requestCode);
            }
        });
    }
    /**
     * Fetches Pasa values through getApiClientPasa. Only the request model is sent to the
     * interface method. No progress bar is raised or dismissed, but all three callback outcomes
     * are reported as usual.
     */
    public void callGetPasaValues(Context context, PasaBaseRequestModel mrequestModel,String token,final ServiceCallBack serviceCallBack, int requestCode) {
        // Built on the Pasa client. This method never calls showProgress, so its handlers have
        // nothing to dismiss.
        Call<PasaResponseModel> mCall = ApiClient.getApiClientPasa().create(ApiInterface.class).callGetPasaValues(mrequestModel);
       RetroUtils.printResDetails(mrequestModel);
        mCall.enqueue(new Callback<PasaResponseModel>() {
            @Override
            public void onResponse(Call<PasaResponseModel> call, Response<PasaResponseModel> response) {
              RetroUtils.printResDetails(response.body());
                if (response.isSuccessful()){
                        serviceCallBack.onRequestComplete(response.body(),requestCode);
                }else {
                        // onError fires with no indicator to close, since this method shows none.
                        serviceCallBack.onError("ERROR",requestCode);
                }

            }
            @Override
            public void onFailure(Call<PasaResponseModel> call, Throwable t) {
                AppLogs.e(TAG,t.toString());
                serviceCallBack.onRequestCancel(t.getMessage(),requestCode);
            }
        });
    }
    /**
     * Sends a map plus token to callNRICHECK and forwards an NRICountryModel on 2xx.
     */
    public void callNRICHECK(Context context, HashMap<String, String> mRequestModel,String mToken,final ServiceCallBack serviceCallBack, int requestCode) {
        AppProgressBar.showProgress(context);
        Call<NRICountryModel> mdasboard= ApiClient.getApiClient().create(ApiInterface.class).callNRICHECK(mRequestModel, mToken);
    
        RetroUtils.printResDetails(mRequestModel);
        mdasboard.enqueue(new Callback<NRICountryModel>() {
            @Override
            public void onResponse(Call<NRICountryModel> call, Response<NRICountryModel> response) {
               RetroUtils.printResDetails(response.body());
                if (response.isSuccessful()){
                    AppProgressBar.cancelProgress();
                    serviceCallBack.onRequestComplete(response.body(),requestCode);
                }else {
                    AppProgressBar.cancelProgress();
                    serviceCallBack.onError("ERROR",requestCode);
                }
            }

            @Override
            public void onFailure(Call<NRICountryModel> call, Throwable t) {
                AppLogs.e(TAG,t.toString());
                AppProgressBar.cancelProgress();
                serviceCallBack.onRequestCancel(t.getMessage(), requestCode);
            }
        });
    }
    /**
     * Changes the password via an UpdatePasswordRequestModel and mAuthorization. A non-2xx reply
     * reaches the caller only as "ERROR", so any explanation the server puts in the error body is
     * not available to the screen.
     */
    public void callUpdatePassword(Context context, UpdatePasswordRequestModel mRequestModel,String mAuthorization,final ServiceCallBack serviceCallBack, int requestCode) {
        AppProgressBar.showProgress(context);
        Call<BaseResponseModel> mCall = ApiClient.getApiClient().create(ApiInterface.class).callUpdatePassword(mRequestModel,mAuthorization);
      RetroUtils.printResDetails(mRequestModel);
        mCall.enqueue(new Callback<BaseResponseModel>() {
            @Override
            public void onResponse(Call<BaseResponseModel> call, Response<BaseResponseModel> response) {
              RetroUtils.printResDetails(response.body());
                if (response.isSuccessful()){
                    AppProgressBar.cancelProgress();
                    serviceCallBack.onRequestComplete(response.body(),requestCode);
                }else {
                    AppProgressBar.cancelProgress();
                    serviceCallBack.onError("ERROR",requestCode);
                }


            }

            @Override
            public void onFailure(Call<BaseResponseModel> call, Throwable t) {

                AppLogs.e(TAG,t.toString());

                AppProgressBar.cancelProgress();

                serviceCallBack.onRequestCancel(t.getMessage(), requestCode);
            }
        });
    }
    /**
     * Saves a settlement from a map plus token. callValidateSettlement, which takes a
     * PolicyNumberModel, is the other settlement call in this class.
     */
    public void callSaveSettlement(Context context, HashMap<String,String> mrequestModel,String token,final ServiceCallBack serviceCallBack, int requestCode) {
        AppProgressBar.showProgress(context);
        Call<BaseResponseModel> mCall = ApiClient.getApiClient().create(ApiInterface.class).callSaveSettlement(mrequestModel,token);
       RetroUtils.printResDetails(mrequestModel);
        mCall.enqueue(new Callback<BaseResponseModel>() {
            @Override
            public void onResponse(Call<BaseResponseModel> call, Response<BaseResponseModel> response) {
                RetroUtils.printResDetails(response.body());
                 if (response.isSuccessful()){
                        AppProgressBar.cancelProgress();
                        serviceCallBack.onRequestComplete(response.body(),requestCode);
                 }else {
                        AppProgressBar.cancelProgress();
                        serviceCallBack.onError("ERROR",requestCode);
                    }

            }

            @Override
            public void onFailure(Call<BaseResponseModel> call, Throwable t) {
                AppProgressBar.cancelProgress();
                AppLogs.e(TAG,t.toString());
                serviceCallBack.onRequestCancel(t.getMessage(),requestCode);
            }
        });
    }

    /**
     * Validates a settlement for the PolicyNumberModel with mAuthorization and receives a
     * BaseResponseModel.
     */
    public void callValidateSettlement(Context context, PolicyNumberModel mRequestModel, String mAuthorization, final  ServiceCallBack serviceCallBack, int requestCode){
        AppProgressBar.showProgress(context);

        Call<BaseResponseModel> mCall = ApiClient.getApiClient().create(ApiInterface.class).callValidateSettlement(mRequestModel,mAuthorization);
       RetroUtils.printResDetails(mRequestModel);
        mCall.enqueue(new Callback<BaseResponseModel>() {
            @Override
            public void onResponse(Call<BaseResponseModel> call, Response<BaseResponseModel> response) {
               RetroUtils.printResDetails(response.body());
               if (response.isSuccessful()){
                  AppProgressBar.cancelProgress();
                  serviceCallBack.onRequestComplete(response.body(),requestCode);
               }else {
                   AppProgressBar.cancelProgress();
                   serviceCallBack.onError("ERROR",requestCode);
               }

           }

           @Override
            public void onFailure(Call<BaseResponseModel> call, Throwable t) {

                AppLogs.e(TAG,t.toString());

                AppProgressBar.cancelProgress();

                serviceCallBack.onRequestCancel(t.getMessage(), requestCode);
           }
       });
    }
    /**
     * Cancels fund units from a CancelFundUnitRequestModel. The reply is typed
     * FundUpdateSMSResponseModel, the same type callFundUpdateSMSService and callStopStp use.
     */
    public void callCancelFundUnit(Context context, CancelFundUnitRequestModel mRequestModel, String mAuthorization, final  ServiceCallBack serviceCallBack, int requestCode){
        AppProgressBar.showProgress(context);

        Call<FundUpdateSMSResponseModel> mCall = ApiClient.getApiClient().create(ApiInterface.class).callCancelFundUnit(mRequestModel,mAuthorization);
       RetroUtils.printResDetails(mRequestModel);
        mCall.enqueue(new Callback<FundUpdateSMSResponseModel>() {
            @Override
            public void onResponse(Call<FundUpdateSMSResponseModel> call, Response<FundUpdateSMSResponseModel> response) {
                RetroUtils.printResDetails(response.body());
                if (response.isSuccessful()){
                    AppProgressBar.cancelProgress();
                    serviceCallBack.onRequestComplete(response.body(),requestCode);
                }else {
                    AppProgressBar.cancelProgress();
                    serviceCallBack.onError("ERROR",requestCode);
                }

            }

            @Override
            public void onFailure(Call<FundUpdateSMSResponseModel> call, Throwable t) {
                AppLogs.e(TAG,t.toString());
                AppProgressBar.cancelProgress();
                serviceCallBack.onRequestCancel(t.getMessage(), requestCode);
            }
        });
    }
    /**
     * Searches STP requests with the same ViewRequestModel type as callSearchRequestService. mCall
     * is declared without a type argument, so the compiler does not check
     * Callback<BaseResponseModel> against the interface method's declared type. The object
     * delivered to onRequestComplete is whatever the converter built for that method.
     */
    public void callSearchSTPRequestService(Context context, ViewRequestModel mRequestModel, String mAuthorization, final  ServiceCallBack serviceCallBack, int requestCode){
        AppProgressBar.showProgress(context);
        Call mCall = ApiClient.getApiClient().create(ApiInterface.class).callSearchSTPRequestService(mRequestModel,mAuthorization);
       RetroUtils.printResDetails(mRequestModel);
        mCall.enqueue(new Callback<BaseResponseModel>() {
            @Override
            public void onResponse(Call<BaseResponseModel> call, Response<BaseResponseModel> response) {
              RetroUtils.printResDetails(response.body());
                if (response.isSuccessful()){
                    AppProgressBar.cancelProgress();
                    serviceCallBack.onRequestComplete(response.body(),requestCode);
                }else {
                    AppProgressBar.cancelProgress();
                    serviceCallBack.onError("ERROR",requestCode);
                }


            }

            @Override
            public void onFailure(Call<BaseResponseModel> call, Throwable t) {
                AppLogs.e(TAG,t.toString());
                AppProgressBar.cancelProgress();

                serviceCallBack.onRequestCancel(t.getMessage(), requestCode);
            }
        });
    }
    /**
     * Stops an STP using a CancelFundUnitRequestModel, the same input as callCancelFundUnit. As in
     * callSearchSTPRequestService, mCall has no type argument, while its Callback is typed
     * FundUpdateSMSResponseModel.
     */
    public void callStopStp(Context context, CancelFundUnitRequestModel mRequestModel, String mAuthorization, final  ServiceCallBack serviceCallBack, int requestCode){
        AppProgressBar.showProgress(context);
        Call mCall = ApiClient.getApiClient().create(ApiInterface.class).callStopStp(mRequestModel,mAuthorization);
       RetroUtils.printResDetails(mRequestModel);
        mCall.enqueue(new Callback<FundUpdateSMSResponseModel>() {
            @Override
            public void onResponse(Call<FundUpdateSMSResponseModel> call, Response<FundUpdateSMSResponseModel> response) {
                RetroUtils.printResDetails(response.body());
               if (response.isSuccessful()){
                  AppProgressBar.cancelProgress();
                  serviceCallBack.onRequestComplete(response.body(),requestCode);
               }else {
                   AppProgressBar.cancelProgress();
                  serviceCallBack.onError("ERROR",requestCode);
               }


            }

            @Override
            public void onFailure(Call<FundUpdateSMSResponseModel> call, Throwable t) {
                AppLogs.e(TAG,t.toString());
                AppProgressBar.cancelProgress();

                serviceCallBack.onRequestCancel(t.getMessage(), requestCode);
            }
        });
    }
    /**
     * Sends a WhatsappRequestModel through the WhatsApp client with no token. Only a 2xx reply
     * reaches serviceCallBack. A non-2xx status or a transport failure ends with cancelProgress
     * and no callback, so a caller waiting on onError or onRequestCancel will not hear from this
     * request.
     */
    public void callWhatsAppAPI(Context context, WhatsappRequestModel mWhatsappRequestModel, final ServiceCallBack serviceCallBack, int requestCode) {
        Call<Object> mCall = ApiClient.getApiClientWhatsapp().create(ApiInterface.class).callWhatsapp(mWhatsappRequestModel);
        // This marker line and the one in onResponse are written to standard output around the
        // printResDetails calls for this request.
        System.out.println("RetroUtils Post PostLoginAPIManager Concent Request ------");
       RetroUtils.printResDetails(mWhatsappRequestModel);
        mCall.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                System.out.println("RetroUtils Post PostLoginAPIManager Concent Response ------");
               RetroUtils.printResDetails(response.body());
                if (response.isSuccessful()){
                    // Only this branch calls serviceCallBack, and the Object body is whatever the
                    // converter built for the reply.
                    serviceCallBack.onRequestComplete(response.body(),requestCode);
                }else {
                    // A non-2xx status ends here without onError, so the caller is not told about
                    // it.
                    AppProgressBar.cancelProgress();
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                AppLogs.e(TAG,t.toString());
                // Transport failures likewise stop at the dismissal, and onRequestCancel is not
                // called.
                AppProgressBar.cancelProgress();
            }
        });
    }
    /**
     * Sends a map of parameters to callGetWhatsappStatus on the WhatsApp client. Progress is shown
     * and then dismissed on every path, but only a 2xx reply notifies serviceCallBack, with a
     * WhatsappStatusResponseModel.
     */
    public void callWhatsAppStatus(Context context, HashMap<String, String> mWhatsappStatus, final ServiceCallBack serviceCallBack, int requestCode) {
        AppProgressBar.showProgress(context);
        Call<WhatsappStatusResponseModel> mCall = ApiClient.getApiClientWhatsapp().create(ApiInterface.class).callGetWhatsappStatus(mWhatsappStatus);
        System.out.println("RetroUtils PostLoginAPIManager whatsapp Status Request ------");
        RetroUtils.printResDetails(mWhatsappStatus);
        mCall.enqueue(new Callback<WhatsappStatusResponseModel>() {
            @Override
            public void onResponse(Call<WhatsappStatusResponseModel> call, Response<WhatsappStatusResponseModel> response) {
                System.out.println("RetroUtils PostLoginAPIManager whatsapp Status Response ------");
               RetroUtils.printResDetails(response.body());
                if (response.isSuccessful()){
                    AppProgressBar.cancelProgress();
                    serviceCallBack.onRequestComplete(response.body(),requestCode);
                }else {
                    // A non-2xx status only closes the indicator. No onError follows, so callers
                    // need their own timeout or default state.
                    AppProgressBar.cancelProgress();
                }
            }

            @Override
            public void onFailure(Call<WhatsappStatusResponseModel> call, Throwable t) {
                AppLogs.e(TAG,t.toString());
                AppProgressBar.cancelProgress();
            }
        });
    }
    /**
     * Sends a WhatsappSubmitRequestModel to callWhatsappSubmitNo on the WhatsApp client. mCall has
     * no type argument and the Callback is typed JsonObject. As with the other WhatsApp calls,
     * only a 2xx reply reaches serviceCallBack, and other outcomes just dismiss the indicator.
     */
    public void callWhatsAppSubmitNoApi(Context context, WhatsappSubmitRequestModel mRequestModel, final ServiceCallBack serviceCallBack, int requestCode) {
        AppProgressBar.showProgress(context);
        Call mCall = ApiClient.getApiClientWhatsapp().create(ApiInterface.class).callWhatsappSubmitNo(mRequestModel);
        System.out.println("RetroUtils Post PostLoginAPIManager Send Message Request ------");
        RetroUtils.printResDetails(mRequestModel);
        mCall.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                System.out.println("RetroUtils Post PostLoginAPIManager Send Message Response ------");
                RetroUtils.printResDetails(response.body());
                if (response.isSuccessful()){
                    AppProgressBar.cancelProgress();
                    serviceCallBack.onRequestComplete(response.body(),requestCode);
                }else {
                    AppProgressBar.cancelProgress();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                AppLogs.e(TAG,t.toString());
                AppProgressBar.cancelProgress();
            }
        });
    }
    /**
     * Fetches frequency data for a PolicyNumberModel with mToken and returns a
     * FrequencyResponseModel on 2xx.
     */
    public void callPreFrequency(Context mContext, PolicyNumberModel mPolicyNumberModel, String mToken,final ServiceCallBack serviceCallBack, int requestCode){
        AppProgressBar.showProgress(mContext);

        Call<FrequencyResponseModel> mCall =ApiClient.getApiClient().create(ApiInterface.class).callPreFrequency(mPolicyNumberModel,mToken);
    
        RetroUtils.printResDetails(mPolicyNumberModel);
        mCall.enqueue(new Callback<FrequencyResponseModel>() {
            @Override
            public void onResponse(Call<FrequencyResponseModel> call, Response<FrequencyResponseModel> response) {
               RetroUtils.printResDetails(response.body());
                    if (response.isSuccessful()){
                        AppProgressBar.cancelProgress();
                        serviceCallBack.onRequestComplete(response.body(),requestCode);
                    }else {
                        AppProgressBar.cancelProgress();
                        serviceCallBack.onError("ERROR",requestCode);
                    }
            }

            @Override
            public void onFailure(Call<FrequencyResponseModel> call, Throwable t) {
                AppLogs.e(TAG,t.toString());
                AppProgressBar.cancelProgress();
                serviceCallBack.onRequestCancel(t.getMessage(), requestCode);
            }
        });
    }
    /**
     * Sends a map plus token to callExtendRevivalPeriod and forwards the
     * ExtendRevivalResponseModel through onRequestComplete.
     */
    public void callExtendRevivalPeriod(Context mContext, HashMap<String, String> mRevivalRequestModel, String mToken, final ServiceCallBack serviceCallBack, int requestCode) {
        AppProgressBar.showProgress(mContext);
        Call<ExtendRevivalResponseModel> mdasboard= ApiClient.getApiClient().create(ApiInterface.class).callExtendRevivalPeriod(mRevivalRequestModel, mToken);
      
        RetroUtils.printResDetails(mRevivalRequestModel);
        mdasboard.enqueue(new Callback<ExtendRevivalResponseModel>() {
            @Override
            public void onResponse(Call<ExtendRevivalResponseModel> call, Response<ExtendRevivalResponseModel> response) {
              RetroUtils.printResDetails(response.body());
               if (response.isSuccessful()){
                  AppProgressBar.cancelProgress();
                 serviceCallBack.onRequestComplete(response.body(),requestCode);
                }else {
                  AppProgressBar.cancelProgress();
                    serviceCallBack.onError("ERROR",requestCode);
                }
            }

            @Override
            public void onFailure(Call<ExtendRevivalResponseModel> call, Throwable t) {
                AppLogs.e(TAG,t.toString());
               AppProgressBar.cancelProgress();
               serviceCallBack.onRequestCancel(t.getMessage(), requestCode);
            }
        });
    }
    /**
     * Requests an e-statement from an EStatementRequestModel with mAuthorization; the reply type
     * is DownloadITCResponseModel. As in callLogOutService, the progress is dismissed at the top
     * of onResponse before the status is examined.
     */
    public void callEStatementService(Context context, EStatementRequestModel mRequestModel, String mAuthorization, final  ServiceCallBack serviceCallBack, int requestCode){
        AppProgressBar.showProgress(context);
        Call<DownloadITCResponseModel> mCall = ApiClient.getApiClient().create(ApiInterface.class).callEStatement(mRequestModel,mAuthorization);
       RetroUtils.printResDetails(mRequestModel);
        mCall.enqueue(new Callback<DownloadITCResponseModel>() {
            @Override
            public void onResponse(Call<DownloadITCResponseModel> call, Response<DownloadITCResponseModel> response) {
             // Dismissed before the print and the status check, so both branches below run with
             // the indicator already closed.
             AppProgressBar.cancelProgress();
             RetroUtils.printResDetails(response.body());
                if (response.isSuccessful()){
                    serviceCallBack.onRequestComplete(response.body(),requestCode);
                }else {
                  AppProgressBar.cancelProgress();
                  serviceCallBack.onError("ERROR",requestCode);
                }


            }

            @Override
            public void onFailure(Call<DownloadITCResponseModel> call, Throwable t) {
                AppLogs.e(TAG,t.toString());
                AppProgressBar.cancelProgress();

                serviceCallBack.onRequestCancel(t.getMessage(), requestCode);
            }
        });
    }
    /**
     * Uploads a FatcaRequestModel with mAuthorization and returns a FatcaResponseModel.
     */
    public void callFatcaFormUpload(Context context, FatcaRequestModel mRequestModel, String mAuthorization, final  ServiceCallBack serviceCallBack, int requestCode){
        AppProgressBar.showProgress(context);
        Call<FatcaResponseModel> mCall = ApiClient.getApiClient().create(ApiInterface.class).callFatcaFormUpload(mRequestModel,mAuthorization);
        RetroUtils.printResDetails(mRequestModel);
        mCall.enqueue(new Callback<FatcaResponseModel>() {
            @Override
            public void onResponse(Call<FatcaResponseModel> call, Response<FatcaResponseModel> response) {
                RetroUtils.printResDetails(response.body());
                if (response.isSuccessful()){
                    AppProgressBar.cancelProgress();
                    serviceCallBack.onRequestComplete(response.body(),requestCode);
                }else {
                    AppProgressBar.cancelProgress();
                    serviceCallBack.onError("ERROR",requestCode);
                }
            }

            @Override
            public void onFailure(Call<FatcaResponseModel> call, Throwable t) {
                AppLogs.e(TAG,t.toString());
                AppProgressBar.cancelProgress();
                serviceCallBack.onRequestCancel(t.getMessage(), requestCode);
            }
        });
    }
    /**
     * Fetches fund details for a PolicyNumberModel and returns a FundDetailsResponseModel.
     */
    public void callFundDetailsService(Context context, PolicyNumberModel mRequestModel, String mAuthorization, final  ServiceCallBack serviceCallBack, int requestCode){
        AppProgressBar.showProgress(context);
        Call<FundDetailsResponseModel> mCall = ApiClient.getApiClient().create(ApiInterface.class).callFundDetails(mRequestModel,mAuthorization);
       RetroUtils.printResDetails(mRequestModel);
        mCall.enqueue(new Callback<FundDetailsResponseModel>() {
            @Override
            public void onResponse(Call<FundDetailsResponseModel> call, Response<FundDetailsResponseModel> response) {
              RetroUtils.printResDetails(response.body());
                if (response.isSuccessful()){
                    AppProgressBar.cancelProgress();
                    serviceCallBack.onRequestComplete(response.body(),requestCode);
                }else {
                    AppProgressBar.cancelProgress();
                    serviceCallBack.onError("ERROR",requestCode);
                }


            }

            @Override
            public void onFailure(Call<FundDetailsResponseModel> call, Throwable t) {
                AppLogs.e(TAG,t.toString());
                AppProgressBar.cancelProgress();

                serviceCallBack.onRequestCancel(t.getMessage(), requestCode);
            }
        });
    }
    /**
     * Saves a fund switch through callGetSaveFundSwitchSTP. It uses the same FundSwitchSaveRequest
     * and FundSwitchResponseModel as callGetSaveFundSwitch and differs only in the interface
     * method, so the endpoint is chosen by which method the caller invokes, not by the request
     * contents.
     */
    public void callGetSaveFundSwitchSTP(Context context, FundSwitchSaveRequest mRequestModel, String mAuthorization, final  ServiceCallBack serviceCallBack, int requestCode){
        AppProgressBar.showProgress(context);

        Call<FundSwitchResponseModel> mCall = ApiClient.getApiClient().create(ApiInterface.class).callGetSaveFundSwitchSTP(mRequestModel,mAuthorization);
       RetroUtils.printResDetails(mRequestModel);
        mCall.enqueue(new Callback<FundSwitchResponseModel>() {
            @Override
            public void onResponse(Call<FundSwitchResponseModel> call, Response<FundSwitchResponseModel> response) {
              RetroUtils.printResDetails(response.body());
                if (response.isSuccessful()){
                    AppProgressBar.cancelProgress();
                    serviceCallBack.onRequestComplete(response.body(),requestCode);
                }else {
                  AppProgressBar.cancelProgress();
                    serviceCallBack.onError("ERROR",requestCode);
                }


            }

            @Override
            public void onFailure(Call<FundSwitchResponseModel> call, Throwable t) {
                AppLogs.e(TAG,t.toString());
                AppProgressBar.cancelProgress();

                serviceCallBack.onRequestCancel(t.getMessage(), requestCode);
            }
        });
    }
    /**
     * The request and reply types are the same as in callGetSaveFundSwitchSTP, so the same request
     * object can be sent to either endpoint.
     */
    public void callGetSaveFundSwitch(Context context, FundSwitchSaveRequest mRequestModel, String mAuthorization, final  ServiceCallBack serviceCallBack, int requestCode){
        AppProgressBar.showProgress(context);

        Call<FundSwitchResponseModel> mCall = ApiClient.getApiClient().create(ApiInterface.class).callGetSaveFundSwitch(mRequestModel,mAuthorization);
        RetroUtils.printResDetails(mRequestModel);
        mCall.enqueue(new Callback<FundSwitchResponseModel>() {
            @Override
            public void onResponse(Call<FundSwitchResponseModel> call, Response<FundSwitchResponseModel> response) {
              RetroUtils.printResDetails(response.body());
                if (response.isSuccessful()){
                    AppProgressBar.cancelProgress();
                    serviceCallBack.onRequestComplete(response.body(),requestCode);
                }else {
                  AppProgressBar.cancelProgress();
                    serviceCallBack.onError("ERROR",requestCode);
                }


            }

            @Override
            public void onFailure(Call<FundSwitchResponseModel> call, Throwable t) {
                AppLogs.e(TAG,t.toString());
                AppProgressBar.cancelProgress();

                serviceCallBack.onRequestCancel(t.getMessage(), requestCode);
            }
        });
    }
    /**
     * Reads existing fund switch details for a PolicyNumberModel and returns an
     * ExistingFundSwitchResponseModel.
     */
    public void callGetExistingFundSwitch(Context context, PolicyNumberModel mRequestModel, String mAuthorization, final  ServiceCallBack serviceCallBack, int requestCode){
        AppProgressBar.showProgress(context);
        Call<ExistingFundSwitchResponseModel> mCall = ApiClient.getApiClient().create(ApiInterface.class).callGetExistingFundSwitch(mRequestModel,mAuthorization);
       RetroUtils.printResDetails(mRequestModel);
        mCall.enqueue(new Callback<ExistingFundSwitchResponseModel>() {
            @Override
            public void onResponse(Call<ExistingFundSwitchResponseModel> call, Response<ExistingFundSwitchResponseModel> response) {
                RetroUtils.printResDetails(response.body());

              if (response.isSuccessful()){
                  AppProgressBar.cancelProgress();
                  serviceCallBack.onRequestComplete(response.body(),requestCode);
              }else {
                  AppProgressBar.cancelProgress();
                  serviceCallBack.onError("ERROR",requestCode);
              }


            }

            @Override
            public void onFailure(Call<ExistingFundSwitchResponseModel> call, Throwable t) {
                AppLogs.e(TAG,t.toString());
                AppProgressBar.cancelProgress();

                serviceCallBack.onRequestCancel(t.getMessage(), requestCode);
            }
        });
    }
    /**
     * Sends a FundUpdateSMSRequestModel with mAuthorization and returns a
     * FundUpdateSMSResponseModel on 2xx. A transport failure dismisses the indicator and reports
     * the message as usual.
     */
    public void callFundUpdateSMSService(Context context, FundUpdateSMSRequestModel mRequestModel, String mAuthorization, final  ServiceCallBack serviceCallBack, int requestCode){
        AppProgressBar.showProgress(context);
        Call<FundUpdateSMSResponseModel> mCall = ApiClient.getApiClient().create(ApiInterface.class).callFundUpdateSMSService(mRequestModel,mAuthorization);
       RetroUtils.printResDetails(mRequestModel);
        mCall.enqueue(new Callback<FundUpdateSMSResponseModel>() {
            @Override
            public void onResponse(Call<FundUpdateSMSResponseModel> call, Response<FundUpdateSMSResponseModel> response) {
              RetroUtils.printResDetails(response.body());
                if (response.isSuccessful()){
                    AppProgressBar.cancelProgress();
                    serviceCallBack.onRequestComplete(response.body(),requestCode);
                }
                else{
                    // the progress is left to the caller here
                    serviceCallBack.onError("ERROR",requestCode);

                }


            }

            @Override
            public void onFailure(Call<FundUpdateSMSResponseModel> call, Throwable t) {
                AppLogs.e(TAG,t.toString());
                AppProgressBar.cancelProgress();

                serviceCallBack.onRequestCancel(t.getMessage(), requestCode);
            }
        });
    }
    /**
     * Fetches feedback by sending a map with no token and returns a GetFeedbackModel, a type from
     * the request-model package that is used here as a response.
     */
    public void callGetFeedBack(Context context, HashMap<String,String> mRequestModel,  final  ServiceCallBack serviceCallBack, int requestCode){
        AppProgressBar.showProgress(context);
        Call<GetFeedbackModel> mCall = ApiClient.getApiClient().create(ApiInterface.class).callFeedbackGet(mRequestModel);
       RetroUtils.printResDetails(mRequestModel);
        mCall.enqueue(new Callback<GetFeedbackModel>() {
            @Override
            public void onResponse(Call<GetFeedbackModel> call, Response<GetFeedbackModel> response) {

                RetroUtils.printResDetails(response.body());
                if (response.isSuccessful()){
                    AppProgressBar.cancelProgress();
                    serviceCallBack.onRequestComplete(response.body(),requestCode);
                }else {
                    AppProgressBar.cancelProgress();
                    serviceCallBack.onError("ERROR",requestCode);

                }
            }

            @Override
            public void onFailure(Call<GetFeedbackModel> call, Throwable t) {
                AppProgressBar.cancelProgress();
                AppLogs.e(TAG,t.toString());
                serviceCallBack.onRequestCancel(t.getMessage(),requestCode);
            }
        });
    }
    /**
     * Fetches fund apportionment using a NomineeDetailsRequestModel, the same request type as
     * callNomineeDetails. As in callLogOutService, the progress is closed before the status check.
     */
    public void callFundApportionment(Context context, NomineeDetailsRequestModel mRequestModel, String mAuthorization, final  ServiceCallBack serviceCallBack, int requestCode){
        AppProgressBar.showProgress(context);

        Call<FundApportionmentResponseModel> mCall = ApiClient.getApiClient().create(ApiInterface.class).callFundApportionment(mRequestModel,mAuthorization);
       RetroUtils.printResDetails(mRequestModel);
        mCall.enqueue(new Callback<FundApportionmentResponseModel>() {
            @Override
            public void onResponse(Call<FundApportionmentResponseModel> call, Response<FundApportionmentResponseModel> response) {
               AppProgressBar.cancelProgress();
               RetroUtils.printResDetails(response.body());
                if (response.isSuccessful()){
                    serviceCallBack.onRequestComplete(response.body(),requestCode);
                }else {
                    AppProgressBar.cancelProgress();
                    serviceCallBack.onError("ERROR",requestCode);
                }


            }

            @Override
            public void onFailure(Call<FundApportionmentResponseModel> call, Throwable t) {
                AppLogs.e(TAG,t.toString());
                AppProgressBar.cancelProgress();

                serviceCallBack.onRequestCancel(t.getMessage(), requestCode);
            }
        });
    }
    /**
     * Sends PAN data as a PanObjectRequestBaseModel through callUpdatePan with mAuthorization.
     * Only a BaseResponseModel comes back.
     */
    public void callPanData(Context context, PanObjectRequestBaseModel mRequestModel, String mAuthorization, final  ServiceCallBack serviceCallBack, int requestCode){
        AppProgressBar.showProgress(context);


        Call<BaseResponseModel> mCall = ApiClient.getApiClient().create(ApiInterface.class).callUpdatePan(mRequestModel,mAuthorization);
      RetroUtils.printResDetails(mRequestModel);
        mCall.enqueue(new Callback<BaseResponseModel>() {
            @Override
            public void onResponse(Call<BaseResponseModel> call, Response<BaseResponseModel> response) {
              RetroUtils.printResDetails(response.body());
                if (response.isSuccessful()){
                    AppProgressBar.cancelProgress();
                    serviceCallBack.onRequestComplete(response.body(),requestCode);
                }else {
                    AppProgressBar.cancelProgress();
                    serviceCallBack.onError("ERROR",requestCode);
                }


            }

            @Override
            public void onFailure(Call<BaseResponseModel> call, Throwable t) {
                AppLogs.e(TAG,t.toString());
                AppProgressBar.cancelProgress();

                serviceCallBack.onRequestCancel(t.getMessage(), requestCode);
            }
        });
    }
    /**
     * Saves a top-up from a TopupSaveRequestModel with the token. callDGHSubmitForm also replies
     * with TopupSaveResponseModel, so requestCode is what distinguishes the two replies.
     */
    public void callTopupSave(Context context, TopupSaveRequestModel mRequestModel,String token, final  ServiceCallBack serviceCallBack, int requestCode){
        AppProgressBar.showProgress(context);
        Call<TopupSaveResponseModel> mCall = ApiClient.getApiClient().create(ApiInterface.class).callTopupSave(mRequestModel,token);
       RetroUtils.printResDetails(mRequestModel);
        mCall.enqueue(new Callback<TopupSaveResponseModel>() {
            @Override
            public void onResponse(Call<TopupSaveResponseModel> call, Response<TopupSaveResponseModel> response) {
              RetroUtils.printResDetails(response.body());
                    if (response.isSuccessful()){
                            AppProgressBar.cancelProgress();
                        serviceCallBack.onRequestComplete(response.body(),requestCode);
                    }else {
                            AppProgressBar.cancelProgress();
                        serviceCallBack.onError("ERROR",requestCode);
                    }
            }
            @Override
            public void onFailure(Call<TopupSaveResponseModel> call, Throwable t) {
                AppProgressBar.cancelProgress();
                AppLogs.e(TAG,t.toString());
                serviceCallBack.onRequestCancel(t.getMessage(),requestCode);
            }
        });
    }
    /**
     * Sends a map plus mAuthorization to callValidateCOE and receives a BaseResponseModel.
     * callUploadCOEDoc takes the same input shape.
     */
    public void callValidateCOE(Context context, HashMap<String,String> mRequestModel, String mAuthorization, final  ServiceCallBack serviceCallBack, int requestCode){
        AppProgressBar.showProgress(context);

        Call<BaseResponseModel> mCall = ApiClient.getApiClient().create(ApiInterface.class).callValidateCOE(mRequestModel,mAuthorization);
      RetroUtils.printResDetails(mRequestModel);
        mCall.enqueue(new Callback<BaseResponseModel>() {
            @Override
            public void onResponse(Call<BaseResponseModel> call, Response<BaseResponseModel> response) {
              RetroUtils.printResDetails(response.body());
                if (response.isSuccessful()){
                    AppProgressBar.cancelProgress();
                    serviceCallBack.onRequestComplete(response.body(),requestCode);
                }else {
                    AppProgressBar.cancelProgress();
                    serviceCallBack.onError("ERROR",requestCode);
                }


            }

            @Override
            public void onFailure(Call<BaseResponseModel> call, Throwable t) {
                AppLogs.e(TAG,t.toString());

                AppProgressBar.cancelProgress();

                serviceCallBack.onRequestCancel(t.getMessage(), requestCode);
            }
        });
    }
    /**
     * Sends a map describing a COE document, with mAuthorization, to callUploadCOEDoc. Only a
     * generic BaseResponseModel is returned on 2xx.
     */
    public void callUploadCOEDoc(Context context, HashMap<String,String> mRequestModel, String mAuthorization, final  ServiceCallBack serviceCallBack, int requestCode){
        AppProgressBar.showProgress(context);


        Call<BaseResponseModel> mCall = ApiClient.getApiClient().create(ApiInterface.class).callUploadCOEDoc(mRequestModel,mAuthorization);
        RetroUtils.printResDetails(mRequestModel);
        mCall.enqueue(new Callback<BaseResponseModel>() {
            @Override
            public void onResponse(Call<BaseResponseModel> call, Response<BaseResponseModel> response) {
              RetroUtils.printResDetails(response.body());
                if (response.isSuccessful()){
                    AppProgressBar.cancelProgress();
                    serviceCallBack.onRequestComplete(response.body(),requestCode);
                }else {
                    AppProgressBar.cancelProgress();
                    serviceCallBack.onError("ERROR",requestCode);
                }


            }

            @Override
            public void onFailure(Call<BaseResponseModel> call, Throwable t) {
                AppLogs.e(TAG,t.toString());
                AppProgressBar.cancelProgress();

                serviceCallBack.onRequestCancel(t.getMessage(), requestCode);
            }
        });
    }
    /**
     * Penny drop check through getApiClientPinCode, like callCityAreaServiceNew, with no
     * authorization argument. The map is sent as built by the caller.
     */
    public void callPennydropAPI(Context context, HashMap<String,String> mRequestModel,  final  ServiceCallBack serviceCallBack, int requestCode){
        AppProgressBar.showProgress(context);
        // Uses the pin-code client, as callCityAreaServiceNew does. This method passes no token,
        // so it adds no credential of its own.
        Call<PennyDropResponseModel> mCall = ApiClient.getApiClientPinCode().create(ApiInterface.class).callPennydropAPI(mRequestModel);
       RetroUtils.printResDetails(mRequestModel);
        mCall.enqueue(new Callback<PennyDropResponseModel>() {
            @Override
            public void onResponse(Call<PennyDropResponseModel> call, Response<PennyDropResponseModel> response) {
              RetroUtils.printResDetails(response.body());
                if (response.isSuccessful()){
                    AppProgressBar.cancelProgress();
                    serviceCallBack.onRequestComplete(response.body(),requestCode);
                }else {
                    AppProgressBar.cancelProgress();
                    serviceCallBack.onError("ERROR",requestCode);
                }
            }

            @Override
            public void onFailure(Call<PennyDropResponseModel> call, Throwable t) {
                AppLogs.e(TAG,t.toString());
                AppProgressBar.cancelProgress();
                serviceCallBack.onRequestCancel(t.getMessage(), requestCode);
            }
        });
    }
    /**
     * Sends a caller-built map to callTopupDGHQ on the default client; only the map is passed to
     * the interface method. A 2xx reply is forwarded as a TopupDGHQResponseModel, and the other
     * outcomes follow the usual split.
     */
    public void callTopupDGHQ(Context context, HashMap<String, String> mrequestModel, String token,final ServiceCallBack serviceCallBack, int requestCode) {
        AppProgressBar.showProgress(context);
        Call<TopupDGHQResponseModel> mdasboard= ApiClient.getApiClient().create(ApiInterface.class).callTopupDGHQ(mrequestModel);
      
        RetroUtils.printResDetails(mrequestModel);
        mdasboard.enqueue(new Callback<TopupDGHQResponseModel>() {
            @Override
            public void onResponse(Call<TopupDGHQResponseModel> call, Response<TopupDGHQResponseModel> response) {
              RetroUtils.printResDetails(response.body());
               if(response.isSuccessful()){
                   AppProgressBar.cancelProgress();
                   serviceCallBack.onRequestComplete(response.body(),requestCode);
               }else{
                   AppProgressBar.cancelProgress();
                   serviceCallBack.onError("ERROR",requestCode);
               }
           }
           @Override
            public void onFailure(Call<TopupDGHQResponseModel> call, Throwable t) {
                AppProgressBar.cancelProgress();
               AppLogs.e(TAG,t.toString());
                serviceCallBack.onRequestCancel(t.getMessage(),requestCode);
           }
       });

    }

}
