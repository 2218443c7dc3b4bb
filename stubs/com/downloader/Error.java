package com.downloader;

/**
 * Replacement for PRDownloader's error (the library is not served here): a server answer that is
 * not a success, or a connection that failed.
 */
public class Error {
    private final boolean serverError;
    private final boolean connectionError;

    public Error(boolean serverError, boolean connectionError) {
        this.serverError = serverError;
        this.connectionError = connectionError;
    }

    public boolean isServerError() {
        return serverError;
    }

    public boolean isConnectionError() {
        return connectionError;
    }
}
