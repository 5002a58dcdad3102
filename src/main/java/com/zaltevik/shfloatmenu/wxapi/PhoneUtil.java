/*
 * Static lookups of app and device details: the installed version name via MyApp's context, the
 * build brand, model and release string, and the device id from TelephonyManager. The version and
 * the device id fall back to an empty string when the package is not found, the id is null or the
 * permission is missing.
 */
package com.zaltevik.shfloatmenu.wxapi;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.zaltevik.shfloatmenu.AD.MyApp;

public class PhoneUtil {

    public static String getAPPVersionName() {
        try {
            return MyApp.getContext().getPackageManager().getPackageInfo(MyApp.getContext().getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getIMEI(Context context) {
        try {
            // getDeviceId throws SecurityException without phone-state permission, which the catch
            // below turns into an empty string.
            String deviceId = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
            return deviceId == null ? "" : deviceId;
        } catch (SecurityException e) {
            return "";
        }
    }
}
