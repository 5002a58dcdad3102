// Stand-in (no registry serves it) for the YY view SDK's title bar: back, android:text, android:hint menu.
package com.youyi.yyviewsdklibrary.View;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TitleBarView extends LinearLayout {
    private final TextView mBack;
    private final TextView mTitle;
    private final TextView mMenu;

    public TitleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text, android.R.attr.hint});
        mBack = addText("返回", 0);
        mTitle = addText(a.getString(0), 1);
        mMenu = addText(a.getString(1), 0);
        mMenu.setVisibility(a.hasValue(1) ? VISIBLE : GONE);
        a.recycle();
    }

    private TextView addText(String text, int weight) {
        TextView textView = new TextView(getContext());
        textView.setText(text);
        textView.setPadding(30, 30, 30, 30);
        addView(textView, new LayoutParams(weight == 0 ? LayoutParams.WRAP_CONTENT : 0, LayoutParams.WRAP_CONTENT, weight));
        return textView;
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    public void setOnItemClickListener(final onItemClickListener listener) {
        OnClickListener click = new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v == mBack) {
                    listener.onBackClick(v);
                } else {
                    listener.onMenuClick(v);
                }
            }
        };
        mBack.setOnClickListener(click);
        mMenu.setOnClickListener(click);
    }

    public interface onItemClickListener {
        void onBackClick(View view);

        void onTitleClick(View view);

        void onMenuClick(View view);
    }
}
