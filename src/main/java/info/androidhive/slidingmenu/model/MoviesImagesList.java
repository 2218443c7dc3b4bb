/*
 * Image response for one movie: the "id" key fills selectedMoviesId and the "backdrops" array
 * becomes MoviesImageItem objects. If a key is absent, the list stays empty and the id stays null.
 */
package info.androidhive.slidingmenu.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class MoviesImagesList {
    @Expose
    @SerializedName("id")
    private String selectedMoviesId;
    @Expose
    @SerializedName("backdrops")
    private ArrayList<MoviesImageItem> imageItems = new ArrayList<>();

    public String getSelectedMoviesId() {
        return selectedMoviesId;
    }

    public void setSelectedMoviesId(String selectedMoviesId) {
        this.selectedMoviesId = selectedMoviesId;
    }

    public ArrayList<MoviesImageItem> getImageItems() {
        return imageItems;
    }

    public void setImageItems(ArrayList<MoviesImageItem> imageItems) {
        this.imageItems = imageItems;
    }
}
