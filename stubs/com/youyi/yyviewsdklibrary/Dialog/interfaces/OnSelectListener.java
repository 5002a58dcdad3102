// Stand-in (no registry serves it) for the YY view SDK's popup callback.
package com.youyi.yyviewsdklibrary.Dialog.interfaces;

public interface OnSelectListener {
    void onSelect(int which, String text);
}
