/*
 * Settings screen that shows the current cache size, opens the profile and password screens,
 * clears the cache and logs out. Logout and the back control both end the activity with RESULT_OK.
 * Each puts a different value in the "result" extra, RESULT_TYPE_LOGOUT or
 * RESULT_TYPE_CHANGE_INFO, so the caller can tell the two exits apart.
 */
package com.zalbera.blindlibrary.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.drabenia.customlibrary.baseui.BaseActivity;
import com.zalbera.blindlibrary.R;
import com.zalbera.blindlibrary.common.AppConfig;
import com.zalbera.blindlibrary.entity.UserInfo;
import com.zalbera.blindlibrary.register.EditPwdActivity;
import com.zalbera.blindlibrary.utils.DataCleanManager;
import com.zalbera.blindlibrary.utils.UserUtils;

import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

public class SettingActivity extends BaseActivity {

    /**
     * Values written to the "result" extra by clickEvent and read by the caller from the returned
     * intent.
     */
    public static final int RESULT_TYPE_LOGOUT = 1;
    public static final int RESULT_TYPE_CHANGE_INFO = 2;

    @ViewInject(R.id.textView28)
    TextView cacheSize;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_setting;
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
    protected void initViewsAndEvents(){
        // A failure to measure the cache is only printed; the label keeps its layout text and the
        // rest of setup still runs.
        try{
            cacheSize.setText(DataCleanManager.getTotalCacheSize(this));
        }catch (Exception e){
            e.printStackTrace();
        }
        // userBean feeds only the log line below.
        UserInfo.UserBean userBean = UserUtils.getUserInfo(this).getUser();
        TextView tv = findViewById(R.id.title_tv);
        tv.setText("设置");
        LogUtil.e("head url:　" + userBean.getHeaderIconUrl());

    }

    /**
     * xUtils routes clicks on every listed id to this method; a clicked id with no matching case
     * does nothing.
     */
    @Event(value = {R.id.setting_click_changepwd,R.id.back_ll,
            R.id.button2, R.id.setting_click_clear, R.id.tvBaseInfo, 2131231250, 2131230902})
    private void clickEvent(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.tvBaseInfo:
                startActivity(new Intent(SettingActivity.this, UserInfoActivity.class));
                break;
            case R.id.setting_click_clear:
                DataCleanManager.clearAllCache(this);
                // Shows 0KB directly instead of measuring the cache again after clearing it.
                cacheSize.setText("0KB");
                break;
            case R.id.setting_click_changepwd:
                startActivity(new Intent(SettingActivity.this, EditPwdActivity.class));
                break;
            case R.id.button2:    //退出
                // Clears both the stored user and the static AppConfig fields, so no state from
                // the ended session stays in memory.
                UserUtils.clearUserInfo(this);
                AppConfig.verifyRemark ="";
                AppConfig.volunteerEntity =null;
                intent.putExtra("result",RESULT_TYPE_LOGOUT);
                setResult(RESULT_OK,intent);
                finish();
                break;
            case R.id.back_ll:
                // Back also returns RESULT_OK, tagged RESULT_TYPE_CHANGE_INFO, so the caller can
                // reload profile data that UserInfoActivity may have changed.
                intent.putExtra("result",RESULT_TYPE_CHANGE_INFO);
                setResult(RESULT_OK,intent);
                finish();
                break;
        }
    }

}
