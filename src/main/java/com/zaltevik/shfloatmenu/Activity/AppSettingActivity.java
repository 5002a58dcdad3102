/*
 * Settings screen with two seek bars. Their labels, starting positions and writes all go through
 * getName, getValue and setValue, keyed by an index: 0 for the ball size and 1 for its alpha.
 * Subclasses override those three methods to reuse the layout for other stored values.
 */
package com.zaltevik.shfloatmenu.Activity;

import android.os.Bundle;
import android.widget.SeekBar;
import android.widget.TextView;

import com.zaltevik.shfloatmenu.R;
import com.zaltevik.shfloatmenu.Util.DataUtil;

public class AppSettingActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_setting);
        initTitleBar();
        initSeekBar(R.id.id_name_one, R.id.id_seek_one, 0);
        initSeekBar(R.id.id_name_two, R.id.id_seek_two, 1);
    }

    private void initSeekBar(int nameId, int seekId, final int which) {
        ((TextView) findViewById(nameId)).setText(getName(which));
        SeekBar seekBar = findViewById(seekId);
        // The progress is set before the listener is attached, so the initial value is not written
        // back.
        seekBar.setProgress(getValue(which));
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Every change, including each step while dragging, is stored immediately.
                setValue(which, progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    /**
     * Any index other than 0 is treated as the second bar.
     */
    protected String getName(int which) {
        return which == 0 ? "悬浮球大小" : "悬浮球透明度";
    }

    protected int getValue(int which) {
        return which == 0 ? DataUtil.getSize(this) : DataUtil.getAlpha(this);
    }

    protected void setValue(int which, int value) {
        if (which == 0) {
            DataUtil.setSize(this, value);
        } else {
            DataUtil.setAlpha(this, value);
        }
    }
}
