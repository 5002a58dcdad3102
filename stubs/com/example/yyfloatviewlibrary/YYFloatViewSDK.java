// Stand-in (no registry serves it) for the YY floating-view library: shows views as overlays.
package com.example.yyfloatviewlibrary;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import java.util.HashMap;
import java.util.Map;

public class YYFloatViewSDK {
    private static final YYFloatViewSDK ourInstance = new YYFloatViewSDK();
    private final Map<String, View> mViews = new HashMap<>();

    public static YYFloatViewSDK getInstance() {
        return ourInstance;
    }

    public void setFloatView(String tag, View view, int x, int y, int size) {
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(size, size,
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.TOP | Gravity.START;
        params.x = x;
        params.y = y;
        view.setLayoutParams(params);
        mViews.put(tag, view);
    }

    public void show(String tag) {
        View view = mViews.get(tag);
        if (view != null && view.getParent() == null) {
            ((WindowManager) view.getContext().getSystemService(Context.WINDOW_SERVICE)).addView(view, view.getLayoutParams());
        }
    }
}
