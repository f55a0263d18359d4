/*
 * Robolectric tests of the SMS-code and WeChat login screen, opened from the splash when no user
 * is stored. The SMS tests check the rules in order: agreement first, then empty fields, then the
 * code. The code that the server really sent is read back through server.lastSmsCode, which the
 * tests use to pick a wrong code or type the right one. A successful login stores userId in
 * SPUtils, sets App.userBean, finishes the screen and starts MainActivity.
 */
package com.android.hjxx.huanbao.ui.my;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.android.hjxx.huanbao.AppTest;
import com.android.hjxx.huanbao.MainActivity;
import com.android.hjxx.huanbao.R;
import com.android.hjxx.huanbao.base.App;
import com.android.hjxx.huanbao.base.MyConst;
import com.android.hjxx.huanbao.ui.my.center.MyWebview;
import com.android.hjxx.huanbao.wxapi.WXEntryActivity;
import com.blankj.utilcode.util.SPUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginActivityTest extends AppTest {

    /** The login screen as the splash opens it when no user is stored. */
    private LoginActivity open() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        fix();
        click(splash.findViewById(R.id.LinearLayout_item_xunhu));
        return launch(nextStarted());
    }

    /**
     * The mobile goes into EditText_loginname and the code into EditText_loginpwd.
     */
    private static void type(LoginActivity login, String mobile, String code) {
        ((EditText) login.findViewById(R.id.EditText_loginname)).setText(mobile);
        ((EditText) login.findViewById(R.id.EditText_loginpwd)).setText(code);
    }

    @Test
    public void smsCodeChecksTheNumberThenCountsDown60s() {
        LoginActivity login = open();
        Button code = login.findViewById(R.id.ImageView_logincode);
        // A seven-digit number fails the format check. No code is sent and the button stays
        // enabled.
        type(login, "1380000", "");
        click(code);
        assertEquals("手机号格式不对", toast());
        assertTrue(code.isEnabled());
        assertNull(server.lastSmsCode("1380000"));

        type(login, "13800000002", "");
        click(code);
        // A valid number disables the button and starts a countdown in its text.
        assertFalse(code.isEnabled());
        assertTrue(code.getText().toString().endsWith("秒后可重发"));
        waitFor(() -> server.lastSmsCode("13800000002") != null);
        // The main looper's clock is moved forward 60 seconds, so the countdown finishes and the
        // original label comes back.
        shadowOf(login.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertTrue(code.isEnabled());
        assertEquals("获取验证码", code.getText().toString());
    }

    @Test
    public void loginRulesAndAWrongCode() {
        LoginActivity login = open();
        click(login.findViewById(R.id.TextView_item_login));
        assertEquals("请先阅读用户协议", toast());

        click(login.findViewById(R.id.CheckBox_read));
        click(login.findViewById(R.id.TextView_item_login));
        assertEquals("请输入手机号或验证码", toast());

        type(login, "13800000001", "");
        click(login.findViewById(R.id.ImageView_logincode));
        waitFor(() -> server.lastSmsCode("13800000001") != null);
        // The wrong code is picked so that it can never equal the code that was sent.
        String wrong = server.lastSmsCode("13800000001").equals("000000") ? "111111" : "000000";
        type(login, "13800000001", wrong);
        click(login.findViewById(R.id.TextView_item_login));
        waitFor(() -> "验证码错误".equals(toast()));
        assertFalse(login.isFinishing());
        // A rejected code stores no user and starts no screen.
        assertEquals("", SPUtils.getInstance().getString("userId"));
        assertNull(nextStarted());
    }

    @Test
    public void loginWithTheRightCodeStoresTheUserAndOpensMain() {
        LoginActivity login = open();
        type(login, "13800000003", "");
        click(login.findViewById(R.id.ImageView_logincode));
        waitFor(() -> server.lastSmsCode("13800000003") != null);
        type(login, "13800000003", server.lastSmsCode("13800000003"));
        click(login.findViewById(R.id.CheckBox_read));
        click(login.findViewById(R.id.TextView_item_login));
        waitFor(login::isFinishing);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals("3", SPUtils.getInstance().getString("userId"));
        // The nickname comes from the server's record for user "3".
        assertEquals("处理员小张", App.userBean.getNickname());
    }

    @Test
    public void agreementOpensTheAgreementPage() {
        LoginActivity login = open();
        click(login.findViewById(R.id.TextView_read));
        MyWebview page = launch(nextStarted());
        assertEquals("用户协议", text(page, R.id.TextView_toolbar_title));
        // The agreement page loads a fixed path under the base URL.
        assertEquals(MyConst.baseURL + "/f/portApp/agreement", shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void weChatLoginRegistersTheWeChatUserAndOpensMain() {
        LoginActivity login = open();
        click(login.findViewById(R.id.TextView_item_login2));
        // WeChat answers by starting the entry screen, which hands its reply to onResp.
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, new Intent()).setup().get();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "wxcode7";
        entry.onResp(resp);
        assertTrue(entry.isFinishing());
        waitFor(login::isFinishing);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        JSONObject user = last(server.table("users"));
        assertEquals("oid_wxcode7", user.getString("openid"));
        // For code wxcode7, the server stored openid oid_wxcode7 and a nickname that ends with the
        // code's last four characters, ode7.
        assertEquals("微信用户ode7", user.getString("nickname"));
        assertEquals(user.getString("id"), SPUtils.getInstance().getString("userId"));
        assertEquals(user.getString("nickname"), App.userBean.getNickname());
    }
}
