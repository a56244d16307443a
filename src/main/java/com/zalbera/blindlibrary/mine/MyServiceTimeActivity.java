/*
 * Lists the user's service records under a total-hours banner, loading them ten at a time over
 * HTTP and parsing each page with Gson. initViewsAndEvents fills the banner from the "time" extra,
 * sets up the list and adapter in initList, then fetches the first page with getData, and the
 * adapter's load-more callback calls getData again. getData advances page only on success. On the
 * first page it also puts a blank row at index 0 of dataList, which ServiceAdapter draws as the
 * column headings. Each record row shows its date, event and post, plus a duration built by
 * formatDuring with a review-status suffix.
 */
package com.zalbera.blindlibrary.mine;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.drabenia.customlibrary.baseui.BaseActivity;
import com.drabenia.customlibrary.utils.LogUtils;
import com.zalbera.blindlibrary.R;
import com.zalbera.blindlibrary.bean.ReturnServiceRecBean;
import com.zalbera.blindlibrary.common.AppConfig;
import com.zalbera.blindlibrary.utils.DateUtils;
import com.zalbera.blindlibrary.utils.RequestParamsUtils;
import com.zalbera.blindlibrary.views.MyDecoration;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class MyServiceTimeActivity extends BaseActivity {

    @ViewInject(R.id.service_time_recyclerview)
    RecyclerView recyclerView;
    ServiceAdapter adapter;
    /**
     * Once page 1 has loaded, index 0 holds the blank heading row and the records follow it.
     */
    List<ReturnServiceRecBean.ResultBeanX.PageBean.ResultBean> dataList=new ArrayList<>();
    /**
     * Number of the next page to request; getData increments it only after a successful response.
     */
    int page=1;
    @ViewInject(R.id.textView56)
    TextView timeCount;
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_my_service_time;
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

        TextView titleTV=findViewById(R.id.title_tv);
        titleTV.setText("服务记录");

        String mTimeCount=getIntent().getStringExtra("time");

        // A given total gets a line break and an approval note, while a missing or empty total
        // shows a zero-hour default.
        if(!TextUtils.isEmpty(mTimeCount))mTimeCount+="\n(审核通过)";
        else mTimeCount="0.0小时";
        timeCount.setText("总服务时长："+mTimeCount);

        initList();
        getData();
        findViewById(R.id.back_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    private void initList(){
        LinearLayoutManager manager=new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);

        recyclerView.addItemDecoration(new MyDecoration(this, LinearLayoutManager.VERTICAL)
                .setLineColor(R.color.line)
                .setHorizontalSpan(1));
        adapter=new ServiceAdapter(R.layout.item_service_time,dataList);
        // Binding first gives the adapter its RecyclerView, which the layout-id form of
        // setEmptyView below needs in order to inflate the empty view.
        adapter.bindToRecyclerView(recyclerView);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // page is not changed here, because getData's success handler already points it at
                // the next page.
                getData();
            }
        },recyclerView);
        adapter.setEmptyView(R.layout.search_empty_view);
    }

    private void getData(){

        RequestParams params=RequestParamsUtils.bindParamsHeader(this,"https://api.volunteer.example/api/braille/volunteer/getUserServiceRec");
        params.addBodyParameter("page",""+page);
        params.addBodyParameter("pageSize","10");

        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                ReturnServiceRecBean mReturnServiceRecBean=new Gson().fromJson(result,ReturnServiceRecBean.class);
                if(AppConfig.getInstance().isReturnSuccess(mReturnServiceRecBean.getCode())){
                    // Page 1 rebuilds the list and puts a blank placeholder at the front, which
                    // convert renders as the heading row.
                    if(page==1){
                        dataList.clear();
                        dataList.add(new ReturnServiceRecBean.ResultBeanX.PageBean.ResultBean());
                    }
                    page++;
                    dataList.addAll(mReturnServiceRecBean.getResult().getPage().getResult());
                    adapter.notifyDataSetChanged();
                    adapter.loadMoreComplete();
                    // page was just incremented, so a value of 2 means the first page has arrived;
                    // load-more is turned off if those rows don't fill the screen.
                    if (page == 2) {
                        adapter.disableLoadMoreIfNotFullPage();
                    }
                    // page now points at the next page to load
                    if(page>mReturnServiceRecBean.getResult().getPage().getTotalPages()||dataList.size()==1){
                        // Reached when the page just loaded was the last one, or when the list
                        // holds only the heading row, meaning there are no records. For example,
                        // with totalPages 3, loading page 3 moves page to 4, which exceeds 3.
                        adapter.loadMoreComplete();
                        adapter.loadMoreEnd();
                    }
                    LogUtils.e("service time","size: "+dataList.size());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // page was not advanced on failure, so the retry requests the same page.
                adapter.loadMoreFail();
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });

    }




    private class ServiceAdapter extends BaseQuickAdapter<ReturnServiceRecBean.ResultBeanX.PageBean.ResultBean, BaseViewHolder> {
        public ServiceAdapter(int layoutId, List<ReturnServiceRecBean.ResultBeanX.PageBean.ResultBean> data) {
            super(layoutId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ReturnServiceRecBean.ResultBeanX.PageBean.ResultBean item) {

            TextView dateTV=helper.getView(R.id.item_service_time_date);
            TextView contentTV=helper.getView(R.id.item_service_time_content);
            TextView timeTV=helper.getView(R.id.item_service_time_time);

            // Row 0 is the placeholder added by getData and shows the column titles in the primary
            // color; every other row is a record.
            if(dataList.indexOf(item)==0){
                dateTV.setTextColor(getResources().getColor(R.color.colorPrimary));
                contentTV.setTextColor(getResources().getColor(R.color.colorPrimary));
                timeTV.setTextColor(getResources().getColor(R.color.colorPrimary));
                dateTV.setText("日期");
                contentTV.setText("内容");
                timeTV.setText("时长");
            }else {
                dateTV.setTextColor(getResources().getColor(R.color.txt_black2));
                contentTV.setTextColor(getResources().getColor(R.color.txt_black2));
                timeTV.setTextColor(getResources().getColor(R.color.txt_black2));
                Calendar calendar= Calendar.getInstance();
                calendar.setTime(DateUtils.string2Date(item.getCreateTime(),"yyyy-MM-dd HH:mm:ss"));
                // Calendar.MONTH is zero-based, hence the +1; month and day are not zero-padded.
                dateTV.setText(calendar.get(Calendar.YEAR)+"-"+(calendar.get(Calendar.MONTH)+1)+"-"+calendar.get(Calendar.DATE));
                contentTV.setText(item.getEventName()+"——"+item.getPostName()+"岗位服务");
                // The duration and status text are written only when both service times are
                // present; otherwise the recycled row's old text is cleared.
                timeTV.setText("");
                if(item.getServiceStartTime()!=null&&item.getServiceEndTime()!=null){
                    Date startDate=DateUtils.string2Date(item.getServiceStartTime(),"yyyy-MM-dd HH:mm:ss");
                    Date endDate=DateUtils.string2Date(item.getServiceEndTime(),"yyyy-MM-dd HH:mm:ss");
                    // The duration is the gap between the service end and start times, formatted
                    // by formatDuring below.
                    String str=formatDuring(endDate.getTime()-startDate.getTime());
                    // 1：待审核；3：审核不通过；4：已取消
                    switch (item.getStatu()){
                        // Statuses other than these three add no suffix to the duration.
                        case "4":
                            str+="(取消审核)";
                            break;
                        case "1":
                            str+="(待审核)";
                            break;
                        case "3":
                            str+="(审核不通过)";
                            break;
                    }
                    timeTV.setText(str);
                }
            }

        }
    }


    //时长格式化
    public static String formatDuring(long mss){
        // Splits the milliseconds into whole days, hours, minutes and seconds, each taken from the
        // remainder left by the next larger unit.
        long days=mss/(1000*60*60*24);
        long hours=(mss%(1000*60*60*24))/(1000*60*60);
        long minutes=(mss%(1000*60*60))/(1000*60);
        long seconds=(mss%(1000*60))/1000;
        String timeStr="";
        // Units that are zero are skipped: 90061000 ms gives 1天1小时1分钟1秒, 3600000 gives 1小时, and
        // anything under one second, or negative, gives an empty string.
        if(days>=1)timeStr+=days+"天";
        if(hours>=1)timeStr+=hours+"小时";
        if(minutes>=1)timeStr+=minutes+"分钟";
        if(seconds>=1)timeStr+=seconds+"秒";
        return timeStr;
    }
}
