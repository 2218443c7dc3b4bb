package com.shashank.sony.fancydialoglib;

/**
 * Replacement for FancyAlertDialog's button listener (the library is not served here).
 */
public interface FancyAlertDialogListener {
    void OnClick();
}
