package com.github.rubensousa.bottomsheetbuilder;

import android.content.Context;
import android.support.design.widget.BottomSheetDialog;

/**
 * Replacement for BottomSheetBuilder's dialog (the library is not served here): the design
 * library's bottom sheet dialog that BottomSheetBuilder fills.
 */
public class BottomSheetMenuDialog extends BottomSheetDialog {

    public BottomSheetMenuDialog(Context context, int theme) {
        super(context, theme);
    }
}
