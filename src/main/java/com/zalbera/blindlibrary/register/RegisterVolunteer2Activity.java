/*
 * Second volunteer registration step, showing two checkbox lists: service wishes taken from the
 * dictionary returned by RegisterInfoUtil, and eight fixed service-time entries. Each list is
 * preselected from the RegisterParams passed in the "params" extra, or from defaults when nothing
 * is stored. Taps flip the checked flag on the backing bean and redraw the list, unless the
 * "canEdit" extra is false. On the next button, checkInput joins the checked ids into
 * comma-separated strings and writes them into registerParams, refusing when either list is empty.
 * The params, with upload data filled in if absent, and canEdit are then forwarded to
 * RegisterVolunteer3Activity.
 */
package com.zalbera.blindlibrary.register;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.drabenia.customlibrary.baseui.BaseActivity;
import com.zalbera.blindlibrary.R;
import com.zalbera.blindlibrary.bean.RegisterInfoBean.RegisterParams;
import com.zalbera.blindlibrary.bean.RegisterInfoBean.ReturnRegisterDictBean;
import com.zalbera.blindlibrary.bean.RegisterInfoBean.ServiceTypesBean;
import com.zalbera.blindlibrary.bean.RegisterInfoBean.StringCheckBean;
import com.zalbera.blindlibrary.bean.ReturnUploadFileBean;
import com.zalbera.blindlibrary.common.RegisterInfoUtil;
import com.zalbera.blindlibrary.views.MyDecoration;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * Things to do : 志愿者注册-第2步
 * 询问服务意愿与服务时间。
 */

public class RegisterVolunteer2Activity extends BaseActivity {


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_register_volunteer2;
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

    @ViewInject(R.id.recyclerView2)
    RecyclerView serviceWishRV;
    @ViewInject(R.id.register_volunteer_recyclerview2)
    RecyclerView serviceTimeRV;

    /**
     * Its service-type beans are shared by the wish adapter, the tap handler and checkInput, and
     * their checked flags are edited in place.
     */
    ReturnRegisterDictBean.Result dict;
    /**
     * Must be present in the intent, because initViewsAndEvents and the next-button path
     * dereference it without a null check.
     */
    RegisterParams registerParams;

    /**
     * Defaults to true when the extra is absent; when false, taps change nothing, but the next
     * button still validates and moves on.
     */
    boolean canEdit;

    @Override
    protected void initViewsAndEvents() {
        TextView title = findViewById(R.id.title_tv);
        title.setText("服务意愿与服务时间");
        dict = RegisterInfoUtil.getDict(this);
        registerParams = (RegisterParams) getIntent().getSerializableExtra("params");
        canEdit = getIntent().getBooleanExtra("canEdit", true);
        LogUtil.e("canEdit: " + canEdit);
        initServiceTimeContent();
        initServiceWishContent();
    }

    @Event({R.id.back_ll, R.id.textView30})
    private void clickEvent(View view) {
        switch (view.getId()) {
            case R.id.back_ll:
                finish();
                break;
            case R.id.textView30:
                // checkInput must pass first, and on success it has already written the selections
                // into registerParams before they go into the intent.
                if (checkInput()) {
                    Intent intent = new Intent(this, RegisterVolunteer3Activity.class);
                    if (registerParams.getUploadJson() == null) {
                        // 如果没存储有用的附件信息，就新建两个空信息
                        List<ReturnUploadFileBean> array = new ArrayList<>();
                        array.add(new ReturnUploadFileBean());
                        array.add(new ReturnUploadFileBean());
                        // The two empty ReturnUploadFileBean entries are serialized to a JSON
                        // array, Base64-encoded with default flags and stored, so the next step
                        // always receives upload data.
                        registerParams.setUploadJson(new String(Base64.encode(new Gson().toJson(array).getBytes(), Base64.DEFAULT)));
                    }
                    intent.putExtra("params", registerParams);
                    intent.putExtra("canEdit", canEdit);
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * Builds each comma-separated string in list order. For example, with wish ids 2 and 5 checked
     * and Monday plus the holiday entry checked, the strings are "2,5" and "D1,D0". When either
     * string is empty, a toast is shown and registerParams is left untouched.
     */
    private boolean checkInput() {
        String serviceWishs = "";
        String serviceTimes = "";
        for (ServiceTypesBean serviceType : dict.getServiceTypes()) {
            if (serviceType.isChecked()) {
                if (serviceWishs.length() != 0) {
                    serviceWishs += ",";
                }
                serviceWishs += serviceType.getId();
            }
        }
        // Relies on initServiceTimeContent having built serviceTimeList during initViewsAndEvents.
        for (StringCheckBean stringCheckBean : serviceTimeList) {
            if (stringCheckBean.isChecked()) {
                if (serviceTimes.length() != 0) {
                    serviceTimes += ",";
                }
                serviceTimes += stringCheckBean.getId();
            }
        }
        if (serviceWishs.length() == 0) {
            showToast("请至少选择一项服务意愿");
            return false;
        }
        if (serviceTimes.length() == 0) {
            showToast("请至少选择一项服务时间");
            return false;
        }
        registerParams.setServiceTypes(serviceWishs);
        registerParams.setServiceTimes(serviceTimes);
        return true;
    }

    /**
     * The eight service-time beans, which back the time adapter and are read by checkInput.
     */
    List<StringCheckBean> serviceTimeList;

    private void initServiceTimeContent() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        serviceTimeRV.setLayoutManager(layoutManager);
        serviceTimeRV.setHasFixedSize(true);
        serviceTimeRV.setNestedScrollingEnabled(false);
        MyDecoration decoration = new MyDecoration(this, LinearLayoutManager.VERTICAL).setLineColor(R.color.line).setHorizontalSpan(10);
        serviceTimeRV.addItemDecoration(decoration);

        // Order matters: position i gets id D(i+1), so Monday is D1 and Sunday D7; 节假日 is D0.
        String[] strings = new String[]{"星期一", "星期二", "星期三", "星期四", "星期五", "星期六", "星期日", "节假日"};
        serviceTimeList = new ArrayList<>();
        String hadChecked = registerParams.getServiceTimes();
        for (int i = 0; i < strings.length; i++) {
            StringCheckBean b = new StringCheckBean();
            b.setName(strings[i]);
            // Index 7 is the holiday entry and gets D0; every other index i gets D(i+1).
            b.setId(i == 7 ? "D0" : "D" + (i + 1));
            // Matching is a substring search on the stored string, so "D1,D3" checks Monday and
            // Wednesday.
            if (hadChecked != null && hadChecked.contains(b.getId())) {
                // 1代表星期一
                b.setChecked(true);
            } else if (hadChecked == null) {
                if (i == 2) {
                    // 默认选中星期三
                    b.setChecked(true);
                }
            }
            serviceTimeList.add(b);
        }
        ServiceTimeAdapter adapter = new ServiceTimeAdapter(R.layout.item_checkbox, serviceTimeList);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // When editing is disabled the tap is ignored, so the preselected state is what
                // the list shows.
                if (!canEdit){
                    return;
                }
                serviceTimeList.get(position).setChecked(!serviceTimeList.get(position).isChecked());
                // Redraws every row, so convert picks up the flipped flag.
                adapter.notifyDataSetChanged();
            }
        });
        serviceTimeRV.setAdapter(adapter);
    }

    private void initServiceWishContent() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        serviceWishRV.setLayoutManager(layoutManager);
        serviceWishRV.setHasFixedSize(true);
        serviceWishRV.setNestedScrollingEnabled(false);
        MyDecoration decoration = new MyDecoration(this, LinearLayoutManager.VERTICAL).setLineColor(R.color.line).setHorizontalSpan(10);
        serviceWishRV.addItemDecoration(decoration);
        // 未选过时默认选中第4项
        LogUtil.e("registerParams.getServiceTypes(): " + registerParams.getServiceTypes());
        if (registerParams.getServiceTypes() != null) {
            for (int i = 0; i < dict.getServiceTypes().size(); i++) {
                LogUtil.e("是否包含" + dict.getServiceTypes().get(i).getName() + " , " + registerParams.getServiceTypes() );
                // Each dictionary id is turned into a string and searched for in the stored comma
                // string; for example, "2,5" checks the entries with ids 2 and 5.
                if (registerParams.getServiceTypes().contains("" + dict.getServiceTypes().get(i).getId())) {
                    dict.getServiceTypes().get(i).setChecked(true);
                    LogUtil.e("是");
                }
            }
        } else {
            // The default needs the dictionary to hold at least four service types, or get(3)
            // throws.
            dict.getServiceTypes().get(3).setChecked(true);
        }
        ServiceWishAdapter serviceWishAdapter = new ServiceWishAdapter(R.layout.item_checkbox, dict.getServiceTypes());
        serviceWishAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                LogUtil.e("click service wish: " + position);
                if (!canEdit){
                    return;
                }
                dict.getServiceTypes().get(position).setChecked(!dict.getServiceTypes().get(position).isChecked());
                adapter.notifyDataSetChanged();
            }
        });
        serviceWishRV.setAdapter(serviceWishAdapter);
    }

    /**
     * Binds each service type's name and shows the checked or unchecked icon as the background of
     * the register_volunteer3_check view.
     */
    private class ServiceWishAdapter extends BaseQuickAdapter<ServiceTypesBean, BaseViewHolder> {

        public ServiceWishAdapter(int layoutResId, List<ServiceTypesBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ServiceTypesBean item) {
            helper.setText(R.id.item_checkbox_text, item.getName());
            LogUtil.e("ServiceWishAdapter convert: " + item.isChecked());
            if (item.isChecked()) {
                helper.setBackgroundRes(R.id.register_volunteer3_check, R.mipmap.icon_checked);
            } else {
                helper.setBackgroundRes(R.id.register_volunteer3_check, R.mipmap.icon_uncheck);
            }
        }
    }

    /**
     * Same item_checkbox layout and icon logic as the wish adapter, applied to the service-time
     * beans.
     */
    private class ServiceTimeAdapter extends BaseQuickAdapter<StringCheckBean, BaseViewHolder> {

        public ServiceTimeAdapter(int layoutResId, List<StringCheckBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, StringCheckBean item) {
            helper.setText(R.id.item_checkbox_text, item.getName());
            if (item.isChecked()) {
                helper.setBackgroundRes(R.id.register_volunteer3_check, R.mipmap.icon_checked);
            } else {
                helper.setBackgroundRes(R.id.register_volunteer3_check, R.mipmap.icon_uncheck);
            }

        }
    }
}
