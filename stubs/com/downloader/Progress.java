package com.downloader;

/**
 * Replacement for PRDownloader's progress (the library is not served here): bytes written so far
 * and the size of the whole file (-1 when the server does not say).
 */
public class Progress {
    public long currentBytes;
    public long totalBytes;

    public Progress(long currentBytes, long totalBytes) {
        this.currentBytes = currentBytes;
        this.totalBytes = totalBytes;
    }
}
