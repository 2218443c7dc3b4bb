package at.huber.youtubeExtractor;

/**
 * Stand-in for youtubeExtractor's stream file (YouTube's stream lookup can't be had here): one
 * stream of a video, its itag and URL.
 */
public class YtFile {
    private final int itag;
    private final String url;

    YtFile(int itag, String url) {
        this.itag = itag;
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
