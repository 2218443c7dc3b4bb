package com.github.rubensousa.bottomsheetbuilder.adapter;

import android.view.MenuItem;

/**
 * Replacement for BottomSheetBuilder's item listener (the library is not served here).
 */
public interface BottomSheetItemClickListener {
    void onBottomSheetItemClick(MenuItem item);
}
