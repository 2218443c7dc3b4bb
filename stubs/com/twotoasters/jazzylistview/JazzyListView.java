package com.twotoasters.jazzylistview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * Replacement for JazzyListView (not served here): a ListView; the app holds it only as a field
 * type and sets no transition effect.
 */
public class JazzyListView extends ListView {

    public JazzyListView(Context context) {
        super(context);
    }

    public JazzyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
