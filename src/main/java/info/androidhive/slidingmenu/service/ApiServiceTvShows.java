/*
 * Declares the GET requests the app sends to The Movie Database's TV endpoints, as a Retrofit
 * interface in which every method returns an unstarted Call. The unpaged part covers fixed lists
 * (popular, top-rated, airing today and on the air), genre listings filtered by a with_genres id
 * written into the template, similar shows, search, the genre table, videos and images. The paged
 * part repeats the list and genre requests but takes the page, and for most genre requests a sort
 * order, as arguments. Retrofit adds these arguments to the query string. The interface holds no
 * state, and each Call is independent of the others.
 */
package info.androidhive.slidingmenu.service;

import info.androidhive.slidingmenu.lists.VideosList;
import info.androidhive.slidingmenu.model.GenereItemList;
import info.androidhive.slidingmenu.model.ImageListTv;
import info.androidhive.slidingmenu.model.MoviesImagesList;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit builds the implementation at runtime from the annotations, so changing a template or
 * parameter name changes the request directly. Show lists parse into ImageListTv, the genre table
 * into GenereItemList, videos into VideosList and images into MoviesImagesList.
 */
public interface ApiServiceTvShows {

    // Get series page
    @GET("tv/popular?api_key=YOUR_TMDB_API_KEY&language=en-US&page=1")
    Call<ImageListTv> getTvPopular();

    /**
     * Each method hands back a Call that sends nothing until execute() or enqueue() runs, and a
     * Call object can run only once, so a retry needs clone().
     */
    @GET("tv/top_rated?api_key=YOUR_TMDB_API_KEY&language=en-US&page=1")
    Call<ImageListTv> getTvTopRated();

    /**
     * Unlike the popular and top-rated templates above, this one carries no page parameter at all.
     */
    @GET("tv/airing_today?api_key=YOUR_TMDB_API_KEY&language=en-US")
    Call<ImageListTv> getTvAiringToday();


    // ---------------- Genres tv ----------------

    @GET("discover/tv?api_key=YOUR_TMDB_API_KEY&language=en-US&with_genres=10759&sort_by=")
    Call<ImageListTv> getTvAction();

    /**
     * The genre requests differ only in the with_genres number in their template, so the id in the
     * string alone decides which shows come back.
     */
    @GET("discover/tv?api_key=YOUR_TMDB_API_KEY&language=en-US&with_genres=16&sort_by=")
    Call<ImageListTv> getTvAnimation();

    @GET("discover/tv?api_key=YOUR_TMDB_API_KEY&language=en-US&with_genres=35&sort_by=")
    Call<ImageListTv> getTvComedy();

    @GET("discover/tv?api_key=YOUR_TMDB_API_KEY&language=en-US&with_genres=80&sort_by=")
    Call<ImageListTv> getTvCrime();

    @GET("https://api.themoviedb.org/3/discover/tv?api_key=YOUR_TMDB_API_KEY&language=en-US&with_genres=99&sort_by=")
    Call<ImageListTv> getTvDocumentary();

    @GET("https://api.themoviedb.org/3/discover/tv?api_key=YOUR_TMDB_API_KEY&language=en-US&with_genres=18&sort_by=")
    Call<ImageListTv> getTvDrama();

    @GET("https://api.themoviedb.org/3/discover/tv?api_key=YOUR_TMDB_API_KEY&language=en-US&with_genres=10751&sort_by=")
    Call<ImageListTv> getTvFamily();

    @GET("https://api.themoviedb.org/3/discover/tv?api_key=YOUR_TMDB_API_KEY&language=en-US&with_genres=10762&sort_by=")
    Call<ImageListTv> getTvKids();

    @GET("https://api.themoviedb.org/3/discover/tv?api_key=YOUR_TMDB_API_KEY&language=en-US&with_genres=9648&sort_by=")
    Call<ImageListTv> getTvMystery();

    @GET("https://api.themoviedb.org/3/discover/tv?api_key=YOUR_TMDB_API_KEY&language=en-US&with_genres=10763&sort_by=")
    Call<ImageListTv> getTvNews();

    @GET("https://api.themoviedb.org/3/discover/tv?api_key=YOUR_TMDB_API_KEY&language=en-US&with_genres=10764&sort_by=")
    Call<ImageListTv> getTvReality();

    @GET("https://api.themoviedb.org/3/discover/tv?api_key=YOUR_TMDB_API_KEY&language=en-US&with_genres=10765&sort_by=")
    Call<ImageListTv> getTvSci_Fi_And_Fantasy();

    @GET("https://api.themoviedb.org/3/discover/tv?api_key=YOUR_TMDB_API_KEY&language=en-US&with_genres=10766&sort_by=")
    Call<ImageListTv> getTvSoap();

    @GET("https://api.themoviedb.org/3/discover/tv?api_key=YOUR_TMDB_API_KEY&language=en-US&with_genres=10767&sort_by=")
    Call<ImageListTv> getTvTalk();

    @GET("https://api.themoviedb.org/3/discover/tv?api_key=YOUR_TMDB_API_KEY&language=en-US&with_genres=10768&sort_by=")
    Call<ImageListTv> getTvWarAndPolitics();

    @GET("https://api.themoviedb.org/3/discover/tv?api_key=YOUR_TMDB_API_KEY&language=en-US&with_genres=37&sort_by=")
    Call<ImageListTv> getTvWestern();

    // ---------------- Similar tv shows ----------------

    @GET("tv/{tv_id}/similar?api_key=YOUR_TMDB_API_KEY&language=en-US&page=1")
    Call<ImageListTv> getSimilarTvShows(@Path("tv_id") String seriesId);

    // ---------------- Search Tv shows ----------------

    @GET("search/tv?api_key=YOUR_TMDB_API_KEY&query=&page=")
    Call<ImageListTv> searchForTvShowsByQuery(@Query("query") String query, @Query("page") String pageNumber);

    @GET("search/tv?api_key=YOUR_TMDB_API_KEY&query=&with_genres=&page=")
    Call<ImageListTv> searchForTvShowsByQuery(@Query("query") String query, @Query("with_genres") String genres, @Query("page") String pageNumber);

    @GET("genre/tv/list?api_key=YOUR_TMDB_API_KEY&language=en-US")
    Call<GenereItemList> getTvGenereIds_En();

    // ---------------- VideosList + Images + On the air ----------------

    @GET("tv/{tv_id}/videos?api_key=YOUR_TMDB_API_KEY&language=en-US")
    Call<VideosList> getAllVideosForTvShow(@Path("tv_id") String tvShowId);

    /**
     * The on-the-air list parses into the same ImageListTv shape as the other show lists, so code
     * that handles one list response handles this one too.
     */
    @GET("tv/on_the_air?api_key=YOUR_TMDB_API_KEY&language=en-US")
    Call<ImageListTv> getTvOnTheAir();

    /**
     * The images of one TV show; the id passed is the TV show's id.
     */
    @GET("tv/{tv_id}/images?api_key=YOUR_TMDB_API_KEY")
    Call<MoviesImagesList> getImagesForOneTvShow(@Path("tv_id") String tvShowId);

    // =============================================================================
    // =================================== Paging ===================================
    // =============================================================================

    // Get series page
    @GET("tv/popular?api_key=YOUR_TMDB_API_KEY&language=en-US&page=")
    Call<ImageListTv> getTvPopularWithPageNumber(@Query("page") String pageNumber);

    /**
     * The page arrives as a String and Retrofit writes its toString() value into the query, so
     * passing "2" asks for page 2. A null page is left out of the query entirely.
     */
    @GET("tv/top_rated?api_key=YOUR_TMDB_API_KEY&language=en-US&page=")
    Call<ImageListTv> getTvTopRatedWithPageNumber(@Query("page") String pageNumber);

    /**
     * The airing-today request has no fixed page in its unpaged form, so this paged variant is the
     * only way to ask for a later page of it.
     */
    @GET("tv/airing_today?api_key=YOUR_TMDB_API_KEY&language=en-US&page=")
    Call<ImageListTv> getTvAiringTodayWithPageNumber(@Query("page") String pageNumber);

    // ---------------- Genres tv ----------------

    @GET("discover/tv?api_key=YOUR_TMDB_API_KEY&language=en-US&with_genres=10759&page=&sort_by=")
    Call<ImageListTv> getTvActionWithPageNumber(@Query("page") String pageNumber, @Query("sort_by") String sortBy);

    /**
     * In the paged genre calls, the second argument is sent as sort_by. The genre itself stays
     * fixed by with_genres.
     */
    @GET("discover/tv?api_key=YOUR_TMDB_API_KEY&language=en-US&with_genres=16&page=&sort_by=")
    Call<ImageListTv> getTvAnimationWithPageNumber(@Query("page") String pageNumber, @Query("sort_by") String sortBy);

    @GET("discover/tv?api_key=YOUR_TMDB_API_KEY&language=en-US&with_genres=35&page=&sort_by=")
    Call<ImageListTv> getTvComedyWithPageNumber(@Query("page") String pageNumber, @Query("sort_by") String sortBy);

    @GET("discover/tv?api_key=YOUR_TMDB_API_KEY&language=en-US&with_genres=80&page=&sort_by=")
    Call<ImageListTv> getTvCrimeWithPageNumber(@Query("page") String pageNumber, @Query("sort_by") String sortBy);

    /**
     * The paged genre requests switch to absolute URLs at the same genre as the unpaged ones, so
     * the base URL is bypassed from here to the end of the interface.
     */
    @GET("https://api.themoviedb.org/3/discover/tv?api_key=YOUR_TMDB_API_KEY&language=en-US&with_genres=99&page=&sort_by=")
    Call<ImageListTv> getTvDocumentaryWithPageNumber(@Query("page") String pageNumber, @Query("sort_by") String sortBy);

    @GET("https://api.themoviedb.org/3/discover/tv?api_key=YOUR_TMDB_API_KEY&language=en-US&with_genres=18&page=&sort_by=")
    Call<ImageListTv> getTvDramaWithPageNumber(@Query("page") String pageNumber, @Query("sort_by") String sortBy);

    @GET("https://api.themoviedb.org/3/discover/tv?api_key=YOUR_TMDB_API_KEY&language=en-US&with_genres=10751&page=&sort_by=")
    Call<ImageListTv> getTvFamilyWithPageNumber(@Query("page") String pageNumber, @Query("sort_by") String sortBy);

    @GET("https://api.themoviedb.org/3/discover/tv?api_key=YOUR_TMDB_API_KEY&language=en-US&with_genres=10762&page=&sort_by=")
    Call<ImageListTv> getTvKidsWithPageNumber(@Query("page") String pageNumber, @Query("sort_by") String sortBy);

    @GET("https://api.themoviedb.org/3/discover/tv?api_key=YOUR_TMDB_API_KEY&language=en-US&with_genres=9648&page=&sort_by=")
    Call<ImageListTv> getTvMysteryWithPageNumber(@Query("page") String pageNumber, @Query("sort_by") String sortBy);

    @GET("https://api.themoviedb.org/3/discover/tv?api_key=YOUR_TMDB_API_KEY&language=en-US&with_genres=10763&page=&sort_by=")
    Call<ImageListTv> getTvNewsWithPageNumber(@Query("page") String pageNumber, @Query("sort_by") String sortBy);

    @GET("https://api.themoviedb.org/3/discover/tv?api_key=YOUR_TMDB_API_KEY&language=en-US&with_genres=10764&page=&sort_by=")
    Call<ImageListTv> getTvRealityWithPageNumber(@Query("page") String pageNumber, @Query("sort_by") String sortBy);

    @GET("https://api.themoviedb.org/3/discover/tv?api_key=YOUR_TMDB_API_KEY&language=en-US&with_genres=10765&page=&sort_by=")
    Call<ImageListTv> getTvSci_Fi_And_FantasyWithPageNumber(@Query("page") String pageNumber, @Query("sort_by") String sortBy);

    @GET("https://api.themoviedb.org/3/discover/tv?api_key=YOUR_TMDB_API_KEY&language=en-US&with_genres=10766&page=&sort_by=")
    Call<ImageListTv> getTvSoapWithPageNumber(@Query("page") String pageNumber, @Query("sort_by") String sortBy);

    @GET("https://api.themoviedb.org/3/discover/tv?api_key=YOUR_TMDB_API_KEY&language=en-US&with_genres=10767&page=&sort_by=")
    Call<ImageListTv> getTvTalkWithPageNumber(@Query("page") String pageNumber, @Query("sort_by") String sortBy);

    @GET("https://api.themoviedb.org/3/discover/tv?api_key=YOUR_TMDB_API_KEY&language=en-US&with_genres=10768&page=&sort_by=")
    Call<ImageListTv> getTvWarAndPoliticsWithPageNumber(@Query("page") String pageNumber);

    /**
     * The page and sortBy values are passed through unchanged. A null sortBy drops sort_by from
     * the appended query, the same as for page.
     */
    @GET("https://api.themoviedb.org/3/discover/tv?api_key=YOUR_TMDB_API_KEY&language=en-US&with_genres=37&page=&sort_by=")
    Call<ImageListTv> getTvWesternWithPageNumber(@Query("page") String pageNumber, @Query("sort_by") String sortBy);
}
