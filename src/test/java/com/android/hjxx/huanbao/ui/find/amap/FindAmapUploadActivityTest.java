/*
 * Robolectric tests of the screen that reports a find: a type, an optional tool, remarks, images,
 * a video and the current location. The helpers act the way a user does. They tap the add cell of
 * the image grid, which answers with a request code of 188. They pick a video from a sheet, where
 * the recorder uses request 100 and the gallery request 101. They click radio buttons by their
 * text. The files they use are small files written to the cache directory, and uploaded files are
 * fetched back from their URLs so their sizes can be compared. The submit button stays disabled
 * until a location fix arrives, and types must finish loading before one can be chosen.
 */
package com.android.hjxx.huanbao.ui.find.amap;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocation;
import com.android.hjxx.huanbao.AppTest;
import com.android.hjxx.huanbao.R;
import com.android.hjxx.huanbao.base.App;
import com.android.hjxx.huanbao.ui.my.center.MyFind;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class FindAmapUploadActivityTest extends AppTest {

    @Test
    public void reportFindFromTheRecorderToolbar() throws Exception {
        signIn("13800000001");
        Location here = new Location(LocationManager.GPS_PROVIDER);
        // The Location carries no coordinates; the latitude and address stored with the find come
        // from the fix() call made later.
        App.appMapLocation = new AMapLocation(here);
        SportMapActivity sport = launch(new Intent(app, SportMapActivity.class));
        click(sport.findViewById(R.id.TextView_toolbar_shangchuan));
        // The sheet row tagged 环境污染 opens the report screen with findType "2".
        sheetRow("环境污染");
        Intent intent = nextStarted();
        assertEquals("2", intent.getStringExtra("findType"));
        FindAmapUploadActivity upload = launch(intent);
        View submit = upload.findViewById(R.id.Button_submit);
        // Submit stays disabled until fix() delivers a location.
        assertFalse(submit.isEnabled());
        fix();
        assertTrue(submit.isEnabled());

        waitForTypes(upload);
        // Choosing a type loads that type's tools into the second group and shows the tools row.
        // Choosing a tool then fills the remarks with the type text followed by the tool text.
        radio(upload, R.id.RadioGroup_item, "水体污染");
        waitFor(() -> upload.findViewById(R.id.LinearLayout_item_tools).getVisibility() == View.VISIBLE);
        radio(upload, R.id.RadioGroup_item2, "排污管道");
        assertEquals("水体污染排污管道", remarks(upload));
        File a = file("a.jpg"), b = file("b.jpg"), clip = file("clip.mp4");
        pickImages(upload, a, b);
        // The add cell is always the last child of the grid, so it is found after the images
        // picked above.
        click(addCell(upload, R.id.recycler_view1));
        sheetRow("拍摄");
        ShadowActivity.IntentForResult recorder = shadowOf(upload).getNextStartedActivityForResult();
        // The 拍摄 row starts the recorder for result with request code 100. Its reply passes the
        // video path and the screenshot path as extras.
        assertEquals(100, recorder.requestCode);
        shadowOf(upload).receiveResult(recorder.intent, Activity.RESULT_OK, new Intent()
                .putExtra("video_uri", clip.getPath()).putExtra("video_screenshot", file("shot.jpg").getPath()));

        click(submit);
        Dialog progress = ShadowDialog.getLatestDialog();
        // The progress dialog is open while the upload runs. Success closes it, shows the toast
        // and finishes the screen.
        assertTrue(progress.isShowing());
        waitFor(upload::isFinishing);
        assertEquals("上传发现成功", toast());
        assertFalse(progress.isShowing());

        JSONObject find = last(server.table("finds"));
        // Status "0" is what MyFind shows as 待审核 further down.
        assertEquals("0", find.getString("status"));
        assertEquals("1", find.getString("userId"));
        assertEquals("2", find.getString("findType"));
        // toolType and tools hold the values the screen sent for the chosen type and tool.
        assertEquals("201", find.getString("toolType"));
        assertEquals("2011", find.getString("tools"));
        assertEquals("水体污染排污管道", find.getString("remarks"));
        // The address and the region ids are taken from the location fix.
        assertEquals("湖南省长沙市岳麓区麓山南路", find.getString("findAddress"));
        assertEquals("28.2282", find.getString("latitude"));
        assertEquals("430000", find.getString("provinceId"));
        assertEquals("430100", find.getString("cityId"));
        assertEquals("430104", find.getString("areaId"));
        // imgUrl joins the uploaded image URLs with ";". The sizes are compared as a sum because
        // the test does not fix the order of the two URLs.
        String[] images = find.getString("imgUrl").split(";");
        assertEquals(2, images.length);
        assertEquals(a.length() + b.length(), stored(images[0]) + stored(images[1]));
        assertEquals(clip.length(), stored(find.getString("videoUrl")));

        MyFind mine = launch(new Intent(app, MyFind.class));
        // The type-2 tab of MyFind lists this find, since it was reported with findType "2".
        click(mine.findViewById(R.id.RadioButton_type2));
        RecyclerView list = mine.findViewById(R.id.recycler_view1);
        waitFor(() -> list.getChildCount() == 1);
        View row = list.getChildAt(0);
        assertEquals("水体污染排污管道", text(row, R.id.TextView_remarks));
        assertEquals("待审核", text(row, R.id.TextView_status));
    }

    @Test
    public void submitChecksRunInOrder() throws Exception {
        // The row count is taken first. No submit in this test may reach the server, which the
        // last assertion checks.
        int finds = server.table("finds").size();
        FindAmapUploadActivity upload = open("1");
        View submit = upload.findViewById(R.id.Button_submit);
        // Each submit reports only the first missing input, in this order: remarks, images, video,
        // type and then tool.
        click(submit);
        assertEquals("请填写备注信息", toast());
        ((TextView) upload.findViewById(R.id.EditText_remarks)).setText("河边有人");
        click(submit);
        assertEquals("请上传图片", toast());
        pickImages(upload, file("c.jpg"));
        click(submit);
        assertEquals("请上传视频", toast());

        click(addCell(upload, R.id.recycler_view1));
        sheetRow("相册");
        ShadowActivity.IntentForResult gallery = shadowOf(upload).getNextStartedActivityForResult();
        assertEquals(101, gallery.requestCode);
        // A video row is inserted into MediaStore, so the gallery reply carries a real content
        // Uri.
        ContentValues video = new ContentValues();
        video.put(MediaStore.Video.Media.DISPLAY_NAME, "gallery.mp4");
        Uri picked = app.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, video);
        shadowOf(upload).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(picked));
        click(submit);
        assertEquals("请选择类型", toast());
        radio(upload, R.id.RadioGroup_item, "电鱼");
        waitFor(() -> upload.findViewById(R.id.LinearLayout_item_tools).getVisibility() == View.VISIBLE);
        click(submit);
        assertEquals("请选择工具类型", toast());
        // A tool chosen under another type is not this type's tool.
        radio(upload, R.id.RadioGroup_item2, "电瓶");
        radio(upload, R.id.RadioGroup_item, "网捕");
        waitFor(() -> texts(upload, R.id.RadioGroup_item2)[0].equals("地笼"));
        // Earlier toasts are cleared, so the assertion below can only pass on a toast from this
        // submit.
        ShadowToast.reset();
        click(submit);
        assertEquals("请选择工具类型", toast());
        assertEquals(finds, server.table("finds").size());
    }

    /** A failed upload or post closes the dialog; the next submit sends only its own pictures. */
    @Test
    public void failedUploadOrPostKeepsTheScreenForAnotherSubmit() throws Exception {
        signIn("13800000001");
        FindAmapUploadActivity upload = open("3");
        ((TextView) upload.findViewById(R.id.EditText_remarks)).setText("受伤的鸟");
        pickImages(upload, file("d.jpg"));
        File clip = file("e.mp4");
        click(addCell(upload, R.id.recycler_view1));
        sheetRow("拍摄");
        shadowOf(upload).receiveResult(shadowOf(upload).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("video_uri", clip.getPath()).putExtra("video_screenshot", file("f.jpg").getPath()));
        submitThroughEachFailure(upload, upload.findViewById(R.id.Button_submit), clip);
        // One image was picked for this screen, so the saved record holds one URL even after the
        // failed attempts.
        assertEquals(1, last(server.table("finds")).getString("imgUrl").split(";").length);
    }

    @Test
    public void toolsRowFollowsTheChosenType() {
        FindAmapUploadActivity upload = open("1");
        // For findType "1" there are three types, and the tools row is hidden until a type that
        // has tools is chosen.
        assertArrayEquals(new String[]{"电鱼", "网捕", "垂钓"}, texts(upload, R.id.RadioGroup_item));
        View tools = upload.findViewById(R.id.LinearLayout_item_tools);
        assertEquals(View.GONE, tools.getVisibility());
        radio(upload, R.id.RadioGroup_item, "网捕");
        waitFor(() -> tools.getVisibility() == View.VISIBLE);
        assertArrayEquals(new String[]{"地笼", "拖网"}, texts(upload, R.id.RadioGroup_item2));
        radio(upload, R.id.RadioGroup_item2, "拖网");
        assertEquals("网捕拖网", remarks(upload));
        radio(upload, R.id.RadioGroup_item, "垂钓");
        // 垂钓 has no tools: the remarks hold only the type text, the row hides and its buttons are
        // removed.
        assertEquals("垂钓", remarks(upload));
        waitFor(() -> tools.getVisibility() == View.GONE);
        assertEquals(0, ((ViewGroup) upload.findViewById(R.id.RadioGroup_item2)).getChildCount());
    }

    /** The screen as the recorder's sheet opens it, with its types loaded and a good fix. */
    private FindAmapUploadActivity open(String findType) {
        FindAmapUploadActivity upload = launch(new Intent(app, FindAmapUploadActivity.class).putExtra("findType", findType));
        waitForTypes(upload);
        // The fix comes last so that submit is already enabled when a test clicks it.
        fix();
        return upload;
    }

    /** Waits until the screen's types have loaded, as a user sees them before choosing one. */
    private static void waitForTypes(FindAmapUploadActivity upload) {
        waitFor(() -> ((ViewGroup) upload.findViewById(R.id.RadioGroup_item)).getChildCount() > 0);
    }

    /**
     * The picker is started for result with request 188. Each file is wrapped in a LocalMedia that
     * holds only its path and is returned under PictureSelector's selection extra.
     */
    private void pickImages(FindAmapUploadActivity upload, File... files) {
        click(addCell(upload, R.id.recycler_view));
        ShadowActivity.IntentForResult picker = shadowOf(upload).getNextStartedActivityForResult();
        assertEquals(188, picker.requestCode);
        ArrayList<LocalMedia> chosen = new ArrayList<>();
        for (File f : files) {
            LocalMedia media = new LocalMedia();
            media.setPath(f.getPath());
            chosen.add(media);
        }
        shadowOf(upload).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra(PictureSelector.EXTRA_RESULT_SELECTION, chosen));
    }

    private static View addCell(Activity activity, int grid) {
        // Pending UI work runs first, so the grid shows its latest cells before the last one is
        // taken as the add cell. An empty grid would give index -1 and a null view.
        idle();
        ViewGroup cells = activity.findViewById(grid);
        return cells.getChildAt(cells.getChildCount() - 1);
    }

    private static void sheetRow(String text) {
        // Rows of the most recent dialog are found by a tag equal to their text.
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewWithTag(text));
    }

    private static void radio(Activity activity, int group, String text) {
        ViewGroup buttons = activity.findViewById(group);
        // Every button whose text matches is clicked; if nothing matches, nothing is clicked.
        for (int i = 0; i < buttons.getChildCount(); i++) {
            if (((TextView) buttons.getChildAt(i)).getText().toString().equals(text)) click(buttons.getChildAt(i));
        }
    }

    private static String[] texts(Activity activity, int group) {
        ViewGroup buttons = activity.findViewById(group);
        String[] texts = new String[buttons.getChildCount()];
        for (int i = 0; i < texts.length; i++) texts[i] = ((TextView) buttons.getChildAt(i)).getText().toString();
        return texts;
    }

    private static String remarks(Activity activity) {
        return text(activity, R.id.EditText_remarks);
    }

    /** A small real file in the app's cache, as the camera or picker leaves one. */
    private File file(String name) throws IOException {
        // Each file's content is its name plus a fixed suffix, so files whose names are the same
        // length have the same size.
        File f = new File(app.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write((name + " bytes of a real capture").getBytes());
        }
        return f;
    }

    private static long stored(String url) throws IOException {
        // The whole body is downloaded, and its byte count is compared with the local file's
        // length.
        return new URL(url).openStream().readAllBytes().length;
    }
}
