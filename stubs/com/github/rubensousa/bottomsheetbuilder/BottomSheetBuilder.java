package com.github.rubensousa.bottomsheetbuilder;

import android.content.Context;
import android.support.v7.view.menu.MenuBuilder;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.rubensousa.bottomsheetbuilder.adapter.BottomSheetItemClickListener;

/**
 * Replacement for BottomSheetBuilder (not served here): builds a bottom sheet dialog listing the
 * visible items of a menu resource, one row each with its icon and title; a tap closes the sheet
 * and hands the MenuItem to the listener.
 */
public class BottomSheetBuilder {
    public static final int MODE_LIST = 0;

    private final Context context;
    private final int theme;
    private int menuRes;
    private BottomSheetItemClickListener itemClickListener;

    public BottomSheetBuilder(Context context, int theme) {
        this.context = context;
        this.theme = theme;
    }

    /**
     * The mode is ignored and a plain list is always built; BottomSheetBuilder also lays items out
     * as a grid or a sheet in its other modes.
     */
    public BottomSheetBuilder setMode(int mode) {
        return this;
    }

    public BottomSheetBuilder setMenu(int menuRes) {
        this.menuRes = menuRes;
        return this;
    }

    public BottomSheetBuilder setItemClickListener(BottomSheetItemClickListener listener) {
        itemClickListener = listener;
        return this;
    }

    public BottomSheetMenuDialog createDialog() {
        final BottomSheetMenuDialog dialog = new BottomSheetMenuDialog(context, theme);
        MenuBuilder menu = new MenuBuilder(context);
        new MenuInflater(context).inflate(menuRes, menu);
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        for (int i = 0; i < menu.size(); i++) {
            final MenuItem item = menu.getItem(i);
            if (!item.isVisible()) continue;
            TextView row = new TextView(context);
            row.setText(item.getTitle());
            row.setTextSize(16);
            row.setPadding(padding, padding, padding, padding);
            row.setCompoundDrawablePadding(padding);
            row.setCompoundDrawablesWithIntrinsicBounds(item.getIcon(), null, null, null);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if (itemClickListener != null) itemClickListener.onBottomSheetItemClick(item);
                }
            });
            list.addView(row);
        }
        dialog.setContentView(list);
        return dialog;
    }
}
