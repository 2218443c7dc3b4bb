/*
 * A Sugar ORM record for a saved TV show. SugarRecord supplies the row id and the persistence
 * methods. tvShowId has a fixed column name, and the other fields get Sugar's default names. The
 * genre ids can be set as text directly, or from a list through setGenre_ids_list.
 */
package info.androidhive.slidingmenu.model_sugar_tables;

import android.text.TextUtils;
import com.orm.SugarRecord;
import com.orm.dsl.Column;
import com.orm.dsl.Table;
import java.util.ArrayList;

/**
 * A favourite TV show, in the table and column that the app's SQL names: ImageItemTvShow,
 * tvShowId (the TMDB id). Genre ids are kept as comma separated text.
 */
@Table(name = "ImageItemTvShow")
public class ImageItemTvShow extends SugarRecord {
    @Column(name = "tvShowId")
    private String tvShowId;
    private String poster_path;
    private String backdrop_path;
    private String original_name;
    private String first_air_date;
    private String vote_count;
    private String overview;
    /**
     * Set directly, or filled by setGenre_ids_list; both setters write this one field.
     */
    private String genre_ids_string_comma_separated;

    /**
     * Sugar creates an object through this constructor for each row it loads.
     */
    public ImageItemTvShow() {
    }

    public String getTvShowId() {
        return tvShowId;
    }

    public void setTvShowId(String tvShowId) {
        this.tvShowId = tvShowId;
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

    public String getOriginal_name() {
        return original_name;
    }

    public void setOriginal_name(String original_name) {
        this.original_name = original_name;
    }

    public String getFirst_air_date() {
        return first_air_date;
    }

    public void setFirst_air_date(String first_air_date) {
        this.first_air_date = first_air_date;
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

    /**
     * Keeps the genre ids as the comma separated text that getGenre_ids_string_comma_separated
     * reads.
     */
    public void setGenre_ids_list(ArrayList genre_ids_list) {
        // TextUtils.join calls toString on each element and puts a comma between them. Gson's
        // Doubles [18.0, 35.0] become "18.0,35.0". An empty list gives an empty text. A null list
        // cannot be joined and throws a NullPointerException.
        this.genre_ids_string_comma_separated = TextUtils.join(",", genre_ids_list);
    }
}
