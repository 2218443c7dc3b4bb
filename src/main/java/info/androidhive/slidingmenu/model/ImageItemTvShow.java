/*
 * Gson fills a TV show entry field by field from the JSON keys in the annotations, which is the
 * same way ImageItem is filled. The show's title comes from name and original_name and its date
 * from first_air_date instead of title and release_date. This class does not extend ImageItem, so
 * code that handles both kinds needs a separate path for each. The getters and setters only pass
 * values through.
 */
package info.androidhive.slidingmenu.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * One TV show of a TMDB list or search. Numbers are kept as Strings.
 * genre_ids is an untyped list: Gson fills it with Doubles, so an id reads as "28.0" and
 * callers cut its last two characters.
 */
public class ImageItemTvShow {
    /**
     * A numeric id such as 1399 is kept as the text "1399".
     */
    @Expose
    @SerializedName("id")
    private String id;
    /**
     * name, original_name and the other String fields stay null when their key is missing or null.
     */
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("original_name")
    private String original_name;
    @Expose
    @SerializedName("overview")
    private String overview;
    @Expose
    @SerializedName("poster_path")
    private String poster_path;
    @Expose
    @SerializedName("backdrop_path")
    private String backdrop_path;
    /**
     * Raw List with no initialiser: it is null, not empty, when genre_ids is missing, and callers
     * must cast each element.
     */
    @Expose
    @SerializedName("genre_ids")
    private List genre_ids;
    @Expose
    @SerializedName("original_language")
    private String original_language;
    /**
     * A decimal such as 8.4 is kept as "8.4". Compared as text, "10.0" sorts before "9.5", so
     * parse it before comparing.
     */
    @Expose
    @SerializedName("vote_average")
    private String vote_average;
    @Expose
    @SerializedName("vote_count")
    private String vote_count;
    /**
     * Kept as the text sent; it is not parsed into a date.
     */
    @Expose
    @SerializedName("first_air_date")
    private String first_air_date;
    @Expose
    @SerializedName("popularity")
    private String popularity;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOriginal_name() {
        return original_name;
    }

    public void setOriginal_name(String original_name) {
        this.original_name = original_name;
    }

    public String getOverview() {
        return overview;
    }

    public void setOverview(String overview) {
        this.overview = overview;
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

    /**
     * Returns the field itself, not a copy.
     */
    public List getGenre_ids() {
        return genre_ids;
    }

    public void setGenre_ids(List genre_ids) {
        this.genre_ids = genre_ids;
    }

    public String getOriginal_language() {
        return original_language;
    }

    public void setOriginal_language(String original_language) {
        this.original_language = original_language;
    }

    public String getVote_average() {
        return vote_average;
    }

    public void setVote_average(String vote_average) {
        this.vote_average = vote_average;
    }

    public String getVote_count() {
        return vote_count;
    }

    public void setVote_count(String vote_count) {
        this.vote_count = vote_count;
    }

    public String getFirst_air_date() {
        return first_air_date;
    }

    public void setFirst_air_date(String first_air_date) {
        this.first_air_date = first_air_date;
    }

    public String getPopularity() {
        return popularity;
    }

    public void setPopularity(String popularity) {
        this.popularity = popularity;
    }
}
