/*
 * Tests the find detail screen reached through its ARouter path. It checks the fields, the map
 * marker, the picture and video lists and the preview, web player and dialler screens they start.
 * It also checks which review and handling groups show for each status, the navigation dialog,
 * which depends on installed map packages, and the WeChat share offered only to some users. open
 * navigates, launches the started intent and waits until findCommonView has its bean, so every
 * assertion runs on a loaded find. install adds a package with one signature to Robolectric's
 * package manager.
 */
package com.android.hjxx.huanbao.ui.my.detials;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.maps.model.LatLng;
import com.android.hjxx.huanbao.AppTest;
import com.android.hjxx.huanbao.base.MyConst;
import com.luck.picture.lib.PictureSelector;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Field;
import java.net.URL;

import static com.android.hjxx.huanbao.R.id.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MyFindDetialsTest extends AppTest {

    /** Opens the detail by the route MyFind and MyMessageDetials use. */
    private MyFindDetials open(String id) {
        // Under Robolectric, navigation only records the started intent, and launch then builds
        // the activity from it.
        ARouter.getInstance().build("/my/MyFindDetials").withString("id", id).navigation();
        MyFindDetials s = launch(nextStarted());
        waitFor(() -> s.findCommonView.bean != null);
        return s;
    }

    private static int shown(MyFindDetials s, int id) {
        return s.findViewById(id).getVisibility();
    }

    private void install(String pkg, Signature signature) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.signatures = new Signature[]{signature};
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    @Test
    public void showsTheFindWithMediaAndMarker() {
        signIn("13800000001");
        MyFindDetials s = open(seedFind("1", "江边电鱼", "430104", "1", "1"));
        assertEquals("已处理 非法捕捞 电鱼 电瓶 长沙市岳麓区橘子洲 江边电鱼 13800000001 属实 已取缔", String.join(" ", text(s, TextView_dealStatus),
                text(s, TextView_findType), text(s, TextView_toolType), text(s, TextView_toolsName), text(s, TextView_findAddress),
                text(s, TextView_remarks), text(s, TextView_userMobile), text(s, TextView_statusOpinion), text(s, TextView_dealOpinion)));
        // The single marker sits at the find's coordinates.
        assertEquals(new LatLng(28.2, 112.9), s.findCommonView.aMap.getMapScreenMarkers().get(0).getPosition());
        RecyclerView pictures = s.findViewById(recycler_picter);
        // The first picture list has two cells and the second has one.
        assertEquals("2 1", pictures.getChildCount() + " " + ((RecyclerView) s.findViewById(recycler_picter2)).getChildCount());
        click(pictures.getChildAt(1));
        Intent preview = nextStarted();
        // Action and position are joined, so one compare checks both the preview action and
        // position 1, the tapped second cell.
        assertEquals(PictureSelector.ACTION_PREVIEW + 1, preview.getAction() + preview.getIntExtra(PictureSelector.EXTRA_POSITION, -1));
        click(((RecyclerView) s.findViewById(recycler_vedio)).getChildAt(0));
        Intent web = nextStarted();
        // Tapping the video opens MyWebview with the video URL under baseIP.
        assertEquals(".ui.my.center.MyWebview " + MyConst.baseIP + "/cos/v.mp4", web.getComponent().getShortClassName() + " " + web.getStringExtra("url"));
        click(s.findViewById(TextView_userMobile));
        Intent dial = nextStarted();
        // Tapping the mobile opens the dialler with that number.
        assertEquals(Intent.ACTION_DIAL + " tel:13800000001", dial.getAction() + " " + dial.getDataString());
    }

    /** Detail type "1": the review group once reviewed, the handling group once handled; null tool rows hide. */
    @Test
    public void groupsShowOnceReviewedAndHandled() {
        signIn("13800000001");
        // Each case is status, deal status, expected label, review group visibility and handling
        // group visibility.
        Object[][] cases = {{null, null, "待审核", View.GONE, View.GONE}, {"1", null, "待处理", View.VISIBLE, View.GONE},
                {"1", "2", "无需处理", View.VISIBLE, View.VISIBLE}, {"2", null, "审核不通过", View.VISIBLE, View.GONE}};
        for (Object[] c : cases) {
            MyFindDetials s = open(seedFind("2", "江边电鱼", "430104", (String) c[0], (String) c[1]));
            assertEquals(c[2] + " 环境污染", text(s, TextView_dealStatus) + " " + text(s, TextView_findType));
            assertEquals(c[3], shown(s, LinearLayout_group_shenhe));
            assertEquals(c[4], shown(s, LinearLayout_group_chuli));
            assertEquals(View.GONE, shown(s, RelativeLayout_item_toolType) | shown(s, RelativeLayout_item_toolsName));
        }
        String id = seedFind("2", "江边电鱼", "430104", "1", "1");
        last(server.table("finds")).put("imgsDealUrl", null); // handled without pictures
        assertEquals(View.VISIBLE, shown(open(id), LinearLayout_group_chuli));
    }

    @Test
    public void addressOffersTheFirstInstalledOfGaodeBaiduTencent() {
        signIn("13800000001");
        View address = open(seedFind("1", "江边电鱼", "430104", null, null)).findViewById(TextView_findAddress);
        click(address);
        // With none of the map packages installed, tapping the address only shows a toast.
        assertEquals("请安装高德,百度或腾讯地图", toast());
        // Packages are installed in the order com.tencent.map, com.baidu.BaiduMap,
        // com.autonavi.minimap, and each dialog names the one just added, so the later ones take
        // precedence.
        for (String[] a : new String[][]{{"com.tencent.map", "腾讯"}, {"com.baidu.BaiduMap", "百度"}, {"com.autonavi.minimap", "高德"}}) {
            install(a[0], null);
            click(address);
            assertEquals("是否打开" + a[1] + "地图进行导航？", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        }
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        Intent navi = nextStarted();
        assertEquals("com.autonavi.minimap", navi.getPackage());
        // The intent targets com.autonavi.minimap, and its URI carries the find's coordinates 28.2
        // and 112.9.
        assertTrue(navi.getDataString().startsWith("androidamap://navi?sourceApplication=守望三湘&lat=28.2&lon=112.9"));
    }

    @Test
    public void shareSendsWeChatTheFindPageForUsersWhoMayShare() throws Exception {
        String id = seedFind("1", "江边电鱼", "430104", null, null);
        signIn("13800000002");
        // User 2 is not offered the share button.
        assertEquals(View.GONE, shown(open(id), TextView_toolbar_share));
        signIn("13800000001");
        MyFindDetials s = open(id);
        // WeChat as a phone has it: signed with the signature the SDK checks before sending.
        Field signature = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        signature.setAccessible(true);
        install("com.tencent.mm", new Signature((String) signature.get(null)));
        click(s.findViewById(TextView_toolbar_share));
        ShadowAlertDialog picker = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        // The picker offers two items, and item 1 is the second one, which maps to the timeline
        // scene.
        assertEquals("微信好友 朋友圈", String.join(" ", (CharSequence[]) picker.getItems()));
        picker.clickOnItem(1);
        Intent wx = nextStarted();
        assertEquals("com.tencent.mm", wx.getComponent().getPackageName());
        // Rebuilding the request from the intent extras reads back what was sent to WeChat.
        SendMessageToWX.Req req = new SendMessageToWX.Req(wx.getExtras());
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, req.scene);
        assertEquals("江边电鱼 长沙市岳麓区橘子洲", req.message.title + " " + req.message.description);
        String url = ((WXWebpageObject) req.message.mediaObject).webpageUrl;
        // The shared link is the share page for this find's id.
        assertEquals(MyConst.baseURL + "/f/portApp/share?id=" + id, url);
        // The page is fetched from the server, and it must name the find in an h3 heading.
        assertTrue(new String(new URL(url).openStream().readAllBytes(), "UTF-8").contains("<h3>江边电鱼</h3>"));
    }
}
