/*
 * Titles the toolbar with the clicked person parsed from the intent extra and pages between two
 * DemoFragment tabs, each made from its tab position; the SmartTabLayout bound to the pager shows
 * the titles.
 */
package info.androidhive.slidingmenu.activities;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

import com.ahmed.MovieTrailers.R;
import com.google.gson.Gson;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import info.androidhive.slidingmenu.fragments.DemoFragment;
import info.androidhive.slidingmenu.model.PersonTvShow;

/**
 * A person's screen: the person's movies and TV shows as two DemoFragment tabs. The person
 * comes as JSON under "PERSON_ITEM_CLICKED " (DemoFragment reads the same from the preferences).
 */
public class Main3Activity extends AppCompatActivity {
    /**
     * Senders must use this exact key, trailing space included; a retyped key without it finds no
     * extra, and the default title stays.
     */
    public static final String PERSON_ITEM_CLICKED = "PERSON_ITEM_CLICKED ";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main3);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // With no extra, getStringExtra gives null and Gson returns null for it, so the check
        // below keeps the default title instead of failing.
        PersonTvShow person = new Gson().fromJson(getIntent().getStringExtra(PERSON_ITEM_CLICKED), PersonTvShow.class);
        if (person != null && person.getName() != null) {
            getSupportActionBar().setTitle(person.getName());
        }
        // getCount and getPageTitle both read this array, so index 0 is the movies tab and 1 the
        // TV shows tab.
        final int[] titles = {R.string.movies, R.string.tv_shows};
        ViewPager viewPager = findViewById(R.id.viewpager);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return DemoFragment.newInstance(position);
            }

            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getString(titles[position]);
            }
        });
        ((SmartTabLayout) findViewById(R.id.viewpagertab)).setViewPager(viewPager);
    }
}
