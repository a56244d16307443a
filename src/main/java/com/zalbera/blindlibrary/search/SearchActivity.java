/*
 * Keyword search screen. Three inputs feed search(): hot keywords fetched from the server into a
 * tag flow layout, the saved history list, and the keyboard's search action. Each input sets key,
 * resets page to 1 and calls search(). search() records the key in history, swaps the no-data
 * panel for the results list, and GETs one page of 10 with an optional type filter. Results go
 * into articleBeanList, which ArticleAdapter renders as text or image-grid rows, and load-more
 * steps page forward. A popup picks the type filter, and item clicks open detail screens chosen by
 * each result's TYPE.
 */
package com.zalbera.blindlibrary.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ashokvarma.bottomnavigation.utils.Utils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.drabenia.customlibrary.baseui.BaseActivity;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zalbera.blindlibrary.R;
import com.zalbera.blindlibrary.bean.ArticleBean;
import com.zalbera.blindlibrary.bean.ArticleListBean;
import com.zalbera.blindlibrary.bean.ReturnSearchKeyBean;
import com.zalbera.blindlibrary.bean.SearchKeyBean;
import com.zalbera.blindlibrary.common.AppConfig;
import com.zalbera.blindlibrary.common.SearchUtil;
import com.zalbera.blindlibrary.news.ImageDetailActivity;
import com.zalbera.blindlibrary.news.WebViewActivity;
import com.zalbera.blindlibrary.recruit.RecruitDetailActivity;
import com.zalbera.blindlibrary.utils.RequestParamsUtils;
import com.zalbera.blindlibrary.utils.Util;
import com.zalbera.blindlibrary.views.GridSpacingItemDecoration;
import com.zalbera.blindlibrary.views.MyDecoration;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.common.util.LogUtil;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class SearchActivity extends BaseActivity {

    /**
     * Holds the keyword typed by the user; tag and history clicks also write the chosen word into
     * it.
     */
    @ViewInject(R.id.editText)
    EditText editText;
    @ViewInject(R.id.search_hot_flowlayout)
    TagFlowLayout flowLayout;
    @ViewInject(R.id.search_recyclerview_history)
    RecyclerView searchHistoryRV;
    @ViewInject(R.id.search_recyclerview)
    RecyclerView recyclerView;
    /**
     * Dims the screen behind the type popup; it is shown when the popup opens and hidden in its
     * dismiss listener.
     */
    @ViewInject(R.id.search_shadow_layout)
    View shadowLayout;
    /**
     * No-data panel shown in place of the results list until the first search runs.
     */
    @ViewInject(R.id.search_no_data)
    ConstraintLayout constraintLayout;
    @ViewInject(R.id.textView12)
    TextView typeTV;

    HistoryAdapter historyAdapter;
    ArticleAdapter adapter;
    /**
     * Same list object that HistoryAdapter renders, so clearing it and notifying empties the view.
     */
    List<String> historyList;
    /**
     * Keyword of the current search; load-more requests reuse it, so later pages match the first.
     */
    String key;
    /**
     * -1 means no type filter; search() then leaves the type parameter out of the request.
     */
    int type = -1;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_search;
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
        initView();
        initContent();
        showHistory();

    }


    /**
     * Declared before tagAdapter on purpose: field initializers run in order, so the list already
     * exists when the adapter is built over it. getSearchHotKey refills it in place for the same
     * reason.
     */
    List<SearchKeyBean> searchKeyBeanList = new ArrayList<>();

    /**
     * 初始化搜索view
     */
    private void initView(){
        // Starts with results hidden and the no-data panel visible.
        showSearchContent(false);

        flowLayout.setAdapter(tagAdapter);
        flowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // position indexes searchKeyBeanList because tagAdapter renders that list in
                // order.
                key = searchKeyBeanList.get(position).getKEY();
                editText.setText(key);
                page = 1;
                search();
                return true;
            }
        });
        // Loads asynchronously; the tags appear only once the callback fills searchKeyBeanList and
        // notifies tagAdapter.
        getSearchHotKey();

        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                LogUtil.e("edit action");
                // Only the search action starts a query; any other action returns false so the
                // EditText keeps its default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH ){
                    key = v.getText().toString();
                    InputMethodManager imm = ( InputMethodManager )getSystemService(Context.INPUT_METHOD_SERVICE);
                    // Toggles the soft keyboard so it is off the screen while results load.
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    page = 1;
                    search();
                    return true;
                }
                return false;
            }
        });

        findViewById(R.id.imageView5).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    /**
     * Inflates one item_search view per hot keyword and shows its KEY text.
     */
    TagAdapter tagAdapter = new TagAdapter<SearchKeyBean>(searchKeyBeanList){

        @Override
        public View getView(FlowLayout parent, int position, SearchKeyBean keyBean) {
            View view = getLayoutInflater().inflate(R.layout.item_search,null);
            TextView textView = view.findViewById(R.id.item_search_text);
            textView.setText(keyBean.getKEY());
            return view;
        }

        @Override
        public void onSelected(int position, View view) {
            // Only forwards to the base class; selection has no effect of its own here.
            super.onSelected(position, view);
        }
    };


    /**
     * 显示历史记录
     */
    private void showHistory(){
        // SearchUtil supplies the stored keywords; the same list is handed to the adapter and to
        // the click handler below.
        historyList = SearchUtil.getKeyList(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        searchHistoryRV.setLayoutManager(layoutManager);
        searchHistoryRV.setHasFixedSize(true);
        searchHistoryRV.setNestedScrollingEnabled(false);
        // Divider lines drawn in white between history rows.
        searchHistoryRV.addItemDecoration(new MyDecoration(this, LinearLayoutManager.VERTICAL)
                .setLineColor(R.color.white));
        historyAdapter = new HistoryAdapter(R.layout.item_textviewe,historyList);
        searchHistoryRV.setAdapter(historyAdapter);
        historyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reruns a past keyword from page 1, and mirrors it in the EditText.
                key = historyList.get(position);
                editText.setText(key);
                page = 1;
                search();
            }
        });
    }


    /**
     * true shows the results list and hides the no-data panel; false does the reverse.
     */
    private void showSearchContent(boolean isShow){
        if (isShow){
            recyclerView.setVisibility(View.VISIBLE);
            constraintLayout.setVisibility(View.GONE);
        }else{
            recyclerView.setVisibility(View.GONE);
            constraintLayout.setVisibility(View.VISIBLE);
        }

    }

    @Event({R.id.back_ll,R.id.textView48,R.id.textView12})
    private void clickEvent(View view){
        switch (view.getId()){
            case R.id.back_ll:
                finish();
                break;
            case R.id.textView48:
                //清空历史
                SearchUtil.cleanCache();
                historyList.clear();
                historyAdapter.notifyDataSetChanged();
                break;
            case R.id.textView12:
                // A new popup is built on each tap, offset from the type label, and the shadow
                // layer is shown until it is dismissed.
                SelectTypeDialog dialog = new SelectTypeDialog(this);
                dialog.showAsDropDown(view, Utils.dp2px(this,-30),
                        Utils.dp2px(this,10));
                shadowLayout.setVisibility(View.VISIBLE);
                dialog.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        LogUtil.e("setOnDismissListener");
                        shadowLayout.setVisibility(View.GONE);
                    }
                });

                dialog.setOnSelectListener(new SelectTypeDialog.OnSelectListener() {
                    @Override
                    public void onSelected(int position) {
                        // Position to filter: 0 → -1 (no filter), 1 → 0, 2 → 6. These match the
                        // TYPE strings "0" and "6" used when routing item clicks. The choice only
                        // updates the label and takes effect on the next search.
                        switch (position){
                            case 0:
                                //全部
                                type = -1;
                                typeTV.setText("全部");
                                break;
                            case 1:
                                //文章
                                type = 0;
                                typeTV.setText("资讯");
                                break;
                            case 2:
                                //招募
                                type = 6;
                                typeTV.setText("招募");
                                break;
                        }
                    }
                });
                break;
        }
    }

    /**
     * 关键字搜索
     */
    int page = 1;
    /**
     * Shared with ArticleAdapter, which renders this same list, so search results are added here
     * and then the adapter is notified.
     */
    List<ArticleBean> articleBeanList = new ArrayList<>();
    public void search(){
        // Runs on every request, load-more pages included, before the results view is shown.
        SearchUtil.saveKey(this,key);
        showSearchContent(true);

        RequestParams params = RequestParamsUtils.bindParamsHeader(this,
                "http://api.service.example/api/braille/search/doSearch");
        params.addBodyParameter("key",key);
        params.addBodyParameter("cpage",page+"");
        params.addBodyParameter("pageSize","10");
        // The filter is sent only when one was picked; -1 leaves the search over all types.
        if (type!=-1){
            params.addBodyParameter("type",type+"");
        }

        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                ArticleListBean bean = new Gson().fromJson(result,ArticleListBean.class);
                if (AppConfig.getInstance().isReturnSuccess(bean.getCode())){
                    LogUtil.e("page: "+page);
                    // Page 1 replaces earlier results and later pages append; without the clear, a
                    // new keyword would show under the old results.
                    if (page==1){
                        articleBeanList.clear();
                    }
                    articleBeanList.addAll(bean.getResult().getList());
                    // loadMoreComplete resets the loading footer first; a short page then marks
                    // the end. For example, 7 items on page 2 means 7 < 10, so loadMoreEnd stops
                    // further requests.
                    adapter.loadMoreComplete();
                    if (bean.getResult().getList().size()<10){
                        adapter.loadMoreEnd();
                    }
                    adapter.notifyDataSetChanged();
                }else{
                    showToast(bean.getMsg());
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                showToast("网络错误");
                // A failed later page steps back so the next load-more asks for the same page
                // again. For example, if page 3 fails, page becomes 2 and the next request asks
                // for 3 again. A failed first page only shows the toast.
                if (page > 1) {
                    page--;
                    adapter.loadMoreFail();
                }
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
     * 初始化内容
     */
    private void initContent(){

        // Vertical list with thin line dividers and a 10-unit horizontal span.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.addItemDecoration(new MyDecoration(this, LinearLayoutManager.VERTICAL)
            .setLineColor(R.color.line).setHorizontalSpan(10));


        adapter = new ArticleAdapter(articleBeanList);
        recyclerView.setAdapter(adapter);
        // Bound to recyclerView so scrolling to the end triggers it; it advances page, then
        // search() fetches and appends that page.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                LogUtil.e("load more request");
                page++;
                search();
            }
        },recyclerView);
        // Shown by the adapter whenever articleBeanList is empty, e.g. after a search with no
        // hits.
        adapter.setEmptyView(R.layout.search_empty_view);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // TYPE "0" opens an image-gallery or web-view detail, depending on ARTICLE_TYPE.
                // TYPE "6" opens recruit detail, using PLATFORM_ARTICAL_ID instead of ID. Any
                // other TYPE does nothing.
                if (articleBeanList.get(position).getTYPE().equals("0")){
                    if (articleBeanList.get(position).getARTICLE_TYPE() == ArticleBean.TYPE_IMG){
                        Intent intent = new Intent(SearchActivity.this, ImageDetailActivity.class);
                        intent.putExtra("articleId", articleBeanList.get(position).getID());
                        startActivity(intent);
                    }else{
                        Intent intent = new Intent(SearchActivity.this, WebViewActivity.class);
                        intent.putExtra("articleId", articleBeanList.get(position).getID());
                        startActivity(intent);
                    }
                }else if (articleBeanList.get(position).getTYPE().equals("6")){
                    Intent intent = new Intent(SearchActivity.this, RecruitDetailActivity.class);
                    intent.putExtra("id",articleBeanList.get(position).getPLATFORM_ARTICAL_ID());
                    startActivity(intent);
                }
            }
        });

        // Fires for the inner image grid, which convert registers with addOnClickListener, so
        // tapping the images also opens the image detail.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(SearchActivity.this, ImageDetailActivity.class);
                intent.putExtra("articleId", articleBeanList.get(position).getID());
                startActivity(intent);
            }
        });
        // Turns load-more off when the first page does not fill the screen.
        adapter.disableLoadMoreIfNotFullPage();

    }

    /**
     * Picks a layout per item: TYPE_TEXT rows show a cover, title, time and read count; TYPE_IMG
     * rows show a title over a 3-column image grid.
     */
    private class ArticleAdapter extends BaseMultiItemQuickAdapter<ArticleBean,BaseViewHolder>{

        public ArticleAdapter(List<ArticleBean> data) {
            super(data);
            addItemType(ArticleBean.TYPE_TEXT, R.layout.item_news);
            addItemType(ArticleBean.TYPE_IMG, R.layout.item_article_img);
        }



        @Override
        protected void convert(BaseViewHolder helper, ArticleBean item) {
            LogUtil.e("convert view type: "+helper.getItemViewType());
            switch (helper.getItemViewType()){
                case ArticleBean.TYPE_TEXT:
                    ImageLoader.getInstance().displayImage(item.getCOVER_IMG_URL(),
                            (ImageView) helper.getView(R.id.imageView));
                    helper.setText(R.id.textView,item.getTITLE());
                    helper.setText(R.id.textView2,item.getPUBLISH_TIME());
                    helper.setText(R.id.textView3,item.getREAD_COUNT()+"");
                    break;
                case ArticleBean.TYPE_IMG:
                    helper.setText(R.id.item_article_img_title,item.getTITLE());
                    RecyclerView recyclerView = helper.getView(R.id.item_article_img_recyclerview);
                    List<String> imgList = new ArrayList<>();
                    String json = item.getATTACH_JSONSTR();
                    JSONArray jsonArray = null;
                    try {
                        jsonArray = new JSONArray(json);
                        for (int i=0;i<jsonArray.length();i++){
                            // At most three images are taken, e.g. five attachments give the first
                            // three.
                            if (i==3){
                                break;
                            }
                            JSONObject jsonObject = (JSONObject) jsonArray.get(i);
                            imgList.add(jsonObject.get("picUrl").toString());
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    GridLayoutManager layoutManager = new GridLayoutManager(SearchActivity.this,3);
                    recyclerView.setLayoutManager(layoutManager);
                    // Rows are recycled, so the spacing decoration is added only on first use;
                    // adding it on every bind would stack the spacing.
                    if (recyclerView.getItemDecorationCount() == 0) {
                        recyclerView.addItemDecoration(new GridSpacingItemDecoration(
                                3, Util.dip2px(SearchActivity.this,10),false));
                    }
                    // A fresh ImgAdapter is set on each bind, so a recycled row never shows the
                    // previous item's images.
                    recyclerView.setAdapter(new ImgAdapter(R.layout.item_img,imgList));
                    helper.addOnClickListener(R.id.item_article_img_recyclerview);
                    break;
            }
        }
    }

    private class ImgAdapter extends BaseQuickAdapter<String,BaseViewHolder>{

        public ImgAdapter(int layoutResId, List<String> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            // The item_img root view itself is cast to ImageView, so the layout's root must be an
            // ImageView.
            ImageLoader.getInstance().displayImage(item,(ImageView)helper.getConvertView());
        }
    }

    /**
     * Fetches the hot keywords once at start-up; failures are ignored and the tag area simply
     * stays empty.
     */
    public void getSearchHotKey(){

        RequestParams params = RequestParamsUtils.bindParamsHeader(this,
                "http://api.service.example/api/braille/search/getHostSearch");
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                ReturnSearchKeyBean bean = new Gson().fromJson(result,ReturnSearchKeyBean.class);
                if (AppConfig.getInstance().isReturnSuccess(bean.getCode())){
                    searchKeyBeanList.clear();
                    searchKeyBeanList.addAll(bean.getResult());
                    // The list is changed in place, so tagAdapter is told to redraw rather than
                    // being replaced.
                    tagAdapter.notifyDataChanged();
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
     * One text row per saved keyword in the history list.
     */
    private class HistoryAdapter extends BaseQuickAdapter<String,BaseViewHolder>{

        public HistoryAdapter(int layoutResId, List<String> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            helper.setText(R.id.item_textview_text,item);
        }
    }

}
