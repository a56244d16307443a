/*
 * Builds the recruit screen: a title bar with a place picker and a filter button, a banner, and a
 * ViewPager of six RecruitListFragments, each with its own activeState. initViewsAndEvents reads
 * the cached place and channel, builds the tabs and then requests banners that are filtered by
 * that place. When the fragment becomes hidden or shown again, onHiddenChanged compares the cached
 * place with selectDistrict. If the place has changed, it rebuilds the tabs and reloads the
 * banners. A result from the city picker updates the label and asks MainActivity to refresh child
 * fragment 2.
 */
package com.zalbera.blindlibrary.recruit;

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

import com.ashokvarma.bottomnavigation.utils.Utils;
import com.google.gson.Gson;
import com.drabenia.customlibrary.baseui.BaseFragment;
import com.zalbera.blindlibrary.MainActivity;
import com.zalbera.blindlibrary.R;
import com.zalbera.blindlibrary.bean.BannerBean;
import com.zalbera.blindlibrary.bean.BannerListBean;
import com.zalbera.blindlibrary.bean.DistrictCacheBean;
import com.zalbera.blindlibrary.common.AppConfig;
import com.zalbera.blindlibrary.common.PlaceUtil;
import com.zalbera.blindlibrary.entity.ChannelEntity;
import com.zalbera.blindlibrary.location.CityActivity;
import com.zalbera.blindlibrary.news.ArticlePageIndicatorAdapter1;
import com.zalbera.blindlibrary.utils.DeviceUtils;
import com.zalbera.blindlibrary.utils.GlideImageLoader;
import com.zalbera.blindlibrary.utils.RequestParamsUtils;
import com.zalbera.blindlibrary.views.PagerSlidingTabStrip;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.common.util.LogUtil;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class RecruitFragment extends BaseFragment {

    @ViewInject(R.id.recruit_indicator)
    private PagerSlidingTabStrip indicator;
    @ViewInject(R.id.recruit_viewpager)
    ViewPager viewPager;
    @ViewInject(R.id.recruit_banner)
    Banner banner;

    @ViewInject(R.id.left_layout)
    RelativeLayout leftLayout;
    @ViewInject(R.id.top_view_left_textview)
    TextView locationTV;
    @ViewInject(R.id.top_view_back)
    ImageView titleLeftIV;
    @ViewInject(R.id.news_slid_arrow)
    ImageView slidArrow;
    @ViewInject(R.id.news_slid_shadow)
    ImageView slidShadow;

    @ViewInject(R.id.title_tv)
    TextView titleTV;

    /**
     * Tab titles, indexed the same way as the fragments that initTab adds, so title i belongs to
     * activeState i-1.
     */
    private String[] TITLE = {"全部","预热中","报名中", "进行中","已结束","已结项"};

    /**
     * Shared by reference with the pager adapter; initTab clears and refills it instead of
     * replacing it.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<BannerBean> bannerBeanList = new ArrayList<>();

    private ArticlePageIndicatorAdapter1 adapter;

    /**
     * The place that the tabs and banners were last built for, compared against the cached place
     * in onHiddenChanged.
     */
    DistrictCacheBean selectDistrict;

    /**
     * Stays 0 when the channel cache is empty, and is sent as-is to the banner request.
     */
    int channelId;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_recruit;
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
        leftLayout.setVisibility(View.VISIBLE);
        // There may be no cached place yet, in which case the label keeps its layout text.
        if(PlaceUtil.getPlace(getActivity())!=null) {
            locationTV.setText(PlaceUtil.getPlace(getActivity()).getName());
        }
        // The icon size, 43x22 dp, and its 10 dp left margin are converted to pixels for the
        // current screen density.
        LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(Utils.dp2px(getActivity(),43), Utils.dp2px(getActivity(),22));
        linearLayoutParams.leftMargin = Utils.dp2px(getActivity(), 10);
        titleLeftIV.setLayoutParams(linearLayoutParams);

        List<ChannelEntity> channelEntities=AppConfig.getChannelCache(null,"6");
        if(channelEntities!=null&&channelEntities.size()>0){
            // Only the first cached channel's ID is used.
            channelId=channelEntities.get(0).getID();
        }
        // Must be set before initTab and getBanner, because getBanner reads it to choose the place
        // filter.
        selectDistrict = PlaceUtil.getPlace(getActivity());

        getView().findViewById(R.id.back_ll).setVisibility(View.GONE);
        titleTV.setText("招募");
        initRightLayout();
        initTab();
        getBanner();

        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                Intent intent = new Intent(getActivity(), RecruitDetailActivity.class);
                // Banner positions follow the order of bannerBeanList, which getBanner fills in
                // the same order as the images, so each position maps to its bean.
                intent.putExtra("id", bannerBeanList.get(position).getOBJECT_ID());
                startActivity(intent);
            }
        });

        leftLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 1 is sent, but onActivityResult checks only the result code.
                startActivityForResult(new Intent(getActivity(), CityActivity.class),1);
            }
        });

        indicator.setOnOverScrolled(new PagerSlidingTabStrip.OnOverScrolled() {
            @Override
            public void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
                // The strip's content width minus the screen width is the furthest it can scroll,
                // so result minus scrollX is the distance left to the right end. For example,
                // content 1500 and screen 1080 give 420, and at scrollX 380 only 40 remain, below
                // 50, so the arrow hides.
                int result = indicator.getChildAt(0).getWidth()- DeviceUtils.getScreenWidth(getActivity());
                //手机宽度,layout宽度,剩余宽度,离底部宽度
                LogUtil.e("手机宽度: " + DeviceUtils.getScreenWidth(getActivity())+" ,layout宽度: " + indicator.getChildAt(0).getWidth()+" ,剩余宽度："+result+" ,离底部宽度："+(result-scrollX));
                if((result-scrollX)<50){
                    LogUtil.e("快滑到底部le");
                    showSlidArrow(false);
                }else{
                    showSlidArrow(true);
                }
            }
        });
    }

    /**
     * The arrow and its shadow are always shown or hidden together.
     */
    private void showSlidArrow(boolean isShow){
        if(isShow){
            slidArrow.setVisibility(View.VISIBLE);
            slidShadow.setVisibility(View.VISIBLE);
        }else{
            slidArrow.setVisibility(View.GONE);
            slidShadow.setVisibility(View.GONE);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        LogUtil.e("recruitfragment onHiddenChanged");
        DistrictCacheBean cacheBean=PlaceUtil.getPlace(getActivity());

        // Nothing changes without a cached place.
        if(cacheBean!=null){
            // An unchanged place is skipped; a new one, or the first one, is adopted and the tabs rebuilt.
            if(selectDistrict==null||selectDistrict.getType()!=cacheBean.getType()||!selectDistrict.getId().equals(cacheBean.getId())){
                selectDistrict=cacheBean;
                locationTV.setText(PlaceUtil.getPlace(getActivity()).getName());
                // The adapter already exists by now, so this refreshes the pager and jumps back to
                // the first tab instead of creating a new adapter.
                initTab();
                getBanner();
            }
        }

    }

    private void initRightLayout() {
        LinearLayout linearLayout = getView().findViewById(R.id.top_view_right_layout);
        ImageView imageView = new ImageView(getActivity());
        imageView.setImageResource(R.mipmap.icon_right_menu_more);
        linearLayout.addView(imageView);
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), QueryConditionsActivity.class));
            }
        });
    }

    private void initTab(){
        // Clearing first keeps the list at exactly six fragments however often the tabs are
        // rebuilt.
        fragments.clear();

        RecruitListFragment recruitFragment0=new RecruitListFragment();
        Bundle bundle0=new Bundle();
        // -1 is the first tab; the rest use 0 to 4, following the TITLE order.
        bundle0.putInt("activeState",-1);
        recruitFragment0.setArguments(bundle0);
        fragments.add(recruitFragment0);

        RecruitListFragment recruitFragment1=new RecruitListFragment();
        Bundle bundle1=new Bundle();
        bundle1.putInt("activeState",0);
        recruitFragment1.setArguments(bundle1);
        fragments.add(recruitFragment1);

        RecruitListFragment recruitFragment=new RecruitListFragment();
        Bundle bundle=new Bundle();
        bundle.putInt("activeState",1);
        recruitFragment.setArguments(bundle);
        fragments.add(recruitFragment);

        RecruitListFragment recruitFragment2=new RecruitListFragment();
        Bundle bundle2=new Bundle();
        bundle2.putInt("activeState",2);
        recruitFragment2.setArguments(bundle2);
        fragments.add(recruitFragment2);

        RecruitListFragment recruitFragment3=new RecruitListFragment();
        Bundle bundle3=new Bundle();
        bundle3.putInt("activeState",3);
        recruitFragment3.setArguments(bundle3);
        fragments.add(recruitFragment3);

        RecruitListFragment recruitFragment4=new RecruitListFragment();
        Bundle bundle4=new Bundle();
        bundle4.putInt("activeState",4);
        recruitFragment4.setArguments(bundle4);
        fragments.add(recruitFragment4);


        setAdapter();
    }

    private void setAdapter(){
        // The first call creates the adapter and binds the tab strip. Later calls reuse them,
        // refresh the pager over the refilled list and return to tab 0.
        if (adapter == null) {
            adapter = new ArticlePageIndicatorAdapter1(getChildFragmentManager(), fragments, TITLE);
            viewPager.setAdapter(adapter);
            indicator.setViewPager(viewPager);
        } else {
            adapter.notifyDataSetChanged();
            viewPager.setCurrentItem(0);
        }
    }


    private void getBanner() {
        LogUtil.e("start to get banner");
        RequestParams params = RequestParamsUtils.bindParamsHeader(getActivity(), "http://api.braille-library.example/api/braille/banner/getBannersBy");
        params.addBodyParameter("channelId", ""+channelId);

        // type 2 districts are organisations, the others are filtered by area code
        if(selectDistrict!=null&&selectDistrict.getType()==2){
            // An organisation sends its id as orgId, and any other place sends its code as
            // areaCode. With no place, neither is sent and only channelId filters the banners.
            params.addBodyParameter("orgId",selectDistrict.getId());
        }else if(selectDistrict!=null){
            params.addBodyParameter("areaCode",selectDistrict.getCode());
        }
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String resultStr) {
                BannerListBean result = new Gson().fromJson(resultStr, BannerListBean.class);
                LogUtil.e("get banner:　" + result.toString());
                if (AppConfig.getInstance().isReturnSuccess(result.getCode())) {
                    // Each successful response replaces the banners; an empty list hides the
                    // banner view rather than starting it with no images.
                    bannerBeanList.clear();
                    bannerBeanList.addAll(result.getResult().getList());
                    if(bannerBeanList.size()==0){
                        banner.setVisibility(View.GONE);
                    }else{
                        banner.setVisibility(View.VISIBLE);
                        List<String> bannerUrls = new ArrayList<>();
                        List<String> bannerTitles = new ArrayList<>();
                        // URLs and titles are built in the same order, so title i describes image
                        // i.
                        for (BannerBean bannerBean : result.getResult().getList()) {
                            bannerUrls.add(bannerBean.getIMG_URL());
                            bannerTitles.add(bannerBean.getSUMMARY());
                        }

                        banner.setImageLoader(new GlideImageLoader());
                        // Each slide stays for 1500 ms.
                        banner.setDelayTime(1500);
                        banner.setBannerStyle(5);
                        banner.setImages(bannerUrls);
                        banner.setBannerTitles(bannerTitles);
                        banner.start();
                    }

                } else {
                    // A failed code shows the server's message and leaves the current banners in
                    // place.
                    showToast(result.getMsg());
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Failures are only logged; the banner keeps whatever it last showed.
                LogUtil.e("get banner onError:　" + ex.getMessage());

            }

            @Override
            public void onCancelled(CancelledException cex) {
                LogUtil.e("get banner:　onCancelled");

            }

            @Override
            public void onFinished() {
                LogUtil.e("get banner:　onFinished");
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.e("receive data");
        // Only RESULT_OK is handled, and data must then carry a DistrictCacheBean under "data".
        if(resultCode==Activity.RESULT_OK){
            DistrictCacheBean districtCacheBean= (DistrictCacheBean) data.getSerializableExtra("data");
            locationTV.setText(districtCacheBean.getName());

            ((MainActivity)getActivity()).refreshChildFragment(2);

        }
    }
}
