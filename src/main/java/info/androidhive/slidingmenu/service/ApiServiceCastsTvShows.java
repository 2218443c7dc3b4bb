/*
 * Retrofit interface with one GET that puts the person id into the path and parses that person's
 * TV credits into ImageItemListCastsTvShows.
 */
package info.androidhive.slidingmenu.service;

import info.androidhive.slidingmenu.model.ImageItemListCastsTvShows;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface ApiServiceCastsTvShows {



    @GET("person/{person_id}/tv_credits?api_key=YOUR_TMDB_API_KEY&language=en-US")
    Call<ImageItemListCastsTvShows> getTvShowsForPerson(@Path("person_id") String personIdTvShows);

}
