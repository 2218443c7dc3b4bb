package info.androidhive.slidingmenu.fragments2;

import android.os.Bundle;
import android.preference.PreferenceFragment;

import com.ahmed.MovieTrailers.R;

/**
 * Settings: the sort order of the genre lists under "view all" (SORT_BY_VALUE) and whether the
 * player stays open when a video ends (REPLAY_OR_FINISHING_WATCHING).
 */
public class FragmentSettings extends PreferenceFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.settings);
    }
}
