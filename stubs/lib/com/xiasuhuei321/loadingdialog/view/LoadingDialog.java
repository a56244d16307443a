/* Stand-in for xiasuhuei321's LoadingDialog (not served by any registry here): a modal "loading" box. */
package com.xiasuhuei321.loadingdialog.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class LoadingDialog {
    private final Dialog dialog;

    public LoadingDialog(Context context) {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        LinearLayout layout = new LinearLayout(context);
        layout.setPadding(48, 48, 48, 48);
        layout.addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setText("加载中...");
        text.setPadding(32, 0, 0, 0);
        layout.addView(text);
        dialog.setContentView(layout);
    }

    public void show() {
        dialog.show();
    }

    /** Closes the dialog; closing it again does nothing. */
    public void close() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
