/*
 * Fixed set of actions a binding can run, each with a display name, an icon resource and a flag
 * for whether it needs extra detail. Only APP_OPEN sets that flag, so it alone goes through the
 * app picker. Declaration order sets list positions and ordinal lookups.
 */
package com.zaltevik.shfloatmenu.BallSDK;

import com.zaltevik.shfloatmenu.R;

public enum ActionEnum {
    APP_OPEN("打开应用", R.drawable.app_open, true),
    TOOL_SHORTCUT_RECT("截屏", R.drawable.tool_shortcut_rect, false),
    TOOL_DUI("对话", R.drawable.tool_dui, false),
    TOOL_SCAN("扫一扫", R.drawable.tool_scan, false),
    TOOL_MASIC("音乐", R.drawable.tool_masic, false),
    TOOL_BAIDU("百度", R.drawable.tool_baidu, false);

    private final String actionName;
    private final int actionImg;
    private final boolean hasDetail;

    ActionEnum(String actionName, int actionImg, boolean hasDetail) {
        this.actionName = actionName;
        this.actionImg = actionImg;
        this.hasDetail = hasDetail;
    }

    public String getActionName() {
        return actionName;
    }

    public int getActionImg() {
        return actionImg;
    }

    public boolean isHasDetail() {
        return hasDetail;
    }
}
