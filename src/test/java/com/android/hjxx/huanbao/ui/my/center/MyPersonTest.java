/*
 * Edits the signed-in user's profile from start to finish. The test opens the person screen from
 * the profile tab, picks a sex in the dialog, renames the user, and supplies an avatar file as a
 * picker result. The first submit runs with the storage endpoint unreachable and must fail without
 * touching the user row. The second submit, after the endpoint is restored, saves the name, the
 * sex and an avatar URL under the storage path, and resuming the tab then shows the new name.
 */
package com.android.hjxx.huanbao.ui.my.center;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.android.hjxx.huanbao.AppTest;
import com.android.hjxx.huanbao.MainActivity;
import com.android.hjxx.huanbao.R;
import com.android.hjxx.huanbao.base.App;
import com.android.hjxx.huanbao.utils.cosconfig.QServiceCfg;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class MyPersonTest extends AppTest {

    @Test
    public void editProfileChangesSexAndAvatarAndTheTabShowsIt() throws Exception {
        signIn("13800000001");
        // The tab controller is kept so it can be resumed at the end to reload the header.
        ActivityController<MainActivity> main = profileTab();
        TextView nickname = main.get().findViewById(R.id.TextView_nickname);
        click(main.get().findViewById(R.id.LinearLayout_person));
        MyPerson person = launch(nextStarted());
        EditText name = person.findViewById(R.id.EditText_nickname);
        TextView sex = person.findViewById(R.id.TextView_sex);
        assertEquals("巡护员小李 男", name.getText() + " " + sex.getText());

        click(sex);
        // Item 1 of the sex dialog makes the stored sex "2".
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        name.setText("护河人");
        click(person.findViewById(R.id.RadiusImageView_avatar));
        ShadowActivity.IntentForResult pick = shadowOf(person).getNextStartedActivityForResult();
        // The avatar tap starts a picker for a result with request code 233.
        assertEquals(233, pick.requestCode);
        File photo = new File(app.getCacheDir(), "me.png");
        // Three bytes are enough to make a real file for the upload to read.
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        ArrayList<String> photos = new ArrayList<>();
        photos.add(photo.getPath());
        // The reply lists the file path under the SELECTED_PHOTOS key, as a picker would return
        // it.
        shadowOf(person).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra("SELECTED_PHOTOS", photos));
        String storage = QServiceCfg.endpoint;
        QServiceCfg.endpoint = UNREACHABLE;
        click(person.findViewById(R.id.Button_submit));
        waitFor(() -> "上传失败".equals(toast()));
        // After the failed upload, the stored nickname is unchanged.
        assertEquals("巡护员小李", server.table("users").get(0).getString("nickname"));
        // Restoring the endpoint lets the retry upload the avatar.
        QServiceCfg.endpoint = storage;
        click(person.findViewById(R.id.Button_submit));
        waitFor(person::isFinishing);
        assertEquals("修改成功", toast());
        JSONObject user = server.table("users").get(0);
        assertEquals("护河人 2", user.getString("nickname") + " " + user.getString("sex"));
        // The avatar URL must start with the endpoint followed by "/huanbao/".
        assertTrue(user.getString("headimgurl").startsWith(QServiceCfg.endpoint + "/huanbao/"));

        // Resuming reloads the tab, and App.userBean picks up the new avatar URL.
        main.pause().resume();
        waitFor(() -> nickname.getText().toString().equals("护河人"));
        assertEquals(user.getString("headimgurl"), App.userBean.getHeadimgurl());
    }
}
