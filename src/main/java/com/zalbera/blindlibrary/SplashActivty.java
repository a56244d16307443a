/*
 * Shows a full-screen splash, waits two seconds, then checks a stored isOk flag: if it is set, the
 * activity opens MainActivity and finishes, and otherwise it shows the agreement dialog. Agreeing
 * stores the flag and continues, and refusing ends the process. The privacy link opens a web page
 * while the dialog stays up.
 */
package com.zalbera.blindlibrary;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Window;
import android.view.WindowManager;

import com.drabenia.customlibrary.utils.SPUtils;

public class SplashActivty extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView, or it throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash_activty);
        // The delay is 2000 ms, and the empty message serves only as a timer tick.
        handler.sendMessageDelayed(handler.obtainMessage(), 2000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the pending tick so the handler does not open MainActivity or show a dialog for an
        // activity that is already destroyed.
        handler.removeCallbacksAndMessages(null);
    }
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // The cast expects the stored value to be a Boolean, and the default false makes a
            // first launch show the dialog.
            boolean isOk = (boolean) SPUtils.get(SplashActivty.this, "isOk", false);
            if (isOk) {
                startActivity(new Intent(SplashActivty.this, MainActivity.class));
                finish();
            } else {
                NotificationDialog notificationDialog = new NotificationDialog(SplashActivty.this);
                notificationDialog.setTitle("用户协议与隐私政策").setPositive("同意").setNegtive("不同意");
                notificationDialog.setOnClickBottomListener(new NotificationDialog.OnClickBottomListener() {
                    @Override
                    public void onPositiveClick() {
                        SPUtils.put(SplashActivty.this, "isOk", true);
                        startActivity(new Intent(SplashActivty.this, MainActivity.class));
                        finish();
                    }

                    @Override
                    public void onNegtiveClick() {
                        // Ends the whole process, not just this activity.
                        System.exit(0);
                    }

                    @Override
                    public void onPrivacyClick() {
                        Intent intent = new Intent(SplashActivty.this, WebView1Activity.class);
                        intent.putExtra("navUrl", "http://privacy.example/rule/rule.html");
                        startActivity(intent);
                    }
                }).show();
            }

        }
    };
}
