/*
 * Both Retrofit calls hit the same movie genre list path and differ only in the language fixed in
 * each path: en-US or ar.
 */
package info.androidhive.slidingmenu.service;

import info.androidhive.slidingmenu.model.GenereItemList;

import retrofit2.Call;
import retrofit2.http.GET;

public interface ApiServiceGenereIds {

    @GET("genre/movie/list?api_key=YOUR_TMDB_API_KEY&language=en-US")
    Call<GenereItemList> getGenereMoviesEn();

    @GET("genre/movie/list?api_key=YOUR_TMDB_API_KEY&language=ar")
    Call<GenereItemList> getGenereMoviesAr();
}
