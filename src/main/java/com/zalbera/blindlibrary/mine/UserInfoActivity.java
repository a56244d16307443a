/*
 * Profile editor that fills its fields from the locally stored user, or finishes at once if nobody
 * is logged in. Tapping the portrait opens a single-image picker with cropping. The crop listener
 * registered in init uploads the cropped file, writes the returned URL into the stored user and
 * keeps it in mHeaderIconUrl. Save posts the non-empty fields plus that URL. On success it reloads
 * the user from the server, stores it locally and finishes with RESULT_OK. The gallery listener
 * lives in a singleton, so onDestroy clears it.
 */
package com.zalbera.blindlibrary.mine;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.finalteam.rxgalleryfinal.RxGalleryFinal;
import cn.finalteam.rxgalleryfinal.imageloader.ImageLoaderType;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageRadioResultEvent;
import cn.finalteam.rxgalleryfinal.ui.RxGalleryListener;
import cn.finalteam.rxgalleryfinal.ui.base.IRadioImageCheckedListener;

import com.google.gson.Gson;
import com.drabenia.customlibrary.view.CircleImageView;
import com.squareup.picasso.Picasso;
import com.zalbera.blindlibrary.R;
import com.zalbera.blindlibrary.bean.ReturnUploadFileBean;
import com.zalbera.blindlibrary.bean.UserCenterBean;
import com.zalbera.blindlibrary.common.AppConfig;
import com.zalbera.blindlibrary.entity.UserInfo;
import com.zalbera.blindlibrary.utils.RequestParamsUtils;
import com.zalbera.blindlibrary.utils.UserUtils;
import com.yalantis.ucrop.model.AspectRatio;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.common.util.LogUtil;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class UserInfoActivity extends AppCompatActivity {

    @BindView(R.id.setting_portrait)
    CircleImageView settingPortrait;
    @BindView(R.id.etNikeName)
    EditText etNikeName;
    @BindView(R.id.etRealName)
    EditText etRealName;
    @BindView(R.id.tvGender)
    TextView tvGender;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.etMail)
    TextView etMail;

    /**
     * Display labels. When saving, index 0 maps to "male" and any other text to "female"; when
     * loading, a stored sex of exactly "female" selects index 1.
     */
    String[] genders = {"男","女"};

    /**
     * Set only after a successful upload and null until then, so updateUserInfo sends
     * headerIconUrl only when a new portrait was uploaded on this screen.
     */
    String mHeaderIconUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info);
        ButterKnife.bind(this);

        init();
    }

    private void init(){

        // Without a logged-in user the screen closes immediately and no gallery listener is
        // registered.
        if (UserUtils.isLogin(this)){
            UserInfo.UserBean userBean = UserUtils.getUserInfo(this).getUser();
            Picasso.with(this).load(userBean.getHeaderIconUrl()).into(settingPortrait);
            tvPhone.setText(userBean.getPhoneNum());
            etNikeName.setText(userBean.getNickName());
            etRealName.setText(userBean.getTrueName());
            etMail.setText(userBean.getMail());

            // A null sex, or any value other than "female", shows the first label.
            if (userBean.getSex() != null && userBean.getSex().equals("female")){
                tvGender.setText(genders[1]);
            }else{
               tvGender.setText(genders[0]);
            }

            // The RxGalleryListener singleton holds this listener, which is why onDestroy clears
            // it. cropAfter receives the cropped result, and its toString is used as the file path
            // to upload.
            RxGalleryListener.getInstance().setRadioImageCheckedListener(new IRadioImageCheckedListener() {
                @Override
                public void cropAfter(Object t) {
                    LogUtil.e("crop img success,path :　" + t.toString());
                    uploadImg(t.toString());
                }

                @Override
                public boolean isActivityFinish() {
                    return true;
                }
            });
        }else{
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the singleton's reference, so a later crop elsewhere does not call uploadImg on
        // this destroyed activity.
        RxGalleryListener.getInstance().setRadioImageCheckedListener(null);
    }


    @OnClick({R.id.setting_portrait, R.id.imgBack, R.id.tvSave,R.id.layoutGender})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.setting_portrait:
                choosePhoto();
                break;
            case R.id.imgBack:
                finish();
                break;
            case R.id.layoutGender:
                new AlertDialog.Builder(this)
                        .setItems(genders, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // i is the tapped row's index into genders, so the label always
                                // equals one of the two values that updateUserInfo maps.
                                tvGender.setText(genders[i]);
                                dialogInterface.dismiss();
                            }
                        }).show();
                break;
            case R.id.tvSave:
                updateUserInfo();
                break;
        }
    }

    private void choosePhoto(){
        LogUtil.e("choose photo");

        // Requests single-image selection with cropping at an 80 by 80 aspect ratio. The picked
        // image is handled in the cropAfter listener set in init; onEvent here does nothing.
        RxGalleryFinal.with(this).image().radio().crop()
                .cropAspectRatioOptions(0, new AspectRatio("3:3", 80, 80))
                .crop()
                .imageLoader(ImageLoaderType.PICASSO)
                .subscribe(new RxBusResultDisposable<ImageRadioResultEvent>() {
                    @Override
                    protected void onEvent(ImageRadioResultEvent imageRadioResultEvent) throws Exception {

                    }
                })
                .openGallery();
    }

    /**
     * Sends the file as a multipart body. The response's result field is itself a JSON string, so
     * it is read with getString and then parsed a second time into ReturnUploadFileBean.
     */
    private void uploadImg(String path){
        RequestParams params = new RequestParams("http://api.library.example/api/upload/uplaodFile");
        params.setMultipart(true);
        params.addBodyParameter("uploadFile", new File(path));
        params.addBodyParameter("contentType", "image/jpeg");
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("upload file success:　" + result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // On a non-success code, or a JSONException, nothing changes: the stored user,
                    // the portrait and mHeaderIconUrl keep their previous values.
                    if (AppConfig.getInstance().isReturnSuccess(jsonObject.getString("code"))) {
                        String resultStr = jsonObject.getString("result");
                        LogUtil.e("resultStr: " + resultStr.replaceAll("\\\\",""));

                        Gson gson = new Gson();
                        ReturnUploadFileBean bean = gson.fromJson(resultStr,ReturnUploadFileBean.class);
                        String remoteUrl = bean.getRemoteUrl();

                        // The stored user is rewritten right away, before any save, so the new
                        // portrait URL persists locally even if the user leaves without tapping
                        // save.
                        UserInfo userInfo = UserUtils.getUserInfo(UserInfoActivity.this);
                        UserInfo.UserBean userBean = userInfo.getUser();
                        userBean.setHeaderIconUrl(remoteUrl);
                        UserUtils.saveUserInfo(UserInfoActivity.this,new Gson().toJson(userInfo));
                        Picasso.with(UserInfoActivity.this).load(remoteUrl).into(settingPortrait);
                        mHeaderIconUrl = remoteUrl;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                LogUtil.e("upload file onError:　" + ex.getMessage());
            }

            @Override
            public void onCancelled(CancelledException cex) {
                LogUtil.e("upload file onCancelled:　");
            }

            @Override
            public void onFinished() {
                LogUtil.e("upload file onFinished:　");
            }
        });


    }

    private void updateUserInfo(){
        RequestParams request = RequestParamsUtils.bindParamsHeader(
                this, "http://api.library.example/api/user/update");

        // The id is sent every time. The text fields are added only when non-empty after trimming,
        // so an emptied field is left out of the request rather than sent as blank.
        request.addBodyParameter("id","" +UserUtils.getUserInfo(this).getUser().getId());


        if (!TextUtils.isEmpty(mHeaderIconUrl)){
            request.addBodyParameter("headerIconUrl", mHeaderIconUrl);
        }

        String nikename = etNikeName.getText().toString().trim();
        if (!TextUtils.isEmpty(nikename)){
            request.addBodyParameter("nickName", nikename);
        }

        String realname = etRealName.getText().toString().trim();
        if (!TextUtils.isEmpty(realname)){
            request.addBodyParameter("trueName", realname);
        }
        // Sex is always sent: the first label becomes "male", and any other text becomes "female".
        String gender = tvGender.getText().toString().trim();
        if(gender.equals(genders[0])){
            gender = "male";
        }else{
            gender = "female";
        }
        request.addBodyParameter("sex",gender);

        String mail = etMail.getText().toString().trim();
        if (!TextUtils.isEmpty(mail)){
            request.addBodyParameter("mail", mail);
        }

        // This callback does not parse the body; the follow-up read in getUserInfo decides whether
        // the activity finishes.
        x.http().post(request, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("update user info success: " + result);
                Toast.makeText(getApplicationContext(),"修改成功",Toast.LENGTH_SHORT).show();
                // Reloads the profile so the stored copy matches the server. The activity finishes
                // only there, after a successful read.
                getUserInfo();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Toast.makeText(getApplicationContext(),"网络错误",Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    private void getUserInfo(){
        LogUtil.e("start to getUserInfo");

        RequestParams params = RequestParamsUtils.bindParamsHeader(this,
                "https://api.library.example/api/braille/user/toUserCenter");
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // The response carries the user's password, so it is not logged
                LogUtil.e("get User info:　success");
                UserCenterBean bean = new Gson().fromJson(result,UserCenterBean.class);
                // On a success code, copies each profile field from the response into the stored
                // UserInfo, saves it as JSON and returns RESULT_OK. Otherwise the activity stays
                // open and shows the server's msg.
                if (AppConfig.getInstance().isReturnSuccess(bean.getCode())) {
                    UserInfo userInfo = UserUtils.getUserInfo(UserInfoActivity.this);
                    UserInfo.UserBean userBean = userInfo.getUser();
                    userBean.setHeaderIconUrl(bean.getResult().getUser().getHeaderIconUrl());
                    userBean.setNickName(bean.getResult().getUser().getNickName());
                    userBean.setPhoneNum(bean.getResult().getUser().getPhoneNum());
                    userBean.setSex(bean.getResult().getUser().getSex());
                    userBean.setUserName(bean.getResult().getUser().getUserName());
                    userBean.setTrueName(bean.getResult().getUser().getTrueName());
                    userBean.setMail(bean.getResult().getUser().getMail());
                    userInfo.setPassWord(bean.getResult().getUser().getUserPwd());
                    userInfo.setVolunteerFlag(bean.getResult().isVolunteerFlag());
                    userInfo.setAuditFlag(bean.getResult().getAuditFlag());
                    UserUtils.saveUserInfo(UserInfoActivity.this,new Gson().toJson(userInfo));
                    setResult(RESULT_OK);
                    finish();
                } else {
                    Toast.makeText(getApplication(),bean.getMsg(),Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A failure here is only logged. The update request has already returned, but the
                // activity stays open and the stored copy is not refreshed.
                LogUtil.e("get User info:　" + ex.getMessage());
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
