/*
 * Persists a TV show trailer as a Sugar ORM row. Each field becomes a column, and SugarRecord
 * supplies the save, find and delete calls.
 */
package info.androidhive.slidingmenu.model_sugar_tables;

import com.orm.SugarRecord;
import com.orm.dsl.Column;

/**
 * A TV show trailer on the watch list; videoId, key and name are the column names that the
 * app's queries use.
 */
public class VideoItemTvShows extends SugarRecord {
    /**
     * The column name is pinned to videoId by the annotation, so queries that filter on that name
     * do not depend on the field's Java name.
     */
    @Column(name = "videoId")
    private String videoId;
    private String key;
    private String name;
    private String videoTitle;
    private String overViewDescForVideoTrailer;

    /**
     * SugarRecord creates the rows it reads from the table through this empty constructor and then
     * fills in the fields.
     */
    public VideoItemTvShows() {
    }

    /**
     * videoTitle and the trailer overview have no setters, so only this constructor or the ORM's
     * loading gives them values.
     */
    public VideoItemTvShows(String videoId, String key, String name, String videoTitle, String overViewDescForVideoTrailer) {
        this.videoId = videoId;
        this.key = key;
        this.name = name;
        this.videoTitle = videoTitle;
        this.overViewDescForVideoTrailer = overViewDescForVideoTrailer;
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

    public String getVideoTitle() {
        return videoTitle;
    }

    public String getOverViewDescForVideoTrailer() {
        return overViewDescForVideoTrailer;
    }
}
