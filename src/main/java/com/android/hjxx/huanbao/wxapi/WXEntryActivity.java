package com.android.hjxx.huanbao.wxapi;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.android.hjxx.huanbao.base.App;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * WeChat sign-in. getUserInfo asks WeChat for an authorization code; WeChat answers by starting
 * this activity. The code is traded for an access token, the token for the user's profile, and
 * the profile's JSON text goes to the listener kept by getUserInfo.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    public static String APP_ID = "wx0000000000000000";
    public static String APP_SECRET = "00000000000000000000000000000000";
    public static String wxApiURL = "http://127.0.0.1:8080/wx";

    private static WXEntryListener mListener;
    private static OkHttpClient client = new OkHttpClient();

    private IWXAPI api;

    public interface WXEntryListener {
        void setDefalut(Object response);
    }

    /**
     * Keeps the listener for the reply that arrives later through onResp.
     */
    public static void getUserInfo(WXEntryListener listener) {
        mListener = listener;
        IWXAPI api = WXAPIFactory.createWXAPI(App.getInstance(), APP_ID);
        api.registerApp(APP_ID);
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        api.sendReq(req);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, APP_ID);
        api.handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    /**
     * Only a successful sign-in reply starts the profile requests. Every reply, including a
     * cancelled sign-in or a share result, closes this screen.
     */
    @Override
    public void onResp(BaseResp baseResp) {
        if (baseResp instanceof SendAuth.Resp && baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
            getAccessToken(((SendAuth.Resp) baseResp).code);
        }
        finish();
    }

    private static void getAccessToken(final String code) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpUrl tokenUrl = HttpUrl.get(wxApiURL + "/sns/oauth2/access_token").newBuilder()
                            .addQueryParameter("appid", APP_ID)
                            .addQueryParameter("secret", APP_SECRET)
                            .addQueryParameter("code", code)
                            .addQueryParameter("grant_type", "authorization_code")
                            .build();
                    JSONObject token = JSONObject.parseObject(get(tokenUrl));

                    HttpUrl userInfoUrl = HttpUrl.get(wxApiURL + "/sns/userinfo").newBuilder()
                            .addQueryParameter("access_token", token.getString("access_token"))
                            .addQueryParameter("openid", token.getString("openid"))
                            .build();
                    final String userInfo = get(userInfoUrl);

                    // The listener touches views, so it runs on the main thread.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            mListener.setDefalut(userInfo);
                        }
                    });
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    private static String get(HttpUrl url) throws IOException {
        Request request = new Request.Builder().url(url).get().build();
        try (Response response = client.newCall(request).execute()) {
            return response.body().string();
        }
    }
}
