/*
 * Shows the signed-in user's profile page. On every resume and on each pull-to-refresh, my() posts
 * the stored userId to the "my" endpoint, and the shared callback hands the JSON body to initData.
 * initData fills in the avatar, nickname, level, role label and three count/badge pairs, and shows
 * or hides two menu rows according to the role. The userBean field is written by initData and read
 * by the click handler when the profile detail screen opens. The other menu clicks navigate by
 * ARouter path, and logout clears the stored preferences before leaving.
 */
package com.android.hjxx.huanbao.ui.my;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.android.hjxx.huanbao.R;
import com.android.hjxx.huanbao.base.BaseFragment;
import com.android.hjxx.huanbao.base.MyConst;
import com.android.hjxx.huanbao.base.NetPostFilter;
import com.android.hjxx.huanbao.bean.UserBean;
import com.android.hjxx.huanbao.bean.mode.JifenBean;
import com.android.hjxx.huanbao.ui.my.center.MyPerson;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyFragment extends BaseFragment {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.TextView_toolbar_title)
    TextView TextViewToolbarTitle;
    @BindView(R.id.RelativeLayout_user)
    RelativeLayout RelativeLayoutUser;
    @BindView(R.id.RadiusImageView_avatar)
    RadiusImageView RadiusImageViewAvatar;
    @BindView(R.id.TextView_nickname)
    TextView TextViewNickname;
    @BindView(R.id.TextView_userType)
    TextView TextViewUserType;
    @BindView(R.id.TextView_level)
    TextView TextViewLevel;
    @BindView(R.id.LinearLayout_person)
    LinearLayout LinearLayoutPerson;
    @BindView(R.id.TextView_item_faxian)
    TextView TextViewItemFaxian;
    @BindView(R.id.TextView_item_quyu)
    TextView TextViewItemQuyu;
    @BindView(R.id.TextView_item_fenpei)
    TextView TextViewItemFenpei;
    @BindView(R.id.LinearLayout_item_fenpei)
    LinearLayout LinearLayoutItemFenpei;
    @BindView(R.id.TextView_item_chuli)
    TextView TextViewItemChuli;
    @BindView(R.id.LinearLayout_item_chuli)
    LinearLayout LinearLayoutItemChuli;
    @BindView(R.id.TextView_item_xiaoxi)
    TextView TextViewItemXiaoxi;
    @BindView(R.id.TextView_item_shezhi)
    TextView TextViewItemShezhi;
    @BindView(R.id.TextView_item_tuichu)
    TextView TextViewItemTuichu;
    @BindView(R.id.TextView_levelType1)
    TextView TextViewLevelType1;
    @BindView(R.id.TextView_findCount1)
    TextView TextViewFindCount1;
    @BindView(R.id.TextView_levelType2)
    TextView TextViewLevelType2;
    @BindView(R.id.TextView_findCount2)
    TextView TextViewFindCount2;
    @BindView(R.id.TextView_levelType3)
    TextView TextViewLevelType3;
    @BindView(R.id.TextView_findCount3)
    TextView TextViewFindCount3;
    @BindView(R.id.LinearLayout_item_weixin)
    LinearLayout LinearLayoutItemWeixin;
    @BindView(R.id.LinearLayout_item_phone)
    LinearLayout LinearLayoutItemPhone;
    @BindView(R.id.TextView_item_weixin)
    TextView TextViewItemWeixin;
    @BindView(R.id.TextView_item_phone)
    TextView TextViewItemPhone;
    @BindView(R.id.TextView_item_jiaru)
    TextView TextViewItemJiaru;

    /**
     * Holds the user parsed from the latest response that had a non-empty userinfo. It stays null
     * until such a response arrives, and that null value is what the profile screen receives if it
     * is opened earlier.
     */
    UserBean userBean = null;
    String openid = "";
    String mobile = "";

    public static MyFragment newInstance() {
        return new MyFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my;
    }

    /**
     * Only the refresh listeners are set up here. The first request is made by onResume, not at
     * view creation.
     */
    @Override
    protected void initView(View view) {
        initRefreshLayout();
    }

    /**
     * Load-more is switched off entirely, so its empty listener never fires. Pull-to-refresh is
     * the only gesture that calls my().
     */
    private void initRefreshLayout() {
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                my();
            }
        });
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableAutoLoadMore(false);
    }

    /**
     * The profile is fetched again on every resume, so coming back from any screen opened by this
     * page reloads it.
     */
    @Override
    public void onResume() {
        super.onResume();
        my();
    }

    /**
     * Sends the userId saved in SPUtils's default preferences; blankj's getString gives "" when
     * the key is absent. The tag "my" is what postOnSuccess checks before parsing.
     */
    private void my() {
        String url = MyConst.baseURL + "/f/portApp/my";
        Map<String, Object> map = new HashMap<>();
        map.put("userId", SPUtils.getInstance().getString("userId"));
        NetPostFilter.getInstance().postParam(url, map, "my", netPostInterface);
    }

    /**
     * Handles both the success and failure paths of every post this fragment makes, identified by
     * tag.
     */
    NetPostFilter.NetPostInterface netPostInterface = new NetPostFilter.NetPostInterface() {
        @Override
        public void postOnSuccess(String tag, String result) {
            // Parsing runs before the spinners are stopped. Both finish calls run whatever the
            // tag, so a refresh never stays spinning.
            if (tag.equalsIgnoreCase("my")) {
                initData(result);
            }
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        }

        @Override
        public void postOnFaile(String tag, String errorMessage) {
            // The error is already shown as a toast; the spinner stops as on success.
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        }
    };

    /**
     * Each section is applied only when its key is present, so a response missing a section leaves
     * the views from the previous load unchanged.
     */
    private void initData(String result) {

        JSONObject jsonObject = JSONObject.parseObject(result);

        // Stays "" when the response has no isShare, and that empty value is then copied into the
        // user bean.
        String isShare = "";
        // The key tests here and below, except for level, search the raw response text, not the
        // parsed keys, so a key name appearing anywhere in the body (nested object or string
        // value) also enters the branch.
        if (result.contains("isShare")) {
            isShare = jsonObject.getString("isShare");
        }

        // The count entries carry level fields too, so only a top-level level is shown.
        if (jsonObject.getString("level") != null) {
            String level = jsonObject.getString("level");
            // For example, a level of "3" is shown as "LV.3".
            TextViewLevel.setText("LV." + level);
        }

        // A null or empty userinfo gives no user, so the profile is left as it was.
        if (result.contains("userinfo") && !StringUtils.isEmpty(jsonObject.getString("userinfo"))) {
            String userinfo = jsonObject.getString("userinfo");

            userBean = JSONObject.parseObject(userinfo, UserBean.class);

            // isShare is set on the bean before it is passed to MyConst.initUserToNy, so the bean
            // passed there carries the flag from this same response.
            if (userBean != null) {
                userBean.setIsShare(isShare);
                MyConst.initUserToNy(userBean);
            }

            // These field checks search the userinfo JSON text. A field that is absent there
            // leaves its view as it was.
            if (userinfo.contains("headimgurl")) {
                Glide.with(getActivity())
                        .load(userBean.getHeadimgurl())
                        .into(RadiusImageViewAvatar);
            }

            if (userinfo.contains("nickname")) {
                TextViewNickname.setText(userBean.getNickname());
            }

            // The role code selects the visible rows: "1" hides both the distribute and handling
            // rows, "2" shows only distribute, "3" shows only handling, and "4" shows both. Any
            // other code sets the default label but leaves both rows' visibility unchanged.
            if (userinfo.contains("userType")) {
                String userType = userBean.getUserType();
                String userTypeName = "普通用户";
                if ("1".equalsIgnoreCase(userType)) {
                    LinearLayoutItemFenpei.setVisibility(View.GONE);
                    LinearLayoutItemChuli.setVisibility(View.GONE);
                    userTypeName = "普通用户";
                } else if ("2".equalsIgnoreCase(userType)) {
                    LinearLayoutItemFenpei.setVisibility(View.VISIBLE);
                    LinearLayoutItemChuli.setVisibility(View.GONE);
                    userTypeName = "工作端";
                } else if ("3".equalsIgnoreCase(userType)) {
                    LinearLayoutItemFenpei.setVisibility(View.GONE);
                    LinearLayoutItemChuli.setVisibility(View.VISIBLE);
                    userTypeName = "处理端";
                } else if ("4".equalsIgnoreCase(userType)) {
                    LinearLayoutItemFenpei.setVisibility(View.VISIBLE);
                    LinearLayoutItemChuli.setVisibility(View.VISIBLE);
                    userTypeName = "超级管理员";
                }
                TextViewUserType.setText(userTypeName);
            }
        }

        // Each entry is routed by findType "1", "2" or "3" to one of the three level/count column
        // pairs, and other types are skipped. If two entries share a findType, the later one in
        // the list overwrites the earlier one.
        if (result.contains("findInfoCountList")) {
            String findInfoCountList = jsonObject.getString("findInfoCountList");
            List<JifenBean> list = JSONObject.parseArray(findInfoCountList, JifenBean.class);
            for (int i = 0; i < list.size(); i++) {
                JifenBean jifenBean = list.get(i);
                if ("1".equalsIgnoreCase(jifenBean.getFindType())) {
                    // Appending "" turns the value into a String, so setText takes it as text and
                    // never treats a number as a resource id.
                    TextViewLevelType1.setText(jifenBean.getLevelType() + "");
                    TextViewFindCount1.setText(jifenBean.getFindCount());

                    // The level picks the badge background: 1, 2 and 3 map to achievement1 to
                    // achievement3, while 4 or any other value, such as 0 or 7, gets achievement4.
                    if (jifenBean.getLevel() == 1) {
                        TextViewLevelType1.setBackground(getContext().getResources().getDrawable(R.mipmap.resource_image_achievement1));
                    } else if (jifenBean.getLevel() == 2) {
                        TextViewLevelType1.setBackground(getContext().getResources().getDrawable(R.mipmap.resource_image_achievement2));
                    } else if (jifenBean.getLevel() == 3) {
                        TextViewLevelType1.setBackground(getContext().getResources().getDrawable(R.mipmap.resource_image_achievement3));
                    } else if (jifenBean.getLevel() == 4) {
                        TextViewLevelType1.setBackground(getContext().getResources().getDrawable(R.mipmap.resource_image_achievement4));
                    } else {
                        TextViewLevelType1.setBackground(getContext().getResources().getDrawable(R.mipmap.resource_image_achievement4));
                    }
                }

                if ("2".equalsIgnoreCase(jifenBean.getFindType())) {
                    // Same mapping as the first column, applied to the second pair of views.
                    TextViewLevelType2.setText(jifenBean.getLevelType() + "");
                    TextViewFindCount2.setText(jifenBean.getFindCount());

                    if (jifenBean.getLevel() == 1) {
                        TextViewLevelType2.setBackground(getContext().getResources().getDrawable(R.mipmap.resource_image_achievement1));
                    } else if (jifenBean.getLevel() == 2) {
                        TextViewLevelType2.setBackground(getContext().getResources().getDrawable(R.mipmap.resource_image_achievement2));
                    } else if (jifenBean.getLevel() == 3) {
                        TextViewLevelType2.setBackground(getContext().getResources().getDrawable(R.mipmap.resource_image_achievement3));
                    } else if (jifenBean.getLevel() == 4) {
                        TextViewLevelType2.setBackground(getContext().getResources().getDrawable(R.mipmap.resource_image_achievement4));
                    } else {
                        TextViewLevelType2.setBackground(getContext().getResources().getDrawable(R.mipmap.resource_image_achievement4));
                    }
                }

                if ("3".equalsIgnoreCase(jifenBean.getFindType())) {
                    // Same mapping again, for the third pair of views.
                    TextViewLevelType3.setText(jifenBean.getLevelType() + "");
                    TextViewFindCount3.setText(jifenBean.getFindCount());

                    if (jifenBean.getLevel() == 1) {
                        TextViewLevelType3.setBackground(getContext().getResources().getDrawable(R.mipmap.resource_image_achievement1));
                    } else if (jifenBean.getLevel() == 2) {
                        TextViewLevelType3.setBackground(getContext().getResources().getDrawable(R.mipmap.resource_image_achievement2));
                    } else if (jifenBean.getLevel() == 3) {
                        TextViewLevelType3.setBackground(getContext().getResources().getDrawable(R.mipmap.resource_image_achievement3));
                    } else if (jifenBean.getLevel() == 4) {
                        TextViewLevelType3.setBackground(getContext().getResources().getDrawable(R.mipmap.resource_image_achievement4));
                    } else {
                        TextViewLevelType3.setBackground(getContext().getResources().getDrawable(R.mipmap.resource_image_achievement4));
                    }
                }
            }
        }
    }

    /**
     * ButterKnife binds this one handler to all eleven listed ids, and the switch dispatches on
     * the clicked view's id.
     */
    @OnClick({R.id.LinearLayout_person, R.id.TextView_item_faxian, R.id.TextView_item_fenpei, R.id.TextView_item_chuli, R.id.TextView_item_xiaoxi, R.id.TextView_item_shezhi, R.id.TextView_item_tuichu, R.id.TextView_item_quyu, R.id.TextView_item_weixin, R.id.TextView_item_phone, R.id.TextView_item_jiaru})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.LinearLayout_person://个人资料
                Intent intent = new Intent(getContext(), MyPerson.class);
                // userBean is passed as an extra so the profile screen can open with the data last
                // loaded here.
                intent.putExtra("userBean", userBean);
                startActivity(intent);
                break;
            case R.id.TextView_item_faxian://我发现的
                // These routes only navigate and pass no extras, so each target screen must load
                // its own data.
                ARouter.getInstance()
                        .build("/my/MyFind")
                        .navigation();
                break;
            case R.id.TextView_item_quyu://管理区域
                ARouter.getInstance()
                        .build("/my/MyAreaManager")
                        .navigation();
                break;
            case R.id.TextView_item_fenpei://我分配的
                ARouter.getInstance()
                        .build("/my/MyDistribute")
                        .navigation();
                break;
            case R.id.TextView_item_chuli://我处理的
                ARouter.getInstance()
                        .build("/my/MyResolve")
                        .navigation();
                break;
            case R.id.TextView_item_jiaru:
                ARouter.getInstance()
                        .build("/my/JiaruActivity")
                        .navigation();
                break;
            case R.id.TextView_item_weixin://绑定微信
                ARouter.getInstance()
                        .build("/my/BindWeixinActivity")
                        .navigation();
                break;
            case R.id.TextView_item_phone://绑定手机号
                ARouter.getInstance()
                        .build("/my/BindPhoneActivity")
                        .navigation();
                break;
            case R.id.TextView_item_xiaoxi://消息
                ARouter.getInstance()
                        .build("/my/MyMessage")
                        .navigation();
                break;
            case R.id.TextView_item_shezhi://设置
                ARouter.getInstance()
                        .build("/my/MySetting")
                        .navigation();
                break;
            case R.id.TextView_item_tuichu://退出登录
                // Preferences are cleared before navigation, so the stored userId is already gone
                // when the login route starts. The cast relies on getContext() being the hosting
                // Activity, which is then finished so Back does not return to this page.
                SPUtils.getInstance().clear();
                ARouter.getInstance()
                        .build("/my/LoginActivity")
                        .navigation();
                ((Activity) getContext()).finish();
                break;
            default:
                break;
        }
    }
}
