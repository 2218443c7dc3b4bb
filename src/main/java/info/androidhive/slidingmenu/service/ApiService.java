/*
 * Declares the movie-related TMDB requests as Retrofit methods. A Retrofit instance built from
 * this interface returns one Call per method, and executing or enqueuing that Call sends the GET
 * and parses the JSON body into the declared model. Every path carries the api_key and any fixed
 * filters inline, so changing them means editing these annotations. Methods that take page or sort
 * arguments append them as extra query parameters. Methods without such arguments either fix page
 * in the path or send none.
 */
package info.androidhive.slidingmenu.service;

import info.androidhive.slidingmenu.lists.VideosList;
import info.androidhive.slidingmenu.model.GenereItemList;
import info.androidhive.slidingmenu.model.ImageItemList;
import info.androidhive.slidingmenu.model.MoviesImagesList;
import info.androidhive.slidingmenu.model.MultiSearchtemList;
import info.androidhive.slidingmenu.model.PersonTvShowList;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Every path except the multi-search one is relative and resolves against the base URL of the
 * Retrofit instance that creates this interface.
 */
public interface ApiService {
    /**
     * The URL is absolute, so Retrofit sends this request to that host whatever the base URL is.
     * The query and page arguments are appended after the fixed parameters, so the empty query=
     * and page= in the template stay in the request. A null argument is left out.
     */
    @GET("https://api.themoviedb.org/3/search/multi?api_key=YOUR_TMDB_API_KEY&language=en-US&page=&include_adult=false&query=")
    Call<MultiSearchtemList> multiSearching(@Query("query") String query, @Query("page") String pageNumber);


    /**
     * Page is fixed at 1 in the path, so this returns only the first page; later pages come from
     * the next method.
     */
    @GET("movie/now_playing?api_key=YOUR_TMDB_API_KEY&page=1")
    Call<ImageItemList> getNowPlaying();

    /**
     * pageNumber is passed as a String and appended after the template, e.g. "2" gives
     * now_playing?api_key=…&page=&page=2.
     */
    @GET("movie/now_playing?api_key=YOUR_TMDB_API_KEY&page=")
    Call<ImageItemList> getNowPlayingWithPageNumber(@Query("page") String pageNumber);

    /**
     * This starts the paged genre-discovery family that runs through getWesternWithPageNumber.
     * Each method fixes one with_genres id in the path and differs from the others only in that
     * id. Both arguments are appended, e.g. ("3", "vote_average.desc") adds
     * &page=3&sort_by=vote_average.desc.
     */
    @GET("discover/movie?api_key=YOUR_TMDB_API_KEY&with_genres=28&page=&sort_by=")
    Call<ImageItemList> getActionWithPageNumber(@Query("page") String pageNumber, @Query("sort_by") String sortBy);

    @GET("discover/movie?api_key=YOUR_TMDB_API_KEY&with_genres=12&page=&sort_by=")
    Call<ImageItemList> getAdventureWithPageNumber(@Query("page") String pageNumber, @Query("sort_by") String sortBy);

    @GET("discover/movie?api_key=YOUR_TMDB_API_KEY&with_genres=16&page=&sort_by=")
    Call<ImageItemList> getAnimationWithPageNumber(@Query("page") String pageNumber, @Query("sort_by") String sortBy);

    @GET("discover/movie?api_key=YOUR_TMDB_API_KEY&with_genres=35&page=&sort_by=")
    Call<ImageItemList> getComedyWithPageNumber(@Query("page") String pageNumber, @Query("sort_by") String sortBy);

    @GET("discover/movie?api_key=YOUR_TMDB_API_KEY&with_genres=80&page=&sort_by=")
    Call<ImageItemList> getCrimeWithPageNumber(@Query("page") String pageNumber, @Query("sort_by") String sortBy);

    @GET("discover/movie?api_key=YOUR_TMDB_API_KEY&with_genres=99&page=&sort_by=")
    Call<ImageItemList> getDocumentaryWithPageNumber(@Query("page") String pageNumber, @Query("sort_by") String sortBy);

    @GET("discover/movie?api_key=YOUR_TMDB_API_KEY&with_genres=18&page=&sort_by=")
    Call<ImageItemList> getDramaWithPageNumber(@Query("page") String pageNumber, @Query("sort_by") String sortBy);

    @GET("discover/movie?api_key=YOUR_TMDB_API_KEY&with_genres=10751&page=&sort_by=")
    Call<ImageItemList> getFamilyWithPageNumber(@Query("page") String pageNumber, @Query("sort_by") String sortBy);

    @GET("discover/movie?api_key=YOUR_TMDB_API_KEY&with_genres=14&page=&sort_by=")
    Call<ImageItemList> getFantasyWithPageNumber(@Query("page") String pageNumber, @Query("sort_by") String sortBy);

    @GET("discover/movie?api_key=YOUR_TMDB_API_KEY&with_genres=36&page=&sort_by=")
    Call<ImageItemList> getHistoryWithPageNumber(@Query("page") String pageNumber, @Query("sort_by") String sortBy);

    @GET("discover/movie?api_key=YOUR_TMDB_API_KEY&with_genres=27&page=&sort_by=")
    Call<ImageItemList> getHorrorWithPageNumber(@Query("page") String pageNumber, @Query("sort_by") String sortBy);

    @GET("discover/movie?api_key=YOUR_TMDB_API_KEY&with_genres=10402&page=&sort_by=")
    Call<ImageItemList> getMusicWithPageNumber(@Query("page") String pageNumber, @Query("sort_by") String sortBy);

    @GET("discover/movie?api_key=YOUR_TMDB_API_KEY&with_genres=9648&page=&sort_by=")
    Call<ImageItemList> getMysteryWithPageNumber(@Query("page") String pageNumber, @Query("sort_by") String sortBy);

    @GET("discover/movie?api_key=YOUR_TMDB_API_KEY&with_genres=10749&page=&sort_by=")
    Call<ImageItemList> getRomanceWithPageNumber(@Query("page") String pageNumber, @Query("sort_by") String sortBy);

    @GET("discover/movie?api_key=YOUR_TMDB_API_KEY&with_genres=878&page=&sort_by=")
    Call<ImageItemList> getScienceFictionWithPageNumber(@Query("page") String pageNumber, @Query("sort_by") String sortBy);

    @GET("discover/movie?api_key=YOUR_TMDB_API_KEY&with_genres=53&page=&sort_by=")
    Call<ImageItemList> getThrillerWithPageNumber(@Query("page") String pageNumber, @Query("sort_by") String sortBy);

    @GET("discover/movie?api_key=YOUR_TMDB_API_KEY&with_genres=10770&page=&sort_by=")
    Call<ImageItemList> getTVMovieWithPageNumber(@Query("page") String pageNumber, @Query("sort_by") String sortBy);

    @GET("discover/movie?api_key=YOUR_TMDB_API_KEY&with_genres=10752&page=&sort_by=")
    Call<ImageItemList> getWarWithPageNumber(@Query("page") String pageNumber, @Query("sort_by") String sortBy);

    @GET("discover/movie?api_key=YOUR_TMDB_API_KEY&with_genres=37&page=&sort_by=")
    Call<ImageItemList> getWesternWithPageNumber(@Query("page") String pageNumber, @Query("sort_by") String sortBy);

    /**
     * Upcoming titles with page fixed at 1; the paged variant follows.
     */
    @GET("movie/upcoming?api_key=YOUR_TMDB_API_KEY&page=1")
    Call<ImageItemList> getUpComing();

    /**
     * Same endpoint as above, with the caller's page string appended after the empty page= in the
     * path.
     */
    @GET("movie/upcoming?api_key=YOUR_TMDB_API_KEY&page=")
    Call<ImageItemList> getUpComingWithPageNumber(@Query("page") String pageNumber);

    /**
     * Requests page 1 of the popular titles in en-US; this interface declares no paged variant.
     */
    @GET("movie/popular?api_key=YOUR_TMDB_API_KEY&language=en-US&page=1")
    Call<ImageItemList> getPopular();

    /**
     * This "top rated" list is a discover query restricted to US certification R and sorted by
     * vote_average descending, with page fixed at 1.
     */
    @GET("discover/movie?api_key=YOUR_TMDB_API_KEY&certification_country=US&certification=R&sort_by=vote_average.desc&page=1")
    Call<ImageItemList> getTopRated();

    /**
     * Uses the same certification and sort filter as getTopRated, but lets the caller choose the
     * page.
     */
    @GET("discover/movie?api_key=YOUR_TMDB_API_KEY&certification_country=US&certification=R&sort_by=vote_average.desc&page=")
    Call<ImageItemList> getTopRatedWithPageNumber(@Query("page") String pageNumber);

    /**
     * A single request with no page parameter, parsed into the same ImageItemList type that the
     * listing calls use.
     */
    @GET("movie/latest?api_key=YOUR_TMDB_API_KEY&language=en-US")
    Call<ImageItemList> getLastest();

    /**
     * Retrofit URL-encodes searchQuery and appends it and the page after the empty query= and
     * page= in the template.
     */
    @GET("search/movie?api_key=YOUR_TMDB_API_KEY&query=&page=")
    Call<ImageItemList> searchForMovieNormal(@Query("query") String searchQuery, @Query("page") String pageNumber);

    /**
     * genereWhereStr is sent as the with_genres value exactly as the caller builds it; this
     * interface does not format it.
     */
    @GET("search/movie?api_key=YOUR_TMDB_API_KEY&query=&with_genres=&page=")
    Call<ImageItemList> searchForMovieWithGene(@Query("query") String searchQuery, @Query("with_genres") String genereWhereStr, @Query("page") String pageNo);

    /**
     * Uses the same path and language as ApiServiceGenereIds.getGenereMoviesEn, so both return the
     * English genre list.
     */
    @GET("genre/movie/list?api_key=YOUR_TMDB_API_KEY&language=en-US")
    Call<GenereItemList> getGenereIdsMovies();

    /**
     * Retrofit substitutes movieId, URL-encoded, into the {movie_id} segment and rejects a null
     * value; page is fixed at 1.
     */
    @GET("movie/{movie_id}/recommendations?api_key=YOUR_TMDB_API_KEY&language=en-US&page=1")
    Call<ImageItemList> getRecommendations(@Path("movie_id") String movieId);

    /**
     * This starts the unpaged genre family that runs through getMoviesWestern. It uses the same
     * genre ids as the paged family but takes no arguments, so it sends no page and leaves sort_by
     * empty.
     */
    @GET("discover/movie?api_key=YOUR_TMDB_API_KEY&with_genres=28&sort_by=")
    Call<ImageItemList> getMoviesAction();

    @GET("discover/movie?api_key=YOUR_TMDB_API_KEY&with_genres=12&sort_by=")
    Call<ImageItemList> getMoviesAdventure();

    @GET("discover/movie?api_key=YOUR_TMDB_API_KEY&with_genres=16&sort_by=")
    Call<ImageItemList> getMoviesAnimation();

    @GET("discover/movie?api_key=YOUR_TMDB_API_KEY&with_genres=35&sort_by=")
    Call<ImageItemList> getMoviesComedy();

    @GET("discover/movie?api_key=YOUR_TMDB_API_KEY&with_genres=80&sort_by=")
    Call<ImageItemList> getMoviesCrime();

    @GET("discover/movie?api_key=YOUR_TMDB_API_KEY&with_genres=99&sort_by=")
    Call<ImageItemList> getMoviesDocumentary();

    @GET("discover/movie?api_key=YOUR_TMDB_API_KEY&with_genres=18&sort_by=")
    Call<ImageItemList> getMoviesDrama();

    @GET("discover/movie?api_key=YOUR_TMDB_API_KEY&with_genres=10751&sort_by=")
    Call<ImageItemList> getMoviesFamily();

    @GET("discover/movie?api_key=YOUR_TMDB_API_KEY&with_genres=14&sort_by=")
    Call<ImageItemList> getMoviesFantasy();

    @GET("discover/movie?api_key=YOUR_TMDB_API_KEY&with_genres=36&sort_by=")
    Call<ImageItemList> getMoviesHistory();

    @GET("discover/movie?api_key=YOUR_TMDB_API_KEY&with_genres=27&sort_by=")
    Call<ImageItemList> getMoviesHorror();

    @GET("discover/movie?api_key=YOUR_TMDB_API_KEY&with_genres=10402&sort_by=")
    Call<ImageItemList> getMoviesMusic();

    @GET("discover/movie?api_key=YOUR_TMDB_API_KEY&with_genres=9648&sort_by=")
    Call<ImageItemList> getMoviesMystery();

    @GET("discover/movie?api_key=YOUR_TMDB_API_KEY&with_genres=10749&sort_by=")
    Call<ImageItemList> getMoviesRomance();

    @GET("discover/movie?api_key=YOUR_TMDB_API_KEY&with_genres=878&sort_by=")
    Call<ImageItemList> getMoviesScienceFiction();

    @GET("discover/movie?api_key=YOUR_TMDB_API_KEY&with_genres=53&sort_by=")
    Call<ImageItemList> getMoviesThriller();

    @GET("discover/movie?api_key=YOUR_TMDB_API_KEY&with_genres=10770&sort_by=")
    Call<ImageItemList> getMoviesTvMovies();

    @GET("discover/movie?api_key=YOUR_TMDB_API_KEY&with_genres=10752&sort_by=")
    Call<ImageItemList> getMoviesWar();

    @GET("discover/movie?api_key=YOUR_TMDB_API_KEY&with_genres=37&sort_by=")
    Call<ImageItemList> getMoviesWestern();

    /**
     * Similar titles for the movie id placed in the path, first page only.
     */
    @GET("movie/{movie_id}/similar?api_key=YOUR_TMDB_API_KEY&language=en-US&page=1")
    Call<ImageItemList> getSimilarMoviesForOneMovie(@Path("movie_id") String movieId);


    /**
     * Returns MoviesImagesList rather than ImageItemList, so the caller reads a different model
     * than the listing calls.
     */
    @GET("movie/{movie_id}/images?api_key=YOUR_TMDB_API_KEY")
    Call<MoviesImagesList> getImagesForOneMovie(@Path("movie_id") String movieId);

    /**
     * Movie credits are parsed into PersonTvShowList, the same type that ApiServiceTvCasts uses
     * for TV show credits.
     */
    @GET("movie/{movie_id}/credits?api_key=YOUR_TMDB_API_KEY")
    Call<PersonTvShowList> getAllCastsForOneMovie(@Path("movie_id") String movieId);

    /**
     * Videos for the movie are parsed into VideosList, taken from the lists package rather than
     * the model package.
     */
    @GET("movie/{movie_id}/videos?api_key=YOUR_TMDB_API_KEY&language=en-US")
    Call<VideosList> getTrailersForMovie(@Path("movie_id") String movieId);

}
