/*
 * About screen showing the app name and, on a second line, the installed version name from
 * PhoneUtil, which is empty if the package lookup fails.
 */
package com.zaltevik.shfloatmenu.wxapi;

import android.os.Bundle;
import android.widget.TextView;

import com.zaltevik.shfloatmenu.Activity.BaseActivity;
import com.zaltevik.shfloatmenu.R;

public class AboutUsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        initTitleBar();
        ((TextView) findViewById(R.id.id_about)).setText(getString(R.string.app_name) + "\n版本 " + PhoneUtil.getAPPVersionName());
    }
}
