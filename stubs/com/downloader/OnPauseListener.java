package com.downloader;

/**
 * Replacement for PRDownloader's listener (the library is not served here).
 */
public interface OnPauseListener {
    void onPause();
}
