package com.zaltevik.shfloatmenu.Activity;

import android.os.Bundle;

import com.zaltevik.shfloatmenu.R;
import com.zaltevik.shfloatmenu.Util.DataUtil;

/**
 * Debug builds only: the floating ball's stored position X and Y, on the settings screen's layout.
 */
public class XinglangFloatBaseSetActivity extends AppSettingActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleBar().setTitle("悬浮球位置");
    }

    @Override
    protected String getName(int which) {
        return which == 0 ? "X" : "Y";
    }

    @Override
    protected int getValue(int which) {
        return DataUtil.getLocation(this, getName(which));
    }

    @Override
    protected void setValue(int which, int value) {
        DataUtil.setLocation(this, value, getName(which));
    }
}
