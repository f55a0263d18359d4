// Stand-in for PictureSelector 2.2.x's PictureMimeType (the library is not available here): the
// media kinds a LocalMedia's getMimeType() holds.
package com.luck.picture.lib.config;

public final class PictureMimeType {

    public static int ofImage() {
        return 1;
    }

    public static int ofAudio() {
        return 3;
    }
}
