/*
 * Builds a confirm dialog whose positive button reports true and, when showCancel is set, a
 * negative button that reports false. Closing it by back or an outside touch, allowed only when
 * cancelable is true, calls neither.
 */
package com.zaltevik.shfloatmenu.Util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.widget.TextView;

public class LayoutDialogUtil {

    public static void showSureDialog(Context context, boolean cancelable, String title, String message, boolean showCancel, boolean centerMessage, String cancelText, String sureText, final OnResultClickListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setCancelable(cancelable).setTitle(title).setMessage(message)
                .setPositiveButton(sureText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.result(true);
                    }
                });
        if (showCancel) {
            builder.setNegativeButton(cancelText, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    listener.result(false);
                }
            });
        }
        // Gravity is set after show because the dialog's message TextView exists only once the
        // dialog has been created.
        AlertDialog dialog = builder.show();
        ((TextView) dialog.findViewById(android.R.id.message)).setGravity(centerMessage ? Gravity.CENTER : Gravity.START);
    }

    public interface OnResultClickListener {
        void result(boolean isOk);
    }
}
