/*
 * Tests the profile tab of MainActivity under Robolectric against the test server. Each test first
 * signs in a seeded mobile and opens the tab through profile, which sets the shared tab and main
 * fields. Finds are added by posting through the profile fragment's own network callback, and
 * waitFor polls until the server table or a view has caught up. The tests check the header text,
 * the counts and level, the role rows, the achievement badges, and which screen each row starts.
 */
package com.android.hjxx.huanbao.ui.my;

import android.content.Intent;

import com.android.hjxx.huanbao.AppTest;
import com.android.hjxx.huanbao.MainActivity;
import com.android.hjxx.huanbao.R;
import com.android.hjxx.huanbao.base.MyConst;
import com.android.hjxx.huanbao.base.NetPostFilter;
import com.android.hjxx.huanbao.ui.my.center.MySetting;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.*;

public class MyFragmentTest extends AppTest {
    /**
     * Controller for the tab that profile opened, kept so tests can pause and resume it to make
     * the tab reload.
     */
    private ActivityController<MainActivity> tab;
    private MainActivity main;

    /**
     * Must run before text, report or assertBadge, since all of them read main.
     */
    private void profile(String mobile) {
        signIn(mobile);
        tab = profileTab();
        main = tab.get();
    }

    private String text(int id) {
        return text(main, id);
    }

    /** The user reports n finds of a type. */
    private void report(String userId, String findType, int n) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        map.put("findType", findType);
        // The size is captured first, so the wait ends exactly when n new rows exist, however many
        // finds were seeded earlier.
        int before = server.table("finds").size();
        for (int i = 0; i < n; i++) {
            // Replies go to the netPostInterface of the first fragment, which is the callback the
            // profile fragment itself uses.
            NetPostFilter.getInstance().postParam(MyConst.baseURL + "/f/portApp/findAdd", map, "findAdd",
                    ((MyFragment) main.getSupportFragmentManager().getFragments().get(0)).netPostInterface);
        }
        waitFor(() -> server.table("finds").size() == before + n);
    }

    @Test
    public void profileShowsUserRefreshesAndOpensEachRow() {
        profile("13800000001");
        // For user 1 the four fields are joined with single spaces, and the find count starts at
        // 0.
        assertEquals("巡护员小李 普通用户 LV.1 0", text(R.id.TextView_nickname) + " " + text(R.id.TextView_userType) + " "
                + text(R.id.TextView_level) + " " + text(R.id.TextView_findCount1));
        report("1", "1", 1);
        ((SmartRefreshLayout) main.findViewById(R.id.refreshLayout)).autoRefresh();
        // autoRefresh reloads the profile, and the count must rise to 1 after the single report
        // above.
        waitFor(() -> text(R.id.TextView_findCount1).equals("1"));

        // The row order matches the class names in the assert below, one name per row.
        int[] rows = {R.id.LinearLayout_person, R.id.TextView_item_faxian, R.id.TextView_item_quyu, R.id.TextView_item_fenpei,
                R.id.TextView_item_chuli, R.id.TextView_item_jiaru, R.id.TextView_item_weixin, R.id.TextView_item_phone,
                R.id.TextView_item_xiaoxi, R.id.TextView_item_shezhi};
        StringBuilder opened = new StringBuilder();
        Intent intent = null;
        for (int row : rows) {
            click(main.findViewById(row));
            intent = nextStarted();
            // replaceAll removes everything up to the last dot, so ".ui.my.center.MySetting"
            // becomes "MySetting".
            opened.append(intent.getComponent().getShortClassName().replaceAll(".*\\.", "")).append(' ');
        }
        assertEquals("MyPerson MyFind MyAreaManager MyDistribute MyResolve JiaruActivity BindWeixinActivity BindPhoneActivity "
                + "MyMessage MySetting ", opened.toString());

        // After the loop, intent holds the screen started by the last row, the settings row, so
        // this launches MySetting.
        MySetting setting = launch(intent);
        assertEquals("1.0", text(setting, R.id.TextView_version));
        click(setting.findViewById(R.id.TextView_item_xieyi));
        intent = nextStarted();
        // The agreement row starts a screen whose title and url extras are checked with a single
        // compare.
        assertEquals("用户协议 " + MyConst.baseURL + "/f/portApp/agreement", intent.getStringExtra("title") + " " + intent.getStringExtra("url"));
    }

    @Test
    public void roleCodesGiveRowsAndLabels() {
        // label, review row, handle row (0 shown, 8 gone)
        String[] expected = {"普通用户 8 8", "工作端 0 8", "处理端 8 0", "超级管理员 0 0"};
        // Mobiles ending 1 to 4 pair with expected[0] to expected[3], and the visibility numbers
        // are View.VISIBLE (0) and View.GONE (8).
        for (int i = 0; i < 4; i++) {
            profile("1380000000" + (i + 1));
            assertEquals(expected[i], text(R.id.TextView_userType) + " " + main.findViewById(R.id.LinearLayout_item_fenpei).getVisibility()
                    + " " + main.findViewById(R.id.LinearLayout_item_chuli).getVisibility());
        }
    }

    @Test
    public void levelPicksTheAchievementImageAndResumeReloads() {
        profile("13800000002");
        int[] slots = {R.id.TextView_levelType1, R.id.TextView_levelType2, R.id.TextView_levelType3};
        // Before any reports, user 2's third slot already shows achievement1.
        assertBadge(slots[2], R.mipmap.resource_image_achievement1);
        // The reports add 15 finds of type 1, 5 of type 2 and 10 of type 3, 30 in all, which must
        // lift the level to LV.7.
        report("2", "1", 15);
        report("2", "2", 5);
        report("2", "3", 10);
        // Pausing and then resuming the tab makes it reload the user, without any pull-to-refresh.
        tab.pause().resume();
        waitFor(() -> text(R.id.TextView_level).equals("LV.7"));
        // Slot 0 reads 4, and the first count reads 15, the type-1 total.
        assertEquals("4 15", text(slots[0]) + " " + text(R.id.TextView_findCount1));
        assertBadge(slots[0], R.mipmap.resource_image_achievement4);
        assertBadge(slots[1], R.mipmap.resource_image_achievement2);
        assertBadge(slots[2], R.mipmap.resource_image_achievement3);
    }

    @Test
    public void replyWithoutAUserKeepsTheProfileAndAFailedRequestEndsTheRefresh() {
        profile("13800000001");
        MyFragment fragment = (MyFragment) main.getSupportFragmentManager().getFragments().get(0);
        // A null userinfo and a string userinfo are fed straight to the callback under the "my"
        // tag, and the nickname must stay as it was.
        fragment.netPostInterface.postOnSuccess("my", "{\"userinfo\":null}");
        fragment.netPostInterface.postOnSuccess("my", "{\"userinfo\":\"\"}");
        assertEquals("巡护员小李", text(R.id.TextView_nickname));
        // With baseURL unreachable the refresh request fails, and the wait passes only if that
        // failure stops the refreshing state.
        MyConst.baseURL = UNREACHABLE;
        SmartRefreshLayout refresh = main.findViewById(R.id.refreshLayout);
        refresh.autoRefresh();
        waitFor(() -> !refresh.isRefreshing());
    }

    private void assertBadge(int slot, int image) {
        // getDrawable gives a new Drawable on each call, so the test compares constant states to
        // prove both come from the same image resource.
        assertSame(app.getResources().getDrawable(image).getConstantState(), main.findViewById(slot).getBackground().getConstantState());
    }
}
