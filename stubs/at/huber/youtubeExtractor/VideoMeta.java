package at.huber.youtubeExtractor;

/**
 * Stand-in for youtubeExtractor's video metadata: the video's id.
 */
public class VideoMeta {
    private final String videoId;

    VideoMeta(String videoId) {
        this.videoId = videoId;
    }
}
