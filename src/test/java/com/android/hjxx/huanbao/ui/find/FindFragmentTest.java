/*
 * Robolectric tests of the main screen's patrol list and its find button, run against the test
 * backend that AppTest provides. addPatrol posts a complete patrol record straight to the backend
 * and returns its id. The list test and FindAmapActivityTest both use that record to check the
 * text the app renders from it. Each test signs in first and then builds MainActivity, because the
 * list loads and the button decides where to go from the signed-in user. The loads finish
 * asynchronously, so assertions follow waitFor rather than running right after setup.
 */
package com.android.hjxx.huanbao.ui.find;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.android.hjxx.huanbao.AppTest;
import com.android.hjxx.huanbao.MainActivity;
import com.android.hjxx.huanbao.R;
import com.android.hjxx.huanbao.base.MyConst;
import com.android.hjxx.huanbao.ui.find.amap.FindAmapActivity;
import com.android.hjxx.huanbao.ui.find.amap.SportMapActivity;
import com.android.hjxx.huanbao.ui.my.mode.BindPhoneActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class FindFragmentTest extends AppTest {

    /** A patrol the user recorded on another phone; gives its id. */
    public static String addPatrol(String userId) {
        // The values are chosen so that derived labels can be checked. endTime minus startTime is
        // 1 h 30 min 15 s, which the list shows as 耗时:01:30:15. rangeAll is shown with a KM
        // suffix.
        JSONObject patrol = new JSONObject();
        patrol.put("userId", userId);
        patrol.put("startAddress", "麓山南路");
        patrol.put("endAddress", "桃子湖路");
        patrol.put("startTime", "2024-05-01 08:00:00");
        patrol.put("endTime", "2024-05-01 09:30:15");
        patrol.put("rangeAll", "0.21");
        patrol.put("startLatitude", "28.2282");
        patrol.put("startLongitude", "112.9388");
        patrol.put("endLatitude", "28.2292");
        patrol.put("endLongitude", "112.9398");
        // Points are "lat,lng" pairs joined by ";". The first pair equals the start coordinates
        // and the last equals the end coordinates, and FindAmapActivityTest expects a three-point
        // route from them.
        patrol.put("points", "28.2282,112.9388;28.2292,112.9388;28.2292,112.9398");
        // The image lives under the same base URL, so the row's logo can load it; the list test
        // waits for that drawable to appear.
        patrol.put("imgUrl", MyConst.baseURL + "/files/wxavatar.png");
        // post returns the response body as a string; the new record's id is read from its "id"
        // field.
        return JSONObject.parseObject(post("patrolAdd", patrol)).getString("id");
    }

    @Test
    public void listShowsPatrolsRefreshesAndOpensOne() {
        // Mobile 13800000003 signs in as user "3" (see LoginActivityTest), so the patrol added
        // below for "3" belongs to this user.
        signIn("13800000003");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = main.findViewById(R.id.recycleview);
        // The empty placeholder becomes visible only after the first load returns with no rows.
        waitFor(() -> main.findViewById(R.id.RelativeLayout_empty).getVisibility() == View.VISIBLE);
        assertEquals(0, list.getAdapter().getItemCount());

        // The patrol is added after the first load, so it can appear only through the refresh
        // below.
        String id = addPatrol("3");
        SmartRefreshLayout refresh = main.findViewById(R.id.refreshLayout);
        refresh.autoRefresh();
        waitFor(() -> list.getChildCount() == 1);
        assertFalse(refresh.isRefreshing());
        // MyConst.baseURL is static and shared by every test, so it is saved here and restored
        // after the failing refresh.
        String backend = MyConst.baseURL;
        MyConst.baseURL = UNREACHABLE;
        refresh.autoRefresh();
        // A refresh against an unreachable backend must still end the refresh state. The
        // assertions after it show that the row loaded earlier stays shown and the empty view
        // stays hidden.
        waitFor(() -> !refresh.isRefreshing());
        MyConst.baseURL = backend;
        View row = list.getChildAt(0);
        assertEquals(View.GONE, main.findViewById(R.id.RelativeLayout_empty).getVisibility());
        assertEquals("起点:麓山南路", text(row, R.id.TextView_startAddress));
        assertEquals("终点:桃子湖路", text(row, R.id.TextView_endAddress));
        assertEquals("开始时间:2024-05-01 08:00:00", text(row, R.id.TextView_startTime));
        assertEquals("结束时间:2024-05-01 09:30:15", text(row, R.id.TextView_endTime));
        assertEquals("全程:0.21KM", text(row, R.id.TextView_rangeAll));
        // 09:30:15 minus 08:00:00 gives 1:30:15, shown zero-padded as hours:minutes:seconds.
        assertEquals("耗时:01:30:15", text(row, R.id.TextView_timeAll));
        waitFor(() -> ((ImageView) row.findViewById(R.id.ImageView_logo)).getDrawable() != null);

        click(row);
        Intent open = nextStarted();
        assertEquals(FindAmapActivity.class.getName(), open.getComponent().getClassName());
        // The row opens the detail screen with the same id that addPatrol got back from the
        // backend.
        assertEquals(id, open.getStringExtra("id"));
    }

    @Test
    public void findButtonOpensRecorderOrAsksForPermissionsOrForAMobile() {
        signIn("13800000002");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View button = main.findViewById(R.id.Button_find);
        click(button);
        // With permissions granted and a mobile on the user, the button goes straight to the
        // recorder.
        assertEquals(SportMapActivity.class.getName(), nextStarted().getComponent().getClassName());

        // Only fine location is denied, yet the request that follows names four permissions, so
        // the screen asks for its whole set at once.
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        click(button);
        Intent ask = nextStarted();
        // This is the action of the platform's permission-request intent, which Robolectric
        // records as a started activity.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", ask.getAction());
        assertEquals(4, ask.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES").length);

        // A user who signed in with WeChat only has no mobile.
        Map<String, Object> wx = new HashMap<>();
        wx.put("openid", "wx-no-mobile");
        // The user is replaced while location is still denied, and the click still opens
        // BindPhoneActivity. That shows the mobile check runs before the permission check.
        MyConst.initUserToSelf(post("regeditWx", wx));
        click(button);
        assertEquals(BindPhoneActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
