/*
 * Creates an ApiServiceCastsTvShows from a fresh Retrofit sharing RetroClient's HTTP client and
 * configured TMDB base.
 */
package info.androidhive.slidingmenu.client;

import info.androidhive.slidingmenu.service.ApiServiceCastsTvShows;

public class RetroClientCastsTvShows {

    public static ApiServiceCastsTvShows getApiService() {
        return RetroClient.getRetrofitInstance(RetroClient.getBaseUrl()).create(ApiServiceCastsTvShows.class);
    }
}
