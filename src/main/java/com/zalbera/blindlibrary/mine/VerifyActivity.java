/*
 * Lets the user attach two cropped photos and submit them as verification material, either
 * straight to the backend or as part of a registration flow. On start, getCertifiedInfo fetches
 * any images the server already holds and fills both photo slots. A tap on one of the two pickers
 * records the target slot in choosePhotoType and opens the gallery. The crop callback registered
 * in initViewsAndEvents then hands the cropped file to uploadImg, whose response fills that slot
 * and its ImageView. On submit, both slots are serialized to a Base64 JSON list and either posted
 * by requestVerify or stored in RegisterParams and forwarded to RegisterVolunteer3Activity.
 */
package com.zalbera.blindlibrary.mine;

import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.finalteam.rxgalleryfinal.RxGalleryFinal;
import cn.finalteam.rxgalleryfinal.imageloader.ImageLoaderType;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageRadioResultEvent;
import cn.finalteam.rxgalleryfinal.ui.RxGalleryListener;
import cn.finalteam.rxgalleryfinal.ui.base.IRadioImageCheckedListener;

import com.google.gson.Gson;
import com.drabenia.customlibrary.baseui.BaseActivity;
import com.squareup.picasso.Picasso;
import com.zalbera.blindlibrary.R;
import com.zalbera.blindlibrary.bean.CertifiedBean;
import com.zalbera.blindlibrary.bean.RegisterInfoBean.RegisterParams;
import com.zalbera.blindlibrary.bean.ReturnCertifiedInfoBean;
import com.zalbera.blindlibrary.bean.ReturnUploadFileBean;
import com.zalbera.blindlibrary.common.AppConfig;
import com.zalbera.blindlibrary.entity.UserInfo;
import com.zalbera.blindlibrary.register.RegisterVolunteer3Activity;
import com.zalbera.blindlibrary.utils.RequestParamsUtils;
import com.zalbera.blindlibrary.utils.UserUtils;
import com.yalantis.ucrop.model.AspectRatio;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.common.util.LogUtil;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class VerifyActivity extends BaseActivity {


    /**
     * The two photo slots. Each is filled either by uploadImg after an upload or by
     * getCertifiedInfo from existing server data, and both must be non-null before the verify
     * click does anything.
     */
    ReturnUploadFileBean uploadFileBean1;
    ReturnUploadFileBean uploadFileBean2;

    /**
     * photo1 shows the image held in slot 1 and photo2 the image in slot 2; the uploadImg and
     * getCertifiedInfo callbacks keep each view paired with its slot.
     */
    @ViewInject(R.id.imageView22)
    ImageView photo1;
    @ViewInject(R.id.imageView24)
    ImageView photo2;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_verify;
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
        UserInfo userInfo = UserUtils.getUserInfo(this);
        // An audit flag of 2 sets isEdit to false, which makes both picker clicks do nothing. The
        // already-certified images still load and can still be submitted.
        if (userInfo != null && userInfo.getAuditFlag() == 2) {
            isEdit = false;
        }
        TextView textview = findViewById(R.id.title_tv);
        textview.setText("实名认证");
        // A null registerParams means no "params" extra was passed; the verify click uses this to
        // choose between direct submission and forwarding to the next registration screen.
        registerParams = (RegisterParams) getIntent().getSerializableExtra("params");
        // canEdit defaults to true and is only passed on to RegisterVolunteer3Activity; picking on
        // this screen is gated by isEdit instead.
        canEdit = getIntent().getBooleanExtra("canEdit", true);

        getCertifiedInfo();

        // RxGalleryListener is a shared singleton, so this replaces any previously set listener
        // until onDestroy clears it. cropAfter receives the cropped file and is the only place
        // that starts an upload, since the subscribe callback in choosePhoto is empty.
        RxGalleryListener.getInstance().setRadioImageCheckedListener(new IRadioImageCheckedListener() {
            @Override
            public boolean isActivityFinish() {
                return true;
            }

            @Override
            public void cropAfter(Object t) {
                LogUtil.e("crop img success,path :　" + t.toString());
                uploadImg(t.toString());
            }
        });
    }

    RegisterParams registerParams;
    boolean canEdit;

    @Event({R.id.back_ll, R.id.imageView23, R.id.imageView25, R.id.verify})
    private void clickEvent(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.back_ll:
                finish();
                break;
            case R.id.imageView23:
                if (isEdit) {
                    // choosePhotoType must be set before the gallery opens, because uploadImg
                    // reads it only when the upload response arrives to decide which slot and view
                    // get the result.
                    choosePhotoType = 1;
                    choosePhoto();
                }
                break;
            case R.id.imageView25:
                if (isEdit) {
                    choosePhotoType = 2;
                    choosePhoto();
                }
                break;
            case R.id.verify:
                if (uploadFileBean1 == null || uploadFileBean2 == null) {
                    showToast("请上传身份证正反面照片");
                    return;
                }
                if (registerParams == null) {
                    // Opened from the mine page, not from registration: the photos go on their own.
                    requestVerify();
                    return;
                }
                List<ReturnUploadFileBean> array = new ArrayList<>();
                array.add(uploadFileBean1);
                array.add(uploadFileBean2);
                // Gson turns the list [slot1, slot2] into a JSON array, and its bytes are
                // Base64-encoded with DEFAULT flags; requestVerify builds the same encoding for
                // its "uploadJson" field.
                registerParams.setUploadJson(new String(Base64.encode(new Gson().toJson(array).getBytes(), Base64.DEFAULT)));
                intent = new Intent(VerifyActivity.this, RegisterVolunteer3Activity.class);
                intent.putExtra("params", registerParams);

                intent.putExtra("canEdit", canEdit);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the singleton listener so it no longer refers to this destroyed activity.
        RxGalleryListener.getInstance().setRadioImageCheckedListener(null);
    }

    boolean isEdit = true;
    private int choosePhotoType = 1;

    private void choosePhoto() {
        LogUtil.e("choose photo");
        // Opens single-image mode with the camera hidden and cropping on, with the crop ratio set
        // to 85:54. The result arrives through the cropAfter listener set in initViewsAndEvents.
        RxGalleryFinal
                .with(VerifyActivity.this)
                .image()
                .radio()
                .crop()
                .hideCamera()
                .cropAspectRatioOptions(0, new AspectRatio("3:3", 85f, 54f))//配置裁剪比例
                .crop()
                .imageLoader(ImageLoaderType.PICASSO)
                .subscribe(new RxBusResultDisposable<ImageRadioResultEvent>() {
                    // Left empty; the picked image is handled after cropping by the registered
                    // listener instead.
                    @Override
                    protected void onEvent(ImageRadioResultEvent imageRadioResultEvent) throws Exception {
                    }
                })
                .openGallery();
    }

    private void uploadImg(String path) {
        // Sends the cropped file as a multipart field named "uploadFile", with the content type
        // also sent as a plain body parameter.
        RequestParams requestParams = new RequestParams("https://backend.example/api/upload/uplaodFile");
        requestParams.setMultipart(true);
        requestParams.addBodyParameter("uploadFile", new File(path));
        requestParams.addBodyParameter("contentType", "image/jpeg");

        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String resultStr) {
                LogUtil.e("upload file success:　" + resultStr);
                try {
                    JSONObject object = new JSONObject(resultStr);
                    // If the response code is not a success, nothing happens and the slot keeps
                    // its previous value. Only a JSON parsing failure shows the failure toast.
                    if (AppConfig.getInstance().isReturnSuccess(object.getString("code"))) {
                        String jsonStr = object.getString("result");
                        // The backslash stripping only affects the log line; Gson parses the
                        // unmodified jsonStr.
                        LogUtil.e("resultStr: " + jsonStr.replaceAll("\\\\", ""));
                        ReturnUploadFileBean uploadFileBean = new Gson().fromJson(jsonStr, ReturnUploadFileBean.class);

                        // Slot 1 is used only when choosePhotoType is exactly 1; any other value
                        // fills slot 2.
                        if (choosePhotoType == 1) {
                            Picasso.with(VerifyActivity.this).
                                    load(uploadFileBean.getRemoteUrl()).
                                    into(photo1);
                            uploadFileBean1 = uploadFileBean;
                        } else {

                            Picasso.with(VerifyActivity.this).
                                    load(uploadFileBean.getRemoteUrl()).
                                    into(photo2);
                            uploadFileBean2 = uploadFileBean;
                        }

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    showToast("上传失败");
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Network failures are only logged; no toast is shown and both slots stay as they
                // were.
                LogUtil.e("upload file onError:　" + ex.getMessage());

            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                LogUtil.e("upload file onCancelled:　");
            }

            @Override
            public void onFinished() {
                LogUtil.e("upload file onFinished:　");
            }
        });
    }

    private void requestVerify() {


        // Both slots are sent regardless of their source, so prefilled images from
        // getCertifiedInfo are resubmitted unchanged.
        RequestParams requestParams = RequestParamsUtils.bindParamsHeader(this, "https://backend.example/api/braille/volunteer/uploadVerifiedInfo");
        List<ReturnUploadFileBean> array = new ArrayList<>();
        array.add(uploadFileBean1);
        array.add(uploadFileBean2);
        requestParams.addBodyParameter("uploadJson", new String(Base64.encode(new Gson().toJson(array).getBytes(), Base64.DEFAULT)));


        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("test result: " + result);

                try {
                    JSONObject object = new JSONObject(result);
                    // On success the screen closes after the toast; otherwise the server's "msg"
                    // field is shown and the user stays here.
                    if (AppConfig.getInstance().isReturnSuccess(object.getString("code"))) {
                        showToast("提交成功，请等待后台审核");
                        finish();

                    } else {
                        showToast("" + object.getString("msg"));
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Failed or cancelled submissions produce no feedback; the user can tap verify again.
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    private void getCertifiedInfo() {
        // Fetches images the server already holds for this user so both slots start filled.
        RequestParams requestParams = RequestParamsUtils.bindParamsHeader(this, "http://backend.example/api/braille/volunteer/getCertifiedInfo");
        x.http().get(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String resultStr) {
                LogUtil.e(resultStr);
                // The whole response is mapped by Gson into a bean here, unlike uploadImg, which
                // reads fields through JSONObject.
                ReturnCertifiedInfoBean returnCertifiedInfoBean = new Gson().fromJson(resultStr, ReturnCertifiedInfoBean.class);
                if (AppConfig.getInstance().isReturnSuccess(returnCertifiedInfoBean.getCode())) {
                    List<CertifiedBean> certifiedBeanList = returnCertifiedInfoBean.getResult().getData();
                    // At least two entries are required. With fewer, both slots stay null, so the
                    // verify click shows the missing-photo toast. Entry 0 goes to slot 1 and entry
                    // 1 to slot 2, and any extra entries are ignored.
                    if (certifiedBeanList == null || certifiedBeanList.size() < 2) {
                        return;
                    }
                    Picasso.with(VerifyActivity.this).
                            load(certifiedBeanList.get(0).getRemoteUrl()).
                            into(photo1);
                    Picasso.with(VerifyActivity.this).
                            load(certifiedBeanList.get(1).getRemoteUrl()).
                            into(photo2);
                    uploadFileBean1 = certifiedBean2UploadFileBean(certifiedBeanList.get(0));
                    uploadFileBean2 = certifiedBean2UploadFileBean(certifiedBeanList.get(1));
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Converts a certified record into the upload bean shape so prefilled images can be submitted
     * as if just uploaded. The remote URL is copied into coverUrl, remoteUrl and url, and fileName
     * becomes name.
     */
    private ReturnUploadFileBean certifiedBean2UploadFileBean(CertifiedBean certifiedBean) {
        ReturnUploadFileBean returnUploadFileBean = new ReturnUploadFileBean();
        returnUploadFileBean.setCoverUrl(certifiedBean.getRemoteUrl());
        returnUploadFileBean.setFileMd5(certifiedBean.getFileMd5());
        returnUploadFileBean.setName(certifiedBean.getFileName());
        returnUploadFileBean.setOldName(certifiedBean.getOldName());
        returnUploadFileBean.setRemoteUrl(certifiedBean.getRemoteUrl());
        returnUploadFileBean.setUrl(certifiedBean.getRemoteUrl());

        return returnUploadFileBean;
    }
}
