/*
 * A Sugar ORM record for one history entry of a TV show trailer. Its fields match VideoItemMovHist
 * one for one, but it is a separate class and so has its own table, named by Sugar from the class
 * name. The show's titles are written into the movie_* columns.
 */
package info.androidhive.slidingmenu.model_sugar_tables;

import com.orm.SugarRecord;
import com.orm.dsl.Column;

/**
 * A TV show trailer in the watch history, with the position (milliseconds) to resume at;
 * TV rows keep the show's titles in the movie_* columns.
 */
public class VideoItemTvHist extends SugarRecord {
    @Column(name = "videoId")
    private String videoId;
    private String key;
    private String type;
    private String name;
    /**
     * Holds the show's original name, because this class has no TV-specific column for it.
     */
    private String movie_original_title;
    private String movie_title;
    private String movie_overview;
    /**
     * Milliseconds as text, for example "120000" for two minutes. Parse it as a number before
     * seeking.
     */
    private String seekTo;

    /**
     * Sugar uses this constructor to create an object per loaded row.
     */
    public VideoItemTvHist() {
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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMovie_original_title() {
        return movie_original_title;
    }

    public void setMovie_original_title(String movie_original_title) {
        this.movie_original_title = movie_original_title;
    }

    public String getMovie_title() {
        return movie_title;
    }

    public void setMovie_title(String movie_title) {
        this.movie_title = movie_title;
    }

    public String getMovie_overview() {
        return movie_overview;
    }

    public void setMovie_overview(String movie_overview) {
        this.movie_overview = movie_overview;
    }

    public String getSeekTo() {
        return seekTo;
    }

    public void setSeekTo(String seekTo) {
        this.seekTo = seekTo;
    }
}
