package com.shashank.sony.fancydialoglib;

/**
 * Replacement for FancyAlertDialog's animation choice (the library is not served here).
 */
public enum Animation {
    POP, SIDE, SLIDE
}
