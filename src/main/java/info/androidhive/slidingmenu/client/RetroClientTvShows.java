/*
 * Builds the TV show service on a new Retrofit over RetroClient's shared client and configured
 * TMDB base.
 */
package info.androidhive.slidingmenu.client;

import info.androidhive.slidingmenu.service.ApiServiceTvShows;

public class RetroClientTvShows {

    public static ApiServiceTvShows getApiService() {
        return RetroClient.getRetrofitInstance(RetroClient.getBaseUrl()).create(ApiServiceTvShows.class);
    }
}
