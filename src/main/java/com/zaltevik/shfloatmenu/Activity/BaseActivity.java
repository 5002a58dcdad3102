/*
 * Common base for the app's screens. It registers each activity with MyApp on creation and
 * unregisters it on destroy, so MyApp.exit can finish every open one, and it wires the title bar's
 * back button to finish.
 */
package com.zaltevik.shfloatmenu.Activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.zaltevik.shfloatmenu.AD.MyApp;
import com.zaltevik.shfloatmenu.R;
import com.youyi.yyviewsdklibrary.View.TitleBarView;

public class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApp.getInstance().addActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyApp.getInstance().removeActivity(this);
    }

    /**
     * Must run after setContentView, because it looks up id_title_bar in the current layout. It
     * returns the bar so callers can set a title.
     */
    protected TitleBarView initTitleBar() {
        TitleBarView titleBarView = findViewById(R.id.id_title_bar);
        titleBarView.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View view) {
                finish();
            }

            @Override
            public void onTitleClick(View view) {

            }

            @Override
            public void onMenuClick(View view) {

            }
        });
        return titleBarView;
    }
}
