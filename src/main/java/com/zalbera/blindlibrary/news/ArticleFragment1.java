/*
 * Shows one news channel as a list of articles with an optional image-carousel header, loading
 * both from the server for the channel id passed in the fragment arguments. initViewsAndEvents
 * reads the channel id first, then requests the banners and builds the list, whose first page is
 * requested at once. Scrolling to the end asks for the next page, and pull-to-refresh starts again
 * at page one. The shared page counter decides whether a response replaces the list or extends it.
 * Tapping a banner or a text article opens WebViewActivity, and tapping an image article opens
 * ImageDetailActivity; each passes the article id in the extra named articleId.
 */
package com.zalbera.blindlibrary.news;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.MultipleItemRvAdapter;
import com.google.gson.Gson;
import com.drabenia.customlibrary.baseui.BaseFragment;
import com.zalbera.blindlibrary.R;
import com.zalbera.blindlibrary.bean.ArticleBean;
import com.zalbera.blindlibrary.bean.ArticleListBean;
import com.zalbera.blindlibrary.bean.BannerBean;
import com.zalbera.blindlibrary.bean.BannerListBean;
import com.zalbera.blindlibrary.bean.DistrictCacheBean;
import com.zalbera.blindlibrary.common.AppConfig;
import com.zalbera.blindlibrary.common.PlaceUtil;
import com.zalbera.blindlibrary.utils.GlideImageLoader;
import com.zalbera.blindlibrary.utils.RequestParamsUtils;
import com.zalbera.blindlibrary.utils.Util;
import com.zalbera.blindlibrary.views.MyDecoration;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.common.util.LogUtil;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class ArticleFragment1 extends BaseFragment{

    @ViewInject(R.id.article_recyclerview)
    RecyclerView recyclerView;

    /**
     * Multi-type adapter created in initContent; the banner callback also uses it to swap the
     * header view.
     */
    ArticleAdapter adapter;

    /**
     * Banners from the last successful fetch. The click listener indexes into this list by
     * carousel position, so it must keep the same order as the images given to the banner.
     */
    private List<BannerBean> bannerBeanList = new ArrayList<>();
    Banner banner;

    public ArticleFragment1() {

    }

    @ViewInject(R.id.article_refreshlayout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Page number sent as cpage. A value of 1 means the first page and makes a successful response
     * replace the list instead of appending to it.
     */
    int page = 1;
    DistrictCacheBean selectDistrict;

    //频道号
    int channelId;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_article_list_test;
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
        selectDistrict = PlaceUtil.getPlace(getActivity());
        // Both requests below send this id, so it has to be set before they are built.
        channelId = getArguments().getInt("channelId");

        getBanner();
        initContent();
        LogUtil.e("channelID: " + channelId);
        // Refresh resets paging to 1 and clears the adapter before fetching the articles again;
        // the banner is not requested again here.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                LogUtil.e("swipe refresh refresh");
                page = 1;
                adapter.setNewData(null);
                getArticleList();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        selectDistrict = PlaceUtil.getPlace(getActivity());
    }

    private void getBanner() {
        LogUtil.e("start to get banner");
        RequestParams paramsBanner = RequestParamsUtils.bindParamsHeader(getActivity(),
                "http://library-api.example/api/braille/banner/getBannersBy");
        paramsBanner.addBodyParameter("channelId", channelId + "");

        // xUtils delivers these callbacks on the main thread after this method returns, so the
        // adapter built by initContent right after this call is already in place when they use it.
        x.http().post(paramsBanner, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                BannerListBean bannerEntity = new Gson().fromJson(result, BannerListBean.class);
                LogUtil.e("get banner:　" + bannerEntity.toString());

                if (AppConfig.getInstance().isReturnSuccess(bannerEntity.getCode())) {
                    bannerBeanList.clear();
                    bannerBeanList.addAll(bannerEntity.getResult().getList());

                    // An empty banner list removes any earlier carousel and returns before the
                    // spinner is stopped here; onFinished still stops it.
                    if(bannerBeanList.size()==0){
                        adapter.removeAllHeaderView();
                        return;
                    }

                    List<String> imageUrlList = new ArrayList<>();
                    List<String> titleList = new ArrayList<>();
                    for (BannerBean bean : bannerEntity.getResult().getList()) {
                        imageUrlList.add(bean.getIMG_URL());
                        titleList.add(bean.getSUMMARY());
                    }

                    LogUtil.e("head count : " + adapter.getHeaderLayoutCount());
                    // Old headers are removed first so that repeated fetches leave exactly one
                    // carousel above the list.
                    adapter.removeAllHeaderView();
                    adapter.addHeaderView(getBanner(imageUrlList, titleList));
                } else {
                    // A non-success code shows the server's message and keeps the current header
                    // unchanged.
                    showToast(bannerEntity.getMsg());
                }
                swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                LogUtil.e("get banner onError:　" + ex.getMessage());
                swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                LogUtil.e("get banner:　onCancelled");
                swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onFinished() {
                LogUtil.e("get banner:　onFinished");
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * Builds a new auto-playing carousel, full width and 186 dp tall, with one slide per image URL
     * and its matching title. It also overwrites the banner field.
     */
    private Banner getBanner(List<String> imageUrlList, List<String> titleList) {
        banner = new Banner(getActivity());
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                Intent intent = new Intent(getActivity(),WebViewActivity.class);
                // The position indexes bannerBeanList, which holds the same entries in the same
                // order as the slides.
                intent.putExtra("articleId", bannerBeanList.get(position).getOBJECT_ID());
                ArticleFragment1.this.startActivity(intent);
            }
        });

        banner.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                Util.dip2px(getActivity(),186)));
        banner.setImageLoader(new GlideImageLoader());
        // Slides advance every 1500 ms.
        banner.setDelayTime(1500);
        banner.setBannerStyle(5);
        banner.setImages(imageUrlList);
        banner.setBannerTitles(titleList);
        banner.start();
        return banner;
    }

    /**
     * Sets up the vertical list with divider lines, binds the adapter, wires load-more and item
     * clicks, and then requests the first page.
     */
    private void initContent() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.addItemDecoration(new MyDecoration(getActivity(), LinearLayoutManager.VERTICAL)
                .setLineColor(R.color.line_article).
                        setHorizontalSpan(10));

        //设置适配器
        adapter = new ArticleAdapter(new ArrayList<ArticleBean>());
        adapter.bindToRecyclerView(recyclerView);

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                LogUtil.e("load more request");
                // The page advances before the fetch so the response is appended; for example,
                // after page 1 has loaded, this asks for cpage 2.
                page = page + 1;
                getArticleList();
            }
        }, recyclerView);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item type picks the screen: image articles open the picture pager and all
                // other articles open the web view, both with the article ID.
                if(((ArticleBean)adapter.getData().get(position)).getARTICLE_TYPE() == ArticleBean.TYPE_IMG){
                    Intent intent=new Intent(getActivity(),ImageDetailActivity.class);
                    intent.putExtra("articleId",((ArticleBean)adapter.getData().get(position)).getID());
                    startActivity(intent);
                }else{
                    Intent intent=new Intent(getActivity(),WebViewActivity.class);
                    intent.putExtra("articleId", ((ArticleBean)adapter.getData().get(position)).getID());
                    startActivity(intent);
                }

            }
        });
        // If the items loaded so far do not fill the screen, load-more is turned off so it does
        // not fire at once.
        adapter.disableLoadMoreIfNotFullPage();
        getArticleList();
    }


    /**
     * Posts cpage, a fixed pageSize of 10 and channelId. The current page value then decides in
     * the callback whether to replace the list or append to it.
     */
    public void getArticleList() {
        LogUtil.e("start to get article");
        RequestParams  articleListParams = RequestParamsUtils.bindParamsHeader(getActivity(),
                "http://library-api.example/api/braille/article/getArticlesBy");
        articleListParams.addBodyParameter("cpage", page + "");
        articleListParams.addBodyParameter("pageSize", 10 + "");
        articleListParams.addBodyParameter("channelId", channelId + "");

        x.http().post(articleListParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                swipeRefreshLayout.setRefreshing(false);
                ArticleListBean articleListBean = new Gson().fromJson(result, ArticleListBean.class);
                if (AppConfig.getInstance().isReturnSuccess(articleListBean.getCode())) {
                    // Page 1 replaces the data, which covers the first load and a refresh; later
                    // pages are appended.
                    if (page == 1) {
                        adapter.setNewData(articleListBean.getResult().getList());
                    } else {
                        adapter.addData(articleListBean.getResult().getList());
                    }
                    // Each success ends the current load-more state, and a last-page flag then
                    // marks the end so no further pages are requested.
                    adapter.loadMoreComplete();
                    if (articleListBean.getResult().isLastPage()) {
                        adapter.loadMoreEnd();
                    }
                } else {
                    showToast(articleListBean.getMsg());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                loadDataComplete();
            }

            @Override
            public void onCancelled(CancelledException cex) {
                loadDataComplete();
            }

            @Override
            public void onFinished() {
                loadDataComplete();
            }
        });
    }

    private void loadDataComplete() {

    }

    /**
     * Picks a provider for each article by its item type, either TextItemProvider or
     * ImgItemProvider. The image provider gets the host activity so it can start
     * ImageDetailActivity.
     */
    private class ArticleAdapter extends MultipleItemRvAdapter<ArticleBean,BaseViewHolder>{
        public ArticleAdapter(List<ArticleBean> data) {
            super(data);
            // Runs after the base constructor so the providers registered below are set up before
            // any row is bound.
            finishInitialize();
        }

        @Override
        protected int getViewType(ArticleBean articleBean) {
            return articleBean.getItemType();
        }

        @Override
        public void registerItemProvider() {
            mProviderDelegate.registerProvider(new TextItemProvider());
            mProviderDelegate.registerProvider(new ImgItemProvider(getActivity()));
        }
    }
}
