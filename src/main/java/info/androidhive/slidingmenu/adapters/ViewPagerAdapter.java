package info.androidhive.slidingmenu.adapters;

import info.androidhive.slidingmenu.model.ImageItem;

import java.util.ArrayList;

/**
 * Carousel cards of movies: one poster each, as the horizontal poster strip shows them.
 */
public class ViewPagerAdapter extends HorizontalAdapter {

    public ViewPagerAdapter(ArrayList<ImageItem> imageItems) {
        super(imageItems);
    }
}
