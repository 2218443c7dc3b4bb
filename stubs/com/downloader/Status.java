package com.downloader;

/**
 * Replacement for PRDownloader's download states (the library is not served here).
 */
public enum Status {
    QUEUED, RUNNING, PAUSED, COMPLETED, CANCELLED, FAILED, UNKNOWN
}
