/*
 * Builds the Retrofit client behind every API service getter. getInstance sets up an OkHttp client
 * with basic logging, 240-second timeouts and an interceptor that stamps each request with an
 * hourly AppToken and the stored member token. The first Retrofit built is cached and returned
 * from then on. Each service getter creates its interface from that Retrofit.
 * getUnsafeOkHttpClient separately returns a client builder whose TLS uses the platform's default
 * trust managers.
 */
package com.zennolor.panasonic.net;

import com.zennolor.panasonic.application.MyApplication;
import com.zennolor.panasonic.net.service.ApiActivityContent;
import com.zennolor.panasonic.net.service.ApiGetVersion;
import com.zennolor.panasonic.net.service.ApiHomeNewsService;
import com.zennolor.panasonic.net.service.ApiHomeService;
import com.zennolor.panasonic.net.service.ApiLBS;
import com.zennolor.panasonic.net.service.ApiLog;
import com.zennolor.panasonic.net.service.ApiLogin;
import com.zennolor.panasonic.net.service.ApiMoreList;
import com.zennolor.panasonic.net.service.ApiNotify;
import com.zennolor.panasonic.net.service.ApiOnlineAct;
import com.zennolor.panasonic.net.service.ApiProduct;
import com.zennolor.panasonic.net.service.ApiStoreLocal;
import com.zennolor.panasonic.net.service.ApiStoreService;
import com.zennolor.panasonic.net.service.ApiXtoken;
import com.zennolor.panasonic.utils.Encrypt;
import com.zennolor.panasonic.utils.SharedPreferencesUtils;

import java.io.IOException;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitManager {
    private static final String API_URL = "https://api.example";
    /**
     * Set on the first getInstance call and reused by all later calls; never reset here.
     */
    private static Retrofit instance;

    /**
     * Builds a fresh OkHttp client builder on every call, but a new Retrofit is only created while
     * instance is still null.
     */
    private static Retrofit getInstance() {
        //log Interceptor
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        // BASIC level logs the request line and response status only, no headers or bodies.
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        httpClient.addInterceptor(httpLoggingInterceptor);
        // The same 240-second limit applies to connecting, writing and reading.
        httpClient.connectTimeout(240, TimeUnit.SECONDS)
                .writeTimeout(240,TimeUnit.SECONDS)
                .readTimeout(240,TimeUnit.SECONDS);
        // Null and empty both take the first branch; the Encrypt preference holds the member token
        // sent as MemToken.
        if((new SharedPreferencesUtils(MyApplication.getAppContext()).getValue("Encrypt") == null) || (new SharedPreferencesUtils(MyApplication.getAppContext()).getValue("Encrypt").equals(""))){
            // Stores an empty string so the preference holds a value when the interceptor reads
            // it.
            new SharedPreferencesUtils(MyApplication.getAppContext()).setValue("Encrypt","");
            //Add property in Http Header
            httpClient.addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    // Both branches install this same interceptor, which runs on every request the
                    // client sends.
                    Request request = chain.request();
                    // The salt is joined with the current hour and hashed, so the token changes
                    // once an hour.
                    String tokenSource = "<APP_TOKEN_SALT>";
                    // The suffix is ten digits (year, month, day and 24-hour hour) in the device's
                    // default time zone, so device and server clocks must agree on the hour.
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHH");
                    tokenSource += simpleDateFormat.format(new Date());
                    // Newlines are removed from the hash because OkHttp rejects header values that
                    // contain them. MemToken is read from preferences per request, so a changed
                    // token is picked up without rebuilding the client. header replaces any
                    // existing value, while addHeader appends one.
                    Request signedRequest = request.newBuilder()
                            .header("AppToken", Encrypt.sha256(tokenSource).replaceAll("\n", ""))
                            .header("MemToken", new SharedPreferencesUtils(MyApplication.getAppContext()).getValue("Encrypt"))
                            .addHeader("Content-Encoding", "gzip")
                            .build();
                    return chain.proceed(signedRequest);
                }
            });
        } else {
            //Add property in Http Header
            httpClient.addInterceptor(new Interceptor() {
                // Identical to the interceptor in the first branch.
                @Override
                public Response intercept(Chain chain) throws IOException {
                    Request request = chain.request();
                    String tokenSource = "<APP_TOKEN_SALT>";
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHH");
                    tokenSource += simpleDateFormat.format(new Date());
                    Request signedRequest = request.newBuilder()
                            .header("AppToken", Encrypt.sha256(tokenSource).replaceAll("\n", ""))
                            .header("MemToken", new SharedPreferencesUtils(MyApplication.getAppContext()).getValue("Encrypt"))
                            .addHeader("Content-Encoding", "gzip")
                            .build();
                    return chain.proceed(signedRequest);
                }
            });
        }
        // Only the first call's client, with its interceptors, ends up inside the cached Retrofit.
        if(instance == null) {
            instance = new Retrofit.Builder()
                    // The system property api.url, when set, points the app at another server.
                    .baseUrl(System.getProperty("api.url", API_URL))
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                    .client(httpClient.build())
                    .build();
        }
        return instance;
    }

    /**
     * Returns a builder using the system's default certificate checks and the same 240-second
     * timeouts, without the logging or header interceptors that getInstance adds.
     */
    public static OkHttpClient.Builder getUnsafeOkHttpClient(){
        try{
            // 使用系統預設的TrustManager驗證憑證鏈
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory load the platform's default trusted certificates.
            trustManagerFactory.init((KeyStore) null);
            final TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();

            // 讓Trust Manager生效
            final SSLContext sslContext = SSLContext.getInstance("SSL");
            // No key managers are passed, so the context presents no client certificate.
            sslContext.init(null, trustManagers, new SecureRandom());

            // Create an ssl socket factory with the default trust manager
            final SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();

            // The trust manager passed to sslSocketFactory is the first one the factory returned,
            // cast to X509TrustManager.
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.connectTimeout(240, TimeUnit.SECONDS)
                    .writeTimeout(240,TimeUnit.SECONDS)
                    .readTimeout(240,TimeUnit.SECONDS);

            //設定 SSLSocketFactory
            builder.sslSocketFactory(sslSocketFactory, (X509TrustManager)trustManagers[0]);
            return builder;
        } catch (Exception e) {
            // Any setup failure is rethrown unchecked, so callers do not have to handle the
            // checked security exceptions.
            throw new RuntimeException(e);
        }
    }

    /**
     * Every getter goes through getInstance and asks Retrofit for a new implementation of its
     * interface.
     */
    public static ApiHomeService getApiHomeService(){
        return getInstance().create(ApiHomeService.class);
    }
    public static ApiHomeNewsService getApiHomeNewsService(){
        return getInstance().create(ApiHomeNewsService.class);
    }
    public static ApiStoreLocal getApiStoreLocal(){
        return getInstance().create(ApiStoreLocal.class);
    }
    public static ApiStoreService getApiStoreService(){
        return getInstance().create(ApiStoreService.class);
    }
    public static ApiMoreList getApiMoreList(){
        return getInstance().create(ApiMoreList.class);
    }
    public static ApiLogin getApiLogin(){
        return getInstance().create(ApiLogin.class);
    }
    public static ApiActivityContent getApiActivityContent(){
        return getInstance().create(ApiActivityContent.class);
    }
    public static ApiXtoken getApiXtoken(){
        return getInstance().create(ApiXtoken.class);
    }
    public static ApiLBS getApiLBS(){
        return getInstance().create(ApiLBS.class);
    }
    public static ApiNotify getApiNotify(){
        return getInstance().create(ApiNotify.class);
    }
    public static ApiProduct getApiProduct(){ return getInstance().create(ApiProduct.class); }
    public static ApiOnlineAct getApiOnlineAct(){ return getInstance().create(ApiOnlineAct.class); }
    public static ApiLog getApiLog(){
        return getInstance().create(ApiLog.class);
    }
    public static ApiGetVersion getApiGetVersion(){
        return getInstance().create(ApiGetVersion.class);
    }
}
