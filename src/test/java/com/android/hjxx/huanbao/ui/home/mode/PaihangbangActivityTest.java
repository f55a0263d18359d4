/*
 * Robolectric test of the city ranking reached from the splash's fish entry. It seeds four finds
 * across two area ids and then reads each ranking row as "city findCount statusCount". The test
 * checks that the rows come in descending order of find count.
 */
package com.android.hjxx.huanbao.ui.home.mode;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.hjxx.huanbao.AppTest;
import com.android.hjxx.huanbao.R;
import com.android.hjxx.huanbao.ui.my.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.*;

public class PaihangbangActivityTest extends AppTest {

    /**
     * The three labels of a row are joined with single spaces.
     */
    private static String line(RecyclerView rows, int row) {
        View v = rows.getChildAt(row);
        return ((TextView) v.findViewById(R.id.TextView_cityName)).getText() + " " + ((TextView) v.findViewById(R.id.TextView_findCount)).getText()
                + " " + ((TextView) v.findViewById(R.id.TextView_statusCount)).getText();
    }

    @Test
    public void homeEntryRanksCitiesByFindsOfItsType() {
        signIn("13800000001");
        // Three finds use area 430104 and one uses 430202, which gives Changsha a count of 3 and
        // Zhuzhou a count of 1.
        seedFind("1", "株洲电鱼", "430202", "1", null);
        seedFind("1", "长沙电鱼", "430104", "1", null);
        seedFind("1", "长沙网捕", "430104", "2", null);
        seedFind("1", "长沙垂钓", "430104", null, null);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        fix();
        click(splash.findViewById(R.id.LinearLayout_item_yu));
        launch(nextStarted()); // the main screen, which opens the ranking
        PaihangbangActivity ranking = launch(nextStarted());
        RecyclerView rows = ranking.findViewById(R.id.recycler_view);
        // Two rows are expected, one per area id, with the larger count first.
        waitFor(() -> rows.getChildCount() == 2);
        assertEquals("长沙市 3 1", line(rows, 0));
        assertEquals("株洲市 1 1", line(rows, 1));
    }
}
