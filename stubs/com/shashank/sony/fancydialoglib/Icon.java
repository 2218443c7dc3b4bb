package com.shashank.sony.fancydialoglib;

/**
 * Replacement for FancyAlertDialog's icon visibility (the library is not served here).
 */
public enum Icon {
    Visible, Gone
}
