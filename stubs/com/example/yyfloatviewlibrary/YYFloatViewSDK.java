// Stand-in for the YY floating-view library, an outside library that no registry serves: it puts
// a view that the app hands it on screen as an overlay window.
package com.example.yyfloatviewlibrary;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class YYFloatViewSDK {
    private static final YYFloatViewSDK ourInstance = new YYFloatViewSDK();
    private final Map<String, View> mViews = new HashMap<>();
    private final Set<String> mShown = new HashSet<>();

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
        if (view != null && mShown.add(tag)) {
            ((WindowManager) view.getContext().getSystemService(Context.WINDOW_SERVICE)).addView(view, view.getLayoutParams());
        }
    }
}
