/*
 * Shows a paged two-column grid of recruitment events fetched from a remote endpoint, filtered by
 * channel, active state, selected district and the checked entries of the shared registration
 * dictionary. initViewsAndEvents reads the fixed settings and builds the grid through initContent,
 * and this has to happen before onResume because onResume uses mAdapter. onResume then recomputes
 * the filters and reloads from page 1. Pull-to-refresh and the adapter's load-more both go through
 * getData and share page and dataList with it: page 1 replaces the list, later pages append, and a
 * failed later page rolls page back.
 */
package com.zalbera.blindlibrary.recruit;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.drabenia.customlibrary.baseui.BaseFragment;
import com.zalbera.blindlibrary.R;
import com.zalbera.blindlibrary.bean.DistrictCacheBean;
import com.zalbera.blindlibrary.bean.RecruitListBean;
import com.zalbera.blindlibrary.bean.RegisterInfoBean.RecruitNumsBean;
import com.zalbera.blindlibrary.bean.RegisterInfoBean.ReturnRegisterDictBean;
import com.zalbera.blindlibrary.bean.RegisterInfoBean.ServiceObjectsBean;
import com.zalbera.blindlibrary.bean.RegisterInfoBean.ServiceTypesBean;
import com.zalbera.blindlibrary.bean.ReturnRecruitListBean;
import com.zalbera.blindlibrary.common.AppConfig;
import com.zalbera.blindlibrary.common.PlaceUtil;
import com.zalbera.blindlibrary.entity.ChannelEntity;
import com.zalbera.blindlibrary.utils.RequestParamsUtils;
import com.zalbera.blindlibrary.utils.Util;
import com.zalbera.blindlibrary.views.GridSpacingItemDecoration;
import com.zalbera.blindlibrary.views.ListItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.common.util.LogUtil;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class RecruitListFragment extends BaseFragment {


    @ViewInject(R.id.recruit_list_recyclerview)
    RecyclerView recyclerView;

    @ViewInject(R.id.recruit_list_refresh)
    SwipeRefreshLayout swipeRefreshLayout;

    RecruitAdapter mAdapter;

    /**
     * Backing list handed to the adapter at construction; getData clears and appends it in place,
     * and item clicks index into it by adapter position.
     */
    List<RecruitListBean> dataList = new ArrayList<>();

    /**
     * Taken from the arguments bundle; -1 keeps activeState out of the request, and any other
     * value is sent as is.
     */
    int activeState;
    /**
     * 1-based page number sent as cpage; refresh and onResume reset it to 1, load-more raises it,
     * and a failed later page lowers it again.
     */
    int page = 1;
    /**
     * For these three ids, 0 means unset, and getData then omits the parameter.
     */
    int serviceTypeId;
    int serviceObjectId;
    int recruitNumsId;
    ReturnRegisterDictBean.Result dict;
    /**
     * Set once in initViewsAndEvents; it decides whether getData sends orgId, areaCode or neither.
     */
    DistrictCacheBean selectDistrict;

    /**
     * 0 means no channel filter, so getData leaves channelId out.
     */
    int channelId = 0;


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_recruit_list;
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

        // Only the first entry of the channel cache is used; a null or empty result leaves
        // channelId at 0.
        List<ChannelEntity> channels = AppConfig.getChannelCache(null, "6");
        if(channels != null && channels.size() > 0){
            channelId = channels.get(0).getID();
        }


        selectDistrict = PlaceUtil.getPlace(getActivity());

        // Bundle.getInt returns 0 for a missing key, so without this argument the request sends
        // activeState 0 rather than omitting it.
        activeState = getArguments().getInt("activeState");

        initContent();

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh does not clear the list first; the page-1 branch in onSuccess swaps the
                // old items out only when the new data arrives.
                page = 1;
                getData();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first checked entry in each list wins. When nothing is checked that filter is off (0);
        // when dict is null, the earlier ids are kept.
        dict = AppConfig.dict;
        if(dict != null){
            serviceTypeId = serviceObjectId = recruitNumsId = 0;
            for (ServiceTypesBean bean : dict.getServiceTypes()){
                if(bean.isChecked()){
                    serviceTypeId = bean.getId();
                    break;
                }
            }
            for (ServiceObjectsBean bean : dict.getServiceObjects()){
                if(bean.isChecked()){
                    serviceObjectId = bean.getId();
                    break;
                }
            }
            for (RecruitNumsBean bean : dict.getRecruitNums()){
                if(bean.isChecked()){
                    recruitNumsId = bean.getId();
                    break;
                }
            }

            LogUtil.e("选择回调：" + serviceTypeId + " " + serviceObjectId + " " + recruitNumsId + " ");

        }

        // This runs on every resume from the first page and an empty list, so new selections take
        // effect and load-more waits for the first page.
        page = 1;
        dataList.clear();
        mAdapter.notifyDataSetChanged();
        getData();
    }

    private void initContent(){
        // The 5dp spacing is converted to pixels for the device density, and its 2 columns match
        // the 2 spans of the GridLayoutManager below.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, Util.dip2px(getActivity(), 5f), false));

        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);

        recyclerView.addItemDecoration(new ListItemDecoration(getActivity()));
        // The adapter gets dataList itself, which is why getData can change that list and then
        // just call notifyDataSetChanged.
        mAdapter = new RecruitAdapter(getActivity(),R.layout.item_recruit, dataList);
        recyclerView.setAdapter(mAdapter);
        mAdapter.bindToRecyclerView(recyclerView);
        mAdapter.setEmptyView(R.layout.search_empty_view);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // If this page fails, onError decrements page so the retry asks for the same page:
                // for example, page 3 fails, page drops back to 2, and the next load-more raises
                // it to 3 again.
                page += 1;
                getData();
            }
        },recyclerView);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), RecruitDetailActivity.class);
                // The id extra is the tapped event's PLATFORM_ARTICAL_ID, looked up by the same
                // position in dataList.
                intent.putExtra("id",dataList.get(position).getPLATFORM_ARTICAL_ID());
                startActivity(intent);
            }
        });

    }

    private void getData(){
        RequestParams params = RequestParamsUtils.bindParamsHeader(getActivity(), "http://api.recruit.example/api/braille/volEvent/getEventsBy");
        // Each filter is added only when it is set: the three dictionary ids and channelId when
        // non-zero, and activeState when not -1.
        if(serviceTypeId != 0){
            params.addBodyParameter("serviceTypes", "" + serviceTypeId);
        }
        if(serviceObjectId != 0){
            params.addBodyParameter("serviceObjects", "" + serviceObjectId);
        }
        if(recruitNumsId != 0){
            params.addBodyParameter("recruitNums", "" + recruitNumsId);
        }
        if(activeState != -1){
            params.addBodyParameter("activeState", "" + activeState);
        }
        params.addBodyParameter("cpage", "" + page);
        // Page size is fixed at 10, the same number onSuccess uses to decide whether more pages
        // may exist.
        params.addBodyParameter("pageSize", "10");
        if(channelId != 0){
            params.addBodyParameter("channelId", "" + channelId);
        }
        // A district of type 2 is sent as orgId with its id, any other type as areaCode with its
        // code, and a null district adds neither.
        if(selectDistrict != null && selectDistrict.getType() == 2){
            params.addBodyParameter("orgId", selectDistrict.getId());
        }else if(selectDistrict != null){
            params.addBodyParameter("areaCode", selectDistrict.getCode());
        }
        x.http().get(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                LogUtil.e("get recruit list : " + result);
                // The list changes only when AppConfig accepts the response code; otherwise only
                // the refresh spinner stops.
                ReturnRecruitListBean bean = new Gson().fromJson(result, ReturnRecruitListBean.class);
                if(AppConfig.getInstance().isReturnSuccess(bean.getCode())) {
                    if (page == 1) {
                        dataList.clear();
                    }
                    // Ends the pending load-more first, then decides below whether more pages
                    // remain.
                    mAdapter.loadMoreComplete();
                    // Less than a full page means there is nothing more to load
                    if(bean.getResult().getList() == null || !(bean.getResult().getList().size() >= 10)) {
                        // With a page size of 10, a reply of 7 items or no list ends load-more,
                        // while exactly 10 items keeps it open, so the next request may come back
                        // empty and end it then.
                        mAdapter.loadMoreEnd();
                        LogUtil.e("招募列表加载完成");
                    }else{
                        LogUtil.e("招募列表加载未完成: "+bean.getResult().getTotalPage() + " ,page: " + page);
                    }
                    if (bean.getResult().getList() != null) {
                        dataList.addAll(bean.getResult().getList());
                    }
                    mAdapter.notifyDataSetChanged();
                    if (page == 1) {
                        // On the first page, the adapter may turn load-more off when the items
                        // don't fill the screen.
                        mAdapter.disableLoadMoreIfNotFullPage();
                    }
                }
                swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                swipeRefreshLayout.setRefreshing(false);
                // A failed first page keeps the current list and page as they are.
                if (page > 1) {
                    page--;
                    mAdapter.loadMoreFail();
                }
            }

            @Override
            public void onCancelled(CancelledException cex) {
                swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onFinished() {
                swipeRefreshLayout.setRefreshing(false);
            }
        });

    }
}
