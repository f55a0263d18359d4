package com.android.hjxx.huanbao.utils;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import com.android.hjxx.huanbao.bean.AreaBean;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.xuexiang.xui.widget.picker.widget.OptionsPickerView;
import com.xuexiang.xui.widget.picker.widget.builder.OptionsPickerBuilder;
import com.xuexiang.xui.widget.picker.widget.listener.OnOptionsSelectListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Media pickers and the option picker shared by the report, handle and join screens.
 */
public class MyUtils {

    /**
     * Image picker for up to 8 images; callers add the current choice and a request code.
     */
    public static PictureSelectionModel getPictureSelector(Activity activity) {
        return PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(8);
    }

    /**
     * The file behind a gallery pick (ACTION_PICK result): its path is read from the media
     * store's "_data" column.
     */
    public static LocalMedia getLocalMedia(Activity activity, Intent data) {
        String[] proj = {MediaStore.Video.Media.DATA};
        Cursor cursor = activity.getContentResolver().query(data.getData(), proj, null, null, null);
        cursor.moveToFirst();
        String path = cursor.getString(cursor.getColumnIndex(proj[0]));
        cursor.close();
        LocalMedia media = new LocalMedia();
        media.setPath(path);
        return media;
    }

    /**
     * Shows the names of list in a picker. The chosen name goes into textView and its code
     * (the bean's id) into the view's tag.
     */
    public static void showPickerView(Activity activity, String title, List<AreaBean> list, TextView textView) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            names.add(list.get(i).getName());
        }
        OptionsPickerView pickerView = new OptionsPickerBuilder(activity, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                textView.setText(list.get(options1).getName());
                textView.setTag(list.get(options1).getId());
            }
        })
                .setTitleText(title)
                .build();
        pickerView.setPicker(names);
        pickerView.show();
    }
}
