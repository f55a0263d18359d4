/*
 * Tests the area-manager list, opened both from the profile row and for a find. From the profile
 * it lists four managers with name, address and image, and no select button. Opened for a find
 * whose area has no manager, it shows the no-data toast and an empty list.
 */
package com.android.hjxx.huanbao.ui.my.center;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.hjxx.huanbao.AppTest;
import com.android.hjxx.huanbao.R;

import org.junit.Test;

import static com.android.hjxx.huanbao.ui.my.center.MyDistributeTest.fromProfile;
import static org.junit.Assert.*;

public class MyAreaManagerTest extends AppTest {

    @Test
    public void profileRowListsManagersWithNameAddressAndImage() {
        signIn("13800000001");
        // fromProfile taps the row on a fresh MainActivity and returns the intent that the tap
        // started.
        MyAreaManager screen = launch(fromProfile(R.id.TextView_item_quyu));
        RecyclerView rows = screen.findViewById(R.id.recycler_view1);
        waitFor(() -> rows.getChildCount() == 4);
        View first = rows.getChildAt(0);
        assertEquals("名称：岳麓区环境保护局", text(first, R.id.TextView_manageDep));
        assertEquals("地址：长沙市岳麓区金星中路1号", text(first, R.id.TextView_mobile));
        // The select button stays hidden when the list is reached from the profile row.
        assertEquals(View.GONE, first.findViewById(R.id.Button_select).getVisibility());
        waitFor(() -> ((ImageView) first.findViewById(R.id.ImageView_imgUrl)).getDrawable() != null);
    }

    @Test
    public void noManagerForTheFindsAreaGivesNoData() {
        String id = seedFind("1", "武昌江滩", "420106", null, null);
        // isSelect and findId open the list in the mode used for a find, here one seeded with area
        // code 420106.
        MyAreaManager screen = launch(new Intent(app, MyAreaManager.class).putExtra("isSelect", true).putExtra("findId", id));
        // The toast text is polled because the list request completes after launch.
        waitFor(() -> "暂无数据".equals(toast()));
        assertEquals(0, ((RecyclerView) screen.findViewById(R.id.recycler_view1)).getChildCount());
    }
}
