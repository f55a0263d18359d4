package com.android.hjxx.huanbao.ui.my.center;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.android.hjxx.huanbao.AppTest;
import com.android.hjxx.huanbao.MainActivity;
import com.android.hjxx.huanbao.R;
import com.android.hjxx.huanbao.base.App;
import com.android.hjxx.huanbao.base.MyConst;
import com.android.hjxx.huanbao.base.NetPostFilter;
import com.android.hjxx.huanbao.ui.my.detials.MyFindDetials;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class MyFindTest extends AppTest {

    private static String post(String name, JSONObject body) {
        String[] reply = new String[1];
        NetPostFilter.NetPostInterface cb = new NetPostFilter.NetPostInterface() {
            public void postOnSuccess(String tag, String json) { reply[0] = json; }
            public void postOnFaile(String tag, String msg) { reply[0] = msg; }
        };
        String url = MyConst.baseURL + "/f/portApp/" + name;
        if (name.equals("findAdd")) NetPostFilter.getInstance().postBean(url, body.toJSONString(), name, cb);
        else NetPostFilter.getInstance().postParam(url, body, name, cb);
        waitFor(() -> reply[0] != null);
        return reply[0];
    }

    /**
     * User 1's find posted as the report screen posts it, then reviewed and handled as those screens
     * post (null: not yet). Shared by the find, detail and message tests.
     */
    public static String seed(String type, String remarks, String status, String dealStatus) {
        String img = MyConst.baseIP + "/files/manager", tool = "1".equals(type) ? "101" : null;
        String id = JSONObject.parseObject(post("findAdd", new JSONObject().fluentPut("userId", "1").fluentPut("findType", type)
                .fluentPut("toolType", tool).fluentPut("tools", tool == null ? null : "1011").fluentPut("remarks", remarks)
                .fluentPut("findAddress", "长沙市岳麓区橘子洲").fluentPut("imgUrl", img + "1.png;" + img + "2.png")
                .fluentPut("videoUrl", MyConst.baseIP + "/cos/v.mp4").fluentPut("latitude", "28.2").fluentPut("longitude", "112.9"))).getString("id");
        JSONObject p = new JSONObject().fluentPut("id", id).fluentPut("findId", id).fluentPut("status", status).fluentPut("statusOpinion", "属实");
        if (status != null) post("findCheck", p);
        if (dealStatus != null) post("findDeal", p.fluentPut("status", dealStatus).fluentPut("verifyContent", "已取缔").fluentPut("imgsUrl", img + "3.png"));
        return id;
    }

    /** User 1 taps 我发现的 on the profile tab. */
    private MyFind open() {
        signIn("13800000001");
        App.index = "wode";
        click(Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.TextView_item_faxian));
        return launch(nextStarted());
    }

    private static View row(MyFind screen, String remarks) {
        RecyclerView list = screen.findViewById(R.id.recycler_view1);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (remarks.equals(text(list.getChildAt(i), R.id.TextView_remarks))) return list.getChildAt(i);
        }
        return null;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listsMyFindsByTypeAndOpensOne() {
        seed("1", "江边电鱼", null, null);
        String id = seed("2", "排污口冒黑水", null, null);
        MyFind screen = open();
        waitFor(() -> row(screen, "江边电鱼") != null);
        assertNull(row(screen, "排污口冒黑水"));
        click(screen.findViewById(R.id.RadioButton_type2));
        waitFor(() -> row(screen, "排污口冒黑水") != null);
        assertNull(row(screen, "江边电鱼"));
        View row = row(screen, "排污口冒黑水");
        assertEquals(last(server.table("finds")).getString("findTime"), text(row, R.id.TextView_findTime));
        assertEquals("待审核", text(row, R.id.TextView_status));
        waitFor(() -> ((ImageView) row.findViewById(R.id.ImageView_imgUrl)).getDrawable() != null);
        click(row);
        Intent detail = nextStarted();
        assertEquals(MyFindDetials.class.getName(), detail.getComponent().getClassName());
        assertEquals(id, detail.getStringExtra("id"));
    }

    @Test
    @Config(qualifiers = "h2000dp")
    public void statusAndDealStatusGiveLabelAndColour() {
        Object[][] cases = {{null, null, "待审核", R.color.colorAccent}, {"1", null, "待处理", R.color.colorAccent},
                {"1", "1", "已处理", R.color.green0}, {"1", "2", "无需处理", R.color.red}, {"2", null, "审核不通过", R.color.red}};
        for (Object[] c : cases) seed("1", "发现" + c[2], (String) c[0], (String) c[1]);
        MyFind screen = open();
        waitFor(() -> row(screen, "发现待审核") != null);
        for (Object[] c : cases) {
            TextView status = row(screen, "发现" + c[2]).findViewById(R.id.TextView_status);
            assertEquals(c[2], status.getText().toString());
            assertEquals(app.getColor((int) c[3]), status.getCurrentTextColor());
        }
    }
}
