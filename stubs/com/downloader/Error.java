package com.downloader;

/**
 * Replacement for PRDownloader's error (the library is not served here): handed to onError when
 * the server's answer is not a success or the connection fails.
 */
public class Error {
}
