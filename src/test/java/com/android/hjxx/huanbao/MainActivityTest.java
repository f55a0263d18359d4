/*
 * Checks the main screen as the splash screen's entries open it: which tab is checked and which
 * fragment shows, which entries also start the ranking screen with their find type, and that
 * logging out clears the stored user so the next start from the splash goes to login. Every test
 * signs a seeded user in first, so the entries open the main screen.
 */
package com.android.hjxx.huanbao;

import android.content.Intent;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;

import com.android.hjxx.huanbao.ui.find.FindFragment;
import com.android.hjxx.huanbao.ui.home.mode.PaihangbangActivity;
import com.android.hjxx.huanbao.ui.my.LoginActivity;
import com.android.hjxx.huanbao.ui.my.MyFragment;
import com.android.hjxx.huanbao.ui.my.SplashActivity;
import com.blankj.utilcode.util.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class MainActivityTest extends AppTest {

    /** Starts the app and taps a splash entry; returns what it opened. */
    private Intent entry(int id) {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // A good fix arrives before the tap, as on a device whose location is already known.
        fix();
        click(splash.findViewById(id));
        // nextStarted takes the oldest started Intent not yet taken, so the caller gets the one
        // the entry's tap started.
        return nextStarted();
    }

    /**
     * Gives the fragment of that class that is added and not hidden, or null when there is none;
     * the tests use null to show the other tab is not on screen.
     */
    private static Fragment shown(MainActivity main, Class<?> cls) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f) && !f.isHidden()) return f;
        }
        return null;
    }

    @Test
    public void tabsOpenOnThePartTheEntryChose() {
        signIn("13800000001");
        MainActivity main = launch(entry(R.id.LinearLayout_item_xunhu));
        assertTrue(((RadioButton) main.findViewById(R.id.RadioButton_find)).isChecked());
        assertTrue(shown(main, FindFragment.class) != null && shown(main, MyFragment.class) == null);
        // This entry only picks the tab: no further activity, such as a ranking, is started.
        assertNull(nextStarted());
        click(main.findViewById(R.id.RadioButton_my));
        assertTrue(shown(main, MyFragment.class) != null && shown(main, FindFragment.class) == null);
        // Letting the profile load finishes its request before this test opens a second main
        // screen.
        waitForProfile(main);

        // A new splash and main screen, this time from the other entry; the tab must be checked
        // without any click.
        main = launch(entry(R.id.LinearLayout_item_wode));
        assertTrue(((RadioButton) main.findViewById(R.id.RadioButton_my)).isChecked());
        assertTrue(shown(main, MyFragment.class) != null && shown(main, FindFragment.class) == null);
    }

    @Test
    public void homeEntriesOpenTheRankingOfTheirFindType() {
        signIn("13800000001");
        // Entry i opens the ranking of find type i + 1: the first gives "1", the third "3".
        int[] entries = {R.id.LinearLayout_item_yu, R.id.LinearLayout_item_huanjing, R.id.LinearLayout_item_dongwu};
        for (int i = 0; i < 3; i++) {
            MainActivity main = launch(entry(entries[i]));
            assertTrue(shown(main, FindFragment.class) != null);
            // The main screen came from the first Intent taken, so this is the next one started
            // after the tap.
            Intent ranking = nextStarted();
            assertEquals(PaihangbangActivity.class.getName(), ranking.getComponent().getClassName());
            assertEquals(String.valueOf(i + 1), ranking.getStringExtra("findType"));
        }
    }

    @Test
    public void logOutClearsTheUserAndTheNextStartGoesToLogin() {
        signIn("13800000001");
        MainActivity main = launch(entry(R.id.LinearLayout_item_wode));
        waitForProfile(main);
        click(shown(main, MyFragment.class).getView().findViewById(R.id.TextView_item_tuichu));
        // SPUtils.getString gives "" for a missing key, so these show that both stored values are
        // gone.
        assertEquals("", SPUtils.getInstance().getString("userId"));
        assertEquals("", SPUtils.getInstance().getString("userBeanJson"));
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(main.isFinishing());

        // With no user stored, the same entry now starts login instead of the main screen.
        assertEquals(LoginActivity.class.getName(), entry(R.id.LinearLayout_item_wode).getComponent().getClassName());
    }
}
