/*
 * Holds the "cast" array of a response as CastItem objects. The field starts null, so the getter
 * returns null when the key is absent.
 */
package info.androidhive.slidingmenu.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ImageItemListCasts {
    @Expose
    @SerializedName("cast")
    ArrayList<CastItem> castItems = null;

    public ArrayList<CastItem> getCastItems() {
        return castItems;
    }

    public void setCastItems(ArrayList<CastItem> castItems) {
        this.castItems = castItems;
    }
}
