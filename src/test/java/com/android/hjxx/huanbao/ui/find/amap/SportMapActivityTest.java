/*
 * Robolectric tests of the patrol recorder. openRecorder reaches it as a user does: through the
 * splash (which takes the first fix), the patrol tab and then Button_find. The tests feed fixes
 * with chosen addresses and error codes, then check the lines drawn on the map, the record posted
 * on End, the map shot that was uploaded, and what happens after each failure. main is kept so a
 * test can refresh the list once the recorder has finished.
 */
package com.android.hjxx.huanbao.ui.find.amap;

import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.android.hjxx.huanbao.AppTest;
import com.android.hjxx.huanbao.MainActivity;
import com.android.hjxx.huanbao.R;
import com.android.hjxx.huanbao.base.MyConst;
import com.android.hjxx.huanbao.ui.my.SplashActivity;
import com.android.hjxx.huanbao.utils.cosconfig.QServiceCfg;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.io.InputStream;
import java.net.URL;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class SportMapActivityTest extends AppTest {

    private MainActivity main;

    /** From the splash (which takes the first fix) to the patrol tab, then Button_find. */
    private SportMapActivity openRecorder() {
        signIn("13800000001");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        fix();
        click(splash.findViewById(R.id.LinearLayout_item_xunhu));
        main = launch(nextStarted());
        click(main.findViewById(R.id.Button_find));
        return launch(nextStarted());
    }

    /** The Back key pressed and released; true when the press was taken. */
    private static boolean back(SportMapActivity sport) {
        // The result of the key-down event is what gets returned. The key-up is still sent so the
        // key press completes, and idle() then runs any toast or finish that was posted.
        boolean taken = sport.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        sport.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle();
        return taken;
    }

    @Test
    public void recordedTrackIsDrawnUploadedAndPosted() throws Exception {
        SportMapActivity sport = openRecorder();
        AMap map = ((MapView) sport.findViewById(R.id.mapView)).getMap();
        // Before recording starts, the camera is centred on the fix taken at the splash.
        assertEquals(28.2282, map.getCameraPosition().target.latitude, 1e-9);
        assertEquals(112.9388, map.getCameraPosition().target.longitude, 1e-9);
        // A phone has its camera folder, where the map shot is written.
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).mkdirs();

        click(sport.findViewById(R.id.Button_start));
        fix(28.2282, 112.9388, "麓山南路1号", 0);
        fix(28.2292, 112.9388, "麓山南路2号", 0);
        fix(28.2300, 112.9390, "", 0);
        fix(28.2400, 112.9500, "远处", 12);
        fix(28.2292, 112.9398, "桃子湖路", 0);
        // A line is drawn for each fix with error code 0; the one without address adds no point to the record.
        assertEquals(4, map.getPolylines().size());
        // The last line holds the four points from the fixes with error code 0. The fix with error
        // code 12 is in no line, and the camera follows the last accepted fix, 28.2292.
        assertEquals(4, map.getPolylines().get(3).getPoints().size());
        assertEquals(28.2292, map.getCameraPosition().target.latitude, 1e-9);

        click(sport.findViewById(R.id.Button_end));
        // End adds the start and end markers, then uploads the shot and posts the record, which
        // ends in a toast and a finished screen.
        assertEquals(2, map.getMapScreenMarkers().size());
        waitFor(() -> "上传巡护轨迹成功!".equals(toast()));
        assertTrue(sport.isFinishing());

        JSONObject patrol = last(server.table("patrols"));
        assertEquals("1", patrol.getString("userId"));
        assertEquals("麓山南路1号", patrol.getString("startAddress"));
        assertEquals("桃子湖路", patrol.getString("endAddress"));
        assertEquals("28.2282", patrol.getString("startLatitude"));
        assertEquals("112.9398", patrol.getString("endLongitude"));
        // Only the fixes that have an address and error code 0 are in the stored points, so the
        // third and fourth fixes are missing.
        assertEquals("28.2282,112.9388;28.2292,112.9388;28.2292,112.9398", patrol.getString("points"));
        // 0.001 degrees north (111.19 m), then 0.001 degrees east at this latitude (97.96 m): 0.21 km
        assertEquals("0.21", patrol.getString("rangeAll"));
        try (InputStream in = new URL(patrol.getString("imgUrl")).openStream()) {
            byte[] png = in.readAllBytes();
            // Bytes 1 to 3 of a PNG file's signature are the ASCII letters "PNG", which shows the
            // uploaded shot is a PNG image.
            assertEquals("PNG", new String(png, 1, 3));
        }
        // Back on the list, a pull shows the new patrol first.
        ((SmartRefreshLayout) main.findViewById(R.id.refreshLayout)).autoRefresh();
        RecyclerView list = main.findViewById(R.id.recycleview);
        waitFor(() -> list.getChildCount() == 1);
        assertEquals("起点:麓山南路1号", text(list.getChildAt(0), R.id.TextView_startAddress));
        assertEquals("全程:0.21KM", text(list.getChildAt(0), R.id.TextView_rangeAll));
    }

    /** A shot that cannot be written, a failed upload or a failed post closes the dialog, and End saves again. */
    @Test
    public void failedShotUploadOrPostLetsEndBeTappedAgain() throws Exception {
        SportMapActivity sport = openRecorder();
        click(sport.findViewById(R.id.Button_start));
        fix(28.2282, 112.9388, "麓山南路1号", 0);
        fix(28.2292, 112.9388, "麓山南路2号", 0);
        View end = sport.findViewById(R.id.Button_end);
        // The camera folder cannot be written to: a plain file stands in its place.
        File dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        // The folder is emptied and replaced by a plain file, so writing the shot fails.
        for (File shot : dcim.listFiles()) shot.delete();
        assertTrue(dcim.delete() && dcim.createNewFile());
        click(end);
        waitForProgressToClose();
        assertEquals("保存截图失败", toast());
        assertTrue(dcim.delete() && dcim.mkdirs());
        // The storage endpoint and the backend URL are static fields shared across tests. They are
        // saved here and each is restored after the failure it causes.
        String storage = QServiceCfg.endpoint, backend = MyConst.baseURL;
        QServiceCfg.endpoint = UNREACHABLE;
        click(end);
        waitForProgressToClose();
        assertEquals("上传失败", toast());
        QServiceCfg.endpoint = storage;
        MyConst.baseURL = UNREACHABLE;
        click(end);
        waitForProgressToClose();
        // After a failed post, End is enabled again.
        assertTrue(end.isEnabled());
        MyConst.baseURL = backend;
        click(end);
        waitFor(() -> "上传巡护轨迹成功!".equals(toast()));
        // The retry posts the same track that was recorded before the failures.
        assertEquals("麓山南路1号", last(server.table("patrols")).getString("startAddress"));
    }

    @Test
    public void backIsRefusedWhileRecordingAndEndWithoutPointsSaysSo() {
        SportMapActivity sport = openRecorder();
        int patrols = server.table("patrols").size();
        click(sport.findViewById(R.id.Button_start));
        // While recording, Back is consumed with a toast, and the screen stays open.
        assertTrue(back(sport));
        assertEquals("请点击结束按钮", toast());
        assertFalse(sport.isFinishing());

        // A fix without an address adds no point, so End finds an empty path and saves nothing.
        fix(28.2292, 112.9388, "", 0);
        click(sport.findViewById(R.id.Button_end));
        assertEquals("没有记录到路径!", toast());
        assertEquals(patrols, server.table("patrols").size());
        // Once End has run, Back closes the screen.
        back(sport);
        assertTrue(sport.isFinishing());
    }
}
