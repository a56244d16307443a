/*
 * Final step of volunteer sign-up. It shows the pledge screen with an agree check box, and the
 * submit button is hidden when the "canEdit" extra is false. When the box is checked, submit posts
 * every field of the RegisterParams received as the "params" extra. The request goes to the
 * register endpoint, or to the update endpoint when isEdit() is true. On success it updates the
 * cached UserInfo and returns to MainActivity on the recruit tab. On a server error code it shows
 * the returned message.
 */
package com.zalbera.blindlibrary.register;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.drabenia.customlibrary.baseui.BaseActivity;
import com.zalbera.blindlibrary.MainActivity;
import com.zalbera.blindlibrary.R;
import com.zalbera.blindlibrary.bean.RegisterInfoBean.RegisterParams;
import com.zalbera.blindlibrary.common.AppConfig;
import com.zalbera.blindlibrary.common.BaseEntity;
import com.zalbera.blindlibrary.entity.UserInfo;
import com.zalbera.blindlibrary.utils.RequestParamsUtils;
import com.zalbera.blindlibrary.utils.UserUtils;

import org.xutils.common.Callback;
import org.xutils.common.util.LogUtil;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class RegisterVolunteer3Activity extends BaseActivity {

    /**
     * The ImageView has no checked state of its own; only its background image is swapped, and
     * isCheck holds the real state.
     */
    @ViewInject(R.id.register_volunteer3_check)
    ImageView check;
    @ViewInject(R.id.textView33)
    TextView submitBtn;
    /**
     * Starts false, so the user must tap the check box at least once before submitting is allowed.
     */
    boolean isCheck = false;
    /**
     * Read from the "params" extra in initViewsAndEvents; register() takes every body field and
     * the isEdit() choice from it.
     */
    RegisterParams registerParams;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_reigister_volunteer3;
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
        TextView title = findViewById(R.id.title_tv);
        title.setText("志愿者誓词");

        registerParams = (RegisterParams) getIntent().getSerializableExtra("params");
        // Defaults to true, so a caller that passes no "canEdit" extra gets a visible submit
        // button.
        boolean canEdit = getIntent().getBooleanExtra("canEdit",true);
        if (!canEdit){
            submitBtn.setVisibility(View.GONE);
        }else{
            submitBtn.setVisibility(View.VISIBLE);
        }
    }

    @Event({R.id.back_ll, R.id.register_volunteer3_check,R.id.textView33})
    private void clickEvent(View view){
        switch (view.getId()){
            case R.id.back_ll:
                finish();
                break;
            case R.id.register_volunteer3_check:
                // The image is chosen from the old value before the flag flips: if isCheck was
                // true, the unchecked icon is shown and isCheck becomes false.
                if (isCheck){
                    check.setBackgroundResource(R.mipmap.icon_uncheck);
                }else{
                    check.setBackgroundResource(R.mipmap.icon_checked);
                }
                isCheck = !isCheck;
                break;
            case R.id.textView33:
                // Submission is gated only on the local agree flag; nothing is sent until the box
                // has been checked.
                if (isCheck){
                    register();
                }else{
                    showToast("请同意以上协议");
                }
                break;
            default:
                break;
        }
    }

    private void register(){

        String url = "https://api.service.example/api/braille/volunteer/doRegister";

        // isEdit() makes two changes: it switches to the update endpoint here, and it adds the six
        // id fields further down.
        if (registerParams.isEdit()){
            url = "https://api.service.example/api/braille/volunteer/doUpdate";
        }

        RequestParams params = RequestParamsUtils.bindParamsHeader(this,url);
        params.addBodyParameter("birthDay",registerParams.getBirthDay());
        params.addBodyParameter("certifNo",registerParams.getCertifNo());
        // Numeric getters are concatenated with "" so they are sent as text, e.g. a certifType of
        // 1 goes out as "1".
        params.addBodyParameter("certifType",registerParams.getCertifType()+"");
        params.addBodyParameter("contactAddress",registerParams.getContactAddress());
        params.addBodyParameter("domicile",registerParams.getDomicile());
        params.addBodyParameter("education",registerParams.getEducation()+"");
        params.addBodyParameter("email",registerParams.getEmail());
        params.addBodyParameter("ethnicity",registerParams.getEthnicity()+"");
        params.addBodyParameter("faith",registerParams.getFaith());
        params.addBodyParameter("hobby",registerParams.getHobby());
        params.addBodyParameter("isStudent",registerParams.getIsStudent());
        params.addBodyParameter("job",registerParams.getJob());
        params.addBodyParameter("livePlace",registerParams.getLivePlace());
        params.addBodyParameter("nativePlace",registerParams.getNativePlace());
        params.addBodyParameter("political",registerParams.getPolitical()+"");
        params.addBodyParameter("postCode",registerParams.getPostCode()+"");
        params.addBodyParameter("profession",registerParams.getProfession());
        params.addBodyParameter("serviceTimes",registerParams.getServiceTimes());
        params.addBodyParameter("serviceTypes",registerParams.getServiceTypes());
        params.addBodyParameter("sex",registerParams.getSex());
        params.addBodyParameter("specialitys",registerParams.getSpecialitys());
        params.addBodyParameter("workAddress",registerParams.getWorkAddress());
        params.addBodyParameter("workUnit",registerParams.getWorkUnit());
        params.addBodyParameter("zipCode",registerParams.getZipCode());
        params.addBodyParameter("orgId",registerParams.getOrgId()+"");
        params.addBodyParameter("volunteName",registerParams.getVolunteName());
        params.addBodyParameter("school",registerParams.getSchool());
        params.addBodyParameter("uploadJson",registerParams.getUploadJson());

        // refType is sent as VOLUNTEER for both register and update.
        params.addBodyParameter("refType","VOLUNTEER");
        // Only updates send the existing record ids, so the server can match the stored rows; a
        // new registration has none to send.
        if (registerParams.isEdit()){
            params.addBodyParameter("id",registerParams.getId()+"");
            params.addBodyParameter("orgRefId",registerParams.getOrgRefId()+"");
            params.addBodyParameter("identityId",registerParams.getIdentityId()+"");
            params.addBodyParameter("specialityId",registerParams.getSpecialityId()+"");
            params.addBodyParameter("serviceDesireId",registerParams.getServiceDesireId()+"");
            params.addBodyParameter("otherId",registerParams.getOtherId()+"");
        }
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("register volunteer: "+result);
                // Only the code and message of the reply are read; the rest of the body is
                // ignored.
                BaseEntity entity = new Gson().fromJson(result,BaseEntity.class);
                if (AppConfig.getInstance().isReturnSuccess(entity.getCode())){
                    showToast(registerParams.isEdit() ?"更新志愿者信息成功" :"注册信息已经提交，等待审核");
                    UserInfo userInfo = UserUtils.getUserInfo(RegisterVolunteer3Activity.this);
                    userInfo.setVolunteerFlag(true);
                    // An audit flag of 2 is kept as it is, and any other value becomes 1, e.g. 0 →
                    // 1 while 2 stays 2.
                    if (userInfo.getAuditFlag()!=2){
                        userInfo.setAuditFlag(1);
                    }

                    // The modified UserInfo is written back as JSON so later screens read the new
                    // volunteer and audit flags.
                    UserUtils.saveUserInfo(RegisterVolunteer3Activity.this,new Gson().toJson(userInfo));

                    Intent intent = new Intent();
                    intent.setClass(RegisterVolunteer3Activity.this, MainActivity.class);
                    // With CLEAR_TOP plus SINGLE_TOP, an existing MainActivity in the back stack
                    // is reused and the screens above it, this one included, are finished.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    intent.putExtra("type",MainActivity.TYPE_TO_RECRUIT);
                    startActivity(intent);
                }else{
                    showToast(entity.getMsg());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Every transport failure gets the same generic toast; the check box stays
                // checked, so the user can tap submit again.
                showToast("网络错误");
            }

            // Cancel and finish need no handling because no progress UI is shown while the request
            // runs.
            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });

    }

}
