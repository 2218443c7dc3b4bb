/*
 * Builds the popular people service from a fresh Retrofit using RetroClient's shared HTTP client
 * and TMDB base.
 */
package info.androidhive.slidingmenu.client;

import info.androidhive.slidingmenu.service.ApiServicePopPeoples;

public class RetroClientPopPeople {

    public static ApiServicePopPeoples getApiService() {
        return RetroClient.getRetrofitInstance(RetroClient.getBaseUrl()).create(ApiServicePopPeoples.class);
    }
}
