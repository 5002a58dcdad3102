package com.zaltevik.shfloatmenu;

import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ApplicationInfo;
import android.os.Looper;
import android.widget.ImageView;

import com.example.yyfloatviewlibrary.YYFloatViewSDK;
import com.zaltevik.shfloatmenu.Activity.MainActivity;
import com.zaltevik.shfloatmenu.Bean.BindBeanSqlUtil;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts MainActivity as the app does; each test gets the fresh singletons of a new process.
 */
public abstract class AppTest {

    @Before
    public void newProcess() throws Exception {
        java.lang.reflect.Field field = BindBeanSqlUtil.class.getDeclaredField("ourInstance");
        field.setAccessible(true);
        field.set(null, null);
        field = YYFloatViewSDK.class.getDeclaredField("mShown");
        field.setAccessible(true);
        ((java.util.Set<?>) field.get(YYFloatViewSDK.getInstance())).clear();
        debug(true);
    }

    /** Marks the app debuggable, as a debug build is, or not. */
    protected static void debug(boolean on) {
        ApplicationInfo info = RuntimeEnvironment.getApplication().getApplicationInfo();
        info.flags = on ? info.flags | ApplicationInfo.FLAG_DEBUGGABLE : info.flags & ~ApplicationInfo.FLAG_DEBUGGABLE;
    }

    protected static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Glide loads off the main thread. */
    protected static void waitForImage(ImageView imageView) throws InterruptedException {
        for (int i = 0; i < 200 && imageView.getDrawable() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
