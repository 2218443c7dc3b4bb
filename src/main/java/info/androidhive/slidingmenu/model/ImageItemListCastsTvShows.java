/*
 * Holds the "cast" array of a response as CastItemTvShow objects. It starts null, so a missing key
 * leaves the getter returning null.
 */
package info.androidhive.slidingmenu.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ImageItemListCastsTvShows {
    /**
     * The blank line after the annotations does not detach them; both still apply to castItems.
     */
    @Expose
    @SerializedName("cast")

    ArrayList<CastItemTvShow> castItems = null;

    public ArrayList<CastItemTvShow> getCastItems() {
        return castItems;
    }

    public void setCastItems(ArrayList<CastItemTvShow> castItems) {
        this.castItems = castItems;
    }
}
