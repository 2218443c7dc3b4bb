package info.androidhive.slidingmenu.service;

import info.androidhive.slidingmenu.model.PersonTvShowList;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface ApiServiceTvCasts {
    /**
     * The TV show id is placed in the path; null is rejected.
     */
    @GET("tv/{tvShowId}/credits?api_key=YOUR_TMDB_API_KEY")
    Call<PersonTvShowList> getAllCastsTvShow(@Path("tvShowId") String tvShowId);

}
