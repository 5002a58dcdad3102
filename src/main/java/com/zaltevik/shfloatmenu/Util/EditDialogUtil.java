/*
 * Shows a dialog with one EditText preset with the given input type, hint and text. It passes the
 * entered text to EditMethod only when the positive button is pressed; the negative button and
 * cancelling close the dialog without a callback.
 */
package com.zaltevik.shfloatmenu.Util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.EditText;

public class EditDialogUtil {
    private static final EditDialogUtil ourInstance = new EditDialogUtil();

    public static EditDialogUtil getInstance() {
        return ourInstance;
    }

    public void edit(Context context, int inputType, String title, String message, String hint, String text, final EditMethod method) {
        final EditText editText = new EditText(context);
        editText.setInputType(inputType);
        editText.setHint(hint);
        editText.setText(text);
        new AlertDialog.Builder(context).setTitle(title).setMessage(message).setView(editText)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The text goes through as typed, empty or not.
                        method.edit(editText.getText().toString());
                    }
                }).show();
    }

    public interface EditMethod {
        void edit(String text);
    }
}
