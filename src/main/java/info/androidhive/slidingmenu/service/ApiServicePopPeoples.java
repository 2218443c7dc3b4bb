/*
 * Fetches popular people through Retrofit. The first call sends no page, while the second appends
 * the caller's page string after the empty page= already in the path.
 */
package info.androidhive.slidingmenu.service;

import info.androidhive.slidingmenu.model.PeopleList;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ApiServicePopPeoples {

    @GET("person/popular?api_key=YOUR_TMDB_API_KEY&language=en-US")
    Call<PeopleList> getPopularPeoples();

    @GET("person/popular?api_key=YOUR_TMDB_API_KEY&language=en-US&page=")
    Call<PeopleList> getPopularPeoplesWithPageNumber(@Query("page") String pageNumber);
}
