/*
 * Makes the bound toolbar the action bar with the watch list title and places one
 * WatchListFragment in the container.
 */
package info.androidhive.slidingmenu.activities_main;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

import com.ahmed.MovieTrailers.R;

import info.androidhive.slidingmenu.fragments2.WatchListFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * The watch list; WatchListFragment builds its Movies and TV shows tabs.
 */
public class WatchListActivity extends AppCompatActivity {

    @BindView(R.id.flexible_example_toolbar)
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // It reuses the favourites layout, so activity_fav must keep the toolbar and container ids
        // used here.
        setContentView(R.layout.activity_fav);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(R.string.WatchList);
        // On recreation the manager restores the existing fragment, so a new one is added only on
        // first creation.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.container, new WatchListFragment()).commit();
        }
    }
}
