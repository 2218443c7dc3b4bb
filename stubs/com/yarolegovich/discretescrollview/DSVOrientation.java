package com.yarolegovich.discretescrollview;

import android.support.v7.widget.LinearLayoutManager;

/**
 * Replacement for DiscreteScrollView's orientation (the library is not served here).
 */
public enum DSVOrientation {
    HORIZONTAL(LinearLayoutManager.HORIZONTAL), VERTICAL(LinearLayoutManager.VERTICAL);

    final int recyclerOrientation;

    DSVOrientation(int recyclerOrientation) {
        this.recyclerOrientation = recyclerOrientation;
    }
}
