/*
 * Application subclass that publishes itself through static accessors once onCreate has run and
 * initialises the view and permission libraries. It keeps a list of live activities that
 * BaseActivity fills and drains, which exit uses to finish every open screen. showFloatView builds
 * the floating ball at most once from the stored size, alpha and position. getInstance and
 * getContext return null until onCreate runs, so helpers built from them, such as BindBeanSqlUtil,
 * need the application started first.
 */
package com.zaltevik.shfloatmenu.AD;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.widget.ImageView;

import com.example.yyfloatviewlibrary.YYFloatViewSDK;
import com.zaltevik.shfloatmenu.R;
import com.zaltevik.shfloatmenu.Util.DataUtil;
import com.youyi.yypermissionlibrary.SDK.YYPerUtils;
import com.youyi.yyviewsdklibrary.YYSDK;

import java.util.ArrayList;
import java.util.List;

public class MyApp extends Application {
    private static MyApp mMyApp;
    private final List<Activity> mActivityList = new ArrayList<>();
    private ImageView mBall;

    public static MyApp getInstance() {
        return mMyApp;
    }

    public static Context getContext() {
        return mMyApp;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mMyApp = this;
        YYSDK.getInstance().init(this);
        YYPerUtils.init(this);
    }

    public void addActivity(Activity activity) {
        mActivityList.add(activity);
    }

    public void removeActivity(Activity activity) {
        mActivityList.remove(activity);
    }

    public void exit() {
        // Iterates over a copy, so removeActivity calls made as activities are destroyed cannot
        // change the list during the loop.
        for (Activity activity : new ArrayList<>(mActivityList)) {
            activity.finish();
        }
    }

    public void showFloatView() {
        // Later calls do nothing once the ball exists, so size or alpha changes made afterwards
        // are not applied here.
        if (mBall == null) {
            mBall = new ImageView(this);
            mBall.setImageResource(R.drawable.float_ball);
            // Alpha is stored on a 0–1000 scale; the default 1000 gives 1.0f and a stored 500
            // gives 0.5f.
            mBall.setAlpha(DataUtil.getAlpha(this) / 1000f);
            YYFloatViewSDK.getInstance().setFloatView("locationMove", mBall, DataUtil.getLocation(this, "X"), DataUtil.getLocation(this, "Y"), DataUtil.getSize(this));
        }
    }
}
