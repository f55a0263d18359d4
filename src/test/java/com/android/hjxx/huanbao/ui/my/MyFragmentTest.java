package com.android.hjxx.huanbao.ui.my;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.android.hjxx.huanbao.AppTest;
import com.android.hjxx.huanbao.MainActivity;
import com.android.hjxx.huanbao.R;
import com.android.hjxx.huanbao.base.App;
import com.android.hjxx.huanbao.base.MyConst;
import com.android.hjxx.huanbao.base.NetPostFilter;
import com.android.hjxx.huanbao.ui.my.center.MySetting;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

public class MyFragmentTest extends AppTest {

    private ActivityController<MainActivity> profile(String mobile) {
        signIn(mobile);
        App.index = "wode";
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> !text(main, R.id.TextView_nickname).isEmpty());
        return main;
    }

    private static String text(ActivityController<MainActivity> main, int id) {
        return ((TextView) main.get().findViewById(id)).getText().toString();
    }

    /** Finds the user reports (through the server), so the counts change. */
    private void report(String userId, String findType, int n) {
        int[] left = {n};
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        map.put("findType", findType);
        for (int i = 0; i < n; i++) {
            NetPostFilter.getInstance().postParam(MyConst.baseURL + "/f/portApp/findAdd", map, "findAdd", new NetPostFilter.NetPostInterface() {
                public void postOnSuccess(String tag, String response) {
                    left[0]--;
                }

                public void postOnFaile(String tag, String error) {
                }
            });
        }
        waitFor(() -> left[0] == 0);
    }

    @Test
    public void profileShowsUserReloadsAndOpensEachRow() {
        ActivityController<MainActivity> main = profile("13800000001");
        assertEquals("巡护员小李", text(main, R.id.TextView_nickname));
        assertEquals("普通用户", text(main, R.id.TextView_userType));
        assertEquals("LV.1", text(main, R.id.TextView_level));
        assertEquals("0", text(main, R.id.TextView_findCount1));

        report("1", "1", 1);
        ((SmartRefreshLayout) main.get().findViewById(R.id.refreshLayout)).autoRefresh();
        waitFor(() -> text(main, R.id.TextView_findCount1).equals("1"));
        report("1", "2", 1);
        main.pause().resume();
        waitFor(() -> text(main, R.id.TextView_findCount2).equals("1"));

        click(main.get().findViewById(R.id.LinearLayout_person));
        Intent person = nextStarted();
        assertEquals("巡护员小李", ((com.android.hjxx.huanbao.bean.UserBean) person.getParcelableExtra("userBean")).getNickname());
        int[] rows = {R.id.TextView_item_faxian, R.id.TextView_item_quyu, R.id.TextView_item_fenpei, R.id.TextView_item_chuli,
                R.id.TextView_item_jiaru, R.id.TextView_item_weixin, R.id.TextView_item_phone, R.id.TextView_item_xiaoxi,
                R.id.TextView_item_shezhi};
        String[] screens = {"MyFind", "MyAreaManager", "MyDistribute", "MyResolve", "mode.JiaruActivity",
                "mode.BindWeixinActivity", "mode.BindPhoneActivity", "MyMessage", "MySetting"};
        Intent opened = null;
        for (int i = 0; i < rows.length; i++) {
            click(main.get().findViewById(rows[i]));
            opened = nextStarted();
            assertEquals(screens[i], opened.getComponent().getClassName().replaceAll(".*\\.my\\.(center\\.)?", ""));
        }

        MySetting setting = launch(opened);
        assertEquals("1.0", ((TextView) setting.findViewById(R.id.TextView_version)).getText().toString());
        click(setting.findViewById(R.id.TextView_item_xieyi));
        Intent web = nextStarted();
        assertEquals("用户协议", web.getStringExtra("title"));
        assertEquals(MyConst.baseURL + "/f/portApp/agreement", web.getStringExtra("url"));
    }

    @Test
    public void roleCodesGiveRowsAndLabels() {
        String[] labels = {"普通用户", "工作端", "处理端", "超级管理员"};
        int[][] shown = {{View.GONE, View.GONE}, {View.VISIBLE, View.GONE}, {View.GONE, View.VISIBLE}, {View.VISIBLE, View.VISIBLE}};
        for (int i = 0; i < 4; i++) {
            ActivityController<MainActivity> main = profile("1380000000" + (i + 1));
            assertEquals(labels[i], text(main, R.id.TextView_userType));
            assertEquals(shown[i][0], main.get().findViewById(R.id.LinearLayout_item_fenpei).getVisibility());
            assertEquals(shown[i][1], main.get().findViewById(R.id.LinearLayout_item_chuli).getVisibility());
        }
    }

    @Test
    public void levelPicksTheAchievementImage() {
        ActivityController<MainActivity> main = profile("13800000002");
        int[] slots = {R.id.TextView_levelType1, R.id.TextView_levelType2, R.id.TextView_levelType3};
        for (int slot : slots) {
            assertBadge(main, slot, R.mipmap.resource_image_achievement1);
        }
        report("2", "1", 15);
        report("2", "2", 5);
        report("2", "3", 10);
        main.pause().resume();
        waitFor(() -> text(main, R.id.TextView_level).equals("LV.7"));
        assertEquals("15", text(main, R.id.TextView_findCount1));
        assertEquals("4", text(main, R.id.TextView_levelType1));
        assertBadge(main, slots[0], R.mipmap.resource_image_achievement4);
        assertBadge(main, slots[1], R.mipmap.resource_image_achievement2);
        assertBadge(main, slots[2], R.mipmap.resource_image_achievement3);
    }

    private void assertBadge(ActivityController<MainActivity> main, int slot, int image) {
        assertSame(app.getResources().getDrawable(image).getConstantState(),
                main.get().findViewById(slot).getBackground().getConstantState());
    }
}
