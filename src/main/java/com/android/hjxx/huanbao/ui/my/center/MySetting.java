/*
 * Settings screen logic: initView puts the installed versionName into TextViewVersion, and a tap
 * on the agreement row opens the in-app web screen on the agreement page.
 */
package com.android.hjxx.huanbao.ui.my.center;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.android.hjxx.huanbao.R;
import com.android.hjxx.huanbao.base.BaseActivity;
import com.android.hjxx.huanbao.base.MyConst;

/**
 * Settings screen: shows the installed version and opens the user agreement.
 */
public class MySetting extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.TextView_toolbar_title)
    TextView TextViewToolbarTitle;
    @BindView(R.id.TextView_version)
    TextView TextViewVersion;
    @BindView(R.id.TextView_item_xieyi)
    TextView TextViewItemXieyi;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_setting;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        try {
            // If the lookup throws, the stack trace is printed and the version view keeps whatever
            // text the layout gives it.
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            TextViewVersion.setText(packageInfo.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.TextView_item_xieyi)
    public void onViewClicked() {
        String url = MyConst.baseURL + "/f/portApp/agreement";
        // Navigates by ARouter path, passing the "title" and "url" extras; the target screen must
        // read those exact keys.
        ARouter.getInstance().build("/my/MyWebview").withString("title", "用户协议")
                .withString("url", url).navigation();
    }
}
