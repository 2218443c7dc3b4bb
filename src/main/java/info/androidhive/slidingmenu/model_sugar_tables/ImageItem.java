/*
 * A Sugar ORM record for a saved movie. SugarRecord supplies the row id and the save, find and
 * delete methods. Each private field becomes a column. Sugar builds rows through the public
 * no-argument constructor when it loads them.
 */
package info.androidhive.slidingmenu.model_sugar_tables;

import com.orm.SugarRecord;
import com.orm.dsl.Column;
import com.orm.dsl.Table;

/**
 * A favourite movie, in the table and column that the app's SQL names: ImageItemMovies,
 * movieId (the TMDB id). Genre ids are kept as comma separated text.
 */
@Table(name = "ImageItemMovies")
public class ImageItem extends SugarRecord {
    @Column(name = "movieId")
    private String movieId;
    private String poster_path;
    private String backdrop_path;
    private String original_title;
    private String release_date;
    private String vote_count;
    private String overview;
    /**
     * Genre ids are kept as one text, for example ids 28 and 12 as "28,12". Readers split it on
     * commas to get the ids back.
     */
    private String genre_ids_string_comma_separated;

    /**
     * Sugar needs this public constructor to create an object for each loaded row.
     */
    public ImageItem() {
    }

    public String getMovieId() {
        return movieId;
    }

    public void setMovieId(String movieId) {
        this.movieId = movieId;
    }

    public String getPoster_path() {
        return poster_path;
    }

    public void setPoster_path(String poster_path) {
        this.poster_path = poster_path;
    }

    public String getBackdrop_path() {
        return backdrop_path;
    }

    public void setBackdrop_path(String backdrop_path) {
        this.backdrop_path = backdrop_path;
    }

    public String getOriginal_title() {
        return original_title;
    }

    public void setOriginal_title(String original_title) {
        this.original_title = original_title;
    }

    public String getRelease_date() {
        return release_date;
    }

    public void setRelease_date(String release_date) {
        this.release_date = release_date;
    }

    public String getVote_count() {
        return vote_count;
    }

    public void setVote_count(String vote_count) {
        this.vote_count = vote_count;
    }

    public String getOverview() {
        return overview;
    }

    public void setOverview(String overview) {
        this.overview = overview;
    }

    public String getGenre_ids_string_comma_separated() {
        return genre_ids_string_comma_separated;
    }

    public void setGenre_ids_string_comma_separated(String genre_ids_string_comma_separated) {
        this.genre_ids_string_comma_separated = genre_ids_string_comma_separated;
    }
}
