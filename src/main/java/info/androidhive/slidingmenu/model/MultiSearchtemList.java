/*
 * Paged multi-search result: "results" entries become MultiSearchingItem objects, next to the
 * page, total_pages and total_results counts. The list starts empty, so a response without results
 * still gives a non-null list.
 */
package info.androidhive.slidingmenu.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class MultiSearchtemList {
    /**
     * The counts are stored as text: a JSON total_pages of 12 is read as "12". A missing key
     * leaves an empty string, which Integer.parseInt rejects, so check for it before converting.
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
    private ArrayList<MultiSearchingItem> multiSearchingItems = new ArrayList<>();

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

    public String getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(String totalPages) {
        this.totalPages = totalPages;
    }

    public ArrayList<MultiSearchingItem> getMultiSearchingItems() {
        return multiSearchingItems;
    }

    public void setMultiSearchingItems(ArrayList<MultiSearchingItem> multiSearchingItems) {
        this.multiSearchingItems = multiSearchingItems;
    }
}
