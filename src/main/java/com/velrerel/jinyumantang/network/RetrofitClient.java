/*
 * Builds an OkHttp client and a Retrofit instance with cookies, fixed headers, a disk cache,
 * cache-header rewriting based on connectivity, and body logging, then sends POST requests through
 * ApiService. Callers get an instance from create, call initService, then call request; skipping
 * initService leaves apiService null. SchedulerTransformer runs each call on the IO scheduler and
 * delivers results on the Android main thread. Each create call builds a new client and overwrites
 * the static httpClient and retrofit fields.
 */
package com.velrerel.jinyumantang.network;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.velrerel.jinyumantang.api.ApiConstants;

import okhttp3.Cache;
import okhttp3.ConnectionPool;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import java.io.File;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {
    private static Context appContext;
    /**
     * Used when create is given a null or empty url.
     */
    public static String baseUrl = ApiConstants.apiBaseUrl;
    private static OkHttpClient.Builder clientBuilder;
    private ApiService apiService;
    private static OkHttpClient httpClient;
    private static retrofit2.Retrofit retrofit = null;
    private static Retrofit.Builder retrofitBuilder = new Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create(new Gson()))
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
            .baseUrl(baseUrl);
    private  Cache cache = null;

    private  File cacheDir;
    static {
        clientBuilder = new OkHttpClient.Builder();
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.HEADERS);
        clientBuilder.addNetworkInterceptor(loggingInterceptor);
        clientBuilder.connectTimeout(20, TimeUnit.SECONDS);
    }
    /**
     * appContext must already be set, so the first call through create needs a non-null context.
     */
    private RetrofitClient(final Context context, String url, Map<String, String> header) {
        if (TextUtils.isEmpty(url)) {
            url = baseUrl;

        }

        // cacheDir and cache are instance fields, so each new client starts with them null and
        // builds its own Cache over the same directory.
        if(cacheDir == null){
            cacheDir = new File(appContext.getCacheDir(), "tamic_cache");

        }

        try {
            if(cache == null){
                // 1024 * 1024 * 10 = 10,485,760 bytes of disk cache.
                cache = new Cache(cacheDir, 1024 * 1024 * 10);
            }
        }catch (Exception e){

        }
        OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        httpClientBuilder.addNetworkInterceptor(logging);

        // 增加cookie拦截设置

        httpClientBuilder.cookieJar(new PersistentCookieJar(context));//cookie使能
        httpClientBuilder.cache(cache);

        // Application interceptors run in the order added, so the fixed headers are on the request
        // before CacheInterceptor inspects it.
        httpClientBuilder.addInterceptor(new HeaderInterceptor(header));

        httpClientBuilder.addInterceptor(new CacheInterceptor(context));// 增加网络缓存拦截器

        // Registered again as a network interceptor so the rewritten max-age also reaches the
        // response that OkHttp writes into its cache.
        httpClientBuilder.addNetworkInterceptor(new CacheInterceptor(context));

        httpClientBuilder.connectTimeout(20, TimeUnit.SECONDS);
        httpClientBuilder.writeTimeout(20, TimeUnit.SECONDS);
        // Keeps up to 8 idle connections and evicts each after 15 seconds idle.
        httpClientBuilder.connectionPool(new ConnectionPool(8, 15, TimeUnit.SECONDS));

        httpClient = httpClientBuilder.build();


        retrofit = new Retrofit.Builder()
                .client(httpClient)
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(url)
                .build();

    }



    public static RetrofitClient create(Context context,String url, Map<String, String> headers) {
        if (context != null) {
            RetrofitClient.appContext = context;
        }
        return new RetrofitClient(context,url, headers);
    }

    rx.Observable.Transformer transformer() {
        return new SchedulerTransformer(this);
    }



    public RetrofitClient initService() {
        apiService = createService(ApiService.class);
        return this;
    }

    public <T> T createService(final Class<T> service) {
        if (service == null) {
            throw new RuntimeException("Api service is null!");
        }
        return retrofit.create(service);
    }



    /**
     * url fills the {url} path placeholder and is resolved against this client's base URL.
     */
    public  void request(String url,  RequestBody body,ResultSubscriber<ResponseBody> subscriber) {
        apiService.postRequest(url,  body).compose((transformer())).subscribe(subscriber);
    }


}
