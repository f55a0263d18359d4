package com.android.hjxx.huanbao;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.android.hjxx.huanbao.base.App;
import com.android.hjxx.huanbao.base.BaseActivity;
import com.android.hjxx.huanbao.ui.find.FindFragment;
import com.android.hjxx.huanbao.ui.my.MyFragment;

/**
 * Main screen with the patrol and my tabs. It opens on the part named by App.index: "wode" shows
 * the my tab, anything else the patrol tab, and "home1" to "home3" also open the ranking of find
 * type 1 to 3 on top of it.
 */
public class MainActivity extends BaseActivity {

    @BindView(R.id.RadioButton_find)
    RadioButton RadioButtonFind;
    @BindView(R.id.RadioButton_my)
    RadioButton RadioButtonMy;

    private FindFragment findFragment;
    private MyFragment myFragment;
    private Fragment currentFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        findFragment = FindFragment.newInstance();
        myFragment = MyFragment.newInstance();

        String index = App.index;
        if ("wode".equalsIgnoreCase(index)) {
            RadioButtonMy.setChecked(true);
            showFragment(myFragment);
        } else {
            RadioButtonFind.setChecked(true);
            showFragment(findFragment);
            // "home1" to "home3" carry the find type after the prefix.
            if (index != null && index.startsWith("home")) {
                ARouter.getInstance().build("/home/PaihangbangActivity")
                        .withString("findType", index.substring(4))
                        .navigation();
            }
        }
    }

    @Override
    protected boolean showHomeAsUp() {
        return false;
    }

    /**
     * A fragment is added the first time its tab is shown and only hidden afterwards, so each tab
     * keeps its state while the other one is in front.
     */
    private void showFragment(Fragment fragment) {
        if (fragment == currentFragment) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (currentFragment != null) {
            transaction.hide(currentFragment);
        }
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(R.id.FrameLayout_content, fragment);
        }
        transaction.commit();
        currentFragment = fragment;
    }

    @OnClick({R.id.RadioButton_find, R.id.RadioButton_my})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.RadioButton_find:
                showFragment(findFragment);
                break;
            case R.id.RadioButton_my:
                showFragment(myFragment);
                break;
            default:
                break;
        }
    }
}
