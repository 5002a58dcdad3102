/*
 * Static accessors for the app's settings in the "DataUtil" preferences file, each getter
 * supplying a default when its key is absent. Writes use apply, so they return before reaching
 * disk, while later reads in the same process already see the new value.
 */
package com.zaltevik.shfloatmenu.Util;

import android.content.Context;
import android.content.SharedPreferences;

public class DataUtil {

    private static SharedPreferences getSp(Context context) {
        return context.getSharedPreferences("DataUtil", Context.MODE_PRIVATE);
    }

    public static boolean getFirstData(Context context) {
        // True until setFirstData stores false.
        return getSp(context).getBoolean("FisrtData", true);
    }

    public static void setFirstData(Context context, boolean value) {
        getSp(context).edit().putBoolean("FisrtData", value).apply();
    }

    public static int getFloatModel(Context context) {
        return getSp(context).getInt("FloatModel", 0);
    }

    public static void setFloatModel(Context context, int value) {
        getSp(context).edit().putInt("FloatModel", value).apply();
    }

    public static boolean getShowBall(Context context) {
        return getSp(context).getBoolean("ShowBall", true);
    }

    public static void setShowBall(Context context, boolean value) {
        getSp(context).edit().putBoolean("ShowBall", value).apply();
    }

    /**
     * The key becomes "location" plus the suffix, so "X" reads "locationX", defaulting to 300.
     */
    public static int getLocation(Context context, String key) {
        return getSp(context).getInt("location" + key, 300);
    }

    public static void setLocation(Context context, int value, String key) {
        getSp(context).edit().putInt("location" + key, value).apply();
    }

    public static int getSize(Context context) {
        return getSp(context).getInt("Size", 150);
    }

    public static void setSize(Context context, int value) {
        getSp(context).edit().putInt("Size", value).apply();
    }

    /**
     * The default 1000 is full opacity on the 0–1000 scale that MyApp divides by 1000.
     */
    public static int getAlpha(Context context) {
        return getSp(context).getInt("Alpha", 1000);
    }

    public static void setAlpha(Context context, int value) {
        getSp(context).edit().putInt("Alpha", value).apply();
    }
}
