package com.android.hjxx.huanbao.ui.my.detials;

import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import com.android.hjxx.huanbao.R;

/**
 * Read-only detail of one find, given by the "id" extra. FindCommonView fills the whole screen
 * and shows the review and handling parts once they exist.
 */
public class MyFindDetials extends AppCompatActivity {
    FindCommonView findCommonView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myfind_detials);
        String id = getIntent().getStringExtra("id");
        findCommonView = new FindCommonView(this, id, "1");
        findCommonView.initView(savedInstanceState);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                finishAfterTransition();
            } else {
                finish();
            }
        }
        return true;
    }
}
