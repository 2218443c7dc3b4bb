/*
 * Makes the bound toolbar the action bar, titles it from one preference and places a single
 * FavFragment in the container.
 */
package info.androidhive.slidingmenu.activities;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

import com.ahmed.MovieTrailers.R;

import info.androidhive.slidingmenu.fragments2.FavFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * Favourites, or the watch history when the drawer left HISTORY_OR_FAV in the preferences;
 * FavFragment builds the tabs.
 */
public class FavActivity extends AppCompatActivity {

    @BindView(R.id.flexible_example_toolbar)
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fav);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        // Only the key's presence is tested; whatever value is stored under it is never read.
        boolean history = PreferenceManager.getDefaultSharedPreferences(this).contains("HISTORY_OR_FAV");
        getSupportActionBar().setTitle(history ? R.string.history : R.string.fav);
        // After recreation the manager restores the fragment it already holds; replacing it again
        // would drop that fragment's state.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.container, new FavFragment()).commit();
        }
    }
}
