package com.android.hjxx.huanbao;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.android.hjxx.huanbao.base.App;
import com.android.hjxx.huanbao.base.MyConst;
import com.android.hjxx.huanbao.base.NetPostFilter;
import com.android.hjxx.huanbao.utils.cosconfig.QServiceCfg;
import com.android.hjxx.huanbao.wxapi.WXEntryActivity;
import com.blankj.utilcode.util.SPUtils;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import stubserver.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shared set-up for the job tests: the backend stand-in on a free port with the app's settings
 * pointed at it, the permissions a user grants, location on, and small helpers to feed fixes, wait
 * for replies, follow navigation and sign in.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /** An address on this machine where nothing listens: requests to it fail as with no network. */
    protected static final String UNREACHABLE = "http://127.0.0.1:1";
    protected static BackendServer server;
    protected Application app;

    @Before
    public void setUpDevice() throws Exception {
        if (server == null) server = BackendServer.start(0);
        String base = "http://127.0.0.1:" + server.port();
        MyConst.baseURL = MyConst.baseIP = base;
        QServiceCfg.endpoint = base + "/cos";
        WXEntryActivity.wxApiURL = base + "/wx";
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO);
        shadowOf(app.getSystemService(LocationManager.class)).setLocationEnabled(true);
        // A phone has one Application per process; Robolectric makes one per test, while ARouter
        // keeps the first it was given. Hand it this test's.
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, app);
        // utilcode's SPUtils keeps the first test's preferences object: a fresh device has none stored.
        SPUtils.getInstance().clear();
    }

    @AfterClass
    public static void stopServer() {
        if (server != null) server.stop();
        server = null;
    }

    /** A fix as AMap would give it in Changsha's Yuelu district; errorCode 0 is a good fix. */
    protected void fix(double lat, double lng, String address, int errorCode) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        location.setAccuracy(5);
        location.setTime(System.currentTimeMillis());
        Bundle extras = new Bundle();
        extras.putString("province", "湖南省");
        extras.putString("city", "长沙市");
        extras.putString("district", "岳麓区");
        extras.putString("adCode", "430104");
        extras.putString("address", address);
        extras.putInt("errorCode", errorCode);
        location.setExtras(extras);
        shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(location);
        idle();
    }

    protected void fix() {
        fix(28.2282, 112.9388, "湖南省长沙市岳麓区麓山南路", 0);
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (replies arrive from other threads). */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            idle();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("timed out");
    }

    /** Waits until the progress dialog that a submit opened is closed again. */
    protected static void waitForProgressToClose() {
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * Taps submit with the storage out of reach, then with the last file to upload gone, then with the
     * backend out of reach: each time the progress dialog closes and the screen stays; the fourth tap
     * goes through and closes the screen.
     */
    protected static void submitThroughEachFailure(Activity screen, View submit, File lastUpload) throws IOException {
        String storage = QServiceCfg.endpoint, backend = MyConst.baseURL;
        byte[] content = Files.readAllBytes(lastUpload.toPath());
        QServiceCfg.endpoint = UNREACHABLE;
        click(submit);
        waitForProgressToClose();
        assertEquals("上传失败", toast());
        QServiceCfg.endpoint = storage;
        assertTrue(lastUpload.delete());
        click(submit);
        waitForProgressToClose();
        Files.write(lastUpload.toPath(), content);
        MyConst.baseURL = UNREACHABLE;
        click(submit);
        waitForProgressToClose();
        MyConst.baseURL = backend;
        click(submit);
        waitFor(screen::isFinishing);
    }

    /** Waits until the 我 tab shows the signed-in user's profile, as a user sees it before tapping there. */
    protected static void waitForProfile(Activity main) {
        waitFor(() -> !text(main, R.id.TextView_nickname).isEmpty());
    }

    /** Opens the main screen on the 我 tab, as a signed-in user does, once its profile has loaded. */
    protected static ActivityController<MainActivity> profileTab() {
        App.index = "wode";
        ActivityController<MainActivity> tab = Robolectric.buildActivity(MainActivity.class).setup();
        waitForProfile(tab.get());
        return tab;
    }

    /** A click as a user makes it: the looper runs after it, so the next click is not debounced. */
    protected static void click(View view) {
        view.performClick();
        idle();
    }

    /** The text of the TextView with this id on the screen or in the row. */
    protected static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** utilcode's ToastUtils shows its text in the toast view's android.R.id.message. */
    protected static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : text(toast.getView(), android.R.id.message);
    }

    protected Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    /** Opens the activity that an Intent the app started names, as the system would. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T launch(Intent intent) {
        try {
            Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** A request as the app makes it (the beans of findAdd, patrolAdd and joinAdd as JSON); gives the reply body, "" on failure. */
    protected static String post(String name, Map<String, Object> params) {
        String[] reply = new String[1];
        NetPostFilter.NetPostInterface callback = new NetPostFilter.NetPostInterface() {
            @Override
            public void postOnSuccess(String tag, String response) {
                reply[0] = response;
            }

            @Override
            public void postOnFaile(String tag, String error) {
                reply[0] = "";
            }
        };
        String url = MyConst.baseURL + "/f/portApp/" + name;
        if (name.endsWith("Add")) {
            NetPostFilter.getInstance().postBean(url, JSONObject.toJSONString(params), name, callback);
        } else {
            NetPostFilter.getInstance().postParam(url, params, name, callback);
        }
        waitFor(() -> reply[0] != null);
        return reply[0];
    }

    /** Signs a seeded user in by phone and SMS code, and stores the user as the login screen does. */
    protected void signIn(String mobile) {
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", mobile);
        post("getSmsCode", map);
        map.put("smsCode", server.lastSmsCode(mobile));
        MyConst.initUserToSelf(post("login", map));
    }

    /**
     * User 1's find of that type in that area, posted as the report screen posts it, then reviewed
     * (with area manager 1) and handled as those screens post (null: not yet); gives its id.
     */
    protected static String seedFind(String type, String remarks, String areaId, String status, String dealStatus) {
        String img = MyConst.baseIP + "/files/manager", tool = "1".equals(type) ? "101" : null;
        String id = JSONObject.parseObject(post("findAdd", new JSONObject().fluentPut("userId", "1").fluentPut("findType", type)
                .fluentPut("toolType", tool).fluentPut("tools", tool == null ? null : "1011").fluentPut("remarks", remarks)
                .fluentPut("findAddress", "长沙市岳麓区橘子洲").fluentPut("imgUrl", img + "1.png;" + img + "2.png")
                .fluentPut("videoUrl", MyConst.baseIP + "/cos/v.mp4").fluentPut("latitude", "28.2").fluentPut("longitude", "112.9")
                .fluentPut("cityId", areaId.substring(0, 4) + "00").fluentPut("areaId", areaId))).getString("id");
        JSONObject p = new JSONObject().fluentPut("userId", "2").fluentPut("id", id).fluentPut("findId", id)
                .fluentPut("status", status).fluentPut("statusOpinion", "属实").fluentPut("managerId", "1");
        if (status != null) post("findCheck", p);
        if (dealStatus != null) post("findDeal", p.fluentPut("userId", "3").fluentPut("status", dealStatus)
                .fluentPut("verifyContent", "已取缔").fluentPut("imgsUrl", img + "3.png"));
        return id;
    }

    protected static JSONObject last(java.util.List<JSONObject> table) {
        return table.get(table.size() - 1);
    }
}
