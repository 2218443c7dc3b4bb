package info.androidhive.slidingmenu.client;

import info.androidhive.slidingmenu.service.ApiService;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit clients of the TMDB services. The base URL is the setting
 * "tmdb.base.url" (a system property), TMDB's own by default; requests that a service sends to
 * an absolute TMDB URL go to that base too.
 */
public class RetroClient {
    public static final String TMDB_BASE_URL = "https://api.themoviedb.org/3/";

    public static String getBaseUrl() {
        return System.getProperty("tmdb.base.url", TMDB_BASE_URL);
    }

    /** One HTTP client serves every service; it reads the setting on each request. */
    private static final OkHttpClient okHttpClient = new OkHttpClient.Builder().addInterceptor(new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            String url = request.url().toString();
            if (url.startsWith(TMDB_BASE_URL)) {
                request = request.newBuilder().url(getBaseUrl() + url.substring(TMDB_BASE_URL.length())).build();
            }
            return chain.proceed(request);
        }
    }).build();

    static Retrofit getRetrofitInstance(String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    public static ApiService getApiService() {
        return getRetrofitInstance(getBaseUrl()).create(ApiService.class);
    }
}
