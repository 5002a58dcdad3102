// Stand-in for the YY view SDK's popup callback, an outside library that no registry serves.
package com.youyi.yyviewsdklibrary.Dialog.interfaces;

public interface OnSelectListener {
    void onSelect(int which, String text);
}
