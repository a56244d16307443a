/*
 * Builds the news screen: a title bar, a tab strip and a ViewPager with one ArticleFragment1 page
 * per channel. Channels come from the AppConfig cache when it holds any, and from a server POST
 * when it does not. Either way they pass through addChannel into setAdapter, which share the
 * fragments list and the titles array. The left button and the scan icon open ScanActivity for a
 * logged-in user, and the scanned text comes back in onActivityResult under request code 2, where
 * it is posted as an event sign-in. Request code 1 carries a newly chosen district, which relabels
 * the bar and rebuilds the channel tabs.
 */
package com.zalbera.blindlibrary.news;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ashokvarma.bottomnavigation.utils.Utils;
import com.google.gson.Gson;
import com.drabenia.customlibrary.baseui.BaseFragment;
import com.zalbera.blindlibrary.MainActivity;
import com.zalbera.blindlibrary.R;
import com.zalbera.blindlibrary.ScanActivity;
import com.zalbera.blindlibrary.bean.DistrictCacheBean;
import com.zalbera.blindlibrary.bean.QRCode;
import com.zalbera.blindlibrary.common.AppConfig;
import com.zalbera.blindlibrary.common.BaseEntity;
import com.zalbera.blindlibrary.common.PlaceUtil;
import com.zalbera.blindlibrary.entity.ChannelEntity;
import com.zalbera.blindlibrary.entity.returnEntity.ChannelReturnEntity;
import com.zalbera.blindlibrary.location.CityActivity;
import com.zalbera.blindlibrary.register.LoginActivity;
import com.zalbera.blindlibrary.search.SearchActivity;
import com.zalbera.blindlibrary.utils.DeviceUtils;
import com.zalbera.blindlibrary.utils.RequestParamsUtils;
import com.zalbera.blindlibrary.utils.UserUtils;
import com.zalbera.blindlibrary.views.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.common.util.LogUtil;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class NewsFragment extends BaseFragment {

    @ViewInject(R.id.top_view_back)
    ImageView titleLeftIV;
    @ViewInject(R.id.top_view_right_layout)
    LinearLayout rightLayout;
    @ViewInject(R.id.top_view_left_textview)
    TextView locationTV;
    @ViewInject(R.id.left_layout)
    RelativeLayout leftLayout;
    /**
     * Tab strip bound to viewPager in setAdapter; its first child, the row of tabs, is measured in
     * the overscroll listener.
     */
    @ViewInject(R.id.main_indicator)
    private PagerSlidingTabStrip indicator;
    @ViewInject(R.id.main_viewpager)
    ViewPager viewPager;
    @ViewInject(R.id.title_tv)
    TextView titleView;
    @ViewInject(R.id.imgScan)
    ImageView imgScan;
    /**
     * Arrow and shadow hint that more tabs lie off screen to the right; showSlidArrow toggles them
     * together.
     */
    @ViewInject(R.id.news_slid_arrow)
    ImageView slidArrow;
    @ViewInject(R.id.news_slid_shadow)
    ImageView slidShadow;

    private String[] TITLE = {"政策法规", "志愿者风采", "各馆动态", "盲图概览", "培训学习"};
    /**
     * Pages for the ViewPager, one per channel, cleared and refilled by addChannel;
     * fragments.get(i) pairs with titles[i].
     */
    private ArrayList<Fragment> fragments = new ArrayList<Fragment>();
    String[] titles;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_news;
    }

    @Override
    protected void onUserFirstVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void initViewsAndEvents() {

        titleView.setText("文化助盲");

        // Hides the title bar's back controls and turns the left layout into the check-in button;
        // clickEvent routes its clicks to the scanner.
        getView().findViewById(R.id.back_ll).setVisibility(View.GONE);
        getView().findViewById(R.id.left_iv).setVisibility(View.GONE);

        getView().findViewById(R.id.left_layout).setVisibility(View.VISIBLE);
        ((TextView) getView().findViewById(R.id.top_view_left_textview)).setText("活动签到");

        // locationTV is the same TextView that was just labelled, so a saved place replaces the
        // check-in label with the place name; with no saved place the label stays.
        if (PlaceUtil.getPlace(getActivity()) != null) {
            locationTV.setText(PlaceUtil.getPlace(getActivity()).getName());
        }

        // Sizes the left image to 43 by 22 dp with a 10 dp left margin, converted to pixels for
        // the current screen density.
        LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(
                Utils.dp2px(getActivity(), 43), Utils.dp2px(getActivity(), 22));
        ll.leftMargin = Utils.dp2px(getActivity(), 10);
        titleLeftIV.setLayoutParams(ll);

        initRightLayout();

        initChannel();

        // View的OnOverScrolled回调函数，可用于实现滑动边界监听
        indicator.setOnOverScrolled(new PagerSlidingTabStrip.OnOverScrolled() {
            public void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
                // result is how far the strip can scroll: the width of its tab row minus the
                // screen width, and result - scrollX is what is left before the right end. For
                // example, a 1500 px row on a 1080 px screen gives 420; at scrollX 380 only 40 px
                // remain, which is under 50, so the arrow and shadow hide.
                int result = indicator.getChildAt(0).getWidth() - DeviceUtils.getScreenWidth(getActivity());
                LogUtil.e("手机宽度: " + DeviceUtils.getScreenWidth(getActivity()) + " ,layout宽度: " + indicator.getChildAt(0).getWidth() +
                        " ,剩余宽度：" + result + " ,离底部宽度：" + (result - scrollX));
                if ((result - scrollX) < 50) {
                    LogUtil.e("快滑到底部le");
                    showSlidArrow(false);
                } else {
                    showSlidArrow(true);
                }
            }
        });
    }

    private void showSlidArrow(boolean isShow) {
        if (isShow) {
            slidArrow.setVisibility(View.VISIBLE);
            slidShadow.setVisibility(View.VISIBLE);
        } else {
            slidArrow.setVisibility(View.GONE);
            slidShadow.setVisibility(View.GONE);
        }
    }

    /**
     * Adds a 20 by 20 dp search icon to the right layout and makes a tap on that layout open
     * SearchActivity.
     */
    private void initRightLayout() {
        LinearLayout right = getView().findViewById(R.id.top_view_right_layout);
        ImageView imageView = new ImageView(getActivity());
        imageView.setImageResource(R.mipmap.icon_search);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                Utils.dp2px(getActivity(), 20), Utils.dp2px(getActivity(), 20));
        imageView.setLayoutParams(params);
        right.addView(imageView);
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), SearchActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.e("receive data");
        // Results other than RESULT_OK, such as a cancelled scan, are ignored.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1) {
                // 更改地区
                DistrictCacheBean districtCacheBean = (DistrictCacheBean) data.getSerializableExtra("data");
                locationTV.setText(districtCacheBean.getName());
                initChannel();
                ((MainActivity) getActivity()).refreshChildFragment(2);
            } else if (requestCode == 2) {
                // 扫描二维码/条码回传
                if (data != null) {
                    // The scanner returns its decoded text under result, which is read as JSON
                    // describing a QRCode.
                    String content = data.getStringExtra("result");
                    try {
                        // Text that is not valid JSON for QRCode makes Gson throw, which lands in
                        // the catch below and shows the unsupported-code toast; a null parse
                        // result sends nothing.
                        QRCode qrCode = new Gson().fromJson(content, QRCode.class);
                        if (qrCode != null) {
                            // 解析二维码成功
                            // 扫描事件签到
                            RequestParams params = RequestParamsUtils.bindParamsHeader(getActivity(), "http://api.reading-service.example/api/braille/volEvent/signEvent");
                            params.addBodyParameter("eventId", "" + qrCode.getId());
                            x.http().post(params, new Callback.CommonCallback<String>() {
                                @Override
                                public void onSuccess(String result) {
                                    LogUtil.e("sign event : " + result);
                                    BaseEntity baseEntity = new Gson().fromJson(result, BaseEntity.class);
                                    // The server's message is shown whether or not the sign-in
                                    // succeeded.
                                    Toast.makeText(getActivity(), baseEntity.getMsg(), Toast.LENGTH_SHORT).show();
                                    AppConfig.getInstance().isReturnSuccess(baseEntity.getCode());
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
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(getActivity(), "不支持的二维码", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }
    }

    @Event(value = {R.id.top_view_right_layout, R.id.left_layout, R.id.imgScan})
    private void clickEvent(View view) {
        switch (view.getId()) {
            case R.id.top_view_right_layout:
                // top_view_right_layout opens CityActivity through the base class's go helper.
                go(CityActivity.class);
                break;
            case R.id.left_layout:
            case R.id.imgScan:
                // Scanning needs a logged-in user; otherwise the login screen opens and no scan
                // starts.
                if (!UserUtils.isLogin(getActivity())) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    return;
                }

                Intent intent = new Intent(getActivity(), ScanActivity.class);
                // 启动扫描二维码的activity
                startActivityForResult(intent, 2);// 表示扫描二维码，
                break;
        }
    }

    private void initChannel() {
        // A non-empty cache builds the tabs at once; an empty one starts a server fetch that
        // builds them later in its callback.
        List<ChannelEntity> channelEntities = AppConfig.getInstance().getChannelCache(null, "0");
        LogUtil.e("channel size: " + channelEntities.size());
        if (channelEntities.size() > 0) {
            addChannel(channelEntities);
        } else {
            getChannel();
        }
    }

    private void addChannel(List<ChannelEntity> channelEntities) {
        // Clearing first lets this run again after a district change without piling up old pages.
        fragments.clear();
        titles = new String[channelEntities.size()];
        // The list passed in goes through getChannelCache again with the same key, and the
        // returned list sets the order of pages and titles.
        List<ChannelEntity> channelList = AppConfig.getInstance().getChannelCache(channelEntities, "0");
        for (int i = 0; i < channelList.size(); i++) {
            ChannelEntity entity = channelList.get(i);
            LogUtil.e("channelName: " + entity.getNAME());
            ArticleFragment1 articleFragment = new ArticleFragment1();
            Bundle bundle = new Bundle();
            // Each page gets its channel id in a Bundle under channelId, so the id travels with
            // the fragment's arguments.
            bundle.putInt("channelId", entity.getID());
            articleFragment.setArguments(bundle);
            fragments.add(articleFragment);
            titles[i] = channelList.get(i).getNAME();
        }
        setAdapter();
    }

    ArticlePageIndicatorAdapter1 adapter;

    /**
     * The first call creates the adapter and binds the tab strip to the pager. Later calls swap in
     * a fresh adapter over the rebuilt lists, tell the strip to redraw its tabs and jump back to
     * the first page.
     */
    private void setAdapter() {
        if (adapter == null) {
            adapter = new ArticlePageIndicatorAdapter1(getChildFragmentManager(), fragments, titles);
            //为pager设置adapter
            viewPager.setAdapter(adapter);
            indicator.setViewPager(viewPager);
        } else {
            adapter = new ArticlePageIndicatorAdapter1(getChildFragmentManager(), fragments, titles);
            viewPager.setAdapter(adapter);
            indicator.notifyDataSetChanged();
            viewPager.setCurrentItem(0);
        }
    }

    public void getChannel() {
        LogUtil.e("start to get channel");
        // Channel list request, sent without the headers that the sign-in and article requests
        // attach.
        RequestParams params = new RequestParams("http://api.reading-service.example/api/braille/channel/getChannelsBy");
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // Every callback dismisses the loading dialog; xUtils calls onFinished after
                // success, error and cancel alike.
                dismissLoadingDialog();
                LogUtil.e("get channel " + result);
                ChannelReturnEntity channelReturnEntity = new Gson().fromJson(result, ChannelReturnEntity.class);
                // Tabs are rebuilt only for a success code; otherwise the pager stays as it is.
                if (AppConfig.getInstance().isReturnSuccess(channelReturnEntity.getCode())) {
                    addChannel(channelReturnEntity.getResult().getData());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                dismissLoadingDialog();
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                dismissLoadingDialog();
            }

            @Override
            public void onFinished() {
                dismissLoadingDialog();
            }
        });
    }
}
