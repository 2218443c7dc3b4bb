package com.downloader;

/**
 * Replacement for PRDownloader's listener (the library is not served here).
 */
public interface OnProgressListener {
    void onProgress(Progress progress);
}
