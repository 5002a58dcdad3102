// Stand-in (no registry serves it) for the YY view SDK: only the members that this app calls.
package com.youyi.yyviewsdklibrary;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnSelectListener;

import java.math.BigInteger;
import java.security.MessageDigest;

public class YYSDK {
    private static final YYSDK ourInstance = new YYSDK();
    private static Context mContext;

    public static YYSDK getInstance() {
        return ourInstance;
    }

    public static Context getContext() {
        return mContext;
    }

    public void init(Context context) {
        mContext = context.getApplicationContext();
    }

    public boolean isRightSignString(String md5) {
        try {
            Signature[] signatures = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), PackageManager.GET_SIGNATURES).signatures;
            for (Signature signature : signatures) {
                byte[] digest = MessageDigest.getInstance("MD5").digest(signature.toByteArray());
                if (String.format("%032x", new BigInteger(1, digest)).equalsIgnoreCase(md5)) {
                    return true;
                }
            }
        } catch (Exception e) {
            // no certificate to compare: refused
        }
        return false;
    }

    public void showPopup(Activity activity, final String[] items, int[] icons, View anchor, final OnSelectListener listener) {
        PopupMenu popupMenu = new PopupMenu(activity, anchor);
        for (int i = 0; i < items.length; i++) {
            popupMenu.getMenu().add(0, i, i, items[i]);
        }
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                listener.onSelect(item.getItemId(), items[item.getItemId()]);
                return true;
            }
        });
        popupMenu.show();
    }

    public void jumpShareList(Activity activity) {
        try {
            String[] permissions = activity.getPackageManager().getPackageInfo(activity.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
            new AlertDialog.Builder(activity).setTitle("个人信息共享清单").setItems(permissions, null).setPositiveButton("确定", null).show();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    public void jumpShareSDK(Activity activity) {
        int id = activity.getResources().getIdentifier("yy_sdk_list", "array", activity.getPackageName());
        new AlertDialog.Builder(activity).setTitle("第三方SDK列表").setItems(id, null).setPositiveButton("确定", null).show();
    }
}
