package info.androidhive.slidingmenu.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A movie of a person's movie credits: a movie with the character played.
 */
public class CastItem extends ImageItem {
    @Expose
    @SerializedName("character")
    private String character;

    public String getCharacter() {
        return character;
    }

    public void setCharacter(String character) {
        this.character = character;
    }
}
