/*
 * Loads the signed-in volunteer's certificate data from the server and shows the name, sex,
 * organisation, registration day and volunteer number. getVolunteerInfo is called from
 * initViewsAndEvents, from onUserVisible and from onHiddenChanged when the fragment is shown
 * again, so the fields are refetched each time it comes back into view. Tapping the certificate
 * area opens RegisterVolunteer1Activity with editing turned on.
 */
package com.zalbera.blindlibrary.register;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.drabenia.customlibrary.baseui.BaseFragment;
import com.zalbera.blindlibrary.R;
import com.zalbera.blindlibrary.common.AppConfig;
import com.zalbera.blindlibrary.entity.returnEntity.ReturnVolunteerEntity;
import com.zalbera.blindlibrary.utils.RequestParamsUtils;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class CertificateFragment extends BaseFragment {
    @ViewInject(R.id.certificate_name)
    TextView name;
    @ViewInject(R.id.certificate_sex)
    TextView sex;
    @ViewInject(R.id.certificate_location) TextView location;
    @ViewInject(R.id.certificate_date) TextView date;
    @ViewInject(R.id.certificate_no) TextView no;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_certificate;
    }

    @Override
    protected void onUserFirstVisible() {

    }

    @Override
    protected void onUserVisible() {
        // Refetches on every visible callback from the base class, so edits made in the
        // registration screen appear when the user returns.
        getVolunteerInfo();
    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    protected void initViewsAndEvents() {
        getVolunteerInfo();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // onHiddenChanged fires for show and hide transactions; only the show case triggers a
        // reload.
        if (!hidden){
            getVolunteerInfo();
        }
    }

    @Event(R.id.certificate_ll)
    private void clickEvent(View v){
        // canEdit=true is passed as an extra so the opened form is told editing is allowed.
        Intent intent=new Intent(getActivity(),RegisterVolunteer1Activity.class);
        intent.putExtra("canEdit",true);
        startActivity(intent);
    }


    private void getVolunteerInfo() {
        // No query parameters are added beyond whatever bindParamsHeader attaches.
        RequestParams requestParams = RequestParamsUtils.bindParamsHeader(getActivity(),
                "http://api.reader.example/api/braille/volunteer/toUpdate");
        x.http().get(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                ReturnVolunteerEntity returnVolunteerEntity = gson.fromJson(result, ReturnVolunteerEntity.class);
                // Views are filled only for a success code; any other code leaves the previous
                // text in place with no message.
                if (AppConfig.getInstance().isReturnSuccess(returnVolunteerEntity.getCode())) {
                    ReturnVolunteerEntity.Result resultBean = returnVolunteerEntity.getResult();
                    name.setText(resultBean.getVolunteer().getVolunteName());
                    // An identity sex of "0" shows 男, and any other string shows 女.
                    sex.setText(resultBean.getVolunteer().getIdentity().getSex().equals("0") ? "男" : "女");
                    location.setText(resultBean.getOrg().getFullName());

                    String dateTime = resultBean.getVolunteer().getRegisterDate();
                    // Keeps the text before the first space, so "A B" shows "A"; a value with no
                    // space is shown whole.
                    date.setText(dateTime.split(" ")[0]);

                    no.setText(resultBean.getVolunteer().getVolunteNo());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Network failures only show a toast and leave the current fields unchanged.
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
