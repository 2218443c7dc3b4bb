/*
 * Creates an ApiServiceTvCasts on a new Retrofit sharing RetroClient's client and configured TMDB
 * base.
 */
package info.androidhive.slidingmenu.client;

import info.androidhive.slidingmenu.service.ApiServiceTvCasts;

public class RetroClientTvCasts {

    public static ApiServiceTvCasts getApiService() {
        return RetroClient.getRetrofitInstance(RetroClient.getBaseUrl()).create(ApiServiceTvCasts.class);
    }
}
