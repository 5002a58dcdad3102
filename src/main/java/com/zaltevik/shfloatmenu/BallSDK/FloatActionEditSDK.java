/*
 * Lets the user pick an app for a binding that needs detail. bindAction lists the launcher
 * activities the package manager reports and shows their labels in a dialog titled with the action
 * name. The choice comes back through OnDetailBeanListener. A pick gives isOK true with the app
 * label as the bind name and a DetailBean holding its package; cancelling gives false with nulls.
 */
package com.zaltevik.shfloatmenu.BallSDK;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.zaltevik.shfloatmenu.Bean.DetailBean;

import java.util.List;

public class FloatActionEditSDK {
    private static final FloatActionEditSDK ourInstance = new FloatActionEditSDK();

    public static FloatActionEditSDK getInstance() {
        return ourInstance;
    }

    // APP_OPEN's detail: one of the launchable apps.
    public void bindAction(Context context, ActionEnum actionEnum, DetailBean detailBean, final OnDetailBeanListener listener) {
        PackageManager pm = context.getPackageManager();
        final List<ResolveInfo> apps = pm.queryIntentActivities(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), 0);
        // labels is filled index for index from apps, so the clicked index maps back to the same
        // ResolveInfo.
        final String[] labels = new String[apps.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = apps.get(i).loadLabel(pm).toString();
        }
        new AlertDialog.Builder(context).setTitle(actionEnum.getActionName())
                .setItems(labels, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Choosing an item also dismisses the dialog, as setItems lists do.
                        listener.result(true, labels[which], new DetailBean(apps.get(which).activityInfo.packageName));
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        // Runs on back or an outside touch. With no launchable apps the list is
                        // empty and this is the only way out.
                        listener.result(false, null, null);
                    }
                }).show();
    }

    public interface OnDetailBeanListener {
        void result(boolean isOK, String bindname, DetailBean detailBean);
    }
}
