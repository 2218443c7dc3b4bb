/*
 * Creates the genre id service on a new Retrofit with RetroClient's shared client and TMDB base.
 */
package info.androidhive.slidingmenu.client;

import info.androidhive.slidingmenu.service.ApiServiceGenereIds;

public class RetroClientGenerIds {

    public static ApiServiceGenereIds getApiService() {
        return RetroClient.getRetrofitInstance(RetroClient.getBaseUrl()).create(ApiServiceGenereIds.class);
    }
}
