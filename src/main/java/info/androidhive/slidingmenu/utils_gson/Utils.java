package info.androidhive.slidingmenu.utils_gson;

import com.google.gson.Gson;

/**
 * The Gson that the screens share to turn items into JSON and back.
 */
public class Utils {
    private static final Gson gson = new Gson();

    public static Gson getGsonParser() {
        return gson;
    }
}
