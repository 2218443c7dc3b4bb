package me.toptas.fancyshowcase.listener;

/**
 * Replacement for FancyShowCaseView's dismiss listener (the library is not served here).
 */
public interface DismissListener {
    void onDismiss(String id);

    void onSkipped(String id);
}
