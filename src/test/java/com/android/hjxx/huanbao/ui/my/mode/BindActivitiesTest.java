/*
 * Drives the two account-binding screens end to end against the test server: a WeChat sign-in user
 * must bind a phone before the patrol button opens the map, and a phone user binds WeChat from the
 * profile tab. WeChat's reply is played by wechatAnswers, and the code it passes decides the
 * openid the server stores ("bp1" becomes "oid_bp1"). Each test checks the screen state, the rows
 * in the server's users table and the user kept in SPUtils or App.userBean.
 */
package com.android.hjxx.huanbao.ui.my.mode;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.android.hjxx.huanbao.AppTest;
import com.android.hjxx.huanbao.MainActivity;
import com.android.hjxx.huanbao.R;
import com.android.hjxx.huanbao.base.App;
import com.android.hjxx.huanbao.ui.my.LoginActivity;
import com.android.hjxx.huanbao.wxapi.WXEntryActivity;
import com.blankj.utilcode.util.SPUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.*;

public class BindActivitiesTest extends AppTest {

    /** WeChat's part on the device: it answers the sign-in request through WXEntryActivity. */
    private void wechatAnswers(String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        // onResp is called directly on a set-up WXEntryActivity, the way the WeChat SDK delivers
        // its reply.
        Robolectric.buildActivity(WXEntryActivity.class).setup().get().onResp(resp);
    }

    @Test
    public void weChatUserBindsAPhoneFromThePatrolButton() {
        App.index = "find";
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // This row starts the WeChat sign-in; the reply comes from wechatAnswers on the next line.
        click(login.findViewById(R.id.TextView_item_login2));
        wechatAnswers("bp1");
        // The login round trip is asynchronous, so the test waits for LoginActivity to finish
        // before reading the next started intent.
        waitFor(login::isFinishing);
        MainActivity main = launch(nextStarted());
        click(main.findViewById(R.id.Button_find));
        // Without a bound phone the patrol button opens BindPhoneActivity; the last tap of this
        // test shows it opens SportMapActivity once the phone is bound.
        BindPhoneActivity bind = launch(nextStarted());
        View button = bind.findViewById(R.id.TextView_item_login);
        // The bind button stays disabled until a location fix gives a region; fix() supplies one.
        assertFalse(button.isEnabled());
        fix();
        assertTrue(button.isEnabled());
        click(button);
        // An enabled button still checks the fields, and with both empty it asks for the phone
        // number or code.
        assertEquals("请输入手机号或验证码", toast());

        EditText number = bind.findViewById(R.id.EditText_loginname);
        Button code = bind.findViewById(R.id.ImageView_logincode);
        String mobile = "13900000009";
        // A seven-digit number is refused with a format toast, the code button stays enabled, and
        // no SMS code is recorded for it.
        number.setText("1390000");
        click(code);
        assertEquals("手机号格式不对", toast());
        assertTrue(code.isEnabled());
        number.setText(mobile);
        click(code);
        // A valid number disables the button and starts the resend countdown shown in its label.
        assertFalse(code.isEnabled());
        assertTrue(code.getText().toString().endsWith("秒后可重发"));
        // The SMS request is asynchronous, so the test waits until the server holds a code for the
        // number and then types that code.
        waitFor(() -> server.lastSmsCode(mobile) != null);
        assertNull(server.lastSmsCode("1390000"));
        ((EditText) bind.findViewById(R.id.EditText_loginpwd)).setText(server.lastSmsCode(mobile));
        click(button);
        waitFor(bind::isFinishing);
        assertEquals("绑定手机号成功", toast());
        JSONObject user = last(server.table("users"));
        // The region codes are the fix's adCode 430104 at province, city and district level.
        assertEquals("oid_bp1 13900000009 430000 430100 430104", user.getString("openid") + " " + user.getString("mobile") + " "
                + user.getString("province") + " " + user.getString("city") + " " + user.getString("country"));
        // The bound number must also reach the user saved under userBeanJson.
        assertTrue(SPUtils.getInstance().getString("userBeanJson").contains(mobile));
        click(main.findViewById(R.id.Button_find));
        assertTrue(nextStarted().getComponent().getClassName().endsWith(".SportMapActivity"));
    }

    @Test
    public void failedFixGivesNoRegionSoBindingStaysOff() {
        BindPhoneActivity bind = Robolectric.buildActivity(BindPhoneActivity.class).setup().get();
        // Built without signing in; this fix has the same coordinates, but the test expects it to
        // yield no region, so binding stays off.
        fix(28.2282, 112.9388, "", 12);
        assertFalse(bind.findViewById(R.id.TextView_item_login).isEnabled());
    }

    @Test
    public void phoneUserBindsWeChatFromTheProfileRow() {
        signIn("13800000003");
        click(profileTab().get().findViewById(R.id.TextView_item_weixin));
        BindWeixinActivity bind = launch(nextStarted());
        click(bind.findViewById(R.id.TextView_item_login));
        wechatAnswers("bw1");
        waitFor(bind::isFinishing);
        assertEquals("微信绑定成功", toast());
        // get(2) is the third row of the users table, which this test expects to be the signed-in
        // phone user's.
        JSONObject user = server.table("users").get(2);
        assertEquals("oid_bw1 uid_bw1 处理员小张", user.getString("openid") + " " + user.getString("unionid") + " " + user.getString("nickname"));
        assertEquals("oid_bw1", App.userBean.getOpenid());
        // The user in memory is refreshed too, with the head image URL the server stored.
        assertEquals(user.getString("headimgurl"), App.userBean.getHeadimgurl());
    }
}
