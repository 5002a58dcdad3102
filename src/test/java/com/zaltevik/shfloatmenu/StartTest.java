package com.zaltevik.shfloatmenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaltevik.shfloatmenu.Activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest extends AppTest {

    @Test
    public void firstStartStoresDefaultsOnceAndShowsBindings() throws Exception {
        MainActivity activity = start();
        SharedPreferences sp = activity.getSharedPreferences("DataUtil", 0);
        assertEquals(300, sp.getInt("locationX", 0));
        assertEquals(300, sp.getInt("locationY", 0));
        assertEquals(150, sp.getInt("Size", 0));
        assertEquals(1000, sp.getInt("Alpha", 0));
        GridView grid = activity.findViewById(R.id.id_gridview);
        String[] names = {"截屏", "对话", "扫一扫", "音乐", "百度"};
        assertEquals(names.length + 1, grid.getChildCount());
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], ((TextView) grid.getChildAt(i).findViewById(R.id.id_action_name)).getText());
        }
        ImageView image = grid.getChildAt(0).findViewById(R.id.id_img);
        waitForImage(image);
        assertNotNull(image.getDrawable());
        assertEquals(View.VISIBLE, grid.getChildAt(names.length).findViewById(R.id.bt_add).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.id_empty).getVisibility());

        grid = start().findViewById(R.id.id_gridview);
        assertEquals(names.length + 1, grid.getChildCount());
    }

    @Test
    public void releaseStartWithoutItsSignatureExits() {
        debug(false);
        assertTrue(start().isFinishing());
        debug(true);
        assertFalse(start().isFinishing());
    }
}
