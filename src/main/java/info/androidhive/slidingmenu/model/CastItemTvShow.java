package info.androidhive.slidingmenu.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A TV show of a person's TV credits: a show with the character played.
 */
public class CastItemTvShow extends ImageItemTvShow {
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
