/*
 * Tests the reviewer flow. A find seeded as pending appears in the review list and opens in the
 * review detail. It is then passed with an area manager or rejected, and the test checks how the
 * server rows and the list tabs change. The static helpers find, fromProfile, row and openRow are
 * also used by the other center tests. openRow links them: it waits for a row, taps it, checks
 * which detail class the tap started, and builds that detail until its find type has loaded.
 */
package com.android.hjxx.huanbao.ui.my.center;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.android.hjxx.huanbao.AppTest;
import com.android.hjxx.huanbao.MainActivity;
import com.android.hjxx.huanbao.R;
import com.android.hjxx.huanbao.base.App;
import com.android.hjxx.huanbao.ui.my.detials.MyFindDetials;
import com.android.hjxx.huanbao.ui.my.detials.MyFindDetialsDistribute;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class MyDistributeTest extends AppTest {

    /**
     * Takes find ids as 1-based positions in the finds table, so id "3" reads the entry at index
     * 2.
     */
    static JSONObject find(String id) {
        return server.table("finds").get(Integer.parseInt(id) - 1);
    }

    /** Taps a profile tab row; gives the Intent it starts. */
    static Intent fromProfile(int rowId) {
        // Setting App.index to "wode" makes the new MainActivity show its profile part, where the
        // row lives.
        App.index = "wode";
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(rowId));
        return shadowOf(main.getApplication()).getNextStartedActivity();
    }

    /** The list row showing these remarks, or null. */
    static View row(Activity a, String remarks) {
        RecyclerView list = a.findViewById(R.id.recycler_view1);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(R.id.TextView_remarks);
            // Only children that are laid out are searched, and the first row whose remarks match
            // exactly is returned.
            if (remarks.equals(text.getText().toString())) return list.getChildAt(i);
        }
        return null;
    }

    /** Taps the row and opens the screen it routes to. */
    static <T extends Activity> T openRow(Activity list, String remarks, Class<T> expected) {
        // The list fills in asynchronously, so the row is looked up again after the wait instead
        // of being held.
        waitFor(() -> row(list, remarks) != null);
        click(row(list, remarks).findViewById(R.id.RelativeLayout_item));
        Intent intent = shadowOf(list.getApplication()).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        // The detail is built from the started intent, so it gets the same extras the tap put
        // there.
        T detail = Robolectric.buildActivity(expected, intent).setup().get();
        // A non-empty find type means the detail has loaded its find.
        waitFor(() -> ((TextView) detail.findViewById(R.id.TextView_findType)).length() > 0);
        return detail;
    }

    private static void opinion(Activity detail, String text) {
        ((EditText) detail.findViewById(R.id.EditText_statusOpinion)).setText(text);
    }

    @Test
    public void reviewerPassesAFindWithAnAreaManager() {
        signIn("13800000002");
        // Seeding with a null status and a null deal status leaves the find pending review in area
        // 430104.
        String id = seedFind("1", "河边电鱼", "430104", null, null);
        ActivityController<MyDistribute> list = Robolectric.buildActivity(MyDistribute.class, fromProfile(R.id.TextView_item_fenpei)).setup();
        MyFindDetialsDistribute detail = openRow(list.get(), "河边电鱼", MyFindDetialsDistribute.class);
        opinion(detail, "属实");
        click(detail.findViewById(R.id.TextView_managerId));
        // The manager picker is started for a result, so the test launches it itself and later
        // hands the result back.
        Intent pick = shadowOf(detail).getNextStartedActivityForResult().intent;
        MyAreaManager managers = launch(pick);
        RecyclerView rows = managers.findViewById(R.id.recycler_view1);
        // Two managers are offered here, against four in the list opened from the profile.
        waitFor(() -> rows.getChildCount() == 2);
        click(rows.getChildAt(1).findViewById(R.id.Button_select));
        // The picker's result code and result intent are passed to the detail the way a returning
        // activity would deliver them.
        shadowOf(detail).receiveResult(pick, shadowOf(managers).getResultCode(), shadowOf(managers).getResultIntent());
        assertEquals("长沙市渔政执法支队", text(detail, R.id.TextView_managerId));
        click(detail.findViewById(R.id.RadioButton_item1));
        waitFor(detail::isFinishing);
        assertEquals("审核成功", toast());
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
        JSONObject f = find(id);
        // A pass stores status 1, the picked manager's id 2 and the typed opinion.
        assertEquals("1 2 属实", f.getString("status") + " " + f.getString("managerId") + " " + f.getString("statusOpinion"));
        JSONObject message = last(server.table("messages"));
        // The newest message goes to user 1 and points at this find.
        assertEquals("1 " + id, message.getString("userId") + " " + message.getString("findId"));
        // Resuming reloads the list, so the passed find leaves the pending tab, and the second tab
        // then opens it in the read-only MyFindDetials.
        list.pause().resume();
        waitFor(() -> row(list.get(), "河边电鱼") == null);
        click(list.get().findViewById(R.id.RadioButton_type2));
        openRow(list.get(), "河边电鱼", MyFindDetials.class);
    }

    @Test
    public void passWithoutManagerAsksFirstWhileRejectPostsAtOnce() {
        signIn("13800000002");
        String pass = seedFind("1", "无区域", "430104", null, null), reject = seedFind("1", "不属实", "430104", null, null);
        MyDistribute list = launch(new Intent(app, MyDistribute.class));
        MyFindDetialsDistribute detail = openRow(list, "无区域", MyFindDetialsDistribute.class);
        click(detail.findViewById(R.id.RadioButton_item1));
        // Without an opinion, tapping pass only shows a toast.
        assertEquals("请输入审核意见", toast());
        opinion(detail, "无区域");
        click(detail.findViewById(R.id.RadioButton_item1));
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("是否确定不选择审核区域", shadowOf(ask).getTitle().toString());
        // Choosing the negative button cancels the pass, and the status stays "0".
        click(ask.getButton(AlertDialog.BUTTON_NEGATIVE));
        assertEquals("0", find(pass).getString("status"));
        click(detail.findViewById(R.id.RadioButton_item1));
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        waitFor(detail::isFinishing);
        // Confirming without a manager still posts, with status 1 and managerId null.
        assertEquals("1 null", find(pass).getString("status") + " " + find(pass).getString("managerId"));
        MyFindDetialsDistribute second = openRow(list, "不属实", MyFindDetialsDistribute.class);
        opinion(second, "不属实");
        // Reject posts at once, with no confirm dialog.
        click(second.findViewById(R.id.RadioButton_item2));
        waitFor(second::isFinishing);
        assertEquals("2", find(reject).getString("status"));
    }
}
