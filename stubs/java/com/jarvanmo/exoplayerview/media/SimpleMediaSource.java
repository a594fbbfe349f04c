// Stand-in for com.jarvanmo.exoplayerview.media.SimpleMediaSource (a video player, not served
// here): the URL of the video to play.
package com.jarvanmo.exoplayerview.media;

public class SimpleMediaSource {
    private final String url;

    public SimpleMediaSource(String url) {
        this.url = url;
    }

    /** Read by the ExoVideoView stand-in. */
    public String getUrl() {
        return url;
    }
}
