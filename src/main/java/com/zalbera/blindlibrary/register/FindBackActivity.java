/*
 * Resets a forgotten password in two steps: request a verification code, then submit the code with
 * a new password. The code can be sent by SMS or email; after a successful send, a CountDownTimer
 * posts the seconds left to handler, which disables the send button and shows the countdown until
 * it reaches zero. Submitting checks that the two password entries match and posts the account,
 * new password and code. onDestroy cancels the timer so it does not keep posting after the screen
 * is gone.
 */
package com.zalbera.blindlibrary.register;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.drabenia.customlibrary.baseui.BaseActivity;
import com.zalbera.blindlibrary.R;
import com.zalbera.blindlibrary.bean.ReturnSendSMS;
import com.zalbera.blindlibrary.common.AppConfig;
import com.zalbera.blindlibrary.common.BaseEntity;
import com.zalbera.blindlibrary.utils.RequestParamsUtils;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.common.util.LogUtil;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class FindBackActivity extends BaseActivity {

    /**
     * Holds the account string, used as the phone number or user name in every request.
     */
    @ViewInject(R.id.register_user)
    TextView phoneET;
    @ViewInject(R.id.editText2)
    EditText validateET;
    @ViewInject(R.id.button3)
    TextView sendSMSBtn;
    @ViewInject(R.id.editText3)
    EditText pwd1;
    @ViewInject(R.id.editText4)
    EditText pwd2;

    // arg1 carries the seconds left before the code can be sent again
    Handler handler=new Handler(new Handler.Callback() {
        // Runs on the thread that created the Handler, so button updates from timer ticks happen
        // on that thread.
        @Override
        public boolean handleMessage(Message msg) {
            // A value of 0 restores the send button; any other value disables it and shows that
            // many seconds.
            if (msg.arg1==0){
                sendSMSBtn.setEnabled(true);
                sendSMSBtn.setText("发送验证码");
            }else{
                sendSMSBtn.setEnabled(false);
                sendSMSBtn.setText(msg.arg1+"秒后可重发");
            }
            // Returning false lets the Handler's own handleMessage run after this callback.
            return false;
        }
    });

    /**
     * Holds the most recently started timer so onDestroy can cancel it.
     */
    CountDownTimer countDownTimer;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null until the first successful send, so the check is needed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_find_back;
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

    @Override
    protected void initViewsAndEvents() {
        TextView title= findViewById(R.id.title_tv);
        title.setText("找回密码");
    }

    @Event({R.id.back_ll,R.id.button3,R.id.findback_confirm})
    private void clickEvent(View v){
        switch (v.getId()){
            case R.id.back_ll:
                finish();
                break;
            // The send button first asks which channel to use.
            case R.id.button3:
                new AlertDialog.Builder(this)
                        .setItems(new String[]{"发送手机验证码","发送邮件验证码"}, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // which is the tapped item's index, so index 1, the second item,
                                // selects email and index 0 selects SMS.
                                sendValidate(which==1);
                            }
                        }).setPositiveButton("取消",null).show();
                break;
            case R.id.findback_confirm:
                // Only equality is checked, so two empty entries still reach submit.
                if (pwd1.getText().toString().equals(pwd2.getText().toString())){
                    submit();
                }else{
                    showToast("两次密码输入不一致,请重新输入");
                }
                break;
        }
    }

    private void sendValidate(boolean bMail) {
        LogUtil.e("send validate");
        RequestParams requestParams;
        // The email request sends the account as "phone" with type "2"; the SMS request sends it
        // as "userName" with site id "1001".
        if (bMail){
            requestParams = RequestParamsUtils.bindParamsHeader(this,
                    "http://api.reader.example/trunk/api/login/sendEmailVCode");
            requestParams.addBodyParameter("phone",phoneET.getText().toString());
            requestParams.addBodyParameter("type","2");
        }else{
            requestParams= RequestParamsUtils.bindParamsHeader(this,
                    "http://api.reader.example/api/login/registerSendSms");
            requestParams.addBodyParameter("userName",phoneET.getText().toString());
            requestParams.addBodyParameter("siteId","1001");
        }
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("sendValidate:　"+result);
                Gson gson=new Gson();
                final ReturnSendSMS returnSendSMS = gson.fromJson(result, ReturnSendSMS.class);
                if (AppConfig.getInstance().isReturnSuccess(returnSendSMS.getCode())){
                    showToast("验证码已经发送，请查收");
                    // The result field is itself a JSON string whose expireTime gives the
                    // countdown length in seconds.
                    String time = returnSendSMS.getResult();
                    try {
                        int s=new JSONObject(time).getInt("expireTime");
                        // For an expireTime of 60 the timer runs 60000 ms and ticks every 1000 ms.
                        countDownTimer=new CountDownTimer(s*1000,1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                // Integer division truncates, so 59800 ms left is shown as 59.
                                handler.sendMessage(handler.obtainMessage(0,(int)(millisUntilFinished/1000),0));
                            }
                            @Override
                            public void onFinish() {
                                // Posting 0 on finish re-enables the button and restores its
                                // label.
                                handler.sendMessage(handler.obtainMessage(0, 0, 0));
                            }
                        };
                        countDownTimer.start();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }else{
                    showToast(returnSendSMS.getMsg());
                }
            }

            // A failed send gives no message to the user.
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

    /**
     * Sends the account, the new password and the typed code; the second password entry is used
     * only for the local match check.
     */
    private void submit() {
        RequestParams params = RequestParamsUtils.bindParamsHeader(this,
                "https://api.reader.example/api/login/toForget");
        params.addBodyParameter("userName", phoneET.getText().toString());
        params.addBodyParameter("userPwd", pwd1.getText().toString());
        params.addBodyParameter("smsCode", validateET.getText().toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                BaseEntity baseEntity = gson.fromJson(result, BaseEntity.class);
                // On a success code the screen closes; any other code shows the server's message
                // and keeps the form.
                if (AppConfig.getInstance().isReturnSuccess(baseEntity.getCode())) {
                    showToast("密码修改成功");
                    finish();
                } else {
                    showToast(baseEntity.getMsg());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                showToast("网络错误");
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }
}
