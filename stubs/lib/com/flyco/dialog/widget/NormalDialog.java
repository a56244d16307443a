/* Stand-in for FlycoDialog's NormalDialog: a title, a message and one to three buttons. */
package com.flyco.dialog.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.utils.CornerUtils;
import com.flyco.dialog.widget.base.BaseDialog;

public class NormalDialog extends BaseDialog<NormalDialog> {
    private String title = "温馨提示";
    private String content = "";
    private float titleTextSize = 22;
    private int btnNum = 2;
    private String[] btnTexts = {"取消", "确定", "继续"};
    private OnBtnClickL[] listeners = new OnBtnClickL[3];

    public NormalDialog(Context context) {
        super(context);
        widthScale(0.88f);
    }

    public NormalDialog title(String title) {
        this.title = title;
        return this;
    }

    public NormalDialog content(String content) {
        this.content = content;
        return this;
    }

    public NormalDialog titleTextSize(float titleTextSize) {
        this.titleTextSize = titleTextSize;
        return this;
    }

    public NormalDialog btnNum(int btnNum) {
        // Counts outside one to three are clamped here, while FlycoDialog throws an
        // IllegalStateException for them.
        this.btnNum = Math.max(1, Math.min(3, btnNum));
        return this;
    }

    public NormalDialog btnText(String... btnTexts) {
        // More than three texts are cut to three here, while FlycoDialog throws an
        // IllegalStateException when the count is under one or over three.
        System.arraycopy(btnTexts, 0, this.btnTexts, 0, Math.min(3, btnTexts.length));
        return this;
    }

    /** The listeners in button order; a button without one dismisses the dialog. */
    public void setOnBtnClickL(OnBtnClickL... listeners) {
        System.arraycopy(listeners, 0, this.listeners, 0, Math.min(3, listeners.length));
    }

    @Override
    public View onCreateView() {
        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundDrawable(CornerUtils.cornerDrawable(Color.WHITE, dp2px(5)));
        TextView titleView = new TextView(mContext);
        titleView.setText(title);
        titleView.setTextSize(titleTextSize);
        titleView.setTextColor(Color.parseColor("#333333"));
        titleView.setPadding(dp2px(16), dp2px(16), dp2px(16), dp2px(8));
        root.addView(titleView);
        TextView contentView = new TextView(mContext);
        contentView.setText(content);
        contentView.setPadding(dp2px(16), 0, dp2px(16), dp2px(16));
        root.addView(contentView);
        LinearLayout buttons = new LinearLayout(mContext);
        for (int i = 0; i < btnNum; i++) {
            final int index = i;
            TextView button = new TextView(mContext);
            button.setText(btnTexts[i]);
            button.setGravity(Gravity.CENTER);
            button.setTextColor(Color.parseColor("#0288D1"));
            button.setPadding(0, dp2px(12), 0, dp2px(12));
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listeners[index] != null) {
                        listeners[index].onBtnClick();
                    } else {
                        dismiss();
                    }
                }
            });
            buttons.addView(button, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(buttons);
        return root;
    }

    @Override
    public void setUiBeforShow() {
    }
}
