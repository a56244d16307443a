/*
 * Signs a user in with account and password, then fetches the user-centre profile and merges it
 * into the user info stored through UserUtils. Login and profile are two chained requests: the
 * profile request starts only after UserUtils.handleLoginResult returns null for the login
 * response. Only when both succeed does the activity set RESULT_OK and finish; failures show the
 * server message or are only logged. Links open registration and password recovery.
 */
package com.zalbera.blindlibrary.register;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.drabenia.customlibrary.baseui.BaseActivity;
import com.zalbera.blindlibrary.R;
import com.zalbera.blindlibrary.bean.UserCenterBean;
import com.zalbera.blindlibrary.common.AppConfig;
import com.zalbera.blindlibrary.entity.UserInfo;
import com.zalbera.blindlibrary.utils.RequestParamsUtils;
import com.zalbera.blindlibrary.utils.UserUtils;

import org.xutils.common.Callback;
import org.xutils.common.util.LogUtil;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class LoginActivity extends BaseActivity {
    @ViewInject(R.id.login_accout)
    private EditText accountET;
    @ViewInject(R.id.login_pwd)
    private EditText pwdET;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_login;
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
        title.setText("用户登录");
    }

    /**
     * Register and forgot-password open their screens; back closes without a result.
     */
    @Event({R.id.login,R.id.login_register,R.id.back_ll,R.id.login_forget_pwd})
    private void clickEvent(View v){
        switch (v.getId()){
            case R.id.login_register:
                go(RegisterActivity.class);
                break;
            case R.id.login_forget_pwd:
                go(FindBackActivity.class);
                break;
            case R.id.back_ll:
                finish();
                break;
            case R.id.login:
                requestLogin();
                break;
        }
    }

    /**
     * Both inputs are sent as typed with no local checks.
     */
    private void requestLogin() {
        final String account = accountET.getText().toString();
        final String pwd = pwdET.getText().toString();
        RequestParams requestParams= RequestParamsUtils.bindParamsHeader(this,
                "https://api.reader.example/api/login/toLogin");
        requestParams.addBodyParameter("userName",account);
        requestParams.addBodyParameter("userPwd",pwd);
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("login result: "+result);
                // handleLoginResult receives the typed password and the raw response; a non-null
                // return is shown as an error, and null means the profile can be fetched.
                String msg=UserUtils.handleLoginResult(LoginActivity.this,pwd,result);
                if (msg!=null){
                    showToast(msg);
                }else{
                    // The screen does not finish yet, so the caller gets no result until the
                    // profile is merged.
                    getUserInfo();
                }
            }
            // A login transport failure is ignored, with no message and the screen left open.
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
     * No body parameters are added beyond what bindParamsHeader attaches.
     */
    private void getUserInfo(){
        LogUtil.e("start to getUserInfo");
        RequestParams params=RequestParamsUtils.bindParamsHeader(this,
                "https://api.reader.example/api/braille/user/toUserCenter");
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("get User info:　received");
                Gson gson=new Gson();
                UserCenterBean bean=gson.fromJson(result,UserCenterBean.class);
                // A failure code shows the server message and stops, leaving the screen open.
                if (!AppConfig.getInstance().isReturnSuccess(bean.getCode())){
                    showToast(bean.getMsg());
                    return;
                }
                // Reads the stored user info, copies the profile fields onto it and saves it back,
                // so fields the profile does not cover are kept.
                UserInfo currentUser = UserUtils.getUserInfo(LoginActivity.this);
                final UserInfo.UserBean user = currentUser.getUser();
                user.setHeaderIconUrl(bean.getResult().getUser().getHeaderIconUrl());
                user.setNickName(bean.getResult().getUser().getNickName());
                user.setPhoneNum(bean.getResult().getUser().getPhoneNum());
                user.setSex(bean.getResult().getUser().getSex());
                user.setUserName(bean.getResult().getUser().getUserName());
                // The stored password is replaced by the value the profile returns rather than the
                // typed one.
                currentUser.setPassWord(bean.getResult().getUser().getUserPwd());

                // The volunteer and audit flags are stored from the profile response.
                currentUser.setVolunteerFlag(bean.getResult().isVolunteerFlag());
                currentUser.setAuditFlag(bean.getResult().getAuditFlag());

                UserUtils.saveUserInfo(LoginActivity.this,gson.toJson(currentUser));
                // RESULT_OK is set only here, after the merged info has been saved.
                setResult(RESULT_OK);
                finish();
            }
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Profile errors are only logged; the user stays on the login screen.
                LogUtil.e("get User info:　"+ex.getMessage());
            }
            @Override
            public void onCancelled(CancelledException cex) {
                LogUtil.e("get User info:　onCancelled");
            }
            @Override
            public void onFinished() {
                LogUtil.e("get User info:　onFinished");
            }
        });
    }
}
