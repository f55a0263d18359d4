// Stand-in for PictureSelector 2.2.x's entry point (the gallery picker screens are not available
// here): the picker and the preview are Intents with the actions below; a picker answers with
// RESULT_OK and the chosen LocalMedia list under EXTRA_RESULT_SELECTION.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public final class PictureSelector {
    public static final String ACTION_PICK = "com.luck.picture.lib.action.PICK";
    public static final String ACTION_PREVIEW = "com.luck.picture.lib.action.PREVIEW";
    /** int: the media kind to pick (PictureMimeType). */
    public static final String EXTRA_CHOOSE_MODE = "chooseMode";
    /** int: how many items may be picked. */
    public static final String EXTRA_MAX_SELECT_NUM = "maxSelectNum";
    /** ArrayList of LocalMedia: the items already picked (pick) or the items shown (preview). */
    public static final String EXTRA_SELECT_LIST = "selectList";
    /** int: the item the preview opens on. */
    public static final String EXTRA_POSITION = "position";
    /** ArrayList of LocalMedia: the picker's answer. */
    public static final String EXTRA_RESULT_SELECTION = "extra_result_media";

    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    public PictureSelectionModel openGallery(int chooseMode) {
        return new PictureSelectionModel(activity, chooseMode);
    }

    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        return data.getParcelableArrayListExtra(EXTRA_RESULT_SELECTION);
    }
}
