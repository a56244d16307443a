/*
 * Lets a signed-in user change their password by entering the old one and the new one twice. The
 * new password is checked locally for length and for matching entries before a POST is sent with
 * the stored user id, the new password and the old password. On a success code the screen shows a
 * toast and closes; otherwise the server's message is shown.
 */
package com.zalbera.blindlibrary.register;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.drabenia.customlibrary.baseui.BaseActivity;
import com.google.gson.Gson;
import com.zalbera.blindlibrary.R;
import com.zalbera.blindlibrary.common.AppConfig;
import com.zalbera.blindlibrary.common.BaseEntity;
import com.zalbera.blindlibrary.utils.RequestParamsUtils;
import com.zalbera.blindlibrary.utils.UserUtils;

import org.xutils.common.Callback;
import org.xutils.common.util.LogUtil;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class EditPwdActivity extends BaseActivity {
    /**
     * The first and second entries of the new password.
     */
    @ViewInject(R.id.register_pwd1)
    EditText newPwdEdit1;
    @ViewInject(R.id.register_pwd2)
    EditText newPwdEdit2;
    /**
     * The old password field uses the register_user id from the shared layout.
     */
    @ViewInject(R.id.register_user)
    EditText oldPwdEdit;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_edit_pwd;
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
        // The title bar's text is set here because the layout is shared with other screens.
        title.setText("修改密码");
    }

    /**
     * Back closes the screen; the submit button starts the update.
     */
    @Event({R.id.back_ll,R.id.register_register})
    private void clickEvent(View v){
        switch (v.getId()){
            case R.id.back_ll:
                finish();
                break;
            case R.id.register_register:
                updateUserInfo();
                break;
        }
    }

    /**
     * Checks run in order: length first, then equality, so a short password is reported even when
     * the two entries differ.
     */
    private void updateUserInfo() {
        String newPwd1=newPwdEdit1.getText().toString();
        String newPwd2=newPwdEdit2.getText().toString();
        String oldPwd=oldPwdEdit.getText().toString();
        // Fewer than six characters is rejected; a six-character password passes this check.
        if (newPwd1.length()<6){
            showToast("密码必须大于6位");
        }else if (!newPwd1.equals(newPwd2)){
            showToast("两次输入的新密码不一样，请重新输入");
        }else{
            RequestParams requestParams = RequestParamsUtils.bindParamsHeader(this,
                    "https://api.reader.example/api/user/update");
            // The user id is read from stored user info and turned into a string by appending "".
            requestParams.addBodyParameter("id",UserUtils.getUserInfo(this).getUser().getId()+"");
            requestParams.addBodyParameter("userPwd",newPwd1);
            requestParams.addBodyParameter("oldPwd",oldPwd);
            x.http().post(requestParams, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    LogUtil.e("update user info success: "+result);
                    BaseEntity baseEntity = new Gson().fromJson(result, BaseEntity.class);
                    // Only a success code closes the screen; any other code keeps the entered
                    // values so the user can retry.
                    if (AppConfig.getInstance().isReturnSuccess(baseEntity.getCode())) {
                        showToast("修改密码成功");
                        finish();
                    } else {
                        // Shows the server's own message text for failure codes.
                        showToast(baseEntity.getMsg());
                    }
                }
                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    // A transport failure gives a generic toast and leaves the form as it is.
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
}
