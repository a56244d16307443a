/*
 * Shows a banner carousel and a paged article list for the channel whose id arrives in the
 * fragment arguments. On creation it loads the banners and builds the list, which then requests
 * the first page. The page field is shared state: pull-to-refresh resets it to 1, clears the list
 * and reloads, while load-more increments it before fetching. getArticleList replaces the data
 * when page is 1 and appends otherwise. ArticleAdapter renders each item through one of two
 * providers chosen by item type, and clicks open ImageDetailActivity for image articles and
 * WebViewActivity for all others.
 */
package com.zalbera.blindlibrary.news;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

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

@Deprecated
public class ArticleFragment extends BaseFragment {
    @ViewInject(R.id.article_recyclerview)
    RecyclerView recyclerView;
    @ViewInject(R.id.banner)
    Banner banner;
    @ViewInject(R.id.article_refreshlayout)
    SwipeRefreshLayout swipeRefreshLayout;
    ArticleAdapter adapter;
    /**
     * Read from the "channelId" argument and sent with both the banner and the article requests.
     */
    int channelId;
    /**
     * 页码
     */
    int page = 1;
    /**
     * Holds the last successful banner response. The banner click handler indexes into it by
     * position, so it must stay in the same order as the images passed to the banner.
     */
    private List<BannerBean> bannerBeanList = new ArrayList<>();

    /**
     * Read from PlaceUtil when views are set up and read again on every onResume.
     */
    DistrictCacheBean selectDistrict;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_article_list;
    }

    @Override
    protected void onUserFirstVisible() {

    }

    @Override
    protected void initViewsAndEvents() {
        selectDistrict = PlaceUtil.getPlace(getActivity());
        Bundle bundle = getArguments();
        // Arguments must be set on this fragment. A missing "channelId" key yields the Bundle
        // default of 0.
        channelId = bundle.getInt("channelId");
        // Both loads are asynchronous and independent; initContent must still run before any
        // refresh, because the refresh listener uses the adapter it creates.
        getBanner();
        initContent();
        LogUtil.e("channelID: "+channelId);

        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                intent.putExtra("articleId", bannerBeanList.get(position).getOBJECT_ID());
                startActivity(intent);
            }
        });
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                LogUtil.e("swipe refresh refresh");
                // page is reset first because getArticleList's success handler replaces the data
                // only when page is 1. setNewData(null) empties the list at once, before the new
                // page arrives.
                page = 1;
                getBanner();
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

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    private void getBanner() {
        LogUtil.e("start to get banner");
        RequestParams requestParams = RequestParamsUtils.bindParamsHeader(getActivity(), "http://backend.example/api/braille/banner/getBannersBy");
        requestParams.addBodyParameter("channelId", "" + channelId);
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String resultStr) {
                BannerListBean bannerListBean = new Gson().fromJson(resultStr, BannerListBean.class);
                LogUtil.e("get banner:　" + bannerListBean.toString());
                if (AppConfig.getInstance().isReturnSuccess(bannerListBean.getCode())) {
                    // Clearing before adding makes the list mirror only the latest response, so
                    // banner position i maps to element i.
                    bannerBeanList.clear();
                    bannerBeanList.addAll(bannerListBean.getResult().getList());

                    // An empty banner list hides the whole banner container and returns before the
                    // carousel is started. The refresh indicator is still stopped in onFinished.
                    if (bannerBeanList.size() == 0) {
                        getView().findViewById(R.id.article_list_banner_layout).setVisibility(View.GONE);
                        return;
                    } else {
                        getView().findViewById(R.id.article_list_banner_layout).setVisibility(View.VISIBLE);
                    }
                    List<String> stringList = new ArrayList<>(), titleList = new ArrayList<>();

                    // Iterates the same response list in the same order as bannerBeanList, so
                    // image i, title i and click position i all describe one banner.
                    for (BannerBean bannerBean : bannerListBean.getResult().getList()) {
                        stringList.add(bannerBean.getIMG_URL());
                        titleList.add(bannerBean.getSUMMARY());
                    }

                    banner.setImageLoader(new GlideImageLoader());
                    //设置轮播时间
                    banner.setDelayTime(1500);
                    //设置指示器样式
                    banner.setBannerStyle(5);
                    banner.setImages(stringList);
                    banner.setBannerTitles(titleList);
                    banner.start();
                } else {
                    showToast(bannerListBean.getMsg());
                }
                // The refresh indicator is also turned off in every other callback, so it stops
                // whatever the outcome.
                swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                LogUtil.e("get banner onError:　" + ex.getMessage());
                swipeRefreshLayout.setRefreshing(false);

            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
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

    private void initContent() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.addItemDecoration(new MyDecoration(getActivity(), LinearLayoutManager.VERTICAL).setLineColor(R.color.line_article).setHorizontalSpan(10));
        adapter = new ArticleAdapter(new ArrayList<ArticleBean>());
        adapter.bindToRecyclerView(recyclerView);
        // Load-more increments page before the request, so the first scroll to the end asks for
        // cpage=2 with pageSize 10.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                LogUtil.e("load more request");
                page++;
                getArticleList();
            }
        }, recyclerView);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                //图片文章
                if (((List<ArticleBean>) adapter.getData()).get(position).getARTICLE_TYPE() == ArticleBean.TYPE_IMG) {
                    Intent intent = new Intent(getActivity(), ImageDetailActivity.class);
                    intent.putExtra("articleId", ((List<ArticleBean>) adapter.getData()).get(position).getID());
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), WebViewActivity.class);
                    intent.putExtra("articleId", ((List<ArticleBean>) adapter.getData()).get(position).getID());
                    startActivity(intent);
                }
            }
        });

        // Called right after the adapter is bound, before the first page has been requested.
        adapter.disableLoadMoreIfNotFullPage();
        getArticleList();
    }

    public void getArticleList() {
        LogUtil.e("start to get article");
        RequestParams requestParams = RequestParamsUtils.bindParamsHeader(getActivity(), "http://backend.example/api/braille/article/getArticlesBy");
        // cpage is taken from the page field at the moment of the call, so the refresh and
        // load-more listeners must update page before calling this.
        requestParams.addBodyParameter("cpage", "" + page);
        requestParams.addBodyParameter("pageSize", "10");
        requestParams.addBodyParameter("channelId", "" + channelId);
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String resultStr) {
                swipeRefreshLayout.setRefreshing(false);
                ArticleListBean articleListBean = new Gson().fromJson(resultStr, ArticleListBean.class);
                if (AppConfig.getInstance().isReturnSuccess(articleListBean.getCode())) {
                    // Page 1 replaces the adapter data and later pages append. loadMoreComplete
                    // ends the current load-more state, and on the last page loadMoreEnd stops
                    // further load-more callbacks.
                    if (page == 1) {
                        adapter.setNewData(articleListBean.getResult().getList());

                    } else {
                        adapter.addData(articleListBean.getResult().getList());
                    }
                    adapter.loadMoreComplete();
                    if (articleListBean.getResult().isLastPage()) {
                        adapter.loadMoreEnd();
                    }
                } else {
                    // On a non-success code only the server message is shown; the list keeps its
                    // current items.
                    showToast(articleListBean.getMsg());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                loadDataComplete();
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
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

    /*****************************************inner class**********************************************************/

    private class ArticleAdapter extends MultipleItemRvAdapter<ArticleBean, BaseViewHolder> {

        /**
         * finishInitialize runs the provider registration below, so it must come after super has
         * stored the data.
         */
        public ArticleAdapter(List<ArticleBean> data) {
            super(data);
            finishInitialize();
        }

        /**
         * Each item's view type comes from its own getItemType. The two providers registered below
         * supply the text and image layouts.
         */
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
