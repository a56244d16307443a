/*
 * Registration screen that collects a user name, two password entries and an SMS code. Clicks go
 * through clickEvent to either finish, sendValidate or register. sendValidate posts the user name
 * and a site id. On a success code it reads an expiry from the response and starts a
 * CountDownTimer, whose ticks post messages to handler so the send button is relabelled and
 * disabled until the count reaches 0. register checks that the two passwords match before posting,
 * and treats a null message from UserUtils.handleLoginResult as success, closing the screen. The
 * timer is cancelled in onDestroy.
 */
package com.zalbera.blindlibrary.register;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.drabenia.customlibrary.baseui.BaseActivity;
import com.zalbera.blindlibrary.R;
import com.zalbera.blindlibrary.bean.ReturnSendSMS;
import com.zalbera.blindlibrary.common.AppConfig;
import com.zalbera.blindlibrary.utils.RequestParamsUtils;
import com.zalbera.blindlibrary.utils.UserUtils;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.common.util.LogUtil;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * Things to do :  注册页
 */

public class RegisterActivity extends BaseActivity {

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_register;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected boolean isCustomPendingTransition() {
        return false;
    }

    @Override
    protected TransitionMode getCustomPendingTransitionType() {
        return null;
    }

    @ViewInject(R.id.register_user)
    EditText phoneET;
    @ViewInject(R.id.register_pwd1)
    EditText pwdET1;
    @ViewInject(R.id.register_pwd2)
    EditText pwdET2;
    @ViewInject(R.id.register_validate_et)
    EditText validateET;

    @ViewInject(R.id.button)
    Button sendSMSBtn;

    /**
     * Stays null until a send-SMS response succeeds and carries a readable expireTime, which is
     * why onDestroy checks it before cancelling.
     */
    CountDownTimer countDownTimer;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further onTick and onFinish calls, so no messages reach handler after
        // the activity is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    protected void initViewsAndEvents() {
        TextView title = findViewById(R.id.title_tv);
        title.setText("注册");
    }

    /**
     * xUtils binds clicks on these three view ids to this method, and the switch dispatches on the
     * clicked view's id.
     */
    @Event({R.id.back_ll, R.id.button, R.id.register_register})
    private void clickEvent(View view) {
        LogUtil.e("click event");
        switch (view.getId()) {
            case R.id.back_ll:
                finish();
                break;
            case R.id.button:
                sendValidate();
                break;
            case R.id.register_register:
                register();
                break;
        }
    }

    private void sendValidate() {
        // 发验证码
        LogUtil.e("send validate");

        RequestParams params = RequestParamsUtils.bindParamsHeader(this, "https://api.service.example/api/login/registerSendSms");
        params.addBodyParameter("userName", phoneET.getText().toString());
        params.addBodyParameter("siteId", "1001");
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("sendValidate:　" + result);
                // The response's code is judged by AppConfig, and its result field is itself a
                // JSON string that must hold an integer expireTime in seconds.
                ReturnSendSMS returnSendSMS = new Gson().fromJson(result, ReturnSendSMS.class);
                if (AppConfig.getInstance().isReturnSuccess(returnSendSMS.getCode())) {
                    showToast("验证码已经发送，请查收");
                    String s = returnSendSMS.getResult();
                    try {
                        JSONObject j = new JSONObject(s);
                        int expired = j.getInt("expireTime");
                        // The expiry is converted to milliseconds with a one-second interval, so
                        // an expireTime of 60 gives a 60000 ms timer that ticks about once a
                        // second.
                        countDownTimer = new CountDownTimer(expired * 1000, 1000) {
                            /**
                             *
                             * @param millisUntilFinished The amount of time until finished.倒计时，毫秒
                             */
                            @Override
                            public void onTick(long millisUntilFinished) {
                                // The seconds left go in arg1 and are truncated by integer
                                // division: with 59500 ms left the button shows 59, and a tick
                                // with under 1000 ms left sends 0, which the handler treats like
                                // the finish.
                                handler.sendMessage(handler.obtainMessage(0, (int) (millisUntilFinished / 1000), 0));
                            }

                            @Override
                            public void onFinish() {
                                // 倒计时结束，恢复发送按钮
                                handler.sendMessage(handler.obtainMessage(0, 0, 0));
                            }
                        }.start();
                    } catch (JSONException e) {
                        // If result is not JSON or lacks expireTime, no countdown starts and the
                        // button stays enabled, although the "code sent" toast has already been
                        // shown.
                        e.printStackTrace();
                    }
                }
            }

            // Errors and cancellation of the send request produce no toast, and the button is left
            // as it was.
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    private void register() {
        // 先判断两次密码是否相等
        final String pwd1 = pwdET1.getText().toString();
        String pwd2 = pwdET2.getText().toString();
        // The only local check is an exact string comparison, so two empty fields count as equal
        // and still send a request; on a mismatch nothing is posted.
        if (!pwd1.equals(pwd2)) {
            showToast("两次输入密码不一样，请重新输入");
            return;
        }
        LogUtil.e("start to register");
        RequestParams params = RequestParamsUtils.bindParamsHeader(this, "https://api.service.example/api/login/toRegister");
        params.addBodyParameter("userName", phoneET.getText().toString());
        params.addBodyParameter("userPwd", pwd1);
        params.addBodyParameter("smsCode", validateET.getText().toString());
        params.addBodyParameter("type", "7");
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("register success:　" + result);
                // A non-null return is shown as a toast and the screen stays open; null is taken
                // as success, which shows a toast and closes the activity.
                String msg = UserUtils.handleLoginResult(RegisterActivity.this, pwd1, result);
                if (msg != null) {
                    showToast(msg);
                } else {
                    showToast("注册成功");
                    finish();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Network errors are only logged, with no message shown to the user.
                LogUtil.e("register onError:　");
            }

            @Override
            public void onCancelled(CancelledException cex) {
                LogUtil.e("register:　onCancelled");
            }

            @Override
            public void onFinished() {
                LogUtil.e("register:　onFinished");
            }
        });
    }

    /**
     * Created without an explicit Looper, so it uses the looper of the thread that constructs the
     * activity, and button updates from the timer run there.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Only arg1 is read: 0 restores the send button, and any other value disables it and
            // shows the seconds left.
            if (msg.arg1 == 0) {
                sendSMSBtn.setEnabled(true);
                sendSMSBtn.setText("发送验证码");
            } else {
                sendSMSBtn.setEnabled(false);
                sendSMSBtn.setText(msg.arg1 + "秒后可重发");
            }
            // Returning false also lets the Handler call its own handleMessage, which does nothing
            // by default.
            return false;
        }
    });
}
