/*
 * Credits for one person: the "cast" array maps to PersonTvShow and the "crew" array to CrewItem.
 * Both lists start empty, so a response with only one of the two keys still gives an empty,
 * non-null list for the other.
 */
package info.androidhive.slidingmenu.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PersonTvShowList {
    @Expose
    @SerializedName("cast")
    private ArrayList<PersonTvShow> personTvShows = new ArrayList<>();
    @Expose
    @SerializedName("crew")
    private ArrayList<CrewItem> crewItems = new ArrayList<>();

    public ArrayList<CrewItem> getCrewItems() {
        return crewItems;
    }

    public void setCrewItems(ArrayList<CrewItem> crewItems) {
        this.crewItems = crewItems;
    }

    public ArrayList<PersonTvShow> getPersonTvShows() {
        return personTvShows;
    }

    public void setPersonTvShows(ArrayList<PersonTvShow> personTvShows) {
        this.personTvShows = personTvShows;
    }
}
