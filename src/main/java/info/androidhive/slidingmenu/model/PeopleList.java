/*
 * One page of popular people as Gson reads it. It has the same paging fields as ImageItemList, but
 * its results are PopPeopleItem entries. Because the initialisers run, missing keys keep "" or an
 * empty list, while keys sent as null set null.
 */
package info.androidhive.slidingmenu.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

/**
 * A page of popular people. Paging values are kept as Strings, "" when absent.
 */
public class PeopleList {
    @Expose
    @SerializedName("total_pages")
    private String totalPages = "";
    /**
     * The page arrives as text, such as "2", and must be parsed before it is compared with
     * totalPages.
     */
    @Expose
    @SerializedName("page")
    private String currentPage = "";
    @Expose
    @SerializedName("total_results")
    private String total_results = "";
    /**
     * Holds PopPeopleItem entries under the name imageItemTvShows, and its getter and setter use
     * that name.
     */
    @Expose
    @SerializedName("results")
    private ArrayList<PopPeopleItem> imageItemTvShows = new ArrayList<>();

    public String getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(String totalPages) {
        this.totalPages = totalPages;
    }

    public String getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(String currentPage) {
        this.currentPage = currentPage;
    }

    public String getTotal_results() {
        return total_results;
    }

    public void setTotal_results(String total_results) {
        this.total_results = total_results;
    }

    /**
     * Returns the list itself, so appending the next page's results to it changes this object.
     */
    public ArrayList<PopPeopleItem> getImageItemTvShows() {
        return imageItemTvShows;
    }

    public void setImageItemTvShows(ArrayList<PopPeopleItem> imageItemTvShows) {
        this.imageItemTvShows = imageItemTvShows;
    }
}
