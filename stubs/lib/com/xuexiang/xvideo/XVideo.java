// Stand-in for XVideo (com.xuexiang.xvideo; a camera recorder, a device not available here):
// startVideoRecorder asks for a recording with an Intent (action ACTION_RECORD, the config as extra
// EXTRA_MEDIA_RECORDER_CONFIG); the recorder answers with RESULT_OK and the String extras
// "video_uri" (the clip's path) and "video_screenshot" (its thumbnail's path).
package com.xuexiang.xvideo;

import android.app.Activity;
import android.content.Intent;

import com.xuexiang.xvideo.model.MediaRecorderConfig;

public class XVideo {
    public static final String ACTION_RECORD = "com.xuexiang.xvideo.action.RECORD";
    public static final String EXTRA_MEDIA_RECORDER_CONFIG = "media_recorder_config";

    public static void startVideoRecorder(Activity activity, MediaRecorderConfig config, int requestCode) {
        Intent intent = new Intent(ACTION_RECORD).putExtra(EXTRA_MEDIA_RECORDER_CONFIG, config);
        activity.startActivityForResult(intent, requestCode);
    }
}
