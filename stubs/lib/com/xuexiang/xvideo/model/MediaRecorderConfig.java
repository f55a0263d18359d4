// Stand-in for XVideo's MediaRecorderConfig (the camera recorder is not available here): the
// recording settings handed to the recorder in its Intent. Times are in milliseconds.
package com.xuexiang.xvideo.model;

import java.io.Serializable;

/**
 * Only carries the settings as a Serializable to send in the Intent: nothing in this stub reads
 * them back, since it has no getters, while XVideo's recorder reads its config to set up the
 * recording.
 */
public class MediaRecorderConfig implements Serializable {
    private final boolean fullScreen;
    private final int videoWidth;
    private final int videoHeight;
    private final int recordTimeMax;
    private final int recordTimeMin;
    private final int maxFrameRate;
    private final int videoBitrate;
    private final int captureThumbnailsTime;

    private MediaRecorderConfig(Builder builder) {
        fullScreen = builder.fullScreen;
        videoWidth = builder.videoWidth;
        videoHeight = builder.videoHeight;
        recordTimeMax = builder.recordTimeMax;
        recordTimeMin = builder.recordTimeMin;
        maxFrameRate = builder.maxFrameRate;
        videoBitrate = builder.videoBitrate;
        captureThumbnailsTime = builder.captureThumbnailsTime;
    }

    public static class Builder {
        private boolean fullScreen;
        private int videoWidth;
        private int videoHeight;
        private int recordTimeMax;
        private int recordTimeMin;
        private int maxFrameRate;
        private int videoBitrate;
        private int captureThumbnailsTime;

        public Builder fullScreen(boolean fullScreen) {
            this.fullScreen = fullScreen;
            return this;
        }

        public Builder videoWidth(int videoWidth) {
            this.videoWidth = videoWidth;
            return this;
        }

        public Builder videoHeight(int videoHeight) {
            this.videoHeight = videoHeight;
            return this;
        }

        public Builder recordTimeMax(int recordTimeMax) {
            this.recordTimeMax = recordTimeMax;
            return this;
        }

        public Builder recordTimeMin(int recordTimeMin) {
            this.recordTimeMin = recordTimeMin;
            return this;
        }

        public Builder maxFrameRate(int maxFrameRate) {
            this.maxFrameRate = maxFrameRate;
            return this;
        }

        public Builder videoBitrate(int videoBitrate) {
            this.videoBitrate = videoBitrate;
            return this;
        }

        /** Which second of the clip the thumbnail is taken from. */
        public Builder captureThumbnailsTime(int captureThumbnailsTime) {
            this.captureThumbnailsTime = captureThumbnailsTime;
            return this;
        }

        public MediaRecorderConfig build() {
            return new MediaRecorderConfig(this);
        }
    }
}
