/*
 * One page of movie results as Gson reads it. Gson builds it through the implicit no-argument
 * constructor, so the initialisers run. A key missing from the JSON keeps "" or an empty list,
 * while a key sent as null overwrites it with null.
 */
package info.androidhive.slidingmenu.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

/**
 * A page of movies. Paging values are kept as Strings, "" when absent.
 */
public class ImageItemList {
    @Expose
    @SerializedName("total_pages")
    private String totalPages = "";
    /**
     * A page such as 3 is kept as "3". To decide whether it is the last page, compare it as a
     * number with totalPages, for example 3 of "3".
     */
    @Expose
    @SerializedName("page")
    private String currentPage = "";
    @Expose
    @SerializedName("total_results")
    private String total_results = "";
    @Expose
    @SerializedName("results")
    private ArrayList<ImageItem> imageItems = new ArrayList<>();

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
     * Returns the list itself; adding to it changes this page.
     */
    public ArrayList<ImageItem> getImageItems() {
        return imageItems;
    }

    public void setImageItems(ArrayList<ImageItem> imageItems) {
        this.imageItems = imageItems;
    }
}
