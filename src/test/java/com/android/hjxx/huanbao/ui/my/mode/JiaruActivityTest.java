/*
 * Tests the join application form opened from the profile tab. open signs a user in and launches
 * JiaruActivity, type and pick fill the text fields and dialog pickers, photo returns a picture
 * file as PictureSelector would, and fill combines them. The tests cover the row the server stores
 * in joins, upload and post failures, and each validation toast in the order the form gives them.
 * All helpers share form, so open or fill must run first.
 */
package com.android.hjxx.huanbao.ui.my.mode;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.android.hjxx.huanbao.AppTest;
import com.android.hjxx.huanbao.R;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class JiaruActivityTest extends AppTest {
    /**
     * Set only by open; the other helpers read it and throw a NullPointerException if open has not
     * run.
     */
    private JiaruActivity form;

    private void open() {
        signIn("13800000001");
        click(profileTab().get().findViewById(R.id.TextView_item_jiaru));
        form = launch(nextStarted());
    }

    /** Taps a picker row and picks the option at index. */
    private void pick(int id, int index) {
        // Remembering the latest dialog before the tap lets the wait tell the new picker apart,
        // since getLatestAlertDialog would otherwise still return the old one.
        Object before = ShadowAlertDialog.getLatestAlertDialog();
        click(form.findViewById(id));
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != before);
        // clickOnItem counts from 0, so index 1 is the second option.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(index);
    }

    /** Taps a photo grid's add cell and picks one picture. */
    private void photo(int grid, String name) throws Exception {
        // Child 0 of the grid is the add cell, and tapping it asks PictureSelector for a picture
        // through startActivityForResult.
        click(((RecyclerView) form.findViewById(grid)).getChildAt(0));
        // The request intent is kept so the result below answers that same request.
        Intent asked = shadowOf(form).getNextStartedActivityForResult().intent;
        File file = new File(app.getCacheDir(), name);
        // A real file is written, its bytes just the name, so the upload has content to send.
        Files.write(file.toPath(), name.getBytes());
        ArrayList<LocalMedia> list = new ArrayList<>();
        list.add(new LocalMedia());
        list.get(0).setPath(file.getPath());
        shadowOf(form).receiveResult(asked, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra(PictureSelector.EXTRA_RESULT_SELECTION, list));
    }

    private void submit(String toast) {
        click(form.findViewById(R.id.Button_submit));
        // The toast is read right after the tap without waitFor, so this helper is used only for
        // checks the form makes before any request.
        assertEquals(toast, toast());
    }

    private void type() {
        ((EditText) form.findViewById(R.id.TextView_userName)).setText("李明");
        ((EditText) form.findViewById(R.id.TextView_identification)).setText("430104199001011234");
        ((EditText) form.findViewById(R.id.TextView_mobile)).setText("13800000001");
        pick(R.id.TextView_sex, 0);
    }

    /** Opens the form and fills every field and both photos. */
    private void fill() throws Exception {
        open();
        type();
        pick(R.id.TextView_provinceId, 0);
        pick(R.id.TextView_cityId, 0);
        // Province and city take the first option and district the second, which gives 430000,
        // 430100 and 430104 in the stored row.
        pick(R.id.TextView_areaId, 1);
        photo(R.id.recycler_view1, "id.jpg");
        photo(R.id.recycler_view2, "me.jpg");
    }

    @Test
    public void joinApplicationUploadsBothPhotosAndPosts() throws Exception {
        fill();
        click(form.findViewById(R.id.Button_submit));
        // Upload and post run asynchronously, so the test waits for the form to close.
        waitFor(form::isFinishing);
        assertEquals("申请成功", toast());
        JSONObject join = last(server.table("joins"));
        assertEquals("1 李明 0 430000 430100 430104", join.getString("userId") + " " + join.getString("userName") + " "
                + join.getString("sex") + " " + join.getString("provinceId") + " " + join.getString("cityId") + " " + join.getString("areaId"));
        // Both stored image names must end in .jpg, like the picked files.
        assertTrue(join.getString("identificationImg").endsWith(".jpg") && join.getString("certificateImg").endsWith(".jpg"));
    }

    /** A failed upload or post closes the dialog and keeps the form for another submit. */
    @Test
    public void failedUploadOrPostKeepsTheForm() throws Exception {
        fill();
        submitThroughEachFailure(form, form.findViewById(R.id.Button_submit), new File(app.getCacheDir(), "me.jpg"));
    }

    @Test
    public void formChecksWhatIsMissing() throws Exception {
        open();
        // Picking a city before a province is refused with a toast, and picking a district before
        // a city is refused the same way.
        click(form.findViewById(R.id.TextView_cityId));
        assertEquals("请选择省份", toast());
        pick(R.id.TextView_provinceId, 1);
        click(form.findViewById(R.id.TextView_areaId));
        assertEquals("请选择城市", toast());
        pick(R.id.TextView_cityId, 0);
        pick(R.id.TextView_areaId, 0);
        // Choosing a province again clears the city and district already picked, so both read
        // empty.
        pick(R.id.TextView_provinceId, 0);
        assertEquals("", text(form, R.id.TextView_cityId) + text(form, R.id.TextView_areaId));
        pick(R.id.TextView_cityId, 0);
        pick(R.id.TextView_areaId, 0);
        // With the region complete but the text fields empty, the form first asks to complete the
        // information, then for the ID photo, then for the personal photo.
        submit("请完善信息");
        type();
        submit("请上传身份证");
        photo(R.id.recycler_view1, "id.jpg");
        submit("请上传本人照片");
    }
}
