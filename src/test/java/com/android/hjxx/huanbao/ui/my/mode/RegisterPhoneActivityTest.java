/*
 * Covers phone registration, from the splash screen through login to RegisterPhoneActivity. The
 * test runs the SMS code flow and checks the user row the server creates, with region codes taken
 * from the location fix. A second test registers with no fix and expects a toast while the screen
 * stays open.
 */
package com.android.hjxx.huanbao.ui.my.mode;

import android.widget.Button;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.android.hjxx.huanbao.AppTest;
import com.android.hjxx.huanbao.MainActivity;
import com.android.hjxx.huanbao.R;
import com.android.hjxx.huanbao.base.App;
import com.android.hjxx.huanbao.ui.my.LoginActivity;
import com.android.hjxx.huanbao.ui.my.SplashActivity;
import com.blankj.utilcode.util.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class RegisterPhoneActivityTest extends AppTest {

    @Test
    public void registerWithPhoneAndCodeInTheFixesRegion() {
        // splash (fix in Yuelu, adCode 430104) -> login -> register
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The fix is fed once the splash screen is up, and the region codes checked at the end
        // come from it.
        fix();
        // LinearLayout_item_xunhu leads to LoginActivity, whose register link opens
        // RegisterPhoneActivity.
        click(splash.findViewById(R.id.LinearLayout_item_xunhu));
        LoginActivity login = launch(nextStarted());
        click(login.findViewById(R.id.TextView_item_register));
        RegisterPhoneActivity register = launch(nextStarted());

        EditText mobile = register.findViewById(R.id.EditText_loginname);
        Button code = register.findViewById(R.id.ImageView_logincode);
        mobile.setText("1390000");
        // A seven-digit number fails the format check, so the button stays enabled and the server
        // records no code.
        click(code);
        assertEquals("手机号格式不对", toast());
        assertTrue(code.isEnabled());
        assertNull(server.lastSmsCode("1390000"));

        mobile.setText("13900000009");
        click(code);
        // A valid number disables the button for the resend countdown.
        assertFalse(code.isEnabled());
        assertTrue(code.getText().toString().endsWith("秒后可重发"));
        // The code arrives asynchronously and is copied from the server into the code field.
        waitFor(() -> server.lastSmsCode("13900000009") != null);
        ((EditText) register.findViewById(R.id.EditText_loginpwd)).setText(server.lastSmsCode("13900000009"));
        click(register.findViewById(R.id.TextView_item_login));
        waitFor(register::isFinishing);

        // Successful registration finishes and starts MainActivity directly.
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        JSONObject user = last(server.table("users"));
        assertEquals("13900000009", user.getString("mobile"));
        // The fix's adCode 430104 reduced to province and city level gives 430000 and 430100.
        assertEquals("430000", user.getString("province"));
        assertEquals("430100", user.getString("city"));
        assertEquals("430104", user.getString("country"));
        // The server's id is saved as userId in SPUtils, and the user is also kept in
        // App.userBean.
        assertEquals(user.getString("id"), SPUtils.getInstance().getString("userId"));
        assertEquals("13900000009", App.userBean.getMobile());
    }

    @Test
    public void registerWithoutAFixTellsTheUserAndSendsNothing() {
        // App.appMapLocation is static, so it is cleared here to make sure no fix is present.
        App.appMapLocation = null;
        RegisterPhoneActivity register = Robolectric.buildActivity(RegisterPhoneActivity.class).setup().get();
        ((EditText) register.findViewById(R.id.EditText_loginname)).setText("13900000008");
        ((EditText) register.findViewById(R.id.EditText_loginpwd)).setText("1234");
        click(register.findViewById(R.id.TextView_item_login));
        // Without a fix, the tap only gives the location-failed toast and the activity stays open.
        assertEquals("定位失败，无法获取所在地区", toast());
        assertFalse(register.isFinishing());
    }
}
