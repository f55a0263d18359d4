/*
 * An activity that shows one message passed as the serializable extra "MessageBean", filling in
 * its title, time, content and find id. Tapping the find id opens "/my/MyFindDetials" through
 * ARouter with that id. The views come from @BindView fields on the layout given by getLayoutId.
 */
package com.android.hjxx.huanbao.ui.my.detials;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.android.hjxx.huanbao.R;
import com.android.hjxx.huanbao.base.BaseActivity;
import com.android.hjxx.huanbao.bean.mode.MessageBean;

public class MyMessageDetials extends BaseActivity {

    @BindView(R.id.TextView_toolbar_title)
    TextView TextViewToolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.TextView_messageTitle)
    TextView TextViewMessageTitle;
    @BindView(R.id.TextView_messageTime)
    TextView TextViewMessageTime;
    @BindView(R.id.TextView_findId)
    TextView TextViewFindId;
    @BindView(R.id.TextView_messageContent)
    TextView TextViewMessageContent;

    private MessageBean bean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_detials;
    }

    @Override
    protected void initView(final Bundle savedInstanceState) {
        initData();
    }

    private void initData() {
        // The result is null when the extra is missing, and then every text view keeps its layout
        // text.
        bean = (MessageBean) getIntent().getSerializableExtra("MessageBean");
        if (bean != null) {
            TextViewMessageTitle.setText(bean.getMessageTitle());
            TextViewMessageTime.setText(bean.getMessageTime());
            TextViewMessageContent.setText(bean.getMessageContent());
            TextViewFindId.setText(bean.getFindId());
        }
    }

    @OnClick(R.id.TextView_findId)
    public void onViewClicked() {
        // Without a bean, the tap does nothing and no navigation happens.
        if (bean != null)
            ARouter.getInstance().build("/my/MyFindDetials").withString("id", bean.getFindId()).navigation();
    }
}
