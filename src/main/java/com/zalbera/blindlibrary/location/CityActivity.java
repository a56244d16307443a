/*
 * Lets the user pick a province, a hot area or a venue, then returns the choice to the caller. On
 * start it begins device location, fills the province list from a local cache or a network
 * request, and asks the server for hot areas. Header rows are added to the main list as each
 * source arrives: the located province, hot areas, then visit history. Their positions depend on
 * the isGpsVisible flag. Typing in the search box swaps to a second list filtered from the same
 * province data. Every pick goes through select, which saves the place, reports a visit and
 * finishes with the chosen bean as the result.
 */
package com.zalbera.blindlibrary.location;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.drabenia.customlibrary.baseui.BaseActivity;
import com.zalbera.blindlibrary.R;
import com.zalbera.blindlibrary.common.LocationUtil;
import com.zalbera.blindlibrary.bean.AddressBean;
import com.zalbera.blindlibrary.bean.DistrictCacheBean;
import com.zalbera.blindlibrary.bean.HotCityBean;
import com.zalbera.blindlibrary.bean.OrgBean;
import com.zalbera.blindlibrary.bean.ReturnAddressBean;
import com.zalbera.blindlibrary.bean.ReturnHotCityBean;
import com.zalbera.blindlibrary.bean.ReturnOrgListBean;
import com.zalbera.blindlibrary.common.AppConfig;
import com.zalbera.blindlibrary.common.CityUtil;
import com.zalbera.blindlibrary.common.PlaceUtil;
import com.zalbera.blindlibrary.utils.RequestParamsUtils;
import com.zalbera.blindlibrary.utils.Util;
import com.zalbera.blindlibrary.views.GridSpacingItemDecoration;
import com.zalbera.blindlibrary.views.MyDecoration;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.common.util.LogUtil;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class CityActivity extends BaseActivity {
    @ViewInject(R.id.city_recyclerview)
    RecyclerView recyclerView;
    @ViewInject(R.id.city_recyclerview_search)
    RecyclerView searchRV;

    @ViewInject(R.id.editText)
    EditText searchET;

    /**
     * Created and started in initViewsAndEvents. It is stopped by the listener once a city is
     * known and again in onDestroy.
     */
    public LocationClient mLocationClient = null;
    public BDAbstractLocationListener myListener = new MyLocationListener();
    /**
     * Becomes true once the located-province header has been added. It keeps that header from
     * being added twice, and the hot and history headers shift their index by one while it is set.
     */
    private boolean isGpsVisible = false;

    /**
     * Backs the main adapter by reference, so any list change must be followed by a notify call on
     * adapter. It is also the source scanned by the search filter.
     */
    private List<AddressBean> mDataList = new ArrayList<>();
    /**
     * Refilled in place on each keystroke rather than replaced, because searchAdapter holds this
     * same list instance.
     */
    private List<AddressBean> mSearchList = new ArrayList<>();
    private List<HotCityBean> mHotList = new ArrayList<>();
    private List<DistrictCacheBean> mHistoryList = new ArrayList<>();

    CityUtil cityUtil;

    ProvinceAdapter adapter;
    ProvinceAdapter searchAdapter;

    /**
     * Stays null until a location callback reports a city, so showGPSLocation does nothing before
     * then.
     */
    private String province;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_city;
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
        cityUtil = new CityUtil();
        // The listener is registered and options are applied before start so that the first
        // callback already uses these settings.
        mLocationClient = new LocationClient(getApplicationContext());
        mLocationClient.registerLocationListener(myListener);
        initLocation();
        mLocationClient.start();
        // The client starts before the adapter exists, which is why showGPSLocation also checks
        // for a null adapter.
        initRecyclerView();
        initSearchRecyclerView();

        searchRV.setVisibility(View.GONE);
        // Cached provinces are used when present, and the network is contacted only when the cache
        // returns none.
        mDataList.addAll(cityUtil.getData(this));
        if (mDataList.size() == 0) {
            getProvinceList();
        } else {
            showHistoryCity();
            // The list was filled directly rather than through the adapter, so the adapter has to
            // be told explicitly.
            adapter.notifyDataSetChanged();
        }
        // Runs whatever the cache held; the hot-area header is added only once this request
        // succeeds.
        getHotArea();

        findViewById(R.id.imageView5).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        searchET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                LogUtil.e("text changed: " + text);
                // Clearing the box restores the full list without touching the search results,
                // which are rebuilt on the next non-empty input.
                if (text.length() == 0) {
                    recyclerView.setVisibility(View.VISIBLE);
                    searchRV.setVisibility(View.GONE);
                } else {
                    recyclerView.setVisibility(View.GONE);
                    searchRV.setVisibility(View.VISIBLE);

                    mSearchList.clear();
                    for (int i = 0; i < mDataList.size(); i++) {
                        // A case-sensitive substring match on the area name. For example, typing
                        // one character shows every province whose name contains it, in the
                        // original list order.
                        if (mDataList.get(i).getAREA_NAME().contains(text)) {
                            mSearchList.add(mDataList.get(i));
                        }
                    }
                    searchAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    private void initSearchRecyclerView() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        searchRV.setLayoutManager(mLayoutManager);
        searchRV.addItemDecoration(new MyDecoration(this, LinearLayoutManager.VERTICAL)
                .setLineColor(R.color.line)
                .setHorizontalSpan(15));
        // Both adapters use the same row layout and listeners, so positions here index
        // mSearchList, not mDataList.
        searchAdapter = new ProvinceAdapter(R.layout.item_city, mSearchList);
        searchAdapter.bindToRecyclerView(searchRV);
        // With a layout id, the empty view is inflated against the bound RecyclerView, so
        // bindToRecyclerView must come first. It shows when no province matches.
        searchAdapter.setEmptyView(R.layout.search_empty_view);

        searchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                LogUtil.e("click ItemClick");
                // Tapping a row body or the arrow lists the venues in that area, while tapping the
                // name selects the province itself.
                getPlaceList(mSearchList.get(position));
            }
        });

        searchAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                LogUtil.e("click ItemChild");
                if (view.getId() == R.id.item_city_name) {
                    DistrictCacheBean cacheBean = new DistrictCacheBean();
                    cacheBean.setType(1);
                    // Concatenating with an empty string turns the numeric area id into the string
                    // form that the cache bean stores.
                    cacheBean.setId(mSearchList.get(position).getAREA_ID() + "");
                    cacheBean.setName(mSearchList.get(position).getAREA_NAME());
                    cacheBean.setCode(mSearchList.get(position).getAREA_CODE());
                    cacheBean.setProvinceName(mSearchList.get(position).getAREA_NAME());
                    select(cacheBean);
                } else if (view.getId() == R.id.item_city_arrow) {
                    getPlaceList(mSearchList.get(position));
                }
            }
        });
    }

    private void initRecyclerView() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);

        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.addItemDecoration(new MyDecoration(this, LinearLayoutManager.VERTICAL)
                .setLineColor(R.color.line)
                .setHorizontalSpan(15));

        adapter = new ProvinceAdapter(R.layout.item_city, mDataList);
        // Unlike searchRV, this list is attached with setAdapter because it needs no empty view.
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                LogUtil.e("click ItemClick");
                getPlaceList(mDataList.get(position));
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                LogUtil.e("click ItemChild");
                if (view.getId() == R.id.item_city_name) {
                    DistrictCacheBean cacheBean = new DistrictCacheBean();
                    cacheBean.setType(1);
                    cacheBean.setId(mDataList.get(position).getAREA_ID() + "");
                    cacheBean.setName(mDataList.get(position).getAREA_NAME());
                    cacheBean.setCode(mDataList.get(position).getAREA_CODE());
                    cacheBean.setProvinceName(mDataList.get(position).getAREA_NAME());
                    select(cacheBean);
                } else if (view.getId() == R.id.item_city_arrow) {
                    getPlaceList(mDataList.get(position));
                }
            }
        });

        // Normally a no-op here because province is still null. It only takes effect if a location
        // arrived before this point.
        showGPSLocation();
    }

    private void getProvinceList() {
        RequestParams params = new RequestParams("http://api.braille.example/api/braille/area/getProvincesByArea");
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("get province list: " + result);
                ReturnAddressBean returnBean = new Gson().fromJson(result, ReturnAddressBean.class);
                // On a non-success code the list stays empty and nothing is shown. A network
                // failure only shows a toast.
                if (AppConfig.getInstance().isReturnSuccess(returnBean.getCode())) {
                    mDataList.addAll(returnBean.getResult());

                    AddressBean bean = new AddressBean();
                    bean.setAREA_NAME("全国");
                    // Inserted at position 0 after the server results, so it always heads the list
                    // fetched from the network. It carries only a name, with no id or code set.
                    mDataList.add(0, bean);

                    adapter.notifyDataSetChanged();

                    // Called after the notify so the history header is added to a populated list.
                    showHistoryCity();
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

    private void initLocation() {
        LocationClientOption option = new LocationClientOption();
        //可选，设置定位模式：高精度
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);

        //可选，设置返回经纬度坐标类型，bd09ll：百度经纬度坐标
        option.setCoorType("bd09ll");

        //可选，设置发起定位请求的间隔，单位ms
        int span = 1000;
        // A non-zero interval makes the client report repeatedly, so the listener stops it itself
        // once a city is known.
        option.setScanSpan(span);

        //可选，设置是否需要地址信息
        option.setIsNeedAddress(true);

        //可选，设置是否使用gps
        option.setOpenGps(true);

        //可选，设置是否当GPS有效时按照1S/1次频率输出GPS结果
        option.setLocationNotify(true);

        //可选，设置是否需要位置语义化结果
        option.setIsNeedLocationDescribe(true);

        //可选，设置是否在stop的时候杀死定位SDK的进程
        option.setIgnoreKillProcess(false);
        mLocationClient.setLocOption(option);
    }

    /**
     * Only the province of each result is used. The other values read below are local and not used
     * further.
     */
    private class MyLocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            //此处的BDLocation为定位结果信息类，通过它的各种get方法可获取定位相关的结果

            //获取定位时间
            String time = location.getTime();

            //获取定位唯一ID
            String LocationID = location.getLocationID();

            //获取定位类型、定位错误返回码
            int locType = location.getLocType();

            //获取纬度信息
            double latitude = location.getLatitude();

            //获取经度信息
            double longitude = location.getLongitude();

            //获取定位精度
            float radius = location.getRadius();

            //获取地址信息，含省市区街道信息
            String address = location.getAddrStr();

            //获取地址信息，含国家信息
            String country = location.getCountry();

            //获取地址信息，含国家码信息
            String countryCode = location.getCountryCode();

            //获取地址信息，含城市信息
            String city = location.getCity();

            //获取地址信息，含城市码信息
            String cityCode = location.getCityCode();

            //获取地址信息，含行政区信息
            String district = location.getDistrict();

            //获取地址信息，含街道信息
            String street = location.getStreet();

            //获取地址信息，含街道号信息
            String streetNumber = location.getStreetNumber();

            //获取离当前定位点最近的poi信息
            String locationDescribe = location.getLocationDescribe();

            //获取当前位置周边poi信息
            List poiList = location.getPoiList();

            //获取当前定位点所在建筑物信息
            String buildingID = location.getBuildingID();

            //获取当前定位点所在建筑物名称
            String buildingName = location.getBuildingName();

            //获取当前定位点所在楼层信息
            String floor = location.getFloor();

            LogUtil.e("get location success, " + province);

            // Results without a city are ignored, and the client keeps reporting at the configured
            // interval until one has a city.
            if (location.getCity() != null) {
                mLocationClient.stop();

                province = location.getProvince();
                // Copied to a shared static so that other screens can read the located province.
                LocationUtil.province = province;
                // Adds the header at most once. If the adapter is not built yet, initRecyclerView
                // calls this again later.
                showGPSLocation();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mLocationClient.stop();
    }

    private void showGPSLocation() {
        LogUtil.e("showGPSLocation: " + province);
        // Returns early for any of three cases: a header already shown, no adapter yet, or no
        // province yet.
        if (isGpsVisible || adapter == null || province == null) {
            return;
        }

        LogUtil.e("start to show gps");

        // Reuses the province row layout, showing the location marker and hiding the arrow so the
        // header can't open a venue list.
        View headView = getLayoutInflater().inflate(R.layout.item_city, null);
        TextView textView = headView.findViewById(R.id.item_city_name);
        textView.setText(province);
        headView.findViewById(R.id.item_city_gps).setVisibility(View.VISIBLE);
        headView.findViewById(R.id.item_city_arrow).setVisibility(View.INVISIBLE);

        // 初始化头部view
        adapter.addHeaderView(headView, 0);
        // The header is added at index 0, so it sits above any hot or history header added later.
        adapter.notifyDataSetChanged();

        // Set only after the header is added, so the later header indices stay consistent with
        // what is in the adapter.
        isGpsVisible = true;

        // Only the name text is clickable in this header, not the whole row.
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LogUtil.e("click head view");
                for (int i = 0; i < mDataList.size(); i++) {
                    // Finds the list entry whose name equals the located province exactly. If none
                    // matches, for example before the province list has loaded, the tap does
                    // nothing.
                    if (mDataList.get(i).getAREA_NAME().equals(province)) {
                        DistrictCacheBean cacheBean = new DistrictCacheBean();
                        cacheBean.setType(1);
                        cacheBean.setId(mDataList.get(i).getAREA_ID() + "");
                        cacheBean.setName(mDataList.get(i).getAREA_NAME());
                        cacheBean.setCode(mDataList.get(i).getAREA_CODE());
                        cacheBean.setProvinceName(mDataList.get(i).getAREA_NAME());
                        select(cacheBean);
                        break;
                    }
                }
            }
        });
    }

    private void showHotCity() {
        View headView = getLayoutInflater().inflate(R.layout.headview_city_hot, null);
        RecyclerView recyclerView = headView.findViewById(R.id.city_hot_recyclerview);

        int spanCount = 4; // 4 columns
        int spacing = Util.dip2px(this, 10);
        boolean includeEdge = false;
        // Four columns with 10dp gaps and no outer edge spacing. With the page size of 4 requested
        // in getHotArea, this is a single row.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(spanCount, spacing, includeEdge));

        GridLayoutManager mLayoutManager = new GridLayoutManager(this, spanCount);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);

        HotCityAdapter hotAdapter = new HotCityAdapter(R.layout.item_city_hot, mHotList);
        recyclerView.setAdapter(hotAdapter);

        // Placed right after the located-province header if it exists, otherwise first.
        if (isGpsVisible) {
            // 初始化头部view
            adapter.addHeaderView(headView, 1);
        } else {
            // 初始化头部view
            adapter.addHeaderView(headView, 0);
        }

        hotAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                LogUtil.e("click hot city;");
                HotCityBean bean = mHotList.get(position);
                DistrictCacheBean cacheBean = new DistrictCacheBean();
                // A hot entry without an area code is treated as a venue, type 2, built from its
                // org fields. An entry with a code becomes an area, type 1. The province name
                // still comes from the area name in both cases.
                if (bean.getAREA_CODE() == null) {
                    // 是个场馆
                    cacheBean.setId(mHotList.get(position).getORG_ID() + "");
                    cacheBean.setName(mHotList.get(position).getORG_NAME());
                    cacheBean.setCode(mHotList.get(position).getORG_CODE());
                    cacheBean.setType(2);
                    cacheBean.setProvinceName(mHotList.get(position).getAREA_NAME());
                } else {
                    cacheBean.setType(1);
                    cacheBean.setId(mHotList.get(position).getAREA_ID() + "");
                    cacheBean.setName(mHotList.get(position).getAREA_NAME());
                    cacheBean.setCode(mHotList.get(position).getAREA_CODE());
                    cacheBean.setProvinceName(mHotList.get(position).getAREA_NAME());
                }
                select(cacheBean);
            }
        });
    }

    private void showHistoryCity() {
        mHistoryList = PlaceUtil.getPlaceList(this);
        // With no saved history, no header is added at all.
        if (mHistoryList == null) {
            return;
        }

        View headView = getLayoutInflater().inflate(R.layout.headview_city_hot, null);
        TextView hotNameTV = headView.findViewById(R.id.item_city_hot_name);
        // Reuses the hot-area header layout and overrides its title text.
        hotNameTV.setText("历史访问");

        RecyclerView recyclerView = headView.findViewById(R.id.city_hot_recyclerview);

        int spanCount = 4; // 4 columns
        int spacing = Util.dip2px(this, 10);
        boolean includeEdge = false;
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(spanCount, spacing, includeEdge));

        GridLayoutManager mLayoutManager = new GridLayoutManager(this, spanCount);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);

        HistoryCityAdapter historyAdapter = new HistoryCityAdapter(R.layout.item_city_hot, mHistoryList);
        recyclerView.setAdapter(historyAdapter);

        // Intended to follow the hot header: index 2 when the location header is present,
        // otherwise 1.
        if (isGpsVisible) {
            // 初始化头部view
            adapter.addHeaderView(headView, 2);
        } else {
            // 初始化头部view
            adapter.addHeaderView(headView, 1);
        }

        historyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                LogUtil.e("click history city;");
                // History entries are already cache beans, so they are passed to select unchanged.
                select(mHistoryList.get(position));
            }
        });
    }

    /**
     * Serves both the main list and the search list. Clicks on the name and arrow are registered
     * per row so that the item-child listeners can tell them apart by view id.
     */
    private class ProvinceAdapter extends BaseQuickAdapter<AddressBean, BaseViewHolder> {

        public ProvinceAdapter(int layoutResId, List<AddressBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, AddressBean item) {
            helper.setText(R.id.item_city_name, item.getAREA_NAME())
                    .addOnClickListener(R.id.item_city_name)
                    .addOnClickListener(R.id.item_city_arrow);
        }
    }

    private class HotCityAdapter extends BaseQuickAdapter<HotCityBean, BaseViewHolder> {

        public HotCityAdapter(int layoutResId, List<HotCityBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, HotCityBean item) {
            // Hot entries show their display name, which can differ from the area or org name used
            // when one is selected.
            helper.setText(R.id.item_city_hot_name, item.getSHOW_NAME());
        }
    }

    /**
     * Shows saved selections by name, using the same grid cell layout as the hot areas.
     */
    private class HistoryCityAdapter extends BaseQuickAdapter<DistrictCacheBean, BaseViewHolder> {

        public HistoryCityAdapter(int layoutResId, List<DistrictCacheBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, DistrictCacheBean item) {
            helper.setText(R.id.item_city_hot_name, item.getName());
        }
    }

    /**
     * Requests the venues in the tapped area by its area code. A non-empty result opens a dialog,
     * and the venue picked there goes straight to select.
     */
    private void getPlaceList(final AddressBean bean) {
        RequestParams params = new RequestParams("http://api.braille.example/api/braille/org/getOrgsBy");
        params.addBodyParameter("areaCode", bean.getAREA_CODE());
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                ReturnOrgListBean returnBean = new Gson().fromJson(result, ReturnOrgListBean.class);
                if (AppConfig.getInstance().isReturnSuccess(returnBean.getCode())) {
                    List<OrgBean> orgBeanList = returnBean.getResult();

                    // An empty result shows a toast instead of an empty dialog. A non-success code
                    // shows nothing.
                    if (orgBeanList.size() > 0) {
                        new ChoosePlaceDialog(CityActivity.this, true, bean.getAREA_NAME(), orgBeanList)
                                .setOnChooseListener(new ChoosePlaceDialog.OnChooseListener() {
                                    @Override
                                    public void onChoose(int index, DistrictCacheBean bean) {
                                        select(bean);
                                    }
                                }).show();
                    } else {
                        showToast("该省不包含任何场馆");
                    }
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

    /**
     * Sends the request with the header fields added by bindParamsHeader, asking for the first
     * page of four entries. The hot header appears only on success, and failures are silent.
     */
    private void getHotArea() {
        RequestParams params = RequestParamsUtils.bindParamsHeader(this, "http://api.braille.example/api/braille/area/getVisitHistorys");
        params.addBodyParameter("cpage", "1");
        params.addBodyParameter("pageSize", "4");
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                ReturnHotCityBean returnBean = new Gson().fromJson(result, ReturnHotCityBean.class);
                if (AppConfig.getInstance().isReturnSuccess(returnBean.getCode())) {
                    // Cleared before refilling, so a second success would not duplicate entries.
                    // It would, however, add another header.
                    mHotList.clear();
                    mHotList.addAll(returnBean.getResult().getList());
                    showHotCity();
                }
            }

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
     * Reports a visit without waiting for the result. Every callback is empty, so failures are
     * ignored and select does not wait for this request.
     */
    private void setHistory(String code, String name) {
        RequestParams params = RequestParamsUtils.bindParamsHeader(this, "http://api.braille.example/api/braille/area/setVisitHistory");
        // A null code or name is sent as the text "null" because of the empty-string
        // concatenation.
        params.addBodyParameter("code", code + "");
        params.addBodyParameter("name", name + "");
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {

            }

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
     * The common exit for every kind of pick: a province name, a header, hot or history cell, or a
     * venue from the dialog.
     */
    private void select(DistrictCacheBean bean) {
        // Saved locally first, so that the history header shows this place the next time the
        // screen opens.
        PlaceUtil.savePlace(this, bean);
        // The visit is reported with the province name, not the venue name, even for type 2
        // entries.
        setHistory(bean.getCode(), bean.getProvinceName());

        Intent intent = new Intent();
        // The caller reads the chosen bean from the extra named data when the result is RESULT_OK.
        intent.putExtra("data", bean);
        setResult(RESULT_OK, intent);
        finish();
    }
}
