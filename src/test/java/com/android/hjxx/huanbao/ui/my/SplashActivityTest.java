/*
 * Tests the splash screen: its entry body stays hidden until a location fix arrives, a good fix
 * shows the city and five entry rows, and tapping an entry goes to login or to the main screen.
 * Each test builds a fresh SplashActivity and then calls the AppTest fix helpers on it. The
 * permission test feeds the grant result by hand and counts the dialogs that follow.
 */
package com.android.hjxx.huanbao.ui.my;

import android.Manifest;
import android.content.Intent;
import android.location.LocationManager;
import android.view.View;

import com.android.hjxx.huanbao.AppTest;
import com.android.hjxx.huanbao.MainActivity;
import com.android.hjxx.huanbao.R;
import com.android.hjxx.huanbao.base.App;
import com.blankj.utilcode.util.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SplashActivityTest extends AppTest {

    /**
     * setup runs create, start and resume, so the activity is on screen before any fix is
     * delivered.
     */
    private SplashActivity start() {
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    @Test
    public void fixShowsCityAndTheFiveEntries() {
        SplashActivity splash = start();
        View body = splash.findViewById(R.id.LinearLayout_item_body);
        assertEquals(View.GONE, body.getVisibility());
        // fix() with no arguments gives a location that the asserts below expect to resolve to
        // this city and adcode 430104.
        fix();
        assertEquals(View.VISIBLE, body.getVisibility());
        assertEquals("长沙市岳麓区", text(splash, R.id.TextView_item_chengshi));
        for (int id : new int[]{R.id.LinearLayout_item_yu, R.id.LinearLayout_item_huanjing, R.id.LinearLayout_item_dongwu,
                R.id.LinearLayout_item_xunhu, R.id.LinearLayout_item_wode}) {
            assertEquals(View.VISIBLE, splash.findViewById(id).getVisibility());
        }
        assertEquals("430104", App.appMapLocation.getAdCode());
    }

    /** Granting all four in the system dialog checks network and location once: one dialog when location is off. */
    @Test
    public void grantInTheSystemDialogChecksOnce() {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        // Denying first makes start ask for the permissions, and turning location off sends the
        // post-grant check down the location-off path.
        shadowOf(app).denyPermissions(perms);
        shadowOf(app.getSystemService(LocationManager.class)).setLocationEnabled(false);
        SplashActivity splash = start();
        shadowOf(app).grantPermissions(perms);
        // new int[4] holds four zeros, and each zero equals PackageManager.PERMISSION_GRANTED, so
        // this is the reply of a system dialog where all four were granted.
        splash.onRequestPermissionsResult(10004, perms, new int[4]);
        idle();
        // Exactly one dialog means the check ran once, not once for each permission.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void failedFixLeavesEntriesHidden() {
        SplashActivity splash = start();
        // A fix with these arguments must leave the body hidden.
        fix(28.2282, 112.9388, "", 12);
        assertEquals(View.GONE, splash.findViewById(R.id.LinearLayout_item_body).getVisibility());
    }

    @Test
    public void entryOpensLoginWhenNoUserIsStored() {
        SplashActivity splash = start();
        fix();
        click(splash.findViewById(R.id.LinearLayout_item_xunhu));
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        // The splash finishes itself once it has started the next screen.
        assertTrue(splash.isFinishing());
    }

    @Test
    public void entryOpensMainScreenOnItsPartWhenSignedIn() {
        signIn("13800000001");
        // App.userBean is cleared after signIn, so the splash must rebuild the user from what was
        // stored, and the asserts below check that the mobile and the stored userId agree.
        App.userBean = null;
        SplashActivity splash = start();
        fix();
        click(splash.findViewById(R.id.LinearLayout_item_wode));
        Intent main = nextStarted();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The wode entry sets App.index to "wode" before starting MainActivity.
        assertEquals("wode", App.index);
        assertEquals("13800000001", App.userBean.getMobile());
        assertEquals(App.userBean.getId(), SPUtils.getInstance().getString("userId"));
        assertTrue(splash.isFinishing());
    }
}
