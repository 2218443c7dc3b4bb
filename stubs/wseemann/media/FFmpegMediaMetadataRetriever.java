/*
 * Passes calls to the platform retriever, except that extractMetadata reads the artist for every
 * key but album, unlike the library.
 */
package wseemann.media;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import java.io.IOException;

/**
 * Stand-in for FFmpegMediaMetadataRetriever, whose native code is built for Android devices
 * only: hands on to the platform's android.media.MediaMetadataRetriever.
 */
public class FFmpegMediaMetadataRetriever {
    public static final String METADATA_KEY_ALBUM = "album";
    public static final String METADATA_KEY_ARTIST = "artist";
    public static final int OPTION_CLOSEST = MediaMetadataRetriever.OPTION_CLOSEST;

    private final MediaMetadataRetriever retriever = new MediaMetadataRetriever();

    public void setDataSource(String path) {
        retriever.setDataSource(path);
    }

    public String extractMetadata(String key) {
        return retriever.extractMetadata(METADATA_KEY_ALBUM.equals(key)
                ? MediaMetadataRetriever.METADATA_KEY_ALBUM : MediaMetadataRetriever.METADATA_KEY_ARTIST);
    }

    public Bitmap getFrameAtTime(long timeUs, int option) {
        return retriever.getFrameAtTime(timeUs, option);
    }

    public byte[] getEmbeddedPicture() {
        return retriever.getEmbeddedPicture();
    }

    public void release() {
        try {
            retriever.release();
        } catch (IOException e) {
            // nothing left to free
        }
    }
}
