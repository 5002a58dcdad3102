/*
 * Shows a once-a-day toast before an action and reports whether a network is available.
 * showADWith24HourCheck compares the current time with the last time stored in the "ADSDK"
 * preferences file. When at least a day has passed it shows the toast and stores the new time,
 * then calls back with true either way. The shared instance keeps no state of its own; the
 * timestamp lives only in preferences, so it survives restarts.
 */
package com.zaltevik.shfloatmenu.AD;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;

/**
 * The ad gate: its 24-hour rule is real; the ad is a stand-in toast, as no ad network is built in.
 */
public class ADSDK {
    public static boolean mIsGDT = false;
    public static String HOST = "file:///android_asset";
    /**
     * 24 × 60 × 60 × 1000 = 86,400,000 ms; the long suffix keeps the product in long arithmetic.
     */
    private static final long AD_INTERVAL = 24 * 60 * 60 * 1000L;
    private static final ADSDK ourInstance = new ADSDK();

    public static ADSDK getInstance() {
        return ourInstance;
    }

    public boolean isNetworkConnected(Context context) {
        if (context == null) {
            return false;
        }
        // getActiveNetworkInfo returns null when no network is active, so the null check below
        // doubles as the "no connection" case.
        NetworkInfo networkInfo = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isAvailable();
    }

    public void showADWith24HourCheck(Activity activity, OnADActionListener listener) {
        SharedPreferences sp = activity.getSharedPreferences("ADSDK", Context.MODE_PRIVATE);
        long now = System.currentTimeMillis();
        // On the first run the stored time defaults to 0, so the difference is the whole epoch
        // time and the toast shows at once.
        if (now - sp.getLong("lastADTime", 0) >= AD_INTERVAL) {
            ToastUtil.info("广告");
            sp.edit().putLong("lastADTime", now).apply();
        }
        // Called whether or not the toast showed, so the caller's action goes ahead on every call.
        listener.onActionExecute(true);
    }

    public interface OnADActionListener {
        void onActionExecute(boolean result);
    }
}
