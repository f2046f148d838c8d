/*
 * Two-string holder. TestFragmentAdapter reads only videoUrl, once per page.
 */
package com.telrolia.global.activity;

public class TestData {
    String videoUrl;
    String heading;

    public String getHeading() {
        return heading;
    }

    public void setHeading(String heading) {
        this.heading = heading;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
