package info.androidhive.slidingmenu;

import android.net.Uri;

import com.orm.SugarApp;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Request;

/**
 * The application: Sugar starts as in SugarApp, and the one Picasso instance of the app loads the
 * images of TMDB's image server from the setting "tmdb.image.url" (a system property), TMDB's own
 * by default. Loads that don't go through Picasso map their links with imageUrl.
 */
public class MovieTrailersApp extends SugarApp {
    public static final String TMDB_IMAGE_URL = "https://image.tmdb.org/";
    // Picasso keeps its instance for the whole process, which may make more than one application
    private static boolean picassoSet;

    @Override
    public void onCreate() {
        super.onCreate();
        if (!picassoSet) {
            Picasso.setSingletonInstance(new Picasso.Builder(this).requestTransformer(new Picasso.RequestTransformer() {
                @Override
                public Request transformRequest(Request request) {
                    String url = String.valueOf(request.uri);
                    String imageUrl = imageUrl(url);
                    return imageUrl.equals(url) ? request : request.buildUpon().setUri(Uri.parse(imageUrl)).build();
                }
            }).build());
            picassoSet = true;
        }
    }

    /** A link to TMDB's image server moved onto the setting "tmdb.image.url"; other links stay. */
    public static String imageUrl(String url) {
        if (!url.startsWith(TMDB_IMAGE_URL)) {
            return url;
        }
        return System.getProperty("tmdb.image.url", TMDB_IMAGE_URL) + url.substring(TMDB_IMAGE_URL.length());
    }
}
