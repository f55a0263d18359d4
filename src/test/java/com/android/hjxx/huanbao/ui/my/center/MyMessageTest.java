/*
 * Follows a message from the profile tab's message row to its detail, and from there to the find
 * it refers to. The list, the message detail and the find detail are each launched from the intent
 * the previous tap started. The title, time and find id must carry through unchanged.
 */
package com.android.hjxx.huanbao.ui.my.center;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.android.hjxx.huanbao.AppTest;
import com.android.hjxx.huanbao.MainActivity;
import com.android.hjxx.huanbao.R;
import com.android.hjxx.huanbao.base.App;
import com.android.hjxx.huanbao.ui.my.detials.MyFindDetials;
import com.android.hjxx.huanbao.ui.my.detials.MyMessageDetials;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

public class MyMessageTest extends AppTest {

    @Test
    public void messagesListOpenOneAndItsFind() {
        // The find is seeded already reviewed and handled, with status "1" and deal status "1",
        // before the user signs in.
        String id = seedFind("1", "江边电鱼", "430104", "1", "1");
        signIn("13800000001");
        App.index = "wode";
        click(Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.TextView_item_xiaoxi));
        MyMessage messages = launch(nextStarted());
        RecyclerView list = messages.findViewById(R.id.recycler_view1);
        // The list fills in asynchronously, and two messages are expected.
        waitFor(() -> list.getChildCount() == 2);
        assertEquals("您上报的发现已处理", text(list.getChildAt(0), R.id.TextView_manageDep));
        String time = text(list.getChildAt(0), R.id.TextView_mobile);
        // The row shows the stored messageTime exactly as stored.
        assertEquals(last(server.table("messages")).getString("messageTime"), time);

        click(list.getChildAt(0));
        MyMessageDetials message = launch(nextStarted());
        assertEquals("您上报的发现已处理", text(message, R.id.TextView_messageTitle));
        assertEquals(time, text(message, R.id.TextView_messageTime));
        // The content puts the find remarks and the handling opinion on two lines.
        assertEquals("发现：江边电鱼\n处理意见：已取缔", text(message, R.id.TextView_messageContent));
        assertEquals(id, text(message, R.id.TextView_findId));

        // Tapping the find id opens MyFindDetials with that id, and its status then reads as
        // handled.
        click(message.findViewById(R.id.TextView_findId));
        Intent find = nextStarted();
        assertEquals(MyFindDetials.class.getName(), find.getComponent().getClassName());
        assertEquals(id, find.getStringExtra("id"));
        MyFindDetials detail = launch(find);
        waitFor(() -> "江边电鱼".equals(text(detail, R.id.TextView_remarks)));
        assertEquals("已处理", text(detail, R.id.TextView_dealStatus));
    }
}
