/*
 * Lazily builds and caches one Retrofit from HttpConfig.getCurrent(), so every service made by
 * create() shares its OkHttpClient, base URL and converters. reset() discards the cached Retrofit,
 * so the next getInstance() rebuilds it from the config current at that time.
 */
package app.media.base.http;

import java.util.concurrent.TimeUnit;

import app.core.base.HttpConfig;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds the one Retrofit of the app, built from the current HttpConfig: Gson for the bodies,
 * RxJava 3 Observables for the calls. Services come from create(), e.g. ApiService.
 */
public class RetrofitManager {
    private static RetrofitManager instance;
    private final Retrofit retrofit;

    private RetrofitManager(HttpConfig config) {
        // One timeout value, in seconds, applies to connecting, reading and writing alike.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(config.getTimeout(), TimeUnit.SECONDS)
                .readTimeout(config.getTimeout(), TimeUnit.SECONDS)
                .writeTimeout(config.getTimeout(), TimeUnit.SECONDS)
                .build();
        // Retrofit requires the base URL to end with a slash and throws otherwise.
        retrofit = new Retrofit.Builder()
                .baseUrl(config.getBaseUrl())
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .build();
    }

    /**
     * HttpConfig.build() must have run before the first call.
     */
    public static synchronized RetrofitManager getInstance() {
        if (instance == null) {
            instance = new RetrofitManager(HttpConfig.getCurrent());
        }
        return instance;
    }

    /**
     * Drops the built Retrofit, so the next getInstance() uses the current HttpConfig.
     */
    public static synchronized void reset() {
        // Services made earlier keep the old Retrofit; only services created after the next
        // getInstance() see the new config.
        instance = null;
    }

    public <T> T create(Class<T> service) {
        return retrofit.create(service);
    }
}
