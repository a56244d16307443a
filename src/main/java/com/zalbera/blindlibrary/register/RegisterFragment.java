/*
 * Builds the first page of the volunteer registration form, fills a shared RegisterParams from the
 * user's input, and passes it to RegisterVolunteer2Activity. Each time the fragment becomes
 * visible or unhidden, the form content is inflated again, prefilled from the cached volunteer
 * record, and locked or unlocked according to the user's audit flag. Several GET requests fill the
 * province, area and venue lists. Drop-down choices go through one shared DropDownMenu, with
 * selectPosition recording which field the chosen row belongs to. check() validates the fields in
 * a fixed order and copies them into registerParams before the next page opens.
 */
package com.zalbera.blindlibrary.register;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.drabenia.customlibrary.baseui.BaseFragment;
import com.drabenia.customlibrary.utils.LogUtils;
import com.zalbera.blindlibrary.R;
import com.zalbera.blindlibrary.bean.AddressBean;
import com.zalbera.blindlibrary.bean.DistrictCacheBean;
import com.zalbera.blindlibrary.bean.OrgBean;
import com.zalbera.blindlibrary.bean.RegisterInfoBean.CertifTypesBean;
import com.zalbera.blindlibrary.bean.RegisterInfoBean.EducationsBean;
import com.zalbera.blindlibrary.bean.RegisterInfoBean.EthnicitysBean;
import com.zalbera.blindlibrary.bean.RegisterInfoBean.PoliticalsBean;
import com.zalbera.blindlibrary.bean.RegisterInfoBean.RegisterParams;
import com.zalbera.blindlibrary.bean.RegisterInfoBean.ReturnRegisterDictBean;
import com.zalbera.blindlibrary.bean.RegisterInfoBean.SexBean;
import com.zalbera.blindlibrary.bean.RegisterInfoBean.SpecialityBean;
import com.zalbera.blindlibrary.bean.RegisterInfoBean.WorkConditionsBean;
import com.zalbera.blindlibrary.bean.ReturnAddressBean;
import com.zalbera.blindlibrary.bean.ReturnOrgListBean;
import com.zalbera.blindlibrary.common.AppConfig;
import com.zalbera.blindlibrary.common.LocationUtil;
import com.zalbera.blindlibrary.common.PlaceUtil;
import com.zalbera.blindlibrary.entity.UserInfo;
import com.zalbera.blindlibrary.entity.returnEntity.ReturnVolunteerEntity;
import com.zalbera.blindlibrary.utils.RequestParamsUtils;
import com.zalbera.blindlibrary.utils.UserUtils;
import com.zalbera.blindlibrary.utils.ValidateNumberId;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.common.util.LogUtil;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.Event;
import org.xutils.x;

public class RegisterFragment extends BaseFragment {
    /**
     * Certificate type id for which the number is checked with ValidateNumberId and the birthday
     * is read out of it, both while typing and in check().
     */
    private static final int certif_type_default = 357;

    /**
     * Collects every form value across visits. It is handed to the next activity as the "params"
     * extra.
     */
    RegisterParams registerParams = new RegisterParams();
    /**
     * One drop-down shared by all pickers. It is created lazily on first use and its select
     * listener is replaced on every showSelectList call.
     */
    DropDownMenu popWindow;
    SpecialityAdapter adapter;

    /**
     * Dictionary lists (sexes, educations, certificate types, ethnicities, politicals, work
     * conditions, specialities) copied from AppConfig.dict on each rebuild. The pickers that read
     * it require it to be non-null.
     */
    ReturnRegisterDictBean.Result dict;

    /**
     * Provinces from getProvincesByArea, used by the venue-region picker (arrow1). This is a
     * different list from addressBeanList.
     */
    private List<AddressBean> orgProvinceList = new ArrayList<>();

    /**
     * Provinces from getProvinceList. They are level 1 of the three-level native-place picker.
     */
    private List<AddressBean> addressBeanList = new ArrayList<>();
    /**
     * Child areas of the last chosen province or city. Each getAreaList success replaces it.
     */
    private List<AddressBean> areaBeanList = new ArrayList<>();
    /**
     * Venues (orgs) for the chosen region. The venue picker refuses to open while this list is
     * empty.
     */
    private List<OrgBean> placeBeanList = new ArrayList<>();

    /**
     * Province chosen in the venue-region picker. Its area code is sent to getOrgByAreaName.
     */
    private AddressBean orgProvinceBean;
    private AddressBean provinceBean;
    private AddressBean cityBean;
    private AddressBean areaBean;

    /**
     * Set false when getPlaceList shows venues and back to true on any selection. In this code it
     * is only logged.
     */
    private boolean isShowPlace = true;

    /**
     * Current level of the native-place picker: 1 = province, 2 = city, 3 = district. It is reset
     * to 1 when the picker opens and after a district completes the selection.
     */
    private int showAreaLevel = 1;

    private UserInfo userInfo;

    EditText birthdayET;

    /**
     * Read from the "isEdit" argument, defaulting to true. When true, the back row is hidden and
     * the location-based venue preselection in showDistrict is skipped.
     */
    private boolean isEdit = true;

    /**
     * Forwarded to the next activity. It becomes false for audit flag 1 and true for audit flag 3.
     */
    private boolean canEdit = true;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_register_volunteer;
    }

    /**
     * Fragment lifecycle hooks: first visibility, later visibility and unhiding each rebuild the
     * whole form with initViewsAndEvents.
     */
    @Override
    protected void onUserFirstVisible() {
        initViewsAndEvents();
    }

    @Override
    protected void onUserInvisible() {
        LogUtil.e("onUserInvisible");
    }

    @Override
    protected void onUserVisible() {
        LogUtil.e("onUserVisible");

        initViewsAndEvents();

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            initViewsAndEvents();
        }
    }

    @Override
    protected void initViewsAndEvents() {
        userInfo = UserUtils.getUserInfo(getActivity());
        if (userInfo == null) {
            return;
        }

        if (userInfo.isVolunteerFlag() && AppConfig.volunteerEntity == null) {
            getVolunteerInfo();
            return;
        }

        if (getArguments() != null) {
            isEdit = getArguments().getBoolean("isEdit", true);
        }

        ((LinearLayout)getView().findViewById(R.id.register_volunteer_root_content)).removeAllViews();
        // The old content is removed before inflating so repeated visits do not stack duplicate
        // forms. Injection binds the @Event handlers in clickEvent to views in the new layout.
        View view = View.inflate(getActivity(), R.layout.layout_register_content, null);
        x.view().inject(this, view);
        ((LinearLayout)getView().findViewById(R.id.register_volunteer_root_content)).addView(view);

        register_volunteer_next = getView().findViewById(R.id.register_volunteer_next);
        register_volunteer_next.setText("下一步");

        birthdayET = getView().findViewById(R.id.register_volunteer_edittext4);

        registerParams.setEdit(isEdit);
        LogUtil.e("open register fragment, isEdit: " + isEdit);
        ((TextView) getView().findViewById(R.id.title_tv)).setText("我要注册志愿者");

        // The order matters here. dict and the prefill from the cached volunteer are set before
        // initRecyclerView reads them to mark checkboxes. setCanEditView runs after the content is
        // attached, because it walks the attached views.
        dict = AppConfig.dict;

        if (AppConfig.volunteerEntity != null) {
            AppConfig.convertVolunteerToParams(registerParams, AppConfig.volunteerEntity, getView());
        }

        initRecyclerView();

        getProvinceList();
        getProvincesByArea();

        setCanEditView();

        if (isEdit) {
            getView().findViewById(R.id.back_ll).setVisibility(View.GONE);
        } else {
            showDistrict();
        }

        ((EditText)getView().findViewById(R.id.register_volunteer_edittext9)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Only for the default certificate type: on every edit, a number accepted by
            // checkIdNoLastNum has its birthday taken from characters 6–13. Digits "19900115" at
            // those positions become "1990-01-15", written to both registerParams and the birthday
            // field. Otherwise the birthday field is cleared, and the toast appears only once 18
            // or more characters are typed, so partial input is not flagged.
            @Override
            public void afterTextChanged(Editable s) {
                if (registerParams.getCertifType() == certif_type_default) {
                    String certificateNo = s.toString();

                    if (ValidateNumberId.checkIdNoLastNum(certificateNo)) {
                        String year = certificateNo.substring(6, 10);
                        String month = certificateNo.substring(10, 12);
                        String day = certificateNo.substring(12, 14);
                        registerParams.setBirthDay(year + "-" + month + "-" + day);
                        birthdayET.setText(year + "-" + month + "-" + day);
                    } else {
                        birthdayET.setText("");

                        if (certificateNo.length() >= 18) {
                            showToast("请输入正确的身份证号码");
                        }
                    }
                }
            }
        });
    }

    /**
     * Also writes the value into the arguments bundle, because initViewsAndEvents re-reads
     * "isEdit" from the arguments and would otherwise overwrite the field on the next rebuild.
     * When there are no arguments, the field value is kept as set.
     */
    public void setEdit(boolean edit) {
        this.isEdit = edit;
        registerParams.setEdit(isEdit);
        if (getArguments() != null) {
            getArguments().putBoolean("isEdit", edit);
        }
        registerParams.setEdit(edit);
    }

    /**
     * Depth-first, pre-order list of every descendant of view, not including view itself. A view
     * that is not a ViewGroup yields an empty list.
     */
    private List<View> getAllChildViews(View view) {
        List<View> allchildren = new ArrayList<View>();
        if (view instanceof ViewGroup) {
            ViewGroup vp = (ViewGroup) view;
            for (int i = 0; i < vp.getChildCount(); i++) {
                View viewchild = vp.getChildAt(i);
                allchildren.add(viewchild);
                allchildren.addAll(getAllChildViews(viewchild));
            }
        }
        return allchildren;
    }

    /**
     * Applies the audit state from the stored user. Flag 1 disables every descendant of the form
     * and relabels the next button, and check() also refuses flag 1. Flag 2 disables only the
     * region, venue, birthday, certificate-type and other arrow pickers, the name field and the
     * certificate number, and hides image1–image6. Flag 3 re-enables everything. Any other value
     * leaves the views as inflated.
     */
    private void setCanEditView() {
        userInfo = UserUtils.getUserInfo(getActivity());
        if (userInfo == null) {
            return;
        }
        switch (userInfo.getAuditFlag()) {
            case 1:
                List<View> childViews = getAllChildViews(getView().findViewById(R.id.register_volunteer_root_content));
                LogUtil.e("child view count: " + childViews.size());

                canEdit = false;

                for (int i=0; i<childViews.size(); i++) {
                    childViews.get(i).setEnabled(false);
                }

                register_volunteer_next.setText("审核中，不能修改");
                break;

            case 2:
                getView().findViewById(R.id.register_volunteer_arrow1).setEnabled(false);
                getView().findViewById(R.id.register_volunteer_arrow1_1).setEnabled(false);
                getView().findViewById(R.id.register_volunteer_arrow2).setEnabled(false);

                getView().findViewById(R.id.register_volunteer_arrow3).setEnabled(false);

                getView().findViewById(R.id.register_volunteer_arrow4).setEnabled(false);
                getView().findViewById(R.id.register_volunteer_arrow5).setEnabled(false);
                getView().findViewById(R.id.register_volunteer_arrow6).setEnabled(false);
                getView().findViewById(R.id.register_volunteer_arrow7).setEnabled(false);
                getView().findViewById(R.id.register_volunteer_arrow8).setEnabled(false);
                getView().findViewById(R.id.register_volunteer_edittext2).setEnabled(false);

                getView().findViewById(R.id.register_volunteer_edittext9).setEnabled(false);

                getView().findViewById(R.id.image1).setVisibility(View.INVISIBLE);
                getView().findViewById(R.id.image2).setVisibility(View.INVISIBLE);
                getView().findViewById(R.id.image3).setVisibility(View.INVISIBLE);
                getView().findViewById(R.id.image4).setVisibility(View.INVISIBLE);
                getView().findViewById(R.id.image5).setVisibility(View.INVISIBLE);
                getView().findViewById(R.id.image6).setVisibility(View.INVISIBLE);
                break;
            case 3:
                List<View> childV = getAllChildViews(getView().findViewById(R.id.register_volunteer_root_content));
                LogUtil.e("child view count: " + childV.size());

                canEdit = true;

                for (int i=0; i<childV.size(); i++) {
                    childV.get(i).setEnabled(true);
                }
                break;
        }
    }

    /**
     * Preselects the venue region when not in edit mode. If no district is cached, or the cached
     * one carries the nationwide label, the located province is used (or a fixed default province
     * when location is unknown), and the first returned venue is auto-selected. Otherwise the
     * cached province is used without auto-selection. A cached type-2 district also supplies the
     * venue name and orgId, whose id string must parse as an Integer.
     */
    private void showDistrict() {
        String locationProvinceName = LocationUtil.province;
        if (locationProvinceName == null) {
            locationProvinceName = "北京市";
        }
        DistrictCacheBean districtCacheBean = PlaceUtil.getPlace(getActivity());

        if (districtCacheBean == null || districtCacheBean.getName().equals("全国")) {
            getOrgByAreaName(null, locationProvinceName, true);
            ((TextView)getView().findViewById(R.id.register_volunteer_edittext1)).setText(locationProvinceName);
        } else {
            getOrgByAreaName(null, districtCacheBean.getProvinceName(), false);
            LogUtil.e("cache id : " + districtCacheBean.getId());
            ((TextView)getView().findViewById(R.id.register_volunteer_edittext1)).setText(districtCacheBean.getProvinceName());
            if (districtCacheBean.getType() == 2) {
                ((TextView)getView().findViewById(R.id.register_volunteer_edittext1_1)).setText(districtCacheBean.getName());
                registerParams.setOrgId(Integer.valueOf(districtCacheBean.getId()));
            }
        }




    }

    /**
     * Three-column grid of speciality checkboxes. Each bean is marked checked when its id appears
     * in registerParams' comma-separated list. For example, "3,7" checks the beans with id 3 and
     * 7, while a null list leaves the flags as they are.
     */
    private void initRecyclerView() {
        RecyclerView recyclerView = getView().findViewById(R.id.register_volunteer_recyclerview20);
        GridLayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 3);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);

        if (dict != null) {
            for (SpecialityBean bean : dict.getSpecialitys()) {
                if (registerParams.getSpecialitys() != null) {
                    bean.setChecked(Arrays.asList(registerParams.getSpecialitys().split(",")).contains(bean.getId() + ""));
                }
            }
            adapter = new SpecialityAdapter(R.layout.item_checkbox, dict.getSpecialitys());
            recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Flips the flag on the dict's own bean, the same list the adapter was built
                    // from. check() reads these flags back to build the submitted specialitys
                    // string.
                    dict.getSpecialitys().get(position).setChecked(!dict.getSpecialitys().get(position).isChecked());
                    adapter.notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * Loads venues by area code and/or area name, adding each parameter only when non-null. On a
     * success code it replaces placeBeanList. When selectFirst is set and the list is not empty,
     * it shows and selects the first venue. Errors and cancellations are ignored, so placeBeanList
     * keeps its previous content.
     */
    private void getOrgByAreaName(String areaCode, String areaName, final boolean selectFirst) {
        RequestParams requestParams = new RequestParams("http://api.library.example/api/braille/org/getOrgsBy");

        if (areaCode != null) {
            requestParams.addBodyParameter("areaCode", areaCode);
        }
        if (areaName != null) {
            requestParams.addBodyParameter("areaName", areaName);
        }

        x.http().get(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                ReturnOrgListBean returnOrgListBean = new Gson().fromJson(result, ReturnOrgListBean.class);

                if (AppConfig.getInstance().isReturnSuccess(returnOrgListBean.getCode())) {
                    List<OrgBean> orgBeanList = returnOrgListBean.getResult();

                    placeBeanList.clear();
                    placeBeanList.addAll(orgBeanList);

                    if (placeBeanList.size() > 0 && selectFirst) {
                        ((TextView)getView().findViewById(R.id.register_volunteer_edittext1_1)).setText(placeBeanList.get(0).getName());
                        registerParams.setOrgId(placeBeanList.get(0).getId());
                    }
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
     * Fills orgProvinceList for the venue-region picker. Until this request succeeds, that picker
     * shows an empty list.
     */
    private void getProvincesByArea() {
        RequestParams requestParams = new RequestParams("http://api.library.example/api/braille/area/getProvincesByArea");

        x.http().get(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("get province list: " + result);
                ReturnAddressBean returnAddressBean = new Gson().fromJson(result, ReturnAddressBean.class);

                if (AppConfig.getInstance().isReturnSuccess(returnAddressBean.getCode())) {
                    orgProvinceList.clear();
                    orgProvinceList.addAll(returnAddressBean.getResult());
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
     * Fills addressBeanList, the province level of the native-place picker. Failures leave it as
     * it was.
     */
    private void getProvinceList() {
        RequestParams requestParams = new RequestParams("http://api.library.example/api/braille/area/getProvinces");

        x.http().get(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("get province list: " + result);
                ReturnAddressBean returnAddressBean = new Gson().fromJson(result, ReturnAddressBean.class);

                if (AppConfig.getInstance().isReturnSuccess(returnAddressBean.getCode())) {
                    addressBeanList.clear();
                    addressBeanList.addAll(returnAddressBean.getResult());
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
     * Loads the children of areaId into areaBeanList and immediately shows their names in the
     * drop-down anchored at edittextId. The level counter is raised only on success, so a failed
     * request leaves the picker at its current level.
     */
    private void getAreaList(int areaId, final int edittextId) {
        RequestParams requestParams = new RequestParams("http://api.library.example/api/braille/area/getAreasByPid");
        requestParams.addBodyParameter("pid", areaId + "");

        x.http().get(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("get Area list: " + result);
                ReturnAddressBean returnAddressBean = new Gson().fromJson(result, ReturnAddressBean.class);

                if (AppConfig.getInstance().isReturnSuccess(returnAddressBean.getCode())) {
                    areaBeanList.clear();
                    areaBeanList.addAll(returnAddressBean.getResult());

                    List<String> selectList = new ArrayList<>();
                    for (int i=0; i<areaBeanList.size(); i++) {
                        selectList.add(areaBeanList.get(i).getAREA_NAME());
                    }

                    showSelectList(selectList, edittextId);

                    // Raised after the list is shown. A tap is delivered only later, so the
                    // listener then sees the next level: 1→2 after provinces, 2→3 after cities.
                    showAreaLevel ++;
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
     * Loads venues for areaBean's area code into placeBeanList and shows them in the drop-down at
     * edittextId.
     */
    private void getPlaceList(AddressBean areaBean, final int edittextId) {
        RequestParams requestParams = new RequestParams("http://api.library.example/api/braille/org/getOrgsBy");
        requestParams.addBodyParameter("areaCode", areaBean.getAREA_CODE());

        x.http().get(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                ReturnOrgListBean returnOrgListBean = new Gson().fromJson(result, ReturnOrgListBean.class);

                if (AppConfig.getInstance().isReturnSuccess(returnOrgListBean.getCode())) {
                    placeBeanList.clear();
                    placeBeanList.addAll(returnOrgListBean.getResult());

                    List<String> selectList = new ArrayList<>();
                    for (int i=0; i<placeBeanList.size(); i++) {
                        selectList.add(placeBeanList.get(i).getName());
                    }
                    isShowPlace = false;
                    showSelectList(selectList, edittextId);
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
     * Tag for which field the next drop-down selection fills, read by setParams: 1 venue region, 3
     * sex, 5 education, 8 certificate type, 10 ethnicity, 11 native place, 13 political status, 15
     * work condition, 100 venue.
     */
    int selectPosition;

    /**
     * Click handler for every arrow, field and row bound through injection. Each picker case fills
     * `select` with display names in list order, so a chosen row position indexes the same source
     * list in setParams. The dict-backed cases need AppConfig.dict to be loaded.
     */
    @Event({R.id.register_volunteer_arrow3, R.id.register_volunteer_arrow4, R.id.register_volunteer_arrow5,
            R.id.register_volunteer_edittext10, R.id.register_volunteer_arrow8, R.id.register_volunteer_arrow13,
            R.id.register_volunteer_edittext13, R.id.register_volunteer_arrow10, R.id.register_volunteer_next,
            R.id.register_volunteer_arrow15, R.id.register_volunteer_edittext15, R.id.register_volunteer_arrow1,
            R.id.register_volunteer_arrow11, R.id.register_volunteer_edittext11, R.id.register_volunteer_arrow1_1,
            R.id.register_volunteer_edittext3, R.id.register_volunteer_edittext5, R.id.layout5,
            R.id.layout3})
    private void clickEvent(View view) {
        List<String> select = new ArrayList<>();
        switch (view.getId()) {
            case R.id.register_volunteer_arrow1:
                for (AddressBean bean : orgProvinceList) {
                    select.add(bean.getAREA_NAME());
                }
                selectPosition = 1;
                showSelectList(select, R.id.register_volunteer_edittext1);
                break;
            // The venue list comes from the region choice or showDistrict. When it is empty, the
            // user is asked to pick a region first.
            case R.id.register_volunteer_arrow1_1:
                if (placeBeanList.size() == 0) {
                    showToast("请先选择地区");
                    return;
                }
                for (OrgBean bean : placeBeanList) {
                    select.add(bean.getName());
                }
                showSelectList(select, R.id.register_volunteer_edittext1_1);
                selectPosition = 100;
                break;
            case R.id.register_volunteer_arrow3:
            case R.id.layout3:
            case R.id.register_volunteer_edittext3:

                for (SexBean bean : dict.getSexs()) {
                    select.add(bean.getName());
                }
                selectPosition = 3;
                showSelectList(select, R.id.register_volunteer_edittext3);
                break;

            case R.id.register_volunteer_arrow5:
            case R.id.layout5:
            case R.id.register_volunteer_edittext5:
                for (EducationsBean bean : dict.getEducations()) {
                    select.add(bean.getName());
                }
                selectPosition = 5;
                showSelectList(select, R.id.register_volunteer_edittext5);
                break;

            // The date picker opens on today's date. Its month is 0-based like Calendar's, and the
            // yyyy-MM-dd format prints it 1-based: year 1990, monthOfYear 0, day 15 gives
            // "1990-01-15".
            case R.id.register_volunteer_arrow4:
                Calendar c = Calendar.getInstance();
                new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        Calendar calendar = Calendar.getInstance();
                        calendar.set(year, monthOfYear, dayOfMonth);

                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                        String birthday = sdf.format(calendar.getTime());

                        ((EditText)getView().findViewById(R.id.register_volunteer_edittext4)).setText(birthday);
                        registerParams.setBirthDay(birthday);
                    }
                }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DATE)).show();

                break;

            case R.id.register_volunteer_arrow8:
                for (CertifTypesBean bean : dict.getCertifTypes()) {
                    select.add(bean.getName());
                }
                selectPosition = 8;
                showSelectList(select, R.id.register_volunteer_edittext8);
                break;

            case R.id.register_volunteer_arrow10:
            case R.id.register_volunteer_edittext10:
                for (EthnicitysBean bean : dict.getEthnicitys()) {
                    select.add(bean.getName());
                }
                selectPosition = 10;
                showSelectList(select, R.id.register_volunteer_edittext10);
                break;
            // Starts the native-place picker over from provinces. Level and area list are reset so
            // a half-finished earlier pick does not carry over.
            case R.id.register_volunteer_arrow11:
            case R.id.register_volunteer_edittext11:
                for (AddressBean bean : addressBeanList) {
                    select.add(bean.getAREA_NAME());
                }
                selectPosition = 11;
                showAreaLevel = 1;
                areaBeanList.clear();
                showSelectList(select, R.id.register_volunteer_edittext11);
                break;
            case R.id.register_volunteer_arrow13:
            case R.id.register_volunteer_edittext13:
                for (PoliticalsBean bean : dict.getPoliticals()) {
                    select.add(bean.getName());
                }
                selectPosition = 13;
                showSelectList(select, R.id.register_volunteer_edittext13);
                break;
            case R.id.register_volunteer_arrow15:
            case R.id.register_volunteer_edittext15:
                for (WorkConditionsBean bean : dict.getWorkConditions()) {
                    select.add(bean.getName());
                }
                selectPosition = 15;
                showSelectList(select, R.id.register_volunteer_edittext15);
                break;

            // Only a form that passes check() moves on, carrying the filled registerParams and the
            // canEdit flag to RegisterVolunteer2Activity.
            case R.id.register_volunteer_next:
                if (check()) {
                    Intent intent = new Intent(getActivity(), RegisterVolunteer2Activity.class);
                    intent.putExtra("params", registerParams);
                    intent.putExtra("canEdit", canEdit);
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * Shows dataList under the view with id edittextId. The listener captures that id, so each new
     * call retargets the shared popup. For the native-place field, provinces and cities only store
     * the bean and load the next level. Only the district choice falls through to setParams.
     */
    private void showSelectList(List<String> dataList, final int edittextId) {
        final TextView view = getView().findViewById(edittextId);

        if (popWindow == null) {
            popWindow = new DropDownMenu(getActivity());
        }

        popWindow.setOnSelectListener(new DropDownMenu.OnSelectListener() {
            @Override
            public void onSelected(int position) {
                LogUtil.e("isShowPlace: " + isShowPlace);
                if (edittextId == R.id.register_volunteer_edittext11) {
                    // province and city levels load the next level; only the district level completes the selection
                    switch (showAreaLevel) {
                        case 1:
                            provinceBean = addressBeanList.get(position);
                            getAreaList(addressBeanList.get(position).getAREA_ID(), edittextId);
                            return;
                        case 2:
                            cityBean = areaBeanList.get(position);
                            getAreaList(areaBeanList.get(position).getAREA_ID(), edittextId);
                            return;
                        case 3:
                            areaBean = areaBeanList.get(position);
                            break;
                    }
                }

                isShowPlace = true;

                setParams(position, view);
            }
        });
        popWindow.setNewData(dataList).showAsDropDown(view);
    }

    /**
     * Writes the chosen row into registerParams and the field's text according to selectPosition.
     * Position indexes the list the drop-down was built from. Sex ids are stored as strings. Work
     * conditions are stored through setPostCode using the bean's code rather than its id.
     */
    private void setParams(int position,TextView textView) {
        switch (selectPosition) {
            case 1:
                textView.setText(orgProvinceList.get(position).getAREA_NAME());
                orgProvinceBean = orgProvinceList.get(position);

                // Choosing a region reloads its venues and auto-selects the first one. A venue
                // picked earlier is therefore replaced.
                getOrgByAreaName(orgProvinceBean.getAREA_CODE(), null, true);

                break;
            case 3:
                registerParams.setSex("" + dict.getSexs().get(position).getId());
                textView.setText(dict.getSexs().get(position).getName());
                break;

            case 5:
                registerParams.setEducation(dict.getEducations().get(position).getId());
                textView.setText(dict.getEducations().get(position).getName());
                break;
            case 8:
                registerParams.setCertifType(dict.getCertifTypes().get(position).getId());
                textView.setText(dict.getCertifTypes().get(position).getName());
                break;

            case 10:
                registerParams.setEthnicity(dict.getEthnicitys().get(position).getId());
                textView.setText(dict.getEthnicitys().get(position).getName());
                break;
            case 11:
                // All three levels are set by now, because only the district level reaches here.
                // The stored value is their ids joined by commas, for example "11,1101,110101",
                // and the shown text is the three names joined by spaces.
                registerParams.setNativePlace(provinceBean.getAREA_ID() + "," + cityBean.getAREA_ID() + "," + areaBean.getAREA_ID());
                textView.setText(provinceBean.getAREA_NAME() + " " + cityBean.getAREA_NAME() + " " + areaBean.getAREA_NAME());
                showAreaLevel = 1;
                break;
            case 13:
                registerParams.setPolitical(dict.getPoliticals().get(position).getId());
                textView.setText(dict.getPoliticals().get(position).getName());
                break;
            case 15:
                registerParams.setPostCode(dict.getWorkConditions().get(position).getCode());
                textView.setText(dict.getWorkConditions().get(position).getName());
                break;

            case 100:
                textView.setText(placeBeanList.get(position).getName());
                registerParams.setOrgId(placeBeanList.get(position).getId());
        }
    }

    /**
     * Validates in a fixed order and stops at the first failure with a toast. Values already
     * copied stay in registerParams even when a later check fails. Sex, education and certificate
     * type are checked by their field text, since setParams stores their ids when chosen. An orgId
     * of 0 means no venue has been picked. Fields after the certificate check are copied without
     * validation.
     */
    private boolean check() {
        if (userInfo != null && userInfo.getAuditFlag() == 1) {
            return false;
        }

        if (registerParams.getOrgId() == 0) {
            showToast("请选择地区和场馆");
            return false;
        }

        String userName = ((EditText)getView().findViewById(R.id.register_volunteer_edittext2)).getText().toString();
        if (TextUtils.isEmpty(userName)) {
            showToast("请输入姓名");
            return false;
        }
        registerParams.setVolunteName(userName);

        String sex = ((TextView)getView().findViewById(R.id.register_volunteer_edittext3)).getText().toString();
        if (TextUtils.isEmpty(sex)) {
            showToast("请选择性别");
            return false;
        }

        String education = ((TextView)getView().findViewById(R.id.register_volunteer_edittext5)).getText().toString();
        if (TextUtils.isEmpty(education)) {
            showToast("请选择学历");
            return false;
        }

        String workUnit = ((EditText)getView().findViewById(R.id.register_volunteer_edittext6)).getText().toString();
        registerParams.setWorkUnit(workUnit);

        String workAddress = ((EditText)getView().findViewById(R.id.register_volunteer_edittext7)).getText().toString();
        registerParams.setWorkAddress(workAddress);

        String certificateType = ((TextView)getView().findViewById(R.id.register_volunteer_edittext8)).getText().toString();
        if (TextUtils.isEmpty(certificateType)) {
            showToast("请选择证件类型");
            return false;
        }

        String certificateNo = ((EditText)getView().findViewById(R.id.register_volunteer_edittext9)).getText().toString();
        if (TextUtils.isEmpty(certificateNo)) {
            showToast("请输入证件号码");
            return false;
        }
        registerParams.setCertifNo(certificateNo);

        // Only the default certificate type is checked with ValidateNumberId. Numbers for other
        // types are accepted as typed.
        if (registerParams.getCertifType() == certif_type_default && !ValidateNumberId.checkIdNoLastNum(certificateNo)) {
            showToast("请输入正确的身份证号码");
            return false;
        }

        registerParams.setDomicile(((EditText)getView().findViewById(R.id.register_volunteer_edittext12)).getText().toString());
        registerParams.setFaith(((EditText)getView().findViewById(R.id.register_volunteer_edittext14)).getText().toString());
        registerParams.setJob(((EditText)getView().findViewById(R.id.register_volunteer_edittext16)).getText().toString());
        registerParams.setProfession(((EditText)getView().findViewById(R.id.register_volunteer_edittext17)).getText().toString());
        registerParams.setSchool(((EditText)getView().findViewById(R.id.register_volunteer_edittext18)).getText().toString());
        LogUtil.e("school: " + registerParams.getSchool() + " , " + ((EditText)getView().findViewById(R.id.register_volunteer_edittext18)).getText().toString());
        registerParams.setLivePlace(((EditText)getView().findViewById(R.id.register_volunteer_edittext19)).getText().toString());
        // Joins the ids of checked specialities in dict order. Checked ids 2 and 5 give "2,5", and
        // none checked gives an empty string.
        String specialitys = "";
        for (int i=0; i<dict.getSpecialitys().size(); i++) {
            if (dict.getSpecialitys().get(i).isChecked()) {
                if (specialitys.length() != 0) {
                    specialitys += ",";
                }
                specialitys += dict.getSpecialitys().get(i).getId();
            }
        }
        registerParams.setSpecialitys(specialitys);

        registerParams.setHobby(((EditText)getView().findViewById(R.id.register_volunteer_edittext21)).getText().toString());

        registerParams.setContactAddress(((EditText)getView().findViewById(R.id.register_volunteer_edittext22)).getText().toString());
        registerParams.setZipCode(((EditText)getView().findViewById(R.id.register_volunteer_edittext23)).getText().toString());
        registerParams.setEmail(((EditText)getView().findViewById(R.id.register_volunteer_edittext24)).getText().toString());
        registerParams.setTelephone(((EditText)getView().findViewById(R.id.register_volunteer_edittext25)).getText().toString());

        return true;
    }

    private TextView register_volunteer_next;

    /**
     * Binds each speciality row's name and shows the checked or unchecked icon from the bean's
     * flag, which the click listener toggles.
     */
    private class SpecialityAdapter extends BaseQuickAdapter<SpecialityBean, BaseViewHolder> {
        public SpecialityAdapter(int layoutResId, List<SpecialityBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, SpecialityBean item) {
            helper.setText(R.id.item_checkbox_text, item.getName());

            if (item.isChecked()) {
                helper.setBackgroundRes(R.id.register_volunteer3_check, R.mipmap.icon_checked);
            } else {
                helper.setBackgroundRes(R.id.register_volunteer3_check, R.mipmap.icon_uncheck);
            }
            LogUtil.e("speciality: " + registerParams.getSpecialitys() + " ,item: " + item.getId());

        }
    }

    /**
     * Loads the current user's volunteer record with a request built by
     * RequestParamsUtils.bindParamsHeader. On a success code it caches the record in AppConfig and
     * stores its status, parsed as an int, as the audit flag on a freshly read UserInfo. It also
     * keeps the verify remark, then rebuilds the form. A network error shows a toast. A
     * non-success code does nothing more.
     */
    private void getVolunteerInfo() {
        LogUtils.e("test volun", "start getVolunteerInfo");
        RequestParams requestParams = RequestParamsUtils.bindParamsHeader(getActivity(), "http://api.library.example/api/braille/volunteer/toUpdate");

        x.http().get(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtils.e("test volun", "getVolunteerInfo success: " + result);
                ReturnVolunteerEntity returnVolunteerEntity = new Gson().fromJson(result, ReturnVolunteerEntity.class);

                if (AppConfig.getInstance().isReturnSuccess(returnVolunteerEntity.getCode())) {
                    AppConfig.volunteerEntity = returnVolunteerEntity;

                    UserInfo userInfo = UserUtils.getUserInfo(getActivity());
                    userInfo.setAuditFlag(Integer.parseInt(returnVolunteerEntity.getResult().getVolunteer().getStatu()));

                    AppConfig.verifyRemark = returnVolunteerEntity.getResult().getVolunteer().getVerifyRemark();
                    initViewsAndEvents();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                showToast("网络错误");
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }
}
