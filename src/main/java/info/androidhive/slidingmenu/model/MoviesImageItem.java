package info.androidhive.slidingmenu.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One backdrop of a movie's or a TV show's images.
 */
public class MoviesImageItem {
    @Expose
    @SerializedName("file_path")
    private String file_path;

    public String getFile_path() {
        return file_path;
    }
}
