/*
 * Gson target for a response whose "genres" array becomes a list of GenereItem. The list starts
 * empty, so a response without that key still gives a non-null list.
 */
package info.androidhive.slidingmenu.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GenereItemList {
    @Expose
    @SerializedName("genres")
    private ArrayList<GenereItem> genereItems = new ArrayList<>();

    public ArrayList<GenereItem> getGenereItems() {
        return genereItems;
    }

    public void setGenereItems(ArrayList<GenereItem> genereItems) {
        this.genereItems = genereItems;
    }
}
