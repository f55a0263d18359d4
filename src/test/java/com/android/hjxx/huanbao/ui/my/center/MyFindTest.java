/*
 * Tests the list of the user's own finds. Finds are split across radio tabs by find type, and each
 * row shows the time, a status label and an image. Tapping a row opens MyFindDetials with the find
 * id. A second test seeds one find for each status and deal-status pair and checks the label and
 * text colour of each row.
 */
package com.android.hjxx.huanbao.ui.my.center;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.hjxx.huanbao.AppTest;
import com.android.hjxx.huanbao.MainActivity;
import com.android.hjxx.huanbao.R;
import com.android.hjxx.huanbao.base.App;
import com.android.hjxx.huanbao.ui.my.detials.MyFindDetials;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class MyFindTest extends AppTest {

    /** User 1 taps 我发现的 on the profile tab. */
    private MyFind open() {
        // Signs in, opens MainActivity on its profile part, taps the finds row and launches the
        // screen that tap started.
        signIn("13800000001");
        App.index = "wode";
        click(Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.TextView_item_faxian));
        return launch(nextStarted());
    }

    /**
     * Only laid-out rows are searched, so a row that is off screen reads as missing.
     */
    private static View row(MyFind screen, String remarks) {
        RecyclerView list = screen.findViewById(R.id.recycler_view1);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (remarks.equals(text(list.getChildAt(i), R.id.TextView_remarks))) return list.getChildAt(i);
        }
        return null;
    }

    @Test
    public void listsMyFindsByTypeAndOpensOne() {
        seedFind("1", "江边电鱼", "430104", null, null);
        String id = seedFind("2", "排污口冒黑水", "430104", null, null);
        MyFind screen = open();
        waitFor(() -> row(screen, "江边电鱼") != null);
        // A type-2 find stays off the first tab.
        assertNull(row(screen, "排污口冒黑水"));
        click(screen.findViewById(R.id.RadioButton_type2));
        waitFor(() -> row(screen, "排污口冒黑水") != null);
        assertNull(row(screen, "江边电鱼"));
        View row = row(screen, "排污口冒黑水");
        // The time on the row is the same text as the stored findTime.
        assertEquals(last(server.table("finds")).getString("findTime"), text(row, R.id.TextView_findTime));
        assertEquals("待审核", text(row, R.id.TextView_status));
        // The image loads asynchronously, so the test polls until the view has a drawable.
        waitFor(() -> ((ImageView) row.findViewById(R.id.ImageView_imgUrl)).getDrawable() != null);
        click(row);
        Intent detail = nextStarted();
        assertEquals(MyFindDetials.class.getName(), detail.getComponent().getClassName());
        // The detail receives the find id as its "id" extra.
        assertEquals(id, detail.getStringExtra("id"));
    }

    @Test
    @Config(qualifiers = "h2000dp")
    public void statusAndDealStatusGiveLabelAndColour() {
        // Each case is status, deal status, expected label and colour resource; for example status
        // "1" with deal status "2" shows 无需处理 in red.
        Object[][] cases = {{null, null, "待审核", R.color.colorAccent}, {"1", null, "待处理", R.color.colorAccent},
                {"1", "1", "已处理", R.color.green0}, {"1", "2", "无需处理", R.color.red}, {"2", null, "审核不通过", R.color.red}};
        // Remarks are built as "发现" plus the label, so each row can be found by its expected
        // label.
        for (Object[] c : cases) seedFind("1", "发现" + c[2], "430104", (String) c[0], (String) c[1]);
        MyFind screen = open();
        waitFor(() -> row(screen, "发现待审核") != null);
        for (Object[] c : cases) {
            TextView status = row(screen, "发现" + c[2]).findViewById(R.id.TextView_status);
            assertEquals(c[2], status.getText().toString());
            // getColor turns the colour resource into the ARGB value that the TextView reports.
            assertEquals(app.getColor((int) c[3]), status.getCurrentTextColor());
        }
    }
}
