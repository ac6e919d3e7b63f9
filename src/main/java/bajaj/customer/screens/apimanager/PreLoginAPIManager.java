/*
 * Sends pre-login requests through one shared instance, and every public method follows the same
 * steps. It shows a progress indicator on the given context, builds an ApiInterface from a client
 * that ApiClient supplies, logs the request through RetroUtils, and enqueues the call so it runs
 * asynchronously. Each reply goes back through the caller's ServiceCallBack together with the
 * caller's requestcode, so one screen can tell several pending calls apart. A successful HTTP
 * status goes to onRequestComplete with the body, any other status goes to onError with the fixed
 * text ERROR, and a transport failure goes to onRequestCancel with the throwable's message. On
 * each of these three paths the progress indicator is cancelled before the callback is invoked.
 */
package bajaj.customer.screens.apimanager;

import android.content.Context;

import bajaj.customer.screens.net.ApiClient;
import bajaj.customer.screens.net.ApiInterface;
import bajaj.customer.screens.net.RetroUtils;
import bajaj.customer.screens.net.ServiceCallBack;
import bajaj.customer.screens.serviceresponcemodel.responcemodel.BaseResponseModel;
import bajaj.customer.screens.serviceresponcemodel.responcemodel.DownloadITCResponseModel;
import bajaj.customer.screens.serviceresponcemodel.responcemodel.ETouchPremiumResponseModel;
import bajaj.customer.screens.serviceresponcemodel.responcemodel.OnlineRenewalResponseModel;
import bajaj.customer.screens.serviceresponcemodel.responcemodel.ProductListResponseModel;
import bajaj.customer.screens.utilities.AppLogs;
import bajaj.customer.screens.utilities.AppProgressBar;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PreLoginAPIManager
  {
      /**
       * Log tag that every onFailure handler in this class uses when it records the throwable.
       */
      private final String TAG = "PreLoginAPIManager";
      /**
       * Single instance that getInstants hands out. The manager keeps no per-request state,
       * because everything a call needs travels in its arguments and in the anonymous callback
       * that captures them.
       */
      private static PreLoginAPIManager manger;
      /**
       * Creates the instance on the first call and returns that same object on every later call.
       */
      public static PreLoginAPIManager getInstants()
          {
              if (manger == null)
                  {
                      manger = new PreLoginAPIManager();
                  }
              return manger;
          }
      /**
       * Requests the ITC download and passes the parsed DownloadITCResponseModel to callBack. This
       * is the only method here whose map values are typed Object rather than String, so entries
       * that are not strings can reach ApiInterface unchanged.
       */
      public void callDownloadITCerticate(Context mActivityContext, HashMap<String, Object> hashMap, final ServiceCallBack callBack, final int requestcode)
          {
              // The indicator is shown before the call is built so that it covers the whole
              // request, and each of the three completion paths below cancels it again.
              AppProgressBar.showProgress(mActivityContext);
              // A new ApiInterface proxy is created on every call from the client that
              // ApiClient.getApiClient returns, and this class caches nothing between calls.
              ApiInterface apiInterface = ApiClient.getApiClient().create(ApiInterface.class);
              Call<DownloadITCResponseModel> call = apiInterface.callDownloadITCerticate(hashMap);
              // Logs the outgoing parameters before the call is enqueued, so the request is
              // visible in the log even if no reply ever arrives.
              RetroUtils.printResDetails(hashMap);
              // enqueue returns immediately and the callbacks below run after this method has
              // finished. Callers therefore learn the outcome only through ServiceCallBack, never
              // from a return value.
              call.enqueue(new Callback<DownloadITCResponseModel>()
                  {
                      @Override
                      public void onResponse(Call<DownloadITCResponseModel> call, Response<DownloadITCResponseModel> response)
                          {
                              // The body is logged before the status check, so on a non-success
                              // status this logs body(), which Retrofit leaves null for error
                              // replies.
                              RetroUtils.printResDetails(response.body());
                              // isSuccessful is true only for HTTP codes 200 to 299. A 404 or a
                              // 500, for example, takes the else branch even when the server sent
                              // an error body.
                              if (response.isSuccessful())
                                  {
                                      AppProgressBar.cancelProgress();
                                      // The requestcode captured from the method arguments is
                                      // passed back unchanged, and it is what lets one
                                      // ServiceCallBack tell which request has finished.
                                      callBack.onRequestComplete(response.body(), requestcode);
                                  }
                              else
                                  {
                                      AppProgressBar.cancelProgress();
                                      // The status code and error body are not forwarded, so the
                                      // caller receives only the fixed text ERROR and its
                                      // requestcode.
                                      callBack.onError("ERROR", requestcode);
                                  }
                          }
                      // Runs when no usable HTTP reply was obtained, such as a timeout, no
                      // network, or a reply body that the converter could not parse.
                      @Override
                      public void onFailure(Call<DownloadITCResponseModel> call, Throwable t)
                          {
                              AppLogs.e(TAG, t.toString());
                              AppProgressBar.cancelProgress();
                              // The caller receives the throwable's message, which can be null for
                              // exceptions created without one, so ServiceCallBack implementations
                              // should handle a null string.
                              callBack.onRequestCancel(t.getMessage(), requestcode);
                          }
                  });
          }
      /**
       * Requests an account statement by mail using String-only parameters and passes back a
       * BaseResponseModel. Apart from those types it follows the same request and callback steps
       * as callDownloadITCerticate.
       */
      public void callAccountStatementMail(Context mActivityContext, HashMap<String, String> hashMap, final ServiceCallBack callBack, final int requestcode)
          {
              AppProgressBar.showProgress(mActivityContext);
              ApiInterface apiInterface = ApiClient.getApiClient().create(ApiInterface.class);
              // The whole map is handed to callAccountStatementMail, and ApiInterface decides how
              // the entries become part of the request.
              Call<BaseResponseModel> call = apiInterface.callAccountStatementMail(hashMap);
              RetroUtils.printResDetails(hashMap);
              call.enqueue(new Callback<BaseResponseModel>()
                  {
                      @Override
                      public void onResponse(Call<BaseResponseModel> call, Response<BaseResponseModel> response)
                          {
                              RetroUtils.printResDetails(response.body());
                              if (response.isSuccessful())
                                  {
                                      AppProgressBar.cancelProgress();
                                      callBack.onRequestComplete(response.body(), requestcode);
                                  }
                              else
                                  {
                                      AppProgressBar.cancelProgress();
                                      callBack.onError("ERROR", requestcode);
                                  }
                          }
                      @Override
                      public void onFailure(Call<BaseResponseModel> call, Throwable t)
                          {
                              AppLogs.e(TAG, t.toString());
                              AppProgressBar.cancelProgress();
                              callBack.onRequestCancel(t.getMessage(), requestcode);
                          }
                  });
          }
//////////////*********************ETOUCH API***********************///////////////
      public void callGetProductList(Context mActivityContext, final ServiceCallBack callBack, final int requestcode)
          {
              // This method takes no parameter map, so unlike its neighbours nothing is logged
              // before enqueue and only the reply body is logged.
              AppProgressBar.showProgress(mActivityContext);
              ApiInterface apiInterface = ApiClient.getApiClient().create(ApiInterface.class);
              // The request takes no arguments, so each call to this method asks for the same
              // product list.
              Call<ProductListResponseModel> call = apiInterface.callGetProductList();
              call.enqueue(new Callback<ProductListResponseModel>()
                  {
                      @Override
                      public void onResponse(Call<ProductListResponseModel> call, Response<ProductListResponseModel> response)
                          {
                              RetroUtils.printResDetails(response.body());
                              if (response.isSuccessful())
                                  {
                                      AppProgressBar.cancelProgress();
                                      // The body is parsed as ProductListResponseModel, the same
                                      // reply type that callDisplayNavDetails and
                                      // callDisplayNavHistory use.
                                      callBack.onRequestComplete(response.body(), requestcode);
                                  }
                              else
                                  {
                                      AppProgressBar.cancelProgress();
                                      callBack.onError("ERROR", requestcode);
                                  }
                          }
                      @Override
                      public void onFailure(Call<ProductListResponseModel> call, Throwable t)
                          {
                              AppLogs.e(TAG, t.toString());
                              AppProgressBar.cancelProgress();
                              callBack.onRequestCancel(t.getMessage(), requestcode);
                          }
                  });
          }
      /////////******************GET PREMIUM METHOD*******************///////////
      public void callGetPremium(Context mActivityContext, HashMap<String, String> hashMap, final ServiceCallBack callBack, final int requestcode)
          {
              // Fetches a premium from the map's parameters and passes back an
              // ETouchPremiumResponseModel.
              AppProgressBar.showProgress(mActivityContext);
              // Only this method uses getApiClientPremium instead of getApiClient. Swapping it back
              // would send the request through a different client, so keep it when copying this
              // method.
              ApiInterface apiInterface = ApiClient.getApiClientPremium().create(ApiInterface.class);
              // Apart from the client used on the line above, building the request, logging it and
              // handling the reply all work as in the other methods of this class.
              Call<ETouchPremiumResponseModel> call = apiInterface.callGetPremium(hashMap);
              RetroUtils.printResDetails(hashMap);
              call.enqueue(new Callback<ETouchPremiumResponseModel>()
                  {
                      @Override
                      public void onResponse(Call<ETouchPremiumResponseModel> call, Response<ETouchPremiumResponseModel> response)
                          {
                              RetroUtils.printResDetails(response.body());
                              if (response.isSuccessful())
                                  {
                                      AppProgressBar.cancelProgress();
                                      callBack.onRequestComplete(response.body(), requestcode);
                                  }
                              else
                                  {
                                      AppProgressBar.cancelProgress();
                                      // As in every other method here, a non-success status
                                      // reaches the caller only as ERROR plus the requestcode.
                                      callBack.onError("ERROR", requestcode);
                                  }
                          }
                      @Override
                      public void onFailure(Call<ETouchPremiumResponseModel> call, Throwable t)
                          {
                              AppLogs.e(TAG, t.toString());
                              AppProgressBar.cancelProgress();
                              callBack.onRequestCancel(t.getMessage(), requestcode);
                          }
                  });
          }
      /**
       * Sends the map to callDisplayNavDetails and parses the reply as ProductListResponseModel,
       * so its result reaches the caller in the same shape as the product list.
       */
      public void callDisplayNavDetails(Context mActivityContext, HashMap<String, String> hashMap, final ServiceCallBack callBack, final int requestcode)
          {
              AppProgressBar.showProgress(mActivityContext);
              ApiInterface apiInterface = ApiClient.getApiClient().create(ApiInterface.class);
              Call<ProductListResponseModel> call = apiInterface.callDisplayNavDetails(hashMap);
              // Logs only the parameter map, whereas callDisplayNavHistory below also passes its
              // Call to the logger.
              RetroUtils.printResDetails(hashMap);
              call.enqueue(new Callback<ProductListResponseModel>()
                  {
                      @Override
                      public void onResponse(Call<ProductListResponseModel> call, Response<ProductListResponseModel> response)
                          {
                              RetroUtils.printResDetails(response.body());
                              if (response.isSuccessful())
                                  {
                                      AppProgressBar.cancelProgress();
                                      callBack.onRequestComplete(response.body(), requestcode);
                                  }
                              else
                                  {
                                      AppProgressBar.cancelProgress();
                                      callBack.onError("ERROR", requestcode);
                                  }
                          }
                      @Override
                      public void onFailure(Call<ProductListResponseModel> call, Throwable t)
                          {
                              AppLogs.e(TAG, t.toString());
                              AppProgressBar.cancelProgress();
                              callBack.onRequestCancel(t.getMessage(), requestcode);
                          }
                  });
          }
      /**
       * Sends the map to callDisplayNavHistory and passes the reply to callBack as a
       * ProductListResponseModel.
       */
      public void callDisplayNavHistory(Context mActivityContext, HashMap<String, String> hashMap, final ServiceCallBack callBack, final int requestcode)
          {
              AppProgressBar.showProgress(mActivityContext);
              ApiInterface apiInterface = ApiClient.getApiClient().create(ApiInterface.class);
              Call<ProductListResponseModel> call = apiInterface.callDisplayNavHistory(hashMap);
              // This is the only method in this class that passes the Call as well as the map to
              // RetroUtils, so the logger can see the built request and not just its parameters.
              RetroUtils.printResDetails(hashMap, call);
              call.enqueue(new Callback<ProductListResponseModel>()
                  {
                      @Override
                      public void onResponse(Call<ProductListResponseModel> call, Response<ProductListResponseModel> response)
                          {
                              RetroUtils.printResDetails(response.body());
                              if (response.isSuccessful())
                                  {
                                      AppProgressBar.cancelProgress();
                                      callBack.onRequestComplete(response.body(), requestcode);
                                  }
                              else
                                  {
                                      AppProgressBar.cancelProgress();
                                      callBack.onError("ERROR", requestcode);
                                  }
                          }
                      @Override
                      public void onFailure(Call<ProductListResponseModel> call, Throwable t)
                          {
                              AppLogs.e(TAG, t.toString());
                              AppProgressBar.cancelProgress();
                              callBack.onRequestCancel(t.getMessage(), requestcode);
                          }
                  });
          }
      ////////***************GET INVESMENT PLAN*****************//////////
      public void callGetInvestmentPlan(Context mActivityContext, String contractNumber, final ServiceCallBack callBack, final int requestcode)
          {
              // Requests the investment plan for a single contract number instead of a map.
              AppProgressBar.showProgress(mActivityContext);
              // This request goes through getApiClientScalars, and its body is typed String.
              // onRequestComplete therefore receives the raw reply text instead of a parsed model,
              // and decoding it is left to the caller.
              ApiInterface apiInterface = ApiClient.getApiClientScalars().create(ApiInterface.class);
              // contractNumber is the only request argument, and ApiInterface decides where it is
              // placed in the request.
              Call<String> call = apiInterface.callGetInvestmentPlan(contractNumber);
              // The plain contract number string is logged here, since there is no map to print.
              RetroUtils.printResDetails(contractNumber);
              call.enqueue(new Callback<String>()
                  {
                      @Override
                      public void onResponse(Call<String> call, Response<String> response)
                          {
                              // Because the reply type is String, what gets logged here is the raw
                              // reply text.
                              RetroUtils.printResDetails(response.body());
                              if (response.isSuccessful())
                                  {
                                      AppProgressBar.cancelProgress();
                                      callBack.onRequestComplete(response.body(), requestcode);
                                  }
                              else
                                  {
                                      AppProgressBar.cancelProgress();
                                      callBack.onError("ERROR", requestcode);
                                  }
                          }
                      @Override
                      public void onFailure(Call<String> call, Throwable t)
                          {
                              AppLogs.e(TAG, t.toString());
                              AppProgressBar.cancelProgress();
                              callBack.onRequestCancel(t.getMessage(), requestcode);
                          }
                  });
          }
      /*  Online Renewal API WEB SERVICE */
      public void callValidateOnlineRenewal(Context mActivityContext, HashMap<String, String> hashMap, final ServiceCallBack callBack, final int requestcode)
          {
              // Validates an online renewal from the map's parameters and passes back an
              // OnlineRenewalResponseModel.
              AppProgressBar.showProgress(mActivityContext);
              ApiInterface apiInterface = ApiClient.getApiClient().create(ApiInterface.class);
              Call<OnlineRenewalResponseModel> call = apiInterface.callValidateOnlineRenewal(hashMap);
              RetroUtils.printResDetails(hashMap);
              call.enqueue(new Callback<OnlineRenewalResponseModel>()
                  {
                      @Override
                      public void onResponse(Call<OnlineRenewalResponseModel> call, Response<OnlineRenewalResponseModel> response)
                          {
                              RetroUtils.printResDetails(response.body());
                              if (response.isSuccessful())
                                  {
                                      AppProgressBar.cancelProgress();
                                      // The parsed renewal model is forwarded unchanged, and any
                                      // check of its contents is left to the ServiceCallBack
                                      // implementation.
                                      callBack.onRequestComplete(response.body(), requestcode);
                                  }
                              else
                                  {
                                      AppProgressBar.cancelProgress();
                                      callBack.onError("ERROR", requestcode);
                                  }
                          }
                      @Override
                      public void onFailure(Call<OnlineRenewalResponseModel> call, Throwable t)
                          {
                              AppLogs.e(TAG, t.toString());
                              AppProgressBar.cancelProgress();
                              // As elsewhere in this class, a failure carries only the throwable's
                              // message, while the full throwable text is written to the log one
                              // line earlier.
                              callBack.onRequestCancel(t.getMessage(), requestcode);
                          }
                  });
          }
  }
