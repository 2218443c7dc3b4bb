package com.downloader;

/**
 * Replacement for PRDownloader's listener (the library is not served here).
 */
public interface OnDownloadListener {
    void onDownloadComplete();

    void onError(Error error);
}
