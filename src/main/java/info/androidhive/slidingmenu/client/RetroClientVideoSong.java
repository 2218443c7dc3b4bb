package info.androidhive.slidingmenu.client;

import info.androidhive.slidingmenu.service.ApiServiceVidSongs;

/**
 * The YouTube Data API client; its base is that API's, not TMDB's.
 */
public class RetroClientVideoSong {

    public static ApiServiceVidSongs getApiService() {
        return RetroClient.getRetrofitInstance("https://www.googleapis.com/youtube/v3/").create(ApiServiceVidSongs.class);
    }
}
