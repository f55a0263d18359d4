/*
 * Tests the handler flow. Finds seeded as reviewed but not yet handled appear in the resolve list
 * and open in the handling detail. There they are marked handled or not needed, with optional
 * pictures and a video. attach plays the device's part by answering the picker and recorder
 * requests with small cache files; handle submits and reads back the server row; cos builds the
 * regex that stored media URLs must match. After handling, a find leaves the pending tab and shows
 * under the handled tab or the no-action tab.
 */
package com.android.hjxx.huanbao.ui.my.center;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.android.hjxx.huanbao.AppTest;
import com.android.hjxx.huanbao.R;
import com.android.hjxx.huanbao.base.MyConst;
import com.android.hjxx.huanbao.ui.my.detials.MyFindDetials;
import com.android.hjxx.huanbao.ui.my.detials.MyFindDetialsResolve;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import static com.android.hjxx.huanbao.ui.my.center.MyDistributeTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class MyResolveTest extends AppTest {

    /**
     * Writes the file's own name as its bytes, so the file exists with content, and returns its
     * path.
     */
    private String file(String name) throws Exception {
        File f = new File(app.getCacheDir(), name);
        Files.write(f.toPath(), name.getBytes());
        return f.getPath();
    }

    /** Attaches media as the device answers and types the opinion. */
    private void attach(MyFindDetialsResolve detail, int images, boolean video) throws Exception {
        ShadowActivity device = shadowOf(detail);
        if (images > 0) {
            // The first cell of the picture grid starts the picker, and the reply carries the
            // LocalMedia list under PictureSelector's selection key.
            click(((RecyclerView) detail.findViewById(R.id.recycler_view)).getChildAt(0));
            ArrayList<LocalMedia> picked = new ArrayList<>();
            for (int i = 0; i < images; i++) {
                picked.add(new LocalMedia());
                picked.get(i).setPath(file("img" + i + ".jpg"));
            }
            device.receiveResult(device.getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                    new Intent().putParcelableArrayListExtra(PictureSelector.EXTRA_RESULT_SELECTION, picked));
        }
        if (video) {
            click(((RecyclerView) detail.findViewById(R.id.recycler_view1)).getChildAt(0));
            // The video cell opens a dialog, and its option tagged 拍摄 starts the recorder, whose
            // reply carries the video path and the screenshot path.
            click(ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewWithTag("拍摄"));
            device.receiveResult(device.getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                    new Intent().putExtra("video_uri", file("clip.mp4")).putExtra("video_screenshot", file("clip.jpg")));
        }
        ((EditText) detail.findViewById(R.id.EditText_verifyContent)).setText("已清理");
    }

    /** Attaches media, types the opinion, taps handled or not. */
    private String handle(MyFindDetialsResolve detail, int images, boolean video, boolean handled) throws Exception {
        attach(detail, images, video);
        click(detail.findViewById(handled ? R.id.RadioButton_item1 : R.id.RadioButton_item2));
        waitFor(detail::isFinishing);
        assertEquals("处理成功", toast());
        JSONObject f = find(detail.getIntent().getStringExtra("id"));
        // The three fields are joined with single spaces, so "2  " is deal status 2 followed by
        // two blank media fields.
        return f.getString("dealStatus") + " " + f.getString("imgsDealUrl") + " " + f.getString("videoDealUrl");
    }

    private static String cos(String ext) {
        // Matches baseIP, then "/cos/huanbao/", then two digit runs joined by an underscore, then
        // the extension, for example "/cos/huanbao/12_3.jpg".
        return MyConst.baseIP + "/cos/huanbao/\\d+_\\d+\\." + ext;
    }

    private MyFindDetialsResolve open(String remarks) {
        // Builds a fresh MyResolve without the profile intent and opens the row with these
        // remarks.
        return openRow(Robolectric.buildActivity(MyResolve.class).setup().get(), remarks, MyFindDetialsResolve.class);
    }

    @Test
    public void handlerHandlesAFindWithImagesAndVideo() throws Exception {
        signIn("13800000003");
        seedFind("1", "地笼", "430104", "1", null);
        seedFind("1", "网箱", "430104", "1", null);
        ActivityController<MyResolve> list = Robolectric.buildActivity(MyResolve.class, fromProfile(R.id.TextView_item_chuli)).setup();
        MyFindDetialsResolve detail = openRow(list.get(), "地笼", MyFindDetialsResolve.class);
        // Submitting before typing an opinion only shows a toast.
        click(detail.findViewById(R.id.RadioButton_item1));
        assertEquals("处理意见不能为空", toast());
        // One image and a video, marked handled, store deal status 1, one jpg URL and one mp4 URL.
        assertTrue(handle(detail, 1, true, true).matches("1 " + cos("jpg") + " " + cos("mp4")));
        // A find marked not needed, without media, stores deal status 2 and nothing else.
        assertEquals("2  ", handle(open("网箱"), 0, false, false));
        // Resuming reloads the list, so both finds leave the pending tab.
        list.pause().resume();
        waitFor(() -> row(list.get(), "地笼") == null && row(list.get(), "网箱") == null);
        // The second tab holds the handled find and its read-only detail, and the third tab holds
        // only the not-needed one.
        click(list.get().findViewById(R.id.RadioButton_type2));
        MyFindDetials done = openRow(list.get(), "地笼", MyFindDetials.class);
        assertNull(row(list.get(), "网箱"));
        assertEquals(View.VISIBLE, done.findViewById(R.id.LinearLayout_group_chuli).getVisibility());
        assertEquals("已清理", text(done, R.id.TextView_dealOpinion));
        click(list.get().findViewById(R.id.RadioButton_type3));
        waitFor(() -> row(list.get(), "网箱") != null);
        assertNull(row(list.get(), "地笼"));
    }

    /** A failed upload or post closes the dialog; the next submit sends only its own pictures. */
    @Test
    public void failedUploadOrPostKeepsTheScreenForAnotherSubmit() throws Exception {
        signIn("13800000003");
        String id = seedFind("1", "重试", "430104", "1", null);
        MyFindDetialsResolve detail = open("重试");
        attach(detail, 2, true);
        // Submits through each failing step, using the recorded clip file, before the final submit
        // that succeeds.
        submitThroughEachFailure(detail, detail.findViewById(R.id.RadioButton_item1), new File(app.getCacheDir(), "clip.mp4"));
        // After the retries, the image field holds exactly two jpg URLs joined by ";", with none
        // repeated from the failed attempts.
        assertTrue(find(id).getString("imgsDealUrl").matches(cos("jpg") + ";" + cos("jpg")));
    }

    @Test
    public void uploadChainForImagesOnlyVideoOnlyNoneAndNoActionNeeded() throws Exception {
        signIn("13800000003");
        // Four finds are seeded ready for handling, one for each media case below.
        for (String remarks : new String[]{"图片", "视频", "无媒体", "无需"}) seedFind("1", remarks, "430104", "1", null);
        // With images only, two URLs are joined by ";" and the video field is blank.
        assertTrue(handle(open("图片"), 2, false, true).matches("1 " + cos("jpg") + ";" + cos("jpg") + " "));
        assertTrue(handle(open("视频"), 0, true, true).matches("1  " + cos("mp4")));
        assertEquals("1  ", handle(open("无媒体"), 0, false, true));
        // Marked not needed with an image and a video attached, the find still stores no media
        // URLs.
        assertEquals("2  ", handle(open("无需"), 1, true, false));
    }
}
