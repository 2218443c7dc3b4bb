/*
 * A Sugar ORM record for a trailer on the watch list. Only the five-argument constructor sets
 * titleForMovie and overViewDescForThiVideoTrailer, because neither has a setter. A row built with
 * the no-argument constructor and the setters keeps both null. There is no @Table, so Sugar takes
 * the table name from the class.
 */
package info.androidhive.slidingmenu.model_sugar_tables;

import com.orm.SugarRecord;
import com.orm.dsl.Column;

/**
 * A movie trailer on the watch list; videoId, key and name are the column names that the
 * app's queries use.
 */
public class VideoItemMovies extends SugarRecord {
    @Column(name = "videoId")
    private String videoId;
    private String key;
    private String name;
    private String titleForMovie;
    private String overViewDescForThiVideoTrailer;

    /**
     * Sugar uses this constructor to load rows; it leaves every field null.
     */
    public VideoItemMovies() {
    }

    /**
     * Stores the five values as given, with no checks, so null arguments are saved as null
     * columns.
     */
    public VideoItemMovies(String videoId, String key, String name, String titleForMovie, String overViewDescForThiVideoTrailer) {
        this.videoId = videoId;
        this.key = key;
        this.name = name;
        this.titleForMovie = titleForMovie;
        this.overViewDescForThiVideoTrailer = overViewDescForThiVideoTrailer;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTitleForMovie() {
        return titleForMovie;
    }

    public String getOverViewDescForThiVideoTrailer() {
        return overViewDescForThiVideoTrailer;
    }
}
