/*
 * Shares a web page to WeChat. A two-item dialog picks the chat or moments scene, and shareWeb
 * wraps url, title and description in a WeChat web page message and sends it through an API object
 * registered with WXEntryActivity's APP_ID.
 */
package com.android.hjxx.huanbao.utils.wxshare;

import android.app.AlertDialog;
import android.content.Context;

import com.android.hjxx.huanbao.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信分享网页
 */
public class WXShareUtils {

    /**
     * Lets the user pick 微信好友 (chat) or 朋友圈 (moments), then sends WeChat a web page share of url.
     */
    public static void showDialogShare(Context context, String url, String title, String description) {
        new AlertDialog.Builder(context)
                .setTitle("分享到")
                .setItems(new String[]{"微信好友", "朋友圈"}, (dialog, which) -> {
                    dialog.dismiss();
                    // The list has two items, so which is 0 for 微信好友 (chat session) and 1 for 朋友圈
                    // (timeline).
                    int scene = which == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
                    shareWeb(context, url, title, description, scene);
                })
                .show();
    }

    private static void shareWeb(Context context, String url, String title, String description, int scene) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction only has to tell requests apart, so the current time in milliseconds
        // gives each send its own id.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = msg;
        req.scene = scene;

        // A new API object is made and registered on every share, with the same app ID that the
        // sign-in code uses.
        IWXAPI api = WXAPIFactory.createWXAPI(context, WXEntryActivity.APP_ID);
        api.registerApp(WXEntryActivity.APP_ID);
        api.sendReq(req);
    }
}
