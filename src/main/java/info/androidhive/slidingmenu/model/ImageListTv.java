/*
 * Paged TV-show result: the "results" array becomes ImageItemTvShow objects, next to the page,
 * total_pages and total_results values. The list starts empty and each count starts as an empty
 * string, so keys missing from the JSON leave those defaults in place.
 */
package info.androidhive.slidingmenu.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ImageListTv {
    /**
     * Counts are kept as Strings, and Gson fills them from JSON numbers by their text; a page of 2
     * is read back as "2" and must be parsed before any arithmetic.
     */
    @Expose
    @SerializedName("total_pages")
    String totalPages="";
    @Expose
    @SerializedName("page")
    String currentPage="";
    @Expose
    @SerializedName("total_results")
    String total_results="";
    @Expose
    @SerializedName("results")
    private ArrayList<ImageItemTvShow> imageItemTvShows = new ArrayList<>();

    public String getTotal_results() {
        return total_results;
    }

    public void setTotal_results(String total_results) {
        this.total_results = total_results;
    }

    public String getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(String currentPage) {
        this.currentPage = currentPage;
    }

    public ArrayList<ImageItemTvShow> getImageItemTvShows() {
        return imageItemTvShows;
    }

    public void setImageItemTvShows(ArrayList<ImageItemTvShow> imageItemTvShows) {
        this.imageItemTvShows = imageItemTvShows;
    }

    public String getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(String totalPages) {
        this.totalPages = totalPages;
    }
}
