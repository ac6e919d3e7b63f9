/*
 * Builds Retrofit clients for several backend hosts through one shared build helper, and keeps
 * each in a static field that its getter fills on first call and returns after that. getApiClient
 * and getApiClientScalars use the same BASE_URL but parse replies differently. createService is
 * the exception: it caches nothing and builds a fresh client for the iServ host on every call,
 * adding an Authorization header only when a token is given.
 */
package bajaj.customer.screens.net;

import okhttp3.OkHttpClient;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * The Retrofit instances of the older backend, one per host, each made on first use. Replies are
 * read with Gson; getApiClientScalars reads plain-text replies as String first.
 */
public class ApiClient {
    private static final String BASE_URL = "https://portal.example/CustomerPortal/";
    private static final String BASE_URL_PREMIUM = "https://etouch.insurer.example/";
    private static final String BASE_URL_PIN_CODE = "https://insurer-online.example/DocumentKycAPI/";
    private static final String BASE_URL_LEAD_GEN = "https://uat.example/";
    private static final String BASE_URL_PASA = "https://uat.insurer.example/";
    private static final String BASE_URL_WHATSAPP = "https://insurer-online.example/";
    private static final String BASE_URL_ISERV = "https://videosupport.insurer.example/";

    /**
     * Each field stays null until its getter first runs and is then reused; the fields are not
     * guarded, so two threads that reach a getter first at the same moment could each build an
     * instance.
     */
    private static Retrofit retrofit, retrofitPremium, retrofitScalars, retrofitPinCode, retrofitLeadGen, retrofitPasa, retrofitWhatsapp;

    /**
     * Retrofit tries converter factories in the order they are added, and the first one that can
     * handle a type wins, so callers must pass them in priority order.
     */
    private static Retrofit build(String baseUrl, OkHttpClient client, Converter.Factory... factories) {
        Retrofit.Builder builder = new Retrofit.Builder().baseUrl(baseUrl).client(client);
        for (Converter.Factory factory : factories) {
            builder.addConverterFactory(factory);
        }
        return builder.build();
    }

    /**
     * Each host gets its own OkHttpClient, so no connection pool or setting is shared between
     * hosts.
     */
    private static Retrofit build(String baseUrl) {
        return build(baseUrl, new OkHttpClient(), GsonConverterFactory.create());
    }

    public static Retrofit getApiClient() {
        if (retrofit == null) retrofit = build(BASE_URL);
        return retrofit;
    }

    public static Retrofit getApiClientPremium() {
        if (retrofitPremium == null) retrofitPremium = build(BASE_URL_PREMIUM);
        return retrofitPremium;
    }

    public static Retrofit getApiClientScalars() {
        // Scalars comes before Gson so that String bodies and replies stay raw text; every other
        // type falls through to Gson.
        if (retrofitScalars == null) retrofitScalars = build(BASE_URL, new OkHttpClient(), ScalarsConverterFactory.create(), GsonConverterFactory.create());
        return retrofitScalars;
    }

    public static Retrofit getApiClientPinCode() {
        if (retrofitPinCode == null) retrofitPinCode = build(BASE_URL_PIN_CODE);
        return retrofitPinCode;
    }

    public static Retrofit getApiClientLeadGen() {
        if (retrofitLeadGen == null) retrofitLeadGen = build(BASE_URL_LEAD_GEN);
        return retrofitLeadGen;
    }

    public static Retrofit getApiClientPasa() {
        if (retrofitPasa == null) retrofitPasa = build(BASE_URL_PASA);
        return retrofitPasa;
    }

    public static Retrofit getApiClientWhatsapp() {
        if (retrofitWhatsapp == null) retrofitWhatsapp = build(BASE_URL_WHATSAPP);
        return retrofitWhatsapp;
    }

    /**
     * A service on the iServ host; a non-empty token goes out as the Authorization header of every
     * request.
     */
    public static <S> S createService(Class<S> serviceClass, final String token) {
        // A new client and Retrofit are built on each createService call, so callers should keep
        // the returned service rather than create one per request.
        OkHttpClient.Builder client = new OkHttpClient.Builder();
        if (token != null && !token.isEmpty()) {
            // header() replaces any Authorization header already on the request, and the token
            // goes out exactly as given, with no prefix added; a null or empty token adds no
            // interceptor at all.
            client.addInterceptor(chain -> chain.proceed(chain.request().newBuilder().header("Authorization", token).build()));
        }
        return build(BASE_URL_ISERV, client.build(), GsonConverterFactory.create()).create(serviceClass);
    }
}
