package com.velrerel.jinyumantang.network;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.velrerel.jinyumantang.api.ApiConstants;

import d.M;
import d.W;
import d.aa;
import d.r;

import java.io.File;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {
    private static Context appContext;
    public static String baseUrl = ApiConstants.apiBaseUrl;
    private static M.a_2 clientBuilder;
    private ApiService apiService;
    private static M httpClient;
    private static retrofit2.Retrofit retrofit = null;
    /**
     * Uses baseUrl as it was at class load; later changes to baseUrl do not reach this builder.
     */
    private static Retrofit.Builder retrofitBuilder = new Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create(new Gson()))
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
            .baseUrl(baseUrl);
    private  d.f_2 cache = null;

    private  File cacheDir;
    static {
        clientBuilder = new M.a_2();
        d.a.a_2 loggingInterceptor = new d.a.a_2();
        loggingInterceptor.a(d.a.a_2.a_3.HEADERS);
        clientBuilder.b(loggingInterceptor);
        clientBuilder.a(20, TimeUnit.SECONDS);
    }
    /**
     * Each construction replaces the static httpClient and retrofit, so createService on any
     * instance uses the most recently built client.
     */
    private RetrofitClient(final Context context, String url, Map<String, String> header) {
        // An empty or null url falls back to baseUrl.
        if (TextUtils.isEmpty(url)) {
            url = baseUrl;

        }

        if(cacheDir == null){
            // A non-null context must have reached create at least once, or appContext is null
            // here.
            cacheDir = new File(appContext.getCacheDir(), "tamic_cache");

        }

        try {
            if(cache == null){
                // 1024 * 1024 * 10 = 10485760.
                cache = new d.f_2(cacheDir, 1024 * 1024 * 10);
            }
        }catch (Exception e){

        }
        M.a_2 httpClientBuilder = new M.a_2();
        d.a.a_2 logging = new d.a.a_2();
        logging.a(d.a.a_2.a_3.BODY);
        httpClientBuilder.b(logging);

        // 增加cookie拦截设置

        httpClientBuilder.a(new PersistentCookieJar(context));//cookie使能
        httpClientBuilder.a(cache);

        // The header map is held by the interceptor for the life of this client.
        httpClientBuilder.a(new HeaderInterceptor(header));

        httpClientBuilder.a(new CacheInterceptor(context));// 增加网络缓存拦截器

        httpClientBuilder.b(new CacheInterceptor(context));

        httpClientBuilder.a(20, TimeUnit.SECONDS);
        httpClientBuilder.c(20, TimeUnit.SECONDS);
        httpClientBuilder.a(new r(8, 15, TimeUnit.SECONDS));

        httpClient = httpClientBuilder.a();


        retrofit = new Retrofit.Builder()
                .client(httpClient)
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(url)
                .build();

    }



    /**
     * A null context keeps the previously stored appContext.
     */
    public static RetrofitClient create(Context context,String url, Map<String, String> headers) {
        if (context != null) {
            RetrofitClient.appContext = context;
        }
        return new RetrofitClient(context,url, headers);
    }

    h.e_2.c_2 transformer() {
        return new SchedulerTransformer(this);
    }



    public RetrofitClient initService() {
        apiService = createService(ApiService.class);
        return this;
    }

    public <T> T createService(final Class<T> service) {
        // A null class is rejected with RuntimeException.
        if (service == null) {
            throw new RuntimeException("Api service is null!");
        }
        return retrofit.create(service);
    }



    /**
     * initService must have been called first, or apiService is null.
     */
    public  void request(String url,  W body,ResultSubscriber<aa> subscriber) {
        apiService.postRequest(url,  body).a((transformer())).a(subscriber);
    }


}
