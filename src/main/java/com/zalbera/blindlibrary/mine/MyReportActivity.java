/*
 * Shows the signed-in user's event sign-ups as a two-column grid, fetched page by page over HTTP
 * with xUtils and parsed with Gson. initViewsAndEvents reads the optional state filter, builds the
 * list through initContent, then calls getData for page 1. The adapter's load-more callback
 * increments page and calls getData again. Each response either replaces (page 1) or extends
 * dataList, the list the adapter renders, and tells the adapter whether more pages remain.
 * RecruitAdapter turns each sign-up's event into a card whose status badge, countdown and visible
 * widgets depend on the event's active state, and tapping a card opens RecruitDetailActivity with
 * that event's id.
 */
package com.zalbera.blindlibrary.mine;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.drabenia.customlibrary.baseui.BaseActivity;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zalbera.blindlibrary.R;
import com.zalbera.blindlibrary.bean.ReturnReportListBean;
import com.zalbera.blindlibrary.common.AppConfig;
import com.zalbera.blindlibrary.recruit.RecruitDetailActivity;
import com.zalbera.blindlibrary.utils.DateUtils;
import com.zalbera.blindlibrary.utils.RequestParamsUtils;
import com.zalbera.blindlibrary.utils.Util;
import com.zalbera.blindlibrary.views.GridSpacingItemDecoration;
import com.zalbera.blindlibrary.views.ListItemDecoration;
import com.zalbera.blindlibrary.views.ProgressWithNum;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.common.util.LogUtil;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class MyReportActivity extends BaseActivity {


    @ViewInject(R.id.myreport_recyclerview)
    RecyclerView recyclerView;

    /**
     * Shared with mAdapter, which renders this same list, so getData only changes it in place and
     * then notifies the adapter.
     */
    List<ReturnReportListBean.ResultBeanX.ResultBean> dataList=new ArrayList<>();
    RecruitAdapter mAdapter;

    /**
     * One-based number of the last requested page; it is incremented before a load-more request
     * and rolled back if that request fails.
     */
    int page=1;
    /**
     * State filter sent to the server as "statu"; the value -1 means the parameter is left out.
     */
    int activeState;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_my_report;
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

        TextView titleTV= findViewById(R.id.title_tv);
        titleTV.setText("我的报名");

        // A missing extra falls back to state 1; a caller passing -1 gets sign-ups in every state
        // because getData then omits the filter.
        activeState=getIntent().getIntExtra("activeState",1);

        initContent();
        getData();
        findViewById(R.id.back_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }









    /**
     * Must run before getData, because the response handler uses mAdapter.
     */
    private void initContent(){
        int space= Util.dip2px(this,5);
        // Both decorations stay attached, so their offsets add up: 5dp grid spacing across the two
        // columns plus whatever ListItemDecoration applies.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(2,space,false));
        GridLayoutManager manager =new GridLayoutManager(this,2);
        recyclerView.setLayoutManager(manager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);

        recyclerView.addItemDecoration(new ListItemDecoration(this));
        mAdapter=new RecruitAdapter(R.layout.item_recruit,dataList);
        recyclerView.setAdapter(mAdapter);
        // The listener is tied to recyclerView so the adapter fires it when the user scrolls to
        // the load-more footer.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                page++;
                getData();
            }
        },recyclerView);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent=new Intent(MyReportActivity.this,RecruitDetailActivity.class);
                // position indexes dataList directly; this works because the adapter adds no
                // header views.
                intent.putExtra("id",dataList.get(position).getVolEvent().getId());
                startActivity(intent);
            }
        });

    }

    /**
     * Requests the current page with ten rows per page; page 1 replaces the list and later pages
     * append to it.
     */
    private void getData(){

        RequestParams params=RequestParamsUtils.bindParamsHeader(this,"https://api.volunteer.example/api/braille/volEvent/getJoinEventByUserId");
        if(activeState!=-1) params.addBodyParameter("statu",""+activeState);
        params.addBodyParameter("cpage",""+page);
        params.addBodyParameter("pageSize","10");

        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("get recruit list : "+result);
                ReturnReportListBean returnReportListBean=new Gson().fromJson(result,ReturnReportListBean.class);
                if(AppConfig.getInstance().isReturnSuccess(returnReportListBean.getCode())){
                    // Clearing only for page 1 lets a first load replace stale rows, while later
                    // pages append.
                    if(page==1)dataList.clear();
                    dataList.addAll(returnReportListBean.getResult().getResult());
                    mAdapter.notifyDataSetChanged();
                    mAdapter.loadMoreComplete();
                    if (page == 1) {
                        // After the first page, load-more is switched off if ten rows do not fill
                        // the screen, so the footer does not trigger a needless request.
                        mAdapter.disableLoadMoreIfNotFullPage();
                    }
                    // Ends paging when this page is the last one or the server reports no pages.
                    // For example, with totalPages 3 paging ends after page 3 loads, and with
                    // totalPages 0 it ends on the empty first page.
                    if(returnReportListBean.getResult().getTotalPages()==page||returnReportListBean.getResult().getTotalPages()==0){
                        mAdapter.loadMoreComplete();
                        mAdapter.loadMoreEnd();
                    }
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A failed load-more restores page so that the retry asks for the same page. A
                // failed first load leaves page at 1 and reports no load-more failure.
                if (page > 1) {
                    page--;
                    mAdapter.loadMoreFail();
                }
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                // Runs after both success and failure, so the empty layout appears whenever the
                // list ends up with no rows.
                mAdapter.setEmptyView(R.layout.search_empty_view);
            }
        });

    }

    /**
     * Binds the nested event bean of each sign-up to an item_recruit card.
     */
    private class RecruitAdapter extends BaseQuickAdapter<ReturnReportListBean.ResultBeanX.ResultBean, BaseViewHolder> {
        public RecruitAdapter(int layoutResId, List<ReturnReportListBean.ResultBeanX.ResultBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ReturnReportListBean.ResultBeanX.ResultBean resultBean) {

            ReturnReportListBean.ResultBeanX.ResultBean.VolEventBean item=resultBean.getVolEvent();

            ImageLoader.getInstance().displayImage(item.getEventPhoto(), (ImageView) helper.getView(R.id.item_recruit_image));
            helper.setText(R.id.item_recruit_name,item.getEventName());
            helper.setTextColor(R.id.item_recruit_name,mContext.getResources().getColor(R.color.btn_blue));
            helper.setText(R.id.item_recruit_num,"招募"+item.getPlanRecruitNum()+"人");
            // Addresses longer than four characters are cut to their first four characters plus
            // "..."; a six-character address becomes four characters followed by "...".
            helper.setText(R.id.item_recruit_location,item.getEventAddr().length()>4?item.getEventAddr().substring(0,4)+"...":item.getEventAddr());

            ProgressWithNum progressWithNum=helper.getView(R.id.view2);
            // recruitRate is a fraction string scaled to a percentage: "0.35" gives 35, and null
            // gives 0.
            progressWithNum.setProgress(item.getRecruitRate()!=null?(int)(Float.parseFloat(item.getRecruitRate())*100):0);
            String serviceTypes=item.getEventDesire().getServiceTypeNames();
            // Only the first comma-separated service type is shown, capped at six characters plus
            // "..."; for example "a,b" shows "a".
            if(serviceTypes!=null){
                String[] serviceTypeArr= serviceTypes.split(",");
                if(serviceTypeArr[0].length()>6){
                    helper.setText(R.id.item_recruit_serviceType,serviceTypeArr[0].substring(0,6)+"...");
                }else {
                    helper.setText(R.id.item_recruit_serviceType,serviceTypeArr[0]);
                }
            }else{
                helper.setText(R.id.item_recruit_serviceType,"");
            }

            TextView statusTV=helper.getView(R.id.item_recruit_status);
            TextView lastTimeTV=helper.getView(R.id.item_recruit_lastday);

            // These views are reset to visible because cards are recycled and states 0, 3 and 4
            // hide them; without this reset a reused card would keep them hidden.
            helper.getView(R.id.item_recruit_num).setVisibility(View.VISIBLE);
            helper.getView(R.id.imageView11).setVisibility(View.VISIBLE);

            progressWithNum.setVisibility(View.VISIBLE);
            // The recruit dates carry no time of day, so one is appended to let them parse with
            // the full date-time pattern.
            Date startDate=DateUtils.string2Date(item.getRecruitStartDate()+" 00:00:00","yyyy-MM-dd HH:mm:ss");
            Date endDate=DateUtils.string2Date(item.getRecruitEndDate()+" 24:00:00","yyyy-MM-dd HH:mm:ss");
            Date activityStartDate=DateUtils.string2Date(item.getEventStartDate(),"yyyy-MM-dd HH:mm:ss");
            Date activityEndDate=DateUtils.string2Date(item.getEventEndDate(),"yyyy-MM-dd HH:mm:ss");
            long now=System.currentTimeMillis();

            // Cleared first so that states which set no countdown, or whose deadline has passed,
            // don't show a recycled card's old text.
            lastTimeTV.setText("");
            //记录状态	0.预热 1.报名中 2.进行中 3.已结束 4.已结项
            switch (item.getActiveState()){
                case 0:
                    statusTV.setText("预热中");
                    statusTV.setBackgroundColor(mContext.getResources().getColor(R.color.bg_recruit_orange));
                    progressWithNum.setVisibility(View.INVISIBLE);
                    if(startDate.getTime()-now>0){
                        String timeStr= DateUtils.formatDuring(startDate.getTime()-now,false);
                        SpannableString spanString=new SpannableString(timeStr+"后开始");
                        ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#548EEE"));
                        // Colors only the duration: the span stops three characters before the
                        // end, which leaves the three-character suffix in the default color.
                        spanString.setSpan(span,0,spanString.length()-3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        lastTimeTV.setText(spanString);
                    }
                    helper.getView(R.id.item_recruit_num).setVisibility(View.INVISIBLE);
                    helper.getView(R.id.imageView11).setVisibility(View.INVISIBLE);
                    progressWithNum.setVisibility(View.INVISIBLE);
                    break;
                case 1:
                    statusTV.setText("报名中");
                    statusTV.setBackgroundColor(mContext.getResources().getColor(R.color.bg_recruit_red));
                    if(endDate.getTime()-now>0) {
                        // Counts down to the recruit end date; once that date has passed, the
                        // label stays empty.
                        lastTimeTV.setText("剩余" + DateUtils.formatDuring(endDate.getTime() - now, false));
                    }
                    helper.setText(R.id.item_recruit_num,"招募"+item.getPlanRecruitNum()+"人");
                    break;
                case 2:
                    statusTV.setText("进行中");
                    statusTV.setBackgroundColor(mContext.getResources().getColor(R.color.bg_recruit_green));
                    // An event in progress counts down to the event's own end time and shows how
                    // many people have been recruited instead of the plan.
                    if(activityEndDate.getTime()-now>0){
                        lastTimeTV.setText("剩余"+DateUtils.formatDuring(activityEndDate.getTime()-now,false));
                    }
                    helper.setText(R.id.item_recruit_num,"已招募"+item.getHasRecruitNum()+"人");

                    progressWithNum.setVisibility(View.INVISIBLE);
                    break;
                case 3:
                    statusTV.setText("已结束");
                    statusTV.setBackgroundColor(mContext.getResources().getColor(R.color.bg_recruit_finished));
                    // Keeps the first ten characters of the event end date, which is the
                    // yyyy-MM-dd part of the pattern used above.
                    lastTimeTV.setText(item.getEventEndDate().substring(0,10));
                    helper.getView(R.id.item_recruit_num).setVisibility(View.INVISIBLE);
                    helper.getView(R.id.imageView11).setVisibility(View.INVISIBLE);
                    progressWithNum.setVisibility(View.INVISIBLE);
                    break;
                case 4:
                    statusTV.setText("已结项");
                    statusTV.setBackgroundColor(mContext.getResources().getColor(R.color.bg_recruit_finished));
                    lastTimeTV.setText(item.getEventEndDate().substring(0,10));
                    helper.getView(R.id.item_recruit_num).setVisibility(View.INVISIBLE);
                    helper.getView(R.id.imageView11).setVisibility(View.INVISIBLE);
                    progressWithNum.setVisibility(View.INVISIBLE);
                    break;
            }


        }
    }
}
