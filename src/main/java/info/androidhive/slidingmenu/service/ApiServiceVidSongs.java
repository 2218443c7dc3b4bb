/*
 * Declares one Retrofit GET that searches a single fixed YouTube channel for up to 50 snippet
 * results, parsed into VidSongsList.
 */
package info.androidhive.slidingmenu.service;

import info.androidhive.slidingmenu.model.VidSongsList;

import retrofit2.Call;
import retrofit2.http.GET;

public interface ApiServiceVidSongs {

    @GET("search?part=snippet&channelId=UC9CYT9gSNLevX5ey2_6CK0Q&maxResults=50&key=YOUR_YOUTUBE_API_KEY")
    Call<VidSongsList> getIntegrateChannel();
}
