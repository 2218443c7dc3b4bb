/*
 * Makes a MultiSnapRecyclerView scroll as one horizontal row, first item at the left, and returns
 * the same view; setting the adapter is left to the caller.
 */
package info.androidhive.slidingmenu.more;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

import com.takusemba.multisnaprecyclerview.MultiSnapRecyclerView;

/**
 * Sets up the horizontal rows of the lists.
 */
public class More {
    private final Context context;

    public More(Context context) {
        this.context = context;
    }

    public MultiSnapRecyclerView setupRecyclerView(MultiSnapRecyclerView multiSnapRecyclerView) {
        LinearLayoutManager firstManager = new LinearLayoutManager(context,
                LinearLayoutManager.HORIZONTAL, false);
        multiSnapRecyclerView.setLayoutManager(firstManager);
        // Lets RecyclerView skip measuring itself again when the adapter's items change.
        multiSnapRecyclerView.setHasFixedSize(true);
        return multiSnapRecyclerView;
    }
}
