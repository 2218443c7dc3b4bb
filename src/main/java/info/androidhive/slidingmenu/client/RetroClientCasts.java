/*
 * Builds the cast service on a new Retrofit over RetroClient's shared HTTP client and configured
 * TMDB base.
 */
package info.androidhive.slidingmenu.client;

import info.androidhive.slidingmenu.service.ApiServiceCasts;

public class RetroClientCasts {

    public static ApiServiceCasts getApiService() {
        return RetroClient.getRetrofitInstance(RetroClient.getBaseUrl()).create(ApiServiceCasts.class);
    }
}
