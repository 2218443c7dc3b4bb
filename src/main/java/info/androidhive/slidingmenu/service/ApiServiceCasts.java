/*
 * Retrofit interface with one GET that puts personId into the path and parses that person's movie
 * credits into ImageItemListCasts.
 */
package info.androidhive.slidingmenu.service;

import info.androidhive.slidingmenu.model.ImageItemListCasts;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface ApiServiceCasts {

    @GET("person/{person_id}/movie_credits?api_key=YOUR_TMDB_API_KEY&language=en-US")
    Call<ImageItemListCasts> getMoviesForPerson(@Path("person_id") String personId);

}
