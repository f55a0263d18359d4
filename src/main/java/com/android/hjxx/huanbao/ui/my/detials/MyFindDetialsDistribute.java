/*
 * An activity where a user records a review decision on one record, whose id comes from the intent
 * extra "id". The user types an opinion and can pick an area manager in MyAreaManager under
 * request 1000. Tapping either radio button submits, with status "1" or "2". findCheck checks the
 * input and may ask for confirmation, then findCheck2 posts to /f/portApp/findCheck. A success
 * callback tagged "findCheck" returns RESULT_OK and closes the screen. The fields id, managerId,
 * status and statusOpinion are shared by the click listeners, the picker result and the post.
 */
package com.android.hjxx.huanbao.ui.my.detials;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.hjxx.huanbao.R;
import com.android.hjxx.huanbao.base.MyConst;
import com.android.hjxx.huanbao.base.NetPostFilter;
import com.android.hjxx.huanbao.ui.my.center.MyAreaManager;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.xuexiang.xui.widget.dialog.materialdialog.DialogAction;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;

import java.util.HashMap;
import java.util.Map;

public class MyFindDetialsDistribute extends AppCompatActivity {
    /**
     * Read from the intent in onCreate, then sent as "id" in the post and as "findId" to the
     * manager picker.
     */
    private String id = "";
    /**
     * Stays empty until onActivityResult stores a picked manager; when it is empty and status is
     * "1", a confirmation dialog appears before posting.
     */
    private String managerId = "";
    private String statusOpinion = "";
    /**
     * Set by a radio button tap just before findCheck runs, so it always holds the choice of the
     * latest tap.
     */
    private String status = "";

    EditText EditTextStatusOpinion;
    TextView TextViewManagerId;
    RadioButton radioButton1;
    RadioButton radioButton2;
    FindCommonView findCommonView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myfind_detials_distribute);
        id = getIntent().getStringExtra("id");
        // FindCommonView gets the record id and "1", and initView must run after setContentView so
        // the layout exists.
        findCommonView = new FindCommonView(this, id, "1");
        findCommonView.initView(savedInstanceState);
        initViewLister();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // finishAfterTransition exists only from API 21, so older devices fall back to a plain
            // finish.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                finishAfterTransition();
            } else {
                finish();
            }
        }
        // Returns true for every item, so the event counts as handled even when the item is not
        // home.
        return true;
    }

    private void initViewLister() {
        EditTextStatusOpinion = findViewById(R.id.EditText_statusOpinion);
        TextViewManagerId = findViewById(R.id.TextView_managerId);
        radioButton1 = findViewById(R.id.RadioButton_item1);
        radioButton2 = findViewById(R.id.RadioButton_item2);
        TextViewManagerId.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MyFindDetialsDistribute.this, MyAreaManager.class);
                intent.putExtra("isSelect", true);
                intent.putExtra("findId", id);
                // The result comes back in onActivityResult under this request code 1000.
                startActivityForResult(intent, 1000);
            }
        });
        radioButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The radio tap doubles as the submit action, so status is set first because
                // findCheck and findCheck2 read it.
                status = "1";
                findCheck();
            }
        });
        radioButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                status = "2";
                findCheck();
            }
        });
    }

    private void findCheck() {
        // The text is trimmed, so an opinion of only spaces counts as empty and stops the submit
        // with a toast.
        statusOpinion = EditTextStatusOpinion.getText().toString().trim();
        if (StringUtils.isEmpty(statusOpinion)) {
            ToastUtils.showShort("请输入审核意见");
            return;
        }
        // Only status "1" checks for a manager; status "2" posts at once whether or not a manager
        // was picked.
        if ("1".equalsIgnoreCase(status)) {
            if (StringUtils.isEmpty(managerId)) {
                // Only the positive button calls findCheck2; cancel leaves the screen open with
                // the status already set.
                new MaterialDialog.Builder(this).title("是否确定不选择审核区域")
                        .positiveText(R.string.lab_submit)
                        .negativeText(R.string.lab_cancel).onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        findCheck2();
                    }
                }).show();
            } else {
                findCheck2();
            }
        } else {
            findCheck2();
        }
    }

    private void findCheck2() {
        String url = MyConst.baseURL + "/f/portApp/findCheck";
        Map<String, Object> params = new HashMap<>();
        params.put("userId", SPUtils.getInstance().getString("userId"));
        params.put("id", id);
        params.put("status", status);
        params.put("statusOpinion", statusOpinion);
        // Sent as an empty string when no manager was picked and the user confirmed the dialog.
        params.put("managerId", managerId);
        // The tag "findCheck" lets netPostInterface tell which request the response belongs to.
        NetPostFilter.getInstance().postParam(url, params, "findCheck", netPostInterface);
    }

    NetPostFilter.NetPostInterface netPostInterface = new NetPostFilter.NetPostInterface() {
        @Override
        public void postOnSuccess(String tag, String result) {
            if (tag.equalsIgnoreCase("findCheck")) {
                ToastUtils.showShort("审核成功");
                setResult(RESULT_OK);
                finish();
            }
        }

        @Override
        public void postOnFaile(String tag, String result) {

        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled picker returns early, so any manager picked earlier is kept.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 1000:
                // The picker returns the manager id under "id" and the label to show under
                // "manageDep".
                managerId = data.getStringExtra("id");
                String manageDep = data.getStringExtra("manageDep");
                TextViewManagerId.setText(manageDep);
                break;
        }
    }
}
