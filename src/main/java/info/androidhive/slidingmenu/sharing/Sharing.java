package info.androidhive.slidingmenu.sharing;

import android.content.Context;
import android.content.Intent;

/**
 * Shares text through the system chooser. It starts the chooser as a new task, so an
 * application context works as well as an activity.
 */
public class Sharing {
    private final Context context;

    public Sharing(Context context) {
        this.context = context;
    }

    public void shareTextUsingIntent(String body) {
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(Intent.EXTRA_TEXT, body);
        Intent chooser = Intent.createChooser(sharingIntent, "Share via");
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }

    /**
     * Shares the summary text with the links of the poster and the backdrop.
     */
    public void shareImage(String posterUrl, String backdropUrl, String body) {
        shareTextUsingIntent(body + "\n" + posterUrl + "\n" + backdropUrl);
    }
}
