package com.yarolegovich.discretescrollview.transform;

import android.view.View;

/**
 * Replacement for DiscreteScrollView's item transformer: position is the item's distance from
 * the centre in item widths, 0 for the centred item.
 */
public interface DiscreteScrollItemTransformer {
    void transformItem(View item, float position);
}
