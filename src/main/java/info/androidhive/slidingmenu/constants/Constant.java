/*
 * Gathers the app's fixed strings in one class: an error message, lookup keys, image base
 * addresses, and request strings for TMDB, the YouTube Data API and OMDb. Most TMDB entries are
 * paths relative to Base_Url, so a full address is Base_Url, then the path, then whatever value
 * the path leaves open at its end. MULTI_SEARCH, the URL_ list entries and part of the TV genre
 * entries already carry the scheme and host. Open values come in three forms: a trailing parameter
 * such as page= or sort_by=, a literal brace segment such as {movie_id}, or an empty parameter in
 * the middle of the query. Every field is static final except the shared context, so no instance
 * is needed to read them.
 */
package info.androidhive.slidingmenu.constants;

import android.content.Context;

/**
 * Reading the constants doesn't need an instance; the one-argument constructor's only effect is
 * setting the shared context.
 */
public class Constant {

    /**
     * Static, so there is one slot for the whole process. It starts null and stays null if only
     * the no-argument constructor runs; otherwise it holds the Context from the most recent
     * one-argument construction. Holding a Context here keeps that object reachable for as long as
     * the class stays loaded.
     */
    static Context context = null;

    /**
     * Although written through this, the assignment targets the static field, so constructing a
     * second instance with another Context replaces the first one for every instance.
     */
    public Constant(Context context) {
        this.context = context;
    }

    /**
     * Leaves context unchanged, whether it is still null or was set by an earlier one-argument
     * construction.
     */
    public Constant() {}

    /**
     * Plain text with no placeholder, usable as is.
     */
    public static final String NetworkError = "Network Error, Check Internet Connection.";

    //common
    public static final String VIEW_ALL_TYPE = "VIEW_ALL_TYPE";
    /**
     * Each of these key values equals its own name, so the four keys never collide and a key seen
     * in a log matches its field.
     */
    public static final String VIEW_ALL_SECTION_TYPE = "VIEW_ALL_SECTION_TYPE";
    public static final String YOUTUBE_PLAYER_LIST_ITEM = "YOUTUBE_PLAYER_LIST_ITEM";
    public static final String PERSON_ID = "PERSON_ID";


    /**
     * Image base with the w780 size segment; an image address is formed by appending a file path
     * to it. It ends in two slashes, which the appended path follows directly.
     */
    public static final String base_url =
            "https://image.tmdb.org/t/p/w780//";
    /**
     * Same host and layout as base_url with the w300 size segment; startPoint_image_image_path
     * further down uses w92 in the same way.
     */
    public static final String base_url_w300 =
            "https://image.tmdb.org/t/p/w300//";


    /**
     * A complete address with the search text fixed inside the string after query=, so every use
     * of it runs the same search, with include_adult=false and page 1.
     */
    public static final String MULTI_SEARCH =
            "https://api.themoviedb.org/3/search/multi?api_key=YOUR_TMDB_API_KEY" +
                    "&language=en-US&page=1&include_adult=false&query=iron man";


    //MOVIES

    public static final String URL_POPULAR =
            "https://api.themoviedb.org/3/movie/popular?api_key=YOUR_TMDB_API_KEY&language=en-US&page=1";

    /**
     * Like URL_POPULAR, this and the next two hold the scheme, the host and a fixed page=1, so
     * they are full addresses that take no further value. The relative forms with an open page
     * appear further down.
     */
    public static final String URL_UP_COMING =
            "https://api.themoviedb.org/3/movie/upcoming?api_key=YOUR_TMDB_API_KEY&page=1";

    /**
     * Uses the discover endpoint rather than a top rated list. Results are filtered to
     * certification R under country US and ordered by vote_average.desc, so "top rated" here means
     * highest average vote within that filter.
     */
    public static final String URL_TOP_RATED =
            "https://api.themoviedb.org/3/discover/movie?api_key=YOUR_TMDB_API_KEY&certification_country=US&certification=R&sort_by=vote_average.desc&page=1";

    /**
     * Like URL_UP_COMING it sends no language parameter, while URL_POPULAR asks for en-US.
     */
    public static final String URL_NOW_PLAYING =
            "https://api.themoviedb.org/3/movie/now_playing?api_key=YOUR_TMDB_API_KEY&page=1";




//movies into view_all/ genere list view_all wise

    public static final String endPoint_movies_Western =
            "discover/movie?api_key=YOUR_TMDB_API_KEY&with_genres=37&sort_by=";

    public static final String endPoint_movies_Thriller =
            "discover/movie?api_key=YOUR_TMDB_API_KEY&with_genres=53&sort_by=";

    public static final String endPoint_movies_war =
            "discover/movie?api_key=YOUR_TMDB_API_KEY&with_genres=10752&sort_by=";



    public static final String endPoint_movies_family =
            "discover/movie?api_key=YOUR_TMDB_API_KEY&with_genres=10751&sort_by=";

    public static final String endPoint_movies_action =
            "discover/movie?api_key=YOUR_TMDB_API_KEY&with_genres=28&sort_by=";

    public static final String endPoint_movies_adventure =
             "discover/movie?api_key=YOUR_TMDB_API_KEY&with_genres=12&sort_by=";

    public static final String endPoint_movies_animation =
            "discover/movie?api_key=YOUR_TMDB_API_KEY&with_genres=16&sort_by=";

    public static final String endPoint_movies_comedy =
            "discover/movie?api_key=YOUR_TMDB_API_KEY&with_genres=35&sort_by=";

    public static final String endPoint_movies_crime =
            "discover/movie?api_key=YOUR_TMDB_API_KEY&with_genres=80&sort_by=";

    public static final String endPoint_movies_doc =
            "discover/movie?api_key=YOUR_TMDB_API_KEY&with_genres=99&sort_by=";

    public static final String endPoint_movies_drama =
            "discover/movie?api_key=YOUR_TMDB_API_KEY&with_genres=18&sort_by=";

    public static final String endPoint_movies_fantasy =
            "discover/movie?api_key=YOUR_TMDB_API_KEY&with_genres=14&sort_by=";

    public static final String endPoint_movies_history =
            "discover/movie?api_key=YOUR_TMDB_API_KEY&with_genres=36&sort_by=";

    public static final String endPoint_movies_horror =
            "discover/movie?api_key=YOUR_TMDB_API_KEY&with_genres=27&sort_by=";

    public static final String endPoint_movies_music =
            "discover/movie?api_key=YOUR_TMDB_API_KEY&with_genres=10402&sort_by=";

    public static final String endPoint_movies_mystery =
            "discover/movie?api_key=YOUR_TMDB_API_KEY&with_genres=9648&sort_by=";

    public static final String endPoint_movies_romance =
            "discover/movie?api_key=YOUR_TMDB_API_KEY&with_genres=10749&sort_by=";

    public static final String endPoint_movies_scie_fic =
            "discover/movie?api_key=YOUR_TMDB_API_KEY&with_genres=878&sort_by=";

    public static final String endPoint_movies_tv_movie =
            "discover/movie?api_key=YOUR_TMDB_API_KEY&with_genres=10770&sort_by=";

    /**
     * The _page_number variants add an empty page= parameter before the trailing sort_by=.
     * Appending a value therefore completes only sort_by, and a page number has to go into the
     * page= slot itself.
     */
    public static final String endPoint_movies_Western_page_number =
            "discover/movie?api_key=YOUR_TMDB_API_KEY&with_genres=37&page=&sort_by=";

    public static final String endPoint_movies_Thriller_page_number =
            "discover/movie?api_key=YOUR_TMDB_API_KEY&with_genres=53&page=&sort_by=";

    public static final String endPoint_movies_war_page_number =
            "discover/movie?api_key=YOUR_TMDB_API_KEY&with_genres=10752&page=&sort_by=";



    public static final String endPoint_movies_family_page_number =
            "discover/movie?api_key=YOUR_TMDB_API_KEY&with_genres=10751&page=&sort_by=";

    public static final String endPoint_movies_action_page_number =
            "discover/movie?api_key=YOUR_TMDB_API_KEY&with_genres=28&page=&sort_by=";

    public static final String endPoint_movies_adventure_page_number =
            "discover/movie?api_key=YOUR_TMDB_API_KEY&with_genres=12&page=&sort_by=";

    public static final String endPoint_movies_animation_page_number =
            "discover/movie?api_key=YOUR_TMDB_API_KEY&with_genres=16&page=&sort_by=";

    public static final String endPoint_movies_comedy_page_number =
            "discover/movie?api_key=YOUR_TMDB_API_KEY&with_genres=35&page=&sort_by=";

    public static final String endPoint_movies_crime_page_number =
            "discover/movie?api_key=YOUR_TMDB_API_KEY&with_genres=80&page=&sort_by=";

    public static final String endPoint_movies_doc_page_number =
            "discover/movie?api_key=YOUR_TMDB_API_KEY&with_genres=99&page=&sort_by=";

    public static final String endPoint_movies_drama_page_number =
            "discover/movie?api_key=YOUR_TMDB_API_KEY&with_genres=18&page=&sort_by=";

    public static final String endPoint_movies_fantasy_page_number =
            "discover/movie?api_key=YOUR_TMDB_API_KEY&with_genres=14&page=&sort_by=";

    public static final String endPoint_movies_history_page_number =
            "discover/movie?api_key=YOUR_TMDB_API_KEY&with_genres=36&page=&sort_by=";

    public static final String endPoint_movies_horror_page_number =
            "discover/movie?api_key=YOUR_TMDB_API_KEY&with_genres=27&page=&sort_by=";

    public static final String endPoint_movies_music_page_number =
            "discover/movie?api_key=YOUR_TMDB_API_KEY&with_genres=10402&page=&sort_by=";

    public static final String endPoint_movies_mystery_page_number =
            "discover/movie?api_key=YOUR_TMDB_API_KEY&with_genres=9648&page=&sort_by=";

    public static final String endPoint_movies_romance_page_number =
            "discover/movie?api_key=YOUR_TMDB_API_KEY&with_genres=10749&page=&sort_by=";

    public static final String endPoint_movies_scie_fic_page_number =
            "discover/movie?api_key=YOUR_TMDB_API_KEY&with_genres=878&page=&sort_by=";

    public static final String endPoint_movies_tv_movie_page_number =
            "discover/movie?api_key=YOUR_TMDB_API_KEY&with_genres=10770&page=&sort_by=";




    /**
     * Same text as the suffix that every discover genre entry above ends with.
     */
    public static final String plus = "&sort_by=";



    //Single Movie Details
    public static final String endPoint_movie_details =
            "movie/329?api_key=YOUR_TMDB_API_KEY&language=en-US";

    /**
     * The {movie_id} segment is literal text, and the request names a real movie only after it is
     * replaced. Substituting 550, for example, turns it into
     * movie/550/credits?api_key=YOUR_TMDB_API_KEY.
     */
    public static final String endPoint_get_all_casts_for_movie =
            "movie/{movie_id}/credits?api_key=YOUR_TMDB_API_KEY";

    /**
     * Same brace segment as the credits path, and it also asks for en-US.
     */
    public static final String endPoint_Trailers_For_Movie =
            "movie/{movie_id}/videos?api_key=YOUR_TMDB_API_KEY&language=en-US";

    /**
     * Combines the brace segment with a fixed page=1, so only the first page of similar movies is
     * reachable through this string.
     */
    public static final String similar_movies =
            "movie/{movie_id}/similar?api_key=YOUR_TMDB_API_KEY&language=en-US&page=1";



    /**
     * Relative twins of the full URL_ list addresses above, to be prefixed with Base_Url; like
     * them, they fix page=1.
     */
    public static final String endpoint_popular =
            "movie/popular?api_key=YOUR_TMDB_API_KEY&language=en-US&page=1";

    public static final String endpoint_now_playing =
            "movie/now_playing?api_key=YOUR_TMDB_API_KEY&page=1";

    public static final String endpoint_up_coming =
            "movie/upcoming?api_key=YOUR_TMDB_API_KEY&page=1";

    public static final String endpoint_top_rated =
            "discover/movie?api_key=YOUR_TMDB_API_KEY&certification_country=US&certification=R&sort_by=vote_average.desc&page=1";

    public static final String endpoint_up_coming_page_number =
            "movie/upcoming?api_key=YOUR_TMDB_API_KEY&page=";

    /**
     * Same certification filter and vote_average.desc order as endpoint_top_rated, with the page
     * left open at the end.
     */
    public static final String endpoint_top_rated_with_page_number =
            "discover/movie?api_key=YOUR_TMDB_API_KEY&certification_country=US&certification=R&sort_by=vote_average.desc&page=";

    public static final String endpoint_popular_with_page_number =
            "movie/popular?api_key=YOUR_TMDB_API_KEY&language=en-US&page=";

    public static final String endpoint_now_playing_with_page_number =
            "movie/now_playing?api_key=YOUR_TMDB_API_KEY&page=";



    /**
     * Takes no id and no page, so every use of it sends the same request.
     */
    public static final String endpoint_latest =
            "movie/latest?api_key=YOUR_TMDB_API_KEY&language=en-US";


    /**
     * Needs {movie_id} replaced, as in the credits path, and carries no language parameter.
     */
    public static final String endpoint_images_for_movie =
            "movie/{movie_id}/images?api_key=YOUR_TMDB_API_KEY";

    /**
     * Unlike the brace templates, the movie id is fixed in the path here, in
     * endPoint_related_movies_for_movie and in endPoint_movie_details, so these always ask about
     * the same movie.
     */
    public static final String endpoint_recommendations =
            "movie/329/recommendations?api_key=YOUR_TMDB_API_KEY&language=en-US&page=1";

    public static final String endPoint_related_movies_for_movie =
            "movie/351286/similar?api_key=YOUR_TMDB_API_KEY&language=en-US&page=1";

    //search movies for normal query
    public static final String endPoint_search_movie_normal =
            "search/movie?api_key=YOUR_TMDB_API_KEY&query=&page=";

    //search movies with genre
    public static final String endPoint_search_movie_with_genenr =
            "search/movie?api_key=YOUR_TMDB_API_KEY&query=&with_genres=&page=";





    //TV SHOWS

    public static final String endPoint_tv_topRated =
            "tv/top_rated?api_key=YOUR_TMDB_API_KEY&language=en-US&page=1";

    /**
     * The page is left open at the end, as in the movie list variants, while the plain
     * endPoint_tv_topRated fixes page=1.
     */
    public static final String endPoint_tv_topRated_PAGE_NUMBER =
            "tv/top_rated?api_key=YOUR_TMDB_API_KEY&language=en-US&page=";

    /**
     * The show id is fixed inside the path, so this always fetches the same show.
     */
    public static final String endPoint_tv_details =
            "tv/1418?api_key=YOUR_TMDB_API_KEY&language=en-US";

    /**
     * A YouTube Data API search path rather than a TMDB one: it carries key= instead of api_key=.
     * Youtube_Channel_Url below is the same request with the googleapis host, so prefixing
     * Base_Url would not produce it. The channel and maxResults=50 are fixed.
     */
    public static final String endpoint_vid_song_channel =
            "search?part=snippet&channelId=UC9CYT9gSNLevX5ey2_6CK0Q&maxResults=50&key=YOUR_YOUTUBE_API_KEY";

    /**
     * This and on_the_air have no page parameter at all. The paged form of airing_today is
     * endpoint_tv_airing_today_PAGE_NUMBER, and on_the_air has no paged form here.
     */
    public static final String endpoint_tv_airing_today =
            "tv/airing_today?api_key=YOUR_TMDB_API_KEY&language=en-US";

    public static final String endpoint_tv_on_the_air =
            "tv/on_the_air?api_key=YOUR_TMDB_API_KEY&language=en-US";

    public static final String endpoint_tv_popular =
            "tv/popular?api_key=YOUR_TMDB_API_KEY&language=en-US&page=1";

    /**
     * Concatenating a page number completes it; appending 2, for example, ends the query with
     * page=2.
     */
    public static final String endpoint_tv_popular_PAGE_NUMBER =
            "tv/popular?api_key=YOUR_TMDB_API_KEY&language=en-US&page=";

    public static final String endpoint_tv_airing_today_PAGE_NUMBER =
            "tv/airing_today?api_key=YOUR_TMDB_API_KEY&language=en-US&page=";

    /**
     * Uses {tvShowId}, while the next two use {tv_id}, so whatever substitutes the id has to match
     * the exact brace name in each string.
     */
    public static final String endpoint_casts_tvshow =
            "tv/{tvShowId}/credits?api_key=YOUR_TMDB_API_KEY";

    public static final String endpoint_get_all_videos_for_tvshow =
            "tv/{tv_id}/videos?api_key=YOUR_TMDB_API_KEY&language=en-US";

    /**
     * Fixed page=1, as in similar_movies.
     */
    public static final String endpoint_similar_tvshows =
            "tv/{tv_id}/similar?api_key=YOUR_TMDB_API_KEY&language=en-US&page=1";

    //search for tv shows
    public static final String endpoint_search_for_tvshows_normal =
            "search/tv?api_key=YOUR_TMDB_API_KEY&query=&page=";

    /**
     * Like the movie search strings, both TV search forms hold an empty query= in the middle, and
     * this one an empty with_genres= too, with only page= at the end. Appending fills the page,
     * while the search text has to go into the query= slot.
     */
    public static final String endpoint_search_for_tvshows_with_gener =
            "search/tv?api_key=YOUR_TMDB_API_KEY&query=&with_genres=&page=";







    //TV SHOWS

    public static final String TVSHOWS_Action =
            "discover/tv?api_key=YOUR_TMDB_API_KEY&language=en-US&with_genres=10759&sort_by=";

    /**
     * TV genre entries follow the movie genre layout, with discover/tv in place of discover/movie
     * and language=en-US added. TVSHOWS_Action through TVSHOWS_Crime are relative to Base_Url.
     */
    public static final String TVSHOWS_Animation =
            "discover/tv?api_key=YOUR_TMDB_API_KEY&language=en-US&with_genres=16&sort_by=";

    public static final String TVSHOWS_Comedy =
            "discover/tv?api_key=YOUR_TMDB_API_KEY&language=en-US&with_genres=35&sort_by=";

    public static final String TVSHOWS_Crime =
            "discover/tv?api_key=YOUR_TMDB_API_KEY&language=en-US&with_genres=80&sort_by=";

    public static final String TVSHOWS_Documentary =
            "https://api.themoviedb.org/3/discover/tv?api_key=YOUR_TMDB_API_KEY&language=en-US&with_genres=99&sort_by=";

    public static final String TVSHOWS_Drama =
            "https://api.themoviedb.org/3/discover/tv?api_key=YOUR_TMDB_API_KEY&language=en-US&with_genres=18&sort_by=";

    public static final String TVSHOWS_Family =
            "https://api.themoviedb.org/3/discover/tv?api_key=YOUR_TMDB_API_KEY&language=en-US&with_genres=10751&sort_by=";

    public static final String TVSHOWS_Kids =
            "https://api.themoviedb.org/3/discover/tv?api_key=YOUR_TMDB_API_KEY&language=en-US&with_genres=10762&sort_by=";

    public static final String TVSHOWS_Mystery =
            "https://api.themoviedb.org/3/discover/tv?api_key=YOUR_TMDB_API_KEY&language=en-US&with_genres=9648&sort_by=";

    public static final String TVSHOWS_News =
            "https://api.themoviedb.org/3/discover/tv?api_key=YOUR_TMDB_API_KEY&language=en-US&with_genres=10763&sort_by=";

    public static final String TVSHOWS_Reality =
            "https://api.themoviedb.org/3/discover/tv?api_key=YOUR_TMDB_API_KEY&language=en-US&with_genres=10764&sort_by=";

    public static final String TVSHOWS_Sci_Fi_And_Fantasy =
            "https://api.themoviedb.org/3/discover/tv?api_key=YOUR_TMDB_API_KEY&language=en-US&with_genres=10765&sort_by=";

    public static final String TVSHOWS_Soap =
            "https://api.themoviedb.org/3/discover/tv?api_key=YOUR_TMDB_API_KEY&language=en-US&with_genres=10766&sort_by=";

    public static final String TVSHOWS_Talk =
            "https://api.themoviedb.org/3/discover/tv?api_key=YOUR_TMDB_API_KEY&language=en-US&with_genres=10767&sort_by=";

    public static final String TVSHOWS_War_And_Politics =
            "https://api.themoviedb.org/3/discover/tv?api_key=YOUR_TMDB_API_KEY&language=en-US&with_genres=10768&sort_by=";

    public static final String TVSHOWS_Western =
            "https://api.themoviedb.org/3/discover/tv?api_key=YOUR_TMDB_API_KEY&language=en-US&with_genres=37&sort_by=";


    /**
     * The paged TV genre variants share the empty page= before the trailing sort_by=. The first
     * four are relative, and those from TVSHOWS_Documentary_WITH_PAGE_NUMBER on are absolute.
     */
    public static final String TVSHOWS_Action_With_PageNumber =
            "discover/tv?api_key=YOUR_TMDB_API_KEY&language=en-US&with_genres=10759&page=&sort_by=";

    public static final String TVSHOWS_Animation_WITH_PAGE_NUMBER =
            "discover/tv?api_key=YOUR_TMDB_API_KEY&language=en-US&with_genres=16&page=&sort_by=";

    public static final String TVSHOWS_Comedy_WITH_PAGE_NUMBER =
            "discover/tv?api_key=YOUR_TMDB_API_KEY&language=en-US&with_genres=35&page=&sort_by=";

    public static final String TVSHOWS_Crime_WITH_PAGE_NUMBER =
            "discover/tv?api_key=YOUR_TMDB_API_KEY&language=en-US&with_genres=80&page=&sort_by=";

    public static final String TVSHOWS_Documentary_WITH_PAGE_NUMBER =
            "https://api.themoviedb.org/3/discover/tv?api_key=YOUR_TMDB_API_KEY&language=en-US&with_genres=99&page=&sort_by=";

    public static final String TVSHOWS_Drama_WITH_PAGE_NUMBER =
            "https://api.themoviedb.org/3/discover/tv?api_key=YOUR_TMDB_API_KEY&language=en-US&with_genres=18&page=&sort_by=";

    public static final String TVSHOWS_Family_WITH_PAGE_NUMBER =
            "https://api.themoviedb.org/3/discover/tv?api_key=YOUR_TMDB_API_KEY&language=en-US&with_genres=10751&page=&sort_by=";

    public static final String TVSHOWS_Kids_WITH_PAGE_NUMBER =
            "https://api.themoviedb.org/3/discover/tv?api_key=YOUR_TMDB_API_KEY&language=en-US&with_genres=10762&page=&sort_by=";

    public static final String TVSHOWS_Mystery_WITH_PAGE_NUMBER =
            "https://api.themoviedb.org/3/discover/tv?api_key=YOUR_TMDB_API_KEY&language=en-US&with_genres=9648&page=&sort_by=";

    public static final String TVSHOWS_News_WITH_PAGE_NUMBER =
            "https://api.themoviedb.org/3/discover/tv?api_key=YOUR_TMDB_API_KEY&language=en-US&with_genres=10763&page=&sort_by=";

    public static final String TVSHOWS_Reality_WITH_PAGE_NUMBER =
            "https://api.themoviedb.org/3/discover/tv?api_key=YOUR_TMDB_API_KEY&language=en-US&with_genres=10764&page=&sort_by=";

    public static final String TVSHOWS_Sci_Fi_And_Fantasy_WITH_PAGE_NUMBER =
            "https://api.themoviedb.org/3/discover/tv?api_key=YOUR_TMDB_API_KEY&language=en-US&with_genres=10765&page=&sort_by=";

    public static final String TVSHOWS_Soap_WITH_PAGE_NUMBER =
            "https://api.themoviedb.org/3/discover/tv?api_key=YOUR_TMDB_API_KEY&language=en-US&with_genres=10766&page=&sort_by=";

    public static final String TVSHOWS_Talk_WITH_PAGE_NUMBER =
            "https://api.themoviedb.org/3/discover/tv?api_key=YOUR_TMDB_API_KEY&language=en-US&with_genres=10767&page=&sort_by=";

    public static final String TVSHOWS_War_And_Politics_WITH_PAGE_NUMBER =
            "https://api.themoviedb.org/3/discover/tv?api_key=YOUR_TMDB_API_KEY&language=en-US&with_genres=10768&page=&sort_by=";

    public static final String TVSHOWS_Western_WITH_PAGE_NUMBER =
            "https://api.themoviedb.org/3/discover/tv?api_key=YOUR_TMDB_API_KEY&language=en-US&with_genres=37&page=&sort_by=";



    //Youtube

    public static final String youtube_base_url = "https://www.youtube.com/watch?v=";

    /**
     * Evaluates to the text "50" at class initialization. String.valueOf is a method call, so this
     * is not a compile-time constant and cannot serve as a switch case label or an annotation
     * value. The playlist addresses below write maxResults=50 directly.
     */
    public static final String maxRes = String.valueOf(50);

    /**
     * Each playlist address is complete and differs only in playlistId. part=snippet%2C+id is the
     * URL-encoded form of "snippet, id", and maxResults=50 caps one response at fifty items.
     */
    public static final String youtube_playlist_videos_telugu = "https://www.googleapis.com/youtube/v3/playlistItems?part=snippet%2C+id&playlistId=RD8jw9l5iU8Fs&maxResults=50&key=YOUR_YOUTUBE_API_KEY";

    public static final String youtube_playlist_videos_hindi = "https://www.googleapis.com/youtube/v3/playlistItems?part=snippet%2C+id&playlistId=PL9F488DC53C9DA264&maxResults=50&key=YOUR_YOUTUBE_API_KEY";

    public static final String youtube_playlist_videos_tamil = "https://www.googleapis.com/youtube/v3/playlistItems?part=snippet%2C+id&playlistId=PL1PCgsX5qju4axIVXrF_Ww9x_yN2BAZov&maxResults=50&key=YOUR_YOUTUBE_API_KEY";

    public static final String youtube_playlist_videos_malayalam = "https://www.googleapis.com/youtube/v3/playlistItems?part=snippet%2C+id&playlistId=RDyvN-UGsUNnk&maxResults=50&key=YOUR_YOUTUBE_API_KEY";

    public static final String youtube_playlist_videos_kannada = "https://www.googleapis.com/youtube/v3/playlistItems?part=snippet%2C+id&playlistId=PL78144EE9574AB479&maxResults=50&key=YOUR_YOUTUBE_API_KEY";

    public static final String youtube_playlist_videos_english = "https://www.googleapis.com/youtube/v3/playlistItems?part=snippet%2C+id&playlistId=PLvFYFNbi-IBFeP5ALr50hoOmKiYRMvzUq&maxResults=50&key=YOUR_YOUTUBE_API_KEY";

    /**
     * OMDb addresses with the search term, the title id, or the title with season and episode
     * fixed in the query, so each always makes the same lookup; the key goes in apikey=.
     */
    public static final String OMDB_API_Search_Movie = "https://www.omdbapi.com/?s=Batman&page=1&apikey=YOUR_OMDB_API_KEY";

    public static final String OMDB_API_Movie_Details = "https://www.omdbapi.com/?i=tt3896198&apikey=YOUR_OMDB_API_KEY";

    public static final String OMDB_API_Movie_Details_2 = "https://www.omdbapi.com/?t=Game%20of%20Thrones&Season=1&Episode=1&apikey=YOUR_OMDB_API_KEY";

    //Youtube Channel
    public static final String Youtube_Channel_Url = "https://www.googleapis.com/youtube/v3/search?part=snippet&channelId=UC9CYT9gSNLevX5ey2_6CK0Q&maxResults=50&key=YOUR_YOUTUBE_API_KEY";
    /**
     * Youtube_Channel_Url does not use this value; its channelId is written into that string
     * directly.
     */
    public static final String channel_id = "RDeEkOFWrY_DM";
    /**
     * Person paths follow the relative TMDB layout. The two credit paths need {person_id}
     * replaced, and only the popular list has a paged form ending in page=.
     */
    public static final String person_popular_persons = "person/popular?api_key=YOUR_TMDB_API_KEY&language=en-US";
    public static final String person_latest_persons = "person/latest?api_key=YOUR_TMDB_API_KEY&language=en-US";
    public static final String person_movies_for_him = "person/{person_id}/movie_credits?api_key=YOUR_TMDB_API_KEY&language=en-US";
    public static final String person_tvshows_for_him = "person/{person_id}/tv_credits?api_key=YOUR_TMDB_API_KEY&language=en-US";
    public static final String person_popular_persons_with_page_number = "person/popular?api_key=YOUR_TMDB_API_KEY&language=en-US&page=";

    /**
     * The genre lists differ in their language parameter: movies come in ar and en-US, TV only in
     * en-US.
     */
    public static final String genereIds_movies_ar = "genre/movie/list?api_key=YOUR_TMDB_API_KEY&language=ar";
    public static final String genereIds_movies_en = "genre/movie/list?api_key=YOUR_TMDB_API_KEY&language=en-US";

    public static final String genereIds_tvShows_en = "genre/tv/list?api_key=YOUR_TMDB_API_KEY&language=en-US";

    /**
     * Third image base, with the w92 size segment, formed into an image address by appending a
     * file path just as with base_url.
     */
    public static final String startPoint_image_image_path = "https://image.tmdb.org/t/p/w92//";

    /**
     * Each value equals its own name, like the keys at the top of the class.
     */
    public static final String MyPREFERENCES = "MyPREFERENCES";
    public static final String HEADER_PROFILE_IMAGE_MOVIES_LIST = "HEADER_PROFILE_IMAGE_MOVIES_LIST";


    public final static String Base_Url = "https://api.themoviedb.org/3/";


}
