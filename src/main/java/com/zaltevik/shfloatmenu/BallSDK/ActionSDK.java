/*
 * Runs a stored binding by switching on its action. APP_OPEN launches the saved package, and the
 * screenshot action draws the current window into a PNG file. The other tools start a matching
 * system intent. Every intent goes through start, which adds the new-task flag and turns a missing
 * handler into a warning toast rather than an exception.
 */
package com.zaltevik.shfloatmenu.BallSDK;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import com.zaltevik.shfloatmenu.Bean.BindBean;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ActionSDK {
    private static final ActionSDK ourInstance = new ActionSDK();

    public static ActionSDK getInstance() {
        return ourInstance;
    }

    public void doAction(Context context, BindBean bindBean) {
        switch (bindBean.getActionEnum()) {
            case APP_OPEN:
                // Relies on APP_OPEN bindings carrying a DetailBean, which AddFloatActivity saves
                // only after an app is picked.
                Intent launch = context.getPackageManager().getLaunchIntentForPackage(bindBean.getDetailBean().getPack_name());
                // Null when the package is not installed or has no launcher entry.
                if (launch == null) {
                    ToastUtil.warning("该应用未安装");
                } else {
                    start(context, launch);
                }
                break;
            case TOOL_SHORTCUT_RECT:
                // The context must be an Activity here, because its window's decor view is what
                // gets drawn.
                shortcut((Activity) context);
                break;
            case TOOL_DUI:
                // Main-selector intents let whichever app declares the category handle it.
                start(context, Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_MESSAGING));
                break;
            case TOOL_SCAN:
                start(context, new Intent(MediaStore.INTENT_ACTION_STILL_IMAGE_CAMERA));
                break;
            case TOOL_MASIC:
                start(context, Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_MUSIC));
                break;
            case TOOL_BAIDU:
                start(context, new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.baidu.com")));
                break;
        }
    }

    private void start(Context context, Intent intent) {
        try {
            // FLAG_ACTIVITY_NEW_TASK lets this start activities from a non-activity context as
            // well.
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (ActivityNotFoundException e) {
            ToastUtil.warning("没有可以执行该指令的应用");
        }
    }

    private void shortcut(Activity activity) {
        View view = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // Files go into the app's external Pictures directory, named by the current millisecond,
        // for example 1700000000000.png.
        File file = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            ToastUtil.info("截图已保存：" + file.getAbsolutePath());
        } catch (IOException e) {
            // A write failure only produces a toast; the partial file is left in place.
            ToastUtil.warning("截图保存失败");
        }
    }
}
