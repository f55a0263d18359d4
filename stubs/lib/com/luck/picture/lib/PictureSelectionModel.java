// Stand-in for PictureSelector 2.2.x's PictureSelectionModel (the picker screens are not available
// here): gathers the pick settings and starts the picker (for a result) or the preview as
// Intents; see PictureSelector for the actions and extras.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class PictureSelectionModel {
    private final Activity activity;
    private final int chooseMode;
    private int maxSelectNum = 9;
    private List<LocalMedia> selectionMedia = new ArrayList<>();

    PictureSelectionModel(Activity activity, int chooseMode) {
        this.activity = activity;
        this.chooseMode = chooseMode;
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    /**
     * The items the picker opens with as already chosen.
     */
    public PictureSelectionModel selectionMedia(List<LocalMedia> selectionMedia) {
        this.selectionMedia = selectionMedia;
        return this;
    }

    public void forResult(int requestCode) {
        Intent intent = new Intent(PictureSelector.ACTION_PICK)
                .putExtra(PictureSelector.EXTRA_CHOOSE_MODE, chooseMode)
                .putExtra(PictureSelector.EXTRA_MAX_SELECT_NUM, maxSelectNum)
                .putParcelableArrayListExtra(PictureSelector.EXTRA_SELECT_LIST, new ArrayList<>(selectionMedia));
        activity.startActivityForResult(intent, requestCode);
    }

    public void openExternalPreview(int position, List<LocalMedia> medias) {
        Intent intent = new Intent(PictureSelector.ACTION_PREVIEW)
                .putExtra(PictureSelector.EXTRA_POSITION, position)
                .putParcelableArrayListExtra(PictureSelector.EXTRA_SELECT_LIST, new ArrayList<>(medias));
        activity.startActivity(intent);
    }
}
